/*
 * Presents a native buffer as a SeekableStream. getPosition and both length getters return the
 * handle's address, and capacity, available and limit report 0. Each write passes data and offset
 * to upload and ignores the position argument.
 */
package unnamed;

public class BufferSink extends NativeBuffer implements SeekableStream {


	@Override
	public long getPosition() {
		return handle.getAddress();
	}

	@Override
	public int getCapacity() {
		return 0;
	}

	@Override
	public int getAvailable() {
		return 0;
	}

	@Override
	public int getLimit() {
		return 0;
	}

	@Override
	public long getLengthA() {
		return handle.getAddress();
	}

	@Override
	public long getLengthB() {
		return handle.getAddress();
	}

	@Override
	public void writeA(int position, byte[] data, int offset) {
		upload(data, offset);
	}

	@Override
	public void writeB(int position, byte[] data, int offset) {
		upload(data, offset);
	}

	@Override
	public void writeC(int position, byte[] data, int offset) {
		upload(data, offset);
	}

	/**
	 * length is not stored; only the context, byte array and offset reach the base constructor.
	 */
	BufferSink(RenderContext g, int length, byte[] handle, int offset) {
		super(g, handle, offset);
	}
}
