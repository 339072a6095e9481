/*
 * Stand-in for the maker's native library jagtheora: an Ogg packet. The Ogg layer is worked in
 * Java by the served package org.jcraft:jorbis (com.jcraft.jogg), whose packet this wraps.
 */
package jagtheora.ogg;

import com.jcraft.jogg.Packet;

public class OggPacket {

	/** The wrapped packet; the Vorbis classes hand it on to the decoder. */
	public final Packet packet = new Packet();

	/** A copy of the packet's bytes. */
	public byte[] getData() {
		byte[] data = new byte[packet.bytes];
		if (packet.bytes > 0)
			System.arraycopy(packet.packet_base, packet.packet, data, 0, packet.bytes);
		return data;
	}

	/** Whether this is a Theora header packet (a header type byte, then "theora"). */
	public boolean isTheora() {
		return startsWith((byte) 0x80, "theora");
	}

	/** Whether this is a Vorbis identification packet (type byte 1, then "vorbis"). */
	public boolean isVorbis() {
		return startsWith((byte) 1, "vorbis");
	}

	/**
	 * For a Theora packet: 1 for a key frame, 0 for an inter or empty frame, -1 for a header
	 * packet, which is no frame at all.
	 */
	public int isKeyFrame() {
		if (packet.bytes <= 0)
			return 0;
		int first = packet.packet_base[packet.packet];
		if ((first & 0x80) != 0)
			return -1;
		return (first & 0x40) == 0 ? 1 : 0;
	}

	/** Lets the packet's data go. */
	public void t() {
		packet.packet_base = null;
		packet.packet = 0;
		packet.bytes = 0;
	}

	private boolean startsWith(byte type, String codec) {
		if (packet.bytes < 1 + codec.length() || packet.packet_base[packet.packet] != type)
			return false;
		for (int i = 0; i < codec.length(); i++) {
			if (packet.packet_base[packet.packet + 1 + i] != codec.charAt(i))
				return false;
		}
		return true;
	}
}
