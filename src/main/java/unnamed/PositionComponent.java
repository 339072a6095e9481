/*
 * Widget component holding an x and y pair. Three packet readers each take two big-endian ints, x
 * first, and store each one multiplied by its own fixed constant. The four event hooks multiply
 * the fields by a second pair of constants before passing them to setIntValue. The static
 * bilinearSample blends four computed shades around a point.
 */
package unnamed;

public class PositionComponent extends WidgetHandler {

	final ComponentLoader loader;

	int y;

	int x;

	@Override
	void onMessageA(PacketBuffer buf) {
		// The stored x is the wire int times a constant, with wrapping int overflow, so the field
		// never holds the raw value; keep these multipliers matched with the ones in the hooks
		// below.
		this.x = buf.readIntBE(2101862966) * -1944490741;
		this.y = buf.readIntBE(-400164018) * -148663789;
	}

	@Override
	void onMessageB(PacketBuffer buf) {
		this.x = buf.readIntBE(-316140234) * -1944490741;
		this.y = buf.readIntBE(943342923) * -148663789;
	}

	@Override
	void onMessageWithFlag(PacketBuffer buf, byte flag) {
		try {
			this.x = buf.readIntBE(508715811) * -1944490741;
			this.y = buf.readIntBE(295086295) * -148663789;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aga.v(" + ')');
		}
	}

	PositionComponent(ComponentLoader ld) {
		super();
		this.loader = ld;
	}

	@Override
	void onInvokeAt(PropertyList pl, int dummy) {
		try {
			// The fields are multiplied by the read-side constants here; a new reader or writer
			// must use the same pair.
			pl.setIntValue(this.x * -176818525, this.y * -1334507493, 799607661);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aga.t(" + ')');
		}
	}

	@Override
	void onEventH(PropertyList pl) {
		pl.setIntValue(this.x * -176818525, this.y * -1334507493, 1200190074);
	}

	@Override
	void onEventA(PropertyList pl) {
		pl.setIntValue(this.x * -176818525, this.y * -1334507493, -1551081170);
	}

	@Override
	void onEventL(PropertyList pl) {
		pl.setIntValue(this.x * -176818525, this.y * -1334507493, 1477541114);
	}

	/**
	 * Splits x and z into a cell index and an offset inside that cell. It blends the shades of the
	 * two cells along x on row cellZ and on row cellZ + 1, then blends those two results along z.
	 * For example, with cellSize 128 and x 300, cellX is 2 and fracX is 44.
	 */
	static final int bilinearSample(int x, int z, int cellSize, int cellBits) {
		try {
			int cellX = x / cellSize;
			// The mask equals the remainder only when cellSize is a power of two.
			int fracX = x & cellSize - 1;
			int cellZ = z / cellSize;
			int fracZ = z & cellSize - 1;
			int shade00 = FloorDecorLoc.computeShade(cellX, cellZ, 701826247);
			int shade10 = FloorDecorLoc.computeShade(cellX + 1, cellZ, 120761391);
			int shade01 = FloorDecorLoc.computeShade(cellX, cellZ + 1, 1215488195);
			int shade11 = FloorDecorLoc.computeShade(1 + cellX, cellZ + 1, 1596738120);
			int near = LinkedQueue2.interpolateSample(shade00, shade10, fracX, cellSize, 1461131551);
			int far = LinkedQueue2.interpolateSample(shade01, shade11, fracX, cellSize, 789198439);
			int result = LinkedQueue2.interpolateSample(near, far, fracZ, cellSize, 1522953082);
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aga.r(" + ')');
		}
	}
}
