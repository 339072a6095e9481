/*
 * Keeps LinkedNode entries in an array of buckets keyed by a long. Each bucket is a circular
 * doubly linked ring with a sentinel head, and a key picks its bucket by masking with the bucket
 * count minus one. Insertion appends to the tail of a ring, so several nodes may share a key. A
 * lookup records the key in lastKey and leaves cursor just past the match, so the matching methods
 * can resume and return further nodes with that key. A separate walk over all buckets uses
 * bucketIndex and iterNext, and the clear methods empty every ring and drop both positions. The
 * static methods are script operations that pop arguments from a ScriptState, consult other stores
 * and push results.
 */
package unnamed;

import java.util.Iterator;

public final class HashTable implements Iterable {
	/**
	 * Bucket count held in scaled form; every method reads it back through a fixed multiplier
	 * before using it as a loop bound or mask.
	 */
	int bucketCount;
	LinkedNode[] buckets;
	/**
	 * Next node the bucket walk will hand out; compared with the current bucket's head to detect
	 * the end of that ring.
	 */
	LinkedNode iterNext;
	/**
	 * Position for continuing a key search; null once the current search has no further matches.
	 */
	LinkedNode cursor;
	/**
	 * Scaled count of buckets the walk has entered, so the value read back minus one indexes the
	 * bucket being walked; zero means the walk has not started.
	 */
	int bucketIndex;
	/**
	 * Key of the last search in scaled form, reread by the matching methods to rebuild the bucket
	 * and compare keys.
	 */
	long lastKey;

	public HashTable(int size) {
		try {
			this.bucketIndex = 0;
			this.bucketCount = size * -1164170867;
			this.buckets = new LinkedNode[size];

			LinkedNode head;
			for(int index = 0; index < size; ++index) {
				// Each head starts linked to itself, the empty-ring state every traversal stops
				// on; put also reads head.previous, which must never be null.
				head = this.buckets[index] = new LinkedNode();
				head.next = head;
				head.previous = head;
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.<init>(" + ')');
		}
	}

	public LinkedNode get(long key) {
		try {
			this.lastKey = key * -4815620213603260297L;
			// Masking picks the bucket, so only a power-of-two count reaches every bucket: with a
			// count of 8, key 13 lands in bucket 13 & 7 = 5, and a negative key still gives an
			// index in range.
			LinkedNode head = this.buckets[(int)(key & (long)(-171163323 * this.bucketCount - 1))];
			this.cursor = head.next;

			// Walks the ring until it comes back round to the sentinel head, comparing the key
			// with each node's scaled hashKey.
			while(this.cursor != head) {
				if(key == -7065064438028054581L * this.cursor.hashKey) {
					LinkedNode found = this.cursor;
					// Leaving cursor on the node after the match lets the matching methods carry
					// on from there for another node with the same key.
					this.cursor = this.cursor.next;
					return found;
				}

				this.cursor = this.cursor.next;
			}

			// A null cursor tells the matching methods there is nothing more to return.
			this.cursor = null;
			return null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.v(" + ')');
		}
	}

	@Override
	public Iterator iterator() {
		try {
			return new NodeIterator2(this);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.iterator(" + ')');
		}
	}

	/**
	 * No size is kept, so the count comes from walking every ring, costing the bucket count plus
	 * the entry count.
	 */
	public int countEntriesChecked(byte check) {
		try {
			int count = 0;

			for(int index = 0; index < -171163323 * this.bucketCount; ++index) {
				if(check == -1) {
					while(true) {
					}
				}

				LinkedNode head = this.buckets[index];

				for(LinkedNode node = head.next; head != node; node = node.next) {
					if(check == -1) {
						throw new IllegalStateException();
					}

					++count;
				}
			}

			return count;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.f(" + ')');
		}
	}

	public Iterator newIterator() {
		return new NodeIterator2(this);
	}

	public void clearChecked(int check) {
		try {
			int index = 0;

			while(index < -171163323 * this.bucketCount) {
				if(check <= 941675016) {
					while(true) {
					}
				}

				LinkedNode head = this.buckets[index];

				// Each pass unlinks the first real node until the head points back to itself, then
				// moves on to the next bucket.
				while(true) {
					LinkedNode node = head.next;
					if(node == head) {
						if(check <= 941675016) {
							throw new IllegalStateException();
						}

						++index;
						break;
					}

					node.unlink(205248861);
				}
			}

			// Dropping both positions keeps a later search or walk from stepping onto nodes that
			// were just unlinked.
			this.cursor = null;
			this.iterNext = null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.h(" + ')');
		}
	}

	public void clearAll() {
		int index = 0;

		while(index < -171163323 * this.bucketCount) {
			LinkedNode head = this.buckets[index];

			while(true) {
				LinkedNode node = head.next;
				if(node == head) {
					++index;
					break;
				}

				node.unlink(-1763574602);
			}
		}

		this.cursor = null;
		this.iterNext = null;
	}

	public LinkedNode nextFromBuckets(byte check) {
		try {
			LinkedNode node;
			if(this.bucketIndex * -1759667537 > 0) {
				if(check == 0) {
					throw new IllegalStateException();
				}

				// Still inside a bucket: hand out iterNext unless it has come round to that
				// bucket's head.
				if(this.iterNext != this.buckets[-1759667537 * this.bucketIndex - 1]) {
					node = this.iterNext;
					this.iterNext = node.next;
					return node;
				}
			}

			LinkedNode head;
			// Otherwise enter the following buckets one at a time, skipping empty rings, and
			// return null once every bucket has been entered.
			do {
				if(this.bucketIndex * -1759667537 >= -171163323 * this.bucketCount) {
					return null;
				}

				if(check == 0) {
					while(true) {
					}
				}

				head = this.buckets[(this.bucketIndex += 1647836239) * -1759667537 - 1];
				node = head.next;
			} while(head == node);

			if(check == 0) {
				throw new IllegalStateException();
			} else {
				// The successor is stored before returning, so the walk no longer depends on the
				// returned node's own links.
				this.iterNext = node.next;
				return node;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.l(" + ')');
		}
	}

	public void put(LinkedNode node, long key) {
		try {
			// A node already in a ring is unlinked first, so put can also move a node to another
			// bucket or key; a null previous marks a free node.
			if(node.previous != null) {
				node.unlink(-1123631485);
			}

			LinkedNode head = this.buckets[(int)(key & (long)(this.bucketCount * -171163323 - 1))];
			// Splices the node in just before the head, making it the bucket's last entry, so
			// nodes with equal keys are found in insertion order.
			node.previous = head.previous;
			node.next = head;
			node.previous.next = node;
			node.next.previous = node;
			// The key is stored scaled; searches compare against it through the matching
			// multiplier.
			node.hashKey = key * -4971978748439929373L;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.c(" + ')');
		}
	}

	/**
	 * Starts the bucket walk over from the first bucket and returns its first node, or null when
	 * every ring is empty.
	 */
	public LinkedNode restartNext() {
		this.bucketIndex = 0;
		return this.nextFromBuckets((byte) -23);
	}

	public Iterator newIteratorAlt() {
		return new NodeIterator2(this);
	}

	/**
	 * Same search as get, without the exception wrapper; it also sets lastKey and cursor.
	 */
	public LinkedNode find(long key) {
		this.lastKey = key * -4815620213603260297L;
		LinkedNode head = this.buckets[(int)(key & (long)(-171163323 * this.bucketCount - 1))];
		this.cursor = head.next;

		while(this.cursor != head) {
			if(key == -7065064438028054581L * this.cursor.hashKey) {
				LinkedNode found = this.cursor;
				this.cursor = this.cursor.next;
				return found;
			}

			this.cursor = this.cursor.next;
		}

		this.cursor = null;
		return null;
	}

	public LinkedNode lookup(long key) {
		this.lastKey = key * -4815620213603260297L;
		LinkedNode head = this.buckets[(int)(key & (long)(-171163323 * this.bucketCount - 1))];
		this.cursor = head.next;

		while(this.cursor != head) {
			if(key == -7065064438028054581L * this.cursor.hashKey) {
				LinkedNode found = this.cursor;
				this.cursor = this.cursor.next;
				return found;
			}

			this.cursor = this.cursor.next;
		}

		this.cursor = null;
		return null;
	}

	/**
	 * Same unlink-and-append as put, without the exception wrapper.
	 */
	public void insert(LinkedNode node, long key) {
		if(node.previous != null) {
			node.unlink(-204123031);
		}

		LinkedNode head = this.buckets[(int)(key & (long)(-171163323 * this.bucketCount - 1))];
		node.previous = head.previous;
		node.next = head;
		node.previous.next = node;
		node.next.previous = node;
		node.hashKey = key * -4971978748439929373L;
	}

	/**
	 * Continues the last search from cursor; the bucket is rebuilt from lastKey because cursor
	 * alone cannot tell which head ends its ring.
	 */
	public LinkedNode nextMatching() {
		if(null == this.cursor) {
			return null;
		} else {
			LinkedNode head = this.buckets[(int)(-8482940339455938233L * this.lastKey & (long)(-171163323 * this.bucketCount - 1))];

			while(this.cursor != head) {
				if(-7065064438028054581L * this.cursor.hashKey == -8482940339455938233L * this.lastKey) {
					LinkedNode found = this.cursor;
					this.cursor = this.cursor.next;
					return found;
				}

				this.cursor = this.cursor.next;
			}

			this.cursor = null;
			return null;
		}
	}

	public LinkedNode advanceMatching() {
		if(null == this.cursor) {
			return null;
		} else {
			LinkedNode head = this.buckets[(int)(-8482940339455938233L * this.lastKey & (long)(-171163323 * this.bucketCount - 1))];

			while(this.cursor != head) {
				if(-7065064438028054581L * this.cursor.hashKey == -8482940339455938233L * this.lastKey) {
					LinkedNode found = this.cursor;
					this.cursor = this.cursor.next;
					return found;
				}

				this.cursor = this.cursor.next;
			}

			this.cursor = null;
			return null;
		}
	}

	public LinkedNode skipMatching() {
		if(null == this.cursor) {
			return null;
		} else {
			LinkedNode head = this.buckets[(int)(-8482940339455938233L * this.lastKey & (long)(-171163323 * this.bucketCount - 1))];

			while(this.cursor != head) {
				if(-7065064438028054581L * this.cursor.hashKey == -8482940339455938233L * this.lastKey) {
					LinkedNode found = this.cursor;
					this.cursor = this.cursor.next;
					return found;
				}

				this.cursor = this.cursor.next;
			}

			this.cursor = null;
			return null;
		}
	}

	/**
	 * Same full walk as countEntriesChecked, without its guard or wrapper.
	 */
	public int countEntries() {
		int count = 0;

		for(int index = 0; index < -171163323 * this.bucketCount; ++index) {
			LinkedNode head = this.buckets[index];

			for(LinkedNode node = head.next; head != node; node = node.next) {
				++count;
			}
		}

		return count;
	}

	public int countNodes() {
		int count = 0;

		for(int index = 0; index < -171163323 * this.bucketCount; ++index) {
			LinkedNode head = this.buckets[index];

			for(LinkedNode node = head.next; head != node; node = node.next) {
				++count;
			}
		}

		return count;
	}

	public int countAll() {
		int count = 0;

		for(int index = 0; index < -171163323 * this.bucketCount; ++index) {
			LinkedNode head = this.buckets[index];

			for(LinkedNode node = head.next; head != node; node = node.next) {
				++count;
			}
		}

		return count;
	}

	public int countElements() {
		int count = 0;

		for(int index = 0; index < -171163323 * this.bucketCount; ++index) {
			LinkedNode head = this.buckets[index];

			for(LinkedNode node = head.next; head != node; node = node.next) {
				++count;
			}
		}

		return count;
	}

	public void append2(LinkedNode node, long key) {
		if(node.previous != null) {
			node.unlink(-774058024);
		}

		LinkedNode head = this.buckets[(int)(key & (long)(-171163323 * this.bucketCount - 1))];
		node.previous = head.previous;
		node.next = head;
		node.previous.next = node;
		node.next.previous = node;
		node.hashKey = key * -4971978748439929373L;
	}

	public LinkedNode fetch(long key) {
		this.lastKey = key * -4815620213603260297L;
		LinkedNode head = this.buckets[(int)(key & (long)(-171163323 * this.bucketCount - 1))];
		this.cursor = head.next;

		while(this.cursor != head) {
			if(key == -7065064438028054581L * this.cursor.hashKey) {
				LinkedNode found = this.cursor;
				this.cursor = this.cursor.next;
				return found;
			}

			this.cursor = this.cursor.next;
		}

		this.cursor = null;
		return null;
	}

	/**
	 * Same emptying as clearAll: every ring back to a lone head, then both positions cleared.
	 */
	public void clearNodes() {
		int index = 0;

		while(index < -171163323 * this.bucketCount) {
			LinkedNode head = this.buckets[index];

			while(true) {
				LinkedNode node = head.next;
				if(node == head) {
					++index;
					break;
				}

				node.unlink(-619078103);
			}
		}

		this.cursor = null;
		this.iterNext = null;
	}

	public void clearBuckets() {
		int index = 0;

		while(index < -171163323 * this.bucketCount) {
			LinkedNode head = this.buckets[index];

			while(true) {
				LinkedNode node = head.next;
				if(node == head) {
					++index;
					break;
				}

				node.unlink(-331074698);
			}
		}

		this.cursor = null;
		this.iterNext = null;
	}

	public LinkedNode getIfMatching(int check) {
		try {
			if(null == this.cursor) {
				if(check != -1808158460) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				LinkedNode head = this.buckets[(int)(-8482940339455938233L * this.lastKey & (long)(-171163323 * this.bucketCount - 1))];

				while(this.cursor != head) {
					if(check != -1808158460) {
						while(true) {
						}
					}

					if(-7065064438028054581L * this.cursor.hashKey == -8482940339455938233L * this.lastKey) {
						if(check != -1808158460) {
							throw new IllegalStateException();
						}

						LinkedNode found = this.cursor;
						this.cursor = this.cursor.next;
						return found;
					}

					this.cursor = this.cursor.next;
				}

				this.cursor = null;
				return null;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.t(" + ')');
		}
	}

	/**
	 * Same walk step as nextFromBuckets, without its guard or wrapper.
	 */
	public LinkedNode nextNode() {
		LinkedNode node;
		if(this.bucketIndex * -1759667537 > 0 && this.iterNext != this.buckets[-1759667537 * this.bucketIndex - 1]) {
			node = this.iterNext;
			this.iterNext = node.next;
			return node;
		} else {
			LinkedNode head;
			do {
				if(this.bucketIndex * -1759667537 >= -171163323 * this.bucketCount) {
					return null;
				}

				head = this.buckets[(this.bucketIndex += 1647836239) * -1759667537 - 1];
				node = head.next;
			} while(head == node);

			this.iterNext = node.next;
			return node;
		}
	}

	public LinkedNode nextBucketNode() {
		LinkedNode node;
		if(this.bucketIndex * -1759667537 > 0 && this.iterNext != this.buckets[-1759667537 * this.bucketIndex - 1]) {
			node = this.iterNext;
			this.iterNext = node.next;
			return node;
		} else {
			LinkedNode head;
			do {
				if(this.bucketIndex * -1759667537 >= -171163323 * this.bucketCount) {
					return null;
				}

				head = this.buckets[(this.bucketIndex += 1647836239) * -1759667537 - 1];
				node = head.next;
			} while(head == node);

			this.iterNext = node.next;
			return node;
		}
	}

	public LinkedNode rewindNext(int check) {
		try {
			this.bucketIndex = 0;
			return this.nextFromBuckets((byte) 39);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.a(" + ')');
		}
	}

	/**
	 * Reads loaderId and fieldId from the int stack after lowering its top, then loads the field's
	 * definition from the key store.
	 */
	static final void runLookupOp(ScriptState state, int check) {
		try {
			state.stackTop -= 1400171334;
			int loaderId = state.intStack[state.stackTop * -2092276213];
			int fieldId = state.intStack[1 + state.stackTop * -2092276213];
			ScriptValue entry = SocketStream.keyStore.loadEntry(fieldId, (byte) -78);
			// A flagged field yields a string param, pushed on the object stack; otherwise an int
			// param is pushed on the int stack, with the definition's index passed alongside.
			if(entry.isSpecialFlag(-2002738941)) {
				if(check == 760165940) {
					throw new IllegalStateException();
				}

				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = ModelLoader3.loader.loadEntry(loaderId, (byte) 51).getStringParam(fieldId, entry.label, (short) -10965);
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ModelLoader3.loader.loadEntry(loaderId, (byte) 86).getParamIntOr(fieldId, entry.index * -433299065, (byte) 4);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.abf(" + ')');
		}
	}

	static final void pushTileInfo(ScriptState state, byte check) {
		try {
			// Unpacks as the existing comment says: for packed 49157 = 3 × 16384 + 5, the values
			// passed on are 3 and 5.
			final int packed = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			CollisionGrid grid = RouteWalker.getDefaultStore(-1211077062);
			if(grid != null) {
				if(check >= 1) {
					throw new IllegalStateException();
				}

				// the packed value holds two 14-bit coordinates
				if(grid.fillFromMaskAt(packed >> 14 & 16383, packed & 16383, ScriptConstants.sizes, (byte) 8)) {
					if(check >= 1) {
						while(true) {
						}
					}

					// On success the second and third entries of the shared sizes array, filled by
					// the grid call, are pushed.
					state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScriptConstants.sizes[1];
					state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScriptConstants.sizes[2];
				} else {
					// Both failure paths push -1 twice, so the op pushes two values on every path.
					state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
					state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
				}
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.aep(" + ')');
		}
	}

	static final void runRefresh(ScriptState state, int check) {
		try {
			Location selected;
			// A ready state uses the secondary queue and any other the primary; the chosen
			// location's current entry and owner are passed on.
			if(state.ready) {
				if(check <= -1604173053) {
					return;
				}

				selected = state.secondaryQueue;
			} else {
				selected = state.primaryQueue;
			}

			Location location = selected;
			ObjectRegistry.setComponentParam(location.currentEntry, location.owner, state, -531502125);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.gl(" + ')');
		}
	}

	static final void runStringLookup(ScriptState state, int check) {
		try {
			// Pops the text and an archive id, loads that archive as a ByteSource and pushes the
			// width it measures for the text.
			String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			int archiveId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			ByteSource source = ByteEnum.loadArchive(Slot.cacheKy, archiveId, 0, -1606371285);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = source.measureWidth(text, MaskTables.spriteSheets, (byte) -8);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ty.aat(" + ')');
		}
	}
}
