/*
 * Keeps nodes in a circular doubly linked chain anchored by a sentinel, so neither the head nor
 * the tail is ever null. The insert methods first unlink a node from wherever it sits and then
 * splice it in just before the sentinel, at the tail. Iteration keeps a single shared cursor:
 * getFirst or peekFirst returns the head and points the cursor at its successor, and getNext,
 * pollNext or pollNextAlt then walk forward. The clear methods unlink the head until the chain is
 * empty and null the cursor. The class also carries static script-stack handlers, a one-shot
 * callback holder, and the recursive interface-closing routine.
 */
package unnamed;

public final class NodeList {

	/**
	 * Set in the constructor and never replaced; sentinel.next is the head, sentinel.previous is
	 * the tail, and the list is empty when sentinel.next is the sentinel itself.
	 */
	public LinkedNode sentinel;
	/**
	 * Next node the getNext family will return; the sentinel means the walk has reached the end,
	 * and null means no walk is in progress.
	 */
	LinkedNode cursor;

	public NodeList() {
		try {
			this.sentinel = new LinkedNode();
			// Linking the sentinel to itself makes the empty test sentinel.next == sentinel hold
			// from the start.
			this.sentinel.next = this.sentinel;
			this.sentinel.previous = this.sentinel;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.<init>(" + ')');
		}
	}

	public void insertLast(LinkedNode node, int mark) {
		try {
			if(node.previous != null) {
				if(mark >= 16711935) {
					while(true) {
						;
					}
				}

				node.unlink(-1340356507);
			}

			// On an empty list this gives node.previous = node.next = sentinel, and the two lines
			// below then point both sentinel links at the node.
			node.previous = this.sentinel.previous;
			node.next = this.sentinel;
			// The node's own links must be set before these two writes, because these writes reach
			// the neighbours through them.
			node.previous.next = node;
			node.next.previous = node;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.v(" + ')');
		}
	}

	public LinkedNode getFirst(int key) {
		try {
			LinkedNode node = this.sentinel.next;
			if(this.sentinel == node) {
				if(key != 1985514496) {
					throw new IllegalStateException();
				} else {
					this.cursor = null;
					return null;
				}
			} else {
				// For a list A, B this returns A and leaves the cursor on B; getNext then returns
				// B, moves the cursor to the sentinel, and the call after that returns null.
				this.cursor = node.next;
				return node;
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.t(" + ')');
		}
	}

	public LinkedNode getNext(int key) {
		try {
			// If the cursor is null because no walk was started or the list was cleared, node.next
			// is read through null and fails, so start every walk with getFirst or peekFirst.
			LinkedNode node = this.cursor;
			if(this.sentinel == node) {
				if(key >= 245532814) {
					throw new IllegalStateException();
				} else {
					this.cursor = null;
					return null;
				}
			} else {
				this.cursor = node.next;
				return node;
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.f(" + ')');
		}
	}

	public void clearAll(int key) {
		try {
			// The loop ends only once each unlink has taken the current head out of the chain and
			// sentinel.next comes back round to the sentinel.
			while(true) {
				LinkedNode node = this.sentinel.next;
				if(this.sentinel == node) {
					this.cursor = null;
					return;
				}

				node.unlink(-1764392282);
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.c(" + ')');
		}
	}

	public int countNodes(int key) {
		try {
			int count = 0;

			// Walks the whole chain on every call, so the cost grows with the list and an empty
			// list gives 0.
			for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
				++count;
			}

			return count;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.h(" + ')');
		}
	}

	/**
	 * Performs the same tail splice as insertLast, without the mark argument.
	 */
	public void pushBack(LinkedNode node) {
		if(node.previous != null) {
			node.unlink(-2128294211);
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	/**
	 * Advances the shared cursor just as getNext does; it has no wrapping try block.
	 */
	public LinkedNode pollNext() {
		LinkedNode node = this.cursor;
		if(this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public LinkedNode pollNextAlt() {
		LinkedNode node = this.cursor;
		if(this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public int size() {
		int count = 0;

		for(LinkedNode node = this.sentinel.next; this.sentinel != node; node = node.next) {
			++count;
		}

		return count;
	}

	public void clearList() {
		while(true) {
			LinkedNode node = this.sentinel.next;
			if(this.sentinel == node) {
				this.cursor = null;
				return;
			}

			node.unlink(-1270492350);
		}
	}

	public void clearNodes() {
		while(true) {
			LinkedNode node = this.sentinel.next;
			if(this.sentinel == node) {
				this.cursor = null;
				return;
			}

			node.unlink(-2005444572);
		}
	}

	public void addLast(LinkedNode node) {
		if(node.previous != null) {
			node.unlink(-1559957024);
		}

		node.previous = this.sentinel.previous;
		node.next = this.sentinel;
		node.previous.next = node;
		node.next.previous = node;
	}

	public void clearAllChains() {
		while(true) {
			LinkedNode node = this.sentinel.next;
			if(this.sentinel == node) {
				this.cursor = null;
				return;
			}

			node.unlink(-996211495);
		}
	}

	/**
	 * Despite its name, this moves the cursor exactly as getFirst does, so calling it restarts any
	 * walk in progress.
	 */
	public LinkedNode peekFirst() {
		LinkedNode node = this.sentinel.next;
		if(this.sentinel == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	public void clearAllLinks() {
		while(true) {
			LinkedNode node = this.sentinel.next;
			if(this.sentinel == node) {
				this.cursor = null;
				return;
			}

			node.unlink(-891654020);
		}
	}

	public void clearAllItems() {
		while(true) {
			LinkedNode node = this.sentinel.next;
			if(this.sentinel == node) {
				this.cursor = null;
				return;
			}

			node.unlink(-1928206916);
		}
	}

	static final void dispatchComponent(ScriptState state, int arg) {
		try {
			int op = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// The upper 16 bits of the popped int index the sprite cache, and the whole int looks
			// up the entity; for example 0x00050003 uses spriteCache[5].
			ScriptOps4.setScriptString(OperandDecoder.lookupEntity(op, (byte) 1), Globals.spriteCache[op >> 16], state, -1114028094);
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.nl(" + ')');
		}
	}

	/** The listener setInstance holds (SharedHolder.instance in the first commit); null until one is set. */
	static Callback instance;

	/**
	 * The holder can be set only once: a second call throws even with the same callback, while a
	 * null callback leaves the holder empty so a later call still succeeds.
	 */
	public static void setInstance(Callback callback, int arg) {
		try {
			if(null != NodeList.instance) {
				throw new IllegalStateException("");
			} else {
				NodeList.instance = callback;
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.v(" + ')');
		}
	}

	public static AbstractConditionCheck fillPathResult(int first, int second, int third, int fourth, int fifth) {
		try {
			// Every call overwrites the same shared matcher and returns it, so a result kept from
			// an earlier call changes when this is called again. Each field is stored in scaled
			// form.
			ComponentMatcher.shared.level = -545472771 * first;
			ComponentMatcher.shared.x = 781804019 * second;
			ComponentMatcher.shared.y = 1494045211 * third;
			ComponentMatcher.shared.flags = -1577286687 * fourth;
			return ComponentMatcher.shared;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.t(" + ')');
		}
	}

	static final void pushArrayElement(ScriptState state, byte arg) {
		try {
			int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// The two stack-top adjustments cancel, so the stack depth stays the same and the
			// world-state value replaces the popped slot index.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.worldState.intValues[slot];
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.xn(" + ')');
		}
	}

	static void openMenuByMode(short mode) {
		try {
			// The new cycle state depends on the game state: a known type gives 12 if the lobby
			// connection has a stream and 4 otherwise; states 4, 0 and 5 give 15; any other state
			// changes nothing.
			if(CacheAccess.isKnownType(client.gameState * 1628550475, 942459511)) {
				if(mode != 5120) {
					while(true) {
						;
					}
				}

				if(client.lobbyConnection.getStreamChecked(-587636228) == null) {
					PoolCounter.updateCycleState(4, 1543636727);
				} else {
					PoolCounter.updateCycleState(12, 1982950736);
				}
			} else if(client.gameState * 1628550475 == 4) {
				PoolCounter.updateCycleState(15, 1637511056);
			} else if(0 == client.gameState * 1628550475) {
				if(mode != 5120) {
					while(true) {
						;
					}
				}

				PoolCounter.updateCycleState(15, 1637511056);
			} else if(5 == client.gameState * 1628550475) {
				if(mode != 5120) {
					while(true) {
						;
					}
				}

				PoolCounter.updateCycleState(15, 907189335);
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.p(" + ')');
		}
	}

	public static final void updateLinkedChildren(ClientUtils cacheEntry, boolean force, boolean quiet, int guard) {
		try {
			// id is the entry's own interface id, and targetId is the low 32 bits of its hash key,
			// unscaled.
			int id = cacheEntry.originX * 564482927;
			int targetId = (int) (-7065064438028054581L * cacheEntry.hashKey);
			cacheEntry.unlink(-1932355078);
			if(force) {
				if(guard != -1322860160) {
					throw new IllegalStateException();
				}

				ResourceCache6.releaseSlot(id, (byte) -92);
			}

			// The definition is unloaded before the target context is notified, so the repaint
			// that follows no longer sees the closed interface.
			Context.unloadDefinition(id);
			Context context = OperandDecoder.lookupEntity(targetId, (byte) 1);
			if(context != null) {
				if(guard != -1322860160) {
					while(true) {
						;
					}
				}

				CacheIndex.notifyChange(context, (byte) 26);
			}

			Session.flushPendingQueues(1848509143);
			// A root-interface value of -1 means none is open, so nothing is reapplied.
			if(!quiet && -1 != client.rootInterface * -1198399587) {
				SoundManager.applyGroup(-1198399587 * client.rootInterface, 1, (byte) -52);
			}

			NodeIterator2 iterator = new NodeIterator2(client.subInterfaces);

			for(ClientUtils child = (ClientUtils) iterator.nextFrom(914993256); child != null; child = (ClientUtils) iterator.next()) {
				if(guard != -1322860160) {
					return;
				}

				if(!child.isLinkedChecked((short) -26771)) {
					if(guard != -1322860160) {
						throw new IllegalStateException();
					}

					child = (ClientUtils) iterator.nextFrom(1614296802);
					if(child == null) {
						if(guard != -1322860160) {
							return;
						}

						return;
					}
				}

				// Children of type 3 whose target's upper 16 bits equal id are closed recursively
				// with force on; for example a child hash of 0x02240007 matches id 0x224.
				if(1431741745 * child.originY == 3 && (int) (-7065064438028054581L * child.hashKey) >>> 16 == id) {
					updateLinkedChildren(child, true, quiet, -1322860160);
				}
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.lv(" + ')');
		}
	}

	static final void pushNameAt(ScriptState state, int index) {
		try {
			int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if(client.loginState * -956767239 == 2) {
				if(index <= -1309684841) {
					while(true) {
						;
					}
				}

				// A negative slot indexes friends out of range and throws, and the exception is
				// wrapped below.
				if(slot < -1608795093 * client.friendCount) {
					if(index <= -1309684841) {
						throw new IllegalStateException();
					}

					FriendEntry info = client.friends[slot];
					// The current name is pushed first, so the previous name, or "" when there is
					// none, ends up on top.
					state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = info.name;
					if(null != info.previousName) {
						state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = info.previousName;
					} else {
						state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
					}
					return;
				}
			}

			// This branch also pushes two strings, so callers always find exactly two new entries
			// on the object stack.
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sf.vq(" + ')');
		}
	}
}
