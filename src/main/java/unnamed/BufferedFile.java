/*
 * Wraps a FileBuffer in a random-access layer with two in-memory buffers. blockBuffer caches bytes
 * read from the file starting at blockOffset, and dataBuffer collects written bytes starting at
 * bufferStart until they are flushed. Reads draw on the cached block, the file and the pending
 * writes. Pending bytes win over file bytes, and any gap before pending data reads as zeros.
 * writeAt raises the logical length and then buffers, flushes or writes straight through, patching
 * the cached block so it stays consistent. syncMark records where the file's own pointer stands,
 * so seeks are skipped when the pointer is already in place; the class also carries unrelated
 * static helpers.
 */
package unnamed;

import java.awt.Component;
import java.io.EOFException;
import java.io.IOException;

public class BufferedFile {

	// Stored values are kept scaled by fixed multipliers; every read and write applies the matching factor.
	byte[] blockBuffer;
	/**
	 * Underlying file; every real seek, read, write, length query and close goes through it.
	 */
	FileBuffer file;
	/**
	 * File offset where the pending write region in dataBuffer begins; every read, write and flush
	 * path compares its decoded value with -1 before using the region.
	 */
	long bufferStart;
	/**
	 * File offset of the first byte cached in blockBuffer, recorded by the block loaders before
	 * they start reading.
	 */
	long blockOffset;
	/**
	 * Number of valid bytes in blockBuffer; it stays below the array length when the file ended
	 * during a fill, and with zero the cache covers no range whatever blockOffset holds.
	 */
	int blockLength;
	/**
	 * Count of pending bytes in dataBuffer from bufferStart on; a flush writes exactly this many
	 * bytes.
	 */
	int bufferLimit;
	/**
	 * Holds pending writes; its length caps how much writeAt keeps in memory before it flushes or
	 * writes straight through.
	 */
	byte[] dataBuffer;
	/**
	 * Upper bound on one file read during a block fill; the loaders write the same 200000000 value
	 * as a literal.
	 */
	static final int MAX_CHUNK = 200000000;
	/**
	 * Logical cursor shared by reads and writes; moving it does no file I/O, and the buffering
	 * code later decides whether the file pointer must move.
	 */
	long position;
	/**
	 * Farthest offset reached by real file writes; it is raised after a write-through or flush
	 * whenever syncMark passes it.
	 */
	long peakLength;
	/**
	 * Logical length reported by getLength and getFileLength; writeAt raises it as soon as a write
	 * ends past it, so it covers buffered bytes that are not yet in the file.
	 */
	long length;
	/**
	 * Tracked position of the underlying file pointer; each file read or write adds its byte
	 * count, and callers compare it with their target offset to skip a seek.
	 */
	long syncMark;

	/**
	 * Both buffers start empty: blockLength and bufferLimit are zero, and length and peakLength
	 * are derived from the file's current length. blockSize sets the cache size and the size above
	 * which reads bypass it; bufferSize sets the write-buffer threshold.
	 */
	public BufferedFile(FileBuffer file, int blockSize, int bufferSize) throws IOException {
		try {
			this.blockOffset = 7624246208579106371L;
			this.bufferStart = -2091612869103376513L;
			this.bufferLimit = 0;
			this.file = file;
			this.length = (this.peakLength = file.length(102476839) * -4081081868141752933L) * -1593799634684341339L;
			this.blockBuffer = new byte[blockSize];
			this.dataBuffer = new byte[bufferSize];
			this.position = 0L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.<init>(" + ')');
		}
	}

	/**
	 * Only moves the cursor and leaves pending writes and the cache untouched; a negative offset
	 * raises IOException.
	 */
	public void seek(long offset) throws IOException {
		try {
			if (offset < 0L) {
				throw new IOException();
			} else {
				this.position = offset * -1067543161724531335L;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.t(" + ')');
		}
	}

	/**
	 * Fills dst[dstOff..dstOff+len) from the cursor and advances it; throws EOFException when
	 * bytes remain after the cache, the file and pending writes have all been consulted.
	 */
	public void read(byte[] dst, int dstOff, int len) throws IOException {
		try {
			if (dstOff + len > dst.length) {
				throw new ArrayIndexOutOfBoundsException(dstOff + len - dst.length);
			} else if (-1L != this.bufferStart * -8099912057573513343L && this.position * 4993671660303207625L >= this.bufferStart * -8099912057573513343L && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 >= len + this.position * 4993671660303207625L) {
				System.arraycopy(this.dataBuffer, (int)(this.position * 4993671660303207625L - this.bufferStart * -8099912057573513343L), dst, dstOff, len);
				this.position += len * -1067543161724531335L;
			} else {
				// The original start, offset and length are kept so the pending-write overlay
				// below can place bytes by absolute position after the cursor has moved.
				long startPos = this.position * 4993671660303207625L;
				int startOff = dstOff;
				int startLen = len;
				// Serve any prefix that lies in the cached block first. Example: with 1000..1999
				// cached, cursor 1900 and len 300, 100 bytes are copied from blockBuffer[900],
				// leaving 200.
				if (this.position * 4993671660303207625L >= 8699119681141373333L * this.blockOffset && this.position * 4993671660303207625L < this.blockOffset * 8699119681141373333L + this.blockLength * -725381381) {
					int chunk = (int)((long)(-725381381 * this.blockLength) - (this.position * 4993671660303207625L - 8699119681141373333L * this.blockOffset));
					if (chunk > len) {
						chunk = len;
					}

					System.arraycopy(this.blockBuffer, (int)(this.position * 4993671660303207625L - 8699119681141373333L * this.blockOffset), dst, dstOff, chunk);
					this.position += chunk * -1067543161724531335L;
					dstOff += chunk;
					len -= chunk;
				}

				// A remainder larger than the whole block bypasses the cache and reads straight
				// into dst, looping because one file read may return fewer bytes; -1 stops early
				// and the shortfall becomes EOFException.
				if (len > this.blockBuffer.length) {
					this.file.seek(this.position * 4993671660303207625L);
					this.syncMark = this.position * -616869637961655263L;

					int count;
					for (; len > 0; this.position += -1067543161724531335L * count) {
						count = this.file.read(dst, dstOff, len, -1145779283);
						if (count == -1) {
							break;
						}

						this.syncMark += count * -4771168753247438695L;
						dstOff += count;
						len -= count;
					}
				} else if (len > 0) {
					// A smaller remainder reloads the cache at the cursor and copies from its
					// start; at end of file only the bytes actually read are copied.
					this.flushBlock(850339583);
					int chunk = len;
					if (chunk > -725381381 * this.blockLength) {
						chunk = this.blockLength * -725381381;
					}

					System.arraycopy(this.blockBuffer, 0, dst, dstOff, chunk);
					dstOff += chunk;
					len -= chunk;
					this.position += chunk * -1067543161724531335L;
				}

				// Overlay pending writes, which may lie past the file end or be newer than the
				// file bytes, so the dataBuffer view replaces what was read.
				if (-1L != this.bufferStart * -8099912057573513343L) {
					// A gap between the end of the file data and the start of pending data reads
					// as zeros. Example: cursor 100 with the file exhausted, len 50, bufferStart
					// 120 and bufferLimit 40 give 20 zeros for 100..119.
					if (this.bufferStart * -8099912057573513343L > this.position * 4993671660303207625L && len > 0) {
						int end = dstOff + (int)(this.bufferStart * -8099912057573513343L - this.position * 4993671660303207625L);
						if (end > dstOff + len) {
							end = dstOff + len;
						}

						while (dstOff < end) {
							dst[dstOff++] = 0;
							--len;
							this.position += -1067543161724531335L;
						}
					}

					// Intersect the original request [startPos, startPos+startLen) with
					// [bufferStart, bufferStart+bufferLimit); -1 in either bound means no overlap.
					// In the example the start is 120 and the end is 150.
					long overlapStart = -1L;
					long overlapEnd = -1L;
					if (this.bufferStart * -8099912057573513343L >= startPos && this.bufferStart * -8099912057573513343L < startLen + startPos) {
						overlapStart = this.bufferStart * -8099912057573513343L;
					} else if (startPos >= this.bufferStart * -8099912057573513343L && startPos < this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
						overlapStart = startPos;
					}

					if (this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 > startPos && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 <= startLen + startPos) {
						overlapEnd = this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961;
					} else if (startLen + startPos > this.bufferStart * -8099912057573513343L && startLen + startPos <= this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
						overlapEnd = startLen + startPos;
					}

					// Copy the overlap into dst at its offset within the request, and count any
					// part beyond the cursor as delivered. In the example 30 bytes land at dst
					// offset 20, len drops to 0 and the cursor moves to 150.
					if (overlapStart > -1L && overlapEnd > overlapStart) {
						System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), dst, startOff + (int)(overlapStart - startPos), (int)(overlapEnd - overlapStart));
						if (overlapEnd > this.position * 4993671660303207625L) {
							len = (int)(len - (overlapEnd - this.position * 4993671660303207625L));
							this.position = overlapEnd * -1067543161724531335L;
						}
					}
				}
			}
		} catch (IOException e) {
			// A failed file call replaces syncMark with a fixed stored value instead of the
			// position that call reached, then rethrows.
			this.syncMark = 4771168753247438695L;
			throw e;
		}

		// Any byte count left here means the request ran past all available data.
		if (len > 0) {
			throw new EOFException();
		}
	}

	/**
	 * Returns the logical length, buffered writes included; the byte parameter is unused.
	 */
	public long getLength(byte dummy) {
		try {
			return length * -8819506236479865385L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.f(" + ')');
		}
	}

	/**
	 * Fills all of data from the cursor through write, which copies bytes into the array rather
	 * than storing them; the guard byte is ignored and 1 is passed.
	 */
	public void writeFully(byte[] data, byte guard) throws IOException {
		try {
			this.write(data, 0, data.length, (byte)1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.c(" + ')');
		}
	}

	/**
	 * Runs the same steps as read to fill dst from the cache, the file and pending writes,
	 * advancing the cursor; every caller in this class passes 1 for sizes, the value the inner
	 * checks expect.
	 */
	public void write(byte[] dst, int dstOff, int len, byte sizes) throws IOException {
		try {
			try {
				if (len + dstOff > dst.length) {
					throw new ArrayIndexOutOfBoundsException(len + dstOff - dst.length);
				}

				// Fast path: when the request fits wholly in the pending region, it is copied from
				// dataBuffer.
				if (-1L != this.bufferStart * -8099912057573513343L && this.position * 4993671660303207625L >= this.bufferStart * -8099912057573513343L) {
					if (sizes != 1) {
						while (true) {
						}
					}

					if (len + this.position * 4993671660303207625L <= this.bufferStart * -8099912057573513343L + 724919961 * this.bufferLimit) {
						if (sizes != 1) {
							while (true) {
							}
						}

						System.arraycopy(this.dataBuffer, (int)(this.position * 4993671660303207625L - this.bufferStart * -8099912057573513343L), dst, dstOff, len);
						this.position += len * -1067543161724531335L;
						return;
					}
				}

				long startPos = this.position * 4993671660303207625L;
				int startOff = dstOff;
				int startLen = len;
				// Copy the part of the request that lies in the cached block, capped at len.
				if (this.position * 4993671660303207625L >= 8699119681141373333L * this.blockOffset) {
					if (sizes != 1) {
						while (true) {
						}
					}

					if (this.position * 4993671660303207625L < this.blockOffset * 8699119681141373333L + this.blockLength * -725381381) {
						int chunk = (int)((long)(this.blockLength * -725381381) - (this.position * 4993671660303207625L - 8699119681141373333L * this.blockOffset));
						if (chunk > len) {
							if (sizes != 1) {
								return;
							}

							chunk = len;
						}

						System.arraycopy(this.blockBuffer, (int)(this.position * 4993671660303207625L - 8699119681141373333L * this.blockOffset), dst, dstOff, chunk);
						this.position += chunk * -1067543161724531335L;
						dstOff += chunk;
						len -= chunk;
					}
				}

				// A remainder larger than blockBuffer is read directly from the file into dst,
				// seeking to the cursor first.
				if (len > this.blockBuffer.length) {
					if (sizes != 1) {
						return;
					}

					this.file.seek(this.position * 4993671660303207625L);
					this.syncMark = this.position * -616869637961655263L;

					int count;
					for (; len > 0; len -= count) {
						if (sizes != 1) {
							throw new IllegalStateException();
						}

						count = this.file.read(dst, dstOff, len, -2014840056);
						if (count == -1) {
							if (sizes != 1) {
								throw new IllegalStateException();
							}
							break;
						}

						this.syncMark += count * -4771168753247438695L;
						this.position += count * -1067543161724531335L;
						dstOff += count;
					}
				} else if (len > 0) {
					if (sizes != 1) {
						while (true) {
						}
					}

					// Reload the cache at the cursor and copy at most blockLength bytes from its
					// start.
					this.flushBlock(850339583);
					int chunk = len;
					if (chunk > -725381381 * this.blockLength) {
						if (sizes != 1) {
							throw new IllegalStateException();
						}

						chunk = this.blockLength * -725381381;
					}

					System.arraycopy(this.blockBuffer, 0, dst, dstOff, chunk);
					dstOff += chunk;
					len -= chunk;
					this.position += chunk * -1067543161724531335L;
				}

				// As in read, zero-fill any gap before bufferStart, then copy the part of the
				// request that overlaps pending data.
				if (-1L != this.bufferStart * -8099912057573513343L) {
					if (sizes != 1) {
						while (true) {
						}
					}

					if (this.bufferStart * -8099912057573513343L > this.position * 4993671660303207625L) {
						if (sizes != 1) {
							while (true) {
							}
						}

						if (len > 0) {
							int end = dstOff + (int)(this.bufferStart * -8099912057573513343L - this.position * 4993671660303207625L);
							if (end > dstOff + len) {
								if (sizes != 1) {
									while (true) {
									}
								}

								end = dstOff + len;
							}

							while (dstOff < end) {
								if (sizes != 1) {
									return;
								}

								dst[dstOff++] = 0;
								--len;
								this.position += -1067543161724531335L;
							}
						}
					}

					long overlapStart = -1L;
					long overlapEnd = -1L;
					// findStart takes the later of the two range starts when the ranges meet, and
					// findEnd takes the earlier of the two ends.
					findStart: {
						if (this.bufferStart * -8099912057573513343L >= startPos) {
							if (sizes != 1) {
								throw new IllegalStateException();
							}

							if (this.bufferStart * -8099912057573513343L < startPos + startLen) {
								overlapStart = this.bufferStart * -8099912057573513343L;
								break findStart;
							}
						}

						if (startPos >= this.bufferStart * -8099912057573513343L) {
							if (sizes != 1) {
								throw new IllegalStateException();
							}

							if (startPos < 724919961 * this.bufferLimit + this.bufferStart * -8099912057573513343L) {
								if (sizes != 1) {
									return;
								}

								overlapStart = startPos;
							}
						}
					}

					findEnd: {
						if (this.bufferLimit * 724919961 + this.bufferStart * -8099912057573513343L > startPos) {
							if (sizes != 1) {
								while (true) {
								}
							}

							if (this.bufferLimit * 724919961 + this.bufferStart * -8099912057573513343L <= startLen + startPos) {
								if (sizes != 1) {
									throw new IllegalStateException();
								}

								overlapEnd = this.bufferLimit * 724919961 + this.bufferStart * -8099912057573513343L;
								break findEnd;
							}
						}

						if (startPos + startLen > this.bufferStart * -8099912057573513343L) {
							if (sizes != 1) {
								while (true) {
								}
							}

							if (startLen + startPos <= 724919961 * this.bufferLimit + this.bufferStart * -8099912057573513343L) {
								if (sizes != 1) {
									while (true) {
									}
								}

								overlapEnd = startLen + startPos;
							}
						}
					}

					if (overlapStart > -1L) {
						if (sizes != 1) {
							while (true) {
							}
						}

						if (overlapEnd > overlapStart) {
							if (sizes != 1) {
								while (true) {
								}
							}

							System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), dst, startOff + (int)(overlapStart - startPos), (int)(overlapEnd - overlapStart));
							if (overlapEnd > this.position * 4993671660303207625L) {
								if (sizes != 1) {
									throw new IllegalStateException();
								}

								len = (int)(len - (overlapEnd - this.position * 4993671660303207625L));
								this.position = overlapEnd * -1067543161724531335L;
							}
						}
					}
				}
			} catch (IOException e) {
				this.syncMark = 4771168753247438695L;
				throw e;
			}

			// Bytes still owed after every source was tried mean the request ran past the data.
			if (len > 0) {
				throw new EOFException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.h(" + ')');
		}
	}

	/**
	 * Reloads blockBuffer from the cursor. blockLength is cleared first, a seek is made only when
	 * syncMark differs from the cursor, and reading continues until the array is full or the file
	 * ends.
	 */
	void flushBlock(int guard) throws IOException {
		try {
			this.blockLength = 0;
			if (this.position * 4993671660303207625L != this.syncMark * -6668174350435705943L) {
				this.file.seek(this.position * 4993671660303207625L);
				this.syncMark = this.position * -616869637961655263L;
			}

			// The offset is recorded before reading, so blockOffset..blockOffset+blockLength
			// always describes bytes actually read.
			this.blockOffset = this.position * 1529489771713675621L;

			while (this.blockLength * -725381381 < this.blockBuffer.length) {
				if (guard != 850339583) {
					while (true) {
					}
				}

				// Each read asks for the space left, capped at 200000000 bytes; a 5000-byte block
				// with 3000 filled asks for 2000.
				int chunk = this.blockBuffer.length - this.blockLength * -725381381;
				if (chunk > 200000000) {
					if (guard != 850339583) {
						while (true) {
						}
					}

					chunk = 200000000;
				}

				int count = this.file.read(this.blockBuffer, this.blockLength * -725381381, chunk, -310208295);
				// At end of file the loop stops and leaves the block partly filled.
				if (count == -1) {
					break;
				}

				this.syncMark += count * -4771168753247438695L;
				this.blockLength += count * -2008527821;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.a(" + ')');
		}
	}

	/**
	 * Stores src[srcOff..srcOff+len) at the cursor and advances it; the bytes normally go to
	 * dataBuffer and reach the file only on a flush or when the chunk is too large to buffer.
	 */
	public void writeAt(byte[] src, int srcOff, int len, int guard) throws IOException {
		try {
			try {
				// Grow the logical length first, so reads see the new range before any flush.
				if (this.position * 4993671660303207625L + len > -8819506236479865385L * this.length) {
					if (guard == 1239643859) {
						while (true) {
						}
					}

					this.length = (this.position * 4993671660303207625L + len) * -5461488832045988377L;
				}

				// Only one contiguous region is buffered. A write starting before bufferStart or
				// past the region's end flushes it first, while a write starting exactly at the
				// end appends.
				if (-1L != this.bufferStart * -8099912057573513343L) {
					if (guard == 1239643859) {
						throw new IllegalStateException();
					}

					if (this.position * 4993671660303207625L >= this.bufferStart * -8099912057573513343L) {
						if (guard == 1239643859) {
							return;
						}

						if (this.position * 4993671660303207625L > this.bufferStart * -8099912057573513343L + 724919961 * this.bufferLimit) {
							this.flushPending(-205465156);
						}
					} else {
						this.flushPending(-205465156);
					}
				}

				// When the write would overflow dataBuffer, the buffer is filled to capacity,
				// flushed, and the rest carried on. Example: capacity 1000, bufferStart 0, limit
				// 900, cursor 900, len 300: 100 bytes fill the buffer, 1000 are written, and 200
				// remain for a new region at 1000.
				if (this.bufferStart * -8099912057573513343L != -1L && this.position * 4993671660303207625L + len > this.bufferStart * -8099912057573513343L + this.dataBuffer.length) {
					if (guard == 1239643859) {
						throw new IllegalStateException();
					}

					int chunk = (int)(this.dataBuffer.length - (this.position * 4993671660303207625L - this.bufferStart * -8099912057573513343L));
					System.arraycopy(src, srcOff, this.dataBuffer, (int)(this.position * 4993671660303207625L - this.bufferStart * -8099912057573513343L), chunk);
					this.position += chunk * -1067543161724531335L;
					srcOff += chunk;
					len -= chunk;
					this.bufferLimit = this.dataBuffer.length * 1363512745;
					this.flushPending(166285401);
				}

				// A remainder larger than the whole buffer is written straight to the file at the
				// cursor, seeking only when syncMark disagrees.
				if (len > this.dataBuffer.length) {
					if (this.position * 4993671660303207625L != this.syncMark * -6668174350435705943L) {
						if (guard == 1239643859) {
							return;
						}

						this.file.seek(this.position * 4993671660303207625L);
						this.syncMark = this.position * -616869637961655263L;
					}

					this.file.write(src, srcOff, len, 1401845679);
					this.syncMark += len * -4771168753247438695L;
					if (this.syncMark * -6668174350435705943L > -2500278706600669037L * this.peakLength) {
						this.peakLength = 2646978762335933523L * this.syncMark;
					}

					// Patch any cached block bytes covered by this direct write, so later reads
					// from blockBuffer return the new data rather than what was read before.
					long overlapStart = -1L;
					long overlapEnd = -1L;
					findStart: {
						if (this.position * 4993671660303207625L >= this.blockOffset * 8699119681141373333L) {
							if (guard == 1239643859) {
								throw new IllegalStateException();
							}

							if (this.position * 4993671660303207625L < this.blockOffset * 8699119681141373333L + this.blockLength * -725381381) {
								if (guard == 1239643859) {
									throw new IllegalStateException();
								}

								overlapStart = this.position * 4993671660303207625L;
								break findStart;
							}
						}

						if (this.blockOffset * 8699119681141373333L >= this.position * 4993671660303207625L) {
							if (guard == 1239643859) {
								throw new IllegalStateException();
							}

							if (this.blockOffset * 8699119681141373333L < len + this.position * 4993671660303207625L) {
								overlapStart = this.blockOffset * 8699119681141373333L;
							}
						}
					}

					if (len + this.position * 4993671660303207625L > this.blockOffset * 8699119681141373333L && len + this.position * 4993671660303207625L <= this.blockOffset * 8699119681141373333L + this.blockLength * -725381381) {
						overlapEnd = this.position * 4993671660303207625L + len;
					} else if (this.blockOffset * 8699119681141373333L + this.blockLength * -725381381 > this.position * 4993671660303207625L && this.blockOffset * 8699119681141373333L + this.blockLength * -725381381 <= len + this.position * 4993671660303207625L) {
						if (guard == 1239643859) {
							while (true) {
							}
						}

						overlapEnd = this.blockOffset * 8699119681141373333L + this.blockLength * -725381381;
					}

					if (overlapStart > -1L) {
						if (guard == 1239643859) {
							while (true) {
							}
						}

						if (overlapEnd > overlapStart) {
							if (guard == 1239643859) {
								throw new IllegalStateException();
							}

							System.arraycopy(src, (int)(overlapStart + srcOff - this.position * 4993671660303207625L), this.blockBuffer, (int)(overlapStart - this.blockOffset * 8699119681141373333L), (int)(overlapEnd - overlapStart));
						}
					}

					this.position += len * -1067543161724531335L;
					return;
				}

				// Nothing left to buffer after the overflow step.
				if (len <= 0) {
					return;
				}

				// Open a region at the cursor when none exists; the earlier steps leave the cursor
				// inside or at the end of any region, and the bytes fit in the space left.
				if (-1L == -8099912057573513343L * this.bufferStart) {
					if (guard == 1239643859) {
						return;
					}

					this.bufferStart = this.position * 5545128982637758793L;
				}

				System.arraycopy(src, srcOff, this.dataBuffer, (int)(this.position * 4993671660303207625L - -8099912057573513343L * this.bufferStart), len);
				this.position += len * -1067543161724531335L;
				// bufferLimit only grows, so rewriting bytes inside the region keeps its end.
				if (this.position * 4993671660303207625L - -8099912057573513343L * this.bufferStart > this.bufferLimit * 724919961) {
					if (guard == 1239643859) {
						return;
					}

					this.bufferLimit = (int)(this.position * 4993671660303207625L - -8099912057573513343L * this.bufferStart) * 1363512745;
				}
			} catch (IOException e) {
				this.syncMark = 4771168753247438695L;
				throw e;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.l(" + ')');
		}
	}

	/**
	 * Same steps as read: the cached prefix, then a direct or cached fill, then the zero gap and
	 * the pending-write overlay; throws EOFException if bytes remain.
	 */
	public void readBuffered(byte[] dst, int dstOff, int len) throws IOException {
		try {
			if (dstOff + len > dst.length) {
				throw new ArrayIndexOutOfBoundsException(dstOff + len - dst.length);
			} else if (-1L != this.bufferStart * -8099912057573513343L && this.position * 4993671660303207625L >= this.bufferStart * -8099912057573513343L && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 >= len + this.position * 4993671660303207625L) {
				System.arraycopy(this.dataBuffer, (int)(this.position * 4993671660303207625L - this.bufferStart * -8099912057573513343L), dst, dstOff, len);
				this.position += len * -1067543161724531335L;
			} else {
				long startPos = this.position * 4993671660303207625L;
				int startOff = dstOff;
				int startLen = len;
				if (this.position * 4993671660303207625L >= 8699119681141373333L * this.blockOffset && this.position * 4993671660303207625L < this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
					int chunk = (int)((long)(-725381381 * this.blockLength) - (this.position * 4993671660303207625L - this.blockOffset * 8699119681141373333L));
					if (chunk > len) {
						chunk = len;
					}

					System.arraycopy(this.blockBuffer, (int)(this.position * 4993671660303207625L - this.blockOffset * 8699119681141373333L), dst, dstOff, chunk);
					this.position += chunk * -1067543161724531335L;
					dstOff += chunk;
					len -= chunk;
				}

				if (len > this.blockBuffer.length) {
					this.file.seek(this.position * 4993671660303207625L);
					this.syncMark = this.position * -616869637961655263L;

					int count;
					for (; len > 0; this.position += count * -1067543161724531335L) {
						count = this.file.read(dst, dstOff, len, 761661389);
						if (count == -1) {
							break;
						}

						this.syncMark += count * -4771168753247438695L;
						dstOff += count;
						len -= count;
					}
				} else if (len > 0) {
					this.flushBlock(850339583);
					int chunk = len;
					if (chunk > -725381381 * this.blockLength) {
						chunk = this.blockLength * -725381381;
					}

					System.arraycopy(this.blockBuffer, 0, dst, dstOff, chunk);
					dstOff += chunk;
					len -= chunk;
					this.position += chunk * -1067543161724531335L;
				}

				if (-1L != this.bufferStart * -8099912057573513343L) {
					if (this.bufferStart * -8099912057573513343L > this.position * 4993671660303207625L && len > 0) {
						int end = dstOff + (int)(this.bufferStart * -8099912057573513343L - this.position * 4993671660303207625L);
						if (end > dstOff + len) {
							end = dstOff + len;
						}

						while (dstOff < end) {
							dst[dstOff++] = 0;
							--len;
							this.position += -1067543161724531335L;
						}
					}

					long overlapStart = -1L;
					long overlapEnd = -1L;
					if (this.bufferStart * -8099912057573513343L >= startPos && this.bufferStart * -8099912057573513343L < startLen + startPos) {
						overlapStart = this.bufferStart * -8099912057573513343L;
					} else if (startPos >= this.bufferStart * -8099912057573513343L && startPos < this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
						overlapStart = startPos;
					}

					if (this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 > startPos && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 <= startLen + startPos) {
						overlapEnd = this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961;
					} else if (startLen + startPos > this.bufferStart * -8099912057573513343L && startLen + startPos <= this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
						overlapEnd = startLen + startPos;
					}

					if (overlapStart > -1L && overlapEnd > overlapStart) {
						System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), dst, startOff + (int)(overlapStart - startPos), (int)(overlapEnd - overlapStart));
						if (overlapEnd > this.position * 4993671660303207625L) {
							len = (int)(len - (overlapEnd - this.position * 4993671660303207625L));
							this.position = overlapEnd * -1067543161724531335L;
						}
					}
				}
			}
		} catch (IOException e) {
			this.syncMark = 4771168753247438695L;
			throw e;
		}

		if (len > 0) {
			throw new EOFException();
		}
	}

	/**
	 * Fills all of data from the cursor through write with the expected flag 1.
	 */
	public void writeBytes(byte[] data) throws IOException {
		this.write(data, 0, data.length, (byte)1);
	}

	/**
	 * Writes out pending data and then closes the underlying file; sync, close, syncAll and
	 * flushDirty run the same two calls.
	 */
	public void flush() throws IOException {
		this.flushPending(-1042534804);
		this.file.close((byte)0);
	}

	public void sync() throws IOException {
		this.flushPending(-1453229193);
		this.file.close((byte)0);
	}

	/**
	 * Writes dataBuffer[0..bufferLimit) at bufferStart, copies the overlap into the cached block
	 * so it stays current, and empties the region; does nothing when no region is pending. Every
	 * caller in this class passes a guard below 494131049.
	 */
	void flushPending(int guard) throws IOException {
		try {
			if (-8099912057573513343L * this.bufferStart != -1L) {
				if (guard >= 494131049) {
					while (true) {
					}
				}

				if (this.syncMark * -6668174350435705943L != this.bufferStart * -8099912057573513343L) {
					if (guard >= 494131049) {
						throw new IllegalStateException();
					}

					// Seek only if syncMark is not already at bufferStart, so adjacent regions
					// flushed one after another need no seek.
					this.file.seek(this.bufferStart * -8099912057573513343L);
					this.syncMark = this.bufferStart * 1802682601014891545L;
				}

				this.file.write(this.dataBuffer, 0, this.bufferLimit * 724919961, 1401845679);
				this.syncMark += this.bufferLimit * -2600502947827037839L;
				if (this.syncMark * -6668174350435705943L > this.peakLength * -2500278706600669037L) {
					if (guard >= 494131049) {
						throw new IllegalStateException();
					}

					this.peakLength = 2646978762335933523L * this.syncMark;
				}

				// Intersect the pending range with the cached block range. Example: pending
				// 100..160 and block 0..128 give 100..128, so 28 bytes go from dataBuffer[0] to
				// blockBuffer[100].
				long overlapStart = -1L;
				long overlapEnd = -1L;
				findStart: {
					if (this.bufferStart * -8099912057573513343L >= 8699119681141373333L * this.blockOffset) {
						if (guard >= 494131049) {
							return;
						}

						if (this.bufferStart * -8099912057573513343L < this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
							if (guard >= 494131049) {
								return;
							}

							overlapStart = this.bufferStart * -8099912057573513343L;
							break findStart;
						}
					}

					if (this.blockOffset * 8699119681141373333L >= this.bufferStart * -8099912057573513343L) {
						if (guard >= 494131049) {
							while (true) {
							}
						}

						if (this.blockOffset * 8699119681141373333L < 724919961 * this.bufferLimit + this.bufferStart * -8099912057573513343L) {
							if (guard >= 494131049) {
								return;
							}

							overlapStart = this.blockOffset * 8699119681141373333L;
						}
					}
				}

				findEnd: {
					if (this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 > this.blockOffset * 8699119681141373333L) {
						if (guard >= 494131049) {
							while (true) {
							}
						}

						if (724919961 * this.bufferLimit + this.bufferStart * -8099912057573513343L <= this.blockLength * -725381381 + this.blockOffset * 8699119681141373333L) {
							if (guard >= 494131049) {
								return;
							}

							overlapEnd = this.bufferLimit * 724919961 + this.bufferStart * -8099912057573513343L;
							break findEnd;
						}
					}

					if (-725381381 * this.blockLength + this.blockOffset * 8699119681141373333L > this.bufferStart * -8099912057573513343L) {
						if (guard >= 494131049) {
							while (true) {
							}
						}

						if (-725381381 * this.blockLength + this.blockOffset * 8699119681141373333L <= this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
							overlapEnd = this.blockLength * -725381381 + this.blockOffset * 8699119681141373333L;
						}
					}
				}

				if (overlapStart > -1L) {
					if (guard >= 494131049) {
						while (true) {
						}
					}

					if (overlapEnd > overlapStart) {
						System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), this.blockBuffer, (int)(overlapStart - this.blockOffset * 8699119681141373333L), (int)(overlapEnd - overlapStart));
					}
				}

				// Return the region to the constructor's starting values, so the next writeAt
				// opens a new one.
				this.bufferStart = -2091612869103376513L;
				this.bufferLimit = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.z(" + ')');
		}
	}

	/**
	 * Moves only the cursor; a negative position raises IOException.
	 */
	public void setPosition(long position) throws IOException {
		if (position < 0L) {
			throw new IOException();
		} else {
			this.position = position * -1067543161724531335L;
		}
	}

	/**
	 * Moves only the cursor; a negative offset raises IOException.
	 */
	public void skipTo(long offset) throws IOException {
		if (offset < 0L) {
			throw new IOException();
		} else {
			this.position = offset * -1067543161724531335L;
		}
	}

	/**
	 * Flushes pending data before closing, so buffered bytes reach the file first.
	 */
	public void close() throws IOException {
		this.flushPending(-427360018);
		this.file.close((byte)0);
	}

	/**
	 * Returns the logical length, which can exceed what the file holds while writes are pending.
	 */
	public long getFileLength() {
		return this.length * -8819506236479865385L;
	}

	/**
	 * Fills all of data from the cursor through write.
	 */
	public void writeArray(byte[] data) throws IOException {
		this.write(data, 0, data.length, (byte)1);
	}

	public void syncAll() throws IOException {
		this.flushPending(-320975067);
		this.file.close((byte)0);
	}

	/**
	 * Fills all of buf from the cursor through write.
	 */
	public void writeBuffer(byte[] buf) throws IOException {
		this.write(buf, 0, buf.length, (byte)1);
	}

	public void writeData(byte[] data) throws IOException {
		this.write(data, 0, data.length, (byte)1);
	}

	/**
	 * Same steps as flushPending without its guard checks: write the pending region at
	 * bufferStart, refresh the overlapping cache bytes, then clear the region.
	 */
	void commitPending() throws IOException {
		if (-8099912057573513343L * this.bufferStart != -1L) {
			if (this.syncMark * -6668174350435705943L != this.bufferStart * -8099912057573513343L) {
				this.file.seek(this.bufferStart * -8099912057573513343L);
				this.syncMark = this.bufferStart * 1802682601014891545L;
			}

			this.file.write(this.dataBuffer, 0, this.bufferLimit * 724919961, 1401845679);
			this.syncMark += this.bufferLimit * -2600502947827037839L;
			if (this.syncMark * -6668174350435705943L > this.peakLength * -2500278706600669037L) {
				this.peakLength = 2646978762335933523L * this.syncMark;
			}

			long overlapStart = -1L;
			long overlapEnd = -1L;
			// The overlap runs from the later start to the earlier end of the pending range and
			// the cached range; if they don't meet, nothing is copied.
			if (this.bufferStart * -8099912057573513343L >= 8699119681141373333L * this.blockOffset && this.bufferStart * -8099912057573513343L < this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
				overlapStart = this.bufferStart * -8099912057573513343L;
			} else if (this.blockOffset * 8699119681141373333L >= this.bufferStart * -8099912057573513343L && this.blockOffset * 8699119681141373333L < this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
				overlapStart = this.blockOffset * 8699119681141373333L;
			}

			if (this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 > this.blockOffset * 8699119681141373333L && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 <= this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
				overlapEnd = this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961;
			} else if (this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength > this.bufferStart * -8099912057573513343L && this.blockOffset * 8699119681141373333L + this.blockLength * -725381381 <= this.bufferStart * -8099912057573513343L + 724919961 * this.bufferLimit) {
				overlapEnd = this.blockOffset * 8699119681141373333L + this.blockLength * -725381381;
			}

			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), this.blockBuffer, (int)(overlapStart - this.blockOffset * 8699119681141373333L), (int)(overlapEnd - overlapStart));
			}

			this.bufferStart = -2091612869103376513L;
			this.bufferLimit = 0;
		}
	}

	/**
	 * Flushes pending data and closes the file; the int parameter is unused.
	 */
	public void flushDirty(int guard) throws IOException {
		try {
			this.flushPending(413349068);
			this.file.close((byte)0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.v(" + ')');
		}
	}

	/**
	 * Same reload as flushBlock: seek if needed, record blockOffset, then fill until the block is
	 * full or the file ends.
	 */
	void fillBuffer() throws IOException {
		this.blockLength = 0;
		if (this.position * 4993671660303207625L != this.syncMark * -6668174350435705943L) {
			this.file.seek(this.position * 4993671660303207625L);
			this.syncMark = this.position * -616869637961655263L;
		}

		this.blockOffset = this.position * 1529489771713675621L;

		while (this.blockLength * -725381381 < this.blockBuffer.length) {
			int chunk = this.blockBuffer.length - this.blockLength * -725381381;
			if (chunk > 200000000) {
				chunk = 200000000;
			}

			int count = this.file.read(this.blockBuffer, this.blockLength * -725381381, chunk, 181916741);
			if (count == -1) {
				break;
			}

			this.syncMark += count * -4771168753247438695L;
			this.blockLength += count * -2008527821;
		}
	}

	/**
	 * Same reload as flushBlock, with identical seek, offset and chunking rules.
	 */
	void loadBlock() throws IOException {
		this.blockLength = 0;
		if (this.position * 4993671660303207625L != this.syncMark * -6668174350435705943L) {
			this.file.seek(this.position * 4993671660303207625L);
			this.syncMark = this.position * -616869637961655263L;
		}

		this.blockOffset = this.position * 1529489771713675621L;

		while (this.blockLength * -725381381 < this.blockBuffer.length) {
			int chunk = this.blockBuffer.length - this.blockLength * -725381381;
			if (chunk > 200000000) {
				chunk = 200000000;
			}

			int count = this.file.read(this.blockBuffer, this.blockLength * -725381381, chunk, -775958228);
			if (count == -1) {
				break;
			}

			this.syncMark += count * -4771168753247438695L;
			this.blockLength += count * -2008527821;
		}
	}

	/**
	 * Same pending-region write and cache refresh as commitPending.
	 */
	void commitWrites() throws IOException {
		if (-8099912057573513343L * this.bufferStart != -1L) {
			if (this.syncMark * -6668174350435705943L != this.bufferStart * -8099912057573513343L) {
				this.file.seek(this.bufferStart * -8099912057573513343L);
				this.syncMark = this.bufferStart * 1802682601014891545L;
			}

			this.file.write(this.dataBuffer, 0, this.bufferLimit * 724919961, 1401845679);
			this.syncMark += this.bufferLimit * -2600502947827037839L;
			if (this.syncMark * -6668174350435705943L > this.peakLength * -2500278706600669037L) {
				this.peakLength = 2646978762335933523L * this.syncMark;
			}

			long overlapStart = -1L;
			long overlapEnd = -1L;
			if (this.bufferStart * -8099912057573513343L >= 8699119681141373333L * this.blockOffset && this.bufferStart * -8099912057573513343L < this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
				overlapStart = this.bufferStart * -8099912057573513343L;
			} else if (this.blockOffset * 8699119681141373333L >= this.bufferStart * -8099912057573513343L && this.blockOffset * 8699119681141373333L < this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
				overlapStart = this.blockOffset * 8699119681141373333L;
			}

			if (this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 > this.blockOffset * 8699119681141373333L && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 <= this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
				overlapEnd = this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961;
			} else if (this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength > this.bufferStart * -8099912057573513343L && this.blockOffset * 8699119681141373333L + this.blockLength * -725381381 <= this.bufferStart * -8099912057573513343L + 724919961 * this.bufferLimit) {
				overlapEnd = this.blockOffset * 8699119681141373333L + this.blockLength * -725381381;
			}

			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), this.blockBuffer, (int)(overlapStart - this.blockOffset * 8699119681141373333L), (int)(overlapEnd - overlapStart));
			}

			this.bufferStart = -2091612869103376513L;
			this.bufferLimit = 0;
		}
	}

	/**
	 * Moves only the cursor; a negative offset raises IOException.
	 */
	public void setOffset(long offset) throws IOException {
		if (offset < 0L) {
			throw new IOException();
		} else {
			this.position = offset * -1067543161724531335L;
		}
	}

	/**
	 * Same pending-region write and cache refresh as commitPending.
	 */
	void commitBuffer() throws IOException {
		if (-8099912057573513343L * this.bufferStart != -1L) {
			if (this.syncMark * -6668174350435705943L != this.bufferStart * -8099912057573513343L) {
				this.file.seek(this.bufferStart * -8099912057573513343L);
				this.syncMark = this.bufferStart * 1802682601014891545L;
			}

			this.file.write(this.dataBuffer, 0, this.bufferLimit * 724919961, 1401845679);
			this.syncMark += this.bufferLimit * -2600502947827037839L;
			if (this.syncMark * -6668174350435705943L > this.peakLength * -2500278706600669037L) {
				this.peakLength = 2646978762335933523L * this.syncMark;
			}

			long overlapStart = -1L;
			long overlapEnd = -1L;
			if (this.bufferStart * -8099912057573513343L >= 8699119681141373333L * this.blockOffset && this.bufferStart * -8099912057573513343L < this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
				overlapStart = this.bufferStart * -8099912057573513343L;
			} else if (this.blockOffset * 8699119681141373333L >= this.bufferStart * -8099912057573513343L && this.blockOffset * 8699119681141373333L < this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961) {
				overlapStart = this.blockOffset * 8699119681141373333L;
			}

			if (this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 > this.blockOffset * 8699119681141373333L && this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961 <= this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength) {
				overlapEnd = this.bufferStart * -8099912057573513343L + this.bufferLimit * 724919961;
			} else if (this.blockOffset * 8699119681141373333L + -725381381 * this.blockLength > this.bufferStart * -8099912057573513343L && this.blockOffset * 8699119681141373333L + this.blockLength * -725381381 <= this.bufferStart * -8099912057573513343L + 724919961 * this.bufferLimit) {
				overlapEnd = this.blockOffset * 8699119681141373333L + this.blockLength * -725381381;
			}

			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(this.dataBuffer, (int)(overlapStart - this.bufferStart * -8099912057573513343L), this.blockBuffer, (int)(overlapStart - this.blockOffset * 8699119681141373333L), (int)(overlapEnd - overlapStart));
			}

			this.bufferStart = -2091612869103376513L;
			this.bufferLimit = 0;
		}
	}

	/**
	 * Wraps the AWT component in a new ComponentRenderer on each call; the byte parameter is
	 * unused.
	 */
	public static RenderContext2 createRenderer(Component component, byte guard) {
		try {
			return new ComponentRenderer(component);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.v(" + ')');
		}
	}

	/**
	 * Decodes one player's movement record from a bit stream. A deferred flag and a 2-bit type
	 * come first, and the type selects removal, a one-tile step, a two-tile step or a packed
	 * position change. Deferred moves are stored as pending rather than applied.
	 */
	static void readMovementUpdate(BitBuffer buffer, int index, int guard) {
		try {
			// The decoded base.x and base.y are added to the player's local path coordinates to
			// give absolute ones.
			PackedPosition base = client.scene.getBase((byte)1);
			boolean deferred;
			if (buffer.readBits(1, 853703164) == 1) {
				if (guard <= 1986055789) {
					while (true) {
					}
				}

				deferred = true;
			} else {
				deferred = false;
			}

			if (deferred) {
				if (guard <= 1986055789) {
					throw new IllegalStateException();
				}

				// A deferred player's index goes into PlayerSync.extendedIndices at one below the
				// updated decoded count.
				PlayerSync.extendedIndices[(PlayerSync.extendedCount -= 299077803) * 220468733 - 1] = index;
			}

			int updateType = buffer.readBits(2, 1270540438);
			ResourceEntry entity = client.players[index];
			// Type 0 on a deferred record only cancels a pending move; otherwise the player is
			// snapshotted into playerInfos and removed.
			if (0 == updateType) {
				if (guard <= 1986055789) {
					return;
				}

				if (deferred) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					entity.pendingMove = false;
					return;
				}

				// Removing the local player this way throws RuntimeException, which the outer
				// catch wraps.
				if (client.localPlayerIndex * 1421396821 == index) {
					throw new RuntimeException();
				}

				ScriptOps7 entry = PlayerSync.playerInfos[index] = new ScriptOps7();
				// Packed snapshot: the plane in bits 28 and up, absolute x>>6 in bits 14..27 and
				// absolute y>>6 in the low bits. Plane 1 at x 3200, y 3456 gives
				// (1<<28)+(50<<14)+54 before scaling.
				entry.valueIndex = ((entity.plane << 28) + (base.x * -775275395 + entity.pathXs[0] >> 6 << 14) + (base.y * 150589539 + entity.pathYs[0] >> 6)) * 153911179;
				// The facing comes from faceAngle unless it is -1, in which case the mover's
				// wrappedPos is used.
				if (-1 != entity.faceAngle * -2060819643) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					entry.toIndex = -1571799333 * entity.faceAngle;
				} else {
					entry.toIndex = entity.mover.wrappedPos(894260104) * -770692193;
				}

				entry.fromIndex = -478126039 * entity.targetIndex;
				entry.changed = entity.primaryToggle;
				entry.hidden = entity.secondaryToggle;
				if (entity.attachedCount * 1405038625 > 0) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					TemporaryLoc.removeForNpc(entity);
				}

				client.players[index] = null;
				// One more bit set means region update data for this index follows in the stream.
				if (buffer.readBits(1, 444845095) != 0) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					LinkedNode3.decodeRegionUpdate(buffer, index, 1734665643);
				}

				return;
			}

			if (1 == updateType) {
				if (guard <= 1986055789) {
					return;
				}

				// The 3 bits pick one of 8 neighbours: 0 (-1,-1), 1 (0,-1), 2 (+1,-1), 3 (-1,0), 4
				// (+1,0), 5 (-1,+1), 6 (0,+1), 7 (+1,+1).
				int direction = buffer.readBits(3, 1821368914);
				int x = entity.pathXs[0];
				int y = entity.pathYs[0];
				if (0 == direction) {
					if (guard <= 1986055789) {
						return;
					}

					x += -1;
					y += -1;
				} else if (1 == direction) {
					y += -1;
				} else if (direction == 2) {
					if (guard <= 1986055789) {
						return;
					}

					++x;
					y += -1;
				} else if (3 == direction) {
					if (guard <= 1986055789) {
						return;
					}

					x += -1;
				} else if (4 == direction) {
					++x;
				} else if (direction == 5) {
					x += -1;
					++y;
				} else if (6 == direction) {
					++y;
				} else if (direction == 7) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					++x;
					++y;
				}

				// A deferred move is kept in pendingX and pendingY with pendingMove set; otherwise
				// moveTo applies it with the player's mode.
				if (deferred) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					entity.pendingX = -1700111081 * x;
					entity.pendingY = -898705379 * y;
					entity.pendingMove = true;
				} else {
					entity.moveTo(x, y, PlayerSync.playerModes[index], 1295777839);
				}

				return;
			}

			if (2 == updateType) {
				if (guard <= 1986055789) {
					return;
				}

				// The 4 bits pick one of the 16 tiles on the ring two steps out, ordered row by
				// row from (-2,-2) to (+2,+2) with the inner 3x3 skipped.
				int direction = buffer.readBits(4, 55383527);
				int x = entity.pathXs[0];
				int y = entity.pathYs[0];
				if (0 == direction) {
					x -= 2;
					y -= 2;
				} else if (1 == direction) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					x += -1;
					y -= 2;
				} else if (direction == 2) {
					y -= 2;
				} else if (3 == direction) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					++x;
					y -= 2;
				} else if (4 == direction) {
					x += 2;
					y -= 2;
				} else if (direction == 5) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					x -= 2;
					y += -1;
				} else if (direction == 6) {
					if (guard <= 1986055789) {
						return;
					}

					x += 2;
					y += -1;
				} else if (direction == 7) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					x -= 2;
				} else if (8 == direction) {
					if (guard <= 1986055789) {
						return;
					}

					x += 2;
				} else if (direction == 9) {
					x -= 2;
					++y;
				} else if (direction == 10) {
					x += 2;
					++y;
				} else if (direction == 11) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					x -= 2;
					y += 2;
				} else if (direction == 12) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					x += -1;
					y += 2;
				} else if (direction == 13) {
					if (guard <= 1986055789) {
						return;
					}

					y += 2;
				} else if (14 == direction) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					++x;
					y += 2;
				} else if (direction == 15) {
					x += 2;
					y += 2;
				}

				if (deferred) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					entity.pendingX = x * -1700111081;
					entity.pendingY = y * -898705379;
					entity.pendingMove = true;
				} else {
					entity.moveTo(x, y, PlayerSync.playerModes[index], 1770765654);
				}

				return;
			}

			// A 0 bit selects the short 12-bit form; otherwise the long 30-bit form follows.
			if (0 == buffer.readBits(1, -915889910)) {
				if (guard <= 1986055789) {
					while (true) {
					}
				}

				// Plane delta in bits 10..11, dx in bits 5..9 and dy in bits 0..4, each 5-bit
				// delta sign-extended to -16..15. Example: 1150 gives plane delta 1, dx 3, and dy
				// 30, which becomes -2.
				int packed = buffer.readBits(12, 384198224);
				int planeDelta = packed >> 10;
				int dx = packed >> 5 & 31;
				if (dx > 15) {
					dx -= 32;
				}

				int dy = packed & 31;
				if (dy > 15) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					dy -= 32;
				}

				int x = dx + entity.pathXs[0];
				int y = entity.pathYs[0] + dy;
				if (deferred) {
					if (guard <= 1986055789) {
						return;
					}

					entity.pendingX = -1700111081 * x;
					entity.pendingY = y * -898705379;
					entity.pendingMove = true;
				} else {
					entity.moveTo(x, y, PlayerSync.playerModes[index], 1674757676);
				}

				// The plane wraps within 0..3; layer copies it and rises by one on a bridge tile.
				entity.plane = entity.layer = (byte)(planeDelta + entity.plane & 3);
				if (client.scene.getTileSettings(952443246).isBridge(x, y, (byte)0)) {
					if (guard <= 1986055789) {
						throw new IllegalStateException();
					}

					entity.layer++;
				}

				// For the local player, ResourceCache.cachedCount follows the new plane whenever
				// it differs.
				if (index == client.localPlayerIndex * 1421396821) {
					if (guard <= 1986055789) {
						while (true) {
						}
					}

					if (-1215461001 * ResourceCache.cachedCount != entity.plane) {
						if (guard <= 1986055789) {
							while (true) {
							}
						}

						ResourceCache.cachedCount = entity.plane * 1911562311;
					}
				}

				return;
			}

			// Plane delta in the top two bits and 14-bit dx and dy, added to absolute coordinates
			// modulo 16384 and turned back to local. Example: base x 3200, path x 10, dx 16380:
			// (3210+16380)&16383 = 3206, so local x is 6, a move of -4.
			int packed = buffer.readBits(30, 144704146);
			int planeDelta = packed >> 28;
			int dx = packed >> 14 & 16383;
			int dy = packed & 16383;
			int x = (-775275395 * base.x + entity.pathXs[0] + dx & 16383) - -775275395 * base.x;
			int y = (entity.pathYs[0] + 150589539 * base.y + dy & 16383) - 150589539 * base.y;
			if (deferred) {
				if (guard <= 1986055789) {
					return;
				}

				entity.pendingX = -1700111081 * x;
				entity.pendingY = -898705379 * y;
				entity.pendingMove = true;
			} else {
				entity.moveTo(x, y, PlayerSync.playerModes[index], 2113626275);
			}

			// Same plane wrap and bridge adjustment as the short form.
			entity.plane = entity.layer = (byte)(planeDelta + entity.plane & 3);
			if (client.scene.getTileSettings(952443246).isBridge(x, y, (byte)0)) {
				if (guard <= 1986055789) {
					while (true) {
					}
				}

				entity.layer++;
			}

			if (index == client.localPlayerIndex * 1421396821) {
				if (guard <= 1986055789) {
					while (true) {
					}
				}

				// Unlike the short form, the long form always sets cachedCount for the local
				// player.
				ResourceCache.cachedCount = entity.plane * 1911562311;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.h(" + ')');
		}
	}

	/**
	 * Returns false when first or second is null. If neither starts with "#", it compares firstAlt
	 * with secondAlt; otherwise first and second must be equal. For example, "#a" against "b"
	 * compares "#a" with "b" and gives false.
	 */
	public static final boolean namesMatch(String first, String firstAlt, String second, String secondAlt, int guard) {
		try {
			if (null != first) {
				if (guard <= -1159795487) {
					throw new IllegalStateException();
				}

				if (null != second) {
					if (!first.startsWith("#")) {
						if (guard <= -1159795487) {
							throw new IllegalStateException();
						}

						if (!second.startsWith("#")) {
							return firstAlt.equals(secondAlt);
						}

						if (guard <= -1159795487) {
							throw new IllegalStateException();
						}
					}

					return first.equals(second);
				}

				if (guard <= -1159795487) {
					throw new IllegalStateException();
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.v(" + ')');
		}
	}

	public static void pingConnections(boolean force, int guard) {
		try {
			EffectManager.closeAudioStreams();
			// Nothing is sent unless Viewport.isTerminalCode accepts the decoded game state.
			if (!Viewport.isTerminalCode(1628550475 * client.gameState, -1714153556)) {
				if (guard == -1327191123) {
					throw new IllegalStateException();
				}

				return;
			}

			ActionHandler[] handlers = client.connections;

			for (int i = 0; i < handlers.length; ++i) {
				if (guard == -1327191123) {
					return;
				}

				ActionHandler handler = handlers[i];
				// Each call bumps this handler's counter. While the decoded count is below 50 and
				// force is false, the whole method returns, so later handlers are not visited and
				// the closing closeAudioStreams call is skipped.
				handler.flushState += 725383657;
				if (handler.flushState * -794038695 < 50 && !force) {
					if (guard == -1327191123) {
						while (true) {
						}
					}

					return;
				}

				// Once the threshold is reached or forced, the counter resets. A packet is queued
				// and flushed only for a handler that isn't closing and has a stream, and an
				// IOException marks it closing.
				handler.flushState = 0;
				if (!handler.closing && handler.getStreamChecked(-254705765) != null) {
					if (guard == -1327191123) {
						while (true) {
						}
					}

					handler.queuePacket(NetFactory.createWidget(NetOpcodes.type57, handler.handler, -1451138646), 1699113323);

					try {
						handler.flushLimited(-216523117);
					} catch (IOException e) {
						handler.closing = true;
					}
				}
			}

			EffectManager.closeAudioStreams();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.v(" + ')');
		}
	}

	/**
	 * Pops one int from the script stack. The full value is passed to OperandDecoder.lookupEntity,
	 * and its high 16 bits index Globals.spriteCache; both results go to EntryRegistry.setItemName
	 * along with the state.
	 */
	static final void runComponentOp(ScriptState state, int guard) {
		try {
			int packedId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			EntryRegistry.setItemName(OperandDecoder.lookupEntity(packedId, (byte)1), Globals.spriteCache[packedId >> 16], state, (byte)-73);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ts.jt(" + ')');
		}
	}
}
