package unnamed;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;

/**
 * The software surface over an AWT canvas (RasterBuffer.create): the toolkit draws into the
 * RasterBuffer's colour array, and presenting copies that array onto the canvas. The present and
 * release operations carry the names the SceneView and Component2 bases give them, as
 * CanvasGlSurface has them (getPlane/getWidthTiles/getHeightTiles show the frame, the (x, y) pair
 * shows it at that offset; reset/advance/release let go of the canvas image).
 */
public class CanvasRasterBuffer extends RasterBuffer {

	MemoryImageSource source;
	Image image;
	/** The colour array the image was made over; a resize gives RasterBuffer new arrays. */
	int[] sourcePixels;

	CanvasRasterBuffer(RasterContext context, Canvas canvas, int width, int height) {
		super(context, canvas, width, height);
		this.allocateBuffers();
	}

	/** Copies the colour array onto the canvas with its top left corner at (x, y). */
	void present(int x, int y) {
		int w = this.getWidth();
		int h = this.getHeight();
		if (this.source == null || this.sourcePixels != this.pixels) {
			this.releaseImage();
			this.sourcePixels = this.pixels;
			this.source = new MemoryImageSource(w, h, new DirectColorModel(32, 0xff0000, 0xff00, 0xff), this.pixels, 0, w);
			this.source.setAnimated(true);
			this.source.setFullBufferUpdates(true);
			this.image = this.canvas.createImage(this.source);
		} else {
			this.source.newPixels();
		}
		java.awt.Graphics g = this.canvas.getGraphics();
		if (g != null) {
			g.drawImage(this.image, x, y, this.canvas);
			g.dispose();
		}
	}

	@Override
	public int getPlane() {
		this.present(0, 0);
		return 0;
	}

	@Override
	public int getWidthTiles() {
		this.present(0, 0);
		return 0;
	}

	@Override
	public int getHeightTiles() {
		this.present(0, 0);
		return 0;
	}

	@Override
	public int getTileFlags(int x, int y) {
		this.present(x, y);
		return 0;
	}

	@Override
	public int getTileHeight(int x, int y) {
		this.present(x, y);
		return 0;
	}

	@Override
	public void reset() {
		this.releaseImage();
	}

	@Override
	public void advance() {
		this.releaseImage();
	}

	@Override
	public void release() {
		this.releaseImage();
	}

	void releaseImage() {
		if (this.image != null) {
			this.image.flush();
		}
		this.image = null;
		this.source = null;
		this.sourcePixels = null;
	}
}
