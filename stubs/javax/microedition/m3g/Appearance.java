// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Appearance {

	private Material material;

	public void setMaterial(Material material) {
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}

	// Polygon modes change nothing in this stand-in.
	public void setPolygonMode(PolygonMode polygonMode) {
	}

}
