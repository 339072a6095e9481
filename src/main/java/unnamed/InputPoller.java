package unnamed;

/**
 * A BaseState whose size queries all report 1 and whose slot count is 4 or 2, depending on the
 * level read through ScriptConstants.
 */
public class InputPoller extends BaseState {

   /**
    * The mode constants span 0 to 4, the same range the clamp methods test the slot against.
    */
   public static final int MODE_NONE = 0;
   public static final int MODE_BASIC = 1;
   public static final int MODE_PAIRED = 2;
   public static final int MODE_LOCKED = 3;
   public static final int MODE_FULL = 4;


   /**
    * Reads of slot always scale by 986365867 and writes always scale by -1604173053. Any new
    * accessor must use the same pair, or it will read back a different number.
    */
   public void clampSlot() {
      if(this.slot * 986365867 < 0 && this.slot * 986365867 > 4) {
         this.slot = this.pickSlot((byte)-80) * -1604173053;
      }

   }

   @Override
   void setSlot(int value) {
      // This has the same effect as setSlotRaw. The value is stored scaled, never as given.
      this.slot = value * -1604173053;
   }

   public int getSlot() {
      // Returns the same result as getSlotAlt and getSlotRaw.
      return this.slot * 986365867;
   }

   public void clampSlotAlt() {
      if(this.slot * 986365867 < 0 && this.slot * 986365867 > 4) {
         this.slot = this.pickSlot((byte)-101) * -1604173053;
      }

   }

   public int getSlotAlt() {
      return this.slot * 986365867;
   }

   @Override
   int slotCount() {
      // Gives 4 slots when the level is above 1 and 2 otherwise. countSlots and pickSlot use the
      // same threshold, so they must be changed together.
      return ScriptConstants.get(843870622).getLevel((byte)-5) > 1?4:2;
   }

   @Override
   int slotWidth(int value, byte guard) {
      // Runtime failures are rethrown through ErrorWrapper, tagged with this method's label. The
      // other wrapped methods follow the same pattern.
      try {
         return 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.t(" + ')');
      }
   }

   @Override
   int slotHeight(int guard) {
      return 1;
   }

   @Override
   int slotDepth(int guard) {
      return 1;
   }

   @Override
   int levelOf(int guard) {
      return 1;
   }

   @Override
   void setSlotRaw(int value, int guard) {
      try {
         this.slot = value * -1604173053;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.c(" + ')');
      }
   }

   @Override
   int countSlots() {
      return ScriptConstants.get(843870622).getLevel((byte)-11) > 1?4:2;
   }

   public void adjustSlot(int guard) {
      try {
         if(this.slot * 986365867 < 0) {
            if(guard >= 1541890670) {
               throw new IllegalStateException();
            }

            if(this.slot * 986365867 > 4) {
               this.slot = this.pickSlot((byte)-58) * -1604173053;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.m(" + ')');
      }
   }

   public int getSlotRaw(int guard) {
      try {
         return 986365867 * this.slot;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.y(" + ')');
      }
   }

   @Override
   int pickSlot(byte guard) {
      try {
         if(ScriptConstants.get(843870622).getLevel((byte)-81) > 1) {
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

   public InputPoller(WaveFactory factory) {
      super(factory);

      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.<init>(" + ')');
      }
   }

   public InputPoller(int index, WaveFactory factory) {
      super(index, factory);

      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.<init>(" + ')');
      }
   }

   /**
    * Moves the stack size opposite to the push in pushBoolResult, then reads the entry at the new
    * size, taking the top value. The value is stored scaled.
    */
   static final void setStoredValue(ScriptFrame frame, int guard) {
      try {
         Settings2.storedValue = frame.intStack[(frame.stackTop -= -1447397981) * -2092276213] * -1460254327;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.age(" + ')');
      }
   }

   /**
    * Draws text in a box and marks its area for redraw. When the native path is active but the
    * option is not set, nothing is drawn. When flush is set, the context is flipped after drawing.
    */
   public static void drawLabel(String text, boolean flush, RenderContext context, FontRenderer font, FileLoader metrics, int guard) {
      try {
         boolean visible;
         if(NativeLibraryRef.active) {
            if(guard == -664752239) {
               return;
            }

            if(!Options.isSet(-649482970)) {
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

         if(NativeLibraryRef.active && visible) {
            // framed box built from corner and edge sprites
            FileLoader tooltipMetrics = RenderState.current;
            FontRenderer tooltipFont = context.createFontRenderer(tooltipMetrics, SocketFactory.frames, true);
            int textWidth = tooltipMetrics.textWidth(text, 250, null, 85204152);
            int textHeight = tooltipMetrics.textHeight(text, 250, tooltipMetrics.lineHeight * -1959751883, null, 1958686935);
            int edge = BorderSprites.edge.getWidth();
            int padding = 4 + edge;
            int width = textWidth + padding * 2;
            int height = textHeight + 2 * padding;
            if(width < TooltipLayout.minWidth * -1024824443) {
               width = TooltipLayout.minWidth * -1024824443;
            }

            if(height < TooltipLayout.minHeight * 324059893) {
               height = 324059893 * TooltipLayout.minHeight;
            }

            // The box is placed by the layout scalers against the canvas size, then shifted by the
            // layout offsets.
            int x = TooltipLayout.horizontalScaler.resolve(width, client.canvasWidth * -724022787, -1812892173) + -1102813837 * TooltipLayout.offsetX;
            int y = TooltipLayout.verticalScaler.resolve(height, -1300834079 * client.canvasHeight, 1526072297) + 1685245523 * TooltipLayout.offsetY;
            // The background fills only the interior, inset by one corner size on every side, so
            // it does not overlap the border sprites.
            context.getDrawable(TooltipLayout.background, false).drawScaled(x + BorderSprites.corner.getWidth(), y + BorderSprites.corner.getHeight(), width - BorderSprites.corner.getWidth() * 2, height - BorderSprites.corner.getHeight() * 2, 1, 0, 0);
            // Order matters here. The corner and edge sprites are shared static objects that are
            // flipped and rotated in place. Each draw relies on the transforms applied before it,
            // and the corner ends up flipped twice on each axis.
            context.getDrawable(BorderSprites.corner, true).draw(x, y);
            BorderSprites.corner.flipHorizontal();
            context.getDrawable(BorderSprites.corner, true).draw(width + x - edge, y);
            BorderSprites.corner.flipVertical();
            context.getDrawable(BorderSprites.corner, true).draw(width + x - edge, y + height - edge);
            BorderSprites.corner.flipHorizontal();
            context.getDrawable(BorderSprites.corner, true).draw(x, height + y - edge);
            BorderSprites.corner.flipVertical();
            context.getDrawable(BorderSprites.edge, true).drawTiled(x, y + BorderSprites.corner.getHeight(), edge, height - BorderSprites.corner.getHeight() * 2);
            BorderSprites.edge.rotate();
            context.getDrawable(BorderSprites.edge, true).drawTiled(x + BorderSprites.corner.getWidth(), y, width - BorderSprites.corner.getWidth() * 2, edge);
            BorderSprites.edge.rotate();
            context.getDrawable(BorderSprites.edge, true).drawTiled(width + x - edge, y + BorderSprites.corner.getHeight(), edge, height - BorderSprites.corner.getHeight() * 2);
            BorderSprites.edge.rotate();
            context.getDrawable(BorderSprites.edge, true).drawTiled(x + BorderSprites.corner.getWidth(), y + height - edge, width - BorderSprites.corner.getWidth() * 2, edge);
            BorderSprites.edge.rotate();
            // ORing with -16777216 sets the top eight bits, so the colour always has full alpha.
            tooltipFont.drawText(text, padding + x, padding + y, width - padding * 2, height - 2 * padding, -299403877 * Colors.textColor | -16777216, -1, 1, 1, 0, null, null, null, 0, 0, (byte)-31);
            // The invalidated area matches the full box, including its border.
            Overlay2.invalidate(x, y, width, height, (byte)124);
         } else {
            // plain black box with a white outline
            int textWidth = metrics.textWidth(text, 250, null, -296271180);
            int textHeight = metrics.lineCount(text, 250, null, -993577916) * 13;
            int padding = 4;
            int x = padding + 6;
            int y = padding + 6;
            context.fillRect(x - padding, y - padding, padding + (textWidth + padding), textHeight + padding + padding, -16777216, 0);
            context.drawRect(x - padding, y - padding, padding + (padding + textWidth), padding + (padding + textHeight), -1, 0);
            font.drawText(text, x, y, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte)38);
            Overlay2.invalidate(x - padding, y - padding, padding + (textWidth + padding), padding + (padding + textHeight), (byte)65);
         }

         if(flush) {
            if(guard == -664752239) {
               while(true) {
               }
            }

            try {
               context.flip((byte)3);
            } catch (RenderException ignored) {
               // a failed flip is ignored
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.f(" + ')');
      }
   }

   /**
    * A negative count fails in the array allocation and is rethrown wrapped. The used counter is
    * reset so the new pool starts empty.
    */
   static void initSlots(int count, int guard) {
      try {
         PoolItem.poolSize = count * -1523290059;
         PoolItem.pool = new PoolItem[count];
         ErrorReporter.poolUsed = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aez.ae(" + ')');
      }
   }
}
