/*
 * Adapts a VertexBuffer created with a fixed target code to the Controller interface, where many
 * differently named methods forward to a few superclass calls: putBytesSlice, mapWrite,
 * unmapTarget, deleteBuffer, getSize and resize. Every map variant, including mapRead and
 * mapReadWrite, goes through mapWrite. The DataType model's stride scales the element counts given
 * to resize and resizeRaw before they reach the superclass.
 */
package unnamed;

public class IndexBuffer extends VertexBuffer implements Controller {
    // Element format whose stride scales resize requests.
    DataType model;

    @Override
    public boolean putBytesAt(int offset, int size, long value) {
        return super.putBytesSlice(offset, size, value);
    }

    @Override
    public void discard() {
        super.deleteBuffer();
    }

    DataType getModel() {
        return model;
    }

    @Override
    public void free() {
        super.deleteBuffer();
    }

    @Override
    public long mapAccess(int offset, int size) {
        return super.mapWrite(offset, size);
    }

    IndexBuffer(RenderContext pool, DataType model, boolean isStatic) {
        // Passes a fixed target code and the static flag to the VertexBuffer constructor, and only
        // then stores the model.
        super(pool, 34963, isStatic);
        this.model = model;
    }

    @Override
    public long mapWrite(int offset, int size) {
        return super.mapWrite(offset, size);
    }

    @Override
    public void unmapTarget() {
        super.unmapTarget();
    }

    @Override
    public void destroy() {
        super.deleteBuffer();
    }

    @Override
    public void release() {
        super.deleteBuffer();
    }

    @Override
    public boolean putBytesFrom(int offset, int size, long value) {
        return super.putBytesSlice(offset, size, value);
    }

    @Override
    public void unmap() {
        super.unmapTarget();
    }

    @Override
    public int getLength() {
        return super.getSize();
    }

    @Override
    public int getElementCount() {
        return super.getSize();
    }

    @Override
    public long mapRead(int offset, int size) {
        // Read access maps through mapWrite, so it returns exactly what a write mapping of the
        // same range returns.
        return super.mapWrite(offset, size);
    }

    @Override
    public long mapReadWrite(int offset, int size) {
        return super.mapWrite(offset, size);
    }

    @Override
    public void unmapAll() {
        super.unmapTarget();
    }

    @Override
    public void dispose() {
        super.deleteBuffer();
    }

    @Override
    public void unmapNow() {
        super.unmapTarget();
    }

    @Override
    public void unmapPending() {
        super.unmapTarget();
    }

    @Override
    public void resizeRaw(int newSize) {
        // Multiplies the requested count by the model's stride times a fixed constant; the int
        // product wraps on overflow, and a null model throws NullPointerException, which is why
        // model must be set before any resize.
        super.resize(newSize * (model.stride * -677009183));
    }

    @Override
    public boolean putBytesSlice(int offset, int size, long value) {
        return super.putBytesSlice(offset, size, value);
    }

    @Override
    public int getSize() {
        return super.getSize();
    }

    @Override
    public boolean putBytes(int offset, int size, long value) {
        return super.putBytesSlice(offset, size, value);
    }

    @Override
    public void resize(int newSize) {
        super.resize(newSize * (model.stride * -677009183));
    }

    @Override
    public boolean putBytesCopy(int offset, int size, long value) {
        return super.putBytesSlice(offset, size, value);
    }

    DataType getSharedModel() {
        return model;
    }

    DataType getDefaultModel() {
        return model;
    }
}
