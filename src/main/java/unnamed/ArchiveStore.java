/*
 * Fetches, verifies and caches the index and blocks of one archive, and tracks a state for each
 * block so callers can poll until data arrives. getSlot and its three siblings load the index
 * lazily, from requester when a secondaryKey was given at construction and otherwise from storage.
 * Once the index is parsed they size blockStates. loadEntry, loadOrFetch and fetchEntry share
 * entryTable: they look up or start a request for a block, return null while it is in flight, and
 * check CRC32, an optional 64-byte digest and a 2-byte trailer before marking it valid.
 * processPending and processBlocks sweep every flagged block in two phases, while setSlot and
 * clearSlot queue single blocks that the drain methods work through.
 */
package unnamed;

import java.util.zip.CRC32;

public class ArchiveStore extends BaseStore {

	/**
	 * True from construction when masterKey is set. The sweep methods clear it once every flagged
	 * block has a non-zero state. It selects the first sweep and changes what getPendingSize and
	 * getRequestSize report.
	 */
	boolean	          queueMode;
	/**
	 * Blocks still in flight during a sweep, with the block id held in each node's hashKey. Null
	 * means no sweep is running, and every drain method returns at once while it is null.
	 */
	LinkedQueue	      pendingQueue;
	/**
	 * Set by enableQueue or markRefresh to ask for the second sweep, which refetches blocks marked
	 * -1 from storage. Cleared when that sweep completes.
	 */
	boolean           needsRefresh;
	/**
	 * Position of the current sweep in archiveIndex.flags. It is kept across calls so a paused
	 * sweep resumes at the block where it stopped, and it is reset to 0 when either sweep
	 * completes. Every read and step of it goes through the same pair of factors.
	 */
	int               scanCursor;
	/**
	 * The index request being waited on. It is null when none is outstanding, including after the
	 * index has loaded.
	 */
	CacheEntry	      indexEntry;
	/**
	 * The parsed index. Once non-null, every index loader returns it immediately, and no shown
	 * path sets it back to null after a successful parse.
	 */
	ArchiveIndex      archiveIndex;
	// 0 - missing, 1 - valid, -1 - invalid
	byte[]            blockStates;
	/**
	 * Number of blocks that reached state 1. It is updated only on the transition into 1, so a
	 * block verified twice is counted once, and it is reset whenever blockStates is allocated.
	 */
	int               validCount;


	/**
	 * Value that the parsed index's checkValue must match when the index arrives as a
	 * HashedCacheEntry. A mismatch discards the index and requests it again from storage.
	 */
	int               expectedCount;

	// cache manager
	RequestWorker     requester;
	/**
	 * Source of index and block requests. Its isSaturated and isNearFull checks decide whether a
	 * new request may be sent, and its count, state and capacity are adjusted after each
	 * non-hashed verification.
	 */
	RequestQueue      storage;

	/**
	 * Block store used for mode 0 and mode 1 reads and as the target for verified blocks from the
	 * non-hashed path. When it is null, blockStates is never allocated and the sweeps and request
	 * queues stay off.
	 */
	DataSource        masterKey;
	/**
	 * When set, the constructor requests the index through requester from this source. Index bytes
	 * parsed from a non-hashed entry are also queued back to it.
	 */
	DataSource        secondaryKey;

	/**
	 * Passed, together with keyBytes, to the ArchiveIndex constructor when the index is parsed.
	 */
	int               revision;
	byte[]            keyBytes;
	/**
	 * Turns on the once-per-second ageing of complete entries in entryTable at the end of each
	 * sweep call.
	 */
	boolean           prefetchEnabled;
	/**
	 * Clock time before which the ageing pass is skipped. It starts at 0, so the first sweep call
	 * runs the pass.
	 */
	long              nextSyncTime;


	/**
	 * Single-block requests added by setSlot and clearSlot. flushRequests, pruneQueue,
	 * syncPending, syncQueue and dropExpired drain it.
	 */
	LinkedQueue       requestQueue;
	/**
	 * Maps a block id to the CacheEntry for a request in flight or an entry kept after
	 * verification. readFlag, readIndex and getSize(int) report on it.
	 */
	HashTable         entryTable;
	/**
	 * Identifies this archive in every storage and requester call, both for the index and for each
	 * block.
	 */
	int               archiveId;
	/**
	 * Modes accepted by loadEntry, loadOrFetch and fetchEntry: 0 reads, 1 loads through masterKey,
	 * 2 refetches from storage. Any other value throws.
	 */
	static final int  MODE_NONE = 0;
	static final int  MODE_READ = 1;
	static final int  MODE_WRITE = 2;
	/**
	 * Limit on requester.pendingCount. The first sweep pauses once it is reached and continues on
	 * a later call.
	 */
	static final int  MAX_PENDING = 250;
	static final int  RETRY_DELAY_MS = 1000;
	
	/**
	 * Same values as the blockStates codes described above. The methods compare against the
	 * literals 0, 1 and -1.
	 */
	static final byte STATE_IDLE = 0;
	static final byte STATE_READY = 1;
	static final byte STATE_FAILED = -1;
	/**
	 * A single checksum object shared by every instance. Each check resets it and reads the result
	 * before any other update.
	 */
	static CRC32      crc32;
	
	static {
		crc32 = new CRC32();
	}

	/**
	 * Same lazy index load as getSlot, without the error wrapping. It returns null while a request
	 * cannot be sent, while the index is still arriving, or after the index failed to parse. Each
	 * null path leaves the fields so that the next call tries again.
	 */
	@Override
	ArchiveIndex getFirstSlot() {
	    if (this.archiveIndex != null) {
	        return this.archiveIndex;
	    } else {
	        // No request is outstanding, so one is sent. If storage is saturated, the caller gets
	        // null and retries later.
	        if (this.indexEntry == null) {
	            if (this.storage.isSaturated(-1009011565)) {
	                return null;
	            }
	            // The index is requested with the fixed first argument 255 and this archive's id,
	            // whereas blocks use the archive id and the block id.
	            this.indexEntry = this.storage.enqueueChecked(
					255,
					-2027027399 * this.archiveId,
					(byte) 0,
					true,
					-1782411584
	            );
	        }
	
	        // The index is still arriving. indexEntry is kept so the next call checks the same
	        // request.
	        if (this.indexEntry.incomplete) {
	            return null;
	        } else {
	            byte[] indexBytes = this.indexEntry.readChunk(-1350043948);
	            // Hashed entries are checked against expectedCount after parsing. Other entries
	            // are only parsed, and on success their bytes are copied to secondaryKey.
	            if (this.indexEntry instanceof HashedCacheEntry) {
	            	try {
	            		if (indexBytes == null) {
	            			throw new RuntimeException();
	            		}
	                	
	                	this.archiveIndex = new ArchiveIndex(
	                	    indexBytes,
	                	    this.revision * 434387725,
	                	    this.keyBytes
	                	);
	                	
	                	// An index that parses but disagrees with the expected value is handled
	                	// exactly like corrupt data.
	                	if (1041270093 * this.archiveIndex.checkValue != 900659963 * this.expectedCount) {
	                		throw new RuntimeException();
	                	}
	                	
	                } catch (RuntimeException ex) {
	                	// Clearing archiveIndex stops the early return above from handing out a
	                	// rejected index.
	                	this.archiveIndex = null;
	                	
	                	// When storage is saturated, indexEntry is cleared instead, so the next
	                	// call passes the saturation check again before asking.
	                	if (this.storage.isSaturated(-1009011565)) {
	                		this.indexEntry = null;
	                	} else {
	                		this.indexEntry = this.storage.enqueueChecked(
	                			255,
	                			-2027027399 * this.archiveId,
	                			(byte) 0,
	                			true,
	                			-1782411584
	                		);
	                	}
	                	
	                	return null;
	                }
	            } else {
	            	try {
	            		if (indexBytes == null) {
	            			throw new RuntimeException();
	            		}
	                	
	                	this.archiveIndex = new ArchiveIndex(
	                	    indexBytes,
	                	    this.revision * 434387725,
	                	    this.keyBytes
	                	);
	                } catch (RuntimeException ex) {
	                	// Only the non-hashed path reports its failure to storage through
	                	// adjustCapacity before retrying.
	                	this.storage.adjustCapacity(2130392783);
	                	this.archiveIndex = null;
	                	
	                	if (this.storage.isSaturated(-1009011565)) {
	                		this.indexEntry = null;
	                	} else {
	                		this.indexEntry = this.storage.enqueueChecked(
	                			255,
	                			-2027027399 * this.archiveId,
	                			(byte) 0,
	                			true,
	                			-1782411584
	                		);
	                	}
	                	
	                	return null;
	                }
	
	                // Index bytes that parsed are handed to requester to be put under
	                // secondaryKey.
	                if (this.secondaryKey != null) {
	                    this.requester.queuePut(
							this.archiveId * -2027027399,
							indexBytes,
							this.secondaryKey,
							1254766462
	                    );
	                }
	            }
	
	            // The request is finished and archiveIndex now serves all later calls.
	            this.indexEntry = null;
	            if (this.masterKey != null) {
	                // Every block starts at state 0 and validCount at 0, with the array sized to
	                // the index's block count. Without masterKey, no per-block state is tracked.
	                this.blockStates = new byte[
					683166437 * this.archiveIndex.blockCount
	                ];
	                this.validCount = 0;
	            }
	
	            return this.archiveIndex;
	        }
	    }
	}
	
	/**
	 * Reports index progress. It returns 100 once the index is loaded; otherwise it returns what
	 * readLength reports for the outstanding index request, or 0 when none is outstanding. Each
	 * call also advances the index load through getSlot.
	 */
	public int getLoadPercent(int guard) {
		try {
	        if (this.getSlot(-645865303) == null) {
	            if (guard == -464606515) {
	                while (true) {}
	            }

	            return null == this.indexEntry ? 0 : this.indexEntry.readLength(-1893442229);
	        } else {
	            return 100;
	        }
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.m(" + ')');
	    }
	}

	/**
	 * Polled repeatedly. Each call advances one of two sweeps over the blocks and then, when
	 * prefetchEnabled, ages cached entries. It returns before touching blocks while the index is
	 * missing, because blockStates and flags come from the index.
	 */
	void processPending() {
	    if (this.pendingQueue != null) {
	        if (this.getSlot(2083118714) == null) {
	            return;
	        }
	
	        // First sweep, active from construction when masterKey is set. Every flagged block is
	        // requested through loadEntry mode 1 until each one has a non-zero state.
	        if (this.queueMode) {
	            // Stays 1 only if this call left no block waiting. Any leftover clears it, so the
	            // phase runs again on the next call.
	            int completed = 1;
	            for (
	            	LinkedNode node = this.pendingQueue.firstNodeOrNull(6018851);
	                null != node;
	                node = this.pendingQueue.nextFromCursorCheck(-1480309668)
				) {
	                // The block id is recovered from hashKey with the same factor that every
	                // reader of these nodes uses.
	                int blockId = (int) (-7065064438028054581L * node.hashKey);
	                if (this.blockStates[blockId] == 0) {
	                    this.loadEntry(blockId, 1, -1426511231);
	                }
	
	                // A block leaves the retry list once it is valid or invalid. Invalid blocks
	                // are left for the refresh sweep.
	                if (this.blockStates[blockId] != 0) {
	                    node.unlink(-997579182);
	                } else {
	                    completed = 0;
	                }
	            }
	
	            // The scan resumes from scanCursor, so blocks already passed in earlier calls are
	            // not scanned again.
	            while (this.scanCursor * -1510533295 < this.archiveIndex.flags.length) {
	                // Blocks whose flag is 0 are skipped and never requested.
	                if (this.archiveIndex.flags[this.scanCursor * -1510533295] == 0) {
	                    this.scanCursor -= 1212902991;
	                } else if (-1880215435 * this.requester.pendingCount >= MAX_PENDING) {
	                    completed = 0;
	                    break;
	                } else {
	                    if (0 == this.blockStates[this.scanCursor * -1510533295]) {
	                        this.loadEntry(-1510533295 * this.scanCursor, 1, -709945289);
	                    }
	
	                    // A block still missing after the request is in flight. Its id goes to
	                    // pendingQueue, so the first loop retries it on later calls without
	                    // rescanning.
	                    if (0 == this.blockStates[-1510533295 * this.scanCursor]) {
	                        LinkedNode node = new LinkedNode();
	                        node.hashKey = -1260740747294664237L * this.scanCursor;
	                        this.pendingQueue.linkLast(node, (byte) -112);
	                        completed = 0;
	                    }
	
	                    this.scanCursor -= 1212902991;
	                }
	            }
	
			    // The first sweep ends only when both the retry list and the scan left nothing
			    // behind. Resetting scanCursor lets the refresh sweep start from block 0.
			    if (completed != 0) {
	                this.queueMode = false;
	                this.scanCursor = 0;
	            }
	        } else if (this.needsRefresh) {
				int completed = 1;
				for (
	                LinkedNode node = this.pendingQueue.firstNodeOrNull(-384110055);
	                node != null;
	                node = this.pendingQueue.nextFromCursorCheck(-1480309668)
	        	) {
	                int blockId = (int) (
	                		-7065064438028054581L * node.hashKey
	                );
					// Any block that is not valid is refetched from storage through mode 2.
					if (this.blockStates[blockId] != 1) {
						this.loadEntry(blockId, 2, -1201054844);
					}
	
	                if (1 == this.blockStates[blockId]) {
	                    node.unlink(37710628);
	                } else {
	                    completed = 0;
	                }
				}
	
				while (
					-1510533295 * this.scanCursor
					< this.archiveIndex.flags.length
	        	) {
	                if (this.archiveIndex.flags[
						-1510533295 * this.scanCursor
	                ] == 0) {
	                	this.scanCursor -= 1212902991;
	                } else if (this.storage.isNearFull((byte) 127)) {
	                    completed = 0;
	                    break;
	                } else {
						if (
							1 != this.blockStates[
								-1510533295 * this.scanCursor
							]
						) {
							this.loadEntry(
								-1510533295 * this.scanCursor,
								2,
								-215767678
							);
						}
	
						if (
							1 != this.blockStates[
								-1510533295 * this.scanCursor
							]
						) {
	                        LinkedNode node = new LinkedNode();
	                        node.hashKey = -1260740747294664237L * this.scanCursor;
	                        this.pendingQueue.linkLast(node, (byte) -67);
							completed = 0;
						}
	
						this.scanCursor -= 1212902991;
	                }
				}
	
				// Finishing the refresh clears needsRefresh, so the next call falls through and
				// drops pendingQueue.
				if (completed != 0) {
	                this.needsRefresh = false;
					this.scanCursor = 0;
				}
			} else {
				// With neither sweep pending, the queue is dropped. Later sweep and drain calls
				// then skip their block work until enableQueue or markRefresh recreates it.
				this.pendingQueue = null;
			}
	    }
	
	    // Ageing pass, run at most once per nextSyncTime interval. A complete entry is marked
	    // stale on one pass; if it is still stale on the next pass, it is unlinked. Incomplete
	    // entries are skipped.
	    if (
			this.prefetchEnabled
			&& Clock.now(2039482574) >= -5038522193901480889L * this.nextSyncTime
		) {
	        for (
				CacheEntry entry = (CacheEntry) this.entryTable.rewindNext(1199151162);
	            null != entry;
	            entry = (CacheEntry) this.entryTable.nextFromBuckets((byte) -118)
			) {
	        	if (!entry.incomplete) {
	        		if (entry.stale) {
	        			// A non-persistent entry found stale here throws a RuntimeException out of
	        			// this method.
	        			if (!entry.persistent) {
	        				throw new RuntimeException();
	        			}
	        			entry.unlink(136205883);
	        		} else {
	        			entry.stale = true;
	        		}
	        	}
	        }
	
	        // The next pass is due 1000 ms from now, stored through the factor that the check
	        // above reads it with.
	        this.nextSyncTime = (1000L + Clock.now(1534247491))
	        		* -4617643585130408585L;
	    }
	}
	
	/**
	 * Zero until the index is loaded, then the file count that archiveIndex reports.
	 */
	public int getFileCount() {
	    return null == this.archiveIndex
	    		? 0 : this.archiveIndex.fileCount * -1290042599;
	}
	
	
	/**
	 * Returns the verified entry for blockId, or null while it is still arriving or after
	 * verification failed; callers poll it again. Mode 0 reads through masterKey unless the block
	 * is marked -1, and otherwise reads from storage. Mode 1 asks requester to load from
	 * masterKey. Mode 2 refetches from storage a block already marked -1. Runtime failures,
	 * including the precondition throws, leave wrapped by ErrorWrapper.
	 */
	CacheEntry loadEntry(int blockId, int mode, int guard) {
		try {
	        // An entry found here is either a request still in flight or an entry kept after
	        // verification.
	        CacheEntry entry = (CacheEntry) this.entryTable.get(blockId);
	        if (null != entry) {
	            if (guard <= -1696746105) {
	                while (true) {}
	            }

	            // In mode 0, a non-persistent request that has not finished is discarded so a new
	            // one is started below. Modes 1 and 2 keep waiting on the existing entry.
	            if (
					mode == MODE_NONE
					&& !entry.persistent
					&& entry.incomplete
	        	) {
		            entry.unlink(-242309923);
		            entry = null;
	            }
	        }
	
	        if (null == entry) {
	            if (guard <= -1696746105) {
	                while (true) {}
	            }

	            lookup: {
	            	if (mode == MODE_NONE) {
	            		if (guard <= -1696746105) {
	            			throw new IllegalStateException();
	            		}

	            		// With masterKey, mode 0 reads through requester unless the block is
	            		// marked -1. A block known to be bad there is taken from storage instead.
	            		if (null != this.masterKey) {
	            			if (guard <= -1696746105) {
	            				while (true) {}
	            			}

	            			if (this.blockStates[blockId] != -1) {
	            				if (guard <= -1696746105) {
	            					throw new IllegalStateException();
	            				}

	            				entry = this.requester.requestCachedChecked(
	            						blockId, this.masterKey, (byte) 64
	            				);
	            				break lookup;
	            			}
	            		}

	            		// While storage is saturated, no request is recorded; the caller gets null
	            		// and retries later.
	            		if (this.storage.isSaturated(-1009011565)) {
	            			return null;
	            		}

	            		if (guard <= -1696746105) {
	            			throw new IllegalStateException();
	            		}

	            		entry = this.storage.enqueueChecked(
	            			this.archiveId * -2027027399,
	            			blockId,
	            			(byte) 2,
	            			true,
	            			-1782411584
	            		);
	            	} else if (mode == MODE_READ) {
	            		if (guard <= -1696746105) {
	            			throw new IllegalStateException();
	            		}

	            		// Mode 1 has no fallback without masterKey and fails.
	            		if (this.masterKey == null) {
	            			if (guard <= -1696746105) {
	            				throw new IllegalStateException();
	            			}

	            			throw new RuntimeException();
	            		}

	            		entry = this.requester.submitLoad(
	            			blockId, this.masterKey, -2140812363
	            		);
	            	} else {
	            		// Any mode other than 0, 1 and 2 is rejected here.
	            		if (MODE_WRITE != mode) {
	            			throw new RuntimeException();
	            		}

	            		if (guard <= -1696746105) {
	            			throw new IllegalStateException();
	            		}

	            		if (this.masterKey == null) {
	            			if (guard <= -1696746105) {
	            				while (true) {}
	            			}

	            			throw new RuntimeException();
	            		}

	            		// Mode 2 is only for blocks already marked -1. Refetching a missing or
	            		// valid block this way throws.
	            		if (this.blockStates[blockId] != -1) {
	            			if (guard <= -1696746105) {
	            				throw new IllegalStateException();
	            			}

	            			throw new RuntimeException();
	            		}

	            		// When storage is near full, null is returned without recording a request,
	            		// so the caller retries.
	            		if (this.storage.isNearFull(
	            				(byte) 127
	            		)) {
	            			return null;
	            		}

	            		if (guard <= -1696746105) {
	            			while (true) {}
	            		}

	            		// Unlike the other storage requests here, this one passes false as its
	            		// fourth argument.
	            		entry = this.storage.enqueueChecked(
	            			-2027027399 * this.archiveId,
	            			blockId,
	            			(byte) 2,
	            			false,
	            			-1782411584
	            		);
	            	}
	            }
	
	            // The new request is recorded so that later calls for the same block wait on it
	            // instead of issuing another.
	            this.entryTable.put(entry, blockId);
	        }
	
	        // There is nothing to verify yet. The entry stays in entryTable for the next poll.
	        if (entry.incomplete) {
	            if (guard <= -1696746105) {
	                while (true) {}
	            }
	
	            return null;
	        }
	
	        // Two verification paths follow, chosen by the entry's class.
	        byte[] data = entry.readChunk(-354220308);
	        if (entry instanceof HashedCacheEntry) {
				try {
					if (data != null) {
		                if (guard <= -1696746105) {
		                    throw new IllegalStateException();
		                }

						// Blocks end in a 2-byte trailer, so data must be longer than 2 bytes. For
						// a 10-byte block, the CRC and digest cover bytes 0 to 7, and bytes 8 and
						// 9 are the trailer.
						if (data.length > 2) {
			                // The checksum object is shared, so it is reset right before use.
			                crc32.reset();
			                crc32.update(data, 0, data.length - 2);
			                // The int cast keeps the low 32 bits of getValue, which is the form
			                // stored in crcs.
			                if (
								(int) crc32.getValue() != this.archiveIndex.crcs[
									blockId
								]
							) {
		                        if (guard <= -1696746105) {
		                            while (true) {}
		                        }
		                        
		                        throw new RuntimeException();
							}

		                    // The digest check runs only when the index carries hashes and has one
		                    // for this block. The first 64 bytes of the computed digest must match
		                    // the stored ones exactly.
		                    if (this.archiveIndex.hashes != null) {
		                        if (guard <= -1696746105) {
		                            while (true) {}
		                        }

		                        if (null != this.archiveIndex.hashes[blockId]) {
		                        	if (guard <= -1696746105) {
		                        		while (true) {}
		                        	}

		                        	byte[] expected = this.archiveIndex.hashes[blockId];
		                        	byte[] actual = BlockHasher.computeDigest(
		                        			data, 0, data.length - 2, 59431021
		                        	);
		                        	for (int j = 0; j < 64; ++j) {
		                        		if (actual[j] != expected[j]) {
		                        			if (guard <= -1696746105) {
		                        				throw new IllegalStateException();
		                        			}

		                        			throw new RuntimeException();
		                        		}
		                        	}
		                        }
							}

			                // The trailer is read big-endian and compared with the low 16 bits of
			                // the stored checksum. For example, trailer bytes 0x12 and 0x34 give
			                // 0x1234, which passes when the checksum's low 16 bits are 0x1234.
			                if (
		                		((data[data.length - 2] & 255) << 8) + (
			                		data[data.length - 1] & 255
		                		) != (this.archiveIndex.checksums[blockId] & 0xFFFF)
		            		) {
		                        if (guard <= -1696746105) {
		                            throw new IllegalStateException();
		                        }
		                        
		                        throw new RuntimeException();
							}
		
							// validCount changes only on the transition into 1, so re-verifying a
							// block does not count it again.
							if (1 != this.blockStates[blockId]) {
		                        if (guard <= -1696746105) {
		                            throw new IllegalStateException();
		                        }
		
		                        if (
		                    		this.blockStates[blockId] == 0 && guard <= -1696746105
		                		) {
		                            throw new IllegalStateException();
								}

								this.validCount -= 1490859569;
								this.blockStates[blockId] = (byte) 1;
							}
		
							// Non-persistent entries are removed from entryTable once verified, so
							// the next lookup for this block starts fresh.
							if (!entry.persistent) {
			                    if (guard <= -1696746105) {
			                        throw new IllegalStateException();
			                    }
			
			                    entry.unlink(-1814871835);
							}
		
							return entry;
						}

						if (guard <= -1696746105) {
							while (true) {}
						}
					}

					// Null or too-short data reaches this throw and is handled as a verification
					// failure.
					throw new RuntimeException();
	            } catch (Exception ex) {
	                this.blockStates[blockId] = -1;
	                entry.unlink(145276168);
					if (entry.persistent) {
						if (guard <= -1696746105) {
							throw new IllegalStateException();
						}

						if (!this.storage.isSaturated(-1009011565)) {
		                    if (guard <= -1696746105) {
		                        while (true) {}
		                    }
		                    
							entry = this.storage.enqueueChecked(
								this.archiveId * -2027027399,
								blockId,
								(byte) 2,
								true,
								-1782411584
							);
							this.entryTable.put(entry, blockId);
						}
	                }
	                
					return null;
	            }
	        } else {
				// This path checks the CRC and the digest but not the trailer. It then stamps the
				// trailer from the index before handing the data on.
				try {
					if (data != null) {
		                if (guard <= -1696746105) {
		                    throw new IllegalStateException();
		                }
	
	                	// Here too the data must be longer than the 2-byte trailer, otherwise the
	                	// block counts as failed.
	                	if (data.length > 2) {
							crc32.reset();
							crc32.update(data, 0, data.length - 2);
		                    if (
								(int) crc32.getValue() != this.archiveIndex.crcs[
										blockId
								]
							) {
								throw new RuntimeException();
							}
	
							if (this.archiveIndex.hashes != null) {
	                            if (guard <= -1696746105) {
	                                throw new IllegalStateException();
	                            }

	                            if (null != this.archiveIndex.hashes[blockId]) {
	                            	byte[] expected = this.archiveIndex.hashes[blockId];
	                            	byte[] actual = BlockHasher.computeDigest(
	                            		data, 0, data.length - 2, -42370285
	                            	);
	
	                            	for (int j = 0; j < 64; ++j) {
	                            		if (actual[j] != expected[j]) {
	                            			if (guard <= -1696746105) {
	                            				while (true) {}
	                            			}
	
	                            			throw new RuntimeException();
	                            		}
	                            	}
	                            }
	                    	}
	
	                    	// A passing check resets storage.count and storage.state to 0. A
	                    	// failing one calls adjustCapacity below instead.
	                    	this.storage.count = 0;
	                    	this.storage.state = 0;
						} else {
							if (guard <= -1696746105) {
								while (true) {}
							}

							throw new RuntimeException();
						}
					} else {
					     throw new RuntimeException();
					}
				} catch (RuntimeException ex) {
	                // Failures here do not change blockStates; the block keeps its state and only
	                // the entry is dropped and, if persistent and storage allows, re-requested.
	                this.storage.adjustCapacity(2116602263);
	                entry.unlink(102556622);
                    if (entry.persistent && !this.storage.isSaturated(-1009011565)) {
                        if (guard <= -1696746105) {
                            while (true) {}
					    }

                        entry = this.storage.enqueueChecked(
                        		this.archiveId * -2027027399,
                        		blockId,
                        		(byte) 2,
                        		true,
                        		-1782411584
                    		);
                        this.entryTable.put(entry, blockId);
                    }
                    
	                return null;
	            }
	
	            // Overwrites the last two bytes with checksums[blockId] in big-endian order, the
	            // form that the trailer check compares. For example, 0x1234 becomes bytes 0x12 and
	            // 0x34; each cast keeps only the low eight bits.
	            data[data.length - 2] = (byte) (
	            		this.archiveIndex.checksums[blockId] >>> 8
	            );
	            data[data.length - 1] = (byte) this.archiveIndex.checksums[
	            		blockId
	            ];
	
	            // With masterKey, the stamped block is queued to be put there and the block is
	            // counted as valid.
	            if (null != this.masterKey) {
	                if (guard <= -1696746105) {
	                    throw new IllegalStateException();
	                }
	
	                this.requester.queuePut(
	                		blockId, data, this.masterKey, 1938554433
	                );
	                if (1 != this.blockStates[blockId]) {
	                    if (guard <= -1696746105) {
	                        throw new IllegalStateException();
	                    }
	
	                    this.validCount -= 1490859569;
	                    this.blockStates[blockId] = (byte) 1;
	                }
				}

				// As on the hashed path, a non-persistent entry leaves entryTable once it has been
				// delivered.
				if (!entry.persistent) {
	                if (guard <= -1696746105) {
	                    while (true) {}
	                }
	
	                entry.unlink(-633426219);
				}

		        return entry;
		    }
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.y(" + ')');
	    }
	}
	
	/**
	 * Drains requestQueue, the single-block requests from setSlot and clearSlot. It needs a
	 * running sweep queue and a loaded index, and returns without work otherwise.
	 */
	void flushRequests(int guard) {
		try {
	        if (null == this.pendingQueue) {
	            if (guard == 1046604554) {
	                throw new IllegalStateException();
	            }
	
	            return;
	        }
	
	        if (this.getSlot(-277915038) == null) {
	            if (guard == 1046604554) {
	                while (true) {}
	            }
	
	            return;
	        }
	
			for (
				LinkedNode node = this.requestQueue.firstNodeOrNull(1990804645);
	            null != node;
	            node = this.requestQueue.nextFromCursorCheck(-1480309668)
			) {
	            if (guard == 1046604554) {
	                break;
	            }
	            
	            // Ids outside 0 to blockCount-1, and in-range blocks whose flag is 0, fall through
	            // to the unlink at the bottom.
	            int blockIndex = (int) (-7065064438028054581L * node.hashKey);
				if (
					blockIndex >= 0
					&& blockIndex < 683166437 * this.archiveIndex.blockCount
				) {
	                if (guard == 1046604554) {
	                    while (true) {}
	                }

	                if (this.archiveIndex.flags[blockIndex] != 0) {
	                	// A missing block is first requested through masterKey. If that marks it
	                	// -1, a storage refetch is started in the same pass.
	                	if (0 == this.blockStates[blockIndex]) {
	                		if (guard == 1046604554) {
	                			throw new IllegalStateException();
	                		}
	
	                		this.loadEntry(blockIndex, 1, -211925699);
	                	}
	
	                	if (-1 == this.blockStates[blockIndex]) {
	                		if (guard == 1046604554) {
	                			while (true) {}
	                		}
	                    
	                		this.loadEntry(blockIndex, 2, 1803185053);
	                	}
	
	                	// The node stays queued until the block is valid, so later calls retry it.
	                	if (this.blockStates[blockIndex] == 1) {
	                		if (guard == 1046604554) {
	                			break;
	                		}
	                    
	                		node.unlink(122887271);
	                	}

	                	// Skips the unlink below for in-range flagged blocks, which are removed
	                	// only once valid.
	                	continue;
	                }

	                if (guard == 1046604554) {
	                    throw new IllegalStateException();
	                }
				}

	            node.unlink(-368091442);
			}
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.d(" + ')');
	    }
	}
	
	/**
	 * Reads a block in mode 0 and returns its bytes, or null while the block is pending or after
	 * it failed. The entry is unlinked after reading, so even a persistent entry leaves entryTable
	 * and the next read starts a new request.
	 */
	@Override
	byte[] readBytesRange(int index, int guard) {
		try {
	        CacheEntry entry = this.loadEntry(index, 0, 1049227251);
	        if (entry == null) {
	            if (guard >= 1892272567) {
	                while (true) {}
	            }
	            
	            return null;
	        }
	
	        byte[] data = entry.readChunk(1199194295);
	        entry.unlink(-1485120519);
	        return data;
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.t(" + ')');
	    }
	}
	
	/**
	 * Number of blocks verified so far, read through validCount's factor. It is 0 until the index
	 * loads with masterKey set.
	 */
	public int getValidBlocks(int guard) {
		try {
			return -1954079441 * this.validCount;
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.g(" + ')');
	    }
	}
	
	/**
	 * Returns 0 without an index. Outside queueMode it returns the index's file count. During the
	 * first sweep it returns the block id at the head of pendingQueue, or 0 when that queue is
	 * empty.
	 */
	public int getPendingSize(int guard) {
		try {
	    	if (null == this.archiveIndex) {
	            if (guard == -1215461001) {
	                while (true) {}
				}
	
				return 0;
	    	}
	
			if (!this.queueMode) {
				return -1290042599 * this.archiveIndex.fileCount;
	    	}
	
			LinkedNode node = this.pendingQueue.firstNodeOrNull(-596018169);
			if (null == node) {
	            if (guard == -1215461001) {
	                throw new IllegalStateException();
				}
	
				return 0;
			}
	
			return (int) (-7065064438028054581L * node.hashKey);
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.i(" + ')');
	    }
	}
	
	/**
	 * Asks for the refresh sweep in processPending or processBlocks. It has no effect without
	 * masterKey, since the sweeps need blockStates.
	 */
	public void enableQueue(int guard) {
		try {
	        if (null == this.masterKey) {
	            if (guard == 852845570) {
	                throw new IllegalStateException();
	            }
	
	            return;
	        }
	
	        this.needsRefresh = true;
	        // A completed sweep sets pendingQueue to null, so it is recreated here to let the
	        // sweep methods run again.
	        if (null == this.pendingQueue) {
	            if (guard == 852845570) {
	                throw new IllegalStateException();
	            }
	
	            this.pendingQueue = new LinkedQueue();
	        }
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.j(" + ')');
	    }
	}

	/**
	 * Same lazy index load as getSlot, without the error wrapping.
	 */
	@Override
	ArchiveIndex getLastSlot() {
	    if (this.archiveIndex != null) {
	        return this.archiveIndex;
	    } else {
	        if (this.indexEntry == null) {
	            if (this.storage.isSaturated(-1009011565)) {
	                return null;
	            }
	            this.indexEntry = this.storage.enqueueChecked(
					255,
					-2027027399 * this.archiveId,
					(byte) 0,
					true,
					-1782411584
	            );
	        }
	
	        if (this.indexEntry.incomplete) {
	            return null;
	        } else {
	            byte[] indexBytes = this.indexEntry.readChunk(65926152);
	            if (this.indexEntry instanceof HashedCacheEntry) {
	            	try {
	            		if (indexBytes == null) {
	            			throw new RuntimeException();
	            		}
	                	
	                	this.archiveIndex = new ArchiveIndex(
	                	    indexBytes,
	                	    this.revision * 434387725,
	                	    this.keyBytes
	                	);
	                	
	                	if (
	                			1041270093 * this.archiveIndex.checkValue
	                			!= 900659963 * this.expectedCount
	            		) {
	                		throw new RuntimeException();
	                	}
	                	
	                } catch (RuntimeException ex) {
	                	this.archiveIndex = null;
	                	
	                	if (this.storage.isSaturated(-1009011565)) {
	                		this.indexEntry = null;
	                	} else {
	                		this.indexEntry = this.storage.enqueueChecked(
	                			255,
	                			-2027027399 * this.archiveId,
	                			(byte) 0,
	                			true,
	                			-1782411584
	                		);
	                	}
	                	
	                	return null;
	                }
	            } else {
	            	try {
	            		if (null == indexBytes) {
	            			throw new RuntimeException();
	            		}
	                	
	                	this.archiveIndex = new ArchiveIndex(
	                	    indexBytes,
	                	    this.revision * 434387725,
	                	    this.keyBytes
	                	);
	                } catch (RuntimeException ex) {
	                	this.storage.adjustCapacity(2130444056);
	                	this.archiveIndex = null;
	                	
	                	if (this.storage.isSaturated(-1009011565)) {
	                		this.indexEntry = null;
	                	} else {
	                		this.indexEntry = this.storage.enqueueChecked(
	                			255,
	                			-2027027399 * this.archiveId,
	                			(byte) 0,
	                			true,
	                			-1782411584
	                		);
	                	}
	                	
	                	return null;
	                }
	
	                if (this.secondaryKey != null) {
	                    this.requester.queuePut(
							this.archiveId * -2027027399,
							indexBytes,
							this.secondaryKey,
							774566678
	                    );
	                }
	            }
	
	            this.indexEntry = null;
	            if (this.masterKey != null) {
	                this.blockStates = new byte[
					683166437 * this.archiveIndex.blockCount
	                ];
	                this.validCount = 0;
	            }
	
	            return this.archiveIndex;
	        }
	    }
	}
	
	/**
	 * Returns what readLength reports for the block's entry in entryTable, or 0 when there is no
	 * request or entry for that block.
	 */
	@Override
	int readFlag(int index, byte guard) {
		try {
	        CacheEntry entry = (CacheEntry) this.entryTable.get(index);
	        if (null != entry) {
	            if (guard == 1) {
	                throw new IllegalStateException();
	            }
	
	            return entry.readLength(-66087646);
	        } else {
	            return 0;
	        }
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.c(" + ')');
	    }
	}
	
	/**
	 * Same drain of requestQueue as flushRequests. Invalid ids and blocks with flag 0 are dropped,
	 * missing blocks are loaded through masterKey, blocks marked -1 are refetched from storage,
	 * and valid blocks are removed.
	 */
	void pruneQueue() {
	    if (null == this.pendingQueue) {
	        return;
	    }
	
	    if (this.getSlot(2084032290) == null) {
	        return;
	    }
	
		for (
			LinkedNode node = this.requestQueue.firstNodeOrNull(-501962176);
            null != node;
            node = this.requestQueue.nextFromCursorCheck(-1480309668)
		) {
            int blockIndex = (int) (-7065064438028054581L * node.hashKey);
			// The bounds test comes before the flags lookup, so an out-of-range id is unlinked
			// without indexing the array.
			if (
				blockIndex < 0 || blockIndex >= (
						683166437 * this.archiveIndex.blockCount
				) || this.archiveIndex.flags[blockIndex] == 0
			) {
				node.unlink(-1748469051);
			} else {
                if (0 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 1, -1070163603);
				}
	
				// Runs after the mode 1 attempt, so a block that just failed verification is
				// refetched in the same pass.
				if (-1 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 2, -481653241);
				}
	
				if (this.blockStates[blockIndex] == 1) {
					node.unlink(-579255040);
				}
			}
		}
	}
	
	/**
	 * Index loader used by the sweep and drain methods before they touch blockStates or flags. It
	 * has the same logic as getFirstSlot, getLastSlot and getNextSlot, but rethrows runtime
	 * failures through ErrorWrapper; a change to the checks belongs in all four.
	 */
	@Override
	ArchiveIndex getSlot(int guard) {
		try {
	        if (this.archiveIndex != null) {
	            if (guard <= -881641761) {
	                throw new IllegalStateException();
	            } else {
	                return this.archiveIndex;
	            }
	        } else {
	            // Only one index request is outstanding at a time, and a new one is sent only when
	            // storage is not saturated.
	            if (this.indexEntry == null) {
	                if (guard <= -881641761) {
	                    throw new IllegalStateException();
	                }
	
	                if (this.storage.isSaturated(-1009011565)) {
	                    if (guard <= -881641761) {
	                        throw new IllegalStateException();
	                    }
	
	                    return null;
	                }
	
	                this.indexEntry = this.storage.enqueueChecked(
							255,
							-2027027399 * this.archiveId,
							(byte) 0,
							true,
							-1782411584
	                );
	            }
	
	            // Returning null while the index is incomplete is what makes the callers poll.
	            // They skip their block work until a later call succeeds.
	            if (this.indexEntry.incomplete) {
	                if (guard <= -881641761) {
	                    throw new IllegalStateException();
	                }
	
	                return null;
	            } else {
	                // readChunk may return null, and both branches treat that as a parse failure.
	                byte[] indexBytes = this.indexEntry.readChunk(877198207);
	                if (this.indexEntry instanceof HashedCacheEntry) {
	                    if (guard <= -881641761) {
	                        while (true) {
	                        }
	                    }

	                	try {
	                		if (indexBytes == null) {
	                			throw new RuntimeException();
	                		}
	                    	
	                    	this.archiveIndex = new ArchiveIndex(
	                    	    indexBytes,
	                    	    this.revision * 434387725,
	                    	    this.keyBytes
	                    	);
	                    	
	                    	// An index whose checkValue disagrees with expectedCount is discarded
	                    	// and requested again from storage, even though it parsed.
	                    	if (
	                    			1041270093 * this.archiveIndex.checkValue
	                    			!= 900659963 * this.expectedCount
                		) {
	                    		throw new RuntimeException();
	                    	}
	                    	
	                    } catch (RuntimeException ex) {
	                    	this.archiveIndex = null;
	                    	
	                    	// After a failure under saturation, indexEntry is null, so the next
	                    	// call repeats the saturation check before asking again.
	                    	if (this.storage.isSaturated(-1009011565)) {
	                    		this.indexEntry = null;
	                    	} else {
	                    		this.indexEntry = this.storage.enqueueChecked(
	                    			255,
	                    			-2027027399 * this.archiveId,
	                    			(byte) 0,
	                    			true,
	                    			-1782411584
	                    		);
	                    	}
	                    	
	                    	return null;
	                    }
	                } else {
	                	try {
	                		if (null == indexBytes) {
		            			throw new RuntimeException();
		            		}
	                    	
	                    	this.archiveIndex = new ArchiveIndex(
	                    	    indexBytes,
	                    	    this.revision * 434387725,
	                    	    this.keyBytes
	                    	);
	                    } catch (RuntimeException ex) {
	                    	// The non-hashed failure is reported to storage before the retry.
	                    	this.storage.adjustCapacity(2122113366);
	                    	this.archiveIndex = null;
	                    	
	                    	if (this.storage.isSaturated(-1009011565)) {
	                    		this.indexEntry = null;
	                    	} else {
	                    		this.indexEntry = this.storage.enqueueChecked(
	                    			255,
	                    			-2027027399 * this.archiveId,
	                    			(byte) 0,
	                    			true,
	                    			-1782411584
	                    		);
	                    	}
	                    	
	                    	return null;
	                    }
	
	                    // Index bytes that parsed are queued for secondaryKey, just as in
	                    // getFirstSlot.
	                    if (this.secondaryKey != null) {
	                        if (guard <= -881641761) {
	                            while (true) {
	                            }
	                        }
	
	                        this.requester.queuePut(
							this.archiveId * -2027027399,
							indexBytes,
							this.secondaryKey,
							1505196742
	                        );
	                    }
	                }
	
	                this.indexEntry = null;
	                // Reallocating blockStates happens only on this first successful load, because
	                // later calls return through the early branch.
	                if (this.masterKey != null) {
	                    if (guard <= -881641761) {
	                        throw new IllegalStateException();
	                    }
	
	                    this.blockStates = new byte[
						683166437 * this.archiveIndex.blockCount
	                    ];
	                    this.validCount = 0;
	                }
	
	                return this.archiveIndex;
	            }
	        }
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.v(" + ')');
	    }
	}
	
	/**
	 * Queues blockId for the drain methods. A linear scan of requestQueue keeps each id in it at
	 * most once, and without masterKey nothing is queued.
	 */
	@Override
	void setSlot(int blockId, int guard) {
		try {
	        if (null == this.masterKey) {
	            if (guard != 1607788330) {
	                throw new IllegalStateException();
	            }
	
	            return;
	        }
	
			for (
				LinkedNode node = this.requestQueue.firstNodeOrNull(717546854);
	            null != node;
	            node = this.requestQueue.nextFromCursorCheck(-1480309668)
			) {
	            if (guard != 1607788330) {
	                throw new IllegalStateException();
	            }
	            
				// A match means the block is already queued, so nothing is added.
				if (-7065064438028054581L * node.hashKey == blockId) {
					return;
				}
			}
	
			LinkedNode newNode = new LinkedNode();
			// Keys are stored with the multiplier that the readers at node.hashKey decode. Both must
			// change together.
			newNode.hashKey = -4971978748439929373L * blockId;
	        // New requests go to the tail, so the drain methods visit them after older ones.
	        this.requestQueue.linkLast(newNode, (byte) -56);
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.f(" + ')');
	    }
	}
	
	/**
	 * Same lazy index load as getSlot, without the error wrapping.
	 */
	@Override
	ArchiveIndex getNextSlot() {
	    if (this.archiveIndex != null) {
	        return this.archiveIndex;
	    } else {
	        if (this.indexEntry == null) {
	            if (this.storage.isSaturated(-1009011565)) {
	                return null;
	            }
	            this.indexEntry = this.storage.enqueueChecked(
					255,
					-2027027399 * this.archiveId,
					(byte) 0,
					true,
					-1782411584
	            );
	        }
	
	        if (this.indexEntry.incomplete) {
	            return null;
	        } else {
	            byte[] indexBytes = this.indexEntry.readChunk(1550618059);
	            if (this.indexEntry instanceof HashedCacheEntry) {
	            	try {
	            		if (indexBytes == null) {
	            			throw new RuntimeException();
	            		}
	                	
	                	this.archiveIndex = new ArchiveIndex(
	                	    indexBytes,
	                	    this.revision * 434387725,
	                	    this.keyBytes
	                	);
	                	
	                	if (
	                			1041270093 * this.archiveIndex.checkValue
	                			!= 900659963 * this.expectedCount
	            		) {
	                		throw new RuntimeException();
	                	}
	                	
	                } catch (RuntimeException ex) {
	                	this.archiveIndex = null;
	                	
	                	if (this.storage.isSaturated(-1009011565)) {
	                		this.indexEntry = null;
	                	} else {
	                		this.indexEntry = this.storage.enqueueChecked(
	                			255,
	                			-2027027399 * this.archiveId,
	                			(byte) 0,
	                			true,
	                			-1782411584
	                		);
	                	}
	                	
	                	return null;
	                }
	            } else {
	            	try {
	            		if (null == indexBytes) {
	            			throw new RuntimeException();
	            		}
	                	
	                	this.archiveIndex = new ArchiveIndex(
	                	    indexBytes,
	                	    this.revision * 434387725,
	                	    this.keyBytes
	                	);
	                } catch (RuntimeException ex) {
	                	this.storage.adjustCapacity(2127904116);
	                	this.archiveIndex = null;
	                	
	                	if (this.storage.isSaturated(-1009011565)) {
	                		this.indexEntry = null;
	                	} else {
	                		this.indexEntry = this.storage.enqueueChecked(
	                			255,
	                			-2027027399 * this.archiveId,
	                			(byte) 0,
	                			true,
	                			-1782411584
	                		);
	                	}
	                	
	                	return null;
	                }
	
	                if (this.secondaryKey != null) {
	                    this.requester.queuePut(
							this.archiveId * -2027027399,
							indexBytes,
							this.secondaryKey,
							1125437047
	                    );
	                }
	            }
	
	            this.indexEntry = null;
	            if (this.masterKey != null) {
	                this.blockStates = new byte[
					683166437 * this.archiveIndex.blockCount
	                ];
	                this.validCount = 0;
	            }
	
	            return this.archiveIndex;
	        }
	    }
	}
	
	/**
	 * Same as readBytesRange without the error wrapping: mode 0 read, then the entry is unlinked
	 * and its bytes returned.
	 */
	@Override
	byte[] readBytesA(int index) {
	    CacheEntry entry = this.loadEntry(index, 0, -681199979);
	    if (entry == null) {
	        return null;
	    } else {
	        byte[] data = entry.readChunk(-240962023);
	        entry.unlink(-1016256345);
	        return data;
	    }
	}
	
	/**
	 * Identical to readBytesA.
	 */
	@Override
	byte[] readBytesB(int index) {
	    CacheEntry entry = this.loadEntry(index, 0, -1660006117);
	    if (entry == null) {
	        return null;
	    } else {
	        byte[] data = entry.readChunk(1043839319);
	        entry.unlink(-1717644247);
	        return data;
	    }
	}
	
	/**
	 * Adds blockId to requestQueue just as setSlot does. It skips ids already queued and does
	 * nothing without masterKey.
	 */
	@Override
	void clearSlot(int blockId) {
	    if (null == this.masterKey) {
	        return;
	    }

		for (
			LinkedNode node = this.requestQueue.firstNodeOrNull(428929238);
            null != node;
            node = this.requestQueue.nextFromCursorCheck(-1480309668)
		) {
			if (-7065064438028054581L * node.hashKey == blockId) {
				return;
			}
		}

		LinkedNode newNode = new LinkedNode();
		newNode.hashKey = -4971978748439929373L * blockId;
	    this.requestQueue.linkLast(newNode, (byte) -104);
	}
	
	/**
	 * Same lookup as readFlag and getSize(int): the readLength of the block's entry, or 0 when
	 * none is present.
	 */
	@Override
	int readIndex(int index) {
	    CacheEntry entry = (CacheEntry) this.entryTable.get(index);
	    if (null != entry) {
	        return entry.readLength(-2076526818);
	    } else {
	        return 0;
	    }
	}
	
	/**
	 * Zero until the index is loaded, then the index's file count, with runtime failures wrapped.
	 */
	public int getCount(int guard) {
		try {
	        if (null == this.archiveIndex) {
	            return 0;
	        } else {
	            return this.archiveIndex.fileCount * -1290042599;
	        }
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.e(" + ')');
	    }
	}
	
	/**
	 * Same result as getLoadPercent: 100 once the index is ready, otherwise the readLength of the
	 * pending index request or 0. Each call advances the load.
	 */
	public int getDownloadPercent() {
	    if (this.getSlot(783727958) == null) {
	        return null == this.indexEntry ? 0 : this.indexEntry.readLength(-1342274057);
	    } else {
	        return 100;
	    }
	}
	
	/**
	 * Zero until the index is loaded, then the index's file count.
	 */
	public int getSize() {
	    if (null == this.archiveIndex) {
	        return 0;
	    } else {
	        return this.archiveIndex.fileCount * -1290042599;
	    }
	}
	
	/**
	 * Same lookup, request and verification as loadEntry, without the error wrapping. Null or
	 * short data is rejected by one combined test before any check.
	 */
	CacheEntry loadOrFetch(int blockId, int mode) {
	    CacheEntry entry = (CacheEntry) this.entryTable.get(blockId);
	    // Only mode 0 drops an unfinished non-persistent request; the other modes keep waiting on
	    // it.
	    if (
			null != entry
			&& mode == MODE_NONE
			&& !entry.persistent && entry.incomplete
		) {
	        entry.unlink(-125997942);
	        entry = null;
	    }
	
	    if (null == entry) {
	        if (mode == MODE_NONE) {
	            // masterKey is tested first, so blockStates is read only when it exists.
	            if (
					null != this.masterKey && this.blockStates[blockId] != -1
				) {
	                entry = this.requester.requestCachedChecked(
	                		blockId, this.masterKey, (byte) 64
					);
	            } else {
	                if (this.storage.isSaturated(-1009011565)) {
	                    return null;
	                }
	
					entry = this.storage.enqueueChecked(
						-2027027399 * this.archiveId,
						blockId,
						(byte) 2,
						true,
						-1782411584
					);
				}
	        } else if (mode == MODE_READ) {
	            if (this.masterKey == null) {
	                throw new RuntimeException();
	            }
	
	            entry = this.requester.submitLoad(
				    blockId, this.masterKey, -2054390403
	            );
	        } else {
	            if (MODE_WRITE != mode) {
	                throw new RuntimeException();
	            }
	            
	            if (this.masterKey == null) {
	            	throw new RuntimeException();
	            }

	            // Mode 2 precondition: the block must already be marked -1.
	            if (this.blockStates[blockId] != -1) {
	                throw new RuntimeException();
	            }

				if (this.storage.isNearFull(
						(byte) 127
	            )) {
	                return null;
	            }

				entry = this.storage.enqueueChecked(
					-2027027399 * this.archiveId,
					blockId,
					(byte) 2,
					false,
					-1782411584
				);
			}
	
	        // Every newly started request is recorded, so duplicates are not sent while it is in
	        // flight.
	        this.entryTable.put(entry, blockId);
	    }
	
	    if (entry.incomplete) {
	        return null;
	    }
	
		byte[] data = entry.readChunk(407601583);
		if (entry instanceof HashedCacheEntry) {
			try {
				// Data that is null or no longer than the trailer goes to the else branch and
				// counts as a failure.
				if (data != null && data.length > 2) {
	                crc32.reset();
					crc32.update(data, 0, data.length - 2);
	                if (
						(int) crc32.getValue() != this.archiveIndex.crcs[
							blockId
						]
					) {
						throw new RuntimeException();
					}
	
					if (
						this.archiveIndex.hashes != null
						&& null != this.archiveIndex.hashes[blockId]
					) {
						byte[] expected = this.archiveIndex.hashes[blockId];
						byte[] actual = BlockHasher.computeDigest(
							data, 0, data.length - 2, 243013228
						);
	
	                    for (int j = 0; j < 64; ++j) {
	                        if (actual[j] != expected[j]) {
								throw new RuntimeException();
	                        }
	                    }
					}

	                // Same big-endian trailer check as in loadEntry: bytes 0x12 and 0x34 must
	                // match a checksum whose low 16 bits are 0x1234.
	                if (
	                		((data[data.length - 2] & 255) << 8)
	                		+ (data[data.length - 1] & 255)
	            			!= (
	            				this.archiveIndex.checksums[blockId]
	            				& 0xFFFF
	        				)
					) {
						throw new RuntimeException();
					}
	
					if (1 != this.blockStates[blockId]) {
	                    if (this.blockStates[blockId] == 0) {
	                    }
	
						// validCount is updated only when the block was not already 1.
						this.validCount -= 1490859569;
						this.blockStates[blockId] = (byte) 1;
					}
	
					if (!entry.persistent) {
						entry.unlink(-1916346755);
					}
	
					return entry;
	            } else {
	                throw new RuntimeException();
				}
			} catch (Exception ex) {
				// The Exception catch also takes errors raised by the checks themselves. The block
				// is marked -1 so mode 0 reads avoid masterKey for it from then on.
				this.blockStates[blockId] = -1;
				entry.unlink(-114152422);
	            if (
	                entry.persistent
	                && !this.storage.isSaturated(-1009011565)
	            ) {
					entry = this.storage.enqueueChecked(
						this.archiveId * -2027027399,
						blockId,
						(byte) 2,
						true,
						-1782411584
					);
					this.entryTable.put(entry, blockId);
	            }
				return null;
	        }
		} else {
			try {
				// This branch does not compare the trailer, because it writes the trailer itself
				// below.
				if (data != null && data.length > 2) {
					crc32.reset();
					crc32.update(data, 0, data.length - 2);
	                if (
						(int) crc32.getValue() != this.archiveIndex.crcs[
							blockId
						]
					) {
						throw new RuntimeException();
					}
	
					if (
						this.archiveIndex.hashes != null
						&& null != this.archiveIndex.hashes[blockId]
					) {
						byte[] expected = this.archiveIndex.hashes[blockId];
						byte[] actual = BlockHasher.computeDigest(
							data, 0, data.length - 2, -1857755130
						);
	
						for (int j = 0; j < 64; ++j) {
							if (actual[j] != expected[j]) {
								throw new RuntimeException();
		                    }
		                }
					}

					// Counters are reset on success; the catch below calls adjustCapacity on
					// failure.
					this.storage.count = 0;
					this.storage.state = 0;
				} else {
					throw new RuntimeException();
				}
	        } catch (RuntimeException ex) {
		        this.storage.adjustCapacity(2124777380);
		        entry.unlink(-198066395);
	        	if (
	        		entry.persistent
	        		&& !this.storage.isSaturated(-1009011565)
	        	) {
	        		entry = this.storage.enqueueChecked(
	                		this.archiveId
	                		* -2027027399,
	                		blockId,
	                    (byte) 2,
	                    true,
	                    	-1782411584
	                );
	                this.entryTable.put(entry, blockId);
                }
				return null;
		    }

			// Stamps checksums[blockId] into the trailer, high byte first, so a later trailer
			// check on these bytes passes.
			data[data.length - 2] = (
				byte) (this.archiveIndex.checksums[blockId] >>> 8
			);
			data[data.length - 1] = (
				byte) this.archiveIndex.checksums[blockId]
			;
	
			// The stamped bytes are queued to masterKey and the block becomes valid.
			if (null != this.masterKey) {
				this.requester.queuePut(
					blockId, data, this.masterKey, 699980131
				);
				if (1 != this.blockStates[blockId]) {
					this.validCount -= 1490859569;
					this.blockStates[blockId] = (byte) 1;
			    }
			}
	
			if (!entry.persistent) {
				entry.unlink(-533510374);
			}
			return entry;
		}
	}
		
	/**
	 * Another copy of loadEntry's logic, behaving like loadOrFetch. Any change to the request
	 * rules or checks needs to be made in all three methods.
	 */
	CacheEntry fetchEntry(int blockId, int mode) {
	    CacheEntry entry = (CacheEntry) this.entryTable.get(blockId);
	    // Same rule as in loadOrFetch: mode 0 replaces an unfinished non-persistent request.
	    if (
			null != entry
			&& mode == MODE_NONE
			&& !entry.persistent && entry.incomplete
		) {
	        entry.unlink(-389253030);
	        entry = null;
	    }
	
	    if (null == entry) {
	        if (mode == MODE_NONE) {
	            if (
					null != this.masterKey && this.blockStates[blockId] != -1
				) {
	                entry = this.requester.requestCachedChecked(
	                		blockId, this.masterKey, (byte) 64
					);
	            } else {
	                if (this.storage.isSaturated(-1009011565)) {
	                    return null;
	                }
	
					entry = this.storage.enqueueChecked(
						-2027027399 * this.archiveId,
						blockId,
						(byte) 2,
						true,
						-1782411584
					);
				}
	        } else if (mode == MODE_READ) {
	            if (this.masterKey == null) {
	                throw new RuntimeException();
	            }
	
	            entry = this.requester.submitLoad(
				    blockId, this.masterKey, -1950432513
	            );
	        } else {
	            if (MODE_WRITE != mode) {
	                throw new RuntimeException();
	            }
	            
	            if (this.masterKey == null) {
	            	throw new RuntimeException();
	            }

	            // Mode 2 throws unless the block is already marked -1, so callers check the state
	            // first.
	            if (this.blockStates[blockId] != -1) {
	                throw new RuntimeException();
	            }

				if (this.storage.isNearFull(
						(byte) 127
	            )) {
	                return null;
	            }

				entry = this.storage.enqueueChecked(
					-2027027399 * this.archiveId,
					blockId,
					(byte) 2,
					false,
					-1782411584
				);
			}
	
	        // The new request is registered before the completeness check below, so a pending one
	        // is found on the next call.
	        this.entryTable.put(entry, blockId);
	    }
	
	    if (entry.incomplete) {
	        return null;
	    }
	
		byte[] data = entry.readChunk(-1754630913);
		if (entry instanceof HashedCacheEntry) {
			try {
				// The CRC, digest and trailer are all computed over data.length - 2 bytes, leaving
				// the last two for the trailer.
				if (data != null && data.length > 2) {
	                crc32.reset();
					crc32.update(data, 0, data.length - 2);
	                if (
						(int) crc32.getValue() != this.archiveIndex.crcs[
							blockId
						]
					) {
						throw new RuntimeException();
					}
	
					if (
						this.archiveIndex.hashes != null
						&& null != this.archiveIndex.hashes[blockId]
					) {
						byte[] expected = this.archiveIndex.hashes[blockId];
						byte[] actual = BlockHasher.computeDigest(
							data, 0, data.length - 2, 130903765
						);
	
	                    for (int j = 0; j < 64; ++j) {
	                        if (actual[j] != expected[j]) {
								throw new RuntimeException();
	                        }
	                    }
					}

	                if (
	                		((data[data.length - 2] & 255) << 8)
	                		+ (data[data.length - 1] & 255)
	            			!= (
	            				this.archiveIndex.checksums[blockId]
	            				& 0xFFFF
	        				)
					) {
						throw new RuntimeException();
					}
	
					if (1 != this.blockStates[blockId]) {
	                    if (this.blockStates[blockId] == 0) {
	                    }
	
						this.validCount -= 1490859569;
						this.blockStates[blockId] = (byte) 1;
					}
	
					if (!entry.persistent) {
						entry.unlink(-1605139519);
					}
	
					return entry;
	            } else {
	                throw new RuntimeException();
				}
			} catch (Exception ex) {
				// Failure marks the block -1 and, for a persistent entry, registers a new storage
				// request when storage is not saturated.
				this.blockStates[blockId] = -1;
				entry.unlink(-1476066857);
	            if (
	                entry.persistent
	                && !this.storage.isSaturated(-1009011565)
	            ) {
					entry = this.storage.enqueueChecked(
						this.archiveId * -2027027399,
						blockId,
						(byte) 2,
						true,
						-1782411584
					);
					this.entryTable.put(entry, blockId);
	            }
				return null;
	        }
		} else {
			try {
				if (data != null && data.length > 2) {
					crc32.reset();
					crc32.update(data, 0, data.length - 2);
	                if (
						(int) crc32.getValue() != this.archiveIndex.crcs[
							blockId
						]
					) {
						throw new RuntimeException();
					}
	
					if (
						this.archiveIndex.hashes != null
						&& null != this.archiveIndex.hashes[blockId]
					) {
						byte[] expected = this.archiveIndex.hashes[blockId];
						byte[] actual = BlockHasher.computeDigest(
							data, 0, data.length - 2, 1821711138
						);
	
						for (int j = 0; j < 64; ++j) {
							if (actual[j] != expected[j]) {
								throw new RuntimeException();
		                    }
		                }
					}

					// The success path resets storage's count and state, as in the other copies.
					this.storage.count = 0;
					this.storage.state = 0;
				} else {
					throw new RuntimeException();
				}
	        } catch (RuntimeException ex) {
		        this.storage.adjustCapacity(2120575345);
		        entry.unlink(-1795937361);
	        	if (
	        		entry.persistent
	        		&& !this.storage.isSaturated(-1009011565)
	        	) {
	        		entry = this.storage.enqueueChecked(
	                		this.archiveId
	                		* -2027027399,
	                		blockId,
	                    (byte) 2,
	                    true,
	                    	-1782411584
	                );
	                this.entryTable.put(entry, blockId);
                }
				return null;
		    }

			// Trailer stamping in the same byte order that the hashed-path check reads.
			data[data.length - 2] = (
				byte) (this.archiveIndex.checksums[blockId] >>> 8
			);
			data[data.length - 1] = (
				byte) this.archiveIndex.checksums[blockId]
			;
	
			if (null != this.masterKey) {
				this.requester.queuePut(
					blockId, data, this.masterKey, 1097420732
				);
				if (1 != this.blockStates[blockId]) {
					this.validCount -= 1490859569;
					this.blockStates[blockId] = (byte) 1;
			    }
			}
	
			if (!entry.persistent) {
				entry.unlink(-1758463811);
			}
			return entry;
		}
	}

	/**
	 * Stores the collaborators and inputs. No block is requested here; the only request sent is
	 * the index lookup through requester when secondaryKey is present.
	 */
	ArchiveStore(
		int archiveId,
		DataSource masterKey,
		DataSource secondaryKey,
		RequestQueue storage,
		RequestWorker requester,
		int revision,
		byte[] keyBytes,
		int expectedCount,
		boolean prefetchEnabled
	) {
		try {
	    	this.validCount = 0;
	    	this.entryTable = new HashTable(16);
	    	this.scanCursor = 0;
	    	this.requestQueue = new LinkedQueue();
	    	this.nextSyncTime = 0L;
	    	// archiveId, revision and expectedCount are stored through factors that every reader
	    	// of them reverses.
	    	this.archiveId = archiveId * 2100603401;
	    	this.masterKey = masterKey;
	    	// queueMode and pendingQueue depend on masterKey, so only an instance with masterKey
	    	// starts the first sweep.
	    	if (null == this.masterKey) {
	        	this.queueMode = false;
	    	} else {
	        	this.queueMode = true;
	        	this.pendingQueue = new LinkedQueue();
	    	}
	
	    	this.secondaryKey = secondaryKey;
	    	this.storage = storage;
	    	this.requester = requester;
	    	this.revision = revision * 518589381;
	    	this.keyBytes = keyBytes;
	    	this.expectedCount = expectedCount * -1859387341;
	    	this.prefetchEnabled = prefetchEnabled;
	    	// With secondaryKey, the first getSlot call waits on this entry instead of sending a
	    	// storage request.
	    	if (this.secondaryKey != null) {
	        	this.indexEntry = this.requester.requestCachedChecked(
					this.archiveId * -2027027399,
					this.secondaryKey,
					(byte) 64
	        	);
	    	}
	
	    	return;
	    } catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.<init>(" + ')');
	    }
	}
	
	/**
	 * Another copy of the requestQueue drain in pruneQueue. It returns until a sweep queue exists
	 * and the index is loaded.
	 */
	void syncPending() {
	    if (null == this.pendingQueue) {
	        return;
	    }
	
	    if (this.getSlot(362078907) == null) {
	        return;
	    }
	
		for (
			LinkedNode node = this.requestQueue.firstNodeOrNull(-732079479);
	        null != node;
	        node = this.requestQueue.nextFromCursorCheck(-1480309668)
		) {
	        int blockIndex = (int) (-7065064438028054581L * node.hashKey);
			// Out-of-range ids and blocks with flag 0 are removed without a request.
			if (
				blockIndex < 0 || blockIndex >= (
						683166437 * this.archiveIndex.blockCount
				) || this.archiveIndex.flags[blockIndex] == 0
			) {
				node.unlink(-132961292);
			} else {
	            if (0 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 1, -1333653932);
				}
	
				// Checked after the mode 1 attempt, so a block that just failed is refetched in
				// the same pass.
				if (-1 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 2, -1510163095);
				}
	
				// Valid blocks leave the queue; any other block stays for a later call.
				if (this.blockStates[blockIndex] == 1) {
					node.unlink(-452905603);
				}
			}
		}
	}
	
	/**
	 * readLength of the block's entry in entryTable, or 0 when none is present.
	 */
	@Override
	int getSize(int index) {
	    CacheEntry entry = (CacheEntry) this.entryTable.get(index);
	    if (null != entry) {
	        return entry.readLength(575647022);
	    } else {
	        return 0;
	    }
	}
	
	/**
	 * Same drain of requestQueue as pruneQueue and syncPending.
	 */
	void syncQueue() {
	    if (null == this.pendingQueue) {
	        return;
	    }
	
	    if (this.getSlot(-56935309) == null) {
	        return;
	    }
	
		for (
			LinkedNode node = this.requestQueue.firstNodeOrNull(1848590172);
	        null != node;
	        node = this.requestQueue.nextFromCursorCheck(-1480309668)
		) {
	        int blockIndex = (int) (-7065064438028054581L * node.hashKey);
			if (
				blockIndex < 0 || blockIndex >= (
						683166437 * this.archiveIndex.blockCount
				) || this.archiveIndex.flags[blockIndex] == 0
			) {
				node.unlink(-1330025188);
			} else {
	            if (0 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 1, -938596351);
				}
	
				if (-1 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 2, -1338264637);
				}
	
				if (this.blockStates[blockIndex] == 1) {
					node.unlink(-1754406847);
				}
			}
		}
	}
	
	/**
	 * Same as getDownloadPercent: 100 once the index is ready, otherwise the index request's
	 * readLength or 0.
	 */
	public int getDownloadPercentAlt() {
	    if (this.getSlot(1061300062) == null) {
	        return null == this.indexEntry ? 0 : this.indexEntry.readLength(481388182);
	    } else {
	        return 100;
	    }
	}
	
	/**
	 * Same two sweeps and entry ageing as processPending, with runtime failures rethrown through
	 * ErrorWrapper.
	 */
	void processBlocks(int guard) {
		try {
	        if (this.pendingQueue != null) {
				if (guard <= 292805620) {
	            	throw new IllegalStateException();
				}
	
	            if (this.getSlot(-221106640) == null) {
	                return;
	            }
	
	            // First sweep: each block in pendingQueue is retried through mode 1, then flagged
	            // blocks are scanned from scanCursor.
	            if (this.queueMode) {
					int completed = 1;
	                for (
						LinkedNode node = this.pendingQueue.firstNodeOrNull(-226835175);
	                    null != node;
	                    node = this.pendingQueue.nextFromCursorCheck(-1480309668)
					) {
	                    if (guard <= 292805620) {
	                        while (true) {
	                        }
	                    }
	
	                    int blockId = (int) (-7065064438028054581L * node.hashKey);
	                    if (this.blockStates[blockId] == 0) {
	                        if (guard <= 292805620) {
	                            return;
	                        }
	
	                        this.loadEntry(blockId, 1, 1846947710);
	                    }
	
	                    if (this.blockStates[blockId] != 0) {
	                        node.unlink(-1037970350);
	                    } else {
	                        completed = 0;
	                    }
	                }

					while (
						this.scanCursor * -1510533295
						< this.archiveIndex.flags.length
					) {
	                    if (this.archiveIndex.flags[
								this.scanCursor * -1510533295
	                    ] == 0) {
	                        if (guard <= 292805620) {
	                            throw new IllegalStateException();
	                        }
	
	                        this.scanCursor -= 1212902991;
	                    } else if (-1880215435 * this.requester.pendingCount >= MAX_PENDING) {
	                        completed = 0;
	                        break;
	                    } else {
	                        if (
								0 == this.blockStates[
									this.scanCursor * -1510533295
								]
						    ) {
	                            if (guard <= 292805620) {
	                                while (true) {
	                                }
	                            }
	
	                            this.loadEntry(
	                            	-1510533295 * this.scanCursor,
	                            	1,
	                            	1017747662
	                            );
	                        }
	
	                        if (
	                        	0 == this.blockStates[
	                        		-1510533295 * this.scanCursor
	                        	]
	                        ) {
	                            if (guard <= 292805620) {
	                                while (true) {
	                                }
	                            }
	                        
	                            // A block still missing after its request is queued so later calls
	                            // retry it without rescanning.
	                            LinkedNode node = new LinkedNode();
	                            node.hashKey = this.scanCursor * -1260740747294664237L;
	                            this.pendingQueue.linkLast(node, (byte) -63);
	                            completed = 0;
	                        }

	                        this.scanCursor -= 1212902991;
	                    }
	                }

	                // Finishing the first sweep resets scanCursor, so the refresh sweep scans from
	                // block 0.
	                if (completed != 0) {
	                    if (guard <= 292805620) {
	                        throw new IllegalStateException();
	                    }
	                    
	                    this.queueMode = false;
	                    this.scanCursor = 0;
	                }
	            } else if (this.needsRefresh) {
					int completed = 1;
					for (
	                    LinkedNode node = this.pendingQueue.firstNodeOrNull(1497416384);
	                    node != null;
	                    node = this.pendingQueue.nextFromCursorCheck(-1480309668)
					) {
	                    int blockId = (int) (
	                    		-7065064438028054581L * node.hashKey
	                    );
						if (this.blockStates[blockId] != 1) {
	                        if (guard <= 292805620) {
	                            while (true) {
	                            }
	                        }
	                        
							this.loadEntry(blockId, 2, 403280255);
						}
	
	                    if (1 == this.blockStates[blockId]) {
	                        if (guard <= 292805620) {
	                            while (true) {
	                            }
	                        }
	
	                        node.unlink(-2082475678);
	                    } else {
	                    	completed = 0;
	                    }
					}
	
					while (
						-1510533295 * this.scanCursor
						< this.archiveIndex.flags.length
	        		) {
	                    if (guard <= 292805620) {
	                        while (true) {
	                        }
	                    }
	                
	                    // Blocks with flag 0 are skipped, as in the first sweep.
	                    if (this.archiveIndex.flags[
	                    	-1510533295 * this.scanCursor
	                    ] == 0) {
	                    	this.scanCursor -= 1212902991;
	                    } else if (this.storage.isNearFull(
	                    		(byte) 127
	                    )) {
	                        if (guard <= 292805620) {
	                            return;
	                        }
	
	                        // Storage near full pauses the refresh sweep at this block.
	                        completed = 0;
	                        break;
	                    } else {
	                    	if (
	                    		1 != this.blockStates[
	                    			-1510533295 * this.scanCursor
	                    		]
	                    	) {
	                            if (guard <= 292805620) {
	                                throw new IllegalStateException();
	                            }
	                            
	                            this.loadEntry(
	                            	-1510533295 * this.scanCursor,
	                            	2,
	                            	-1183173675
	                            );
	                    	}
	
	                    	// A block not yet valid after the refetch attempt is queued for retry.
	                    	if (
	                    		1 != this.blockStates[
	                    			-1510533295 * this.scanCursor
	                    		]
	                    	) {
	                            if (guard <= 292805620) {
	                                while (true) {
	                                }
	                            }
	
	                            LinkedNode node = new LinkedNode();
	                            node.hashKey = this.scanCursor
	                            		* -1260740747294664237L;
	                            this.pendingQueue.linkLast(node, (byte) -23);
	                            completed = 0;
	                    	}

	                    	this.scanCursor -= 1212902991;
	                    }
					}

					if (completed != 0) {
	                    if (guard <= 292805620) {
	                        return;
	                    }
	                    
	                    this.needsRefresh = false;
	                    this.scanCursor = 0;
					}
				} else {
					// With no sweep requested, the queue is dropped until enableQueue or
					// markRefresh recreates it.
					this.pendingQueue = null;
				}
			}
	
			if (this.prefetchEnabled) {
	            if (guard <= 292805620) {
	                while (true) {
	                }
	            }

	            // The ageing pass runs only once the current time reaches nextSyncTime.
	            if (
					Clock.now(1455147753) >= -5038522193901480889L
					* this.nextSyncTime
				) {
	                if (guard <= 292805620) {
	                    return;
	                }

	                for (
						CacheEntry entry = (CacheEntry) this.entryTable.rewindNext(
								917070917
						);
	                    null != entry;
	                    entry = (CacheEntry) this.entryTable.nextFromBuckets(
								(byte) -27
						)
					) {
	                    if (guard <= 292805620) {
	                        return;
	                    }
	
						// Incomplete entries are skipped. A complete entry is marked stale on one
						// pass and unlinked on a later pass if still stale.
						if (!entry.incomplete) {
	                        if (entry.stale) {
	                            if (guard <= 292805620) {
	                                return;
	                            }
	
	                            if (!entry.persistent) {
	                            	if (guard <= 292805620) {
	                            		throw new IllegalStateException();
	                            	}
	
	                            	throw new RuntimeException();
	                            }

	                            entry.unlink(37590640);
	                        } else {
	                            entry.stale = true;
	                        }
	                    }
	                }

					// Schedules the next ageing pass 1000 ms from now.
					this.nextSyncTime = (
						1000L + Clock.now(
								-45429615
						)
					) * -4617643585130408585L;
				}
			}
		} catch (RuntimeException ex) {
	        throw ErrorWrapper.wrap(ex,
				"aas.w(" + ')');
	    }
	}
	
	/**
	 * Same drain of requestQueue as pruneQueue.
	 */
	void dropExpired() {
	    if (null == this.pendingQueue) {
	        return;
	    }
	
	    if (this.getSlot(536687225) == null) {
	        return;
	    }
	
		for (
			LinkedNode node = this.requestQueue.firstNodeOrNull(1527041143);
	        null != node;
	        node = this.requestQueue.nextFromCursorCheck(-1480309668)
		) {
	        int blockIndex = (int) (-7065064438028054581L * node.hashKey);
			if (
				blockIndex < 0 || blockIndex >= (
						683166437 * this.archiveIndex.blockCount
				) || this.archiveIndex.flags[blockIndex] == 0
			) {
				node.unlink(-570617916);
			} else {
	            if (0 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 1, -1240722345);
				}
	
				if (-1 == this.blockStates[blockIndex]) {
					this.loadEntry(blockIndex, 2, -1594749042);
				}
	
				if (this.blockStates[blockIndex] == 1) {
					node.unlink(-1764412018);
				}
			}
		}
	}
	
	/**
	 * Same result as getPendingSize without the wrapping: 0 without an index, the file count
	 * outside queueMode, otherwise the head block id of pendingQueue or 0.
	 */
	public int getRequestSize() {
	    if (null == this.archiveIndex) {
	        return 0;
	    } else if (!this.queueMode) {
	        return -1290042599 * this.archiveIndex.fileCount;
	    } else {
			LinkedNode node = this.pendingQueue.firstNodeOrNull(567690434);
			if (null == node) {
				return 0;
			} else {
				return (int) (-7065064438028054581L * node.hashKey);
			}
	    }
	}
	
	/**
	 * Same as enableQueue: sets needsRefresh and ensures pendingQueue exists, and has no effect
	 * without masterKey.
	 */
	public void markRefresh() {
	    if (null == this.masterKey) {
	        return;
	    }

	    this.needsRefresh = true;
	    if (null == this.pendingQueue) {
	        this.pendingQueue = new LinkedQueue();
	    }
	}

    /**
     * Checks client.gameState against two tests. When isSpecialCode and isValidOpcode both reject
     * it, the connection's stream is moved into TypeKind.cache, cleared from the connection, and
     * updateCycleState runs with 17. In every other case logoutAll(false) runs.
     */
    static final void checkClientLogin(int guard) {
        try {
            if (
				!RequestWorker.isSpecialCode(
					client.gameState * 1628550475,
					-11991137
				)
			) {
                if (guard != -350992035) {
                    while (true) {
                    }
                }

                if (
					!MusicRequest.isValidOpcode(
						1628550475 * client.gameState,
						-229322513
					)
				) {
                    // The stream is read into TypeKind.cache before clearStream, so it is kept
                    // after the connection drops it.
                    TypeKind.cache = client.connection.getStreamChecked(-2087536787);
                    client.connection.clearStream(1154991101);
                    PoolCounter.updateCycleState(17, 892730135);
                    return;
                }
            }

            ClientUi.logoutAll(false, (byte) 2);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex,
				"aas.gk(" + ')');
        }
	}

	/**
	 * Removes the first ignore-list entry matching name and queues a REMOVE_IGNORE request for it.
	 * A null name, or one that toText cannot convert, leaves everything unchanged.
	 */
	public static final void removeIgnored(String name, byte guard) {
        try {
            if (name == null) {
                if (guard == 1) {
                    return;
                }

                return;
            }

            // The converted form is used alongside the raw name when comparing.
            String normalized = StringUtil.toText(name, 669417890);
            if (null == normalized) {
                if (guard == 1) {
                    return;
                }

                return;
            }

            // Each entry is compared by both its raw and converted value through namesMatch.
            for (
				int i = 0;
                i < 1125074983 * client.ignoreCount;
                ++i
			) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }
                
                String otherName = client.ignoreList[i].value;
                if (
					BufferedFile.namesMatch(
						name,
						normalized,
						otherName,
						StringUtil.toText(otherName,
								1305199756
						),
						1619753757
					)
				) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    // Removes the match by lowering ignoreCount and shifting every later entry
                    // down one slot.
                    client.ignoreCount -= 916301719;

                    for (
						int j = i;
                        j < client.ignoreCount * 1125074983;
                        ++j
					) {
                        if (guard == 1) {
                            while (true) {
                            }
                        }

                        client.ignoreList[j] = client.ignoreList[j + 1];
                    }

					// Records the current cycle in friendListCycle after the list changes.
					client.friendListCycle = -1856075029 * client.cycle;
					// The request is built for the handler chosen by selectClientSlot and queued
					// on that same handler.
					ActionHandler handler = ActionQueue.selectClientSlot((byte) -14);
					NetRequest request = NetFactory.createWidget(
							NetOpcodes.REMOVE_IGNORE,
							handler.handler,
							473444749
					);

					// The request body is the value that measureString gives for name, written as
					// one byte, followed by name through writeCStringChecked.
					request.buffer.writeByteRaw(
							TextFormatter.measureString(name, 1502575717),
							-1263479290
					);

					request.buffer.writeCStringChecked(name, (byte) 28);
					handler.queuePacket(request, 1936657106);
					// Only the first match is removed and reported.
					break;
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex,
				"aas.mz(" + ')');
        }
	}
}
