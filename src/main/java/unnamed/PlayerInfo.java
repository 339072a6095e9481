/*
 * Holds a name and four ints (value, countF, countC and countH), each reached through several
 * alias getters. Every int getter returns its field times a fixed constant, and all aliases of one
 * field use the same constant, so they always agree. The static helpers turn calendar fields into
 * epoch milliseconds through a shared calendar, draw a target's icon in a slot grid and record its
 * hit region, and push a pending amount onto a script int stack.
 */
package unnamed;

public class PlayerInfo {

   int value;
   String name;
   int countF;
   int countC;
   int countH;
   public static RequestQueue sharedCalendar;
   static int counter;

   public int getCountH(int dummy) {
      try {
         return this.countH * -1973511925;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.h(" + ')');
      }
   }

   public int getCountF() {
      return this.countF * 249206081;
   }

   public int getValue(byte dummy) {
      try {
         return 1366938743 * this.value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.t(" + ')');
      }
   }

   /**
    * Sets nothing, so until the fields are assigned elsewhere the int getters return 0 and the
    * name getters return null.
    */
   PlayerInfo() {
      try {
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.<init>(" + ')');
      }
   }

   public int getCountC(int dummy) {
      try {
         return this.countC * -600575717;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.c(" + ')');
      }
   }

   public String getName() {
      return this.name;
   }

   public String getNameA() {
      return this.name;
   }

   public String getNameZ() {
      return this.name;
   }

   public String getNameV(int dummy) {
      try {
         return this.name;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.v(" + ')');
      }
   }

   public int getValueB() {
      return 1366938743 * this.value;
   }

   public int getValueQ() {
      return 1366938743 * this.value;
   }

   public int getCountN() {
      return this.countF * 249206081;
   }

   public int getCountFB(byte dummy) {
      try {
         return this.countF * 249206081;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.f(" + ')');
      }
   }

   public int getCountM() {
      return this.countC * -600575717;
   }

   public int getCountY() {
      return this.countH * -1973511925;
   }

   /**
    * The shared calendar is cleared first, so no field from an earlier call carries over into this
    * result.
    */
   public static long toTimeMillis(int second, int minute, int hour, int day, int month, int year, byte dummy) {
      try {
         CalendarHolder.calendar.clear();
         CalendarHolder.calendar.set(year, month, day, hour, minute, second);
         return CalendarHolder.calendar.getTime().getTime();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.b(" + ')');
      }
   }

   /**
    * The icon id comes from target.getTileWidth, and -1 draws nothing. On a cache miss, a sprite
    * is made from the first loaded frame and cached under that id. If there are no frames, the
    * method returns without drawing.
    */
   static final void drawInventorySlot(ActorBase player, ActorBase target, int slot, int x, int y, int areaX, int areaY, int areaWidth, int areaHeight, short dummy) {
      try {
         int iconId = target.getTileWidth((byte) 72);
         if(iconId == -1) {
            if(dummy >= 255) {
               return;
            }

            return;
         }

         Object unusedValue = null;
         Sprite icon = (Sprite) client.iconCache.getAndTouch(iconId);
         if(icon == null) {
            if(dummy >= 255) {
               return;
            }

            ModelRequest[] frames = SpriteLoader.loadSpriteFrames(ObjectDef.archive, iconId, 0);
            if(frames == null) {
               return;
            }

            icon = Widget3D.sharedBuffer.createSprite(frames[0], true);
            client.iconCache.put(icon, iconId);
         }

         Vector3 position = player.getSnapshot().stateB;
         SoundManager.drawTerrainLine(player.plane, (int)position.posX, (int)position.posZ, player.getDirection((byte) 103) * 256, 0, false, '\uff00');
         // The base position is the screen position shifted 18 left and 70 up, since 16 plus 54 is
         // 70.
         int slotX = (int)((float)x + client.screenPosition[0] - 18.0F);
         int slotY = (int)((float)y + client.screenPosition[1] - 16.0F - 54.0F);
         // Slots fill 4 per column. slot/4 moves 18 pixels right for each column and slot%4 moves
         // 18 down for each row, so slot 6 lands 18 right and 36 down.
         slotX += slot / 4 * 18;
         slotY += slot % 4 * 18;
         icon.plotPixel(slotX, slotY);
         // The outline is drawn only when the target is the player itself.
         if(target == player) {
            if(dummy >= 255) {
               while(true) {
               }
            }

            Widget3D.sharedBuffer.drawRectRaw(slotX - 1, slotY - 1, 18, 18, -256, -2092276213);
         }

         // The region is the 16x16 square at slotX, slotY. Each bound is stored times its own
         // constant, and the region is appended to client.hitRegions.
         HitRegion region = SceneEntityController.acquireBuffer(-1304700259);
         region.target = target;
         region.left = slotX * 997141727;
         region.top = slotY * -206400847;
         region.right = (slotX + 16) * 182571597;
         region.bottom = (slotY + 16) * 1419424541;
         client.hitRegions.addLast(region, (byte) 64);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.ic(" + ')');
      }
   }

   /**
    * Pushes CacheTypes.pendingFlag, times a constant, into the new top slot of the int stack.
    */
   static final void pushItemAmount(ScriptState state, byte dummy) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 2025019235 * CacheTypes.pendingFlag;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cj.anj(" + ')');
      }
   }
}
