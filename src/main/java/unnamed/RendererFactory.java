/*
 * Static factory whose methods each wrap the given canvas, render target and mode in a new
 * RenderContext and return it as Graphics; all variants do the same, so every call yields a
 * separate context.
 */
package unnamed;

import java.awt.Canvas;

public class RendererFactory {

    public static Graphics createRenderer(Canvas canvas, RenderTarget target, int mode) {
        return new RenderContext(canvas, target, mode);
    }

    public static Graphics createRendererFor(Canvas canvas, RenderTarget target, int mode) {
        return new RenderContext(canvas, target, mode);
    }

    /**
     * Always throws, so the class cannot be instantiated and serves only through its static
     * methods.
     */
    RendererFactory() throws Throwable {
        throw new Error();
    }

    public static Graphics createRendererOn(Canvas canvas, RenderTarget target, int mode) {
        return new RenderContext(canvas, target, mode);
    }

    public static Graphics createRendererWith(Canvas canvas, RenderTarget target, int mode) {
        return new RenderContext(canvas, target, mode);
    }

    public static Graphics createRendererUsing(Canvas canvas, RenderTarget target, int mode) {
        return new RenderContext(canvas, target, mode);
    }

    public static Graphics createRendererFrom(Canvas canvas, RenderTarget target, int mode) {
        return new RenderContext(canvas, target, mode);
    }

}
