/*
 * Produces rows of one constant value. Each fetch method asks buffer for the array at the given
 * index. When buffer.missed is set, it fills that array across its whole width with
 * TrigTables.zTable at the same index. The width is TrigTables.lSize times the fixed multiplier.
 * All four fetch methods take this path, so zTable must have an entry for every index they are
 * called with.
 */
package unnamed;

public class PassthroughCurve extends TextureOperation {
	@Override
	int[] fetchPixels(int index, byte guard) {
		try {
			int[] pixels = this.buffer.lookupFlagged(index, -226701169);
			if (this.buffer.missed) {
				if (guard >= 14) {
					while (true) {
					}
				}
				ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, TrigTables.zTable[index]);
			}
			return pixels;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahd.h(" + ')');
		}
	}

	public PassthroughCurve() {
		// Passes 0 and true to TextureOperation; no other state of this class is set here.
		super(0, true);
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahd.<init>(" + ')');
		}
	}

	@Override
	int[] fetchColumn(int column) {
		int[] pixels = buffer.lookupFlagged(column, -226701169);
		if (buffer.missed) {
			ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, TrigTables.zTable[column]);
		}
		return pixels;
	}

	@Override
	int[] fetchTiles(int row) {
		int[] pixels = buffer.lookupFlagged(row, -226701169);
		if (buffer.missed) {
			ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, TrigTables.zTable[row]);
		}
		return pixels;
	}

	@Override
	int[] fetchRow(int row) {
		int[] pixels = buffer.lookupFlagged(row, -226701169);
		if (buffer.missed) {
			ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, TrigTables.zTable[row]);
		}
		return pixels;
	}
}
