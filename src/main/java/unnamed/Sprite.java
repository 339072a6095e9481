/*
 * Abstract drawing surface. Subclasses supply pixel access, clip queries and the primitive fill,
 * line, triangle and textured-triangle routines, while the final methods here reduce higher-level
 * calls to those primitives. The rotate helpers turn a position, an anchor point, a fixed-point
 * scale and an angle into three corner points of the rotated image. They pass those points to
 * drawQuad or drawQuadTextured, which forward to drawQuadWithAlpha or drawTriangleTextured with a
 * last argument of 1. Rectangle, pixel and line helpers likewise call fillColorRect,
 * drawTransparentRect or drawLine, often with fixed values 1, 0, 1. The corner maths reads width
 * and height from the subclass's getWidth and getHeight.
 */
package unnamed;

public abstract class Sprite implements ImageSource {
    public abstract void drawSprite(int x, int y, AbstractResolver resolver, int resolverX, int resolverY);

    public abstract int getOpacity();

    /**
     * Rotates three corners about the anchor: top-left (0,0), top-right (width,0) and bottom-left
     * (0,height). With dx and dy as a corner's offset from the anchor, the corner lands at x +
     * (dx·cos + dy·sin)/4096, y + (dy·cos − dx·sin)/4096. A scale of 0 draws nothing. Example:
     * width 10, height 6, anchor (5,3), scale 4096 and angle 0 at (100,50) give (95,47), (105,47)
     * and (95,53).
     */
    final void drawRotatedQuad(float x, float y, float anchorX, float anchorY, int scale, int angle, int color,
            int mode, int alpha) {
        if (scale != 0) {
            // angle is in units of 1/65536 of a full turn, scale is fixed point with 4096 as 1.0
            double d = (angle & 65535) * 9.587379924285257E-5;
            // sin and cos are premultiplied by scale, so one division by 4096 per coordinate
            // applies both rotation and scaling. Scale 8192 doubles every offset from the anchor.
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            // Corners go out in the order top-left, top-right, bottom-left. With angle 16384, a
            // quarter turn, sin becomes the scale and cos is about 0. For anchor (5,3) and scale
            // 4096 at (100,50), the top-left corner moves to (97,55).
            drawQuad((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F), color, mode, alpha);
        }
    }

    public abstract int getClipLeft();

    Sprite() {
        /* empty */
    }

    /**
     * This body is the same as drawBorderRect, drawOutlineRect and fillRectCentred, all of which
     * fix color 1, mode 0, alpha 1 and scale 1. Editing one leaves the others unchanged.
     */
    public final void fillRect(int x, int y, int width, int height) {
        fillColorRect(x, y, width, height, 1, 0, 1, 1);
    }

    @Override
    public abstract int getWidth();

    public abstract Region getPixelBuffer();

    abstract void drawGouraudQuad(int x, int y, int width, int height, int color, int mode, int alpha, int scale);

    public abstract void setPixel(int x, int y, int color);

    /**
     * Same as plotPixelOffset: x and y go to drawLine unchanged, with fixed values 1, 0, 1.
     */
    public final void plotPixel(int x, int y) {
        drawLine(x, y, 1, 0, 1);
    }

    /**
     * Anchors at the centre in float, so an odd width puts the anchor on a half pixel: width 7
     * gives 3.5. drawRotatedCenteredQuick and drawRotatedCenteredSimple have the same body.
     */
    public final void drawRotatedCentered(float x, float y, int scale, int angle) {
        drawRotatedQuadOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, 1, 0, 1);
    }

    /**
     * Uses the same corner maths as drawRotatedQuad. The three points go to drawQuadTextured with
     * the resolver and its two ints, instead of a color, mode and alpha.
     */
    public final void drawRotatedTextured(float x, float y, float anchorX, float anchorY, int scale, int angle,
            AbstractResolver resolver, int resolverX, int resolverY) {
        if (scale != 0) {
            // angle & 65535 folds any int into one turn. -16384 becomes 49152, three quarters of a
            // turn, and 65536 behaves like 0.
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuadTextured((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F),
                    resolver, resolverX, resolverY);
        }
    }

    abstract void drawTriangleTextured(float x0, float y0, float x1, float y1, float x2, float y2,
            int scale, AbstractResolver resolver, int resolverX, int resolverY);

    /**
     * Unlike fillRect, this passes the caller's color, mode and alpha through; only scale is fixed
     * at 1. drawLineFixed and drawLineGradient have the same body.
     */
    public final void drawLineBlend(int x, int y, int width, int height, int color, int mode, int alpha) {
        fillColorRect(x, y, width, height, color, mode, alpha, 1);
    }

    public abstract void drawAlphaRect(int x, int y, int width, int height, int color, int mode, int alpha);

    /**
     * Same body as drawRectAlt, drawRectMirror and drawRectFlip. Coordinates pass through
     * unchanged, with color 1, mode 0 and alpha 1.
     */
    public final void drawTintedRect(int x, int y, int width, int height) {
        drawTransparentRect(x, y, width, height, 1, 0, 1);
    }

    public abstract void drawTransparentRect(int x, int y, int width, int height, int color, int mode, int alpha);

    public abstract void drawHLine(int x, int y, int width, int color);

    public abstract Region getColorModel();

    /**
     * Body matches drawRotatedQuad and drawRotatedQuadB. The centred helpers call this variant,
     * passing half the width and height as the anchor.
     */
    final void drawRotatedQuadOffset(float x, float y, float anchorX, float anchorY, int scale, int angle,
            int color, int mode, int alpha) {
        if (scale != 0) {
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuad((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F),
                    color, mode, alpha);
        }
    }

    /**
     * Centred textured rotation through drawRotatedTexturedOffset. drawRotatedCenteredSprite and
     * drawRotatedSpriteCentred do exactly the same.
     */
    public final void drawRotatedTexturedCentred(float x, float y, int scale, int angle, AbstractResolver resolver, int resolverX,
            int resolverY) {
        drawRotatedTexturedOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, resolver, resolverX, resolverY);
    }

    abstract void fillColorRect(int x, int y, int width, int height, int color,
            int mode, int alpha, int scale);

    /**
     * The rotate helpers send the top-left, top-right and bottom-left corners here in that order.
     * drawRotatedQuadAlt, drawQuadTransformed, drawQuadOffset and drawQuadOffsetB share this body.
     */
    public final void drawQuad(float x0, float y0, float x1, float y1, float x2,
            float y2, int color, int mode, int alpha) {
        drawQuadWithAlpha(x0, y0, x1, y1, x2, y2, color, mode, alpha, 1);
    }

    abstract void drawTexturedTriangle(float x0, float y0, float x1, float y1, float x2, float y2, int scale,
                                       AbstractResolver resolver, int resolverX, int resolverY);

    /**
     * Textured counterpart of drawQuad, receiving the three rotated corners. drawTriangleSimple
     * and drawTriangleSimpleB have the same body, with scale fixed at 1.
     */
    final void drawQuadTextured(float x0, float y0, float x1, float y1, float x2, float y2,
            AbstractResolver resolver, int resolverX, int resolverY) {
        drawTriangleTextured(x0, y0, x1, y1, x2, y2, 1, resolver, resolverX, resolverY);
    }

    public abstract void fillBuffer(int[] pixels);

    public abstract void drawGradientRect(int x, int y, int width, int height, int color, int mode);

    public abstract void drawTintedLine(int x, int y, int width, int height, int color, int mode);

    public abstract void drawShadedRect(int x, int y, int width, int height, int color, int mode);

    public abstract void drawVLine(int x, int y, int length);

    public abstract void drawPixelRow(int x, int y, int color);

    public final void drawBorderRect(int x, int y, int width, int height) {
        fillColorRect(x, y, width, height, 1, 0, 1, 1);
    }

    public abstract Region getDrawTarget();

    public abstract void drawPixelBlock(int x, int y, int width, int height, int color);

    public final void drawRotatedCenteredQuick(float x, float y, int scale, int angle) {
        drawRotatedQuadOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, 1, 0, 1);
    }

    public abstract void drawSpriteTinted(int x, int y, AbstractResolver resolver, int resolverX, int resolverY);

    public final void drawRotatedCenteredSprite(float x, float y, int scale, int angle, AbstractResolver resolver, int resolverX, int resolverY) {
        drawRotatedTexturedOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, resolver, resolverX, resolverY);
    }

    abstract void drawGlyph(int x, int y, int width, int height, int color, int mode, int alpha, int scale);

    public final void drawOutlineRect(int x, int y, int width, int height) {
        fillColorRect(x, y, width, height, 1, 0, 1, 1);
    }

    public abstract int getHeight();

    public final void drawRectAlt(int x, int y, int width, int height) {
        drawTransparentRect(x, y, width, height, 1, 0, 1);
    }

    /**
     * Despite its name it does no rotation: the three corners are used exactly as given, the same
     * as drawQuad.
     */
    public final void drawRotatedQuadAlt(float x0, float y0, float x1, float y1, float x2,
            float y2, int color, int mode, int alpha) {
        drawQuadWithAlpha(x0, y0, x1, y1, x2, y2, color, mode, alpha, 1);
    }

    public abstract void clearBuffer(int[] pixels);

    public abstract void copyBuffer(int[] pixels);

    public abstract void setBuffer(int[] pixels);

    public abstract void readBuffer(int[] pixels);

    public abstract int getClipWidth();

    public abstract int getClipHeight();

    public abstract int getOffsetX();

    /** Sets the blank margins around the image: left and top offsets, right and bottom padding (SoftwareRenderer.createSprite passes a ModelRequest's). */
    public abstract void setOffsets(int offsetX, int offsetY, int paddingRight, int paddingBottom);

    public abstract void loadPalette(int[] palette);

    @Override
    public abstract int getClipMinX();

    @Override
    public abstract int getClipMaxX();

    public abstract int getClipMinY();

    public abstract int getClipMaxY();

    abstract void drawRotatedAffine(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode,
            int alpha, int scale);

    public abstract void drawPixels(int x, int y, int width, int height, int color);

    abstract void drawAffine(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha,
            int scale);

    public final void drawLineFixed(int x, int y, int width, int height, int color, int mode, int alpha) {
        fillColorRect(x, y, width, height, color, mode, alpha, 1);
    }

    abstract void drawWarp(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode, int alpha,
            int scale);

    abstract void drawWarpTextured(float x0, float y0, float x1, float y1, float x2, float y2, int scale,
            AbstractResolver resolver, int resolverX, int resolverY);

    abstract void drawWarpTextured2(float x0, float y0, float x1, float y1, float x2, float y2, int scale,
            AbstractResolver resolver, int resolverX, int resolverY);

    public abstract void drawSpriteAlt(int x, int y, AbstractResolver resolver, int resolverX, int resolverY);

    /**
     * The textured rotate that the centred helpers use. Its body matches drawRotatedTextured,
     * drawRotatedSpriteCentredB, drawRotatedSpriteC and drawRotatedSpriteD, so any change to the
     * corner maths must be repeated in each copy.
     */
    public final void drawRotatedTexturedOffset(float x, float y, float anchorX, float anchorY, int scale, int angle,
            AbstractResolver resolver, int resolverX, int resolverY) {
        if (scale != 0) {
            // As elsewhere, a zero scale returns before this point, so sin and cos are computed
            // only when something will be drawn.
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuadTextured((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F),
                    resolver, resolverX, resolverY);
        }
    }

    /**
     * Despite the name, x and y pass through unchanged; no centring offset is applied.
     */
    public final void fillRectCentred(int x, int y, int width, int height) {
        fillColorRect(x, y, width, height, 1, 0, 1, 1);
    }

    public final void drawRotatedCenteredSimple(float x, float y, int scale, int angle) {
        drawRotatedQuadOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, 1, 0, 1);
    }

    /**
     * No offset is added to x or y, so this behaves exactly like plotPixel.
     */
    public final void plotPixelOffset(int x, int y) {
        drawLine(x, y, 1, 0, 1);
    }

    public final void drawLineGradient(int x, int y, int width, int height, int color, int mode, int alpha) {
        fillColorRect(x, y, width, height, color, mode, alpha, 1);
    }

    public abstract int getViewportWidth();

    abstract void drawQuadWithAlpha(float x0, float y0, float x1, float y1, float x2, float y2, int color, int mode,
            int alpha, int scale);

    /**
     * Coordinates pass through unchanged and no mirroring happens here; the effect is the same as
     * drawTintedRect.
     */
    public final void drawRectMirror(int x, int y, int width, int height) {
        drawTransparentRect(x, y, width, height, 1, 0, 1);
    }

    /**
     * Same effect as drawTintedRect; no flipping is applied to x, y, width or height.
     */
    public final void drawRectFlip(int x, int y, int width, int height) {
        drawTransparentRect(x, y, width, height, 1, 0, 1);
    }

    public final void drawQuadTransformed(float x0, float y0, float x1, float y1, float x2,
            float y2, int color, int mode, int alpha) {
        drawQuadWithAlpha(x0, y0, x1, y1, x2, y2, color, mode, alpha, 1);
    }

    /**
     * A centred rotation that keeps the caller's color, mode and alpha, unlike
     * drawRotatedCentered, which fixes them at 1, 0, 1. drawRotatedRectAlt is identical.
     */
    public final void drawRotatedRect(float x, float y, int scale, int angle, int color, int mode,
            int alpha) {
        drawRotatedQuadOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, color, mode, alpha);
    }

    public final void drawRotatedRectAlt(float x, float y, int scale, int angle, int color, int mode,
            int alpha) {
        drawRotatedQuadOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, color, mode, alpha);
    }

    public abstract void drawBlendRect(int x, int y, int width, int height, int color, int mode,
            int alpha);

    /**
     * Takes an explicit anchor. Anchor (0,0) rotates about the top-left corner, so the first point
     * sent is (x, y) itself whatever the angle.
     */
    final void drawRotatedQuadB(float x, float y, float anchorX, float anchorY, int scale, int angle,
            int color, int mode, int alpha) {
        if (scale != 0) {
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuad((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F),
                    color, mode, alpha);
        }
    }

    public abstract void drawLine(int x, int y, int color, int mode, int alpha);

    public final void drawRotatedSpriteCentred(float x, float y, int scale, int angle, AbstractResolver resolver, int resolverX, int resolverY) {
        drawRotatedTexturedOffset(x, y, getWidth() / 2.0F, getHeight() / 2.0F, scale, angle, resolver, resolverX, resolverY);
    }

    /**
     * Despite the name it takes an explicit anchor. Passing getWidth()/2 and getHeight()/2 centres
     * it.
     */
    public final void drawRotatedSpriteCentredB(float x, float y, float anchorX, float anchorY, int scale, int angle,
            AbstractResolver resolver, int resolverX, int resolverY) {
        if (scale != 0) {
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuadTextured((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F),
                    resolver, resolverX, resolverY);
        }
    }

    public abstract void drawBox(int x, int y, int width, int height, int color, int mode);

    /**
     * Same corner maths as drawRotatedTexturedOffset. Scale 2048 halves each offset: with width
     * 10, anchor (0,0) and angle 0 at (0,0), the top-right corner lands at (5,0).
     */
    public final void drawRotatedSpriteC(float x, float y, float anchorX, float anchorY, int scale, int angle, AbstractResolver resolver,
            int resolverX, int resolverY) {
        if (scale != 0) {
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuadTextured((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F), resolver, resolverX, resolverY);
        }
    }

    /**
     * Identical to drawRotatedSpriteC, so the two must be kept in step.
     */
    public final void drawRotatedSpriteD(float x, float y, float anchorX, float anchorY, int scale, int angle, AbstractResolver resolver,
            int resolverX, int resolverY) {
        if (scale != 0) {
            double d = (angle & 65535) * 9.587379924285257E-5;
            float sin = (float) Math.sin(d) * (float) scale;
            float cos = (float) Math.cos(d) * (float) scale;
            drawQuadTextured((x + (-anchorX * cos + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - sin * -anchorX) / 4096.0F),
                    (x + (cos * (getWidth() - anchorX) + -anchorY * sin) / 4096.0F),
                    (y + (-anchorY * cos - ((getWidth() - anchorX) * sin)) / 4096.0F),
                    (x + (-anchorX * cos + sin * (getHeight() - anchorY)) / 4096.0F),
                    (y + (-sin * -anchorX + cos * (getHeight() - anchorY)) / 4096.0F), resolver, resolverX, resolverY);
        }
    }

    public abstract void drawDot(int x, int y, int radius, int color);

    /**
     * Same body as drawQuad; the corners are used as given, with scale fixed at 1.
     */
    public final void drawQuadOffset(float x0, float y0, float x1, float y1, float x2,
            float y2, int color, int mode, int alpha) {
        drawQuadWithAlpha(x0, y0, x1, y1, x2, y2, color, mode, alpha, 1);
    }

    abstract void drawTile(int x, int y, int width, int height, int color, int mode, int alpha, int scale);

    public final void drawQuadOffsetB(float x0, float y0, float x1, float y1, float x2,
            float y2, int color, int mode, int alpha) {
        drawQuadWithAlpha(x0, y0, x1, y1, x2, y2, color, mode, alpha, 1);
    }

    /**
     * Forwards to drawTriangleTextured with scale 1, like drawQuadTextured.
     */
    final void drawTriangleSimple(float x0, float y0, float x1, float y1, float x2, float y2,
            AbstractResolver resolver, int resolverX, int resolverY) {
        drawTriangleTextured(x0, y0, x1, y1, x2, y2, 1, resolver, resolverX, resolverY);
    }

    final void drawTriangleSimpleB(float x0, float y0, float x1, float y1, float x2, float y2,
                                   AbstractResolver resolver, int resolverX, int resolverY) {
        drawTriangleTextured(x0, y0, x1, y1, x2, y2, 1, resolver, resolverX, resolverY);
    }
}
