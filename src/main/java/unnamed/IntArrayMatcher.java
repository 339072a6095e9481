/*
 * Provides a LocMatcher that holds a list of small ints and matches only when every one passes
 * RenderContext2.checkRange, built from a PacketBuffer as a count byte followed by that many value
 * bytes. The rest are static helpers that read or write ScriptState stacks, reset scene caches,
 * paint a minimap-style view into an entity's rectangle, and pack a string into a base-37 long.
 * The script helpers first choose the secondary or primary Location queue by state.ready. They
 * then read that queue's current entry. They move stackTop by a fixed step and store the result in
 * the slot just below the adjusted top.
 */
package unnamed;

import java.util.Iterator;

public class IntArrayMatcher implements LocMatcher {
	/**
	 * Set once in the constructor; when built by the readers, each element is 0..255, and an empty
	 * array makes both match methods return true.
	 */
	final int[] values;

	/**
	 * Reads one unsigned count byte and then count unsigned bytes, so the bytes 02 05 07 yield {5,
	 * 7}; a count of 0 gives an empty matcher.
	 */
	public static IntArrayMatcher readIntArray(PacketBuffer buffer) {
		int count = buffer.readUnsignedByte(-654668601);
		int[] values = new int[count];
		for (int i = 0; i < count; ++i) {
			values[i] = buffer.readUnsignedByte(-1285881890);
		}

		return new IntArrayMatcher(values);
	}

	IntArrayMatcher(int[] values) {
		try {
			this.values = values;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.<init>(" + ')');
		}
	}

	/**
	 * Scans the values in order and returns false at the first one checkRange rejects; it returns
	 * true only when all pass, which includes the empty case.
	 */
	@Override
	public boolean hasMatchFlag(Renderable renderable, LocEntry[] entries, int index, RenderContext2 context, int guard) {
		try {
			int[] values = this.values;
			for (int i = 0; i < values.length; ++i) {
				if (guard != 1380816680) {
					throw new IllegalStateException();
				}

				int value = values[i];
				if (!context.checkRange(value, 1645410101)) {
					if (guard != 1380816680) {
						while (true) {
						}
					}

					return false;
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.v(" + ')');
		}
	}

	/**
	 * Same all-must-pass rule as hasMatchFlag: the first value rejected by checkRange ends the
	 * scan with false.
	 */
	@Override
	public boolean hasMatch(Renderable renderable, LocEntry[] entries, int index, RenderContext2 context) {
		int[] values = this.values;

		for (int i = 0; i < values.length; ++i) {
			int value = values[i];
			if (!context.checkRange(value, 1076213592)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Uses the same wire format as readIntArray: a count byte followed by one unsigned byte per
	 * value.
	 */
	public static IntArrayMatcher readIntArrayAlt(PacketBuffer buffer) {
		int count = buffer.readUnsignedByte(958294870);
		int[] values = new int[count];
		for (int i = 0; i < count; ++i) {
			values[i] = buffer.readUnsignedByte(-7197123);
		}

		return new IntArrayMatcher(values);
	}

	/**
	 * Replaces the cache table with a fresh HashTable(8) and zeroes its count before resetting
	 * each loader; every node in nodeList is cast to ModelLoader6, so any other type ends in a
	 * wrapped ClassCastException.
	 */
	public static void resetPlayers(int guard) {
		try {
			SceneBuffer.cacheBuffer = new HashTable(8);
			SceneBuffer.cacheCount = 0;
			Iterator iterator = SceneBuffer.nodeList.iterator();
			while (iterator.hasNext()) {
				if (guard >= 2060331015) {
					return;
				}

				ModelLoader6 loader = (ModelLoader6) iterator.next();
				loader.reset();
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.c(" + ')');
		}
	}

	/**
	 * Passes both the current entry and the owner of the chosen queue to executeSwapCommand.
	 */
	static final void pushLocalTarget(ScriptState state, int guard) {
		try {
			Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
			SpriteFrame.executeSwapCommand(location.currentEntry, location.owner, state, 150589539);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.gj(" + ')');
		}
	}

	static final void pushItemBulk(ScriptState state, byte guard) {
		try {
			Location selected;
			if (state.ready) {
				if (guard >= 5) {
					while (true) {
					}
				}

				selected = state.secondaryQueue;
			} else {
				selected = state.primaryQueue;
			}

			Location location = selected;
			Context entity = location.currentEntry;
			// The color field is scaled by a fixed multiplier before it is stored, the same way
			// other fields are read elsewhere in this code.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -158684979 * entity.color;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.px(" + ')');
		}
	}

	static final void pushItemFgId(ScriptState state, int guard) {
		try {
			// Takes the top int as the id to look up; the stored textEffect then replaces that
			// slot, because the two stackTop adjustments cancel. A null lookup result fails with a
			// wrapped NullPointerException.
			Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1734665643 * entity.textEffect;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.su(" + ')');
		}
	}

	/**
	 * Paints into the entity's rectangle, clipped to it. It returns without drawing when no
	 * outline is built, and throws when the outline's size disagrees with the entity's width or
	 * height. In modes 2 and 5 it fills the area with opaque black. Otherwise it draws a rotated
	 * map sprite around the rectangle's centre and then layers icons and markers over it.
	 */
	static void drawEntity(Graphics graphics, Context entity, int x, int y, byte guard) {
		try {
			LocSpawner outline = entity.buildOutlineCached(graphics, (byte) 0);
			if (null == outline) {
				return;
			}

			AbstractResolver paint = outline.paint;
			graphics.setClipRect(x, y, x + 205431843 * entity.width, y + 289857179 * entity.height);
			if (205431843 * entity.width != outline.baseOffset * -1090495539) {
				throw new IllegalStateException("");
			}

			if (269464187 * outline.index != entity.height * 289857179) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				throw new IllegalStateException("");
			}

			if (417303509 * MapRenderer.mode == 2 || 417303509 * MapRenderer.mode == 5) {
				graphics.setResolver(-16777216, paint, x, y);
				return;
			}

			if (guard <= 1) {
				return;
			}

			// without a map sprite the area is only filled black
			if (ProgressCalc.cache == null) {
				graphics.setResolver(-16777216, paint, x, y);
				return;
			}

			PackedPosition origin = client.scene.getBase((byte) 1);
			int cameraX;
			int cameraY;
			int angle;
			int scale;
			// Camera mode 2 uses the camera position with a fixed scale of 4096; other modes use
			// the shared snapshot position, add minimap rotation, and shrink the scale by the
			// zoom. Masking with 16383 keeps the angle in 0..16383.
			if (2 == client.cameraMode * 322058267) {
				if (guard <= 1) {
					return;
				}

				cameraX = client.cameraX * -1944367899;
				cameraY = 1565106205 * client.cameraZ;
				angle = (int) (-client.cameraYaw) & 16383;
				scale = 4096;
			} else {
				Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
				cameraX = (int) position.posX;
				cameraY = (int) position.posZ;
				angle = (int) (-client.cameraYaw) + -775388577 * client.minimapRotation & 16383;
				scale = 4096 - 834116560 * client.minimapZoom;
			}

			// Converts camera units to map pixels at 128 units each: cameraX 6400 gives 6400/128 +
			// 48 = 98. Y is flipped against the scene height, since it is subtracted from sizeY*4
			// + 48.
			int mapX = cameraX / 128 + 48;
			int mapY = client.scene.getSizeY(1190388673) * 4 + 48 - cameraY / 128;
			ProgressCalc.cache.drawRotatedTexturedOffset((float) x + (float) (entity.width * 205431843) / 2.0F, (float) y + (float) (entity.height * 289857179) / 2.0F, mapX, mapY, scale, angle << 2, paint, x, y);
			ModelTable locTable = client.scene.getMapIcons(-1317046130);

			for (ClientHelpers loc = (ClientHelpers) MapRenderer.locQueue.lastNodeOrNull(-1674432); null != loc; loc = (ClientHelpers) MapRenderer.locQueue.nextFromCursorCheck(-1480309668)) {
				if (guard <= 1) {
					return;
				}

				// Here x comes from bits 14..27 and y from the low 14 bits, relative to the scene
				// origin. Each tile is 4 pixels, centred by +2: dx 10 with cameraX 640 gives 40 +
				// 2 - 5 = 37.
				int slot = -1453912619 * loc.seed;
				int dx = (locTable.ids[slot] >> 14 & 16383) - origin.x * -775275395;
				int dy = (locTable.ids[slot] & 16383) - 150589539 * origin.y;
				MapRenderer.drawMapIcon(graphics, paint, entity, x, y, dx * 4 + 2 - cameraX / 128, 4 * dy + 2 - cameraY / 128, locTable.flags[slot], (byte) 1);
			}

			for (int item = 0; item < -219348437 * MapRenderer.itemCount; ++item) {
				if (guard <= 1) {
					return;
				}

				int iconX = 2 + MapRenderer.itemX[item] * 4 - cameraX / 128;
				int iconY = 2 + 4 * MapRenderer.itemY[item] - cameraY / 128;
				LocDef definition = client.scene.getObjectDefinitions(1914419424).get(MapRenderer.itemIds[item], -1961031091);
				// Only definitions with transforms are resolved against the varps. A null result,
				// or a mapIconId of -1 after resolving, skips the item. Untransformed definitions
				// are drawn whatever their icon id.
				if (definition.transforms != null) {
					definition = definition.transform(VarpStore.varps, -2143863071);
					if (definition == null) {
						continue;
					}

					if (guard <= 1) {
						throw new IllegalStateException();
					}

					if (-1 == -293280657 * definition.mapIconId) {
						if (guard <= 1) {
							return;
						}

						continue;
					}
				}

				MapRenderer.drawMapIcon(graphics, paint, entity, x, y, iconX, iconY, -293280657 * definition.mapIconId, (byte) 1);
			}

			WidgetHolder node = (WidgetHolder) client.groundItems.rewindNext(-169095322);
			for (; node != null; node = (WidgetHolder) client.groundItems.nextFromBuckets((byte) 29)) {
				if (guard <= 1) {
					while (true) {
					}
				}

				// In node.hashKey, x is in the low 14 bits and y in bits 14..27, the reverse of the
				// locTable ids above. Only nodes on the current plane are drawn.
				int plane = (int) (node.hashKey * -7065064438028054581L >> 28 & 3L);
				if (MapRenderer.plane * -1982443359 == plane) {
					if (guard <= 1) {
						while (true) {
						}
					}

					int dx = (int) (node.hashKey * -7065064438028054581L & 16383L) - -775275395 * origin.x;
					int dy = (int) (-7065064438028054581L * node.hashKey >> 14 & 16383L) - origin.y * 150589539;
					FileChooserTask.drawMapSprite(entity, paint, x, y, 4 * dx + 2 - cameraX / 128, 2 + 4 * dy - cameraY / 128, TileDrawer.tileLayers[0], 1112337224);
				}
			}

			CollisionMap.drawOverlays(graphics, cameraX, cameraY, entity, paint, x, y, -738602042);
			MinimapMarkerOp.drawMinimapMarkers(cameraX, cameraY, entity, paint, x, y, 1919218087);
			WidgetLayer.drawMinimapIcons(cameraX, cameraY, entity, outline, x, y, (short) 6000);
			if (322058267 * client.cameraMode != 2) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				// A markerX of 0 means no marker is drawn. The marker is shifted by 2 pixels per
				// step of getFacing away from 1, and useAltSprite selects sector sprite 1 instead
				// of 0.
				if (0 != 484374491 * MapRenderer.markerX) {
					int markerX = 1937497964 * MapRenderer.markerX + 2 - cameraX / 128 + (ObjectDefinition5.sharedStore.getFacing((byte) 43) - 1) * 2;
					int markerY = 526847420 * MapRenderer.markerY + 2 - cameraY / 128 + (ObjectDefinition5.sharedStore.getFacing((byte) 27) - 1) * 2;
					Sprite[] sprites = CacheAccess.sectors;
					int spriteIndex;
					if (MapRenderer.useAltSprite) {
						if (guard <= 1) {
							throw new IllegalStateException();
						}

						spriteIndex = 1;
					} else {
						spriteIndex = 0;
					}

					FileChooserTask.drawMapSprite(entity, paint, x, y, markerX, markerY, sprites[spriteIndex], -1989075065);
				}

				if (!ObjectDefinition5.sharedStore.hidden) {
					if (guard <= 1) {
						while (true) {
						}
					}

					// Draws a 3x3 dot centred on the rectangle: for a width of 100, it covers x+49
					// to x+51.
					graphics.fillRect(x + 205431843 * entity.width / 2 - 1, y + 289857179 * entity.height / 2 - 1, 3, 3, -1, (byte) -14);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.q(" + ')');
		}
	}

	/**
	 * Pushes 1 and copies sceneData into state.camera when sceneData is set; otherwise pushes 0
	 * and leaves camera untouched.
	 */
	static final void pushSelectedFlag(ScriptState state, int guard) {
		try {
			if (SceneTables.sceneData != null) {
				if (guard == -1268903794) {
					throw new IllegalStateException();
				}

				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
				state.camera = SceneTables.sceneData;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.yb(" + ')');
		}
	}

	/**
	 * Builds a base-37 number, one digit per char. Letters are case-insensitive, A/a to Z/z giving
	 * 1..26, digits 0..9 giving 27..36, and any other char giving 0. For example, "ab" gives 1*37
	 * + 2 = 39.
	 */
	static long encodeBase37(CharSequence sequence, short guard) {
		try {
			long hash = 0L;
			int length = sequence.length();
			for (int index = 0; index < length; ++index) {
				if (guard == 255) {
					throw new IllegalStateException();
				}

				hash *= 37L;
				char ch = sequence.charAt(index);
				decode: {
					if (ch >= 'A' && ch <= 'Z') {
						hash += (long) (1 + ch - 65);
					} else {
						if (ch >= 'a') {
							if (guard == 255) {
								throw new IllegalStateException();
							}

							if (ch <= 'z') {
								if (guard == 255) {
									throw new IllegalStateException();
								}

								hash += (long) (1 + ch - 97);
								break decode;
							}
						}

						if (ch >= '0' && ch <= '9') {
							if (guard == 255) {
								throw new IllegalStateException();
							}

							hash += (long) (27 + ch - 48);
						}
					}
				}

				// stop reading once the value is at its limit
				if (hash >= 177917621779460413L) {
					if (guard == 255) {
						throw new IllegalStateException();
					}

					break;
				}
			}

			// drop trailing zero digits
			for (; 0L == hash % 37L; hash /= 37L) {
				if (guard == 255) {
					while (true) {
					}
				}

				if (hash == 0L) {
					break;
				}

				if (guard == 255) {
					throw new IllegalStateException();
				}
			}

			return hash;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ol.v(" + ')');
		}
	}
}
