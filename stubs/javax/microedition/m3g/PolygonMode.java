// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class PolygonMode {

	public static final int CULL_FRONT = 161;

	int culling;

	public void setCulling(int mode) {
		culling = mode;
	}

}
