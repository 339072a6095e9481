/*
 * Holder of per-tile arrays and header fields; the constructor sets nothing, so every array stays
 * null and every number zero until other code fills them.
 */
package unnamed;

public class TileData {
	short[] indexTable;
	short kind;
	byte flags;
	short count;
	short[] startOffsets;
	short[] endOffsets;
	short[] sourceIndices;
	short[] targetIndices;
	int[] packedValues;
	short[] firstValues;
	short[] secondValues;
	short[] thirdValues;
	short[] extraShorts;
	int[] extraInts;

	TileData() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ar.<init>(").append(')').toString());
		}

	}
}
