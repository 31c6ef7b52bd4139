// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Material {

	public static final int DIFFUSE = 2048;
	public static final int SPECULAR = 8192;

	int diffuse = 0xffcccccc;

	/**
	 * Keeps the diffuse colour when the target bit mask names it; the stand-in draws no other.
	 */
	public void setColor(int target, int argb) {
		if ((target & DIFFUSE) != 0) diffuse = argb;
	}

	public void setShininess(float shininess) {
	}

}
