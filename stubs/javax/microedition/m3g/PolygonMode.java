// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class PolygonMode {

	public static final int CULL_FRONT = 161;

	// Culling changes nothing in this stand-in.
	public void setCulling(int mode) {
	}

}
