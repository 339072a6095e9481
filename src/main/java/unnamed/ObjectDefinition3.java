/*
 * A definition read from a byte stream of opcodes, followed by on-demand loading of up to four
 * sprites it names. readOpcodes and readUntilEnd read opcode bytes until a 0 and pass each one to
 * decodeOpcode, which reads that opcode's operand into one field; the readOpcodeVariant methods
 * hold the same dispatch. The sprite getters look an index up in the shared context.modelCache
 * and, on a miss, call ensureModels, which loads every index that storage reports as available and
 * caches it under that index. The text methods expand each "%1" in name with a formatted number.
 * The static methods at the end pop and push ints on a ScriptState stack.
 */
package unnamed;

public class ObjectDefinition3 {
   /**
    * Supplies both the shared modelCache that the sprite getters read and the storage that sprites
    * are loaded from.
    */
   GameContext context;
   /**
    * Each of the four model indices marks no sprite when its scaled value is negative; the getters
    * then return null without touching the cache.
    */
   int modelIndexA;
   public static final int ZERO_FLAG = 0;
   int modelIndexC;
   static final int COLOR_MASK = 16777215;
   static final int DEFAULT_SIZE = 70;
   /**
    * Only opcode 2 sets this, together with sizeX; the constructor starts it false.
    */
   public boolean hasExtra;
   public int primaryModel;
   public int sizeX;
   /**
    * Text template; every "%1" in it is replaced by the formatting methods, and it starts as the
    * empty string.
    */
   String name;
   public int height;
   public int rotation;
   int modelIndexB;
   public int animation;
   public static final int TYPE_DEFAULT = 1;
   public int ambient;
   public int contrast;
   int modelIndexD;
   public int mapIcon;
   public static final int NONE = -1;

   /**
    * A cache miss triggers ensureModels, which loads all four indices, not only D, and the cache
    * is then read again. The result can still be null when storage does not report the file as
    * available.
    */
   public Sprite getModelD(Graphics graphics) {
      if(this.modelIndexD * 782727309 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         if(slot == null) {
            this.ensureModels(graphics, (byte) -28);
            slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         }

         return slot;
      }
   }

   /**
    * Opcode 0 ends the definition; any other value is handed to decodeOpcode, so the buffer must
    * hold a terminating 0 or reading runs until the buffer fails.
    */
   void readOpcodes(PacketBuffer buffer, int guard) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(1296254228);
            if(0 == opcode) {
               if(guard <= -2143992169) {
                  while(true) {
                  }
               }

               return;
            }

            this.decodeOpcode(buffer, opcode, -816783028);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.v(" + ')');
      }
   }

   /**
    * Each branch reads exactly one operand for one field. An opcode with no branch here reads
    * nothing and changes nothing, and the next byte is taken as the following opcode.
    */
   void decodeOpcode(PacketBuffer buffer, int opcode, int guard) {
      try {
         if(1 == opcode) {
            // Opcodes 1 and 3 to 6 read their values with readSmartShift; only 2 reads a
            // three-byte medium.
            this.primaryModel = buffer.readSmartShift(624212473) * 1451055973;
         } else if(2 == opcode) {
            this.sizeX = buffer.readMedium(265202720) * 511282959;
            this.hasExtra = true;
         } else if(3 == opcode) {
            this.modelIndexA = buffer.readSmartShift(-709537485) * 1767652803;
         } else if(4 == opcode) {
            if(guard == -1002533833) {
               throw new IllegalStateException();
            }

            this.modelIndexB = buffer.readSmartShift(1576421512) * 1017970127;
         } else if(opcode == 5) {
            if(guard == -1002533833) {
               while(true) {
               }
            }

            this.modelIndexD = buffer.readSmartShift(-1713364535) * 2055408197;
         } else if(opcode == 6) {
            if(guard == -1002533833) {
               throw new IllegalStateException();
            }

            this.modelIndexC = buffer.readSmartShift(611708586) * -2111400277;
         } else if(7 == opcode) {
            if(guard == -1002533833) {
               while(true) {
               }
            }

            // Opcodes 7, 10 and 13 read signed bytes, so height, ambient and contrast can be
            // negative.
            this.height = buffer.readSignedByte((byte) -84) * -1829529365;
         } else if(opcode == 8) {
            if(guard == -1002533833) {
               return;
            }

            this.name = buffer.readStringCheckedC(1588694323);
         } else if(9 == opcode) {
            if(guard == -1002533833) {
               throw new IllegalStateException();
            }

            this.animation = buffer.readUnsignedShort(1856545435) * 1566031205;
         } else if(opcode == 10) {
            this.ambient = buffer.readSignedByte((byte) -105) * 762892593;
         } else if(opcode == 11) {
            if(guard == -1002533833) {
               return;
            }

            // Opcode 11 carries no operand and only zeroes rotation; opcode 14 sets rotation from
            // a two-byte value instead, and whichever comes later in the stream wins.
            this.rotation = 0;
         } else if(12 == opcode) {
            this.mapIcon = buffer.readUnsignedByte(1493957714) * -2083066901;
         } else if(opcode == 13) {
            if(guard == -1002533833) {
               throw new IllegalStateException();
            }

            this.contrast = buffer.readSignedByte((byte) -113) * -969515277;
         } else if(14 == opcode) {
            this.rotation = buffer.readUnsignedShort(1677049679) * 2061811615;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.t(" + ')');
      }
   }

   /**
    * Same lazy load as getModelD, keyed by modelIndexB.
    */
   public Sprite getModelB(Graphics graphics) {
      if(this.modelIndexB * -301668049 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexB * -301668049);
         if(null == slot) {
            this.ensureModels(graphics, (byte) 59);
            slot = (Sprite)this.context.modelCache.getAndTouch(-301668049 * this.modelIndexB);
         }

         return slot;
      }
   }

   /**
    * Same result as getModelD: null for a negative index, otherwise the cached sprite, loading all
    * indices first on a miss.
    */
   public Sprite getModelDChecked(Graphics graphics, int guard) {
      try {
         if(this.modelIndexD * 782727309 < 0) {
            if(guard <= 982768995) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
            if(slot == null) {
               if(guard <= 982768995) {
                  throw new IllegalStateException();
               }

               this.ensureModels(graphics, (byte) 55);
               slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
            }

            return slot;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.h(" + ')');
      }
   }

   /**
    * Same lookup as getModelB: null for a negative index, otherwise the cache entry, filled by
    * ensureModels on a miss.
    */
   public Sprite getModelBChecked(Graphics graphics, int guard) {
      try {
         if(this.modelIndexB * -301668049 < 0) {
            if(guard == 342419188) {
               while(true) {
               }
            } else {
               return null;
            }
         } else {
            Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexB * -301668049);
            if(null == slot) {
               if(guard == 342419188) {
                  throw new IllegalStateException();
               }

               this.ensureModels(graphics, (byte) 21);
               slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexB * -301668049);
            }

            return slot;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.a(" + ')');
      }
   }

   /**
    * Same lazy load for modelIndexC, with null returned when the index is negative.
    */
   public Sprite getModelCChecked(Graphics graphics, int guard) {
      try {
         if(this.modelIndexC * -1227574269 < 0) {
            if(guard == 292572184) {
               while(true) {
               }
            } else {
               return null;
            }
         } else {
            Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexC * -1227574269);
            if(null == slot) {
               if(guard == 292572184) {
                  while(true) {
                  }
               }

               this.ensureModels(graphics, (byte) -81);
               slot = (Sprite)this.context.modelCache.getAndTouch(-1227574269 * this.modelIndexC);
            }

            return slot;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.l(" + ')');
      }
   }

   /**
    * Defaults that apply until an opcode overwrites them: no extra size data, zero height, ambient
    * and contrast, and an empty name; the other fields start from fixed constants.
    */
   ObjectDefinition3() {
      try {
         this.hasExtra = false;
         this.primaryModel = -1451055973;
         this.sizeX = -259624719;
         this.animation = -2046965346;
         this.modelIndexA = -1767652803;
         this.modelIndexD = -2055408197;
         this.modelIndexB = -1017970127;
         this.modelIndexC = 2111400277;
         this.height = 0;
         this.ambient = 0;
         this.rotation = -2061811615;
         this.name = "";
         this.mapIcon = 2083066901;
         this.contrast = 0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.<init>(" + ')');
      }
   }

   /**
    * Loads in the order A, D, B, C. An index is loaded only when it is not negative, is not
    * already cached and storage reports its file available; the frame is read with SpriteLoader,
    * turned into a sprite by graphics, and cached under the same index the getters look up.
    */
   void ensureModels(Graphics graphics, byte guard) {
      try {
         StorageBackend storage = this.context.storage;
         if(this.modelIndexA * -110847253 >= 0) {
            if(guard == 99) {
               return;
            }

            if(this.context.modelCache.getAndTouch(this.modelIndexA * -110847253) == null && storage.isFileAvailableAt(this.modelIndexA * -110847253, -1872563281)) {
               if(guard == 99) {
                  throw new IllegalStateException();
               }

               // The sprite is put into the cache, so later getters find it without reading
               // storage again.
               ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexA * -110847253);
               this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexA * -110847253);
            }
         }

         if(this.modelIndexD * 782727309 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexD * 782727309) == null && storage.isFileAvailableAt(this.modelIndexD * 782727309, -1881940262)) {
            if(guard == 99) {
               return;
            }

            ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexD * 782727309);
            this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexD * 782727309);
         }

         if(this.modelIndexB * -301668049 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexB * -301668049) == null) {
            if(guard == 99) {
               throw new IllegalStateException();
            }

            if(storage.isFileAvailableAt(this.modelIndexB * -301668049, -846396325)) {
               if(guard == 99) {
                  throw new IllegalStateException();
               }

               ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexB * -301668049);
               this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexB * -301668049);
            }
         }

         if(this.modelIndexC * -1227574269 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexC * -1227574269) == null && storage.isFileAvailableAt(this.modelIndexC * -1227574269, -1601555700)) {
            ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexC * -1227574269);
            this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexC * -1227574269);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.z(" + ')');
      }
   }

   /**
    * Same loop as readOpcodes: reads opcodes until a 0 and decodes each one through decodeOpcode.
    */
   void readUntilEnd(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(-1032694367);
         if(0 == opcode) {
            return;
         }

         this.decodeOpcode(buffer, opcode, -180543572);
      }
   }

   /**
    * The same opcode-to-field mapping as decodeOpcode; unknown opcodes are ignored here too.
    */
   void readOpcodeVariantA(PacketBuffer buffer, int opcode) {
      if(1 == opcode) {
         this.primaryModel = buffer.readSmartShift(-1111178531) * 1451055973;
      } else if(2 == opcode) {
         this.sizeX = buffer.readMedium(265202720) * 511282959;
         this.hasExtra = true;
      } else if(3 == opcode) {
         this.modelIndexA = buffer.readSmartShift(251551818) * 1767652803;
      } else if(4 == opcode) {
         this.modelIndexB = buffer.readSmartShift(-602659824) * 1017970127;
      } else if(opcode == 5) {
         this.modelIndexD = buffer.readSmartShift(989080547) * 2055408197;
      } else if(opcode == 6) {
         this.modelIndexC = buffer.readSmartShift(-435977095) * -2111400277;
      } else if(7 == opcode) {
         this.height = buffer.readSignedByte((byte) -7) * -1829529365;
      } else if(opcode == 8) {
         this.name = buffer.readStringCheckedC(1428295854);
      } else if(9 == opcode) {
         this.animation = buffer.readUnsignedShort(786150986) * 1566031205;
      } else if(opcode == 10) {
         this.ambient = buffer.readSignedByte((byte) -37) * 762892593;
      } else if(opcode == 11) {
         this.rotation = 0;
      } else if(12 == opcode) {
         this.mapIcon = buffer.readUnsignedByte(1162803510) * -2083066901;
      } else if(opcode == 13) {
         this.contrast = buffer.readSignedByte((byte) -25) * -969515277;
      } else if(14 == opcode) {
         this.rotation = buffer.readUnsignedShort(861082547) * 2061811615;
      }

   }

   /**
    * Identical mapping to readOpcodeVariantA.
    */
   void readOpcodeVariantB(PacketBuffer buffer, int opcode) {
      if(1 == opcode) {
         this.primaryModel = buffer.readSmartShift(1316696721) * 1451055973;
      } else if(2 == opcode) {
         this.sizeX = buffer.readMedium(265202720) * 511282959;
         this.hasExtra = true;
      } else if(3 == opcode) {
         this.modelIndexA = buffer.readSmartShift(-1931783874) * 1767652803;
      } else if(4 == opcode) {
         this.modelIndexB = buffer.readSmartShift(247566624) * 1017970127;
      } else if(opcode == 5) {
         this.modelIndexD = buffer.readSmartShift(2043370777) * 2055408197;
      } else if(opcode == 6) {
         this.modelIndexC = buffer.readSmartShift(-1506407904) * -2111400277;
      } else if(7 == opcode) {
         this.height = buffer.readSignedByte((byte) -81) * -1829529365;
      } else if(opcode == 8) {
         this.name = buffer.readStringCheckedC(1772921778);
      } else if(9 == opcode) {
         this.animation = buffer.readUnsignedShort(-823615539) * 1566031205;
      } else if(opcode == 10) {
         this.ambient = buffer.readSignedByte((byte) -25) * 762892593;
      } else if(opcode == 11) {
         this.rotation = 0;
      } else if(12 == opcode) {
         this.mapIcon = buffer.readUnsignedByte(-761616987) * -2083066901;
      } else if(opcode == 13) {
         this.contrast = buffer.readSignedByte((byte) -89) * -969515277;
      } else if(14 == opcode) {
         this.rotation = buffer.readUnsignedShort(-1098591393) * 2061811615;
      }

   }

   /**
    * Identical mapping to readOpcodeVariantA.
    */
   void readOpcodeVariantC(PacketBuffer buffer, int opcode) {
      if(1 == opcode) {
         this.primaryModel = buffer.readSmartShift(1080099053) * 1451055973;
      } else if(2 == opcode) {
         this.sizeX = buffer.readMedium(265202720) * 511282959;
         this.hasExtra = true;
      } else if(3 == opcode) {
         this.modelIndexA = buffer.readSmartShift(708903151) * 1767652803;
      } else if(4 == opcode) {
         this.modelIndexB = buffer.readSmartShift(-684411559) * 1017970127;
      } else if(opcode == 5) {
         this.modelIndexD = buffer.readSmartShift(-1200089651) * 2055408197;
      } else if(opcode == 6) {
         this.modelIndexC = buffer.readSmartShift(1546499396) * -2111400277;
      } else if(7 == opcode) {
         this.height = buffer.readSignedByte((byte) -50) * -1829529365;
      } else if(opcode == 8) {
         this.name = buffer.readStringCheckedC(2135650435);
      } else if(9 == opcode) {
         this.animation = buffer.readUnsignedShort(834060388) * 1566031205;
      } else if(opcode == 10) {
         this.ambient = buffer.readSignedByte((byte) -60) * 762892593;
      } else if(opcode == 11) {
         this.rotation = 0;
      } else if(12 == opcode) {
         this.mapIcon = buffer.readUnsignedByte(-1345516355) * -2083066901;
      } else if(opcode == 13) {
         this.contrast = buffer.readSignedByte((byte) -6) * -969515277;
      } else if(14 == opcode) {
         this.rotation = buffer.readUnsignedShort(-1795927394) * 2061811615;
      }

   }

   /**
    * Identical mapping to readOpcodeVariantA.
    */
   void readOpcodeVariantD(PacketBuffer buffer, int opcode) {
      if(1 == opcode) {
         this.primaryModel = buffer.readSmartShift(-793414933) * 1451055973;
      } else if(2 == opcode) {
         this.sizeX = buffer.readMedium(265202720) * 511282959;
         this.hasExtra = true;
      } else if(3 == opcode) {
         this.modelIndexA = buffer.readSmartShift(387135854) * 1767652803;
      } else if(4 == opcode) {
         this.modelIndexB = buffer.readSmartShift(-1526932869) * 1017970127;
      } else if(opcode == 5) {
         this.modelIndexD = buffer.readSmartShift(-1223959298) * 2055408197;
      } else if(opcode == 6) {
         this.modelIndexC = buffer.readSmartShift(1118406081) * -2111400277;
      } else if(7 == opcode) {
         this.height = buffer.readSignedByte((byte) -124) * -1829529365;
      } else if(opcode == 8) {
         this.name = buffer.readStringCheckedC(1579554566);
      } else if(9 == opcode) {
         this.animation = buffer.readUnsignedShort(1097499816) * 1566031205;
      } else if(opcode == 10) {
         this.ambient = buffer.readSignedByte((byte) -44) * 762892593;
      } else if(opcode == 11) {
         this.rotation = 0;
      } else if(12 == opcode) {
         this.mapIcon = buffer.readUnsignedByte(2102784550) * -2083066901;
      } else if(opcode == 13) {
         this.contrast = buffer.readSignedByte((byte) -52) * -969515277;
      } else if(14 == opcode) {
         this.rotation = buffer.readUnsignedShort(1978009400) * 2061811615;
      }

   }

   /**
    * Replaces every "%1" in name with value formatted by LinkedNode3.formatInt; "x %1 of %1" needs
    * two passes. An empty name or one without "%1" is returned as it is.
    */
   public String getName(int value) {
      String text = this.name;

      while(true) {
         int index = text.indexOf("%1");
         if(index < 0) {
            return text;
         }

         // Each pass rebuilds the string around the first "%1" and searches again from the start;
         // the two skipped characters are the marker itself.
         text = text.substring(0, index) + LinkedNode3.formatInt(value, false, 1843095260) + text.substring(2 + index);
      }
   }

   /**
    * Same substitution as getName.
    */
   public String formatDescription(int value) {
      String text = this.name;

      while(true) {
         int index = text.indexOf("%1");
         if(index < 0) {
            return text;
         }

         text = text.substring(0, index) + LinkedNode3.formatInt(value, false, 1296363719) + text.substring(2 + index);
      }
   }

   /**
    * Same substitution as getName.
    */
   public String formatAction(int value) {
      String text = this.name;

      while(true) {
         int index = text.indexOf("%1");
         if(index < 0) {
            return text;
         }

         text = text.substring(0, index) + LinkedNode3.formatInt(value, false, 1280740176) + text.substring(2 + index);
      }
   }

   /**
    * Same lazy load as getModelD, keyed by modelIndexA.
    */
   public Sprite getModelA(Graphics graphics) {
      if(this.modelIndexA * -110847253 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexA * -110847253);
         if(null == slot) {
            this.ensureModels(graphics, (byte) -35);
            slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexA * -110847253);
         }

         return slot;
      }
   }

   /**
    * Same lazy load as getModelA.
    */
   public Sprite getModelAAlt(Graphics graphics) {
      if(this.modelIndexA * -110847253 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexA * -110847253);
         if(null == slot) {
            this.ensureModels(graphics, (byte) 49);
            slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexA * -110847253);
         }

         return slot;
      }
   }

   /**
    * Same lazy load as getModelD.
    */
   public Sprite getModelDAlt(Graphics graphics) {
      if(this.modelIndexD * 782727309 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         if(slot == null) {
            this.ensureModels(graphics, (byte) -18);
            slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         }

         return slot;
      }
   }

   /**
    * Same lazy load as getModelD.
    */
   public Sprite getModelDAlt2(Graphics graphics) {
      if(this.modelIndexD * 782727309 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         if(slot == null) {
            this.ensureModels(graphics, (byte) -7);
            slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         }

         return slot;
      }
   }

   /**
    * Same "%1" substitution as getName, with the loop's exit returning the finished text.
    */
   public String formatText(int value, int guard) {
      try {
         String text = this.name;

         while(true) {
            int index = text.indexOf("%1");
            if(index < 0) {
               if(guard >= 1542502936) {
                  while(true) {
                  }
               } else {
                  return text;
               }
            }

            text = text.substring(0, index) + LinkedNode3.formatInt(value, false, 1607641092) + text.substring(2 + index);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.f(" + ')');
      }
   }

   /**
    * Same lookup as getModelA: null for a negative index, otherwise the cache entry, filled by
    * ensureModels on a miss.
    */
   public Sprite getModelAChecked(Graphics graphics, int guard) {
      try {
         if(this.modelIndexA * -110847253 < 0) {
            if(guard == -2144881388) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexA * -110847253);
            if(null == slot) {
               if(guard == -2144881388) {
                  while(true) {
                  }
               }

               this.ensureModels(graphics, (byte) 82);
               slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexA * -110847253);
            }

            return slot;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.c(" + ')');
      }
   }

   /**
    * Same lazy load as getModelD.
    */
   public Sprite getModelDAlt3(Graphics graphics) {
      if(this.modelIndexD * 782727309 < 0) {
         return null;
      } else {
         Sprite slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         if(slot == null) {
            this.ensureModels(graphics, (byte) 73);
            slot = (Sprite)this.context.modelCache.getAndTouch(this.modelIndexD * 782727309);
         }

         return slot;
      }
   }

   /**
    * Does the same A, D, B, C pass as ensureModels: only non-negative, uncached indices whose
    * files storage reports available are loaded and cached.
    */
   void loadAllModels(Graphics graphics) {
      StorageBackend storage = this.context.storage;
      if(this.modelIndexA * -110847253 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexA * -110847253) == null && storage.isFileAvailableAt(this.modelIndexA * -110847253, -368790141)) {
         ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexA * -110847253);
         this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexA * -110847253);
      }

      if(this.modelIndexD * 782727309 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexD * 782727309) == null && storage.isFileAvailableAt(this.modelIndexD * 782727309, -1348228679)) {
         ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexD * 782727309);
         this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexD * 782727309);
      }

      if(this.modelIndexB * -301668049 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexB * -301668049) == null && storage.isFileAvailableAt(this.modelIndexB * -301668049, -2061088359)) {
         ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexB * -301668049);
         this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexB * -301668049);
      }

      if(this.modelIndexC * -1227574269 >= 0 && this.context.modelCache.getAndTouch(this.modelIndexC * -1227574269) == null && storage.isFileAvailableAt(this.modelIndexC * -1227574269, -639070590)) {
         ModelRequest request = SpriteLoader.loadSpriteFrame(storage, this.modelIndexC * -1227574269);
         this.context.modelCache.put(graphics.createSprite(request, true), this.modelIndexC * -1227574269);
      }

   }

   /**
    * Takes an id from the int stack, looks up its Requirements, and writes the number of varpIds,
    * or 0 when that array is null. The two stackTop changes use opposite constants, so stackTop
    * ends where it started.
    */
   static void pushNameLength(ScriptState state, byte guard) {
      try {
         Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 116);
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = null == requirements.varpIds?0:requirements.varpIds.length;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.i(" + ')');
      }
   }

   /**
    * The queue is chosen by state.ready, secondaryQueue when it is set and primaryQueue otherwise;
    * the value written comes from that queue's current entry.
    */
   static final void pushCurrentEntityValue(ScriptState state, int guard) {
      try {
         Location selected;
         if(state.ready) {
            if(guard >= 1005181086) {
               while(true) {
               }
            }

            selected = state.secondaryQueue;
         } else {
            selected = state.primaryQueue;
         }

         Location location = selected;
         Context entry = location.currentEntry;
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = entry.rotationX * -1844776837;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.po(" + ')');
      }
   }

   /**
    * Takes three ints from the stack. The first two are packed as first << 16 | second, so 3 and 7
    * give 196615, and the second must fit in 16 bits or it mixes into the first. The third int is
    * passed alongside, with opcode 6 and an empty string.
    */
   static final void callChatUtil(ScriptState state, short guard) {
      try {
         state.stackTop -= -47226647;
         SceneTables.sendComponentOp(6, state.intStack[state.stackTop * -2092276213] << 16 | state.intStack[1 + state.stackTop * -2092276213], state.intStack[2 + -2092276213 * state.stackTop], "", 770214740);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.amo(" + ')');
      }
   }

   /**
    * Writes -1 when no active context is set, otherwise a value derived from the active context's
    * id.
    */
   static final void pushClientValue(ScriptState state, int guard) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = null == client.activeContext?-1:client.activeContext.id * -1357486961;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "or.apv(" + ')');
      }
   }
}
