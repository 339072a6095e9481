/*
 * Reads and writes binary values in one byte array through a single shared cursor, and checksums,
 * XTEA-enciphers or RSA-transforms the bytes already written. The cursor is stored scaled: each
 * access multiplies it by 521316195 to get the real index and moves it by multiples of
 * -1469312437, so each read or write both uses and advances the same cursor, and callers must read
 * fields in exactly the order they were written. Formats include big- and little-endian and
 * mixed-order ints, bytes offset by 128 or negated, variable-length smart and varint values, and
 * zero-terminated or length-prefixed strings. A writer and a reader with matching transforms undo
 * each other. The block ciphers and checksum helpers all work through readIntBE and writeIntBEE,
 * rewinding the cursor between the read and the write. Static CRC tables are filled once, when the
 * class loads.
 */
package unnamed;

import java.math.BigInteger;

/**
 * The array and its cursor are the only instance state, and every method below reads or moves that
 * same cursor, so interleaved use of one instance from two call paths mixes their offsets.
 */
public class PacketBuffer extends LinkedNode {

   // Lookup table for the reflected CRC-32 polynomial
   static int[] CRC32_TABLE = new int[256];
   public static final int DEFAULT_CAPACITY = 100;
   public static final int MAX_CAPACITY = 5000;
   /**
    * Holds the same value the static block uses as a literal when it fills CRC32_TABLE; the table
    * code does not read this field.
    */
   static final int CRC32_POLY = -306674912;
   /**
    * Holds the same value the static block uses as a literal when it fills CRC64_TABLE.
    */
   static final long CRC64_POLY = -3932672073523589310L;
   // Lookup table for the reflected CRC-64 polynomial
   public static long[] CRC64_TABLE;
   // Kept scaled: the real offset is position * 521316195, one step is -1469312437
   public int position;
   /**
    * Set by the constructors and nulled by release, releaseB and releaseC. Only readStringNullTerm
    * and readStringPrefixed compare offsets with its length; elsewhere an index past the end
    * throws ArrayIndexOutOfBoundsException.
    */
   public byte[] buffer;


   /**
    * Fills dest[offset, offset + length) back to front, each byte minus 128: with offset 0 and
    * length 3 the next three buffer bytes land in dest[2], dest[1] and dest[0]. A length of 0
    * reads nothing.
    */
   public void readNegBytesReversed(byte[] dest, int offset, int length, int check) {
      try {
         for(int index = length + offset - 1; index >= offset; --index) {
            if(check <= 39700963) {
               while(true) {
               }
            }

            // (position -= 1469312437) * 521316195 - 1 is the one-byte pattern used throughout: it
            // moves the cursor on by one step and yields the real index it held before, so the
            // byte at the old offset is the one used.
            dest[index] = (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
         }

      } catch (RuntimeException e) {
         // A runtime failure, such as an index past the array end, is rethrown through
         // ErrorWrapper.wrap with a fixed tag string; the other catch blocks in this class do the
         // same.
         throw ErrorWrapper.wrap(e, "acw.cv(" + ')');
      }
   }

   /**
    * Keeps the caller's array itself rather than a copy, so bytes written here are visible through
    * the caller's reference; reading and writing start at offset 0.
    */
   public PacketBuffer(byte[] data) {
      try {
         this.buffer = data;
         this.position = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.<init>(" + ')');
      }
   }

   /**
    * Peeks at the next byte without moving the cursor to pick a width: a set top bit means a
    * 4-byte big-endian int with that bit masked off, otherwise a 2-byte unsigned value in which
    * 32767 stands for -1. Bytes 80 00 01 00 give 256; 7F FF give -1.
    */
   public int readBigSmartOrMinusOneB() {
      // A negative byte here is exactly a first byte of 128 or more, the top-bit marker of the
      // 4-byte form.
      if(this.buffer[this.position * 521316195] < 0) {
         return this.readIntBE(583531979) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(781930687);
         // 32767 is the largest 2-byte value whose first byte has its top bit clear, so it is the
         // one reserved to mean -1.
         return 32767 == value?-1:value;
      }
   }

   /**
    * Big-endian int: the cursor moves on by four first, then the four bytes behind it are read
    * with the first one highest, so 01 02 03 04 gives 16909060.
    */
   public int readIntBEB() {
      // -= 1582282452 is four steps of -1469312437 wrapped to 32 bits, the four-byte advance every
      // int reader uses.
      this.position -= 1582282452;
      return (this.buffer[this.position * 521316195 - 1] & 255) + (((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 4] & 255) << 24)));
   }

   /**
    * Writes the low 16 bits high byte first: 0x1234 goes out as 12 34. The byte casts drop any
    * higher bits, so 0x11234 writes the same two bytes.
    */
   public void writeShortBE(int value, byte check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.h(" + ')');
      }
   }

   /**
    * Stores the low 8 bits and advances one; 300 is stored as 44.
    */
   public void writeByte(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Low byte first: 0x1234 goes out as 34 12, the order readUnsignedShortMixed reads back.
    */
   public void writeShortLittle(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Stores value into the byte that lies value + 1 bytes behind the cursor, without moving the
    * cursor: after reserving one byte and writing a 10-byte payload, writeByteBackref(10) fills
    * the reserved byte with 10. Only the low 8 bits are stored, though the full value picks the
    * index.
    */
   public void writeByteBackref(int value) {
      this.buffer[this.position * 521316195 - value - 1] = (byte)value;
   }

   /**
    * Writes the int least significant byte first: 0x01020304 goes out as 04 03 02 01, the order
    * readIntMixed reads back.
    */
   public void writeIntBE(int value, byte check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.b(" + ')');
      }
   }

   /**
    * Writes the low 40 bits of value big-endian in five bytes; bits 40 and up are lost.
    * readLongMixed reads this layout back as one byte for bits 32 to 39 and a big-endian int for
    * the rest.
    */
   public void writeLong40(long value) {
      try {
         // Casting to int before the byte keeps bits 32 to 39 as the low 8 bits; the shift has
         // already moved them there.
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.q(" + ')');
      }
   }

   /**
    * Writes all 64 bits high byte first, the layout readLongBE and readLong read back.
    */
   public void writeLong64(long value) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 56));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 48));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 40));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.n(" + ')');
      }
   }

   /**
    * Writes the low byteCount bytes of value, high byte first; a count from 1 to 8 is needed,
    * anything else ends in IllegalArgumentException.
    */
   public void writeLongBytes(long value, int byteCount, int check) {
      try {
         // The pre-decrement turns the count into the index of the highest byte, so the first
         // shift is byteCount * 8: a count of 3 gives shifts 16, 8 and 0 and writes bytes 2, 1, 0
         // of the value.
         if(--byteCount >= 0) {
            if(check >= -872256549) {
               throw new IllegalStateException();
            }

            if(byteCount <= 7) {
               for(int shift = byteCount * 8; shift >= 0; shift -= 8) {
                  if(check >= -872256549) {
                     return;
                  }

                  this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> shift));
               }

               return;
            }

            if(check >= -872256549) {
               while(true) {
               }
            }
         }

         // Reached for a count of 0 or less, or more than 8.
         throw new IllegalArgumentException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.u(" + ')');
      }
   }

   /**
    * Writes the text through TheoraDecoder.encodeWindows1252, which writes at the current real
    * offset, and then a zero terminator.
    */
   public void writeCStringChecked(String text, byte check) {
      try {
         if(text.indexOf(0) >= 0) {
            if(check > 0) {
               throw new IllegalArgumentException("");
            }
         } else {
            // The returned byte count times -1469312437 is the scaled form of that count, so n
            // encoded bytes move the real offset by n and the terminator lands just after them.
            this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 473133593) * -1469312437;
            this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.y(" + ')');
      }
   }

   /**
    * Big-endian unsigned 16 bits: the cursor moves on by two and the byte at -2 is the high one,
    * so 01 02 gives 258.
    */
   public int readUnsignedShortB() {
      // += 1356342422 is two steps of -1469312437 wrapped to 32 bits.
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 1] & 255) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8);
   }

   /**
    * Stores 128 - value; readByteNeg128 and readUnsignedByteNeg128 apply 128 - b again and get
    * value back: 5 is stored as 123 and reads back as 5.
    */
   public void writeNegatedByte(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(128 - value);
   }

   /**
    * Copies source[offset, offset + length) to the cursor and advances by length; rsaEncrypt lays
    * out the transformed bytes with it.
    */
   public void writeBytesFrom(byte[] source, int offset, int length, int check) {
      try {
         for(int index = offset; index < length + offset; ++index) {
            if(check == -262025675) {
               while(true) {
               }
            }

            this.buffer[(this.position -= 1469312437) * 521316195 - 1] = source[index];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.k(" + ')');
      }
   }

   /**
    * Writes value big-endian into the four bytes that end value bytes behind the cursor, leaving
    * the cursor where it is, so the int lands in front of a payload of that many bytes already
    * written. With the cursor at 20 and value 10 it fills offsets 6 to 9, ahead of the payload at
    * 10 to 19.
    */
   public void writeIntAtOffset(int value, int check) {
      try {
         this.buffer[this.position * 521316195 - value - 4] = (byte)(value >> 24);
         this.buffer[this.position * 521316195 - value - 3] = (byte)(value >> 16);
         this.buffer[this.position * 521316195 - value - 2] = (byte)(value >> 8);
         this.buffer[this.position * 521316195 - value - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.o(" + ')');
      }
   }

   /**
    * Two-byte version of writeIntAtOffset: with the cursor at 20 and value 10 the big-endian value
    * fills offsets 8 and 9, just before the 10-byte payload.
    */
   public void writeShortAtOffset(int value, int check) {
      try {
         this.buffer[this.position * 521316195 - value - 2] = (byte)(value >> 8);
         this.buffer[this.position * 521316195 - value - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.p(" + ')');
      }
   }

   /**
    * Returns the byte negated, undoing writeNegByteB, which stores 0 - value: 5 is stored as -5
    * and reads back as 5, and -128 maps to itself after the cast.
    */
   public byte readNegatedByte(int check) {
      try {
         return (byte)(0 - this.buffer[(this.position -= 1469312437) * 521316195 - 1]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bw(" + ')');
      }
   }

   /**
    * The array comes from BufferPool.allocate. The cursor starts at 0.
    */
   public PacketBuffer(int size) {
      try {
         this.buffer = BufferPool.allocate(size, -1447397981);
         this.position = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.<init>(" + ')');
      }
   }

   /**
    * Writes value in 7-bit groups, most significant group first, with the top bit set on every
    * byte but the last; leading zero groups are skipped. 300 goes out as 130, 44. It takes one to
    * five bytes, and any negative value takes five.
    */
   public void writeVarInt(int value, int check) {
      try {
         // -128, -16384, -2097152 and -268435456 mask everything above bit 7, 14, 21 and 28; each
         // nested test that finds a bit there adds one more leading byte.
         if(0 != (value & -128)) {
            if(check != 1877074759) {
               throw new IllegalStateException();
            }

            if(0 != (value & -16384)) {
               if(check != 1877074759) {
                  while(true) {
                  }
               }

               if((value & -2097152) != 0) {
                  if(check != 1877074759) {
                     while(true) {
                     }
                  }

                  if(0 != (value & -268435456)) {
                     if(check != 1877074759) {
                        while(true) {
                        }
                     }

                     // The unsigned shift keeps this byte to the top 4 bits; a signed shift of a
                     // negative value would fill its upper bits with ones.
                     this.writeByteRaw(value >>> 28 | 128, -890874418);
                  }

                  this.writeByteRaw(value >>> 21 | 128, 615698954);
               }

               this.writeByteRaw(value >>> 14 | 128, 8367250);
            }

            this.writeByteRaw(value >>> 7 | 128, 763402646);
         }

         // The final byte carries the low 7 bits with the top bit clear, which is what tells
         // readVarIntLength to stop.
         this.writeByteRaw(value & 127, 2080715539);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.aq(" + ')');
      }
   }

   /**
    * Masking with 255 turns the signed byte into 0 to 255: a stored -1 reads as 255.
    */
   public int readUnsignedByte(int check) {
      try {
         return this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.aj(" + ')');
      }
   }

   /**
    * Returns the byte as stored, -128 to 127.
    */
   public byte readSignedByte(byte check) {
      try {
         return this.buffer[(this.position -= 1469312437) * 521316195 - 1];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ap(" + ')');
      }
   }

   /**
    * Big-endian unsigned 16 bits, 0 to 65535; the smart readers call it for their 2-byte form
    * after peeking at the first byte.
    */
   public int readUnsignedShort(int check) {
      try {
         this.position += 1356342422;
         return (this.buffer[this.position * 521316195 - 1] & 255) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.au(" + ')');
      }
   }

   /**
    * Big-endian 16 bits, sign-extended by hand: raw 65535 becomes -1, while 32767 stays as it is.
    */
   public int readSignedShort(byte check) {
      try {
         this.position += 1356342422;
         int value = ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
         if(value > 32767) {
            if(check >= 2) {
               throw new IllegalStateException();
            }

            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ae(" + ')');
      }
   }

   /**
    * Big-endian unsigned 24 bits: the cursor moves on by three, and 01 02 03 gives 66051.
    */
   public int readMedium(int check) {
      try {
         // -= 112970015 is three steps of -1469312437 wrapped to 32 bits.
         this.position -= 112970015;
         return ((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.aa(" + ')');
      }
   }

   /**
    * Table-driven CRC-32 over data[start, end): it starts from all ones, folds each byte through
    * CRC32_TABLE and complements at the end. An empty range, with start at or past end, returns 0.
    */
   static int crc32(byte[] data, int start, int end) {
      int crc = -1;

      for(int index = start; index < end; ++index) {
         // XOR brings the next byte into the low 8 bits, and the table entry stands for the eight
         // bit-by-bit polynomial steps the static block ran for that byte.
         crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ data[index]) & 255];
      }

      return ~crc;
   }

   /**
    * The int reader the XTEA, checksum and smart methods build on: big-endian, with the cursor
    * moved before the read so offsets -4 to -1 address the four bytes just passed.
    */
   public int readIntBE(int check) {
      try {
         this.position -= 1582282452;
         return (this.buffer[this.position * 521316195 - 1] & 255) + (((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 4] & 255) << 24)));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ak(" + ')');
      }
   }

   /** A big-endian int read as unsigned, 0 to 2^32 - 1 (TextUtil3's login reply). The int is not read. */
   public long readUnsignedInt(int check) {
      // Bytes FF FF FF FE read as -2, and the mask turns that into 4294967294.
      return (long)this.readIntBE(check) & 4294967295L;
   }

   /**
    * Little-endian int: the byte at -4, read first, is the lowest and the byte at -1 the highest,
    * so 04 03 02 01 gives 0x01020304. It undoes writeIntBE and writeIntLEB.
    */
   public int readIntMixed(int check) {
      try {
         this.position -= 1582282452;
         return (this.buffer[this.position * 521316195 - 4] & 255) + (((this.buffer[this.position * 521316195 - 2] & 255) << 16) + ((this.buffer[this.position * 521316195 - 1] & 255) << 24) + ((this.buffer[this.position * 521316195 - 3] & 255) << 8));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.an(" + ')');
      }
   }

   /**
    * Low byte first, the same layout as writeShortLittle.
    */
   public void writeShortLittleB(int value, byte check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bl(" + ')');
      }
   }

   /**
    * Reads the high int, then the low int, and joins them, masking both to unsigned first. Without
    * the mask a low half of -1 would be sign-extended and subtract from the high half: high 1 and
    * low -1 must give 0x1FFFFFFFF, not 0xFFFFFFFF.
    */
   public long readLongBE(int check) {
      try {
         long high = (long)this.readIntBE(2101029289) & 4294967295L;
         long low = (long)this.readIntBE(-1333062469) & 4294967295L;
         return (high << 32) + low;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.at(" + ')');
      }
   }

   // XTEA with the sum counting up from zero over the bytes [start, end)
   public void decryptXteaRange(int[] key, int start, int end) {
      // Saves the real offset so the cursor can be put back once the blocks are done; the caller's
      // position is unchanged on return.
      int savedPosition = 521316195 * this.position;
      // start * -1469312437 is the scaled form of offset start, so the first block is read there.
      this.position = start * -1469312437;
      // Only whole 8-byte blocks are processed: start 2 and end 21 give 2 blocks over offsets 2 to
      // 17, and bytes 18 to 20 stay as they are. When end is less than start + 8 the loop does not
      // run.
      int blocks = (end - start) / 8;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(1525865053);
         int v1 = this.readIntBE(-831492113);
         int sum = 0;
         // The XTEA round constant; it is added to sum once per round, 32 times per block.
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            // Forward XTEA rounds: v0 is mixed with v1 under key[sum & 3] before sum grows, v1
            // with v0 under key[sum >>> 11 & 3] after. decryptXteaAll runs these steps in reverse.
            v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
            sum += delta;
            v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + key[sum >>> 11 & 3];
         }

         // -= 1130402392 rewinds eight steps to the block start, so the two results overwrite the
         // block they came from and the cursor ends just after it.
         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

      this.position = savedPosition * -1469312437;
   }

   /**
    * Reads byteCount bytes, 1 to 8, high byte first into a zero-extended long: a count of 3 over
    * 01 02 03 gives 66051. Any other count ends in IllegalArgumentException.
    */
   public long readLongN(int byteCount, byte check) {
      try {
         if(--byteCount >= 0) {
            if(check >= 0) {
               throw new IllegalStateException();
            }

            if(byteCount <= 7) {
               long result = 0L;

               for(int shift = byteCount * 8; shift >= 0; shift -= 8) {
                  if(check >= 0) {
                     while(true) {
                     }
                  }

                  // Masking with 255L before the shift keeps a negative byte from filling the
                  // higher bits with ones.
                  result |= ((long)this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255L) << shift;
               }

               return result;
            }

            if(check >= 0) {
               throw new IllegalStateException();
            }
         }

         throw new IllegalArgumentException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ah(" + ')');
      }
   }

   /**
    * Peeks at the next byte: a zero on its own means null and is skipped, otherwise a
    * zero-terminated string follows. A lone terminator, which is how an empty string would be
    * written, therefore reads as null.
    */
   public String readNullableString(int check) {
      try {
         if(0 == this.buffer[this.position * 521316195]) {
            if(check >= 1400171334) {
               while(true) {
               }
            }

            // Advances past the zero byte so the next read starts after it.
            this.position -= 1469312437;
            return null;
         } else {
            return this.readStringTerminated((short)4139);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ay(" + ')');
      }
   }

   /**
    * Scans from the cursor to the next zero byte, leaves the cursor just past it and decodes the
    * bytes before it through ScriptState.decodeCp1252. A zero at the cursor gives an empty string;
    * with no zero before the array end the scan throws ArrayIndexOutOfBoundsException, which is
    * wrapped.
    */
   public String readStringTerminated(short check) {
      try {
         int start = this.position * 521316195;

         while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
            if(check <= 430) {
               throw new IllegalStateException();
            }
         }

         // The -1 leaves the terminator out: start 10 with the zero at 14 leaves the cursor at 15
         // and a length of 4.
         int length = this.position * 521316195 - start - 1;
         if(length == 0) {
            if(check <= 430) {
               throw new IllegalStateException();
            }

            return "";
         } else {
            return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.am(" + ')');
      }
   }

   /**
    * Reads a 40-bit value, the layout writeLong40 writes: one unsigned byte for bits 32 to 39,
    * then a big-endian int for the low 32 bits, masked so its sign does not reach the high part.
    */
   public long readLongMixed() {
      long high = (long)this.readUnsignedByte(2059299434) & 4294967295L;
      long low = (long)this.readIntBE(654838380) & 4294967295L;
      return (high << 32) + low;
   }

   /**
    * Same layout as writeLongBytes: a count from 1 to 8, high byte first; any other count throws
    * IllegalArgumentException before a byte is written.
    */
   public void writeLongN(long value, int byteCount) {
      if(--byteCount >= 0 && byteCount <= 7) {
         for(int shift = byteCount * 8; shift >= 0; shift -= 8) {
            this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> shift));
         }

      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Reads three bytes in the order bits 16 to 23, bits 0 to 7, bits 8 to 15: 01 02 03 gives
    * 0x010302, which is 66306.
    */
   public int readMediumLE() {
      this.position -= 112970015;
      return (this.buffer[this.position * 521316195 - 2] & 255) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8));
   }

   /**
    * Signed smart: a next byte below 128 is read as one byte minus 64, giving -64 to 63; otherwise
    * two big-endian bytes minus 49152, giving -16384 to 16383. Byte 40 and bytes C0 00 both read
    * as 0.
    */
   public int readBigSmartOffset(int check) {
      try {
         if((this.buffer[this.position * 521316195] & 255) < 128) {
            if(check <= 1881593949) {
               throw new IllegalStateException();
            }

            return this.readUnsignedByte(-1663620469) - 64;
         } else {
            return this.readUnsignedShort(1810261763) - 49152;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ao(" + ')');
      }
   }

   /**
    * Unsigned smart: a next byte below 128 is read on its own, otherwise a big-endian short minus
    * 32768, so the result is 0 to 32767 either way. 80 C8 reads as 200; writeSmartInt writes this
    * form.
    */
   public int readSmartShift(int check) {
      try {
         // The peek reads buffer[real offset] without moving the cursor, so whichever reader
         // follows starts at that same byte.
         if((this.buffer[this.position * 521316195] & 255) < 128) {
            if(check <= -1960880953) {
               throw new IllegalStateException();
            }

            return this.readUnsignedByte(-789048894);
         } else {
            return this.readUnsignedShort(-781628818) - 32768;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ai(" + ')');
      }
   }

   /**
    * Writes the int high byte first: 0x01020304 goes out as 01 02 03 04, read back by readIntBE.
    */
   public void writeIntLE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Reads the form writeCharSeq writes: a zero byte that has to be there, a varint byte count,
    * then that many bytes handed to TextUtil2.decodeUtf8. The cursor ends just after the text
    * bytes.
    */
   public String readStringNullTerm(int check) {
      try {
         // A non-zero first byte means the data is not in this form, so it throws before reading
         // the count.
         if(0 != this.buffer[(this.position -= 1469312437) * 521316195 - 1]) {
            throw new IllegalStateException("");
         } else {
            int length = this.readVarIntLength(-2024285312);
            // Checks that the counted bytes fit in the array before decoding, so a bad count fails
            // as IllegalStateException rather than inside the decoder.
            if(length + 521316195 * this.position > this.buffer.length) {
               if(check <= -438305967) {
                  throw new IllegalStateException();
               } else {
                  throw new IllegalStateException("");
               }
            } else {
               String text = TextUtil2.decodeUtf8(this.buffer, this.position * 521316195, length, (byte)10);
               // The decoder is handed the offset only; the cursor is moved past the text here, by
               // length scaled steps.
               this.position += -1469312437 * length;
               return text;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ab(" + ')');
      }
   }

   /**
    * Same decoding as readSmartShift: one byte below 128, else a big-endian short minus 32768.
    */
   public int readSmartUnsigned() {
      return (this.buffer[this.position * 521316195] & 255) < 128?this.readUnsignedByte(286224091):this.readUnsignedShort(1152587597) - 32768;
   }

   /**
    * Reads the form writeVarInt writes: each byte with its top bit set adds its low 7 bits and
    * shifts the total left by 7, and the first byte without it supplies the final 7 bits. 130, 44
    * gives (2 << 7) | 44 = 300.
    */
   public int readVarIntLength(int check) {
      try {
         // The first byte is read before the loop so a single-byte value, 0 to 127, skips the loop
         // entirely.
         byte current = this.buffer[(this.position -= 1469312437) * 521316195 - 1];

         int result;
         for(result = 0; current < 0; current = this.buffer[(this.position -= 1469312437) * 521316195 - 1]) {
            if(check >= 1580366129) {
               throw new IllegalStateException();
            }

            result = (result | current & 127) << 7;
         }

         // current is non-negative once the loop ends, so it is OR-ed in without a mask.
         return result | current;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.aw(" + ')');
      }
   }

   // XTEA decryption of every whole block before the current position
   public void decryptXteaAll(int[] key, byte check) {
      try {
         // The number of whole blocks comes from the cursor: with the cursor at 21, two blocks are
         // processed and the last 5 bytes stay as they are.
         int blocks = this.position * 521316195 / 8;
         // The cursor is not put back: after the loop it sits at the end of the last block, 16 in
         // that example.
         this.position = 0;

         for(int block = 0; block < blocks; ++block) {
            if(check == 6) {
               throw new IllegalStateException();
            }

            int v0 = this.readIntBE(-1581290892);
            int v1 = this.readIntBE(-678156003);
            // -957401312 is 32 times the delta wrapped to 32 bits, the value sum holds after the
            // forward rounds, so 32 subtractions bring it back to 0.
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;

            while(rounds-- > 0) {
               if(check == 6) {
                  throw new IllegalStateException();
               }

               // Inverse rounds: v1 is undone first with the current sum, then sum steps back and
               // v0 is undone, mirroring the order of the forward rounds.
               v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
               sum -= delta;
               v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ key[sum & 3] + sum;
            }

            this.position -= 1130402392;
            this.writeIntBEE(v0, 1184663311);
            this.writeIntBEE(v1, 1184663311);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bs(" + ')');
      }
   }

   /**
    * Runs the forward XTEA rounds over the whole 8-byte blocks in [start, end), as
    * decryptXteaRange does, and restores the cursor afterwards.
    */
   public void encryptXteaRange(int[] key, int start, int end, int check) {
      try {
         int savedPosition = 521316195 * this.position;
         this.position = start * -1469312437;
         int blocks = (end - start) / 8;

         for(int block = 0; block < blocks; ++block) {
            int v0 = this.readIntBE(793324235);
            int v1 = this.readIntBE(1890226904);
            int sum = 0;
            int delta = -1640531527;
            int rounds = 32;

            while(rounds-- > 0) {
               if(check <= -675179714) {
                  throw new IllegalStateException();
               }

               v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
               sum += delta;
               v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + key[sum >>> 11 & 3];
            }

            this.position -= 1130402392;
            this.writeIntBEE(v0, 1184663311);
            this.writeIntBEE(v1, 1184663311);
         }

         this.position = savedPosition * -1469312437;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.br(" + ')');
      }
   }

   /**
    * Writes the text through TheoraDecoder.encodeWindows1252 and then a zero terminator, the form
    * readStringTerminated reads back.
    */
   public void writeStringUtf(String text) {
      // A U+0000 char in the text would be read back as the terminator and cut the string short,
      // so such text is refused before any byte is written.
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 933589766) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Same two forms as readBigSmartOrMinusOne without the -1 mapping: a set top bit on the next
    * byte means a 4-byte int with that bit cleared, else an unsigned short. 80 00 01 00 and 01 00
    * both give 256.
    */
   public int readSmartSigned() {
      return this.buffer[this.position * 521316195] < 0?this.readIntBE(-2099944736) & Integer.MAX_VALUE:this.readUnsignedShort(385075688);
   }

   /**
    * Computes TileDrawer.crc32 over buffer[start, cursor), appends the result as a big-endian int
    * and returns it; the four appended bytes are not part of the sum. With start 0 this is the
    * layout verifyChecksum checks.
    */
   public int computeChecksumRange(int start, byte check) {
      try {
         int crc = TileDrawer.crc32(this.buffer, start, this.position * 521316195, -814693816);
         this.writeIntBEE(crc, 1184663311);
         return crc;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bg(" + ')');
      }
   }

   /**
    * Expects the cursor just past a trailing 4-byte checksum: it steps back four, computes
    * TileDrawer.crc32 over everything before that from offset 0, reads the stored int and
    * compares. The cursor ends where it started.
    */
   public boolean verifyChecksum(int check) {
      try {
         // -= -1582282452 reverses the four-step advance, moving the cursor back four bytes.
         this.position -= -1582282452;
         int crc = TileDrawer.crc32(this.buffer, 0, this.position * 521316195, -386295927);
         int stored = this.readIntBE(-1825502450);
         return stored == crc;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bo(" + ')');
      }
   }

   /**
    * Stores value + 128: 5 goes out as 133. readUnsignedByteOffset and readSignedByteOffset
    * subtract the 128 again.
    */
   public void writeByteOffset128(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bb(" + ')');
      }
   }

   /**
    * Stores 0 - value; readNegatedByte and readNegUnsignedByte negate it back.
    */
   public void writeNegByteB(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(0 - value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bq(" + ')');
      }
   }

   /**
    * Returns the char count plus one for the trailing zero; this equals the bytes writeStringUtf
    * writes only when every char is encoded as a single byte.
    */
   public static int utf8Length(String text) {
      return text.length() + 1;
   }

   /**
    * Undoes writeByteOffset128 as (b - 128) & 255: stored 133 gives 5, and stored 0 gives 128.
    */
   public int readUnsignedByteOffset(int check) {
      try {
         return this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128 & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bc(" + ')');
      }
   }

   /**
    * Computes (0 - b) & 255: stored -5 gives 5, stored 0 gives 0 and stored 5 gives 251.
    */
   public int readNegUnsignedByte(int check) {
      try {
         return 0 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bn(" + ')');
      }
   }

   /**
    * Writes a zero marker, the encoded text and a zero terminator; readStringCheckedA and its like
    * test the marker and then read the rest as a terminated string.
    */
   public void writeCString(String text, int check) {
      try {
         if(text.indexOf(0) >= 0) {
            if(check >= -633785497) {
               throw new IllegalStateException();
            }

            throw new IllegalArgumentException("");
         } else {
            // This leading zero is the byte readStringCheckedA requires before the text.
            this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
            this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 1211960764) * -1469312437;
            this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.s(" + ')');
      }
   }

   /**
    * Signed form of readUnsignedByteOffset, (byte)(b - 128): stored 133 gives 5, and stored 0
    * gives -128.
    */
   public byte readSignedByteOffset(int check) {
      try {
         return (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bz(" + ')');
      }
   }

   /**
    * Undoes writeNegatedByte as (128 - b) & 255: stored 123 gives 5.
    */
   public int readUnsignedByteNeg128(short check) {
      try {
         return 128 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bd(" + ')');
      }
   }

   /**
    * Signed counterpart of readUnsignedByteNeg128, (byte)(128 - b).
    */
   public byte readByteNeg128(byte check) {
      try {
         return (byte)(128 - this.buffer[(this.position -= 1469312437) * 521316195 - 1]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bh(" + ')');
      }
   }

   /**
    * Copies length bytes from the cursor into dest[offset, offset + length) and advances by
    * length; a length of 0 copies nothing.
    */
   public void readBytes(byte[] dest, int offset, int length) {
      for(int index = offset; index < length + offset; ++index) {
         dest[index] = this.buffer[(this.position -= 1469312437) * 521316195 - 1];
      }

   }

   /**
    * High byte first, then the low byte plus 128: 0x1234 goes out as 12 B4.
    * readUnsignedShortMixedB and readShortChecked take the 128 back off.
    */
   public void writeShortMixed(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bx(" + ')');
      }
   }

   /**
    * Low byte plus 128 first, then the high byte: 0x1234 goes out as B4 12. readShortMixedD and
    * readUnsignedShortNeg undo it.
    */
   public void writeShortMixedB(int value, byte check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.be(" + ')');
      }
   }

   /**
    * Little-endian unsigned 16 bits: 34 12 gives 0x1234.
    */
   public int readUnsignedShortMixed(int check) {
      try {
         this.position += 1356342422;
         return ((this.buffer[this.position * 521316195 - 1] & 255) << 8) + (this.buffer[this.position * 521316195 - 2] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bm(" + ')');
      }
   }

   /**
    * Big-endian with the low byte minus 128, the inverse of writeShortMixed: 12 B4 gives 0x1234.
    */
   public int readUnsignedShortMixedB(int check) {
      try {
         this.position += 1356342422;
         return ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] - 128 & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bk(" + ')');
      }
   }

   /**
    * Same computation as crc32.
    */
   static int crc32B(byte[] data, int start, int end) {
      int crc = -1;

      for(int index = start; index < end; ++index) {
         crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ data[index]) & 255];
      }

      return ~crc;
   }

   /**
    * Little-endian 16 bits, sign-extended: FF FF gives -1 and FF 7F gives 32767.
    */
   public int readShortMixed(int check) {
      try {
         this.position += 1356342422;
         int value = (this.buffer[this.position * 521316195 - 2] & 255) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8);
         if(value > 32767) {
            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bp(" + ')');
      }
   }

   /**
    * Signed reading of the writeShortMixed layout: high byte first, second byte minus 128 as the
    * low byte, then values above 32767 wrap to negative.
    */
   public int readShortChecked(int check) {
      try {
         this.position += 1356342422;
         int value = ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] - 128 & 255);
         if(value > 32767) {
            if(check <= -1025944827) {
               throw new IllegalStateException();
            }

            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ba(" + ')');
      }
   }

   /**
    * The single-byte writer that writeVarInt, writeSmartInt and their like call for each byte they
    * emit.
    */
   public void writeByteRaw(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.c(" + ')');
      }
   }

   /**
    * Writes the low 24 bits high byte first; bits 24 to 31 are dropped. readMedium reads it back.
    */
   public void writeMediumBE(int value, byte check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.l(" + ')');
      }
   }

   /**
    * Writes the int in the byte order bits 8 to 15, 0 to 7, 24 to 31, 16 to 23: 0x01020304 goes
    * out as 03 04 01 02. readIntMixedB puts it back together.
    */
   public void writeIntMixed(int value, byte check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bv(" + ')');
      }
   }

   /**
    * Writes the byte order bits 16 to 23, 24 to 31, 0 to 7, 8 to 15: 0x01020304 goes out as 02 01
    * 04 03, read back by readIntMixedC.
    */
   public void writeIntMixedB(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.cl(" + ')');
      }
   }

   /**
    * Little-endian 16 bits, the order readUnsignedShortMixed reads.
    */
   public void writeShortRaw(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.a(" + ')');
      }
   }

   /**
    * Reads the order writeIntMixed writes: the third byte is bits 24 to 31, the fourth 16 to 23,
    * the first 8 to 15 and the second 0 to 7, so 03 04 01 02 gives 0x01020304.
    */
   public int readIntMixedB(int check) {
      try {
         this.position -= 1582282452;
         return ((this.buffer[this.position * 521316195 - 2] & 255) << 24) + ((this.buffer[this.position * 521316195 - 1] & 255) << 16) + ((this.buffer[this.position * 521316195 - 4] & 255) << 8) + (this.buffer[this.position * 521316195 - 3] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ci(" + ')');
      }
   }

   /**
    * Little-endian: 0x01020304 goes out as 04 03 02 01, which readIntMixed reads back.
    */
   public void writeIntLEB(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
   }

   /**
    * Two little-endian ints, low half first. Java evaluates the left operand of + first, so the
    * first readIntMixed call supplies bits 0 to 31 and the second bits 32 to 63; each is masked to
    * unsigned before the sum.
    */
   public long readLongMixedB(int check) {
      try {
         return ((long)this.readIntMixed(-1435599757) & 4294967295L) + (((long)this.readIntMixed(-1435599757) & 4294967295L) << 32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ac(" + ')');
      }
   }

   /**
    * Same check as verifyChecksum: steps back four, sums the bytes before them and compares with
    * the stored big-endian int.
    */
   public boolean verifyChecksumD() {
      this.position -= -1582282452;
      int crc = TileDrawer.crc32(this.buffer, 0, this.position * 521316195, 3447405);
      int stored = this.readIntBE(932248724);
      return stored == crc;
   }

   /**
    * Same byte order as writeIntMixed.
    */
   public void writeIntMixedC(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
   }

   /**
    * Same as readUnsignedByte, without the catch wrapper.
    */
   public int readUnsignedByteRaw() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Hands the array to RasterBuffer.recycleBuffer and drops the reference. A second call passes nothing
    * on, and any later access throws NullPointerException.
    */
   public void release() {
      if(null != this.buffer) {
         RasterBuffer.recycleBuffer(this.buffer, (byte)-10);
      }

      this.buffer = null;
   }

   /**
    * Same as release, with a different second argument passed to RasterBuffer.recycleBuffer.
    */
   public void releaseB() {
      if(null != this.buffer) {
         RasterBuffer.recycleBuffer(this.buffer, (byte)-88);
      }

      this.buffer = null;
   }

   /**
    * Same as writeByte.
    */
   public void writeByteB(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Same as writeByte.
    */
   public void writeByteC(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Same layout as writeShortMixed: high byte, then low byte plus 128.
    */
   public void writeShortMixedC(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
   }

   /**
    * Same layout as writeShortMixedB: low byte plus 128, then high byte.
    */
   public void writeShortMixedF(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * High byte first, as writeShortBE.
    */
   public void writeShortBEB(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Reads the 40-bit layout of writeLong40: the byte for bits 32 to 39 is read on its own line
    * first, so it comes from the earlier offset before the big-endian low int.
    */
   public long readLongUnsignedMixedB(int check) {
      try {
         long high = (long)this.readUnsignedByte(-1565751469) & 4294967295L;
         return ((long)this.readIntBE(1731030147) & 4294967295L) + (high << 32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.az(" + ')');
      }
   }

   /**
    * Same copy as writeBytesFrom, without the guard and wrapper.
    */
   public void writeBytes(byte[] source, int offset, int length) {
      for(int index = offset; index < length + offset; ++index) {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = source[index];
      }

   }

   /**
    * Low byte first, as writeShortLittle.
    */
   public void writeShortLEB(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Computes TileDrawer.crc32 over data[0, length) without touching any cursor.
    */
   public static int checksumOf(byte[] data, int length) {
      return TileDrawer.crc32(data, 0, length, 361434418);
   }

   /**
    * Same scan and decode as readStringTerminated: stops at the first zero, leaves the cursor past
    * it and returns an empty string for a zero at the cursor.
    */
   public String readStringTerminatedB() {
      int start = this.position * 521316195;

      while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
         ;
      }

      int length = this.position * 521316195 - start - 1;
      if(length == 0) {
         return "";
      } else {
         return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
      }
   }

   /**
    * Same decoding as readBigSmartOffset: -64 to 63 in one byte, or -16384 to 16383 in two.
    */
   public int readSmartOffset() {
      return (this.buffer[this.position * 521316195] & 255) < 128?this.readUnsignedByte(1776932717) - 64:this.readUnsignedShort(1410436528) - 49152;
   }

   /**
    * Copies length bytes from the cursor into dest[offset, offset + length); rsaEncrypt pulls the
    * plaintext out with it.
    */
   public void readBytesRange(byte[] dest, int offset, int length, int check) {
      try {
         for(int index = offset; index < length + offset; ++index) {
            if(check <= 16711935) {
               throw new IllegalStateException();
            }

            dest[index] = this.buffer[(this.position -= 1469312437) * 521316195 - 1];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ar(" + ')');
      }
   }

   /**
    * Little-endian, the same byte order as writeIntBE.
    */
   public void writeIntBEB(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
   }

   /**
    * Same encoding as writeVarInt: 7-bit groups, highest group first, top bit set on every byte
    * but the last.
    */
   public void writeVarIntB(int value) {
      if(0 != (value & -128)) {
         if(0 != (value & -16384)) {
            if((value & -2097152) != 0) {
               if(0 != (value & -268435456)) {
                  this.writeByteRaw(value >>> 28 | 128, 541130733);
               }

               this.writeByteRaw(value >>> 21 | 128, 1890890343);
            }

            this.writeByteRaw(value >>> 14 | 128, 1248083173);
         }

         this.writeByteRaw(value >>> 7 | 128, 551108447);
      }

      this.writeByteRaw(value & 127, 1256769018);
   }

   /**
    * Runs the inverse XTEA rounds, as decryptXteaAll does, over the whole blocks in [start, end)
    * and restores the cursor; with the same key it undoes encryptXteaRange.
    */
   public void encryptXteaRangeB(int[] key, int start, int end) {
      int savedPosition = 521316195 * this.position;
      this.position = -1469312437 * start;
      int blocks = (end - start) / 8;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(-1547007418);
         int v1 = this.readIntBE(1257989264);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

      this.position = savedPosition * -1469312437;
   }

   /**
    * Same five-byte big-endian layout as writeLong40.
    */
   public void writeLong40B(long value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
   }

   /**
    * Same eight-byte big-endian layout as writeLong64.
    */
   public void writeLong64B(long value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
   }

   /**
    * Same eight-byte big-endian layout as writeLong64.
    */
   public void writeLong64C(long value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
   }

   /**
    * Same decoding as readSmartSigned: a 4-byte int with the top bit cleared when the next byte is
    * negative, otherwise an unsigned short.
    */
   public int readBigSmartTotal() {
      return this.buffer[this.position * 521316195] < 0?this.readIntBE(-1705168228) & Integer.MAX_VALUE:this.readUnsignedShort(1829597049);
   }

   /**
    * Same encoding as writeVarInt.
    */
   public void writeVarIntC(int value) {
      if(0 != (value & -128)) {
         if(0 != (value & -16384)) {
            if((value & -2097152) != 0) {
               if(0 != (value & -268435456)) {
                  this.writeByteRaw(value >>> 28 | 128, 1831799548);
               }

               this.writeByteRaw(value >>> 21 | 128, -795515025);
            }

            this.writeByteRaw(value >>> 14 | 128, 39351189);
         }

         this.writeByteRaw(value >>> 7 | 128, -1694495397);
      }

      this.writeByteRaw(value & 127, 1024079830);
   }

   /**
    * Same as writeLongN: 1 to 8 bytes high byte first, any other count throws
    * IllegalArgumentException.
    */
   public void writeLongNB(long value, int byteCount) {
      if(--byteCount >= 0 && byteCount <= 7) {
         for(int shift = byteCount * 8; shift >= 0; shift -= 8) {
            this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> shift));
         }

      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same inverse rounds as decryptXteaAll over the whole blocks from offset 0 to the cursor; the
    * cursor ends after the last block.
    */
   public void decryptXteaAllB(int[] key) {
      int blocks = this.position * 521316195 / 8;
      this.position = 0;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(-1223447129);
         int v1 = this.readIntBE(1141981711);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ key[sum & 3] + sum;
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

   }

   /**
    * Same count as utf8Length.
    */
   public static int utf8LengthB(String text) {
      return text.length() + 1;
   }

   /**
    * Big-endian, the order readIntBE reads.
    */
   public void writeIntBEC(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Same as writeStringUtf: refuses U+0000, then writes the encoded text and a zero terminator.
    */
   public void writeStringUtfB(String text) {
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 1018414839) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Char count plus two, room for the leading and trailing zero that writeCString and
    * writeStringCheck add, when every char takes one byte.
    */
   public static int utf8LengthPlus2(String text) {
      return text.length() + 2;
   }

   /**
    * Reads the layout writeShortMixedB writes: the first byte minus 128 is the low byte and the
    * second the high byte, unsigned, so B4 12 gives 0x1234.
    */
   public int readShortMixedD() {
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 2] - 128 & 255) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8);
   }

   /**
    * Same marker, text and terminator as writeCString; readStringCheckedA reads it back.
    */
   public void writeStringCheck(String text) {
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 777491427) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Same as writeStringCheck.
    */
   public void writeStringCheckB(String text) {
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 1120545741) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Same as writeStringCheck.
    */
   public void writeStringCheckC(String text) {
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 794249145) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Same as writeStringCheck.
    */
   public void writeStringCheckD(String text) {
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 1031109399) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Same 40-bit read as readLongMixed.
    */
   public long readLongMixedC() {
      long high = (long)this.readUnsignedByte(531415200) & 4294967295L;
      long low = (long)this.readIntBE(-1401806092) & 4294967295L;
      return (high << 32) + low;
   }

   /**
    * Big-endian unsigned 24 bits, as readMedium.
    */
   public int readMediumMixed() {
      this.position -= 112970015;
      return ((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
   }

   /**
    * Same as writeStringCheck.
    */
   public void writeStringCheckE(String text) {
      if(text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         this.position += TheoraDecoder.encodeWindows1252(text, 0, text.length(), this.buffer, 521316195 * this.position, 797812871) * -1469312437;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      }
   }

   /**
    * Same as writeIntAtOffset: value big-endian into the four bytes ending value bytes behind the
    * cursor, which stays put.
    */
   public void writeIntBackref(int value) {
      this.buffer[this.position * 521316195 - value - 4] = (byte)(value >> 24);
      this.buffer[this.position * 521316195 - value - 3] = (byte)(value >> 16);
      this.buffer[this.position * 521316195 - value - 2] = (byte)(value >> 8);
      this.buffer[this.position * 521316195 - value - 1] = (byte)value;
   }

   /**
    * Same as writeIntAtOffset.
    */
   public void writeIntBackrefB(int value) {
      this.buffer[this.position * 521316195 - value - 4] = (byte)(value >> 24);
      this.buffer[this.position * 521316195 - value - 3] = (byte)(value >> 16);
      this.buffer[this.position * 521316195 - value - 2] = (byte)(value >> 8);
      this.buffer[this.position * 521316195 - value - 1] = (byte)value;
   }

   /**
    * Same as writeShortAtOffset: value big-endian into the two bytes ending value bytes behind the
    * cursor.
    */
   public void writeShortBackref(int value) {
      this.buffer[this.position * 521316195 - value - 2] = (byte)(value >> 8);
      this.buffer[this.position * 521316195 - value - 1] = (byte)value;
   }

   /**
    * Same as writeShortAtOffset.
    */
   public void writeShortBackrefB(int value) {
      this.buffer[this.position * 521316195 - value - 2] = (byte)(value >> 8);
      this.buffer[this.position * 521316195 - value - 1] = (byte)value;
   }

   /**
    * Same as writeByteBackref.
    */
   public void writeByteBackrefB(int value) {
      this.buffer[this.position * 521316195 - value - 1] = (byte)value;
   }

   /**
    * Same copy as readBytes.
    */
   public void readBytesB(byte[] dest, int offset, int length) {
      for(int index = offset; index < length + offset; ++index) {
         dest[index] = this.buffer[(this.position -= 1469312437) * 521316195 - 1];
      }

   }

   /**
    * Writes the unsigned smart form readSmartShift reads: 0 to 127 as one byte, 128 to 32767 as a
    * big-endian short plus 32768, so 200 goes out as 80 C8. Negative values and values of 32768
    * and up throw IllegalArgumentException.
    */
   public void writeSmartInt(int value) {
      if(value >= 0 && value < 128) {
         this.writeByteRaw(value, 236339029);
      } else if(value >= 0 && value < 32768) {
         // Adding 32768 sets the top bit that readers test on the first byte; without it 200 would
         // go out as 00 C8 and read back as 0 followed by a stray byte.
         this.writeShortBE(value + 32768, (byte)-111);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same encoding as writeSmartInt.
    */
   public void writeSmartIntB(int value) {
      if(value >= 0 && value < 128) {
         this.writeByteRaw(value, 677956177);
      } else if(value >= 0 && value < 32768) {
         this.writeShortBE(value + 32768, (byte)-126);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Writes the length-prefixed form readStringNullTerm reads: a zero marker, the byte count from
    * ColorTask.utf8Length as a varint, then the bytes ItemOpcode.encodeUtf8 writes, whose returned
    * count moves the cursor.
    */
   public void writeCharSeq(CharSequence text, int check) {
      try {
         int length = ColorTask.utf8Length(text, -286149483);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
         // The count is written before the text, and readStringNullTerm takes it as the text's
         // byte length, so it has to match what encodeUtf8 then writes.
         this.writeVarInt(length, 1877074759);
         this.position += ItemOpcode.encodeUtf8(this.buffer, 521316195 * this.position, text, (byte)101) * -1469312437;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.r(" + ')');
      }
   }

   /**
    * Little-endian int, as readIntMixed: the first byte is the lowest and the last the highest.
    */
   public int readIntMixedD(int check) {
      try {
         this.position -= 1582282452;
         return ((this.buffer[this.position * 521316195 - 3] & 255) << 8) + (((this.buffer[this.position * 521316195 - 1] & 255) << 24) + ((this.buffer[this.position * 521316195 - 2] & 255) << 16)) + (this.buffer[this.position * 521316195 - 4] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.co(" + ')');
      }
   }

   /**
    * Same encoding as writeVarInt.
    */
   public void writeVarIntD(int value) {
      if(0 != (value & -128)) {
         if(0 != (value & -16384)) {
            if((value & -2097152) != 0) {
               if(0 != (value & -268435456)) {
                  this.writeByteRaw(value >>> 28 | 128, -538194950);
               }

               this.writeByteRaw(value >>> 21 | 128, -940572769);
            }

            this.writeByteRaw(value >>> 14 | 128, -1990386434);
         }

         this.writeByteRaw(value >>> 7 | 128, 442409415);
      }

      this.writeByteRaw(value & 127, -1854758434);
   }

   /**
    * Same as readNegBytesReversed: fills dest back to front with each byte minus 128.
    */
   public void readNegBytesReversedB(byte[] dest, int offset, int length) {
      for(int index = length + offset - 1; index >= offset; --index) {
         dest[index] = (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
      }

   }

   /**
    * Same decoding as readSmartSigned.
    */
   public int readSmartAlt(int check) {
      try {
         return this.buffer[this.position * 521316195] < 0?this.readIntBE(-900070936) & Integer.MAX_VALUE:this.readUnsignedShort(101927131);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.al(" + ')');
      }
   }

   /**
    * Same eight-byte big-endian layout as writeLong64.
    */
   public void writeLong64D(long value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
   }

   /**
    * Same as readUnsignedByte.
    */
   public int readUnsignedByteRawB() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Same as readSignedByte.
    */
   public byte readSignedByteRaw() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1];
   }

   /**
    * Same as readUnsignedShort: big-endian, 0 to 65535.
    */
   public int readUnsignedShortRaw() {
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 1] & 255) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8);
   }

   /**
    * Same as readUnsignedShort.
    */
   public int readUnsignedShortRawB() {
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 1] & 255) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8);
   }

   /**
    * Same as readUnsignedShort.
    */
   public int readUnsignedShortRawC() {
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 1] & 255) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8);
   }

   /**
    * With a check above 2105511627 it writes 0 to 127 as one byte and 128 to 32767 as a big-endian
    * short plus 32768, as writeSmartInt does; negative values and values of 32768 and up throw
    * IllegalArgumentException.
    */
   public void writeSmartChecked(int value, int check) {
      try {
         if(value >= 0) {
            if(check <= 2105511627) {
               return;
            }

            if(value < 128) {
               this.writeByteRaw(value, -837452635);
               return;
            }
         }

         if(value >= 0) {
            if(check <= 2105511627) {
               throw new IllegalStateException();
            }

            if(value < 32768) {
               if(check <= 2105511627) {
                  throw new IllegalStateException();
               }

               this.writeShortBE(value + 32768, (byte)-78);
               return;
            }
         }

         throw new IllegalArgumentException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ax(" + ')');
      }
   }

   /**
    * Big-endian signed 16 bits, as readSignedShort.
    */
   public int readSignedShortSmart() {
      this.position += 1356342422;
      int value = ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
      if(value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Big-endian unsigned 24 bits, as readMedium.
    */
   public int readMediumRaw() {
      this.position -= 112970015;
      return ((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
   }

   /**
    * Same layout as readShortMixedD: the first byte minus 128 is the low byte and the second the
    * high byte.
    */
   public int readUnsignedShortNeg(int check) {
      try {
         this.position += 1356342422;
         return (this.buffer[this.position * 521316195 - 2] - 128 & 255) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.by(" + ')');
      }
   }

   /**
    * Big-endian unsigned 24 bits, as readMedium.
    */
   public int readMediumRawB() {
      this.position -= 112970015;
      return ((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
   }

   /**
    * Big-endian unsigned 24 bits, as readMedium.
    */
   public int readMediumRawC() {
      this.position -= 112970015;
      return ((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] & 255);
   }

   /**
    * Big-endian 24 bits sign-extended by hand: FF FF FE is 16777214, above 8388607, so 16777216 is
    * subtracted to give -2.
    */
   public int readSignedMedium() {
      this.position -= 112970015;
      int value = (this.buffer[this.position * 521316195 - 1] & 255) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8));
      if(value > 8388607) {
         value -= 16777216;
      }

      return value;
   }

   /**
    * Same as readSignedMedium.
    */
   public int readSignedMediumB() {
      this.position -= 112970015;
      int value = (this.buffer[this.position * 521316195 - 1] & 255) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8));
      if(value > 8388607) {
         value -= 16777216;
      }

      return value;
   }

   /**
    * Same byte order as readMediumLE: the first byte is bits 16 to 23, the second bits 0 to 7 and
    * the third bits 8 to 15.
    */
   public int readMediumMixedB() {
      this.position -= 112970015;
      return (this.buffer[this.position * 521316195 - 2] & 255) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8));
   }

   /**
    * Same as readIntBE.
    */
   public int readIntBEAlt() {
      this.position -= 1582282452;
      return (this.buffer[this.position * 521316195 - 1] & 255) + (((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 4] & 255) << 24)));
   }

   /**
    * Little-endian, as readIntMixed.
    */
   public int readIntMixedE() {
      this.position -= 1582282452;
      return (this.buffer[this.position * 521316195 - 4] & 255) + (((this.buffer[this.position * 521316195 - 2] & 255) << 16) + ((this.buffer[this.position * 521316195 - 1] & 255) << 24) + ((this.buffer[this.position * 521316195 - 3] & 255) << 8));
   }

   /**
    * Same byte order as writeIntMixed.
    */
   public void writeIntMixedD(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
   }

   /**
    * Same 40-bit read as readLongMixed.
    */
   public long readLongUnsignedMixed() {
      long high = (long)this.readUnsignedByte(-1494220388) & 4294967295L;
      long low = (long)this.readIntBE(900347424) & 4294967295L;
      return (high << 32) + low;
   }

   /**
    * Same as readNegatedByte.
    */
   public byte readNegatedByteB() {
      return (byte)(0 - this.buffer[(this.position -= 1469312437) * 521316195 - 1]);
   }

   /**
    * Same as readLongBE: high int, then low int, both masked to unsigned.
    */
   public long readLong() {
      long high = (long)this.readIntBE(1143310057) & 4294967295L;
      long low = (long)this.readIntBE(-616253659) & 4294967295L;
      return (high << 32) + low;
   }

   /**
    * Same as readLongBE.
    */
   public long readLongB() {
      long high = (long)this.readIntBE(-1832843281) & 4294967295L;
      long low = (long)this.readIntBE(-147234401) & 4294967295L;
      return (high << 32) + low;
   }

   /**
    * Same as readLongN: 1 to 8 bytes high byte first into a zero-extended long, any other count
    * throws IllegalArgumentException.
    */
   public long readLongNBytes(int byteCount) {
      if(--byteCount >= 0 && byteCount <= 7) {
         long result = 0L;

         for(int shift = byteCount * 8; shift >= 0; shift -= 8) {
            result |= ((long)this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255L) << shift;
         }

         return result;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readStringTerminated.
    */
   public String readStringTerminatedC() {
      int start = this.position * 521316195;

      while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
         ;
      }

      int length = this.position * 521316195 - start - 1;
      if(length == 0) {
         return "";
      } else {
         return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
      }
   }

   /**
    * Same as readStringTerminated.
    */
   public String readStringTerminatedD() {
      int start = this.position * 521316195;

      while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
         ;
      }

      int length = this.position * 521316195 - start - 1;
      if(length == 0) {
         return "";
      } else {
         return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
      }
   }

   /**
    * Same decoding as readSmartSigned.
    */
   public int readSmartUnsignedB() {
      return this.buffer[this.position * 521316195] < 0?this.readIntBE(757888302) & Integer.MAX_VALUE:this.readUnsignedShort(-1178229312);
   }

   /**
    * Reads what writeCString writes: the next byte must be the zero marker, otherwise
    * IllegalStateException, and then a zero-terminated string is read and decoded as in
    * readStringTerminated.
    */
   public String readStringCheckedA() {
      if(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
         throw new IllegalStateException("");
      } else {
         int start = this.position * 521316195;

         while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
            ;
         }

         int length = this.position * 521316195 - start - 1;
         if(0 == length) {
            return "";
         } else {
            return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
         }
      }
   }

   /**
    * Same as readStringCheckedA.
    */
   public String readStringCheckedB() {
      if(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
         throw new IllegalStateException("");
      } else {
         int start = this.position * 521316195;

         while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
            ;
         }

         int length = this.position * 521316195 - start - 1;
         if(0 == length) {
            return "";
         } else {
            return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
         }
      }
   }

   /**
    * Little-endian, as writeIntLEB.
    */
   public void writeIntLEShort(int value, short check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bj(" + ')');
      }
   }

   /**
    * Same layout as writeShortMixed.
    */
   public void writeShortMixedE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
   }

   /**
    * Inverse XTEA rounds over the whole blocks in [start, end), as encryptXteaRangeB, with the
    * cursor restored afterwards.
    */
   public void encryptXteaRangeC(int[] key, int start, int end, int check) {
      try {
         int savedPosition = 521316195 * this.position;
         this.position = -1469312437 * start;
         int blocks = (end - start) / 8;

         for(int block = 0; block < blocks; ++block) {
            int v0 = this.readIntBE(446636545);
            int v1 = this.readIntBE(1576800842);
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;

            while(rounds-- > 0) {
               if(check != -1758025404) {
                  throw new IllegalStateException();
               }

               v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
               sum -= delta;
               v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
            }

            this.position -= 1130402392;
            this.writeIntBEE(v0, 1184663311);
            this.writeIntBEE(v1, 1184663311);
         }

         this.position = savedPosition * -1469312437;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bi(" + ')');
      }
   }

   /**
    * High byte first, the same bytes as writeMediumBE.
    */
   public void writeMediumLE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Same five-byte big-endian layout as writeLong40.
    */
   public void writeLong40C(long value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)((int)value);
   }

   /**
    * Same unsigned smart decoding as readSmartShift, 0 to 32767.
    */
   public int readBigSmartOffsetB() {
      return (this.buffer[this.position * 521316195] & 255) < 128?this.readUnsignedByte(-2054396661):this.readUnsignedShort(492247128) - 32768;
   }

   /**
    * Stores 128 - value, as writeNegatedByte.
    */
   public void writeNegByteC(int value, short check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(128 - value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bu(" + ')');
      }
   }

   /**
    * Sums unsigned smarts until one is below 32767, so a large value is sent as 32767-sized pieces
    * plus a remainder: parts 32767, 32767, 5 give 65539, and a single part of 100 gives 100.
    */
   public int readBigSmartTotalB() {
      int total = 0;

      int part;
      for(part = this.readSmartShift(-58643222); 32767 == part; part = this.readSmartShift(751097044)) {
         // 32767 is the largest single smart, so it means another part follows; an exact multiple
         // of 32767 needs a trailing part of 0.
         total += 32767;
      }

      return total + part;
   }

   /**
    * Little-endian, as writeIntLEB.
    */
   public void writeIntLEC(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
   }

   /**
    * Same sum as readBigSmartTotalB.
    */
   public int readBigSmartTotalC() {
      int total = 0;

      int part;
      for(part = this.readSmartShift(-257374945); 32767 == part; part = this.readSmartShift(-1885656421)) {
         total += 32767;
      }

      return total + part;
   }

   /**
    * Same sum as readBigSmartTotalB.
    */
   public int readBigSmartTotalD() {
      int total = 0;

      int part;
      for(part = this.readSmartShift(-28476991); 32767 == part; part = this.readSmartShift(697743080)) {
         total += 32767;
      }

      return total + part;
   }

   /**
    * Same byte order as readMediumLE.
    */
   public int readMediumMixedC(byte check) {
      try {
         this.position -= 112970015;
         return (this.buffer[this.position * 521316195 - 2] & 255) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bt(" + ')');
      }
   }

   /**
    * High byte first, as writeShortBE.
    */
   public void writeShortBED(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Same decoding as readSmartSigned.
    */
   public int readSmartNullable() {
      return this.buffer[this.position * 521316195] < 0?this.readIntBE(621448668) & Integer.MAX_VALUE:this.readUnsignedShort(-860388153);
   }

   /**
    * Low byte first, as writeShortLittle.
    */
   public void writeShortLEC(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Same as readUnsignedByte.
    */
   public int readUnsignedByteB() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Same as readBigSmartOrMinusOneB: 4-byte int with the top bit cleared, or an unsigned short
    * with 32767 read as -1.
    */
   public int readBigSmartOrMinusOne() {
      if(this.buffer[this.position * 521316195] < 0) {
         return this.readIntBE(-1956017279) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(540510252);
         return 32767 == value?-1:value;
      }
   }

   /**
    * Same decoding as readSmartShift.
    */
   public int readSmartBig() {
      return (this.buffer[this.position * 521316195] & 255) < 128?this.readUnsignedByte(-2009405507):this.readUnsignedShort(1218980180) - 32768;
   }

   /**
    * Same inverse rounds as decryptXteaAll; the cursor ends after the last whole block.
    */
   public void decryptXteaAllC(int[] key) {
      int blocks = this.position * 521316195 / 8;
      this.position = 0;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(1792559825);
         int v1 = this.readIntBE(-742836760);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ key[sum & 3] + sum;
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

   }

   /**
    * Same inverse rounds as decryptXteaAll.
    */
   public void decryptXteaAllD(int[] key) {
      int blocks = this.position * 521316195 / 8;
      this.position = 0;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(1841288797);
         int v1 = this.readIntBE(-815485462);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ key[sum & 3] + sum;
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

   }

   /**
    * Same inverse rounds as decryptXteaAll.
    */
   public void decryptXteaAllE(int[] key) {
      int blocks = this.position * 521316195 / 8;
      this.position = 0;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(-2007692441);
         int v1 = this.readIntBE(-1922601218);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ key[sum & 3] + sum;
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

   }

   /**
    * Same as readStringNullTerm: zero marker, varint count checked against the array length, then
    * the decoded bytes.
    */
   public String readStringPrefixed() {
      if(0 != this.buffer[(this.position -= 1469312437) * 521316195 - 1]) {
         throw new IllegalStateException("");
      } else {
         int length = this.readVarIntLength(-1941315414);
         if(length + 521316195 * this.position > this.buffer.length) {
            throw new IllegalStateException("");
         } else {
            String text = TextUtil2.decodeUtf8(this.buffer, this.position * 521316195, length, (byte)10);
            this.position += -1469312437 * length;
            return text;
         }
      }
   }

   /**
    * Forward XTEA rounds over the whole blocks in [start, end), as encryptXteaRange, with the
    * cursor restored afterwards.
    */
   public void encryptXteaRangeD(int[] key, int start, int end) {
      int savedPosition = 521316195 * this.position;
      this.position = start * -1469312437;
      int blocks = (end - start) / 8;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(-869381804);
         int v1 = this.readIntBE(-2017854930);
         int sum = 0;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
            sum += delta;
            v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + key[sum >>> 11 & 3];
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

      this.position = savedPosition * -1469312437;
   }

   /**
    * Inverse XTEA rounds over the whole blocks in [start, end), with the cursor restored
    * afterwards.
    */
   public void decryptXteaRangeB(int[] key, int start, int end) {
      int savedPosition = 521316195 * this.position;
      this.position = -1469312437 * start;
      int blocks = (end - start) / 8;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(1708919126);
         int v1 = this.readIntBE(-2144794704);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

      this.position = savedPosition * -1469312437;
   }

   /**
    * Same as decryptXteaRangeB.
    */
   public void decryptXteaRangeC(int[] key, int start, int end) {
      int savedPosition = 521316195 * this.position;
      this.position = -1469312437 * start;
      int blocks = (end - start) / 8;

      for(int block = 0; block < blocks; ++block) {
         int v0 = this.readIntBE(1855459504);
         int v1 = this.readIntBE(854764978);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while(rounds-- > 0) {
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + key[sum >>> 11 & 3];
            sum -= delta;
            v0 -= v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + key[sum & 3];
         }

         this.position -= 1130402392;
         this.writeIntBEE(v0, 1184663311);
         this.writeIntBEE(v1, 1184663311);
      }

      this.position = savedPosition * -1469312437;
   }

   /**
    * High byte first, as writeShortBE.
    */
   public void writeShortBEE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
   }

   /**
    * Replaces the bytes before the cursor with their RSA transform: bytes [0, cursor) become a
    * signed big-endian BigInteger, modPow raises it to exponent modulo modulus, and the result's
    * two's-complement bytes are written from offset 0 after a big-endian 2-byte length. The cursor
    * ends at 2 plus that length.
    */
   public void rsaEncrypt(BigInteger exponent, BigInteger modulus) {
      int length = 521316195 * this.position;
      this.position = 0;
      // A cursor at 0 gives an empty array, which the BigInteger constructor rejects with
      // NumberFormatException.
      byte[] plain = new byte[length];
      this.readBytesRange(plain, 0, length, 943413006);
      // The constructor reads a first byte with its top bit set as a negative number; toByteArray
      // may add a leading zero byte to keep a positive result's sign.
      byte[] encrypted = (new BigInteger(plain)).modPow(exponent, modulus).toByteArray();
      // Rewinds so the output overwrites the plaintext; old bytes past the new end stay in the
      // array, and the cursor marks where the output stops.
      this.position = 0;
      this.writeShortBE(encrypted.length, (byte)-77);
      this.writeBytesFrom(encrypted, 0, encrypted.length, -1346674086);
   }

   /**
    * Stores 128 - value, as writeNegatedByte.
    */
   public void writeNegByteD(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(128 - value);
   }

   /**
    * Same as computeChecksumRange: sums buffer[start, cursor), appends the result big-endian and
    * returns it.
    */
   public int computeChecksumRangeB(int start) {
      int crc = TileDrawer.crc32(this.buffer, start, this.position * 521316195, 1656270893);
      this.writeIntBEE(crc, 1184663311);
      return crc;
   }

   /**
    * Same check as verifyChecksum.
    */
   public boolean verifyChecksumB() {
      this.position -= -1582282452;
      int crc = TileDrawer.crc32(this.buffer, 0, this.position * 521316195, -360451290);
      int stored = this.readIntBE(-1165334049);
      return stored == crc;
   }

   /**
    * Same byte order as readIntMixedB.
    */
   public int readIntMixedF() {
      this.position -= 1582282452;
      return ((this.buffer[this.position * 521316195 - 2] & 255) << 24) + ((this.buffer[this.position * 521316195 - 1] & 255) << 16) + ((this.buffer[this.position * 521316195 - 4] & 255) << 8) + (this.buffer[this.position * 521316195 - 3] & 255);
   }

   /**
    * Same check as verifyChecksum.
    */
   public boolean verifyChecksumC() {
      this.position -= -1582282452;
      int crc = TileDrawer.crc32(this.buffer, 0, this.position * 521316195, 426123654);
      int stored = this.readIntBE(-1317866117);
      return stored == crc;
   }

   /**
    * Stores value + 128, as writeByteOffset128.
    */
   public void writeByteOffset128B(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
   }

   /**
    * Same as readUnsignedByte.
    */
   public int readUnsignedByteC() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Same form as writeCharSeq: zero marker, varint byte count, encoded text.
    */
   public void writeCharSeqB(CharSequence text) {
      int length = ColorTask.utf8Length(text, -560166328);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      this.writeVarInt(length, 1877074759);
      this.position += ItemOpcode.encodeUtf8(this.buffer, 521316195 * this.position, text, (byte)54) * -1469312437;
   }

   /**
    * Little-endian unsigned 16 bits, as readUnsignedShortMixed.
    */
   public int readShortMixedE() {
      this.position += 1356342422;
      return ((this.buffer[this.position * 521316195 - 1] & 255) << 8) + (this.buffer[this.position * 521316195 - 2] & 255);
   }

   /**
    * Stores 128 - value, as writeNegatedByte.
    */
   public void writeNegByteE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(128 - value);
   }

   /**
    * Computes (b - 128) & 255, the inverse of writeByteOffset128, as readUnsignedByteOffset.
    */
   public int readUnsignedNeg128() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128 & 255;
   }

   /**
    * Same as readUnsignedByteOffset.
    */
   public int readUnsignedNeg128B() {
      return this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128 & 255;
   }

   /**
    * Computes (0 - b) & 255, as readNegUnsignedByte.
    */
   public int readNegUnsigned() {
      return 0 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Same as readNegUnsignedByte.
    */
   public int readNegUnsignedB() {
      return 0 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Computes (128 - b) & 255, the inverse of writeNegatedByte, as readUnsignedByteNeg128.
    */
   public int readUnsigned128Neg() {
      return 128 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Same as readUnsignedByteNeg128.
    */
   public int readUnsigned128NegB() {
      return 128 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Same as readUnsignedByteNeg128.
    */
   public int readUnsigned128NegC() {
      return 128 - this.buffer[(this.position -= 1469312437) * 521316195 - 1] & 255;
   }

   /**
    * Computes (byte)(b - 128), as readSignedByteOffset.
    */
   public byte readSignedNeg128() {
      return (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
   }

   /**
    * Same as readSignedByteOffset.
    */
   public byte readSignedNeg128B() {
      return (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
   }

   /**
    * Same as readNegatedByte.
    */
   public byte readNegatedByteC() {
      return (byte)(0 - this.buffer[(this.position -= 1469312437) * 521316195 - 1]);
   }

   /**
    * Same sign-extended big-endian 24-bit read as readSignedMedium.
    */
   public int readSignedMediumChecked(int check) {
      try {
         this.position -= 112970015;
         int value = (this.buffer[this.position * 521316195 - 1] & 255) + (((this.buffer[this.position * 521316195 - 3] & 255) << 16) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8));
         if(value > 8388607) {
            if(check >= -481036942) {
               throw new IllegalStateException();
            }

            value -= 16777216;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ad(" + ')');
      }
   }

   /**
    * Same as readByteNeg128.
    */
   public byte readByteNeg128B() {
      return (byte)(128 - this.buffer[(this.position -= 1469312437) * 521316195 - 1]);
   }

   /**
    * Same form as writeCharSeq.
    */
   public void writeCharSeqC(CharSequence text) {
      int length = ColorTask.utf8Length(text, -1966612912);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = 0;
      this.writeVarInt(length, 1877074759);
      this.position += ItemOpcode.encodeUtf8(this.buffer, 521316195 * this.position, text, (byte)48) * -1469312437;
   }

   /**
    * Little-endian, as writeIntLEB.
    */
   public void writeIntLED(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
   }

   /**
    * Same layout as writeShortMixed.
    */
   public void writeShortMixedD(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
   }

   /**
    * Same decoding as readBigSmartOrMinusOne.
    */
   public int readBigSmartOrMinusOneChecked(int check) {
      try {
         if(this.buffer[this.position * 521316195] < 0) {
            if(check == 100816453) {
               throw new IllegalStateException();
            }

            return this.readIntBE(78222606) & Integer.MAX_VALUE;
         } else {
            int value = this.readUnsignedShort(-535674621);
            if(32767 == value) {
               if(check == 100816453) {
                  throw new IllegalStateException();
               }

               return -1;
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.av(" + ')');
      }
   }

   /**
    * Same layout as writeShortMixedB.
    */
   public void writeShortMixedG(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Same layout as readStringCheckedA: a required zero marker, then a zero-terminated string.
    */
   public String readStringCheckedC(int check) {
      try {
         if(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
            if(check <= 1356197500) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException("");
         } else {
            int start = this.position * 521316195;

            while(this.buffer[(this.position -= 1469312437) * 521316195 - 1] != 0) {
               if(check <= 1356197500) {
                  throw new IllegalStateException();
               }
            }

            int length = this.position * 521316195 - start - 1;
            if(0 == length) {
               if(check <= 1356197500) {
                  throw new IllegalStateException();
               }

               return "";
            } else {
               return ScriptState.decodeCp1252(this.buffer, start, length, -1301405272);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.as(" + ')');
      }
   }

   /**
    * Same layout as writeShortMixedB.
    */
   public void writeShortMixedH(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value + 128);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Same transform as rsaEncrypt.
    */
   public void rsaEncryptB(BigInteger exponent, BigInteger modulus) {
      int length = 521316195 * this.position;
      this.position = 0;
      byte[] plain = new byte[length];
      this.readBytesRange(plain, 0, length, 989197802);
      byte[] encrypted = (new BigInteger(plain)).modPow(exponent, modulus).toByteArray();
      this.position = 0;
      this.writeShortBE(encrypted.length, (byte)-86);
      this.writeBytesFrom(encrypted, 0, encrypted.length, -1860893687);
   }

   /**
    * Same as readUnsignedShortMixedB: high byte first, low byte minus 128.
    */
   public int readUnsignedShortMixedC() {
      this.position += 1356342422;
      return ((this.buffer[this.position * 521316195 - 2] & 255) << 8) + (this.buffer[this.position * 521316195 - 1] - 128 & 255);
   }

   /**
    * Same sum of 32767-sized smart parts as readBigSmartTotalB.
    */
   public int readBigSmartTotalChecked(int check) {
      try {
         int total = 0;

         int part;
         for(part = this.readSmartShift(1119494299); 32767 == part; part = this.readSmartShift(-1185834005)) {
            if(check != -362673605) {
               throw new IllegalStateException();
            }

            total += 32767;
         }

         return total + part;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.ag(" + ')');
      }
   }

   /**
    * Same layout as readShortMixedD.
    */
   public int readShortMixedF() {
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 2] - 128 & 255) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8);
   }

   /**
    * Same layout as readShortMixedD.
    */
   public int readShortMixedG() {
      this.position += 1356342422;
      return (this.buffer[this.position * 521316195 - 2] - 128 & 255) + ((this.buffer[this.position * 521316195 - 1] & 255) << 8);
   }

   /**
    * Signed reading of the writeShortMixed layout: high byte first, second byte minus 128 as the
    * low byte, then a wrap above 32767, so 80 80 gives 0x8000 - 65536 = -32768.
    */
   public int readShortCheckedB() {
      this.position += 1356342422;
      int value = (this.buffer[this.position * 521316195 - 1] - 128 & 255) + ((this.buffer[this.position * 521316195 - 2] & 255) << 8);
      if(value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Same as release, with a different second argument passed to RasterBuffer.recycleBuffer.
    */
   public void releaseC(byte check) {
      try {
         if(null != this.buffer) {
            RasterBuffer.recycleBuffer(this.buffer, (byte)-55);
         }

         this.buffer = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.f(" + ')');
      }
   }

   /**
    * The big-endian int writer the XTEA methods and checksum appenders use: 0x01020304 goes out as
    * 01 02 03 04.
    */
   public void writeIntBEE(int value, int check) {
      try {
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
         this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.z(" + ')');
      }
   }

   /**
    * Little-endian, as writeIntLEB.
    */
   public void writeIntLEE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
   }

   /**
    * Stores 128 - value, as writeNegatedByte.
    */
   public void writeNegByteF(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(128 - value);
   }

   /**
    * Same as writeByteBackref: stores the low 8 bits of value value + 1 bytes behind the cursor,
    * which stays put.
    */
   public void writeByteAtOffset(int value, int check) {
      try {
         this.buffer[this.position * 521316195 - value - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.af(" + ')');
      }
   }

   /**
    * Reads the byte order writeIntMixedB writes: the first byte is bits 16 to 23, the second 24 to
    * 31, the third 0 to 7 and the fourth 8 to 15, so 02 01 04 03 gives 0x01020304.
    */
   public int readIntMixedC(int check) {
      try {
         this.position -= 1582282452;
         return (this.buffer[this.position * 521316195 - 2] & 255) + (((this.buffer[this.position * 521316195 - 1] & 255) << 8) + (((this.buffer[this.position * 521316195 - 4] & 255) << 16) + ((this.buffer[this.position * 521316195 - 3] & 255) << 24)));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.cy(" + ')');
      }
   }

   /**
    * Same byte order as writeIntMixedB.
    */
   public void writeIntMixedE(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Same byte order as writeIntMixedB.
    */
   public void writeIntMixedF(int value) {
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 16);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 24);
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)value;
      this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte)(value >> 8);
   }

   /**
    * Little-endian, as readIntMixed.
    */
   public int readIntMixedG() {
      this.position -= 1582282452;
      return ((this.buffer[this.position * 521316195 - 3] & 255) << 8) + (((this.buffer[this.position * 521316195 - 1] & 255) << 24) + ((this.buffer[this.position * 521316195 - 2] & 255) << 16)) + (this.buffer[this.position * 521316195 - 4] & 255);
   }

   /**
    * Little-endian, as readIntMixed.
    */
   public int readIntMixedH() {
      this.position -= 1582282452;
      return ((this.buffer[this.position * 521316195 - 3] & 255) << 8) + (((this.buffer[this.position * 521316195 - 1] & 255) << 24) + ((this.buffer[this.position * 521316195 - 2] & 255) << 16)) + (this.buffer[this.position * 521316195 - 4] & 255);
   }

   /**
    * Same sum as readBigSmartTotalB.
    */
   public int readBigSmartTotalE() {
      int total = 0;

      int part;
      for(part = this.readSmartShift(1972402940); 32767 == part; part = this.readSmartShift(609110943)) {
         total += 32767;
      }

      return total + part;
   }

   /**
    * Same transform as rsaEncrypt.
    */
   public void rsaEncryptChecked(BigInteger exponent, BigInteger modulus, byte check) {
      try {
         int length = 521316195 * this.position;
         this.position = 0;
         byte[] plain = new byte[length];
         this.readBytesRange(plain, 0, length, 304472329);
         byte[] encrypted = (new BigInteger(plain)).modPow(exponent, modulus).toByteArray();
         this.position = 0;
         this.writeShortBE(encrypted.length, (byte)-123);
         this.writeBytesFrom(encrypted, 0, encrypted.length, -1486488633);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.bf(" + ')');
      }
   }

   /**
    * Same as readNegBytesReversed.
    */
   public void readNegBytesReversedC(byte[] dest, int offset, int length) {
      for(int index = length + offset - 1; index >= offset; --index) {
         dest[index] = (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
      }

   }

   /**
    * Same as readNegBytesReversed.
    */
   public void readNegBytesReversedD(byte[] dest, int offset, int length) {
      for(int index = length + offset - 1; index >= offset; --index) {
         dest[index] = (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
      }

   }

   /**
    * Same as readNegBytesReversed.
    */
   public void readNegBytesReversedE(byte[] dest, int offset, int length) {
      for(int index = length + offset - 1; index >= offset; --index) {
         dest[index] = (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
      }

   }

   /**
    * Same as readNegBytesReversed.
    */
   public void readNegBytesReversedF(byte[] dest, int offset, int length) {
      for(int index = length + offset - 1; index >= offset; --index) {
         dest[index] = (byte)(this.buffer[(this.position -= 1469312437) * 521316195 - 1] - 128);
      }

   }

   /**
    * Publishes three storage backends through static fields of other classes, then sizes
    * Globals.spriteCache and DefinitionDecoder3.visibleFlags to the main archive's file count.
    */
   public static void initArchives(StorageBackend mainArchive, StorageBackend secondArchive, StorageBackend thirdArchive, StorageBackend fourthArchive, int check) {
      try {
         // Stored first because both array sizes are read back through ScaledCounter.sharedBuffer;
         // a null main backend fails on getFileCount with NullPointerException, which is wrapped.
         ScaledCounter.sharedBuffer = mainArchive;
         SecondaryArchiveHolder.archive = secondArchive;
         NetFactory.sharedSource = thirdArchive;
         Globals.spriteCache = new ScriptEntryList[ScaledCounter.sharedBuffer.getFileCount(180864388)];
         DefinitionDecoder3.visibleFlags = new boolean[ScaledCounter.sharedBuffer.getFileCount(-2146224925)];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.v(" + ')');
      }
   }

   /**
    * Replaces the top int of the script stack with ScaleMode.sharedCache.stackOpSetting.evaluate
    * of it, leaving the stack height unchanged.
    */
   static final void executeStackOp(ScriptState state, byte check) {
      try {
         // stackTop is kept scaled by -2092276213, and adding 1447397981 to it lowers the real top
         // by one, so this pops: the value read sits at the new top.
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // Subtracting 1447397981 raises the top by one again, and the - 1 indexes the slot just
         // popped, so the result overwrites the operand.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.stackOpSetting.evaluate(value, (byte)-27);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acw.aor(" + ')');
      }
   }

   static {
      // Builds the byte table for the reflected CRC-32: each entry is its index shifted right
      // eight times, XOR-ing in the polynomial whenever the bit shifted out is 1. Entry 0 stays 0.
      for(int index = 0; index < 256; ++index) {
         int crc = index;

         for(int bit = 0; bit < 8; ++bit) {
            if((crc & 1) == 1) {
               crc = crc >>> 1 ^ -306674912;
            } else {
               crc >>>= 1;
            }
         }

         CRC32_TABLE[index] = crc;
      }

      // Built the same way over longs with the 64-bit polynomial; nothing in this class reads it
      // after the table is filled.
      CRC64_TABLE = new long[256];

      for(int index = 0; index < 256; ++index) {
         long crc = (long)index;

         for(int bit = 0; bit < 8; ++bit) {
            if(1L == (crc & 1L)) {
               crc = crc >>> 1 ^ -3932672073523589310L;
            } else {
               crc >>>= 1;
            }
         }

         CRC64_TABLE[index] = crc;
      }

   }
}
