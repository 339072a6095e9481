/*
 * Keeps a list of nodes keyed by each node's left value, capped at a length read from the shared
 * font store's groupId. Inserts update a node with the same key or link a new one after the last
 * node whose key is not above it. Lookups consume the list from the head, unlinking every node
 * passed. Static loadStackValue pops a script stack value into a context.
 */
package unnamed;

public class NodeCache2 extends LinkedNode4 {
	EffectState nodes;
	public Definitions config;

	public void insert(int key, int low, int high, int extra) {
			LocLinker pred = null;
			int count = 0;
			// Counts every node and records the last one whose key is at or below the new key, so
			// the new node can be linked after it.
			for (LocLinker node = (LocLinker) this.nodes.getHead(1489521880); node != null; node = (LocLinker) this.nodes.getNext((byte) -10)) {
				count += 1;
				// An exact key match updates that node in place; no new node is added and no
				// length check runs.
				if (node.left * -329851653 == key) {
					node.setBoundsWithFlag(key, low, high, extra, -1727317288);
					return;
				}
				if (node.left * -329851653 <= key) {
					pred = node;
				}
			}

			// Either the list is empty or every key is above the new one; the node is appended at
			// the tail only while under the cap, otherwise dropped.
			if (pred == null) {
				if (count < 969322893 * DefinitionDecoder.defaultFontStore.groupId) {
					this.nodes.addLast(new LocLinker(key, low, high, extra), 312059187);
				}

				return;
			}

			ConfigKind.linkAfter(new LocLinker(key, low, high, extra), pred, -524076104);
			// The count excludes the node just linked, so reaching the cap removes the head node
			// to keep the length bounded.
			if (count >= 969322893 * DefinitionDecoder.defaultFontStore.groupId) {
				this.nodes.getHead(2065573664).unlinkWithCheck(-66649089);
			}

	}

	/**
	 * Same steps as insert, with runtime failures rethrown wrapped with a method tag.
	 */
	public void insertNode(int key, int low, int high, int extra, int testParameter) {
		try {
			LocLinker pred = null;
			int count = 0;
			for (LocLinker node = (LocLinker) this.nodes.getHead(1681862971); node != null; node = (LocLinker) this.nodes.getNext((byte) -26)) {
				if (testParameter == -1990993079) {
					throw new IllegalStateException();
				}

				count += 1;
				if (node.left * -329851653 == key) {
					if (testParameter == -1990993079) {
						while (true) {
						}
					}

					node.setBoundsWithFlag(key, low, high, extra, -1979565061);
					return;
				}

				if (node.left * -329851653 <= key) {
					pred = node;
				}
			}

			if (pred == null) {
				if (testParameter == -1990993079) {
					while (true) {
					}
				}

				if (count < 969322893 * DefinitionDecoder.defaultFontStore.groupId) {
					if (testParameter == -1990993079) {
						return;
					}

					this.nodes.addLast(new LocLinker(key, low, high, extra), 312059187);
				}

				return;
			}

			ConfigKind.linkAfter(new LocLinker(key, low, high, extra), pred, -524076104);
			if (count >= 969322893 * DefinitionDecoder.defaultFontStore.groupId) {
				this.nodes.getHead(1892727924).unlinkWithCheck(852826545);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aan.c(" + ')');
		}
	}

	public LocLinker findFloor(int key) {
		LocLinker floor = (LocLinker) this.nodes.getHead(1422154529);
		if (floor == null) {
			return null;
		} else if (-329851653 * floor.left <= key) {
			// Advances while the next key is at or below the target, unlinking each earlier node.
			// Keys 2, 5, 9 with target 6 leave 5 as floor and drop 2.
			for (LocLinker node = (LocLinker) this.nodes.getNext((byte) -66); null != node; node = (LocLinker) this.nodes.getNext((byte) -20)) {
				if (node.left * -329851653 > key) {
					break;
				}

				floor.unlinkWithCheck(1088928675);
				floor = node;
			}

			// The floor covers the target only below left plus bottom plus the config's spanLimit.
			// With left 5, bottom 2 and spanLimit 3, key 9 returns it; key 10 unlinks it and
			// returns null.
			if (-2080137727 * floor.bottom + -329851653 * floor.left + -1550130301 * this.config.spanLimit > key) {
				return floor;
			} else {
				floor.unlinkWithCheck(1118901954);
				return null;
			}
		} else {
			return null;
		}
	}

	public boolean isEmpty(int testParameter) {
		try {
			// Reports whether the list holds no nodes; testParameter is not read.
			return this.nodes.isEmpty(-473519805);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aan.a(" + ')');
		}
	}

	/**
	 * Same floor search as findFloor.
	 */
	public LocLinker findFloorChecked(int key, int testParameter) {
		try {
			LocLinker floor = (LocLinker) this.nodes.getHead(1341400226);
			if (floor == null) {
				return null;
			} else if (-329851653 * floor.left <= key) {
				LocLinker node = (LocLinker) this.nodes.getNext((byte) -44);

				while (true) {
					if (null == node) {
						break;
					}

					if (node.left * -329851653 > key) {
						break;
					}

					floor.unlinkWithCheck(2095304674);
					floor = node;
					node = (LocLinker) this.nodes.getNext((byte) -56);
				}

				if (-2080137727 * floor.bottom + -329851653 * floor.left + -1550130301 * this.config.spanLimit > key) {
					return floor;
				} else {
					floor.unlinkWithCheck(686798161);
					return null;
				}
			} else if (testParameter <= -1494822449) {
				while (true) {
				}
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aan.h(" + ')');
		}
	}

	public NodeCache2(Definitions config) {
		try {
			this.nodes = new EffectState();
			this.config = config;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aan.<init>(" + ')');
		}
	}

	/**
	 * Same floor search as findFloor, removing passed nodes and an out-of-span floor.
	 */
	public LocLinker findLast(int key) {
		LocLinker floor = (LocLinker) this.nodes.getHead(1030449980);
		if (floor == null) {
			return null;
		} else if (-329851653 * floor.left <= key) {
			for (LocLinker node = (LocLinker) this.nodes.getNext((byte) -94); null != node; node = (LocLinker) this.nodes.getNext((byte) -38)) {
				if (node.left * -329851653 > key) {
					break;
				}

				floor.unlinkWithCheck(476000260);
				floor = node;
			}

			if (-2080137727 * floor.bottom + -329851653 * floor.left + -1550130301 * this.config.spanLimit > key) {
				return floor;
			} else {
				floor.unlinkWithCheck(1266211352);
				return null;
			}
		} else {
			return null;
		}
	}

	static final void loadStackValue(Context ctx, ScriptEntryList script, ScriptState state, int testParameter) {
		try {
			ctx.objectType = 1152300314;
			ctx.modelHolder = null;
			// The stack top is moved before indexing, so the popped value is read at the new top
			// and stored as varpId.
			ctx.varpId = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 1016153145;
			if (777757841 * ctx.hashSeed == -1) {
				if (testParameter >= -1423742865) {
					throw new IllegalStateException();
				}

				// Display mode changes only for a script that is not readOnly, and only when
				// hashSeed yields -1.
				if (!script.readOnly) {
					if (testParameter >= -1423742865) {
						throw new IllegalStateException();
					}

					CollisionGrid.setDisplayMode(ctx.id * -1357486961, (byte) 36);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aan.ha(" + ')');
		}
	}
}
