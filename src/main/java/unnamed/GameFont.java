package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A label font of the world map, made at run time from a system font of the given pixel size
 * (the map has no cache font for these sizes). Its metrics come from the component that shows the
 * game; a line of text is drawn by rasterising it into a sprite of the toolkit.
 */
public class GameFont {

	final Font font;

	final FontMetrics metrics;

	public GameFont(Graphics graphics, int size, boolean bold, Component source) {
		this.font = new Font("Helvetica", bold ? Font.BOLD : Font.PLAIN, size);
		this.metrics = source.getFontMetrics(this.font);
	}

	/** The height of the letters above the baseline. */
	public int ascent() {
		return metrics.getAscent();
	}

	/** The distance from one line of text to the next. */
	public int lineHeight() {
		return metrics.getHeight();
	}

	public int stringWidth(String text) {
		return metrics.stringWidth(text);
	}

	/**
	 * Draws a line of text centred on x, with y the top of the line, in an RGB colour; with shadow
	 * set, a black copy is drawn one pixel down and right first.
	 */
	public void drawCentered(Graphics target, String text, int x, int y, int color, boolean shadow) {
		int width = metrics.stringWidth(text);
		int height = metrics.getHeight();
		if (width <= 0 || height <= 0) {
			return;
		}
		int left = x - width / 2;
		if (shadow) {
			drawLine(target, text, left + 1, y + 1, width, height, 0);
		}
		drawLine(target, text, left, y, width, height, color);
	}

	void drawLine(Graphics target, String text, int x, int y, int width, int height, int color) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		g.setColor(new Color(color & 0xffffff));
		g.drawString(text, 0, metrics.getAscent());
		g.dispose();
		int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
		Sprite sprite = target.createTextureArray(pixels, 0, width, width, height, false);
		if (sprite != null) {
			sprite.plotPixel(x, y);
		}
	}
}
