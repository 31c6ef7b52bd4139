// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

/**
 * Draws each rendered model as a small square in its diffuse colour at the screen point of its
 * origin, seen through the camera; no meshes, lighting or depth.
 */
public class Graphics3D {

	private static final int SQUARE = 5;

	private static Graphics3D instance;

	private Camera camera;
	private Transform cameraTransform;
	private Graphics target;

	public static Graphics3D getInstance() {
		if (instance == null)
			instance = new Graphics3D();
		return instance;
	}

	public void setCamera(Camera camera, Transform transform) {
		this.camera = camera;
		this.cameraTransform = transform;
	}

	// Lights change nothing in this stand-in.
	public void resetLights() {
	}

	public void addLight(Light light, Transform transform) {
	}

	public void bindTarget(Object target) {
		this.target = (Graphics)target;
	}

	public void releaseTarget() {
		target = null;
	}

	/**
	 * Clears the target's clip rectangle to black.
	 */
	public void clear(Background background) {
		target.setColor(0x000000);
		target.fillRect(target.getClipX(),target.getClipY(),target.getClipWidth(),target.getClipHeight());
	}

	public void render(VertexBuffer vertices, TriangleStripArray triangles, Appearance appearance, Transform transform) {
		float[] c = cameraTransform.m;
		// The model's origin in the world, less the camera's position.
		float dx = transform.m[3]-c[3], dy = transform.m[7]-c[7], dz = transform.m[11]-c[11];
		// The camera transform is made of translations and rotations, so its inverse rotation is
		// the transpose.
		float x = c[0]*dx + c[4]*dy + c[8]*dz;
		float y = c[1]*dx + c[5]*dy + c[9]*dz;
		float depth = -(c[2]*dx + c[6]*dy + c[10]*dz);
		if (depth < camera.near || depth > camera.far)
			return;
		float h = depth*(float)Math.tan(Math.toRadians(camera.fovy/2));
		int w2 = target.getClipWidth(), h2 = target.getClipHeight();
		int sx = target.getClipX() + (int)((x/(h*camera.aspect)+1)/2*w2);
		int sy = target.getClipY() + (int)((1-y/h)/2*h2);
		Material material = appearance.getMaterial();
		target.setColor(material == null ? 0xffffff : material.diffuse & 0xffffff);
		target.fillRect(sx-SQUARE/2,sy-SQUARE/2,SQUARE,SQUARE);
	}

}
