package unnamed;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The shell of the main class. It owns the canvas that everything is drawn on, the mouse attached
 * to it, the thread that runs the program and its frame timer, and the focus and window events.
 * The program's own start, ticks, frames and shutdown come from the subclass, client.
 */
public abstract class GameShell extends Applet implements Runnable, FocusListener, WindowListener {

	/**
	 * Nanoseconds between two logic ticks: 50 ticks a second, as the per-second rates of the
	 * connections count 50 cycles a second.
	 */
	static final long TICK_PERIOD = 20000000L;
	/** TICK_PERIOD as the encoded field the frame-rate readers use (read * -7805200493670459807L). */
	static long frameNanos = TICK_PERIOD * -830937484157416031L;

	/**
	 * The full-screen frame while one is open. It takes the place of the parent frame and the
	 * applet as the container of the canvas.
	 */
	public static Frame fullScreenFrame;

	/**
	 * Whether the canvas holds the keyboard focus.
	 */
	public static volatile boolean focused = true;

	/**
	 * The mouse of the canvas. Each tick publishes what it collected since the last tick.
	 */
	static MouseHandler mouse;

	/**
	 * Set to end the program's loop after the frame it is on.
	 */
	volatile boolean stopping;

	/**
	 * Frames drawn since fpsStart, and the nanoTime at which that count started.
	 */
	int framesCounted;

	long fpsStart;

	/**
	 * The frame timer of the program's thread. Slow load steps reset its baseline
	 * (resetBaseline) so that the time they took is not made up with a burst of ticks.
	 */
	static TimerBase frameTimer;

	/**
	 * The container that holds the canvas: the full-screen frame, else the frame that the start
	 * made, else the applet itself.
	 */
	static Container getContainer(byte dummy) {
		if (fullScreenFrame != null) {
			return fullScreenFrame;
		}
		if (SettingsDecoder.parentFrame != null) {
			return SettingsDecoder.parentFrame;
		}
		return AppletMatcher.applet;
	}

	/**
	 * Puts the canvas into the container that holds it now (the full-screen frame just opened or
	 * closed, else the parent frame, else the applet) at the size and place the layout worked out
	 * (ModelLoader9.layoutClient, when the frame changed or the toolkit cannot resize in place),
	 * and sizes the toolkit's surface to it. The int is a dummy.
	 */
	static void moveCanvas(int dummy) {
		Container container = getContainer((byte) 0);
		Canvas canvas = TextUtil3.canvas;
		if (canvas.getParent() != container) {
			if (canvas.getParent() != null) {
				canvas.getParent().remove(canvas);
			}
			container.add(canvas);
		}
		int width = -398703515 * SocketProvider.retryCount;
		int height = 601409637 * ByteArrayHolder.sharedCount;
		canvas.setSize(width, height);
		int left = -449192255 * client.leftMargin;
		int top = 2083495737 * client.topMargin;
		if (container == SettingsDecoder.parentFrame) {
			Insets insets = container.getInsets();
			left += insets.left;
			top += insets.top;
		}
		canvas.setLocation(left, top);
		canvas.setVisible(true);
		if (Widget3D.sharedBuffer != null) {
			Widget3D.sharedBuffer.resizeSurface(canvas, width, height);
		}
		canvas.requestFocus();
	}

	/**
	 * Runs once, on the program's thread, after the canvas exists and before the first tick.
	 */
	abstract void mainInit();

	/**
	 * One logic tick.
	 */
	abstract void mainLoop();

	/**
	 * One frame.
	 */
	abstract void mainRedraw();

	/**
	 * Runs once, after the loop has ended.
	 */
	abstract void mainQuit();

	@Override
	public void init() {
		AppletMatcher.applet = this;
		addCanvas();
		Thread thread = new Thread(this, "client");
		thread.start();
	}

	@Override
	public void destroy() {
		stopping = true;
	}

	/**
	 * Makes the canvas, fills the container with it and attaches the mouse and the keyboard. The size fields that the
	 * loading screen and the layout read are set from the container's inner size (the client
	 * area's, client.clientX and clientY, which window mode 1 draws at, only here); the layout sets
	 * the others again once the renderer exists.
	 */
	void addCanvas() {
		Container container = getContainer((byte) 0);
		Insets insets = container.getInsets();
		int width = container.getSize().width - insets.left - insets.right;
		int height = container.getSize().height - insets.top - insets.bottom;
		TextUtil3.canvas = new Canvas();
		TextUtil3.canvas.setBackground(Color.black);
		container.add(TextUtil3.canvas);
		TextUtil3.canvas.setSize(width, height);
		TextUtil3.canvas.setLocation(insets.left, insets.top);
		TextUtil3.canvas.setVisible(true);
		TextUtil3.canvas.addFocusListener(this);
		TextUtil3.canvas.requestFocus();
		client.canvasWidth = width * -1310272941;
		FrameUpdater.updateCount = height * 42966959;
		SocketProvider.retryCount = width * 1730858349;
		ByteArrayHolder.sharedCount = height * -196564627;
		client.clientX = width * -1816863915;
		client.clientY = height * -351769823;
		mouse = new MouseHandler(TextUtil3.canvas, true);
		SpriteCacheEntry.sharedCache = RenderContext2.createForCanvas(TextUtil3.canvas);
		if (SettingsDecoder.parentFrame != null) {
			SettingsDecoder.parentFrame.addWindowListener(this);
		}
	}

	/**
	 * Puts a new canvas in the place of the old one, with its place and size (ClientBootstrap's
	 * display rebuild calls it between releasing the old keyboard and mouse and making the new
	 * renderer, keyboard and mouse on the canvas, which it then paints black): a renderer leaves its
	 * surface bound to the canvas it drew on. The byte is a dummy.
	 */
	void reset(byte dummy) {
		Container container = getContainer((byte) 0);
		Canvas old = TextUtil3.canvas;
		TextUtil3.canvas = new Canvas();
		if (old != null) {
			old.removeFocusListener(this);
			TextUtil3.canvas.setSize(old.getSize());
			TextUtil3.canvas.setLocation(old.getLocation());
			container.remove(old);
		}
		container.add(TextUtil3.canvas);
		TextUtil3.canvas.setVisible(true);
		TextUtil3.canvas.addFocusListener(this);
		TextUtil3.canvas.requestFocus();
	}

	/**
	 * The program's thread: the start, then ticks at TICK_PERIOD and a frame after each batch of
	 * ticks, then the shutdown. When the program falls behind, the timer runs up to ten ticks
	 * before the next frame and drops the rest.
	 */
	@Override
	public void run() {
		try {
			mainInit();
			frameTimer = new SmoothTimer();
			TimerBase timer = frameTimer;
			fpsStart = System.nanoTime();
			while (!stopping) {
				// The load puts a timer on jaclib's counter in once that library is in (client.prepare).
				timer = frameTimer;
				long wait = timer.microsUntilDue();
				if (wait > 0L) {
					Thread.sleep(wait);
				}
				int ticks = timer.advanceTicks(TICK_PERIOD);
				for (int i = 0; i < ticks; i++) {
					mainLoop();
				}
				mainRedraw();
				countFrame();
			}
		} catch (Throwable t) {
			Logger.reportError(null, t, -477713512);
		}
		shutdown();
	}

	/**
	 * Stores the number of frames drawn in the last second in client.fps, once a second.
	 */
	void countFrame() {
		framesCounted++;
		long now = System.nanoTime();
		if (now - fpsStart >= 1000000000L) {
			client.fps = framesCounted * -446886035;
			framesCounted = 0;
			fpsStart = now;
		}
	}

	/**
	 * Runs the program's shutdown, releases the mouse and the canvas, and closes the frame that
	 * the start made.
	 */
	void shutdown() {
		try {
			mainQuit();
		} catch (Throwable t) {
			Logger.reportError(null, t, -477713512);
		}
		if (mouse != null) {
			mouse.dispose();
		}
		if (TextUtil3.canvas != null) {
			TextUtil3.canvas.removeFocusListener(this);
			getContainer((byte) 0).remove(TextUtil3.canvas);
		}
		if (SettingsDecoder.parentFrame != null) {
			SettingsDecoder.parentFrame.dispose();
			System.exit(0);
		}
	}

	@Override
	public void focusGained(FocusEvent event) {
		focused = true;
	}

	@Override
	public void focusLost(FocusEvent event) {
		focused = false;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		destroy();
	}

	@Override
	public void windowOpened(WindowEvent event) {
	}

	@Override
	public void windowClosed(WindowEvent event) {
	}

	@Override
	public void windowIconified(WindowEvent event) {
	}

	@Override
	public void windowDeiconified(WindowEvent event) {
	}

	@Override
	public void windowActivated(WindowEvent event) {
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
	}
}
