/*
 * Clamps every value of one sampled input into a lower and upper bound that are read from a
 * packet, one value per element. The read methods set the bounds, or a flag, according to the
 * opcode. Each fetch method first asks a row cache for the output array. Only when the cache
 * reports a miss does it sample input 0 for the same row, clamp each element into that array and
 * return it, so a cached row comes back without recomputation. Methods returning one array use
 * buffer, and those returning three parallel arrays use fallbackBuffer with the same bounds for
 * all three. The two static helpers work on a ScriptState's stacks.
 */
package unnamed;

// Clamps sampled values into the range [minValue, maxValue].
public class ClampedArrayProvider extends TextureOperation {

	/**
	 * The lower bound starts at 0 and the upper bound starts at a fixed scaled value, so an
	 * operation whose packet holds no opcode 1 keeps that initial upper bound.
	 */
	public ClampedArrayProvider() {
		super(1, false);
		this.minValue = 0;
		this.maxValue = -98545664;
	}

	/**
	 * Opcode 0 sets the lower bound and opcode 1 sets the upper bound, each from an unsigned short
	 * scaled by a fixed factor before storing. Opcode 2 sets useHighDetail only when the byte is
	 * exactly 1, so 0 or 2 gives false. Any other opcode reads nothing from the packet, so the
	 * caller must know how many bytes such an opcode carries.
	 */
	@Override
	void readBody(int opcode, PacketBuffer packet) {
		if(opcode == 0) {
			this.minValue = packet.readUnsignedShort(594933083) * 55954171;
		} else if(opcode == 1) {
			this.maxValue = packet.readUnsignedShort(214427945) * -868244987;
		} else if(opcode == 2) {
			this.useHighDetail = packet.readUnsignedByte(-1733600985) == 1;
		}

	}

	/**
	 * Decodes the same three opcodes into the same fields as readBody, with the same scaling and
	 * the same byte rule for the flag.
	 */
	@Override
	void readHeader(int opcode, PacketBuffer packet) {
		if(opcode == 0) {
			this.minValue = packet.readUnsignedShort(1515173826) * 55954171;
		} else if(opcode == 1) {
			this.maxValue = packet.readUnsignedShort(1455534012) * -868244987;
		} else if(opcode == 2) {
			this.useHighDetail = packet.readUnsignedByte(-1588499104) == 1;
		}

	}

	/**
	 * Same decoding, wrapped so that any RuntimeException is rethrown through ErrorWrapper with a
	 * fixed tag. A byte of 1 also makes it throw IllegalStateException unless guard is below the
	 * fixed threshold.
	 */
	@Override
	void readChild(int opcode, PacketBuffer packet, int guard) {
		try {
			if(opcode == 0) {
				this.minValue = packet.readUnsignedShort(502671737) * 55954171;
			} else if(opcode == 1) {
				this.maxValue = packet.readUnsignedShort(1209969060) * -868244987;
			} else if(opcode == 2) {
				if(packet.readUnsignedByte(1187082317) == 1) {
					if(guard >= -919887645) {
						throw new IllegalStateException();
					}
					this.useHighDetail = true;
				} else {
					this.useHighDetail = false;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahy.q()");
		}

	}

	/**
	 * A cache miss with guard at 14 or above throws IllegalStateException, caught and rewrapped
	 * below. A lower guard clamps the row exactly as fetchColumn does.
	 */
	@Override
	int[] fetchPixels(int channel, byte guard) {
		try {
			int[] output = this.buffer.lookupFlagged(channel, -226701169);
			// The missed flag is read right after the lookup, so the lookup must be what sets it.
			// Reading it before the lookup would test the state of the previous row.
			if(this.buffer.missed) {
				if(guard >= 14) {
					throw new IllegalStateException();
				}

				int[] input = this.sampleSingle(0, channel, 620763229);

				// The element count is the shared width from TrigTables.lSize times a fixed
				// factor, and input and output must both hold at least that many entries.
				for(int index = 0;
						index < TrigTables.lSize * -645957043;
						++index) {
					if(guard >= 14) {
						throw new IllegalStateException();
					}
					int value = input[index];
					// The bounds are the stored fields times fixed factors, and the same products
					// are written out, so a clamped element equals its bound exactly. The lower
					// test runs first: with bounds 100 and 200, 50 becomes 100, 250 becomes 200
					// and 150 stays 150.
					if(value < this.minValue * 1079291955) {
						if(guard >= 14) {
							while(true) {}
						}
						output[index] = 1079291955 * this.minValue;
					} else if(value > this.maxValue * 1245174477) {
						if(guard >= 14) {
							while(true) {}
						}
						output[index] = 1245174477 * this.maxValue;
					} else {
						output[index] = value;
					}
				}
			}

			return output;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahy.h()");
		}
	}

	@Override
	int[] fetchColumn(int row) {
		int[] output = this.buffer.lookupFlagged(row, -226701169);
		if(this.buffer.missed) {
			int[] input = this.sampleSingle(0, row, 538551722);

			for(int index = 0;
					index < -645957043 * TrigTables.lSize;
					++index) {
				int value = input[index];
				if(value < this.minValue * 1079291955) {
					output[index] = this.minValue * 1079291955;
				} else if(value > this.maxValue * 1245174477) {
					output[index] = this.maxValue * 1245174477;
				} else {
					output[index] = value;
				}
			}
		}

		return output;
	}

	@Override
	int[] fetchTiles(int row) {
		int[] output = this.buffer.lookupFlagged(row, -226701169);
		if(this.buffer.missed) {
			int[] input = this.sampleSingle(0, row, 649932130);

			for(int index = 0;
					index < -645957043 * TrigTables.lSize;
					++index) {
				int value = input[index];
				if(value < this.minValue * 1079291955) {
					output[index] = this.minValue * 1079291955;
				} else if(value > this.maxValue * 1245174477) {
					output[index] = this.maxValue * 1245174477;
				} else {
					output[index] = value;
				}
			}
		}

		return output;
	}

	@Override
	int[] fetchRow(int row) {
		int[] output = this.buffer.lookupFlagged(row, -226701169);
		if(this.buffer.missed) {
			int[] input = this.sampleSingle(0, row, 564396180);

			for(int index = 0;
					index < -645957043 * TrigTables.lSize;
					++index) {
				int value = input[index];
				if(value < this.minValue * 1079291955) {
					output[index] = 1079291955 * this.minValue;
				} else if(value > this.maxValue * 1245174477) {
					output[index] = 1245174477 * this.maxValue;
				} else {
					output[index] = value;
				}
			}
		}

		return output;
	}

	@Override
	int[][] getTexels(int row) {
		int[][] output = this.fallbackBuffer.getRows(row, 598980384);
		if(this.fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1395250969);
			int[] in0 = input[0];
			int[] in1 = input[1];
			int[] in2 = input[2];
			int[] out0 = output[0];
			int[] out1 = output[1];
			int[] out2 = output[2];

			for(int index = 0;
					index < -645957043 * TrigTables.lSize;
					++index) {
				int v0 = in0[index];
				int v1 = in1[index];
				int v2 = in2[index];
				// Because the lower test comes first, reversed bounds still give a result: with
				// lower 200 and upper 100, 150 becomes 200 and 300 becomes 100.
				if(v0 < this.minValue * 1079291955) {
					out0[index] = this.minValue * 1079291955;
				} else if(v0 > this.maxValue * 1245174477) {
					out0[index] = this.maxValue * 1245174477;
				} else {
					out0[index] = v0;
				}

				if(v1 < 1079291955 * this.minValue) {
					out1[index] = this.minValue * 1079291955;
				} else if(v1 > this.maxValue * 1245174477) {
					out1[index] = this.maxValue * 1245174477;
				} else {
					out1[index] = v1;
				}

				if(v2 < this.minValue * 1079291955) {
					out2[index] = this.minValue * 1079291955;
				} else if(v2 > this.maxValue * 1245174477) {
					out2[index] = this.maxValue * 1245174477;
				} else {
					out2[index] = v2;
				}
			}
		}

		return output;
	}

	@Override
	int[][] fetchCells(int row) {
		int[][] output = this.fallbackBuffer.getRows(row, 598980384);
		if(this.fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1396403599);
			int[] in0 = input[0];
			int[] in1 = input[1];
			int[] in2 = input[2];
			int[] out0 = output[0];
			int[] out1 = output[1];
			int[] out2 = output[2];

			for(int index = 0;
					index < -645957043 * TrigTables.lSize;
					++index) {
				int v0 = in0[index];
				int v1 = in1[index];
				int v2 = in2[index];
				if(v0 < this.minValue * 1079291955) {
					out0[index] = this.minValue * 1079291955;
				} else if(v0 > this.maxValue * 1245174477) {
					out0[index] = this.maxValue * 1245174477;
				} else {
					out0[index] = v0;
				}

				if(v1 < 1079291955 * this.minValue) {
					out1[index] = this.minValue * 1079291955;
				} else if(v1 > this.maxValue * 1245174477) {
					out1[index] = this.maxValue * 1245174477;
				} else {
					out1[index] = v1;
				}

				if(v2 < this.minValue * 1079291955) {
					out2[index] = this.minValue * 1079291955;
				} else if(v2 > this.maxValue * 1245174477) {
					out2[index] = this.maxValue * 1245174477;
				} else {
					out2[index] = v2;
				}
			}
		}

		return output;
	}

	@Override
	int[][] fetchRows(int row, int guard) {
		try {
			int[][] output = this.fallbackBuffer.getRows(row, 598980384);
			if(this.fallbackBuffer.missed) {
				if(guard != -2092276213) {
					throw new IllegalStateException();
				}

				int[][] input = this.sampleQuad(0, row, 1162085495);
				int[] in0 = input[0];
				int[] in1 = input[1];
				int[] in2 = input[2];
				int[] out0 = output[0];
				int[] out1 = output[1];
				int[] out2 = output[2];

				for(int index = 0;
						index < TrigTables.lSize * -645957043;
						++index) {
					// With the checked guard, none of the in-loop checks can fire, so each element
					// takes the plain clamp.
					if(guard != -2092276213) {
						while(true) {}
					}
					int v0 = in0[index];
					int v1 = in1[index];
					int v2 = in2[index];
					if(v0 < this.minValue * 1079291955) {
						if(guard != -2092276213) {
							while(true) {}
						}
						out0[index] = this.minValue * 1079291955;
					} else if(v0 > 1245174477 * this.maxValue) {
						if(guard != -2092276213) {
							while(true) {}
						}
						out0[index] = this.maxValue * 1245174477;
					} else {
						out0[index] = v0;
					}

					if(v1 < this.minValue * 1079291955) {
						if(guard != -2092276213) {
							while(true) {}
						}
						out1[index] = this.minValue * 1079291955;
					} else if(v1 > this.maxValue * 1245174477) {
						if(guard != -2092276213) {
							throw new IllegalStateException();
						}
						out1[index] = this.maxValue * 1245174477;
					} else {
						out1[index] = v1;
					}

					if(v2 < 1079291955 * this.minValue) {
						if(guard != -2092276213) {
							throw new IllegalStateException();
						}
						out2[index] = 1079291955 * this.minValue;
					} else if(v2 > this.maxValue * 1245174477) {
						if(guard != -2092276213) {
							throw new IllegalStateException();
						}
						out2[index] = 1245174477 * this.maxValue;
					} else {
						out2[index] = v2;
					}
				}
			}

			return output;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahy.a()");
		}
	}

	@Override
	int[][] fetchBlock(int row) {
		int[][] output = this.fallbackBuffer.getRows(row, 598980384);
		if(this.fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1981373195);
			int[] in0 = input[0];
			int[] in1 = input[1];
			int[] in2 = input[2];
			int[] out0 = output[0];
			int[] out1 = output[1];
			int[] out2 = output[2];

			for(int index = 0;
					index < TrigTables.lSize * -645957043;
					++index) {
				int v0 = in0[index];
				int v1 = in1[index];
				int v2 = in2[index];
				if(v0 < this.minValue * 1079291955) {
					out0[index] = this.minValue * 1079291955;
				} else if(v0 > 1245174477 * this.maxValue) {
					out0[index] = this.maxValue * 1245174477;
				} else {
					out0[index] = v0;
				}

				if(v1 < 1079291955 * this.minValue) {
					out1[index] = this.minValue * 1079291955;
				} else if(v1 > this.maxValue * 1245174477) {
					out1[index] = this.maxValue * 1245174477;
				} else {
					out1[index] = v1;
				}

				if(v2 < this.minValue * 1079291955) {
					out2[index] = this.minValue * 1079291955;
				} else if(v2 > this.maxValue * 1245174477) {
					out2[index] = this.maxValue * 1245174477;
				} else {
					out2[index] = v2;
				}
			}
		}

		return output;
	}

	/**
	 * Lowers the int stack top, then reads the two adjacent entries starting at the new top and
	 * passes them to the shared appearance's setFrameIndex. If that appearance is null, nothing is
	 * set, and a non-negative guard also throws IllegalStateException.
	 */
	static final void dispatchCommand(ScriptState state, byte guard) {
		try {
			state.stackTop -= 1400171334;
			int firstValue = state.intStack[state.stackTop * -2092276213];
			int secondValue = state.intStack[-2092276213 * state.stackTop + 1];
			if(ObjectDefinition5.sharedStore.appearance == null) {
				if(guard >= 0) {
					throw new IllegalStateException();
				}
			} else {
				ObjectDefinition5.sharedStore.appearance.setFrameIndex(firstValue, secondValue, (byte) 96);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahy.ce()");
		}
	}

	/**
	 * Lower clamp bound, stored scaled; the fetch methods multiply it by a fixed factor before
	 * comparing.
	 */
	int minValue;
	static final boolean debugMode = false;
	public static int brightness;
	/**
	 * Upper clamp bound, stored scaled like minValue and compared through its own fixed factor.
	 */
	int maxValue;
	static final int bufferSize = 4096;
	static final int defaultValue = 0;

	/**
	 * Lowers the int stack top and reads a table id and a key from the two adjacent entries. It
	 * loads that param table and, when the table's secondChar is 115 or guard matches the fixed
	 * value, pushes the table's string for the key. The push first moves the object stack top,
	 * then writes at the slot computed from the new top minus one.
	 */
	static final void pushLookupResult(ScriptState state, int guard) {
		try {
			state.stackTop -= 1400171334;
			int tableId = state.intStack[state.stackTop * -2092276213];
			int key = state.intStack[state.stackTop * -2092276213 + 1];
			ParamTable table = DefinitionStore.paramTables.loadModelChecked(tableId, -1781356464);
			if(table.secondChar == 115 || guard == -144694453) {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = table.getString(key, (short) 256);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ahy.vf()");
		}
	}
}
