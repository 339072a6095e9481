package unnamed;

/**
 * The recorder of pointer events (Shape: moves, presses and releases) that ServerSync's
 * deferredProcessor batches into packets (RouteWalker.sendUpdates). No file of the first commit
 * holds it: written from RouteWalker's abstract members and ServerSync's calls. The packet opcode
 * is this project's choice (no file states it): EVENT_OPCODE. After the position and time that
 * RouteWalker writes, each event gets one byte: its phase (Shape.readCount: 0 move, 1 press,
 * 2 release) in the high four bits and its button slot (Shape.readIndexed, -2..6) plus 2 in the
 * low four bits.
 */
public class PointerEventRecorder extends RouteWalker {

	static final NetOpcodes EVENT_OPCODE = NetOpcodes.type19;

	final NetOpcodes opcode;

	PointerEventRecorder() {
		this(EVENT_OPCODE);
	}

	PointerEventRecorder(NetOpcodes opcode) {
		this.opcode = opcode;
	}

	/** Events are sent only while a connection with a stream is up; otherwise they are dropped. */
	@Override
	boolean isEnabled(int check) {
		return null != client.connection && null != client.connection.getStream();
	}

	@Override
	boolean hasPending() {
		return !this.queue.hasNoNodes();
	}

	@Override
	int getPendingCount() {
		return this.queue.size();
	}

	@Override
	int getSize() {
		return this.queue.size();
	}

	/** The bytes writeUpdate adds to each event. */
	@Override
	int readOffset(byte check) {
		return 1;
	}

	@Override
	void writeUpdate(PacketBuffer buffer, Renderable entry, int check) {
		writeEntry(buffer, entry);
	}

	@Override
	void writeEntry(PacketBuffer buffer, Renderable entry) {
		buffer.writeByteRaw((entry.readCount(0) << 4) | (entry.readIndexed(954355694) + 2), 0);
	}

	@Override
	NetRequest newPacketBuffer(int check) {
		return NetFactory.createWidget(this.opcode, client.connection.handler, 0);
	}

	@Override
	NetRequest getActiveBuffer() {
		return newPacketBuffer(0);
	}

	@Override
	NetRequest getPendingBuffer() {
		return newPacketBuffer(0);
	}

	@Override
	NetRequest getSpareBuffer() {
		return newPacketBuffer(0);
	}

	@Override
	NetRequest getFreeBuffer() {
		return newPacketBuffer(0);
	}

	/** While disabled, the queued events are dropped so that they do not pile up. */
	@Override
	void finishUpdate(int check) {
		if (!isEnabled(0)) {
			clearQueue();
		}
	}

	@Override
	void clearQueue() {
		this.queue.drain((byte) 0);
	}
}
