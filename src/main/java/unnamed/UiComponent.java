package unnamed;

/**
 * The mouse as the program reads it: button state, position and the queue of events that the
 * input collected since the last update. MouseHandler is the one for an AWT component.
 */
public abstract class UiComponent {

    public abstract Renderable nextEvent(byte unused);

    public abstract void update(int unused);

    public abstract int getX();

    public abstract boolean middleDown(int code);

    public abstract int readY(int unused);

    public abstract void release(short unused);

    public abstract boolean rightDown(int code);

    public abstract boolean isLeftDown();

    public abstract void refresh();

    public abstract boolean leftHeld();

    public abstract boolean leftPressed();

    public abstract boolean leftDown(short limit);

    public abstract boolean leftActive();

    public abstract boolean hasLeft();

    public abstract boolean isMiddleDown();

    public abstract boolean isRightDown();

    public abstract boolean rightHeld();

    public abstract boolean rightPressed();

    public abstract int currentX();

    public abstract int readX(int unused);

    public abstract void dispose();

    public abstract Renderable pollEvent();

    public abstract Renderable takeEvent();

    public abstract Renderable removeEvent();

    public abstract void close();

    public abstract int getY();
}
