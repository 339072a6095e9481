/*
 * Resolves a packed world position to a scene object. resolveTile turns the region's x and y into
 * offsets from the scene base and checks them against the scene size. It then uses the layer type
 * from client.locLayers to choose the LocManager lookup, and the lookup methods accept the result
 * only if its slot 1 matches originY. The rest are static script-op bodies that pop and push
 * values on a ScriptState's stacks, a reader for a DrawRegion record, a MapRenderer reset and a
 * writer for the preference file.
 */
package unnamed;

/**
 * Finds a scene object from a packed world position. originX picks the entry of
 * client.locLayers that chooses the scene layer, and originY is the value the object's slot 1
 * must match.
 */
public class TileLocator {

	/**
	 * Its level selects the plane, and its x and y are measured against the scene base.
	 */
	final PackedPosition region;
	/**
	 * Multiplied on the way in; readPlaneIndex multiplies it by -97017167 before indexing
	 * client.locLayers.
	 */
	final int originX;
	/**
	 * Multiplied on the way in; the lookups multiply it by 78582157 before comparing it with slot
	 * 1.
	 */
	final int originY;

	/**
	 * A tile outside the scene and an object whose slot 1 does not match both give null;
	 * lookupSecond, lookupThird and lookupFourth are identical.
	 */
	public StateHandler lookupFirst() {
		StateHandler handler = this.resolveTile(987687278);
		if (handler == null) {
			return null;
		}
		return handler.getSlot((byte) 1) != this.originY * 78582157 ? null : handler;
	}

	/**
	 * An index outside client.locLayers throws ArrayIndexOutOfBoundsException, which is rethrown
	 * wrapped.
	 */
	int readPlaneIndex(int guard) {
		try {
			return client.locLayers[this.originX * -97017167];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.v(" + ')');
		}
	}

	/**
	 * With a guard above 3 this returns the same as lookupFirst.
	 */
	public StateHandler lookupChecked(byte guard) {
		try {
			StateHandler handler = this.resolveTile(-3136629);
			if (handler == null) {
				if (guard > 3) {
					return null;
				} else {
					throw new IllegalStateException();
				}
			} else if (handler.getSlot((byte) 1) != this.originY * 78582157) {
				if (guard <= 3) {
					while (true) {}
				}
				return null;
			} else {
				return handler;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.t(" + ')');
		}
	}

	public StateHandler lookupSecond() {
		StateHandler handler = this.resolveTile(1385788370);
		if (handler == null) {
			return null;
		}
		return handler.getSlot((byte) 1) != this.originY * 78582157 ? null : handler;
	}

	public StateHandler lookupThird() {
		StateHandler handler = this.resolveTile(456990210);
		if (handler == null) {
			return null;
		}
		return handler.getSlot((byte) 1) != this.originY * 78582157 ? null : handler;
	}

	/**
	 * The ints are multiplied on the way in; each reader applies its own multiplier before use.
	 */
	public TileLocator(PackedPosition region, int originX, int spare, int originY) {
		try {
			this.region = region;
			this.originX = originX * 964912721;
			this.originY = originY * -127952571;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.<init>(" + ')');
		}
	}

	// Returns null when the position lies outside the currently loaded area.
	StateHandler resolveTile(int guard) {
		try {
			// Both positions go through the same multipliers, so dx and dy are the region's offset
			// from the scene base.
			int level = this.region.level * -1423149107;
			PackedPosition reference = client.scene.getBase((byte) 1);
			int dx = -775275395 * this.region.x - reference.x * -775275395;
			int dy = 150589539 * this.region.y - 150589539 * reference.y;
			// The bounds are 0 <= dx < sizeX and 0 <= dy < sizeY; with a sizeX of 104, dx 10
			// passes and dx 104 returns null.
			if (dx >= 0) {
				if (guard == -61437779) {
					while (true) {}
				}
				if (dy >= 0) {
					if (guard == -61437779) {
						throw new IllegalStateException();
					}
					if (dx < client.scene.getSizeX(-1664317169)) {
						if (guard == -61437779) {
							while (true) {}
						}
						if (dy < client.scene.getSizeY(1381135949)) {
							int layerType = this.readPlaneIndex(-1287919353);

							// Layers 0 and 3 use two different floor-decoration lookups, 1 asks
							// for primary decor and 2 for a loc filtered by client.layerFilter;
							// any other value gives null. A result that is not a StateHandler
							// fails the cast.
							switch (layerType) {
								case 0:
									return (StateHandler) client.scene.getLocManager(-473593340).getFloorDecor(level, dx, dy, (byte) 19);
								case 1:
									return (StateHandler) client.scene.getLocManager(-473593340).getPrimaryDecor(level, dx, dy, (byte) -65);
								case 2:
									return (StateHandler) client.scene.getLocManager(-473593340).findLocAt(level, dx, dy, client.layerFilter, (byte) -2);
								case 3:
									return (StateHandler) client.scene.getLocManager(-473593340).getFloorDecoration(level, dx, dy, (short) 613);
								default:
									return null;
							}
						}
						if (guard == -61437779) {
							throw new IllegalStateException();
						}
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.f(" + ')');
		}
	}

	public StateHandler lookupFourth() {
		StateHandler handler = this.resolveTile(-1245931611);
		if (handler == null) {
			return null;
		} else {
			return handler.getSlot((byte) 1) != this.originY * 78582157 ? null : handler;
		}
	}

	/**
	 * Same bounds check and layer switch as resolveTile, without the guard branches or the
	 * wrapper.
	 */
	StateHandler resolveTileUnchecked() {
		int level = this.region.level * -1423149107;
		PackedPosition reference = client.scene.getBase((byte) 1);
		int dx = -775275395 * this.region.x - reference.x * -775275395;
		int dy = 150589539 * this.region.y - 150589539 * reference.y;
		if (dx >= 0 && dy >= 0 && dx < client.scene.getSizeX(-1801002199) && dy < client.scene.getSizeY(503896226)) {
			int layerType = this.readPlaneIndex(-1287919353);

	        switch (layerType) {
                case 0:
                    return (StateHandler) client.scene.getLocManager(-473593340).getFloorDecor(level, dx, dy, (byte) 19);
                case 1:
                    return (StateHandler) client.scene.getLocManager(-473593340).getPrimaryDecor(level, dx, dy, (byte) -105);
                case 2:
                    return (StateHandler) client.scene.getLocManager(-473593340).findLocAt(level, dx, dy, client.layerFilter, (byte) -51);
                case 3:
                    return (StateHandler) client.scene.getLocManager(-473593340).getFloorDecoration(level, dx, dy, (short) 613);
                default:
                    return null;
            }

		} else {
			return null;
		}
	}

	/**
	 * Pops a string, trims it, builds arguments from it and sets hasAnimFlag, as handleWidgetOp
	 * does, but stores the arguments in paramsB.
	 */
	static final void executeStringOp(Context context, ScriptEntryList scripts, ScriptState state, byte guard) {
		try {
			// objectTop is lowered before the read, so this takes the top string off the stack.
			String result = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			if (Globals.readIntArray(result, state, -254691704) != null) {
				result = result.substring(0, result.length() - 1);
			}

			context.paramsB = ScaleMode.buildArgs(result, state, -811411692);
			context.hasAnimFlag = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.ml(" + ')');
		}
	}

	static final void pushIntValue(ScriptState state, int guard) {
		try {
			// Pops an id whose upper 16 bits index Globals.spriteCache: id 13107205 (0x00C80005)
			// uses entry 200. The whole id finds the component.
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			TileLocator.handleWidgetOp(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], state, 1890197649);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.ns(" + ')');
		}
	}

	static final void pushCurrentLayer(ScriptState state, int guard) {
		try {
			// The slot is computed from the adjusted top and written in both branches.
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int value = -1;
			// With no current area the pushed value stays -1.
			if (SceneRenderer2.currentArea != null) {
				if (guard == -965233001) {
					throw new IllegalStateException();
				}

				value = SceneRenderer2.currentArea.layer * -36325391;
			}

			state.intStack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.afa(" + ')');
		}
	}

	static final void pushStringValue(ScriptState state, byte guard) {
		try {
			int widgetId = state.indexes[1416161949 * state.seed];
			// The key puts the scaled gameInfo in the upper 16 bits and the widget id in the lower
			// ones: gameInfo 3 with widget 7 gives 196615 (0x30007).
			String text = state.canvas.getStringOrThrow(client.gameInfo * -903047117 << 16 | widgetId, (byte) -22);
			// A missing string is pushed as empty text, so the object stack still grows by one.
			if (text == null) {
				if (guard >= 3) {
					throw new IllegalStateException();
				}

				text = "";
			}

			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.by(" + ')');
		}
	}

	/**
	 * The read order fixes the layout: four signed shorts, two 3-byte mediums and one unsigned
	 * byte, 15 bytes in all.
	 */
	static DrawRegion readConfig(PacketBuffer buffer, int guard) {
		try {
			int left = buffer.readSignedShort((byte) -71);
			int top = buffer.readSignedShort((byte) -63);
			int right = buffer.readSignedShort((byte) -59);
			int bottom = buffer.readSignedShort((byte) -42);
			int topColour = buffer.readMedium(265202720);
			int bottomColour = buffer.readMedium(265202720);
			int alpha = buffer.readUnsignedByte(-1189619720);
			return new DrawRegion(left, top, right, bottom, topColour, bottomColour, alpha);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.b(" + ')');
		}
	}

	/**
	 * Sets MapRenderer's mode to 0 and its plane and marker fields to fixed constants.
	 */
	static void resetState(int guard) {
		try {
			MapRenderer.mode = 0;
			MapRenderer.plane = 1306553503;
			MapRenderer.markerX = -471084115;
			MapRenderer.markerY = 1172112497;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.v(" + ')');
		}
	}

	/**
	 * Writes preference file "2" for the current game mode: a byte 1, a 2-byte count, then for
	 * each set flag its 2-byte index and 4-byte value from SizedValue.scratch.
	 */
	public static void sendSettings(byte guard) {
		try {
			FileBuffer source = null;
			try {
				source = CacheEntry.openPreferenceFile("2", client.gameMode.name, true, (byte) -5);
				// The buffer starts with room for the 3 header bytes.
				PacketBuffer output = new PacketBuffer(3 + client.preferenceCount * 1228356274);
				output.writeByteRaw(1, -750120317);
				output.writeShortBE(-511101837 * client.preferenceCount, (byte) -52);

				// The loop runs over SizedValue.scratch, so ReferenceCache.flags must be at least
				// as long.
				for(int idx = 0; idx < SizedValue.scratch.length; ++idx) {

					if (guard != 3)
                    {
                        while (true) {}
                    }

					if (ReferenceCache.flags[idx]) {
						if (guard != 3)
						{
							return;
						}

						output.writeShortBE(idx, (byte) -101);
						output.writeIntBEE(SizedValue.scratch[idx], 1184663311);
					}
				}

				// If opening failed, source is null and this write throws; the catch below
				// swallows that, as it does any failure while writing.
				source.write(output.buffer, 0, output.position * 521316195, 1401845679);
			} catch (Exception e) {
			}

			// Closing has its own try, so the file is still closed after a failed write.
			try {
				if (source != null) {
					if (guard != 3) {
						throw new IllegalStateException();
					}

					source.close((byte) 0);
				}
			} catch (Exception e) {
			}

			// The save time is recorded and the changed flag cleared even when writing failed.
			client.lastPreferenceSave = 5747468477152506201L * Clock.now(500842818);
			client.preferencesChanged = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.gl(" + ')');
		}
	}

	/**
	 * The body of the qh.ns script op (TileLocator.pushIntValue, by id): like every body of the
	 * n-letter ops (the listener setters), it pops a string, drops its last character when it names an
	 * int array, builds the listener arguments from it into widgetArgs and marks the component. No
	 * file held this body, and none tells which on*Listener the field stands for. The int is not read.
	 */
	static void handleWidgetOp(Context context, ScriptEntryList entries, ScriptState state, int unused) {
		String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
		if (Globals.readIntArray(text, state, 1036507542) != null) {
			text = text.substring(0, text.length() - 1);
		}
		context.widgetArgs = ScaleMode.buildArgs(text, state, 37739513);
		context.hasAnimFlag = true;
	}
}
