/*
 * Decodes a stream of opcode-tagged records into one definition: packed model ids with colour
 * values, a set of walkable byte values, packed texture ids, model groups, per-group alpha and
 * offset tables, three flags, and a key/value parameter table. The read loops take one unsigned
 * byte as the opcode, pass it to a per-opcode decoder, and stop at opcode 0; afterwards
 * fixDefaults or applyDefaults fill two fields, choosing a value by whether opcode 3 was seen.
 * Opcodes 19 and 20 size their tables from modelGroups, so opcode 13 has to come earlier in the
 * stream or the length read throws. Later, lookups read the parameter table by key, and the load
 * checks ask nodeCache for the archive named by the high 16 bits of each model id. Two static
 * helpers, separate from decoding, count free container slots and order two ids around the 1000
 * boundary.
 */
package unnamed;

public class ObjectDefinition7 {

   public static boolean verbose = false;
   /**
    * Filled only by opcode 249 and null until then; every parameter lookup checks for null before
    * touching it and returns the caller's default.
    */
   HashTable params;
   public int animationFrame;
   public int clipType;
   public int ambientLight;
   public int secondaryModel;
   public int resizeX;
   public int primaryModel;
   public int resourceFlags;
   public int ambientIndex;
   public int ambientSoundId;
   /**
    * Each entry packs two unsigned shorts from opcode 1: the low 16 bits come from the first pass
    * and the high 16 bits from the second. The load checks use only the high half.
    */
   public int[] modelIds;
   /**
    * Built by opcode 13. An entry stays null when its group length byte is 0; its length sets the
    * size of alphaValues, offsetX and offsetY.
    */
   public int[][] modelGroups;
   public int rotationOffset;
   /**
    * 256 flags indexed by an unsigned byte, so any byte read from the stream is a valid index.
    * Null means opcode 3 never appeared, which the default-filling methods test.
    */
   public boolean[] walkable;
   /**
    * Packed the same way as modelIds: low 16 bits from the first pass of opcode 12, high 16 bits
    * from the second.
    */
   public int[] textureIds;
   /**
    * One entry per model group, 256 by default; offsetX and offsetY are always allocated together
    * and written with the same index.
    */
   public int[] offsetX;
   public int[] offsetY;
   public int[] modelColours;
   /**
    * One entry per model group, 255 by default until an opcode 19 overrides its slot.
    */
   public int[] alphaValues;
   public boolean hasShadow;
   public boolean solid;
   public boolean blocksProjectiles;
   /**
    * Asked for archives by the three load checks; it has to be set before any of them runs, or the
    * first lookup throws.
    */
   ClientUtil nodeCache;


   /**
    * Sets the starting values that decoding overwrites. An opcode that never appears leaves its
    * field at the constant set here, and the three flags start false so only opcodes 14, 15 and 18
    * can turn them on.
    */
   ObjectDefinition7() {
      try {
         this.ambientLight = -186256017;
         this.clipType = -218557139;
         this.primaryModel = -1574190157;
         this.secondaryModel = 203645015;
         this.resizeX = -1384914717;
         this.ambientIndex = -1499216065;
         this.animationFrame = -1580366129;
         this.rotationOffset = 2064557606;
         this.solid = false;
         this.blocksProjectiles = false;
         this.hasShadow = false;
         this.ambientSoundId = -1458952689;
      } catch (RuntimeException e) {
         // Every wrapped method here rethrows any runtime error through ErrorWrapper with a tag
         // naming the method, so a failure deep in a buffer read surfaces with that tag attached.
         throw ErrorWrapper.wrap(e, "rm.<init>(" + ')');
      }
   }

   /**
    * Returns true when there are no model ids. Otherwise it returns true only if every group is
    * present; it does not stop at the first miss, so each group is requested. guard must be 79, or
    * it throws.
    */
   public boolean allModelsLoaded(byte guard) {
      try {
         if(null == this.modelIds) {
            if(guard != 79) {
               throw new IllegalStateException();
            } else {
               return true;
            }
         } else {
            boolean allLoaded = true;
            int[] ids = this.modelIds;

            for(int i = 0; i < ids.length; ++i) {
               if(guard != 79) {
                  throw new IllegalStateException();
               }

               int packedId = ids[i];
               // The unsigned shift takes the high half that the second pass of opcode 1 added.
               // For a high half of 65535, (65535 << 16) is a negative int, and >>> 16 still
               // yields 65535 where a signed shift would give -1.
               if(this.nodeCache.getArchive(packedId >>> 16, (short)30964) == null) {
                  allLoaded = false;
               }
            }

            return allLoaded;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.c(" + ')');
      }
   }

   /**
    * Reads the payload of one opcode; the opcode byte has already been taken from the stream. guard
    * must be above 1544862819, or some opcodes return early, throw, or never return. Every caller
    * in this class passes a larger value.
    */
   void decodeOpcode(PacketBuffer buffer, int opcode, int guard) {
      try {
         int countOrIndex;
         if(opcode == 1) {
            if(guard <= 1544862819) {
               while(true) {
                  ;
               }
            }

            // The count is an unsigned short, 0 to 65535. All colours are read first, then every
            // low half of the ids, then every high half, so the stream must hold three runs of
            // count values in that order.
            countOrIndex = buffer.readUnsignedShort(-1524992553);
            this.modelColours = new int[countOrIndex];

            int i;
            for(i = 0; i < countOrIndex; ++i) {
               this.modelColours[i] = buffer.readUnsignedShort(-814970198);
            }

            this.modelIds = new int[countOrIndex];

            for(i = 0; i < countOrIndex; ++i) {
               if(guard <= 1544862819) {
                  throw new IllegalStateException();
               }

               // First pass: store only the low half of each id.
               this.modelIds[i] = buffer.readUnsignedShort(-966491421);
            }

            for(i = 0; i < countOrIndex; ++i) {
               // Second pass adds the high half above the value already stored. Low 5 and high 2
               // give (2 << 16) + 5 = 131077, and the load check then asks for archive 2.
               this.modelIds[i] = (buffer.readUnsignedShort(1319536389) << 16) + this.modelIds[i];
            }
         } else if(opcode == 2) {
            if(guard <= 1544862819) {
               return;
            }

            // The field is stored as the read value multiplied by a constant; readers multiply
            // again by their own constant to get it back.
            this.ambientLight = buffer.readUnsignedShort(-1179898897) * 186256017;
         } else if(3 == opcode) {
            if(guard <= 1544862819) {
               return;
            }

            // A fresh 256-flag array is made on each opcode 3, so a second opcode 3 discards the
            // flags set by the first.
            this.walkable = new boolean[256];
            // The count byte is followed by that many byte values, each of which marks one flag
            // true; a repeated value just sets the same flag again.
            countOrIndex = buffer.readUnsignedByte(-1626633006);

            for(int i = 0; i < countOrIndex; ++i) {
               this.walkable[buffer.readUnsignedByte(992409490)] = true;
            }
         } else if(opcode == 5) {
            // Opcodes 5 to 11 each read one value and store it multiplied by a fixed constant; 6,
            // 7 and 2 read unsigned shorts, the rest unsigned bytes.
            this.clipType = buffer.readUnsignedByte(-1829488518) * -902704887;
         } else if(6 == opcode) {
            this.primaryModel = buffer.readUnsignedShort(1251597522) * 1574190157;
         } else if(7 == opcode) {
            this.secondaryModel = buffer.readUnsignedShort(-1722071658) * -203645015;
         } else if(8 == opcode) {
            if(guard <= 1544862819) {
               return;
            }

            this.resizeX = buffer.readUnsignedByte(-1354925674) * -1575795327;
         } else if(opcode == 9) {
            if(guard <= 1544862819) {
               throw new IllegalStateException();
            }

            this.ambientIndex = buffer.readUnsignedByte(-620218680) * 1499216065;
         } else if(opcode == 10) {
            if(guard <= 1544862819) {
               while(true) {
                  ;
               }
            }

            this.animationFrame = buffer.readUnsignedByte(-1237920724) * 1580366129;
         } else if(opcode == 11) {
            if(guard <= 1544862819) {
               return;
            }

            this.rotationOffset = buffer.readUnsignedByte(-794876550) * 1032278803;
         } else if(12 == opcode) {
            if(guard <= 1544862819) {
               while(true) {
                  ;
               }
            }

            // Texture ids use a byte count, so at most 255 entries, and the same two-pass packing
            // as model ids.
            countOrIndex = buffer.readUnsignedByte(129041);
            this.textureIds = new int[countOrIndex];

            int i;
            for(i = 0; i < countOrIndex; ++i) {
               if(guard <= 1544862819) {
                  return;
               }

               this.textureIds[i] = buffer.readUnsignedShort(2086850118);
            }

            for(i = 0; i < countOrIndex; ++i) {
               if(guard <= 1544862819) {
                  return;
               }

               this.textureIds[i] = (buffer.readUnsignedShort(-1149945580) << 16) + this.textureIds[i];
            }
         } else if(opcode == 13) {
            if(guard <= 1544862819) {
               throw new IllegalStateException();
            }

            // The group count is an unsigned short; the array is replaced outright, so a second
            // opcode 13 drops the old groups and any alpha or offset tables still sized for them
            // keep their old length.
            countOrIndex = buffer.readUnsignedShort(-11936344);
            this.modelGroups = new int[countOrIndex][];

            for(int group = 0; group < countOrIndex; ++group) {
               if(guard <= 1544862819) {
                  throw new IllegalStateException();
               }

               // A group length of 0 reads nothing more and leaves that slot null; otherwise the
               // first value is read with readMedium and the remaining length - 1 values as
               // unsigned shorts.
               int groupLength = buffer.readUnsignedByte(1944525390);
               if(groupLength > 0) {
                  if(guard <= 1544862819) {
                     while(true) {
                        ;
                     }
                  }

                  this.modelGroups[group] = new int[groupLength];
                  this.modelGroups[group][0] = buffer.readMedium(265202720);

                  for(int i = 1; i < groupLength; ++i) {
                     if(guard <= 1544862819) {
                        while(true) {
                           ;
                        }
                     }

                     this.modelGroups[group][i] = buffer.readUnsignedShort(-872149674);
                  }
               }
            }
         } else if(14 == opcode) {
            // Opcodes 14, 15 and 18 carry no payload; their presence alone sets the flag.
            this.solid = true;
         } else if(15 == opcode) {
            if(guard <= 1544862819) {
               return;
            }

            this.blocksProjectiles = true;
         } else if(opcode != 16) {
            if(18 == opcode) {
               this.hasShadow = true;
            } else if(opcode == 19) {
               if(guard <= 1544862819) {
                  while(true) {
                     ;
                  }
               }

               // The table is made on the first opcode 19 only, with every slot at 255; later
               // opcode 19s write into the same table.
               if(this.alphaValues == null) {
                  if(guard <= 1544862819) {
                     throw new IllegalStateException();
                  }

                  this.alphaValues = new int[this.modelGroups.length];

                  for(int i = 0; i < this.modelGroups.length; ++i) {
                     if(guard <= 1544862819) {
                        throw new IllegalStateException();
                     }

                     this.alphaValues[i] = 255;
                  }
               }

               // Java evaluates the array index before the right-hand side, so the index byte is
               // read before the value byte. The index must be below modelGroups.length or the
               // store throws.
               this.alphaValues[buffer.readUnsignedByte(1653959603)] = buffer.readUnsignedByte(1080261284);
            } else if(opcode == 20) {
               if(guard <= 1544862819) {
                  throw new IllegalStateException();
               }

               // If either offset table is missing, both are rebuilt at 256 per group, so any
               // values already in the other one are lost.
               if(null == this.offsetX || this.offsetY == null) {
                  if(null != this.offsetX && guard <= 1544862819) {
                     return;
                  }

                  this.offsetX = new int[this.modelGroups.length];
                  this.offsetY = new int[this.modelGroups.length];

                  for(int i = 0; i < this.modelGroups.length; ++i) {
                     this.offsetX[i] = 256;
                     this.offsetY[i] = 256;
                  }
               }

               // Each opcode 20 reads an index byte, then X, then Y as unsigned shorts, and
               // overrides just that group's pair.
               countOrIndex = buffer.readUnsignedByte(207705407);
               this.offsetX[countOrIndex] = buffer.readUnsignedShort(265757906);
               this.offsetY[countOrIndex] = buffer.readUnsignedShort(57864458);
            } else if(22 == opcode) {
               if(guard <= 1544862819) {
                  throw new IllegalStateException();
               }

               this.ambientSoundId = buffer.readUnsignedByte(1477950461) * 1458952689;
            } else if(249 == opcode) {
               // key/value parameters: a flag byte selects a string or an int value
               countOrIndex = buffer.readUnsignedByte(1516115378);
               if(null == this.params) {
                  if(guard <= 1544862819) {
                     while(true) {
                        ;
                     }
                  }

                  // The table is sized from the entry count of the first opcode 249 only; later
                  // opcode 249s add into the same table without resizing it.
                  int tableSize = HashUtil.nextPowerOfTwo(countOrIndex, -1558028975);
                  this.params = new HashTable(tableSize);
               }

               for(int i = 0; i < countOrIndex; ++i) {
                  int isString;
                  if(guard <= 1544862819) {
                     throw new IllegalStateException();
                  }

                  int flag;
                  // Only a flag byte of exactly 1 means a string follows; any other value means a
                  // 4-byte int follows.
                  if(buffer.readUnsignedByte(1200856472) == 1) {
                     if(guard <= 1544862819) {
                        return;
                     }

                     flag = 1;
                  } else {
                     flag = 0;
                  }

                  isString = flag;
                  // The key is read after the flag and before the value, so each entry is laid out
                  // as flag, key, value.
                  int key = buffer.readMedium(265202720);
                  LinkedNode value;
                  if(isString != 0) {
                     if(guard <= 1544862819) {
                        throw new IllegalStateException();
                     }

                     // The string is read up to its terminator and wrapped in a UiHelpers node,
                     // which the string getters cast back to.
                     value = new UiHelpers(buffer.readStringTerminated((short)9715));
                  } else {
                     // The int is wrapped in a ClientHelpers node, which the int getters cast back
                     // to.
                     value = new ClientHelpers(buffer.readIntBE(-1376198110));
                  }

                  this.params.put(value, key);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.t(" + ')');
      }
   }

   /**
    * Call this after all opcodes are read, because walkable can arrive anywhere in the stream.
    * Each field whose scaled value compares as -1 is replaced: one constant when walkable was
    * decoded, 0 otherwise. guard must be non-zero; with 0 the first check throws, or the second is
    * skipped.
    */
   void fixDefaults(byte guard) {
      try {
         // The stored value is multiplied by a constant and compared with -1, the marker that
         // decides whether a default is needed.
         if(-1 == this.ambientIndex * -548645055) {
            if(guard == 0) {
               throw new IllegalStateException();
            }

            // A non-null walkable array means opcode 3 was decoded, which picks the non-zero
            // constant over 0.
            if(this.walkable != null) {
               this.ambientIndex = -1296535166;
            } else {
               this.ambientIndex = 0;
            }
         }

         // Same test for animationFrame, with a different multiplier.
         if(1048068049 * this.animationFrame == -1) {
            if(guard == 0) {
               return;
            }

            if(this.walkable != null) {
               this.animationFrame = -1134235038;
            } else {
               this.animationFrame = 0;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.f(" + ')');
      }
   }

   /**
    * Returns defaultValue when there is no table or no entry for key. guard must equal -972516665 when
    * the table is null, or it throws.
    */
   public int getIntParam(int key, int defaultValue, int guard) {
      try {
         if(null == this.params) {
            if(guard != -972516665) {
               throw new IllegalStateException();
            } else {
               return defaultValue;
            }
         } else {
            // The cast assumes the entry was stored as an int by opcode 249; a string entry throws
            // a ClassCastException, which the catch below wraps.
            ClientHelpers entry = (ClientHelpers)this.params.get(key);
            if(entry == null) {
               return defaultValue;
            } else {
               // The stored seed is multiplied by a constant to produce the returned value.
               return entry.seed * -1453912619;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.h(" + ')');
      }
   }

   /**
    * Reads opcodes until a 0 byte. The guard passed on is above the threshold decodeOpcode checks,
    * so none of its guarded branches fire. There is no catch here, so errors from decodeOpcode
    * reach the caller already wrapped.
    */
   void readOpcodes(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(-1857059599);
         if(0 == opcode) {
            return;
         }

         this.decodeOpcode(buffer, opcode, 1847125685);
      }
   }

   /**
    * guard must exceed 150589539, or a missing table or key throws instead of returning defaultValue. An
    * entry stored as an int fails the cast.
    */
   public String getStringParam(int key, String defaultValue, int guard) {
      try {
         if(this.params == null) {
            if(guard <= 150589539) {
               throw new IllegalStateException();
            } else {
               return defaultValue;
            }
         } else {
            // The cast assumes a string entry; an int entry throws and the catch wraps it.
            UiHelpers entry = (UiHelpers)this.params.get(key);
            if(entry == null) {
               if(guard <= 150589539) {
                  throw new IllegalStateException();
               } else {
                  return defaultValue;
               }
            } else {
               // The payload is cast to String; this is the same field the UiHelpers node was
               // built from in opcode 249.
               return (String)entry.payload;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.a(" + ')');
      }
   }

   /**
    * Same loop as readOpcodes. guard must exceed 16711935, or reaching the terminator never
    * returns.
    */
   void decodeUntilTerminator(PacketBuffer buffer, int guard) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(67070470);
            if(0 == opcode) {
               if(guard <= 16711935) {
                  while(true) {
                     ;
                  }
               }

               return;
            }

            // Passes 1683251229, which is above the threshold decodeOpcode checks, so opcodes
            // decode normally.
            this.decodeOpcode(buffer, opcode, 1683251229);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.v(" + ')');
      }
   }

   /**
    * Another opcode loop, ending on a 0 byte; 1940475161 also clears decodeOpcode's threshold, so
    * the result matches readOpcodes.
    */
   void decodeFully(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(1759472380);
         if(0 == opcode) {
            return;
         }

         this.decodeOpcode(buffer, opcode, 1940475161);
      }
   }

   /**
    * Reads the same byte layout as decodeOpcode for the same opcodes, with no guard checks and no
    * error wrapping, so any runtime error reaches the caller unchanged.
    */
   void decodeOpcodeCompact(PacketBuffer buffer, int opcode) {
      int countOrIndex;
      if(opcode == 1) {
         countOrIndex = buffer.readUnsignedShort(-430336568);
         // Three runs of count values follow: colours, low halves of ids, high halves of ids.
         this.modelColours = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.modelColours[i] = buffer.readUnsignedShort(-2037557842);
         }

         this.modelIds = new int[countOrIndex];

         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = buffer.readUnsignedShort(1939321927);
         }

         for(i = 0; i < countOrIndex; ++i) {
            // Adds the second-pass high half above the low half stored in the loop before.
            this.modelIds[i] = (buffer.readUnsignedShort(-2009420891) << 16) + this.modelIds[i];
         }
      } else if(opcode == 2) {
         this.ambientLight = buffer.readUnsignedShort(1378375768) * 186256017;
      } else if(3 == opcode) {
         // Replaces any earlier flag array; each following byte marks one index true.
         this.walkable = new boolean[256];
         countOrIndex = buffer.readUnsignedByte(-515514680);

         for(int i = 0; i < countOrIndex; ++i) {
            this.walkable[buffer.readUnsignedByte(-2103453817)] = true;
         }
      } else if(opcode == 5) {
         this.clipType = buffer.readUnsignedByte(-1478070004) * -902704887;
      } else if(6 == opcode) {
         this.primaryModel = buffer.readUnsignedShort(-192950467) * 1574190157;
      } else if(7 == opcode) {
         this.secondaryModel = buffer.readUnsignedShort(508234200) * -203645015;
      } else if(8 == opcode) {
         this.resizeX = buffer.readUnsignedByte(1420952324) * -1575795327;
      } else if(opcode == 9) {
         this.ambientIndex = buffer.readUnsignedByte(714545823) * 1499216065;
      } else if(opcode == 10) {
         this.animationFrame = buffer.readUnsignedByte(-1929824461) * 1580366129;
      } else if(opcode == 11) {
         this.rotationOffset = buffer.readUnsignedByte(1581820805) * 1032278803;
      } else if(12 == opcode) {
         // Byte count, then the same two-pass packing as model ids.
         countOrIndex = buffer.readUnsignedByte(-417272226);
         this.textureIds = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = buffer.readUnsignedShort(-2117060919);
         }

         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = (buffer.readUnsignedShort(1107330321) << 16) + this.textureIds[i];
         }
      } else if(opcode == 13) {
         countOrIndex = buffer.readUnsignedShort(1380577709);
         this.modelGroups = new int[countOrIndex][];

         for(int group = 0; group < countOrIndex; ++group) {
            int groupLength = buffer.readUnsignedByte(944584181);
            // A length of 0 leaves the slot null; the first value uses readMedium and the rest
            // unsigned shorts.
            if(groupLength > 0) {
               this.modelGroups[group] = new int[groupLength];
               this.modelGroups[group][0] = buffer.readMedium(265202720);

               for(int i = 1; i < groupLength; ++i) {
                  this.modelGroups[group][i] = buffer.readUnsignedShort(1419573316);
               }
            }
         }
      } else if(14 == opcode) {
         this.solid = true;
      } else if(15 == opcode) {
         this.blocksProjectiles = true;
      } else if(opcode != 16) {
         if(18 == opcode) {
            this.hasShadow = true;
         } else if(opcode == 19) {
            // Needs modelGroups from an earlier opcode 13; the table is created once at 255 per
            // group.
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.alphaValues[i] = 255;
               }
            }

            // The index byte is read first, then the value byte; the index must be below
            // modelGroups.length.
            this.alphaValues[buffer.readUnsignedByte(1504621290)] = buffer.readUnsignedByte(-211263389);
         } else if(opcode == 20) {
            // Both offset tables are rebuilt at 256 per group if either is missing.
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.offsetX[i] = 256;
                  this.offsetY[i] = 256;
               }
            }

            countOrIndex = buffer.readUnsignedByte(317220835);
            this.offsetX[countOrIndex] = buffer.readUnsignedShort(857245804);
            this.offsetY[countOrIndex] = buffer.readUnsignedShort(1024887356);
         } else if(22 == opcode) {
            this.ambientSoundId = buffer.readUnsignedByte(1058588822) * 1458952689;
         } else if(249 == opcode) {
            countOrIndex = buffer.readUnsignedByte(567052942);
            // The first opcode 249 sizes the table from its own count; later ones reuse it.
            if(null == this.params) {
               int tableSize = HashUtil.nextPowerOfTwo(countOrIndex, 318153215);
               this.params = new HashTable(tableSize);
            }

            for(int i = 0; i < countOrIndex; ++i) {
               // A flag byte of 1 selects a string value, any other byte an int value.
               boolean isString = buffer.readUnsignedByte(368740279) == 1;
               int key = buffer.readMedium(265202720);
               LinkedNode value;
               if(isString) {
                  value = new UiHelpers(buffer.readStringTerminated((short)31185));
               } else {
                  value = new ClientHelpers(buffer.readIntBE(-721925200));
               }

               this.params.put(value, key);
            }
         }
      }

   }

   /**
    * Same rule as fixDefaults without the guard parameter or error wrapping; it must run after
    * every opcode is read, since opcode 3 can appear anywhere.
    */
   void applyDefaults() {
      if(-1 == this.ambientIndex * -548645055) {
         if(this.walkable != null) {
            this.ambientIndex = -1296535166;
         } else {
            this.ambientIndex = 0;
         }
      }

      if(1048068049 * this.animationFrame == -1) {
         if(this.walkable != null) {
            this.animationFrame = -1134235038;
         } else {
            this.animationFrame = 0;
         }
      }

   }

   /**
    * Same layout and opcode set as decodeOpcodeCompact, with no guard checks and no error
    * wrapping.
    */
   void decodeOpcodeLegacy(PacketBuffer buffer, int opcode) {
      int countOrIndex;
      if(opcode == 1) {
         countOrIndex = buffer.readUnsignedShort(-1298525116);
         this.modelColours = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.modelColours[i] = buffer.readUnsignedShort(2063413553);
         }

         this.modelIds = new int[countOrIndex];

         // Low halves of the ids; the next loop adds the high halves.
         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = buffer.readUnsignedShort(415702710);
         }

         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = (buffer.readUnsignedShort(-1531663854) << 16) + this.modelIds[i];
         }
      } else if(opcode == 2) {
         this.ambientLight = buffer.readUnsignedShort(-24893711) * 186256017;
      } else if(3 == opcode) {
         this.walkable = new boolean[256];
         countOrIndex = buffer.readUnsignedByte(1257821561);

         for(int i = 0; i < countOrIndex; ++i) {
            this.walkable[buffer.readUnsignedByte(-1391056144)] = true;
         }
      } else if(opcode == 5) {
         this.clipType = buffer.readUnsignedByte(-94861707) * -902704887;
      } else if(6 == opcode) {
         this.primaryModel = buffer.readUnsignedShort(1145729743) * 1574190157;
      } else if(7 == opcode) {
         this.secondaryModel = buffer.readUnsignedShort(-94183925) * -203645015;
      } else if(8 == opcode) {
         this.resizeX = buffer.readUnsignedByte(-1257719630) * -1575795327;
      } else if(opcode == 9) {
         this.ambientIndex = buffer.readUnsignedByte(-530918267) * 1499216065;
      } else if(opcode == 10) {
         this.animationFrame = buffer.readUnsignedByte(2038229174) * 1580366129;
      } else if(opcode == 11) {
         this.rotationOffset = buffer.readUnsignedByte(1263706141) * 1032278803;
      } else if(12 == opcode) {
         countOrIndex = buffer.readUnsignedByte(1771784396);
         this.textureIds = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = buffer.readUnsignedShort(-1453262219);
         }

         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = (buffer.readUnsignedShort(1262446543) << 16) + this.textureIds[i];
         }
      } else if(opcode == 13) {
         countOrIndex = buffer.readUnsignedShort(738129909);
         this.modelGroups = new int[countOrIndex][];

         for(int group = 0; group < countOrIndex; ++group) {
            int groupLength = buffer.readUnsignedByte(-264092718);
            // Empty groups stay null; a non-empty group starts with a readMedium value followed by
            // unsigned shorts.
            if(groupLength > 0) {
               this.modelGroups[group] = new int[groupLength];
               this.modelGroups[group][0] = buffer.readMedium(265202720);

               for(int i = 1; i < groupLength; ++i) {
                  this.modelGroups[group][i] = buffer.readUnsignedShort(-1270469292);
               }
            }
         }
      } else if(14 == opcode) {
         this.solid = true;
      } else if(15 == opcode) {
         this.blocksProjectiles = true;
      } else if(opcode != 16) {
         if(18 == opcode) {
            this.hasShadow = true;
         } else if(opcode == 19) {
            // Depends on modelGroups already being set by opcode 13.
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.alphaValues[i] = 255;
               }
            }

            // Index byte first, then value byte, as Java evaluates the index before the right-hand
            // side.
            this.alphaValues[buffer.readUnsignedByte(-307574703)] = buffer.readUnsignedByte(-925797014);
         } else if(opcode == 20) {
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.offsetX[i] = 256;
                  this.offsetY[i] = 256;
               }
            }

            countOrIndex = buffer.readUnsignedByte(-1313560649);
            this.offsetX[countOrIndex] = buffer.readUnsignedShort(-617846990);
            this.offsetY[countOrIndex] = buffer.readUnsignedShort(1664764042);
         } else if(22 == opcode) {
            this.ambientSoundId = buffer.readUnsignedByte(770058216) * 1458952689;
         } else if(249 == opcode) {
            // Entries are read as flag, key, value; the table is only sized on the first opcode
            // 249.
            countOrIndex = buffer.readUnsignedByte(-1928474341);
            if(null == this.params) {
               int tableSize = HashUtil.nextPowerOfTwo(countOrIndex, -1151476745);
               this.params = new HashTable(tableSize);
            }

            for(int i = 0; i < countOrIndex; ++i) {
               boolean isString = buffer.readUnsignedByte(-1569751388) == 1;
               int key = buffer.readMedium(265202720);
               LinkedNode value;
               if(isString) {
                  value = new UiHelpers(buffer.readStringTerminated((short)20826));
               } else {
                  value = new ClientHelpers(buffer.readIntBE(-1967121037));
               }

               this.params.put(value, key);
            }
         }
      }

   }

   /**
    * Same layout and opcode set as decodeOpcodeCompact, with no guard checks and no error
    * wrapping.
    */
   void decodeOpcodeWide(PacketBuffer buffer, int opcode) {
      int countOrIndex;
      if(opcode == 1) {
         countOrIndex = buffer.readUnsignedShort(1174947594);
         this.modelColours = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.modelColours[i] = buffer.readUnsignedShort(-909305654);
         }

         this.modelIds = new int[countOrIndex];

         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = buffer.readUnsignedShort(42084468);
         }

         // High halves added above the low halves read in the loop before.
         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = (buffer.readUnsignedShort(89165925) << 16) + this.modelIds[i];
         }
      } else if(opcode == 2) {
         this.ambientLight = buffer.readUnsignedShort(-2105303423) * 186256017;
      } else if(3 == opcode) {
         this.walkable = new boolean[256];
         countOrIndex = buffer.readUnsignedByte(51587538);

         for(int i = 0; i < countOrIndex; ++i) {
            this.walkable[buffer.readUnsignedByte(-774708904)] = true;
         }
      } else if(opcode == 5) {
         this.clipType = buffer.readUnsignedByte(-1498452740) * -902704887;
      } else if(6 == opcode) {
         this.primaryModel = buffer.readUnsignedShort(823577399) * 1574190157;
      } else if(7 == opcode) {
         this.secondaryModel = buffer.readUnsignedShort(1325834104) * -203645015;
      } else if(8 == opcode) {
         this.resizeX = buffer.readUnsignedByte(-765705942) * -1575795327;
      } else if(opcode == 9) {
         this.ambientIndex = buffer.readUnsignedByte(-484827377) * 1499216065;
      } else if(opcode == 10) {
         this.animationFrame = buffer.readUnsignedByte(-2028757304) * 1580366129;
      } else if(opcode == 11) {
         this.rotationOffset = buffer.readUnsignedByte(-106419604) * 1032278803;
      } else if(12 == opcode) {
         countOrIndex = buffer.readUnsignedByte(-697638551);
         this.textureIds = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = buffer.readUnsignedShort(678067761);
         }

         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = (buffer.readUnsignedShort(1633085151) << 16) + this.textureIds[i];
         }
      } else if(opcode == 13) {
         countOrIndex = buffer.readUnsignedShort(-1238052878);
         this.modelGroups = new int[countOrIndex][];

         for(int group = 0; group < countOrIndex; ++group) {
            int groupLength = buffer.readUnsignedByte(528463085);
            // A zero length leaves the slot null; readers of modelGroups have to allow for null
            // groups.
            if(groupLength > 0) {
               this.modelGroups[group] = new int[groupLength];
               this.modelGroups[group][0] = buffer.readMedium(265202720);

               for(int i = 1; i < groupLength; ++i) {
                  this.modelGroups[group][i] = buffer.readUnsignedShort(-1634899828);
               }
            }
         }
      } else if(14 == opcode) {
         this.solid = true;
      } else if(15 == opcode) {
         this.blocksProjectiles = true;
      } else if(opcode != 16) {
         if(18 == opcode) {
            this.hasShadow = true;
         } else if(opcode == 19) {
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.alphaValues[i] = 255;
               }
            }

            this.alphaValues[buffer.readUnsignedByte(894963436)] = buffer.readUnsignedByte(-678838669);
         } else if(opcode == 20) {
            // Both offset tables are rebuilt at 256 per group if either is missing.
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.offsetX[i] = 256;
                  this.offsetY[i] = 256;
               }
            }

            countOrIndex = buffer.readUnsignedByte(-1314851620);
            this.offsetX[countOrIndex] = buffer.readUnsignedShort(1931356750);
            this.offsetY[countOrIndex] = buffer.readUnsignedShort(288744632);
         } else if(22 == opcode) {
            this.ambientSoundId = buffer.readUnsignedByte(-971696003) * 1458952689;
         } else if(249 == opcode) {
            countOrIndex = buffer.readUnsignedByte(861819528);
            if(null == this.params) {
               int tableSize = HashUtil.nextPowerOfTwo(countOrIndex, -332287065);
               this.params = new HashTable(tableSize);
            }

            for(int i = 0; i < countOrIndex; ++i) {
               // A flag byte of 1 selects a string, anything else an int.
               boolean isString = buffer.readUnsignedByte(-1253620052) == 1;
               int key = buffer.readMedium(265202720);
               LinkedNode value;
               if(isString) {
                  value = new UiHelpers(buffer.readStringTerminated((short)32387));
               } else {
                  value = new ClientHelpers(buffer.readIntBE(-281914074));
               }

               this.params.put(value, key);
            }
         }
      }

   }

   /**
    * Same layout and opcode set as decodeOpcodeCompact, with no guard checks and no error
    * wrapping.
    */
   void decodeOpcodeAlt(PacketBuffer buffer, int opcode) {
      int countOrIndex;
      if(opcode == 1) {
         countOrIndex = buffer.readUnsignedShort(1978387900);
         this.modelColours = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.modelColours[i] = buffer.readUnsignedShort(-1377060387);
         }

         this.modelIds = new int[countOrIndex];

         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = buffer.readUnsignedShort(-667897710);
         }

         // High halves added above the low halves read in the loop before.
         for(i = 0; i < countOrIndex; ++i) {
            this.modelIds[i] = (buffer.readUnsignedShort(967190194) << 16) + this.modelIds[i];
         }
      } else if(opcode == 2) {
         this.ambientLight = buffer.readUnsignedShort(2123046710) * 186256017;
      } else if(3 == opcode) {
         this.walkable = new boolean[256];
         countOrIndex = buffer.readUnsignedByte(61013243);

         for(int i = 0; i < countOrIndex; ++i) {
            this.walkable[buffer.readUnsignedByte(-1407981731)] = true;
         }
      } else if(opcode == 5) {
         this.clipType = buffer.readUnsignedByte(-2038044273) * -902704887;
      } else if(6 == opcode) {
         this.primaryModel = buffer.readUnsignedShort(-1598598527) * 1574190157;
      } else if(7 == opcode) {
         this.secondaryModel = buffer.readUnsignedShort(1508969295) * -203645015;
      } else if(8 == opcode) {
         this.resizeX = buffer.readUnsignedByte(1205753767) * -1575795327;
      } else if(opcode == 9) {
         this.ambientIndex = buffer.readUnsignedByte(-1381281890) * 1499216065;
      } else if(opcode == 10) {
         this.animationFrame = buffer.readUnsignedByte(-1175538118) * 1580366129;
      } else if(opcode == 11) {
         this.rotationOffset = buffer.readUnsignedByte(1043384558) * 1032278803;
      } else if(12 == opcode) {
         countOrIndex = buffer.readUnsignedByte(1749087847);
         this.textureIds = new int[countOrIndex];

         int i;
         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = buffer.readUnsignedShort(498461659);
         }

         for(i = 0; i < countOrIndex; ++i) {
            this.textureIds[i] = (buffer.readUnsignedShort(129474295) << 16) + this.textureIds[i];
         }
      } else if(opcode == 13) {
         countOrIndex = buffer.readUnsignedShort(-186961500);
         this.modelGroups = new int[countOrIndex][];

         for(int group = 0; group < countOrIndex; ++group) {
            int groupLength = buffer.readUnsignedByte(-1682696107);
            // Zero-length groups stay null; others start with a readMedium value.
            if(groupLength > 0) {
               this.modelGroups[group] = new int[groupLength];
               this.modelGroups[group][0] = buffer.readMedium(265202720);

               for(int i = 1; i < groupLength; ++i) {
                  this.modelGroups[group][i] = buffer.readUnsignedShort(669299399);
               }
            }
         }
      } else if(14 == opcode) {
         this.solid = true;
      } else if(15 == opcode) {
         this.blocksProjectiles = true;
      } else if(opcode != 16) {
         if(18 == opcode) {
            this.hasShadow = true;
         } else if(opcode == 19) {
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.alphaValues[i] = 255;
               }
            }

            // The index byte must be below modelGroups.length, which opcode 13 must already have
            // set.
            this.alphaValues[buffer.readUnsignedByte(1952201255)] = buffer.readUnsignedByte(2082214203);
         } else if(opcode == 20) {
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int i = 0; i < this.modelGroups.length; ++i) {
                  this.offsetX[i] = 256;
                  this.offsetY[i] = 256;
               }
            }

            countOrIndex = buffer.readUnsignedByte(1740991547);
            this.offsetX[countOrIndex] = buffer.readUnsignedShort(-1878458450);
            this.offsetY[countOrIndex] = buffer.readUnsignedShort(237475053);
         } else if(22 == opcode) {
            this.ambientSoundId = buffer.readUnsignedByte(580806712) * 1458952689;
         } else if(249 == opcode) {
            // The table is sized once, on the first opcode 249, from its count.
            countOrIndex = buffer.readUnsignedByte(428305201);
            if(null == this.params) {
               int tableSize = HashUtil.nextPowerOfTwo(countOrIndex, -760862243);
               this.params = new HashTable(tableSize);
            }

            for(int i = 0; i < countOrIndex; ++i) {
               boolean isString = buffer.readUnsignedByte(1011350680) == 1;
               int key = buffer.readMedium(265202720);
               LinkedNode value;
               if(isString) {
                  value = new UiHelpers(buffer.readStringTerminated((short)9887));
               } else {
                  value = new ClientHelpers(buffer.readIntBE(-579736771));
               }

               this.params.put(value, key);
            }
         }
      }

   }

   /**
    * Same check as allModelsLoaded without the guard: true when modelIds is null or empty,
    * otherwise true only if every high-half archive is present, with each id requested even after
    * a miss.
    */
   public boolean modelsReady() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean allLoaded = true;
         int[] ids = this.modelIds;

         for(int i = 0; i < ids.length; ++i) {
            int packedId = ids[i];
            // The unsigned shift keeps a high half of 32768 or more positive.
            if(this.nodeCache.getArchive(packedId >>> 16, (short)17666) == null) {
               allLoaded = false;
            }
         }

         return allLoaded;
      }
   }

   /**
    * Same check as modelsReady, passing a different short constant to getArchive.
    */
   public boolean modelsAvailable() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean allLoaded = true;
         int[] ids = this.modelIds;

         for(int i = 0; i < ids.length; ++i) {
            int packedId = ids[i];
            if(this.nodeCache.getArchive(packedId >>> 16, (short)29670) == null) {
               allLoaded = false;
            }
         }

         return allLoaded;
      }
   }

   /**
    * Returns defaultValue when there is no table or no entry. An entry holding a string makes the cast
    * throw, and that error is not wrapped here.
    */
   public int getIntParamOrDefault(int key, int defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         ClientHelpers entry = (ClientHelpers)this.params.get(key);
         if(entry == null) {
            return defaultValue;
         } else {
            return entry.seed * -1453912619;
         }
      }
   }

   /**
    * Same as getIntParamOrDefault: the default for a missing table or key, and a
    * ClassCastException for a string entry.
    */
   public int getIntParamFallback(int key, int defaultValue) {
      if(null == this.params) {
         return defaultValue;
      } else {
         ClientHelpers entry = (ClientHelpers)this.params.get(key);
         if(entry == null) {
            return defaultValue;
         } else {
            return entry.seed * -1453912619;
         }
      }
   }

   /**
    * Returns defaultValue when there is no table or no entry. An entry holding an int makes the cast
    * throw.
    */
   public String getStringValue(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         UiHelpers entry = (UiHelpers)this.params.get(key);
         return entry == null?defaultValue:(String)entry.payload;
      }
   }

   /**
    * Same as getStringValue: the default for a missing table or key, and a cast failure for an int
    * entry.
    */
   public String getLabelValue(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         UiHelpers entry = (UiHelpers)this.params.get(key);
         return entry == null?defaultValue:(String)entry.payload;
      }
   }

   /**
    * Same as getStringValue and getLabelValue.
    */
   public String getTextValue(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         UiHelpers entry = (UiHelpers)this.params.get(key);
         return entry == null?defaultValue:(String)entry.payload;
      }
   }

   /**
    * Counts free slots for containerId. With shared true the answer is always 0. guard must not be 1, or
    * the method throws or never returns.
    */
   public static int countMissingEntries(int containerId, boolean shared, byte guard) {
      try {
         if(shared) {
            if(guard == 1) {
               while(true) {
                  ;
               }
            }

            return 0;
         } else {
            // A null container means nothing is stored yet, so the full capacity from loadEntry,
            // multiplied by a constant, is returned as free.
            ItemContainer container = ScriptEntryList.lookupCached(containerId, shared, (byte)-37);
            if(null == container) {
               if(guard == 1) {
                  throw new IllegalStateException();
               }

               return ImageTagNode.contextRef.loadEntry(containerId, (byte)-14).capacity * -287542171;
            }

            // Example: a capacity of 28 and an itemIds array of 10 holding three -1 entries give 3
            // + (28 - 10) = 21. If itemIds were longer than the capacity, the second term would go
            // negative.
            int freeSlots = 0;

            for(int i = 0; i < container.itemIds.length; ++i) {
               if(guard == 1) {
                  throw new IllegalStateException();
               }

               // A slot holding -1 is counted as empty.
               if(-1 == container.itemIds[i]) {
                  if(guard == 1) {
                     throw new IllegalStateException();
                  }

                  ++freeSlots;
               }
            }

            // empty (-1) slots plus the capacity not covered by stored entries
            return freeSlots + (ImageTagNode.contextRef.loadEntry(containerId, (byte)-69).capacity * -287542171 - container.itemIds.length);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.h(" + ')');
      }
   }

   /**
    * Returns true when id is below 1000 and otherId is not, or when both are 1000 or more. It
    * returns false when id is 1000 or more and otherId is below. When both are below 1000, the
    * isSpecialId checks decide. guard must be 1142226488.
    */
   static boolean compareMemberIds(int id, int otherId, int guard) {
      try {
         // Example: id 500 with otherId 1200 returns true here. Id 1500 with otherId 1200 passes
         // this test and returns true further down.
         if(otherId >= 1000) {
            if(guard != 1142226488) {
               throw new IllegalStateException();
            }

            if(id < 1000) {
               return true;
            }
         }

         // A special id wins first. Otherwise a special otherId gives false, and if neither is
         // special the result is true.
         if(otherId < 1000 && id < 1000) {
            if(guard != 1142226488) {
               throw new IllegalStateException();
            } else {
               if(ConfigTaskOp.isMenuOpcode(id, -1237245971)) {
                  if(guard != 1142226488) {
                     throw new IllegalStateException();
                  }

                  return true;
               } else if(ConfigTaskOp.isMenuOpcode(otherId, -1237245971)) {
                  if(guard != 1142226488) {
                     throw new IllegalStateException();
                  } else {
                     return false;
                  }
               } else {
                  return true;
               }
            }
         } else if(otherId >= 1000) {
            if(guard != 1142226488) {
               throw new IllegalStateException();
            }

            if(id >= 1000) {
               if(guard != 1142226488) {
                  while(true) {
                     ;
                  }
               }

               return true;
            }
         }

         // Reached only when otherId is below 1000 and id is 1000 or more.
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "rm.be(" + ')');
      }
   }
}
