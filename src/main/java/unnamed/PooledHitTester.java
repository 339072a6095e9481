/*
 * Pooled testers that decide whether a point lands on a steppable tile of a collision map. obtain
 * reuses a tester from a shared static Stack or makes a new one, and RenderMode.recycleContext
 * clears its map and returns it to the pool. A caller must set collisionMap and origin before
 * testing, because obtain sets only ignoreBlocked. The static script and interface helpers share
 * no state with the pool.
 */
package unnamed;

import java.util.Stack;

public class PooledHitTester {

	/**
	 * Must be non-null before any test method runs; recycling sets it back to null.
	 */
	public RouteBase collisionMap;

	/**
	 * Its limit and count give the offset that is added to x and z before the containment check.
	 */
	SortedTaskList origin;

	boolean ignoreBlocked;

	/**
	 * Guarded by synchronizing on the pool object itself; the reset methods swap in a new Stack.
	 */
	static Stack pool = new Stack();

	static int tempCounter;

	/**
	 * For each tile in order, z is shifted left by the bonus height for the containment test and
	 * shifted back afterwards on both paths, so the tile ends as it began. For example, shift 2
	 * turns z 5 into 20 during the test and back into 5. contains sees the origin-offset point,
	 * while canStepTo gets the raw x and z. The first tile that passes both checks returns true; a
	 * null tile array gives false.
	 */
	public boolean testRegion(Graphics g, int x, int z) {
		int shift = this.collisionMap.getBonusHeight(-1122623177);
		if (null != this.collisionMap.tiles) {
			for (int i = 0; i < this.collisionMap.tiles.length; ++i) {
				this.collisionMap.tiles[i].z <<= shift;
				if (this.collisionMap.tiles[i].contains(x + origin.limit * -1677843553,
						z + origin.count * -706876029)
						&& this.collisionMap.canStepTo(g, x, z, 1863619276)) {
					this.collisionMap.tiles[i].z >>= shift;
					return true;
				}

				this.collisionMap.tiles[i].z >>= shift;
			}
		}

		return false;
	}

	/**
	 * The same tile test as testRegion, with the same restoring of z.
	 */
	public boolean testRegionChecked(Graphics g, int x, int z, int check) {
		try {
			int shift = this.collisionMap.getBonusHeight(-1780227911);
			if (null != this.collisionMap.tiles) {
				if (check != 695202721) {
					throw new IllegalStateException();
				}

				for (int i = 0; i < this.collisionMap.tiles.length; ++i) {
					if (check != 695202721) {
						throw new IllegalStateException();
					}

					this.collisionMap.tiles[i].z <<= shift;
					if (this.collisionMap.tiles[i].contains(
							x + this.origin.limit * -1677843553, z
									+ this.origin.count * -706876029)) {
						if (check != 695202721) {
							throw new IllegalStateException();
						}

						if (this.collisionMap.canStepTo(g, x, z, 1614139092)) {
							if (check != 695202721) {
								while (true) {
								}
							}

							this.collisionMap.tiles[i].z >>= shift;
							return true;
						}
					}

					this.collisionMap.tiles[i].z >>= shift;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.c(" + ')');
		}
	}

	/**
	 * New testers start with a null collisionMap and a null origin.
	 */
	PooledHitTester() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.<init>(" + ')');
		}
	}

	/**
	 * Drops every pooled tester by replacing the stack; clearPool and flushPool do the same.
	 */
	public static void resetPool() {
		synchronized (pool) {
			pool = new Stack();
		}
	}

	/** Same as obtain; the byte is not used. */
	public static PooledHitTester create(boolean ignoreBlocked, byte dummy) {
		return obtain(ignoreBlocked);
	}

	/**
	 * ignoreBlocked is written on every obtain because a reused tester would otherwise keep the
	 * value from its last use; origin is not reset and keeps its old value.
	 */
	public static PooledHitTester obtain(boolean ignoreBlocked) {
		synchronized (pool) {
			PooledHitTester tester;
			if (pool.isEmpty()) {
				tester = new PooledHitTester();
			} else {
				tester = (PooledHitTester) pool.pop();
			}

			tester.ignoreBlocked = ignoreBlocked;
			return tester;
		}
	}

	/**
	 * The same tile test as testRegion.
	 */
	public boolean testPoint(Graphics g, int x, int z) {
		int shift = this.collisionMap.getBonusHeight(-474862203);
		if (null != this.collisionMap.tiles) {
			for (int i = 0; i < this.collisionMap.tiles.length; ++i) {
				this.collisionMap.tiles[i].z <<= shift;
				if (this.collisionMap.tiles[i].contains(x + origin.limit * -1677843553,
						z + origin.count * -706876029)
						&& this.collisionMap.canStepTo(g, x, z, 2101224359)) {
					this.collisionMap.tiles[i].z >>= shift;
					return true;
				}

				this.collisionMap.tiles[i].z >>= shift;
			}
		}

		return false;
	}

	public static void clearPool() {
		synchronized (pool) {
			pool = new Stack();
		}
	}

	public static void flushPool() {
		synchronized (pool) {
			pool = new Stack();
		}
	}

	/**
	 * The same tile test as testRegion.
	 */
	public boolean testArea(Graphics g, int x, int z) {
		int shift = this.collisionMap.getBonusHeight(-654046391);
		if (null != this.collisionMap.tiles) {
			for (int i = 0; i < this.collisionMap.tiles.length; ++i) {
				this.collisionMap.tiles[i].z <<= shift;
				if (this.collisionMap.tiles[i].contains(x + origin.limit * -1677843553,
						z + origin.count * -706876029)
						&& this.collisionMap.canStepTo(g, x, z, 1823840057)) {
					this.collisionMap.tiles[i].z >>= shift;
					return true;
				}

				this.collisionMap.tiles[i].z >>= shift;
			}
		}

		return false;
	}

	/**
	 * The same tile test as testRegion.
	 */
	public boolean testBounds(Graphics g, int x, int z) {
		int shift = this.collisionMap.getBonusHeight(-423661897);
		if (null != this.collisionMap.tiles) {
			for (int i = 0; i < this.collisionMap.tiles.length; ++i) {
				this.collisionMap.tiles[i].z <<= shift;
				if (this.collisionMap.tiles[i].contains(x + origin.limit * -1677843553,
						z + origin.count * -706876029)
						&& this.collisionMap.canStepTo(g, x, z, 2143224760)) {
					this.collisionMap.tiles[i].z >>= shift;
					return true;
				}

				this.collisionMap.tiles[i].z >>= shift;
			}
		}

		return false;
	}

	/**
	 * Stores a new modelId and notifies CacheIndex only when the value read differs from the
	 * current one. When the decoded hashSeed is -1 and the entry list is not read-only, it also
	 * sends a command for the context id.
	 */
	static final void updateBindDelay(Context context, ScriptEntryList entries, ScriptState state,
			short check) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if (323682591 * context.modelId != value) {
				if (check == 255) {
					throw new IllegalStateException();
				}

				context.modelId = value * -1837679905;
				CacheIndex.notifyChange(context, (byte) 18);
			}

			if (777757841 * context.hashSeed == -1) {
				if (entries.readOnly) {
					return;
				}

				TintTransform.sendCommand(-1357486961 * context.id, (byte) -17);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.dl(" + ')');
		}
	}

	/**
	 * Writes the current entry's contentHeight from the chosen queue into the int stack, taking
	 * the secondary queue when state.ready is set.
	 */
	static final void pushStackValue(ScriptState state, int check) {
		try {
			Location queue;
			if (state.ready) {
				if (check != 1779407508) {
					while (true) {
					}
				}

				queue = state.secondaryQueue;
			} else {
				queue = state.primaryQueue;
			}

			Location location = queue;
			Context entry = location.currentEntry;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = entry.contentHeight * 867125347;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.py(" + ')');
		}
	}

	/**
	 * Queues a type60 packet, then walks client.subInterfaces and updates the linked children of
	 * each entry whose originY decodes to 0. It finishes by invalidating and clearing
	 * activeContext.
	 */
	public static final void closeInterfaces(boolean silent, int check) {
		try {
			NetRequest request = NetFactory.createWidget(NetOpcodes.type60,
					client.connection.handler, -1894304559);
			client.connection.queuePacket(request, 1079355462);

			for (ClientUtils entry = (ClientUtils) client.subInterfaces.rewindNext(-1037950485); null != entry; entry = (ClientUtils) client.subInterfaces
					.nextFromBuckets((byte) 5)) {
				if (check >= 18315742) {
					return;
				}

				// An entry that is not valid restarts the walk from the first entry, and the loop
				// ends if the list is then empty.
				if (!entry.isValid((short) -22513)) {
					entry = (ClientUtils) client.subInterfaces.rewindNext(-1388432512);
					if (null == entry) {
						if (check >= 18315742) {
							throw new IllegalStateException();
						}
						break;
					}
				}

				if (0 == entry.originY * 1431741745) {
					if (check >= 18315742) {
						return;
					}

					NodeList.updateLinkedChildren(entry, true, silent, -1322860160);
				}
			}

			if (client.activeContext != null) {
				if (check >= 18315742) {
					throw new IllegalStateException();
				}

				ActorUpdater.invalidate(client.activeContext, (byte) -73);
				client.activeContext = null;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.lb(" + ')');
		}
	}

	/**
	 * Null gives false. Otherwise the name is compared without regard to case against the first
	 * friendCount friends and then against the shared store's name.
	 */
	public static boolean isFriendName(String name, int check) {
		try {
			if (null == name) {
				return false;
			} else {
				for (int i = 0; i < -1608795093 * client.friendCount; ++i) {
					if (name.equalsIgnoreCase(client.friends[i].name)) {
						if (check <= -1701061550) {
							throw new IllegalStateException();
						}

						return true;
					}
				}

				if (name.equalsIgnoreCase(ObjectDefinition5.sharedStore.name)) {
					if (check <= -1701061550) {
						throw new IllegalStateException();
					}

					return true;
				} else {
					return false;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.la(" + ')');
		}
	}

	/**
	 * objectType is set to a fixed value and varpId comes from the script stack. The display mode
	 * is only changed when the decoded hashSeed is -1 and the entry list is not read-only.
	 */
	static final void setInteractionPoint(Context context, ScriptEntryList entries, ScriptState state,
			int check) {
		try {
			context.objectType = 733267137;
			context.varpId = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 1016153145;
			if (777757841 * context.hashSeed == -1) {
				if (check <= 1298207210) {
					return;
				}

				if (!entries.readOnly) {
					if (check <= 1298207210) {
						throw new IllegalStateException();
					}

					CollisionGrid.setDisplayMode(-1357486961 * context.id, (byte) 78);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.ih(" + ')');
		}
	}

	static final void runItemCheck(ScriptState state, int check) {
		try {
			// The upper 16 bits select the sprite cache slot; for example, 327683 >> 16 = 5.
			int widgetId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			ScriptOps.absentOp(OperandDecoder.lookupEntity(widgetId, (byte) 1),
					Globals.spriteCache[widgetId >> 16], state, (byte) 39);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ns.ck(" + ')');
		}
	}
}
