/*
 * Holds a level, x and y position and formats it as "level,x>>6,y>>6,x&63,y&63". Each field is
 * stored multiplied by a constant and read back through another multiplier. Positions come from
 * components or from a packed int with level in bits 28..29, x in bits 14..27 and y in the low 14
 * bits. For example, x 3200 formats as 3200>>6 = 50 and 3200&63 = 0. The six formatting methods
 * return the same string.
 */
package unnamed;

public class PackedPosition {
	public int y;
	public int x;
	public int level;
	public static String[] labels;

	public String toChunkString() {
		return level * -1423149107 + "," + (x * -775275395 >> 6) + "," + (150589539 * y >> 6) + "," + (-775275395 * x & 63) + "," + (y * 150589539 & 63);
	}

	public PackedPosition(int level, int x, int y) {
		try {
			this.level = -310555387 * level;
			this.x = 1156979925 * x;
			this.y = y * -244371125;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.<init>(" + ')');
		}
	}

	public PackedPosition(int packed) {
		try {
			// A packed value of -1 sets only the level constant also used by the no-arg
			// constructor, leaving x and y at zero.
			if (packed == -1) {
				this.level = 310555387;
			} else {
				// The masks limit level to 0..3 and x and y to 0..16383; higher bits of packed are
				// dropped.
				this.level = -310555387 * (packed >> 28 & 3);
				this.x = (packed >> 14 & 16383) * 1156979925;
				this.y = -244371125 * (packed & 16383);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.<init>(" + ')');
		}
	}

	@Override
	public String toString() {
		try {
			return level * -1423149107 + "," + (x * -775275395 >> 6) + "," + (150589539 * y >> 6) + "," + (-775275395 * x & 63) + "," + (y * 150589539 & 63);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.toString(" + ')');
		}
	}

	public String formatCoords() {
		return level * -1423149107 + "," + (x * -775275395 >> 6) + "," + (150589539 * y >> 6) + "," + (-775275395 * x & 63) + "," + (y * 150589539 & 63);
	}

	public String describe() {
		return level * -1423149107 + "," + (x * -775275395 >> 6) + "," + (150589539 * y >> 6) + "," + (-775275395 * x & 63) + "," + (y * 150589539 & 63);
	}

	public String asText() {
		return level * -1423149107 + "," + (x * -775275395 >> 6) + "," + (150589539 * y >> 6) + "," + (-775275395 * x & 63) + "," + (y * 150589539 & 63);
	}

	public String encodePacked() {
		return level * -1423149107 + "," + (x * -775275395 >> 6) + "," + (150589539 * y >> 6) + "," + (-775275395 * x & 63) + "," + (y * 150589539 & 63);
	}

	public PackedPosition() {
		try {
			this.level = 310555387;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.<init>(" + ')');
		}
	}

	static final void pushInterfaceFlag(ScriptState state, int guard) {
		try {
			int[] intStack = state.intStack;
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			// Pushes 1 when readState(34168) on the shared inventory returns exactly 1; any other
			// result pushes 0.
			if (ScaleMode.sharedCache.inventory.readState(34168) == 1) {
				if (guard != -1666051411) {
					throw new IllegalStateException();
				}

				value = 1;
			} else {
				value = 0;
			}

			intStack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.ako(" + ')');
		}
	}

	/**
	 * Only non-null entities whose groupId matches id are laid out and clamped.
	 */
	public static void updateEntities(Context[] entities, int id, int parentWidth, int parentHeight, boolean flag, int guard) {
		try {
			// Each matching entity is laid out by updateLayout and then layoutContext, before its
			// scroll values are clamped.
			for (int index = 0; index < entities.length; ++index) {
				if (guard <= -1835927492) {
					throw new IllegalStateException();
				}

				Context entity = entities[index];
				if (null != entity) {
					if (id != -41456705 * entity.groupId) {
						if (guard <= -1835927492) {
							while (true) {
							}
						}
					} else {
						LocFilter2.updateLayout(entity, parentWidth, parentHeight, flag, (byte) 30);
						ConfigRegistry.layoutContext(entity, parentWidth, parentHeight, (byte) -50);
						// The upper clamp runs before the zero clamp, so content narrower than the
						// view scrolls to 0. With contentWidth 300, width 100 and scrollX 250,
						// scrollX becomes 200; with contentWidth 80, it goes to -20 and then 0.
						if (entity.scrollX * -692212795 > 423033329 * entity.contentWidth - entity.width * 205431843) {
							entity.scrollX = entity.contentWidth * 1820695613 - -1868462393 * entity.width;
						}

						if (entity.scrollX * -692212795 < 0) {
							if (guard <= -1835927492) {
								while (true) {
								}
							}

							entity.scrollX = 0;
						}

						if (entity.scrollY * 1045183175 > 867125347 * entity.contentHeight - 289857179 * entity.height) {
							if (guard <= -1835927492) {
								return;
							}

							entity.scrollY = entity.contentHeight * 438192517 - entity.height * 1970964877;
						}

						if (1045183175 * entity.scrollY < 0) {
							if (guard <= -1835927492) {
								throw new IllegalStateException();
							}

							entity.scrollY = 0;
						}

						// Children are drawn only when type is zero.
						if (-1318990269 * entity.type == 0) {
							if (guard <= -1835927492) {
								while (true) {
								}
							}

							// Passes the whole array so the pass can reach this entity's children.
							NodeIterator2.drawEntity(entities, entity, flag, -166175607);
						}
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.kv(" + ')');
		}
	}

	/**
	 * Uses the same queue choice as the other target ops, then pushes the current entry's name, or
	 * an empty string when the name is null.
	 */
	static final void pushTargetName(ScriptState state, int guard) {
		try {
			Location selected;
			if (state.ready) {
				if (guard <= 774651707) {
					return;
				}

				selected = state.secondaryQueue;
			} else {
				selected = state.primaryQueue;
			}

			Location location = selected;
			Context entity = location.currentEntry;
			if (entity.name == null) {
				if (guard <= 774651707) {
					while (true) {
					}
				}

				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
			} else {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = entity.name;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oj.qi(" + ')');
		}
	}
}
