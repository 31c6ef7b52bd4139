// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class VertexBuffer {

	VertexArray positions;
	VertexArray normals;

	// Positions are kept as given; the stand-in draws no meshes, so scale and bias are not applied.
	public void setPositions(VertexArray positions, float scale, float[] bias) {
		this.positions = positions;
	}

	public void setNormals(VertexArray normals) {
		this.normals = normals;
	}

}
