package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DIndexBuffer;
import jagdx.IUnknown;

/**
 * Implementation of the {@link Controller} interface using D3D9 to manage an index buffer.
 * <p>
 * This class handles the creation, resizing, locking, unlocking, and uploading of index buffers.
 * It interacts directly with the DirectX API via JNI.
 */
public class D3DIndexBuffer implements Controller {

    /** Whether the buffer is dynamic (can be modified frequently). */
    final boolean dynamic;

    /**
     * The size of the buffer in bytes.
     * This is the size of the logical data in the buffer.
     */
    int size;

    /**
     * Handle to the native D3D index buffer.
     */
    long handle = 0L;

    /** The {@link TextureSource} this buffer is associated with. */
    final TextureSource pool;

    /** The index format; its stride sizes the buffer. */
    final DataType usage;

    /**
     * The allocated size of the buffer in bytes.
     * This may be larger than the logical size.
     */
    int allocatedSize;

    /**
     * Unlocks a previously locked buffer.
     */
    @Override
    public void unmap() {
        IDirect3DIndexBuffer.Unlock(handle);
    }

    /**
     * Releases the native buffer handle and resets the buffer state.
     */
    @Override
    public void release() {
        // The handle is zeroed after release so a repeated call does not release it twice. Size
        // and allocation are reset so the next resize creates a new buffer.
        if (handle != 0L) {
            IUnknown.Release(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
        pool.unregister(this);
    }

    /**
     * Resizes the buffer to the specified size.
     * If the requested size is larger than the allocated size, a new D3D index buffer will be created.
     *
     * @param count The new size of the buffer in elements, not bytes;
     */
    @Override
    public void resize(int count) {
        // size is in bytes: count times the index stride. E.g. if the stride term comes to 2, 300
        // indices need 600 bytes. A later call for 200 keeps the 600-byte buffer, since storage
        // only grows.
        size = usage.stride * -677009183 * count;
        if (size > allocatedSize) {
            if (handle != 0L) {
                IUnknown.Release(handle);
            }

            // Flag 8 is D3DUSAGE_WRITEONLY, and dynamic buffers add D3DUSAGE_DYNAMIC (512). They
            // must then use D3DPOOL_DEFAULT (0), because Direct3D 9 rejects dynamic usage in the
            // managed pool (1).
            int flags = 8;
            int memoryPool;
            if (dynamic) {
                memoryPool = 0;
                flags |= 512;
            }
            else {
                memoryPool = 1;
            }
            // 101 and 102 are the Direct3D 9 formats D3DFMT_INDEX16 and D3DFMT_INDEX32. A zero
            // count never reaches this point, so no native buffer exists until a resize with a
            // positive size.
            handle = IDirect3DDevice.CreateIndexBuffer(pool.device, size, flags, usage == DataType.INDEX16 ? 101 : 102, memoryPool);
            allocatedSize = size;
        }

    }

    /**
     * Locks a region of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param length The number of bytes to lock;
     * @return A pointer to the locked memory.
     */
    @Override
    public long mapWrite(int offset, int length) {
        // 8192 is D3DLOCK_DISCARD, valid only on dynamic buffers. The previous contents are
        // dropped, so the caller must rewrite what it needs.
        return IDirect3DIndexBuffer.Lock(handle, offset, length, dynamic ? 8192 : 0);
    }

    /**
     * Constructor for D3DIndexBuffer.
     *
     * @param pool The {@link TextureSource} to associate with this buffer.
     * @param usage The {@link DataType} which defines the index format.
     * @param dynamic Whether the buffer is dynamic.
     */
    D3DIndexBuffer(TextureSource pool, DataType usage, boolean dynamic) {
        this.pool = pool;
        this.usage = usage;
        this.dynamic = dynamic;
        // Registration happens at construction; the native buffer is created only by the first
        // growing resize.
        this.pool.register(this);
    }

    /**
     * Uploads data to a region of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param length The number of bytes to upload;
     * @param data A pointer to the data to upload;
     * @return true if the upload was successful, false otherwise.
     */
    @Override
    public boolean putBytes(int offset, int length, long data) {
        // Dynamic buffers upload with the same discard flag as mapWrite.
        return jagdx.v.t(IDirect3DIndexBuffer.Upload(handle, offset, length, dynamic ? 8192 : 0, data));
    }

    /**
     * Frees the buffer data by releasing the native handle.
     */
    @Override
    public void free() {
        if (handle != 0L) {
            IUnknown.Release(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
        pool.unregister(this);
    }

    /**
     * Releases the native buffer handle through the pool.
     */
    void releaseHandle() {
        // Unlike release, the handle goes to the pool's releaseLater instead of being released
        // here, and the buffer is not returned to the pool.
        if (handle != 0L) {
            pool.releaseLater(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
    }

    /**
     * Uploads data to a part of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param length The number of bytes to upload;
     * @param data A pointer to the data to upload;
     * @return true if the upload was successful, false otherwise.
     */
    @Override
    public boolean putBytesAt(int offset, int length, long data) {
        return jagdx.v.t(IDirect3DIndexBuffer.Upload(handle, offset, length, dynamic ? 8192 : 0, data));
    }

    /**
     * Releases the native resources used by the buffer and returns it to the pool.
     */
    @Override
    public void dispose() {
        if (handle != 0L) {
            IUnknown.Release(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
        pool.unregister(this);
    }

    /**
     * Locks a part of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param length The number of bytes to lock;
     * @return A pointer to the locked memory.
     */
    @Override
    public long mapRead(int offset, int length) {
        return IDirect3DIndexBuffer.Lock(handle, offset, length, dynamic ? 8192 : 0);
    }

    /**
     * Releases the native buffer handle and returns the buffer to the pool.
     */
    @Override
    public void destroy() {
        if (handle != 0L) {
            IUnknown.Release(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
        pool.unregister(this);
    }

    /**
     * Gets the size of the buffer in bytes.
     *
     * @return The size of the buffer in bytes.
     */
    @Override
    public int getSize() {
        return size;
    }

    /**
     * Disposes the buffer by releasing its resources.
     */
    void disposeBuffer() {
        releaseHandle();
    }

    /**
     * Gets the capacity of the buffer in bytes.
     *
     * @return The capacity of the buffer in bytes.
     */
    @Override
    public int getElementCount() {
        return size;
    }

    /**
     * Gets the length of the buffer in bytes.
     *
     * @return The length of the buffer in bytes.
     */
    @Override
    public int getLength() {
        return size;
    }

    /**
     * Clears the buffer by releasing the native handle and resetting the buffer state.
     */
    @Override
    public void discard() {
        if (handle != 0L) {
            IUnknown.Release(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
        pool.unregister(this);
    }

    /**
     * Locks a section of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param length The number of bytes to lock;
     * @return A pointer to the locked memory.
     */
    @Override
    public long mapReadWrite(int offset, int length) {
        return IDirect3DIndexBuffer.Lock(handle, offset, length, dynamic ? 8192 : 0);
    }

    /**
     * Locks a chunk of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param length The number of bytes to lock;
     * @return A pointer to the locked memory.
     */
    @Override
    public long mapAccess(int offset, int length) {
        return IDirect3DIndexBuffer.Lock(handle, offset, length, dynamic ? 8192 : 0);
    }

    /**
     * Unlocks a section of the buffer.
     */
    @Override
    public void unmapTarget() {
        IDirect3DIndexBuffer.Unlock(handle);
    }

    /**
     * Unlocks a chunk of the buffer.
     */
    @Override
    public void unmapAll() {
        IDirect3DIndexBuffer.Unlock(handle);
    }

    /**
     * Unlocks the entire buffer.
     */
    @Override
    public void unmapPending() {
        IDirect3DIndexBuffer.Unlock(handle);
    }

    /**
     * Finalizes the buffer by releasing the native handle.
     */
    @Override
    protected void finalize() {
        // Goes through releaseHandle, so the handle is passed to the pool's releaseLater and the
        // buffer is not returned to the pool.
        releaseHandle();
    }

    /**
     * Resizes the buffer to the specified number of elements.
     * If the requested size is larger than the allocated size, a new D3D index buffer will be created.
     *
     * @param size The new size of the buffer in elements.
     */
    @Override
    public void resizeRaw(int size) {
        // Same rule as resize: the argument is in elements, converted to bytes with the stride,
        // and storage only grows.
        this.size = usage.stride * -677009183 * size;
        if (this.size > allocatedSize) {
            if (handle != 0L) {
                IUnknown.Release(handle);
            }

            int flags = 8;
            int memoryPool;
            if (dynamic) {
                memoryPool = 0;
                flags |= 512;
            } else {
                memoryPool = 1;
            }
            handle = IDirect3DDevice.CreateIndexBuffer(pool.device, this.size, flags, usage == DataType.INDEX16 ? 101 : 102, memoryPool);
            allocatedSize = this.size;
        }
    }

    /**
     * Uploads data to a section of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param size The number of bytes to upload;
     * @param data A pointer to the data to upload;
     * @return true if the upload was successful, false otherwise.
     */
    @Override
    public boolean putBytesCopy(int offset, int size, long data) {
        return jagdx.v.t(IDirect3DIndexBuffer.Upload(handle, offset, size, dynamic ? 8192 : 0, data));
    }

    /**
     * Unlocks the buffer.
     */
    @Override
    public void unmapNow() {
        IDirect3DIndexBuffer.Unlock(handle);
    }

    /**
     * Uploads data to a part of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param size The number of bytes to upload;
     * @param data A pointer to the data to upload;
     * @return true if the upload was successful, false otherwise.
     */
    @Override
    public boolean putBytesFrom(int offset, int size, long data) {
        return jagdx.v.t(IDirect3DIndexBuffer.Upload(handle, offset, size, dynamic ? 8192 : 0, data));
    }

    /**
     * Uploads data to a chunk of the buffer.
     *
     * @param offset The starting offset in bytes;
     * @param size The number of bytes to upload;
     * @param data A pointer to the data to upload;
     * @return true if the upload was successful, false otherwise.
     */
    @Override
    public boolean putBytesSlice(int offset, int size, long data) {
        return jagdx.v.t(IDirect3DIndexBuffer.Upload(handle, offset, size, dynamic ? 8192 : 0, data));
    }

    /**
     * Releases the native resources associated with the buffer.
     */
    void releaseResources() {
        if (handle != 0L) {
            pool.releaseLater(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
    }

    /**
     * Releases the index data from the buffer.
     */
    void releaseIndices() {
        if (handle != 0L) {
            pool.releaseLater(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
    }

    /**
     * Releases the native buffer handle through the pool.
     */
    void discardHandle() {
        if (handle != 0L) {
            pool.releaseLater(handle);
            handle = 0L;
        }

        allocatedSize = 0;
        size = 0;
    }
}
