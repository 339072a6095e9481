/*
 * Holds two parallel int arrays, current values and shadow values, sized from
 * ParticleShaderRenderer.sharedState.entryCount. It reads or writes them either whole by index or
 * as bit fields whose index and bit range come from entries fetched through
 * CacheRequest.sharedHandle. Each write also records a timed node in a hash table keyed by the
 * array index: plain writes time it 500 past Clock.now, and shadow writes add FLAG_BIT. The evict
 * methods sweep that table, dropping expired plain nodes; for an expired flagged node they copy
 * the shadow value over the current one and return its index. The trailing static methods are
 * script, login and decoder helpers that touch shared client state rather than this store.
 */
package unnamed;

public class VarpStore implements IntTransform {
   /**
    * bitMasks[n] is the mask for a field n + 1 bits wide, and the varbit methods index it with end
    * - shift.
    */
   static int[] bitMasks = new int[32];
   /**
    * Current values; every IntTransform read in this class goes here, never to shadowValues.
    */
   public int[] values;
   /**
    * LOW_MASK is FLAG_BIT minus one, so masking a node key with it keeps the time and drops the
    * flag. FLAG_BIT marks a node whose expiry copies shadowValues into values.
    */
   static final long LOW_MASK = 4611686018427387903L;
   static final long ONE = 1L;
   static final long TIME_OFFSET = 500L;
   static final long FLAG_BIT = 4611686018427387904L;
   /**
    * Shadow values, written by the shadow setters and zeroed by the resets, and copied into values
    * when a flagged node expires.
    */
   int[] shadowValues;
   /**
    * Nodes keyed by array index whose key holds an expiry time and maybe FLAG_BIT; there is at
    * most one node per index, since each write first looks the index up.
    */
   HashTable nodes;
   public static int sequence;

   // The player's varps: the store that scripts, requirements and transforms read.
   static VarpStore varps;

   @Override
   public int scaleValue(int id) {
      return this.values[id];
   }

   /**
    * Writes a shadow value and flags its index. An existing node whose key already equals FLAG_BIT
    * plus ONE is left alone, so its due restore is not pushed back; any other existing node gets
    * FLAG_BIT with a time 500 past now. A new node is built from FLAG_BIT plus ONE.
    */
   void storeShadow(int index, int value, int check) {
      try {
         this.shadowValues[index] = value;
         DialogHandler node = (DialogHandler) this.nodes.get(index);
         if(null != node) {
            if(check <= -1599370825) {
               while(true) {
                  ;
               }
            }

            if(node.key * -5270654961818521533L != 4611686018427387905L) {
               node.key = (Clock.now(289660792) + 500L | 4611686018427387904L) * 7493771536966982763L;
            }
         } else {
            DialogHandler created = new DialogHandler(4611686018427387905L);
            this.nodes.put(created, index);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.c(" + ')');
      }
   }

   /**
    * sharedState must already hold the entry count, since both arrays take their fixed length from
    * it here, and any index at or above that count throws.
    */
   public VarpStore() {
      try {
         this.nodes = new HashTable(128);
         this.shadowValues = new int[-667090133 * ParticleShaderRenderer.sharedState.entryCount];
         this.values = new int[ParticleShaderRenderer.sharedState.entryCount * -667090133];
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.<init>(" + ')');
      }
   }

   /**
    * Plain write: stores the value and sets the node's expiry to now + 500 without FLAG_BIT. On an
    * existing flagged node this also cancels the pending shadow restore.
    */
   public void setValueDirty(int index, int value, byte check) {
      try {
         this.values[index] = value;
         DialogHandler node = (DialogHandler) this.nodes.get(index);
         if(null != node) {
            if(check == 7) {
               return;
            }

            node.key = (Clock.now(-158792850) + 500L) * 7493771536966982763L;
         } else {
            DialogHandler created = new DialogHandler(Clock.now(1146776079) + 500L);
            this.nodes.put(created, index);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.f(" + ')');
      }
   }

   /**
    * The entry's posX gives the array index, and posY and posZ give the lowest and highest bit of
    * the field, both inclusive. For example, shift 4 and end 7 pick bitMasks[3] = 15 and return
    * bits 4 to 7.
    */
   @Override
   public int rotateValue(int id) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, -67073415);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      return this.values[index] >> shift & mask;
   }

   public void writeBits(int id, int value, int check) {
      try {
         Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 1567513538);
         int index = varbit.posX * -1709132013;
         int shift = -968073285 * varbit.posY;
         int end = -292989191 * varbit.posZ;
         int mask = bitMasks[end - shift];
         // A value below zero or above the field mask is stored as 0 rather than truncated, so 16
         // written to a 4-bit field clears it.
         if(value >= 0) {
            if(check == 57970595) {
               return;
            }

            if(value > mask) {
               if(check == 57970595) {
                  return;
               }

               value = 0;
            }
         } else {
            value = 0;
         }

         // Shifting the mask lines it up with the field, so the old bits are cleared and the new
         // ones ORed in: values[i] = 0xFF, shift 4, end 7 and value 3 give 0x0F | 0x30 = 0x3F.
         mask <<= shift;
         this.setValueDirty(index, this.values[index] & ~mask | value << shift & mask, (byte) -31);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.h(" + ')');
      }
   }

   /**
    * Same bit-field merge as writeBits, but over shadowValues and through storeShadow, so the
    * result reaches values only when the flagged node expires.
    */
   void writeShadowBits(int id, int value, byte check) {
      try {
         Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 1965458392);
         int index = -1709132013 * varbit.posX;
         int shift = -968073285 * varbit.posY;
         int end = -292989191 * varbit.posZ;
         int mask = bitMasks[end - shift];
         if(value >= 0) {
            if(check != 2) {
               throw new IllegalStateException();
            }

            if(value > mask) {
               if(check != 2) {
                  throw new IllegalStateException();
               }

               value = 0;
            }
         } else {
            value = 0;
         }

         mask <<= shift;
         this.storeShadow(index, this.shadowValues[index] & ~mask | value << shift & mask, 158827419);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.a(" + ')');
      }
   }

   /**
    * Whole-value read by index; scaleValue, offsetValue and negateValue return the same.
    */
   @Override
   public int combineValues(int id, int unused) {
      try {
         return this.values[id];
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.l(" + ')');
      }
   }

   /**
    * Bit-field read like rotateValue; mixValue, shiftValue and clampValue compute the same thing.
    */
   @Override
   public int wrapValue(int id) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 394884020);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      return this.values[index] >> shift & mask;
   }

   /**
    * Zeroes both arrays and swaps in a fresh HashTable(128), so pending expiries and shadow
    * restores are dropped rather than applied; resetAll, clearValues and clearState do the same.
    */
   void reset() {
      for(int index = 0; index < -667090133 * ParticleShaderRenderer.sharedState.entryCount; ++index) {
         this.shadowValues[index] = 0;
         this.values[index] = 0;
      }

      this.nodes = new HashTable(128);
   }

   /**
    * Same as setValueDirty without the check argument; setPacked, setState and setCached repeat
    * this body.
    */
   public void setValue(int index, int value) {
      this.values[index] = value;
      DialogHandler node = (DialogHandler) this.nodes.get(index);
      if(null != node) {
         node.key = (Clock.now(-270832483) + 500L) * 7493771536966982763L;
      } else {
         DialogHandler created = new DialogHandler(Clock.now(969168551) + 500L);
         this.nodes.put(created, index);
      }

   }

   /**
    * Bit-field write into values through setValueDirty; setVarbit is identical.
    */
   public void setBits(int id, int value) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 1929322381);
      int index = varbit.posX * -1709132013;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      if(value < 0 || value > mask) {
         value = 0;
      }

      mask <<= shift;
      this.setValueDirty(index, this.values[index] & ~mask | value << shift & mask, (byte) -16);
   }

   void resetAll() {
      for(int index = 0; index < -667090133 * ParticleShaderRenderer.sharedState.entryCount; ++index) {
         this.shadowValues[index] = 0;
         this.values[index] = 0;
      }

      this.nodes = new HashTable(128);
   }

   void clearValues() {
      for(int index = 0; index < -667090133 * ParticleShaderRenderer.sharedState.entryCount; ++index) {
         this.shadowValues[index] = 0;
         this.values[index] = 0;
      }

      this.nodes = new HashTable(128);
   }

   void clearState() {
      for(int index = 0; index < -667090133 * ParticleShaderRenderer.sharedState.entryCount; ++index) {
         this.shadowValues[index] = 0;
         this.values[index] = 0;
      }

      this.nodes = new HashTable(128);
   }

   /**
    * Sweeps from the table start when restart is true, and otherwise carries on from the node
    * after the one the last sweep stopped at. Expired nodes without FLAG_BIT are unlinked and the
    * sweep goes on. The first expired flagged node copies its shadow value into values, is
    * unlinked, and its index is returned. Unexpired nodes stay. A return of -1 means none is left,
    * so a caller restarts once, then calls with false until -1 to apply every due restore.
    */
   int evictFirst(boolean restart) {
      long now = Clock.now(-367357335);

      for(DialogHandler node = (DialogHandler) (restart?this.nodes.rewindNext(-854210562):this.nodes.nextFromBuckets((byte) 7)); null != node; node = (DialogHandler) this.nodes.nextFromBuckets((byte) 116)) {
         if((node.key * -5270654961818521533L & 4611686018427387903L) < now) {
            // expired entries carrying the flag bit restore the shadow value
            if((-5270654961818521533L * node.key & 4611686018427387904L) != 0L) {
               // hashKey holds the index the node was put under, the same index the setters pass
               // to put.
               int index = (int) (-7065064438028054581L * node.hashKey);
               this.values[index] = this.shadowValues[index];
               node.unlink(-618873794);
               return index;
            }

            // A plain node has nothing to restore, since its value was written straight to values.
            node.unlink(-459758768);
         }
      }

      return -1;
   }

   @Override
   public int mixValue(int id, byte unused) {
      try {
         Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 1608775234);
         int index = -1709132013 * varbit.posX;
         int shift = -968073285 * varbit.posY;
         int end = -292989191 * varbit.posZ;
         int mask = bitMasks[end - shift];
         return this.values[index] >> shift & mask;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.z(" + ')');
      }
   }

   public void setPacked(int index, int value) {
      this.values[index] = value;
      DialogHandler node = (DialogHandler) this.nodes.get(index);
      if(null != node) {
         node.key = (Clock.now(1500340673) + 500L) * 7493771536966982763L;
      } else {
         DialogHandler created = new DialogHandler(Clock.now(1130232770) + 500L);
         this.nodes.put(created, index);
      }

   }

   public void setState(int index, int value) {
      this.values[index] = value;
      DialogHandler node = (DialogHandler) this.nodes.get(index);
      if(null != node) {
         node.key = (Clock.now(1776999711) + 500L) * 7493771536966982763L;
      } else {
         DialogHandler created = new DialogHandler(Clock.now(540944324) + 500L);
         this.nodes.put(created, index);
      }

   }

   public void setCached(int index, int value) {
      this.values[index] = value;
      DialogHandler node = (DialogHandler) this.nodes.get(index);
      if(null != node) {
         node.key = (Clock.now(711900799) + 500L) * 7493771536966982763L;
      } else {
         DialogHandler created = new DialogHandler(Clock.now(368038950) + 500L);
         this.nodes.put(created, index);
      }

   }

   /**
    * Whole-value counterpart of storeShadow, without the check argument.
    */
   void setShadow(int index, int value) {
      this.shadowValues[index] = value;
      DialogHandler node = (DialogHandler) this.nodes.get(index);
      if(null != node) {
         if(node.key * -5270654961818521533L != 4611686018427387905L) {
            node.key = (Clock.now(1385285610) + 500L | 4611686018427387904L) * 7493771536966982763L;
         }
      } else {
         DialogHandler created = new DialogHandler(4611686018427387905L);
         this.nodes.put(created, index);
      }

   }

   public void setVarbit(int id, int value) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 150754423);
      int index = varbit.posX * -1709132013;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      if(value < 0 || value > mask) {
         value = 0;
      }

      mask <<= shift;
      this.setValueDirty(index, this.values[index] & ~mask | value << shift & mask, (byte) 15);
   }

   /**
    * Same sweep as evictFirst; evictOldest is identical too, and evictAny differs only by its
    * check argument.
    */
   int evictNext(boolean restart) {
      long now = Clock.now(1195127769);

      for(DialogHandler node = (DialogHandler) (restart?this.nodes.rewindNext(1989125004):this.nodes.nextFromBuckets((byte) 45)); null != node; node = (DialogHandler) this.nodes.nextFromBuckets((byte) 2)) {
         if((node.key * -5270654961818521533L & 4611686018427387903L) < now) {
            if((-5270654961818521533L * node.key & 4611686018427387904L) != 0L) {
               int index = (int) (-7065064438028054581L * node.hashKey);
               this.values[index] = this.shadowValues[index];
               node.unlink(-1016459439);
               return index;
            }

            node.unlink(69544610);
         }
      }

      return -1;
   }

   void resetChecked(byte check) {
      try {
         for(int index = 0; index < -667090133 * ParticleShaderRenderer.sharedState.entryCount; ++index) {
            if(check <= 8) {
               return;
            }

            this.shadowValues[index] = 0;
            this.values[index] = 0;
         }

         this.nodes = new HashTable(128);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.t(" + ')');
      }
   }

   /**
    * Bit-field write into shadowValues, with out-of-range values stored as 0; setShadowVarbit and
    * setShadowRange repeat it.
    */
   void setShadowField(int id, int value) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 218568665);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      if(value < 0 || value > mask) {
         value = 0;
      }

      mask <<= shift;
      this.storeShadow(index, this.shadowValues[index] & ~mask | value << shift & mask, 1262556585);
   }

   void setShadowVarbit(int id, int value) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, -350319012);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      if(value < 0 || value > mask) {
         value = 0;
      }

      mask <<= shift;
      this.storeShadow(index, this.shadowValues[index] & ~mask | value << shift & mask, 523707880);
   }

   @Override
   public int offsetValue(int id) {
      return this.values[id];
   }

   @Override
   public int negateValue(int id) {
      return this.values[id];
   }

   void setShadowRange(int id, int value) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 242049866);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      if(value < 0 || value > mask) {
         value = 0;
      }

      mask <<= shift;
      this.storeShadow(index, this.shadowValues[index] & ~mask | value << shift & mask, 525978426);
   }

   @Override
   public int shiftValue(int id) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 1570816710);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      return this.values[index] >> shift & mask;
   }

   int evictAny(boolean restart, byte check) {
      try {
         long now = Clock.now(367503018);
         LinkedNode first;
         if(restart) {
            if(check == 14) {
               throw new IllegalStateException();
            }

            first = this.nodes.rewindNext(291187912);
         } else {
            first = this.nodes.nextFromBuckets((byte) 18);
         }

         for(DialogHandler node = (DialogHandler) first; node != null; node = (DialogHandler) this.nodes.nextFromBuckets((byte) 10)) {
            if(check == 14) {
               throw new IllegalStateException();
            }

            if((node.key * -5270654961818521533L & 4611686018427387903L) < now) {
               if((-5270654961818521533L * node.key & 4611686018427387904L) != 0L) {
                  if(check == 14) {
                     throw new IllegalStateException();
                  }

                  int index = (int) (-7065064438028054581L * node.hashKey);
                  this.values[index] = this.shadowValues[index];
                  node.unlink(-1481897697);
                  return index;
               }

               node.unlink(-2073335512);
            }
         }

         return -1;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.v(" + ')');
      }
   }

   @Override
   public int clampValue(int id) {
      Delay varbit = CacheRequest.sharedHandle.fetchEntry(id, 502566290);
      int index = -1709132013 * varbit.posX;
      int shift = -968073285 * varbit.posY;
      int end = -292989191 * varbit.posZ;
      int mask = bitMasks[end - shift];
      return this.values[index] >> shift & mask;
   }

   int evictOldest(boolean restart) {
      long now = Clock.now(112399281);

      for(DialogHandler node = (DialogHandler) (restart?this.nodes.rewindNext(379199550):this.nodes.nextFromBuckets((byte) 62)); null != node; node = (DialogHandler) this.nodes.nextFromBuckets((byte) -21)) {
         if((node.key * -5270654961818521533L & 4611686018427387903L) < now) {
            if((-5270654961818521533L * node.key & 4611686018427387904L) != 0L) {
               int index = (int) (-7065064438028054581L * node.hashKey);
               this.values[index] = this.shadowValues[index];
               node.unlink(-1320232198);
               return index;
            }

            node.unlink(-1972978892);
         }
      }

      return -1;
   }

   /**
    * Empties client.projectiles; nothing in this store changes.
    */
   static void flushQueue(int unused) {
      try {
         client.projectiles.clear((short) 32107);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.f(" + ')');
      }
   }

   /**
    * Writes the current StateRegistry.statusCode2 to the script int stack as the operation's
    * result.
    */
   static final void pushIntConstant(ScriptState state, byte unused) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = StateRegistry.statusCode2 * -1457966485;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.aip(" + ')');
      }
   }

   /**
    * Writes the host name from RectComponent.sharedDefaults, or an empty string when there are no
    * defaults or the name is null, so the object stack never receives null from here.
    */
   static final void pushSharedString(ScriptState state, int check) {
      try {
         String text = null;
         if(null != RectComponent.sharedDefaults) {
            if(check <= -273143279) {
               throw new IllegalStateException();
            }

            text = RectComponent.sharedDefaults.getHostName(120014436);
         }

         if(null == text) {
            text = "";
         }

         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.and(" + ')');
      }
   }

   /**
    * Sets loginStage, clears SpeedFactors.ready and copies the live connection to
    * PropertyReader.cache, all before calling ExpiringCache.setLoginCredentials so that the call
    * sees them. A session token reading -1 means none is held, so noToken is true. The token is
    * passed on either way along with two empty strings, and the result is returned as it comes.
    */
   static boolean checkLoginPending(int check) {
      try {
         LoginController.loginStage = 1171047305;
         // A world built before this login (after a scene reset) is not the one it asks for.
         SpeedFactors.ready = null;
         PropertyReader.cache = client.connection;
         boolean noToken;
         if(-1L == StateRegistry.sessionToken * -5424319516987853191L) {
            if(check == 1828505955) {
               throw new IllegalStateException();
            }

            noToken = true;
         } else {
            noToken = false;
         }

         return ExpiringCache.setLoginCredentials(noToken, true, "", "", -5424319516987853191L * StateRegistry.sessionToken);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.g(" + ')');
      }
   }

   /**
    * Reads opcode bytes until 255. Any opcode other than 0 and 255 carries no payload here and is
    * skipped, so the byte after it is read as the next opcode.
    */
   static void runScript(PacketBuffer buffer, int unused) {
      try {
         // opcode 0 carries two shorts, 255 ends the block
         while(true) {
            switch(buffer.readUnsignedByte(-655103254)) {
            case 0:
               ObjectRegistry.regionCount = buffer.readUnsignedShort(-12882906) * 2014584689;
               ObjectRegistry.scaleFactor = buffer.readUnsignedShort(811850876) * 1640821263;
               continue;
            case 255:
               return;
            default:
               continue;
            }
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "r.t(" + ')');
      }
   }

   static {
      // bitMasks[n] holds the lowest n + 1 bits set
      int power = 2;

      // power doubles each pass and overflows at the top: at index 30 it is Integer.MIN_VALUE,
      // giving MAX_VALUE for 31 bits, and at index 31 it wraps to 0, giving -1 with all 32 bits
      // set.
      for(int index = 0; index < 32; ++index) {
         bitMasks[index] = power - 1;
         power += power;
      }

   }
}
