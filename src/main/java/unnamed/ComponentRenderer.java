package unnamed;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The keyboard of one component (RenderContext2.createForCanvas and its twins), as MouseHandler is
 * its mouse. The listener callbacks, on the AWT thread, record each press (InputRecord) and keep
 * which client keys are held; a tick (beginFrame and its copies) publishes the presses recorded
 * since the last tick as client.locs and client.locCount, the first MAX_EVENTS of them, and the
 * three event getters hand them out in order. Keys are translated by KeyCodeTable; the held state
 * is cleared when the component loses the focus. checkRange and its copies tell whether a client
 * key is held (81, 82 and 86 are the shift, control and alt keys the scripts and the staff
 * teleport test).
 */
public class ComponentRenderer extends RenderContext2 implements KeyListener, FocusListener {

	/** The most presses one tick hands on. */
	static final int MAX_EVENTS = 128;

	Component component;

	/** Held client keys, by client key code. */
	final boolean[] held = new boolean[128];

	/** Presses recorded since the last tick (AWT thread), and those of the last tick. */
	LinkedQueue pending = new LinkedQueue();

	LinkedQueue events = new LinkedQueue();

	/** Characters typed since the last tick (AWT thread), handed on as client.commands. */
	LinkedQueue typed = new LinkedQueue();

	ComponentRenderer(Component component) {
		// The punctuation keys of the layout (nothing else fills them in).
		TileRegion.initKeyTable(0);
		this.component = component;
		component.addKeyListener(this);
		component.addFocusListener(this);
	}

	@Override
	public synchronized void keyPressed(KeyEvent event) {
		int code = clientCode(event.getKeyCode());
		if (code > 0 && code < this.held.length) {
			this.held[code] = true;
		}
		char character = event.getKeyChar();
		if (character == KeyEvent.CHAR_UNDEFINED) {
			character = 0;
		}
		this.pending.linkLast(new InputRecord(code, character, System.currentTimeMillis()), (byte) 0);
	}

	@Override
	public synchronized void keyReleased(KeyEvent event) {
		int code = clientCode(event.getKeyCode());
		if (code > 0 && code < this.held.length) {
			this.held[code] = false;
		}
	}

	@Override
	public synchronized void keyTyped(KeyEvent event) {
		char character = event.getKeyChar();
		if (character != KeyEvent.CHAR_UNDEFINED) {
			this.typed.linkLast(new InputRecord(0, character, System.currentTimeMillis()), (byte) 0);
		}
	}

	@Override
	public void focusGained(FocusEvent event) {
	}

	@Override
	public synchronized void focusLost(FocusEvent event) {
		for (int i = 0; i < this.held.length; i++) {
			this.held[i] = false;
		}
	}

	/** The client key code of an AWT key code, 0 when it has none. */
	static int clientCode(int keyCode) {
		if (keyCode < 0 || keyCode >= KeyCodeTable.keyCodes.length) {
			return 0;
		}
		return KeyCodeTable.keyCodes[keyCode];
	}

	/**
	 * One tick: the presses recorded since the last tick become this tick's events and are handed
	 * on as client.locs.
	 */
	@Override
	public synchronized void beginFrame() {
		LinkedQueue recorded = this.pending;
		this.pending = this.events;
		this.events = recorded;
		this.pending.drain((byte) 0);
		if (client.locs == null) {
			client.locs = new LocEntry[MAX_EVENTS];
		}
		int count = 0;
		for (LinkedNode node = this.events.lastNodeOrNull(0); node != null && count < MAX_EVENTS; node = this.events.nextFromCursorCheck(-1480309668)) {
			client.locs[count++] = (InputRecord) node;
		}
		client.locCount = count * 1512113327;
		if (client.commands == null) {
			client.commands = new LocEntry[MAX_EVENTS];
		}
		int typedCount = 0;
		for (InputRecord record = (InputRecord) this.typed.pollFirst((byte) 0); record != null; record = (InputRecord) this.typed.pollFirst((byte) 0)) {
			if (typedCount < MAX_EVENTS) {
				client.commands[typedCount++] = record;
			}
		}
		client.commandCount = typedCount * -100247513;
	}

	@Override
	public void endFrame() {
		this.beginFrame();
	}

	@Override
	public void flushFrame() {
		this.beginFrame();
	}

	@Override
	public void setMode(byte mode) {
		this.beginFrame();
	}

	/** The next event of this tick, or null after the last one. */
	@Override
	public synchronized InputRecord getHandle() {
		return (InputRecord) this.events.pollFirst((byte) 0);
	}

	@Override
	public InputRecord getSurface(byte mode) {
		return this.getHandle();
	}

	@Override
	public InputRecord getBuffer() {
		return this.getHandle();
	}

	/** Whether the client key is held. */
	@Override
	public synchronized boolean checkRange(int key, int check) {
		return key >= 0 && key < this.held.length && this.held[key];
	}

	@Override
	public boolean isPressed(int key) {
		return this.checkRange(key, 0);
	}

	@Override
	public boolean isReleased(int key) {
		return this.checkRange(key, 0);
	}

	@Override
	public boolean isHeld(int key) {
		return this.checkRange(key, 0);
	}

	/** Stops listening to the component and drops what was recorded. */
	@Override
	public synchronized void releaseSurface() {
		if (this.component != null) {
			this.component.removeKeyListener(this);
			this.component.removeFocusListener(this);
			this.component = null;
		}
		this.pending.drain((byte) 0);
		this.events.drain((byte) 0);
		this.typed.drain((byte) 0);
		for (int i = 0; i < this.held.length; i++) {
			this.held[i] = false;
		}
	}

	@Override
	public void lockSurface() {
		this.releaseSurface();
	}

	@Override
	public void unlockSurface() {
		this.releaseSurface();
	}

	@Override
	public void setCursor(int mode) {
		this.releaseSurface();
	}
}
