/*
 * Keeps one integer setting in the field current, meant to lie from 0 to 4, which matches the
 * MODE_ constants, and stores it scaled rather than as given. The clamp methods put an
 * out-of-range value back to a default that is 4 or 2, chosen by the same settings test that
 * getInitial and getMaximum use. The static helpers work on other shared state: one pops a script
 * value into client.menuEntryLimit, one draws a text label, either as a framed sprite box or as a
 * plain box, and one sizes the PoolItem pool.
 */
package unnamed;

public class InputPoller extends BaseState {

   /**
    * The allowed range of the stored value, 0 to 4, is the span of these constants; each clamp
    * method tests against that span.
    */
   public static final int MODE_NONE = 0;
   public static final int MODE_BASIC = 1;
   public static final int MODE_PAIRED = 2;
   public static final int MODE_LOCKED = 3;
   public static final int MODE_FULL = 4;


   /**
    * Reads of current always scale by 986365867 and writes always scale by -1604173053. Any new
    * accessor must use the same pair, or it will read back a different number.
    */
   public void clampSlot() {
      // Values below 0 or above 4 are replaced; anything in range is left alone. For example, a
      // stored 7 becomes 4 when getProcessorCount reports more than 1, and 2 otherwise.
      if(this.current * 986365867 < 0 || this.current * 986365867 > 4) {
         this.current = this.getDefaultValue((byte)-80) * -1604173053;
      }

   }

   @Override
   void setValue(int value) {
      // This has the same effect as setValueAt. The value is stored scaled, never as given.
      this.current = value * -1604173053;
   }

   /**
    * Unscales current with the read multiplier, so it returns the value last passed to setValue or
    * setValueAt.
    */
   public int getSlot() {
      return this.current * 986365867;
   }

   /**
    * Does the same range check and reset as clampSlot.
    */
   public void clampSlotAlt() {
      if(this.current * 986365867 < 0 || this.current * 986365867 > 4) {
         this.current = this.getDefaultValue((byte)-101) * -1604173053;
      }

   }

   public int getSlotAlt() {
      return this.current * 986365867;
   }

   @Override
   int getInitial() {
      // Gives 4 slots when the level is above 1 and 2 otherwise. getMaximum and getDefaultValue use the
      // same threshold, so they must be changed together.
      return session.getSettings(843870622).getProcessorCount((byte)-5) > 1?4:2;
   }

   /**
    * Always returns 1, whatever value and guard are.
    */
   @Override
   int evaluate(int value, byte guard) {
      try {
         return 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.t(" + ')');
      }
   }

   /**
    * Always returns 1; the guard is not read.
    */
   @Override
   int checkState(int guard) {
      return 1;
   }

   @Override
   int getLimit(int guard) {
      return 1;
   }

   @Override
   int checkLimit(int guard) {
      return 1;
   }

   /**
    * Stores with the same write multiplier as setValue, so getSlot reads back the same value. Any
    * RuntimeException is rethrown through ErrorWrapper.wrap with a method label.
    */
   @Override
   void setValueAt(int value, int guard) {
      try {
         this.current = value * -1604173053;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.c(" + ')');
      }
   }

   /**
    * Uses the same processor-count test as getInitial and getDefaultValue, so the maximum and the
    * default are always equal.
    */
   @Override
   int getMaximum() {
      return session.getSettings(843870622).getProcessorCount((byte)-11) > 1?4:2;
   }

   /**
    * Resets current to the default only when it reads outside 0 to 4. The inner test repeats the
    * outer one, so the result matches clampSlot.
    */
   public void adjustSlot(int guard) {
      try {
         if(this.current * 986365867 < 0 || this.current * 986365867 > 4) {
            if(guard >= 1541890670) {
               throw new IllegalStateException();
            }

            if(this.current * 986365867 < 0 || this.current * 986365867 > 4) {
               this.current = this.getDefaultValue((byte)-58) * -1604173053;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.m(" + ')');
      }
   }

   /**
    * Gives the same result as getSlot; the guard argument is not used in the calculation.
    */
   public int getSlotRaw(int guard) {
      try {
         return 986365867 * this.current;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.y(" + ')');
      }
   }

   /**
    * Returns 4 when the settings report a processor count above 1 and 2 otherwise. Both values lie
    * inside the 0 to 4 range that the clamp methods enforce.
    */
   @Override
   int getDefaultValue(byte guard) {
      try {
         if(session.getSettings(843870622).getProcessorCount((byte)-81) > 1) {
            if(guard >= 1) {
               while(true) {
               }
            }

            return 4;
         } else {
            return 2;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.v(" + ')');
      }
   }

   /**
    * Only passes the session to BaseState; this class adds no state of its own here.
    */
   public InputPoller(ClientSession factory) {
      super(factory);

      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.<init>(" + ')');
      }
   }

   public InputPoller(int index, ClientSession factory) {
      super(index, factory);

      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.<init>(" + ')');
      }
   }

   /**
    * Takes the integer at the adjusted script stack top and stores it, scaled, in
    * client.menuEntryLimit; it changes no other field of the frame.
    */
   static final void setStoredValue(ScriptState frame, int guard) {
      try {
         client.menuEntryLimit = frame.intStack[(frame.stackTop -= -1447397981) * -2092276213] * -1460254327;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.age(" + ')');
      }
   }

   /**
    * When ProgressCalc.initialised is set, it draws nothing until
    * ScriptCommands.ensureCachesLoaded succeeds. Once set, it draws the framed sprite box; when it
    * is unset, it draws the plain box with the given font and metrics.
    */
   public static void drawLabel(String text, boolean flush, Graphics context, FontRenderer font, ByteSource metrics, int guard) {
      try {
         boolean visible;
         if(ProgressCalc.initialised) {
            if(guard == -664752239) {
               return;
            }

            if(!ScriptCommands.ensureCachesLoaded(-649482970)) {
               visible = false;
            } else {
               if(guard == -664752239) {
                  while(true) {
                  }
               }

               visible = true;
            }
         } else {
            visible = true;
         }

         if(!visible) {
            if(guard == -664752239) {
               while(true) {
               }
            }

            return;
         }

         if(ProgressCalc.initialised && visible) {
            // framed box built from corner and edge sprites
            ByteSource tooltipMetrics = SceneBuffer.archiveLoader;
            // The framed path ignores the font and metrics arguments and measures and draws with
            // SceneBuffer.archiveLoader instead.
            FontRenderer tooltipFont = context.createFont(tooltipMetrics, BorderedTextRenderer.glyphFrames, true);
            int textWidth = tooltipMetrics.getMaxWidth(text, 250, null, 85204152);
            // The text is laid out at a wrap width of 250, the same width used for the width
            // measurement above.
            int textHeight = tooltipMetrics.lastLineYTop(text, 250, tooltipMetrics.lineHeight * -1959751883, null, 1958686935);
            int edge = StateFlags.stateB.getWidth();
            // Padding is 4 pixels plus the edge sprite's width. For example, with text 100 wide
            // and an edge 8 wide, padding is 12 and the box is 124 wide before the minimum is
            // applied.
            int padding = 4 + edge;
            int width = textWidth + padding * 2;
            int height = textHeight + 2 * padding;
            // Width and height are raised to the BorderedTextRenderer minimums but are never
            // reduced.
            if(width < BorderedTextRenderer.minWidth * -1024824443) {
               width = BorderedTextRenderer.minWidth * -1024824443;
            }

            if(height < BorderedTextRenderer.minHeight * 324059893) {
               height = 324059893 * BorderedTextRenderer.minHeight;
            }

            // The position comes from the scalers, given the box size and the client width and
            // height, and the configured offsets are added to it.
            int x = BorderedTextRenderer.horizontalScaler.computeChecked(width, client.clientX * -724022787, -1812892173) + -1102813837 * BorderedTextRenderer.offsetX;
            int y = BorderedTextRenderer.verticalScaler.computeExtent(height, -1300834079 * client.clientY, 1526072297) + 1685245523 * BorderedTextRenderer.offsetY;
            // The background fills only the inner area, inset by one corner size on each side, so
            // the corners and edges drawn afterwards frame it.
            context.createSprite(BorderedTextRenderer.backgroundSprite, false).drawLineBlend(x + StateFlags.stateA.getWidth(), y + StateFlags.stateA.getHeight(), width - StateFlags.stateA.getWidth() * 2, height - StateFlags.stateA.getHeight() * 2, 1, 0, 0);
            context.createSprite(StateFlags.stateA, true).plotPixel(x, y);
            // A single corner sprite is flipped in place to serve all four corners. The four flips
            // (horizontal, vertical, horizontal, vertical) bring it back to its starting
            // orientation for the next call.
            StateFlags.stateA.flipHorizontally();
            context.createSprite(StateFlags.stateA, true).plotPixel(width + x - edge, y);
            StateFlags.stateA.flipVertically();
            context.createSprite(StateFlags.stateA, true).plotPixel(width + x - edge, y + height - edge);
            StateFlags.stateA.flipHorizontally();
            context.createSprite(StateFlags.stateA, true).plotPixel(x, height + y - edge);
            StateFlags.stateA.flipVertically();
            // The edge sprite is rotated a quarter turn after each side. Four turns restore its
            // original orientation, which the next call relies on.
            context.createSprite(StateFlags.stateB, true).drawTintedRect(x, y + StateFlags.stateA.getHeight(), edge, height - StateFlags.stateA.getHeight() * 2);
            StateFlags.stateB.rotateQuarter();
            context.createSprite(StateFlags.stateB, true).drawTintedRect(x + StateFlags.stateA.getWidth(), y, width - StateFlags.stateA.getWidth() * 2, edge);
            StateFlags.stateB.rotateQuarter();
            context.createSprite(StateFlags.stateB, true).drawTintedRect(width + x - edge, y + StateFlags.stateA.getHeight(), edge, height - StateFlags.stateA.getHeight() * 2);
            StateFlags.stateB.rotateQuarter();
            context.createSprite(StateFlags.stateB, true).drawTintedRect(x + StateFlags.stateA.getWidth(), y + height - edge, width - StateFlags.stateA.getWidth() * 2, edge);
            StateFlags.stateB.rotateQuarter();
            // ORing with -16777216 sets the alpha byte to full, so the text colour is always
            // opaque.
            tooltipFont.drawText(text, padding + x, padding + y, width - padding * 2, height - 2 * padding, -299403877 * CameraSmoother.lastFrame | -16777216, -1, 1, 1, 0, null, null, null, 0, 0, (byte)-31);
            // Records the area the box covered, using the same x, y, width and height that it
            // drew.
            Overlay2.markRegion(x, y, width, height, (byte)124);
         } else {
            // plain black box with a white outline
            int textWidth = metrics.getMaxWidth(text, 250, null, -296271180);
            // Each wrapped line counts as 13 pixels; two lines, for example, give a text height of
            // 26.
            int textHeight = metrics.countLines(text, 250, null, -993577916) * 13;
            int padding = 4;
            // The plain box is always placed at a fixed spot near the top-left corner: the text
            // starts at 10,10, and the box begins 4 pixels before that.
            int x = padding + 6;
            int y = padding + 6;
            // The fill and the outline cover the same rectangle: the text size plus 4 pixels of
            // padding on each side.
            context.fillRectRaw(x - padding, y - padding, padding + (textWidth + padding), textHeight + padding + padding, -16777216, 0);
            context.drawRect(x - padding, y - padding, padding + (padding + textWidth), padding + (padding + textHeight), -1, 0);
            font.drawText(text, x, y, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte)38);
            Overlay2.markRegion(x - padding, y - padding, padding + (textWidth + padding), padding + (padding + textHeight), (byte)65);
         }

         // A ModulusOpException from context.initialize is swallowed, so the label stays drawn
         // even if that step fails.
         if(flush) {
            if(guard == -664752239) {
               while(true) {
               }
            }

            try {
               context.initialize((byte)3);
            } catch (ModulusOpException ignored) {
               // a failed flip is ignored
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.f(" + ')');
      }
   }

   /**
    * A negative count makes the array allocation throw, and the error reaches the caller wrapped.
    */
   static void initSlots(int count, int guard) {
      try {
         // All three fields are set together, so the pool is empty (poolUsed 0) and its recorded
         // size matches the new array's length.
         PoolItem.poolSize = count * -1523290059;
         PoolItem.pool = new PoolItem[count];
         PoolItem.poolUsed = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.ae(" + ')');
      }
   }
}
