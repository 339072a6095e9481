/*
 * Extends the packet buffer with two ways of reading. A bit cursor pulls fixed-width fields out of
 * the byte array, most significant bit first. Keyed byte access adds a key from the attached
 * Decoder to each byte written and subtracts one from each byte read. Bit reads are bracketed: a
 * begin method sets the bit cursor from position, reads move only the cursor, and an end method
 * rounds it up to a whole byte and stores that back as position.
 */
package unnamed;

public class BitBuffer extends PacketBuffer {
   // MASKS[n] keeps the low n bits
   static final int[] MASKS = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
   /**
    * Bit cursor in stored form: the bit index is this field times 460037555, and a read of count
    * bits adds count times 1688754555.
    */
   int bitPos;
   /**
    * Key supplier: isSmall and isLargeSmart call peekKey and leave position alone, while every
    * other keyed method calls nextKey once per byte.
    */
   Decoder source;

   /**
    * While the field runs past the current byte, that byte's remaining low bits are shifted above
    * the bits still owed. Later bytes are then taken whole. Example: cursor at bit 5, count 6.
    * bitsInByte is 3, so the low 3 bits of byte 0 become result bits 5 to 3 and count drops to 3.
    * The top 3 bits of byte 1 supply the rest.
    */
   public int readBits(int count, int dummy) {
      try {
         int bytePos = 460037555 * this.bitPos >> 3;
         int bitsInByte = 8 - (460037555 * this.bitPos & 7);
         int value = 0;
         // The cursor moves by the full count here, because the loop below uses count up.
         this.bitPos += count * 1688754555;

         for(; count > bitsInByte; bitsInByte = 8) {
            if(dummy == -2062443831) {
               while(true) {
               }
            }

            value += (this.buffer[bytePos++] & MASKS[bitsInByte]) << count - bitsInByte;
            count -= bitsInByte;
         }

         // A field ending on a byte boundary is masked with no shift. Otherwise the byte is
         // shifted down past the bits left for the next field, and the mask drops sign-extended
         // bits.
         if(bitsInByte == count) {
            value += this.buffer[bytePos] & MASKS[bitsInByte];
         } else {
            value += this.buffer[bytePos] >> bitsInByte - count & MASKS[count];
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.ig(" + ')');
      }
   }

   public void attach(Decoder source, int dummy) {
      try {
         this.source = source;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.id(" + ')');
      }
   }

   /**
    * Moves position on by one byte and writes value plus the next key into the byte just passed,
    * truncated to 8 bits.
    */
   public void writeEncodedByteA(int value, int dummy) {
      try {
         this.position -= 1469312437;
         this.buffer[521316195 * this.position - 1] = (byte)(value + this.source.nextKey(1178075173));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.ia(" + ')');
      }
   }

   /**
    * Reports whether the next byte, less the peeked key, has its top bit set, which means
    * readSmart will take two bytes.
    */
   public boolean isSmall(byte dummy) {
      try {
         if((this.buffer[521316195 * this.position] - this.source.peekKey((short)-28782) & 255) < 128) {
            if(dummy >= 7) {
               throw new IllegalStateException();
            }

            return false;
         } else {
            return true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.iv(" + ')');
      }
   }

   /**
    * A first byte below 128, after its key is subtracted, is the whole value, 0 to 127. Otherwise
    * its low 7 bits form the high byte and one more keyed byte follows, giving up to 32767.
    * Example: 0x81 then 0x05 gives (1 << 8) + 5 = 261.
    */
   public int readSmart(int dummy) {
      try {
         this.position -= 1469312437;
         int value = this.buffer[521316195 * this.position - 1] - this.source.nextKey(1956585133) & 255;
         if(value < 128) {
            return value;
         } else {
            value = value - 128 << 8;
            this.position -= 1469312437;
            return value + (this.buffer[521316195 * this.position - 1] - this.source.nextKey(851513861) & 255);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.in(" + ')');
      }
   }

   /**
    * Subtracts one key per byte; length 0 changes neither dest nor position.
    */
   public void readKeyedBytes(byte[] dest, int start, int length, int dummy) {
      try {
         for(int i = 0; i < length; ++i) {
            this.position -= 1469312437;
            dest[i + start] = (byte)(this.buffer[521316195 * this.position - 1] - this.source.nextKey(1321769052));
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.iw(" + ')');
      }
   }

   public BitBuffer(int size) {
      super(size);
   }

   public void writeEncodedByte(int value) {
      this.position -= 1469312437;
      this.buffer[521316195 * this.position - 1] = (byte)(value + this.source.nextKey(1498030418));
   }

   /**
    * Counts the bits from the cursor to byte offset end; the result is negative once the cursor
    * has passed end.
    */
   public int bitsRemaining(int end, int dummy) {
      try {
         return end * 8 - 460037555 * this.bitPos;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.it(" + ')');
      }
   }

   /**
    * Same read as readBits, without the wrapping of runtime exceptions.
    */
   public int getBits(int count) {
      int bytePos = 460037555 * this.bitPos >> 3;
      int bitsInByte = 8 - (460037555 * this.bitPos & 7);
      int value = 0;
      this.bitPos += count * 1688754555;

      for(; count > bitsInByte; bitsInByte = 8) {
         value += (this.buffer[bytePos++] & MASKS[bitsInByte]) << count - bitsInByte;
         count -= bitsInByte;
      }

      if(bitsInByte == count) {
         value += this.buffer[bytePos] & MASKS[bitsInByte];
      } else {
         value += this.buffer[bytePos] >> bitsInByte - count & MASKS[count];
      }

      return value;
   }

   public void setSource(Decoder source) {
      this.source = source;
   }

   public void putEncodedByte(int value) {
      this.position -= 1469312437;
      this.buffer[521316195 * this.position - 1] = (byte)(value + this.source.nextKey(716115294));
   }

   /**
    * Must run before readBits or getBits, because it places the bit cursor at the current
    * position.
    */
   public void startBitAccess(short dummy) {
      try {
         this.bitPos = 2029960328 * this.position;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.ij(" + ')');
      }
   }

   /**
    * Rounds the bit index up, so a cursor at bit 13 gives position 2 ((7 + 13) / 8). The unread
    * bits of a partly used byte are skipped.
    */
   public void finishBitAccess(int dummy) {
      try {
         this.position = -1469312437 * ((7 + this.bitPos * 460037555) / 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajo.ix(" + ')');
      }
   }

   public void writeKeyedByte(int value) {
      this.position -= 1469312437;
      this.buffer[521316195 * this.position - 1] = (byte)(value + this.source.nextKey(1284581744));
   }

   public boolean isLargeSmart() {
      if((this.buffer[521316195 * this.position] - this.source.peekKey((short)-23599) & 255) < 128) {
         return false;
      } else {
         return true;
      }
   }

   public int getSmart() {
      this.position -= 1469312437;
      int value = this.buffer[521316195 * this.position - 1] - this.source.nextKey(1871302076) & 255;
      if(value < 128) {
         return value;
      } else {
         value = value - 128 << 8;
         this.position -= 1469312437;
         return value + (this.buffer[521316195 * this.position - 1] - this.source.nextKey(1533068002) & 255);
      }
   }

   public void readEncodedBytes(byte[] dest, int start, int length) {
      for(int i = 0; i < length; ++i) {
         this.position -= 1469312437;
         dest[i + start] = (byte)(this.buffer[521316195 * this.position - 1] - this.source.nextKey(2141986734));
      }
   }

   public void getEncodedBytes(byte[] dest, int start, int length) {
      for(int i = 0; i < length; ++i) {
         this.position -= 1469312437;
         dest[i + start] = (byte)(this.buffer[521316195 * this.position - 1] - this.source.nextKey(1718184931));
      }
   }

   public void beginBitAccess() {
      this.bitPos = 2029960328 * this.position;
   }

   public void putKeyedByte(int value) {
      this.position -= 1469312437;
      this.buffer[521316195 * this.position - 1] = (byte)(value + this.source.nextKey(833430918));
   }

   public void endBitAccess() {
      this.position = -1469312437 * ((7 + this.bitPos * 460037555) / 8);
   }

   public void exitBitAccess() {
      this.position = -1469312437 * ((7 + this.bitPos * 460037555) / 8);
   }

   public void closeBitAccess() {
      this.position = -1469312437 * ((7 + this.bitPos * 460037555) / 8);
   }

   public int bitsLeft(int end) {
      return end * 8 - 460037555 * this.bitPos;
   }

   public int remainingBits(int end) {
      return end * 8 - 460037555 * this.bitPos;
   }

   public int bitsAvailable(int end) {
      return end * 8 - 460037555 * this.bitPos;
   }
}
