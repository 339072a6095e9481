package unnamed;

/**
 * Reads the events of a standard MIDI file track by track. Each track keeps its read position and
 * the tick of its next event; the synthesizer takes events from the track whose next tick is
 * lowest. Times are in microseconds times tickRate (ticks per quarter note), so one tick lasts
 * tempo (microseconds per quarter note) units.
 */
public class NoteQueue {

	/**
	 * Data bytes after the status byte of a channel message, by the status's high nibble 8 to 15.
	 */
	static final int[] DATA_LENGTHS = {2, 2, 2, 2, 1, 1, 2, 0};

	byte[] data;
	int position;
	/**
	 * Ticks per quarter note, from the file header.
	 */
	int tickRate;
	int[] trackStarts;
	int[] trackPositions;
	/**
	 * The tick of each track's next event.
	 */
	int[] ticks;
	int[] runningStatus;
	int tempo;
	int tempoTick;
	long tempoTime;

	/**
	 * Takes a file: the header gives the track count and tickRate, and each MTrk chunk a track.
	 */
	void load(byte[] midi) {
		this.data = midi;
		this.position = 10;
		int trackCount = this.readShort();
		this.tickRate = this.readShort();
		this.tempo = 500000;
		this.trackStarts = new int[trackCount];

		for (int track = 0; track < trackCount; ) {
			int chunkId = this.readInt();
			int chunkLength = this.readInt();
			if (chunkId == 0x4d54726b) {
				this.trackStarts[track++] = this.position;
			}

			this.position += chunkLength;
		}

		this.tempoTick = 0;
		this.tempoTime = 0L;
		this.trackPositions = this.trackStarts.clone();
		this.ticks = new int[trackCount];
		this.runningStatus = new int[trackCount];
	}

	void clear() {
		this.data = null;
		this.trackStarts = null;
		this.trackPositions = null;
		this.ticks = null;
		this.runningStatus = null;
	}

	boolean hasPending() {
		return this.data != null;
	}

	int count() {
		return this.trackPositions.length;
	}

	/**
	 * Moves the read position to the track's saved position.
	 */
	void fetch(int track) {
		this.position = this.trackPositions[track];
	}

	/**
	 * Saves the read position as the track's position.
	 */
	void advanceIndex(int track) {
		this.trackPositions[track] = this.position;
	}

	/**
	 * Reads the delta time before the track's next event and adds it to the track's tick.
	 */
	void consume(int track) {
		this.ticks[track] += this.readVarLength();
	}

	/**
	 * Ends the track being read; advanceIndex then saves the end.
	 */
	void markDone() {
		this.position = -1;
	}

	boolean isDone() {
		for (int track = 0; track < this.trackPositions.length; track++) {
			if (this.trackPositions[track] >= 0) {
				return false;
			}
		}

		return true;
	}

	/**
	 * The unfinished track whose next event comes first; the lowest index wins a tie.
	 */
	int nextSlot() {
		int next = 0;
		int nextTick = Integer.MAX_VALUE;
		for (int track = 0; track < this.ticks.length; track++) {
			if (this.trackPositions[track] >= 0 && this.ticks[track] < nextTick) {
				next = track;
				nextTick = this.ticks[track];
			}
		}

		return next;
	}

	long timeAt(int tick) {
		return this.tempoTime + (long) (tick - this.tempoTick) * this.tempo;
	}

	/**
	 * Reads the event at the read position. A channel message comes back packed as status, first
	 * data byte << 8 and second << 16; the end of the track gives 1 and any other meta or system
	 * event 0. A tempo event takes effect from the track's tick.
	 */
	int status(int track) {
		int status = this.data[this.position] & 255;
		if (status >= 128) {
			++this.position;
		} else {
			status = this.runningStatus[track];
		}

		if (status == 0xf0 || status == 0xf7) {
			int length = this.readVarLength();
			this.position += length;
			return 0;
		}

		if (status == 0xff) {
			int type = this.data[this.position++] & 255;
			int length = this.readVarLength();
			if (type == 0x2f) {
				this.position += length;
				return 1;
			}

			if (type == 0x51) {
				int tick = this.ticks[track];
				this.tempoTime = this.timeAt(tick);
				this.tempoTick = tick;
				this.tempo = (this.data[this.position] & 255) << 16 | (this.data[this.position + 1] & 255) << 8 | this.data[this.position + 2] & 255;
			}

			this.position += length;
			return 0;
		}

		this.runningStatus[track] = status;
		int message = status;
		int dataLength = DATA_LENGTHS[(status >> 4) - 8];
		if (dataLength >= 1) {
			message |= (this.data[this.position++] & 255) << 8;
		}

		if (dataLength >= 2) {
			message |= (this.data[this.position++] & 255) << 16;
		}

		return message;
	}

	/**
	 * Starts every track again from its beginning, at the given time, for a looping sequence.
	 */
	void seek(long time) {
		this.tempo = 500000;
		this.tempoTick = 0;
		this.tempoTime = time;
		for (int track = 0; track < this.trackStarts.length; track++) {
			this.runningStatus[track] = 0;
			this.ticks[track] = 0;
			this.position = this.trackStarts[track];
			this.consume(track);
			this.trackPositions[track] = this.position;
		}
	}

	int readVarLength() {
		int value = 0;
		int b;
		do {
			b = this.data[this.position++];
			value = value << 7 | b & 127;
		} while (b < 0);

		return value;
	}

	int readShort() {
		this.position += 2;
		return (this.data[this.position - 2] & 255) << 8 | this.data[this.position - 1] & 255;
	}

	int readInt() {
		this.position += 4;
		return (this.data[this.position - 4] & 255) << 24 | (this.data[this.position - 3] & 255) << 16 | (this.data[this.position - 2] & 255) << 8 | this.data[this.position - 1] & 255;
	}
}
