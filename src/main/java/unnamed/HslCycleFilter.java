/*
 * Applies an HSL colour shift to every pixel of a colour texture row. Each fetch method takes a
 * cached output row, and on a cache miss it samples the input row from child 0. It then converts
 * each pixel with rgbToHsl, adds the configured hue, saturation and lightness offsets, and wraps
 * or clamps the results. Finally it converts back with hslToRgb and writes the channels out. The
 * conversion methods pass their results through shared instance fields, so each pixel's convert,
 * adjust and convert-back steps must run in sequence on one instance. The offsets are read from
 * opcodes 0 to 2 by the three reader methods.
 */
package unnamed;

public class HslCycleFilter extends TextureOperation {
	/**
	 * Saturation offset in 12-bit units (4096 = 1.0), taken from opcode 1 as a signed percentage
	 * and stored through a multiplier.
	 */
	int saturationShift;
	static final int defaultA = 0;
	static final int defaultB = 0;
	/**
	 * Hue offset added to each pixel's hue before wrapping, read as a signed short from opcode 0.
	 */
	int hueShift;
	static final int defaultC = 0;
	/**
	 * Lightness offset in 12-bit units, taken from opcode 2 as a signed percentage.
	 */
	int lightnessShift;
	/**
	 * Per-pixel working values: rgbToHsl writes hue, saturation and lightness, and hslToRgb writes
	 * red, green and blue. They hold only the current pixel and are overwritten on the next one.
	 */
	int blue;
	int saturation;
	int hue;
	int red;
	int green;
	int lightness;
	// 12-bit fixed-point RGB to HSL; results are kept in the multiplier-encoded fields
	void rgbToHsl(int r, int g, int b, int check) {
		try {
			int maxRg;
			if (r > g) {
				// Every call in this class passes a check above 1752713531, so the guarded
				// branches in this method are not taken by those calls.
				if (check <= 1752713531) {
					throw new IllegalStateException();
				}
				maxRg = r;
			} else {
				maxRg = g;
			}
			int max;
			if (b > maxRg) {
				if (check <= 1752713531) {
					throw new IllegalStateException();
				}
				max = b;
			} else {
				max = maxRg;
			}
			int minRg;
			if (r < g) {
				if (check <= 1752713531) {
					return;
				}
				minRg = r;
			} else {
				minRg = g;
			}
			int min;
			if (b < minRg) {
				if (check <= 1752713531) {
					return;
				}
				min = b;
			} else {
				min = minRg;
			}
			int delta = max - min;
			// Lightness is the midpoint of the largest and smallest channel, for example (4096 +
			// 0) / 2 = 2048.
			this.lightness = ((max + min) / 2) * 678283321;
			// Saturation is computed only strictly between 0 and 4096, because the divisor below
			// is 0 at both ends (2·0 and 8192 − 2·4096).
			if (this.lightness * -1060657655 > 0 && this.lightness * -1060657655 < 4096) {
				int scaledDelta = delta << 12;
				int divisor;
				// Saturation is delta / (2L) at or below the midpoint and delta / (8192 − 2L)
				// above it, in 12-bit units. For r=4096, g=2048, b=0: L=2048,
				// scaledDelta=16777216, divisor=4096, so S=4096.
				if (-1060657655 * this.lightness <= 2048) {
					if (check <= 1752713531) {
						while (true) {
							;
						}
					}
					divisor = -2121315310 * this.lightness;
				} else {
					divisor = 8192 - -2121315310 * this.lightness;
				}
				this.saturation = scaledDelta / divisor * -613862667;
			} else {
				this.saturation = 0;
			}
			// Grey pixels (delta 0) skip this block, so the divisions by delta below never see
			// zero.
			if (delta > 0) {
				if (check <= 1752713531) {
					while (true) {
						;
					}
				}
				// Each distance is how far a channel is below the maximum, scaled to 0..4096 by
				// delta; the hue sector is chosen by which channel is the max and which is the
				// min.
				int redDist = ((max - r) << 12) / delta;
				int greenDist = ((max - g) << 12) / delta;
				int blueDist = ((max - b) << 12) / delta;
				if (max == r) {
					if (check <= 1752713531) {
						throw new IllegalStateException();
					}
					int hueValue;
					if (min == g) {
						if (check <= 1752713531) {
							while (true) {
								;
							}
						}
						hueValue = blueDist + 20480;
					} else {
						// For r=4096, g=2048, b=0 the min is b, so greenDist = (2048<<12)/4096 =
						// 2048 and hueValue = 4096 − 2048 = 2048.
						hueValue = 4096 - greenDist;
					}
					this.hue = hueValue * 1144260565;
				} else if (g == max) {
					if (check <= 1752713531) {
						while (true) {
							;
						}
					}
					int hueValue;
					if (min == b) {
						if (check <= 1752713531) {
							while (true) {
								;
							}
						}
						hueValue = redDist + 4096;
					} else {
						hueValue = 12288 - blueDist;
					}
					this.hue = hueValue * 1144260565;
				} else {
					int hueValue;
					if (min == r) {
						if (check <= 1752713531) {
							return;
						}
						hueValue = greenDist + 12288;
					} else {
						hueValue = 20480 - redDist;
					}
					this.hue = hueValue * 1144260565;
				}
				// Dividing by 6 maps the six sectors of 0..24576 onto 0..4096, so the hueValue of
				// 2048 becomes 341.
				this.hue = this.hue * 1645410685 / 6 * 1144260565;
			} else {
				this.hue = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahs.am(" + ')');
		}
	}
	@Override
	int[][] fetchRows(int row, int check) {
		try {
			// A cache hit returns the stored row as is; the pixels are computed only when the
			// buffer reports a miss.
			int[][] output = fallbackBuffer.getRows(row, 598980384);
			if (fallbackBuffer.missed) {
				if (check != -2092276213) {
					throw new IllegalStateException();
				}
				int[][] input = this.sampleQuad(0, row, 1814682266);
				int[] inRed = input[0];
				int[] inGreen = input[1];
				int[] inBlue = input[2];
				int[] outRed = output[0];
				int[] outGreen = output[1];
				int[] outBlue = output[2];
				// The loop covers one full row, whose width comes from TrigTables.lSize.
				for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
					if (check != -2092276213) {
						throw new IllegalStateException();
					}
					this.rgbToHsl(inRed[x], inGreen[x], inBlue[x], 2106362730);
					// The offsets are added to the freshly converted pixel. Hue wraps around
					// below, while saturation and lightness are clamped.
					this.hue += this.hueShift * 2036369717;
					this.saturation += this.saturationShift * -2057255221;
					this.lightness += this.lightnessShift * 1237563527;
					// wrap hue into 0..4096
					while (this.hue * 1645410685 < 0) {
						if (check != -2092276213) {
							while (true) {
								;
							}
						}
						this.hue += 1081954304;
					}
					while (this.hue * 1645410685 > 4096) {
						if (check != -2092276213) {
							while (true) {
								;
							}
						}
						this.hue -= 1081954304;
					}
					// A negative saturation or lightness is set to 0, and a value above 4096 is
					// replaced by a fixed stored value. This keeps s non-negative for hslToRgb.
					if (404384093 * this.saturation < 0) {
						if (check != -2092276213) {
							while (true) {
								;
							}
						}
						this.saturation = 0;
					}
					if (404384093 * this.saturation > 4096) {
						this.saturation = -1825615872;
					}
					if (this.lightness * -1060657655 < 0) {
						if (check != -2092276213) {
							throw new IllegalStateException();
						}
						this.lightness = 0;
					}
					if (-1060657655 * this.lightness > 4096) {
						if (check != -2092276213) {
							while (true) {
								;
							}
						}
						this.lightness = -595357696;
					}
					// The decoded hue, saturation and lightness are passed as plain arguments. The
					// RGB fields it fills are decoded again as they are copied into the output
					// row.
					this.hslToRgb(1645410685 * this.hue, this.saturation * 404384093, -1060657655 * this.lightness, 1145364568);
					outRed[x] = -2092124259 * this.red;
					outGreen[x] = -844569765 * this.green;
					outBlue[x] = 437150279 * this.blue;
				}
			}
			return output;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahs.a(" + ')');
		}
	}
	@Override
	void readChild(int opcode, PacketBuffer packet, int check) {
		try {
			switch(opcode) {
				case 0:
					// Opcode 0 is a signed 16-bit hue offset, and opcodes 1 and 2 are signed-byte
					// percentages. Any other opcode leaves the offsets unchanged.
					this.hueShift = packet.readSignedShort((byte)-39) * -2074347487;
					break;
				case 1:
					// A percentage becomes 12-bit units: 50 gives (50<<12)/100 = 2048, and −100
					// gives −4096.
					this.saturationShift = (packet.readSignedByte((byte)42) << 12) / 100 * 470349119;
					break;
				case 2:
					this.lightnessShift = (packet.readSignedByte((byte)70) << 12) / 100 * -1714656961;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahs.q(" + ')');
		}
	}
	// 12-bit fixed-point HSL to RGB; results are kept in the multiplier-encoded fields
	void hslToRgb(int h, int s, int l, int check) {
		try {
			int high;
			// high is the upper channel value: l·(1+s) at or below the midpoint, and s + l − s·l
			// above it, all in 12-bit fixed point.
			if (l <= 2048) {
				high = l * (s + 4096) >> 12;
			} else {
				high = s + l - ((s * l) >> 12);
			}
			if (high > 0) {
				int scaledHue = h * 6;
				// low mirrors high around l (2l − high). With s = 0 both equal l, offset becomes
				// 0, and every channel comes out as l.
				int low = l - (high - l);
				int ratio = ((high - low) << 12) / high;
				int span = high * ratio >> 12;
				// offset is the fractional part of 6h within its sector, scaled by span (about
				// high − low). It drives the channel that rises or falls across the sector.
				int offset = (scaledHue - (scaledHue >> 12 << 12)) * span >> 12;
				int rising = low + offset;
				int falling = high - offset;
				// The sector is the integer part of 6h. For h=341, s=4096, l=2048: high=4096,
				// low=0, span=4096, scaledHue=2046, so sector 0 gives red 4096, green 2046 and
				// blue 0.
				switch(scaledHue >> 12) {
					case 0:
						this.red = -1017215307 * high;
						this.green = 701797587 * rising;
						this.blue = -80959625 * low;
						break;
					case 1:
						this.red = -1017215307 * falling;
						this.green = 701797587 * high;
						this.blue = -80959625 * low;
						break;
					case 2:
						this.red = -1017215307 * low;
						this.green = 701797587 * high;
						this.blue = -80959625 * rising;
						break;
					case 3:
						this.red = -1017215307 * low;
						this.green = 701797587 * falling;
						this.blue = -80959625 * high;
						break;
					case 4:
						this.red = -1017215307 * rising;
						this.green = 701797587 * low;
						this.blue = -80959625 * high;
						break;
					case 5:
						this.red = -1017215307 * high;
						this.green = 701797587 * low;
						this.blue = -80959625 * falling;
				}
			} else {
				// With s ≥ 0 and l ≥ 1, high is at least 1, so this branch is reached when l is 0.
				// That makes every channel field 0, which is black.
				this.blue = -80959625 * l;
				this.green = -80959625 * l * -1938289531;
				this.red = -80959625 * l * -1938289531 * -1680580265;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahs.as(" + ')');
		}
	}
	@Override
	void readHeader(int opcode, PacketBuffer packet) {
		// Same opcode mapping as readChild, without the check parameter or the exception wrapping.
		switch(opcode) {
			case 0:
				this.hueShift = packet.readSignedShort((byte)-124) * -2074347487;
				break;
			case 1:
				this.saturationShift = (packet.readSignedByte((byte)-108) << 12) / 100 * 470349119;
				break;
			case 2:
				this.lightnessShift = (packet.readSignedByte((byte)38) << 12) / 100 * -1714656961;
		}
	}
	/**
	 * Same RGB-to-HSL conversion as rgbToHsl, without the check parameter and its guarded
	 * branches.
	 */
	void rgbToHslUnchecked(int r, int g, int b) {
		int maxRg = r > g ? r : g;
		int max = b > maxRg ? b : maxRg;
		int minRg = r < g ? r : g;
		int min = b < minRg ? b : minRg;
		int delta = max - min;
		this.lightness = ((max + min) / 2) * 678283321;
		if (this.lightness * -1060657655 > 0 && this.lightness * -1060657655 < 4096) {
			int scaledDelta = delta << 12;
			int divisor;
			if (-1060657655 * this.lightness <= 2048) {
				divisor = -2121315310 * this.lightness;
			} else {
				divisor = 8192 - -2121315310 * this.lightness;
			}
			this.saturation = scaledDelta / divisor * -613862667;
		} else {
			this.saturation = 0;
		}
		if (delta > 0) {
			int redDist = ((max - r) << 12) / delta;
			int greenDist = ((max - g) << 12) / delta;
			int blueDist = ((max - b) << 12) / delta;
			if (max == r) {
				this.hue = 1144260565 * (min == g ? 20480 + blueDist : 4096 - greenDist);
			} else if (g == max) {
				this.hue = 1144260565 * (min == b ? redDist + 4096 : 12288 - blueDist);
			} else {
				this.hue = 1144260565 * (min == r ? greenDist + 12288 : 20480 - redDist);
			}
			this.hue = this.hue * 1645410685 / 6 * 1144260565;
		} else {
			this.hue = 0;
		}
	}
	@Override
	void readBody(int opcode, PacketBuffer packet) {
		// Same opcode mapping as readHeader and readChild.
		switch(opcode) {
			case 0:
				this.hueShift = packet.readSignedShort((byte)-78) * -2074347487;
				break;
			case 1:
				this.saturationShift = (packet.readSignedByte((byte)-53) << 12) / 100 * 470349119;
				break;
			case 2:
				this.lightnessShift = (packet.readSignedByte((byte)50) << 12) / 100 * -1714656961;
		}
	}
	public HslCycleFilter() {
		// All three offsets start at 0, so until opcodes set them, pixels are only round-tripped
		// through HSL. That round trip can lose a little to integer rounding.
		super(1, false);
		try {
			this.hueShift = defaultA;
			this.saturationShift = defaultB;
			this.lightnessShift = defaultC;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahs.<init>(" + ')');
		}
	}
	@Override
	int[][] getTexels(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 2134155805);
			int[] inRed = input[0];
			int[] inGreen = input[1];
			int[] inBlue = input[2];
			int[] outRed = output[0];
			int[] outGreen = output[1];
			int[] outBlue = output[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				this.rgbToHsl(inRed[x], inGreen[x], inBlue[x], 2111867897);
				this.hue += this.hueShift * 2036369717;
				this.saturation += this.saturationShift * -2057255221;
				this.lightness += this.lightnessShift * 1237563527;
				while (this.hue * 1645410685 < 0) {
					this.hue += 1081954304;
				}
				while (this.hue * 1645410685 > 4096) {
					this.hue -= 1081954304;
				}
				if (404384093 * this.saturation < 0) {
					this.saturation = 0;
				}
				if (404384093 * this.saturation > 4096) {
					this.saturation = -1825615872;
				}
				if (this.lightness * -1060657655 < 0) {
					this.lightness = 0;
				}
				if (-1060657655 * this.lightness > 4096) {
					this.lightness = -595357696;
				}
				this.hslToRgb(1645410685 * this.hue, this.saturation * 404384093, -1060657655 * this.lightness, 618947067);
				outRed[x] = -2092124259 * this.red;
				outGreen[x] = -844569765 * this.green;
				outBlue[x] = 437150279 * this.blue;
			}
		}
		return output;
	}
	@Override
	int[][] fetchBlock(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1321789282);
			int[] inRed = input[0];
			int[] inGreen = input[1];
			int[] inBlue = input[2];
			int[] outRed = output[0];
			int[] outGreen = output[1];
			int[] outBlue = output[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				this.rgbToHsl(inRed[x], inGreen[x], inBlue[x], 1927843826);
				this.hue += this.hueShift * 2036369717;
				this.saturation += this.saturationShift * -2057255221;
				this.lightness += this.lightnessShift * 1237563527;
				while (this.hue * 1645410685 < 0) {
					this.hue += 1081954304;
				}
				while (this.hue * 1645410685 > 4096) {
					this.hue -= 1081954304;
				}
				if (404384093 * this.saturation < 0) {
					this.saturation = 0;
				}
				if (404384093 * this.saturation > 4096) {
					this.saturation = -1825615872;
				}
				if (this.lightness * -1060657655 < 0) {
					this.lightness = 0;
				}
				if (-1060657655 * this.lightness > 4096) {
					this.lightness = -595357696;
				}
				this.hslToRgb(1645410685 * this.hue, this.saturation * 404384093, -1060657655 * this.lightness, 595314685);
				outRed[x] = -2092124259 * this.red;
				outGreen[x] = -844569765 * this.green;
				outBlue[x] = 437150279 * this.blue;
			}
		}
		return output;
	}
	@Override
	int[][] fetchCells(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1306064482);
			int[] inRed = input[0];
			int[] inGreen = input[1];
			int[] inBlue = input[2];
			int[] outRed = output[0];
			int[] outGreen = output[1];
			int[] outBlue = output[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				this.rgbToHsl(inRed[x], inGreen[x], inBlue[x], 2120199713);
				this.hue += this.hueShift * 2036369717;
				this.saturation += this.saturationShift * -2057255221;
				this.lightness += this.lightnessShift * 1237563527;
				while (this.hue * 1645410685 < 0) {
					this.hue += 1081954304;
				}
				while (this.hue * 1645410685 > 4096) {
					this.hue -= 1081954304;
				}
				if (404384093 * this.saturation < 0) {
					this.saturation = 0;
				}
				if (404384093 * this.saturation > 4096) {
					this.saturation = -1825615872;
				}
				if (this.lightness * -1060657655 < 0) {
					this.lightness = 0;
				}
				if (-1060657655 * this.lightness > 4096) {
					this.lightness = -595357696;
				}
				this.hslToRgb(1645410685 * this.hue, this.saturation * 404384093, -1060657655 * this.lightness, 1675472333);
				outRed[x] = -2092124259 * this.red;
				outGreen[x] = -844569765 * this.green;
				outBlue[x] = 437150279 * this.blue;
			}
		}
		return output;
	}
	/**
	 * Same HSL-to-RGB conversion as hslToRgb, without the check parameter.
	 */
	void hslToRgbUnchecked(int h, int s, int l) {
		int high;
		if (l <= 2048) {
			high = l * (s + 4096) >> 12;
		} else {
			high = s + l - ((s * l) >> 12);
		}
		if (high > 0) {
			int scaledHue = h * 6;
			int low = l - (high - l);
			int ratio = ((high - low) << 12) / high;
			int span = high * ratio >> 12;
			int offset = (scaledHue - (scaledHue >> 12 << 12)) * span >> 12;
			int rising = low + offset;
			int falling = high - offset;
			switch(scaledHue >> 12) {
				case 0:
					this.red = -1017215307 * high;
					this.green = 701797587 * rising;
					this.blue = -80959625 * low;
					break;
				case 1:
					this.red = -1017215307 * falling;
					this.green = 701797587 * high;
					this.blue = -80959625 * low;
					break;
				case 2:
					this.red = -1017215307 * low;
					this.green = 701797587 * high;
					this.blue = -80959625 * rising;
					break;
				case 3:
					this.red = -1017215307 * low;
					this.green = 701797587 * falling;
					this.blue = -80959625 * high;
					break;
				case 4:
					this.red = -1017215307 * rising;
					this.green = 701797587 * low;
					this.blue = -80959625 * high;
					break;
				case 5:
					this.red = -1017215307 * high;
					this.green = 701797587 * low;
					this.blue = -80959625 * falling;
			}
		} else {
			this.blue = -80959625 * l;
			this.green = -80959625 * l * -1938289531;
			this.red = -80959625 * l * -1938289531 * -1680580265;
		}
	}
	/**
	 * Takes a requirement id from two slots below stackTop and a second argument from the slot
	 * just below stackTop. It checks that requirement's condition against VarpStore.varps and
	 * writes 1 or 0 into the lower slot before adjusting stackTop.
	 */
	static void compareOp(ScriptState state, int check) {
		try {
			int[] stack = state.intStack;
			int index = -2092276213 * state.stackTop - 2;
			int result;
			if (Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte)99).checkConditionAt(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], (byte)12)) {
				if (check <= 654761168) {
					throw new IllegalStateException();
				}
				result = 1;
			} else {
				result = 0;
			}
			stack[index] = result;
			state.stackTop -= -1447397981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahs.b(" + ')');
		}
	}
}
