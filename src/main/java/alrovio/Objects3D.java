/*
 * Builds shared M3G meshes: a profile of (z, radius) pairs is spun around the z axis into rings of
 * quads, stored as byte positions with one four-index strip per quad. prepareObject then loads the
 * positions and computed normals into the given VertexBuffer. Vertices are never shared between
 * quads, so each face gets its own flat normal.
 */
package alrovio;

import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

public class Objects3D {

	/**
	 * A cube of side 2, with four vertices per face so each face keeps its own normal.
	 */
	private static final byte[] VERTEX_POSITIONS = {
		-1,-1, 1,
		1,-1, 1,
		-1, 1, 1,
		1, 1, 1,
		1,-1,-1,
		-1,-1,-1,
		1, 1,-1,
		-1, 1,-1,
		1,-1, 1,
		1,-1,-1,
		1, 1, 1,
		1, 1,-1,
		-1,-1,-1,
		-1,-1, 1,
		-1, 1,-1,
		-1, 1, 1,
		-1, 1, 1,
		1, 1, 1,
		-1, 1,-1,
		1, 1,-1,
		-1,-1,-1,
		1,-1,-1,
		-1,-1, 1,
		1,-1, 1};

	private static final int[] TRIANGLE_INDICES = {
		0, 1, 2, 3,
		4, 5, 6, 7,
		8, 9,10,11,
		12,13,14,15,
		16,17,18,19,
		20,21,22,23};

	private static int[] TRIANGLE_LENGTHS = {4,4,4,4,4,4};

	/**
	 * For each strip, each triangle from the strip's third index on gets the cross product of its
	 * edges; the first triangle also writes its two earlier vertices, later ones only their newest
	 * vertex.
	 */
	private static byte[] calcNormals(byte[] vp, int[] ti, int[] tl) {

		byte[] normals=new byte[vp.length];

		int begin=0;
		for (int j=0; j<tl.length;j++){
			for (int i=2; i<tl[j]; i++) {
				int bi=begin+i;
				int ia=ti[bi];
				int ib=ti[bi-1];
				int ic=ti[bi-2];
				Vector3D a = new Vector3D(vp[ia*3],vp[ia*3+1],vp[ia*3+2]);
				Vector3D b = new Vector3D(vp[ib*3],vp[ib*3+1],vp[ib*3+2]);
				Vector3D c = new Vector3D(vp[ic*3],vp[ic*3+1],vp[ic*3+2]);
				Vector3D ab=new Vector3D(a);
				ab.Sub(b);
				Vector3D ac=new Vector3D(a);
				ac.Sub(c);
				Vector3D cr;
				// In these four-index strips the second triangle runs in the opposite order, so
				// swapping the operands keeps both normals of a quad on the same side.
				if (i==2) {
					cr=Vector3D.Cross(ab,ac,new Vector3D());
				} else {
					cr=Vector3D.Cross(ac,ab,new Vector3D());
				}
				cr.Unit();
				// Unit length times 127 fits the signed byte range.
				byte nx=(byte)(cr.x*127);
				byte ny=(byte)(cr.y*127);
				byte nz=(byte)(cr.z*127);
				normals[ia*3]  =nx;
				normals[ia*3+1]=ny;
				normals[ia*3+2]=nz;
				if (i==2) {
					normals[ib*3]  =nx;
					normals[ib*3+1]=ny;
					normals[ib*3+2]=nz;
					normals[ic*3]  =nx;
					normals[ic*3+1]=ny;
					normals[ic*3+2]=nz;
				}
			}
			begin+=tl[j];
		}

		return normals;
	}

	private static TriangleStripArray prepareObject(byte[] vp, int[] ti, int[] tl, VertexBuffer vertexData) {
		// Positions are bytes, three per vertex, scale 1 and no bias, so coordinates must lie
		// within -128 to 127.
		VertexArray vertexPositions = new VertexArray(vp.length/3,3,1);
		vertexPositions.set(0,vp.length/3,vp);
		vertexData.setPositions(vertexPositions,1,null);

		byte[] vn=calcNormals(vp,ti,tl);

		VertexArray vertexNormals = new VertexArray(vn.length/3,3,1);
		vertexNormals.set(0,vn.length/3,vn);
		vertexData.setNormals(vertexNormals);

		return new TriangleStripArray(ti,tl);
	}
	/**
	 * Builds sides quads starting at quad index start: quad i spans angles i and i+1 of a full
	 * turn, with its bottom edge at z down and radius downr and its top edge at z up and radius
	 * upr. Example: sides 6, i 1, radius 10 gives x (byte)8.66, which is 8, and y 5.
	 */
	static public void calcPyramid(byte[] vp, int[] ti, int[] tl, int start, int sides, float down, float downr, float up, float upr){
		double dsides=sides;
		for(int i=0;i<sides;i++){
			int start_index=(i+start)*12;//12=(3+3)*2
			vp[start_index]=(byte)(Math.sin(i/dsides*Math.PI*2)*downr);
			vp[start_index+1]=(byte)(Math.cos(i/dsides*Math.PI*2)*downr);
			vp[start_index+2]=(byte)down;

			vp[start_index+3]=(byte)(Math.sin((i+1)/dsides*Math.PI*2)*downr);
			vp[start_index+4]=(byte)(Math.cos((i+1)/dsides*Math.PI*2)*downr);
			vp[start_index+5]=(byte)down;

			vp[start_index+6]=(byte)(Math.sin(i/dsides*Math.PI*2)*upr);
			vp[start_index+7]=(byte)(Math.cos(i/dsides*Math.PI*2)*upr);
			vp[start_index+8]=(byte)up;

			vp[start_index+9]=(byte)(Math.sin((i+1)/dsides*Math.PI*2)*upr);
			vp[start_index+10]=(byte)(Math.cos((i+1)/dsides*Math.PI*2)*upr);
			vp[start_index+11]=(byte)up;

			tl[start+i]=4;//one side face as a strip of two triangles
		}
		for(int i=0; i<sides*4; i++){//append index
			ti[(start*4)+i]=(start*4)+i;
		}
	}
	/**
	 * n pairs give n-1 rings of sides quads; a six-sided, four-pair profile makes 18 quads, 72
	 * vertices and 216 position bytes.
	 */
	static public TriangleStripArray buildRotateGraf(VertexBuffer vertexData, int sides, float graf[]){
		int graf_length=graf.length/2;
		
		byte[] vp=new byte[sides*12*(graf_length-1)];
		int[] ti=new int[sides*4*(graf_length-1)];
		int[] tl=new int[sides*(graf_length-1)];

		for(int i=1;i<graf_length;i++){//one ring of faces per graph segment
			calcPyramid(vp,ti,tl,sides*(i-1),sides,graf[(i-1)*2],graf[(i-1)*2+1],graf[i*2],graf[i*2+1]);
		}
		
		
		return prepareObject(vp,ti,tl, vertexData);
	}
	
	static public TriangleStripArray buildPyramid(VertexBuffer vertexData, int sides, float down, float downr, float up, float upr){
		float graf[]={down,downr,up,upr};
		return buildRotateGraf(vertexData,sides,graf);
	}

	static public TriangleStripArray buildDoublePyramid(VertexBuffer vertexData, int sides, float down, float downr, float mid, float midr, float up, float upr){
		float graf[]={down,downr,mid,midr,up,upr};
		return buildRotateGraf(vertexData,sides,graf);
	}
	
	static public TriangleStripArray buildBox(VertexBuffer vertexData) {
		return prepareObject(VERTEX_POSITIONS,TRIANGLE_INDICES,TRIANGLE_LENGTHS,vertexData);
	}

}
