/*
 * Parses the packets of an Ogg substream that carries timed text. The first header packet gives a
 * granule rate plus 16-byte language and category fields. Later type-0 packets give a start
 * granule, a duration, a backlink and a length-prefixed UTF-8 string. dispatchPacket, handlePacket
 * and readPacket each run the same parse into the shared fields that the getters return. The
 * inherited decodeState picks the phase, and once it is positive packets are skipped unless the
 * category is SUB, so the header must be parsed while decodeState is zero.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

/**
 * Keeps only the latest parsed cue, because each text packet overwrites text, startTime and
 * endTime instead of queuing them.
 */
public class KateTrack extends OggPacketHandler {
  static final int FLAG_BIT = 128;
  static final int FIRST_PACKET_TYPE = 0;
  /**
   * Read from the header as up to 16 bytes ending at a terminator, and null until a header is
   * parsed at decodeState zero.
   */
  String language;
  /**
   * Checked against SUB on every packet once decodeState is positive, and while it is null all
   * such packets are skipped.
   */
  String category;
  /**
   * Set only from the header, and a zero decoded value throws there, so the time division below
   * never divides by zero.
   */
  int granuleNumerator;
  int granuleDenominator;
  /**
   * Time in granule-rate units; endTime adds the duration to the start granule before the same
   * scaling.
   */
  float startTime;
  float endTime;
  String text;

  @Override
  void dispatchPacket(OggPacket packet, byte guard) {
    try {
      // A positive decodeState with any category other than SUB means the packet is ignored.
      if (decodeState * 1732423229 > 0 && !"SUB".equals(this.category)) {
        if (guard != 10) {
          while (true) {
          }
        }
        return;
      } else {
        // Wraps the packet bytes, and the first byte read is the packet type.
        PacketBuffer in = new PacketBuffer(packet.getData());
        int packetType = in.readUnsignedByte(665126842);
        // States up to 8 count as header time, but only state zero stores the rate and fields.
        if (decodeState * 1732423229 <= 8) {
          if (guard != 10) {
            while (true) {
            }
          }
          if (0 != (packetType | 128)) {
            if (0 != decodeState * 1732423229) {
              return;
            }

            // header: granule rate, then 16-byte language and category fields
            in.position += 565552317;
            // The denominator is read before the numerator, and both are rejected just below if
            // either decodes to zero.
            this.granuleDenominator = in.readIntMixed(-1435599757) * -545989525;
            this.granuleNumerator = in.readIntMixed(-1435599757) * -1235563447;
            if (0 == -221056957 * this.granuleDenominator || 0 == -1922898439 * this.granuleNumerator || guard != 10) {
              throw new IllegalStateException();
            }

            // One 16-byte scratch buffer is reused: each field is copied in whole, then read as a
            // terminated string.
            PacketBuffer fieldBuffer = new PacketBuffer(16);
            in.readBytesRange(fieldBuffer.buffer, 0, 16, 2130385706);
            this.language = fieldBuffer.readStringTerminated((short) 29593);
            // Rewinds so the category is read from byte 0 of the newly copied bytes, not from
            // where the language read stopped.
            fieldBuffer.position = 0;
            in.readBytesRange(fieldBuffer.buffer, 0, 16, 1268336825);
            this.category = fieldBuffer.readStringTerminated((short) 30908);
            return;
          }

          throw new IllegalStateException();
        } else {
          // Only type 0 carries text, so other data packets leave the previous cue unchanged.
          if (0 == packetType) {
            if (guard != 10) {
              return;
            }
            // text packet: start granule, duration, backlink, then the text
            long startGranule = in.readLongMixedB(-844956158);
            long duration = in.readLongMixedB(-2029867884);
            long backlink = in.readLongMixedB(-863532415);
            // Rejects negative values and a backlink that points before granule 0, for example
            // start 100 with backlink 120.
            if (startGranule < 0L || duration < 0L || backlink < 0L || backlink > startGranule) {
              throw new IllegalStateException();
            }

            // The product is formed as a long before the float cast; with a decoded rate of
            // 1/1000, start 3000 and duration 1500 give 3.0 and 4.5.
            this.startTime = (float) (-1922898439 * this.granuleNumerator * startGranule) / (float) (this.granuleDenominator * -221056957);
            this.endTime = (float) ((startGranule + duration) * (this.granuleNumerator * -1922898439)) / (float) (this.granuleDenominator * -221056957);
            int textLength = in.readIntMixed(-1435599757);
            // The length must fit in the bytes left after the cursor, so a 40-byte packet with the
            // cursor at 30 rejects a length of 12.
            if (textLength < 0 || textLength > in.buffer.length - in.position * 521316195) {
              throw new IllegalStateException();
            }

            // Decodes exactly textLength bytes from the cursor, and nothing after the string is
            // read.
            this.text = TextUtil2.decodeUtf8(in.buffer, in.position * 521316195, textLength, (byte) 10);
          }

          if (0 != (packetType | 128)) {
          }

        }
      }
    } catch (RuntimeException e) {
      // Any RuntimeException is rethrown wrapped with this method's tag.
      throw ErrorWrapper.wrap(e, "ajl.t(" + ')');
    }
  }

  String getLanguage() {
    return this.language;
  }

  public float getEndTime(int guard) {
    try {
      return this.endTime;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ajl.m(" + ')');
    }
  }

  public float getStartTime(int guard) {
    try {
      return this.startTime;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ajl.u(" + ')');
    }
  }

  /**
   * Does nothing, so the parsed fields stay readable after closing.
   */
  @Override
  void close() {
  }

  public String getText() {
    return this.text;
  }

  /**
   * Returns the same field as getText and getCaption, so all three see the last text packet.
   */
  public String getSubtitleText() {
    return this.text;
  }

  public float getStartSeconds() {
    return this.startTime;
  }

  KateTrack(OggStreamState state) {
    super(state);
  }

  public String getCaption(int guard) {
    try {
      return this.text;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ajl.y(" + ')');
    }
  }

  public float getEndSeconds() {
    return this.endTime;
  }

  /**
   * Same parse as dispatchPacket but without a guard argument, and a header packet at a
   * decodeState from 1 to 8 is read past without storing anything.
   */
  @Override
  void handlePacket(OggPacket packet) {
    if (decodeState * 1732423229 > 0 && !"SUB".equals(this.category)) {
    } else {
      PacketBuffer in = new PacketBuffer(packet.getData());
      int packetType = in.readUnsignedByte(-257395835);
      if (decodeState * 1732423229 <= 8) {
        if (0 == (packetType | 128)) {
          throw new IllegalStateException();
        } else if (0 == decodeState * 1732423229) {
          in.position += 565552317;
          this.granuleDenominator = in.readIntMixed(-1435599757) * -545989525;
          this.granuleNumerator = in.readIntMixed(-1435599757) * -1235563447;
          if (0 == -221056957 * this.granuleDenominator || 0 == -1922898439 * this.granuleNumerator) {
            throw new IllegalStateException();
          } else {
            PacketBuffer fieldBuffer = new PacketBuffer(16);
            in.readBytesRange(fieldBuffer.buffer, 0, 16, 1403490765);
            this.language = fieldBuffer.readStringTerminated((short) 17493);
            fieldBuffer.position = 0;
            in.readBytesRange(fieldBuffer.buffer, 0, 16, 1308505154);
            this.category = fieldBuffer.readStringTerminated((short) 22972);
          }
        }
      } else {
        if (0 == packetType) {
          long startGranule = in.readLongMixedB(1573074091);
          long duration = in.readLongMixedB(1035441219);
          long backlink = in.readLongMixedB(420940380);
          if (startGranule < 0L || duration < 0L || backlink < 0L || backlink > startGranule) {
            throw new IllegalStateException();
          }

          this.startTime = (float) (-1922898439 * this.granuleNumerator * startGranule) / (float) (this.granuleDenominator * -221056957);
          this.endTime = (float) ((startGranule + duration) * (this.granuleNumerator * -1922898439)) / (float) (this.granuleDenominator * -221056957);
          int textLength = in.readIntMixed(-1435599757);
          if (textLength < 0 || textLength > in.buffer.length - in.position * 521316195) {
            throw new IllegalStateException();
          }

          this.text = TextUtil2.decodeUtf8(in.buffer, in.position * 521316195, textLength, (byte) 10);
        }

        if (0 != (packetType | 128)) {
        }

      }
    }
  }

  String getLanguageName(int guard) {
    try {
      return this.language;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ajl.n(" + ')');
    }
  }

  /**
   * Does nothing, so the language, category and last cue survive a reset.
   */
  @Override
  void reset() {
  }

  /**
   * The body is empty, so this only wraps errors and changes no state.
   */
  @Override
  void setMode(byte guard) {
    try {
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "ajl.f(" + ')');
    }
  }

  /**
   * A third copy of the same parse, so a change to the packet format must be made here, in
   * handlePacket and in dispatchPacket alike.
   */
  @Override
  void readPacket(OggPacket packet) {
    if (decodeState * 1732423229 > 0 && !"SUB".equals(this.category)) {
    } else {
      PacketBuffer in = new PacketBuffer(packet.getData());
      int packetType = in.readUnsignedByte(-1807443623);
      if (decodeState * 1732423229 <= 8) {
        if (0 == (packetType | 128)) {
          throw new IllegalStateException();
        } else if (0 == decodeState * 1732423229) {
          in.position += 565552317;
          this.granuleDenominator = in.readIntMixed(-1435599757) * -545989525;
          this.granuleNumerator = in.readIntMixed(-1435599757) * -1235563447;
          if (0 == -221056957 * this.granuleDenominator || 0 == -1922898439 * this.granuleNumerator) {
            throw new IllegalStateException();
          } else {
            PacketBuffer fieldBuffer = new PacketBuffer(16);
            in.readBytesRange(fieldBuffer.buffer, 0, 16, 518160852);
            this.language = fieldBuffer.readStringTerminated((short) 26782);
            fieldBuffer.position = 0;
            in.readBytesRange(fieldBuffer.buffer, 0, 16, 281162638);
            this.category = fieldBuffer.readStringTerminated((short) 11147);
          }
        }
      } else {
        if (0 == packetType) {
          long startGranule = in.readLongMixedB(1069145691);
          long duration = in.readLongMixedB(2030633965);
          long backlink = in.readLongMixedB(-571150817);
          if (startGranule < 0L || duration < 0L || backlink < 0L || backlink > startGranule) {
            throw new IllegalStateException();
          }

          this.startTime = (float) (-1922898439 * this.granuleNumerator * startGranule) / (float) (this.granuleDenominator * -221056957);
          this.endTime = (float) ((startGranule + duration) * (this.granuleNumerator * -1922898439)) / (float) (this.granuleDenominator * -221056957);
          int textLength = in.readIntMixed(-1435599757);
          if (textLength < 0 || textLength > in.buffer.length - in.position * 521316195) {
            throw new IllegalStateException();
          }

          // Overwrites text even when the new string is empty, so a zero-length packet clears the
          // caption.
          this.text = TextUtil2.decodeUtf8(in.buffer, in.position * 521316195, textLength, (byte) 10);
        }

        if (0 != (packetType | 128)) {
        }

      }
    }
  }
}
