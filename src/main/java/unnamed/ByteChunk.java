/*
 * Wraps a byte array with a cursor offset and two marks, and hands out ByteChunkStream cursors
 * over that array. The four get...At methods each build a new stream from the three given
 * arguments, or return null when the data is null or empty. The size getters all report
 * data.length. The three read... methods run the data, the offset and both marks through an
 * AudioMixer3 and return this for chaining. They differ only in the constant passed to resample.
 */
package unnamed;

public class ByteChunk extends ComponentContainer {

	//vars
	byte[] data;

	//methods
	@Override
	public PlaybackCursor getComponentAt(int first, int second, int third) {
		// A null or empty array yields null instead of a stream, so callers must check the result
		// before using it.
		if (this.data != null && this.data.length != 0) {
			return new ByteChunkStream(this, first, second, third);
		} else {
			return null;
		}
	}

	/**
	 * Resamples the bytes first, then maps the offset through resampleRate and each mark through
	 * resamplePosition, so all three positions follow the new data.
	 */
	public ByteChunk readFromBuffer(AudioMixer3 mixer) {
		this.data = mixer.resample(this.data, -1951031698);
		this.offset = mixer.resampleRate(this.offset * -1298547517, 404023975) * 131716075;
		// When the two marks coincide, the shared position is mapped once and both fields are
		// derived from that single result rather than from two separate mixer calls.
		if (this.slot * 481053327 == this.loadState * 26708861) {
			this.slot = (this.loadState = mixer.resamplePosition(this.slot * 481053327, (byte) 0) * -1744468523) * -400769229;
		} else {
			this.slot = mixer.resamplePosition(this.slot * 481053327, (byte) 0) * 322933871;
			this.loadState = mixer.resamplePosition(this.loadState * 26708861, (byte) 0) * -1744468523;
			// keeps the two marks apart after resampling
			if (this.slot * 481053327 == this.loadState * 26708861) {
				this.slot -= 322933871;
			}
		}

		return this;
	}

	@Override
	public int getX() {
		// Reads data.length directly, so it throws NullPointerException when data is null, whereas
		// the cursor getters return null in that case.
		return this.data.length;
	}

	@Override
	public PlaybackCursor getOverlayAt(int first, int second, int third) {
		if (this.data != null && this.data.length != 0) {
			return new ByteChunkStream(this, first, second, third);
		} else {
			return null;
		}
	}

	@Override
	public int getY() {
		return this.data.length;
	}

	@Override
	public int getDepth() {
		return this.data.length;
	}

	@Override
	public int getRowCount() {
		return this.data.length;
	}

	@Override
	public PlaybackCursor getChildAt(int first, int second, int third) {
		if (this.data != null && this.data.length != 0) {
			return new ByteChunkStream(this, first, second, third);
		} else {
			return null;
		}
	}

	@Override
	public PlaybackCursor getSlotAt(int first, int second, int third) {
		if (this.data != null && this.data.length != 0) {
			return new ByteChunkStream(this, first, second, third);
		} else {
			return null;
		}
	}

	//constructors
	ByteChunk(int cursor, byte[] data, int markStart, int markEnd) {
		// Offset, slot and loadState are stored multiplied by the constants shown here, and every
		// later read and write uses the same constant pairs, so any change to them must be made in
		// all methods together.
		this.offset = cursor * 131716075;
		this.data = data;
		this.slot = markStart * 322933871;
		this.loadState = markEnd * -1744468523;
	}

	public ByteChunk readFromStream(AudioMixer3 mixer) {
		// Same steps as readFromBuffer; only the constant handed to resample differs.
		this.data = mixer.resample(this.data, -2079892587);
		this.offset = mixer.resampleRate(this.offset * -1298547517, 404023975) * 131716075;
		if (this.slot * 481053327 == this.loadState * 26708861) {
			this.slot = (this.loadState = mixer.resamplePosition(this.slot * 481053327, (byte) 0) * -1744468523) * -400769229;
		} else {
			this.slot = mixer.resamplePosition(this.slot * 481053327, (byte) 0) * 322933871;
			this.loadState = mixer.resamplePosition(this.loadState * 26708861, (byte) 0) * -1744468523;
			if (this.slot * 481053327 == this.loadState * 26708861) {
				this.slot -= 322933871;
			}
		}

		return this;
	}

	public ByteChunk readFromBytes(AudioMixer3 mixer) {
		// Same steps as readFromBuffer; only the constant handed to resample differs.
		this.data = mixer.resample(this.data, -1996665484);
		this.offset = mixer.resampleRate(this.offset * -1298547517, 404023975) * 131716075;
		if (this.slot * 481053327 == this.loadState * 26708861) {
			this.slot = (this.loadState = mixer.resamplePosition(this.slot * 481053327, (byte) 0) * -1744468523) * -400769229;
		} else {
			this.slot = mixer.resamplePosition(this.slot * 481053327, (byte) 0) * 322933871;
			this.loadState = mixer.resamplePosition(this.loadState * 26708861, (byte) 0) * -1744468523;
			if (this.slot * 481053327 == this.loadState * 26708861) {
				this.slot -= 322933871;
			}
		}

		return this;
	}
}
