// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class VertexArray {

	int components;
	byte[] values;

	/**
	 * Only one byte per component is kept, the size the game uses.
	 */
	public VertexArray(int numVertices, int numComponents, int componentSize) {
		components = numComponents;
		values = new byte[numVertices*numComponents];
	}

	public void set(int firstVertex, int numVertices, byte[] values) {
		System.arraycopy(values,0,this.values,firstVertex*components,numVertices*components);
	}

}
