/*
 * Stand-in for the maker's native library jagtheora: the Vorbis decoder state, which turns
 * decoded blocks into PCM samples. Decoding is handed on to the served pure-Java package
 * org.jcraft:jorbis (com.jcraft.jorbis); the granule position is followed here.
 */
package jagtheora.vorbis;

import com.jcraft.jorbis.DspState;

public class DSPState {

	final DspState state = new DspState();
	final int channels;
	final int rate;
	/**
	 * The granule position of the end of the samples decoded so far: 0 at the stream's start (the
	 * state is made before its first audio packet), then on by each block's samples, or the
	 * position that a page gives.
	 */
	long granulePosition = 0L;

	public DSPState(VorbisInfo info) {
		channels = info.channels;
		rate = info.rate;
		state.synthesis_init(info.info);
	}

	/** Adds a decoded block's samples to those waiting to be read: 0 when done. */
	public int blockIn(VorbisBlock block) {
		int waiting = state.synthesis_pcmout(null, null);
		int result = state.synthesis_blockin(block.block);
		if (block.granulePosition != -1L)
			granulePosition = block.granulePosition;
		else
			granulePosition += state.synthesis_pcmout(null, null) - waiting;
		return result;
	}

	/** The samples waiting to be read, one array a channel, each as long as the count waiting. */
	public float[][] pcmOut(int channelCount) {
		float[][][] pcm = new float[1][][];
		int[] offsets = new int[Math.max(channels, channelCount)];
		int count = state.synthesis_pcmout(pcm, offsets);
		float[][] samples = new float[channelCount][count];
		if (count > 0) {
			for (int channel = 0; channel < channelCount; channel++)
				System.arraycopy(pcm[0][channel], offsets[channel], samples[channel], 0, count);
		}
		return samples;
	}

	/** Marks count waiting samples as read. */
	public int read(int count) {
		return state.synthesis_read(count);
	}

	/** The time in seconds at the granule position: the end of the samples decoded so far. */
	public double granuleTime() {
		return (double) granulePosition / rate;
	}

	/** Lets the decoder state go. */
	public void t() {
		state.clear();
	}
}
