/*
 * Stand-in for the maker's native library jagtheora: the Ogg stream state of one logical stream,
 * which gathers its pages and hands out its packets. The work is done by the served package
 * org.jcraft:jorbis (com.jcraft.jogg); peeking, which that package lacks, is done here by keeping
 * the peeked packet until it is taken out.
 */
package jagtheora.ogg;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.StreamState;

public class OggStreamState {

	final StreamState stream = new StreamState();
	/** A packet that packetPeek took from the stream and that packetOut has not handed out yet. */
	Packet peeked;
	/** The packet last handed to packetOut or packetPeek (the demuxer's one shared packet). */
	OggPacket last;

	public OggStreamState(int serialNumber) {
		stream.init(serialNumber);
	}

	/** Adds a page of this stream; false if the page was refused (another stream's, or broken). */
	public boolean pageIn(OggPage page) {
		return stream.pagein(page.page) == 0;
	}

	/**
	 * Takes the next packet into packet: 1 when there was one, 0 when the pages so far hold no
	 * further whole packet, -1 when packets were lost before it.
	 */
	public int packetOut(OggPacket packet) {
		last = packet;
		if (peeked != null) {
			copy(peeked, packet.packet);
			peeked = null;
			return 1;
		}
		return stream.packetout(packet.packet);
	}

	/**
	 * Takes the next packet into the packet last handed to this stream (the program then submits
	 * that one); the result is that of packetOut.
	 */
	public int packetOut() {
		return last != null ? packetOut(last) : stream.packetout(new Packet());
	}

	/** Like packetOut, but the packet stays in the stream, to be taken out again next. */
	public int packetPeek(OggPacket packet) {
		last = packet;
		if (peeked == null) {
			Packet next = new Packet();
			int result = stream.packetout(next);
			if (result != 1)
				return result;
			// The stream moves its bytes when the next page comes in, so the peeked packet keeps
			// a copy of its own.
			peeked = new Packet();
			copy(next, peeked);
			peeked.packet_base = packet(next);
			peeked.packet = 0;
		}
		copy(peeked, packet.packet);
		return 1;
	}

	/** Lets the stream's pages and packets go. */
	public void t() {
		peeked = null;
		stream.clear();
	}

	private static byte[] packet(Packet packet) {
		byte[] data = new byte[packet.bytes];
		System.arraycopy(packet.packet_base, packet.packet, data, 0, packet.bytes);
		return data;
	}

	private static void copy(Packet from, Packet to) {
		to.packet_base = from.packet_base;
		to.packet = from.packet;
		to.bytes = from.bytes;
		to.b_o_s = from.b_o_s;
		to.e_o_s = from.e_o_s;
		to.granulepos = from.granulepos;
		to.packetno = from.packetno;
	}
}
