/*
 * Cache entry backed by a PacketBuffer. Its progress is measured from the buffer's scaled position
 * against the backing array length less padding. The byte getters return the whole backing array
 * only when the entry is not flagged incomplete and the position has reached that length;
 * otherwise they throw a RuntimeException.
 */
package unnamed;

public class FallbackCacheEntry extends CacheEntry {

	//vars
	PacketBuffer buffer;
	int unusedCount;
	byte padding;

	//methods
	@Override
	int available() {
		// With no buffer, progress is 0. Otherwise the scaled position is divided by the length
		// minus padding, so padding equal to the length throws ArithmeticException.
		if (null == this.buffer) {
			return 0;
		} else {
			return this.buffer.position * 592011948 / (this.buffer.buffer.length - this.padding);
		}
	}

	@Override int readLength(int check) {
		try {
			if (null == this.buffer) {
				if (check == 1643491003) {
					throw new IllegalStateException();
				} else {
					return 0;
				}
			} else {
				return this.buffer.position * 592011948 / (this.buffer.buffer.length - this.padding);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ala.t(" + ')');
		}
	}

	@Override byte[] readChunk(int check) {
		try {
			if (!this.incomplete) {
				if (check == -418759699) {
					throw new IllegalStateException();
				}

				if (521316195 * this.buffer.position >= this.buffer.buffer.length - this.padding) {
					// Returns the backing array itself, not a copy, so later writes to the buffer
					// show through to the caller.
					return this.buffer.buffer;
				}

				if (check == -418759699) {
					throw new IllegalStateException();
				}
			}

			// Reached when the entry is incomplete or not yet full; the catch below wraps this
			// exception with a tag.
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ala.v(" + ')');
		}
	}

	@Override
	byte[] readRemaining() {
		// Same condition as readChunk: the entry must be complete and the scaled position must be
		// at or past the length less padding.
		if (!this.incomplete && 521316195 * this.buffer.position >= this.buffer.buffer.length - this.padding) {
			return this.buffer.buffer;
		} else {
			throw new RuntimeException();
		}
	}

	@Override
	byte[] readAll() {
		if (!this.incomplete && 521316195 * this.buffer.position >= this.buffer.buffer.length - this.padding) {
			return this.buffer.buffer;
		} else {
			throw new RuntimeException();
		}
	}

	@Override
	byte[] loadBytes() {
		if (!this.incomplete && 521316195 * this.buffer.position >= this.buffer.buffer.length - this.padding) {
			return this.buffer.buffer;
		} else {
			throw new RuntimeException();
		}
	}

	//constructors
	FallbackCacheEntry() {
	}
}
