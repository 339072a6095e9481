/*
 * Keeps nodes in a circular doubly linked list whose sentinel head links to itself when empty, so
 * inserts and removals splice between two existing nodes without null checks. Inserts go just
 * before or just after the head, removals go through LinkedNode.unlink, and a shared cursor field
 * lets takeFirst or iterateFirst start a forward walk that nextCursor continues until it comes
 * back to the head. The class also holds static helpers: a per-frame render step, two script
 * operations, and a cosine table used to blend two values along a half-cosine curve.
 */
package unnamed;

/**
 * Circular doubly linked list kept around a sentinel head node.
 */
public class LinkedQueue2 {

	/**
	 * Next node that nextCursor hands out. takeFirst and iterateFirst set it to the node after the
	 * first, the tail readers set it to the node before the last, and it is cleared to null when a
	 * list is found empty or cleared.
	 */
	LinkedNode cursor;
	/**
	 * Sentinel that is never returned as an element: head.next is the first node, head.previous
	 * the last, and both equal head when the list is empty.
	 */
	public LinkedNode head;
	public static boolean active;
	/** A flag of the login reply (TextUtil3) that the event-setting packet (TileData2) updates with client.requestCount; a script op pushes it (ActiveState.storeNsFlag). */
	static boolean debugEnabled;

	/**
	 * Returns the first node without unlinking it and primes cursor with its successor, so
	 * nextCursor continues from the second node; an empty list yields null and clears cursor.
	 */
	public LinkedNode takeFirst(int guard) {
		try {
			LinkedNode node = head.next;
			if(node == this.head) {
				this.cursor = null;
				return null;
			} else {
				this.cursor = node.next;
				return node;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.h(" + ')');
		}
	}

	/**
	 * Returns the last node but leaves it linked, storing its predecessor in cursor; gives null
	 * and a cleared cursor when the list is empty.
	 */
	public LinkedNode pollLast() {
		LinkedNode node = head.previous;
		if(node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void addLast(LinkedNode node, byte guard) {
		try {
			// A node still in a list (previous not null) is unlinked first, so it never sits in
			// two lists at once.
			if(null != node.previous) {
				if(guard <= 28) {
					while(true) {}
				}
				node.unlink(-1623077430);
			}

			// The node's own links are set before its neighbours are patched, so the old last node
			// is read from head.previous before that field is overwritten. On an empty list both
			// links become head, and head's next and previous both become the node.
			node.previous = this.head.previous;
			node.next = this.head;
			node.previous.next = node;
			node.next.previous = node;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.t(" + ')');
		}
	}

	public void addFirst(LinkedNode node, byte guard) {
		try {
			if(null != node.previous) {
				if(guard != -1) {
					while(true) {}
				}
				node.unlink(-1578853997);
			}

			// Splices the node between head and the old first node, making it the new first.
			node.previous = this.head;
			node.next = this.head.next;
			node.previous.next = node;
			node.next.previous = node;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.f(" + ')');
		}
	}

	/**
	 * Unlinks and returns the first node, or null when empty; cursor is left unchanged.
	 */
	public LinkedNode removeFirst(int guard) {
		try {
			LinkedNode node = this.head.next;
			if(this.head == node) {
				if(guard == 859403273) {
					while(true) {}
				}
				return null;
			} else {
				node.unlink(-699802655);
				return node;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.c(" + ')');
		}
	}

	public LinkedQueue2() {
		try {
			// The self-linked sentinel is the empty state that isEmpty and hasNoElements test;
			// without it the first insert would reach null neighbours.
			this.head = new LinkedNode();
			this.head.next = this.head;
			this.head.previous = this.head;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.<init>(" + ')');
		}
	}

	/**
	 * Same result as pollLast: the last node stays linked and cursor moves to its predecessor.
	 */
	public LinkedNode pollLastChecked(byte guard) {
		try {
			LinkedNode node = this.head.previous;
			if(node == this.head) {
				if(guard == 1) {
					while(true) {}
				}
				this.cursor = null;
				return null;
			} else {
				this.cursor = node.previous;
				return node;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.a(" + ')');
		}
	}

	public void clearNodes(int guard) {
		try {
			while(true) {
				LinkedNode node = this.head.next;
				if(node == this.head) {
					if(guard >= 16711680) {
						throw new IllegalStateException();
					}
					this.cursor = null;
					return;
				}

				// Each pass unlinks head.next and relies on unlink to patch head.next to the
				// following node; the loop ends once head links to itself.
				node.unlink(122780218);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.v(" + ')');
		}
	}

	public boolean hasNoElements(int guard) {
		try {
			return this.head.next == this.head;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.z(" + ')');
		}
	}

	/**
	 * Hands out the cursor node and advances cursor to its successor; reaching the sentinel ends
	 * the walk with null. cursor must be non-null here, since a null cursor reaches node.next and
	 * throws.
	 */
	public LinkedNode nextCursor(int guard) {
		try {
			LinkedNode node = this.cursor;
			if(this.head == node) {
				if(guard != 1578405350) {
					while(true) {}
				}
				this.cursor = null;
				return null;
			} else {
				this.cursor = node.next;
				return node;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.l(" + ')');
		}
	}

	public void clearAll() {
		while(true) {
			LinkedNode node = this.head.next;
			if(node == this.head) {
				this.cursor = null;
				return;
			}

			node.unlink(-870959506);
		}
	}

	/**
	 * Inserts at the front, right after head, exactly as addFirst does.
	 */
	public void appendNode(LinkedNode node) {
		if(null != node.previous) {
			node.unlink(-1188601743);
		}

		node.previous = this.head;
		node.next = this.head.next;
		node.previous.next = node;
		node.next.previous = node;
	}

	public LinkedNode popFirst() {
		LinkedNode node = head.next;
		if(this.head == node) {
			return null;
		} else {
			node.unlink(-1330573320);
			return node;
		}
	}

	public LinkedNode removeHead() {
		LinkedNode node = this.head.next;
		if(this.head == node) {
			return null;
		} else {
			node.unlink(-961145588);
			return node;
		}
	}

	public LinkedNode iterateFirst() {
		LinkedNode node = this.head.next;
		if(node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/**
	 * Peeks at the tail like pollLast: the node is returned but not unlinked.
	 */
	public LinkedNode popLast() {
		LinkedNode node = this.head.previous;
		if(node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public LinkedNode removeLast() {
		LinkedNode node = this.head.previous;
		if(node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	public void clearList() {
		while(true) {
			LinkedNode node = this.head.next;
			if(this.head == node) {
				this.cursor = null;
				return;
			}

			node.unlink(-925360781);
		}
	}

	public boolean isEmpty() {
		return this.head.next == this.head;
	}

	/**
	 * Forwards to ScriptOps.absentOp without reading the script state.
	 */
	static final void clearLoginState(ScriptState state, int guard) {
		try {
			ScriptOps.absentOp(1630350124);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.ahn(" + ')');
		}
	}

	static final void renderFrame(long timestamp) {
		try {
			// The camera only moves when the scene has a loc manager: modes 1 and 3 smooth it,
			// mode 2 tracks it, and any other mode leaves it still.
			if(client.scene.getLocManager(-473593340) != null) {
				if(322058267 * client.cameraMode == 1 || 322058267 * client.cameraMode == 3) {
					CameraSmoother.smoothCamera(timestamp);
				} else if(2 == 322058267 * client.cameraMode) {
					CameraSmoother.trackCamera(timestamp);
				}
			}

			SettingsReader.drawSprites(Widget3D.sharedBuffer, client.cycle * 1892272567);
			// -1 means no root interface, so only a set root is refreshed.
			if(client.rootInterface * -1198399587 != -1) {
				ClientHelpers.refreshWidget(client.rootInterface * -1198399587, 1564554392);
			}

			// Copies this frame's dirty flags into widgetWasDirty before clearing them, so the
			// next frame starts clean while the flags just used stay readable.
			for(int index = 0; index < -1643293731 * client.widgetCount; ++index) {
				client.widgetWasDirty[index] = client.widgetDirty[index];
				client.widgetDirty[index] = false;
			}

			client.lastRedrawCycle = client.cycle * -1539005877;
			ResourceCache6.setViewport(-1, -1, -610122038);
			if(-1 != -1198399587 * client.rootInterface) {
				client.widgetCount = 0;
				MapRenderer.reloadRegions(-1817873438);
			}

			Widget3D.sharedBuffer.flushPending();
			Graphics.presentFrame(Widget3D.sharedBuffer, (byte) 14);
			// The cursor falls back in order: the ParamDescriptor cursor, then the selected
			// cursor, then the default. Each fallback is taken only while the value is still -1.
			int cursor = ParamDescriptor.getCursor(-2092276213);
			if(-1 == cursor) {
				cursor = client.selectedCursor * -1039913463;
			}

			if(cursor == -1) {
				cursor = client.defaultCursor * -1070351011;
			}

			Delay.setCursor(cursor, -1048473611);
			// Shifting the facing left by 8 multiplies it by 256, and the result is added to both
			// x and z; for example, facing 3 adds 768.
			int offset = ObjectDefinition5.sharedStore.getFacing((byte) 116) << 8;
			Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
			SpanFill.updateEntities(ObjectDefinition5.sharedStore.plane, (int) position.posX + offset, offset + (int) position.posZ, -1150763713 * client.eventCount, -910727374);
			// Reset after use so the next frame passes only its own events.
			client.eventCount = 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.hv(" + ')');
		}
	}

	static final void runStringCommand(ScriptState state, int guard) {
		try {
			// Pops the top object-stack entry, casts it to String and passes it to
			// ArchiveStore.removeIgnored; a non-String entry throws ClassCastException, which is
			// wrapped below.
			ArchiveStore.removeIgnored((String) state.objectStack[(state.objectTop -= -123197377) * 880789439], (byte) 108);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.wr(" + ')');
		}
	}

	/**
	 * Cosine over a full turn split into 16384 steps, in 16.16 fixed point (65536 is 1.0), so
	 * index 8192 is a half turn: the cosine curve interpolateSample blends by (SineTable keeps the
	 * same turn with 14 fractional bits).
	 */
	static final int[] cosineTable = new int[16384];

	static {
		for (int i = 0; i < cosineTable.length; i++) {
			// i = 0 gives 65536, i = 4096 (a quarter turn) truncates to 0, and i = 8192 gives
			// -65536.
			cosineTable[i] = (int) (65536.0D * Math.cos((double) i * (2.0D * Math.PI / 16384.0D)));
		}
	}

	/**
	 * Blends from and to by a 16.16 weight taken from cosineTable at position / length.
	 */
	static final int interpolateSample(int from, int to, int position, int length, int guard) {
		try {
			// Subtraction binds before the shift, so weight = (65536 - cos) / 2 over indices
			// 0..8192. Position 0 gives weight 0, position = length gives 65536, and position =
			// length / 2 reads index 4096 for weight 32768. length must be nonzero, and position
			// must stay within 0..length to remain on this half turn.
			int weight = 65536 - LinkedQueue2.cosineTable[8192 * position / length] >> 1;
			// The two weights sum to 65536, so the result moves from from to to: weight 32768 with
			// from 100 and to 300 gives 50 + 150 = 200.
			return ((65536 - weight) * from >> 16) + (weight * to >> 16);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sp.k(" + ')');
		}
	}

}
