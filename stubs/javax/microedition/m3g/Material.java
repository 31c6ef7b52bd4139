// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Material {

	public static final int DIFFUSE = 2048;
	public static final int SPECULAR = 8192;

	int diffuse = 0xffcccccc;
	int specular = 0;
	float shininess;

	/**
	 * Sets the colour of each target named in the bit mask.
	 */
	public void setColor(int target, int argb) {
		if ((target & DIFFUSE) != 0) diffuse = argb;
		if ((target & SPECULAR) != 0) specular = argb;
	}

	public void setShininess(float shininess) {
		this.shininess = shininess;
	}

}
