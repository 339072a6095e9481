/*
 * Pools RecycledNode objects in a static singly linked free list headed by freeHead and chained
 * through nextFree, so acquire can reuse a released node instead of allocating a new one.
 * Releasing clears the payload and pushes the node onto the head. When poolSize has already
 * reached the cap, the node is not pooled. The other static methods are separate script, network
 * and text helpers.
 */
package unnamed;

public class RecycledNode {
	static RecycledNode freeHead;
	public Shape2   payload;
	static int      poolSize    = 0;
	public RecycledNode nextFree;
	public static int pendingFlag;
	/**
	 * Pops the head when the list is not empty and allocates otherwise. A popped node's nextFree
	 * is cleared so it no longer points into the free list, and either way the caller's payload is
	 * stored.
	 */
	static RecycledNode acquire(Shape2 payload) {
		RecycledNode node;
		if (freeHead == null) {
			node = new RecycledNode();
		} else {
			node = freeHead;
			freeHead = freeHead.nextFree;
			node.nextFree = null;
			poolSize -= -979547325;
		}
		node.payload = payload;
		return node;
	}
	void releaseChecked(int flag) {
		try {
			// the free list holds at most 500 nodes
			if (poolSize * 922229099 >= 500) {
				if (flag == -1357486961) {
					while (true) {
					}
				}
				return;
			}
			// Clearing payload keeps a pooled node from holding on to its Shape2; free performs
			// the same push without the flag parameter.
			this.payload = null;
			this.nextFree = freeHead;
			freeHead = this;
			poolSize -= 979547325;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.t(" + ')');
		}
	}
	RecycledNode() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.<init>(" + ')');
		}
	}
	void free() {
		if (poolSize * 922229099 >= 500) {
			return;
		}
		this.payload = null;
		this.nextFree = freeHead;
		freeHead = this;
		poolSize -= 979547325;
	}
	/**
	 * Writes 1 or 0 into the int stack slot just below the new stackTop, depending on whether
	 * emotes reports enabled.
	 */
	static final void pushCheckResult(ScriptState scriptState, int mode) {
		try {
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[scriptState.stackTop * -2092276213 - 1] = (ScaleMode.sharedCache.emotes.isEnabled(1059098055) ? 1 : 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.aoj(" + ')');
		}
	}
	static void sendPendingMove(short code) {
		try {
			if (null != EffectManager.activeMessage) {
				if (code == 255) {
					while (true) {
					}
				}
				// prepare runs only for a message that is not finished, and a packet is queued
				// only when prepare returns true; the packet carries a value derived from the
				// message's trackId.
				if (!EffectManager.activeMessage.isFinished((byte) -118) && EffectManager.activeMessage.prepare(1954131255)) {
					if (code == 255) {
						return;
					}
					NetRequest request = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, 1491215224);
					request.buffer.writeIntBEE(1138900317 * EffectManager.activeMessage.trackId, 1184663311);
					client.connection.queuePacket(request, 350309695);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.ax(" + ')');
		}
	}
	public static void resetSessionState(int i, byte flag) {
		try {
			Viewport.hoverActorId = -277768735;
			Viewport.hoverObjId = 517526967 * i;
			client.flashesLeft = 1050454909;
			client.ticks = -1877227620;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.cn(" + ')');
		}
	}
	/**
	 * For "a<b" the first pass finds one bracket, so the builder is sized 3 + 3 = 6 and "a<lt>b"
	 * fills it exactly. Text without brackets comes back with equal content.
	 */
	public static String escapeAngleBrackets(String s, int mode) {
		try {
			int length = s.length();
			// each bracket grows by three characters when replaced by its tag
			int extra = 0;
			for (int index = 0; index < length; index++) {
				if (mode == 531713426) {
					throw new IllegalStateException();
				}
				char ch = s.charAt(index);
				if ('<' == ch) {
					extra += 3;
				} else {
					if (mode == 531713426) {
						throw new IllegalStateException();
					}
					if ('>' == ch) {
						if (mode == 531713426) {
							throw new IllegalStateException();
						}
						extra += 3;
					}
				}
			}
			StringBuilder result = new StringBuilder(length + extra);
			for (int index = 0; index < length; index++) {
				if (mode == 531713426) {
					throw new IllegalStateException();
				}
				char ch = s.charAt(index);
				if ('<' == ch) {
					if (mode == 531713426) {
						while (true) {
						}
					}
					result.append("<lt>");
				} else if ('>' == ch) {
					if (mode == 531713426) {
						throw new IllegalStateException();
					}
					result.append("<gt>");
				} else {
					result.append(ch);
				}
			}
			return result.toString();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.v(" + ')');
		}
	}
	static final void applySelectedTab(ScriptState scriptState, int mode) {
		try {
			// Values above 255 and below 0 both become 0, so 300 and -5 select 0, while 0 to 255
			// pass through unchanged.
			int tab = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
			if (tab <= 255) {
				if (mode != 88645686) {
					return;
				}
				if (tab < 0) {
					tab = 0;
				}
			} else {
				tab = 0;
			}
			// Only a change from runecraft's current value triggers handleInput, the log save and
			// clearing client.sentInit; sending the same value again does nothing.
			if (tab != ScaleMode.sharedCache.runecraft.getValue(-1767257935)) {
				if (mode != 88645686) {
					while (true) {
					}
				}
				ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.runecraft, tab, 67000025);
				StringUtil.saveClientLog(-1357361472);
				client.sentInit = false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ow.ajc(" + ')');
		}
	}
}
