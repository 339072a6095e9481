/*
 * Runs a background queue of record reads and writes against DataSource objects. Callers build
 * HashedCacheEntry requests holding an encoded key, an encoded kind and a source, then push them
 * through enqueue, which wakes the daemon thread started by the constructor. run takes entries one
 * at a time, writes or reads the record, then clears incomplete so the caller can see the result.
 * requestCached, findCached and requestCachedChecked first scan the queue for a pending write to
 * the same key and source, and otherwise read the source directly. The queue and pendingCount are
 * used only inside synchronized (queue), which also carries the wait/notify signalling; a few
 * static helpers pop operands from a ScriptState int stack.
 */
package unnamed;

public class RequestWorker implements Runnable {

	/**
	 * Shared by caller threads and the worker; it is the work list and also the lock and
	 * wait/notify monitor, so every read or change of it happens inside synchronized (queue).
	 */
	LinkedQueue3 queue;

	/**
	 * Set by stop and the identical shutdown methods; the worker loop checks it at the top of each
	 * pass and again before waiting, so a wake-up after it is set ends the loop.
	 */
	boolean stopped;

	/**
	 * Encoded counter: enqueue and the matching push methods change it by one constant and the
	 * worker by its negation, so the two changes cancel for each entry that passes through.
	 */
	int pendingCount;

	/**
	 * Thread running run; cleared once a stop method has joined it.
	 */
	Thread thread;

	static Sprite[] slots;

	/**
	 * Returns an entry that is already complete. Data comes from the first queued entry with the
	 * same decoded key, the same source instance (compared by identity) and decoded kind 2, the
	 * kind the worker writes, so a caller sees bytes still waiting to be written. Otherwise it
	 * reads the record on the calling thread and marks the entry persistent.
	 */
	HashedCacheEntry requestCached(int key, DataSource source) {
		HashedCacheEntry entry = new HashedCacheEntry();
		entry.kind = -750345757;
		synchronized (queue) {
			for (HashedCacheEntry pending = (HashedCacheEntry) queue.firstNode(
					(byte) 27); pending != null;
					pending = (HashedCacheEntry) queue.nextNode((byte) 9)) {
				// The key is stored multiplied by the constant used in the enqueue methods, and
				// this multiplier turns it back into the plain key. Any code that writes entry.timestamp
				// must use that same pair of constants.
				if (4821822319797375189L * pending.timestamp == key
						&& pending.source == source
						&& 246000587 * pending.kind == 2) {
					entry.data = pending.data;
					entry.incomplete = false;
					return entry;
				}
			}
		}

		// The direct read runs after the lock is released, so a slow source does not block enqueue
		// or the worker.
		entry.data = source.readRecordChecked(
				key, (short) 128);

		entry.incomplete = false;
		entry.persistent = true;
		return entry;
	}

	/**
	 * Same search and fallback as requestCached; code must be 64 for the search to go on, and any
	 * RuntimeException is rethrown through ErrorWrapper.wrap with a short label.
	 */
	HashedCacheEntry requestCachedChecked(int key, DataSource source,
			byte code) {
		try {
			HashedCacheEntry entry = new HashedCacheEntry();
			entry.kind = -750345757;
			synchronized (queue) {
				for (HashedCacheEntry pending = (HashedCacheEntry) queue.firstNode(
						(byte) -6); pending != null;
						pending = (HashedCacheEntry) queue.nextNode((byte) 9)) {
					if (code != 64) {
						while (true) {
						}
					} else if (4821822319797375189L * pending.timestamp == key) {
						if (code != 64) {
							throw new IllegalStateException();
						} else if (pending.source == source) {
							if (code != 64) {
								throw new IllegalStateException();
							} else if (246000587 * pending.kind == 2) {
								if (code != 64) {
									while (true) {
									}
								} else {
									entry.data = pending.data;
									entry.incomplete = false;
									return entry;
								}
							}
						}
					}
				}
			}
			entry.data = source.readRecordChecked(
					key, (short) 128);

			entry.incomplete = false;
			entry.persistent = true;
			return entry;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.v(" + ')');
		}
	}

	/**
	 * Pushes the entry onto the work queue exactly as enqueue does, with the same counter change
	 * and wake-up; discardEntry and releaseEntry do the same.
	 */
	void removeEntry(HashedCacheEntry entry) {
		synchronized (queue) {
			queue.push(entry, -1165181423);
			pendingCount -= 1724244003;
			queue.notifyAll();
		}
	}

	/**
	 * Builds a read-style request with the key in encoded form, no data and persistent false, then
	 * queues it. The kind value is the same fixed one used by queueFetch, queueWrite, queueSync
	 * and queueRefresh. The caller keeps the returned entry and watches incomplete, which the
	 * worker sets false once it has handled it.
	 */
	HashedCacheEntry submitLoad(int key, DataSource source, int kind) {
		try {
			HashedCacheEntry entry = new HashedCacheEntry();
			entry.kind = 2043930025;
			entry.timestamp = key * 4417157487452891261L;
			entry.source = source;
			entry.persistent = false;
			enqueue(entry, -1272262343);
			return entry;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.f(" + ')');
		}
	}

	void enqueue(HashedCacheEntry entry, int flag) {
		try {
			// Push, counter change and notifyAll share one lock, so a worker woken from queue.wait
			// always finds the new entry already in the queue.
			synchronized (queue) {
				queue.push(entry, -1165181423);
				pendingCount -= 1724244003;
				queue.notifyAll();
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.c(" + ')');
		}
	}

	/**
	 * Sets stopped before notifying under the lock, so a worker blocked in queue.wait is woken and
	 * sees the flag. join then waits for the current entry to finish; an interrupt during join is
	 * swallowed and thread is still cleared. shutdownThread, halt and terminate do the same.
	 */
	public void stop() {
		stopped = true;
		synchronized (queue) {
			queue.notifyAll();
		}
		try {
			thread.join();
		} catch (InterruptedException ie) {
		}
		thread = null;
	}

	/**
	 * Same request as submitLoad, without the exception wrapping.
	 */
	HashedCacheEntry queueFetch(int key, DataSource source) {
		HashedCacheEntry entry = new HashedCacheEntry();
		entry.kind = 2043930025;
		entry.timestamp = key * 4417157487452891261L;
		entry.source = source;
		entry.persistent = false;
		enqueue(entry, -1716883479);
		return entry;
	}

	/**
	 * Runs the worker loop on the calling thread; it competes with run for entries, each one going
	 * to whichever loop takes the lock first, and returns once stopped is set.
	 */
	public void drain() {
		while (!stopped) {
			HashedCacheEntry entry;
			synchronized (queue) {
				// poll removes the head, so each entry is handled by exactly one loop; null means
				// the queue is empty.
				entry = (HashedCacheEntry) queue.poll((byte) 1374620871);
				if (null == entry) {
					if (stopped)
						break;
					try {
						// wait releases the lock so producers can push; continue then goes back to
						// the top so stopped is checked again before the next poll.
						queue.wait();
					} catch (InterruptedException ie) {
					}
					continue;
				}
				pendingCount -= -1724244003;
			}
			try {
				// Kind and key are decoded with their multipliers: decoded kind 2 writes
				// entry.data to the source, 3 reads the record into entry.data, and any other kind
				// does no I/O but is still marked done.
				if (2 == 246000587
						* entry.kind)
					entry.source.write
							((int) (4821822319797375189L * entry.timestamp),
							 entry.data, entry.data.length, (byte) -67);
				else if (3 == 246000587
						* entry.kind)
					entry.data = entry.source.readRecordChecked
							((int) (4821822319797375189L * entry.timestamp), (short) 128);
			} catch (Exception exception) {
				// Failures are only logged and the entry is still marked complete below, so a
				// waiting caller cannot assume the write or read took place.
				Logger.reportError(null, exception, -477713512);
			}
			// Set after the I/O returns and outside the lock, so a caller that sees incomplete
			// false also sees the finished data field.
			entry.incomplete = false;
		}
	}

	public void shutdownThread(int flag) {
		try {
			stopped = true;
			synchronized (queue) {
				queue.notifyAll();
			}
			try {
				thread.join();
			} catch (InterruptedException ie) {
			}
			thread = null;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.h(" + ')');
		}
	}

	HashedCacheEntry queueWrite(int key, DataSource source) {
		HashedCacheEntry entry = new HashedCacheEntry();
		entry.kind = 2043930025;
		entry.timestamp = key * 4417157487452891261L;
		entry.source = source;
		entry.persistent = false;
		enqueue(entry, -840581486);
		return entry;
	}

	HashedCacheEntry queueSync(int key, DataSource source) {
		HashedCacheEntry entry = new HashedCacheEntry();
		entry.kind = 2043930025;
		entry.timestamp = key * 4417157487452891261L;
		entry.source = source;
		entry.persistent = false;
		enqueue(entry, -1517802087);
		return entry;
	}

	HashedCacheEntry findCached(int key, DataSource source) {
		HashedCacheEntry entry = new HashedCacheEntry();
		entry.kind = -750345757;
		synchronized (queue) {
			for (HashedCacheEntry pending = (HashedCacheEntry) queue.firstNode(
					(byte) 35); pending != null;
					pending = (HashedCacheEntry) queue.nextNode((byte) 9)) {
				if (4821822319797375189L * pending.timestamp == key
						&& pending.source == source
						&& 246000587 * pending.kind == 2) {
					entry.data = pending.data;
					entry.incomplete = false;
					return entry;
				}
			}
		}

		entry.data = source.readRecordChecked(
				key, (short) 128);

		entry.incomplete = false;
		entry.persistent = true;
		return entry;
	}

	/**
	 * The only builder that carries data; it keeps a reference to the caller's array, not a copy,
	 * so that array should not change until the worker has written it.
	 */
	HashedCacheEntry queuePut(int key, byte[] data, DataSource source,
			int kind) {
		try {
			HashedCacheEntry entry = new HashedCacheEntry();
			entry.kind = -1500691514;
			entry.timestamp = key * 4417157487452891261L;
			entry.data = data;
			entry.source = source;
			entry.persistent = false;
			enqueue(entry, -2087094193);
			return entry;

		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.t(" + ')');
		}
	}

	/**
	 * Body of the daemon thread: same loop as drain, and a RuntimeException escaping the loop is
	 * wrapped and ends the thread.
	 */
	@Override
	public void run() {
		try {
			while (!stopped) {
				HashedCacheEntry entry;
				synchronized (queue) {
					entry = (HashedCacheEntry) queue.poll((byte) 1374620871);
					if (null == entry) {
						if (stopped)
							break;
						try {
							queue.wait();
						} catch (InterruptedException ie) {
						}
						continue;
					}
					pendingCount -= -1724244003;
				}
				try {
					if (2 == 246000587
							* entry.kind)
						entry.source.write
								((int) (4821822319797375189L * entry.timestamp),
								 entry.data, entry.data.length, (byte) -44);
					else if (3 == 246000587 * entry.kind)
						entry.data = entry.source.readRecordChecked
								((int) (4821822319797375189L * entry.timestamp), (short) 128);
				} catch (Exception exception) {
					Logger.reportError
							(null, exception, -477713512);
				}
				entry.incomplete = false;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.run(" + ')');
		}
	}

	void discardEntry(HashedCacheEntry entry) {
		synchronized (queue) {
			queue.push(entry, -1165181423);
			pendingCount -= 1724244003;
			queue.notifyAll();
		}
	}

	void releaseEntry(HashedCacheEntry entry) {
		synchronized (queue) {
			queue.push(entry, -1165181423);
			pendingCount -= 1724244003;
			queue.notifyAll();
		}
	}

	HashedCacheEntry queueRefresh(int key, DataSource source) {
		HashedCacheEntry entry = new HashedCacheEntry();
		entry.kind = 2043930025;
		entry.timestamp = key * 4417157487452891261L;
		entry.source = source;
		entry.persistent = false;
		enqueue(entry, -1377622748);
		return entry;
	}

	/**
	 * Fields are set before thread.start, so the new thread sees an initialised queue; daemon
	 * status lets the JVM exit without a stop call, and the priority is lowered right after start.
	 */
	public RequestWorker() {
		try {
			queue = new LinkedQueue3();
			pendingCount = 0;
			stopped = false;
			// low-priority daemon thread that serves the queue
			thread = new Thread(this);
			thread.setDaemon(true);
			thread.start();
			thread.setPriority(1);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.<init>(" + ')');
		}
	}

	public void halt() {
		stopped = true;
		synchronized (queue) {
			queue.notifyAll();
		}
		try {
			thread.join();
		} catch (InterruptedException ie) {
		}
		thread = null;
	}

	public void terminate() {
		stopped = true;
		synchronized (queue) {
			queue.notifyAll();
		}
		try {
			thread.join();
		} catch (InterruptedException ie) {
		}
		thread = null;
	}

	/**
	 * Pops an instruction number and turns it into a zero-based type: 1 becomes 0 and 10 becomes
	 * 9, and both are passed with the script, symbols and state to SceneRenderer.submitBytes. 0
	 * and negative numbers fall to the throwing branch and come back wrapped.
	 */
	static final void executeInstruction(Context context,
			byte[] script, byte[] symbols,
			ScriptState state, int marker) {
		try {
			int instruction = (state.intStack
					[(state.stackTop -= -1447397981)
					 * -2092276213]);
			int type = instruction - 1;
			if (type >= 0 && type <= 9)
				SceneRenderer.submitBytes
						(context, type, script, symbols,
						 state, 235546847);
			else {
				if (type > 9 && marker == 2070131302) {
					while (true) {
					}
				}
				throw new RuntimeException();
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.kg(" + ')');
		}
	}

	/**
	 * Pops an index, evaluates it through the shared value table and stores the result on the
	 * stack; the second stackTop change reverses the first, so the depth ends where it started.
	 */
	static final void transformStackTop(ScriptState state, int flag) {
		try {
			int sourceIndex = state.intStack[(state.stackTop
							 -= -1447397981)
							* -2092276213];
			int targetOffset = (state.stackTop -= 1447397981);
			state.intStack[targetOffset * -2092276213 - 1]
					= ScaleMode.sharedCache.valueTable
							  .evaluate
					  (sourceIndex, (byte) -24);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.apq(" + ')');
		}
	}

	/**
	 * Builds a new ten-element array on each call, so a caller may reorder or overwrite it without
	 * affecting other callers.
	 */
	public static ModeType[] allModes(int flag) {
		try {
			return (new ModeType[]
					{ModeType.MINUS_TWO,
					 ModeType.THIRTY_SEVEN,
					 ModeType.MINUS_THREE,
					 ModeType.MINUS_FIVE, ModeType.THREE,
					 ModeType.NINE, ModeType.MINUS_FOUR,
					 ModeType.TWO, ModeType.MINUS_ONE,
					 ModeType.SEVEN});
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.v(" + ')');
		}
	}

	/**
	 * Codes 8, 12 and 19 give true. 10 gives true only when flag is -11991137 and otherwise throws
	 * IllegalStateException, which is wrapped. Any other code gives false, so isSpecialCode(5, 0)
	 * returns false and isSpecialCode(10, -11991137) returns true.
	 */
	public static boolean isSpecialCode(int code, int flag) {
		try {
			if (code == 12
					|| 8 == code || 19 == code)
				return true;
			if (10 == code) {
				if (flag != -11991137) {
					throw new IllegalStateException();
				} else
					return true;
			}
			return false;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.eh(" + ')');
		}
	}

	/**
	 * Moves stackTop up by one slot before choosing the value, then stores 1 when the shared
	 * setting reads 1 and 0 otherwise.
	 */
	static final void pushFlag(ScriptState state, byte guard) {
		try {
			int[] stack = state.intStack;
			int stackPointer = (state.stackTop -= 1447397981)
					* -2092276213 - 1;
			int value;
			if (ScaleMode.sharedCache.setting.getValue
					(546119203)
					== 1) {
				if (guard <= -1)
					return;
				value = 1;
			} else
				value = 0;
			stack[stackPointer] = value;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.akw(" + ')');
		}
	}

	/**
	 * Pops a packed code that lookupEntity resolves as a whole, while its upper 16 bits pick the
	 * sprite cache slot: 0x00020007 uses spriteCache[2]. A negative code shifts to a negative
	 * index and fails, and the exception is wrapped.
	 */
	static final void dispatchOperation(ScriptState state, int dummy) {
		try {
			int packedCode = (state.intStack
					  [(state.stackTop -= -1447397981)
					   * -2092276213]);
			NetOpcodes.opSetStringField(OperandDecoder.lookupEntity(packedCode, (byte) 1),
					  Globals.spriteCache[packedCode >> 16], state,
					  (byte) 105);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ko.om(" + ')');
		}
	}
}
