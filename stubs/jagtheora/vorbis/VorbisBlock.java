/*
 * Stand-in for the maker's native library jagtheora: a Vorbis block, which holds one audio packet
 * while it is decoded. Decoding is handed on to the served pure-Java package org.jcraft:jorbis
 * (com.jcraft.jorbis).
 */
package jagtheora.vorbis;

import com.jcraft.jorbis.Block;

import jagtheora.ogg.OggPacket;

public class VorbisBlock {

	final Block block;
	/** The granule position of the packet last decoded, -1 when its page gave none. */
	long granulePosition = -1L;

	public VorbisBlock(DSPState state) {
		block = new Block(state.state);
	}

	/** Decodes an audio packet into this block: 0 when done, a negative code when refused. */
	public int synthesis(OggPacket packet) {
		granulePosition = packet.packet.granulepos;
		return block.synthesis(packet.packet);
	}

	/** Lets the block go. */
	public void t() {
		block.clear();
	}
}
