/*
 * Draws the markings for one tile into graphics, in a 4-pixel cell whose corner is (drawX, drawY).
 * It makes three passes in order: the loc from getFloorDecor as a map-scene sprite or wall lines,
 * then the loc from findLocAt as a sprite or a diagonal, then the sprite of the loc from
 * getFloorDecoration. The constructor only passes the route to PathMovement with false.
 */
package unnamed;

public class TileRenderer extends PathMovement {

	public int level;

	static int[] palette;
	public static int renderFlags;

	public TileRenderer(RouteBase route) {
		super(route, false);
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akn.<init>(" + ')');
		}
	}

	/**
	 * Cell offsets run from 0 to 3 on each axis. At many steps, check is compared with
	 * -1308208745, and drawing goes on only when they match.
	 */
	static void drawTileOverlay(Graphics graphics, int level, int tileX, int tileY, int drawX, int drawY, int wallColor, int activeWallColor, int check) {

		try {
			LocManager locManager = client.scene.getLocManager(-473593340);
			StateHandler loc = (StateHandler)locManager.getFloorDecor(level, tileX, tileY, (byte)19);
			int rotation;
			int shape;
			int color;
			if(loc != null) {
				LocDef def = client.scene.getObjectDefinitions(2007625749).get(loc.getSlot((byte)1), -1905115327);
				// The low two bits give a rotation from 0 to 3, which picks the cell side or
				// corner that is marked.
				rotation = loc.getShortValue((short)-1096) & 3;
				shape = loc.getCode((byte)119);
				// A definition whose scaled mapSceneId is not -1 is drawn as a sprite, and no
				// lines are drawn.
				if(def.mapSceneId * -58932103 != -1) {
					if(check != -1308208745) {
						return;
					}

					MapRenderer.drawSpriteSafe(graphics, def, rotation, drawX, drawY, 556159097);
				} else {
					color = wallColor;
					// A positive scaled interactType switches the colour to activeWallColor.
					if(-1134389433 * def.interactType > 0) {
						if(check != -1308208745) {
							throw new IllegalStateException();
						}

						color = activeWallColor;
					}

					// Only straight and corner walls draw this first edge; other shapes leave
					// through the break. Rotations 0 and 2 call drawOval at x offset 0 or 3, and
					// rotations 1 and 3 call drawLineRaw at y offset 0 or 3, each with length 4.
					label83: {
						if(shape != LocShape.WALL_STRAIGHT.id * -1287919353) {
							if(check != -1308208745) {
								throw new IllegalStateException();
							}

							if(shape != LocShape.WALL_CORNER.id * -1287919353) {
								break label83;
							}

							if(check != -1308208745) {
								throw new IllegalStateException();
							}
						}

						if(0 == rotation) {
							graphics.drawOval(drawX, drawY, 4, color, -342122130);
						} else if(1 == rotation) {
							if(check != -1308208745) {
								return;
							}

							graphics.drawLineRaw(drawX, drawY, 4, color, (byte)-73);
						} else if(2 == rotation) {
							if(check != -1308208745) {
								return;
							}

							graphics.drawOval(drawX + 3, drawY, 4, color, -342122130);
						} else if(rotation == 3) {
							if(check != -1308208745) {
								return;
							}

							graphics.drawLineRaw(drawX, 3 + drawY, 4, color, (byte)-15);
						}
					}

					// A square corner marks one pixel at offset (0,0), (3,0), (3,3) or (0,3) for
					// rotations 0 to 3.
					if(LocShape.WALL_SQUARE_CORNER.id * -1287919353 == shape) {
						if(check != -1308208745) {
							while(true) {
								;
							}
						}

						if(rotation == 0) {
							if(check != -1308208745) {
								throw new IllegalStateException();
							}

							graphics.fillRect(drawX, drawY, 1, 1, color, (byte)1);
						} else if(rotation == 1) {
							if(check != -1308208745) {
								return;
							}

							graphics.fillRect(3 + drawX, drawY, 1, 1, color, (byte)38);
						} else if(2 == rotation) {
							graphics.fillRect(drawX + 3, 3 + drawY, 1, 1, color, (byte)1);
						} else if(rotation == 3) {
							if(check != -1308208745) {
								return;
							}

							graphics.fillRect(drawX, drawY + 3, 1, 1, color, (byte)-77);
						}
					}

					// A corner wall gets a second edge that meets the first. Example: rotation 0
					// drew drawOval at (drawX, drawY) above and now draws drawLineRaw at the same
					// origin.
					if(shape == -1287919353 * LocShape.WALL_CORNER.id) {
						if(check != -1308208745) {
							return;
						}

						if(0 == rotation) {
							if(check != -1308208745) {
								return;
							}

							graphics.drawLineRaw(drawX, drawY, 4, color, (byte)-64);
						} else if(1 == rotation) {
							graphics.drawOval(drawX + 3, drawY, 4, color, -342122130);
						} else if(rotation == 2) {
							if(check != -1308208745) {
								while(true) {
									;
								}
							}

							graphics.drawLineRaw(drawX, drawY + 3, 4, color, (byte)-38);
						} else if(rotation == 3) {
							graphics.drawOval(drawX, drawY, 4, color, -342122130);
						}
					}
				}
			}

			// Second pass, over the loc at this tile chosen by client.layerFilter; only map-scene
			// sprites and diagonal walls are drawn.
			loc = (StateHandler)locManager.findLocAt(level, tileX, tileY, client.layerFilter, (byte)70);
			if(loc != null) {
				if(check != -1308208745) {
					return;
				}

				LocDef def = client.scene.getObjectDefinitions(2141436579).get(loc.getSlot((byte)1), -1880030286);
				rotation = loc.getShortValue((short)-21340) & 3;
				shape = loc.getCode((byte)55);
				if(-1 != def.mapSceneId * -58932103) {
					if(check != -1308208745) {
						throw new IllegalStateException();
					}

					MapRenderer.drawSpriteSafe(graphics, def, rotation, drawX, drawY, 962273180);
				} else if(shape == -1287919353 * LocShape.WALL_DIAGONAL.id) {
					if(check != -1308208745) {
						return;
					}

					// Diagonals use fixed colours, the second one when interactType is positive,
					// and ignore the colour arguments.
					color = -1118482;
					if(def.interactType * -1134389433 > 0) {
						if(check != -1308208745) {
							return;
						}

						color = -1179648;
					}

					// Rotations 0 and 2 run fillOval from (drawX, drawY+3) to (drawX+3, drawY);
					// rotations 1 and 3 run from (drawX, drawY) to (drawX+3, drawY+3). The
					// diagonal therefore flips as the rotation changes.
					if(0 != rotation) {
						if(2 != rotation) {
							graphics.fillOval(drawX, drawY, drawX + 3, 3 + drawY, color, (byte)95);
						} else {
							if(check != -1308208745) {
								return;
							}

							graphics.fillOval(drawX, 3 + drawY, drawX + 3, drawY, color, (byte)36);
						}
					} else {
						graphics.fillOval(drawX, 3 + drawY, drawX + 3, drawY, color, (byte)36);
					}
				}
			}

			// Third pass: the floor decoration is drawn only when its definition has a map-scene
			// sprite.
			StateHandler decoration = (StateHandler)locManager.getFloorDecoration(level, tileX, tileY, (short)613);
			if(decoration != null) {
				if(check != -1308208745) {
					while(true) {
						;
					}
				}

				LocDef decorationDef = client.scene.getObjectDefinitions(2139644327).get(decoration.getSlot((byte)1), -1632892621);
				int decorationRotation = decoration.getShortValue((short)-3564) & 3;
				if(-58932103 * decorationDef.mapSceneId != -1) {
					if(check != -1308208745) {
						throw new IllegalStateException();
					}

					MapRenderer.drawSpriteSafe(graphics, decorationDef, decorationRotation, drawX, drawY, 1804226341);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akn.z(" + ')');
		}
	}
}
