/*
 * Holds vertex or index data either in an OpenGL buffer object or, when the context reports no
 * buffer-object support, in a native heap buffer. handle selects the mode: -1 means nothing is
 * allocated yet, 0 means client-side storage in buffer, and a positive value is a buffer-object
 * name that ensureGenerated creates on first use. setData and its copies, resize and the putBytes
 * family choose the GL calls or a native copy from handle, and capacity and size track allocated
 * and used bytes. The map methods bind and map the store for direct writes, and an unmap call ends
 * the mapping; the release methods hand the name back to the RenderContext.
 */
package unnamed;

import jaclib.memory.Source;
import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

public abstract class VertexBuffer implements Buffer {

	/**
	 * Client-side storage, used only when handle is 0; every setData in that mode replaces it with
	 * a new allocation.
	 */
	NativeHeapBuffer buffer;
	final int target;
	final RenderContext context;
	/**
	 * Static scratch array for glGenBuffersARB output, read straight after each call; all
	 * instances write into the same slot.
	 */
	static final int[] generatedNames = new int[1];
	/**
	 * Chooses between the two usage hints passed each time the store is re-specified.
	 */
	final boolean dynamicUsage;
	/**
	 * Bytes in use; after setData or resize it never exceeds capacity.
	 */
	int size;
	static final int elementArrayTarget = 34963;
	/**
	 * Bytes allocated so far; starts at 0 and only grows, so smaller requests reuse the existing
	 * store.
	 */
	int capacity;
	int handle = -1;
	static final int arrayTarget = 34962;

	/**
	 * In client-side mode returns the native heap address for draw calls; with a buffer object it
	 * returns 0, an offset into the bound store. nativeAddressChecked and nativeAddressSafe do the
	 * same.
	 */
	long nativeAddress() {
		return handle == 0 ? buffer.t() : 0L;
	}

	/**
	 * Uploads newSize bytes from source. Growing past capacity re-specifies the whole store, or
	 * allocates a new native buffer and copies into it. A size that fits overwrites from offset 0
	 * with sub-data, though client-side mode still allocates a new native buffer. Example: with
	 * capacity and size 0, setData(256, src) creates the name, uploads 256 bytes, adds 256 to
	 * allocatedBytes and sets capacity and size to 256. Always returns true.
	 */
	boolean setData(int newSize, Source source) {
		if (newSize > capacity) {
			// Creates and binds the name on first use; the bind below covers a name that already
			// existed.
			ensureGenerated();
			if (handle > 0) {
				OpenGL.glBindBufferARB(target, handle);
				OpenGL.glBufferDataARBa(target, newSize,
						source.t(),
						dynamicUsage ? 35040 : 35044);
				context.allocatedBytes += newSize - size;
			} else {
				buffer = context.allocateNativeBuffer(newSize, false);
				buffer.n(source);
			}
			capacity = newSize;
		} else if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, 0, newSize, source.t());
			context.allocatedBytes += newSize - size;
		} else {
			buffer = context.allocateNativeBuffer(newSize, false);
			buffer.n(source);
		}

		size = newSize;
		return true;
	}

	@Override
	public int getSize() {
		return size;
	}

	long nativeAddressChecked() {
		if (handle == 0)
			return buffer.t();
		return 0L;
	}

	/**
	 * Binds only when buffer objects are supported, so client-side mode never touches GL bindings;
	 * rebindBuffer, reapplyBinding, refreshBinding and restoreBinding do the same.
	 */
	void bindBuffer() {
		if (context.bufferObjectsSupported) {
			OpenGL.glBindBufferARB(target, handle);
		}
	}

	/**
	 * Reserves room without uploading: growing re-specifies the store with no data, so earlier
	 * contents are lost, and allocatedBytes grows by the difference from the old capacity.
	 * Shrinking only lowers size. Example: with capacity 512, resize(100) keeps capacity 512 and
	 * sets size 100, then resize(1024) allocates a new store and adds 512. resizeRaw does the
	 * same.
	 */
	void resize(int newSize) {
		if (newSize > capacity) {
			ensureGenerated();

			if (handle > 0) {
				OpenGL.glBindBufferARB(target, handle);
				OpenGL.glBufferDataARBub(target, newSize, null, 0,
						dynamicUsage ? 35040 : 35044);
				context.allocatedBytes += newSize - capacity;
			} else
				buffer = context.allocateNativeBuffer(newSize, false);
			capacity = newSize;
		}
		size = newSize;
	}

	/**
	 * Acts only while handle is still -1, so the mode is decided once. With buffer-object support
	 * it generates and binds a name; otherwise it sets 0 and all later work goes to the native
	 * heap buffer. ensureGeneratedChecked and ensureGeneratedSafe do the same.
	 */
	void ensureGenerated() {
		if (handle < 0) {
			if (context.bufferObjectsSupported) {
				OpenGL.glGenBuffersARB(1, generatedNames, 0);
				handle = generatedNames[0];
				OpenGL.glBindBufferARB(target, handle);
			} else
				handle = 0;
		}
	}

	/**
	 * Ends the mapping of whatever buffer is bound to target, so the buffer mapped earlier must
	 * still be the one bound; the other unmap methods do the same.
	 */
	@Override
	public void unmap() {
		OpenGL.glUnmapBufferARB(target);
	}

	@Override
	public void unmapTarget() {
		OpenGL.glUnmapBufferARB(target);
	}

	@Override
	public void unmapAll() {
		OpenGL.glUnmapBufferARB(target);
	}

	/**
	 * Hands a buffer-object name and its size back to the context and resets handle to -1, so the
	 * next upload creates a new one; client-side mode, with handle 0, is left as it is.
	 * discardBuffer, freeBuffer, destroyBuffer and releaseBuffer do the same.
	 */
	void deleteBuffer() {
		if (handle > 0) {
			context.releaseNativeBuffer(handle, size);
			handle = -1;
		}
	}

	/**
	 * Lets garbage collection hand the GL name back if no release method ran; after an earlier
	 * release, handle is -1 and this does nothing.
	 */
	@Override
	protected void finalize() throws Throwable {
		deleteBuffer();
		super.finalize();
	}

	void dispose() throws Throwable {
		deleteBuffer();
		super.finalize();
	}

	/**
	 * Binds the store, maps all of it and adds offset to the returned address; it needs handle
	 * above 0. mapRead, mapReadWrite and mapAccess follow the same steps with the same access
	 * value.
	 */
	@Override
	public long mapWrite(int offset, int length) {
		OpenGL.glBindBufferARB(target, handle);
		return (OpenGL.glMapBufferARB
				(target, 35001) + offset);
	}

	void discardBuffer() {
		if (handle > 0) {
			context.releaseNativeBuffer(handle, size);
			handle = -1;
		}
	}

	void freeBuffer() {
		if (handle > 0) {
			context.releaseNativeBuffer(handle, size);
			handle = -1;
		}
	}

	void ensureGeneratedChecked() {
		if (handle < 0) {
			if (context.bufferObjectsSupported) {
				OpenGL.glGenBuffersARB(1, generatedNames, 0);
				handle = generatedNames[0];
				OpenGL.glBindBufferARB(target, handle);
			} else
				handle = 0;
		}
	}

	@Override
	public int getLength() {
		return size;
	}

	@Override
	public int getElementCount() {
		return size;
	}

	@Override
	public long mapRead(int offset, int length) {
		OpenGL.glBindBufferARB(target, handle);
		return OpenGL.glMapBufferARB(target, 35001) + offset;
	}

	@Override
	public long mapReadWrite(int offset, int length) {
		OpenGL.glBindBufferARB(target, handle);
		return OpenGL.glMapBufferARB(target, 35001) + offset;
	}

	void destroyBuffer() {
		if (handle > 0) {
			context.releaseNativeBuffer(handle, size);
			handle = -1;
		}
	}

	void rebindBuffer() {
		if (context.bufferObjectsSupported) {
			OpenGL.glBindBufferARB(target, handle);
		}
	}

	@Override
	public long mapAccess(int offset, int length) {
		OpenGL.glBindBufferARB(target, handle);
		return (OpenGL.glMapBufferARB
				(target, 35001) + offset);
	}

	@Override
	public void unmapPending() {
		OpenGL.glUnmapBufferARB(target);
	}

	/**
	 * target is passed to every bind, data and map call; handle starts at -1 and capacity at 0, so
	 * the first upload creates the storage and fixes the mode.
	 */
	VertexBuffer(RenderContext context, int target, boolean dynamicUsage) {
		this.context = context;
		this.target = target;
		this.dynamicUsage = dynamicUsage;
	}

	@Override
	public void unmapNow() {
		OpenGL.glUnmapBufferARB(target);
	}

	void resizeRaw(int newSize) {
		if (newSize > capacity) {
			ensureGenerated();

			if (handle > 0) {
				OpenGL.glBindBufferARB(target, handle);
				OpenGL.glBufferDataARBub(target, newSize, null, 0,
						dynamicUsage ? 35040 : 35044);
				context.allocatedBytes += newSize - capacity;
			} else
				buffer = context.allocateNativeBuffer(newSize, false);
			capacity = newSize;
		}
		size = newSize;
	}

	/**
	 * Writes length bytes at offset into existing storage without changing size or capacity, so
	 * offset plus length must stay within capacity. In client-side mode it copies into buffer,
	 * which setData or resize must already have allocated. putBytesAt, putBytesCopy, putBytesFrom
	 * and putBytesSlice do the same.
	 */
	@Override
	public boolean putBytes(int offset, int length, long data) {
		ensureGenerated();
		if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, offset, length, data);
		} else
			buffer.t.copy(buffer.t() + offset, data, length);
		return true;
	}

	@Override
	public boolean putBytesAt(int offset, int length, long data) {
		ensureGenerated();
		if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, offset, length, data);
		} else
			buffer.t.copy(buffer.t() + offset, data, length);
		return true;
	}

	@Override
	public boolean putBytesCopy(int offset, int length, long data) {
		ensureGenerated();
		if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, offset, length, data);
		} else
			buffer.t.copy(buffer.t() + offset, data, length);
		return true;
	}

	@Override
	public boolean putBytesFrom(int offset, int length, long data) {
		ensureGenerated();
		if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, offset, length, data);
		} else
			buffer.t.copy(buffer.t() + offset, data, length);
		return true;
	}

	void ensureGeneratedSafe() {
		if (handle < 0) {
			if (context.bufferObjectsSupported) {
				OpenGL.glGenBuffersARB(1, generatedNames, 0);
				handle = generatedNames[0];
				OpenGL.glBindBufferARB(target, handle);
			} else
				handle = 0;
		}
	}

	long nativeAddressSafe() {
		if (handle == 0)
			return buffer.t();
		return 0L;
	}

	void releaseBuffer() {
		if (handle > 0) {
			context.releaseNativeBuffer(handle, size);
			handle = -1;
		}
	}

	void reapplyBinding() {
		if (context.bufferObjectsSupported) {
			OpenGL.glBindBufferARB(target, handle);
		}
	}

	void refreshBinding() {
		if (context.bufferObjectsSupported) {
			OpenGL.glBindBufferARB(target, handle);
		}
	}

	void restoreBinding() {
		if (context.bufferObjectsSupported) {
			OpenGL.glBindBufferARB(target, handle);
		}
	}

	@Override
	public boolean putBytesSlice(int offset, int length, long data) {
		ensureGenerated();
		if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, offset, length, data);
		} else
			buffer.t.copy(buffer.t() + offset, data, length);
		return true;
	}

	boolean setDataCopy(int newSize, Source source) {
		if (newSize > capacity) {
			ensureGenerated();
			if (handle > 0) {
				OpenGL.glBindBufferARB(target, handle);
				OpenGL.glBufferDataARBa(target, newSize,
						source.t(),
						dynamicUsage ? 35040 : 35044);
				context.allocatedBytes += newSize - size;
			} else {
				buffer = context.allocateNativeBuffer(newSize, false);
				buffer.n(source);
			}
			capacity = newSize;
		} else if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, 0, newSize, source.t());
			context.allocatedBytes += newSize - size;
		} else {
			buffer = context.allocateNativeBuffer(newSize, false);
			buffer.n(source);
		}

		size = newSize;
		return true;
	}

	boolean setDataChunk(int newSize, Source source) {
		if (newSize > capacity) {
			ensureGenerated();
			if (handle > 0) {
				OpenGL.glBindBufferARB(target, handle);
				OpenGL.glBufferDataARBa(target, newSize,
						source.t(),
						dynamicUsage ? 35040 : 35044);
				context.allocatedBytes += newSize - size;
			} else {
				buffer = context.allocateNativeBuffer(newSize, false);
				buffer.n(source);
			}
			capacity = newSize;
		} else if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, 0, newSize, source.t());
			context.allocatedBytes += newSize - size;
		} else {
			buffer = context.allocateNativeBuffer(newSize, false);
			buffer.n(source);
		}

		size = newSize;
		return true;
	}

	boolean setDataAlt(int newSize, Source source) {
		if (newSize > capacity) {
			ensureGenerated();
			if (handle > 0) {
				OpenGL.glBindBufferARB(target, handle);
				OpenGL.glBufferDataARBa(target, newSize,
						source.t(),
						dynamicUsage ? 35040 : 35044);
				context.allocatedBytes += newSize - size;
			} else {
				buffer = context.allocateNativeBuffer(newSize, false);
				buffer.n(source);
			}
			capacity = newSize;
		} else if (handle > 0) {
			OpenGL.glBindBufferARB(target, handle);
			OpenGL.glBufferSubDataARBa(target, 0, newSize, source.t());
			context.allocatedBytes += newSize - size;
		} else {
			buffer = context.allocateNativeBuffer(newSize, false);
			buffer.n(source);
		}

		size = newSize;
		return true;
	}
}
