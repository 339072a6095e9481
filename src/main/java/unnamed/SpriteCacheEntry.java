/*
 * Describes one sprite by spriteId, spriteFlags and needsRedraw, decoded from an opcode stream,
 * and turns it into a Sprite for a given Graphics. getSprite and getSpriteCached build a long key
 * from the sprite id, frame index, flip flag and graphics id, and return a hit from
 * owner.linkTable. On a miss they load the raw image from owner.indexStore, flip and rotate it,
 * convert it with graphics.createSprite and cache the result. The is methods ask the index store
 * whether the sprite's file is ready. drawMinimap paints a scaled map with a view rectangle and
 * flashing markers.
 */
package unnamed;

public class SpriteCacheEntry {

	public int spriteId;

	ResourceCache6 owner;

	public int spriteFlags;

	public boolean needsRedraw;

	public static RenderContext2 sharedCache;

	/**
	 * isAvailable, isUnlocked, isMembersOnly, isReserved and checkAvailable each make the same
	 * isFileReady call on the spriteId term, differing only in the second argument.
	 */
	public boolean isAvailable() {
		return owner.indexStore.isFileReady(1284847819 * spriteId, -949594894);
	}

	public boolean isUnlocked() {
		return owner.indexStore.isFileReady(1284847819 * spriteId, -198270087);
	}

	/**
	 * Opcode table: 1 reads spriteId with readBigSmartOrMinusOneChecked, 2 reads readMedium into
	 * spriteFlags, 3 sets needsRedraw, and 4 stores a fixed value into spriteId. Codes 3 and 4
	 * read no payload, and unknown codes are ignored without reading any bytes.
	 */
	void decodeField(PacketBuffer buffer, int code, byte tag) {
		try {
			if (code == 1) {
				spriteId = -1190433565 * buffer.readBigSmartOrMinusOneChecked(-1493016521);
			} else if (2 == code) {
				if (tag != 1) throw new IllegalStateException();
				spriteFlags = buffer.readMedium(265202720) * -740109829;
			} else if (code == 3) {
				needsRedraw = true;
			} else if (4 == code) {
				if (tag != 1) throw new IllegalStateException();
				spriteId = 1190433565;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.t(").append(')').toString());
		}
	}

	public Sprite getSprite(final Graphics graphics, final int frameIndex, final boolean horizontalFlip, int flags) {
		try {
			// The sprite id term fills the low bits, frameIndex is shifted to bit 16, a flip sets
			// bit 18 (262144) and the graphics id term starts at bit 19. For an id term of 1234,
			// frame 2, flip on and a graphics term of 1, the key is 1234 | 131072 | 262144 |
			// 524288 = 918738.
			long key = 1284847819 * spriteId | frameIndex << 16;
			if (horizontalFlip) {
				if (flags != 954950162) {
					while (true) { }
				}
				key |= 262144;
			}
			key |= graphics.id * -1847089105 << 19;

			final Sprite cachedSprite = (Sprite) owner.linkTable.getAndTouch(key);
			if (null != cachedSprite) {
				if (flags != 954950162) throw new IllegalStateException();
				return cachedSprite;
			}
			// When the file is not ready, nothing is loaded or cached and null is returned, so a
			// later call tries again.
			if (!owner.indexStore.isFileReady(spriteId * 1284847819, -1903811632)) return null;

			ModelRequest rawSprite = SpriteLoader.loadSingleSpriteFrom(owner.indexStore, 1284847819 * spriteId, 0);
			if (null != rawSprite) {
				// rotateQuarter runs frameIndex times after any flip; for example, frameIndex 3
				// makes three calls on the flipped image.
				rawSprite.load();
				if (horizontalFlip) rawSprite.flipHorizontally();
				for (int frame = 0; frameIndex > frame; ++frame) {
					rawSprite.rotateQuarter();
				}
			}

			// Only a non-null Sprite is stored in linkTable under the key, so a failed conversion
			// is retried on the next call.
			final Sprite sprite = graphics.createSprite(rawSprite, true);
			if (null != sprite) {
				if (flags != 954950162) throw new IllegalStateException();
				owner.linkTable.put(sprite, key);
			}

			return sprite;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.f(").append(')').toString());
		}
	}

	public boolean checkAvailable(short flags) {
		try {
			return owner.indexStore.isFileReady(1284847819 * spriteId, -1941622512);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.c(").append(')').toString());
		}
	}

	SpriteCacheEntry() {
		needsRedraw = false;
	}

	/**
	 * Follows the same path as getSprite without the try. The key is built entirely in int
	 * arithmetic and then widened, which gives the same bits as getSprite's key, because sign
	 * extension distributes over OR.
	 */
	public Sprite getSpriteCached(final Graphics graphics, final int frameIndex, final boolean horizontalFlip) {
		final long key = frameIndex << 16 | (horizontalFlip ? 262144 : 0) | (graphics.id * -1847089105 << 19) | (1284847819 * spriteId);
		final Sprite cachedSprite = (Sprite) owner.linkTable.getAndTouch(key);
		if (null != cachedSprite) return cachedSprite;
		if (!owner.indexStore.isFileReady(spriteId * 1284847819, -1159003807)) return null;

		final ModelRequest rawSprite = SpriteLoader.loadSingleSpriteFrom(owner.indexStore, 1284847819 * spriteId, 0);
		if (null != rawSprite) {
			rawSprite.load();
			if (horizontalFlip) rawSprite.flipHorizontally();
			for (int frame = 0; frameIndex > frame; ++frame) {
				rawSprite.rotateQuarter();
			}
		}

		final Sprite sprite = graphics.createSprite(rawSprite, true);
		if (null != sprite) {
			owner.linkTable.put(sprite, key);
		}

		return sprite;
	}

	/**
	 * Uses the same opcode table as decodeField, without the try wrapper.
	 */
	void decodeOption(PacketBuffer buffer, int code) {
		if (code == 1) {
			spriteId = -1190433565 * buffer.readBigSmartOrMinusOneChecked(1160010691);
		} else if (2 == code) {
			spriteFlags = buffer.readMedium(265202720) * -740109829;
		} else if (code == 3) {
			needsRedraw = true;
		} else if (4 == code) {
			spriteId = 1190433565;
		}
	}

	public boolean isMembersOnly() {
		return owner.indexStore.isFileReady(1284847819 * spriteId, -1443668448);
	}

	public boolean isReserved() {
		return owner.indexStore.isFileReady(1284847819 * spriteId, -494714936);
	}

	/**
	 * Reads opcodes until a zero byte and applies each one through decodeField.
	 */
	void readAll(PacketBuffer buffer, int flags) {
		try {
			for (; ; ) {
				int code = buffer.readUnsignedByte(785566702);
				if (0 == code) {
					if (flags >= -2146182065) {
						while (true) { }
					}
					return;
				}
				decodeField(buffer, code, (byte) 1);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.v(").append(')').toString());
		}
	}

	/**
	 * The int cast truncates scale toward zero before blendColor sees it, so 2.9f passes 2 and
	 * -0.5f passes 0; flags is not read.
	 */
	public static int scaleDimension(int action, int component, float scale, short flags) {
		try {
			return ViewportManager.blendColor(action, component, (int) scale, 838331418);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.b(").append(')').toString());
		}
	}

	/**
	 * Takes the 7 bits starting at bit 11: 0x3800 (14336) >> 11 is 7. The mask keeps the result in
	 * 0..127 even for negative input.
	 */
	static final int extractLayer(int subWidgetId, int flags) {
		return subWidgetId >> 11 & 0x7f;
	}

	/**
	 * Delegates to SoundPrompt.checkWidgetVisibility, passing null as the second argument.
	 */
	static boolean isInteractable(IntArrayMatcher event, int flags) {
		try {
			return SoundPrompt.checkWidgetVisibility(event, null, -237209090);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.c(").append(')').toString());
		}
	}

	/**
	 * Clips to the box and fills it with -16777216, then returns if the Viewport.gameState term is
	 * below 100. Otherwise it fits the map into the box at its own aspect ratio, rebuilds the
	 * surface in PingWorker.pingScheduler when needed, and overlays the view rectangle. While
	 * flashes remain, it also draws highlight squares for hovered markers.
	 */
	static final void drawMinimap(Graphics graphics, int x, int y, int width, int height, byte flags) {
		try {
			int minimapWidth = 0;
			int minimapHeight = 0;
			graphics.setClipRect(x, y, x + width, y + height);
			int color = -16777216;
			graphics.fillRect(x, y, width, height, color, (byte) 28);
			if (-1209229765 * Viewport.gameState < 100) return;

			// aspect is map height over map width: a 200 by 100 map in a 300 by 300 box gives 0.5,
			// so the map is drawn 300 wide and 150 high.
			float aspect = (float) Viewport.mapHeight / (float) Viewport.mapWidth;
			if (aspect < 1.0F) {
				if (flags >= 63) return;
				minimapWidth = width;
				minimapHeight = (int) ((float) minimapWidth * aspect);
			} else {
				minimapHeight = height;
				minimapWidth = (int) ((float) minimapHeight / aspect);
			}

			// Centres the map in the box; in the example above, minimapY is y + (300 - 150) / 2 =
			// y + 75.
			int minimapX = (width - minimapWidth) / 2 + x;
			int minimapY = (height - minimapHeight) / 2 + y;
			// The surface is rebuilt when it is missing or its size differs from width and height.
			// To rebuild, the view bounds map the map area, with its top edge at originY +
			// mapHeight, onto the minimap pixels, the scene is rendered, and createTextureAlt2
			// replaces the stored surface.
			if (null != PingWorker.pingScheduler) {
				if (flags >= 63) {
					while (true) { }
				}
				// recreate the surface if the size changed
				if (PingWorker.pingScheduler.getWidth() == width) {
					if (flags >= 63) return;
					if (PingWorker.pingScheduler.getHeight() != height) {
						if (flags >= 63) throw new IllegalStateException();
						Viewport.setViewBoundsAlt2(Viewport.originX, Viewport.originY + Viewport.mapHeight, Viewport.mapWidth + Viewport.originX, Viewport.originY, minimapX, minimapY, minimapX + minimapWidth, minimapY + minimapHeight);
						Viewport.renderSceneFast(graphics);

						PingWorker.pingScheduler = graphics.createTextureAlt2(minimapX, minimapY, minimapWidth, minimapHeight, false);
					}
				} else {
					Viewport.setViewBoundsAlt2(Viewport.originX, Viewport.originY + Viewport.mapHeight, Viewport.mapWidth + Viewport.originX, Viewport.originY, minimapX, minimapY, minimapX + minimapWidth, minimapY + minimapHeight);
					Viewport.renderSceneFast(graphics);

					PingWorker.pingScheduler = graphics.createTextureAlt2(minimapX, minimapY, minimapWidth, minimapHeight, false);
				}
			} else {
				Viewport.setViewBoundsAlt2(Viewport.originX, Viewport.originY + Viewport.mapHeight, Viewport.mapWidth + Viewport.originX, Viewport.originY, minimapX, minimapY, minimapX + minimapWidth, minimapY + minimapHeight);
				Viewport.renderSceneFast(graphics);

				PingWorker.pingScheduler = graphics.createTextureAlt2(minimapX, minimapY, minimapWidth, minimapHeight, false);
			}

			PingWorker.pingScheduler.plotPixel(minimapX, minimapY);

			// Scales the view from map units to minimap pixels: a view 20 units wide on a 200-wide
			// map drawn 300 wide gives fillX = 20 * 300 / 200 = 30.
			int fillX = 349660697 * client.viewWidth * minimapWidth / Viewport.mapWidth;
			int fillY = minimapHeight * (1485735231 * client.viewHeight) / Viewport.mapHeight;
			int centreX = -541145007 * client.viewX * minimapWidth / Viewport.mapWidth + minimapX;
			// Map y is measured up from the bottom edge of the minimap, and fillY is subtracted to
			// reach the rectangle's top, so centreX and centreY are its top-left corner.
			int centreY = minimapY + minimapHeight - 1090043735 * client.viewY * minimapHeight / Viewport.mapHeight - fillY;
			color = -1996554240;
			// The colour changes when client.gameMode is StateConstants.ALTERNATE_MODE; the fill
			// and the outline use the same colour.
			if (StateConstants.ALTERNATE_MODE == client.gameMode) color = -1996488705;

			graphics.fillRectRaw(centreX, centreY, fillX, fillY, color, 1);
			graphics.drawRectRaw(centreX, centreY, fillX, fillY, color, 0);
			if (client.flashesLeft * 1401172351 > 0) {
				if (flags >= 63) throw new IllegalStateException();
				int alpha;
				if (-1561903617 * client.ticks > 50) {
					if (flags >= 63) return;
					alpha = 500 - 780416507 * client.ticks;
				} else alpha = 780416507 * client.ticks;

				// Walks Viewport.sprites, looks up each marker's definition by its mode term and
				// skips those that LocManager.isSelectable rejects. It draws a 4 by 4 square when
				// the mode matches the hovered actor, or else when a hovered object id is set and
				// equals the definition's mapIcon term.
				for (ConfigHolder mapDot = (ConfigHolder) Viewport.sprites.lastNodeOrNull(-489863447); null != mapDot; mapDot = (ConfigHolder) Viewport.sprites.nextFromCursorCheck(-1480309668)) {
					if (flags >= 63) return;
					final ObjectDefinition2 spotLoc = Viewport.npcDefs.getOrLoadOp(1373073881 * mapDot.mode, -1790290237);
					if (!LocManager.isSelectable(spotLoc, (byte) -109)) {
						if (flags >= 63) throw new IllegalStateException();
					} else if (Viewport.hoverActorId * -412446241 == 1373073881 * mapDot.mode) {
						if (flags >= 63) return;
						// The marker's y is flipped like the view rectangle's, and -2 centres the
						// 4 by 4 square. alpha goes into the top byte: alpha 40 gives 40 << 24 |
						// 0xffff00 = 0x28ffff00.
						graphics.fillRect(mapDot.count * 84213007 * minimapWidth / Viewport.mapWidth + minimapX - 2, minimapY + minimapHeight * (Viewport.mapHeight - 1599092109 * mapDot.level) / Viewport.mapHeight - 2, 4, 4, 0xffff00 | alpha << 24, (byte) 65);
					} else if (-1539368953 * Viewport.hoverObjId != -1) {
						if (flags >= 63) throw new IllegalStateException();
						if (-1539368953 * Viewport.hoverObjId == spotLoc.mapIcon * -1594778473) {
							if (flags >= 63) throw new IllegalStateException();
							graphics.fillRect(minimapWidth * (84213007 * mapDot.count) / Viewport.mapWidth + minimapX - 2, minimapHeight * (Viewport.mapHeight - 1599092109 * mapDot.level) / Viewport.mapHeight + minimapY - 2, 4, 4, 0xffff00 | alpha << 24, (byte) 33);
						}
					}
				}

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("up.bv(").append(')').toString());
		}
	}
}
