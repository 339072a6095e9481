package unnamed;

/**
 * The recorder behind ServerSync's deferredCache: the position updates handed in through
 * ServerSync.submitUpdate and LoginController.dispatchPacket, batched like the pointer events but
 * under their own opcode, UPDATE_OPCODE (this project's choice: no file states it), with nothing
 * after each entry's position and time. No file of the first commit holds it.
 */
public class PointerUpdateRecorder extends PointerEventRecorder {

	static final NetOpcodes UPDATE_OPCODE = NetOpcodes.type10;

	PointerUpdateRecorder() {
		super(UPDATE_OPCODE);
	}

	@Override
	int readOffset(byte check) {
		return 0;
	}

	@Override
	void writeEntry(PacketBuffer buffer, Renderable entry) {
	}
}
