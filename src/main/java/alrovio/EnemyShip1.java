/*
 * An enemy drawn as a lathed hull that falls at 80 units per second while spinning about its own
 * axis, and leaves the list once it drops below y -150 (MAX_Y-450), counting an escape. Its type,
 * 0 to 6, picks its colour, and Game removes it on a hit only when the shot has the same type.
 */
package alrovio;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexBuffer;

public class EnemyShip1 extends Sprite implements GameObject {

	private Game game;

	private static VertexBuffer vertexData = null;
	private static TriangleStripArray triangles = null;

	private Appearance appearance;

	public int type;

	private float angle;

	public EnemyShip1(Game game, Vector3D p, int type) {
		super(p,new Vector3D(0,-80,0),Game.SHIP_RADIUS);
		this.game = game;
		this.type = type;

		// The mesh is built once and shared by every enemy through the static fields.
		if (vertexData == null) {
			float[] graf = {
				0,	0,
				20,	10,
				30,	5,
				40,	10,
				50,	0
			};
			triangles = Objects3D.buildRotateGraf(vertexData = new VertexBuffer(),6,graf);
		}

		appearance = new Appearance();

		Material material = new Material();
		// Bits of type+1 switch on blue, green and red, so type 0 is blue, type 6 is white and no
		// type is black.
		material.setColor(Material.DIFFUSE,
			(((type+1)&1)*0xff
			|((((type+1)&2)>>1)*0xff00)
			|((((type+1)&4)>>2)*0xff0000))
		);
		material.setShininess(1f);
		appearance.setMaterial(material);

		PolygonMode pm = new PolygonMode();
		pm.setCulling(PolygonMode.CULL_FRONT);
		appearance.setPolygonMode(pm);
	}

	public boolean update(float timeFrame, boolean[] keys) {
		super.update(timeFrame,true);

		if (p.y < Game.MAX_Y-450) {//off limit of game
			game.escapes++;
			Sound.PlaySound2();
			return true;
		}

		angle+=50*timeFrame;

		// super.update has just reset the matrix, so the accumulated angle alone sets the spin,
		// growing by 50 degrees per second.
		matrix.postRotate(angle,0,1,0);
		matrix.postRotate(90,1,0,0);

		return false;
	}

	public void paint(Graphics3D g3d) {
		g3d.render(vertexData, triangles, appearance, matrix);
	}

}
