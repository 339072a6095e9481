/*
 * Draws a framed slider or progress panel from six sprites loaded from secondaryIndex, using ids
 * held in the WidgetConfig state. The readiness checks (isActive, isReady, isDone) require the
 * superclass to be active and then test the six files in a fixed order, stopping at the first one
 * not ready. The lifecycle methods (setMode, reset, start, stop, flush) run the superclass setMode
 * and reload all six sprites; drawing uses them, so one of these must run first. drawBackground
 * and drawIcon paint the frame only when enabled is true. drawForeground and drawCounter split the
 * inner area at the progress point, drawing backgroundWidget on the filled side and thumbWidget on
 * the rest. Each drawing method saves and restores the shared buffer's clip rectangle.
 */
package unnamed;

public class SlidingPanelWidget extends Globals {
   /**
    * Drawn across the whole inner area by setLeftBounds, but clipped to the filled span left of
    * the progress point.
    */
   Sprite backgroundWidget;
   /**
    * Drawn across the whole inner area, but clipped to the unfilled span right of the progress
    * point.
    */
   Sprite thumbWidget;
   /**
    * Right end cap, drawn flush with the right edge and vertically centred; its width is removed
    * from the inner area.
    */
   Sprite rightWidget;
   /**
    * Its height sets the band at the top of the widget: the frame strip is drawn there, and the
    * inner area starts below it.
    */
   Sprite bottomWidget;
   /**
    * Left end cap, drawn at x and vertically centred; its width sets where the inner area and the
    * strips begin.
    */
   Sprite leftWidget;
   /**
    * Its height sets the band at the bottom of the widget, where this strip is drawn and above
    * which the inner area ends.
    */
   Sprite trackWidget;
   static int sequenceCounter;

   @Override
   public boolean isActive(int dummy) {
      try {
         if(!super.isActive(-1991277624)) {
            if(dummy == -783840904) {
               throw new IllegalStateException();
            }

            return false;
         } else {
            WidgetConfig widgetConfig = (WidgetConfig)this.state;
            // The files are checked in the order background, thumb, left, right, bottom, track,
            // the same order in which setMode loads them; the first one not ready makes the result
            // false.
            if(!this.secondaryIndex.isFileReady(widgetConfig.backgroundId * -1551185745, -121734878)) {
               if(dummy == -783840904) {
                  throw new IllegalStateException();
               }

               return false;
            } else if(!this.secondaryIndex.isFileReady(widgetConfig.thumbId * 501650025, -272857279)) {
               if(dummy == -783840904) {
                  throw new IllegalStateException();
               }

               return false;
            } else if(!this.secondaryIndex.isFileReady(-828418113 * widgetConfig.leftId, -783979531)) {
               if(dummy == -783840904) {
                  while(true) {
                     ;
                  }
               }

               return false;
            } else if(!this.secondaryIndex.isFileReady(widgetConfig.rightId * -1620528385, -524511785)) {
               return false;
            } else if(!this.secondaryIndex.isFileReady(widgetConfig.bottomId * -1113500521, -1781812176)) {
               if(dummy == -783840904) {
                  throw new IllegalStateException();
               }

               return false;
            } else if(!this.secondaryIndex.isFileReady(-384956229 * widgetConfig.trackId, -1018763379)) {
               if(dummy == -783840904) {
                  throw new IllegalStateException();
               }

               return false;
            } else {
               return true;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.f(" + ')');
      }
   }

   @Override
   public void setMode(int dummy) {
      try {
         super.setMode(349147614);
         WidgetConfig widgetConfig = (WidgetConfig)this.state;
         // Each sprite field is replaced on every call; the other four loading methods repeat
         // these same six loads without the exception wrapping.
         this.backgroundWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, -1551185745 * widgetConfig.backgroundId, 2057870809);
         this.thumbWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.thumbId * 501650025, 2088533588);
         this.leftWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.leftId * -828418113, 1975193498);
         this.rightWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.rightId * -1620528385, 2092890000);
         this.bottomWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.bottomId * -1113500521, 2101463303);
         this.trackWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.trackId * -384956229, 1979100049);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.v(" + ')');
      }
   }

   @Override
   void drawBackground(boolean enabled, int x, int y, int dummy) {
      try {
         if(enabled) {
            if(dummy == 769552695) {
               while(true) {
                  ;
               }
            }

            // The saved clip is restored after all three draws, so the narrower clips set below do
            // not leak into later drawing on the shared buffer.
            int[] clip = new int[4];
            Widget3D.sharedBuffer.getClipRect(clip);
            // This first clip, the widget's full bounds, governs only the two end caps; each later
            // clip is set from absolute coordinates and replaces it.
            Widget3D.sharedBuffer.setClipRect(x, y, -1326609849 * this.state.width + x, -1070008439 * this.state.height + y);
            int leftWidth = this.leftWidget.getWidth();
            int leftHeight = this.leftWidget.getHeight();
            int rightWidth = this.rightWidget.getWidth();
            int rightHeight = this.rightWidget.getHeight();
            // The caps are centred vertically with truncating division. For height 20, a left cap
            // 10 tall is drawn at y + 5; a right cap 6 wide and 12 tall at width 100 is drawn at x
            // + 94, y + 4. An 11-pixel cap gives (20 - 11) / 2 = 4.
            this.leftWidget.plotPixel(x, y + (this.state.height * -1070008439 - leftHeight) / 2);
            this.rightWidget.plotPixel(-1326609849 * this.state.width + x - rightWidth, (-1070008439 * this.state.height - rightHeight) / 2 + y);
            // The top strip is clipped to a band as tall as bottomWidget. It is drawn from x +
            // leftWidth with the width between the caps, for example 100 - 8 - 6 = 86, while the
            // full widget height passed to it is cut back by this clip.
            Widget3D.sharedBuffer.setClipRect(x, y, -1326609849 * this.state.width + x, y + this.bottomWidget.getHeight());
            this.bottomWidget.drawTintedRect(leftWidth + x, y, this.state.width * -1326609849 - leftWidth - rightWidth, -1070008439 * this.state.height);
            int trackHeight = this.trackWidget.getHeight();
            // The bottom strip is clipped to the last trackHeight rows, from y + height -
            // trackHeight to y + height, and drawn from that row with the same width between the
            // caps.
            Widget3D.sharedBuffer.setClipRect(x, y + -1070008439 * this.state.height - trackHeight, x + -1326609849 * this.state.width, y + this.state.height * -1070008439);
            this.trackWidget.drawTintedRect(x + leftWidth, this.state.height * -1070008439 + y - trackHeight, this.state.width * -1326609849 - leftWidth - rightWidth, -1070008439 * this.state.height);
            Widget3D.sharedBuffer.setClipRect(clip[0], clip[1], clip[2], clip[3]);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.n(" + ')');
      }
   }

   @Override
   public boolean isDone() {
      // Runs the same six checks in the same order as isActive, without the dummy-value branches.
      if(!super.isActive(13046586)) {
         return false;
      } else {
         WidgetConfig widgetConfig = (WidgetConfig)this.state;
         if(!this.secondaryIndex.isFileReady(widgetConfig.backgroundId * -1551185745, -1681852805)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(widgetConfig.thumbId * 501650025, -1460973164)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(-828418113 * widgetConfig.leftId, -1869703614)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(widgetConfig.rightId * -1620528385, -62359386)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(widgetConfig.bottomId * -1113500521, -4456896)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(-384956229 * widgetConfig.trackId, -383161606)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Paints the same capped frame as drawBackground, with the same clip sequence and the same
    * condition on enabled.
    */
   @Override
   void drawIcon(boolean enabled, int x, int y) {
      if(enabled) {
         int[] clip = new int[4];
         Widget3D.sharedBuffer.getClipRect(clip);
         Widget3D.sharedBuffer.setClipRect(x, y, -1326609849 * this.state.width + x, -1070008439 * this.state.height + y);
         int leftWidth = this.leftWidget.getWidth();
         int leftHeight = this.leftWidget.getHeight();
         int rightWidth = this.rightWidget.getWidth();
         int rightHeight = this.rightWidget.getHeight();
         this.leftWidget.plotPixel(x, y + (this.state.height * -1070008439 - leftHeight) / 2);
         this.rightWidget.plotPixel(-1326609849 * this.state.width + x - rightWidth, (-1070008439 * this.state.height - rightHeight) / 2 + y);
         Widget3D.sharedBuffer.setClipRect(x, y, -1326609849 * this.state.width + x, y + this.bottomWidget.getHeight());
         this.bottomWidget.drawTintedRect(leftWidth + x, y, this.state.width * -1326609849 - leftWidth - rightWidth, -1070008439 * this.state.height);
         int trackHeight = this.trackWidget.getHeight();
         Widget3D.sharedBuffer.setClipRect(x, y + -1070008439 * this.state.height - trackHeight, x + -1326609849 * this.state.width, y + this.state.height * -1070008439);
         this.trackWidget.drawTintedRect(x + leftWidth, this.state.height * -1070008439 + y - trackHeight, this.state.width * -1326609849 - leftWidth - rightWidth, -1070008439 * this.state.height);
         Widget3D.sharedBuffer.setClipRect(clip[0], clip[1], clip[2], clip[3]);
      }

   }

   @Override
   void drawForeground(boolean enabled, int x, int y, int dummy) {
      try {
         // The inner area lies inside the caps and the two bands. For x = 0, width 100, caps 8 and
         // 6 wide, top band 3 and bottom band 4 with height 20, it runs from 8 to 94 horizontally
         // (86 wide) and from 3 to 16 vertically (13 tall).
         int left = x + this.leftWidget.getWidth();
         int right = x + this.state.width * -1326609849 - this.rightWidget.getWidth();
         int top = y + this.bottomWidget.getHeight();
         int bottom = y + -1070008439 * this.state.height - this.trackWidget.getHeight();
         int innerWidth = right - left;
         int innerHeight = bottom - top;
         // progress is given in units of 1/10000 of the full width
         int filledWidth = this.computeProgressPercentChecked((byte)-84) * innerWidth / 10000;
         int[] clip = new int[4];
         Widget3D.sharedBuffer.getClipRect(clip);
         Widget3D.sharedBuffer.setClipRect(left, top, filledWidth + left, bottom);
         // backgroundWidget is drawn over the whole inner rectangle; the clip set just before
         // limits it to the filled span.
         this.setLeftBounds(left, top, innerWidth, innerHeight, -1662860973);
         // The second clip starts exactly where the first ended, so the two sprites meet at the
         // progress point without overlapping.
         Widget3D.sharedBuffer.setClipRect(left + filledWidth, top, right, bottom);
         this.thumbWidget.drawTintedRect(left, top, innerWidth, innerHeight);
         Widget3D.sharedBuffer.setClipRect(clip[0], clip[1], clip[2], clip[3]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.u(" + ')');
      }
   }

   @Override
   public void reset() {
      super.setMode(349147614);
      WidgetConfig widgetConfig = (WidgetConfig)this.state;
      this.backgroundWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, -1551185745 * widgetConfig.backgroundId, 2055363409);
      this.thumbWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.thumbId * 501650025, 2030426088);
      this.leftWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.leftId * -828418113, 2058769462);
      this.rightWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.rightId * -1620528385, 2029494431);
      this.bottomWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.bottomId * -1113500521, 2123444162);
      this.trackWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.trackId * -384956229, 2082486956);
   }

   /**
    * Draws backgroundWidget over the given rectangle; drawForeground relies on the caller's clip
    * to show only the filled part, and any RuntimeException is rethrown wrapped.
    */
   void setLeftBounds(int x, int y, int width, int height, int dummy) {
      try {
         this.backgroundWidget.drawTintedRect(x, y, width, height);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.e(" + ')');
      }
   }

   @Override
   public void start() {
      super.setMode(349147614);
      WidgetConfig widgetConfig = (WidgetConfig)this.state;
      this.backgroundWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, -1551185745 * widgetConfig.backgroundId, 1992991073);
      this.thumbWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.thumbId * 501650025, 2068786213);
      this.leftWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.leftId * -828418113, 2089000983);
      this.rightWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.rightId * -1620528385, 2130751712);
      this.bottomWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.bottomId * -1113500521, 2009236684);
      this.trackWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.trackId * -384956229, 2046674363);
   }

   @Override
   public void stop() {
      super.setMode(349147614);
      WidgetConfig widgetConfig = (WidgetConfig)this.state;
      this.backgroundWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, -1551185745 * widgetConfig.backgroundId, 2047227573);
      this.thumbWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.thumbId * 501650025, 2060407434);
      this.leftWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.leftId * -828418113, 1970155444);
      this.rightWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.rightId * -1620528385, 2099032596);
      this.bottomWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.bottomId * -1113500521, 2012703503);
      this.trackWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.trackId * -384956229, 2105072741);
   }

   SlidingPanelWidget(StorageBackend primaryStore, StorageBackend secondaryStore, WidgetConfig widgetConfig) {
      super(primaryStore, secondaryStore, widgetConfig);
   }

   @Override
   public void flush() {
      super.setMode(349147614);
      WidgetConfig widgetConfig = (WidgetConfig)this.state;
      this.backgroundWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, -1551185745 * widgetConfig.backgroundId, 2053206630);
      this.thumbWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.thumbId * 501650025, 2009659037);
      this.leftWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.leftId * -828418113, 2067074580);
      this.rightWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.rightId * -1620528385, 2146593593);
      this.bottomWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.bottomId * -1113500521, 2012553748);
      this.trackWidget = NumericDefinition.loadCacheEntry(this.secondaryIndex, widgetConfig.trackId * -384956229, 2082295672);
   }

   void setTrackBounds(int x, int y, int width, int height) {
      this.backgroundWidget.drawTintedRect(x, y, width, height);
   }

   /**
    * Computes the same inner area and split as drawForeground and draws the two sprites with the
    * same clip sequence.
    */
   @Override
   void drawCounter(boolean enabled, int x, int y) {
      int left = x + this.leftWidget.getWidth();
      int right = x + this.state.width * -1326609849 - this.rightWidget.getWidth();
      int top = y + this.bottomWidget.getHeight();
      int bottom = y + -1070008439 * this.state.height - this.trackWidget.getHeight();
      int innerWidth = right - left;
      int innerHeight = bottom - top;
      int filledWidth = this.computeProgressPercentChecked((byte)-19) * innerWidth / 10000;
      int[] clip = new int[4];
      Widget3D.sharedBuffer.getClipRect(clip);
      Widget3D.sharedBuffer.setClipRect(left, top, filledWidth + left, bottom);
      this.setLeftBounds(left, top, innerWidth, innerHeight, -1731964872);
      Widget3D.sharedBuffer.setClipRect(left + filledWidth, top, right, bottom);
      this.thumbWidget.drawTintedRect(left, top, innerWidth, innerHeight);
      Widget3D.sharedBuffer.setClipRect(clip[0], clip[1], clip[2], clip[3]);
   }

   /**
    * Uses the same six-file readiness sequence as isDone.
    */
   @Override
   public boolean isReady() {
      if(!super.isActive(-880883333)) {
         return false;
      } else {
         WidgetConfig widgetConfig = (WidgetConfig)this.state;
         if(!this.secondaryIndex.isFileReady(widgetConfig.backgroundId * -1551185745, -2007498026)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(widgetConfig.thumbId * 501650025, -1758623697)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(-828418113 * widgetConfig.leftId, -69284412)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(widgetConfig.rightId * -1620528385, -1251662098)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(widgetConfig.bottomId * -1113500521, -204141579)) {
            return false;
         } else if(!this.secondaryIndex.isFileReady(-384956229 * widgetConfig.trackId, -1009377850)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Reads an int at the scaled index after stackTop is updated in place, converts it with
    * Widget3D.colorTag, and writes the result one below the updated, scaled object-stack top.
    */
   static final void pushConvertedTop(ScriptState state, byte dummy) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Widget3D.colorTag(value, (byte)16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zt.zd(" + ')');
      }
   }
}
