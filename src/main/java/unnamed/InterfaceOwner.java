package unnamed;

import java.awt.Canvas;

/**
 * The hardware renderer: the base of RenderContext (OpenGL, jaggl) and TextureSource (Direct3D,
 * jagdx). Both libraries are stand-ins that the program's own library check finds absent, so none
 * is ever made: this is a plain stand-in that answers every call of Graphics with nothing (false,
 * 0 or null), and holds the few members that its passes, framebuffers and textures use.
 */
public abstract class InterfaceOwner extends Graphics {

	InterfaceOwner(RenderTarget target) {
		super(target);
	}

	public void finishFrameAlt() {
	}

	public int getGridValue(int x, int y, int width, int height, int color, int mode) {
		return 0;
	}

	public int getGridIndex(int x, int y, int width, int height, int color, int mode) {
		return 0;
	}

	public int getValueB(int x, int y) {
		return 0;
	}

	public int getValueA(int x, int y) {
		return 0;
	}

	public int compareState(int built, int wanted) {
		return (built & 0xfffff) & (wanted & 0xfffff) ^ (wanted & 0xfffff);
	}

	public int mergeState(int a, int b) {
		return a | b;
	}

	SceneView getSurface(Canvas canvas, int width, int height) {
		return null;
	}

	void setFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	public void transformPoint(float x, float y, float z, float[] out) {
	}

	void onRelease() {
	}

	public void drawLineRawA(int x, int y, int width, int height) {
	}

	void drawRawTriangleAlt(int x, int y, int width, int height, int color) {
	}

	void drawRawTriangle(int x, int y, int width, int height, int color) {
	}

	public void drawPointB(int x, int y, int width, int height) {
	}

	public void projectAlt(float x, float y, float z, float[] out) {
	}

	public void projectAlt2(float x, float y, float z, float[] out) {
	}

	public void setDepthTest(boolean enabled) {
	}

	public ContextHandle acquireHandle(int width, int height) {
		return null;
	}

	public ContextHandle acquireHandleAlt(int width, int height) {
		return null;
	}

	public ContextHandle acquireHandleB(int width, int height) {
		return null;
	}

	public InputHandler getInputHandler() {
		return null;
	}

	public InputHandler getInputHandler2() {
		return null;
	}

	public int getKind() {
		return 0;
	}

	public HeightLayer createHeightLayerE(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) {
		return null;
	}

	public void setLayer(int layer) {
	}

	public void setViewport(int x, int y, int value) {
	}

	public void setViewport(int x, int y, int width, int height) {
	}

	public void setAmbientIntensity(float intensity) {
	}

	public void configureRender(int mode, int value, int flags) {
	}

	public void setCulling(boolean enabled) {
	}

	public void setBlending(boolean enabled) {
	}

	public void setAntialias(boolean enabled) {
	}

	public void setDither(boolean enabled) {
	}

	public void setStippled(boolean enabled) {
	}

	public void pushMatrixAlt(Matrix matrix) {
	}

	public void pushMatrix() {
	}

	public void popMatrix() {
	}

	public void resetTransform() {
	}

	public void setClipRect(int x, int y, int width, int height) {
	}

	public void applyMatrixAlt(Matrix matrix) {
	}

	public void applyMatrix(Matrix matrix) {
	}

	public void setTextureSize(int width, int height) {
	}

	void setProjection(float left, float right, float bottom, float top, float near, float far) {
	}

	void setProjectionAlt(float left, float right, float bottom, float top, float near, float far) {
	}

	void setupStatesRaw(int x, int y) throws ModulusOpException {
	}

	void flushPending() {
	}

	public void beginScene() {
	}

	public void endScene() {
	}

	public int getMaxTextures() {
		return 0;
	}

	public int getSampleCount() {
		return 0;
	}

	public int getViewportWidth() {
		return 0;
	}

	public int getViewportHeight() {
		return 0;
	}

	public int[] readPixelBlock(int x, int y, int width, int height) {
		return null;
	}

	public int[] readBuffer(int x, int y, int width, int height) {
		return null;
	}

	public void drawGrid(int x, int y, int width, int height, int color, int mode, int flags) {
	}

	public void setTextureSource(StringUtil source) {
	}

	public StringUtil getTextureSource(int index) {
		return null;
	}

	public StringUtil getTextureAt(int index) {
		return null;
	}

	public void clearRect(int x, int y, int width, int height) {
	}

	public boolean isInitialized() {
		return false;
	}

	public boolean hasQueuedWork() {
		return false;
	}

	public boolean isRendering() {
		return false;
	}

	public boolean isFullscreen() {
		return false;
	}

	public void setMatrix(Matrix4 matrix) {
	}

	public Matrix4 getStackTop() {
		return null;
	}

	public void setLightToggle(int value) {
	}

	public void setAlpha(float alpha) {
	}

	public void setMode(int mode) {
	}

	public void setBlendAlt(int mode) {
	}

	public void setStateBits(int bits) {
	}

	public void setRenderMode(int mode) {
	}

	public void enableDepthBuffer(boolean enabled) {
	}

	public void enableStencil(boolean enabled) {
	}

	public void setLighting(boolean enabled) {
	}

	public void setLimit(int limit) {
	}

	public void setBlend(boolean enabled) {
	}

	public void beginFrame() {
	}

	public void endFrame() {
	}

	public void setBrightness(float brightness) {
	}

	public void setPointSize(float width, float height) {
	}

	public void drawOvalRaw(int x, int y, int width, int height, int color) {
	}

	public void fillOvalRaw(int x, int y, int width, int height, int color, int mode) {
	}

	public void projectPoint(float x, float y, float z, float[] out) {
	}

	public void drawGroup(int x, int y, int width, int height, int color) {
	}

	public void setScissor(int x, int y, int width, int height) {
	}

	public boolean hasLayers() {
		return false;
	}

	public void pushLayer(int x, int y, int width, int height) {
	}

	public void popLayer() {
	}

	public void clearBuffers() {
	}

	SceneView createSurfaceAlt(Canvas canvas, int width, int height) {
		return null;
	}

	SceneView createSurfaceB(Canvas canvas, int width, int height) {
		return null;
	}

	SceneView createSurface(Canvas canvas, int width, int height) {
		return null;
	}

	void setPositionColor(float x, float y, float z, float alpha, float scaleX, float scaleY) {
	}

	void applyIndex(int x, int y) throws ModulusOpException {
	}

	public void drawFrame2(int x, int y, int width, int height, int color, int mode) {
	}

	public void unbind() {
	}

	public void flushAll() {
	}

	public void flushBuffers() {
	}

	public void swapBuffers() {
	}

	public void endFrameAlt() {
	}

	public void resetFrame() {
	}

	public void clearFrame() {
	}

	public void commitFrame() {
	}

	public void flushFrame() {
	}

	public void setTexture(StringUtil source) {
	}

	public void setTextureAlt(StringUtil source) {
	}

	public void drawTextureRaw(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY) {
	}

	public void drawTextureRawAlt(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY) {
	}

	public void drawPoint(int x, int y, int width, int height) {
	}

	public void applyPalette(int[] palette) {
	}

	public Matrix4 getTopStack() {
		return null;
	}

	public NamedEntry getInfo() {
		return null;
	}

	public Matrix4 getStackBottom() {
		return null;
	}

	public NamedEntry getSettings() {
		return null;
	}

	public NamedEntry getEntryRoot() {
		return null;
	}

	public NamedEntry getRootEntry() {
		return null;
	}

	public NamedEntry getEntryAlt() {
		return null;
	}

	public boolean isOpen() {
		return false;
	}

	public boolean isClosed() {
		return false;
	}

	public boolean isInitializedAlt() {
		return false;
	}

	public boolean isDirty() {
		return false;
	}

	public boolean isBusy() {
		return false;
	}

	public boolean isAccelerated() {
		return false;
	}

	public boolean isLit() {
		return false;
	}

	public boolean isEnabledA() {
		return false;
	}

	public boolean isEnabledB() {
		return false;
	}

	public boolean isActive() {
		return false;
	}

	public boolean isAvailable() {
		return false;
	}

	public boolean canRender() {
		return false;
	}

	public boolean canPresent() {
		return false;
	}

	public boolean canResize() {
		return false;
	}

	public boolean isOpaque() {
		return false;
	}

	public boolean isLocked() {
		return false;
	}

	public boolean isDetached() {
		return false;
	}

	public boolean isDisposed() {
		return false;
	}

	public boolean supportsShaders() {
		return false;
	}

	public boolean supportsVertexBuffers() {
		return false;
	}

	public boolean supportsFramebuffers() {
		return false;
	}

	public boolean supportsMipmaps() {
		return false;
	}

	public boolean supportsCompression() {
		return false;
	}

	public boolean supportsAnisotropy() {
		return false;
	}

	/** Whether textures of a pixel format and data type can be made (ShadowImage: the alpha format); the stand-in makes none. */
	boolean supportsFormat(SoundPrompt format, DataType type) {
		return false;
	}

	/** A texture filled from ARGB pixels (ShadowImage); the stand-in makes none. */
	BaseTexture createTexture(int width, int height, boolean mipmapped, int[] pixels) {
		return null;
	}

	/** A texture of one format filled from bytes (ShadowImage's alpha mask); the stand-in makes none. */
	BaseTexture createAlphaTexture(SoundPrompt format, int width, int height, boolean mipmapped, byte[] data) {
		return null;
	}

	public void setLightNode(int node) {
	}

	public void addRenderHook(RenderHook hook) {
	}

	public void removeRenderHook(RenderHook hook) {
	}

	public void setRenderHook(RenderHook hook) {
	}

	public void attachRenderHook(RenderHook hook) {
	}

	public void resetColor() {
	}

	public void resetState() {
	}

	public void drawRawLine(int x0, int y0, int x1, int y1, int color) {
	}

	public void fillRectRaw(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawRectRaw(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawBox2(int x, int y, int width, int height) {
	}

	public void drawTexturedRaw(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY) {
	}

	public int getPixel(int x, int y, int width, int height, int color, int mode) {
		return 0;
	}

	public void drawPixelRaw(int x, int y, int value) {
	}

	public void drawPixelData(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) {
	}

	public void drawPixelDataAlt(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) {
	}

	public void drawFloatQuad(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) {
	}

	public void drawComplex1(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) {
	}

	public void drawComplex2(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) {
	}

	public void drawComplex3(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags) {
	}

	public void drawPacked(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) {
	}

	public void drawCrossAlt(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawCross(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawBytes(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride) {
	}

	public void setOffset(int x, int y) {
	}

	public void setOrigin(int x, int y) {
	}

	public void setCursor(int x, int y) {
	}

	public void translate(int x, int y) {
	}

	public void drawPointA(int x, int y, int width, int height) {
	}

	public void drawPoly(int x, int y, int width, int height, int color) {
	}

	public Sprite createTextureRaw(int width, int height, boolean alpha, boolean mipmap) {
		return null;
	}

	public Sprite createTextureRaw2(int width, int height, boolean alpha, boolean mipmap) {
		return null;
	}

	public Sprite createTextureArray(int[] pixels, int offset, int stride, int width, int height, boolean mipmap) {
		return null;
	}

	public Sprite createTextureFromArray2(int[] pixels, int offset, int stride, int width, int height, boolean mipmap) {
		return null;
	}

	public Sprite createTextureAlt2(int x, int y, int width, int height, boolean mipmap) {
		return null;
	}

	public Sprite createTextureAlt3(int x, int y, int width, int height, boolean mipmap) {
		return null;
	}

	public Sprite createTextureBool(int x, int y, int width, int height, boolean mipmap) {
		return null;
	}

	public Sprite createSprite(ModelRequest request, boolean mipmap) {
		return null;
	}

	public Sprite createModelTextureAlt(ModelRequest request, boolean mipmap) {
		return null;
	}

	public Sprite createModelTextureB(ModelRequest request, boolean mipmap) {
		return null;
	}

	public Model2 createModel(MeshBuilder builder, int flags, int ambient, int contrast, int scale) {
		return null;
	}

	public Model2 createMeshModelAlt(MeshBuilder builder, int flags, int ambient, int contrast, int scale) {
		return null;
	}

	public Model2 createMeshModelB(MeshBuilder builder, int flags, int ambient, int contrast, int scale) {
		return null;
	}

	public void drawMesh(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	public void drawTexturedMeshAlt(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	public void drawTexturedMesh(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags) {
	}

	public void drawBlendedTriangle(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) {
	}

	public void drawFrame3(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawFrameB(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawIndexed(int x, int y, int width, int height, int color, int mode, int flags) {
	}

	public void drawDirect(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) {
	}

	public void drawGroupAlt(int x, int y, int width, int height, int color) {
	}

	public void drawGroupB(int x, int y, int width, int height, int color, int mode) {
	}

	public void drawGroupC(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) {
	}

	public void drawGroupD(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2) {
	}

	public int mapIndex(int x, int y) {
		return 0;
	}

	public int mapIndexAlt(int x, int y) {
		return 0;
	}

	public FontRenderer createFont(ByteSource loader, CacheEntry2[] frames, boolean cached) {
		return null;
	}

	public FontRenderer createFontB(ByteSource loader, CacheEntry2[] frames, boolean cached) {
		return null;
	}

	public FontRenderer createFontC(ByteSource loader, CacheEntry2[] frames, boolean cached) {
		return null;
	}

	public SceneVolume createShape(int x, int y, int width, int height, int color, int mode) {
		return null;
	}

	public SceneVolume createShapeB(int x, int y, int width, int height, int color, int mode) {
		return null;
	}

	public SceneVolume blendShapes(SceneVolume from, SceneVolume to, float weight, SceneVolume result) {
		return null;
	}

	public SceneVolume blendShapesA(SceneVolume from, SceneVolume to, float weight, SceneVolume result) {
		return null;
	}

	public SceneVolume blendShapesB(SceneVolume from, SceneVolume to, float weight, SceneVolume result) {
		return null;
	}

	public SceneVolume blendShapesC(SceneVolume from, SceneVolume to, float weight, SceneVolume result) {
		return null;
	}

	public void applyShape(SceneVolume shape) {
	}

	public void applyShapeA(SceneVolume shape) {
	}

	public void applyShapeB(SceneVolume shape) {
	}

	public void setSpriteList(int count, SpriteWidget[] sprites) {
	}

	public void setSpriteListAlt(int count, SpriteWidget[] sprites) {
	}

	public void setSprites(int count, SpriteWidget[] sprites) {
	}

	public void setResolver(int index, AbstractResolver resolver, int x, int y) {
	}

	public void setResolverAlt(int index, AbstractResolver resolver, int x, int y) {
	}

	public HeightLayer createHeightLayer(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) {
		return null;
	}

	public HeightLayer createHeightLayerB(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) {
		return null;
	}

	public HeightLayer createHeightLayerC(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) {
		return null;
	}

	public HeightLayer createHeightLayerD(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) {
		return null;
	}

	public void attachWidget(int index, Widget3D widget) {
	}

	public void attachWidgetAlt(int index, Widget3D widget) {
	}

	public void attachWidgetB(int index, Widget3D widget) {
	}

	public void attachWidgetC(int index, Widget3D widget) {
	}

	public void attachWidgetD(int index, Widget3D widget) {
	}

	public AbstractResolver sampleRegion(int width, int height, int[] xs, int[] ys) {
		return null;
	}

	public AbstractResolver sampleRegion2(int width, int height, int[] xs, int[] ys) {
		return null;
	}

	public AbstractResolver sampleRegion3(int width, int height, int[] xs, int[] ys) {
		return null;
	}

	public AbstractResolver sampleRegion4(int width, int height, int[] xs, int[] ys) {
		return null;
	}

	public AbstractResolver sampleRegion5(int width, int height, int[] xs, int[] ys) {
		return null;
	}

	public AbstractResolver sampleRegionAlt(int width, int height, int[] xs, int[] ys) {
		return null;
	}

	public void projectPointAlt(float x, float y, float z, float[] out) {
	}

	public void transformPointAlt(float x, float y, float z, float[] out) {
	}

	public Matrix getMatrix() {
		return null;
	}

	public Matrix getMatrixAlt() {
		return null;
	}

	public Matrix getMatrixB() {
		return null;
	}

	public Matrix getMatrixC() {
		return null;
	}

	public Matrix getMatrixD() {
		return null;
	}

	public Matrix getMatrixE() {
		return null;
	}

	public void setMatrixB(Matrix matrix) {
	}

	public void setMatrixAlt(Matrix4 matrix) {
	}

	public Matrix4 getStackAlt() {
		return null;
	}

	public void setLineWidthA(float width) {
	}

	public void setLineWidthB(float width) {
	}

	public void setColorRawAlt(int index, float red, float green, float blue, float alpha, float intensity) {
	}

	public void setColorRaw(int index, float red, float green, float blue, float alpha, float intensity) {
	}

	public Matrix4 getStackTopAlt() {
		return null;
	}

	public void resetAll() {
	}

	public void setViewAt(int x, int y, int value) {
	}

	public void setOriginF(float x, float y) {
	}

	public void setScale(float x, float y) {
	}

	public void clearMatrix() {
	}

	public boolean isBound() {
		return false;
	}

	public boolean isClear() {
		return false;
	}

	public boolean isWide() {
		return false;
	}

	public boolean isUnified() {
		return false;
	}

	public boolean isMultiSample() {
		return false;
	}

	public boolean isMapped() {
		return false;
	}

	public boolean isFlipped() {
		return false;
	}

	public boolean isNormalized() {
		return false;
	}

	public boolean isDepthEnabled() {
		return false;
	}

	public boolean isReadable() {
		return false;
	}

	public boolean isWritable() {
		return false;
	}

	public void drawCell(int x, int y, int width, int height) {
	}

	public void fillCell(int x, int y, int width, int height) {
	}

	public void clearCell(int x, int y, int width, int height) {
	}

	public void drawCellAlt(int x, int y, int width, int height) {
	}

	public void fillCellAlt(int x, int y, int width, int height) {
	}

	public void applyOffsets(int x, int y, int width, int height) {
	}

	public void getClipRect(int[] clip) {
	}

	public void writeStats(int[] stats) {
	}

	public void pushMatrixState() {
	}

	// The stand-in answers to Graphics end here; the members below are the InterfaceOwner's own.

	/** Whether the jaclib library loaded, as its load source (ActionQueue.slotT) reports. */
	static boolean isJaclibAvailable() {
		return ((ProgressCalc) ActionQueue.slotT.getHolder(964471678)).isLoaded((byte) 24);
	}

	/** The framebuffer or surface drawn on now. */
	Component2 getCurrentTarget(int dummy) {
		return current;
	}

	/** Called before a framebuffer is made current; the stand-in has nothing to flush. */
	void refresh() {
	}

	/** Called when the current framebuffer changes its size; the stand-in has nothing to drop. */
	void clearSelection() {
	}

	// What the passes set up before they draw. The stand-in keeps the matrices and the texture
	// slot that a pass writes to, and draws nothing.

	final Matrix4 projection = new Matrix4();
	final Matrix4 view = new Matrix4();
	/** The view and projection together, as the particle pass multiplies by it. */
	final Matrix4 blendState = new Matrix4();
	/** The texture matrix of each of the two texture slots. */
	final Matrix4[] textureMatrices = { new Matrix4(), new Matrix4() };
	int activeSlot;

	void setActiveSlot(int slot) {
		activeSlot = slot;
	}

	/** The texture matrix of the active slot. */
	Matrix4 getCurrentVertexBuffer() {
		return textureMatrices[activeSlot];
	}

	void setProgram(Texture texture) {
	}

	void bindTexture(int slot, Texture texture) {
	}

	void setTextureState(int slot, RenderFlags state) {
	}

	void clearTextureState(int slot, RenderFlags state) {
	}

	void setBlendFactors(BlendFactor source, BlendFactor destination) {
	}

	void setBlendPreset(int preset) {
	}

	void setCullMode(Mode mode) {
	}

	void setSlotCount(int count) {
	}

	void setTarget(Matrix4 target) {
	}

	void setViewport(Batch batch) {
	}

	void multiplyMatrices(Matrix4 world, Matrix4 projection, Matrix4 view) {
	}

	void enterOverlayMode() {
	}

	void commit() {
	}

	void drawPrimitives(Priority priority, int firstVertex, int vertexCount, int firstIndex, int primitiveCount) {
	}

	void submit(Priority priority, int first, int count) {
	}

	void flushPass() {
	}

	/** Compiles the named effect; the stand-in renderers have no shaders to compile. */
	ShaderEffect createEffect(String name) throws CommandException {
		throw new CommandException(name);
	}

	/**
	 * Makes the cube-map texture of six square faces (TextureSet); the stand-in renderers hold no
	 * textures, so there is none.
	 */
	Reclaimable createTextureSet(int size, boolean hasAlpha, int[][] faces) {
		return null;
	}
}
