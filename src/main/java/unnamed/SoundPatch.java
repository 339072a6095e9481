/*
 * Decodes a byte blob into tables for 128 keys: volumes, pitches, phases, offsets, shared envelope
 * banks, and an id per key naming a component still to be loaded. load fetches the blob from
 * storage, and the constructor reads its sections in one fixed sequence, because later sections
 * take their sizes from counts read earlier. The resolve methods then ask a ModelLoader5 for each
 * pending id, store the found entry and zero that id. releasePending or clear finally drop the id
 * array, after which resolvePending reports true at once.
 */
package unnamed;

public class SoundPatch extends LinkedNode {

	byte volumes[];
	byte pitches[];
	RawBuffer envelopes[];
	int pendingIds[];
	byte phases[];
	ComponentContainer entries[];
	short offsets[];
	int count;

	/**
	 * Returns null when storage has no data for the archive, so callers must check the result
	 * before use.
	 */
	static SoundPatch load(StorageBackend storage, int archive) {
		byte[] data = storage.readFileOrNull(archive, 759289285);
		if (data == null) {
			return null;
		}
		return new SoundPatch(data);
	}

	boolean resolvePending(ModelLoader5 loader, byte[] flags, int ids[], byte guard) {
		try {
		// The ids go only once every slot is resolved (releasePending): nothing is left to load.
		if (pendingIds == null)
			return true;
		// Becomes false if any lookup in this pass fails; keys not selected by flags, or whose id
		// is already 0, are skipped and do not affect the result.
		boolean ready = true;
		int lastId = 0;
		ComponentContainer entry = null;
		for (int i = 0; i < 128; i++) {
			// a guard value of 32 or more hangs or throws
			if (guard >= 32)
				while (true) {}
			if (null != flags) {
				if (guard >= 32)
					throw new IllegalStateException();
				if (0 == flags[i])
					continue;
				if (guard >= 32)
					throw new IllegalStateException();
			}
			int id = pendingIds[i];
			if (id == 0) {
				if (guard >= 32)
					while (true) {}
				continue;
			}
			// Keys in a row with the same id share one lookup, because entry carries over from the
			// previous key; a run of equal ids costs a single loader call, and a failed lookup
			// leaves the whole run pending.
			if (lastId != id) {
				if (guard >= 32)
					throw new IllegalStateException();
				lastId = id;
				// Stored ids are one above the real value, so that 0 can mean nothing to load;
				// after the decrement, bit 0 picks fetchChunk or getModelChecked and the bits
				// above bit 1 give the index, e.g. stored 10 becomes 9, which is odd, so
				// getModelChecked is asked for 2.
				id--;
				if ((id & 1) == 0) {
					if (guard >= 32)
						throw new IllegalStateException();
					entry = loader.fetchChunk(id >> 2, ids, (short) 12594);
				} else
					entry = loader.getModelChecked(id >> 2, ids, -2114132112);

				if (null == entry) {
					if (guard >= 32)
						throw new IllegalStateException();
					ready = false;
				}
			}
			// A resolved key gets its entry and a zero id, so later passes skip it and
			// releasePending can drop the array.
			if (null != entry) {
				entries[i] = entry;
				pendingIds[i] = 0;
			}
		}
		return ready;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "abt.t(" + ')');
		}
	}

	/**
	 * Drops the ids once every slot is resolved (all 0); a patch with a slot still pending keeps
	 * them, so that the next song or jingle that plays the patch's other notes can load them.
	 */
	void releasePending(int dummy) {
		try {
		if (pendingIds == null)
			return;
		for (int id : pendingIds)
			if (id != 0)
				return;
		pendingIds = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "abt.f(" + ')');
		}
	}

	/**
	 * The tables start zeroed or null, so keys that no run covers keep 0 or null.
	 */
	SoundPatch(byte[] data) {
		try {
		entries = new ComponentContainer[128];
		offsets = new short[128];
		volumes = new byte[128];
		pitches = new byte[128];
		envelopes = new RawBuffer[128];
		phases = new byte[128];
		pendingIds = new int[128];
		PacketBuffer buf = new PacketBuffer(data);
		// zero-terminated run-length table
		int setLen;
		// The scan only peeks at the bytes up to the next zero, so setLen is the number of runs;
		// readSignedByte then consumes them.
		for (setLen = 0; 0 != buf.buffer[setLen + buf.position * 521316195]; setLen++)
			;
		byte phase1[] = new byte[setLen];
		for (int i = 0; i < setLen; i++)
			phase1[i] = buf.readSignedByte((byte) 0);
		buf.position -= 1469312437;
		setLen++;
		// phase1Run remembers where this table's run values start; the position then jumps past
		// them, and the values are read later straight from the buffer.
		int phase1Run = buf.position * 521316195;
		buf.position += setLen * -1469312437;
		// Second run table, laid out the same way, for pitch runs; its values are read from
		// phase2Run.
		for (setLen = 0; buf.buffer[521316195 * buf.position + setLen] != 0; setLen++)
			;
		byte phase2[] = new byte[setLen];
		for (int i = 0; i < setLen; i++)
			phase2[i] = buf.readSignedByte((byte) -87);
		buf.position -= 1469312437;
		setLen++;
		int phase2Run = buf.position * 521316195;
		buf.position += setLen * -1469312437;
		// Third run table, giving how many keys share each envelope bank.
		for (setLen = 0; 0 != buf.buffer[521316195 * buf.position + setLen]; setLen++)
			;
		byte sets[] = new byte[setLen];
		for (int i = 0; i < setLen; i++)
			sets[i] = buf.readSignedByte((byte) 32);
		buf.position -= 1469312437;
		setLen++;
		byte setMap[] = new byte[setLen];
		int setCount;
		// Maps each envelope run to a bank, with runs 0 and 1 on banks 0 and 1; a later byte of 0
		// opens a new bank, and a value up to last is decremented, e.g. bytes 0, 1 give run 2 bank
		// 2 (setCount 3, last 2), then run 3 bank 0.
		if (setLen > 1) {
			setMap[1] = 1;
			int last = 1;
			setCount = 2;
			for (int i = 2; i < setLen; i++) {
				int value = buf.readUnsignedByte(-1180726102);
				if (value == 0)
					value = setCount++;
				else if (value <= last)
					value--;
				last = value;
				setMap[i] = (byte) value;
			}

		} else {
			// With no runs listed, setLen is 1 and only bank 0 exists.
			setCount = setLen;
		}
		RawBuffer[] sets_1 = new RawBuffer[setCount];
		// Each bank has two optional point lists sized from a count byte, rawPixels with count
		// pairs and alphaData with count+1 pairs whose first value is preset to 64; the pairs are
		// filled later.
		for (int j = 0; j < sets_1.length; j++) {
			RawBuffer bank = sets_1[j] = new RawBuffer();
			int frames = buf.readUnsignedByte(-150493440);
			if (frames > 0)
				bank.rawPixels = new byte[2 * frames];
			frames = buf.readUnsignedByte(7533629);
			if (frames > 0) {
				bank.alphaData = new byte[frames * 2 + 2];
				bank.alphaData[1] = 64;
			}
		}

		// Point counts for the volume and pitch curves; a count of 0 leaves the curve null, and
		// that curve is skipped later.
		int someId3 = buf.readUnsignedByte(-358021089);
		byte volumeKeys[];
		if (someId3 > 0)
			volumeKeys = new byte[2 * someId3];
		else
			volumeKeys = null;
		someId3 = buf.readUnsignedByte(-589651588);
		byte pitchKeys[];
		if (someId3 > 0)
			pitchKeys = new byte[2 * someId3];
		else
			pitchKeys = null;
		// Fourth run table, for runs of keys that share one id and one volume.
		for (setLen = 0; buf.buffer[setLen + buf.position * 521316195] != 0; setLen++)
			;
		byte sets_5[] = new byte[setLen];
		for (int i = 0; i < setLen; i++)
			sets_5[i] = buf.readSignedByte((byte) -33);
		buf.position -= 1469312437;
		setLen++;
		someId3 = 0;
		// offsets comes from two running sums, the first giving the low byte and the second added
		// shifted left by 8; the short cast keeps the low 16 bits.
		for (int i = 0; i < 128; i++) {
			someId3 += buf.readUnsignedByte(116396604);
			offsets[i] = (short) someId3;
		}
		someId3 = 0;
		for (int i = 0; i < 128; i++) {
			someId3 += buf.readUnsignedByte(-1456351295);
			offsets[i] += someId3 << 8;
		}
		int outer = 0;
		int outerCursor = 0;
		int id = 0;
		// Each run takes one id for all its keys; once the runs are used up, outer is set to -1
		// and never returns to 0, so the last id covers every remaining key.
		for (int i = 0; i < 128; i++) {
			if (0 == outer) {
				if (outerCursor < sets_5.length)
					outer = sets_5[outerCursor++];
				else
					outer = -1;
				id = buf.readVarIntLength(-528305795);
			}
			// Bit 1 of the decremented id moves to bit 15 of the offset, e.g. id 3 becomes 2, so
			// 0x8000 is added and the short turns negative.
			offsets[i] += ((id - 1) & 2) << 14;
			pendingIds[i] = id;
			outer--;
		}

		outer = 0;
		outerCursor = 0;
		byte phaseVal = 0;
		// Phase, pitch and envelope runs count only keys with a non-zero id.
		for (int i = 0; i < 128; i++) {
			if (pendingIds[i] != 0) {
				if (outer == 0) {
					if (outerCursor < phase1.length)
						outer = phase1[outerCursor++];
					else
						outer = -1;
					phaseVal = (byte) (buf.buffer[phase1Run++] - 1);
				}
				phases[i] = phaseVal;
				outer--;
			}
		}

		outer = 0;
		outerCursor = 0;
		byte pitchVal = 0;
		for (int i = 0; i < 128; i++) {
			if (pendingIds[i] != 0) {
				if (outer == 0) {
					if (outerCursor < phase2.length)
						outer = phase2[outerCursor++];
					else
						outer = -1;
					// Addition binds tighter than the shift, so the value is (byte + 16) << 2,
					// e.g. byte 0 gives 64.
					pitchVal = (byte) (buf.buffer[phase2Run++] + 16 << 2);
				}
				pitches[i] = pitchVal;
				outer--;
			}
		}

		outer = 0;
		outerCursor = 0;
		RawBuffer extendedSet = null;
		for (int i = 0; i < 128; i++) {
			if (pendingIds[i] != 0) {
				if (0 == outer) {
					// The bank is looked up before the bounds check; setMap has one more slot than
					// the run table, which gives the tail run its bank.
					extendedSet = sets_1[setMap[outerCursor]];
					if (outerCursor < sets.length)
						outer = sets[outerCursor++];
					else
						outer = -1;
				}
				envelopes[i] = extendedSet;
				outer--;
			}
		}

		outer = 0;
		outerCursor = 0;
		byte volumeVal = 0;
		// Volume runs reuse the id runs and include keys with id 0; a byte, plus one, is read only
		// when the run's first key has a positive id, otherwise the previous volume carries on.
		for (int i = 0; i < 128; i++) {
			if (outer == 0) {
				if (outerCursor < sets_5.length)
					outer = sets_5[outerCursor++];
				else
					outer = -1;
				if (pendingIds[i] > 0)
					volumeVal = (byte) (buf.readUnsignedByte(894628942) + 1);
			}
			volumes[i] = volumeVal;
			outer--;
		}

		count = -210501739 * (buf.readUnsignedByte(-610428150) + 1);
		// From here the read order is: bank point values, curve values, bank keys, then the curve
		// keys.
		for (int i = 0; i < setCount; i++) {
			RawBuffer bank = sets_1[i];
			if (null != bank.rawPixels) {
				for (int j = 1; j < bank.rawPixels.length; j += 2)
					bank.rawPixels[j] = buf.readSignedByte((byte) 59);

			}
			if (null != bank.alphaData) {
				for (int j = 3; j < bank.alphaData.length - 2; j += 2)
					bank.alphaData[j] = buf.readSignedByte((byte) -96);

			}
		}

		if (volumeKeys != null) {
			for (int i = 1; i < volumeKeys.length; i += 2)
				volumeKeys[i] = buf.readSignedByte((byte) 13);
		}
		if (pitchKeys != null) {
			for (int i = 1; i < pitchKeys.length; i += 2)
				pitchKeys[i] = buf.readSignedByte((byte) 73);
		}
		// Keys are delta coded and each step adds delta + 1, so they strictly increase, e.g.
		// deltas 0 and 4 give keys 1 and 6.
		for (int i = 0; i < setCount; i++) {
			RawBuffer bank = sets_1[i];
			if (null != bank.alphaData) {
				int someId1 = 0;
				for (int j = 2; j < bank.alphaData.length; j += 2) {
					someId1 = someId1 + 1 + buf.readUnsignedByte(384706904);
					bank.alphaData[j] = (byte) someId1;
				}

			}
		}

		for (int i = 0; i < setCount; i++) {
			RawBuffer extSet6 = sets_1[i];
			if (extSet6.rawPixels != null) {
				int someId2 = 0;
				for (int j = 2; j < extSet6.rawPixels.length; j += 2) {
					someId2 = someId2 + 1 + buf.readUnsignedByte(-1815054078);
					extSet6.rawPixels[j] = (byte) someId2;
				}

			}
		}

		// Curve values scale volume out of 64, rounded. Keys below the first point use its value,
		// keys between two points a value stepping linearly between them, and keys from the last
		// point on the last value, e.g. 32 on volume 100 gives (3200 + 32) >> 6 = 50.
		if (null != volumeKeys) {
			int key = buf.readUnsignedByte(1974243319);
			volumeKeys[0] = (byte) key;
			for (int i = 2; i < volumeKeys.length; i += 2) {
				key = key + 1 + buf.readUnsignedByte(-1419259110);
				volumeKeys[i] = (byte) key;
			}
			byte keyStart = volumeKeys[0];
			byte value1 = volumeKeys[1];
			for (int i = 0; i < keyStart; i++)
				volumes[i] = (byte) (value1 * volumes[i] + 32 >> 6);

			for (int i = 2; i < volumeKeys.length; i += 2) {
				byte keyEnd = volumeKeys[i];
				byte value2 = volumeKeys[i + 1];
				int totalWeight = (keyEnd - keyStart) * value1;
				// acc starts at span times value1 plus half the span and grows by value2 - value1
				// per key, so its quotient by the span moves from value1 toward value2.
				int acc = totalWeight + (keyEnd - keyStart) / 2;
				for (int j = keyStart; j < keyEnd; j++) {
					int weight = ScriptState.divideRound(acc, keyEnd - keyStart, -881449299);
					volumes[j] = (byte) (weight * volumes[j] + 32 >> 6);
					acc += value2 - value1;
				}
				keyStart = keyEnd;
				value1 = value2;
			}

			for (int i = keyStart; i < 128; i++)
				volumes[i] = (byte) (volumes[i] * value1 + 32 >> 6);
			volumeKeys = null;
		}
		// Pitch points are doubled and added to the unsigned pitch, and the result is clamped to
		// 0..128.
		if (pitchKeys != null) {
			int key = buf.readUnsignedByte(-1519424787);
			pitchKeys[0] = (byte) key;
			for (int i = 2; i < pitchKeys.length; i += 2) {
				key = 1 + key + buf.readUnsignedByte(-1789281907);
				pitchKeys[i] = (byte) key;
			}
			byte keyStart = pitchKeys[0];
			int value1 = pitchKeys[1] << 1;
			for (int i = 0; i < keyStart; i++) {
				int value = value1 + (pitches[i] & 0xff);
				if (value < 0)
					value = 0;
				if (value > 128)
					value = 128;
				pitches[i] = (byte) value;
			}

			for (int i = 2; i < pitchKeys.length; i += 2) {
				byte keyEnd = pitchKeys[i];
				int value2 = pitchKeys[i + 1] << 1;
				int totalWeight = (keyEnd - keyStart) * value1;
				int acc = totalWeight + (keyEnd - keyStart) / 2;
				for (int j = keyStart; j < keyEnd; j++) {
					int weight = ScriptState.divideRound(acc, keyEnd - keyStart, 189483871);
					int value = (pitches[j] & 0xff) + weight;
					if (value < 0)
						value = 0;
					if (value > 128)
						value = 128;
					pitches[j] = (byte) value;
					acc += value2 - value1;
				}
				keyStart = keyEnd;
				value1 = value2;
			}

			for (int i = keyStart; i < 128; i++) {
				int value = (pitches[i] & 0xff) + value1;
				if (value < 0)
					value = 0;
				if (value > 128)
					value = 128;
				pitches[i] = (byte) value;
			}
			pitchKeys = null;
		}
		// Each remaining bank field takes one byte per bank, and some are read only when a field
		// read earlier is positive, so these loops must keep their order.
		for (int i = 0; i < setCount; i++)
			sets_1[i].frameWidth = -1113040833 * buf.readUnsignedByte(-659825990);

		for (int i = 0; i < setCount; i++) {
			RawBuffer bank = sets_1[i];
			if (bank.rawPixels != null)
				bank.tileWidth = -327999183 * buf.readUnsignedByte(256599934);
			if (null != bank.alphaData)
				bank.tileY = 842522347 * buf.readUnsignedByte(62677027);
			if (bank.frameWidth * -832071745 > 0)
				bank.tileX = 838633875 * buf.readUnsignedByte(-1021743107);
		}

		for (int i = 0; i < setCount; i++)
			sets_1[i].frameIndex = -1632887059 * buf.readUnsignedByte(-1786906681);

		for (int i = 0; i < setCount; i++) {
			RawBuffer bank = sets_1[i];
			if (124317413 * bank.frameIndex > 0)
				bank.frameHeight = 2007930467 * buf.readUnsignedByte(-1201951716);
		}

		for (int i = 0; i < setCount; i++) {
			RawBuffer bank = sets_1[i];
			if (bank.frameHeight * -1111188661 > 0)
				bank.flags = -1783008967 * buf.readUnsignedByte(-1279697230);
		}

		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "abt.<init>(" + ')');
		}
	}

	/**
	 * Same lookup pass as resolvePending, without the guard or the error wrapping; it returns true
	 * when no lookup made in this pass fails.
	 */
	boolean resolveEntries(ModelLoader5 loader, byte[] flags, int ids[]) {
		boolean ready = true;
		int lastId = 0;
		ComponentContainer entry = null;
		for (int i = 0; i < 128; i++) {
			if (null != flags && 0 == flags[i])
				continue;
			int id = pendingIds[i];
			if (id == 0)
				continue;
			if (lastId != id) {
				lastId = id;
				id--;
				if ((id & 1) == 0)
					entry = loader.fetchChunk(id >> 2, ids, (short) 7611);
				else
					entry = loader.getModelChecked(id >> 2, ids, -126837313);
				if (null == entry)
					ready = false;
			}
			if (null != entry) {
				entries[i] = entry;
				pendingIds[i] = 0;
			}
		}

		return ready;
	}

	/**
	 * Identical pass to resolveEntries apart from the constants passed to the loader.
	 */
	boolean resolveEntriesAlt(ModelLoader5 loader, byte[] flags, int ids[]) {
		boolean ready = true;
		int lastId = 0;
		ComponentContainer entry = null;
		for (int i = 0; i < 128; i++) {
			if (null != flags && 0 == flags[i])
				continue;
			int id = pendingIds[i];
			if (id == 0)
				continue;
			if (lastId != id) {
				lastId = id;
				id--;
				if ((id & 1) == 0)
					entry = loader.fetchChunk(id >> 2, ids, (short) 20947);
				else
					entry = loader.getModelChecked(id >> 2, ids, -554964148);
				if (null == entry)
					ready = false;
			}
			if (null != entry) {
				entries[i] = entry;
				pendingIds[i] = 0;
			}
		}

		return ready;
	}

	/**
	 * Identical pass again; each of these passes mutates entries and pendingIds the same way.
	 */
	boolean resolveEntriesLast(ModelLoader5 loader, byte[] flags, int ids[]) {
		boolean ready = true;
		int lastId = 0;
		ComponentContainer entry = null;
		for (int i = 0; i < 128; i++) {
			if (null != flags && 0 == flags[i])
				continue;
			int id = pendingIds[i];
			if (id == 0)
				continue;
			if (lastId != id) {
				lastId = id;
				id--;
				if ((id & 1) == 0)
					entry = loader.fetchChunk(id >> 2, ids, (short) 29950);
				else
					entry = loader.getModelChecked(id >> 2, ids, -1997974907);
				if (null == entry)
					ready = false;
			}
			if (null != entry) {
				entries[i] = entry;
				pendingIds[i] = 0;
			}
		}

		return ready;
	}

	/**
	 * Drops the ids even while keys are still pending, unlike releasePending, so resolvePending
	 * then reports true without loading those keys.
	 */
	void clear() {
		pendingIds = null;
	}

}
