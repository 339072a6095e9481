package unnamed;

import java.awt.Canvas;

// CPU renderer; most of the drawing is done by native code bound to this instance.
public class SoftwareRenderer extends Graphics implements BooleanStateListener {

    LinkedQueue nodeList;
    /**
     * 0 means no native state is recorded for this instance. finalize and cleanUp pass the
     * instance to JobQueue only when this is non-zero. The constructor sets it to 0 before its own
     * native calls.
     */
    long nativeid;

    static final int DEFAULT_CONTEXTS = 4;

    ThreadContext[] contexts;
    int contextCount;
    /**
     * initialSize and maxSize are read only when a ThreadContext is constructed. New values reach
     * only contexts built afterwards, which is why setBufferSize rebuilds the array.
     */
    int initialSize;
    int maxSize;
    RenderSettings currentSurface;

    boolean ownsCache;
    /**
     * Set as the last step of release. An exception partway through release leaves it false, and a
     * later call repeats the whole sequence.
     */
    boolean disposed;

    Matrix currentLight;
    Matrix cachedLogical;
    Matrix4 baseMatrix;

    // viewport state
    float halfWidth;
    float halfHeight;
    float originX;
    float originY;

    static int[] indexBuffer;
    static int[] textureBuffer;
    static short[] flagBuffer;
    static byte[] edgeBuffer;

    static float[] floatBuffer;
    static int[] intScratch;
    /**
     * Three ints per batch entry times the 8191-entry arrays: 3 * 8191 = 24573. vertexBuffer
     * therefore holds exactly as many entries as indexBuffer, textureBuffer, flagBuffer and
     * edgeBuffer. The Math.max below always picks this value, since BLOCK_A and BLOCK_B are
     * smaller.
     */
    static final int SCRATCH_LIMIT = 24573;
    static int[] scratchBuffer;
    static final int BLOCK_A = 104;
    static final int BLOCK_B = 20;
    static final int BLOCK_C = 20;
    static int[] vertexBuffer;
    static {
        // Every buffer here is static, so all renderer instances share them. intScratchA,
        // intScratchB and vertexBuffer all point at scratchBuffer, and floatAlias points at
        // floatBuffer. Vertex loading and light upload therefore overwrite each other's data, and
        // each must be used by its native call before the other one runs.
        scratchBuffer = new int[Math.max(Math.max(BLOCK_A, BLOCK_B), SCRATCH_LIMIT)];
        floatBuffer = new float[BLOCK_C];
        indexBuffer = new int[8191];
        textureBuffer = new int[8191];
        flagBuffer = new short[8191];
        edgeBuffer = new byte[8191];
        intScratch = new int[6];
        intScratchA = scratchBuffer;
        floatAlias = floatBuffer;
        intScratchB = scratchBuffer;
        vertexBuffer = scratchBuffer;
    }

    Matrix4 viewMatrix;
    Matrix4 projectionMatrix;
    Matrix4 combinedMatrix;
    /**
     * These aliases are assigned in the static block above, which runs before these declarations
     * in textual order. An initializer added to any of them here would run afterwards and replace
     * the alias.
     */
    static float[] floatAlias;
    static int[] intScratchA;
    static int[] intScratchB;

    /**
     * Construction fails with a RuntimeException when the "sw3d" feature is absent or when any
     * later step throws. The catch runs release(int) and then throws a new RuntimeException with
     * no cause attached, so the caller never sees the original throwable.
     */
    public SoftwareRenderer(Canvas canvas, RenderTarget window, int x, int y) {
        super(window);
        nativeid = 0L;
        nodeList = new LinkedQueue();
        initialSize = 4096;
        maxSize = 4096;
        ownsCache = false;
        disposed = false;
        try {
            boolean e = ResourceCache4.getInstance((byte) -88).hasFeature("sw3d", -1940164495);
            if (!e) {
                throw new RuntimeException("");
            }
            // Matched by JobQueue.decrementCounter at the end of release. The two calls must stay
            // paired for every renderer that is created and released.
            JobQueue.incrementCounter(-2094077728);
            this.q(this.context, this.context.getValueV(2109997342), 0);
            NativeCalls.configure(false, true, (byte) 100);
            // Set only after NativeCalls.configure returns. release() therefore issues
            // NativeShutdown.configure only for instances whose configure call completed.
            ownsCache = true;
            this.baseMatrix = new Matrix4();
            new Vector3();
            this.currentLight = new Matrix();
            new Quaternion();
            // All three matrices must exist before setTransform and setProjection below. Those
            // calls read viewMatrix and projectionMatrix and rebuild combinedMatrix.
            this.viewMatrix = new Matrix4();
            this.projectionMatrix = new Matrix4();
            this.combinedMatrix = new Matrix4();
            // setTransform reads projectionMatrix and setProjection reads viewMatrix. After both
            // calls, combinedMatrix is built from two freshly constructed matrices.
            this.setTransform(new Matrix());
            this.setProjection(new Matrix4());
            // The contexts array must be allocated before initContext indexes into it. Exactly one
            // context is created here.
            this.setContextCount(1);
            this.initContext(0);
            // With a null canvas, no surface is attached or made active.
            if (canvas != null) {
                this.attachSurfaceChecked(canvas, x, y, -296564212);
                this.setActiveSurface(canvas, -2134605981);
            }
            // Registers metadata, with no pixel data, for every texture id from 0 to m - 1 that
            // has a definition; ids with no definition are skipped. Pixels for an id are sent
            // later by uploadTexture through F.
            int m = this.context.getValueV(1710160124);
            for (short i = 0; i < m; i++) {
                GameConstants cArray = this.context.getGlyphAt(i, -2146348602);
                if (cArray != null) {
                    this.V(
                            i,
                            cArray.averageColour,
                            cArray.format * -239410905,
                            cArray.scaleU,
                            cArray.scaleV,
                            cArray.animationSpeed * -788314689,
                            cArray.opaque,
                            cArray.effect,
                            cArray.effectParam,
                            cArray.scrollU,
                            cArray.scrollV,
                            cArray.repeatU,
                            cArray.repeatV,
                            cArray.mipmapped,
                            cArray.normalMapped,
                            cArray.highDetail,
                            cArray.brightness,
                            cArray.skipsLighting,
                            cArray.animated,
                            cArray.animationDirection * 284972479
                    );
                }
            }
        }
        catch (Throwable e) {
            this.release(1048688426);
            throw new RuntimeException();
        }
    }

    @Override
    public native void c(int x, int y, int z);

    native void q(RenderTarget target, int textureCount, int flags);

    native void YA(int x, int y, int width, int height, int colour, int mode);

    @Override
    public boolean isWritable() {
        return false;
    }

    native void da();

    @Override
    public boolean isWireframe() {
        return false;
    }

    native void n(StringUtil settings);

    native void Q(int count, int[] data, float[] intensities);

    @Override
    public native void fi(int x, int y);

    /**
     * An empty list returns before the shared static buffers are touched. Vertices are loaded
     * without edge bytes and drawn by the calling thread's context. findContext returns null for a
     * thread that owns no context, so this call must come from a thread that owns one.
     */
    @Override
    public void drawBatch(RenderHook list) {
        if (list.list.size(-948477436) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.size(-849472460));
    }

    native void V(short id, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque, byte effect,
            byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV, boolean mipmapped,
            boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting, boolean animated,
            int direction);

    @Override
    public boolean isBlended() {
        return true;
    }

    @Override
    public void tickA() {
    }

    /**
     * Synchronized like cleanUp, which performs the same steps, so the two cannot interleave on
     * one instance. The instance is passed to JobQueue only while nativeid is non-zero.
     */
    @Override
    protected synchronized void finalize() {
        this.release(1079624023);
        if (this.nativeid != 0L) {
            JobQueue.submitTaskChecked(this, -57619636);
        }
    }

    @Override
    public native void ma(boolean enabled);

    /**
     * Fills the shared buffers in list order, starting from index 0 on every call. Entry k writes
     * vertexBuffer[3k], [3k+1] and [3k+2] as originX, depth and originY, and writes index k of the
     * other arrays. The list must hold at most 8191 entries. opacity is narrowed to a short and
     * keeps only its low 16 bits. edgeBuffer is written only when b is true; otherwise it keeps
     * whatever an earlier call left there.
     */
    void loadVertices(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.first(1985514496); e != null; e = (RenderPipeline) list.list.next(-604091358)) {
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
    public NamedEntry describe() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    /**
     * The active surface must be a SoftwareSceneView. null throws IllegalStateException, and any
     * other type throws ClassCastException. The context is notified only after the surface has
     * been resized.
     */
    @Override
    void resizeSurface(int width, int height) throws RenderException {
        SoftwareSceneView surface = (SoftwareSceneView) this.getActiveSurface((byte) 43);
        if (surface == null) {
            throw new IllegalStateException();
        }
        surface.resize(width, height);
        if (this.context != null) {
            this.context.onResize((byte) -116);
        }
    }

    @Override
    public boolean isShaded() {
        return false;
    }

    @Override
    public void tickB() {
    }

    /**
     * Drains pending JobQueue work before native Y runs. Then ticks every RenderSettings created
     * through createSettings, walking nodeList from lastNodeOrNull.
     */
    @Override
    public void clearRegion(int ds) {
        JobQueue.drainQueue(-1685428575);
        this.Y(ds);
        for (RenderSettings node = (RenderSettings) this.nodeList.lastNodeOrNull(1936654468); node != null; node = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            node.tick();
        }
    }

    @Override
    public native int za();

    /**
     * Returns at once after a completed release. The steps run in a fixed order: drop references,
     * release every RenderSettings, empty nodeList, free native data with da, and shut down if
     * this instance owns the cache. collectGarbage runs after the references are dropped, so
     * objects only they held can be finalized before the counter is decremented. Afterwards
     * contexts is null while contextCount keeps its value, so nothing may draw through
     * findContext.
     */
    @Override
    void release() {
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
        this.da();
        if (this.ownsCache) {
            NativeShutdown.configure(false, true, (byte) 1);
            this.ownsCache = false;
        }
        this.collectGarbage();
        JobQueue.decrementCounter(1690491083);
        this.disposed = true;
    }

    @Override
    public boolean isSafe() {
        return true;
    }

    @Override
    public boolean isFlagged() {
        return true;
    }

    @Override
    public boolean isFlaggedK() {
        return false;
    }

    @Override
    public boolean isTextured() {
        return false;
    }

    @Override
    public boolean isFlaggedB() {
        return true;
    }

    @Override
    public boolean isFlaggedD() {
        return false;
    }

    @Override
    public final void applyPosition(int index, Widget3D position) {
        this.JA(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public void flushAll() {
    }

    /**
     * Same layout, 8191-entry limit and edge rule as loadVertices.
     */
    void loadVerticesB(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.first(1985514496); e != null; e = (RenderPipeline) list.list.next(-1725811215)) {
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
    public int getLayerCount() {
        return 4;
    }

    /**
     * Maps a point through combinedMatrix, stored column-major with translation in values[12..14]
     * and the w terms in values[3], [7], [11] and [15]. There is no clipping and no check on w: a
     * w of 0 gives infinite or NaN coordinates. Example: halfWidth 400, originX 400, clipX 2, w 4
     * gives out[0] = 400 + 400 * 2 / 4 = 600. A larger clipY gives a larger out[1]. out[2] is
     * view-space depth from viewMatrix, not clip depth.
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
    public native int[] ao(int x, int y, int width, int height);

    native void ne(StringUtil settings);

    @Override
    SceneView makeSurface(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    @Override
    public AbstractResolver createTexture(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public boolean isFlaggedE() {
        return false;
    }

    /**
     * Centres projection on the full size returned by getViewportWidth, so the origin equals the
     * half-size: 800 by 600 gives originX 400 and originY 300. Native k runs after the fields are
     * set.
     */
    @Override
    public void resetViewport() {
        this.halfWidth = this.getViewportWidth(1508986170).getWidth() / 2.0F;
        this.halfHeight = this.getViewportWidth(1508986170).getHeight() / 2.0F;
        this.originX = this.halfWidth;
        this.originY = this.halfHeight;
        this.k();
    }

    @Override
    public native void fu(int x, int y, int width, int height);

    /**
     * Stores the viewport as half-size and centre for the projection methods, then passes the raw
     * rectangle to native A. Example: x 10, y 20, w 640, h 480 gives halfWidth 320, halfHeight
     * 240, originX 330 and originY 260. Odd sizes keep the half, so w 641 gives halfWidth 320.5.
     */
    @Override
    public void setBoundsInternal(int x, int y, int w, int h) {
        this.halfWidth = w / 2.0F;
        this.halfHeight = h / 2.0F;
        this.originX = x + this.halfWidth;
        this.originY = y + this.halfHeight;
        this.A(x, y, w, h);
    }

    native void A(int x, int y, int width, int height);

    @Override
    public AbstractResolver createTextureB(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    native void no();

    @Override
    public native void r(int x, int y, int width, int height);

    @Override
    public native void o(int x, int y, int width, int height);

    @Override
    public native void qa(int[] clip);

    @Override
    public final void applyPositionB(int index, Widget3D position) {
        this.JA(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    /**
     * XA draws the top and bottom rows at full width. G draws the two sides starting at y + 1 with
     * length height - 1, so they end on the bottom row. Example: at 0,0 with width 4 and height 3,
     * the rows are y = 0 and y = 2 and the columns x = 0 and x = 3 cover y = 1 to 2. With height 1
     * both rows fall on the same line and the sides get length 0.
     */
    @Override
    public void drawRectOutline(int x, int y, int width, int height, int colour, int mode) {
        this.XA(x, y, width, colour, mode);
        this.XA(x, y + height - 1, width, colour, mode);
        this.G(x, y + 1, height - 1, colour, mode);
        this.G(x + width - 1, y + 1, height - 1, colour, mode);
    }

    @Override
    public native void B(int x, int y, int width, int height, int colour, int mode);

    /**
     * Same order as clearRegion: drain, native clear, then tick each settings node.
     */
    @Override
    public void clearRegionB(int ds) {
        JobQueue.drainQueue(-1038553246);
        this.Y(ds);
        for (RenderSettings node = (RenderSettings) this.nodeList.lastNodeOrNull(1852684556); node != null; node = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            node.tick();
        }
    }

    /**
     * Always throws IllegalStateException, so callers must not route glyph runs to this renderer.
     */
    @Override
    public void drawGlyphRun(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    native void md(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    @Override
    public native void G(int x, int y, int length, int colour, int mode);

    @Override
    public native void ba(int x, int y);

    native void ox(int x, int y, int width, int height);

    @Override
    native void CA(int x, int y, int length, int colour, int mode);

    /**
     * The calling thread must own a context; otherwise findContext returns null and this call
     * cannot reach drawPrimitive.
     */
    @Override
    public void drawShape(int a, int b, int c, int d, int e, int f, int g) {
        this.findContext().drawPrimitive(this, a, b, c, d, e, f, g);
    }

    @Override
    public void setShadowEnabled(boolean enabled) {
    }

    @Override
    public void drawShadedTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    // Outcode of a line segment: bit 0x10/0x20 near/far, 1/2 left/right, 4/8 bottom/top.
    @Override
    public int scoreA(int x1, int y1, int z1, int x2, int y2, int z2) {
        // A bit is set only when both endpoints lie beyond the same plane. A nonzero result means
        // the segment lies wholly outside, but 0 does not mean it is visible: a segment that
        // crosses a plane sets no bit for it. Near and far exclude each other through the else-if,
        // while the x and y bits are tested independently. Example: clipX1 = -3 and clipX2 = -2
        // with w1 = w2 = 1 give bit 1.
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
     * Always returns null, as do createVolumeB and the blendVolumes methods, so callers must
     * handle a null volume.
     */
    @Override
    public SceneVolume createVolume(int x1, int y1, int z1, int x2, int y2, int z2) {
        return null;
    }

    void setContextCountB(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    @Override
    public Matrix getTransform() {
        return this.cachedLogical;
    }

    native void nz(long first, long second);

    @Override
    public Sprite makeSprite(int a, int b, boolean c, boolean d) {
        return new SoftwareSprite(this, a, b, d);
    }

    @Override
    public Sprite makeSpriteFromPixels(int[] pixels, int offset, int scanWidth, int width, int height, boolean copy) {
        return new SoftwareSprite(this, pixels, offset, scanWidth, width, height, false);
    }

    /**
     * Pixels are read from offset 0 with a scan width equal to the width, so source rows must be
     * packed with no padding. The four edge offsets are applied after construction.
     */
    @Override
    public Sprite makeSpriteFromSource(ModelRequest ls, boolean a) {
        Sprite sprite1 = new SoftwareSprite(this, ls.getPixels(false), 0, ls.getWidth(), ls.getWidth(), ls.getHeight(), false);
        sprite1.setOffsets(ls.getLeftOffset(), ls.getTopOffset(), ls.getRightOffset(), ls.getBottomOffset());
        return sprite1;
    }

    /**
     * e is passed to SoftwareSprite inverted.
     */
    @Override
    public Sprite makeSpriteRegion(int a, int b, int c, int d, boolean e) {
        return new SoftwareSprite(this, a, b, c, d, !e);
    }

    @Override
    public void drawTextured(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY) {
        this.R(x, y, width, height, colour, mode, texture, textureX, textureY);
    }

    @Override
    public native void DA(int index, AbstractResolver texture, int x, int y);

    @Override
    public SceneVolume blendVolumes(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public Sprite makeSpriteFromSourceB(ModelRequest ls, boolean a) {
        Sprite sprite1 = new SoftwareSprite(this, ls.getPixels(false), 0, ls.getWidth(), ls.getWidth(), ls.getHeight(), false);
        sprite1.setOffsets(ls.getLeftOffset(), ls.getTopOffset(), ls.getRightOffset(), ls.getBottomOffset());
        return sprite1;
    }

    @Override
    public Model2 makeModel(MeshBuilder mb, int w, int h, int z, int callable) {
        return new SoftwareModel(this, this.currentSurface, mb, w, h, z, callable);
    }

    @Override
    public boolean isShadedB() {
        return true;
    }

    @Override
    public int mergeState(int a, int b) {
        return a | b;
    }

    @Override
    public void flushB() {
    }

    @Override
    public Matrix4 getBaseA() {
        return this.baseMatrix;
    }

    native void F(short id, int[] pixels, short colour, int format, byte scaleU, byte scaleV, int speed, boolean opaque,
            byte effect, byte effectParam, byte scrollU, byte scrollV, boolean repeatU, boolean repeatV,
            boolean mipmapped, boolean normalMapped, boolean highDetail, byte brightness, boolean skipsLighting,
            boolean animated, int direction);

    @Override
    public int getLayerCountB() {
        return 4;
    }

    @Override
    public native void fx(int x, int y, int width, int height, int colour, int mode);

    native void R(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    /**
     * Same as drawBatch, including the rule that the calling thread must own a context.
     */
    @Override
    public void drawBatchB(RenderHook list) {
        if (list.list.size(1596477098) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.size(-88861707));
    }

    @Override
    public native void ff(int x, int y, int width, int height);

    @Override
    public ContextHandle makePair(int a, int b) {
        return new SoftwareIntPair(a, b);
    }

    native void AA(float[] matrix);

    @Override
    public native void m(int index, float x, float y, float z, float w, float scale);

    native void wa(float[] matrix);

    @Override
    public Matrix4 getProjection() {
        return this.projectionMatrix;
    }

    @Override
    public void setSpriteEnabled(boolean enabled) {
    }

    @Override
    public native void GA(float x, float y);

    @Override
    public native void J(int value);

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public native void RA(boolean enabled);

    /**
     * Packs five ints per light into intScratchA, in the order boundsY, y, xOffset, width at
     * origin and scaled height, plus one opacity float into floatAlias[k]. floatAlias has 20
     * entries, so count must not exceed 20; 20 lights use ints 0 to 99. lights needs at least
     * count non-null entries. intScratchA is scratchBuffer, so this call overwrites any vertex
     * data that loadVertices left there.
     */
    @Override
    public void uploadLights(int count, AbstractResolver[] lights) {
        int index = 0;
        for (int k = 0; k < count; k++) {
            intScratchA[index++] = lights[k].getBoundsYAt(-1608859697);
            intScratchA[index++] = lights[k].getY(-1414495789);
            intScratchA[index++] = lights[k].getXOffset(-2121368728);
            intScratchA[index++] = lights[k].getWidthAtOrigin((byte) 35);
            floatAlias[k] = lights[k].getOpacityAt(1422769359);
            intScratchA[index++] = lights[k].getHeightScaled(850506222);
        }
        this.Q(count, intScratchA, floatAlias);
    }

    @Override
    public void setFogFlag(boolean enabled) {
    }

    @Override
    public AbstractResolver createTextureC(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public void setVolume(SceneVolume volume) {
    }

    @Override
    public void setClipRect(int x, int y, int width, int height) {
    }

    @Override
    public native void fa(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public void flushC() {
    }

    @Override
    public FrameBuffer createFrameBuffer() {
        return new SoftwareFrameBuffer(this);
    }

    @Override
    void setRectInternal(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    @Override
    public boolean isFlaggedC() {
        return true;
    }

    native void JA(int index, int x, int y, int z);

    native void k();

    native void oe(float[] matrix);

    @Override
    public Sprite makeSpriteRegionB(int a, int b, int c, int d, boolean e) {
        return new SoftwareSprite(this, a, b, c, d, !e);
    }

    @Override
    public FrameBuffer createFrameBufferB() {
        return new SoftwareFrameBuffer(this);
    }

    @Override
    public ContextHandle makePairB(int a, int b) {
        return new SoftwareIntPair(a, b);
    }

    /**
     * The font class depends on smooth and on whether any glyph has an alpha array. Smooth with
     * alpha gives SoftwareAlphaFont, smooth without alpha gives SoftwareFont, and non-smooth
     * without alpha gives SoftwareBitmapFont. Non-smooth with alpha throws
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
                return new SoftwareAlphaFont(this, this.currentSurface, metrics, glyphs, null);
            }
            return new SoftwareFont(this, this.currentSurface, metrics, glyphs, null);
        }
        if (hasAlpha) {
            throw new IllegalArgumentException("");
        }
        return new SoftwareBitmapFont(this, this.currentSurface, metrics, glyphs, null);
    }

    @Override
    public NamedEntry describeB() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    @Override
    public NamedEntry describeC() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    /**
     * Every settings object created here is added to nodeList, so clearRegion ticks it and release
     * releases it. Nothing shown removes one before release.
     */
    @Override
    public StringUtil createSettings(int size) {
        RenderSettings settings = new RenderSettings(this, size);
        this.nodeList.add(settings, (byte) -76);
        return settings;
    }

    @Override
    public native void iv(int value);

    /**
     * Same checks and the same order as resizeSurface.
     */
    @Override
    void resizeSurfaceB(int width, int height) throws RenderException {
        SoftwareSceneView surface = (SoftwareSceneView) this.getActiveSurface((byte) 17);
        if (surface == null) {
            throw new IllegalStateException();
        }
        surface.resize(width, height);
        if (this.context != null) {
            this.context.onResize((byte) -126);
        }
    }

    @Override
    public void flushPending() {
    }

    @Override
    public void releaseCanvas() {
    }

    @Override
    public void releaseFlat() {
    }

    @Override
    public void setupStates() {
    }

    /**
     * Same sequence and the same early return as release.
     */
    @Override
    void releaseB() {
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
            NativeShutdown.configure(false, true, (byte) 1);
            this.ownsCache = false;
        }
        this.collectGarbage();
        JobQueue.decrementCounter(1947303451);
        this.disposed = true;
    }

    /**
     * Same order as clearRegion: drain, native clear, then tick each settings node.
     */
    @Override
    public void clearRegionC(int ds) {
        JobQueue.drainQueue(-1026708192);
        this.Y(ds);
        for (RenderSettings node = (RenderSettings) this.nodeList.lastNodeOrNull(1435865337); node != null; node = (RenderSettings) this.nodeList.nextFromCursorCheck(-1480309668)) {
            node.tick();
        }
    }

    /**
     * Packs lights exactly as uploadLights does, with the same limit of 20 and the same sharing
     * with the vertex buffer.
     */
    @Override
    public void drawBatchHy(int i, AbstractResolver[] g) {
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
    public native int dd();

    @Override
    public boolean isDepthBuffered() {
        return true;
    }

    native void mq(RenderTarget target, int textureCount, int flags);

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isClipped() {
        return true;
    }

    @Override
    public native void ij(int x, int y, int z);

    @Override
    public final void applyOffset(int index, Widget3D position) {
        this.M(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public native void gt(int x, int y, int length, int colour, int mode);

    @Override
    public boolean isReadable() {
        return false;
    }

    @Override
    void applyProjection(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    @Override
    public native void fe();

    @Override
    public boolean isFlaggedF() {
        return true;
    }

    @Override
    public boolean isFlaggedG() {
        return true;
    }

    @Override
    public boolean isFlaggedH() {
        return true;
    }

    @Override
    public boolean isFlaggedA() {
        return false;
    }

    @Override
    public boolean supportsShadows() {
        return false;
    }

    @Override
    public boolean isFlaggedI() {
        return true;
    }

    @Override
    public boolean isMultiSample() {
        return true;
    }

    @Override
    public boolean isReadyA() {
        return true;
    }

    @Override
    public void setVolumeB(SceneVolume volume) {
    }

    native void PA(SoftwareSceneView surface);

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Same mapping and the same lack of a w check as projectPoint.
     */
    @Override
    public void projectPointB(float x, float y, float z, float[] out) {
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
    public void setSpriteFlag(boolean enabled) {
    }

    @Override
    public void setFogEnabled(boolean enabled) {
    }

    @Override
    SceneView makeSurfaceB(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    @Override
    public native void N(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    @Override
    SceneView makeSurfaceC(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    @Override
    public native int[] er(int x, int y, int width, int height);

    @Override
    public void beginFrame() {
    }

    // Projects to screen space; all three outputs are NaN when the point lies outside the clip volume.
    @Override
    public void projectClipped(float x, float y, float z, float[] out) {
        // Tests z, then x, then y against -w and w, computing each coordinate only when the
        // previous test passed. Each test is written as !(c < -w) && !(c > w), so a NaN coordinate
        // fails both comparisons and counts as inside. A point exactly on a plane also counts as
        // inside.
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
    public void endFrame() {
    }

    @Override
    public void resetState() {
    }

    @Override
    public native void fo(boolean enabled);

    /**
     * Same as resetViewport.
     */
    @Override
    public void resetViewportB() {
        this.halfWidth = this.getViewportWidth(1508986170).getWidth() / 2.0F;
        this.halfHeight = this.getViewportWidth(1508986170).getHeight() / 2.0F;
        this.originX = this.halfWidth;
        this.originY = this.halfHeight;
        this.k();
    }

    /**
     * Same as resetViewport.
     */
    @Override
    public void resetViewportC() {
        this.halfWidth = this.getViewportWidth(1508986170).getWidth() / 2.0F;
        this.halfHeight = this.getViewportWidth(1508986170).getHeight() / 2.0F;
        this.originX = this.halfWidth;
        this.originY = this.halfHeight;
        this.k();
    }

    /**
     * Same arithmetic as setBoundsInternal.
     */
    @Override
    public void setBoundsInternalB(int x, int y, int w, int h) {
        this.halfWidth = w / 2.0F;
        this.halfHeight = h / 2.0F;
        this.originX = x + this.halfWidth;
        this.originY = y + this.halfHeight;
        this.A(x, y, w, h);
    }

    /**
     * Same arithmetic as setBoundsInternal.
     */
    @Override
    public void setBoundsInternalC(int x, int y, int w, int h) {
        this.halfWidth = w / 2.0F;
        this.halfHeight = h / 2.0F;
        this.originX = x + this.halfWidth;
        this.originY = y + this.halfHeight;
        this.A(x, y, w, h);
    }

    @Override
    public native void fl();

    @Override
    public NamedEntry describeD() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    @Override
    public native void fv(int x, int y, int width, int height);

    native void ok(float[] matrix);

    @Override
    public native void fp(int x, int y, int width, int height);

    @Override
    public void drawSceneLayer(int a, int b, int c, int d, int e, int f) {
        this.YA(a, b, c, d, e, f);
    }

    @Override
    public native void fq(int x, int y, int width, int height);

    @Override
    public native void fg(int[] clip);

    @Override
    public void setClipRectB(int x, int y, int width, int height) {
    }

    @Override
    public native void fz(int x, int y);

    @Override
    public native void fk(int x, int y);

    @Override
    public native void gh(int x, int y, int length, int colour, int mode);

    @Override
    public native void fn(int x, int y);

    /**
     * Same segment layout as drawRectOutline.
     */
    @Override
    public void drawRectOutlineB(int x, int y, int width, int height, int colour, int mode) {
        this.XA(x, y, width, colour, mode);
        this.XA(x, y + height - 1, width, colour, mode);
        this.G(x, y + 1, height - 1, colour, mode);
        this.G(x + width - 1, y + 1, height - 1, colour, mode);
    }

    /**
     * Same segment layout as drawRectOutline.
     */
    @Override
    public void drawRectOutlineC(int x, int y, int width, int height, int colour, int mode) {
        this.XA(x, y, width, colour, mode);
        this.XA(x, y + height - 1, width, colour, mode);
        this.G(x, y + 1, height - 1, colour, mode);
        this.G(x + width - 1, y + 1, height - 1, colour, mode);
    }

    @Override
    public native void fr(int x, int y, int width, int height, int colour, int mode);

    @Override
    public void drawGlyphRunB(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    @Override
    public native void ft(int x, int y, int width, int height, int colour, int mode);

    @Override
    public void setShadowFlag(boolean enabled) {
    }

    @Override
    public native void fs(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    @Override
    public native void gb(int x, int y, int width, int height, int colour, int mode, byte[] mask, int offset, int stride);

    @Override
    public HeightLayer makeHeightMap(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    public SceneVolume blendVolumesB(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public void drawShadedTriangleB(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    @Override
    public void drawShadedTriangleC(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    @Override
    public boolean isSoftware() {
        return true;
    }

    @Override
    public void drawTexturedB(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY) {
        this.R(x, y, width, height, colour, mode, texture, textureX, textureY);
    }

    native void ny();

    @Override
    public void drawTexturedSprite(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY, int scaleX, int scaleY, int angle) {
    }

    @Override
    public void drawTexturedSpriteB(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY, int scaleX, int scaleY, int angle) {
    }

    @Override
    public void drawShapeB(int a, int b, int c, int d, int e, int f, int g) {
        this.findContext().drawPrimitive(this, a, b, c, d, e, f, g);
    }

    /**
     * Same outcode rules as scoreA.
     */
    @Override
    public int scoreB(int x1, int y1, int z1, int x2, int y2, int z2) {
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
     * Same outcode rules as scoreA.
     */
    @Override
    public int scoreC(int x1, int y1, int z1, int x2, int y2, int z2) {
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

    @Override
    public void drawTexturedC(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY) {
        this.R(x, y, width, height, colour, mode, texture, textureX, textureY);
    }

    /**
     * Accepts only RenderSettings; any other StringUtil fails with ClassCastException before n
     * runs. Textures, fonts, models and height maps created afterwards pick up currentSurface at
     * creation.
     */
    @Override
    public void setCurrentSettings(StringUtil settings) {
        this.currentSurface = (RenderSettings) settings;
        this.n(settings);
    }

    @Override
    public void setCurrentSettingsB(StringUtil settings) {
        this.currentSurface = (RenderSettings) settings;
        this.n(settings);
    }

    @Override
    public Sprite makeSpriteB(int a, int b, boolean c, boolean d) {
        return new SoftwareSprite(this, a, b, d);
    }

    void setContextCount(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    @Override
    public Sprite makeSpriteRegionC(int a, int b, int c, int d, boolean e) {
        return new SoftwareSprite(this, a, b, c, d, !e);
    }

    /**
     * The lookup, the pixel fetch and the native upload all run while holding the lock on context.
     * Returns false, uploading nothing, when id has no definition or isTextureAvailable reports
     * false. Format 2 takes getConvertedPixels and every other format takes getPixels, both
     * requested at 128 by 128.
     */
    boolean uploadTexture(short id) {
        synchronized (this.context) {
            GameConstants texture = this.context.getGlyphAt(id, -2146348602);
            if (texture == null) {
                return false;
            }
            if (!this.context.isTextureAvailable(id, 1334518551)) {
                return false;
            }
            int[] pixels;
            if (texture.format * -239410905 != 2) {
                pixels = this.context.getPixels(id, 0.7F, 128, 128, true, 1789978623);
            } else {
                pixels = this.context.getConvertedPixels(id, 0.7F, 128, 128, true, (byte) 72);
            }
            this.F(id, pixels, texture.averageColour, texture.format * -239410905, texture.scaleU, texture.scaleV,
                    texture.animationSpeed * -788314689, texture.opaque, texture.effect, texture.effectParam,
                    texture.scrollU, texture.scrollV, texture.repeatU, texture.repeatV, texture.mipmapped,
                    texture.normalMapped, texture.highDetail, texture.brightness, texture.skipsLighting,
                    texture.animated, texture.animationDirection * 284972479);
            return true;
        }
    }

    @Override
    public AbstractResolver createTextureD(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public NamedEntry describeE() {
        return new NamedEntry(0, "SSE", 1, "CPU", 0L);
    }

    @Override
    public AbstractResolver createTextureE(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public native void fw(int[] clip);

    @Override
    public AbstractResolver createTextureF(int width, int height, int[] pixels, int[] alpha) {
        return new SoftwareTexture(this, this.currentSurface, width, height, pixels, alpha);
    }

    @Override
    public native void XA(int x, int y, int length, int colour, int mode);

    /**
     * Same selection rules as createFont.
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
                return new SoftwareAlphaFont(this, this.currentSurface, metrics, glyphs, null);
            }
            return new SoftwareFont(this, this.currentSurface, metrics, glyphs, null);
        }
        if (hasAlpha) {
            throw new IllegalArgumentException("");
        }
        return new SoftwareBitmapFont(this, this.currentSurface, metrics, glyphs, null);
    }

    native void Y(int value);

    /**
     * Both sizes take the same value. Only a single context is supported: with more than one this
     * throws IllegalStateException, after both fields have already been changed. Otherwise the
     * contexts array is rebuilt, dropping the existing contexts, and context 0 is attached again.
     */
    @Override
    public void setBufferSize(int sizeThreshold) {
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
     * Only the low 20 bits of each input count. & binds tighter than ^, so the result is (a & b) ^
     * b, which is the bits of b that are not set in a. Example: a = 0b1100 and b = 0b1010 give
     * 0b1000 ^ 0b1010 = 0b0010.
     */
    @Override
    public int compareState(int a, int b) {
        int maskedA = a & 0xfffff;
        int maskedB = b & 0xfffff;
        return maskedA & maskedB ^ maskedB;
    }

    @Override
    public int combineFlagsB(int a, int b) {
        return a | b;
    }

    @Override
    public HeightLayer makeHeightMapB(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    public HeightLayer makeHeightMapC(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    /**
     * Same as drawBatch, including the rule that the calling thread must own a context.
     */
    @Override
    public void drawBatchHx(RenderHook list) {
        if (list.list.size(-1366446664) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.size(-1833698345));
    }

    @Override
    public HeightLayer makeHeightMapD(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    public Matrix4 getBaseB() {
        return this.baseMatrix;
    }

    @Override
    public Matrix4 getBaseC() {
        return this.baseMatrix;
    }

    @Override
    public Matrix getLight() {
        return this.currentLight;
    }

    @Override
    public int getLayerCountC() {
        return 4;
    }

    @Override
    public native void y(boolean enabled);

    @Override
    public native void hy(int index, AbstractResolver texture, int x, int y);

    /**
     * Same packing and the same limit of 20 lights as uploadLights.
     */
    @Override
    public void uploadLightsB(int count, AbstractResolver[] lights) {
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
     * Same as drawBatch, including the rule that the calling thread must own a context.
     */
    @Override
    public void drawBatchC(RenderHook list) {
        if (list.list.size(-2038516167) == 0) {
            return;
        }
        this.loadVertices(list, false);
        this.findContext().render(this, vertexBuffer, indexBuffer, textureBuffer, flagBuffer, list.list.size(954154201));
    }

    @Override
    public void drawTexturedSpriteC(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture,
            int textureX, int textureY, int scaleX, int scaleY, int angle) {
    }

    @Override
    public void drawSceneLayerB(int a, int b, int c, int d, int e, int f) {
        this.YA(a, b, c, d, e, f);
    }

    /**
     * Same steps as setTransform.
     */
    @Override
    public void setTransformB(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public native void L();

    /**
     * Same steps as setTransform.
     */
    @Override
    public void setTransformC(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public Matrix getTransformB() {
        return this.cachedLogical;
    }

    @Override
    public Matrix getTransformC() {
        return this.cachedLogical;
    }

    @Override
    public Matrix getTransformD() {
        return this.cachedLogical;
    }

    /**
     * Same steps as setProjection.
     */
    @Override
    public void setProjectionB(Matrix4 projection) {
        this.projectionMatrix = projection;
        this.wa(this.projectionMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public Matrix4 getProjectionB() {
        return this.projectionMatrix;
    }

    native void mb(int x, int y, int width, int height, int colour, int mode, AbstractResolver texture, int textureX,
            int textureY);

    @Override
    public native void ik(float value);

    @Override
    public native void id(float value);

    void initContext(int i) {
        this.contexts[i].attach();
    }

    /**
     * Same selection rules as createFont.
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
                return new SoftwareAlphaFont(this, this.currentSurface, metrics, glyphs, null);
            }
            return new SoftwareFont(this, this.currentSurface, metrics, glyphs, null);
        }
        if (hasAlpha) {
            throw new IllegalArgumentException("");
        }
        return new SoftwareBitmapFont(this, this.currentSurface, metrics, glyphs, null);
    }

    @Override
    public native void in(int value);

    @Override
    public native void iw(int x, int y, int z);

    @Override
    public Sprite makeSpriteFromPixelsB(int[] pixels, int offset, int scanWidth, int width, int height, boolean copy) {
        return new SoftwareSprite(this, pixels, offset, scanWidth, width, height, false);
    }

    Object createHandle() {
        return new SoftwareHandle(this);
    }

    @Override
    public void setLightEnabled(boolean enabled) {
    }

    @Override
    public void setLightFlag(boolean enabled) {
    }

    @Override
    public void resetStateB() {
    }

    @Override
    public SceneVolume blendVolumesC(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void setVolumeC(SceneVolume volume) {
    }

    /**
     * projectionMatrix becomes the caller's Matrix4 object itself, and getProjection returns that
     * same object. combinedMatrix is rebuilt only here and in the setTransform methods.
     */
    @Override
    public void setProjection(Matrix4 projection) {
        this.projectionMatrix = projection;
        this.wa(this.projectionMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public void drawGlyphRunC(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    @Override
    public void clearCaches() {
    }

    /**
     * cachedLogical keeps the caller's own Matrix object, and getTransform returns that same
     * object. viewMatrix is passed to native AA before combinedMatrix is rebuilt. The projection
     * and score methods read combinedMatrix, so it must be rebuilt whenever either source matrix
     * is replaced.
     */
    @Override
    public void setTransform(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    @Override
    public boolean supportsFog() {
        return false;
    }

    @Override
    public boolean supportsBloom() {
        return false;
    }

    @Override
    public void drawShadedTriangleD(int x1, int y1, int x2, int y2, int x3, int y3, int colour1, int colour2, int colour3) {
    }

    @Override
    public boolean supportsAntialiasing() {
        return false;
    }

    // The context whose owner is the calling thread, or null.
    ThreadContext findContext() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    @Override
    void applyProjectionB(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    /**
     * Same rules as setBufferSize, including the partial update before the exception.
     */
    @Override
    public void setBufferSizeB(int sizeThreshold) {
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
    public void setClipRectC(int x, int y, int width, int height) {
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void syncState() {
    }

    /**
     * Same as createSettings: the new settings object joins nodeList.
     */
    @Override
    public StringUtil createSettingsB(int size) {
        RenderSettings settings = new RenderSettings(this, size);
        this.nodeList.add(settings, (byte) -12);
        return settings;
    }

    @Override
    public final void applyOffsetB(int index, Widget3D position) {
        this.M(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public final void applyPositionC(int index, Widget3D position) {
        this.JA(index, position.x * 341537327, position.y * -1402291743, position.z * -1556808993);
    }

    @Override
    public native void il(float value);

    @Override
    void applyProjectionC(float x1, float y1, float z1, float x2, float y2, float z2) {
    }

    /**
     * runFinalization comes before drainQueue. Any work that finalizers, such as this class's own,
     * put on JobQueue is therefore already queued when the queue is drained.
     */
    void collectGarbage() {
        System.gc();
        System.runFinalization();
        JobQueue.drainQueue(304407580);
    }

    /**
     * Same masking as maskFlags: the low-20-bit b with a's bits removed.
     */
    @Override
    public int maskFlagsB(int a, int b) {
        int maskedA = a & 0xfffff;
        int maskedB = b & 0xfffff;
        return maskedA & maskedB ^ maskedB;
    }

    /**
     * Same mapping and the same lack of a w check as projectPoint.
     */
    @Override
    public void projectPointC(float x, float y, float z, float[] out) {
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
        float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
        float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
        out[0] = this.originX + this.halfWidth * clipX / w;
        out[1] = this.originY + this.halfHeight * clipY / w;
        out[2] = depth;
    }

    /**
     * Same tests, order and NaN behaviour as projectClipped.
     */
    @Override
    public void projectClippedB(float x, float y, float z, float[] out) {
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
    public boolean isValid() {
        return true;
    }

    @Override
    public ContextHandle makePairC(int a, int b) {
        return new SoftwareIntPair(a, b);
    }

    @Override
    public native void ia(int index, float x, float y, float z, float w, float scale);

    ThreadContext findContextB() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    @Override
    public void drawGlyphRunD(int x1, int y1, float depth1, int x2, int y2, float depth2, int x3, int y3, float depth3,
            int colour1, int colour2, int colour3, int mode) {
        throw new IllegalStateException();
    }

    @Override
    public HeightLayer makeHeightMapE(int a, int n, int[][] b, int[][] c, int d, int e, int f) {
        return new SoftwareHeightMap(this, this.currentSurface, a, n, b, c, d, e, f);
    }

    @Override
    native void jv(int x, int y, int length, int colour, int mode);

    @Override
    public native void jb(int x, int y, int length, int colour, int mode);

    native void M(int index, int x, int y, int z);

    @Override
    public Sprite makeSpriteFromSourceC(ModelRequest ls, boolean a) {
        Sprite sprite1 = new SoftwareSprite(this, ls.getPixels(false), 0, ls.getWidth(), ls.getWidth(), ls.getHeight(), false);
        sprite1.setOffsets(ls.getLeftOffset(), ls.getTopOffset(), ls.getRightOffset(), ls.getBottomOffset());
        return sprite1;
    }

    @Override
    public Model2 makeModelB(MeshBuilder mb, int w, int h, int z, int callable) {
        return new SoftwareModel(this, this.currentSurface, mb, w, h, z, callable);
    }

    native void nh(int index, int x, int y, int z);

    @Override
    public SceneVolume blendVolumesD(SceneVolume first, SceneVolume second, float amount, SceneVolume target) {
        return null;
    }

    @Override
    public native void kh(float x, float y);

    @Override
    public SceneVolume createVolumeB(int x1, int y1, int z1, int x2, int y2, int z2) {
        return null;
    }

    /**
     * Same steps as finalize, under the same lock.
     */
    @Override
    synchronized void cleanUp() {
        this.release(-1055056699);
        if (this.nativeid != 0L) {
            JobQueue.submitTaskChecked(this, 1015063606);
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public native void x(boolean enabled);

    native void mi(RenderTarget target, int textureCount, int flags);

    @Override
    public native void ji();

    @Override
    public native void O();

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
    public Matrix getLightB() {
        return this.currentLight;
    }

    @Override
    public native void IA(float value);

    native void nr(StringUtil settings);

    native void nk(StringUtil settings);

    @Override
    public Model2 makeModelC(MeshBuilder mb, int w, int h, int z, int callable) {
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
     * Same layout, 8191-entry limit and edge rule as loadVertices.
     */
    void loadVerticesC(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.first(1985514496); e != null; e = (RenderPipeline) list.list.next(-1421534153)) {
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
     * Same layout, 8191-entry limit and edge rule as loadVertices.
     */
    void loadVerticesD(RenderHook list, boolean b) {
        int vi = 0;
        int bb = 0;
        int ci = 0;
        int fi = 0;
        int ei = 0;
        RenderPipeline e;
        for (e = (RenderPipeline) list.list.first(1985514496); e != null; e = (RenderPipeline) list.list.next(-991185910)) {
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
     * Same mapping and the same lack of a w check as projectPoint.
     */
    @Override
    public void projectPointD(float x, float y, float z, float[] out) {
        float w = this.combinedMatrix.values[15] + this.combinedMatrix.values[3] * x + this.combinedMatrix.values[7] * y + this.combinedMatrix.values[11] * z;
        float clipX = this.combinedMatrix.values[12] + this.combinedMatrix.values[0] * x + this.combinedMatrix.values[4] * y + this.combinedMatrix.values[8] * z;
        float clipY = this.combinedMatrix.values[13] + this.combinedMatrix.values[1] * x + this.combinedMatrix.values[5] * y + this.combinedMatrix.values[9] * z;
        float depth = this.viewMatrix.values[14] + this.viewMatrix.values[2] * x + this.viewMatrix.values[6] * y + this.viewMatrix.values[10] * z;
        out[0] = this.originX + this.halfWidth * clipX / w;
        out[1] = this.originY + this.halfHeight * clipY / w;
        out[2] = depth;
    }

    @Override
    public boolean supportsCompute() {
        return false;
    }

    native void nf(int value);

    native void ns(int index, int x, int y, int z);

    void setContextCountC(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    void setContextCountD(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    void setContextCountE(int contextCount) {
        this.contextCount = contextCount;
        this.contexts = new ThreadContext[this.contextCount];
        for (int i = 0; i < this.contextCount; i++) {
            this.contexts[i] = new ThreadContext(this, this.initialSize, this.maxSize);
        }
    }

    @Override
    SceneView makeSurfaceD(Canvas canvas, int width, int height) {
        return new SoftwareSceneView(this, canvas, width, height);
    }

    ThreadContext findContextC() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    ThreadContext findContextD() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    /**
     * Same steps as setTransform.
     */
    @Override
    public void setTransformD(Matrix transform) {
        this.cachedLogical = transform;
        this.viewMatrix.setFrom(transform);
        this.AA(this.viewMatrix.values);
        this.combinedMatrix.multiply(this.viewMatrix, this.projectionMatrix);
    }

    ThreadContext findContextE() {
        for (int i = 0; i < this.contextCount; i++) {
            if (this.contexts[i].owner == Thread.currentThread()) {
                return this.contexts[i];
            }
        }
        return null;
    }

    @Override
    public native void ky(float x, float y);

    @Override
    public void setClipRectD(int x, int y, int width, int height) {
    }

    native void ot(float[] matrix);

    @Override
    public void setCurrentSettingsC(StringUtil settings) {
        this.currentSurface = (RenderSettings) settings;
        this.n(settings);
    }

    native void or(int index, int x, int y, int z);

    native void oc(int index, int x, int y, int z);
}
