// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class VertexBuffer {

	VertexArray positions;
	float scale;
	float[] bias;
	VertexArray normals;

	public void setPositions(VertexArray positions, float scale, float[] bias) {
		this.positions = positions;
		this.scale = scale;
		this.bias = bias;
	}

	public void setNormals(VertexArray normals) {
		this.normals = normals;
	}

}
