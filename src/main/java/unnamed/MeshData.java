/*
 * Plain holder of short, byte and int arrays and two short counts.
 */
package unnamed;

public class MeshData {
	short[] xCoords;
	short[] yCoords;
	short[] widths;
	short[] heights;
	byte[] data;
	short[] colors;
	short[] alphas;
	int[] offsets;
	short count;
	short size;
	int[] indices;
	
	MeshData() {
		/* empty */
	}
}
