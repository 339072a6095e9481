package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * Sets the mouse cursor of the game canvas from the cursor sprites (Delay: the cursor definitions
 * ViewportManager.sharedRenderer loads). No file of the first commit holds the class; written from
 * its one caller with the AWT cursor support.
 */
public class CursorManager {

	/**
	 * Shows the ARGB pixels (width x height, row by row) as the component's cursor, with its
	 * hotspot at the point; null pixels give the default cursor back.
	 */
	void setcustomcursor(Component component, int[] pixels, int width, int height, Point hotspot) {
		if (pixels == null) {
			component.setCursor(Cursor.getDefaultCursor());
			return;
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		component.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(image, hotspot, "custom"));
	}
}
