/*
 * Collects AWT mouse input on the listener thread and hands it to the reader one frame at a time.
 * The synchronized listener callbacks record the latest position and a pending mask of held
 * buttons, and append typed PoolItem events to backBuffer. update or refresh, also synchronized,
 * copy that pending state into the saved fields the getters read, then swap the two queues so the
 * events gathered since the last call become readable through frontBuffer. Event types are -1 move
 * (only when reporting), 0/1/2 left/middle/right press, 3/4/5 left/middle/right release, and 6
 * wheel. detach unregisters everything and clears all state, including both queues.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class MouseHandler extends InputHandler2 implements MouseListener, MouseMotionListener, MouseWheelListener {

	/**
	 * Y position published by the last update or refresh; getY and readY read it.
	 */
	int savedY;
	/**
	 * Button bits share one mask, so several held buttons combine, e.g. left plus right is 1 | 4 =
	 * 5.
	 */
	static final int FLAG_MIDDLE = 2;
	static final int FLAG_RIGHT = 4;
	/**
	 * X position published by the last update or refresh; getX, currentX and readX read it.
	 */
	int savedX;
	/**
	 * Pending mask of held buttons, changed by press and release on the listener thread and copied
	 * into flags at update.
	 */
	int buttonState;
	/**
	 * Published button mask that every button query tests, so those queries answer for the last
	 * frame rather than the live mouse.
	 */
	int flags;
	static final int FLAG_LEFT = 1;
	/**
	 * Queue made readable by the last swap; the poll methods take events from its head.
	 */
	LinkedQueue frontBuffer;
	/**
	 * Latest pending position written by every move callback; it reaches the getters only through
	 * update or refresh.
	 */
	int mouseY;
	int mouseX;
	/**
	 * Queue that listener callbacks append to until the next swap.
	 */
	LinkedQueue backBuffer;
	/**
	 * Attached component; null means detached, which turns detach into a no-op.
	 */
	Component component;
	/**
	 * When true, every move also queues a type -1 event with the raw coordinates.
	 */
	boolean reporting;

	@Override
	public synchronized void mouseDragged(MouseEvent event) {
		try {
			recordMove(event.getX(), event.getY(), 1032798964);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseDragged(").append(')').toString());
		}
	}

	/**
	 * Detaching first keeps the handler listening on at most one component, and resets position,
	 * buttons and both queues before the new registration.
	 */
	void attach(Component component, int unused) {
		try {
			detach(33071);
			this.component = component;
			this.component.addMouseListener(this);
			this.component.addMouseMotionListener(this);
			this.component.addMouseWheelListener(this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.an(").append(')').toString());
		}
	}

	/**
	 * Returns at once when not attached; otherwise removes this object from all three listener
	 * lists of the component.
	 */
	void detach(int unused) {
		try {
			if (component == null)
				return;
			component.removeMouseWheelListener(this);
			component.removeMouseMotionListener(this);
			component.removeMouseListener(this);
			component = null;
			flags = 0;
			savedY = 0;
			savedX = 0;
			buttonState = 0;
			mouseY = 0;
			mouseX = 0;
			// Both queues are dropped here; the constructor is the only code shown that creates
			// them.
			frontBuffer = null;
			backBuffer = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.az(").append(')').toString());
		}
	}

	/**
	 * Same steps as attach, without the exception wrapping.
	 */
	void attachComponent(Component component) {
		detach(33071);
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	// Field values are stored multiplied by obfuscation constants and decoded on read.
	void recordMove(int x, int y, int unused) {
		try {
			mouseX = 1269517565 * x;
			mouseY = y * -764466519;
			if (reporting)
				dispatchEvent(-1, x, y, 0, 992615580);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.ac(").append(')').toString());
		}
	}

	@Override
	public Renderable nextEvent(byte unused) {
		try {
			// Reads only frontBuffer, so events queued since the last update stay hidden until the
			// next swap.
			return (Renderable) frontBuffer.pollFirst((byte) -52);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.q(").append(')').toString());
		}
	}

	// Publishes the pending input state and swaps the event queues.
	@Override
	public synchronized void update(int unused) {
		try {
			// Copying position and mask before the swap, all under the object lock, keeps the
			// published state and the readable events from the same frame.
			savedX = mouseX * -2035222859;
			savedY = mouseY * 1989619643;
			flags = 2016127417 * buttonState;
			// The swap makes the events gathered since the last update readable; the old front
			// queue is drained and becomes the new back queue.
			LinkedQueue old = frontBuffer;
			frontBuffer = backBuffer;
			backBuffer = old;
			backBuffer.drain((byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.f(").append(')').toString());
		}
	}

	@Override
	public int getX() {
		return -1219381471 * savedX;
	}

	@Override
	public boolean middleDown(int code) {
		try {
			boolean down;
			// Tests the middle bit of the mask published at the last update.
			if ((flags * 772706839 & FLAG_MIDDLE) != 0) {
				if (code == -2135839326)
					while (true) {
					}
				down = true;
			} else
				down = false;
			return down;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.h(").append(')').toString());
		}
	}

	@Override
	public synchronized void mouseEntered(MouseEvent event) {
		try {
			recordMove(event.getX(), event.getY(), 1765743857);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseEntered(").append(')').toString());
		}
	}

	@Override
	public int readY(int unused) {
		try {
			return 1910371515 * savedY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.b(").append(')').toString());
		}
	}

	void storeMove(int x, int y) {
		mouseX = 1269517565 * x;
		mouseY = y * -764466519;
		if (reporting)
			dispatchEvent(-1, x, y, 0, -711377499);
	}

	@Override
	public void release(short unused) {
		try {
			detach(33071);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.n(").append(')').toString());
		}
	}

	@Override
	public synchronized void mouseClicked(MouseEvent event) {
		try {
			if (event.isPopupTrigger())
				event.consume();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseClicked(").append(')').toString());
		}
	}

	@Override
	public boolean rightDown(int code) {
		try {
			boolean down;
			if ((772706839 * flags & FLAG_RIGHT) != 0) {
				if (code != -400663533)
					throw new IllegalStateException();
				down = true;
			} else
				down = false;
			return down;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.a(").append(')').toString());
		}
	}

	@Override
	public synchronized void mouseExited(MouseEvent event) {
		try {
			recordMove(event.getX(), event.getY(), 1318213395);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseExited(").append(')').toString());
		}
	}

	// Maps an AWT button to a button flag; meta-click counts as the right button.
	int mapButton(MouseEvent event, int code) {
		try {
			int button;
			// AWT numbers buttons 1 to 3; for example button 1 with meta held maps to FLAG_RIGHT
			// (4), button 3 maps to 4, and any other button maps to 0.
			if (event.getButton() == 1) {
				if (code != -1839636918)
					throw new IllegalStateException();
				button = FLAG_LEFT;
				if (event.isMetaDown()) {
					if (code != -1839636918)
						throw new IllegalStateException();
					button = FLAG_RIGHT;
				}
			} else if (event.getButton() == FLAG_MIDDLE)
				button = FLAG_MIDDLE;
			else if (event.getButton() == 3) {
				if (code != -1839636918)
					while (true) {
					}
				button = FLAG_RIGHT;
			} else
				button = 0;
			return button;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.ah(").append(')').toString());
		}
	}

	@Override
	public synchronized void mousePressed(MouseEvent event) {
		try {
			// A button mapped to 0 queues no event but still goes through the mask update below,
			// where OR with 0 changes nothing.
			int button = mapButton(event, -1839636918);
			if (FLAG_LEFT == button)
				dispatchEvent(0, event.getX(), event.getY(), event.getClickCount(), 666695350);
			else if (FLAG_RIGHT == button)
				dispatchEvent(2, event.getX(), event.getY(), event.getClickCount(), -545689442);
			else if (FLAG_MIDDLE == button)
				dispatchEvent(1, event.getX(), event.getY(), event.getClickCount(), -1171300445);
			// Adds the button to the pending mask; e.g. left held (1) and then right pressed (4)
			// gives 5.
			buttonState = 1008540255 * (button | buttonState * 953532831);
			if (event.isPopupTrigger())
				event.consume();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mousePressed(").append(')').toString());
		}
	}

	@Override
	public synchronized void mouseReleased(MouseEvent event) {
		try {
			int button = mapButton(event, -1839636918);
			// If the mapped button is not in the held mask, the release applies to every held
			// button instead; e.g. right pressed via meta-click (mask 4) and released without meta
			// maps to 1, 4 & 1 is 0, so button becomes 4 and a type 5 release is queued.
			if ((buttonState * 953532831 & button) == 0)
				button = buttonState * 953532831;
			if (0 != (button & FLAG_LEFT))
				dispatchEvent(3, event.getX(), event.getY(), event.getClickCount(), 1736053677);
			if (0 != (button & FLAG_RIGHT))
				dispatchEvent(5, event.getX(), event.getY(), event.getClickCount(), 618274827);
			if ((button & FLAG_MIDDLE) != 0)
				dispatchEvent(4, event.getX(), event.getY(), event.getClickCount(), 1871759656);
			// Clears only the released bits; e.g. mask 5 with button 4 leaves 1.
			buttonState = (~button & buttonState * 953532831) * 1008540255;
			if (event.isPopupTrigger())
				event.consume();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseReleased(").append(')').toString());
		}
	}

	@Override
	public boolean isLeftDown() {
		// Like the other button queries below, reads the mask published at the last update.
		return (flags * 772706839 & FLAG_LEFT) != 0;
	}

	@Override
	public synchronized void mouseMoved(MouseEvent event) {
		try {
			recordMove(event.getX(), event.getY(), 1773240421);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseMoved(").append(')').toString());
		}
	}

	@Override
	public synchronized void mouseWheelMoved(MouseWheelEvent event) {
		try {
			// Wheel events reuse the count slot for the wheel rotation and are always consumed.
			dispatchEvent(6, event.getX(), event.getY(), event.getWheelRotation(), 785972155);
			event.consume();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.mouseWheelMoved(").append(')').toString());
		}
	}

	@Override
	public synchronized void refresh() {
		savedX = mouseX * -2035222859;
		savedY = mouseY * 1989619643;
		flags = 2016127417 * buttonState;
		LinkedQueue old = frontBuffer;
		frontBuffer = backBuffer;
		backBuffer = old;
		backBuffer.drain((byte) 0);
	}

	@Override
	public boolean leftHeld() {
		return (flags * 772706839 & FLAG_LEFT) != 0;
	}

	@Override
	public boolean leftPressed() {
		return (flags * 772706839 & FLAG_LEFT) != 0;
	}

	@Override
	public boolean leftDown(short limit) {
		try {
			boolean down;
			// Reports left held as of the last update.
			if ((flags * 772706839 & FLAG_LEFT) != 0) {
				if (limit >= 600)
					while (true) {
					}
				down = true;
			} else
				down = false;
			return down;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.c(").append(')').toString());
		}
	}

	@Override
	public boolean leftActive() {
		return (flags * 772706839 & FLAG_LEFT) != 0;
	}

	@Override
	public boolean hasLeft() {
		return (flags * 772706839 & FLAG_LEFT) != 0;
	}

	@Override
	public boolean isMiddleDown() {
		return (flags * 772706839 & FLAG_MIDDLE) != 0;
	}

	@Override
	public boolean isRightDown() {
		// Tests the right bit (4), which a meta-click with button 1 also sets.
		return (flags * 772706839 & FLAG_RIGHT) != 0;
	}

	@Override
	public boolean rightHeld() {
		return (flags * 772706839 & FLAG_RIGHT) != 0;
	}

	@Override
	public boolean rightPressed() {
		return (flags * 772706839 & FLAG_RIGHT) != 0;
	}

	@Override
	public int currentX() {
		return -1219381471 * savedX;
	}

	@Override
	public int readX(int unused) {
		try {
			return -1219381471 * savedX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.z(").append(')').toString());
		}
	}

	@Override
	public void dispose() {
		// dispose, close and release all only detach.
		detach(33071);
	}

	@Override
	public Renderable pollEvent() {
		// Like nextEvent, reads the queue made visible by the last update.
		return (Renderable) frontBuffer.pollFirst((byte) -42);
	}

	@Override
	public Renderable takeEvent() {
		return (Renderable) frontBuffer.pollFirst((byte) -96);
	}

	@Override
	public Renderable removeEvent() {
		return (Renderable) frontBuffer.pollFirst((byte) -64);
	}

	@Override
	public void close() {
		detach(33071);
	}

	@Override
	public int getY() {
		return 1910371515 * savedY;
	}

	/**
	 * attachTo, attachSecond and attachThird repeat attachComponent's steps.
	 */
	void attachTo(Component component) {
		detach(33071);
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void attachSecond(Component component) {
		detach(33071);
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void attachThird(Component component) {
		detach(33071);
		this.component = component;
		this.component.addMouseListener(this);
		this.component.addMouseMotionListener(this);
		this.component.addMouseWheelListener(this);
	}

	void dispatchEvent(int type, int x, int y, int clickCount, int tag) {
		try {
			// The event is stamped with Clock.now at queue time, not at publish time; the last
			// argument plays no part in the result.
			PoolItem poolItem = PoolItem.obtain(type, x, y, Clock.now(861985888), clickCount, (byte) 10);
			backBuffer.linkLast(poolItem, (byte) -77);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.at(").append(')').toString());
		}
	}

	/**
	 * Same steps as detach, without the exception wrapping.
	 */
	void detachListeners() {
		if (component == null)
			return;
		component.removeMouseWheelListener(this);
		component.removeMouseMotionListener(this);
		component.removeMouseListener(this);
		component = null;
		flags = 0;
		savedY = 0;
		savedX = 0;
		buttonState = 0;
		mouseY = 0;
		mouseX = 0;
		frontBuffer = null;
		backBuffer = null;
	}

	void sendEvent(int type, int x, int y, int clickCount) {
		// Builds and queues an event like dispatchEvent, without the exception wrapping.
		PoolItem poolItem = PoolItem.obtain(type, x, y, Clock.now(1279574022), clickCount, (byte) 17);
		backBuffer.linkLast(poolItem, (byte) -120);
	}

	MouseHandler(Component component, boolean reporting) {
		try {
			// Queues are created before attach so callbacks arriving right after registration have
			// a back queue; attach's own detach does nothing because component is still null.
			frontBuffer = new LinkedQueue();
			backBuffer = new LinkedQueue();
			attach(component, -1329138984);
			this.reporting = reporting;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.<init>(").append(')').toString());
		}
	}

	/**
	 * updateMove, updateMoveAlt and updateMoveLate repeat storeMove's steps.
	 */
	void updateMove(int x, int y) {
		mouseX = 1269517565 * x;
		mouseY = y * -764466519;
		if (reporting)
			dispatchEvent(-1, x, y, 0, 1163711275);
	}

	void updateMoveAlt(int x, int y) {
		mouseX = 1269517565 * x;
		mouseY = y * -764466519;
		if (reporting)
			dispatchEvent(-1, x, y, 0, 815103398);
	}

	void updateMoveLate(int x, int y) {
		mouseX = 1269517565 * x;
		mouseY = y * -764466519;
		if (reporting)
			dispatchEvent(-1, x, y, 0, 1025925497);
	}

	/**
	 * Same button mapping as mapButton, without the code checks.
	 */
	int mapButtonPlain(MouseEvent event) {
		int button;
		if (event.getButton() == 1) {
			button = FLAG_LEFT;
			if (event.isMetaDown())
				button = FLAG_RIGHT;
		} else if (event.getButton() == FLAG_MIDDLE)
			button = FLAG_MIDDLE;
		else if (event.getButton() == 3)
			button = FLAG_RIGHT;
		else
			button = 0;
		return button;
	}

	int mapButtonSimple(MouseEvent event) {
		int button;
		if (event.getButton() == 1) {
			button = FLAG_LEFT;
			if (event.isMetaDown())
				button = FLAG_RIGHT;
		} else if (event.getButton() == FLAG_MIDDLE)
			button = FLAG_MIDDLE;
		else if (event.getButton() == 3)
			button = FLAG_RIGHT;
		else
			button = 0;
		return button;
	}

	/**
	 * Takes the secondary queue when the state is ready, otherwise the primary one, and
	 * dispatches its current entry and owner.
	 */
	static final void handleClick(ScriptState state, byte mode) {
		try {
			Location chosen;
			if (state.ready) {
				if (mode != 14)
					while (true) {
					}
				chosen = state.secondaryQueue;
			} else
				chosen = state.primaryQueue;
			Location location = chosen;
			// Only the chosen Location's current entry and owner are passed on, together with the
			// state.
			MixerWorker.setBuildTarget(location.currentEntry, location.owner, state, 1647696072);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.dr(").append(')').toString());
		}
	}

	static void setPosition(int x, int y, byte unused) {
		try {
			// Uses the slot for id 15 and key 0, marks it ready, then stores x in value and y in
			// extraA; none of this touches the handler's own fields.
			FlagSlot slot = FlagSlot.lookupOrCreate(15, 0L);
			slot.markReady(672006384);
			slot.value = x * -40323523;
			slot.extraA = y * -1346133999;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adj.al(").append(')').toString());
		}
	}
}
