/*
 * The player's ship swings round a fixed pivot at (0, -80) at distance 35, steered by the left and
 * right keys between 10 and 170 degrees. Every fifth frame it appends a Shot1 to Game's list,
 * fired from the ship outward along the same direction.
 */
package alrovio;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexBuffer;

public class PlayerShip extends Sprite implements GameObject {

	private Game game;

	private static VertexBuffer vertexData = null;
	private static TriangleStripArray triangles = null;

	private Appearance appearance;
	
	float angle;
	float angle_v;
	float angle2;

	public PlayerShip(Game game) {
		super(new Vector3D(0,-80,0),new Vector3D(0,0,0),Game.SHIP_RADIUS);
		this.game = game;

		if (vertexData == null) {
			float[] graf = {
				0,	0,
				10,	10,
				40,	10,
				50,	0
			};
			triangles = Objects3D.buildRotateGraf(vertexData = new VertexBuffer(),6,graf);
		}

		appearance = new Appearance();
		
		Material material = new Material();
		material.setColor(Material.SPECULAR, 0x00000000);

		material.setShininess(1f);
		appearance.setMaterial(material);
		
		PolygonMode pm = new PolygonMode();
		pm.setCulling(PolygonMode.CULL_FRONT);
		appearance.setPolygonMode(pm);
		
		angle=90;
	}

	public boolean update(float timeFrame, boolean[] keys) {
		
		// Turning is 150 degrees per second; with both keys held, left wins because it is checked
		// last.
		if ( ! ( keys[Game.LEFT] || keys[Game.RIGHT] ) ) angle_v = 0;
		else {
			if (keys[Game.RIGHT]) angle_v=150;
			if (keys[Game.LEFT]) angle_v=-150;
		}

		super.update(timeFrame,true);
		
		angle+=angle_v*timeFrame;
		
		angle2+=10*timeFrame;
		
		if (angle<10) angle=10;
		if (angle>170) angle=170;
		// At angle 90 the offset is (0, 35), straight up.
		float addx=(float)Math.cos(Math.toRadians(angle))*-35;//distance of the ship from its pivot
		float addy=(float)Math.sin(Math.toRadians(angle))*35;
		matrix.postTranslate(addx,addy,0);
		matrix.postRotate(90,0,1,0);
		matrix.postRotate(angle,1,0,0);

		if (game.counter%5 == 0) {
			// The type advances every 40 frames, giving eight shots per colour, and bulletShift
			// offsets it.
			int shotType=(game.counter/40 + game.bulletShift)%7;
				// The ship shows the colour of the next type, so shotType 6 shows type 0's colour.
				appearance.getMaterial().setColor(Material.DIFFUSE,
				(((shotType+1)%7+1&1)*0xff
				|((((shotType+1)%7+1&2)>>1)*0xff00)
				|((((shotType+1)%7+1&4)>>2)*0xff0000))
			);
			
			// Shots leave the ship at speed 400 with roll 90-angle, so a ship at 90 fires straight
			// up the screen.
			game.sv.addElement(
				new Shot1(
					game,
					new Vector3D(p.x+addx,p.y+addy,0),
					new Vector3D(
						(float)Math.cos(Math.toRadians(angle))*-400,
						(float)Math.sin(Math.toRadians(angle))*400,
						0
					),shotType,
					90-angle
				)
				);
		}
		
		return false;
	}

	public void paint(Graphics3D g3d) {
		g3d.render(vertexData, triangles, appearance, matrix);
	}

}
