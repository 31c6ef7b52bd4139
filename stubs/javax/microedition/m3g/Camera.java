// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Camera {

	float fovy, aspect, near, far;

	/**
	 * fovy is the vertical field of view in degrees.
	 */
	public void setPerspective(float fovy, float aspect, float near, float far) {
		this.fovy = fovy;
		this.aspect = aspect;
		this.near = near;
		this.far = far;
	}

}
