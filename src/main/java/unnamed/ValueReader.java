/*
 * Decodes a typed list of values from a PacketBuffer. readAll reads a count byte, then for each
 * entry a kind byte that indexes ItemKind's values. The matching reader then consumes that value's
 * bytes. readValue, readValueOfType and readValueSimple map the same ten kinds to the same
 * readers; a kind that is not listed yields null and reads nothing. The static members are script
 * handlers plus drawSpan, which orders a span's ends before filling it.
 */
package unnamed;

public class ValueReader {

	/**
	 * Sized from one unsigned byte, so it holds at most 255 entries, kept in wire order.
	 */
	public PartProvider[] entries;

	PartProvider readValue(PacketBuffer src, ItemKind key) {
		// Each reader advances the buffer past its own value, so the next read starts at the
		// following entry.
		return key == ItemKind.KIND_DEFAULT ? NumericDefinition.readIntValue(src) : (ItemKind.KIND_TWO_A == key ? TextUtils.decodeEntry(src, 1827689839) : (key == ItemKind.KIND_ONE_A ? ModelDescriptor.readDescriptor(src, 2141645454) : (ItemKind.KIND_ONE_D == key ? ClientSetup.decodeRecord(src, (byte) 48) : (ItemKind.KIND_ONE_B == key ? EffectState.readConfig(src, -1447397981) : (key == ItemKind.KIND_TWO_B ? DualResourceCache.readRecord(src, -643524298) : (key == ItemKind.KIND_TWO_C ? TrigTables.readSpriteHeader(src, 2137623803) : (key == ItemKind.KIND_TWO_D ? ViewportManager.readDefinition(src, 1217556176) : (ItemKind.KIND_ONE_C == key ? ScriptUtil.readHook(src, 230747642) : (key == ItemKind.KIND_TWO_E ? SessionReset.decodeInfo(src, (byte) 2) : null)))))))));
	}

	void readAll(PacketBuffer src, byte check) {
		try {
			// A count of 0 gives an empty array, and nothing more is read.
			this.entries = new PartProvider[src.readUnsignedByte(-973308252)];
			ItemKind[] kinds = ActionHandler.getEnumValues(-2138037260);

			for (int index = 0; index < this.entries.length; index++) {
				int kindId = src.readUnsignedByte(-259378779);
				// A kind byte past the end of the values array throws
				// ArrayIndexOutOfBoundsException, which is rethrown wrapped below.
				ItemKind kind = kinds[kindId];
				// Each value's bytes directly follow its kind byte, so these two reads must stay
				// in this order.
				this.entries[index] = this.readValueOfType(src, kind, (byte) 1);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.v(" + ')');
		}
	}

	/**
	 * Same mapping as readValue; readAll passes 1 as check, so none of the guard branches run for
	 * it.
	 */
	PartProvider readValueOfType(PacketBuffer src, ItemKind kind, byte check) {
		try {
			if (kind == ItemKind.KIND_DEFAULT) {
				if (check != 1) {
					while (true) {
					}
				}
				return NumericDefinition.readIntValue(src);
			}
			if (ItemKind.KIND_TWO_A == kind) {
				if (check != 1) {
					throw new IllegalStateException();
				}
				return TextUtils.decodeEntry(src, 1827689839);
			}
			if (kind == ItemKind.KIND_ONE_A) {
				if (check != 1) {
					throw new IllegalStateException();
				}
				return ModelDescriptor.readDescriptor(src, 1681861902);
			}
			if (ItemKind.KIND_ONE_D == kind) {
				if (check != 1) {
					throw new IllegalStateException();
				}
				return ClientSetup.decodeRecord(src, (byte) -55);
			}
			if (ItemKind.KIND_ONE_B == kind) {
				if (check != 1) {
					while (true) {
					}
				}
				return EffectState.readConfig(src, -1447397981);
			}
			if (kind == ItemKind.KIND_TWO_B) {
				if (check != 1) {
					while (true) {
					}
				}
				return DualResourceCache.readRecord(src, -643524298);
			}
			if (kind == ItemKind.KIND_TWO_C) {
				if (check != 1) {
					throw new IllegalStateException();
				}
				return TrigTables.readSpriteHeader(src, 2083947621);
			}
			if (kind == ItemKind.KIND_TWO_D) {
				return ViewportManager.readDefinition(src, 1135364305);
			}
			if (ItemKind.KIND_ONE_C == kind) {
				if (check != 1) {
					while (true) {
					}
				}
				return ScriptUtil.readHook(src, 1276955042);
			}
			if (kind == ItemKind.KIND_TWO_E) {
				if (check != 1) {
					while (true) {
					}
				}
				return SessionReset.decodeInfo(src, (byte) 2);
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.t(" + ')');
		}
	}

	/**
	 * Same mapping with no guards and no error wrapping.
	 */
	PartProvider readValueSimple(PacketBuffer src, ItemKind kind) {
		return kind == ItemKind.KIND_DEFAULT ? NumericDefinition.readIntValue(src) : (ItemKind.KIND_TWO_A == kind ? TextUtils.decodeEntry(src, 1827689839) : (kind == ItemKind.KIND_ONE_A ? ModelDescriptor.readDescriptor(src, 1680140582) : (ItemKind.KIND_ONE_D == kind ? ClientSetup.decodeRecord(src, (byte) 105) : (ItemKind.KIND_ONE_B == kind ? EffectState.readConfig(src, -1447397981) : (kind == ItemKind.KIND_TWO_B ? DualResourceCache.readRecord(src, -643524298) : (kind == ItemKind.KIND_TWO_C ? TrigTables.readSpriteHeader(src, 2071226286) : (kind == ItemKind.KIND_TWO_D ? ViewportManager.readDefinition(src, 249331292) : (ItemKind.KIND_ONE_C == kind ? ScriptUtil.readHook(src, -776023142) : (kind == ItemKind.KIND_TWO_E ? SessionReset.decodeInfo(src, (byte) 2) : null)))))))));
	}

	ValueReader() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.<init>(" + ')');
		}
	}

	static final void runScript(ScriptState stack, byte check) {
		try {
			Location location;
			if (stack.ready) {
				if (check == 0) {
					while (true) {

					}
				}
				location = stack.secondaryQueue;
			} else {
				location = stack.primaryQueue;
			}

			// Passes the chosen queue's current entry and owner, together with the stack, to
			// applyStringOperand.
			OpcodeTable.applyStringOperand(location.currentEntry, location.owner, stack, 2024680487);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.cr(" + ')');
		}
	}

	static final void processItemOp(ScriptState stack, int check) {
		try {
			// Pops an entity id, looks up its Context, and passes that and the stack on to
			// pushComponentPosition.
			CacheIndex.pushComponentPosition(OperandDecoder.lookupEntity(stack.intStack[(stack.stackTop -= -1447397981) * -2092276213], (byte) 1), stack, (byte) -83);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.qy(" + ')');
		}
	}

	static final void drawSpan(int start, int end, int tableIndex, int y, int check) {
		try {
			// Swaps the ends so fillSpan always gets start <= end; a call with start 30 and end 10
			// fills from 10 to 30 at y.
			if (start > end) {
				if (check <= -247529883) {
					while (true) {

					}
				}
				int swap = start;
				start = end;
				end = swap;
			}

			// tableIndex selects which entry of Compass.rows is handed to fillSpan.
			RenderUtils.fillSpan(Compass.rows[tableIndex], start, end, y, -967956170);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.i(" + ')');
		}
	}
}
