/*
 * Builds a table of ModelEntry objects for one archive from two static StorageBackend stores
 * installed by setStores. loadData is meant to be called repeatedly until it returns true. It
 * first reads every raw file of the archive's group into chunks. It then checks that the group
 * named at the start of each chunk is ready in the index store, and finally builds the entries,
 * sharing one HashEntry per distinct group id. Every flag accessor indexes entries, so calling one
 * before loadData has succeeded throws NullPointerException.
 */
package unnamed;

public class ResourceArchive extends ModelBase {

	/**
	 * Indexed by file id; stays null until loadData finishes.
	 */
	ModelEntry[] entries;
	/**
	 * Raw file bytes kept between calls while index groups are not ready; set to null once entries
	 * exist.
	 */
	byte[][] chunks;

	public ResourceArchive(int archiveId) {

		try {
			// Stored scaled; each use in loadData multiplies it by -2079346789 before passing it
			// to the store.
			this.archiveId = archiveId * -455205229;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajb.<init>(" + ')');
		}
	}

	/**
	 * Reads hasFlag9, as isLoaded, entryLoaded and checkLoaded do; an index outside entries throws
	 * and is wrapped.
	 */
	public boolean isLoadedIndexed(int index, int guard) {

		try {
			return this.entries[index].hasFlag9;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajb.h(" + ')');
		}
	}

	/**
	 * Reads hasFlag7 of the entry.
	 */
	public boolean isDirty(int index, int guard) {

		try {
			return this.entries[index].hasFlag7;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajb.f(" + ')');
		}
	}

	/**
	 * Reads hasFlag5, as isReadyChecked, entryReady and checkReady do.
	 */
	public boolean isReady(int index) {
		return this.entries[index].hasFlag5;
	}

	public boolean isReadyChecked(int index, byte guard) {

		try {
			return this.entries[index].hasFlag5;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajb.c(" + ')');
		}
	}

	/**
	 * Despite its name, this replaces the client console text and places the caret from the text
	 * length; a null name fails on length() and is wrapped.
	 */
	public static void setTableName(String name, byte guard) {

		try {
			client.consoleInput = name;
			client.consoleCaret = client.consoleInput.length() * 1879242383;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajb.q(" + ')');
		}
	}

	/**
	 * Both stores are static, so every ResourceArchive shares them; loadData locks each one while
	 * using it.
	 */
	public static void setStores(StorageBackend archive, StorageBackend indexStore, int guard) {
		ArchiveStore2.sharedStore = archive;
		ResourceArchive.indexStore = indexStore;
	}

	/**
	 * Progress survives between calls in chunks and entries, so a false result means "call again"
	 * and no finished stage is repeated.
	 */
	public boolean loadData(byte guard) {

		try {
			if (this.entries != null) {
				if (guard <= 80) {
					throw new IllegalStateException();
				}
				return true;
			} else {
				// The raw read runs only once; if the archive group is not ready, chunks stays
				// null and the call returns false.
				if (null == this.chunks) {
					synchronized (ArchiveStore2.sharedStore) {
						if (!ArchiveStore2.sharedStore.isFileReady(-2079346789 * this.archiveId,
								1260956352)) {
							if (guard <= 80) {
								throw new IllegalStateException();
							}
							return false;
						}

						int[] fileIds = ArchiveStore2.sharedStore.getFileIds(
								this.archiveId * -2079346789, -1884622653);
						this.chunks = new byte[fileIds.length][];

						for (int i = 0; i < fileIds.length; ++i) {
							if (guard <= 80) {
								while (true) {}
							}
							this.chunks[i] = ArchiveStore2.sharedStore.readFileRaw(
									-2079346789 * this.archiveId, fileIds[i],
									-948911483);
						}
					}
				}

				// Uses &= so every chunk's group is probed on each pass instead of stopping at the
				// first one that is not ready.
				boolean allReady = true;

				for (int i = 0; i < this.chunks.length; ++i) {
					if (guard <= 80) {
						throw new IllegalStateException();
					}
					byte[] chunk = this.chunks[i];
					PacketBuffer buffer = new PacketBuffer(chunk);
					// The same fixed position is set for every chunk, so the group id is always
					// read from the same offset.
					buffer.position = -1469312437;
					int groupId = buffer.readUnsignedShort(453879321);
					synchronized (ResourceArchive.indexStore) {
						allReady &= ResourceArchive.indexStore.isFileReady(groupId, -1049207195);
					}
				}

				if (!allReady) {
					return false;
				} else {
					LinkedQueue2 queue = new LinkedQueue2();
					int[] fileIds;
					synchronized (ArchiveStore2.sharedStore) {
						// The entries array is sized by the group's file count, so every file id
						// must be below that count; slots whose id is not listed stay null.
						this.entries = new ModelEntry[ArchiveStore2.sharedStore
								.getFileCountInGroup(-2079346789 * this.archiveId, -2133846424)];
						fileIds = ArchiveStore2.sharedStore.getFileIds(-2079346789 * this.archiveId,
								-606272024);
					}

					for (int i = 0; i < fileIds.length; ++i) {
						if (guard <= 80) {
							while (true) {}
						}
						// chunks[i] is paired with fileIds[i] by position, so both getFileIds
						// calls must list the ids in the same order.
						byte[] chunk = this.chunks[i];
						PacketBuffer buffer = new PacketBuffer(chunk);
						buffer.position = -1469312437;
						int groupId = buffer.readUnsignedShort(-537689114);
						HashEntry found = null;
						// Searches the queue for a HashEntry whose scaled seed equals groupId; for
						// example, two chunks naming group 5 share one HashEntry, and that group
						// is read from the index store only once.
						HashEntry candidate = (HashEntry) queue
								.takeFirst(-2024868736);

						while (true) {
							if (candidate != null) {
								if (candidate.seed * 895065019 != groupId) {
									candidate = (HashEntry) queue
											.nextCursor(1578405350);
									continue;
								}

								found = candidate;
							}

							// On a miss, the group is read under the index store lock and queued
							// so later chunks can reuse it.
							if (found == null) {
								synchronized (ResourceArchive.indexStore) {
									found = new HashEntry(groupId,
											ResourceArchive.indexStore.readFileOrNull(groupId,
													1128817630));
								}

								queue.addLast(
										found, (byte) 123);
							}

							this.entries[fileIds[i]] = new ModelEntry(chunk,
									found);
							break;
						}
					}

					// Releases the raw bytes; later calls take the entries != null branch and
					// return true at once.
					this.chunks = (byte[][]) null;
					return true;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajb.t(" + ')');
		}
	}

	public boolean entryReady(int index) {
		return this.entries[index].hasFlag5;
	}

	public boolean isLoaded(int index) {
		return this.entries[index].hasFlag9;
	}

	public boolean entryLoaded(int index) {
		return this.entries[index].hasFlag9;
	}

	public boolean checkLoaded(int index) {
		return this.entries[index].hasFlag9;
	}

	public boolean checkReady(int index) {
		return this.entries[index].hasFlag5;
	}

	/**
	 * Set by setStores; loadData synchronizes on it for every probe and read.
	 */
	static StorageBackend indexStore;

	int archiveId;

}
