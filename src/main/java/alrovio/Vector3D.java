package alrovio;

public class Vector3D {

	public float x;
	public float y;
	public float z;

	public Vector3D() {
	}

	public Vector3D(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3D(Vector3D v) {
		this(v.x,v.y,v.z);
	}

	/**
	 * Subtracts v from this vector in place.
	 */
	public void Sub(Vector3D v) {
		x -= v.x;
		y -= v.y;
		z -= v.z;
	}

	/**
	 * Puts the cross product a x b into result and returns it.
	 */
	public static Vector3D Cross(Vector3D a, Vector3D b, Vector3D result) {
		float cx = a.y*b.z - a.z*b.y;
		float cy = a.z*b.x - a.x*b.z;
		float cz = a.x*b.y - a.y*b.x;
		result.x = cx;
		result.y = cy;
		result.z = cz;
		return result;
	}

	/**
	 * Scales this vector to length 1 in place.
	 */
	public void Unit() {
		float length = (float)Math.sqrt(x*x + y*y + z*z);
		x /= length;
		y /= length;
		z /= length;
	}

}
