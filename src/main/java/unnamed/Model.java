/*
 * Holds a keyed record of height, underlay and overlay arrays, alongside static helpers for the
 * client. addPlayerMenuEntries fills a player's menu in a fixed order: an optional targeting
 * entry, option slots 9 down to 5, one extra option, slots 4 down to 0, then an optional
 * description entry. sendPendingChat runs the typed console line. addLocation turns a loc, actor
 * or resource entry into a TemporaryLoc stored in one of three collections. fillRegion paints a
 * rectangle outline into the raster rows.
 */
package unnamed;

public class Model {

	long key;
	int[] heights;
	short[] underlayIds;
	short[] overlayIds;

	/**
	 * Stores the given arrays by reference, so later changes made through the caller's arrays show
	 * through this model; key is kept multiplied by a fixed factor.
	 */
	public Model(long key, int[] heights, short[] underlayIds, short[] overlayIds) {
		try {
			this.key = key * 284193207204439205L;
			this.heights = heights;
			this.underlayIds = underlayIds;
			this.overlayIds = overlayIds;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sn.<init>(" + ')');
		}
	}

	static void addPlayerMenuEntries(Context plr, int menuX, int menuY, int guard) {
		try {
			targeting: {
				// The targeting entry is considered only while a selection is active, the player's
				// widget settings pass isBit22, and the scaled instanceCount has its 32 bit set.
				if(client.selectionActive) {
					if(guard != -2092276213) {
						throw new IllegalStateException();
					}
					// -1 means nothing is selected; otherwise the selected entry is loaded from
					// keyStore and may come back null.
					ScriptValue selected = -1 != client.selectedId * -1282508187 ? SocketStream.keyStore.loadEntry(client.selectedId * -1282508187, (byte) 21) : null;
					if(client.getWidgetSettings(plr).isBit22(-1986662632)) {
						if(guard != -2092276213) {
							while(true) {}
						}
						if(0 != (SynthVoice.instanceCount * -1397516451 & 32)) {
							if(null != selected) {
								if(guard != -2092276213) {
									throw new IllegalStateException();
								}
								// the selected entry already applies to this player
								if(plr.getParamIntOrDefault(-1282508187 * client.selectedId, selected.index * -433299065, -1750175562) == selected.index * -433299065) {
									// Leaving the labelled block skips only the targeting entry;
									// the slot options below are still added.
									break targeting;
								}
								if(guard != -2092276213) {
									while(true) {}
								}
							}
							// The entry text is the target verb, and its target label is
							// targetName, the separator and the player's name joined with single
							// spaces.
							MenuBuilder.addOption(client.targetVerb, client.targetName + " " + PacketReader.separator + " " + plr.name, 1040473211 * ScriptOps6.poolSize, 58, 1734665643 * plr.textEffect, 0L, 777757841 * plr.hashSeed, plr.id * -1357486961, true, false, 777757841 * plr.hashSeed << 32 | plr.id * -1357486961, false, (byte) 13);
						}
					}
				}
			}

			// Slots 9 down to 5 come first, with action code 1007. Each slot with a display name
			// adds an entry whose numeric argument is slot + 1, so slot 9 passes 10.
			for(int slot = 9; slot >= 5; --slot) {
				if(guard != -2092276213) {
					throw new IllegalStateException();
				}
				String option = Base64Codec.getDisplayName(plr, slot, (byte) -123);
				if(option != null) {
					if(guard != -2092276213) {
						while(true) {}
					}
					MenuBuilder.addOption(option, plr.name, ExpiringCache.getItemParam(plr, slot, 569964931), 1007, plr.textEffect * 1734665643, 1 + slot, plr.hashSeed * 777757841, plr.id * -1357486961, true, false, plr.hashSeed * 777757841 << 32 | plr.id * -1357486961, false, (byte) 13);
				}
			}

			// Between the two slot groups, a single option from GridPosition is added with action
			// code 25 and the player's lastLoadTime as its value.
			String option = GridPosition.getDisplayName(plr, 34168);
			if(option != null) {
				MenuBuilder.addOption(option, plr.name, -121257169 * plr.lastLoadTime, 25, plr.textEffect * 1734665643, 0L, plr.hashSeed * 777757841, plr.id * -1357486961, true, false, plr.hashSeed * 777757841 << 32 | plr.id * -1357486961, false, (byte) 13);
			}

			// Slots 4 down to 0 use action code 57 instead of 1007, again passing slot + 1, so
			// slot 0 passes 1.
			for(int slot = 4; slot >= 0; --slot) {
				if(guard != -2092276213) {
					while(true) {}
				}
				String entry = Base64Codec.getDisplayName(plr, slot, (byte) -84);
				if(entry != null) {
					MenuBuilder.addOption(entry, plr.name, ExpiringCache.getItemParam(plr, slot, 1378746236), 57, plr.textEffect * 1734665643, 1 + slot, plr.hashSeed * 777757841, plr.id * -1357486961, true, false, plr.hashSeed * 777757841 << 32 | plr.id * -1357486961, false, (byte) 13);
				}
			}

			// When the settings pass checkFlagBit, a final entry with action code 30 is added. It
			// uses the player's description if set, otherwise the localized continueOption text,
			// with empty target text and -1 as its value.
			if(client.getWidgetSettings(plr).checkFlagBit(154536808)) {
				if(guard != -2092276213) {
					return;
				}
				if(null != plr.description) {
					if(guard != -2092276213) {
						return;
					}
					MenuBuilder.addOption(plr.description, "", -1, 30, plr.textEffect * 1734665643, 0L, plr.hashSeed * 777757841, plr.id * -1357486961, true, false, plr.hashSeed * 777757841 << 32 | plr.id * -1357486961, false, (byte) 13);
				} else {
					MenuBuilder.addOption(Localization.continueOption.get(Logger.LABEL, 2098884311), "", -1, 30, plr.textEffect * 1734665643, 0L, plr.hashSeed * 777757841, plr.id * -1357486961, true, false, plr.hashSeed * 777757841 << 32 | plr.id * -1357486961, false, (byte) 13);
				}
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sn.g(" + ')');
		}
	}

	static void sendPendingChat(boolean keepInput, int guard) {
		try {
			// An empty console line does nothing: no echo, no command and no history reset.
			if(client.consoleInput.length() == 0) {
				return;
			}

			// The line is echoed with a "-->" prefix and run before any clearing, so handleCommand
			// always sees the full text.
			SocketStream.logLine("--> " + client.consoleInput, 1268068366);
			Console.handleCommand(client.consoleInput, false, keepInput, 534186834);
			client.consoleHistoryIndex = 0;
			// keepInput leaves the typed text and caret in place; otherwise both are reset for the
			// next line.
			if(!keepInput) {
				if(guard != 1899345318) {
					return;
				}
				client.consoleCaret = 0;
				client.consoleInput = "";
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sn.n(" + ')');
		}
	}

	public static void addLocation(int plane, int tileX, int tileY, int rotation, LocDef loc, NpcEntity actor, ResourceEntry entry, int guard) {
		try {
			// Only the first non-null of loc, actor and entry is used, checked in that order; with
			// all three null, the new TemporaryLoc is built but stored nowhere.
			TemporaryLoc temp = new TemporaryLoc();
			temp.plane = 382178723 * plane;
			// Tile coordinates are shifted left by 9, which multiplies them by 512 into fine
			// units: tile 10 becomes 5120.
			temp.minX = 1496808777 * (tileX << 9);
			temp.minY = -1312350871 * (tileY << 9);
			if(loc != null) {
				temp.def = loc;
				int sizeX = loc.sizeX * 1709540075;
				int sizeY = 1373170891 * loc.sizeY;
				// rotations 1 and 3 swap the footprint
				if(1 == rotation) {
					sizeX = loc.sizeY * 1373170891;
					sizeY = loc.sizeX * 1709540075;
				} else {
					if(guard != 1189759783) {
						throw new IllegalStateException();
					}
					if(rotation == 3) {
						if(guard != 1189759783) {
							throw new IllegalStateException();
						}
						sizeX = loc.sizeY * 1373170891;
						sizeY = 1709540075 * loc.sizeX;
					}
				}

				// The shift binds after the addition, so the far edge is (tile + size) * 512:
				// tileX 10 with sizeX 2 gives 6144. A 2 by 1 loc at rotation 1 or 3 therefore
				// reaches 1 tile in x and 2 in y.
				temp.maxX = 766183801 * (tileX + sizeX << 9);
				temp.maxY = (sizeY + tileY << 9) * 1760946309;
				temp.animId = 1365673541 * loc.animId;
				temp.swapped = loc.swapped;
				temp.elevation = 309534755 * (-1806534285 * loc.elevation << 9);
				temp.timeLeft = loc.timeLeft * -97126359;
				temp.randomMin = -2026993247 * loc.randomMin;
				temp.randomMax = 1788328873 * loc.randomMax;
				temp.randomSprites = loc.randomSprites;
				temp.randomPick = loc.randomPick;
				temp.scaleX = loc.scaleX * -1109864149;
				temp.scaleY = loc.scaleY * 2129590709;
				temp.height = 1213459959 * (loc.height * -1198573895 << 9);
				// Locs with transforms are flagged for update and refreshed at once, before the
				// random timer is seeded.
				if(null != loc.transforms) {
					temp.needsUpdate = true;
					temp.refresh(-1017786954);
				}

				if(null != temp.randomSprites) {
					if(guard != 1189759783) {
						throw new IllegalStateException();
					}
					// Seeds the timer with a random value from the low end of the range toward the
					// high end; Math.random stays below 1, so the truncated offset does not reach
					// the full span.
					temp.randomTimer = -63062801 * (121702383 * temp.randomMin + (int) (Math.random() * (-585477631 * temp.randomMax - temp.randomMin * 121702383)));
				}

				// Loc-based entries go to worldList, actor-based ones to localList, and resource
				// entries into cacheTable keyed by the entry index.
				TemporaryLoc.worldList.linkLast(temp, (byte) -41);
			} else if(null != actor) {
				temp.actor = actor;
				ModelDefinition definition = actor.definition;
				// An actor with frameIds resolves its current sub-model through the varps; a null
				// result skips the bounds below, but the entry is still linked.
				if(null != definition.frameIds) {
					if(guard != 1189759783) {
						return;
					}
					temp.needsUpdate = true;
					definition = definition.resolveSubModel(VarpStore.varps, -1164917000);
				}

				if(null != definition) {
					temp.maxX = 766183801 * (-134544957 * definition.modelSize + tileX << 9);
					temp.maxY = (tileY + -134544957 * definition.modelSize << 9) * 1760946309;
					temp.animId = 2029409371 * TemporaryLoc.computeActorId(actor);
					temp.swapped = definition.tintable;
					temp.elevation = 309534755 * (definition.heightOffset * -1676104127 << 9);
					temp.timeLeft = 2084372921 * definition.ambientShade;
					temp.scaleX = -602464943 * definition.fogMax;
					temp.scaleY = -2035273373 * definition.lightIntensity;
					temp.height = (2096372705 * definition.minimapHeight << 9) * 1213459959;
				}

				TemporaryLoc.localList.linkLast(temp, (byte) -124);
			} else if(null != entry) {
				temp.npc = entry;
				// The far edges add the getFacing results to the tile before the 512 scale; fixed
				// scale values and a zero height replace the per-definition values used in the
				// other branches.
				temp.maxX = (tileX + entry.getFacing((byte) 72) << 9) * 766183801;
				temp.maxY = (tileY + entry.getFacing((byte) 8) << 9) * 1760946309;
				temp.animId = 2029409371 * NumericDefinition.resolveChannel(entry, 761988230);
				temp.swapped = entry.teleporting;
				temp.elevation = 309534755 * (1405038625 * entry.attachedCount << 9);
				temp.timeLeft = -1021613199 * entry.deathTimer;
				temp.scaleX = 964948224;
				temp.scaleY = 1652041984;
				temp.height = 0;
				TemporaryLoc.cacheTable.put(temp, -1113727003 * entry.index);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sn.c(" + ')');
		}
	}

	/**
	 * Draws a rectangular frame of the given thickness, clipped to the raster bounds.
	 */
	static void fillRegion(int left, int right, int top, int bottom, int colour, int thickness, int guard) {
		try {
			// Every edge is clamped to the clip rectangle, so all row indices and spans stay
			// inside the raster.
			int topRow = MathUtil.clamp(top, -186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1935931702);
			int bottomRow = MathUtil.clamp(bottom, -186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1417082273);
			int leftColumn = MathUtil.clamp(left, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1460497379);
			int rightColumn = MathUtil.clamp(right, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1432830388);
			int innerTop = MathUtil.clamp(thickness + top, -186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 2010954600);
			int innerBottom = MathUtil.clamp(bottom - thickness, -186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1923275034);

			int position;
			// The top band fills rows from the top edge up to, but not including, top + thickness,
			// and the bottom band walks up from the bottom edge while the row is still below
			// bottom - thickness. With top 20, bottom 40 and thickness 2, that is rows 20 and 21,
			// then 40 and 39.
			for(position = topRow; position < innerTop; ++position) {
				RenderUtils.fillSpan(RasterDraw.rows[position], leftColumn, rightColumn, colour, -967956170);
			}

			for(position = bottomRow; position > innerBottom; --position) {
				RenderUtils.fillSpan(RasterDraw.rows[position], leftColumn, rightColumn, colour, -967956170);
			}

			// position is reused here as the inner edge of the left strip.
			position = MathUtil.clamp(thickness + left, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1950697667);
			int innerRight = MathUtil.clamp(right - thickness, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1546139654);

			// Rows between the bands get only the left and right strips, leaving the middle
			// untouched; with left 10, right 50 and thickness 2, the strips run from column 10 to
			// 12 and from 48 to 50.
			for(int row = innerTop; row <= innerBottom; ++row) {
				if(guard == 1975588690) {
					return;
				}
				int[] pixels = RasterDraw.rows[row];
				RenderUtils.fillSpan(pixels, leftColumn, position, colour, -967956170);
				RenderUtils.fillSpan(pixels, innerRight, rightColumn, colour, -967956170);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sn.r(" + ')');
		}
	}

}
