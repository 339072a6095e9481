/*
 * Decodes LocMatcher operands from a PacketBuffer and holds three script and engine helpers. Each
 * readOperand method reads one unsigned byte, maps it to a Phase through ArrayCache.findMatching
 * and dispatches by phase: DEFAULT goes to SizedValue.readRecord, FIRST to
 * EntryRegistry.readPoint, and SECOND to DateFormatter.readIntArray. Any other phase returns null
 * without reading further. The four readers differ only in their constant arguments.
 */
package unnamed;

/**
 * Every method here rethrows a RuntimeException through ErrorWrapper.wrap, tagged with a
 * short method label.
 */
public class OperandDecoder2 {
	/**
	 * The thrown Error is not a RuntimeException, so the catch never sees it, and every
	 * construction attempt fails.
	 */
	OperandDecoder2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oi.<init>(" + ')');
		}
	}

	public static LocMatcher readOperandV(PacketBuffer buffer) {
		Phase phase = ArrayCache.findMatching(buffer.readUnsignedByte(935286007), 1551302568);
		if (Phase.DEFAULT == phase) {
			return SizedValue.readRecord(buffer, (byte) 37);
		} else if (Phase.FIRST == phase) {
			return EntryRegistry.readPoint(buffer, (byte) 7);
		} else {
			return phase == Phase.SECOND ? DateFormatter.readIntArray(buffer, 500820385) : null;
		}
	}

	public static LocMatcher readOperandF(PacketBuffer buffer) {
		Phase phase = ArrayCache.findMatching(buffer.readUnsignedByte(2098855504), -1656765202);
		if (Phase.DEFAULT == phase) {
			return SizedValue.readRecord(buffer, (byte) -11);
		} else if (Phase.FIRST == phase) {
			return EntryRegistry.readPoint(buffer, (byte) 7);
		} else {
			return phase == Phase.SECOND ? DateFormatter.readIntArray(buffer, -1171569547) : null;
		}
	}

	public static LocMatcher readOperandC(PacketBuffer buffer) {
		Phase phase = ArrayCache.findMatching(buffer.readUnsignedByte(-2085783313), 987345829);
		if (Phase.DEFAULT == phase) {
			return SizedValue.readRecord(buffer, (byte) -45);
		} else if (Phase.FIRST == phase) {
			return EntryRegistry.readPoint(buffer, (byte) 7);
		} else {
			return phase == Phase.SECOND ? DateFormatter.readIntArray(buffer, 251984586) : null;
		}
	}

	public static LocMatcher readOperandT(PacketBuffer buffer) {
		Phase phase = ArrayCache.findMatching(buffer.readUnsignedByte(1794029622), -2104066736);
		if (Phase.DEFAULT == phase) {
			return SizedValue.readRecord(buffer, (byte) -29);
		} else if (Phase.FIRST == phase) {
			return EntryRegistry.readPoint(buffer, (byte) 7);
		} else {
			return phase == Phase.SECOND ? DateFormatter.readIntArray(buffer, 95221961) : null;
		}
	}

	static final void pushItemName(ScriptState state, byte guard) {
		try {
			// Pops a definition id and replaces it on the object stack with the definition's
			// label, or an empty string when the label is null.
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			ObjectDefinition2 definition = ObjectDef.opDefinitions.getOrLoadOp(id, -1790290237);
			if (definition.label == null) {
				if (guard == 0) {
					throw new IllegalStateException();
				}

				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
			} else {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = definition.label;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oi.amx(" + ')');
		}
	}

	/**
	 * Walks the world list first and then the local list, calling refresh on each TemporaryLoc
	 * whose needsUpdate is set.
	 */
	public static void runDeferredTasks(byte guard) {
		try {
			TemporaryLoc loc = (TemporaryLoc) TemporaryLoc.worldList.lastNodeOrNull(1927996515);
			for (; loc != null; loc = (TemporaryLoc) TemporaryLoc.worldList.nextFromCursorCheck(-1480309668)) {
				if (guard <= 0) {
					while (true) {
					}
				}

				if (loc.needsUpdate) {
					if (guard <= 0) {
						return;
					}

					loc.refresh(-1620258129);
				}
			}

			for (loc = (TemporaryLoc) TemporaryLoc.localList.lastNodeOrNull(924052621); null != loc; loc = (TemporaryLoc) TemporaryLoc.localList.nextFromCursorCheck(-1480309668)) {
				if (loc.needsUpdate) {
					if (guard <= 0) {
						while (true) {
						}
					}

					loc.refresh(-1735280368);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oi.t(" + ')');
		}
	}

	static final void branchIfGreater(ScriptState state, int guard) {
		try {
			// Drops two entries from the long stack and compares the lower against the upper. When
			// the lower is strictly greater, it adds the offset stored in indexes for the current
			// seed to seed; equal values do not branch.
			state.longTop -= 1806484742;
			if (state.longStack[1388477483 * state.longTop] > state.longStack[state.longTop * 1388477483 + 1]) {
				if (guard >= 62681786) {
					return;
				}

				state.seed += state.indexes[1416161949 * state.seed] * 939846581;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oi.bu(" + ')');
		}
	}
}
