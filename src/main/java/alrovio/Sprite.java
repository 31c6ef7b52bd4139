/*
 * Position, velocity and collision radius of a moving object. update moves p by v times elapsed
 * seconds and can reset matrix to that translation, onto which subclasses append their rotations.
 */
package alrovio;

import javax.microedition.m3g.Transform;

public class Sprite {

	public Vector3D p;
	public Vector3D v;

	public float r;

	public Transform matrix;

	public Sprite(Vector3D p, Vector3D v, float r) {
		this.p = p;
		this.v = v;
		this.r = r;

		matrix = new Transform();
	}

	public void update(float timeFrame, boolean updatematrix) {
		p.x += v.x*timeFrame;
		p.y += v.y*timeFrame;
		p.z += v.z*timeFrame;

		if (updatematrix) {
			matrix.setIdentity();
			matrix.postTranslate(p.x,p.y,p.z);
		}
	}

}
