/*
 * Inverts texture values: each output sample is 4096 minus the input sample. Single-channel
 * fetches use this.buffer and sampleSingle, and three-channel fetches use fallbackBuffer and
 * sampleQuad. All of them compute only when the buffer reports a cache miss. Opcode 0 of each
 * reader sets useHighDetail.
 */
package unnamed;

public class InvertFilter extends TextureOperation {
	static final boolean DEBUG = false;
	@Override
	int[] fetchPixels(int row, byte check) {
		try {
			int[] output = this.buffer.lookupFlagged(row, -226701169);
			if (this.buffer.missed) {
				if (check >= 14) {
					throw new IllegalStateException();
				}
				int[] input = this.sampleSingle(0, row, 1023652415);
				for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
					if (check >= 14) {
						throw new IllegalStateException();
					}
					// 1024 becomes 3072 and 0 becomes 4096. Inverting twice restores the original,
					// because 4096 − (4096 − v) = v.
					output[x] = 4096 - input[x];
				}
			}
			return output;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aht.h(" + ')');
		}
	}
	@Override
	int[][] fetchCells(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1321988191);
			int[] inRed = input[0];
			int[] inGreen = input[1];
			int[] inBlue = input[2];
			int[] outRed = output[0];
			int[] outGreen = output[1];
			int[] outBlue = output[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				outRed[x] = 4096 - inRed[x];
				outGreen[x] = 4096 - inGreen[x];
				outBlue[x] = 4096 - inBlue[x];
			}
		}
		return output;
	}
	@Override
	int[][] fetchRows(int row, int check) {
		try {
			int[][] output = fallbackBuffer.getRows(row, 598980384);
			if (fallbackBuffer.missed) {
				if (check != -2092276213) {
					throw new IllegalStateException();
				}
				int[][] input = this.sampleQuad(0, row, 1992991916);
				int[] inRed = input[0];
				int[] inGreen = input[1];
				int[] inBlue = input[2];
				int[] outRed = output[0];
				int[] outGreen = output[1];
				int[] outBlue = output[2];
				for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
					if (check != -2092276213) {
						throw new IllegalStateException();
					}
					outRed[x] = 4096 - inRed[x];
					outGreen[x] = 4096 - inGreen[x];
					outBlue[x] = 4096 - inBlue[x];
				}
			}
			return output;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aht.a(" + ')');
		}
	}
	@Override
	void readChild(int opcode, PacketBuffer packet, int check) {
		try {
			if (0 == opcode) {
				boolean value;
				if (packet.readUnsignedByte(1883876317) == 1) {
					if (check >= -919887645) {
						throw new IllegalStateException();
					}
					value = true;
				} else {
					value = false;
				}
				this.useHighDetail = value;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aht.q(" + ')');
		}
	}
	@Override
	int[] fetchColumn(int row) {
		int[] output = this.buffer.lookupFlagged(row, -226701169);
		if (this.buffer.missed) {
			int[] input = this.sampleSingle(0, row, -1988875791);
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				output[x] = 4096 - input[x];
			}
		}
		return output;
	}
	public InvertFilter() {
		super(1, false);
	}
	@Override
	int[] fetchTiles(int row) {
		int[] output = this.buffer.lookupFlagged(row, -226701169);
		if (this.buffer.missed) {
			int[] input = this.sampleSingle(0, row, -1911526302);
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				output[x] = 4096 - input[x];
			}
		}
		return output;
	}
	@Override
	int[][] getTexels(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1314877633);
			int[] inRed = input[0];
			int[] inGreen = input[1];
			int[] inBlue = input[2];
			int[] outRed = output[0];
			int[] outGreen = output[1];
			int[] outBlue = output[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				outRed[x] = 4096 - inRed[x];
				outGreen[x] = 4096 - inGreen[x];
				outBlue[x] = 4096 - inBlue[x];
			}
		}
		return output;
	}
	@Override
	void readBody(int opcode, PacketBuffer packet) {
		if (0 == opcode) {
			boolean value;
			if (packet.readUnsignedByte(-1594295073) == 1) {
				value = true;
			} else {
				value = false;
			}
			this.useHighDetail = value;
		}
	}
	@Override
	void readHeader(int opcode, PacketBuffer packet) {
		if (0 == opcode) {
			boolean value;
			if (packet.readUnsignedByte(-1530704780) == 1) {
				value = true;
			} else {
				value = false;
			}
			this.useHighDetail = value;
		}
	}
	@Override
	int[] fetchRow(int row) {
		int[] output = this.buffer.lookupFlagged(row, -226701169);
		if (this.buffer.missed) {
			int[] input = this.sampleSingle(0, row, 422698079);
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				output[x] = 4096 - input[x];
			}
		}
		return output;
	}
	@Override
	int[][] fetchBlock(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed) {
			int[][] input = this.sampleQuad(0, row, 1970401310);
			int[] inRed = input[0];
			int[] inGreen = input[1];
			int[] inBlue = input[2];
			int[] outRed = output[0];
			int[] outGreen = output[1];
			int[] outBlue = output[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				outRed[x] = 4096 - inRed[x];
				outGreen[x] = 4096 - inGreen[x];
				outBlue[x] = 4096 - inBlue[x];
			}
		}
		return output;
	}
	/**
	 * The result comes from SpriteCacheEntry.isInteractable on
	 * ScriptHelper.defaultCache.primaryList, and the check argument is not read.
	 */
	static boolean isEnabled(byte check) {
		try {
			return SpriteCacheEntry.isInteractable(ScriptHelper.defaultCache.primaryList, -1113755303);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aht.t(" + ')');
		}
	}
}
