// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Light {

	public static final int DIRECTIONAL = 129;
	public static final int OMNI = 130;

	int mode = DIRECTIONAL;
	int color = 0xffffff;
	float intensity = 1;

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setColor(int rgb) {
		color = rgb;
	}

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

}
