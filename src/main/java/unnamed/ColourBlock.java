/*
 * Texture operation that fills every output row with one flat colour taken from a packed 24-bit
 * value. A packed int, from the constructor or from property 0 of a packet, is split into its
 * three bytes; each byte is widened to a 0..4080 scale by a 4-bit shift and kept in the encoded
 * fields. Each row fetch asks fallbackBuffer for a three-channel buffer and writes the same three
 * values across the row width only when that call reports a miss. Because every row is identical,
 * the row argument only selects which buffer is returned.
 */
package unnamed;

// Field values are stored multiplied by a fixed key and multiplied by its inverse when read.
public class ColourBlock extends TextureOperation {
   int hue;
   int saturation;
   int brightness;
   static int instanceCount;

   /**
    * Same decoding as unpackColour, without the guard argument or the error wrapping.
    */
   void unpackA(int packed) {
      this.hue = ((packed & 255) << 4) * 1970500407;
      this.saturation = ((packed & '\uff00') >> 4) * 2089430289;
      this.brightness = ((packed & 16711680) >> 12) * 310339673;
   }

   /**
    * Unpacks the colour at construction, so fetches have a colour even if no packet property is
    * ever read.
    */
   ColourBlock(int packed) {
      super(0, false);

      try {
         this.unpackColour(packed, -480096614);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahq.<init>(" + ')');
      }
   }

   @Override
   int[][] fetchRows(int rows, int mode) {
      try {
         int[][] buffer = fallbackBuffer.getRows(rows, 598980384);
         // Only a missed buffer is written; a buffer that did not miss is returned exactly as
         // getRows gave it.
         if (fallbackBuffer.missed) {
            // A wrong guard value hangs here.
            if (mode != -2092276213) {
               while (true) {
               }
            }

            int[] rChannel = buffer[0];
            int[] gChannel = buffer[1];
            int[] bChannel = buffer[2];

            // Channel 0 receives the value decoded from the high byte and channel 2 the one from
            // the low byte, repeated for every column of the row width.
            for (int index = 0; index < -645957043 * TrigTables.lSize; index++) {
               rChannel[index] = 179920873 * this.brightness;
               gChannel[index] = this.saturation * 1654547441;
               bChannel[index] = this.hue * -351358329;
            }
         }

         return buffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahq.a(" + ')');
      }
   }

   /**
    * Same decoding as unpackColour.
    */
   void unpackB(int packed) {
      this.hue = ((packed & 255) << 4) * 1970500407;
      this.saturation = ((packed & '\uff00') >> 4) * 2089430289;
      this.brightness = ((packed & 16711680) >> 12) * 310339673;
   }

   void unpackColour(int packed, int guard) {
      try {
         // Each byte ends up multiplied by 16. For 0x102030 the low byte 0x30 gives 768, (0x2000
         // >> 4) gives 512 and (0x100000 >> 12) gives 256, so all three share the range 0 to 4080
         // before being key-encoded.
         this.hue = ((packed & 255) << 4) * 1970500407;
         this.saturation = ((packed & '\uff00') >> 4) * 2089430289;
         this.brightness = ((packed & 16711680) >> 12) * 310339673;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahq.am(" + ')');
      }
   }

   @Override
   void readHeader(int index, PacketBuffer packet) {
      // Only property 0 carries data, a 3-byte medium holding the packed colour; any other index
      // leaves the colour unchanged. The empty default makes the missing break harmless.
      switch (index) {
         case 0:
            this.unpackColour(packet.readMedium(265202720), -1411631484);
         default:
      }
   }

   @Override
   void readBody(int index, PacketBuffer packet) {
      // Same property handling as readHeader.
      switch (index) {
         case 0:
            this.unpackColour(packet.readMedium(265202720), -552065640);
         default:
      }
   }

   @Override
   int[][] fetchCells(int cells) {
      int[][] buffer = fallbackBuffer.getRows(cells, 598980384);
      if (fallbackBuffer.missed) {
         int[] rChannel = buffer[0];
         int[] gChannel = buffer[1];
         int[] bChannel = buffer[2];

         for (int index = 0; index < -645957043 * TrigTables.lSize; index++) {
            rChannel[index] = 179920873 * this.brightness;
            gChannel[index] = this.saturation * 1654547441;
            bChannel[index] = this.hue * -351358329;
         }
      }

      return buffer;
   }

   @Override
   int[][] getTexels(int count) {
      int[][] buffer = fallbackBuffer.getRows(count, 598980384);
      if (fallbackBuffer.missed) {
         int[] rChannel = buffer[0];
         int[] gChannel = buffer[1];
         int[] bChannel = buffer[2];

         for (int index = 0; index < -645957043 * TrigTables.lSize; index++) {
            rChannel[index] = 179920873 * this.brightness;
            gChannel[index] = this.saturation * 1654547441;
            bChannel[index] = this.hue * -351358329;
         }
      }

      return buffer;
   }

   @Override
   int[][] fetchBlock(int block) {
      int[][] buffer = fallbackBuffer.getRows(block, 598980384);
      if (fallbackBuffer.missed) {
         int[] rChannel = buffer[0];
         int[] gChannel = buffer[1];
         int[] bChannel = buffer[2];

         for (int index = 0; index < -645957043 * TrigTables.lSize; index++) {
            rChannel[index] = 179920873 * this.brightness;
            gChannel[index] = this.saturation * 1654547441;
            bChannel[index] = this.hue * -351358329;
         }
      }

      return buffer;
   }

   @Override
   void readChild(int index, PacketBuffer packet, int guard) {
      try {
         // Same property handling as readHeader, with errors wrapped.
         switch (index) {
            case 0:
               this.unpackColour(packet.readMedium(265202720), -108262342);
            default:
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahq.q(" + ')');
      }
   }

   /**
    * Same decoding as unpackColour.
    */
   void unpackC(int packed) {
      this.hue = ((packed & 255) << 4) * 1970500407;
      this.saturation = ((packed & '\uff00') >> 4) * 2089430289;
      this.brightness = ((packed & 16711680) >> 12) * 310339673;
   }

   /**
    * Same decoding as unpackColour.
    */
   void unpackD(int packed) {
      this.hue = ((packed & 255) << 4) * 1970500407;
      this.saturation = ((packed & '\uff00') >> 4) * 2089430289;
      this.brightness = ((packed & 16711680) >> 12) * 310339673;
   }

   /**
    * The default packed value is 0, so every channel stays zero until a packet sets property 0.
    */
   public ColourBlock() {
      this(0);
   }
}
