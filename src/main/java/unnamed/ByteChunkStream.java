package unnamed;

/**
 * Plays the 8-bit samples of a ByteChunk. The position, loop, glide and stop rules are those of
 * PlaybackCursor.setDepth; this class adds the mixing: each step reads the sample at the position,
 * interpolated between its two neighbours, and adds it to the output at the left and right
 * levels. Samples are 8-bit, so a level of 65536 gives the mixer's 24-bit scale.
 */
public class ByteChunkStream extends PlaybackCursor {

	/**
	 * step is the position advance per output sample in 1/256 samples, level the volume and pan
	 * the balance (0 left, 8192 centre, 16384 right).
	 */
	ByteChunkStream(ByteChunk sound, int step, int level, int pan) {
		this.node = sound;
		this.loopStart = sound.slot * 481053327 * 14080171;
		this.loopEnd = sound.loadState * 26708861 * -2079657237;
		this.looping = sound.cursorEnabled;
		this.direction = step * 771350497;
		this.sampleIndex = 0;
		this.resetPosition(level, pan, 0);
	}

	@Override
	public synchronized void fillSpan(int[] samples, int sampleOffset, int sampleLength) {
		byte[] data = ((ByteChunk) this.node).data;
		int dataEnd = data.length << 8;

		while (sampleLength > 0) {
			if (this.isOutOfRange()) {
				// setDepth(0) moves a position at either end back in when the direction allows it,
				// and stops the stream otherwise.
				this.setDepth(0);
				if (this.isOutOfRange()) {
					return;
				}
			}

			int position = this.sampleIndex * 2053433393;
			int step = this.direction * 589210657;
			int loopStart = this.loopStart * 262038019 << 8;
			int loopEnd = this.loopEnd * -832100925 << 8;
			boolean looped = this.loopCount * 1930746875 != 0 && loopEnd > loopStart;
			// The chunk ends before the position leaves the data or crosses a loop mark, so setDepth
			// applies every wrap and stop.
			int count = sampleLength;
			if (step > 0) {
				int bound = looped && position < loopEnd ? loopEnd : dataEnd;
				count = Math.min(count, (bound - 1 - position) / step + 1);
			} else if (step < 0) {
				int bound = looped && position >= loopStart ? loopStart : 0;
				count = Math.min(count, (position - bound) / -step + 1);
			}

			int left = this.xOffset * 567109543;
			int right = this.yOffset * 1935638175;
			int leftDelta = 0;
			int rightDelta = 0;
			if (this.remaining * 1437436315 > 0) {
				count = Math.min(count, this.remaining * 1437436315);
				leftDelta = this.xDelta * -1534532875;
				rightDelta = this.yStep * -1507003923;
			}

			for (int i = 0; i < count; i++) {
				int index = position >> 8;
				int current = data[index];
				int next = index + 1 < data.length ? data[index + 1] : current;
				int value = current + ((next - current) * (position & 255) >> 8);
				if (AudioMixer.stereo) {
					samples[(sampleOffset + i) << 1] += value * left;
					samples[(sampleOffset + i << 1) + 1] += value * right;
				} else {
					samples[sampleOffset + i] += value * (left + right >> 1);
				}

				position += step;
				left += leftDelta;
				right += rightDelta;
			}

			this.setDepth(count);
			sampleOffset += count;
			sampleLength -= count;
		}
	}

	@Override
	public void fillSpanAlt(int[] samples, int sampleOffset, int sampleLength) {
		this.fillSpan(samples, sampleOffset, sampleLength);
	}
}
