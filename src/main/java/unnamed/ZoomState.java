package unnamed;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * The full-screen display that InputHandler2.sharedContext holds: ModelLoader9's full-screen mode
 * hands it to the frame opener (create) and the frame closer (closeFrame) with
 * GameShell.fullScreenFrame. No file of the first commit held the class: its members are written
 * from those two callers. The load makes one (PackedState2.pak1, through install) when the
 * screen supports full screen.
 */
public class ZoomState {

	/** The screen the frame covers. */
	final GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();

	/** The display mode the screen had before a frame took it over; restored when it closes. */
	DisplayMode original;

	/**
	 * Opens an undecorated frame over the whole screen and switches the screen to width by height.
	 * A bit depth or refresh rate of 0 keeps the screen's current one. Null when the screen cannot
	 * show that size full screen. The byte is not read.
	 */
	static Frame create(ZoomState display, int width, int height, int bitDepth, int refreshRate, byte dummy) {
		GraphicsDevice device = display.device;
		if (!device.isFullScreenSupported() || !device.isDisplayChangeSupported()) {
			return null;
		}
		DisplayMode current = device.getDisplayMode();
		DisplayMode chosen = null;
		for (DisplayMode mode : device.getDisplayModes()) {
			if (mode.getWidth() == width && mode.getHeight() == height
					&& mode.getBitDepth() == (bitDepth == 0 ? current.getBitDepth() : bitDepth)
					&& (refreshRate == 0 || mode.getRefreshRate() == refreshRate)) {
				chosen = mode;
				break;
			}
		}
		if (chosen == null) {
			return null;
		}
		Frame frame = new Frame();
		frame.setUndecorated(true);
		frame.setResizable(false);
		display.original = current;
		device.setFullScreenWindow(frame);
		device.setDisplayMode(chosen);
		return frame;
	}

	/**
	 * Whether this machine can show a full-screen frame: the default screen supports full screen
	 * and display changes (false without a screen). The int is not read.
	 */
	static boolean isSupported(int dummy) {
		if (GraphicsEnvironment.isHeadless()) {
			return false;
		}
		GraphicsDevice screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		return screen.isFullScreenSupported() && screen.isDisplayChangeSupported();
	}

	/**
	 * Makes display the one the full-screen mode uses (InputHandler2.sharedContext) and lets the
	 * mode be offered (DebugFlags.enabled, which the window-mode code tests). Run by the load
	 * (PackedState2.pak1) when isSupported. The int is not read.
	 */
	static void install(ZoomState display, int dummy) {
		InputHandler2.sharedContext = display;
		DebugFlags.enabled = true;
	}

	/** Gives the screen its display mode back and closes the frame. The int is not read. */
	static void closeFrame(ZoomState display, Frame frame, int dummy) {
		if (display.original != null) {
			display.device.setDisplayMode(display.original);
			display.original = null;
		}
		display.device.setFullScreenWindow(null);
		frame.dispose();
	}

	/**
	 * The server's RESET_ZOOM packet (TileData2): the camera zoom the four script steps move
	 * (client.cameraFade: halfway toward 24, 12, -12 or -24, one step at a time while
	 * cameraFadeActive holds) goes back to 0 and a new step may start. A different thing from the
	 * screen device above, under the same name in TileData2. The int is not read.
	 */
	static void reset(int dummy) {
		client.cameraFade = 0.0F;
		client.cameraFadeChanged = true;
		client.cameraFadeActive = false;
	}
}
