package unnamed;

/**
 * A Vorbis codebook: a Huffman tree over its entries, read a bit at a time from VorbisSetup, and
 * for vector use the dimensions values of each entry.
 */
public class Codebook {

	int dimensions;
	/**
	 * The tree as pairs of children: node n has tree[2n] for bit 0 and tree[2n + 1] for bit 1. A
	 * child below 0 is the leaf of entry -1 - child; node 0 is the root.
	 */
	int[] tree;
	float[][] vectors;

	/**
	 * The entry whose code comes next.
	 */
	int decodeScalar() {
		int node = 0;
		do {
			node = this.tree[node * 2 + VorbisSetup.readBit()];
		} while (node >= 0);

		return -1 - node;
	}

	/**
	 * The values of the entry whose code comes next.
	 */
	float[] decodeVector() {
		return this.vectors[this.decodeScalar()];
	}
}
