/*
 * A projectile that flies at the constant velocity PlayerShip gives it, with half a ship's
 * collision radius, until it passes y 550 and asks to be removed. Its colour uses the same type
 * mapping as EnemyShip1, so a shot matches the enemies it can destroy.
 */
package alrovio;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexBuffer;

public class Shot1 extends Sprite implements GameObject {

	private Game game;

	private static VertexBuffer vertexData = null;
	private static TriangleStripArray triangles = null;

	private Appearance appearance;

	public int type;

	private float angle;

	public Shot1(Game game, Vector3D p, Vector3D v, int type, float angle) {
		super(p,v,Game.SHIP_RADIUS/2);
		this.game = game;
		this.type = type;
		this.angle = angle;

		if (vertexData == null) {
			float[] graf = {
				0,	0,
				10,	5,
				20,	5,
				25,	0
			};
			triangles = Objects3D.buildRotateGraf(vertexData = new VertexBuffer(),6,graf);
		}

		appearance = new Appearance();

		Material material = new Material();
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

		if (p.y > 550) return true;//off limit of game

		// super.update rebuilt the matrix, so these rotations set the pose each frame rather than
		// accumulating.
		matrix.postRotate(90,1,0,0);
		matrix.postRotate(angle,0,1,0);

		return false;
	}

	public void paint(Graphics3D g3d) {
		g3d.render(vertexData, triangles, appearance, matrix);
	}

}
