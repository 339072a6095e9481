package unnamed;

/**
 * A synthesised sound effect (the sound queue's type 1, EffectManager; the primary store of the
 * sound cache ModelLoader5): up to ten tones, each a waveform whose frequency and amplitude follow
 * an Envelope, mixed into one signed 8-bit sample at 22050 Hz. No file of the first commit holds
 * this class; its callers load it from the effect archive, ask its lead-in and turn it into a
 * ByteChunk that the mixer plays.
 *
 * The record layout is this project's own (no file states it), built on the envelope layout the
 * first commit's Envelope reads: for each of the ten tone slots a byte, 0 for an empty slot, else
 * a tone: its pitch envelope (Envelope.readHeader: the waveform byte, 0 silent, 1 square, 2 sine,
 * 3 saw, 4 noise, then the lowest and highest frequency in Hz as ints, then the points), its volume
 * envelope (Envelope.readHeader: an unused byte, then the lowest and highest amplitude, 0 to 32767,
 * then the points), its duration and its start in milliseconds (unsigned shorts). After the slots
 * come the loop start and end in milliseconds (unsigned shorts; with no span between them the
 * whole effect is the loop).
 */
public class ModelStore {

	static final int SAMPLE_RATE = 22050;
	static final int SLOTS = 10;
	/** The sound queue steps a delay once per 20 ms frame. */
	static final int MILLIS_PER_STEP = 20;

	final Envelope[] pitches = new Envelope[SLOTS];
	final Envelope[] volumes = new Envelope[SLOTS];
	final int[] durations = new int[SLOTS];
	final int[] offsets = new int[SLOTS];
	int loopStart;
	int loopEnd;

	ModelStore(PacketBuffer buffer) {
		for (int slot = 0; slot < SLOTS; slot++) {
			if (buffer.readUnsignedByte(-486767930) != 0) {
				this.pitches[slot] = new Envelope();
				this.pitches[slot].readHeader(buffer);
				this.volumes[slot] = new Envelope();
				this.volumes[slot].readHeader(buffer);
				this.durations[slot] = buffer.readUnsignedShort(869565563);
				this.offsets[slot] = buffer.readUnsignedShort(869565563);
			}
		}

		this.loopStart = buffer.readUnsignedShort(869565563);
		this.loopEnd = buffer.readUnsignedShort(869565563);
	}

	/** The effect stored at group/file of the archive, or null while its data is not there. */
	static ModelStore load(StorageBackend store, int group, int file) {
		byte[] data = store.readFileRaw(group, file, -948911483);
		return data == null ? null : new ModelStore(new PacketBuffer(data));
	}

	/** The start of the earliest tone in milliseconds (0 with no tone). */
	int leadInMillis() {
		int lead = Integer.MAX_VALUE;
		for (int slot = 0; slot < SLOTS; slot++) {
			if (this.pitches[slot] != null && this.durations[slot] > 0) {
				lead = Math.min(lead, this.offsets[slot]);
			}
		}
		return lead == Integer.MAX_VALUE ? 0 : lead;
	}

	/**
	 * The silent lead-in before the first tone, in the sound queue's delay steps: EffectManager adds
	 * it to the queued delay, and toChunk leaves it out of the sample.
	 */
	int getLength() {
		return this.leadInMillis() / MILLIS_PER_STEP;
	}

	/** One waveform value, -32768 to 32767, at a phase of 0 to 65535 (one cycle). */
	static int wave(int form, int phase) {
		if (form == 1) {
			return phase < 32768 ? 32767 : -32768;
		} else if (form == 2) {
			return (int) (Math.sin(phase * Math.PI / 32768.0D) * 32767.0D);
		} else if (form == 3) {
			return phase - 32768;
		} else if (form == 4) {
			return (int) (Math.random() * 65536.0D) - 32768;
		}
		return 0;
	}

	/** Mixes the tones, lead-in left out, into a sample with the loop marks in sample positions. */
	ByteChunk toChunk() {
		int lead = this.leadInMillis() * SAMPLE_RATE / 1000;
		int total = 0;
		for (int slot = 0; slot < SLOTS; slot++) {
			if (this.pitches[slot] != null) {
				int end = (this.offsets[slot] + this.durations[slot]) * SAMPLE_RATE / 1000 - lead;
				total = Math.max(total, end);
			}
		}

		int[] mix = new int[total];
		for (int slot = 0; slot < SLOTS; slot++) {
			Envelope pitch = this.pitches[slot];
			if (pitch == null) {
				continue;
			}
			Envelope volume = this.volumes[slot];
			int length = this.durations[slot] * SAMPLE_RATE / 1000;
			int start = this.offsets[slot] * SAMPLE_RATE / 1000 - lead;
			pitch.resetState();
			volume.resetState();
			int phase = 0;
			for (int index = 0; index < length; index++) {
				int frequency = pitch.endValue + (int) ((long) (pitch.holdValue - pitch.endValue) * pitch.step(length) >> 16);
				int amplitude = volume.endValue + (int) ((long) (volume.holdValue - volume.endValue) * volume.step(length) >> 16);
				mix[start + index] += wave(pitch.startValue, phase) * amplitude >> 15;
				phase = (int) (phase + (long) frequency * 65536L / SAMPLE_RATE) & 0xffff;
			}
		}

		byte[] data = new byte[total];
		for (int index = 0; index < total; index++) {
			int value = Math.max(-32768, Math.min(32767, mix[index]));
			data[index] = (byte) (value >> 8);
		}

		int start = Math.max(0, Math.min(total, this.loopStart * SAMPLE_RATE / 1000 - lead));
		int end = Math.max(0, Math.min(total, this.loopEnd * SAMPLE_RATE / 1000 - lead));
		if (start >= end) {
			// No loop of its own: a repeated effect plays whole.
			start = 0;
			end = total;
		}
		return new ByteChunk(SAMPLE_RATE, data, start, end);
	}
}
