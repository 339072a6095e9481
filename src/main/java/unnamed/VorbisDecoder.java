/*
 * Decodes a Vorbis audio stream packet by packet through jagtheora and queues the output as 16-bit
 * blocks in a SampleStream. While the inherited decodeState reads below 3, packets go to
 * VorbisInfo.headerIn. On the third header the channel count is checked, and the DSP state, block,
 * resampler and output stream are created. Later packets are synthesised, and the PCM they yield
 * is converted to shorts, resampled per channel to the mixer rate and enqueued with a playback
 * time. dispatchPacket, readPacket and handlePacket share this path; close, reset and setMode tear
 * it down, and the time getters report the position adjusted for buffering.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;
import jagtheora.vorbis.DSPState;
import jagtheora.vorbis.VorbisBlock;
import jagtheora.vorbis.VorbisComment;
import jagtheora.vorbis.VorbisInfo;

public class VorbisDecoder extends OggPacketHandler {

	/**
	 * Null until the third header is read, so the sample-count and time getters test it before
	 * use.
	 */
	SampleStream channelBuffer;

	final VorbisComment comment;

	DSPState dspState;

	final VorbisInfo info;

	/**
	 * Built from dspState during the same setup step, so the two are null together until then.
	 */
	VorbisBlock block;

	/**
	 * Time in seconds of the latest decoded output, taken from the granule position or, when that
	 * is unknown, from sampleCount over the stream rate.
	 */
	double playbackTime;

	AudioMixer3 resampler;

	// Stored scaled by a constant multiplier; read back with 999403315.
	int sampleCount;

	// Scales float PCM in [-1, 1] to signed 15-bit samples.
	static short[][] toShortSamples(float[][] pcm, short[][] shorts) {
		for (int channel = 0; channel < pcm.length; channel++) {
			for (int sample = 0; sample < shorts[channel].length; sample++) {
				shorts[channel][sample] = (short) (int) (pcm[channel][sample] * 16383.0f);
			}
		}
		return shorts;
	}

	VorbisDecoder(final OggStreamState oggStreamState) {
		super(oggStreamState);

		try {
			info = new VorbisInfo();
			comment = new VorbisComment();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ajp.<init>(" + ')');
		}
	}

	@Override
	void dispatchPacket(final OggPacket packet, final byte mode) {
		try {
			if (decodeState * 1732423229 < 3) {
				if (mode != 10) {
					throw new IllegalStateException();
				}

				final int headerResult = info.headerIn(comment, packet);
				// A negative result from headerIn means the packet was rejected as a header; the
				// code is carried as the exception message.
				if (headerResult < 0) {
					if (mode != 10) {
						throw new IllegalStateException();
					}

					throw new IllegalStateException("" + headerResult);
				}

				// The third header packet completes the stream setup.
				if (2 == decodeState * 1732423229) {
					if (mode != 10) {
						throw new IllegalStateException();
					}

					// Only one or two channels are accepted; any other count aborts setup before
					// any decoding object is created.
					if (info.channels > 2 || info.channels < 1) {
						if (mode != 10) {
							while (true) {
							}
						}

						throw new RuntimeException("" + info.channels);
					}

					dspState = new DSPState(info);
					block = new VorbisBlock(dspState);
					// The resampler converts from the stream's own rate to the mixer's rate, so
					// blocks enter the output stream at the rate the mixer plays.
					resampler = new AudioMixer3(info.rate,
						AudioMixer.sampleRate);
					channelBuffer = new SampleStream(info.channels);
				}
			} else {
				// A zero from synthesis means the packet decoded and its block is handed to the
				// DSP state. On any other result no block is added, but PCM already pending in the
				// DSP state is still read below.
				if (block.synthesis(packet) == 0) {
					if (mode != 10) {
						return;
					}

					dspState.blockIn(block);
				}

				final float[][] pcmOuts = dspState.pcmOut(info.channels);
				playbackTime = dspState.granuleTime();
				if (playbackTime == -1.0) {
					// Example: once sampleCount reads 88200 on a 44100 Hz stream, the fallback
					// time is 2.0 seconds.
					playbackTime = (float) (999403315 * sampleCount) / info.rate;
				}

				// Marks the returned samples as consumed so the next pcmOut starts after them, and
				// sampleCount grows by the same length.
				dspState.read(pcmOuts[0].length);
				sampleCount += 1257628667 * pcmOuts[0].length;
				final ScriptInvoker audioChunk = channelBuffer.borrowBlock(
					pcmOuts[0].length, playbackTime);

				// The chunk's grid rows are filled in place, and each row must be no longer than
				// the PCM row for its channel.
				VorbisDecoder.toShortSamples(
					pcmOuts, audioChunk.grid);

				for (int channel = 0; channel < info.channels; channel++) {
					if (mode != 10) {
						throw new IllegalStateException();
					}

					audioChunk.grid[channel] = resampler.resample(
						audioChunk.grid[channel], -621436852);
				}

				channelBuffer.enqueueBlock(audioChunk, -964316763);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajp.t(" + ')');
		}
	}

	public SampleStream getOutputBuffer(final int ignored) {
		try {
			return channelBuffer;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajp.u(" + ')');
		}
	}

	@Override
	void setMode(final byte mode) {
		try {
			if (block != null) {
				if (mode <= 8) {
					throw new IllegalStateException();
				}

				block.t();
			}

			if (null != dspState) {
				if (mode <= 8) {
					while (true) {
					}
				}

				dspState.t();
			}

			comment.t();
			info.t();
			if (channelBuffer != null) {
				if (mode <= 8) {
					while (true) {
					}
				}

				channelBuffer.requestDrain(-1460143070);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ajp.f(" + ')');
		}
	}

	/**
	 * Returns zero before setup, because channelBuffer is only created on the third header.
	 */
	int availableSamples() {
		return channelBuffer == null ? 0
			: channelBuffer.getQueuedCount(2108006093);
	}

	double getPlaybackTimeAt(final int sentinel) {
		try {
			double time = playbackTime;
			if (null != channelBuffer) {
				if (sentinel >= -203209677) {
					throw new IllegalStateException();
				}

				final double buffered = channelBuffer.bufferedSecondsChecked(
					-1836662840);
				// A negative reading is treated as unavailable, and the last decoded time is used
				// instead.
				if (buffered < 0.0) {
					time = playbackTime;
				} else {
					time = buffered;
				}
			}

			// The time of 256 output samples is subtracted; at a 44100 Hz mixer rate that is about
			// 5.8 ms.
			return time - 256.0f / AudioMixer.sampleRate;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajp.m(" + ')');
		}
	}

	double getTimeOffset() {
		// Same computation as getPlaybackTimeAt, without the sentinel check.
		double time = playbackTime;
		if (null != channelBuffer) {
			final double buffered = channelBuffer.bufferedSecondsChecked(
				-1634323762);
			if (buffered < 0.0) {
				time = playbackTime;
			} else {
				time = buffered;
			}
		}

		return time - 256.0f / AudioMixer.sampleRate;
	}

	@Override
	void readPacket(final OggPacket packet) {
		// Same header and audio path as dispatchPacket, without the mode checks.
		if (decodeState * 1732423229 < 3) {
			final int headerResult = info.headerIn(comment, packet);
			if (headerResult < 0) {
				throw new IllegalStateException("" + headerResult);
			}

			if (2 == decodeState * 1732423229) {
				if (info.channels > 2 || info.channels < 1) {
					throw new RuntimeException("" + info.channels);
				}

				dspState = new DSPState(info);
				block = new VorbisBlock(dspState);
				resampler = new AudioMixer3(info.rate,
					AudioMixer.sampleRate);
				channelBuffer = new SampleStream(info.channels);
			}
		} else {
			if (block.synthesis(packet) == 0) {
				dspState.blockIn(block);
			}

			final float[][] pcmOuts = dspState.pcmOut(info.channels);
			playbackTime = dspState.granuleTime();
			if (playbackTime == -1.0) {
				playbackTime = (float) (999403315 * sampleCount) / info.rate;
			}

			dspState.read(pcmOuts[0].length);
			sampleCount += 1257628667 * pcmOuts[0].length;
			final ScriptInvoker audioChunk = channelBuffer.borrowBlock(
				pcmOuts[0].length, playbackTime);

			VorbisDecoder.toShortSamples(pcmOuts, audioChunk.grid);

			for (int channel = 0; channel < info.channels; channel++) {
				audioChunk.grid[channel] = resampler.resample(audioChunk.grid[channel],
					-643831033);
			}

			channelBuffer.enqueueBlock(audioChunk, -1528885723);
		}
	}

	int queuedSamples(final int sentinel) {
		try {
			if (channelBuffer == null) {
				if (sentinel != 2105743507) {
					throw new IllegalStateException();
				}

				return 0;
			}

			return channelBuffer.getQueuedCount(2107007952);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajp.y(" + ')');
		}
	}

	@Override
	void close() {
		// The null checks cover a decoder that stops before its third header, when block and
		// dspState were never built; info and comment are assigned in the constructor and are
		// always present.
		if (block != null) {
			block.t();
		}

		if (null != dspState) {
			dspState.t();
		}

		comment.t();
		info.t();
		if (channelBuffer != null) {
			channelBuffer.requestDrain(109559132);
		}
	}

	static short[][] convertToShorts(final float[][] pcm, short[][] shorts) {
		for (int channel = 0; channel < pcm.length; channel++) {
			for (int sample = 0; sample < shorts[channel].length; sample++) {
				// Same conversion as toShortSamples; for example, 0.5f becomes 8191 because 8191.5
				// is truncated toward zero.
				shorts[channel][sample] = (short) (int) (pcm[channel][sample] * 16383.0f);
			}
		}
		return shorts;
	}

	@Override
	void reset() {
		if (block != null) {
			block.t();
		}

		if (null != dspState) {
			dspState.t();
		}

		comment.t();
		info.t();
		if (channelBuffer != null) {
			channelBuffer.requestDrain(-2001961199);
		}
	}

	public SampleStream getChannelBuffer() {
		return channelBuffer;
	}

	double getPlaybackTime() {
		double time = playbackTime;
		if (null != channelBuffer) {
			final double buffered = channelBuffer.bufferedSecondsChecked(
				-2030474978);
			if (buffered < 0.0) {
				time = playbackTime;
			} else {
				time = buffered;
			}
		}

		return time - 256.0f / AudioMixer.sampleRate;
	}

	int bufferedSamples() {
		return channelBuffer == null ? 0
			: channelBuffer.getQueuedCount(2032725315);
	}

	double getLatency() {
		double time = playbackTime;
		if (null != channelBuffer) {
			final double buffered = channelBuffer.bufferedSecondsChecked(
				-1762227090);
			if (buffered < 0.0) {
				time = playbackTime;
			} else {
				time = buffered;
			}
		}

		return time - 256.0f / AudioMixer.sampleRate;
	}

	double getElapsedTime() {
		double time = playbackTime;
		if (null != channelBuffer) {
			final double buffered = channelBuffer.bufferedSecondsChecked(
				-2006288817);
			if (buffered < 0.0) {
				time = playbackTime;
			} else {
				time = buffered;
			}
		}

		return time - 256.0f / AudioMixer.sampleRate;
	}

	@Override
	void handlePacket(final OggPacket packet) {
		// Same path as readPacket; all three packet methods must be kept in step when the decoding
		// changes.
		if (decodeState * 1732423229 < 3) {
			final int headerResult = info.headerIn(comment, packet);
			if (headerResult < 0) {
				throw new IllegalStateException("" + headerResult);
			}

			if (2 == decodeState * 1732423229) {
				if (info.channels > 2 || info.channels < 1) {
					throw new RuntimeException("" + info.channels);
				}

				dspState = new DSPState(info);
				block = new VorbisBlock(dspState);
				resampler = new AudioMixer3(info.rate,
					AudioMixer.sampleRate);
				channelBuffer = new SampleStream(info.channels);
			}
		} else {
			if (block.synthesis(packet) == 0) {
				dspState.blockIn(block);
			}

			final float[][] pcmOuts = dspState.pcmOut(info.channels);
			playbackTime = dspState.granuleTime();
			if (playbackTime == -1.0) {
				playbackTime = (float) (999403315 * sampleCount) / info.rate;
			}

			dspState.read(pcmOuts[0].length);
			sampleCount += 1257628667 * pcmOuts[0].length;
			final ScriptInvoker audioChunk = channelBuffer.borrowBlock(
				pcmOuts[0].length, playbackTime);

			VorbisDecoder.toShortSamples(pcmOuts, audioChunk.grid);

			for (int channel = 0; channel < info.channels; channel++) {
				audioChunk.grid[channel] = resampler.resample(audioChunk.grid[channel],
					-1550160310);
			}

			channelBuffer.enqueueBlock(audioChunk, -892837198);
		}
	}
}
