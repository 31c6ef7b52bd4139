package alrovio;

import java.util.Vector;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexBuffer;

// klasa efektu płynących gwiazd

public class Stars
{
  private Vector stars;

  // bufory danych do rysowania gwiazd
  private VertexBuffer starVertexData = null;

  private TriangleStripArray starTriangles = null;

  private Appearance starAppearance;

  private Transform starMatrix;

  // n - ilosc płynących gwiazd
  public Stars(Game game, int n)
  {
    stars = new Vector();

    for (int i = 0; i < n; i++)
    {
      // Starting x and z fall in -125 to 125, and y falls in -50 to 400, which is the same band
      // that update wraps within.
      stars
          .addElement(new Vector3D(game.r.nextFloat() * 250 - 125f,
              game.r.nextFloat() * 450 - 50f, game.r.nextFloat() * 250f
                  - 125f));
    }

    // przygotowanie bufora sprite'a gwiazdy
    if (starVertexData == null)
    {
      float[] graf = new float[8];

      graf[0] = 0f;
      graf[1] = 0f;

      graf[2] = 0f;
      graf[3] = 1;

      graf[4] = 2;
      graf[5] = 1;

      graf[6] = 2;
      graf[7] = 0f;

      // budowa bryly obrotowej z profilu graf
      starTriangles = Objects3D.buildRotateGraf(
          starVertexData = new VertexBuffer(), 2, graf);
    }

    starAppearance = new Appearance();
    starMatrix = new Transform();
  }

  // aktualizacja płynących gwiazd; gwiazda ponizej -50 wraca na gore
  // time_frame - czas aktualnej klatki
  public void update(float time_frame)
  {
    for (int i = 0; i < stars.size(); i++)
    {
      Vector3D s = (Vector3D) stars.elementAt(i);

      // The fall is 500 units per unit of time_frame, so a frame of 0.02 moves a star down by 10.
      s.y -= 500f * time_frame;

      if (s.y < -50)
        s.y = 400;

    }
  }

  public void paint(Graphics3D g3d)
  {
    for (int i = 0; i < stars.size(); i++)
    {
      Vector3D s = (Vector3D) stars.elementAt(i);

      // The one shared transform is reset for each star. Without this, translations would pile up
      // across stars and frames.
      starMatrix.setIdentity();

      starMatrix.postTranslate(s.x, s.y, s.z);

      // obrot gwiazdy wokol osi Y i X
      starMatrix.postRotate(90, 0f, 1f, 0f);
      starMatrix.postRotate(90, 1f, 0f, 0f);

      // All stars share one mesh and appearance, and only the matrix differs.
      g3d.render(starVertexData, starTriangles, starAppearance, starMatrix);
    }
  }
}
