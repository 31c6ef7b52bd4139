// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Light {

	public static final int DIRECTIONAL = 129;
	public static final int OMNI = 130;

	// Lights change nothing in this stand-in.
	public void setMode(int mode) {
	}

	public void setColor(int rgb) {
	}

	public void setIntensity(float intensity) {
	}

}
