/*
 * Presents a native buffer as a BufferStream that keeps one int, position. Both constructors set
 * it from length, and each write call overwrites it after upload. getSizeB, getOffsetC and
 * getTypeA report it back. The other offsets, sizes and version read 0, and the long getters
 * return the handle's address.
 */
package unnamed;

import jaclib.memory.Buffer;

public class PositionedBufferSink extends NativeBuffer implements BufferStream {
	int position;
	


	@Override
	public int getOffsetA() {
		return 0;
	}

	@Override
	public int getSizeA() {
		return 0;
	}

	@Override
	public int getOffsetB() {
		return 0;
	}

	@Override
	public int getSizeB() {
		return position;
	}

	@Override
	public int getOffsetC() {
		return position;
	}

	@Override
	public int getSizeC() {
		return 0;
	}

	@Override
	public long getLongA() {
		return handle.getAddress();
	}

	@Override
	public long getLongB() {
		return handle.getAddress();
	}

	@Override
	public long getLongC() {
		return handle.getAddress();
	}

	@Override
	public long getLongD() {
		return handle.getAddress();
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public int getTypeA() {
		return position;
	}

	@Override
	public void writeFirst(int position, byte[] data, int offset) {
		// Upload runs before the field changes, so if upload throws, position keeps its previous
		// value.
		upload(data, offset);
		this.position = position;
	}

	@Override
	public void writeSecond(int position, byte[] data, int offset) {
		upload(data, offset);
		this.position = position;
	}

	@Override
	public void writeThird(int position, byte[] data, int offset) {
		upload(data, offset);
		this.position = position;
	}

	@Override
	public void writeFourth(int position, byte[] data, int offset) {
		upload(data, offset);
		this.position = position;
	}

	@Override
	public void writeFifth(int position, byte[] data, int offset) {
		upload(data, offset);
		this.position = position;
	}

	@Override
	public void writeSixth(int position, byte[] data, int offset) {
		upload(data, offset);
		this.position = position;
	}

	/**
	 * Wraps an existing jaclib Buffer, while the other constructor builds from a byte array and
	 * offset; both store length as the starting position.
	 */
	PositionedBufferSink(RenderContext g, int length, Buffer buffer) {
		super(g, buffer);
		this.position = length;
	}

	PositionedBufferSink(RenderContext g, int length, byte[] handle, int offset) {
		super(g, handle, offset);
		this.position = length;
	}
}
