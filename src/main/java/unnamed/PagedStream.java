/*
 * Feeds the demuxer's reads from data split across stored files: the file at startBlock holds a
 * table of unsigned 16-bit file ids, and each id names one block of the stream in StorageBackend.
 * The first read loads that table, returning 0 while it is not yet available, after which reads
 * copy bytes from a ten-slot window of blocks that prefetch fills from storage. As each block is
 * used up the window shifts by one and blockIndex advances, so slot 0 always holds the next unread
 * block. Reads return -1 once every block is consumed, and a short count when the next block has
 * not been loaded yet.
 */
package unnamed;

import java.io.IOException;

public class PagedStream extends OggMediaDemuxer {

	/**
	 * Id of the file holding the block table.
	 */
	final int startBlock;
	/**
	 * Reused cursor, first over the table bytes and then over the caller's array as a write
	 * position; its buffer is cleared before each read returns.
	 */
	final PacketBuffer cursor;
	static final int BLOCK_COUNT = 10;
	/**
	 * Window of loaded blocks: slot i holds the block at table index blockIndex + i, or null if
	 * not loaded yet.
	 */
	final byte[][] blocks;
	/**
	 * Block file ids from the table; null until the table file has been read.
	 */
	int[] blockOffsets;
	final StorageBackend store;
	/**
	 * Block now being consumed and the position inside it; a null buffer means the next block is
	 * taken from slot 0.
	 */
	final PacketBuffer currentBlock;
	/**
	 * Table index of the block in slot 0; reaching the table length means end of stream.
	 */
	int blockIndex;

	public PagedStream(int size, StorageBackend store, int startBlock) {
		super(size);
		try {
			blocks = new byte[BLOCK_COUNT][];
			currentBlock = new PacketBuffer(null);
			cursor = new PacketBuffer(null);
			this.store = store;
			this.startBlock = startBlock * -1784849441;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adm.<init>(").append(')').toString());
		}
	}

	// Loads the block table on first use, then copies buffered blocks into data.
	@Override
	int readHeaderInput(byte[] data) throws IOException {
		// A table not yet available yields 0 so the caller can retry, while a null read after
		// storage reported the file available throws.
		if (blockOffsets == null) {
			if (!store.isFileAvailable(1481252895 * startBlock, 0, 1619369745))
				return 0;
			byte[] bytes = store.readFileRaw(startBlock * 1481252895, 0, -948911483);
			if (null == bytes)
				throw new IllegalStateException("");
			cursor.buffer = bytes;
			cursor.position = 0;
			// Two bytes per id, so a 7-byte table gives 3 ids and the odd byte is ignored.
			int count = bytes.length >> 1;
			blockOffsets = new int[count];
			for (int idx = 0; idx < count; idx++)
				blockOffsets[idx] = cursor.readUnsignedShort(1546043161);
		}
		// Checked before any copying, so reads after the end keep returning -1.
		if (-4462683 * blockIndex >= blockOffsets.length)
			return -1;
		// Prefetching first gives slot 0 a chance to be loaded on this very call.
		prefetchBlocks((byte) 123);
		cursor.buffer = data;
		cursor.position = 0;
		while (cursor.position * 521316195 < cursor.buffer.length) {
			// With slot 0 still empty the read stops and returns the bytes copied so far, which
			// can be 0 without meaning end of stream.
			if (null == currentBlock.buffer) {
				if (null == blocks[0]) {
					cursor.buffer = null;
					return 521316195 * cursor.position;
				}
				currentBlock.buffer = blocks[0];
			}
			int remaining = cursor.buffer.length - 521316195 * cursor.position;
			int available = currentBlock.buffer.length - currentBlock.position * 521316195;
			// A block holding more than is still needed supplies exactly that many bytes; e.g.
			// data of 100 bytes with 30 written and 200 unread in the block copies 70 and returns
			// 100.
			if (remaining < available) {
				currentBlock.readBytesRange(cursor.buffer, cursor.position * 521316195, remaining, 1344055364);
				cursor.buffer = null;
				return data.length;
			}
			// Otherwise the block's whole remainder is written, even when it fills data exactly,
			// then the block is dropped and the window shifts left with the last slot emptied for
			// a later prefetch.
			cursor.writeBytesFrom(currentBlock.buffer, 521316195 * currentBlock.position, available, 673532001);
			currentBlock.buffer = null;
			currentBlock.position = 0;
			blockIndex += 702851117;
			for (int idx = 0; idx < 9; idx++)
				blocks[idx] = blocks[1 + idx];
			blocks[9] = null;
			// The end of the table reached mid-read returns the partial count; the next call
			// returns -1.
			if (-4462683 * blockIndex >= blockOffsets.length) {
				cursor.buffer = null;
				return cursor.position * 521316195;
			}
		}
		cursor.buffer = null;
		return data.length;
	}

	/**
	 * Does nothing before the table is loaded; otherwise fills each empty slot whose table index
	 * exists and whose file storage reports available, stopping at the first index past the table
	 * end.
	 */
	public void prefetchBlocks(byte check) {
		try {
			if (blockOffsets == null) {
				if (check <= 51)
					return;
				return;
			}
			for (int i = 0; i < BLOCK_COUNT; i++) {
				if (check <= 51)
					throw new IllegalStateException();
				if (i + -4462683 * blockIndex >= blockOffsets.length)
					break;
				if (check <= 51)
					throw new IllegalStateException();
				if (blocks[i] == null && store.isFileAvailable(blockOffsets[i + -4462683 * blockIndex], 0, 1208688002)) {
					if (check <= 51)
						throw new IllegalStateException();
					blocks[i] = store.readFileRaw(blockOffsets[i + blockIndex * -4462683], 0, -948911483);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adm.al(").append(')').toString());
		}
	}

	@Override
	int readInput(byte[] data, int token) throws IOException {
		try {
			if (blockOffsets == null) {
				if (token != -1381702744)
					while (true) {
					}
				if (!store.isFileAvailable(1481252895 * startBlock, 0, 1917179593)) {
					if (token != -1381702744)
						throw new IllegalStateException();
					return 0;
				}
				byte[] bytes = store.readFileRaw(startBlock * 1481252895, 0, -948911483);
				if (null == bytes) {
					if (token != -1381702744)
						throw new IllegalStateException();
					throw new IllegalStateException("");
				}
				cursor.buffer = bytes;
				cursor.position = 0;
				int count = bytes.length >> 1;
				blockOffsets = new int[count];
				for (int idx = 0; idx < count; idx++) {
					if (token != -1381702744)
						throw new IllegalStateException();
					blockOffsets[idx] = cursor.readUnsignedShort(1759512503);
				}
			}
			if (-4462683 * blockIndex >= blockOffsets.length) {
				if (token != -1381702744)
					throw new IllegalStateException();
				return -1;
			}
			prefetchBlocks((byte) 77);
			cursor.buffer = data;
			cursor.position = 0;
			while (cursor.position * 521316195 < cursor.buffer.length) {
				if (token != -1381702744)
					while (true) {
					}
				if (null == currentBlock.buffer) {
					if (token != -1381702744)
						throw new IllegalStateException();
					if (null == blocks[0]) {
						if (token != -1381702744)
							while (true) {
							}
						cursor.buffer = null;
						return 521316195 * cursor.position;
					}
					currentBlock.buffer = blocks[0];
				}
				int remaining = cursor.buffer.length - 521316195 * cursor.position;
				int available = currentBlock.buffer.length - currentBlock.position * 521316195;
				if (remaining < available) {
					if (token != -1381702744)
						while (true) {
						}
					currentBlock.readBytesRange(cursor.buffer, cursor.position * 521316195, remaining, 954294074);
					cursor.buffer = null;
					return data.length;
				}
				cursor.writeBytesFrom(currentBlock.buffer, 521316195 * currentBlock.position, available, 143507845);
				currentBlock.buffer = null;
				currentBlock.position = 0;
				blockIndex += 702851117;
				for (int idx = 0; idx < 9; idx++) {
					if (token != -1381702744)
						throw new IllegalStateException();
					blocks[idx] = blocks[1 + idx];
				}
				blocks[9] = null;
				if (-4462683 * blockIndex >= blockOffsets.length) {
					if (token != -1381702744)
						throw new IllegalStateException();
					cursor.buffer = null;
					return cursor.position * 521316195;
				}
			}
			cursor.buffer = null;
			return data.length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adm.v(").append(')').toString());
		}
	}

	@Override
	int readBodyInput(byte[] data) throws IOException {
		if (blockOffsets == null) {
			if (!store.isFileAvailable(1481252895 * startBlock, 0, 524425707))
				return 0;
			byte[] bytes = store.readFileRaw(startBlock * 1481252895, 0, -948911483);
			if (null == bytes)
				throw new IllegalStateException("");
			cursor.buffer = bytes;
			cursor.position = 0;
			int count = bytes.length >> 1;
			blockOffsets = new int[count];
			for (int idx = 0; idx < count; idx++)
				blockOffsets[idx] = cursor.readUnsignedShort(661333694);
		}
		if (-4462683 * blockIndex >= blockOffsets.length)
			return -1;
		prefetchBlocks((byte) 99);
		cursor.buffer = data;
		cursor.position = 0;
		while (cursor.position * 521316195 < cursor.buffer.length) {
			if (null == currentBlock.buffer) {
				if (null == blocks[0]) {
					cursor.buffer = null;
					return 521316195 * cursor.position;
				}
				currentBlock.buffer = blocks[0];
			}
			int remaining = cursor.buffer.length - 521316195 * cursor.position;
			int available = currentBlock.buffer.length - currentBlock.position * 521316195;
			if (remaining < available) {
				currentBlock.readBytesRange(cursor.buffer, cursor.position * 521316195, remaining, 1659292942);
				cursor.buffer = null;
				return data.length;
			}
			cursor.writeBytesFrom(currentBlock.buffer, 521316195 * currentBlock.position, available, 1540520307);
			currentBlock.buffer = null;
			currentBlock.position = 0;
			blockIndex += 702851117;
			for (int idx = 0; idx < 9; idx++)
				blocks[idx] = blocks[1 + idx];
			blocks[9] = null;
			if (-4462683 * blockIndex >= blockOffsets.length) {
				cursor.buffer = null;
				return cursor.position * 521316195;
			}
		}
		cursor.buffer = null;
		return data.length;
	}

	/**
	 * prefetch, prefetchAhead and prefetchNearby repeat prefetchBlocks's filling without its check
	 * argument.
	 */
	public void prefetch() {
		if (blockOffsets == null)
			return;
		for (int i = 0; i < BLOCK_COUNT; i++) {
			if (i + -4462683 * blockIndex >= blockOffsets.length)
				break;
			if (blocks[i] == null && store.isFileAvailable(blockOffsets[i + -4462683 * blockIndex], 0, 517812997))
				blocks[i] = store.readFileRaw(blockOffsets[i + blockIndex * -4462683], 0, -948911483);
		}
	}

	public void prefetchAhead() {
		if (blockOffsets == null)
			return;
		for (int i = 0; i < BLOCK_COUNT; i++) {
			if (i + -4462683 * blockIndex >= blockOffsets.length)
				break;
			if (blocks[i] == null && store.isFileAvailable(blockOffsets[i + -4462683 * blockIndex], 0, -215705145))
				blocks[i] = store.readFileRaw(blockOffsets[i + blockIndex * -4462683], 0, -948911483);
		}
	}

	public void prefetchNearby() {
		if (blockOffsets == null)
			return;
		for (int i = 0; i < BLOCK_COUNT; i++) {
			if (i + -4462683 * blockIndex >= blockOffsets.length)
				break;
			if (blocks[i] == null && store.isFileAvailable(blockOffsets[i + -4462683 * blockIndex], 0, 631274867))
				blocks[i] = store.readFileRaw(blockOffsets[i + blockIndex * -4462683], 0, -948911483);
		}
	}

	static final void pushValue(ScriptState state, byte unused) {
		try {
			// Adjusts stackTop and stores the shared viewport's height into the int stack slot
			// computed from the new value.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.viewport.getHeight(-145229475);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adm.akp(").append(')').toString());
		}
	}

	public static void playSound(int soundId, int delay, byte unused) {
		try {
			// Only forwards both arguments to MusicEngine.setChannelVolume.
			MusicEngine.setChannelVolume(soundId, delay);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adm.p(").append(')').toString());
		}
	}
}
