/*
 * Defines four shared code-carrying constants: FIRST, SECOND and THIRD with codes 0, 1 and 2, and
 * NONE with code -1. Their accessors return the code or the code plus one. Two static helpers sit
 * alongside. registerEntry finds or appends a TempLoc in a shared list keyed by four ints and
 * overwrites its replacement fields. loadArchive wraps a loader's raw bytes in a ByteSource.
 */
package unnamed;

public class ByteEnum implements Valued {
	
	public static final int COUNT = 4;
	public static final ByteEnum FIRST;
	public static final ByteEnum SECOND;
	public static final ByteEnum THIRD;
	public static final ByteEnum NONE = new ByteEnum((byte) -1);
	public byte code;
	public static StorageBackend registry;

	static
	{
		FIRST = new ByteEnum((byte) 0);
		SECOND = new ByteEnum((byte) 1);
		THIRD = new ByteEnum((byte) 2);
	}

	ByteEnum(byte code) {
		try {
			this.code = code;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lb.<init>(" + ')');
		}
	}

	@Override
	public int getCodeFor(int guard) {
		try {
			return this.code;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lb.t(" + ')');
		}
	}

	/**
	 * For NONE this gives 0 and for THIRD it gives 3; no range check applies.
	 */
	public int getNextCode() {
		return this.code + 1;
	}

	@Override
	public int getCode() {
		return this.code;
	}

	/**
	 * The order is THIRD, FIRST, NONE, SECOND, not code order, and each call builds a fresh array,
	 * so callers can reorder it freely.
	 */
	public static ByteEnum[] values() {
		return new ByteEnum[] { THIRD, FIRST, NONE, SECOND };
	}

	public static ByteEnum[] valuesCopy() {
		return new ByteEnum[] { THIRD, FIRST, NONE, SECOND };
	}

	public int getNextCodeFor(int guard) {
		try {
			return this.code + 1;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lb.f(" + ')');
		}
	}

	/**
	 * A second call with the same four keys updates the entry found by the scan instead of adding
	 * a duplicate, and every call leaves the entry dirty and not removed.
	 */
	static void registerEntry(int locId, int tileX, int tileY, int locType, int newLocId, int newMeta, Model model, byte guard) {
		try {
			TempLoc match = null;
			for (TempLoc k = (TempLoc) TempLoc.modelLocList.lastNodeOrNull(415845933); null != k; k = (TempLoc) TempLoc.modelLocList.nextFromCursorCheck(-1480309668)) {
				if ((23824097 * k.locId == locId) && (1507937941 * k.tileX == tileX)) {
					if (guard == 1) {
						while (true) {}
					}
					if (tileY == k.tileY * 1182416269) {
						if (guard == 1) {
							while (true) {}
						}
						if (-269216115 * k.locType == locType) {
							if (guard == 1) {
								throw new IllegalStateException();
							}
							match = k;
							break;
						}
					}
				}
			}
			// When nothing matched, a new entry keyed by the four arguments is appended at the
			// list's end and then filled in like a found one.
			if (null == match) {
				if (guard == 1) {
					return;
				}
				match = new TempLoc();
				match.locId = (locId * 1912618273);
				match.locType = (locType * 1767414853);
				match.tileX = (tileX * 881986749);
				match.tileY = (tileY * -751678139);
				TempLoc.modelLocList.linkLast(match, (byte) -18);
			}
			match.newLocId = (newLocId * -1871602961);
			match.newMeta = (newMeta * 1530932013);
			match.model = model;
			match.dirty = true;
			match.removed = false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lb.t(" + ')');
		}
	}

	public static ByteSource loadArchive(StorageBackend loader, int assetId, int version, int guard) {
		try {
			// When the loader returns null for this asset and version, null is returned instead of
			// a ByteSource.
			byte[] data = loader.readFileRaw(assetId, version, -948911483);
			if (data == null) {
				if (guard >= 106336721) {
					throw new IllegalStateException();
				}
				return null;
			}
			return new ByteSource(data);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lb.v(" + ')');
		}
	}

}
