/*
 * Defines handlers driven by graphics events (enter, leave, hover, press, release, drag) and
 * queried for position, size, counts, flags and state; runWithCallback attaches one to a script
 * state.
 */
package unnamed;

public interface StateHandler {

   void onEnter(Graphics g);

   int getCode(byte dummy);

   int getShortValue(short selector);

   void setMode(int mode);

   void onLeave(Graphics g, int dir);

   void onHover(Graphics g, int dir);

   int getX();

   int getY();

   int getWidth();

   int getSlot(byte kind);

   int getCount();

   int getFlags();

   int getMaxCount();

   void reset();

   void update();

   boolean isActive();

   void onPress(Graphics g);

   boolean isVisible();

   boolean isEnabled();

   boolean isSelected();

   boolean hasFlag(int flag);

   void onRelease(Graphics g);

   void onDrag(Graphics g);
}
