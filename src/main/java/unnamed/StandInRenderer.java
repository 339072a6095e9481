package unnamed;

import java.awt.Canvas;

/**
 * Plain stand-in for the software renderer (SoftwareRenderer), whose native library (sw3d, the
 * maker's) is not rebuilt: ModeSwitch.createRenderer makes this one when the library check finds
 * sw3d absent. It draws nothing (the canvas stays blank) and answers what its callers need so
 * that the program's code runs: the software renderer's plain answers (its kind, counts and
 * flags), sizes from the canvas, and for each object a plain stand-in of its type (nested below,
 * each drawing nothing too). Every other call does nothing.
 */
public class StandInRenderer extends Graphics implements BooleanStateListener {

	static final NamedEntry INFO = new NamedEntry(0, "SSE", 1, "CPU", 0L);

	final Matrix matrix = new Matrix();
	final Matrix4 matrix4 = new Matrix4();

	StandInRenderer(Canvas canvas, RenderTarget target, int width, int height) {
		super(target);
		if (canvas != null) {
			this.attachSurface(canvas, width, height);
			this.setActiveSurface(canvas, -2134605981);
		}
	}

	public void x(boolean muted) { }
	public void y(boolean looping) { }
	public void ma(boolean paused) { }

	public void finishFrameAlt() { }
	public int getGridValue(int x, int y, int width, int height, int color, int mode) { return 0; }
	public int getGridIndex(int x, int y, int width, int height, int color, int mode) { return 0; }
	public int getValueB(int x, int y) { return x | y; }
	public int getValueA(int x, int y) { return 0; }
	public int compareState(int built, int wanted) { return (built & 0xfffff) & (wanted & 0xfffff) ^ (wanted & 0xfffff); }
	public int mergeState(int a, int b) { return a | b; }
	SceneView getSurface(Canvas canvas, int width, int height) { return new Surface(width, height); }
	void setFrustum(float left, float right, float bottom, float top, float near, float far) { }
	public void transformPoint(float x, float y, float z, float[] out) { }
	void onRelease() { }
	public void drawLineRawA(int x, int y, int width, int height) { }
	void drawRawTriangleAlt(int x, int y, int width, int height, int color) { }
	void drawRawTriangle(int x, int y, int width, int height, int color) { }
	public void drawPointB(int x, int y, int width, int height) { }
	public void projectAlt(float x, float y, float z, float[] out) { }
	public void projectAlt2(float x, float y, float z, float[] out) { }
	public void setDepthTest(boolean enabled) { }
	public ContextHandle acquireHandle(int width, int height) { return new SoftwareIntPair(width, height); }
	public ContextHandle acquireHandleAlt(int width, int height) { return new SoftwareIntPair(width, height); }
	public ContextHandle acquireHandleB(int width, int height) { return new SoftwareIntPair(width, height); }
	public InputHandler getInputHandler() { return new Target(); }
	public InputHandler getInputHandler2() { return new Target(); }
	public int getKind() { return 4; }
	public HeightLayer createHeightLayerE(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) { return new Heights(width, height, scale, heights); }
	public void setLayer(int layer) { }
	public void setViewport(int x, int y, int value) { }
	public void setViewport(int x, int y, int width, int height) { }
	public void setAmbientIntensity(float intensity) { }
	public void configureRender(int mode, int value, int flags) { }
	public void setCulling(boolean enabled) { }
	public void setBlending(boolean enabled) { }
	public void setAntialias(boolean enabled) { }
	public void setDither(boolean enabled) { }
	public void setStippled(boolean enabled) { }
	public void pushMatrixAlt(Matrix matrix) { }
	public void pushMatrix() { }
	public void popMatrix() { }
	public void resetTransform() { }
	public void setClipRect(int x, int y, int width, int height) { }
	public void applyMatrixAlt(Matrix matrix) { }
	public void applyMatrix(Matrix matrix) { }
	public void setTextureSize(int width, int height) { }
	void setProjection(float left, float right, float bottom, float top, float near, float far) { }
	void setProjectionAlt(float left, float right, float bottom, float top, float near, float far) { }
	void setupStatesRaw(int x, int y) throws ModulusOpException { }
	void flushPending() { }
	public void beginScene() { }
	public void endScene() { }
	public int getMaxTextures() { return 4; }
	public int getSampleCount() { return 4; }
	public int getViewportWidth() { return this.current == null ? 0 : this.current.getWidth(); }
	public int getViewportHeight() { return this.current == null ? 0 : this.current.getHeight(); }
	public int[] readPixelBlock(int x, int y, int width, int height) { return new int[width * height]; }
	public int[] readBuffer(int x, int y, int width, int height) { return new int[width * height]; }
	public void drawGrid(int x, int y, int width, int height, int color, int mode, int flags) { }
	public void setTextureSource(StringUtil source) { }
	public StringUtil getTextureSource(int index) { return new Settings(); }
	public StringUtil getTextureAt(int index) { return new Settings(); }
	public void clearRect(int x, int y, int width, int height) { }
	public boolean isInitialized() { return true; }
	public boolean hasQueuedWork() { return false; }
	public boolean isRendering() { return true; }
	public boolean isFullscreen() { return false; }
	public void setMatrix(Matrix4 matrix) { }
	public Matrix4 getStackTop() { return this.matrix4; }
	public void setLightToggle(int value) { }
	public void setAlpha(float alpha) { }
	public void setMode(int mode) { }
	public void setBlendAlt(int mode) { }
	public void setStateBits(int bits) { }
	public void setRenderMode(int mode) { }
	public void enableDepthBuffer(boolean enabled) { }
	public void enableStencil(boolean enabled) { }
	public void setLighting(boolean enabled) { }
	public void setLimit(int limit) { }
	public void setBlend(boolean enabled) { }
	public void beginFrame() { }
	public void endFrame() { }
	public void setBrightness(float brightness) { }
	public void setPointSize(float width, float height) { }
	public void drawOvalRaw(int x, int y, int width, int height, int color) { }
	public void fillOvalRaw(int x, int y, int width, int height, int color, int mode) { }
	public void projectPoint(float x, float y, float z, float[] out) { }
	public void drawGroup(int x, int y, int width, int height, int color) { }
	public void setScissor(int x, int y, int width, int height) { }
	public boolean hasLayers() { return false; }
	public void pushLayer(int x, int y, int width, int height) { }
	public void popLayer() { }
	public void clearBuffers() { }
	SceneView createSurfaceAlt(Canvas canvas, int width, int height) { return new Surface(width, height); }
	SceneView createSurfaceB(Canvas canvas, int width, int height) { return new Surface(width, height); }
	SceneView createSurface(Canvas canvas, int width, int height) { return new Surface(width, height); }
	void setPositionColor(float x, float y, float z, float alpha, float scaleX, float scaleY) { }
	void applyIndex(int x, int y) throws ModulusOpException { }
	public void drawFrame2(int x, int y, int width, int height, int color, int mode) { }
	public void unbind() { }
	public void flushAll() { }
	public void flushBuffers() { }
	public void swapBuffers() { }
	public void endFrameAlt() { }
	public void resetFrame() { }
	public void clearFrame() { }
	public void commitFrame() { }
	public void flushFrame() { }
	public void setTexture(StringUtil source) { }
	public void setTextureAlt(StringUtil source) { }
	public void drawTextureRaw(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY) { }
	public void drawTextureRawAlt(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY) { }
	public void drawPoint(int x, int y, int width, int height) { }
	public void applyPalette(int[] palette) { }
	public Matrix4 getTopStack() { return this.matrix4; }
	public NamedEntry getInfo() { return INFO; }
	public Matrix4 getStackBottom() { return this.matrix4; }
	public NamedEntry getSettings() { return INFO; }
	public NamedEntry getEntryRoot() { return INFO; }
	public NamedEntry getRootEntry() { return INFO; }
	public NamedEntry getEntryAlt() { return INFO; }
	public boolean isOpen() { return true; }
	public boolean isClosed() { return true; }
	public boolean isInitializedAlt() { return false; }
	public boolean isDirty() { return false; }
	public boolean isBusy() { return true; }
	public boolean isAccelerated() { return false; }
	public boolean isLit() { return false; }
	public boolean isEnabledA() { return true; }
	public boolean isEnabledB() { return false; }
	public boolean isActive() { return true; }
	public boolean isAvailable() { return true; }
	public boolean canRender() { return true; }
	public boolean canPresent() { return true; }
	public boolean canResize() { return true; }
	public boolean isOpaque() { return false; }
	public boolean isLocked() { return true; }
	public boolean isDetached() { return true; }
	public boolean isDisposed() { return true; }
	public boolean supportsShaders() { return false; }
	public boolean supportsVertexBuffers() { return false; }
	public boolean supportsFramebuffers() { return false; }
	public boolean supportsMipmaps() { return true; }
	public boolean supportsCompression() { return true; }
	public boolean supportsAnisotropy() { return true; }
	public void setLightNode(int node) { }
	public void addRenderHook(RenderHook hook) { }
	public void removeRenderHook(RenderHook hook) { }
	public void setRenderHook(RenderHook hook) { }
	public void attachRenderHook(RenderHook hook) { }
	public void resetColor() { }
	public void resetState() { }
	public void drawRawLine(int x0, int y0, int x1, int y1, int color) { }
	public void fillRectRaw(int x, int y, int width, int height, int color, int mode) { }
	public void drawRectRaw(int x, int y, int width, int height, int color, int mode) { }
	public void drawBox2(int x, int y, int width, int height) { }
	public void drawTexturedRaw(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY) { }
	public int getPixel(int x, int y, int width, int height, int color, int mode) { return 0; }
	public void drawPixelRaw(int x, int y, int value) { }
	public void drawPixelData(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) { }
	public void drawPixelDataAlt(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) { }
	public void drawFloatQuad(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) { }
	public void drawComplex1(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) { }
	public void drawComplex2(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) { }
	public void drawComplex3(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) { }
	public void drawPacked(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) { }
	public void drawCrossAlt(int x, int y, int width, int height, int color, int mode) { }
	public void drawCross(int x, int y, int width, int height, int color, int mode) { }
	public void drawBytes(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) { }
	public void setOffset(int x, int y) { }
	public void setOrigin(int x, int y) { }
	public void setCursor(int x, int y) { }
	public void translate(int x, int y) { }
	public void drawPointA(int x, int y, int width, int height) { }
	public void drawPoly(int x, int y, int width, int height, int color) { }
	public Sprite createTextureRaw(int width, int height, boolean alpha, boolean mipmap) { return new Image(width, height); }
	public Sprite createTextureRaw2(int width, int height, boolean alpha, boolean mipmap) { return new Image(width, height); }
	public Sprite createTextureArray(int[] pixels, int offset, int stride, int width, int height, boolean mipmap) { return new Image(width, height); }
	public Sprite createTextureFromArray2(int[] pixels, int offset, int stride, int width, int height, boolean mipmap) { return new Image(width, height); }
	public Sprite createTextureAlt2(int x, int y, int width, int height, boolean mipmap) { return new Image(width, height); }
	public Sprite createTextureAlt3(int x, int y, int width, int height, boolean mipmap) { return new Image(width, height); }
	public Sprite createTextureBool(int x, int y, int width, int height, boolean mipmap) { return new Image(width, height); }
	public Sprite createSprite(ModelRequest request, boolean mipmap) { return new Image(request); }
	public Sprite createModelTextureAlt(ModelRequest request, boolean mipmap) { return new Image(request); }
	public Sprite createModelTextureB(ModelRequest request, boolean mipmap) { return new Image(request); }
	public Model2 createModel(MeshBuilder builder, int flags, int ambient, int contrast, int scale) { return new Model(); }
	public Model2 createMeshModelAlt(MeshBuilder builder, int flags, int ambient, int contrast, int scale) { return new Model(); }
	public Model2 createMeshModelB(MeshBuilder builder, int flags, int ambient, int contrast, int scale) { return new Model(); }
	public void drawMesh(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags) { }
	public void drawTexturedMeshAlt(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags) { }
	public void drawTexturedMesh(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags) { }
	public void drawBlendedTriangle(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) { }
	public void drawFrame3(int x, int y, int width, int height, int color, int mode) { }
	public void drawFrameB(int x, int y, int width, int height, int color, int mode) { }
	public void drawIndexed(int x, int y, int width, int height, int color, int mode, int flags) { }
	public void drawDirect(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) { }
	public void drawGroupAlt(int x, int y, int width, int height, int color) { }
	public void drawGroupB(int x, int y, int width, int height, int color, int mode) { }
	public void drawGroupC(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) { }
	public void drawGroupD(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) { }
	public int mapIndex(int x, int y) { return 0; }
	public int mapIndexAlt(int x, int y) { return 0; }
	public FontRenderer createFont(ByteSource loader, CacheEntry2[] frames, boolean cached) { return new Font(this, loader); }
	public FontRenderer createFontB(ByteSource loader, CacheEntry2[] frames, boolean cached) { return new Font(this, loader); }
	public FontRenderer createFontC(ByteSource loader, CacheEntry2[] frames, boolean cached) { return new Font(this, loader); }
	public SceneVolume createShape(int x, int y, int width, int height, int color, int mode) { return null; }
	public SceneVolume createShapeB(int x, int y, int width, int height, int color, int mode) { return null; }
	public SceneVolume blendShapes(SceneVolume from, SceneVolume to, float weight, SceneVolume result) { return null; }
	public SceneVolume blendShapesA(SceneVolume from, SceneVolume to, float weight, SceneVolume result) { return null; }
	public SceneVolume blendShapesB(SceneVolume from, SceneVolume to, float weight, SceneVolume result) { return null; }
	public SceneVolume blendShapesC(SceneVolume from, SceneVolume to, float weight, SceneVolume result) { return null; }
	public void applyShape(SceneVolume shape) { }
	public void applyShapeA(SceneVolume shape) { }
	public void applyShapeB(SceneVolume shape) { }
	public void setSpriteList(int count, SpriteWidget[] sprites) { }
	public void setSpriteListAlt(int count, SpriteWidget[] sprites) { }
	public void setSprites(int count, SpriteWidget[] sprites) { }
	public void setResolver(int index, AbstractResolver resolver, int x, int y) { }
	public void setResolverAlt(int index, AbstractResolver resolver, int x, int y) { }
	public HeightLayer createHeightLayer(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) { return new Heights(width, height, scale, heights); }
	public HeightLayer createHeightLayerB(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) { return new Heights(width, height, scale, heights); }
	public HeightLayer createHeightLayerC(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) { return new Heights(width, height, scale, heights); }
	public HeightLayer createHeightLayerD(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) { return new Heights(width, height, scale, heights); }
	public void attachWidget(int index, Widget3D widget) { }
	public void attachWidgetAlt(int index, Widget3D widget) { }
	public void attachWidgetB(int index, Widget3D widget) { }
	public void attachWidgetC(int index, Widget3D widget) { }
	public void attachWidgetD(int index, Widget3D widget) { }
	public AbstractResolver sampleRegion(int width, int height, int[] xs, int[] ys) { return new Texture(); }
	public AbstractResolver sampleRegion2(int width, int height, int[] xs, int[] ys) { return new Texture(); }
	public AbstractResolver sampleRegion3(int width, int height, int[] xs, int[] ys) { return new Texture(); }
	public AbstractResolver sampleRegion4(int width, int height, int[] xs, int[] ys) { return new Texture(); }
	public AbstractResolver sampleRegion5(int width, int height, int[] xs, int[] ys) { return new Texture(); }
	public AbstractResolver sampleRegionAlt(int width, int height, int[] xs, int[] ys) { return new Texture(); }
	public void projectPointAlt(float x, float y, float z, float[] out) { }
	public void transformPointAlt(float x, float y, float z, float[] out) { }
	public Matrix getMatrix() { return this.matrix; }
	public Matrix getMatrixAlt() { return this.matrix; }
	public Matrix getMatrixB() { return this.matrix; }
	public Matrix getMatrixC() { return this.matrix; }
	public Matrix getMatrixD() { return this.matrix; }
	public Matrix getMatrixE() { return this.matrix; }
	public void setMatrixB(Matrix matrix) { }
	public void setMatrixAlt(Matrix4 matrix) { }
	public Matrix4 getStackAlt() { return this.matrix4; }
	public void setLineWidthA(float width) { }
	public void setLineWidthB(float width) { }
	public void setColorRawAlt(int index, float red, float green, float blue, float alpha, float intensity) { }
	public void setColorRaw(int index, float red, float green, float blue, float alpha, float intensity) { }
	public Matrix4 getStackTopAlt() { return this.matrix4; }
	public void resetAll() { }
	public void setViewAt(int x, int y, int value) { }
	public void setOriginF(float x, float y) { }
	public void setScale(float x, float y) { }
	public void clearMatrix() { }
	public boolean isBound() { return true; }
	public boolean isClear() { return false; }
	public boolean isWide() { return false; }
	public boolean isUnified() { return false; }
	public boolean isMultiSample() { return true; }
	public boolean isMapped() { return true; }
	public boolean isFlipped() { return true; }
	public boolean isNormalized() { return true; }
	public boolean isDepthEnabled() { return false; }
	public boolean isReadable() { return false; }
	public boolean isWritable() { return false; }
	public void drawCell(int x, int y, int width, int height) { }
	public void fillCell(int x, int y, int width, int height) { }
	public void clearCell(int x, int y, int width, int height) { }
	public void drawCellAlt(int x, int y, int width, int height) { }
	public void fillCellAlt(int x, int y, int width, int height) { }
	public void applyOffsets(int x, int y, int width, int height) { }
	public void getClipRect(int[] clip) { }
	public void writeStats(int[] stats) { }
	public void pushMatrixState() { }

	/** The canvas's surface: only its size. */
	static class Surface extends SceneView {
		int width;
		int height;

		Surface(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() { return this.width; }
		public int getHeight() { return this.height; }
		boolean isLooping() { return false; }
		boolean isPlaying() { return false; }
		boolean isVisible() { return false; }
		boolean isFinished() { return false; }
		boolean isEnabled() { return false; }
		boolean isLocked() { return false; }
		public int getDuration() { return 0; }
		public void reset() { }
		public int getCurrentFrame() { return 0; }
		boolean isPaused() { return false; }
		boolean isReady() { return false; }
		boolean isDirty() { return false; }
		public void advance() { }
		public void release() { }
		public int getWidthTiles() { return 0; }
		public int getHeightTiles() { return 0; }
		public int getTileFlags(int p0, int p1) { return 0; }
		void setOrigin(int p0, int p1) { this.width = p0; this.height = p1; }
		void setBase(int p0, int p1) { }
		public int getPlane() { return 0; }
		public int getTileHeight(int p0, int p1) { return 0; }
	}

	/** An offscreen target (getInputHandler): holds nothing. */
	static class Target extends InputHandler {

		public int getWidth() { return 0; }
		public int getHeight() { return 0; }
		boolean isLooping() { return false; }
		boolean isPlaying() { return false; }
		boolean isVisible() { return false; }
		boolean isFinished() { return false; }
		boolean isEnabled() { return false; }
		boolean isLocked() { return false; }
		public int getDuration() { return 0; }
		public void reset() { }
		public int getCurrentFrame() { return 0; }
		boolean isPaused() { return false; }
		boolean isReady() { return false; }
		boolean isDirty() { return false; }
		public void advance() { }
		public void release() { }
		public void addEntry(int slot, Region entry) { }
		public void addNode(Bindable linkNode) { }
		public void insertEntry(int slot, Region entry) { }
		public boolean isFull() { return false; }
		public void removeNode(Bindable linkNode) { }
		public void removeEntry(int slot, Region entry) { }
		public void detachNode(Bindable linkNode) { }
		public void updateEntry(int slot, Region entry) { }
		public boolean isEmpty() { return false; }
	}

	/** A sprite: only its size and margins. */
	static class Image extends Sprite {
		final int width;
		final int height;
		int offsetX;
		int offsetY;
		int paddingRight;
		int paddingBottom;

		Image(int width, int height) {
			this.width = width;
			this.height = height;
		}

		Image(ModelRequest request) {
			this(request.getWidth(), request.getHeight());
			this.setOffsets(request.getOffsetX(), request.getOffsetY(), request.paddingRight, request.paddingBottom);
		}

		public void drawSprite(int x, int y, AbstractResolver resolver, int resolverX, int resolverY) { }
		public int getOpacity() { return 0; }
		public int getClipLeft() { return this.offsetX; }
		public int getWidth() { return this.width; }
		public Region getPixelBuffer() { return null; }
		void drawGouraudQuad(int x, int y, int width, int height, int color, int mode, int alpha, int scale) { }
		public void setPixel(int x, int y, int color) { }
		void drawTriangleTextured(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY) { }
		public void drawAlphaRect(int x, int y, int width, int height, int color, int mode, int alpha) { }
		public void drawTransparentRect(int x, int y, int width, int height, int color, int mode, int alpha) { }
		public void drawHLine(int x, int y, int width, int color) { }
		public Region getColorModel() { return null; }
		void fillColorRect(int x, int y, int width, int height, int color, int mode, int alpha, int scale) { }
		void drawTexturedTriangle(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY) { }
		public void fillBuffer(int[] pixels) { }
		public void drawGradientRect(int x, int y, int width, int height, int color, int mode) { }
		public void drawTintedLine(int x, int y, int width, int height, int color, int mode) { }
		public void drawShadedRect(int x, int y, int width, int height, int color, int mode) { }
		public void drawVLine(int x, int y, int length) { }
		public void drawPixelRow(int x, int y, int color) { }
		public Region getDrawTarget() { return null; }
		public void drawPixelBlock(int x, int y, int width, int height, int color) { }
		public void drawSpriteTinted(int x, int y, AbstractResolver resolver, int resolverX, int resolverY) { }
		void drawGlyph(int x, int y, int width, int height, int color, int mode, int alpha, int scale) { }
		public int getHeight() { return this.height; }
		public void clearBuffer(int[] pixels) { }
		public void copyBuffer(int[] pixels) { }
		public void setBuffer(int[] pixels) { }
		public void readBuffer(int[] pixels) { }
		public int getClipWidth() { return this.width; }
		public int getClipHeight() { return this.height; }
		public int getOffsetX() { return this.offsetX; }
		public void setOffsets(int offsetX, int offsetY, int paddingRight, int paddingBottom) { this.offsetX = offsetX; this.offsetY = offsetY; this.paddingRight = paddingRight; this.paddingBottom = paddingBottom; }
		public void loadPalette(int[] palette) { }
		public int getClipMinX() { return this.offsetX; }
		public int getClipMaxX() { return this.paddingRight; }
		public int getClipMinY() { return this.offsetY; }
		public int getClipMaxY() { return this.paddingBottom; }
		void drawRotatedAffine(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale) { }
		public void drawPixels(int x, int y, int width, int height, int color) { }
		void drawAffine(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale) { }
		void drawWarp(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale) { }
		void drawWarpTextured(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY) { }
		void drawWarpTextured2(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY) { }
		public void drawSpriteAlt(int x, int y, AbstractResolver resolver, int resolverX, int resolverY) { }
		public int getViewportWidth() { return this.width; }
		void drawQuadWithAlpha(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale) { }
		public void drawBlendRect(int x, int y, int width, int height, int color, int mode, int alpha) { }
		public void drawLine(int x, int y, int color, int mode, int alpha) { }
		public void drawBox(int x, int y, int width, int height, int color, int mode) { }
		public void drawDot(int x, int y, int radius, int color) { }
		void drawTile(int x, int y, int width, int height, int color, int mode, int alpha, int scale) { }
	}

	/** A font: measures with its metrics (FontRenderer), draws no glyph. */
	static class Font extends FontRenderer {

		Font(Graphics renderer, ByteSource metrics) {
			super(renderer, metrics);
		}

		void i(char c, int x, int y, int color, boolean translucent) { }
		void UA(char c, int x, int y, int color, boolean translucent) { }
		void drawGlyphPass(char c, int x, int y, int color, boolean translucent, AbstractResolver mask, int maskX, int maskY) { }
	}

	/** A model: no faces, no lights, nothing to draw. */
	static class Model extends Model2 {

		void translate(int x, int y, int z) { }
		void rotateX(int angle) { }
		void rotateY(int angle) { }
		void rotateZ(int angle) { }
		void applyTransform(Matrix transform) { }
		TileRegion[] getRegions() { return null; }
		Location2[] getLocations() { return null; }
		int getModelHeight() { return 0; }
		int getSortKey() { return 0; }
		void computeBounds() { }
		void shiftX(int amount) { }
		void shiftY(int amount) { }
		void applyTint(int hue, int saturation, int luminance, int opacity) { }
		void draw(Matrix transform, PickArea area, int flags) { }
		boolean hitTest(int x, int y, Matrix transform, boolean exact, int priority) { return false; }
		boolean hasChanged() { return false; }
		boolean hasGeometry() { return false; }
		boolean isFinished() { return false; }
		int getFrameCount() { return 0; }
		void release() { }
		byte[] getBytes() { return null; }
		void setFrame(byte key, byte[] data) { }
		Model2 copy(byte mode, int flags, boolean shareFaces) { return new Model(); }
		int getKey() { return 0; }
		void finish(int flags) { }
		void recolor(short from, short to) { }
		void retexture(short from, short to) { }
		void scale(int x, int y, int z) { }
		void setFlags(int flags) { }
		int getFlags() { return 0; }
		void applyTransform(Matrix transform, int mask, boolean before) { }
		void contour(int type, int param, HeightLayer ground, HeightLayer upper, int x, int y, int z) { }
		int N() { return 0; }
		int RA() { return 0; }
		int ya() { return 0; }
		int YA() { return 0; }
		int o() { return 0; }
		int AA() { return 0; }
		int ha() { return 0; }
		void renderSegment(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, int labelMask, boolean tween) { }
		void renderWithMask(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, int labelMask, int altMask, boolean tween, boolean[] skipLabels) { }
		void renderBase(ResourceArchive frames, int frame) { }
		void renderPairMasks(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, ResourceArchive secondFrames, int secondFrame, ResourceArchive secondNextFrames, int secondNextFrame, int secondTick, int secondDuration, boolean[] labels, boolean tween) { }
		AbstractResolver ga(AbstractResolver shadow) { return new Texture(); }
	}

	/** A ground's heights: kept for the height lookups of HeightLayer; nothing drawn. */
	static class Heights extends HeightLayer {

		Heights(int width, int height, int scale, int[][] heights) {
			super(width, height, scale, heights);
		}

		public void markBlocked(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid) { }
		public void fillBuffer(SpriteWidget p0, int[] p1) { }
		public void renderTiles(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, Widget3D p10, boolean p11) { }
		public void renderTilesDetailed(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14) { }
		public void reset() { }
		public void applyFlags(int x, int y, int plane, boolean[][] grid, boolean flag, int mode) { }
		public void drawSprite(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { }
		public AbstractResolver sampleSprite(int x, int y, AbstractResolver ctx) { return new Texture(); }
		public void drawTexture(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { }
		public void drawOverlay(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { }
		public void drawShadow(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { }
		public boolean isVisible(AbstractResolver p0, int p1, int p2, int p3, int p4, boolean p5) { return false; }
		public void markWalkable(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid) { }
		public void updateCell(int plane, int x, int y) { }
		public void renderLayer(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14) { }
		public void renderLayerB(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14) { }
		public void renderLayerC(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14) { }
		public void updateRegion(int plane, int x, int y) { }
		public void invalidate() { }
		public void setCell(int x, int y, int value) { }
		public void flush() { }
		public void clearBlocked(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid) { }
		public void decodeInto(SpriteWidget source, int[] buffer) { }
		public AbstractResolver getSpriteAt(int x, int y, AbstractResolver ctx) { return new Texture(); }
		public void blitSprite(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { }
		public void encodeFrom(SpriteWidget source, int[] buffer) { }
		public void resetCell(int x, int y, int value) { }
		public boolean canPlace(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { return false; }
		public boolean canMove(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { return false; }
		public boolean canPass(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { return false; }
		public boolean canStand(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5) { return false; }
		public void drawFrame(AbstractResolver p0, int p1, int p2, int p3, int p4, boolean p5) { }
		public void loadInto(SpriteWidget source, int[] buffer) { }
		public void saveFrom(SpriteWidget source, int[] buffer) { }
		public void renderBase(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, Widget3D p10, boolean p11) { }
		public void release() { }
		public void applyBlocked(int x, int y, int plane, boolean[][] grid, boolean flag, int mode) { }
		public void applyWalkable(int x, int y, int plane, boolean[][] grid, boolean flag, int mode) { }
		public void drawMask(AbstractResolver ctx, int x, int y, int w, int h, boolean flag) { }
	}

	/** A texture or sampled region: holds nothing. */
	static class Texture extends AbstractResolver {
	}

	/** The texture settings: hold nothing. */
	static class Settings extends StringUtil {
	}
}
