/*
 * Decodes a packed description from a PacketBuffer into a sprite, then sets that sprite's opacity
 * from a time-driven waveform chosen by a preset index. The same class also holds static handlers
 * for two script stack operations, a menu-group reset, a session refresh and a dispatcher for
 * zone-update opcodes. The constructor loads the shared static wave table when it is still null,
 * splits flag bits and envelope segments out of the buffer, applies a preset and creates the
 * sprite. The preset tables fill shapeType, levelOffset, amplitude and rateStep, and the
 * evaluation methods turn a time value into a phase in 0..2047, then a level, then an opacity.
 * dispatchOpcode reads each message from client.connection.pool in a fixed field order and applies
 * it to the client's scene, ground items, pending objects and projectiles.
 */
package unnamed;

public class SynthVoice {
	/**
	 * Start phase added to every time-derived phase. The constructor fills it from the top three
	 * bits of the preset byte, stored encoded.
	 */
	int phaseOffset;

	static final int SHAPE_ONE = 1;

	/**
	 * Encoded constant added to the scaled level before it is divided by 2048. It is set only by
	 * the preset tables and setEnvelope.
	 */
	int levelOffset;

	static final int SHAPE_THREE = 3;

	static final int SHAPE_FOUR = 4;

	static final int SHAPE_FIVE = 5;

	static final int SHAPE_FIVE_ALT = 5;

	static final int LEVEL_THREE = 3;

	/**
	 * True when bit 16 of the first settings byte is set.
	 */
	boolean flagStep;

	public static final int MODE_NONE = 0;

	static final int SHAPE_SIX = 6;

	static final int SHAPE_SEVEN = 7;

	static final int SHAPE_EIGHT = 8;

	static final int SHAPE_NINE = 9;

	static final int SHAPE_TEN = 10;

	static final int SHAPE_ELEVEN = 11;

	static final int SHAPE_TWELVE = 12;

	static final int SHAPE_THIRTEEN = 13;

	/**
	 * True when bit 8 of the first settings byte is set.
	 */
	boolean flagLoop;

	static final int SHAPE_FIFTEEN = 15;

	static final int SHAPE_SIXTEEN = 16;

	static final int SHAPE_FOURTEEN = 14;

	/**
	 * Sprite whose opacity every evaluation method writes. It is null until one of the create
	 * methods runs, and the constructor runs one last.
	 */
	public SpriteWidget source;

	static final int LEVEL_FOUR = 4;

	public static final int MAX_SETTING = 31;

	/**
	 * Keeps only the low three bits of the first byte, stored encoded. Bits 3 and 4 of that byte
	 * have already been moved into flagLoop and flagStep.
	 */
	public int settings;

	/**
	 * Holds 1 + 2n entries for n read from the buffer, each packed as start << 8 | span. The
	 * constructor clamps them so that start <= length - 1 and start + span <= length.
	 */
	short[] envelopeSegments;

	/**
	 * Low five bits of the preset byte, stored encoded. A decoded value of 31 makes the
	 * constructor skip the preset tables.
	 */
	public int presetIndex;

	/**
	 * Encoded selector for the waveform in the evaluation methods: 1 sine, 2 ramp, 3 noise table,
	 * 4 square, 5 triangle, anything else a flat 2048.
	 */
	int shapeType;

	/**
	 * Encoded rate. The phase grows by time * rate / 50 before it wraps at 2048.
	 */
	int rateStep;

	static final int LEVEL_TWO = 2;

	/**
	 * Encoded multiplier applied to the level. The product is shifted right by 11, so a decoded
	 * amplitude of 2048 keeps the level unchanged.
	 */
	int amplitude;

	static final int LEVEL_TWO_ALT = 2;
	static int instanceCount;

	/**
	 * The 2048-step noise wave that shape 3 reads, made once by initWaveTable.
	 */
	static int[] values;

	static String[] instanceNames;

	/**
	 * Replaces source with a new sprite built from the five values in the order given, with 1.0F
	 * as the last argument.
	 */
	void initSource(Graphics g, int p, int r, int fmt, int w, int h) {
		source = g.createSprite(p, r, fmt, w, h, 1.0F);
	}

	/**
	 * Does the same as initSource, but wraps any RuntimeException with this method's tag. The last
	 * parameter is not read.
	 */
	void initSourceChecked(Graphics g, int p, int r, int fmt, int w, int h, int dummy) {
		try {
			this.source = g.createSprite(p, r, fmt, w, h, 1.0F);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.v(" + ')');
		}
	}

	/**
	 * Reads the buffer in a fixed order: settings byte, three position shorts, segment count, the
	 * segments, one colour short, then the preset byte. It then creates the sprite. A reordered
	 * read shifts every later field.
	 */
	public SynthVoice(Graphics graphics, int scale, PacketBuffer buffer, int shift) {
		try {
			// Loads the shared table once for all instances. Shape 3 indexes it directly and would
			// fail on null.
			if (SynthVoice.values == null) {
				SynthVoice.initWaveTable();
			}

			// Bits 3 and 4 become flags and bits 0 to 2 stay in settings. For example, byte 29 (16
			// + 8 + 5) sets both flags and leaves 5.
			this.settings = buffer.readUnsignedByte(1144932067) * -1471811119;
			this.flagLoop = 0 != (this.settings * 285214513 & 8);
			this.flagStep = (this.settings * 285214513 & 16) != 0;
			this.settings = (this.settings * 285214513 & 7) * -1471811119;
			// Each position is scaled by a left shift. With shift 2, a raw 100 becomes 400.
			int posX = buffer.readUnsignedShort(1141534008) << shift;
			int posY = buffer.readUnsignedShort(-846413709) << shift;
			int posZ = buffer.readUnsignedShort(696617193) << shift;
			// The segment count n gives 1 + 2n segments. For example, n = 2 reads five shorts.
			int segmentCount = buffer.readUnsignedByte(1938432979);
			int length = 1 + segmentCount * 2;
			this.envelopeSegments = new short[length];

			for (int index = 0; index < this.envelopeSegments.length; ++index) {
				// The cast to short sign-extends values of 0x8000 and above, so >>> 8 yields a
				// huge start. The clamp below then pulls it back to length - 1. For example, with
				// length 5, 0x8001 becomes start 4 and span 1.
				short packed = (short) buffer.readUnsignedShort(259965733);
				int start = packed >>> 8;
				int span = packed & 255;
				if (start >= length) {
					start = length - 1;
				}

				// Span is cut so that the segment ends at the array end. For example, with length
				// 5, 0x0304 has start 3 and span 4, which is cut to 2 and stored as 0x0302.
				if (span > length - start) {
					span = length - start;
				}

				this.envelopeSegments[index] = (short) (span | start << 8);
			}

			// Width grows with the segment count: half of 1 << scale plus n << scale. For example,
			// scale 3 and n = 2 give 4 + 16 = 20, and scale 0 gives just n.
			int size = (1 << scale >> 1) + (segmentCount << scale);
			// Both branches consume exactly one unsigned short. The second branch maps it through
			// the mip-map and keeps only the low 16 bits as the palette index.
			int tone = ToneTable.colors != null ? ToneTable.colors[buffer.readUnsignedShort(-824688579)]
					: ColorPalette.palette[ColorMipMap.getMipMap(buffer.readUnsignedShort(275337960), -1056709724) & '\uffff'];
			// Splits the byte into a 5-bit preset index and a 3-bit phase field shifted into steps
			// of 256. For example, byte 69 gives index 5 and phase 512 (64 << 3), so phase ranges
			// over 0, 256 … 1792.
			int preset = buffer.readUnsignedByte(1237722157);
			this.presetIndex = (preset & 31) * -1436848251;
			this.phaseOffset = 1394467065 * ((preset & 224) << 3);
			// With index 31 no preset is applied, so the four waveform fields keep their default
			// 0. Shape 0 then gives level 2048, but the amplitude and offset are 0.
			if (31 != 1555771725 * this.presetIndex) {
				this.applyPreset((byte) -22);
			}

			// The position values are passed as posX, posZ, posY, so the third short read goes to
			// parameter r and the second to fmt. size goes in as w and tone as h.
			this.initSourceChecked(graphics, posX, posZ, posY, size, tone, 456919083);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.<init>(" + ')');
		}
	}

	// the fields hold encoded values; each read multiplies by the matching decoding constant
	void applyPreset(byte dummy) {
		try {
			// Cases 2 to 16 each set all four fields. Pairs such as 2 and 3 differ only in
			// rateStep. Any other index takes the default branch, with shape and offset 0.
			switch (this.presetIndex * 1555771725) {
			case 2:
				this.shapeType = -1362585405;
				this.levelOffset = 0;
				this.amplitude = 2134317056;
				this.rateStep = -1375631360;
				break;
			case 3:
				this.shapeType = -1362585405;
				this.levelOffset = 0;
				this.amplitude = 2134317056;
				this.rateStep = 1543704576;
				break;
			case 4:
				this.shapeType = -1155374324;
				this.levelOffset = 0;
				this.amplitude = 2134317056;
				this.rateStep = -1375631360;
				break;
			case 5:
				this.shapeType = -1155374324;
				this.levelOffset = 0;
				this.amplitude = 2134317056;
				this.rateStep = -1207558144;
				break;
			case 6:
				this.shapeType = 207211081;
				this.levelOffset = 425111296;
				this.amplitude = -1347114752;
				this.rateStep = -1375631360;
				break;
			case 7:
				this.shapeType = 207211081;
				this.levelOffset = 425111296;
				this.amplitude = -1347114752;
				this.rateStep = 1543704576;
				break;
			case 8:
				this.shapeType = 207211081;
				this.levelOffset = 1199082496;
				this.amplitude = 1067158528;
				this.rateStep = -1375631360;
				break;
			case 9:
				this.shapeType = 207211081;
				this.levelOffset = 1199082496;
				this.amplitude = 1067158528;
				this.rateStep = 1543704576;
				break;
			case 10:
				this.shapeType = 207211081;
				this.levelOffset = -348859904;
				this.amplitude = 533579264;
				this.rateStep = -1375631360;
				break;
			case 11:
				this.shapeType = 207211081;
				this.levelOffset = -348859904;
				this.amplitude = 533579264;
				this.rateStep = 1543704576;
				break;
			case 12:
				this.shapeType = 1569796486;
				this.levelOffset = 0;
				this.amplitude = 2134317056;
				this.rateStep = -1375631360;
				break;
			case 13:
				this.shapeType = 1569796486;
				this.levelOffset = 0;
				this.amplitude = 2134317056;
				this.rateStep = -1207558144;
				break;
			case 14:
				this.shapeType = -1362585405;
				this.levelOffset = 425111296;
				this.amplitude = -1347114752;
				this.rateStep = -1375631360;
				break;
			case 15:
				this.shapeType = -1362585405;
				this.levelOffset = -348859904;
				this.amplitude = 533579264;
				this.rateStep = 1543704576;
				break;
			case 16:
				this.shapeType = -1362585405;
				this.levelOffset = -1122831104;
				this.amplitude = -1880694016;
				this.rateStep = -1207558144;
				break;
			default:
				this.levelOffset = 0;
				this.shapeType = 0;
				this.amplitude = 2134317056;
				this.rateStep = -1375631360;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.f(" + ')');
		}
	}

	/**
	 * Computes one opacity from time. The phase is offset plus time * rate / 50, masked to
	 * 0..2047. The level comes from the chosen shape, and the opacity is (level * amplitude >> 11)
	 * + offset, all over 2048. When constant is true, the level is fixed at 2048 and time is
	 * ignored.
	 */
	void stepEnvelope(int time, boolean constant, int guard) {
		try {
			int level;
			if (!constant) {
				if (guard >= 1705383035) {
					while (true) {
					}
				}

				// The & 2047 keeps the index valid even if the product wraps or turns negative.
				// For example, offset 512, rate 100 and time 25 give 512 + 2500 / 50 = 562.
				int phase = -2017402551 * this.phaseOffset + time * (this.rateStep * -267282223) / 50 & 2047;
				switch (this.shapeType * -1154426901) {
				case 1:
					// Steps through the sine table eight entries at a time, so it reads up to
					// index 16376, and the result is centred on 1024.
					level = 1024 + (SineTable.sine[phase << 3] >> 4);
					break;
				case 2:
					// Ramp: the level climbs 0..2047 and then drops back to 0.
					level = phase;
					break;
				case 3:
					// SynthVoice.values is filled by initWaveTable with 2048 entries, which
					// matches the 0..2047 phase range. It must be loaded before shape 3 runs.
					level = SynthVoice.values[phase] >> 1;
					break;
				case 4:
					// Square wave: a phase below 1024 gives 0, and 1024..2047 gives 2048.
					level = phase >> 10 << 11;
					break;
				case 5:
					// Triangle wave: phase 0 gives 0, 512 gives 1024, 1024 gives 2048 and 1536
					// gives 1024.
					level = (phase < 1024 ? phase : 2048 - phase) << 1;
					break;
				default:
					level = 2048;
				}
			} else {
				level = 2048;
			}

			// The product is formed in int before the shift. For example, level 1024 with
			// amplitude 2048 and offset 0 gives 1024, so the opacity is 0.5.
			int scaled = (level * (679907019 * this.amplitude) >> 11) + this.levelOffset * -832781941;
			float value = (float) scaled;
			this.source.setOpacityWithFlag(value / 2048.0F, (byte) 14);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.c(" + ')');
		}
	}

	/**
	 * Performs the same computation as stepEnvelope, but without the third parameter and without
	 * wrapping exceptions. A change to the waveform must be made in each of the four copies for
	 * them to keep agreeing.
	 */
	void applyLfo(int time, boolean constant) {
		int level;
		if (!constant) {
			int phase = -2017402551 * this.phaseOffset + time * (this.rateStep * -267282223) / 50 & 2047;
			switch (this.shapeType * -1154426901) {
			case 1:
				level = 1024 + (SineTable.sine[phase << 3] >> 4);
				break;
			case 2:
				level = phase;
				break;
			case 3:
				level = SynthVoice.values[phase] >> 1;
				break;
			case 4:
				level = phase >> 10 << 11;
				break;
			case 5:
				level = (phase < 1024 ? phase : 2048 - phase) << 1;
				break;
			default:
				level = 2048;
			}
		} else {
			level = 2048;
		}

		int scaled = (level * (679907019 * this.amplitude) >> 11) + this.levelOffset * -832781941;
		float value = (float) scaled;
		this.source.setOpacityWithFlag(value / 2048.0F, (byte) 14);
	}

	/**
	 * Builds the sprite in the same way as initSource.
	 */
	void initSourceFromPool(Graphics g, int p, int r, int fmt, int w, int h) {
		source = g.createSprite(p, r, fmt, w, h, 1.0F);
	}

	/**
	 * Stores each raw value multiplied by its own constant, and the last parameter is not read.
	 * Shape 1 yields the same shapeType that preset cases 2, 3, 14, 15 and 16 assign.
	 */
	public void setEnvelope(int shape, int rate, int amp, int levelOffset, int placeholder) {
		try {
			this.shapeType = -1362585405 * shape;
			this.levelOffset = -439230941 * levelOffset;
			this.amplitude = 462415587 * amp;
			this.rateStep = 2062925873 * rate;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.t(" + ')');
		}
	}

	/**
	 * Uses the same table as applyPreset, case for case, but without wrapping exceptions.
	 */
	void reapplyPreset() {
		switch (this.presetIndex * 1555771725) {
		case 2:
			this.shapeType = -1362585405;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 3:
			this.shapeType = -1362585405;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = 1543704576;
			break;
		case 4:
			this.shapeType = -1155374324;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 5:
			this.shapeType = -1155374324;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1207558144;
			break;
		case 6:
			this.shapeType = 207211081;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = -1375631360;
			break;
		case 7:
			this.shapeType = 207211081;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = 1543704576;
			break;
		case 8:
			this.shapeType = 207211081;
			this.levelOffset = 1199082496;
			this.amplitude = 1067158528;
			this.rateStep = -1375631360;
			break;
		case 9:
			this.shapeType = 207211081;
			this.levelOffset = 1199082496;
			this.amplitude = 1067158528;
			this.rateStep = 1543704576;
			break;
		case 10:
			this.shapeType = 207211081;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = -1375631360;
			break;
		case 11:
			this.shapeType = 207211081;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = 1543704576;
			break;
		case 12:
			this.shapeType = 1569796486;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 13:
			this.shapeType = 1569796486;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1207558144;
			break;
		case 14:
			this.shapeType = -1362585405;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = -1375631360;
			break;
		case 15:
			this.shapeType = -1362585405;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = 1543704576;
			break;
		case 16:
			this.shapeType = -1362585405;
			this.levelOffset = -1122831104;
			this.amplitude = -1880694016;
			this.rateStep = -1207558144;
			break;
		default:
			this.levelOffset = 0;
			this.shapeType = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
		}

	}

	/**
	 * Builds the sprite in the same way as initSource.
	 */
	void createSourceSimple(Graphics g, int p, int r, int fmt, int w, int h) {
		source = g.createSprite(p, r, fmt, w, h, 1.0F);
	}

	/**
	 * Uses the same table as applyPreset, case for case.
	 */
	void resetPreset() {
		switch (this.presetIndex * 1555771725) {
		case 2:
			this.shapeType = -1362585405;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 3:
			this.shapeType = -1362585405;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = 1543704576;
			break;
		case 4:
			this.shapeType = -1155374324;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 5:
			this.shapeType = -1155374324;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1207558144;
			break;
		case 6:
			this.shapeType = 207211081;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = -1375631360;
			break;
		case 7:
			this.shapeType = 207211081;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = 1543704576;
			break;
		case 8:
			this.shapeType = 207211081;
			this.levelOffset = 1199082496;
			this.amplitude = 1067158528;
			this.rateStep = -1375631360;
			break;
		case 9:
			this.shapeType = 207211081;
			this.levelOffset = 1199082496;
			this.amplitude = 1067158528;
			this.rateStep = 1543704576;
			break;
		case 10:
			this.shapeType = 207211081;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = -1375631360;
			break;
		case 11:
			this.shapeType = 207211081;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = 1543704576;
			break;
		case 12:
			this.shapeType = 1569796486;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 13:
			this.shapeType = 1569796486;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1207558144;
			break;
		case 14:
			this.shapeType = -1362585405;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = -1375631360;
			break;
		case 15:
			this.shapeType = -1362585405;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = 1543704576;
			break;
		case 16:
			this.shapeType = -1362585405;
			this.levelOffset = -1122831104;
			this.amplitude = -1880694016;
			this.rateStep = -1207558144;
			break;
		default:
			this.levelOffset = 0;
			this.shapeType = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
		}

	}

	/**
	 * Performs the same waveform and opacity computation as stepEnvelope. Shape 3 requires that
	 * the static table is already loaded.
	 */
	void applyModulation(int time, boolean constant) {
		int level;
		if (!constant) {
			int phase = -2017402551 * this.phaseOffset + time * (this.rateStep * -267282223) / 50 & 2047;
			switch (this.shapeType * -1154426901) {
			case 1:
				level = 1024 + (SineTable.sine[phase << 3] >> 4);
				break;
			case 2:
				level = phase;
				break;
			case 3:
				level = SynthVoice.values[phase] >> 1;
				break;
			case 4:
				level = phase >> 10 << 11;
				break;
			case 5:
				level = (phase < 1024 ? phase : 2048 - phase) << 1;
				break;
			default:
				level = 2048;
			}
		} else {
			level = 2048;
		}

		int scaled = (level * (679907019 * this.amplitude) >> 11) + this.levelOffset * -832781941;
		float value = (float) scaled;
		this.source.setOpacityWithFlag(value / 2048.0F, (byte) 14);
	}

	/**
	 * Uses the same table as applyPreset, case for case.
	 */
	void restorePreset() {
		switch (this.presetIndex * 1555771725) {
		case 2:
			this.shapeType = -1362585405;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 3:
			this.shapeType = -1362585405;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = 1543704576;
			break;
		case 4:
			this.shapeType = -1155374324;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 5:
			this.shapeType = -1155374324;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1207558144;
			break;
		case 6:
			this.shapeType = 207211081;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = -1375631360;
			break;
		case 7:
			this.shapeType = 207211081;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = 1543704576;
			break;
		case 8:
			this.shapeType = 207211081;
			this.levelOffset = 1199082496;
			this.amplitude = 1067158528;
			this.rateStep = -1375631360;
			break;
		case 9:
			this.shapeType = 207211081;
			this.levelOffset = 1199082496;
			this.amplitude = 1067158528;
			this.rateStep = 1543704576;
			break;
		case 10:
			this.shapeType = 207211081;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = -1375631360;
			break;
		case 11:
			this.shapeType = 207211081;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = 1543704576;
			break;
		case 12:
			this.shapeType = 1569796486;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
			break;
		case 13:
			this.shapeType = 1569796486;
			this.levelOffset = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1207558144;
			break;
		case 14:
			this.shapeType = -1362585405;
			this.levelOffset = 425111296;
			this.amplitude = -1347114752;
			this.rateStep = -1375631360;
			break;
		case 15:
			this.shapeType = -1362585405;
			this.levelOffset = -348859904;
			this.amplitude = 533579264;
			this.rateStep = 1543704576;
			break;
		case 16:
			this.shapeType = -1362585405;
			this.levelOffset = -1122831104;
			this.amplitude = -1880694016;
			this.rateStep = -1207558144;
			break;
		default:
			this.levelOffset = 0;
			this.shapeType = 0;
			this.amplitude = 2134317056;
			this.rateStep = -1375631360;
		}

	}

	/**
	 * Performs the same waveform and opacity computation as stepEnvelope. When constant is true,
	 * the opacity depends only on amplitude and offset.
	 */
	void applyTremolo(int time, boolean constant) {
		int level;
		if (!constant) {
			int phase = -2017402551 * this.phaseOffset + time * (this.rateStep * -267282223) / 50 & 2047;
			switch (this.shapeType * -1154426901) {
			case 1:
				level = 1024 + (SineTable.sine[phase << 3] >> 4);
				break;
			case 2:
				level = phase;
				break;
			case 3:
				level = SynthVoice.values[phase] >> 1;
				break;
			case 4:
				level = phase >> 10 << 11;
				break;
			case 5:
				level = (phase < 1024 ? phase : 2048 - phase) << 1;
				break;
			default:
				level = 2048;
			}
		} else {
			level = 2048;
		}

		int scaled = (level * (679907019 * this.amplitude) >> 11) + this.levelOffset * -832781941;
		float value = (float) scaled;
		this.source.setOpacityWithFlag(value / 2048.0F, (byte) 14);
	}

	/**
	 * The constructor calls this only while values is null, so one table is shared by all
	 * instances.
	 */
	static void initWaveTable() {
		SynthVoice.values = ClientSession.createPixelBuffer(2048, 35, 8, 8, 4, 0.4F, true, 322058267);
	}

	/**
	 * Builds the table with the same arguments as initWaveTable and replaces whatever values held
	 * before.
	 */
	static void initWaveTableAlt() {
		SynthVoice.values = ClientSession.createPixelBuffer(2048, 35, 8, 8, 4, 0.4F, true, 322058267);
	}

	/**
	 * Moves the encoded stack top, reads the operands at the decoded top and at the slot after it,
	 * then moves the top again. It writes SurfaceUtils.sumCosts(first, second) into the slot just
	 * below the new top.
	 */
	static final void executeAddOp(ScriptState state, int guard) {
		try {
			state.stackTop -= 1400171334;
			int first = state.intStack[-2092276213 * state.stackTop];
			int second = state.intStack[1 + state.stackTop * -2092276213];
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SurfaceUtils.sumCosts(first, second, false,
					false, (byte) 103);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.uq(" + ')');
		}
	}

	/**
	 * Pops one packed int and passes its two 14-bit halves on.
	 */
	static final void executeSetPosition(ScriptState state, int guard) {
		try {
			int packed = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// Bits 14 to 27 become x and bits 0 to 13 become y, each 0..16383. For example, (3 <<
			// 14) | 5 = 49157 gives x 3 and y 5.
			int x = packed >> 14 & 16383;
			int y = packed & 16383;
			ScriptOps.absentOp(x, y, -790331090);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.aec(" + ')');
		}
	}

	/**
	 * The twin of Session.flushPendingQueues: menu groups of more than one entry are emptied and
	 * kept in client.menuGroupCache under their head entry's key, then the menu's counts, entries,
	 * group table and groups are cleared.
	 */
	static void resetAllEntries(int guard) {
		try {
			for (PendingNodeQueue entry = (PendingNodeQueue) client.menuGroups
					.firstNode((byte) -31); entry != null; entry = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9)) {
				// Only groups with more than one entry are cached. Smaller groups are dropped by
				// the clear of client.menuGroups further down.
				if (1089196705 * entry.count > 1) {
					if (guard >= 948606655) {
						while (true) {
						}
					}

					entry.count = 0;
					// The head's next4 node is read before the clear on the next line. Clearing
					// first would lose the node the cache key is taken from.
					client.menuGroupCache.put(entry,
							((ParamDescriptor) entry.nodeTable.head.next4).expiry * -4793601458091388533L);
					entry.nodeTable.clear((short) 23138);
				}
			}

			// Counts are zeroed before the containers are drained, so nothing reads counts that
			// disagree with emptied lists.
			client.menuEntryCount = 0;
			client.menuGroupCount = 0;
			client.menuEntries.drain((byte) 0);
			client.menuGroupTable.clearChecked(1071980459);
			client.menuGroups.clear((short) 3265);
			ScriptOpsHandler.updateCachedEntry(ScriptHandler.descriptor, 1269758878);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.af(" + ')');
		}
	}

	static void refreshSession(int guard) {
		try {
			// A loader value of 1 queues a cache request on the map loader. Any other value resets
			// the scene and the script state instead.
			if (ScaleMode.sharedCache.loader.getValue((byte) -114) == 1) {
				if (guard >= -2092276213) {
					return;
				}

				CollisionFlags.mapLoader.enqueue(new CacheRequest(FlagPair.ENABLED_ONLY, null), 1866810422);
			} else {
				client.scene.reset(-792766416);
				ScriptInvoker.resetScriptState(1458548373);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.g(" + ')');
		}
	}

	/**
	 * Handles one zone-update message per call, chosen by identity comparison with the Opcode
	 * constants. Each branch's scene-state and bounds checks come after its fields are read, so an
	 * update dropped by them has still consumed its bytes. An unmatched opcode is reported and
	 * logs out.
	 */
	static final void dispatchOpcode(Opcode opcode, int guard) {
		try {
			// Every branch reads from this shared buffer in a fixed wire order, and that order
			// must match the sender's.
			BitBuffer buffer = client.connection.pool;
			if (Opcode.PROJECTILE == opcode) {
				if (guard <= 2000756965) {
					return;
				}

				// Flags byte: bit 7 sets useSource, bits 3 to 5 give the x offset and bits 0 to 2
				// the y offset within the zone. For example, 154 gives useSource, x + 3 and y + 2.
				int flags = buffer.readUnsignedByte(1017904572);
				boolean flag;
				if (0 != (flags & 128)) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					flag = true;
				} else {
					flag = false;
				}

				boolean useSource = flag;
				// The end tile is the start tile plus two signed bytes, so it can lie up to 128
				// tiles away in either direction.
				int startX = (flags >> 3 & 7) + client.zoneX * -533115423;
				int startY = 777448489 * client.zoneY + (flags & 7);
				int endX = startX + buffer.readSignedByte((byte) -107);
				int endY = startY + buffer.readSignedByte((byte) 6);
				int target = buffer.readSignedShort((byte) -62);
				int graphicId = buffer.readUnsignedShort(-440092907);
				int startHeight = buffer.readUnsignedByte(1285386618) * 4;
				int endHeight = buffer.readUnsignedByte(-1544811005) * 4;
				int startDelay = buffer.readUnsignedShort(111756967);
				int endDelay = buffer.readUnsignedShort(-1793781318);
				int slope = buffer.readUnsignedByte(-1988580086);
				int distance = buffer.readUnsignedShort(-479222109);
				int sourceIndex = buffer.readSignedShort((byte) -22);
				// A slope byte of 255 is turned into -1, and every other value passes through as
				// 0..254.
				if (255 == slope) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					slope = -1;
				}

				// When the scene is in the ENABLED_ONLY state, the message is read but dropped.
				if (client.scene.getState(-283969019) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					return;
				}

				// Both the start and end tiles must lie inside the scene, and graphic 65535 is
				// skipped.
				if (startX >= 0 && startY >= 0) {
					if (guard <= 2000756965) {
						return;
					}

					if (startX < client.scene.getSizeX(-1822954779)) {
						if (guard <= 2000756965) {
							return;
						}

						if (startY < client.scene.getSizeY(2115450853) && endX >= 0) {
							if (guard <= 2000756965) {
								while (true) {
								}
							}

							if (endY >= 0) {
								if (guard <= 2000756965) {
									throw new IllegalStateException();
								}

								if (endX < client.scene.getSizeX(-1737891827)) {
									if (guard <= 2000756965) {
										throw new IllegalStateException();
									}

									if (endY < client.scene.getSizeY(1116236943)) {
										if (guard <= 2000756965) {
											throw new IllegalStateException();
										}

										if (65535 != graphicId) {
											if (guard <= 2000756965) {
												while (true) {
												}
											}

											// Tile coordinates become fine units at the tile
											// centre: 512 per tile plus 256. For example, tile 3
											// becomes 1792.
											int fineStartX = startX * 512 + 256;
											int fineStartY = startY * 512 + 256;
											int fineEndX = endX * 512 + 256;
											int fineEndY = 256 + 512 * endY;
											// Heights were read as byte * 4 and are shifted by two
											// more bits here, so a raw 10 becomes 160.
											int fineStartHeight = startHeight << 2;
											int fineEndHeight = endHeight << 2;
											MovingActor projectile = new MovingActor(
													client.scene.getLocManager(-473593340), graphicId,
													-428312667 * client.zonePlane,
													client.zonePlane * -428312667, fineStartX,
													fineStartY, fineStartHeight,
													1892272567 * client.cycle + startDelay,
													endDelay + client.cycle * 1892272567,
													slope, distance << 2, 0, target, fineEndHeight,
													useSource, -1, sourceIndex);
											// Aims the projectile at the fine end point, using the
											// height from getRouteCost there minus the end height,
											// starting at the current cycle plus startDelay.
											projectile.steerTowards(fineEndX, fineEndY, EntryStateTask.getRouteCost(fineEndX,
													fineEndY, client.zonePlane * -428312667,
													(byte) -46) - fineEndHeight,
													1892272567 * client.cycle + startDelay,
													-876225252);
											// The projectile is pushed onto client.projectiles
											// wrapped in a ToggleCommand.
											client.projectiles.push(new ToggleCommand(projectile), (byte) -64);
										}
									}
								}
							}
						}
					}
				}
			} else if (Opcode.GROUND_ITEM_ADD == opcode) {
				if (guard <= 2000756965) {
					throw new IllegalStateException();
				}

				// Position byte: bits 4 to 6 give the x offset and bits 0 to 2 the y offset, added
				// to the zone base. For example, 0x35 gives x + 3 and y + 5. World coordinates
				// then add the scene base.
				int itemId = buffer.readUnsignedShort(-1141538697);
				int position = buffer.readUnsignedByte(1896961223);
				PackedPosition offset = client.scene.getBase((byte) 1);
				int localY = 777448489 * client.zoneY + (position & 7);
				int worldY = localY + 150589539 * offset.y;
				int localX = client.zoneX * -533115423 + (position >> 4 & 7);
				int worldX = localX + offset.x * -775275395;
				int count = buffer.readIntMixedD(-38084334);
				int bounds;
				if (localX >= 0) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					if (localY >= 0) {
						if (guard <= 2000756965) {
							while (true) {
							}
						}

						if (localX < client.scene.getSizeX(-2062479209)) {
							if (guard <= 2000756965) {
								return;
							}

							if (localY < client.scene.getSizeY(1501269895)) {
								if (guard <= 2000756965) {
									while (true) {
									}
								}

								bounds = 1;
							} else {
								bounds = 0;
							}
						} else {
							bounds = 0;
						}
					} else {
						bounds = 0;
					}
				} else {
					bounds = 0;
				}

				int inScene = bounds;
				// Outside the scene, the item is stored only when the scene state is enabled.
				// Inside, it is always stored and the tile is redrawn.
				if (inScene == 0) {
					if (!client.scene.getState(864981899).isEnabled(16711935)) {
						return;
					}

					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}
				}

				// The item goes into the pile keyed by plane << 28 | worldY << 14 | worldX. For
				// example, plane 1, y 2 and x 3 give 268468227.
				ItemStackUtil.insertGroundItem(-428312667 * client.zonePlane, worldX, worldY,
						new TextFormatter(itemId, count), -123523763);
				if (inScene != 0) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					TextUtils.placeSceneObject(-428312667 * client.zonePlane, localX, localY, (short) 128);
				}
			} else if (Opcode.GROUND_ITEM_ADD_OWNED == opcode) {
				if (guard <= 2000756965) {
					while (true) {
					}
				}

				int itemId = buffer.readUnsignedShortMixedB(-1552838283);
				int count = buffer.readIntMixedB(-2092328841);
				int owner = buffer.readUnsignedShort(-889347874);
				int position = buffer.readUnsignedByteNeg128((short) 26499);
				PackedPosition offset = client.scene.getBase((byte) 1);
				int localY = (position & 7) + 777448489 * client.zoneY;
				int worldY = 150589539 * offset.y + localY;
				int localX = (position >> 4 & 7) + -533115423 * client.zoneX;
				int worldX = localX + -775275395 * offset.x;
				// The whole update is skipped when the owner equals the local player index.
				if (owner != 1421396821 * client.localPlayerIndex) {
					int bounds;
					if (localX >= 0) {
						if (guard <= 2000756965) {
							while (true) {
							}
						}

						if (localY >= 0) {
							if (guard <= 2000756965) {
								while (true) {
								}
							}

							if (localX < client.scene.getSizeX(-1640605922)) {
								if (guard <= 2000756965) {
									return;
								}

								if (localY < client.scene.getSizeY(922709447)) {
									bounds = 1;
								} else {
									bounds = 0;
								}
							} else {
								bounds = 0;
							}
						} else {
							bounds = 0;
						}
					} else {
						bounds = 0;
					}

					int inScene = bounds;
					if (inScene == 0) {
						if (guard <= 2000756965) {
							throw new IllegalStateException();
						}

						if (!client.scene.getState(754354887).isEnabled(16711935)) {
							return;
						}

						if (guard <= 2000756965) {
							while (true) {
							}
						}
					}

					ItemStackUtil.insertGroundItem(-428312667 * client.zonePlane, worldX, worldY,
							new TextFormatter(itemId, count), -1110698882);
					if (inScene != 0) {
						if (guard <= 2000756965) {
							while (true) {
							}
						}

						TextUtils.placeSceneObject(client.zonePlane * -428312667, localX, localY, (short) 128);
					}
				}
			} else if (Opcode.GROUND_ITEM_REMOVE == opcode) {
				if (guard <= 2000756965) {
					throw new IllegalStateException();
				}

				int itemId = buffer.readUnsignedShort(1878526480);
				int position = buffer.readUnsignedByteNeg128((short) 16462);
				PackedPosition offset = client.scene.getBase((byte) 1);
				int localY = (position & 7) + client.zoneY * 777448489;
				int worldY = localY + offset.y * 150589539;
				int localX = (position >> 4 & 7) + client.zoneX * -533115423;
				int worldX = localX + offset.x * -775275395;
				// Uses the same key layout as insertion, so world x and y must each stay below
				// 16384 for keys to stay distinct.
				WidgetHolder pile = (WidgetHolder) client.groundItems
						.get(client.zonePlane * -428312667 << 28 | worldY << 14 | worldX);
				if (null != pile) {
					if (guard <= 2000756965) {
						return;
					}

					// Walks the pile from lastNodeOrNull, comparing only the low 15 bits of the
					// id, and unlinks the first match only.
					for (TextFormatter item = (TextFormatter) pile.widgets.lastNodeOrNull(772711490); null != item; item =
							(TextFormatter) pile.widgets.nextFromCursorCheck(-1480309668)) {
						if (guard <= 2000756965) {
							throw new IllegalStateException();
						}

						if ((itemId & 32767) == -2110062013 * item.id) {
							if (guard <= 2000756965) {
								throw new IllegalStateException();
							}

							item.unlink(-113235617);
							break;
						}
					}

					// A pile left empty is unlinked itself, so later lookups find no holder for
					// that tile.
					if (pile.widgets.isEmpty()) {
						if (guard <= 2000756965) {
							while (true) {
							}
						}

						pile.unlink(-1638316960);
					}

					// The tile is redrawn only when it lies inside the scene. A removal outside
					// still updates the pile.
					if (localX >= 0) {
						if (guard <= 2000756965) {
							while (true) {
							}
						}

						if (localY >= 0) {
							if (guard <= 2000756965) {
								throw new IllegalStateException();
							}

							if (localX < client.scene.getSizeX(-1647957479)) {
								if (guard <= 2000756965) {
									return;
								}

								if (localY < client.scene.getSizeY(1547494511)) {
									if (guard <= 2000756965) {
										return;
									}

									TextUtils.placeSceneObject(-428312667 * client.zonePlane, localX, localY, (short) 128);
								}
							}
						}
					}
				}
			} else if (Opcode.AREA_SOUND == opcode) {
				if (guard <= 2000756965) {
					return;
				}

				int position = buffer.readUnsignedByte(1963887378);
				int localX = -533115423 * client.zoneX + (position >> 4 & 7);
				int localY = (position & 7) + client.zoneY * 777448489;
				int soundId = buffer.readUnsignedShort(1182896018);
				// Sound id 65535 is passed on as -1.
				if (65535 == soundId) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					soundId = -1;
				}

				// The high nibble gives the radius (0..15), and the low three bits give the loop
				// count.
				int soundFlags = buffer.readUnsignedByte(1468615316);
				int radius = soundFlags >> 4 & 15;
				int loops = soundFlags & 7;
				int delay = buffer.readUnsignedByte(889250001);
				int volume = buffer.readUnsignedByte(1988029572);
				int speed = buffer.readUnsignedShort(1595663704);
				boolean flag;
				if (buffer.readUnsignedByte(825920772) == 1) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					flag = true;
				} else {
					flag = false;
				}

				boolean fade = flag;
				if (client.scene.getState(1426124426) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					return;
				}

				if (localX >= 0) {
					if (guard <= 2000756965) {
						return;
					}

					if (localY >= 0 && localX < client.scene.getSizeX(-2061185197)) {
						if (guard <= 2000756965) {
							return;
						}

						if (localY < client.scene.getSizeY(713419727)) {
							// The sound is queued only when the first path point lies within
							// radius + 1 tiles on both axes. For example, radius 2 at x 10 accepts
							// pathXs[0] from 7 to 13.
							int range = 1 + radius;
							if (ObjectDefinition5.sharedStore.pathXs[0] >= localX - range
									&& ObjectDefinition5.sharedStore.pathXs[0] <= localX + range) {
								if (guard <= 2000756965) {
									while (true) {
									}
								}

								if (ObjectDefinition5.sharedStore.pathYs[0] >= localY - range
										&& ObjectDefinition5.sharedStore.pathYs[0] <= range + localY) {
									// Packs the location as plane << 24 + x << 16 + y << 8 +
									// radius. For example, plane 0, x 10, y 20 and radius 2 give
									// 660482.
									EffectManager.queueFlaggedProjectile(soundId, loops, delay, volume,
											(localX << 16) + (client.zonePlane * -428312667 << 24)
													+ (localY << 8) + radius,
											fade, speed);
								}
							}
						}
					}
				}
			} else if (Opcode.GROUND_ITEM_COUNT == opcode) {
				if (guard <= 2000756965) {
					return;
				}

				int position = buffer.readUnsignedByte(-1731144621);
				PackedPosition offset = client.scene.getBase((byte) 1);
				int localY = (position & 7) + client.zoneY * 777448489;
				int worldY = 150589539 * offset.y + localY;
				int localX = client.zoneX * -533115423 + (position >> 4 & 7);
				int worldX = offset.x * -775275395 + localX;
				int itemId = buffer.readUnsignedShort(-1573704211);
				int oldCount = buffer.readUnsignedShort(90360129);
				int newCount = buffer.readUnsignedShort(45223597);
				// Nothing happens while client.groundItems is null.
				if (null != client.groundItems) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					WidgetHolder pile = (WidgetHolder) client.groundItems.get(
							client.zonePlane * -428312667 << 28 | worldY << 14 | worldX);
					if (null != pile) {
						for (TextFormatter item = (TextFormatter) pile.widgets.lastNodeOrNull(-511340791); null != item; item =
								(TextFormatter) pile.widgets.nextFromCursorCheck(-1480309668)) {
							if (guard <= 2000756965) {
								return;
							}

							// An item matches only if its current size equals oldCount, so a stale
							// count leaves the pile unchanged.
							if ((itemId & 32767) == -2110062013 * item.id
									&& -101516725 * item.size == oldCount) {
								item.unlink(-1493909150);
								item.size = 1541046115 * newCount;
								// The item is unlinked and inserted again through insertGroundItem
								// with its new size, rather than edited in place.
								ItemStackUtil.insertGroundItem(client.zonePlane * -428312667, worldX, worldY, item,
										1124314568);
								break;
							}
						}

						if (localX >= 0) {
							if (guard <= 2000756965) {
								return;
							}

							if (localY >= 0 && localX < client.scene.getSizeX(-1626844763)) {
								if (guard <= 2000756965) {
									while (true) {
									}
								}

								if (localY < client.scene.getSizeY(554593189)) {
									TextUtils.placeSceneObject(client.zonePlane * -428312667, localX, localY, (short) 128);
								}
							}
						}
					}
				}
			} else if (Opcode.PROJECTILE_FINE == opcode) {
				if (guard <= 2000756965) {
					while (true) {
					}
				}

				int position = buffer.readUnsignedByte(852489834);
				// Units here are half tiles. The zone multipliers are exactly twice the ones used
				// elsewhere, the nibbles span 0..15, and bounds are twice the scene size.
				int startX = client.zoneX * -1066230846 + (position >> 4 & 15);
				int startY = (position & 15) + client.zoneY * 1554896978;
				int flags = buffer.readUnsignedByte(1511440748);
				boolean flag;
				if (0 != (flags & 1)) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					flag = true;
				} else {
					flag = false;
				}

				boolean useSource = flag;
				int extended;
				if ((flags & 2) != 0) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					extended = 1;
				} else {
					extended = 0;
				}

				int hasMode = extended;
				int modeValue;
				if (hasMode != 0) {
					if (guard <= 2000756965) {
						return;
					}

					// With bit 1 set, mode is flags >> 2 (0..63). Otherwise it is -1.
					modeValue = flags >> 2;
				} else {
					modeValue = -1;
				}

				int mode = modeValue;
				int endX = startX + buffer.readSignedByte((byte) -53);
				int endY = startY + buffer.readSignedByte((byte) 22);
				int sourceIndex = buffer.readSignedShort((byte) -100);
				int target = buffer.readSignedShort((byte) -39);
				int graphicId = buffer.readUnsignedShort(-684642830);
				int rawHeight = buffer.readUnsignedByte(1889461087);
				int startHeight;
				if (hasMode != 0) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					// With a mode, the start height is a signed byte (for example, raw 200 gives
					// -56). Otherwise it is raw * 4, so 200 gives 800.
					startHeight = (byte) rawHeight;
				} else {
					startHeight = rawHeight * 4;
				}

				int endHeight = buffer.readUnsignedByte(-1466129664) * 4;
				int startDelay = buffer.readUnsignedShort(789244837);
				int endDelay = buffer.readUnsignedShort(1754762961);
				int slope = buffer.readUnsignedByte(-1280689558);
				int distance = buffer.readUnsignedShort(-1873256879);
				if (255 == slope) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					slope = -1;
				}

				int extra = buffer.readSignedShort((byte) -105);
				if (client.scene.getState(723888494) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					return;
				}

				if (startX >= 0 && startY >= 0) {
					if (guard <= 2000756965) {
						return;
					}

					if (startX < client.scene.getSizeX(-1603233688) * 2) {
						if (guard <= 2000756965) {
							return;
						}

						if (startY < client.scene.getSizeY(2123521416) * 2 && endX >= 0 && endY >= 0) {
							if (guard <= 2000756965) {
								while (true) {
								}
							}

							if (endX < client.scene.getSizeX(-1861637729) * 2) {
								if (guard <= 2000756965) {
									throw new IllegalStateException();
								}

								if (endY < client.scene.getSizeY(324787261) * 2 && graphicId != 65535) {
									// Multiplying by 256 per half tile gives the same fine scale
									// as 512 per tile, with no added centring offset.
									PendingRequest.addSpriteEntry(graphicId, sourceIndex, target, mode, startHeight << 2,
											endHeight << 2, 256 * startX, startY * 256, 256 * endX, 256 * endY,
											startDelay, endDelay, slope, distance << 2, useSource, extra,
											1375830927);
								}
							}
						}
					}
				}
			} else if (Opcode.LOC_CUSTOMISE == opcode) {
				if (guard <= 2000756965) {
					throw new IllegalStateException();
				}

				// The shape type is the byte shifted right by two. The layer is looked up with
				// this value before any diagonal centrepiece is swapped for a straight one.
				int shapeType = buffer.readNegUnsignedByte((byte) 30) >> 2;
				int layer = client.locLayers[shapeType];
				int flags = buffer.readUnsignedByteOffset(818756436);
				int locId = buffer.readUnsignedShortMixed(-1879162088);
				LocDef type = client.scene.getObjectDefinitions(2102399411).get(locId, -2068294565);
				int position = buffer.readUnsignedByte(-1165348082);
				int localX = -533115423 * client.zoneX + (position >> 4 & 7);
				int localY = 777448489 * client.zoneY + (position & 7);
				if (shapeType == -1287919353 * LocShape.CENTREPIECE_DIAGONAL.id) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					shapeType = -1287919353 * LocShape.CENTREPIECE_STRAIGHT.id;
				}

				int modelCount = 0;
				// modelTypes must contain the shape type. Otherwise modelIds[-1] throws, and the
				// wrapped exception leaves the method.
				if (type.modelTypes != null) {
					int match = -1;

					for (int index = 0; index < type.modelTypes.length; ++index) {
						if (type.modelTypes[index] == shapeType) {
							if (guard <= 2000756965) {
								return;
							}

							match = index;
							break;
						}
					}

					modelCount = type.modelIds[match].length;
				}

				int recolorCount = 0;
				if (type.recolors != null) {
					if (guard <= 2000756965) {
						return;
					}

					recolorCount = type.recolors.length;
				}

				int retextureCount = 0;
				if (type.retextures != null) {
					if (guard <= 2000756965) {
						return;
					}

					retextureCount = type.retextures.length;
				}

				// With bit 0 set, the location is registered with a null model and none of the
				// arrays are read.
				if (1 == (flags & 1)) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					ByteEnum.registerEntry(-428312667 * client.zonePlane, localX, localY, layer,
							locId, shapeType, (Model) null, (byte) 15);
				} else {
					int[] models = null;
					// Bits 1, 2 and 3 select models, recolours and retextures. The lengths come
					// from the definition, so the message must carry exactly that many values.
					if (2 == (flags & 2)) {
						if (guard <= 2000756965) {
							return;
						}

						models = new int[modelCount];

						for (int index = 0; index < modelCount; ++index) {
							models[index] = buffer.readIntBE(2033497889);
						}
					}

					short[] recolors = null;
					if ((flags & 4) == 4) {
						if (guard <= 2000756965) {
							return;
						}

						recolors = new short[recolorCount];

						for (int index = 0; index < recolorCount; ++index) {
							if (guard <= 2000756965) {
								return;
							}

							recolors[index] = (short) buffer.readUnsignedShort(57916819);
						}
					}

					short[] retextures = null;
					if ((flags & 8) == 8) {
						retextures = new short[retextureCount];

						for (int index = 0; index < retextureCount; ++index) {
							if (guard <= 2000756965) {
								throw new IllegalStateException();
							}

							retextures[index] = (short) buffer.readUnsignedShort(2024575332);
						}
					}

					// The model is keyed by the current TempLoc.key, which is then advanced so the
					// next customised location gets a new key.
					ByteEnum.registerEntry(-428312667 * client.zonePlane, localX, localY, layer,
							locId, shapeType, new Model(
									1621369707665753711L * TempLoc.key, models, recolors, retextures),
							(byte) 12);
					TempLoc.key += -5015780152334935921L;
				}
			} else if (Opcode.AREA_SOUND_SIMPLE == opcode) {
				// Works like the area sound branch but reads no fade byte, and queues through
				// queuePositionedProjectile.
				int position = buffer.readUnsignedByte(-697877562);
				int localX = -533115423 * client.zoneX + (position >> 4 & 7);
				int localY = (position & 7) + 777448489 * client.zoneY;
				int soundId = buffer.readUnsignedShort(-1271245229);
				if (65535 == soundId) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					soundId = -1;
				}

				int soundFlags = buffer.readUnsignedByte(516895349);
				int radius = soundFlags >> 4 & 15;
				int loops = soundFlags & 7;
				int delay = buffer.readUnsignedByte(-1241857030);
				int volume = buffer.readUnsignedByte(1239242246);
				int speed = buffer.readUnsignedShort(104495970);
				if (client.scene.getState(-1172582451) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					return;
				}

				if (localX >= 0 && localY >= 0) {
					if (guard <= 2000756965) {
						return;
					}

					if (localX < client.scene.getSizeX(-1876062951)) {
						if (guard <= 2000756965) {
							return;
						}

						if (localY < client.scene.getSizeY(366288111)) {
							if (guard <= 2000756965) {
								throw new IllegalStateException();
							}

							int range = radius + 1;
							if (ObjectDefinition5.sharedStore.pathXs[0] >= localX - range) {
								if (guard <= 2000756965) {
									while (true) {
									}
								}

								if (ObjectDefinition5.sharedStore.pathXs[0] <= range + localX) {
									if (guard <= 2000756965) {
										return;
									}

									if (ObjectDefinition5.sharedStore.pathYs[0] >= localY - range
											&& ObjectDefinition5.sharedStore.pathYs[0] <= localY + range) {
										EffectManager.queuePositionedProjectile(soundId, loops, delay, volume, radius
												+ ((client.zonePlane * -428312667 << 24) + (localX << 16)
														+ (localY << 8)),
												speed);
									}
								}
							}
						}
					}
				}
			} else if (Opcode.MAP_TEXT == opcode) {
				// The first byte is read and discarded so that the fields after it line up.
				buffer.readUnsignedByte(1404970856);
				int position = buffer.readUnsignedByte(465171602);
				int localX = client.zoneX * -533115423 + (position >> 4 & 7);
				int localY = (position & 7) + client.zoneY * 777448489;
				int duration = buffer.readUnsignedShort(1210672281);
				int height = buffer.readUnsignedByte(155989718);
				// Reads a 3-byte colour followed by a terminated string. There is no bounds check,
				// and only the ENABLED_ONLY state drops the text.
				int colour = buffer.readMedium(265202720);
				String text = buffer.readStringTerminated((short) 20847);
				if (client.scene.getState(683272075) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					return;
				}

				ItemKind.queuePacket(client.zonePlane * -428312667, localX, localY, height, duration,
						colour, text, -1600841321);
			} else if (Opcode.LOC_ANIM == opcode) {
				if (guard <= 2000756965) {
					while (true) {
					}
				}

				int animationId = buffer.readIntBE(317366384);
				int shape = buffer.readUnsignedByteNeg128((short) 10160);
				// Shape byte: the high six bits give the type and the low two bits the rotation.
				// For example, 43 gives type 10 and rotation 3.
				int shapeType = shape >> 2;
				int rotation = shape & 3;
				int layer = client.locLayers[shapeType];
				int position = buffer.readUnsignedByte(-1316846082);
				int localX = (position >> 4 & 7) + -533115423 * client.zoneX;
				int localY = client.zoneY * 777448489 + (position & 7);
				if (client.scene.getState(-642673035) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					return;
				}

				RenderUtils.renderLocTile(client.zonePlane * -428312667, localX, localY, layer, shapeType,
						rotation, animationId, 1844578131);
			} else if (Opcode.LOC_ADD == opcode) {
				if (guard <= 2000756965) {
					throw new IllegalStateException();
				}

				int shape = buffer.readUnsignedByteOffset(322716168);
				int shapeType = shape >> 2;
				int rotation = shape & 3;
				int layer = client.locLayers[shapeType];
				int locId = buffer.readIntBE(-301139214);
				int position = buffer.readUnsignedByteOffset(1983720850);
				int localX = (position >> 4 & 7) + -533115423 * client.zoneX;
				int localY = client.zoneY * 777448489 + (position & 7);
				// When the scene state is not enabled, locations outside the scene are dropped.
				// When it is enabled, they are added without a bounds check.
				if (!client.scene.getState(-154565454).isEnabled(16711935)) {
					if (guard <= 2000756965) {
						return;
					}

					if (localX < 0) {
						return;
					}

					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					if (localY < 0) {
						return;
					}

					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					if (localX >= client.scene.getSizeX(-1928259085)) {
						return;
					}

					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					if (localY >= client.scene.getSizeY(1192210178)) {
						return;
					}

					if (guard <= 2000756965) {
						while (true) {
						}
					}
				}

				ItemOpcode.addEntry(client.zonePlane * -428312667, localX, localY, layer, locId, shapeType,
						rotation, 1935091471);
			} else if (Opcode.LOC_DEL == opcode) {
				if (guard <= 2000756965) {
					return;
				}

				int shape = buffer.readUnsignedByteNeg128((short) 25132);
				int shapeType = shape >> 2;
				int rotation = shape & 3;
				int layer = client.locLayers[shapeType];
				int position = buffer.readUnsignedByteNeg128((short) 12612);
				int localX = (position >> 4 & 7) + client.zoneX * -533115423;
				int localY = client.zoneY * 777448489 + (position & 7);
				if (!client.scene.getState(-563869175).isEnabled(16711935)) {
					if (guard <= 2000756965) {
						throw new IllegalStateException();
					}

					if (localX < 0) {
						return;
					}

					if (guard <= 2000756965) {
						while (true) {
						}
					}

					if (localY < 0 || localX >= client.scene.getSizeX(-1772763991)) {
						return;
					}

					if (guard <= 2000756965) {
						return;
					}

					if (localY >= client.scene.getSizeY(1664403677)) {
						return;
					}
				}

				// Deletion reuses addEntry with id -1 and applies the same bounds rule as LOC_ADD.
				ItemOpcode.addEntry(client.zonePlane * -428312667, localX, localY, layer, -1, shapeType,
						rotation, 85301258);
			} else if (Opcode.SPOT_ANIM == opcode) {
				if (guard <= 2000756965) {
					throw new IllegalStateException();
				}

				int position = buffer.readUnsignedByte(-1966080764);
				int localX = (position >> 4 & 7) + -533115423 * client.zoneX;
				int localY = (position & 7) + client.zoneY * 777448489;
				int graphicId = buffer.readUnsignedShort(-2037501410);
				// Graphic 65535 becomes -1, which below removes the pending object on that tile
				// instead of creating one.
				if (65535 == graphicId) {
					graphicId = -1;
				}

				int height = buffer.readUnsignedShort(-928626322);
				int delay = buffer.readUnsignedShort(1091364699);
				int rotation = buffer.readUnsignedByte(-1054866609);
				int extra = buffer.readSignedShort((byte) -32);
				if (client.scene.getState(1005628803) == FlagPair.ENABLED_ONLY) {
					if (guard <= 2000756965) {
						while (true) {
						}
					}

					return;
				}

				if (localX >= 0) {
					if (guard <= 2000756965) {
						return;
					}

					if (localY >= 0) {
						if (guard <= 2000756965) {
							return;
						}

						if (localX < client.scene.getSizeX(-1809233453)) {
							if (guard <= 2000756965) {
								throw new IllegalStateException();
							}

							if (localY < client.scene.getSizeY(2009144052)) {
								if (guard <= 2000756965) {
									return;
								}

								// The existing object's renderer is flushed before it is unlinked
								// from client.pendingObjects, whose key is x << 16 | y.
								if (-1 == graphicId) {
									MoveMessage existing = (MoveMessage) client.pendingObjects.get(localX << 16 | localY);
									if (null != existing) {
										if (guard <= 2000756965) {
											throw new IllegalStateException();
										}

										existing.config.flushRenderer(2127612394);
										existing.unlink(-1808841379);
									}
								} else {
									int fineX = localX * 512 + 256;
									int fineY = 256 + localY * 512;
									int level = -428312667 * client.zonePlane;
									// Below plane 3, a bridge tile raises the drawing level by
									// one.
									if (level < 3) {
										if (guard <= 2000756965) {
											while (true) {
											}
										}

										if (client.scene.getTileSettings(952443246).isBridge(localX, localY, (byte) 0)) {
											if (guard <= 2000756965) {
												throw new IllegalStateException();
											}

											++level;
										}
									}

									// The spot animation is placed at the tile centre, with its
									// height given by getRouteCost there minus the height read
									// from the message.
									MovementPath spotAnim = new MovementPath(
											client.scene.getLocManager(-473593340), graphicId, delay,
											client.zonePlane * -428312667, level, fineX,
											EntryStateTask.getRouteCost(fineX, fineY, -428312667
													* client.zonePlane, (byte) -112) - height,
											fineY, localX, localX, localY, localY, rotation,
											false, extra);
									client.pendingObjects.put(new MoveMessage(spotAnim), localX << 16 | localY);
								}
							}
						}
					}
				}
			} else if (Opcode.LOC_VARIANT == opcode) {
				if (guard <= 2000756965) {
					throw new IllegalStateException();
				}

				// Reads a 4-byte id and one byte and passes both on.
				int locId = buffer.readIntBE(1531933314);
				int variant = buffer.readUnsignedByte(-883440319);
				ScriptOps.absentOp(locId, variant, 2058905416);
			} else {
				// An opcode that matches no branch is reported with its text and logs the client
				// out.
				Logger.reportError("" + opcode, new RuntimeException(), -477713512);
				ClientUi.logoutAll(false, (byte) 2);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ng.jj(" + ')');
		}
	}
}
