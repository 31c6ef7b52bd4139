// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

/**
 * A 4x4 matrix, row by row; postTranslate and postRotate multiply it on the right.
 */
public class Transform {

	float[] m = new float[16];

	public Transform() {
		setIdentity();
	}

	public void setIdentity() {
		for (int i=0; i<16; i++)
			m[i] = (i%5 == 0) ? 1 : 0;
	}

	public void postTranslate(float tx, float ty, float tz) {
		postMultiply(new float[] {1,0,0,tx, 0,1,0,ty, 0,0,1,tz, 0,0,0,1});
	}

	/**
	 * Rotates by angle degrees about the axis (ax, ay, az).
	 */
	public void postRotate(float angle, float ax, float ay, float az) {
		float length = (float)Math.sqrt(ax*ax + ay*ay + az*az);
		float x = ax/length, y = ay/length, z = az/length;
		float c = (float)Math.cos(Math.toRadians(angle));
		float s = (float)Math.sin(Math.toRadians(angle));
		float t = 1-c;
		postMultiply(new float[] {
			t*x*x+c,   t*x*y-s*z, t*x*z+s*y, 0,
			t*x*y+s*z, t*y*y+c,   t*y*z-s*x, 0,
			t*x*z-s*y, t*y*z+s*x, t*z*z+c,   0,
			0,         0,         0,         1});
	}

	private void postMultiply(float[] b) {
		float[] r = new float[16];
		for (int row=0; row<4; row++)
			for (int col=0; col<4; col++)
				for (int k=0; k<4; k++)
					r[row*4+col] += m[row*4+k]*b[k*4+col];
		m = r;
	}

}
