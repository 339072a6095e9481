/*
 * Moves Context nodes to the front of their arrays, and runs three script operations that read
 * ints from a ScriptState's stack and write results back. insertNode works either on the cache's
 * top-level array or on a parent's child array found by groupId. The script handlers index
 * intStack through the multiplied stackTop.
 */
package unnamed;

public class ScriptUtil2 {

	public boolean modified;
	public String text;
	public String value;

	ScriptUtil2() {
	}

	/**
	 * Does nothing for a null node or for a node that is not found. A node found at index i moves
	 * to index 0 and the i entries before it shift up one slot, so [A,B,C,D] with C gives
	 * [C,A,B,D]. A node whose position reads as -1 is searched for in the cache's top-level array.
	 */
	static void insertNode(ScriptEntryList cache, Context node, byte guard) {
		try {
			Context parent;
			if (node != null) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}
				Context[] nodes;
				int index;
				if (node.hashSeed * 777757841 == -1) {
					nodes = cache.ensureCopyGuarded(67110805);
					for (index = 0; index < nodes.length; index++) {
						if (guard <= 1) {
							while (true) {
							}
						}
						if (node == nodes[index]) {
							if (guard <= 1) {
								while (true) {
								}
							}
							break;
						}
					}
					if (index >= nodes.length) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}
						return;
					}
					ArrayUtil.copy(nodes, 0, nodes, 1, index);
					nodes[0] = node;
				} else {
					if (guard <= 1) {
						throw new IllegalStateException();
					}
					// The parent is found from the low 16 bits of the node's groupId. A missing
					// parent leaves everything unchanged.
					parent = cache.originalArray[node.groupId * -41456705 & 65535];
					if (parent == null) {
						return;
					}
					if (guard <= 1) {
						return;
					}
					// While childArray is still the same array as childDefs, the defs must not be
					// reordered in place. A new array is built instead: the node goes first, the
					// defs before its position shift up one, and the rest are copied as they are.
					if (parent.childArray == parent.childDefs) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}
						parent.childArray = new Context[parent.childDefs.length];
						parent.childArray[0] = node;
						ArrayUtil.copy(parent.childDefs, 0, parent.childArray, 1, node.hashSeed * 777757841);
						ArrayUtil.copy(parent.childDefs, node.hashSeed * 777757841 + 1, parent.childArray, node.hashSeed * 777757841 + 1, parent.childDefs.length - 777757841 * node.hashSeed - 1);
					} else {
						nodes = parent.childArray;
						for (index = 0; index < nodes.length; index++) {
							if (guard <= 1) {
								throw new IllegalStateException();
							}
							if (node == nodes[index]) {
								if (guard <= 1) {
									return;
								}
								break;
							}
						}
						if (index >= nodes.length) {
							if (guard <= 1) {
								return;
							}
							return;
						}
						ArrayUtil.copy(nodes, 0, nodes, 1, index);
						nodes[0] = node;
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "j.w()");
		}
	}

	static final void dispatchOp(ScriptState state, byte guard) {
		try {
			// The top 16 bits of the popped value, taken with a signed shift, select the
			// spriteCache entry that is passed along with the looked-up entity.
			int packed = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			GridPosition.applyOption(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], state, (byte) 3);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "j.ii()");
		}
	}

	static final void pushRangeCheck(ScriptState state, short guard) {
		try {
			state.stackTop -= 1400171334;
			int first = state.intStack[state.stackTop * -2092276213];
			int second = state.intStack[1 + -2092276213 * state.stackTop];
			int[] stack = state.intStack;
			int target = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int result;
			// Stores 1 when the action for the two operands is available, and 0 otherwise.
			if (ItemActions.isActionAvailable(first, second, -1496320135)) {
				if (guard == 255) {
					return;
				}
				result = 1;
			} else {
				result = 0;
			}
			stack[target] = result;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "j.ago()");
		}
	}

	static final void pushAdjustedValue(ScriptState state, int guard) {
		try {
			int key = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// Writes valueTable's evaluation of the key into the slot that the adjusted stackTop
			// points to.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.valueTable.evaluate(key, (byte) -16);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "j.api()");
		}
	}

}
