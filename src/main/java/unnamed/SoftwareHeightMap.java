package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native terrain height map (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (createHeightLayer and its twins) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareHeightMap extends HeightLayer {

	long nativeid;

	SoftwareHeightMap(SoftwareRenderer renderer, RenderSettings settings, int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY) {
		super(width, height, scale, heights);
		this.create(renderer, settings, width, height, heights, colors, scale, offsetX, offsetY);
	}

	native void create(SoftwareRenderer renderer, RenderSettings settings, int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY);

	@Override
	public native void markBlocked(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid);

	@Override
	public native void fillBuffer(SpriteWidget p0, int[] p1);

	@Override
	public native void renderTiles(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, Widget3D p10, boolean p11);

	@Override
	public native void renderTilesDetailed(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	@Override
	public native void reset();

	@Override
	public native void applyFlags(int x, int y, int plane, boolean[][] grid, boolean flag, int mode);

	@Override
	public native void drawSprite(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native AbstractResolver sampleSprite(int x, int y, AbstractResolver ctx);

	@Override
	public native void drawTexture(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native void drawOverlay(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native void drawShadow(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native boolean isVisible(AbstractResolver p0, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native void markWalkable(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid);

	@Override
	public native void updateCell(int plane, int x, int y);

	@Override
	public native void renderLayer(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	@Override
	public native void renderLayerB(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	@Override
	public native void renderLayerC(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	@Override
	public native void updateRegion(int plane, int x, int y);

	@Override
	public native void invalidate();

	@Override
	public native void setCell(int x, int y, int value);

	@Override
	public native void flush();

	@Override
	public native void clearBlocked(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid);

	@Override
	public native void decodeInto(SpriteWidget source, int[] buffer);

	@Override
	public native AbstractResolver getSpriteAt(int x, int y, AbstractResolver ctx);

	@Override
	public native void blitSprite(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native void encodeFrom(SpriteWidget source, int[] buffer);

	@Override
	public native void resetCell(int x, int y, int value);

	@Override
	public native boolean canPlace(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native boolean canMove(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native boolean canPass(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native boolean canStand(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native void drawFrame(AbstractResolver p0, int p1, int p2, int p3, int p4, boolean p5);

	@Override
	public native void loadInto(SpriteWidget source, int[] buffer);

	@Override
	public native void saveFrom(SpriteWidget source, int[] buffer);

	@Override
	public native void renderBase(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8, int[] p9, Widget3D p10, boolean p11);

	@Override
	public native void release();

	@Override
	public native void applyBlocked(int x, int y, int plane, boolean[][] grid, boolean flag, int mode);

	@Override
	public native void applyWalkable(int x, int y, int plane, boolean[][] grid, boolean flag, int mode);

	@Override
	public native void drawMask(AbstractResolver ctx, int x, int y, int w, int h, boolean flag);
}
