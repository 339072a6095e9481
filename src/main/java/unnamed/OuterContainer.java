/*
 * Decodes one versioned binary container into a title and three arrays: two of ConfigDefinition
 * and one of ScriptBlock. load, decode, parse and read all apply the same layout through a single
 * ByteReader. That layout is a two-byte version that must be 4, the title string, three counts,
 * then each shape, each mesh and each group in turn, so the counts and element decoders must stay
 * in step with the data. The constructor goes through decode. Static helpers for script stacks,
 * menu targets, sorting, dates and tile lookup share the class.
 */
package unnamed;

public class OuterContainer {

	/**
	 * The only version the decoders accept; each compares against the literal 4.
	 */
	static final int VERSION = 4;

	static final int LIMIT = 256;

	static final int SHORT_SIZE = 2;

	ConfigDefinition[] shapes;

	ConfigDefinition[] meshes;

	ScriptBlock[] groups;

	String title;

	/**
	 * Every element decoder advances the shared reader, so a corrupt earlier element misplaces all
	 * later ones. A version mismatch raises BlankException with the found and expected versions
	 * before any field is set.
	 */
	void load(byte[] bytes) throws BlankException {
		ByteReader reader = new ByteReader(bytes);
		int version = reader.readShort(31907264);
		if (version != 4) {
			throw new BlankException(this, version, 4);
		} else {
			this.title = reader.readString(1981720246);
			// Counts are sign-extended two-byte values, so a stored 0x8000 to 0xFFFF becomes
			// negative and array creation throws NegativeArraySizeException.
			this.shapes = new ConfigDefinition[reader.readShort(-2042020197)];
			this.meshes = new ConfigDefinition[reader.readShort(17727171)];
			this.groups = new ScriptBlock[reader.readShort(-463638542)];

			for (int i = 0; i < this.shapes.length; ++i) {
				this.shapes[i] = new ConfigDefinition();
				this.shapes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.meshes.length; ++i) {
				this.meshes[i] = new ConfigDefinition();
				this.meshes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.groups.length; ++i) {
				this.groups[i] = new ScriptBlock();
				this.groups[i].readFrom(reader, (short) -12319);
			}

		}
	}

	/**
	 * Behaves like load only when salt is 552, the value the constructor passes; other salts
	 * return early or never return. Runtime failures, including bad counts or truncated data, are
	 * rethrown through ErrorWrapper tagged er.v().
	 */
	void decode(byte[] bytes, short salt) throws BlankException {
		try {
			ByteReader reader = new ByteReader(bytes);
			int version = reader.readShort(-2055817636);
			if (version != 4) {
				if (salt != 552) {
					while (true) {
					}
				}
				throw new BlankException(this, version, 4);
			}
			// A stored length of -1 leaves title null.
			this.title = reader.readString(1992876201);
			this.shapes = new ConfigDefinition[reader.readShort(-89206111)];
			this.meshes = new ConfigDefinition[reader.readShort(-1779153701)];
			this.groups = new ScriptBlock[reader.readShort(-606205221)];

			for (int i = 0; i < this.shapes.length; ++i) {
				if (salt != 552) {
					return;
				}
				this.shapes[i] = new ConfigDefinition();
				this.shapes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.meshes.length; ++i) {
				if (salt != 552) {
					while (true) {
					}
				}
				this.meshes[i] = new ConfigDefinition();
				this.meshes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.groups.length; ++i) {
				if (salt != 552) {
					return;
				}
				this.groups[i] = new ScriptBlock();
				this.groups[i].readFrom(reader, (short) -28349);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.v(").append(')').toString());
		}
	}

	void parse(byte[] bytes) throws BlankException {
		ByteReader reader = new ByteReader(bytes);
		int version = reader.readShort(1421885);
		if (version != 4) {
			throw new BlankException(this, version, 4);
		} else {
			this.title = reader.readString(2091917432);
			this.shapes = new ConfigDefinition[reader.readShort(-49302111)];
			this.meshes = new ConfigDefinition[reader.readShort(-1962237075)];
			this.groups = new ScriptBlock[reader.readShort(-1414678234)];

			for (int i = 0; i < this.shapes.length; ++i) {
				this.shapes[i] = new ConfigDefinition();
				this.shapes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.meshes.length; ++i) {
				this.meshes[i] = new ConfigDefinition();
				this.meshes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.groups.length; ++i) {
				this.groups[i] = new ScriptBlock();
				this.groups[i].readFrom(reader, (short) -8003);
			}

		}
	}

	void read(byte[] bytes) throws BlankException {
		ByteReader reader = new ByteReader(bytes);
		int version = reader.readShort(-2064322034);
		if (version != 4) {
			throw new BlankException(this, version, 4);
		} else {
			this.title = reader.readString(2099388322);
			this.shapes = new ConfigDefinition[reader.readShort(-147785462)];
			this.meshes = new ConfigDefinition[reader.readShort(26661529)];
			this.groups = new ScriptBlock[reader.readShort(-1337833773)];

			for (int i = 0; i < this.shapes.length; ++i) {
				this.shapes[i] = new ConfigDefinition();
				this.shapes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.meshes.length; ++i) {
				this.meshes[i] = new ConfigDefinition();
				this.meshes[i].decodeFromBuffer(reader, (byte) 0);
			}

			for (int i = 0; i < this.groups.length; ++i) {
				this.groups[i] = new ScriptBlock();
				this.groups[i].readFrom(reader, (short) -26280);
			}

		}
	}

	/**
	 * Decodes immediately. A BlankException from a version mismatch propagates unwrapped, because
	 * only RuntimeException is caught.
	 */
	public OuterContainer(byte[] bytes) throws BlankException {
		try {
			this.decode(bytes, (short) 552);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.<init>(").append(')').toString());
		}
	}

	/**
	 * only NpcEntity targets that have a definition, and ResourceEntry targets, are refreshed;
	 * otherTeam is true when the target's plane differs from that of ObjectDefinition5.sharedStore
	 * (the menu options then leave out the actions, as FileChooserTask builds them).
	 * Nothing happens unless salt is below -380808583.
	 */
	static void refreshTarget(ActorBase target, int salt) {
		try {
			if (target instanceof NpcEntity) {
				if (salt >= -380808583) {
					return;
				}
				NpcEntity npc = (NpcEntity) target;
				if (npc.definition != null) {
					boolean otherTeam;
					if (ObjectDefinition5.sharedStore.plane != npc.plane) {
						if (salt >= -380808583) {
							while (true) {
							}
						}
						otherTeam = true;
					} else {
						otherTeam = false;
					}

					ProgressCalc.addNpcOptions(npc, otherTeam, (byte) 1);
				}
			} else if (target instanceof ResourceEntry) {
				if (salt >= -380808583) {
					while (true) {
					}
				}
				ResourceEntry entry = (ResourceEntry) target;
				boolean otherTeam;
				if (ObjectDefinition5.sharedStore.plane != entry.plane) {
					otherTeam = true;
				} else {
					otherTeam = false;
				}

				// Unlike the NPC branch, a ResourceEntry needs no definition check before its
				// options are added.
				ResourceEntry.addMenuOptions(entry, otherTeam, 2025913382);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.i(").append(')').toString());
		}
	}

	/**
	 * Hands the whole range 0 to keys.length - 1 to MapState, with values passed alongside over
	 * the same range. An empty keys array gives the range 0 to -1.
	 */
	public static void sortParallel(long[] keys, Object[] values, int salt) {
		try {
			MapState.quickSortLongObjectRange(keys, values, 0, keys.length - 1, -1999260865);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.q(").append(')').toString());
		}
	}

	/**
	 * Returns day of month, zero-based month and year, in that order, read with Calendar field
	 * numbers 5, 2 and 1 after the shared calendar is set from the day value. The results depend
	 * on that calendar's time zone.
	 */
	public static int[] getDateParts(int day, int salt) {
		try {
			int[] parts = new int[3];
			long millis = SocketProvider.daysToMillis(day, 1706379436);
			Drawable2.setCalendarTime(millis);
			parts[0] = CalendarHolder.calendar.get(5);
			parts[1] = CalendarHolder.calendar.get(2);
			parts[2] = CalendarHolder.calendar.get(1);
			return parts;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.z(").append(')').toString());
		}
	}

	/**
	 * Reads an index from the int stack and pushes one string: the chat member's name when
	 * chatMembers exists and the index is below the member count, otherwise an empty string. A
	 * negative index reaches the array and fails inside the try. Salt must be below -53963879, or
	 * nothing is pushed when chatMembers exists.
	 */
	static final void pushStringLocal(ScriptState state, int salt) {
		try {
			int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if (null != client.chatMembers) {
				if (salt >= -53963879) {
					return;
				}
				if (index < client.chatMemberCount * 297412935) {
					state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = client.chatMembers[index].name;
					return;
				}
			}
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.wx(").append(')').toString());
		}
	}

	/**
	 * Requires salt above -2098811849. Returns null for an empty tile. Otherwise it returns, among
	 * ActorBase payloads in the tile's node chain whose footprint contains (x, y), the one with
	 * the largest area; the first one found wins ties.
	 */
	static ActorBase findCoveringEntity(int plane, int x, int y, int salt) {
		try {
			Layer tile = client.scene.getLocManager(-473593340).tiles[plane][x][y];
			if (tile == null) {
				if (salt <= -2098811849) {
					while (true) {
					}
				}
				return null;
			}

			ActorBase best = null;
			int bestArea = -1;

			for (RecycledNode node = tile.scene; node != null; node = node.nextFree) {
				if (salt <= -2098811849) {
					throw new IllegalStateException();
				}
				Shape2 payload = node.payload;
				if (payload instanceof ActorBase) {
					ActorBase candidate = (ActorBase) payload;
					// Half-width grows by 256 per facing step: facing 1 gives 252, and facing 2
					// gives 508.
					int halfSize = (candidate.getFacing((byte) 47) - 1) * 256 + 252;
					Vector3 position = candidate.getSnapshot().stateB;
					// Shift binds after subtraction, so this is (posX - halfSize) >> 9. With posX
					// 1280 and halfSize 252, minX is 1028 >> 9 = 2 and maxX is 1532 >> 9 = 2, a
					// single column.
					int minX = (int) position.posX - halfSize >> 9;
					int minY = (int) position.posZ - halfSize >> 9;
					int maxX = halfSize + (int) position.posX >> 9;
					int maxY = halfSize + (int) position.posZ >> 9;
					if (minX <= x) {
						if (salt <= -2098811849) {
							while (true) {
							}
						}
						if (minY <= y) {
							if (salt <= -2098811849) {
								while (true) {
								}
							}
							if (maxX >= x) {
								if (salt <= -2098811849) {
									throw new IllegalStateException();
								}
								if (maxY >= y) {
									// Counts only the part of the footprint from (x, y) to its far
									// corner, not the whole footprint: with minX 2, maxX 4 and x 3
									// it counts 2 columns.
									int area = (maxX + 1 - x) * (maxY + 1 - y);
									if (area > bestArea) {
										if (salt <= -2098811849) {
											throw new IllegalStateException();
										}
										best = candidate;
										bestArea = area;
									}
								}
							}
						}
					}
				}
			}

			return best;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("er.iw(").append(')').toString());
		}
	}

}
