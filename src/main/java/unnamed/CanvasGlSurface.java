/*
 * Binds an AWT Canvas to a jaggl OpenGL surface handle and caches the canvas width and height.
 * Most boolean checks make the surface current through gl.setSurface and also require the
 * superclass visibility check. The getters that swap buffers present the frame and return 0.
 * reset, advance and release each hand the surface back with releaseSurface. setOrigin and setBase
 * tell OpenGL that the surface was resized and refresh the cached size before passing the origin
 * to the superclass.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;
import java.awt.Dimension;

public class CanvasGlSurface extends AbstractInputHandler {

	//vars
	final Canvas canvas;
	int height;
	final long surface;
	int width;
	final OpenGL gl;

	//methods
	@Override boolean isPlaying() {
		return true;
	}

	/**
	 * Does the same as updateSize and syncSize; any of the three refreshes the cached width and
	 * height from the canvas.
	 */
	void readCanvasSize() {
		Dimension size = canvas.getSize();
		this.height = size.height;
		this.width = size.width;
	}

	@Override boolean isEnabled() {
		// The && short-circuits, so when setSurface fails the superclass visibility check is never
		// run.
		return gl.setSurface(surface) && super.isVisible();
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override void setOrigin(int x, int y) {
		// Notifies OpenGL of the resize before re-reading the canvas size, so the cached width and
		// height match the resized surface.
		gl.surfaceResized(surface);
		updateSize();
		super.setOrigin(x, y);
	}

	// caches the current canvas dimensions
	void updateSize() {
		Dimension size = canvas.getSize();
		this.height = size.height;
		this.width = size.width;
	}

	@Override boolean isPaused() {
		return gl.setSurface(surface) && super.isVisible();
	}

	@Override
	public int getTileHeight(int x, int y) {
		return 0;
	}

	@Override boolean isVisible() {
		return gl.setSurface(surface) && super.isVisible();
	}

	@Override boolean isFinished() {
		return true;
	}

	@Override
	public void reset() {
		gl.releaseSurface(canvas, surface);
	}

	@Override
	public int getDuration() {
		// Returns the cached width, not a live canvas read, so the value lags until a size refresh
		// runs.
		return width;
	}

	@Override boolean isLocked() {
		return gl.setSurface(surface) && super.isVisible();
	}

	@Override boolean isReady() {
		return true;
	}

	@Override boolean isLooping() {
		return gl.setSurface(surface) && super.isVisible();
	}

	@Override boolean isDirty() {
		return gl.setSurface(surface) && super.isVisible();
	}

	void syncSize() {
		Dimension size = canvas.getSize();
		this.height = size.height;
		this.width = size.width;
	}

	@Override
	public int getCurrentFrame() {
		// Returns the cached height; like getDuration, it changes only after a size refresh.
		return height;
	}

	@Override
	public void advance() {
		gl.releaseSurface(canvas, surface);
	}

	@Override void setBase(int x, int y) {
		gl.surfaceResized(surface);
		updateSize();
		// Ends in super.setOrigin, not super.setBase, so both overrides reach the same superclass
		// call.
		super.setOrigin(x, y);
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getPlane() {
		gl.swapBuffers(surface);
		return 0;
	}

	@Override
	public int getWidthTiles() {
		gl.swapBuffers(surface);
		return 0;
	}

	//constructors
	CanvasGlSurface(RenderContext pool, Canvas canvas, long surface) {
		super(pool);
		this.canvas = canvas;
		this.gl = pool.gl;
		this.surface = surface;
		// Fills width and height at construction, so the size getters are valid before the first
		// resize.
		updateSize();
	}

	CanvasGlSurface(RenderContext pool, Canvas canvas) {
		// Asks the pool's OpenGL instance to prepare a surface for this canvas and passes that
		// handle to the main constructor.
		this(pool, canvas, pool.gl.prepareSurface(canvas));
	}

	@Override
	public void release() {
		gl.releaseSurface(canvas, surface);
	}

	@Override
	public int getTileFlags(int x, int y) {
		return 0;
	}

	@Override
	public int getHeightTiles() {
		gl.swapBuffers(surface);
		return 0;
	}
}
