package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native sprite (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (createSprite and its twins) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareSprite extends Sprite {

	long nativeid;

	SoftwareSprite(SoftwareRenderer renderer, int width, int height, boolean alpha) {
		this.create(renderer, width, height, alpha);
	}

	SoftwareSprite(SoftwareRenderer renderer, int[] pixels, int offset, int scanWidth, int width, int height, boolean alpha) {
		this.create(renderer, pixels, offset, scanWidth, width, height, alpha);
	}

	SoftwareSprite(SoftwareRenderer renderer, int x, int y, int width, int height, boolean alpha) {
		this.create(renderer, x, y, width, height, alpha);
	}

	native void create(SoftwareRenderer renderer, int width, int height, boolean alpha);

	native void create(SoftwareRenderer renderer, int[] pixels, int offset, int scanWidth, int width, int height, boolean alpha);

	native void create(SoftwareRenderer renderer, int x, int y, int width, int height, boolean alpha);

	@Override
	public native void drawSprite(int x, int y, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	public native int getOpacity();

	@Override
	public native int getClipLeft();

	@Override
	public native int getWidth();

	@Override
	public native Region getPixelBuffer();

	@Override
	native void drawGouraudQuad(int x, int y, int width, int height, int color, int mode, int alpha, int scale);

	@Override
	public native void setPixel(int x, int y, int color);

	@Override
	native void drawTriangleTextured(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	public native void drawAlphaRect(int x, int y, int width, int height, int color, int mode, int alpha);

	@Override
	public native void drawTransparentRect(int x, int y, int width, int height, int color, int mode, int alpha);

	@Override
	public native void drawHLine(int x, int y, int width, int color);

	@Override
	public native Region getColorModel();

	@Override
	native void fillColorRect(int x, int y, int width, int height, int color, int mode, int alpha, int scale);

	@Override
	native void drawTexturedTriangle(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	public native void fillBuffer(int[] pixels);

	@Override
	public native void drawGradientRect(int x, int y, int width, int height, int color, int mode);

	@Override
	public native void drawTintedLine(int x, int y, int width, int height, int color, int mode);

	@Override
	public native void drawShadedRect(int x, int y, int width, int height, int color, int mode);

	@Override
	public native void drawVLine(int x, int y, int length);

	@Override
	public native void drawPixelRow(int x, int y, int color);

	@Override
	public native Region getDrawTarget();

	@Override
	public native void drawPixelBlock(int x, int y, int width, int height, int color);

	@Override
	public native void drawSpriteTinted(int x, int y, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	native void drawGlyph(int x, int y, int width, int height, int color, int mode, int alpha, int scale);

	@Override
	public native int getHeight();

	@Override
	public native void clearBuffer(int[] pixels);

	@Override
	public native void copyBuffer(int[] pixels);

	@Override
	public native void setBuffer(int[] pixels);

	@Override
	public native void readBuffer(int[] pixels);

	@Override
	public native int getClipWidth();

	@Override
	public native int getClipHeight();

	@Override
	public native int getOffsetX();

	@Override
	public native void setOffsets(int offsetX, int offsetY, int paddingRight, int paddingBottom);

	@Override
	public native void loadPalette(int[] palette);

	@Override
	public native int getClipMinX();

	@Override
	public native int getClipMaxX();

	@Override
	public native int getClipMinY();

	@Override
	public native int getClipMaxY();

	@Override
	native void drawRotatedAffine(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale);

	@Override
	public native void drawPixels(int x, int y, int width, int height, int color);

	@Override
	native void drawAffine(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale);

	@Override
	native void drawWarp(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale);

	@Override
	native void drawWarpTextured(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	native void drawWarpTextured2(float x0, float y0, float x1, float y1, float x2, float y2, int scale, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	public native void drawSpriteAlt(int x, int y, AbstractResolver resolver, int resolverX, int resolverY);

	@Override
	public native int getViewportWidth();

	@Override
	native void drawQuadWithAlpha(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha, int scale);

	@Override
	public native void drawBlendRect(int x, int y, int width, int height, int color, int mode, int alpha);

	@Override
	public native void drawLine(int x, int y, int color, int mode, int alpha);

	@Override
	public native void drawBox(int x, int y, int width, int height, int color, int mode);

	@Override
	public native void drawDot(int x, int y, int radius, int color);

	@Override
	native void drawTile(int x, int y, int width, int height, int color, int mode, int alpha, int scale);
}
