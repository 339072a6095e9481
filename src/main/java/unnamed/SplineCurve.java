/*
 * Maps input samples through a 257-entry curve table built from control points read from a
 * PacketBuffer. For opcode 0, readBody, readChild or readHeader fill curveMode and controlPoints.
 * Then prepare, onEnter, onExit or reset default or check the points, compute end extensions in
 * spline mode, initialise TrigTables and build lookupTable. The fetch methods sample input 0 for a
 * row, shift each sample right by 4 to index the table, and write the looked-up shorts into the
 * row buffer. The table must be built before any fetch, because fetches only read lookupTable;
 * before a build every entry is 0.
 */
package unnamed;

public class SplineCurve extends TextureOperation {
	/**
	 * Holds the mode byte multiplied by -1947945899. Every mode check multiplies it by -132470531
	 * before comparing, so new writers must use the same pair of multipliers.
	 */
	int curveMode;
	/**
	 * Selects the branch that blends neighbouring points with a weight taken from
	 * TrigTables.cosTable.
	 */
	final static int MODE_LINEAR = 1;
	/**
	 * Selects cubic interpolation, which also reads the points on either side of the segment,
	 * including the extension points at the ends.
	 */
	final static int MODE_SPLINE = 2;
	// Output value for each of the 257 input steps
	short[] lookupTable = new short[257];
	final static int MODE_NONE = 0;
	/**
	 * Set by computeExtensions or recomputeExtensions. The lifecycle methods compute it only in
	 * mode 2, which is the only branch that reads it, through pointAt.
	 */
	int[] leftExtension;
	final static int MODE_DEFAULT = 0;
	/**
	 * Pairs of (x, y) on a 4096 scale. x must ascend for the segment search, and adjacent x values
	 * must differ or the fraction divides by zero.
	 */
	int[][] controlPoints;
	/**
	 * Extra point past the last control point, returned by pointAt for any index at or beyond
	 * controlPoints.length.
	 */
	int[] rightExtension;

	@Override
	int[] fetchRow(int row) {
		// Returns the buffer's row as is unless the lookup set missed; only then is input 0
		// sampled and mapped through the table.
		int[] rowBuffer = buffer.lookupFlagged(row, -226701169);
		if (buffer.missed) {
			int[] sampledValues = sampleSingle(0, row, 33727389);
			for (int i = 0; i < -645957043 * TrigTables.lSize; i++) {
				// Samples use the table's 4096 scale, so >> 4 picks one of 257 steps. 2048 gives
				// 128, 4096 gives 256, and 4100 also gives 256, since the low four bits are
				// dropped rather than interpolated.
				int lutIndex = sampledValues[i] >> 4;
				// Out-of-range samples take the end entries: -5 >> 4 is -1 and becomes 0, while
				// 5000 >> 4 is 312 and becomes 256.
				if (lutIndex < 0)
					lutIndex = 0;

				if (lutIndex > 256)
					lutIndex = 256;

				rowBuffer[i] = lookupTable[lutIndex];
			}
		}
		return rowBuffer;
	}

	@Override
	int[] fetchPixels(int row, byte guard) {
		try {
			int[] rowBuffer = this.buffer.lookupFlagged(row, -226701169);
			if (this.buffer.missed) {
				if (guard >= 14) {
					throw new IllegalStateException();
				}
				// Same mapping as fetchRow; any RuntimeException is rethrown through ErrorWrapper
				// with a method tag.
				int[] rowPixels = sampleSingle(0, row, -2142240487);
				for (int i = 0; i < -645957043 * TrigTables.lSize; i++) {
					int lutIndex = rowPixels[i] >> 4;
					if (lutIndex < 0) {
						if (guard >= 14) {
							throw new IllegalStateException();
						}
						lutIndex = 0;
					}

					if (lutIndex > 256) {
						if (guard >= 14) {
							throw new IllegalStateException();
						}
						lutIndex = 256;
					}

					rowBuffer[i] = lookupTable[lutIndex];
				}
			}
			return rowBuffer;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.h(" + ')');
		}
	}

	/**
	 * Returns leftExtension below 0, rightExtension at or past the end, and the stored point
	 * otherwise. The spline branch uses this to read one neighbour beyond either end. Both
	 * extension fields start null and are set only by computeExtensions or recomputeExtensions.
	 */
	final int[] pointAt(int index, int guard) {
		try {
			if (index < 0) {
				if (guard == -2092276213) {
					while (true) {
					}
				}
				return leftExtension;
			} else if (index >= this.controlPoints.length) {
				return this.rightExtension;
			} else {
				return this.controlPoints[index];
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.am(" + ')');
		}
	}

	@Override
	void prepare(int guard) {
		try {
			// A missing point list becomes the line (0,0)-(4096,4096), which makes
			// lookupTable[step] equal step * 16 in the default branch.
			if (null == controlPoints) {
				if (guard == 16711935) {
					throw new IllegalStateException();
				}
				controlPoints = new int[][] { { 0, 0 }, { 4096, 4096 } };
			}
			// Fewer than two points cannot form a segment, so a list read with count 0 or 1 ends
			// here with a wrapped RuntimeException.
			if ((controlPoints).length < 2) {
				if (guard == 16711935) {
					throw new IllegalStateException();
				}
				throw new RuntimeException();
			}
			// Only the spline branch reads the extensions, so they are computed just for mode 2.
			if (2 == curveMode * -132470531) {
				computeExtensions((byte) 71);
			}
			// Initialised before buildLookup because the MODE_LINEAR branch reads
			// TrigTables.cosTable.
			TrigTables.initTrigTables((byte) -61);
			buildLookup((short) -31271);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.b(" + ')');
		}
	}

	@Override
	void readBody(int opcode, PacketBuffer buffer) {
		// Only opcode 0 carries data: a mode byte, a point count byte (so at most 255 points),
		// then an unsigned-short x and y for each point. Other opcodes leave the state unchanged.
		if (0 == opcode) {
			curveMode = buffer.readUnsignedByte(647892334) * -1947945899;
			controlPoints = new int[buffer.readUnsignedByte(-1423522811)][2];
			for (int point = 0; point < controlPoints.length; ++point) {
				controlPoints[point][0] = buffer.readUnsignedShort(-879466663);
				controlPoints[point][1] = buffer.readUnsignedShort(-1935627041);
			}
		}
	}

	// Extrapolates one extra point beyond each end of the curve.
	final void computeExtensions(byte guard) {
		try {
			// Left is first + (first - second), so points (0,0),(4096,4096) give (-4096,-4096).
			// Right is last + (last - beforeLast). Needs at least two points.
			int[] first = controlPoints[0];
			int[] second = controlPoints[1];
			int[] beforeLast = controlPoints[controlPoints.length - 2];
			int[] last = controlPoints[controlPoints.length - 1];
			leftExtension = new int[] { first[0] + (first[0] - second[0]), first[1] - second[1] + first[1] };
			rightExtension = new int[] { last[0] + (last[0] - beforeLast[0]), last[1] - beforeLast[1] + last[1] };
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.ab(" + ')');
		}
	}

	@Override
	void readChild(int opcode, PacketBuffer buffer, int guard) {
		try {
			if (0 == opcode) {
				curveMode = buffer.readUnsignedByte(-843842340) * -1947945899;
				controlPoints = new int[buffer.readUnsignedByte(-1445480914)][2];
				for (int point = 0; point < controlPoints.length; ++point) {
					if (guard >= -919887645)
						throw new IllegalStateException();
					controlPoints[point][0] = buffer.readUnsignedShort(-1519477219);
					controlPoints[point][1] = buffer.readUnsignedShort(-1163722588);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.q(" + ')');
		}
	}

	/**
	 * Mirrors the end points the same way as computeExtensions, without wrapping. With fewer than
	 * two points it throws ArrayIndexOutOfBoundsException, and with a null list it throws
	 * NullPointerException.
	 */
	final void recomputeExtensions() {
		int[] first = controlPoints[0];
		int[] second = controlPoints[1];
		int[] beforeLast = controlPoints[controlPoints.length - 2];
		int[] last = controlPoints[controlPoints.length - 1];
		leftExtension = new int[] { first[0] + (first[0] - second[0]), first[1] - second[1] + first[1] };
		rightExtension = new int[] { last[0] + (last[0] - beforeLast[0]), last[1] - beforeLast[1] + last[1] };
	}

	@Override
	int[] fetchTiles(int row) {
		int[] rowBuffer = buffer.lookupFlagged(row, -226701169);
		if (buffer.missed) {
			int[] sampledValues = sampleSingle(0, row, 519701427);
			for (int i = 0; i < -645957043 * TrigTables.lSize; i++) {
				int lutIndex = sampledValues[i] >> 4;
				if (lutIndex < 0)
					lutIndex = 0;

				if (lutIndex > 256)
					lutIndex = 256;

				rowBuffer[i] = lookupTable[lutIndex];
			}
		}
		return rowBuffer;
	}

	void buildLookup(short guard) {
		int step;
		int position;
		int segment;
		int[] start;
		int[] end;
		try {
			// Any mode value other than 1 or 2 after the multiplier falls through to the default
			// piecewise-linear branch.
			switch (curveMode * -132470531) {
			case MODE_DEFAULT:
			default:
				for (step = 0; step < 257; ++step) {
					if (guard >= 327)
						return;
					// position runs from 0 to 4096 in steps of 16, the same scale as the control
					// point x values.
					position = step << 4;
					segment = 1;
					// Advances to the first point whose x exceeds position, stopping at the last
					// point. Positions past the last x stay in the final segment and extrapolate
					// with a fraction above 4096; positions before the first x get a negative
					// fraction.
					while (segment < controlPoints.length - 1) {
						if (guard >= 327)
							throw new IllegalStateException();
						if (controlPoints[segment][0] <= position) {
							++segment;
							continue;
						}
						if (guard >= 327) {
							while (true) {
							}
						}
						break;
					}
					start = controlPoints[segment - 1];
					end = controlPoints[segment];
					// Take points (0,0),(4096,4096) and position 2048. The fraction is (2048 <<
					// 12) / 4096 = 2048, and the value is 2048 * 4096 >> 12 = 2048. Equal x on
					// both points throws ArithmeticException, which is wrapped below.
					int fraction = (position - start[0] << 12) / (end[0] - start[0]);
					int value = start[1] * (4096 - fraction) + fraction * end[1] >> 12;
					// Values are clamped to -32767..32767 so the short cast cannot wrap; -32768 is
					// never stored.
					if (value <= -32768) {
						if (guard >= 327) {
							while (true) {
							}
						}
						value = -32767;
					}
					if (value >= 32768) {
						if (guard >= 327) {
							while (true) {
							}
						}
						value = 32767;
					}
					lookupTable[step] = (short) value;
				}
				break;
			case MODE_LINEAR:
				for (step = 0; step < 257; ++step) {
					position = step << 4;
					segment = 1;
					while (segment < controlPoints.length - 1) {
						if (guard >= 327)
							return;
						if (controlPoints[segment][0] > position)
							break;
						++segment;
					}
					start = controlPoints[segment - 1];
					end = controlPoints[segment];
					int fraction = (position - start[0] << 12) / (end[0] - start[0]);
					// Cosine-eased weight between the two points
					int cosine = TrigTables.cosTable[fraction >> 5 & 255];
					// fraction >> 5 maps 0..4096 to index 0..128, and & 255 wraps any index into
					// 0..255. The weight then blends start and end y in 12-bit fixed point.
					int weight = 4096 - cosine >> 1;
					int value = start[1] * (4096 - weight) + end[1] * weight >> 12;
					if (value <= -32768) {
						value = -32767;
					}
					if (value >= 32768) {
						value = 32767;
					}
					lookupTable[step] = (short) value;
				}
				break;
			case MODE_SPLINE:
				for (step = 0; step < 257; ++step) {
					position = step << 4;
					segment = 1;
					while (segment < controlPoints.length - 1) {
						if (controlPoints[segment][0] <= position) {
							++segment;
							continue;
						}
						if (guard >= 327) {
							while (true) {
							}
						}
						break;
					}
					start = controlPoints[segment - 1];
					end = controlPoints[segment];
					// before and after are the points just outside the segment; on the first or
					// last segment, pointAt supplies leftExtension or rightExtension instead.
					int[] before = pointAt(segment - 2, 2089876506);
					int[] after = pointAt(segment + 1, -1602521931);
					int fraction = (position - start[0] << 12) / (end[0] - start[0]);
					int startY = start[1];
					int endY = end[1];
					int beforeY = before[1];
					int afterY = after[1];
					// fraction and fractionSquared are 12-bit fixed point, so each product is
					// shifted right by 12 to stay on the 4096 scale.
					int fractionSquared = fraction * fraction >> 12;
					// Cubic interpolation through the neighbouring points
					int cubic = startY + (afterY - endY - beforeY);
					int linear = (endY - beforeY) * fraction >> 12;
					// Take (0,0),(4096,4096) with extensions (-4096,-4096),(8192,8192) at position
					// 2048. cubic is 8192, linear is 4096 and fractionSquared is 1024, so the
					// value is 4096 - 3072 + 1024 = 2048 and a straight line stays straight. At
					// fraction 0 the curve gives startY and at 4096 it gives endY.
					int value = startY + (linear + ((fractionSquared * (beforeY - startY - cubic) >> 12) + ((cubic * fraction >> 12) * fractionSquared >> 12)));
					if (value <= -32768) {
						value = -32767;
					}
					if (value >= 32768) {
						if (guard >= 327)
							return;
						value = 32767;
					}
					lookupTable[step] = (short) value;
				}
				break;
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.as(" + ')');
		}
	}

	void rebuildLookup() {
		int step;
		int position;
		int segment;
		int[] start;
		int[] end;
		// Builds the same table as buildLookup for the current mode, without wrapping. An
		// ArithmeticException from equal x values reaches the caller directly.
		switch (curveMode * -132470531) {
		case MODE_DEFAULT:
		default:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int value = start[1] * (4096 - fraction) + fraction * end[1] >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_LINEAR:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int cosine = TrigTables.cosTable[fraction >> 5 & 255];
				int weight = 4096 - cosine >> 1;
				int value = start[1] * (4096 - weight) + end[1] * weight >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_SPLINE:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				// In mode 2 this needs computeExtensions to have run first, because pointAt
				// returns the extension fields at either end of the list.
				int[] before = pointAt(segment - 2, -1746809273);
				int[] after = pointAt(segment + 1, 421612638);
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int startY = start[1];
				int endY = end[1];
				int beforeY = before[1];
				int afterY = after[1];
				int fractionSquared = fraction * fraction >> 12;
				int cubic = startY + (afterY - endY - beforeY);
				int linear = (endY - beforeY) * fraction >> 12;
				int value = startY + (linear + ((fractionSquared * (beforeY - startY - cubic) >> 12) + ((cubic * fraction >> 12) * fractionSquared >> 12)));
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		}

	}

	@Override
	void onEnter() {
		// Same defaulting, check, extension and table build as prepare, but an error from
		// buildLookup arrives wrapped and other errors escape unwrapped.
		if (null == controlPoints) {
			controlPoints = new int[][] { { 0, 0 }, { 4096, 4096 } };
		}

		if (controlPoints.length < 2) {
			throw new RuntimeException();
		}

		if (2 == curveMode * -132470531) {
			computeExtensions((byte) 86);
		}

		TrigTables.initTrigTables((byte) -41);
		buildLookup((short) -18134);
	}

	public SplineCurve() {
		super(1, true);
		try {
			// MODE_DEFAULT is 0 and stays 0 under the mode multiplier, so a curve that never reads
			// opcode 0 builds the default identity table.
			curveMode = MODE_DEFAULT;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahc.<init>(" + ')');
		}
	}

	@Override
	void onExit() {
		// Same steps as onEnter: default the points, require at least two, extend in mode 2,
		// initialise TrigTables, then rebuild the table.
		if (null == controlPoints) {
			controlPoints = new int[][] { { 0, 0 }, { 4096, 4096 } };
		}

		if (controlPoints.length < 2) {
			throw new RuntimeException();
		}

		if (2 == curveMode * -132470531) {
			computeExtensions((byte) 124);
		}

		TrigTables.initTrigTables((byte) -12);
		buildLookup((short) -21707);
	}

	@Override
	void reset() {
		// Same steps as onEnter, so a reset rebuilds lookupTable from the current points and mode.
		if (null == controlPoints) {
			controlPoints = new int[][] { { 0, 0 }, { 4096, 4096 } };
		}

		if (controlPoints.length < 2) {
			throw new RuntimeException();
		}

		if (2 == curveMode * -132470531) {
			computeExtensions((byte) 85);
		}

		TrigTables.initTrigTables((byte) -84);
		buildLookup((short) -19283);
	}

	/**
	 * Same selection as pointAt: leftExtension below 0, rightExtension at or past the end,
	 * otherwise the stored point.
	 */
	final int[] endpointAt(int index) {
		if (index < 0) {
			return leftExtension;
		} else if (index >= controlPoints.length) {
			return rightExtension;
		} else {
			return controlPoints[index];
		}
	}

	/**
	 * Same selection as endpointAt.
	 */
	final int[] endpointAtAlt(int index) {
		if (index < 0) {
			return leftExtension;
		} else if (index >= controlPoints.length) {
			return rightExtension;
		} else {
			return controlPoints[index];
		}
	}

	void refreshLookup() {
		int step;
		int position;
		int segment;
		int[] start;
		int[] end;
		// Builds the same table as buildLookup for the current mode, without wrapping any
		// exception.
		switch (curveMode * -132470531) {
		case MODE_DEFAULT:
		default:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int value = start[1] * (4096 - fraction) + fraction * end[1] >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_LINEAR:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int cosine = TrigTables.cosTable[fraction >> 5 & 255];
				int weight = 4096 - cosine >> 1;
				int value = start[1] * (4096 - weight) + end[1] * weight >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_SPLINE:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int[] before = pointAt(segment - 2, 166067);
				int[] after = pointAt(segment + 1, 1130104219);
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int startY = start[1];
				int endY = end[1];
				int beforeY = before[1];
				int afterY = after[1];
				int fractionSquared = fraction * fraction >> 12;
				int cubic = startY + (afterY - endY - beforeY);
				int linear = (endY - beforeY) * fraction >> 12;
				int value = startY + (linear + ((fractionSquared * (beforeY - startY - cubic) >> 12) + ((cubic * fraction >> 12) * fractionSquared >> 12)));
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		}

	}

	void updateLookup() {
		int step;
		int position;
		int segment;
		int[] start;
		int[] end;
		// Builds the same table as buildLookup for the current mode, without wrapping any
		// exception.
		switch (curveMode * -132470531) {
		case MODE_DEFAULT:
		default:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int value = start[1] * (4096 - fraction) + fraction * end[1] >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_LINEAR:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int cosine = TrigTables.cosTable[fraction >> 5 & 255];
				int weight = 4096 - cosine >> 1;
				int value = start[1] * (4096 - weight) + end[1] * weight >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_SPLINE:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int[] before = pointAt(segment - 2, 956843189);
				int[] after = pointAt(segment + 1, 1966504986);
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int startY = start[1];
				int endY = end[1];
				int beforeY = before[1];
				int afterY = after[1];
				int fractionSquared = fraction * fraction >> 12;
				int cubic = startY + (afterY - endY - beforeY);
				int linear = (endY - beforeY) * fraction >> 12;
				int value = startY + (linear + ((fractionSquared * (beforeY - startY - cubic) >> 12) + ((cubic * fraction >> 12) * fractionSquared >> 12)));
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		}

	}

	void resetLookup() {
		int step;
		int position;
		int segment;
		int[] start;
		int[] end;
		// Builds the same table as buildLookup for the current mode, without wrapping any
		// exception.
		switch (curveMode * -132470531) {
		case MODE_DEFAULT:
		default:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int value = start[1] * (4096 - fraction) + fraction * end[1] >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_LINEAR:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int cosine = TrigTables.cosTable[fraction >> 5 & 255];
				int weight = 4096 - cosine >> 1;
				int value = start[1] * (4096 - weight) + end[1] * weight >> 12;
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		case MODE_SPLINE:
			for (step = 0; step < 257; ++step) {
				position = step << 4;
				segment = 1;
				while (segment < controlPoints.length - 1 && controlPoints[segment][0] <= position) {
					++segment;
				}
				start = controlPoints[segment - 1];
				end = controlPoints[segment];
				int[] before = pointAt(segment - 2, 881102501);
				int[] after = pointAt(segment + 1, 1471860583);
				int fraction = (position - start[0] << 12) / (end[0] - start[0]);
				int startY = start[1];
				int endY = end[1];
				int beforeY = before[1];
				int afterY = after[1];
				int fractionSquared = fraction * fraction >> 12;
				int cubic = startY + (afterY - endY - beforeY);
				int linear = (endY - beforeY) * fraction >> 12;
				int value = startY + (linear + ((fractionSquared * (beforeY - startY - cubic) >> 12) + ((cubic * fraction >> 12) * fractionSquared >> 12)));
				if (value <= -32768) {
					value = -32767;
				}
				if (value >= 32768) {
					value = 32767;
				}
				lookupTable[step] = (short) value;
			}
			break;
		}

	}

	@Override
	int[] fetchColumn(int column) {
		// Same as fetchRow, keyed by column; the column index goes to sampleSingle as its second
		// argument.
		int[] columnBuffer = buffer.lookupFlagged(column, -226701169);
		if (buffer.missed) {
			int[] sampledValues = sampleSingle(0, column, -1212422595);
			for (int i = 0; i < -645957043 * TrigTables.lSize; i++) {
				int lutIndex = sampledValues[i] >> 4;
				if (lutIndex < 0)
					lutIndex = 0;

				if (lutIndex > 256)
					lutIndex = 256;

				columnBuffer[i] = lookupTable[lutIndex];
			}
		}
		return columnBuffer;
	}

	@Override
	void readHeader(int opcode, PacketBuffer buffer) {
		// Parses opcode 0 exactly as readBody does, leaving other opcodes without effect.
		if (opcode == 0) {
			curveMode = buffer.readUnsignedByte(1346135662) * -1947945899;
			controlPoints = new int[buffer.readUnsignedByte(1041582746)][2];
			for (int point = 0; point < controlPoints.length; ++point) {
				controlPoints[point][0] = buffer.readUnsignedShort(470531481);
				controlPoints[point][1] = buffer.readUnsignedShort(1758064511);
			}
		}
	}
}
