/*
 * Widget event read from a PacketBuffer that, on each of its four callbacks, looks up a texture
 * entry by slot and forwards its own id, height offset, delay, depth and frame to that entry's
 * location through updateSlotState. Fields are stored multiplied by one constant and read back
 * multiplied by another, so every read must use the matching multiplier. The static drawOverlay
 * renders a clipped view: a loading bar while the game state is below 100, otherwise the scene
 * around the client centre, with an optional fps and memory readout.
 */
package unnamed;

public class OverlayWidget extends Widget {
	final int slot;
	final int frame;
	final int depth;
	static String label;

	/**
	 * Reads slot as an unsigned short, frame as an unsigned byte and depth as an unsigned short,
	 * in that order, so the field order must match the packet layout; any RuntimeException is
	 * rethrown wrapped with a tag.
	 */
	OverlayWidget(PacketBuffer buffer) {
		super(buffer);

		try {
			this.slot = buffer.readUnsignedShort(-209871862) * 2030479359;
			this.frame = buffer.readUnsignedByte(1962077146) * 1037372843;
			this.depth = buffer.readUnsignedShort(1254967463) * 1026505599;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afh.<init>(" + ')');
		}
	}

	@Override
	public void onEvent(byte level) {
		try {
			// heightOffset is multiplied first and then shifted left 16 bits, so it arrives in the
			// upper half of its int argument.
			ObjectRegistry.textures[951670783 * this.slot].getLocation(691040597)
					.updateSlotState(super.id * 2112454405, super.heightOffset * -354331351 << 16, super.delay * 157133833, this.depth * -1222867841, false, this.frame * 1177912579, 1025836747);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afh.t(" + ')');
		}
	}

	@Override
	public void onUpdate() {
		ObjectRegistry.textures[951670783 * this.slot].getLocation(1098225181)
				.updateSlotState(super.id * 2112454405, super.heightOffset * -354331351 << 16, super.delay * 157133833, this.depth * -1222867841, false, this.frame * 1177912579, 381347521);
	}

	@Override
	public void onRender() {
		ObjectRegistry.textures[951670783 * this.slot].getLocation(-2099646835)
				.updateSlotState(super.id * 2112454405, super.heightOffset * -354331351 << 16, super.delay * 157133833, this.depth * -1222867841, false, this.frame * 1177912579, 1262765921);
	}

	@Override
	public void onStop() {
		ObjectRegistry.textures[951670783 * this.slot].getLocation(497216920)
				.updateSlotState(super.id * 2112454405, super.heightOffset * -354331351 << 16, super.delay * 157133833, this.depth * -1222867841, false, this.frame * 1177912579, 678785550);
	}

	/**
	 * Draws into the rectangle x, y, width, height; a guard of 65280 lets every branch proceed,
	 * while other values make it return early, throw or stop at the checks below.
	 */
	static void drawOverlay(Graphics g, RenderTarget rt, int x, int y, int width, int height, int guard) {
		try {
			// Below state 100 the load steps run first and the loading screen is drawn in place of
			// the scene.
			if (-1209229765 * Viewport.gameState < 100) {
				if (guard != 65280) {
					return;
				}

				Viewport.runLoadStepsA(g, rt);
			}

			g.setClipRect(x, y, x + width, y + height);
			if (Viewport.gameState * -1209229765 < 100) {
				// loading bar while the map is not ready
				int padding = 20;
				// The bar box is 304 wide, centred on centerX, with its top 18 plus padding above
				// the vertical middle; e.g. y 0 and height 400 give barY 200 - 18 - 20 = 162.
				int centerX = width / 2 + x;
				int barY = y + height / 2 - 18 - padding;
				g.fillRectRaw(x, y, width, height, -16777216, 0);
				g.drawRectRaw(centerX - 152, barY, 304, 34, client.loadingBorderColors[client.themeIndex * -883494201].getRGB(), 0);
				// The fill starts 2 pixels inside the border and its width is derived from
				// gameState, so the bar length follows loading progress.
				g.fillRectRaw(centerX - 150, barY + 2, 667278001 * Viewport.gameState, 30, client.loadingBarColors[-883494201 * client.themeIndex].getRGB(), 0);
				client.defaultFont.drawCentered(Localization.current.get(Logger.LABEL, 1917770811), centerX, padding + barY, client.loadingTextColors[client.themeIndex * -883494201].getRGB(), -1, (byte) 113);
				return;
			}

			// Each half-extent in world units is the screen size divided by zoomX; e.g. width 800
			// at zoom 2 gives 400, so minX and maxX lie 400 either side of the centre.
			int minX = client.centerX * -1262880403 - (int) ((float) width / Viewport.zoomX);
			int maxY = client.centerY * -1576049633 + (int) ((float) height / Viewport.zoomX);
			int maxX = client.centerX * -1262880403 + (int) ((float) width / Viewport.zoomX);
			int minY = client.centerY * -1576049633 - (int) ((float) height / Viewport.zoomX);
			// The same minimum corner and the doubled extent are stored back on client as the
			// current view rectangle.
			client.viewX = (client.centerX * -1262880403 - (int) ((float) width / Viewport.zoomX)) * -1925218127;
			client.viewY = (client.centerY * -1576049633 - (int) ((float) height / Viewport.zoomX)) * -1442931609;
			client.viewWidth = 2061407785 * (int) ((float) (2 * width) / Viewport.zoomX);
			client.viewHeight = 358738623 * (int) ((float) (height * 2) / Viewport.zoomX);
			// Bounds are shifted by the viewport origin; the y pair goes in as maxY then minY, and
			// the clip bottom gets one extra pixel.
			Viewport.setViewBoundsAlt2(minX + Viewport.originX, maxY + Viewport.originY, maxX + Viewport.originX, minY + Viewport.originY, x, y, x + width, height + y + 1);
			Viewport.renderSceneFast(g);
			Viewport.drawSelectionsA(g, Viewport.positionSpritesForView(g), 0, 0, (byte) 0);
			// While flashes remain, ticks counts down on each call; when it reaches zero one flash
			// is used up and ticks is reset.
			if (client.flashesLeft * 1401172351 > 0) {
				client.ticks -= 1913963007;
				if (0 == client.ticks * -1561903617) {
					if (guard != 65280) {
						return;
					}

					client.flashesLeft -= -1081504129;
					client.ticks = -375445524;
				}
			}

			if (client.displayFps) {
				if (guard != 65280) {
					throw new IllegalStateException();
				}

				// The fps line sits 5 pixels in from the right and 8 up from the bottom, and each
				// following line is 15 pixels higher.
				int textX = x + width - 5;
				int textY = y + height - 8;
				TextRenderer.sharedTarget.drawRightAligned("Fps:" + client.fps * -239578523, textX, textY, 16776960, -1, (byte) 106);
				textY -= 15;
				Runtime runtime = Runtime.getRuntime();
				// Used heap is total minus free memory in kilobytes; above 65536 KB the memory
				// line switches to a second colour.
				int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int color = 16776960;
				if (usedKb > 65536) {
					if (guard != 65280) {
						while (true) {
						}
					}

					color = 16711680;
				}

				TextRenderer.sharedTarget.drawRightAligned("Mem:" + usedKb + "k", textX, textY, color, -1, (byte) 49);
				textY -= 15;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afh.bm(" + ')');
		}
	}
}
