/*
 * Holds a model reference decoded from an opcode stream and fetches the matching ModelRequest
 * through its owner's cache. Each read loop takes one unsigned-byte opcode at a time and hands it
 * to decodeField until a zero opcode ends the record. Opcode 1 sets modelId, and opcode 2 sets
 * width and then height. The getModel methods use the modelId product as the key into
 * owner.smallCache and load from owner.fileStore on a miss. The static push methods work on the
 * int and object stacks of a ScriptState.
 */
package unnamed;

public class ModelRef {

	/**
	 * Supplies the smallCache and fileStore that every getModel variant reads, so it has to be set
	 * before any of them runs, or the dereference throws.
	 */
	ModelLoader9 owner;

	public int width;

	public int height;

	/**
	 * Written as a product with -1681549259 and read back as a product with 2001926685. Only the
	 * read-back value is used, as both the cache key and the file id.
	 */
	int modelId;

	/**
	 * Reads opcodes until a zero byte. decodeField reads no payload for codes other than 1 and 2,
	 * so the byte after such a code is taken as the next opcode.
	 */
	void readUntilEndAlt(PacketBuffer buffer) {
		for (; ; ) {
			int code = buffer.readUnsignedByte(-1239913069);
			if (code == 0) return;

			decodeField(buffer, code, 1004334043);
		}
	}

	void readUntilEndOther(PacketBuffer buffer) {
		for (; ; ) {
			int code = buffer.readUnsignedByte(-1344787365);
			if (code == 0) return;

			decodeField(buffer, code, 1004334043);
		}
	}

	/**
	 * Uses the same opcode table as decodeField, without the try wrapper. For code 2, width is
	 * read before height, so a stream such as 2, 0x20, 0x10 puts 0x20 into width and 0x10 into
	 * height.
	 */
	void decodeOptionB(PacketBuffer buffer, int code) {
		if (1 == code)
			modelId = -1681549259 * buffer.readBigSmartOrMinusOneChecked(715696662);
		else if (code == 2) {
			width = -750958911 * buffer.readUnsignedByte(-1253098449);
			height = -1997879845 * buffer.readUnsignedByte(1381603580);
		}
	}

	/**
	 * Checks the cache first: a hit is returned after getAndTouch, and a miss loads file modelId,
	 * entry 0, from the owner's file store. The lock is on this ModelRef, so calls on the same
	 * instance run one at a time.
	 */
	public synchronized ModelRequest getModel() {
		ModelRequest cached = (ModelRequest) owner.smallCache.getAndTouch(modelId * 2001926685);
		if (null != cached) return cached;
		ModelRequest loaded = SpriteLoader.loadSingleSpriteFrom(owner.fileStore, modelId * 2001926685, 0);
		// Only non-null results are stored, so a load that returns null is tried again on the next
		// call rather than remembered.
		if (loaded != null) owner.smallCache.put(loaded, modelId * 2001926685);
		return loaded;
	}

	void decodeOptionC(PacketBuffer buffer, int code) {
		if (1 == code)
			modelId = -1681549259 * buffer.readBigSmartOrMinusOneChecked(-564984340);
		else if (code == 2) {
			width = -750958911 * buffer.readUnsignedByte(1682827847);
			height = -1997879845 * buffer.readUnsignedByte(92963415);
		}
	}

	/**
	 * Pops an int id from the int stack, looks it up through RequestQueue.lookupEntry and pushes
	 * the entry's name onto the object stack.
	 */
	static final void pushItemName(ScriptState state, int flags) {
		try {
			final StringEntry entry = RequestQueue.lookupEntry(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (short) 256);
			// Stays empty when the lookup returns null or the entry has no name, so the script
			// receives a string rather than null.
			String name = "";
			if (entry != null) {
				if (flags != 1828345716) return;
				if (null != entry.name) {
					if (flags != 1828345716) throw new IllegalStateException();
					name = entry.name;
				}
			}

			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ul.acr(").append(')').toString());
		}
	}

	/**
	 * Uses secondaryQueue when state.ready is set and primaryQueue otherwise. It builds the
	 * current entry's outline with the shared Widget3D buffer and pushes two ints.
	 */
	static final void pushModelSize(ScriptState state, int flags) {
		try {
			Location senitnalRegion;

			if (state.ready) {
				if (flags == -1882521996) return;
				senitnalRegion = state.secondaryQueue;
			} else
				senitnalRegion = state.primaryQueue;

			final Location reg = senitnalRegion;
			Context entry = reg.currentEntry;
			int offset = -1;
			int index = -1;
			// A null outline leaves both pushed values at -1.
			final LocSpawner occluder = entry.buildOutlineCached(Widget3D.sharedBuffer, (byte) 0);
			if (null != occluder) {
				if (flags == -1882521996) {
					while (true) { }
				}
				offset = -1090495539 * occluder.baseOffset;
				index = occluder.index * 269464187;
			}

			// offset is pushed first and index second, so index ends up in the top slot of the int
			// stack.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = offset;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = index;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ul.pc(").append(')').toString());
		}
	}

	/**
	 * Applies one opcode to this record: 1 reads modelId through readBigSmartOrMinusOneChecked,
	 * and 2 reads two unsigned bytes, width then height. Any other code changes nothing and reads
	 * no bytes. A RuntimeException from the buffer is rethrown wrapped by ErrorWrapper.
	 */
	void decodeField(PacketBuffer buffer, int code, int tag) {
		try {
			if (1 == code) {
				if (tag != 1004334043) {
					while (true) { }
				}
				modelId = -1681549259 * buffer.readBigSmartOrMinusOneChecked(-2045684914);
			} else if (code == 2) {
				if (tag != 1004334043) return;
				width = -750958911 * buffer.readUnsignedByte(731763731);
				height = -1997879845 * buffer.readUnsignedByte(962713665);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ul.t(").append(')').toString());
		}
	}

	void decodeOption(PacketBuffer buffer, int code) {
		if (1 == code)
			modelId = -1681549259 * buffer.readBigSmartOrMinusOneChecked(-971626553);
		else if (code == 2) {
			width = -750958911 * buffer.readUnsignedByte(-663379793);
			height = -1997879845 * buffer.readUnsignedByte(-2094797364);
		}
	}

	/**
	 * Follows the same cache-then-load path as getModel with the same key, so both methods share
	 * entries in owner.smallCache.
	 */
	public synchronized ModelRequest getModelFromCache() {
		ModelRequest cached = (ModelRequest) owner.smallCache.getAndTouch(modelId * 2001926685);
		if (null != cached) return cached;
		ModelRequest loaded = SpriteLoader.loadSingleSpriteFrom(owner.fileStore, modelId * 2001926685, 0);
		if (loaded != null) owner.smallCache.put(loaded, modelId * 2001926685);
		return loaded;
	}

	/**
	 * Follows the cache-then-load path of getModel inside a try, so a RuntimeException from the
	 * cache or the loader comes back wrapped by ErrorWrapper.
	 */
	public synchronized ModelRequest getModelChecked(int flags) {
		try {
			final ModelRequest cached = (ModelRequest) owner.smallCache.getAndTouch(modelId * 2001926685);
			if (null != cached) {
				if (flags == 65280) {
					while (true) { }
				}
				return cached;
			}
			final ModelRequest loaded = SpriteLoader.loadSingleSpriteFrom(owner.fileStore, modelId * 2001926685, 0);
			if (loaded != null) {
				if (flags == 65280) throw new IllegalStateException();
				owner.smallCache.put(loaded, modelId * 2001926685);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ul.f(").append(')').toString());
		}
	}

	ModelRef() {
	}

	/**
	 * Runs the same opcode loop as readUntilEnd, but a RuntimeException from reading or decoding
	 * is rethrown wrapped.
	 */
	void decodeAll(PacketBuffer buffer, byte guard) {
		try {
			for (; ; ) {
				final int code = buffer.readUnsignedByte(-1540673024);
				if (code == 0) {
					if (guard == 8) {
						while (true) { }
					}
					return;
				}
				decodeField(buffer, code, 1004334043);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ul.v(").append(')').toString());
		}
	}

	/**
	 * A record with no opcodes is a single zero byte and leaves every field as the constructor
	 * left it.
	 */
	void readUntilEnd(PacketBuffer buffer) {
		for (; ; ) {
			int code = buffer.readUnsignedByte(-1954352241);
			if (code == 0) return;

			decodeField(buffer, code, 1004334043);
		}
	}
}
