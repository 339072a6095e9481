package unnamed;

import jaclib.memory.Buffer;
import jaclib.memory.Source;

/**
 * The base of the hardware toolkit's buffers that hand their data to the graphics library by a
 * native address (BufferSink, PositionedBufferSink): a block given as a jaclib Buffer, or a byte
 * array from an offset. The hardware toolkits stand on the absent native libraries and are never
 * made, so this is a plain stand-in: the handle keeps the block's address and the bytes the
 * buffer was last filled with.
 */
public abstract class NativeBuffer {
	final RenderContext context;
	final Handle handle;

	NativeBuffer(RenderContext context, Buffer buffer) {
		this.context = context;
		this.handle = new Handle(buffer instanceof Source ? ((Source) buffer).t() : 0L, new byte[0]);
	}

	NativeBuffer(RenderContext context, byte[] data, int offset) {
		this.context = context;
		this.handle = new Handle(0L, new byte[0]);
		upload(data, offset);
	}

	/** Fills the block with the bytes of data from offset on. */
	void upload(byte[] data, int offset) {
		handle.bytes = java.util.Arrays.copyOfRange(data, offset, data.length);
	}

	/** A block of memory as the graphics library knows it: its address and its bytes. */
	static final class Handle {
		final long address;
		byte[] bytes;

		Handle(long address, byte[] bytes) {
			this.address = address;
			this.bytes = bytes;
		}

		long getAddress() {
			return address;
		}
	}
}
