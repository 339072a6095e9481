/*
 * Draws a framed progress bar whose fill is a sprite loaded from secondaryIndex under the
 * decoder's flagsB id. isActive, isReady and isDone each require the superclass to be active and
 * that file to be ready. setMode, reset, flush, start and stop each run the superclass setMode and
 * reload the fill sprite. drawBackground and drawIcon paint a two-rectangle frame. drawForeground
 * and drawCounter clip the full-width fill to the progress fraction, then restore the previous
 * clip. Two static helpers update a flag slot and push a value onto a script stack.
 */
package unnamed;

public class ProgressBarWidget extends Globals {
   Sprite fillWidget;
   public static String label;

   @Override
   public boolean isDone() {
      // The superclass check comes first and short-circuits, so the file is only queried when the
      // base widget is active.
      if(!super.isActive(-1345477097)) {
         return false;
      } else {
         return this.secondaryIndex.isFileReady(-1466902087 * ((ExtendedDefinitionDecoder)this.state).flagsB, -1817166687);
      }
   }

   @Override
   public void setMode(int dummy) {
      try {
         super.setMode(349147614);
         // Replaces fillWidget on each call; the drawing methods dereference it, so one of the
         // five loading methods must run before any fill is drawn.
         this.fillWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, ((ExtendedDefinitionDecoder)this.state).flagsB * -1466902087, 2044894194);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zy.v(" + ')');
      }
   }

   @Override
   void drawForeground(boolean enabled, int x, int y, int dummy) {
      try {
         // progress is given in units of 1/10000 of the full width
         int filledWidth = this.computeProgressPercentChecked((byte)-123) * (-1326609849 * this.state.width) / 10000;
         // The current clip is saved into a four-element array, narrowed to the filled span, and
         // restored after drawing, so later drawing on the shared buffer keeps its original clip.
         int[] clip = new int[4];
         Widget3D.sharedBuffer.getClipRect(clip);
         // The clip starts at y + 2, matching the sprite's drawn top. For a width of 200 and
         // progress 2500, filledWidth is 2500 * 200 / 10000 = 50, so the clip runs from x to x +
         // 50. Integer division truncates, and the product overflows when progress times width
         // exceeds Integer.MAX_VALUE.
         Widget3D.sharedBuffer.setClipRect(x, y + 2, filledWidth + x, -1070008439 * this.state.height + y);
         // The sprite is drawn at full width; only the clip limits it to the filled part.
         this.fillWidget.drawTintedRect(x, y + 2, -1326609849 * this.state.width, -1070008439 * this.state.height);
         Widget3D.sharedBuffer.setClipRect(clip[0], clip[1], clip[2], clip[3]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zy.u(" + ')');
      }
   }

   @Override
   void drawBackground(boolean enabled, int x, int y, int dummy) {
      try {
         // The outer rectangle, coloured from flagsA, spans x - 2 to x + width + 2 and y to y +
         // height + 2. The inner one, coloured 0, spans x - 1 to x + width + 1 and y + 1 to y +
         // height + 1. For width 100 and height 10 this leaves a 1-pixel outer-colour border on
         // every side.
         Widget3D.sharedBuffer.fillRectRaw(x - 2, y, 4 + -1326609849 * this.state.width, 2 + this.state.height * -1070008439, 1618041315 * ((ExtendedDefinitionDecoder)this.state).flagsA, 0);
         Widget3D.sharedBuffer.fillRectRaw(x - 1, y + 1, -1326609849 * this.state.width + 2, this.state.height * -1070008439, 0, 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zy.n(" + ')');
      }
   }

   ProgressBarWidget(StorageBackend primaryStore, StorageBackend secondaryStore, ExtendedDefinitionDecoder decoder) {
      super(primaryStore, secondaryStore, decoder);
   }

   @Override
   public void reset() {
      super.setMode(349147614);
      this.fillWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, ((ExtendedDefinitionDecoder)this.state).flagsB * -1466902087, 2075925878);
   }

   @Override
   public void flush() {
      super.setMode(349147614);
      this.fillWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, ((ExtendedDefinitionDecoder)this.state).flagsB * -1466902087, 2110176535);
   }

   @Override
   public void start() {
      super.setMode(349147614);
      this.fillWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, ((ExtendedDefinitionDecoder)this.state).flagsB * -1466902087, 2090387438);
   }

   @Override
   public void stop() {
      super.setMode(349147614);
      this.fillWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, ((ExtendedDefinitionDecoder)this.state).flagsB * -1466902087, 2079146632);
   }

   @Override
   public boolean isReady() {
      if(!super.isActive(735604487)) {
         return false;
      } else {
         return this.secondaryIndex.isFileReady(-1466902087 * ((ExtendedDefinitionDecoder)this.state).flagsB, -194502876);
      }
   }

   @Override
   public boolean isActive(int dummy) {
      try {
         if(!super.isActive(-1537025606)) {
            return false;
         } else {
            return this.secondaryIndex.isFileReady(-1466902087 * ((ExtendedDefinitionDecoder)this.state).flagsB, -534266813);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zy.f(" + ')');
      }
   }

   @Override
   void drawIcon(boolean enabled, int x, int y) {
      Widget3D.sharedBuffer.fillRectRaw(x - 2, y, 4 + -1326609849 * this.state.width, 2 + this.state.height * -1070008439, 1618041315 * ((ExtendedDefinitionDecoder)this.state).flagsA, 0);
      Widget3D.sharedBuffer.fillRectRaw(x - 1, y + 1, -1326609849 * this.state.width + 2, this.state.height * -1070008439, 0, 0);
   }

   @Override
   void drawCounter(boolean enabled, int x, int y) {
      int filledWidth = this.computeProgressPercentChecked((byte)-98) * (-1326609849 * this.state.width) / 10000;
      int[] clip = new int[4];
      Widget3D.sharedBuffer.getClipRect(clip);
      Widget3D.sharedBuffer.setClipRect(x, y + 2, filledWidth + x, -1070008439 * this.state.height + y);
      this.fillWidget.drawTintedRect(x, y + 2, -1326609849 * this.state.width, -1070008439 * this.state.height);
      Widget3D.sharedBuffer.setClipRect(clip[0], clip[1], clip[2], clip[3]);
   }

   /**
    * Looks up or creates the slot for key 11 and the given index, marks it ready, then stores
    * value and extra, each scaled by its own constant.
    */
   static void configureSlot(int slotIndex, int value, int extra, int dummy) {
      try {
         FlagSlot slot = FlagSlot.lookupOrCreate(11, slotIndex);
         slot.markReady(672006384);
         slot.value = -40323523 * value;
         slot.extraA = -1346133999 * extra;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zy.am(" + ')');
      }
   }

   /**
    * The compound assignment updates stackTop before the index is computed, so the write lands one
    * below the updated, scaled top.
    */
   static final void pushKeyModifier(ScriptState state, int dummy) {
      try {
         // The cast binds tighter than the shift, so cameraPitch is narrowed to int before it is
         // divided by 8. For negative values the shift rounds toward minus infinity.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int)client.cameraPitch >> 3;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zy.agy(" + ')');
      }
   }
}
