/*
 * Fills a texture operation's three colour channels from a sprite image instead of from inputs.
 * Each fetch method unpacks one texture row of packed sprite pixels into three component arrays,
 * resampling when the sprite's size differs from the texture's. The sprite is chosen by index,
 * which packet op 0 sets, and is loaded on first use through SpriteLoader from archive; pixels,
 * width and offset then stay until a release method clears pixels. Two static helpers pop ints
 * from a ScriptState stack and store them, one on a Context and one into a shared scratch array.
 */
package unnamed;

public class SpriteFrame extends TextureOperation
{
	/**
	 * These are the packed pixels, read as rows of width entries. null means the sprite is not
	 * loaded yet or has been released.
	 */
	int[] pixels;
	int width;
	/**
	 * This is the sprite id, kept scaled. A negative decoded value means there is no sprite, and
	 * the load methods then return false.
	 */
	int index;
	/**
	 * This holds the sprite height, set from getHeight; fetches use it to map texture rows to
	 * sprite rows.
	 */
	int offset;
	
	@Override
	void readChild(int op, PacketBuffer packet, int guard) {
		try {
			if (0 == op) {
				if (guard >= -919887645) {
					while (true) {}
				}
				index = (packet.readUnsignedShort(-450617111) * -164693047);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahn.q(").append(')').toString());
		}
	}

	@Override
	void readHeader(int op, PacketBuffer packet) {
		// Only op 0 carries data here, one unsigned short giving the sprite index; other ops read
		// nothing.
		if (op == 0) {
			index = (packet.readUnsignedShort(156301240) * -164693047);
		}
	}

	@Override
	int getStatus(int dummy) {
		try {
			return -657060231 * index;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahn.n(").append(')').toString());
		}
	}

	@Override
	void readBody(int i, PacketBuffer packet) {
		if (i == 0) {
			index = (packet.readUnsignedShort(-114407171) * -164693047);
		}
	}

	@Override
	void freeBuffer(int i)
	{
		try {
			super.freeBuffer(-683648413);
			// Clearing pixels makes the next fetch load the sprite again through a load method.
			this.pixels = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahn.t(").append(')').toString());
		}
	}

	@Override
	void releaseAll()
	{
		super.freeBuffer(-683648413);
		this.pixels = null;
	}
	
	public SpriteFrame()
	{
		// There are no inputs; every value comes from the sprite.
		super(0, false);
		this.index = 164693047;
	}
	
	@Override
	int[][] fetchRows(int i, int guard)
	{
		try {
			// getRows returns three arrays for row i and sets fallbackBuffer.missed when they were
			// not cached. Only a miss is filled, and if the sprite cannot be loaded the arrays
			// come back unfilled.
			int[][] tiles = fallbackBuffer.getRows(i, 598980384);
			if (fallbackBuffer.missed)
			{
				if (guard != -2092276213)
				{
					throw new IllegalStateException();
				}
				if (loadPixelsChecked((short) 501))
				{
					if (guard != -2092276213)
					{
						while (true) {}
					}
					int[] comp0 = tiles[0];
					int[] comp1 = tiles[1];
					int[] comp2 = tiles[2];
					int offset = this.width * 226478189;
					int j;
					if (this.offset * 798700071 != TrigTables.zSize * -1289621515)
					{
						if (guard != -2092276213)
						{
							throw new IllegalStateException();
						}
						// Rows are mapped by height: for a sprite 64 high and a zSize of 128, row
						// 10 reads sprite row 64 * 10 / 128 = 5.
						j = (798700071 * this.offset) * i / (-1289621515 * TrigTables.zSize);
					}
					else
					{
						j = i;
					}
					// offset now points at the first pixel of that sprite row, width * j.
					offset *= j;
					// Equal widths copy pixels one by one. Otherwise column k reads sprite column
					// width * k / lSize, rounded down, so width 64 and lSize 128 give column 2 for
					// k = 5.
					if (this.width * 226478189 == TrigTables.lSize * -645957043)
					{
						if (guard != -2092276213)
						{
							while (true) {}
						}
						for (int k = 0; k < TrigTables.lSize * -645957043; k++)
						{
							if (guard != -2092276213)
							{
								throw new IllegalStateException();
							}
							int l = pixels[offset++];
							// The low byte goes to comp2, the middle to comp1 and the high to
							// comp0, each times 16, so 0..255 becomes 0..4080. For example,
							// 0xFF8040 gives comp0 4080, comp1 2048 and comp2 1024.
							comp2[k] = (l & 0xff) << 4;
							comp1[k] = (l & 0xff00) >> 4;
							comp0[k] = (l & 0xff0000) >> 12;
						}
					} else {
						for (int l = 0; l < -645957043 * TrigTables.lSize; l++) {
							if (guard != -2092276213) {
								while (true) {}
							}
							int trunc = TrigTables.lSize * -645957043;
							int i1 = 226478189 * this.width * l / trunc;
							int j1 = pixels[i1 + offset];
							comp2[l] = (j1 & 0xff) << 4;
							comp1[l] = (j1 & 0xff00) >> 4;
							comp0[l] = (j1 & 0xff0000) >> 12;
						}
					}
				}
			}
			return tiles;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahn.a(").append(')').toString());
		}
	}
	
	@Override
	int[][] fetchCells(int i)
	{
		// These are the same steps as fetchRows without the guard checks. fetchBlock and getTexels
		// repeat them, so a change to the unpacking belongs in all four methods.
		int[][] cells = fallbackBuffer.getRows(i, 598980384);
		if (fallbackBuffer.missed)
		{
			if (loadPixelsChecked((short) 501))
			{
				int[] comp0 = cells[0];
				int[] comp1 = cells[1];
				int[] comp2 = cells[2];
				int offset = this.width * 226478189;
				if (this.offset * 798700071 != TrigTables.zSize * -1289621515)
				{
					offset *= (798700071 * this.offset) * i / (-1289621515 * TrigTables.zSize);
				}
				else
				{
					offset *= i;
				}
				if (this.width * 226478189 == TrigTables.lSize * -645957043)
				{
					for (int j = 0; j < TrigTables.lSize * -645957043; j++)
					{
						int k = pixels[offset++];
						comp2[j] = (k & 0xff) << 4;
						comp1[j] = (k & 0xff00) >> 4;
						comp0[j] = (k & 0xff0000) >> 12;
					}
				} else {
					for (int k = 0; k < -645957043 * TrigTables.lSize; k++) {
						int trunc = TrigTables.lSize * -645957043;
						int l = 226478189 * this.width * k / trunc;
						int i1 = pixels[l + offset];
						comp2[k] = (i1 & 0xff) << 4;
						comp1[k] = (i1 & 0xff00) >> 4;
						comp0[k] = (i1 & 0xff0000) >> 12;
					}
				}
			}
		}
		return cells;
	}
	
	@Override
	int[][] fetchBlock(int i)
	{
		int[][] block = fallbackBuffer.getRows(i, 598980384);
		if (fallbackBuffer.missed)
		{
			if (loadPixelsChecked((short) 501))
			{
				int[] comp0 = block[0];
				int[] comp1 = block[1];
				int[] comp2 = block[2];
				int offset = this.width * 226478189;
				if (this.offset * 798700071 != TrigTables.zSize * -1289621515)
				{
					offset *= (798700071 * this.offset) * i / (-1289621515 * TrigTables.zSize);
				}
				else
				{
					offset *= i;
				}
				if (this.width * 226478189 == TrigTables.lSize * -645957043)
				{
					for (int j = 0; j < TrigTables.lSize * -645957043; j++)
					{
						int k = pixels[offset++];
						comp2[j] = (k & 0xff) << 4;
						comp1[j] = (k & 0xff00) >> 4;
						comp0[j] = (k & 0xff0000) >> 12;
					}
				} else {
					for (int k = 0; k < -645957043 * TrigTables.lSize; k++) {
						int trunc = TrigTables.lSize * -645957043;
						int l = 226478189 * this.width * k / trunc;
						int i1 = pixels[l + offset];
						comp2[k] = (i1 & 0xff) << 4;
						comp1[k] = (i1 & 0xff00) >> 4;
						comp0[k] = (i1 & 0xff0000) >> 12;
					}
				}
			}
		}
		return block;
	}
	
	@Override
	int[][] getTexels(int i)
	{
		int[][] texels = fallbackBuffer.getRows(i, 598980384);
		if (fallbackBuffer.missed)
		{
			if (loadPixelsChecked((short) 501))
			{
				int[] comp0 = texels[0];
				int[] comp1 = texels[1];
				int[] comp2 = texels[2];
				int offset = this.width * 226478189;
				if (this.offset * 798700071 != TrigTables.zSize * -1289621515)
				{
					offset *= (798700071 * this.offset) * i / (-1289621515 * TrigTables.zSize);
				}
				else
				{
					offset *= i;
				}
				if (this.width * 226478189 == TrigTables.lSize * -645957043)
				{
					for (int j = 0; j < TrigTables.lSize * -645957043; j++)
					{
						int k = pixels[offset++];
						comp2[j] = (k & 0xff) << 4;
						comp1[j] = (k & 0xff00) >> 4;
						comp0[j] = (k & 0xff0000) >> 12;
					}
				} else {
					for (int k = 0; k < -645957043 * TrigTables.lSize; k++) {
						int trunc = TrigTables.lSize * -645957043;
						int l = 226478189 * this.width * k / trunc;
						int i1 = pixels[l + offset];
						comp2[k] = (i1 & 0xff) << 4;
						comp1[k] = (i1 & 0xff00) >> 4;
						comp0[k] = (i1 & 0xff0000) >> 12;
					}
				}
			}
		}
		return texels;
	}
	
	boolean loadPixelsOnce()
	{
		// The result is true when pixels are present, either already or after loading, and false
		// only for a negative index.
		if (null != pixels) return true;
		if (-657060231 * this.index >= 0)
		{
			ModelRequest spriteRequest;
			// With key >= 0 the sprite comes from loadSingleSpriteFrom with key and index;
			// otherwise it comes from loadSpriteFrame with the index alone.
			if (key * -1647834657 >= 0)
			{
				spriteRequest = SpriteLoader.loadSingleSpriteFrom(archive, -1647834657 * key, -657060231 * this.index);
			}
			else
			{
				spriteRequest = SpriteLoader.loadSpriteFrame(archive, -657060231 * this.index);
			}
			// load() is called before pixels, width and height are taken from the request.
			spriteRequest.load();
			pixels = spriteRequest.getPixels(false);
			this.width = spriteRequest.getWidth() * -1164738203;
			this.offset = spriteRequest.getHeight() * -1168040553;
			return true;
		}
		return false;
	}

	@Override
	int getLevel() {
		return -657060231 * index;
	}

    @Override
    void releaseBuffer() {
        super.freeBuffer(-683648413);
        pixels = null;
    }

    /**
     * These are the same loading rules as loadPixelsOnce. When pixels are present or the index is
     * valid, any code other than 501 throws IllegalStateException, and the fetch methods pass 501.
     */
    boolean loadPixelsChecked(short code) {
        try {
            if (null != pixels) {
                if (code != 501) {
                    throw new IllegalStateException();
                }
                return true;
            } else if (-657060231 * this.index >= 0) {
                if (code != 501) {
                    throw new IllegalStateException();
                }
                final ModelRequest spriteRequest;

                if (key * -1647834657 >= 0) {
                    if (code != 501) {
                        throw new IllegalStateException();
                    }
                    spriteRequest = SpriteLoader.loadSingleSpriteFrom(archive, -1647834657 * key,
                            -657060231 * this.index);
                } else {
                    spriteRequest = SpriteLoader.loadSpriteFrame(archive, -657060231 * this.index);
                }

                spriteRequest.load();
                pixels = spriteRequest.getPixels(false);
                this.width = (spriteRequest.getWidth() * -1164738203);
                this.offset = (spriteRequest.getHeight() * -1168040553);
                return true;
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ahn.am(").append(')').toString());
        }
    }

	/**
	 * This gives the same result as loadPixelsOnce, written as one nested branch.
	 */
	boolean loadPixelsLazy()
	{
		if (null == pixels)
		{
			if (-657060231 * this.index < 0)
			{
				return false;
			}
			ModelRequest spriteRequest;
			if (key * -1647834657 >= 0)
			{
				spriteRequest = SpriteLoader.loadSingleSpriteFrom(archive, -1647834657 * key,
						-657060231 * this.index);
			}
			else
			{
				spriteRequest = SpriteLoader.loadSpriteFrame(archive, -657060231 * this.index);
			}
			spriteRequest.load();
			pixels = spriteRequest.getPixels(false);
			this.width = spriteRequest.getWidth() * -1164738203;
			this.offset = spriteRequest.getHeight() * -1168040553;
		}
		return true;
	}
	
	/**
	 * This is identical to loadPixelsOnce.
	 */
	boolean loadPixelsIfAbsent()
	{
		if (null != pixels) return true;
		if (-657060231 * this.index >= 0)
		{
			ModelRequest spriteRequest;
			if (key * -1647834657 >= 0)
			{
				spriteRequest = SpriteLoader.loadSingleSpriteFrom(archive, -1647834657 * key, -657060231 * this.index);
			}
			else
			{
				spriteRequest = SpriteLoader.loadSpriteFrame(archive, -657060231 * this.index);
			}
			spriteRequest.load();
			pixels = spriteRequest.getPixels(false);
			this.width = spriteRequest.getWidth() * -1164738203;
			this.offset = spriteRequest.getHeight() * -1168040553;
			return true;
		}
		return false;
	}
	
	static final void executeSwapCommand(Context context, ScriptEntryList scripts, ScriptState scriptState, int i)
	{
		try {
			// stackTop is lowered by a fixed scaled step, and param and value are read from the
			// new top and the slot above it.
			scriptState.stackTop -= 1400171334;
			int param = scriptState.intStack[-2092276213 * scriptState.stackTop];
			int value = scriptState.intStack[-2092276213 * scriptState.stackTop + 1];
			// value is compared with the index of the keyStore entry for param. A different value
			// is stored on context and an equal one removes param, so context keeps only values
			// that differ from that entry.
			if (value != SocketStream.keyStore.loadEntry(param, (byte) 54).index * -433299065) {
				if (i != 150589539) {
					while (true) {}
				}
				context.setParamInt(param, value, (byte) -105);
			} else {
				context.removeParam(param,-2137160947);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahn.gy(").append(')').toString());
		}
	}
	
	static final void executeStoreCommand(ScriptState scriptState, byte i)
	{
		try {
			// slot comes from indexes at the position seed gives. value is read in the same
			// expression that lowers stackTop.
			int slot = scriptState.indexes[1416161949 * scriptState.seed];
			int value = scriptState.intStack[-2092276213 * (scriptState.stackTop -= -1447397981)];
			// The value is stored before dispatchAction runs, so that action sees the new value in
			// scratch[slot]. The slot's flags are then ORed into client.preferencesChanged, which
			// is never cleared here.
			SizedValue.scratch[slot] = value;
			SlotKind.dispatchAction(slot, -142892094);
			client.preferencesChanged |= ReferenceCache.flags[slot];
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahn.ao(").append(')').toString());
		}
	}
	
	/**
	 * The sign of the decoded key chooses between the two SpriteLoader calls in the load methods,
	 * and both calls read from archive.
	 */
	public static int key = -1724838431;
	public static StorageBackend archive;
}
