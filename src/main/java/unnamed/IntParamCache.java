/*
 * Keeps a lazily created hash table of integer values keyed by id, with setters that insert or
 * overwrite an entry and getters that fall back to a default when the id has no entry. The default
 * is 0 when the object that NodeIterator2.sharedTable.getOrLoad returns for the id has symbol 'i',
 * and -1 otherwise. The bit-field readers look up a BitField, fetch the value stored under the
 * field's index through lookupValueOrNeg, and reduce it with a mask and shift taken from the
 * field. The static exec methods read from and write to a ScriptState's int stack.
 */
package unnamed;

public final class IntParamCache {

	/**
	 * Only the store methods create this table, so a lookup made before any store dereferences
	 * null and throws NullPointerException.
	 */
	HashTable nodes;
	/**
	 * Kept multiplied by a constant, and multiplied by another constant again when the table is
	 * sized.
	 */
	final int capacity;
	public static int instanceCount;

	public int lookupValue(int id) {
		// A stored entry's seed is returned multiplied by a fixed constant; the fallback default
		// is used only when no entry exists.
		ClientHelpers entry = (ClientHelpers)this.nodes.get(id);
		if (null != entry) {
			return entry.seed * -1453912619;
		} else {
			return 'i' != NodeIterator2.sharedTable.getOrLoad(id, (byte) -35).symbol ? -1 : 0;
		}
	}

	public void reset(int check) {
		try {
			if (null != this.nodes) {
				// Callers must pass a check above 1592308194 once the table exists; a lower value
				// throws IllegalStateException, which the catch wraps through ErrorWrapper.
				if (check <= 1592308194) {
					throw new IllegalStateException();
				}
				this.nodes.clearChecked(969590894);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.v(" + ')');
		}
	}

	public int readBits(int id) {
		BitField field = ConnectionHelper.bitFields.lookup(id, -1560896504);
		int index = field.index * 378690153;
		// When the scaled width is 31 the mask keeps all 32 bits, because Java treats a shift by
		// 32 as a shift by 0; otherwise a scaled width of 3 gives (1 << 4) - 1 = 15, the four low
		// bits.
		int mask = 31 == field.width * 886235779 ? -1 : (1 << 1 + field.width * 886235779) - 1;
		return (this.lookupValueOrNeg(index, 499924959) & mask) >>> field.shift * 621348647;
	}

	public int lookupValueOrNeg(int id, int check) {
		try {
			ClientHelpers entry = (ClientHelpers)this.nodes.get(id);
			if (null != entry) {
				return entry.seed * -1453912619;
			} else {
				if ('i' != NodeIterator2.sharedTable.getOrLoad(id, (byte) -31).symbol) {
					if (check == 296790522) {
						while (true) {
						}
					}
					return -1;
				}
				return 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.f(" + ')');
		}
	}

	public int readBitField(int id, byte check) {
		try {
			BitField field = ConnectionHelper.bitFields.lookup(id, -1779555846);
			int index = field.index * 378690153;
			int mask = 31 == field.width * 886235779 ? -1 : (1 << 1 + field.width * 886235779) - 1;
			return (this.lookupValueOrNeg(index, -955840143) & mask) >>> field.shift * 621348647;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.c(" + ')');
		}
	}

	public void clear() {
		if (null != this.nodes) {
			this.nodes.clearChecked(1953452273);
		}
	}

	public int lookupValueRaw(int id) {
		ClientHelpers entry = (ClientHelpers)this.nodes.get(id);
		if (null != entry) {
			return entry.seed * -1453912619;
		} else {
			return 'i' != NodeIterator2.sharedTable.getOrLoad(id, (byte) -70).symbol ? -1 : 0;
		}
	}

	public void storeValue(int key, int value) {
		if (this.nodes == null) {
			// The first store sizes the table from the scaled capacity; later stores reuse it.
			this.nodes = new HashTable(this.capacity * 112398451);
		}

		ClientHelpers entry = (ClientHelpers)this.nodes.get(key);
		// An existing entry is updated in place, so a key never gets a second node.
		if (entry != null) {
			entry.seed = value * 379700093;
		} else {
			entry = new ClientHelpers(value);
			this.nodes.put(entry, key);
		}
	}

	public void flush() {
		if (null != this.nodes) {
			this.nodes.clearChecked(1518042133);
		}
	}

	IntParamCache(int capacity) {
		try {
			this.capacity = capacity * 569251003;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.<init>(" + ')');
		}
	}

	public int lookupValueSimple(int id) {
		ClientHelpers entry = (ClientHelpers)this.nodes.get(id);
		if (null != entry) {
			return entry.seed * -1453912619;
		} else {
			return 'i' != NodeIterator2.sharedTable.getOrLoad(id, (byte) -80).symbol ? -1 : 0;
		}
	}

	public int lookupValueAt(int id) {
		ClientHelpers entry = (ClientHelpers)this.nodes.get(id);
		if (null != entry) {
			return entry.seed * -1453912619;
		} else {
			return 'i' != NodeIterator2.sharedTable.getOrLoad(id, (byte) 9).symbol ? -1 : 0;
		}
	}

	public int readBitsAlt(int id) {
		BitField field = ConnectionHelper.bitFields.lookup(id, -931579618);
		int index = field.index * 378690153;
		int mask = 31 == field.width * 886235779 ? -1 : (1 << 1 + field.width * 886235779) - 1;
		return (this.lookupValueOrNeg(index, -1433033385) & mask) >>> field.shift * 621348647;
	}

	public void storeValueChecked(int key, int value, int check) {
		try {
			if(this.nodes == null) {
				// With a low check nothing is created and no existing entry is overwritten, yet a
				// new key in an existing table is still inserted.
				if(check <= 1026945035) {
					return;
				}

				this.nodes = new HashTable(this.capacity * 112398451);
			}

			ClientHelpers entry = (ClientHelpers)this.nodes.get(key);
			if(entry != null) {
				if(check <= 1026945035) {
					return;
				}

				entry.seed = value * 379700093;
			} else {
				entry = new ClientHelpers(value);
				this.nodes.put(entry, key);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.t(" + ')');
		}
	}

	static final void execFieldLookup(ScriptState state, byte check) {
		try {
			// The counter moves by a fixed step to read the id and then back by the same step, so
			// the stack height ends unchanged and the result overwrites the slot just below the
			// counter.
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			state.intStack[-2092276213 * (state.stackTop -= 1447397981) - 1] = ObjectSpawner.worldState.getDefinition(id, 532362146).stackLimit * -880782497;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.abt(" + ')');
		}
	}

	static final void execTestFlag(ScriptState state, byte check) {
		try {
			int[] stack = state.intStack;
			// The counter moves before the flag test, so when the flag is 1 and check is not -120
			// the method returns with the counter moved but the slot left unwritten.
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			if (ScaleMode.sharedCache.flags.getValue((byte) -92) == 1) {
				if (check != -120) {
					return;
				}
				value = 1;
			} else {
				value = 0;
			}
			stack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "cn.ajo(" + ')');
		}
	}
}
