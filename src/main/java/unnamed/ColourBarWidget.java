package unnamed;

/**
 * The loading-screen progress bar of kind KIND_TWO_A (ComponentFactory.createComponent): the box
 * and label of Globals, drawn in plain colours from its LineOfSightEntity: a frame in sizeX and,
 * inside the one-pixel black border ProgressBarWidget also leaves, the filled part in sizeY.
 */
public class ColourBarWidget extends Globals {

   ColourBarWidget(StorageBackend secondaryIndex, StorageBackend primaryIndex, LineOfSightEntity definition) {
      super(secondaryIndex, primaryIndex, definition);
   }

   @Override
   void drawBackground(boolean enabled, int x, int y, int dummy) {
      LineOfSightEntity definition = (LineOfSightEntity) this.state;
      Widget3D.sharedBuffer.fillRectRaw(x - 2, y, 4 + -1326609849 * this.state.width, 2 + this.state.height * -1070008439, definition.sizeX * 395196057, 0);
      Widget3D.sharedBuffer.fillRectRaw(x - 1, y + 1, -1326609849 * this.state.width + 2, this.state.height * -1070008439, 0, 0);
   }

   @Override
   void drawForeground(boolean enabled, int x, int y, int dummy) {
      LineOfSightEntity definition = (LineOfSightEntity) this.state;
      // progress is given in units of 1/10000 of the full width
      int filledWidth = this.computeProgressPercentChecked((byte) -123) * (-1326609849 * this.state.width) / 10000;
      Widget3D.sharedBuffer.fillRectRaw(x, y + 2, filledWidth, -1070008439 * this.state.height - 2, definition.sizeY * 389317449, 0);
   }

   @Override
   void drawIcon(boolean enabled, int x, int y) {
      this.drawBackground(enabled, x, y, 0);
   }

   @Override
   void drawCounter(boolean enabled, int x, int y) {
      this.drawForeground(enabled, x, y, 0);
   }
}
