package unnamed;

/**
 * Definition decoded from an opcode stream. Every array field stays null until its opcode appears,
 * and the int fields hold values multiplied by fixed constants rather than the raw numbers read.
 */
public class ObjectDefinition7 {

   public static boolean verbose = false;
   /**
    * Created by the first opcode 249 and reused by later ones. While it is null, every parameter
    * getter returns the caller's default.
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
    * Each id packs two 16-bit halves read in separate passes. The upper half is the group number
    * requested from nodeCache.
    */
   public int[] modelIds;
   public int[][] modelGroups;
   public int rotationOffset;
   /**
    * Has 256 entries because it is indexed by an unsigned byte, so no index read from the stream
    * can fall outside it.
    */
   public boolean[] walkable;
   public int[] textureIds;
   /**
    * offsetX and offsetY run parallel to modelGroups and are filled with 256 until opcode 20 sets
    * an entry.
    */
   public int[] offsetX;
   public int[] offsetY;
   public int[] modelColours;
   /**
    * Runs parallel to modelGroups and is filled with 255 until opcode 19 sets an entry.
    */
   public int[] alphaValues;
   public boolean hasShadow;
   public boolean solid;
   public boolean blocksProjectiles;
   ClientUtil nodeCache;


   /**
    * Starting values are stored in the same scaled form the decoders write. A changed default must
    * be given in that form, or fixDefaults and the getters will read it wrongly.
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
      } catch (RuntimeException var2) {
         throw ErrorWrapper.wrap(var2, "rm.<init>(" + ')');
      }
   }

   /**
    * Returns true when there are no model ids. Otherwise it returns true only if every group is
    * present; it does not stop at the first miss, so each group is requested. var1 must be 79, or
    * it throws.
    */
   public boolean allModelsLoaded(byte var1) {
      try {
         if(null == this.modelIds) {
            if(var1 != 79) {
               throw new IllegalStateException();
            } else {
               return true;
            }
         } else {
            boolean var2 = true;
            int[] var3 = this.modelIds;

            for(int var4 = 0; var4 < var3.length; ++var4) {
               if(var1 != 79) {
                  throw new IllegalStateException();
               }

               int var5 = var3[var4];
               // The group is the upper 16 bits of the packed id, for example 0x00020005 gives
               // group 2.
               if(this.nodeCache.getArchive(var5 >>> 16, (short)30964) == null) {
                  var2 = false;
               }
            }

            return var2;
         }
      } catch (RuntimeException var6) {
         throw ErrorWrapper.wrap(var6, "rm.c(" + ')');
      }
   }

   /**
    * Reads the payload of one opcode; the opcode byte has already been taken from the stream. var3
    * must be above 1544862819, or some opcodes return early, throw, or never return. Every caller
    * in this class passes a larger value.
    */
   void decodeOpcode(PacketBuffer var1, int var2, int var3) {
      try {
         int var5;
         if(var2 == 1) {
            if(var3 <= 1544862819) {
               while(true) {
                  ;
               }
            }

            // This one count sizes both modelColours and modelIds, so the stream has all colours
            // first, then the low halves, then the high halves.
            var5 = var1.readUnsignedShort(-1524992553);
            this.modelColours = new int[var5];

            int var6;
            for(var6 = 0; var6 < var5; ++var6) {
               this.modelColours[var6] = var1.readUnsignedShort(-814970198);
            }

            this.modelIds = new int[var5];

            // First pass: low 16 bits only. The second pass adds the high halves to these, so the
            // two passes cannot be swapped or merged.
            for(var6 = 0; var6 < var5; ++var6) {
               if(var3 <= 1544862819) {
                  throw new IllegalStateException();
               }

               this.modelIds[var6] = var1.readUnsignedShort(-966491421);
            }

            for(var6 = 0; var6 < var5; ++var6) {
               // Example: low 0x0005 and high 0x0002 give (2 << 16) + 5 = 131077.
               this.modelIds[var6] = (var1.readUnsignedShort(1319536389) << 16) + this.modelIds[var6];
            }
         } else if(var2 == 2) {
            if(var3 <= 1544862819) {
               return;
            }

            this.ambientLight = var1.readUnsignedShort(-1179898897) * 186256017;
         } else if(3 == var2) {
            if(var3 <= 1544862819) {
               return;
            }

            // Always a fresh array, so a repeated opcode 3 clears earlier flags. A count of zero
            // still leaves the array non-null, and that changes the fallback fixDefaults picks.
            this.walkable = new boolean[256];
            var5 = var1.readUnsignedByte(-1626633006);

            for(int var4 = 0; var4 < var5; ++var4) {
               // Duplicate indices only set the same flag again.
               this.walkable[var1.readUnsignedByte(992409490)] = true;
            }
         } else if(var2 == 5) {
            this.clipType = var1.readUnsignedByte(-1829488518) * -902704887;
         } else if(6 == var2) {
            this.primaryModel = var1.readUnsignedShort(1251597522) * 1574190157;
         } else if(7 == var2) {
            this.secondaryModel = var1.readUnsignedShort(-1722071658) * -203645015;
         } else if(8 == var2) {
            if(var3 <= 1544862819) {
               return;
            }

            this.resizeX = var1.readUnsignedByte(-1354925674) * -1575795327;
         } else if(var2 == 9) {
            if(var3 <= 1544862819) {
               throw new IllegalStateException();
            }

            this.ambientIndex = var1.readUnsignedByte(-620218680) * 1499216065;
         } else if(var2 == 10) {
            if(var3 <= 1544862819) {
               while(true) {
                  ;
               }
            }

            this.animationFrame = var1.readUnsignedByte(-1237920724) * 1580366129;
         } else if(var2 == 11) {
            if(var3 <= 1544862819) {
               return;
            }

            this.rotationOffset = var1.readUnsignedByte(-794876550) * 1032278803;
         } else if(12 == var2) {
            if(var3 <= 1544862819) {
               while(true) {
                  ;
               }
            }

            // The count is a single byte, so at most 255 textures. The same low-half then
            // high-half split as the model ids follows.
            var5 = var1.readUnsignedByte(129041);
            this.textureIds = new int[var5];

            int var9;
            for(var9 = 0; var9 < var5; ++var9) {
               if(var3 <= 1544862819) {
                  return;
               }

               this.textureIds[var9] = var1.readUnsignedShort(2086850118);
            }

            for(var9 = 0; var9 < var5; ++var9) {
               if(var3 <= 1544862819) {
                  return;
               }

               this.textureIds[var9] = (var1.readUnsignedShort(-1149945580) << 16) + this.textureIds[var9];
            }
         } else if(var2 == 13) {
            if(var3 <= 1544862819) {
               throw new IllegalStateException();
            }

            var5 = var1.readUnsignedShort(-11936344);
            // The outer count is an unsigned short and each inner length is a byte. A later opcode
            // 19 or 20 sizes its arrays from this outer length.
            this.modelGroups = new int[var5][];

            for(int var8 = 0; var8 < var5; ++var8) {
               if(var3 <= 1544862819) {
                  throw new IllegalStateException();
               }

               int var7 = var1.readUnsignedByte(1944525390);
               // A zero length reads nothing more and leaves that entry null.
               if(var7 > 0) {
                  if(var3 <= 1544862819) {
                     while(true) {
                        ;
                     }
                  }

                  this.modelGroups[var8] = new int[var7];
                  // The first element is three bytes wide; the rest are two.
                  this.modelGroups[var8][0] = var1.readMedium(265202720);

                  for(int var10 = 1; var10 < var7; ++var10) {
                     if(var3 <= 1544862819) {
                        while(true) {
                           ;
                        }
                     }

                     this.modelGroups[var8][var10] = var1.readUnsignedShort(-872149674);
                  }
               }
            }
         } else if(14 == var2) {
            this.solid = true;
         } else if(15 == var2) {
            if(var3 <= 1544862819) {
               return;
            }

            this.blocksProjectiles = true;
         } else if(var2 != 16) {
            if(18 == var2) {
               this.hasShadow = true;
            } else if(var2 == 19) {
               if(var3 <= 1544862819) {
                  while(true) {
                     ;
                  }
               }

               // Needs modelGroups from an earlier opcode 13, since the array is sized from it. It
               // is sized only once, so a later opcode 13 with a different count does not resize
               // it.
               if(this.alphaValues == null) {
                  if(var3 <= 1544862819) {
                     throw new IllegalStateException();
                  }

                  this.alphaValues = new int[this.modelGroups.length];

                  for(int var9 = 0; var9 < this.modelGroups.length; ++var9) {
                     if(var3 <= 1544862819) {
                        throw new IllegalStateException();
                     }

                     this.alphaValues[var9] = 255;
                  }
               }

               // Reads a byte index and then a byte value. The index must be below
               // modelGroups.length.
               this.alphaValues[var1.readUnsignedByte(1653959603)] = var1.readUnsignedByte(1080261284);
            } else if(var2 == 20) {
               if(var3 <= 1544862819) {
                  throw new IllegalStateException();
               }

               // If either array is missing, both are rebuilt together, so they always keep the
               // same length.
               if(null == this.offsetX || this.offsetY == null) {
                  if(null != this.offsetX && var3 <= 1544862819) {
                     return;
                  }

                  this.offsetX = new int[this.modelGroups.length];
                  this.offsetY = new int[this.modelGroups.length];

                  for(int var9 = 0; var9 < this.modelGroups.length; ++var9) {
                     this.offsetX[var9] = 256;
                     this.offsetY[var9] = 256;
                  }
               }

               // Reads one entry index byte, then an x short and a y short.
               var5 = var1.readUnsignedByte(207705407);
               this.offsetX[var5] = var1.readUnsignedShort(265757906);
               this.offsetY[var5] = var1.readUnsignedShort(57864458);
            } else if(22 == var2) {
               if(var3 <= 1544862819) {
                  throw new IllegalStateException();
               }

               this.ambientSoundId = var1.readUnsignedByte(1477950461) * 1458952689;
            } else if(249 == var2) {
               // key/value parameters: a flag byte selects a string or an int value
               var5 = var1.readUnsignedByte(1516115378);
               if(null == this.params) {
                  if(var3 <= 1544862819) {
                     while(true) {
                        ;
                     }
                  }

                  // The table is sized to a power of two from this block's count only. Later 249
                  // blocks add to the same table without resizing it.
                  int var11 = HashUtil.nextPowerOfTwo(var5, -1558028975);
                  this.params = new HashTable(var11);
               }

               for(int var12 = 0; var12 < var5; ++var12) {
                  int var13;
                  if(var3 <= 1544862819) {
                     throw new IllegalStateException();
                  }

                  int var15;
                  // A flag of exactly 1 means a terminated string follows; any other value means a
                  // four-byte big-endian int follows.
                  if(var1.readUnsignedByte(1200856472) == 1) {
                     if(var3 <= 1544862819) {
                        return;
                     }

                     var15 = 1;
                  } else {
                     var15 = 0;
                  }

                  var13 = var15;
                  // The key is three bytes and is read before the value.
                  int var14 = var1.readMedium(265202720);
                  LinkedNode var16;
                  if(var13 != 0) {
                     if(var3 <= 1544862819) {
                        throw new IllegalStateException();
                     }

                     var16 = new UiHelpers(var1.readStringTerminated((short)9715));
                  } else {
                     var16 = new ClientHelpers(var1.readIntBE(-1376198110));
                  }

                  this.params.put(var16, var14);
               }
            }
         }

      } catch (RuntimeException var17) {
         throw ErrorWrapper.wrap(var17, "rm.t(" + ')');
      }
   }

   /**
    * Call this after all opcodes are read, because walkable can arrive anywhere in the stream.
    * Each field whose scaled value compares as -1 is replaced: one constant when walkable was
    * decoded, 0 otherwise. var1 must be non-zero; with 0 the first check throws, or the second is
    * skipped.
    */
   void fixDefaults(byte var1) {
      try {
         // The field is multiplied by a different constant than the one used to write it, and only
         // the product is compared with -1. Keep the read and write constants matched when
         // editing.
         if(-1 == this.ambientIndex * -548645055) {
            if(var1 == 0) {
               throw new IllegalStateException();
            }

            if(this.walkable != null) {
               this.ambientIndex = -1296535166;
            } else {
               this.ambientIndex = 0;
            }
         }

         if(1048068049 * this.animationFrame == -1) {
            if(var1 == 0) {
               return;
            }

            if(this.walkable != null) {
               this.animationFrame = -1134235038;
            } else {
               this.animationFrame = 0;
            }
         }

      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "rm.f(" + ')');
      }
   }

   /**
    * Returns var2 when there is no table or no entry for key var1. var3 must equal -972516665 when
    * the table is null, or it throws.
    */
   public int getIntParam(int var1, int var2, int var3) {
      try {
         if(null == this.params) {
            if(var3 != -972516665) {
               throw new IllegalStateException();
            } else {
               return var2;
            }
         } else {
            // An entry stored from a string value fails this cast, and the failure is wrapped like
            // any other runtime error.
            ClientHelpers var4 = (ClientHelpers)this.params.get(var1);
            if(var4 == null) {
               return var2;
            } else {
               // The stored int is kept in scaled form and is multiplied back on the way out.
               return var4.seed * -1453912619;
            }
         }
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "rm.h(" + ')');
      }
   }

   /**
    * Decodes opcodes until a 0 byte. The stream must contain that terminator, or reading runs off
    * the end of the buffer.
    */
   void readOpcodes(PacketBuffer var1) {
      while(true) {
         int var2 = var1.readUnsignedByte(-1857059599);
         if(0 == var2) {
            return;
         }

         this.decodeOpcode(var1, var2, 1847125685);
      }
   }

   /**
    * var3 must exceed 150589539, or a missing table or key throws instead of returning var2. An
    * entry stored as an int fails the cast.
    */
   public String getStringParam(int var1, String var2, int var3) {
      try {
         if(this.params == null) {
            if(var3 <= 150589539) {
               throw new IllegalStateException();
            } else {
               return var2;
            }
         } else {
            UiHelpers var4 = (UiHelpers)this.params.get(var1);
            if(var4 == null) {
               if(var3 <= 150589539) {
                  throw new IllegalStateException();
               } else {
                  return var2;
               }
            } else {
               return (String)var4.payload;
            }
         }
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "rm.a(" + ')');
      }
   }

   /**
    * Same loop as readOpcodes. var2 must exceed 16711935, or reaching the terminator never
    * returns.
    */
   void decodeUntilTerminator(PacketBuffer var1, int var2) {
      try {
         while(true) {
            int var3 = var1.readUnsignedByte(67070470);
            if(0 == var3) {
               if(var2 <= 16711935) {
                  while(true) {
                     ;
                  }
               }

               return;
            }

            this.decodeOpcode(var1, var3, 1683251229);
         }
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "rm.v(" + ')');
      }
   }

   void decodeFully(PacketBuffer var1) {
      while(true) {
         int var2 = var1.readUnsignedByte(1759472380);
         if(0 == var2) {
            return;
         }

         this.decodeOpcode(var1, var2, 1940475161);
      }
   }

   /**
    * Same wire format as decodeOpcode without the guard argument. Changes to one decoder must be
    * copied to the others, or the same stream decodes differently depending on which is used.
    */
   void decodeOpcodeCompact(PacketBuffer var1, int var2) {
      int var3;
      if(var2 == 1) {
         var3 = var1.readUnsignedShort(-430336568);
         this.modelColours = new int[var3];

         int var4;
         for(var4 = 0; var4 < var3; ++var4) {
            this.modelColours[var4] = var1.readUnsignedShort(-2037557842);
         }

         this.modelIds = new int[var3];

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = var1.readUnsignedShort(1939321927);
         }

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = (var1.readUnsignedShort(-2009420891) << 16) + this.modelIds[var4];
         }
      } else if(var2 == 2) {
         this.ambientLight = var1.readUnsignedShort(1378375768) * 186256017;
      } else if(3 == var2) {
         this.walkable = new boolean[256];
         var3 = var1.readUnsignedByte(-515514680);

         for(int var5 = 0; var5 < var3; ++var5) {
            this.walkable[var1.readUnsignedByte(-2103453817)] = true;
         }
      } else if(var2 == 5) {
         this.clipType = var1.readUnsignedByte(-1478070004) * -902704887;
      } else if(6 == var2) {
         this.primaryModel = var1.readUnsignedShort(-192950467) * 1574190157;
      } else if(7 == var2) {
         this.secondaryModel = var1.readUnsignedShort(508234200) * -203645015;
      } else if(8 == var2) {
         this.resizeX = var1.readUnsignedByte(1420952324) * -1575795327;
      } else if(var2 == 9) {
         this.ambientIndex = var1.readUnsignedByte(714545823) * 1499216065;
      } else if(var2 == 10) {
         this.animationFrame = var1.readUnsignedByte(-1929824461) * 1580366129;
      } else if(var2 == 11) {
         this.rotationOffset = var1.readUnsignedByte(1581820805) * 1032278803;
      } else if(12 == var2) {
         var3 = var1.readUnsignedByte(-417272226);
         this.textureIds = new int[var3];

         int var6;
         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = var1.readUnsignedShort(-2117060919);
         }

         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = (var1.readUnsignedShort(1107330321) << 16) + this.textureIds[var6];
         }
      } else if(var2 == 13) {
         var3 = var1.readUnsignedShort(1380577709);
         this.modelGroups = new int[var3][];

         for(int var7 = 0; var7 < var3; ++var7) {
            int var8 = var1.readUnsignedByte(944584181);
            if(var8 > 0) {
               this.modelGroups[var7] = new int[var8];
               this.modelGroups[var7][0] = var1.readMedium(265202720);

               for(int var9 = 1; var9 < var8; ++var9) {
                  this.modelGroups[var7][var9] = var1.readUnsignedShort(1419573316);
               }
            }
         }
      } else if(14 == var2) {
         this.solid = true;
      } else if(15 == var2) {
         this.blocksProjectiles = true;
      } else if(var2 != 16) {
         if(18 == var2) {
            this.hasShadow = true;
         } else if(var2 == 19) {
            // Needs an earlier opcode 13. The array is sized once from modelGroups.length, and the
            // index byte must fall below that length.
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.alphaValues[var7] = 255;
               }
            }

            this.alphaValues[var1.readUnsignedByte(1504621290)] = var1.readUnsignedByte(-211263389);
         } else if(var2 == 20) {
            // Both offset arrays are rebuilt together, so a half-built pair cannot remain.
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.offsetX[var7] = 256;
                  this.offsetY[var7] = 256;
               }
            }

            var3 = var1.readUnsignedByte(317220835);
            this.offsetX[var3] = var1.readUnsignedShort(857245804);
            this.offsetY[var3] = var1.readUnsignedShort(1024887356);
         } else if(22 == var2) {
            this.ambientSoundId = var1.readUnsignedByte(1058588822) * 1458952689;
         } else if(249 == var2) {
            var3 = var1.readUnsignedByte(567052942);
            // Only the first 249 block sizes the table.
            if(null == this.params) {
               int var10 = HashUtil.nextPowerOfTwo(var3, 318153215);
               this.params = new HashTable(var10);
            }

            for(int var11 = 0; var11 < var3; ++var11) {
               // Only the value 1 selects a string value.
               boolean var12 = var1.readUnsignedByte(368740279) == 1;
               int var13 = var1.readMedium(265202720);
               LinkedNode var14;
               if(var12) {
                  var14 = new UiHelpers(var1.readStringTerminated((short)31185));
               } else {
                  var14 = new ClientHelpers(var1.readIntBE(-721925200));
               }

               this.params.put(var14, var13);
            }
         }
      }

   }

   /**
    * Same fallback as fixDefaults without the guard argument. Run it after the whole stream is
    * decoded.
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
    * Same format as decodeOpcodeCompact; keep the branches in step.
    */
   void decodeOpcodeLegacy(PacketBuffer var1, int var2) {
      int var3;
      if(var2 == 1) {
         var3 = var1.readUnsignedShort(-1298525116);
         this.modelColours = new int[var3];

         int var4;
         for(var4 = 0; var4 < var3; ++var4) {
            this.modelColours[var4] = var1.readUnsignedShort(2063413553);
         }

         this.modelIds = new int[var3];

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = var1.readUnsignedShort(415702710);
         }

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = (var1.readUnsignedShort(-1531663854) << 16) + this.modelIds[var4];
         }
      } else if(var2 == 2) {
         this.ambientLight = var1.readUnsignedShort(-24893711) * 186256017;
      } else if(3 == var2) {
         this.walkable = new boolean[256];
         var3 = var1.readUnsignedByte(1257821561);

         for(int var5 = 0; var5 < var3; ++var5) {
            this.walkable[var1.readUnsignedByte(-1391056144)] = true;
         }
      } else if(var2 == 5) {
         this.clipType = var1.readUnsignedByte(-94861707) * -902704887;
      } else if(6 == var2) {
         this.primaryModel = var1.readUnsignedShort(1145729743) * 1574190157;
      } else if(7 == var2) {
         this.secondaryModel = var1.readUnsignedShort(-94183925) * -203645015;
      } else if(8 == var2) {
         this.resizeX = var1.readUnsignedByte(-1257719630) * -1575795327;
      } else if(var2 == 9) {
         this.ambientIndex = var1.readUnsignedByte(-530918267) * 1499216065;
      } else if(var2 == 10) {
         this.animationFrame = var1.readUnsignedByte(2038229174) * 1580366129;
      } else if(var2 == 11) {
         this.rotationOffset = var1.readUnsignedByte(1263706141) * 1032278803;
      } else if(12 == var2) {
         var3 = var1.readUnsignedByte(1771784396);
         this.textureIds = new int[var3];

         int var6;
         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = var1.readUnsignedShort(-1453262219);
         }

         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = (var1.readUnsignedShort(1262446543) << 16) + this.textureIds[var6];
         }
      } else if(var2 == 13) {
         var3 = var1.readUnsignedShort(738129909);
         this.modelGroups = new int[var3][];

         for(int var7 = 0; var7 < var3; ++var7) {
            int var8 = var1.readUnsignedByte(-264092718);
            if(var8 > 0) {
               this.modelGroups[var7] = new int[var8];
               this.modelGroups[var7][0] = var1.readMedium(265202720);

               for(int var9 = 1; var9 < var8; ++var9) {
                  this.modelGroups[var7][var9] = var1.readUnsignedShort(-1270469292);
               }
            }
         }
      } else if(14 == var2) {
         this.solid = true;
      } else if(15 == var2) {
         this.blocksProjectiles = true;
      } else if(var2 != 16) {
         if(18 == var2) {
            this.hasShadow = true;
         } else if(var2 == 19) {
            // Opcode 13 must come first, because the size comes from modelGroups.
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.alphaValues[var7] = 255;
               }
            }

            this.alphaValues[var1.readUnsignedByte(-307574703)] = var1.readUnsignedByte(-925797014);
         } else if(var2 == 20) {
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.offsetX[var7] = 256;
                  this.offsetY[var7] = 256;
               }
            }

            var3 = var1.readUnsignedByte(-1313560649);
            this.offsetX[var3] = var1.readUnsignedShort(-617846990);
            this.offsetY[var3] = var1.readUnsignedShort(1664764042);
         } else if(22 == var2) {
            this.ambientSoundId = var1.readUnsignedByte(770058216) * 1458952689;
         } else if(249 == var2) {
            var3 = var1.readUnsignedByte(-1928474341);
            if(null == this.params) {
               int var10 = HashUtil.nextPowerOfTwo(var3, -1151476745);
               this.params = new HashTable(var10);
            }

            for(int var11 = 0; var11 < var3; ++var11) {
               boolean var12 = var1.readUnsignedByte(-1569751388) == 1;
               int var13 = var1.readMedium(265202720);
               LinkedNode var14;
               if(var12) {
                  var14 = new UiHelpers(var1.readStringTerminated((short)20826));
               } else {
                  var14 = new ClientHelpers(var1.readIntBE(-1967121037));
               }

               this.params.put(var14, var13);
            }
         }
      }

   }

   /**
    * Same format as decodeOpcodeCompact; keep the branches in step.
    */
   void decodeOpcodeWide(PacketBuffer var1, int var2) {
      int var3;
      if(var2 == 1) {
         var3 = var1.readUnsignedShort(1174947594);
         this.modelColours = new int[var3];

         int var4;
         for(var4 = 0; var4 < var3; ++var4) {
            this.modelColours[var4] = var1.readUnsignedShort(-909305654);
         }

         this.modelIds = new int[var3];

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = var1.readUnsignedShort(42084468);
         }

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = (var1.readUnsignedShort(89165925) << 16) + this.modelIds[var4];
         }
      } else if(var2 == 2) {
         this.ambientLight = var1.readUnsignedShort(-2105303423) * 186256017;
      } else if(3 == var2) {
         this.walkable = new boolean[256];
         var3 = var1.readUnsignedByte(51587538);

         for(int var5 = 0; var5 < var3; ++var5) {
            this.walkable[var1.readUnsignedByte(-774708904)] = true;
         }
      } else if(var2 == 5) {
         this.clipType = var1.readUnsignedByte(-1498452740) * -902704887;
      } else if(6 == var2) {
         this.primaryModel = var1.readUnsignedShort(823577399) * 1574190157;
      } else if(7 == var2) {
         this.secondaryModel = var1.readUnsignedShort(1325834104) * -203645015;
      } else if(8 == var2) {
         this.resizeX = var1.readUnsignedByte(-765705942) * -1575795327;
      } else if(var2 == 9) {
         this.ambientIndex = var1.readUnsignedByte(-484827377) * 1499216065;
      } else if(var2 == 10) {
         this.animationFrame = var1.readUnsignedByte(-2028757304) * 1580366129;
      } else if(var2 == 11) {
         this.rotationOffset = var1.readUnsignedByte(-106419604) * 1032278803;
      } else if(12 == var2) {
         var3 = var1.readUnsignedByte(-697638551);
         this.textureIds = new int[var3];

         int var6;
         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = var1.readUnsignedShort(678067761);
         }

         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = (var1.readUnsignedShort(1633085151) << 16) + this.textureIds[var6];
         }
      } else if(var2 == 13) {
         var3 = var1.readUnsignedShort(-1238052878);
         this.modelGroups = new int[var3][];

         for(int var7 = 0; var7 < var3; ++var7) {
            int var8 = var1.readUnsignedByte(528463085);
            if(var8 > 0) {
               this.modelGroups[var7] = new int[var8];
               this.modelGroups[var7][0] = var1.readMedium(265202720);

               for(int var9 = 1; var9 < var8; ++var9) {
                  this.modelGroups[var7][var9] = var1.readUnsignedShort(-1634899828);
               }
            }
         }
      } else if(14 == var2) {
         this.solid = true;
      } else if(15 == var2) {
         this.blocksProjectiles = true;
      } else if(var2 != 16) {
         if(18 == var2) {
            this.hasShadow = true;
         } else if(var2 == 19) {
            // Opcode 13 must come first, because the size comes from modelGroups.
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.alphaValues[var7] = 255;
               }
            }

            this.alphaValues[var1.readUnsignedByte(894963436)] = var1.readUnsignedByte(-678838669);
         } else if(var2 == 20) {
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.offsetX[var7] = 256;
                  this.offsetY[var7] = 256;
               }
            }

            var3 = var1.readUnsignedByte(-1314851620);
            this.offsetX[var3] = var1.readUnsignedShort(1931356750);
            this.offsetY[var3] = var1.readUnsignedShort(288744632);
         } else if(22 == var2) {
            this.ambientSoundId = var1.readUnsignedByte(-971696003) * 1458952689;
         } else if(249 == var2) {
            var3 = var1.readUnsignedByte(861819528);
            if(null == this.params) {
               int var10 = HashUtil.nextPowerOfTwo(var3, -332287065);
               this.params = new HashTable(var10);
            }

            for(int var11 = 0; var11 < var3; ++var11) {
               boolean var12 = var1.readUnsignedByte(-1253620052) == 1;
               int var13 = var1.readMedium(265202720);
               LinkedNode var14;
               if(var12) {
                  var14 = new UiHelpers(var1.readStringTerminated((short)32387));
               } else {
                  var14 = new ClientHelpers(var1.readIntBE(-281914074));
               }

               this.params.put(var14, var13);
            }
         }
      }

   }

   /**
    * Same format as decodeOpcodeCompact; keep the branches in step.
    */
   void decodeOpcodeAlt(PacketBuffer var1, int var2) {
      int var3;
      if(var2 == 1) {
         var3 = var1.readUnsignedShort(1978387900);
         this.modelColours = new int[var3];

         int var4;
         for(var4 = 0; var4 < var3; ++var4) {
            this.modelColours[var4] = var1.readUnsignedShort(-1377060387);
         }

         this.modelIds = new int[var3];

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = var1.readUnsignedShort(-667897710);
         }

         for(var4 = 0; var4 < var3; ++var4) {
            this.modelIds[var4] = (var1.readUnsignedShort(967190194) << 16) + this.modelIds[var4];
         }
      } else if(var2 == 2) {
         this.ambientLight = var1.readUnsignedShort(2123046710) * 186256017;
      } else if(3 == var2) {
         this.walkable = new boolean[256];
         var3 = var1.readUnsignedByte(61013243);

         for(int var5 = 0; var5 < var3; ++var5) {
            this.walkable[var1.readUnsignedByte(-1407981731)] = true;
         }
      } else if(var2 == 5) {
         this.clipType = var1.readUnsignedByte(-2038044273) * -902704887;
      } else if(6 == var2) {
         this.primaryModel = var1.readUnsignedShort(-1598598527) * 1574190157;
      } else if(7 == var2) {
         this.secondaryModel = var1.readUnsignedShort(1508969295) * -203645015;
      } else if(8 == var2) {
         this.resizeX = var1.readUnsignedByte(1205753767) * -1575795327;
      } else if(var2 == 9) {
         this.ambientIndex = var1.readUnsignedByte(-1381281890) * 1499216065;
      } else if(var2 == 10) {
         this.animationFrame = var1.readUnsignedByte(-1175538118) * 1580366129;
      } else if(var2 == 11) {
         this.rotationOffset = var1.readUnsignedByte(1043384558) * 1032278803;
      } else if(12 == var2) {
         var3 = var1.readUnsignedByte(1749087847);
         this.textureIds = new int[var3];

         int var6;
         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = var1.readUnsignedShort(498461659);
         }

         for(var6 = 0; var6 < var3; ++var6) {
            this.textureIds[var6] = (var1.readUnsignedShort(129474295) << 16) + this.textureIds[var6];
         }
      } else if(var2 == 13) {
         var3 = var1.readUnsignedShort(-186961500);
         this.modelGroups = new int[var3][];

         for(int var7 = 0; var7 < var3; ++var7) {
            int var8 = var1.readUnsignedByte(-1682696107);
            if(var8 > 0) {
               this.modelGroups[var7] = new int[var8];
               this.modelGroups[var7][0] = var1.readMedium(265202720);

               for(int var9 = 1; var9 < var8; ++var9) {
                  this.modelGroups[var7][var9] = var1.readUnsignedShort(669299399);
               }
            }
         }
      } else if(14 == var2) {
         this.solid = true;
      } else if(15 == var2) {
         this.blocksProjectiles = true;
      } else if(var2 != 16) {
         if(18 == var2) {
            this.hasShadow = true;
         } else if(var2 == 19) {
            // Opcode 13 must come first, because the size comes from modelGroups.
            if(this.alphaValues == null) {
               this.alphaValues = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.alphaValues[var7] = 255;
               }
            }

            this.alphaValues[var1.readUnsignedByte(1952201255)] = var1.readUnsignedByte(2082214203);
         } else if(var2 == 20) {
            if(null == this.offsetX || this.offsetY == null) {
               this.offsetX = new int[this.modelGroups.length];
               this.offsetY = new int[this.modelGroups.length];

               for(int var7 = 0; var7 < this.modelGroups.length; ++var7) {
                  this.offsetX[var7] = 256;
                  this.offsetY[var7] = 256;
               }
            }

            var3 = var1.readUnsignedByte(1740991547);
            this.offsetX[var3] = var1.readUnsignedShort(-1878458450);
            this.offsetY[var3] = var1.readUnsignedShort(237475053);
         } else if(22 == var2) {
            this.ambientSoundId = var1.readUnsignedByte(580806712) * 1458952689;
         } else if(249 == var2) {
            var3 = var1.readUnsignedByte(428305201);
            if(null == this.params) {
               int var10 = HashUtil.nextPowerOfTwo(var3, -760862243);
               this.params = new HashTable(var10);
            }

            for(int var11 = 0; var11 < var3; ++var11) {
               boolean var12 = var1.readUnsignedByte(1011350680) == 1;
               int var13 = var1.readMedium(265202720);
               LinkedNode var14;
               if(var12) {
                  var14 = new UiHelpers(var1.readStringTerminated((short)9887));
               } else {
                  var14 = new ClientHelpers(var1.readIntBE(-579736771));
               }

               this.params.put(var14, var13);
            }
         }
      }

   }

   /**
    * Returns true with no model ids. It checks every id without stopping early, so each group is
    * requested.
    */
   public boolean modelsReady() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean var1 = true;
         int[] var2 = this.modelIds;

         for(int var3 = 0; var3 < var2.length; ++var3) {
            int var4 = var2[var3];
            // The group is the upper 16 bits of the packed id.
            if(this.nodeCache.getArchive(var4 >>> 16, (short)17666) == null) {
               var1 = false;
            }
         }

         return var1;
      }
   }

   /**
    * Same check as modelsReady with a different second argument to fetchGroup.
    */
   public boolean modelsAvailable() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean var1 = true;
         int[] var2 = this.modelIds;

         for(int var3 = 0; var3 < var2.length; ++var3) {
            int var4 = var2[var3];
            if(this.nodeCache.getArchive(var4 >>> 16, (short)29670) == null) {
               var1 = false;
            }
         }

         return var1;
      }
   }

   /**
    * Returns var2 when there is no table or no entry. An entry holding a string makes the cast
    * throw, and that error is not wrapped here.
    */
   public int getIntParamOrDefault(int var1, int var2) {
      if(null == this.params) {
         return var2;
      } else {
         ClientHelpers var3 = (ClientHelpers)this.params.get(var1);
         if(var3 == null) {
            return var2;
         } else {
            return var3.seed * -1453912619;
         }
      }
   }

   /**
    * Same lookup as getIntParamOrDefault.
    */
   public int getIntParamFallback(int var1, int var2) {
      if(null == this.params) {
         return var2;
      } else {
         ClientHelpers var3 = (ClientHelpers)this.params.get(var1);
         if(var3 == null) {
            return var2;
         } else {
            return var3.seed * -1453912619;
         }
      }
   }

   /**
    * Returns var2 when there is no table or no entry. An entry holding an int makes the cast
    * throw.
    */
   public String getStringValue(int var1, String var2) {
      if(this.params == null) {
         return var2;
      } else {
         UiHelpers var3 = (UiHelpers)this.params.get(var1);
         return var3 == null?var2:(String)var3.payload;
      }
   }

   /**
    * Same lookup as getStringValue.
    */
   public String getLabelValue(int var1, String var2) {
      if(this.params == null) {
         return var2;
      } else {
         UiHelpers var3 = (UiHelpers)this.params.get(var1);
         return var3 == null?var2:(String)var3.payload;
      }
   }

   /**
    * Same lookup as getStringValue.
    */
   public String getTextValue(int var1, String var2) {
      if(this.params == null) {
         return var2;
      } else {
         UiHelpers var3 = (UiHelpers)this.params.get(var1);
         return var3 == null?var2:(String)var3.payload;
      }
   }

   /**
    * Counts free slots for key var0. With var1 true the answer is always 0. var2 must not be 1, or
    * the method throws or never returns.
    */
   public static int countMissingEntries(int var0, boolean var1, byte var2) {
      try {
         if(var1) {
            if(var2 == 1) {
               while(true) {
                  ;
               }
            }

            return 0;
         } else {
            // With no stored container, every slot of the capacity counts as free.
            ItemContainer var3 = ScriptEntryList.lookupCached(var0, var1, (byte)-37);
            if(null == var3) {
               if(var2 == 1) {
                  throw new IllegalStateException();
               }

               return ImageTagNode.contextRef.loadEntry(var0, (byte)-14).capacity * -287542171;
            }

            int var4 = 0;

            // Only entries equal to -1 count as free here; the loop does not change the array.
            for(int var5 = 0; var5 < var3.itemIds.length; ++var5) {
               if(var2 == 1) {
                  throw new IllegalStateException();
               }

               if(-1 == var3.itemIds[var5]) {
                  if(var2 == 1) {
                     throw new IllegalStateException();
                  }

                  ++var4;
               }
            }

            // empty (-1) slots plus the capacity not covered by stored entries
            return var4 + (ImageTagNode.contextRef.loadEntry(var0, (byte)-69).capacity * -287542171 - var3.itemIds.length);
         }
      } catch (RuntimeException var6) {
         throw ErrorWrapper.wrap(var6, "rm.h(" + ')');
      }
   }

   /**
    * Returns true when var0 is below 1000 and var1 is not, or when both are 1000 or more. It
    * returns false when var0 is 1000 or more and var1 is below. When both are below 1000, the
    * isSpecialId checks decide. var2 must be 1142226488.
    */
   static boolean compareMemberIds(int var0, int var1, int var2) {
      try {
         if(var1 >= 1000) {
            if(var2 != 1142226488) {
               throw new IllegalStateException();
            }

            if(var0 < 1000) {
               return true;
            }
         }

         // A special var0 wins first. Otherwise a special var1 gives false, and if neither is
         // special the result is true.
         if(var1 < 1000 && var0 < 1000) {
            if(var2 != 1142226488) {
               throw new IllegalStateException();
            } else {
               if(ConfigTaskOp.isMenuOpcode(var0, -1237245971)) {
                  if(var2 != 1142226488) {
                     throw new IllegalStateException();
                  }

                  return true;
               } else if(ConfigTaskOp.isMenuOpcode(var1, -1237245971)) {
                  if(var2 != 1142226488) {
                     throw new IllegalStateException();
                  } else {
                     return false;
                  }
               } else {
                  return true;
               }
            }
         } else if(var1 >= 1000) {
            if(var2 != 1142226488) {
               throw new IllegalStateException();
            }

            if(var0 >= 1000) {
               if(var2 != 1142226488) {
                  while(true) {
                     ;
                  }
               }

               return true;
            }
         }

         // Reached only when var1 is below 1000 and var0 is 1000 or more.
         return false;
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "rm.be(" + ')');
      }
   }
}
