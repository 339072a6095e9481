/*
 * Pixel-row fills, a scene tile object update and font loading for the client. fillSpan writes a
 * run of one colour into an int row, and fillEllipse builds a filled disc from such runs over the
 * Compass.rows arrays. renderLocTile finds what sits on a tile in the layer asked for and either
 * hands the flags to that object's own route request or respawns it through LocSpawner with a
 * shape and rotation derived from the arguments. loadArchiveEntries reads the three fonts named by
 * the ids findFontIds stores.
 */
package unnamed;

public class RenderUtils {
	RenderUtils() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "k.<init>(" + ')');
		}
	}

	static void emptyHookA() {
	}

	static void emptyHookB() {
	}

	static void emptyHookC() {
	}

	static final void fillSpan(int[] array, int offset, int length, int value, int type) {
		try {
			// Both ends are inclusive: offset and length are moved back one so each pre-increment
			// writes the next cell. For offset 2 and length 5 the tail loop writes cells 2 to 5; a
			// length below offset writes nothing, and nothing is clipped, so the row must hold
			// every index.
			offset--;
			length--;

			// Writes eight cells per pass while at least eight remain, leaving the rest to the
			// single-cell loop; for offset 0 and length 20 this part fills 0 to 15 and the tail
			// fills 16 to 20.
			for (int i = length - 7; offset < i; ) {
				if (type != -967956170)
					return;

				array[++offset] = value;
				array[++offset] = value;
				array[++offset] = value;
				array[++offset] = value;
				array[++offset] = value;
				array[++offset] = value;
				array[++offset] = value;
				array[++offset] = value;
			}

			while (offset <= length) {
				if (type != -967956170)
					return;

				array[++offset] = value;
			}
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "k.f(" + ')');
		}
	}

	static final void opRenderEntry(ScriptState state, int type) {
		try {
			// As in the other interface operations, the high 16 bits of the operand select the
			// spriteCache entry passed along with the looked-up component.
			int apiId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			Context inter = OperandDecoder.lookupEntity(apiId, (byte) 1);
			StateFlags.popEntityFields(inter, Globals.spriteCache[apiId >> 16], state,
					(byte) -71);
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "k.es(" + ')');
		}
	}

	public static void renderLocTile(int plane, int x, int y, int layer, int shape, int rotation,
	                                 int flags, int type) {
		try {
			// x must lie in 0 to sizeX - 2 and y in 0 to sizeY - 2, so the last column and row of
			// the scene are left alone.
			if (x >= 0) {
				if (type <= -398703515) {
					while (true) {
					}
				}

				if (y >= 0 && x < client.scene.getSizeX(-1910447185) - 1) {
					if (type <= -398703515) {
						while (true) {
						}
					}

					if (y < client.scene.getSizeY(1378471094) - 1) {
						if (type <= -398703515) {
							throw new IllegalStateException();
						}

						if (client.scene.getLocManager(-473593340) == null) {
							return;
						}

						// Layer 0 checks two objects on the tile: the first is acted on only when
						// shape is not 2, the second for any shape. A FloorDecorLoc takes the
						// flags through its state's requestRoute; any other object is respawned
						// with its own slot and the given rotation and shape.
						if (layer == 0) {
							StateHandler primary = (StateHandler) client.scene.getLocManager(-473593340).getFloorDecor(
									plane, x, y, (byte) 19);
							StateHandler secondary = (StateHandler) client.scene.getLocManager(-473593340).getWallShape(
									plane, x, y, -2025693853);

							if (null != primary) {
								if (type <= -398703515) {
									throw new IllegalStateException();
								}

								if (shape != 2) {
									if (type <= -398703515) {
										throw new IllegalStateException();
									}

									if (primary instanceof FloorDecorLoc) {
										((FloorDecorLoc) primary).state.requestRoute(flags, -1320104944);
									} else {
										LocSpawner.spawnLoc(plane, layer, x, y, primary.getSlot((byte) 1), rotation,
												shape, flags, (byte) -27);
									}
								}
							}

							if (secondary != null) {
								if (type <= -398703515) {
									throw new IllegalStateException();
								}

								if (secondary instanceof FloorDecorLoc) {
									if (type <= -398703515) {
										return;
									}

									((FloorDecorLoc) secondary).state.requestRoute(flags, -908478131);
								} else {
									LocSpawner.spawnLoc(plane, layer, x, y, secondary.getSlot((byte) 1), rotation,
											shape, flags, (byte) -2);
								}
							}
						} else {
							StateHandler loc;
							int slot;
							// Layer 1: a PlayerMarker takes the flags through its controller;
							// otherwise shapes 4 and 5 respawn as shape 4 with the given rotation,
							// 6 uses rotation + 4, 7 uses 4 + ((rotation + 2) & 3), so rotation 3
							// gives 5, and 8 spawns both; any other shape spawns nothing.
							if (layer == 1) {
								loc = (StateHandler) client.scene.getLocManager(-473593340).getPrimaryDecor(plane, x, y, (byte) -93);
								if (loc != null) {
									if (loc instanceof PlayerMarker) {
										if (type <= -398703515) {
											return;
										}

										((PlayerMarker) loc).controller.requestRoute(flags, -1045334547);
									} else {
										slot = loc.getSlot((byte) 1);
										if (shape != 4) {
											if (type <= -398703515) {
												return;
											}

											if (shape != 5) {
												if (6 == shape) {
													LocSpawner.spawnLoc(plane, layer, x, y, slot, 4 + rotation, 4, flags,
															(byte) -28);
												} else if (shape == 7) {
													LocSpawner.spawnLoc(plane, layer, x, y, slot,
															4 + (2 + rotation & 3), 4, flags, (byte) -56);
												} else if (shape == 8) {
													if (type <= -398703515) {
														throw new IllegalStateException();
													}

													LocSpawner.spawnLoc(plane, layer, x, y, slot, rotation + 4, 4, flags,
															(byte) -62);
													LocSpawner.spawnLoc(plane, layer, x, y, slot,
															4 + (rotation + 2 & 3), 4, flags, (byte) -109);
												}

												return;
											}

											if (type <= -398703515) {
												return;
											}
										}

										LocSpawner.spawnLoc(plane, layer, x, y, slot, rotation, 4, flags,
												(byte) -14);
									}
								}
							} else if (layer == 2) {
								if (type <= -398703515)
									return;

								// Layer 2 looks the object up through client.layerFilter, and
								// shape 11 is spawned as 10.
								loc = (StateHandler) client.scene.getLocManager(-473593340).findLocAt(plane, x, y,
										client.layerFilter, (byte) -17);
								if (null != loc) {
									if (type <= -398703515) {
										return;
									}

									if (shape == 11) {
										if (type <= -398703515) {
											return;
										}

										shape = 10;
									}

									if (loc instanceof WallLoc) {
										if (type <= -398703515) {
											throw new IllegalStateException();
										}

										((WallLoc) loc).renderState.requestRoute(flags, 77741825);
									} else {
										LocSpawner.spawnLoc(plane, layer, x, y, loc.getSlot((byte) 1), rotation,
												shape, flags, (byte) -35);
									}
								}
							} else if (layer == 3) {
								if (type <= -398703515) {
									throw new IllegalStateException();
								}

								// Layer 3 routes WallDecorLoc objects through their modifier and
								// respawns any other; layers outside 0 to 3 do nothing.
								loc = (StateHandler) client.scene.getLocManager(-473593340).getFloorDecoration(plane, x, y,
										(short) 613);
								if (null != loc) {
									if (type <= -398703515) {
										throw new IllegalStateException();
									}

									if (loc instanceof WallDecorLoc) {
										if (type <= -398703515) {
											return;
										}

										((WallDecorLoc) loc).modifier.requestRoute(flags, 1172010017);
									} else {
										LocSpawner.spawnLoc(plane, layer, x, y, loc.getSlot((byte) 1), rotation,
												shape, flags, (byte) -120);
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "k.ju(" + ')');
		}
	}

	static final void fillEllipse(int xCenter, int yCenter, int xRadius, int color, int type) {
		try {
			int yLimit = 0;
			int yRadius = xRadius;
			int speedY = -xRadius;
			int speedX = -1;
			// Both axes use xRadius, so the result is a disc: the centre row is filled first, then
			// each pass fills the rows yLimit away with half-width yRadius.
			fillSpan(Compass.rows[yCenter], xCenter - xRadius, xCenter + xRadius,
					color, -967956170);

			while (yRadius > yLimit) {
				speedX += 2;
				// speedY starts at minus the radius and gains speedX, which runs 1, 3, 5 and so
				// on, so it tracks yLimit squared; each time it reaches zero or more, yRadius
				// drops by one and twice the new yRadius is subtracted.
				speedY += speedX;
				++yLimit;

				if (speedY >= 0) {
					if (type == -253807698)
						throw new IllegalStateException();

					--yRadius;
					speedY -= yRadius << 1;
					int[] array1 = Compass.rows[yCenter + yRadius];
					int[] array2 = Compass.rows[yCenter - yRadius];
					int right = xCenter + yLimit;
					int left = xCenter - yLimit;
					fillSpan(array1, left, right, color, -967956170);
					fillSpan(array2, left, right, color, -967956170);
				}

				// Radius 2 gives width 5 on the centre row and one row above and below, and width
				// 3 two rows away. Every row from yCenter - xRadius to yCenter + xRadius, and
				// every column it covers, must exist in Compass.rows.
				int innerX = xCenter + yRadius;
				int offsetX = xCenter - yRadius;
				int[] array3 = Compass.rows[yCenter + yLimit];
				int[] array4 = Compass.rows[yCenter - yLimit];
				fillSpan(array3, offsetX, innerX, color, -967956170);
				fillSpan(array4, offsetX, innerX, color, -967956170);
			}
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "k.j(" + ')');
		}
	}

	public static void loadArchiveEntries(Graphics graphics, int type) {
		try {
			// Each font id yields a FontRenderer from getValue and a second object from
			// getTextureChecked, both read through client.decoder into separate static fields,
			// item font first, then status, then menu; the ids must already be set, as findFontIds
			// does.
			PingWorker.logger = (FontRenderer) GameLoader.fontCache.getValue(
					client.decoder, -1884535983 * client.fontId, true, true, -538392080);
			ScriptHandler.cacheSource = GameLoader.fontCache.getTextureChecked(client.decoder,
					-1884535983 * client.fontId, 1977621658);
			TextRenderer.sharedTarget = (FontRenderer) GameLoader.fontCache
					.getValue(client.decoder, 891874955 * client.statusFontId, true, true,
							-161464672);
			ConfigValues2.pendingRequest = GameLoader.fontCache.getTextureChecked(client.decoder,
					891874955 * client.statusFontId, 180531684);
			client.defaultFont = (FontRenderer) GameLoader.fontCache.getValue(
					client.decoder, -1474111109 * client.menuFontId, true, true, 314237162);
			TimeoutInputStream.source = GameLoader.fontCache.getTextureChecked(client.decoder,
					client.menuFontId * -1474111109, 373963515);
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "k.c(" + ')');
		}
	}

	/**
	 * The group names of the three fonts in the sprite archives and the font metrics archive
	 * (the item amount font, the status font, the menu font). No file states them; they are this
	 * project's own choice, kept here in one place.
	 */
	static final String ITEM_FONT_NAME = "font_amounts";
	static final String STATUS_FONT_NAME = "font_status";
	static final String MENU_FONT_NAME = "font_menu";

	/**
	 * Looks the three fonts up by name in archive (the title archive, once it has come in: the
	 * load stage then makes GameLoader.fontCache over it with getFontIds), each id stored under its
	 * field's pair; -1 for a font the archive does not hold. The ids are the same in the font
	 * metrics archive and in the sprite archives, as loadArchiveEntries and the renderer change read
	 * them from both. The int is a dummy.
	 */
	static void findFontIds(StorageBackend archive, int dummy) {
		client.fontId = archive.findGroupId(ITEM_FONT_NAME, (byte) 1) * 1599006129;
		client.statusFontId = archive.findGroupId(STATUS_FONT_NAME, (byte) 1) * 706578723;
		client.menuFontId = archive.findGroupId(MENU_FONT_NAME, (byte) 1) * 1229790643;
	}

	/**
	 * The ids of the three fonts loadArchiveEntries takes from GameLoader.fontCache (the item
	 * amount font, the status font and the menu font), which the cache index preloads. The int
	 * is a dummy.
	 */
	static int[] getFontIds(int dummy) {
		return new int[] { -1884535983 * client.fontId, 891874955 * client.statusFontId, -1474111109 * client.menuFontId };
	}
}
