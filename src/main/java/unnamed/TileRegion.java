/*
 * Holds a region record keyed by seed, with fixed sizes and kind plus a mutable tile position,
 * extents, rotation and a next link. Every getter resolves the ObjectDefinition for seed through
 * ConfigKind.loadConfig. The copy methods make new regions that keep seed and kind but take new
 * sizes. Two static helpers serve scripts and key setup.
 */
package unnamed;

public class TileRegion {

	public int tileX;
	/**
	 * Link for chaining regions. Nothing in this class sets it.
	 */
	public TileRegion next;
	public final int sizeX;
	public final int sizeY;
	public int tileY;
	public final byte kind;
	public int tileZ;
	public int levelOffset;
	public int baseIndex;
	public final int sizeZ;
	public int extentX;
	public int extentY;
	public int extentZ;
	final int seed;
	public int rotation;

	public ObjectDefinition getRegionStart() {
		return ConfigKind.loadConfig(1956329271 * seed, -1380120511);
	}

	/**
	 * Same lookup as getRegionStart. The catch only tags a RuntimeException.
	 */
	public ObjectDefinition getRegionChecked(byte dummy) {
		try {
			return ConfigKind.loadConfig(1956329271 * seed, -1548414234);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dp.v(" + ')'));
		}
	}

	TileRegion(int seed, int sizeX, int sizeY, int sizeZ, byte kind) {
		try {
			this.seed = -594137465 * seed;
			this.sizeX = sizeX * -1805148089;
			this.sizeY = -875479513 * sizeY;
			this.sizeZ = sizeZ * -1646555077;
			this.kind = kind;
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dp.<init>(" + ')'));
		}
	}

	/**
	 * withOffset, copyWith and copyWithScale build the same copy. Seed and kind carry over, the
	 * sizes come from the arguments, and tile position, extents, rotation and next start at their
	 * defaults.
	 */
	TileRegion withOffset(int sizeX, int sizeY, int sizeZ, int dummy) {
		try {
			return new TileRegion(1956329271 * seed, sizeX, sizeY, sizeZ, kind);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dp.t(" + ')'));
		}
	}

	public ObjectDefinition getRegionEnd() {
		return ConfigKind.loadConfig(1956329271 * seed, -690586390);
	}

	public ObjectDefinition getRegionCenter() {
		return ConfigKind.loadConfig(1956329271 * seed, -1971538847);
	}

	TileRegion copyWith(int sizeX, int sizeY, int sizeZ) {
		return new TileRegion(1956329271 * seed, sizeX, sizeY, sizeZ, kind);
	}

	TileRegion copyWithScale(int sizeX, int sizeY, int sizeZ) {
		return new TileRegion(seed * 1956329271, sizeX, sizeY, sizeZ, kind);
	}

	/**
	 * Picks secondaryQueue when the state is ready and primaryQueue otherwise. It then runs
	 * TileDrawer.runRecordOp on that queue's current entry and owner, with a fixed int argument.
	 */
	static final void drawWithColorKey(ScriptState screenui, int guard) {
		try {
			Location location;
			if (screenui.ready) {
				if (guard != 455860939) {
					while (true) {
					}
				}
				location = screenui.secondaryQueue;
			} else {
				location = screenui.primaryQueue;
			}
			TileDrawer.runRecordOp(location.currentEntry, location.owner,
					screenui, 16711935);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dp.ok(" + ')'));
		}
	}

	/**
	 * Writes twelve fixed entries of KeyCodeTable.keyCodes and leaves the rest unchanged. The
	 * table needs at least 521 slots, or the write to index 520 throws and is wrapped below.
	 */
	static void initKeyTable(int dummy) {
		try {
			KeyCodeTable.keyCodes[44] = 71;
			KeyCodeTable.keyCodes[45] = 26;
			KeyCodeTable.keyCodes[46] = 72;
			KeyCodeTable.keyCodes[47] = 73;
			KeyCodeTable.keyCodes[59] = 57;
			KeyCodeTable.keyCodes[61] = 27;
			KeyCodeTable.keyCodes[91] = 42;
			KeyCodeTable.keyCodes[92] = 74;
			KeyCodeTable.keyCodes[93] = 43;
			KeyCodeTable.keyCodes[192] = 28;
			KeyCodeTable.keyCodes[222] = 58;
			KeyCodeTable.keyCodes[520] = 59;
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dp.x(" + ')'));
		}
	}
}
