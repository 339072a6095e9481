/*
 * Static helpers for a script interpreter and client setup. Most read operands from a
 * ScriptState's intStack or objectStack, call into shared client objects, and write a result back
 * to those stacks. computeServerLevel turns heap, OS, setup flags and graphics-driver checks into
 * probe choices, runs the chosen Compass.measureFrameRate probes, and passes the best score to a
 * tier routine. joinStrings and sortParallel are general array utilities. Every method rethrows
 * any RuntimeException through ErrorWrapper.wrap with a short tag string.
 */
package unnamed;

public class OpcodeTable {

	public static final int OP_48 = 48;
	public static final int OP_NEG5 = -5;
	public static final int OP_NEG2 = -2;
	public static final int OP_42 = 42;
	public static final int OP_1 = 1;
	public static final int OP_2 = 2;
	public static final int OP_3 = 3;
	public static final int OP_6 = 6;
	public static final int OP_7 = 7;
	public static final int OP_45 = 45;
	public static final int OP_NEG3 = -3;
	public static final int OP_21 = 21;
	public static final int OP_23 = 23;
	public static final int OP_29 = 29;
	public static final int OP_52 = 52;
	public static final int OP_15 = 15;
	public static final int OP_NEG4 = -4;
	public static final int OP_35 = 35;
	public static final int OP_49 = 49;
	public static final int OP_9 = 9;
	public static final int OP_53 = 53;

	/**
	 * Construction always fails, because the thrown Error is not a RuntimeException and so escapes
	 * the catch.
	 */
	OpcodeTable() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.<init>(" + ')');
		}
	}

	/**
	 * Reads a definition id from intStack and resolves it through
	 * ObjectDef.opDefinitions.getOrLoadOp. It writes the definition's primaryId back to intStack,
	 * multiplied by a constant rather than as the raw field, and stackTop is updated before each
	 * access.
	 */
	final static void pushDefinitionPrimaryId(ScriptState scriptState, int dummy) {
		try {
			int id = scriptState.intStack[(scriptState.stackTop -= -1447397981)
					* -2092276213];
			ObjectDefinition2 definition = ObjectDef.opDefinitions
					.getOrLoadOp(id,
							-1790290237);
			scriptState.intStack[(scriptState.stackTop -= 1447397981)
					* -2092276213 - 1] = (definition.primaryId
					* -1117725873);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.amt(" + ')');
		}
	}

	/**
	 * Starts with the allocation and frame probes on and the client probe off, then lets each
	 * condition below switch probes on or off before any measurement runs.
	 */
	public static int computeServerLevel(short key) {
		try {
			boolean testAllocation = true;
			boolean testFrames = true;
			boolean testClient = false;
			// A nonzero scaled heap limit below 512 turns off the allocation probe, and a zero
			// limit leaves it on.
			if (CacheKey.sharedHandle.heapLimit * -853545933 < 512) {
				if (key >= 255) {
					throw new IllegalStateException();
				}

				if (0 != -853545933 * CacheKey.sharedHandle.heapLimit) {
					if (key >= 255) {
						throw new IllegalStateException();
					}
					testAllocation = false;
				}
			}

			if (SystemInfo.osName.startsWith("win")) {
				if (key >= 255) {
					throw new IllegalStateException();
				}
				testFrames = true;
				testClient = true;
			}

			if (ClientSetup.disableOne) {
				if (key >= 255) {
					throw new IllegalStateException();
				}
				testAllocation = false;
			}

			if (ClientSetup.disableThree) {
				testFrames = false;
			}

			if (ClientSetup.featureDisabled) {
				if (key >= 255) {
					while (true) {
					}
				}
				testClient = false;
			}

			// With all three probes off nothing is measured, and the result comes straight from
			// Layer.chooseDifficulty.
			if (!testAllocation) {
				if (key >= 255) {
					while (true) {
					}
				}
				if (!testFrames) {
					if (key >= 255) {
						throw new IllegalStateException();
					}
					if (!testClient) {
						if (key >= 255) {
							throw new IllegalStateException();
						}
						return Layer.chooseDifficulty(-825580376);
					}
				}
			}

			int allocationResult = -1;
			int frameResult = -1;
			int clientResult = -1;
			if (testAllocation) {
				if (key >= 255) {
					throw new IllegalStateException();
				}
				try {
					allocationResult = Compass.measureFrameRate(2, 1000,
							(byte) -44);
				} catch (Exception exception) {
				}
			}
			// The client probe runs before the frame probe because its driver check can still
			// clear testFrames. An exception here is swallowed, leaving clientResult at -1 and
			// testFrames as it was at that point.
			if (testClient) {
				try {
					clientResult = Compass.measureFrameRate(3, 1000,
							(byte) 34);
					if (ScaleMode.sharedCache.viewport
							.getHeight(-1812772650) == 3) {
						if (key >= 255) {
							throw new IllegalStateException();
						}
						NamedEntry entry = Widget3D.sharedBuffer
								.getInfo();
						long version = entry.key
								* -1434950709369471909L & 0xffffffffffffL;
						// PCI vendor ids 0x1002 and 0x10DE
						switch (1122258381 * entry.id) {
						// For either vendor id, a driver version below that case's threshold
						// disables the frame probe, and any other id leaves it unchanged.
						case 4098:
							if (version >= 60129613779L) {
								if (key >= 255) {
									throw new IllegalStateException();
								}
							} else {
								testFrames = false;
							}
							break;
						case 4318:
							if (version >= 64425238954L) {
								if (key >= 255) {
									while (true) {
									}
								}
							} else {
								testFrames = false;
							}
							break;
						}
					}
				} catch (Exception exception) {
				}
			}
			if (testFrames) {
				if (key >= 255) {
					throw new IllegalStateException();
				}
				try {
					frameResult = Compass.measureFrameRate(1, 1000,
							(byte) 80);
				} catch (Exception exception) {
				}
			}
			// Each probe that was skipped or threw keeps -1, and when all three did so the
			// fallback is Layer.chooseDifficulty.
			if (allocationResult == -1) {
				if (key >= 255) {
					throw new IllegalStateException();
				}
				if (frameResult == -1) {
					if (key >= 255) {
						throw new IllegalStateException();
					}
					if (-1 == clientResult) {
						if (key >= 255) {
							throw new IllegalStateException();
						}
						return Layer.chooseDifficulty(1724436333);
					}
				}
			}
			// Client and frame scores get a 10% bonus, truncated toward zero: 40 becomes 44 and 45
			// becomes 49. An unmeasured -1 becomes -1.1 and truncates back to -1.
			int clientAdjusted = (int) (clientResult * 1.1F);
			int frameAdjusted = (int) (frameResult * 1.1F);
			// The allocation score wins only if it strictly beats both adjusted scores. With 50,
			// 44 and 49 it goes to ServerAddress.chooseTier(50), while a tie sends control to the
			// comparison below.
			if (allocationResult > clientAdjusted) {
				if (key >= 255) {
					while (true) {
					}
				}
				if (allocationResult > frameAdjusted) {
					return ServerAddress.chooseTier(allocationResult,
							(byte) -18);
				}
			}

			if (clientAdjusted > frameAdjusted) {
				return Location.updateSkillTier(3, clientAdjusted,
						(byte) 115);
			}
			return Location.updateSkillTier(1, frameAdjusted,
					(byte) 11);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.f(" + ')');
		}
	}

	/**
	 * Concatenates length elements starting at offset, writing a null element as "null". Each
	 * element must be a CharSequence, or the cast throws. A length of 0 gives "" and a length of 1
	 * returns that element's toString directly.
	 */
	public static String joinStrings(Object[] strings, int offset, int length, byte guard) {
		try {
			if (0 == length) {
				if (guard >= 2) {
					while (true) {
					}
				}
				return "";
			}

			if (1 == length) {
				CharSequence s = (CharSequence) strings[offset];
				if (null == s)
					return "null";
				return s.toString();
			}

			int end = offset + length;
			int totalLength = 0;
			// This first pass sizes the builder exactly, counting 4 for each null. For example,
			// "ab", null, "c" gives 7 and then "abnullc".
			for (int i = offset; i < end; i++) {
				CharSequence s = (CharSequence) strings[i];
				if (s == null) {
					if (guard >= 2) {
						throw new IllegalStateException();
					}
					totalLength += 4;
				} else {
					totalLength += s.length();
				}
			}

			StringBuilder sb = new StringBuilder(totalLength);
			for (int i = offset; i < end; i++) {
				CharSequence s = (CharSequence) strings[i];
				if (s == null) {
					if (guard >= 2) {
						while (true) {
						}
					}
					sb.append("null");
				} else {
					sb.append(s);
				}
			}

			return sb.toString();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.t(" + ')');
		}
	}

	/**
	 * Takes a String from objectStack. When Globals.readIntArray returns non-null for it, the last
	 * character is dropped first, so the string must be non-empty in that case or substring
	 * throws. The result of ScaleMode.buildArgs is stored in extraI and hasAnimFlag is set.
	 */
	final static void applyStringOperand(Context context, ScriptEntryList group,
			ScriptState scriptState, int i) {
		try {
			String string = (String) scriptState.objectStack[(scriptState.objectTop -= -123197377)
					* 880789439];
			if (null != Globals.readIntArray(string, scriptState, -987274572)) {
				if (i <= 1853074219) {
					throw new IllegalStateException();
				}
				string = string
						.substring(0, string.length() - 1);
			}
			context.extraI = (ScaleMode.buildArgs(string, scriptState,
					2052037023));
			context.hasAnimFlag = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.nh(" + ')');
		}
	}

	/**
	 * Passes the whole array range, 0 to keys.length - 1, to NumericDefinition.quickSortPair, so
	 * values must be at least as long as keys.
	 */
	public static void sortParallel(int[] keys, Object[] values, int dummy) {
		try {
			NumericDefinition.quickSortPair(keys, values,
					0, keys.length - 1, (byte) 87);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.z(" + ')');
		}
	}

	/**
	 * Only calls PageCache.checkGameState; the script state is not read.
	 */
	final static void ensureLoggedInState(ScriptState scriptState, byte dummy) {
		try {
			PageCache.checkGameState(2007436384);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pr.ahx(" + ')');
		}
	}
}
