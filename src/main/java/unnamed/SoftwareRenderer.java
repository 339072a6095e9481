/*
 * Implements a CPU Graphics backend in which most drawing, state and texture calls go straight to
 * native methods on this instance. The Java side keeps the view, projection and combined matrices,
 * the viewport half-sizes and origin, a list of RenderSettings nodes, and one ThreadContext per
 * slot. The constructor loads the native library and registers each defined texture entry with
 * native code. It then builds one context and can attach a canvas. View and projection setters
 * push values to native code and rebuild combinedMatrix, which the projection and outcode methods
 * read together with the viewport fields. Render hooks are flattened into shared static buffers
 * and handed to the calling thread's context. Teardown runs once, guarded by disposed.
 */
package unnamed;

import java.awt.Canvas;

// CPU renderer; most of the drawing is done by native code bound to this instance.
public class SoftwareRenderer extends Graphics implements BooleanStateListener {

    /**
     * Holds every RenderSettings made by getTextureSource and getTextureAt. setLayer,
     * setLightToggle and setStateBits tick each node after native Y. onRelease and pushMatrixState
     * release each node and then drain the list.
     */
    LinkedQueue nodeList;
    /**
     * The constructor sets it to 0. finalize and freeResources pass this instance to
     * JobQueue.submitTaskChecked only while it is nonzero.
     */
    long nativeid;

    static final int DEFAULT_CONTEXTS = 4;

    /**
     * Replaced as a whole by the setContextCount family, with one ThreadContext per slot, and set
     * to null on teardown. findContext picks a slot by comparing its owner with the current
     * thread, so a null array with contextCount above zero makes it throw NullPointerException.
     */
    ThreadContext[] contexts;
    /**
     * Number of slots last built. setRenderMode and setLightNode throw when it is above 1.
     * Teardown does not reset it.
     */
    int contextCount;
    /**
     * Both sizes start at 4096 and are passed to each new ThreadContext. setRenderMode and
     * setLightNode set them to the same threshold before rebuilding.
     */
    int initialSize;
    int maxSize;
    /**
     * Set only by setTextureSource, setTexture and setTextureAlt, and null before any of them runs
     * and again after teardown. SoftwareTexture, SoftwareModel, SoftwareHeightMap and both font
     * classes receive whatever it holds at the moment they are constructed.
     */
    RenderSettings currentSurface;

    /**
     * Cleared right after NetOpcodes.releaseCaches, so the cache release happens at most once for
     * each instance.
     */
    boolean ownsCache;
    /**
     * Written last in onRelease and pushMatrixState, and both return at once when it is already
     * true. finalize calls dispose only while it is false.
     */
    boolean disposed;

    /**
     * Built once in the constructor and returned by reference from getMatrixAlt and getMatrixE. No
     * method here assigns it afterwards.
     */
    Matrix currentLight;
    /**
     * The Matrix object last given to applyMatrix, applyMatrixAlt, pushMatrixAlt or setMatrixB,
     * returned as is by the getMatrix family. The constructor passes a new Matrix through
     * applyMatrix, so it is non-null once construction succeeds.
     */
    Matrix cachedLogical;
    /**
     * Returned by getStackTop, getStackBottom and getStackAlt, and set to null on teardown.
     */
    Matrix4 baseMatrix;

    // viewport state
    float halfWidth;
    float halfHeight;
    /**
     * Screen-space centre of the viewport. Clip x/w of -1, 0 and +1 map to originX - halfWidth,
     * originX and originX + halfWidth. For a viewport at x 10 with width 200, halfWidth is 100 and
     * originX is 110, so the span is 10 to 210.
     */
    float originX;
    float originY;

    /**
     * The four node buffers below are static and hold 8191 entries each, so every instance shares
     * them. The loadVertices family fills entry i from the i-th node. A hook with more than 8191
     * nodes throws ArrayIndexOutOfBoundsException part-way through.
     */
    static int[] indexBuffer;
    static int[] textureBuffer;
    static short[] flagBuffer;
    static byte[] edgeBuffer;

    static float[] floatBuffer;
    static int[] intScratch;
    /**
     * 24573 is 3 × 8191, which gives vertexBuffer, an alias of scratchBuffer, three ints (x,
     * depth, y) for each of the 8191 nodes the other buffers allow.
     */
    static final int SCRATCH_LIMIT = 24573;
    static int[] scratchBuffer;
    /**
     * Only used in the max below. BLOCK_C sizes floatBuffer.
     */
    static final int BLOCK_A = 104;
    static final int BLOCK_B = 20;
    static final int BLOCK_C = 20;
    static int[] vertexBuffer;
    static {
        // The larger of 104, 20 and 24573 is 24573, so SCRATCH_LIMIT alone sets the length.
        scratchBuffer = new int[Math.max(Math.max(BLOCK_A, BLOCK_B), SCRATCH_LIMIT)];
        // floatAlias points at this 20-entry array, so the sprite-list methods take at most 20
        // entries before floatAlias[k] overflows.
        floatBuffer = new float[BLOCK_C];
        indexBuffer = new int[8191];
        textureBuffer = new int[8191];
        flagBuffer = new short[8191];
        edgeBuffer = new byte[8191];
        intScratch = new int[6];
        // intScratchA, intScratchB and vertexBuffer are all the same array, and floatAlias is
        // floatBuffer. A sprite-list upload and a vertex load therefore overwrite each other, and
        // each must reach its native call before the other fills the array.
        intScratchA = scratchBuffer;
        floatAlias = floatBuffer;
        intScratchB = scratchBuffer;
        vertexBuffer = scratchBuffer;
    }

    /**
     * Read as column-major by the projection code: view-space depth = v[2]·x + v[6]·y + v[10]·z +
     * v[14]. Loaded from the caller's Matrix through setFrom by the view setters.
     */
    Matrix4 viewMatrix;
    /**
     * The setMatrix pair replaces this reference with the caller's own Matrix4, so getTopStack and
     * getStackTopAlt then return that caller-owned object.
     */
    Matrix4 projectionMatrix;
    /**
     * Rebuilt as multiply(viewMatrix, projectionMatrix) by every view or projection setter. Clip
     * x, y, z and w are read from columns 0, 1, 2 and 3, with the translation terms at indices 12
     * to 15.
     */
    Matrix4 combinedMatrix;
    /**
     * These three aliases must stay without initializers. Static initializers run in textual
     * order, so an initializer here would run after the static block above and overwrite the alias
     * it set.
     */
    static float[] floatAlias;
    static int[] intScratchA;
    static int[] intScratchB;

    /**
     * canvas may be null, in which case no surface is attached or selected here. Any Throwable
     * inside the try, including a false loadLibrary result, ends in dispose followed by a new
     * RuntimeException without the original cause.
     */
    public SoftwareRenderer(Canvas canvas, RenderTarget window, int x, int y) {
        super(window);
        nativeid = 0L;
        nodeList = new LinkedQueue();
        // Both sizes have to be set before setContextCount below, which hands them to each new
        // ThreadContext.
        initialSize = 4096;
        maxSize = 4096;
        ownsCache = false;
        disposed = false;
        try {
            // A false result is turned into an exception, so the catch below cleans up in the same
            // way as for any other failure.
            boolean e = ResourceCache4.getInstance((byte) -88).loadLibrary("sw3d", -1940164495);
            if (!e) {
                throw new RuntimeException("");
            }
            // Balanced by JobQueue.decrementCounter in onRelease and pushMatrixState.
            JobQueue.incrementCounter(-2094077728);
            // Native setup receives the RenderTarget and the value getValueV returns, as q's
            // textureCount, before any matrix or context work.
            this.q(this.context, this.context.getValueV(2109997342), 0);
            ColorPalette.decrementCounters(false, true, (byte) 100);
            // Set only after ColorPalette.decrementCounters returns. release() therefore issues
            // NetOpcodes.releaseCaches only for instances whose acquire call completed.
            ownsCache = true;
            this.baseMatrix = new Matrix4();
            new Vector3();
            this.currentLight = new Matrix();
            new Quaternion();
            // All three matrices must exist before applyMatrix and setMatrixAlt below. Those
            // calls read viewMatrix and projectionMatrix and rebuild combinedMatrix.
            this.viewMatrix = new Matrix4();
            this.projectionMatrix = new Matrix4();
            this.combinedMatrix = new Matrix4();
            // applyMatrix reads projectionMatrix and setMatrixAlt reads viewMatrix. After both
            // calls, combinedMatrix is built from two freshly constructed matrices.
            this.applyMatrix(new Matrix());
            this.setMatrixAlt(new Matrix4());
            // Exactly one context, built with the 4096 sizes above. setRenderMode and setLightNode
            // later rebuild it and attach slot 0 again in the same way.
            this.setContextCount(1);
            this.initContext(0);
            if (canvas != null) {
                // The surface is attached before it is made active. Both calls run only with a
                // canvas.
                this.attachSurfaceChecked(canvas, x, y, -296564212);
                this.setActiveSurface(canvas, -2134605981);
            }
            // i is a short, so m must not be above 32767; past that, i wraps negative and the
            // condition i < m stays true.
            int m = this.context.getValueV(1710160124);
            for (short i = 0; i < m; i++) {
                GameConstants cArray = this.context.getGlyphAt(i, -2146348602);
                // Ids with no definition are skipped. Each defined entry goes to V with the same
                // field order and scaled values that uploadTexture passes to F, but without a
                // pixel array.
                if (cArray != null) {
                    this.V(
                            i,
                            cArray.shortI,
                            cArray.countJ * -239410905,
                            cArray.byteP,
                            cArray.byteO,
                            cArray.countR * -788314689,
                            cArray.hasFlagA,
                            cArray.levelByte,
                            cArray.stateByte,
                            cArray.modeByte,
                            cArray.byteAx,
                            cArray.hasFlagB,
                            cArray.hasFlagF,
                            cArray.hasFlagC,
                            cArray.hasFlagD,
                            cArray.hasFlagE,
                            cArray.byteAa,
                            cArray.hasFlagH,
                            cArray.hasFlagG,
                            cArray.countAn * 284972479
                    );
                }
            }
        }
        catch (Throwable e) {
            // Runs dispose before rethrowing. The caller sees only a bare RuntimeException.
            this.dispose(1048688426);
            throw new RuntimeException();
        }
    }

    @Override
    public native void setViewport(int x, int y, int z);

    @Override
    public native void setViewport(int x, int y, int width, int height);

    @Override
    public native void setAmbientIntensity(float intensity);

    @Override
    public native void configureRender(int mode, int value, int flags);

    native void q(RenderTarget target, int textureCount, int flags);

    native void YA(int x, int y, int width, int height, int colour, int mode);

    @Override
    public boolean isWritable() {
        return false;
    }

    native void da();

    @Override
    public boolean hasQueuedWork() {
        return false;
    }

    native void n(StringUtil settings);

    native void Q(int count, int[] data, float[] intensities);

    @Override
    public native void setTextureSize(int x, int y);

    /**
     * An empty hook returns before the shared buffers are touched. Otherwise the nodes are
     * flattened without layer bytes and given to the calling thread's context. If that thread owns
     * no context, findContext returns null and the render call throws NullPointerException.
     */
    @Override
    public void addRenderHook(RenderHook list) {
        if (list.list.countNodes(-948477436) == 0) {
            return;
        }
        this.loadVertices(list, false);
        // The buffers hold valid data only in entries 0 to count-1. Later entries still hold
        // values from earlier, longer hooks, so the count passed here must match the fill.
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.countNodes(-849472460));
    }

    /**
     * Takes the same parameters as F minus the pixel array. The constructor is its only caller
     * here, and it passes values in this order.
     */
    native void V(short id, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque, byte effect,
            byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV, boolean mipmapped,
            boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting, boolean animated,
            int direction);

    @Override
    public boolean isRendering() {
        return true;
    }

    @Override
    public void finishFrameAlt() {
    }

    /**
     * Synchronized like freeResources, so the two cannot interleave on one instance. It disposes
     * only if the instance is not yet disposed, then queues the instance on JobQueue while
     * nativeid is nonzero.
     */
    @Override
    protected synchronized void finalize() {
        if (!this.disposed) {
            this.dispose(1079624023);
        }
        if (this.nativeid != 0L) {
            JobQueue.submitTaskChecked(this, -57619636);
        }
    }

    @Override
    public native void ma(boolean enabled);

    /**
     * Node i goes to vertexBuffer[3i], [3i+1] and [3i+2] as originX, depth and originY, to
     * indexBuffer[i] as height, to flagBuffer[i] as opacity and to textureBuffer[i] as width.
     * edgeBuffer[i] gets the layer only when b is true. Two nodes fill vertexBuffer[0..5] and
     * index 0 and 1 of the others.
     */
    void loadVertices(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        // getNext takes no node, so the list keeps the position itself; nothing else may walk the
        // same list while this loop runs.
        for (e = (RenderPipeline) list.list.getFirst(1985514496); e != null; e = (RenderPipeline) list.list.getNext(-604091358)) {
            vertexBuffer[vi++] = e.originX;
            vertexBuffer[vi++] = e.depth;
            vertexBuffer[vi++] = e.originY;
            indexBuffer[bb++] = e.height;
            // The cast keeps only the low 16 bits, so an opacity of 70000 is stored as 4464.
            flagBuffer[fi++] = (short) e.opacity;
            textureBuffer[ci++] = e.width;
            if (b) {
                edgeBuffer[ei++] = e.layer;
            }
        }
    }

    /**
     * Builds a new descriptor on each call with the same fixed values as getSettings,
     * getEntryRoot, getRootEntry and getEntryAlt.
     */
    @Override
    public NamedEntry getInfo() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    /**
     * Resizes the current surface, which must be a SoftwareSceneView or the cast throws
     * ClassCastException. A null surface throws IllegalStateException before anything changes.
     * When context is null, only the resize happens.
     */
    @Override
    void setupStatesRaw(int width, int height) throws ModulusOpException {
        SoftwareSceneView surface = (SoftwareSceneView) this.getCurrentSurface((byte) 43);
        if (surface == null) {
            throw new IllegalStateException();
        }
        surface.resize(width, height);
        if (this.context != null) {
            this.context.setMode((byte) -116);
        }
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void pushMatrix() {
    }

    /**
     * Drains pending JobQueue work before native Y receives ds, then ticks each RenderSettings in
     * nodeList. setLightToggle and setStateBits do the same steps.
     */
    @Override
    public void setLayer(int ds) {
        JobQueue.drainQueue(-1685428575);
        this.Y(ds);
        for (RenderSettings node = (RenderSettings) this.nodeList.lastNodeOrNull(1936654468); node != null; node = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            node.tick();
        }
    }

    @Override
    public native int getViewportWidth();

    @Override
    public native int mapIndex(int x, int y);

    @Override
    public native int mapIndexAlt(int x, int y);

    /**
     * Does its work once. It drops Java references, releases and unlinks every settings node,
     * calls native da, releases caches if this instance acquired them, forces collection and
     * finalization, and balances the constructor's counter increment. disposed is set last, so an
     * exception part-way leaves it false and a later call runs the steps again.
     */
    @Override
    void onRelease() {
        if (this.disposed) {
            return;
        }
        this.contexts = null;
        this.currentSurface = null;
        this.baseMatrix = null;
        for (RenderSettings f = (RenderSettings) this.nodeList.lastNodeOrNull(2019622613); f != null; f = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            f.release();
        }
        this.nodeList.drain((byte) 0);
        // Native da runs only after every settings node has been released and removed from the
        // list.
        this.da();
        if (this.ownsCache) {
            NetOpcodes.releaseCaches(false, true, (byte) 1);
            this.ownsCache = false;
        }
        // Runs GC and finalizers before the counter decrement and before disposed is set.
        this.collectGarbage();
        JobQueue.decrementCounter(1690491083);
        this.disposed = true;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public boolean isInitializedAlt() {
        return false;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isBusy() {
        return true;
    }

    @Override
    public boolean isAccelerated() {
        return false;
    }

    /**
     * Multiplies each stored coordinate by its own int constant, with wraparound, and passes the
     * results to native JA. attachWidgetAlt and attachWidgetD do the same; attachWidgetB and
     * attachWidgetC send the same values to M.
     */
    @Override
    public final void attachWidget(int index, Widget3D position) {
        this.JA(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public void flushAll() {
    }

    /**
     * Same layout and stale-entry behaviour as loadVertices. Only the argument given to getNext
     * differs.
     */
    void loadVerticesB(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.getFirst(1985514496); e != null; e = (RenderPipeline) list.list.getNext(-1725811215)) {
            vertexBuffer[vi++] = e.originX;
            vertexBuffer[vi++] = e.depth;
            vertexBuffer[vi++] = e.originY;
            indexBuffer[bb++] = e.height;
            flagBuffer[fi++] = (short) e.opacity;
            textureBuffer[ci++] = e.width;
            if (b) {
                edgeBuffer[ei++] = e.layer;
            }
        }
    }

    @Override
    public int getKind() {
        return 4;
    }

    /**
     * Projects with no clip test. Screen x = originX + halfWidth·clipX/w and screen y = originY +
     * halfHeight·clipY/w. out[2] is view-space depth from viewMatrix, not clip z. With halfWidth
     * 400, originX 400, clip x 2 and w 4, out[0] = 400 + 400·0.5 = 600. A w of 0 gives infinite or
     * NaN results.
     */
    @Override
    public void projectPoint(float x, float y, float z, float[] out) {
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
        float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
        float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
        out[0] = this.originX + this.halfWidth * clipX / w;
        out[1] = this.originY + this.halfHeight * clipY / w;
        out[2] = depth;
    }

    @Override
    public native int[] readPixelBlock(int x, int y, int width, int height);

    native void ne(StringUtil settings);

    /**
     * Builds a new SoftwareSceneView tied to this renderer on each call, as createSurface,
     * createSurfaceAlt and createSurfaceB also do.
     */
    @Override
    SceneView getSurface(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    /**
     * The texture receives currentSurface as it is at this call, which is null if no settings node
     * has been selected yet. sampleRegion2 to sampleRegion5 and sampleRegionAlt do the same.
     */
    @Override
    public AbstractResolver sampleRegion(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public boolean isLit() {
        return false;
    }

    /**
     * Resets the viewport to the whole current target, then calls native k. An 800×600 target
     * gives halfWidth 400 and halfHeight 300, with the origin at (400, 300). swapBuffers and
     * endFrameAlt run the same steps.
     */
    @Override
    public void popMatrix() {
        this.halfWidth = this.getCurrent(1508986170).getWidth() / 2.0F;
        this.halfHeight = this.getCurrent(1508986170).getHeight() / 2.0F;
        this.originX = this.halfWidth;
        this.originY = this.halfHeight;
        this.k();
    }

    @Override
    public native void drawLineRawA(int x, int y, int width, int height);

    /**
     * Sets the viewport to the w×h rectangle at (x, y) and then passes the same rectangle to
     * native A. For x 100 and w 200, halfWidth is 100 and originX is 200. drawBox2 and drawPointA
     * do the same.
     */
    @Override
    public void drawPointB(int x, int y, int w, int h) {
        this.halfWidth = w / 2.0F;
        this.halfHeight = h / 2.0F;
        this.originX = x + this.halfWidth;
        this.originY = y + this.halfHeight;
        this.A(x, y, w, h);
    }

    native void A(int x, int y, int width, int height);

    /**
     * Identical to sampleRegion.
     */
    @Override
    public AbstractResolver sampleRegion2(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    native void no();

    @Override
    public native void clearRect(int x, int y, int width, int height);

    @Override
    public native void setScissor(int x, int y, int width, int height);

    @Override
    public native boolean hasLayers();

    @Override
    public native void pushLayer(int x, int y, int width, int height);

    @Override
    public native void popLayer();

    @Override
    public native void applyPalette(int[] clip);

    @Override
    public final void attachWidgetAlt(int index, Widget3D position) {
        this.JA(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    /**
     * Builds an outline from four calls: drawRawLine at rows y and y+height-1 with length width,
     * and drawOvalRaw at x and x+width-1 starting at y+1 with length height-1. For a 10×5 box at
     * (0, 0), the line calls use y 0 and 4, and the others use x 0 and 9 from y 1 with length 4.
     */
    @Override
    public void drawRectRaw(int x, int y, int width, int height, int colour, int mode) {
        this.drawRawLine(x, y, width, colour, mode);
        this.drawRawLine(x, y + height - 1, width, colour, mode);
        this.drawOvalRaw(x, y + 1, height - 1, colour, mode);
        this.drawOvalRaw(x + width - 1, y + 1, height - 1, colour, mode);
    }

    @Override
    public native void fillRectRaw(int x, int y, int width, int height, int colour, int mode);

    /**
     * Same drain, native Y and node ticks as setLayer.
     */
    @Override
    public void setLightToggle(int ds) {
        JobQueue.drainQueue(-1038553246);
        this.Y(ds);
        for (RenderSettings node = (RenderSettings) this.nodeList.lastNodeOrNull(1852684556); node != null; node = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            node.tick();
        }
    }

    /**
     * Any call throws IllegalStateException, as drawComplex1, drawComplex2 and drawComplex3 do.
     */
    @Override
    public void drawFloatQuad(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    native void md(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    @Override
    public native void drawOvalRaw(int x, int y, int length, int colour, int mode);

    @Override
    public native void setOffset(int x, int y);

    native void ox(int x, int y, int width, int height);

    @Override
    native void drawRawTriangleAlt(int x, int y, int length, int colour, int mode);

    /**
     * Passes all seven values to the calling thread's context. It throws NullPointerException when
     * that thread owns no context. drawIndexed is the same.
     */
    @Override
    public void drawGrid(int a, int b, int c, int d, int e, int f, int g) {
        this.findContext().drawPrimitive(this, a, b, c, d, e, f, g);
    }

    @Override
    public void setDepthTest(boolean enabled) {
    }

    @Override
    public void drawBlendedTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    // Outcode of a line segment: bit 0x10/0x20 near/far, 1/2 left/right, 4/8 bottom/top.
    @Override
    public int getGridValue(int x1, int y1, int z1, int x2, int y2, int z2) {
        int outcode = 0;
        float clipZ1 = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x1 + this.combinedMatrix.values[6] * y1 + this.combinedMatrix.values[10] * z1;
        float clipZ2 = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x2 + this.combinedMatrix.values[6] * y2 + this.combinedMatrix.values[10] * z2;
        float clipW1 = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x1 + this.combinedMatrix.values[7] * y1 + this.combinedMatrix.values[11] * z1;
        float clipW2 = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x2 + this.combinedMatrix.values[7] * y2 + this.combinedMatrix.values[11] * z2;
        // A bit is set only when both endpoints lie beyond the same plane, so a zero result means
        // no single plane rejects the segment, not that it is visible. Near and far exclude each
        // other through the else-if.
        if (clipZ1 < -clipW1 && clipZ2 < -clipW2) {
            outcode |= 0x10;
        } else if (clipZ1 > clipW1 && clipZ2 > clipW2) {
            outcode |= 0x20;
        }
        float clipX1 = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x1 + this.combinedMatrix.values[4] * y1 + this.combinedMatrix.values[8] * z1;
        float clipX2 = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x2 + this.combinedMatrix.values[4] * y2 + this.combinedMatrix.values[8] * z2;
        // Example: with clip x -5 at w 2 and -3 at w 1, both endpoints are left of -w, so bit 1 is
        // set. With -5 and 0, the bit stays clear.
        if (clipX1 < -clipW1 && clipX2 < -clipW2) {
            outcode |= 1;
        }
        if (clipX1 > clipW1 && clipX2 > clipW2) {
            outcode |= 2;
        }
        float clipY1 = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x1 + this.combinedMatrix.values[5] * y1 + this.combinedMatrix.values[9] * z1;
        float clipY2 = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x2 + this.combinedMatrix.values[5] * y2 + this.combinedMatrix.values[9] * z2;
        if (clipY1 < -clipW1 && clipY2 < -clipW2) {
            outcode |= 4;
        }
        if (clipY1 > clipW1 && clipY2 > clipW2) {
            outcode |= 8;
        }
        return outcode;
    }

    /**
     * Returns null; this renderer builds no volume. createShapeB is the same.
     */
    @Override
    public SceneVolume createShape(int x1, int y1, int z1, int x2, int y2, int z2) {
        return null;
    }

    /**
     * Same as setContextCount: it replaces the array with new ThreadContexts sized from
     * initialSize and maxSize and attaches none of them.
     */
    void setContextCountB(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    /**
     * Returns the Matrix object last given to a view setter. getMatrixB, getMatrixC and getMatrixD
     * return the same field.
     */
    @Override
    public Matrix getMatrix() {
        return this.cachedLogical;
    }

    native void nz(long first, long second);

    /**
     * Builds a SoftwareSprite of a by b for this renderer, passing d as its last argument.
     * createTextureRaw2 is the same.
     */
    @Override
    public Sprite createTextureRaw(int a, int b, boolean c, boolean d) {
        return new SoftwareSprite(this, a, b, d);
    }

    @Override
    public Sprite createTextureArray(int[] pixels, int offset, int scanWidth, int width, int height, boolean copy) {
        return new SoftwareSprite(this, pixels, offset, scanWidth, width, height, false);
    }

    /**
     * Sizes the sprite from the request, with the scan width equal to the width and pixels
     * starting at offset 0, then applies the request's offsets and right and bottom padding.
     * createModelTextureAlt and createModelTextureB are the same.
     */
    @Override
    public Sprite createSprite(ModelRequest ls, boolean a) {
        Sprite sprite1 = new SoftwareSprite(this, ls.getPixels(false), 0, ls.getWidth(), ls.getWidth(), ls.getHeight(), false);
        sprite1.setOffsets(ls.getOffsetX(), ls.getOffsetY(), ls.paddingRight, ls.paddingBottom);
        return sprite1;
    }

    /**
     * e is inverted before it is passed on, so true becomes false in the sprite's last argument.
     * createTextureAlt3 and createTextureBool do the same.
     */
    @Override
    public Sprite createTextureAlt2(int a, int b, int c, int d, boolean e) {
        return new SoftwareSprite(this, a, b, c, d, !e);
    }

    /**
     * Passes the arguments unchanged to native R, as drawTextureRawAlt and drawTexturedRaw do.
     */
    @Override
    public void drawTextureRaw(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY) {
        this.R(x, y, width, height, colour, mode, texture, textureX, textureY);
    }

    @Override
    public native void setResolver(int index, AbstractResolver texture, int x, int y);

    /**
     * Returns null whatever the arguments; blendShapesA, blendShapesB and blendShapesC do the
     * same.
     */
    @Override
    public SceneVolume blendShapes(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public Sprite createModelTextureAlt(ModelRequest ls, boolean a) {
        Sprite sprite1 = new SoftwareSprite(this, ls.getPixels(false), 0, ls.getWidth(), ls.getWidth(), ls.getHeight(), false);
        sprite1.setOffsets(ls.getOffsetX(), ls.getOffsetY(), ls.paddingRight, ls.paddingBottom);
        return sprite1;
    }

    /**
     * The model receives currentSurface as it is now. createMeshModelAlt and createMeshModelB are
     * the same.
     */
    @Override
    public Model2 createModel(MeshBuilder mb, int w, int h, int z, int callable) {
        return new SoftwareModel(this, this.currentSurface, mb, w, h, z, callable);
    }

    @Override
    public boolean isEnabledA() {
        return true;
    }

    /**
     * Bitwise union: 0b0101 | 0b0011 gives 0b0111. getValueB is the same.
     */
    @Override
    public int mergeState(int a, int b) {
        return a | b;
    }

    @Override
    public void resetTransform() {
    }

    /**
     * Returns the baseMatrix reference, which is null after teardown.
     */
    @Override
    public Matrix4 getStackTop() {
        return this.baseMatrix;
    }

    /**
     * Takes V's parameters plus a pixel array after the id. uploadTexture is its caller here.
     */
    native void F(short id, int[] pixels, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque,
            byte effect, byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV,
            boolean mipmapped, boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting,
            boolean animated, int direction);

    @Override
    public int getMaxTextures() {
        return 4;
    }

    @Override
    public native void fillOvalRaw(int x, int y, int width, int height, int colour, int mode);

    native void R(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    /**
     * Same steps as addRenderHook: empty hooks return early, and otherwise the nodes are loaded
     * without layers and rendered by the calling thread's context.
     */
    @Override
    public void removeRenderHook(RenderHook list) {
        if (list.list.countNodes(1596477098) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.countNodes(-88861707));
    }

    @Override
    public native void drawPoint(int x, int y, int width, int height);

    /**
     * Builds a new SoftwareIntPair on each call; acquireHandleAlt and acquireHandleB are the same.
     */
    @Override
    public ContextHandle acquireHandle(int a, int b) {
        return new SoftwareIntPair(a, b);
    }

    /**
     * Receives viewMatrix.values after each view setter, before combinedMatrix is rebuilt.
     */
    native void AA(float[] matrix);

    @Override
    public native void setColorRawAlt(int index, float x, float y, float z, float w, float scale);

    /**
     * Receives the new projection values from setMatrix and setMatrixAlt.
     */
    native void wa(float[] matrix);

    /**
     * Returns the current projection reference, which after setMatrix is the caller's own Matrix4.
     */
    @Override
    public Matrix4 getTopStack() {
        return this.projectionMatrix;
    }

    @Override
    public void setCulling(boolean enabled) {
    }

    @Override
    public native void setPointSize(float x, float y);

    @Override
    public native void setMode(int value);

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public native void setBlending(boolean enabled);

    /**
     * Packs five ints per entry into intScratchA at 5k to 5k+4 and one float into floatAlias[k],
     * then passes count and both arrays to native Q. count must not exceed lights.length or 20.
     * With count 2, ints 0 to 9 and floats 0 and 1 are filled.
     */
    @Override
    public void setSpriteList(int count, SpriteWidget[] lights) {
        int index = 0;
        for (int k = 0; k < count; k++) {
            intScratchA[index++] = lights[k].getBoundsYAt(-1608859697);
            intScratchA[index++] = lights[k].getY(-1414495789);
            intScratchA[index++] = lights[k].getXOffset(-2121368728);
            intScratchA[index++] = lights[k].getWidthAtOrigin((byte) 35);
            // The float write sits between the fourth and fifth int reads. It changes only the
            // order of the getter calls, not the int layout.
            floatAlias[k] = lights[k].getOpacityAt(1422769359);
            intScratchA[index++] = lights[k].getHeightScaled(850506222);
        }
        this.Q(count, intScratchA, floatAlias);
    }

    @Override
    public void setAntialias(boolean enabled) {
    }

    @Override
    public AbstractResolver sampleRegion3(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public void applyShape(SceneVolume volume) {
    }

    @Override
    public void setClipRect(int x, int y, int width, int height) {
    }

    @Override
    public native void drawPixelData(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    @Override
    public boolean isEnabledB() {
        return false;
    }

    @Override
    public void beginScene() {
    }

    /**
     * Builds a new SoftwareFrameBuffer on each call, as getInputHandler2 does.
     */
    @Override
    public InputHandler getInputHandler() {
        return new SoftwareFrameBuffer(this);
    }

    @Override
    void setFrustum(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    @Override
    public boolean canRender() {
        return true;
    }

    native void JA(int index, int x, int y, int z);

    native void k();

    native void oe(float[] matrix);

    @Override
    public Sprite createTextureAlt3(int a, int b, int c, int d, boolean e) {
        return new SoftwareSprite(this, a, b, c, d, !e);
    }

    @Override
    public InputHandler getInputHandler2() {
        return new SoftwareFrameBuffer(this);
    }

    @Override
    public ContextHandle acquireHandleAlt(int a, int b) {
        return new SoftwareIntPair(a, b);
    }

    /**
     * The font class depends on smooth and on whether any glyph has an alpha array. Smooth with
     * alpha gives NativeRasterizer (the alpha-mask font), and without alpha, smooth or not, gives
     * NativeModelRenderer (the glyph-pixel font). Non-smooth with alpha throws
     * IllegalArgumentException. One glyph with alpha is enough, and an empty glyph array counts as
     * having no alpha. Each font is bound to currentSurface as it is at creation.
     */
    @Override
    public FontRenderer createFont(ByteSource metrics, CacheEntry2[] glyphs, boolean smooth) {
        int[] widths = new int[glyphs.length];
        int[] heights = new int[glyphs.length];
        boolean hasAlpha = false;
        for (int i = 0; i < glyphs.length; i++) {
            widths[i] = glyphs[i].width;
            heights[i] = glyphs[i].height;
            if (glyphs[i].alpha != null) {
                hasAlpha = true;
            }
        }
        if (smooth) {
            if (hasAlpha) {
                return new NativeRasterizer(this, this.currentSurface, metrics, glyphs, null);
            }
            return new NativeModelRenderer(this, this.currentSurface, metrics, glyphs, null);
        }
        if (hasAlpha) {
            throw new IllegalArgumentException("");
        }
        return new NativeModelRenderer(this, this.currentSurface, metrics, glyphs, null);
    }

    @Override
    public NamedEntry getSettings() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    @Override
    public NamedEntry getEntryRoot() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    /**
     * Each call makes a new RenderSettings of the given size and appends it to nodeList, where the
     * state setters tick it. Nothing in this class unlinks it before teardown releases and drains
     * the list. getTextureAt is the same.
     */
    @Override
    public StringUtil getTextureSource(int size) {
        RenderSettings settings = new RenderSettings(this, size);
        this.nodeList.linkLast(settings, (byte) -76);
        return settings;
    }

    @Override
    public native void setBlendAlt(int value);

    /**
     * Same steps as setupStatesRaw, with only the byte arguments differing.
     */
    @Override
    void applyIndex(int width, int height) throws ModulusOpException {
        SoftwareSceneView surface = (SoftwareSceneView) this.getCurrentSurface((byte) 17);
        if (surface == null) {
            throw new IllegalStateException();
        }
        surface.resize(width, height);
        if (this.context != null) {
            this.context.setMode((byte) -126);
        }
    }

    @Override
    public void flushPending() {
    }

    @Override
    public void endScene() {
    }

    @Override
    public void clearBuffers() {
    }

    @Override
    public void unbind() {
    }

    /**
     * Same one-time teardown as onRelease, sharing the disposed flag, so whichever of the two runs
     * first does the work and the other returns at once.
     */
    @Override
    public void pushMatrixState() {
        if (this.disposed) {
            return;
        }
        this.contexts = null;
        this.currentSurface = null;
        this.baseMatrix = null;
        for (RenderSettings f = (RenderSettings) this.nodeList.lastNodeOrNull(-631472888); f != null; f = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            f.release();
        }
        this.nodeList.drain((byte) 0);
        this.da();
        if (this.ownsCache) {
            NetOpcodes.releaseCaches(false, true, (byte) 1);
            this.ownsCache = false;
        }
        this.collectGarbage();
        JobQueue.decrementCounter(1947303451);
        this.disposed = true;
    }

    /**
     * Same drain, native Y and node ticks as setLayer.
     */
    @Override
    public void setStateBits(int ds) {
        JobQueue.drainQueue(-1026708192);
        this.Y(ds);
        for (RenderSettings node = (RenderSettings) this.nodeList.lastNodeOrNull(1435865337); node != null; node = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            node.tick();
        }
    }

    /**
     * Same packing and limits as setSpriteList, with five ints and one float per entry, passed to
     * native Q.
     */
    @Override
    public void setSpriteListAlt(int i, SpriteWidget[] g) {
        int iZ = 0;
        for (int k = 0; k < i; k++) {
            intScratchA[iZ++] = g[k].getBoundsYAt(-1608859697);
            intScratchA[iZ++] = g[k].getY(-1414495789);
            intScratchA[iZ++] = g[k].getXOffset(-2121368728);
            intScratchA[iZ++] = g[k].getWidthAtOrigin((byte) 52);
            floatAlias[k] = g[k].getOpacityAt(1690026076);
            intScratchA[iZ++] = g[k].getHeightScaled(850506222);
        }
        this.Q(i, intScratchA, floatAlias);
    }

    @Override
    public native int getViewportHeight();

    @Override
    public boolean canPresent() {
        return true;
    }

    native void mq(RenderTarget target, int textureCount, int flags);

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean canResize() {
        return true;
    }

    @Override
    public native void drawPixelRaw(int x, int y, int z);

    /**
     * Sends the multiplied coordinates to native M rather than JA. attachWidgetC is the same.
     */
    @Override
    public final void attachWidgetB(int index, Widget3D position) {
        this.M(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public native void drawGroup(int x, int y, int length, int colour, int mode);

    @Override
    public boolean isReadable() {
        return false;
    }

    @Override
    void setProjection(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    @Override
    public native void flushBuffers();

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isDetached() {
        return true;
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public boolean supportsVertexBuffers() {
        return false;
    }

    @Override
    public boolean supportsFramebuffers() {
        return false;
    }

    @Override
    public boolean supportsMipmaps() {
        return true;
    }

    @Override
    public boolean isMultiSample() {
        return true;
    }

    @Override
    public boolean supportsCompression() {
        return true;
    }

    @Override
    public void applyShapeA(SceneVolume volume) {
    }

    native void PA(SoftwareSceneView surface);

    @Override
    public boolean supportsAnisotropy() {
        return true;
    }

    /**
     * Same unclipped projection as projectPoint. With halfHeight 300, originY 300, clip y -1 and w
     * 2, out[1] = 300 + 300·(-0.5) = 150.
     */
    @Override
    public void transformPoint(float x, float y, float z, float[] out) {
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
        float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
        float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
        out[0] = this.originX + this.halfWidth * clipX / w;
        out[1] = this.originY + this.halfHeight * clipY / w;
        out[2] = depth;
    }

    native void d(long first, long second);

    @Override
    public void setDither(boolean enabled) {
    }

    @Override
    public void setStippled(boolean enabled) {
    }

    /**
     * Identical to getSurface.
     */
    @Override
    SceneView createSurfaceAlt(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    @Override
    public native void drawPixelDataAlt(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    /**
     * Identical to getSurface.
     */
    @Override
    SceneView createSurfaceB(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    @Override
    public native int[] readBuffer(int x, int y, int width, int height);

    @Override
    public void beginFrame() {
    }

    // Projects to screen space; all three outputs are NaN when the point lies outside the clip volume.
    @Override
    public void projectAlt(float x, float y, float z, float[] out) {
        float clipZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x + this.combinedMatrix.values[6] * y + this.combinedMatrix.values[10] * z;
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        // The bounds are inclusive, so clip z equal to w still projects. Because the tests are
        // written as !(a < b), a NaN coordinate fails both comparisons and is projected rather
        // than rejected. Example: with w 2, clip x 2 projects, but 2.1 fills out with NaN.
        if (!(clipZ < -w) && !(clipZ > w)) {
            float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
            if (!(clipX < -w) && !(clipX > w)) {
                float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
                if (!(clipY < -w) && !(clipY > w)) {
                    float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
                    out[0] = this.originX + this.halfWidth * clipX / w;
                    out[1] = this.originY + this.halfHeight * clipY / w;
                    out[2] = depth;
                    return;
                }
                out[0] = out[1] = out[2] = Float.NaN;
                return;
            }
            out[0] = out[1] = out[2] = Float.NaN;
            return;
        }
        out[0] = out[1] = out[2] = Float.NaN;
    }

    @Override
    public void endFrame() {
    }

    @Override
    public void resetState() {
    }

    @Override
    public native void enableDepthBuffer(boolean enabled);

    /**
     * Same viewport reset and native k call as popMatrix.
     */
    @Override
    public void swapBuffers() {
        this.halfWidth = this.getCurrent(1508986170).getWidth() / 2.0F;
        this.halfHeight = this.getCurrent(1508986170).getHeight() / 2.0F;
        this.originX = this.halfWidth;
        this.originY = this.halfHeight;
        this.k();
    }

    /**
     * Same viewport reset and native k call as popMatrix.
     */
    @Override
    public void endFrameAlt() {
        this.halfWidth = this.getCurrent(1508986170).getWidth() / 2.0F;
        this.halfHeight = this.getCurrent(1508986170).getHeight() / 2.0F;
        this.originX = this.halfWidth;
        this.originY = this.halfHeight;
        this.k();
    }

    /**
     * Same viewport update and native A call as drawPointB.
     */
    @Override
    public void drawBox2(int x, int y, int w, int h) {
        this.halfWidth = w / 2.0F;
        this.halfHeight = h / 2.0F;
        this.originX = x + this.halfWidth;
        this.originY = y + this.halfHeight;
        this.A(x, y, w, h);
    }

    /**
     * Same viewport update and native A call as drawPointB.
     */
    @Override
    public void drawPointA(int x, int y, int w, int h) {
        this.halfWidth = w / 2.0F;
        this.halfHeight = h / 2.0F;
        this.originX = x + this.halfWidth;
        this.originY = y + this.halfHeight;
        this.A(x, y, w, h);
    }

    @Override
    public native void resetFrame();

    @Override
    public NamedEntry getRootEntry() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    @Override
    public native void drawCell(int x, int y, int width, int height);

    native void ok(float[] matrix);

    @Override
    public native void fillCell(int x, int y, int width, int height);

    /**
     * Passes its six arguments to native YA unchanged, as drawGroupB does.
     */
    @Override
    public void drawFrame2(int a, int b, int c, int d, int e, int f) {
        this.YA(a, b, c, d, e, f);
    }

    @Override
    public native void clearCell(int x, int y, int width, int height);

    @Override
    public native void getClipRect(int[] clip);

    @Override
    public void drawCellAlt(int x, int y, int width, int height) {
    }

    @Override
    public native void setOrigin(int x, int y);

    @Override
    public native void setCursor(int x, int y);

    @Override
    public native void drawPoly(int x, int y, int length, int colour, int mode);

    @Override
    public native void translate(int x, int y);

    /**
     * Same four edge calls as drawRectRaw.
     */
    @Override
    public void drawCrossAlt(int x, int y, int width, int height, int colour, int mode) {
        this.drawRawLine(x, y, width, colour, mode);
        this.drawRawLine(x, y + height - 1, width, colour, mode);
        this.drawOvalRaw(x, y + 1, height - 1, colour, mode);
        this.drawOvalRaw(x + width - 1, y + 1, height - 1, colour, mode);
    }

    /**
     * Same four edge calls as drawRectRaw.
     */
    @Override
    public void drawCross(int x, int y, int width, int height, int colour, int mode) {
        this.drawRawLine(x, y, width, colour, mode);
        this.drawRawLine(x, y + height - 1, width, colour, mode);
        this.drawOvalRaw(x, y + 1, height - 1, colour, mode);
        this.drawOvalRaw(x + width - 1, y + 1, height - 1, colour, mode);
    }

    @Override
    public native void drawFrame3(int x, int y, int width, int height, int colour, int mode);

    /**
     * Any call throws IllegalStateException.
     */
    @Override
    public void drawComplex1(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    @Override
    public native void drawFrameB(int x, int y, int width, int height, int colour, int mode);

    @Override
    public void enableStencil(boolean enabled) {
    }

    @Override
    public native void drawPacked(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    @Override
    public native void drawBytes(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    /**
     * Builds a SoftwareHeightMap bound to currentSurface as it is now, as the other
     * createHeightLayer variants do.
     */
    @Override
    public HeightLayer createHeightLayerE(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    public SceneVolume blendShapesA(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public void drawDirect(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    @Override
    public void drawGroupC(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    @Override
    public boolean isBound() {
        return true;
    }

    @Override
    public void drawTextureRawAlt(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY) {
        this.R(x, y, width, height, colour, mode, texture, textureX, textureY);
    }

    native void ny();

    @Override
    public void drawMesh(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY, int scaleX, int scaleY, int angle) {
    }

    @Override
    public void drawTexturedMeshAlt(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY, int scaleX, int scaleY, int angle) {
    }

    /**
     * Same pass-through to the calling thread's context as drawGrid.
     */
    @Override
    public void drawIndexed(int a, int b, int c, int d, int e, int f, int g) {
        this.findContext().drawPrimitive(this, a, b, c, d, e, f, g);
    }

    /**
     * Same two-endpoint outcode as getGridValue: near 0x10 or far 0x20, left 1, right 2, bottom 4
     * and top 8, with each bit set only when both ends share the side.
     */
    @Override
    public int getGridIndex(int x1, int y1, int z1, int x2, int y2, int z2) {
        int outcode = 0;
        float clipZ1 = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x1 + this.combinedMatrix.values[6] * y1 + this.combinedMatrix.values[10] * z1;
        float clipZ2 = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x2 + this.combinedMatrix.values[6] * y2 + this.combinedMatrix.values[10] * z2;
        float clipW1 = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x1 + this.combinedMatrix.values[7] * y1 + this.combinedMatrix.values[11] * z1;
        float clipW2 = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x2 + this.combinedMatrix.values[7] * y2 + this.combinedMatrix.values[11] * z2;
        if (clipZ1 < -clipW1 && clipZ2 < -clipW2) {
            outcode |= 0x10;
        } else if (clipZ1 > clipW1 && clipZ2 > clipW2) {
            outcode |= 0x20;
        }
        float clipX1 = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x1 + this.combinedMatrix.values[4] * y1 + this.combinedMatrix.values[8] * z1;
        float clipX2 = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x2 + this.combinedMatrix.values[4] * y2 + this.combinedMatrix.values[8] * z2;
        if (clipX1 < -clipW1 && clipX2 < -clipW2) {
            outcode |= 1;
        }
        if (clipX1 > clipW1 && clipX2 > clipW2) {
            outcode |= 2;
        }
        float clipY1 = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x1 + this.combinedMatrix.values[5] * y1 + this.combinedMatrix.values[9] * z1;
        float clipY2 = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x2 + this.combinedMatrix.values[5] * y2 + this.combinedMatrix.values[9] * z2;
        if (clipY1 < -clipW1 && clipY2 < -clipW2) {
            outcode |= 4;
        }
        if (clipY1 > clipW1 && clipY2 > clipW2) {
            outcode |= 8;
        }
        return outcode;
    }

    /**
     * Same outcode computation as getGridValue and getGridIndex.
     */
    @Override
    public int getPixel(int x1, int y1, int z1, int x2, int y2, int z2) {
        int outcode = 0;
        float clipZ1 = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x1 + this.combinedMatrix.values[6] * y1 + this.combinedMatrix.values[10] * z1;
        float clipZ2 = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x2 + this.combinedMatrix.values[6] * y2 + this.combinedMatrix.values[10] * z2;
        float clipW1 = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x1 + this.combinedMatrix.values[7] * y1 + this.combinedMatrix.values[11] * z1;
        float clipW2 = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x2 + this.combinedMatrix.values[7] * y2 + this.combinedMatrix.values[11] * z2;
        if (clipZ1 < -clipW1 && clipZ2 < -clipW2) {
            outcode |= 0x10;
        } else if (clipZ1 > clipW1 && clipZ2 > clipW2) {
            outcode |= 0x20;
        }
        float clipX1 = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x1 + this.combinedMatrix.values[4] * y1 + this.combinedMatrix.values[8] * z1;
        float clipX2 = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x2 + this.combinedMatrix.values[4] * y2 + this.combinedMatrix.values[8] * z2;
        if (clipX1 < -clipW1 && clipX2 < -clipW2) {
            outcode |= 1;
        }
        if (clipX1 > clipW1 && clipX2 > clipW2) {
            outcode |= 2;
        }
        float clipY1 = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x1 + this.combinedMatrix.values[5] * y1 + this.combinedMatrix.values[9] * z1;
        float clipY2 = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x2 + this.combinedMatrix.values[5] * y2 + this.combinedMatrix.values[9] * z2;
        if (clipY1 < -clipW1 && clipY2 < -clipW2) {
            outcode |= 4;
        }
        if (clipY1 > clipW1 && clipY2 > clipW2) {
            outcode |= 8;
        }
        return outcode;
    }

    /**
     * Passes the arguments unchanged to native R.
     */
    @Override
    public void drawTexturedRaw(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY) {
        this.R(x, y, width, height, colour, mode, texture, textureX, textureY);
    }

    /**
     * Accepts only RenderSettings; any other StringUtil fails with ClassCastException before n
     * runs. Textures, fonts, models and height maps created afterwards pick up currentSurface at
     * creation.
     */
    @Override
    public void setTextureSource(StringUtil settings) {
        this.currentSurface = (RenderSettings) settings;
        this.n(settings);
    }

    /**
     * Same as setTextureSource. The cast runs before the assignment, so a failing cast leaves
     * currentSurface unchanged and n is not called.
     */
    @Override
    public void setTexture(StringUtil settings) {
        this.currentSurface = (RenderSettings) settings;
        this.n(settings);
    }

    @Override
    public Sprite createTextureRaw2(int a, int b, boolean c, boolean d) {
        return new SoftwareSprite(this, a, b, d);
    }

    /**
     * The constructor calls it with 1, and setRenderMode and setLightNode call it with the current
     * count. The old contexts are replaced with no call on them, and the new ones stay unattached
     * until initContext runs. A count of 0 leaves an empty array, so initContext(0) then throws.
     */
    void setContextCount(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    @Override
    public Sprite createTextureBool(int a, int b, int c, int d, boolean e) {
        return new SoftwareSprite(this, a, b, c, d, !e);
    }

    /**
     * The lookup, the pixel fetch and the native upload all run while holding the lock on context.
     * Returns false, uploading nothing, when id has no definition or hasGlyph reports
     * false. Format 2 takes getIntsC and every other format takes getIntsF, both
     * requested at 128 by 128.
     */
    boolean uploadTexture(short id) {
        synchronized (this.context) {
            GameConstants texture = this.context.getGlyphAt(id, -2146348602);
            if (texture == null) {
                return false;
            }
            if (!this.context.hasGlyph(id, 1334518551)) {
                return false;
            }
            int[] pixels;
            // The scaled format value chooses the pixel fetch and is also passed to F as its
            // format.
            if (texture.countJ * -239410905 != 2) {
                // 0.7F and the 128 by 128 size are the same for both fetches; only the method
                // differs.
                pixels = this.context.getIntsF(id, 0.7F, 128, 128, true, 1789978623);
            } else {
                pixels = this.context.getIntsC(id, 0.7F, 128, 128, true, (byte) 72);
            }
            this.F(id, pixels, texture.shortI, texture.countJ * -239410905, texture.byteP, texture.byteO,
                    texture.countR * -788314689, texture.hasFlagA, texture.levelByte, texture.stateByte,
                    texture.modeByte, texture.byteAx, texture.hasFlagB, texture.hasFlagF, texture.hasFlagC,
                    texture.hasFlagD, texture.hasFlagE, texture.byteAa, texture.hasFlagH,
                    texture.hasFlagG, texture.countAn * 284972479);
            return true;
        }
    }

    @Override
    public AbstractResolver sampleRegion4(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public NamedEntry getEntryAlt() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    @Override
    public AbstractResolver sampleRegion5(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public native void writeStats(int[] clip);

    @Override
    public AbstractResolver sampleRegionAlt(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public native void drawRawLine(int x, int y, int length, int colour, int mode);

    /**
     * Same font choice, exception rule and currentSurface binding as createFont. For example,
     * smooth false with no glyph alpha gives NativeModelRenderer.
     */
    @Override
    public FontRenderer createFontB(ByteSource metrics, CacheEntry2[] glyphs, boolean smooth) {
        int[] widths = new int[glyphs.length];
        int[] heights = new int[glyphs.length];
        boolean hasAlpha = false;
        for (int i = 0; i < glyphs.length; i++) {
            widths[i] = glyphs[i].width;
            heights[i] = glyphs[i].height;
            if (glyphs[i].alpha != null) {
                hasAlpha = true;
            }
        }
        if (smooth) {
            if (hasAlpha) {
                return new NativeRasterizer(this, this.currentSurface, metrics, glyphs, null);
            }
            return new NativeModelRenderer(this, this.currentSurface, metrics, glyphs, null);
        }
        if (hasAlpha) {
            throw new IllegalArgumentException("");
        }
        return new NativeModelRenderer(this, this.currentSurface, metrics, glyphs, null);
    }

    native void Y(int value);

    /**
     * Both sizes change before the count check, so when contextCount is above 1 they keep the new
     * value even though IllegalStateException is thrown and nothing is rebuilt. Otherwise slot 0
     * is rebuilt with the new sizes and attached again.
     */
    @Override
    public void setRenderMode(int sizeThreshold) {
        this.maxSize = sizeThreshold;
        this.initialSize = sizeThreshold;
        if (this.contextCount > 1) {
            throw new IllegalStateException();
        } else {
            this.setContextCount(this.contextCount);
            this.initContext(0);
        }
    }

    /**
     * Keeps the low 20 bits of each value and returns the bits set in b but not in a, because &
     * binds tighter than ^. Example: a 0b1100 and b 0b1010 give a&b 0b1000, and 0b1000 ^ 0b1010 is
     * 0b0010. getValueA is the same.
     */
    @Override
    public int compareState(int a, int b) {
        int maskedA = a & 0xfffff;
        int maskedB = b & 0xfffff;
        return maskedA & maskedB ^ maskedB;
    }

    @Override
    public int getValueB(int a, int b) {
        return a | b;
    }

    /**
     * The height map receives currentSurface as it is at this call.
     */
    @Override
    public HeightLayer createHeightLayer(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    public HeightLayer createHeightLayerB(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    /**
     * Same steps as addRenderHook.
     */
    @Override
    public void setRenderHook(RenderHook list) {
        if (list.list.countNodes(-1366446664) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.countNodes(-1833698345));
    }

    @Override
    public HeightLayer createHeightLayerC(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    public Matrix4 getStackBottom() {
        return this.baseMatrix;
    }

    @Override
    public Matrix4 getStackAlt() {
        return this.baseMatrix;
    }

    /**
     * Returns the Matrix built in the constructor, as getMatrixE does.
     */
    @Override
    public Matrix getMatrixAlt() {
        return this.currentLight;
    }

    @Override
    public int getSampleCount() {
        return 4;
    }

    @Override
    public native void y(boolean enabled);

    @Override
    public native void setResolverAlt(int index, AbstractResolver texture, int x, int y);

    /**
     * Same packing and limits as setSpriteList.
     */
    @Override
    public void setSprites(int count, SpriteWidget[] lights) {
        int index = 0;
        for (int k = 0; k < count; k++) {
            intScratchA[index++] = lights[k].getBoundsYAt(-1608859697);
            intScratchA[index++] = lights[k].getY(-1414495789);
            intScratchA[index++] = lights[k].getXOffset(-2121368728);
            intScratchA[index++] = lights[k].getWidthAtOrigin((byte) 38);
            floatAlias[k] = lights[k].getOpacityAt(1363551468);
            intScratchA[index++] = lights[k].getHeightScaled(850506222);
        }
        this.Q(count, intScratchA, floatAlias);
    }

    /**
     * Same steps as addRenderHook.
     */
    @Override
    public void attachRenderHook(RenderHook list) {
        if (list.list.countNodes(-2038516167) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.countNodes(954154201));
    }

    @Override
    public void drawTexturedMesh(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY, int scaleX, int scaleY, int angle) {
    }

    @Override
    public void drawGroupB(int a, int b, int c, int d, int e, int f) {
        this.YA(a, b, c, d, e, f);
    }

    /**
     * Keeps the caller's Matrix as cachedLogical, loads it into viewMatrix, sends the values to
     * native AA, then rebuilds combinedMatrix. multiply reads the updated viewMatrix, so the load
     * must come first. applyMatrixAlt, applyMatrix and setMatrixB do the same.
     */
    @Override
    public void pushMatrixAlt(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public native void clearFrame();

    @Override
    public void applyMatrixAlt(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public Matrix getMatrixB() {
        return this.cachedLogical;
    }

    @Override
    public Matrix getMatrixC() {
        return this.cachedLogical;
    }

    @Override
    public Matrix getMatrixD() {
        return this.cachedLogical;
    }

    /**
     * Unlike the view setters, it keeps the caller's Matrix4 itself as projectionMatrix and sends
     * its values to native wa. combinedMatrix is rebuilt only here, so later edits to that object
     * reach the projection methods only after another setter runs.
     */
    @Override
    public void setMatrix(Matrix4 projection) {
        this.projectionMatrix = projection;
        this.wa(this.projectionMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public Matrix4 getStackTopAlt() {
        return this.projectionMatrix;
    }

    native void mb(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    @Override
    public native void setAlpha(float value);

    @Override
    public native void setBrightness(float value);

    /**
     * i must be a valid slot below contextCount, or the array access throws.
     */
    void initContext(int i) {
        this.contexts[i].attach();
    }

    /**
     * Same font choice, exception rule and currentSurface binding as createFont.
     */
    @Override
    public FontRenderer createFontC(ByteSource metrics, CacheEntry2[] glyphs, boolean smooth) {
        int[] widths = new int[glyphs.length];
        int[] heights = new int[glyphs.length];
        boolean hasAlpha = false;
        for (int i = 0; i < glyphs.length; i++) {
            widths[i] = glyphs[i].width;
            heights[i] = glyphs[i].height;
            if (glyphs[i].alpha != null) {
                hasAlpha = true;
            }
        }
        if (smooth) {
            if (hasAlpha) {
                return new NativeRasterizer(this, this.currentSurface, metrics, glyphs, null);
            }
            return new NativeModelRenderer(this, this.currentSurface, metrics, glyphs, null);
        }
        if (hasAlpha) {
            throw new IllegalArgumentException("");
        }
        return new NativeModelRenderer(this, this.currentSurface, metrics, glyphs, null);
    }

    @Override
    public native void setLimit(int value);

    @Override
    public native void setViewAt(int x, int y, int z);

    @Override
    public Sprite createTextureFromArray2(int[] pixels, int offset, int scanWidth, int width, int height, boolean copy) {
        return new SoftwareSprite(this, pixels, offset, scanWidth, width, height, false);
    }

    /**
     * Builds a new SoftwareHandle tied to this renderer on each call.
     */
    Object createHandle() {
        return new SoftwareHandle(this);
    }

    @Override
    public void setLighting(boolean enabled) {
    }

    @Override
    public void setBlend(boolean enabled) {
    }

    @Override
    public void commitFrame() {
    }

    @Override
    public SceneVolume blendShapesB(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void applyShapeB(SceneVolume volume) {
    }

    /**
     * Same steps as setMatrix: it stores the reference, calls native wa and rebuilds
     * combinedMatrix.
     */
    @Override
    public void setMatrixAlt(Matrix4 projection) {
        this.projectionMatrix = projection;
        this.wa(this.projectionMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public void drawComplex2(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    @Override
    public void flushFrame() {
    }

    /**
     * The constructor calls this with a new Matrix. The projection setter that follows there then
     * rebuilds combinedMatrix again.
     */
    @Override
    public void applyMatrix(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public boolean isClear() {
        return false;
    }

    @Override
    public boolean isWide() {
        return false;
    }

    @Override
    public void drawGroupD(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    @Override
    public boolean isUnified() {
        return false;
    }

    // The context whose owner is the calling thread, or null.
    ThreadContext findContext() {
        for (int i = 0; i < this.contextCount; i++) {
            // Compares owner by identity with the current thread. The linear scan returns the
            // first match, so two slots owned by one thread always resolve to the lower one.
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    @Override
    void setProjectionAlt(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    /**
     * Same as setRenderMode: both sizes change first, a count above 1 throws, and otherwise slot 0
     * is rebuilt and attached.
     */
    @Override
    public void setLightNode(int sizeThreshold) {
        this.maxSize = sizeThreshold;
        this.initialSize = sizeThreshold;
        if (this.contextCount > 1) {
            throw new IllegalStateException();
        } else {
            this.setContextCount(this.contextCount);
            this.initContext(0);
        }
    }

    @Override
    public void fillCellAlt(int x, int y, int width, int height) {
    }

    @Override
    public boolean isMapped() {
        return true;
    }

    @Override
    public void resetColor() {
    }

    /**
     * Same as getTextureSource: it creates the node, appends it to nodeList and returns it.
     */
    @Override
    public StringUtil getTextureAt(int size) {
        RenderSettings settings = new RenderSettings(this, size);
        this.nodeList.linkLast(settings, (byte) -12);
        return settings;
    }

    @Override
    public final void attachWidgetC(int index, Widget3D position) {
        this.M(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    /**
     * Identical to attachWidget.
     */
    @Override
    public final void attachWidgetD(int index, Widget3D position) {
        this.JA(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public native void setLineWidthA(float value);

    @Override
    void setPositionColor(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    /**
     * System.gc only requests a collection. runFinalization then runs pending finalizers, and
     * drainQueue comes last, so anything those finalizers submit to JobQueue is already queued
     * when it is drained.
     */
    void collectGarbage() {
        System.gc();
        System.runFinalization();
        JobQueue.drainQueue(304407580);
    }

    /**
     * Same masking and arithmetic as compareState.
     */
    @Override
    public int getValueA(int a, int b) {
        int maskedA = a & 0xfffff;
        int maskedB = b & 0xfffff;
        return maskedA & maskedB ^ maskedB;
    }

    /**
     * Same unclipped projection as projectPoint.
     */
    @Override
    public void projectAlt2(float x, float y, float z, float[] out) {
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
        float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
        float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
        out[0] = this.originX + this.halfWidth * clipX / w;
        out[1] = this.originY + this.halfHeight * clipY / w;
        out[2] = depth;
    }

    /**
     * Same clip test and NaN output as projectAlt.
     */
    @Override
    public void projectPointAlt(float x, float y, float z, float[] out) {
        float clipZ = this.combinedMatrix.values[14] + this.combinedMatrix.values[2] * x + this.combinedMatrix.values[6] * y + this.combinedMatrix.values[10] * z;
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        if (!(clipZ < -w) && !(clipZ > w)) {
            float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
            if (!(clipX < -w) && !(clipX > w)) {
                float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
                if (!(clipY < -w) && !(clipY > w)) {
                    float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
                    out[0] = this.originX + this.halfWidth * clipX / w;
                    out[1] = this.originY + this.halfHeight * clipY / w;
                    out[2] = depth;
                    return;
                }
                out[0] = out[1] = out[2] = Float.NaN;
                return;
            }
            out[0] = out[1] = out[2] = Float.NaN;
            return;
        }
        out[0] = out[1] = out[2] = Float.NaN;
    }

    @Override
    public boolean isFlipped() {
        return true;
    }

    @Override
    public ContextHandle acquireHandleB(int a, int b) {
        return new SoftwareIntPair(a, b);
    }

    @Override
    public native void setColorRaw(int index, float x, float y, float z, float w, float scale);

    /**
     * Same owner-thread scan as findContext.
     */
    ThreadContext findContextB() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    @Override
    public void drawComplex3(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    @Override
    public HeightLayer createHeightLayerD(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    native void drawRawTriangle(int x, int y, int length, int colour, int mode);

    @Override
    public native void drawGroupAlt(int x, int y, int length, int colour, int mode);

    native void M(int index, int x, int y, int z);

    @Override
    public Sprite createModelTextureB(ModelRequest ls, boolean a) {
        Sprite sprite1 = new SoftwareSprite(this, ls.getPixels(false), 0, ls.getWidth(), ls.getWidth(), ls.getHeight(), false);
        sprite1.setOffsets(ls.getOffsetX(), ls.getOffsetY(), ls.paddingRight, ls.paddingBottom);
        return sprite1;
    }

    @Override
    public Model2 createMeshModelAlt(MeshBuilder mb, int w, int h, int z, int callable) {
        return new SoftwareModel(this, this.currentSurface, mb, w, h, z, callable);
    }

    native void nh(int index, int x, int y, int z);

    @Override
    public SceneVolume blendShapesC(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public native void setOriginF(float x, float y);

    @Override
    public SceneVolume createShapeB(int x1, int y1, int z1, int x2, int y2, int z2) {
        return null;
    }

    /**
     * Calls dispose without checking disposed, unlike finalize, then queues the instance on
     * JobQueue while nativeid is nonzero.
     */
    @Override
    synchronized void freeResources() {
        this.dispose(-1055056699);
        if (this.nativeid != 0L) {
            JobQueue.submitTaskChecked(this, 1015063606);
        }
    }

    @Override
    public boolean isNormalized() {
        return true;
    }

    @Override
    public native void x(boolean enabled);

    native void mi(RenderTarget target, int textureCount, int flags);

    @Override
    public native void resetAll();

    @Override
    public native void clearMatrix();

    native void mp(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    native void nd(int count, int[] data, float[] intensities);

    native void mf();

    @Override
    public boolean isInitialized() {
        return true;
    }

    native void nc(int value);

    @Override
    public Matrix getMatrixE() {
        return this.currentLight;
    }

    @Override
    public native void setLineWidthB(float value);

    native void nr(StringUtil settings);

    native void nk(StringUtil settings);

    @Override
    public Model2 createMeshModelB(MeshBuilder mb, int w, int h, int z, int callable) {
        return new SoftwareModel(this, this.currentSurface, mb, w, h, z, callable);
    }

    native void nl(short id, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque, byte effect,
            byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV, boolean mipmapped,
            boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting, boolean animated,
            int direction);

    native void nj(short id, int[] pixels, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque,
            byte effect, byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV,
            boolean mipmapped, boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting,
            boolean animated, int direction);

    native void nx(short id, int[] pixels, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque,
            byte effect, byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV,
            boolean mipmapped, boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting,
            boolean animated, int direction);

    native void nn(short id, int[] pixels, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque,
            byte effect, byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV,
            boolean mipmapped, boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting,
            boolean animated, int direction);

    /**
     * Same buffer layout as loadVertices.
     */
    void loadVerticesC(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.getFirst(1985514496); e != null; e = (RenderPipeline) list.list.getNext(-1421534153)) {
            vertexBuffer[vi++] = e.originX;
            vertexBuffer[vi++] = e.depth;
            vertexBuffer[vi++] = e.originY;
            indexBuffer[bb++] = e.height;
            flagBuffer[fi++] = (short) e.opacity;
            textureBuffer[ci++] = e.width;
            if (b) {
                edgeBuffer[ei++] = e.layer;
            }
        }
    }

    /**
     * Same buffer layout as loadVertices.
     */
    void loadVerticesD(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.getFirst(1985514496); e != null; e = (RenderPipeline) list.list.getNext(-991185910)) {
            vertexBuffer[vi++] = e.originX;
            vertexBuffer[vi++] = e.depth;
            vertexBuffer[vi++] = e.originY;
            indexBuffer[bb++] = e.height;
            flagBuffer[fi++] = (short) e.opacity;
            textureBuffer[ci++] = e.width;
            if (b) {
                edgeBuffer[ei++] = e.layer;
            }
        }
    }

    native void nm();

    native void np(SoftwareSceneView surface);

    native void na(SoftwareSceneView surface);

    @Override
    public boolean supportsShaders() {
        return false;
    }

    native void nt(long first, long second);

    native void nv(long first, long second);

    /**
     * Same unclipped projection as projectPoint.
     */
    @Override
    public void transformPointAlt(float x, float y, float z, float[] out) {
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
        float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
        float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
        out[0] = this.originX + this.halfWidth * clipX / w;
        out[1] = this.originY + this.halfHeight * clipY / w;
        out[2] = depth;
    }

    @Override
    public boolean isDepthEnabled() {
        return false;
    }

    native void nf(int value);

    native void ns(int index, int x, int y, int z);

    /**
     * Same rebuild as setContextCount.
     */
    void setContextCountC(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    /**
     * Same rebuild as setContextCount.
     */
    void setContextCountD(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    /**
     * Same rebuild as setContextCount.
     */
    void setContextCountE(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    /**
     * Identical to getSurface.
     */
    @Override
    SceneView createSurface(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    /**
     * Same owner-thread scan as findContext.
     */
    ThreadContext findContextC() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    /**
     * Same owner-thread scan as findContext.
     */
    ThreadContext findContextD() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    /**
     * Same steps as applyMatrix: it stores the reference, loads viewMatrix, calls native AA and
     * rebuilds combinedMatrix.
     */
    @Override
    public void setMatrixB(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    /**
     * Same owner-thread scan as findContext.
     */
    ThreadContext findContextE() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    @Override
    public native void setScale(float x, float y);

    @Override
    public void applyOffsets(int x, int y, int width, int height) {
    }

    native void ot(float[] matrix);

    /**
     * Same cast-first selection as setTexture, followed by native n.
     */
    @Override
    public void setTextureAlt(StringUtil settings) {
        this.currentSurface = (RenderSettings) settings;
        this.n(settings);
    }

    native void or(int index, int x, int y, int z);

    native void oc(int index, int x, int y, int z);
}
