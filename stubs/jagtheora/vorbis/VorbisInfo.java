/*
 * Stand-in for the maker's native library jagtheora: the Vorbis stream information. Decoding is
 * handed on to the served pure-Java package org.jcraft:jorbis (com.jcraft.jorbis).
 */
package jagtheora.vorbis;

import com.jcraft.jorbis.Info;

import jagtheora.ogg.OggPacket;

public class VorbisInfo {

	final Info info = new Info();
	/** Taken from the identification header. */
	public int channels;
	/** Samples a second, taken from the identification header. */
	public int rate;

	public VorbisInfo() {
		info.init();
	}

	/**
	 * Reads one of the three header packets into this and comment: 0 when it was read, a
	 * negative code when it is no Vorbis header or broken.
	 */
	public int headerIn(VorbisComment comment, OggPacket packet) {
		int result = info.synthesis_headerin(comment.comment, packet.packet);
		channels = info.channels;
		rate = info.rate;
		return result;
	}

	/** Lets the stream information go. */
	public void t() {
		info.clear();
	}
}
