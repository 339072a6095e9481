/*
 * Defines one DefinitionStore variant plus static helpers. decodeDefinition and
 * decodeDefinitionAlt read the shared base fields through ExtendedDefinitionDecoder.readBase, then
 * two big-endian ints, and build an instance from them; each kind getter returns KIND_TWO_A.
 * findClearDistance samples a segment against the scene's interpolated ground heights.
 * executeStringOp, pushConstant and pushShiftedValue read or write a ScriptState's stacks. Every
 * try block rethrows a RuntimeException through ErrorWrapper.wrap with a fixed tag.
 */
package unnamed;

public class LineOfSightEntity extends DefinitionStore {

   /**
    * sizeX and sizeY do not hold the values as read: the constructor multiplies each by a fixed
    * constant before storing it.
    */
   public final int sizeX;
   public final int sizeY;

   @Override
   public ItemKind getByType(byte flag) {
      try {
         return ItemKind.KIND_TWO_A;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aad.t(" + ')');
      }
   }

   public static DefinitionStore decodeDefinition(PacketBuffer buffer) {
      // The base fields are read first, so the two size ints must follow them in the buffer.
      DefinitionStore snapshot = ExtendedDefinitionDecoder.readBase(buffer, 1557828084);
      int sizeX = buffer.readIntBE(-1233150721);
      int sizeY = buffer.readIntBE(1354535518);

      // Arguments are positional: the snapshot's offsetX fills the posX parameter, width fills
      // offsetX, and so on down to data in flagBits. Each passes through a fixed multiplier.
      return new LineOfSightEntity(snapshot.scaleMode, snapshot.layoutMode, snapshot.offsetX * 1236653657, snapshot.offsetY * 723078293, snapshot.width * -1326609849, snapshot.height * -1070008439, snapshot.offsetZ * 1402514451,
              snapshot.extra * -758996663, snapshot.data * -1165127875, sizeX, sizeY);
   }

   LineOfSightEntity(ScaleMode scaleMode,
                     LayoutMode layoutMode,
                     int posX,
                     int posY,
                     int offsetX,
                     int offsetY,
                     int widthHint,
                     int heightHint,
                     int flagBits,
                     int sizeX,
                     int sizeY) {
      super(scaleMode, layoutMode, posX, posY, offsetX, offsetY, widthHint, heightHint, flagBits);
      try {
         this.sizeX = sizeX * -274219607;
         this.sizeY = 1350295289 * sizeY;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aad.<init>(" + ')');
      }
   }

   @Override
   public ItemKind getPrimary() {
      return ItemKind.KIND_TWO_A;
   }

   @Override
   public ItemKind getSecondary() {
      return ItemKind.KIND_TWO_A;
   }

   @Override
   public ItemKind getTertiary() {
      return ItemKind.KIND_TWO_A;
   }

   public static DefinitionStore decodeDefinitionAlt(PacketBuffer buffer) {
      // Reads and constructs exactly as decodeDefinition does; only the constants passed to
      // readBase and readIntBE differ.
      DefinitionStore snapshot = ExtendedDefinitionDecoder.readBase(buffer, 1925179611);
      int sizeX = buffer.readIntBE(-1940714385);
      int sizeY = buffer.readIntBE(-1385273148);

      return new LineOfSightEntity(snapshot.scaleMode, snapshot.layoutMode, snapshot.offsetX * 1236653657, snapshot.offsetY * 723078293, snapshot.width * -1326609849, snapshot.height * -1070008439, snapshot.offsetZ * 1402514451,
              snapshot.extra * -758996663, snapshot.data * -1165127875, sizeX, sizeY);
   }

   @Override
   public ItemKind getQuaternary() {
      return ItemKind.KIND_TWO_A;
   }

   // Steps along the segment in tenths; on a hit, refines the last step recursively.
   static float findClearDistance(float startX, float startY, float startZ, float endX, float endY, float endZ, int depth, byte flag) {
      try {
         float dx = endX - startX;
         float dy = endY - startY;
         float dz = endZ - startZ;
         float prevX = 0.0F;
         float prevY = 0.0F;
         float prevZ = 0.0F;
         LocManager locs = client.scene.getLocManager(-473593340);
         float t = 0.0F;
         // t rises by 0.1 from 0 while it is below 1.1, so a sample at or very near t = 1 is
         // included.
         for (; t < 1.1F; t += 0.1F) {
            float x = t * dx + startX;
            float y = startY + t * dy;
            float z = t * dz + startZ;
            // A shift by 9 gives 512-unit tiles. Points on tile index 0 or below, or at or past
            // getSizeX or getSizeY, are not tested but still become the previous point.
            int tileX = (int) x >> 9;
            int tileZ = (int) z >> 9;
            if (tileX > 0 && tileZ > 0) {
               if (flag != 0) {
                  throw new IllegalStateException();
               }
               if (tileX < client.scene.getSizeX(-1594640045)) {
                  if (flag != 0) {
                     throw new IllegalStateException();
                  }
                  if (tileZ < client.scene.getSizeY(219783319)) {
                     if (flag != 0) {
                        throw new IllegalStateException();
                     }
                     int plane = ObjectDefinition5.sharedStore.plane;
                     // When plane is below 3 and bit 0x2 is set in layer 1 of the tile flags, the
                     // height is read from the plane above.
                     if (plane < 3 && (client.scene.getTileSettings(952443246).flags[1][tileX][tileZ] & 0x2) != 0) {
                        if (flag != 0) {
                           while (true) {}
                        }
                        plane++;
                     }
                     float groundHeight = (float) locs.baseEntries[plane].interpolateHeight((int) x, (int) z, (byte) 10);
                     // A hit is the first sampled point whose y exceeds the interpolated height at
                     // its x and z.
                     if (groundHeight < y) {
                        if (flag != 0) {
                           throw new IllegalStateException();
                        }
                        if (depth < 2) {
                           return t;
                        }
                        if (flag != 0) {
                           throw new IllegalStateException();
                        }
                        // Refines between the previous point and this one with one less depth,
                        // then maps the result back to the outer scale. A hit at 0.5 refined to
                        // 0.3 returns 0.4 + 0.03 = 0.43.
                        float refined = findClearDistance(prevX, prevY, prevZ, x, y, z, depth - 1, (byte) 0);
                        return t - 0.1F + 0.1F * refined;
                     }
                  }
               }
            }
            prevX = x;
            prevY = y;
            prevZ = z;
         }
         return -1.0F;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aad.bk(" + ')');
      }
   }

   static final void executeStringOp(Context context, ScriptEntryList entryList, ScriptState state, int index) {
      try {
         // Pops one string from the object stack.
         String s = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
         // When readIntArray returns non-null, the last character is dropped. An empty string then
         // throws StringIndexOutOfBoundsException, which is wrapped below.
         if (Globals.readIntArray(s, state, -1296606030) != null) {
            s = s.substring(0, s.length() - 1);
         }
         context.paramsA = ScaleMode.buildArgs(s, state, 1627457734);
         context.hasAnimFlag = true;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aad.lf(" + ')');
      }
   }

   static final void pushConstant(ScriptState state, int index) {
      try {
         // Puts the processor count reported by the shared settings on the int stack.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.settings.getProcessorCount((byte) 16);
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aad.aki(" + ')');
      }
   }

   static final void pushShiftedValue(ScriptState state, int index) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // Keeps bits 14 to 27 of the popped value: (5 << 14) + 7 = 81927 gives 5.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value >> 14 & 0x3FFF;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aad.tp(" + ')');
      }
   }
}
