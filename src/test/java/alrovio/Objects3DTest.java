/*
 * Builds meshes into fresh vertex buffers and reads their arrays back by reflection to check
 * layout and geometry.
 */
package alrovio;

import static org.junit.Assert.*;

import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexBuffer;

import org.junit.Test;

public class Objects3DTest {

	private static byte[] values(VertexBuffer buffer, String array) throws Exception {
		return (byte[]) Emulator.field(Emulator.field(buffer, array), "values");
	}

	@Test
	public void profileBuildsFourVerticesPerSideAndRing() throws Exception {
		VertexBuffer buffer = new VertexBuffer();
		// Profile pairs are height, then radius, so three points give two rings.
		TriangleStripArray strips = Objects3D.buildRotateGraf(buffer, 6, new float[] {0, 0, 20, 10, 30, 5});
		byte[] positions = values(buffer, "positions");
		int[] indices = (int[]) Emulator.field(strips, "indices");
		int[] lengths = (int[]) Emulator.field(strips, "stripLengths");
		// 2 rings times 6 sides times 4 vertices times 3 bytes gives 144.
		assertEquals(2 * 6 * 4 * 3, positions.length);
		// Each side of each ring is its own strip of four vertices, 12 strips in all.
		assertEquals(12, lengths.length);
		for (int i = 0; i < lengths.length; i++)
			assertEquals(4, lengths[i]);
		for (int i = 0; i < indices.length; i++)
			assertEquals(i, indices[i]);
		// Second ring, first side: bottom at radius 10 and height 20, top at radius 5 and height 30.
		int face = 6 * 12;
		// face skips the first ring's 72 bytes, so this reads the first vertex of the second ring.
		assertArrayEquals(new byte[] {0, 10, 20}, new byte[] {positions[face], positions[face + 1], positions[face + 2]});
		assertArrayEquals(new byte[] {0, 5, 30}, new byte[] {positions[face + 6], positions[face + 7], positions[face + 8]});
		// The fourth vertex is one sixth of a turn on: 5 sin 60° is about 4.3 and 5 cos 60° is
		// 2.5, stored as 4 and 2.
		assertArrayEquals(new byte[] {4, 2, 30}, new byte[] {positions[face + 9], positions[face + 10], positions[face + 11]});
	}

	@Test
	public void boxNormalsAreUnitAndAtRightAnglesToFaces() throws Exception {
		VertexBuffer buffer = new VertexBuffer();
		Objects3D.buildBox(buffer);
		byte[] p = values(buffer, "positions");
		byte[] n = values(buffer, "normals");
		for (int v = 0; v < 24; v++) {
			// first is the byte offset of v's face; vertex 5 lies on face 1, which starts at
			// offset 12.
			int first = v / 4 * 4 * 3;
			// Every normal has length exactly 127, so its squared length is 16129.
			assertEquals(127 * 127, n[v*3]*n[v*3] + n[v*3+1]*n[v*3+1] + n[v*3+2]*n[v*3+2]);
			for (int edge = 1; edge < 3; edge++) {
				int e = first + edge * 3;
				// Zero dot products with two face edges mean the normal is perpendicular to the
				// face.
				assertEquals(0, n[v*3]*(p[e]-p[first]) + n[v*3+1]*(p[e+1]-p[first+1]) + n[v*3+2]*(p[e+2]-p[first+2]));
			}
		}
	}

}
