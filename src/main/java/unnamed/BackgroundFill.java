package unnamed;

/**
 * The loading-screen element of kind KIND_DEFAULT (ComponentFactory.createComponent): its
 * NumericDefinition's one int is a colour, filled over the whole canvas when drawn. It loads
 * nothing, so it is always ready.
 */
public class BackgroundFill implements Drawable {

   final NumericDefinition definition;

   BackgroundFill(NumericDefinition definition) {
      this.definition = definition;
   }

   void fill() {
      int width = Math.max(SocketProvider.retryCount * -398703515, client.clientX * -724022787);
      int height = Math.max(ByteArrayHolder.sharedCount * 601409637, client.clientY * -1300834079);
      Widget3D.sharedBuffer.fillRectRaw(0, 0, width, height, this.definition.value * 262242881, 0);
   }

   @Override
   public void setState(boolean visible, int dummy) {
      if (visible) {
         this.fill();
      }
   }

   @Override
   public void setEnabled(boolean visible) {
      if (visible) {
         this.fill();
      }
   }

   @Override
   public boolean isActive(int dummy) {
      return true;
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public boolean isDone() {
      return true;
   }

   @Override
   public void setMode(int mode) {
   }

   @Override
   public void reset() {
   }

   @Override
   public void start() {
   }

   @Override
   public void stop() {
   }

   @Override
   public void flush() {
   }
}
