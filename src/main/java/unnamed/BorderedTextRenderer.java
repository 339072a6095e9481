/*
 * Draws text inside a box: framed with cached sprites once configured, or before that as a plain
 * outlined rectangle at a fixed spot. configure records layout settings and sprite and font file
 * ids in static fields and clears the three cached frame sprites. ensureResourcesLoaded and
 * ensureResourcesReady then fill each missing sprite, glyph set and font archive as its file
 * becomes available. The five draw methods run the same steps: size the box from the measured
 * text, place it through the two scalers, then paint background, corners, borders and text in that
 * order. The corner and edge sprites are turned in place while drawing and put back as they were
 * before the framed branch ends.
 */
package unnamed;

public class BorderedTextRenderer {
	/**
	 * Pixel shift added after the scaler picks a position. configure stores it multiplied by one
	 * constant and every read multiplies by another, so new code must read it through the same
	 * constant the draw methods use; the other multiplied fields work the same way.
	 */
	static int offsetX;
	static int offsetY;
	/**
	 * Archive file id of the corner sprite that ends up in StateFlags.stateA.
	 */
	static int frameSpriteId;
	/**
	 * Set from configure's fontId argument. The resource checks use it both for the font archive
	 * in Slot.cacheKy and for the glyph frames in ObjectDef.archive.
	 */
	static int cacheId;
	/**
	 * Smallest box width in pixels. A narrower measured box is widened to this, and the text area
	 * handed to drawText grows with it.
	 */
	static int minWidth;
	/**
	 * Smallest box height, applied the same way as minWidth.
	 */
	static int minHeight;
	/**
	 * Sprite that fills the box inside the corners. It stays null until a resource check loads it,
	 * and configure sets it back to null so the next check loads the sprite for the new id.
	 */
	static ModelRequest backgroundSprite;
	// the edge sprite id (pair 1523653147 / 572665875; ScriptCommands and CollisionGrid call it ActionEntry.counter)
	static int edgeSpriteId;
	// the background sprite id (pair -1161847071 / 336995617; CollisionGrid calls it ZoomState.zoomLevel)
	static int backgroundSpriteId;
	// the glyph frames of the box font, from the sprite archive (ScriptCommands and InputPoller call them SceneUtil.modelCache)
	static CacheEntry2[] glyphFrames;
	/**
	 * Each scaler turns the box size and the client width or height into a left or top position,
	 * before offsetX or offsetY is added.
	 */
	static ScaleMode horizontalScaler;
	static LayoutMode verticalScaler;

	/**
	 * Draws text in a box. When configure has run but ScriptCommands.ensureCachesLoaded returns
	 * false, it draws nothing and does not flush. Before configure it always draws the plain
	 * fallback box with the caller's font and loader; once configured, those two arguments are not
	 * used.
	 */
	public static void drawBorderedText(String text, boolean flush, Graphics g, FontRenderer fontRenderer, ByteSource archiveLoader) {
		if(!ProgressCalc.initialised || ScriptCommands.ensureCachesLoaded(-789882635)) {
			if(ProgressCalc.initialised) {
				// The configured font archive replaces the archiveLoader argument for measuring,
				// and createFont pairs it with the glyph frames for drawing.
				final ByteSource loaderToUse = SceneBuffer.archiveLoader;
				final FontRenderer font = g.createFont(loaderToUse, BorderedTextRenderer.glyphFrames, true);
				// Text is measured against a wrap width of 250. lastLineYTop gives the height
				// using the archive's own line height.
				final int textWidth = loaderToUse.getMaxWidth(text, 250, null, 1131919729);
				final int textHeight = loaderToUse.lastLineYTop(text, 250, -1959751883 * loaderToUse.lineHeight, null, 1916441923);
				
				// The edge sprite's width sets the border thickness, and 4 more pixels of padding
				// separate border and text on every side.
				final int borderSize = StateFlags.stateB.getWidth();
				final int totalSize = 4 + borderSize;
				
				// Example: text 100 by 30 with a 6-pixel edge gives totalSize 10 and a box of 120
				// by 50. With a minimum width of 150 the width becomes 150, while the height stays
				// 50 if the minimum height is below it.
				int boxWidth = textWidth + totalSize * 2;
				int boxHeight = textHeight + totalSize * 2;
				
				if(boxWidth < -1024824443 * minWidth) {
					boxWidth = minWidth * -1024824443;
				}
				
				if(boxHeight < 324059893 * minHeight) {
					boxHeight = 324059893 * minHeight;
				}
				
				// The scalers pick the box's left and top from its final size and the client area.
				// The configured offsets are added after that, so they shift the box without
				// changing its size.
				int leftOffset = BorderedTextRenderer.horizontalScaler.computeChecked(boxWidth, -724022787 * client.clientX, -312404566) + -1102813837 * BorderedTextRenderer.offsetX;
				int topOffset = BorderedTextRenderer.verticalScaler.computeExtent(boxHeight, -1300834079 * client.clientY, 1625959318) + 1685245523 * BorderedTextRenderer.offsetY;
				
				// Draw the background
				g.createSprite(BorderedTextRenderer.backgroundSprite, false).drawLineBlend(leftOffset + StateFlags.stateA.getWidth(), topOffset + StateFlags.stateA.getHeight(), boxWidth - StateFlags.stateA.getWidth() * 2, boxHeight - StateFlags.stateA.getHeight() * 2, 1, 0, 0);
				
				// Top left corner
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset);
				
				// Top right corner
				StateFlags.stateA.flipHorizontally();
				// The right-hand corner goes borderSize, the edge width, in from the right edge.
				// With left 20, width 150 and borderSize 6, x = 20 - (6 - 150) = 164.
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset);
				
				// Bottom right corner
				StateFlags.stateA.flipVertically();
				// The same subtraction on the height puts the lower corners borderSize above the
				// bottom edge.
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset - (borderSize - boxHeight));
				
				// Bottom left corner
				StateFlags.stateA.flipHorizontally();
				// Horizontal, vertical, horizontal, vertical flips bring stateA back as loaded.
				// stateA is shared, so dropping the final flip below would start the next draw
				// with a mirrored top-left corner.
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset - (borderSize - boxHeight));
				
				// Flip back to the top-left corner
				StateFlags.stateA.flipVertically();
				
				// Left border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset, topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				// stateB turns a quarter after each border, so each side gets the strip in its own
				// direction; the fourth turn gives the strip back as it was.
				StateFlags.stateB.rotateQuarter();
				
				// Top border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset, boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				// Each border strip spans the box minus one corner size of stateA at each end, so
				// strips run between the corners and not over them.
				StateFlags.stateB.rotateQuarter();
				
				// Right border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset - (borderSize - boxWidth), topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Bottom border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset - (borderSize - boxHeight), boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				// Removing any of the four turns would leave stateB turned, so the next call would
				// draw every side in the wrong direction.
				StateFlags.stateB.rotateQuarter();
				
				// Draw the text
				font.drawText(text, totalSize + leftOffset, totalSize + topOffset, boxWidth - totalSize * 2, boxHeight - totalSize * 2, 0xFF000000 | -299403877 * CameraSmoother.lastFrame, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 3);
				
				// The text was drawn inside the padding. Its colour value comes from
				// CameraSmoother.lastFrame, which configure sets, and has its top byte forced to
				// 0xFF. The whole box, border included, is then passed to markRegion.
				Overlay2.markRegion(leftOffset, topOffset, boxWidth, boxHeight, (byte) 86);
			} else {
				// Fallback before configure: the caller's loader measures with the same 250 wrap,
				// and each line counts as 13 pixels high.
				final int textWidth = archiveLoader.getMaxWidth(text, 250, null, 744770154);
				final int textHeight = archiveLoader.countLines(text, 250, null, 1647543931) * 13;
				
				// Text starts at 10,10, so the 4-pixel margin puts the box corner at 6,6. Example:
				// text 80 wide on 2 lines gives height 26 and a box of 88 by 34 at 6,6.
				int leftOffset = 6 + 4;
				int topOffset = 6 + 4;
				
				// The fill is drawn before the outline over the same rectangle, so the outline is
				// not painted over.
				g.fillRectRaw(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -16777216, 0);
				g.drawRect(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -1, 0);
				
				fontRenderer.drawText(text, leftOffset, topOffset, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 68);
				
				// As in the framed branch, the marked rectangle is the whole box including its
				// margin.
				Overlay2.markRegion(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), (byte) 61);
			}
			
			// Flushing follows either branch. A ModulusOpException from initialize is swallowed,
			// so the drawing stays and the caller sees no error.
			if(flush) {
				try {
					g.initialize((byte) 3);
				} catch (ModulusOpException e) {
					// Ignored
				}
			}
		}
	}
	
	/**
	 * Stores layout and resource settings and marks the renderer configured. archiveId is stored
	 * as edgeSpriteId, cacheId as the value in CameraSmoother.lastFrame that the framed text is
	 * drawn with, and fontId as this class's cacheId.
	 */
	public static void configure(ScaleMode horizontalScaler, LayoutMode verticalScaler, int offsetX, int offsetY, int minWidth, int minHeight, int frameSpriteId, int archiveId, int backgroundSpriteId, int cacheId, int fontId) {
		BorderedTextRenderer.horizontalScaler = horizontalScaler;
		BorderedTextRenderer.verticalScaler = verticalScaler;
		BorderedTextRenderer.offsetX = offsetX * -1027782725;
		BorderedTextRenderer.offsetY = offsetY * -600136229;
		BorderedTextRenderer.minWidth = minWidth * -295119539;
		BorderedTextRenderer.minHeight = minHeight * -820356771;
		BorderedTextRenderer.frameSpriteId = 712225891 * frameSpriteId;
		BorderedTextRenderer.edgeSpriteId = archiveId * 1523653147;
		BorderedTextRenderer.backgroundSpriteId = backgroundSpriteId * -1161847071;
		// Clearing the frame sprites makes the next resource check load them for the new ids.
		// glyphFrames and SceneBuffer.archiveLoader are not cleared here, so a new fontId takes
		// effect only while they are still null.
		StateFlags.stateA = null;
		StateFlags.stateB = null;
		BorderedTextRenderer.backgroundSprite = null;
		CameraSmoother.lastFrame = cacheId * 1543104659;
		BorderedTextRenderer.cacheId = fontId * -1900639025;
		// The result of this load attempt is discarded. initialised becomes true even if files are
		// still missing, and each draw then does nothing until ensureCachesLoaded returns true.
		ScriptCommands.ensureCachesLoaded(1053776538);
		ProgressCalc.initialised = true;
	}
	
	/**
	 * Loads each missing resource whose file is available and returns false if any still-missing
	 * one had no file available. It does not stop at the first gap, so each call can progress on
	 * all five; resources already present are kept and never reloaded.
	 */
	static boolean ensureResourcesLoaded() {
		boolean loaded = true;
		
		if(null == StateFlags.stateA) {
			if(ObjectDef.archive.isFileAvailableAt(-1237029557 * BorderedTextRenderer.frameSpriteId, -136671858)) {
				StateFlags.stateA = SpriteLoader.loadSpriteFrame(ObjectDef.archive, -1237029557 * BorderedTextRenderer.frameSpriteId);
			} else {
				loaded = false;
			}
		}
		
		if(StateFlags.stateB == null) {
			if(ObjectDef.archive.isFileAvailableAt(572665875 * BorderedTextRenderer.edgeSpriteId, -719187391)) {
				StateFlags.stateB = SpriteLoader.loadSpriteFrame(ObjectDef.archive, 572665875 * BorderedTextRenderer.edgeSpriteId);
			} else {
				loaded = false;
			}
		}
		
		if(BorderedTextRenderer.backgroundSprite == null) {
			if(ObjectDef.archive.isFileAvailableAt(336995617 * BorderedTextRenderer.backgroundSpriteId, -985381704)) {
				BorderedTextRenderer.backgroundSprite = SpriteLoader.loadSpriteFrame(ObjectDef.archive, 336995617 * BorderedTextRenderer.backgroundSpriteId);
			} else {
				loaded = false;
			}
		}
		
		// The font archive comes from Slot.cacheKy, while the glyph frames below use the same id
		// in ObjectDef.archive.
		if(SceneBuffer.archiveLoader == null) {
			if(Slot.cacheKy.isFileAvailableAt(cacheId * -337184209, -2131521348)) {
				SceneBuffer.archiveLoader = SceneBuffer.loadArchive(Slot.cacheKy, cacheId * -337184209, (byte) 27);
			} else {
				loaded = false;
			}
		}
		
		if(BorderedTextRenderer.glyphFrames == null) {
			if(ObjectDef.archive.isFileAvailableAt(BorderedTextRenderer.cacheId * -337184209, -1726948635)) {
				BorderedTextRenderer.glyphFrames = (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(ObjectDef.archive, BorderedTextRenderer.cacheId * -337184209);
			} else {
				loaded = false;
			}
		}
		
		// False means at least one file was still unavailable, so the caller has to check again on
		// a later call.
		return loaded;
	}

	/**
	 * Same steps and results as drawBorderedText; only the trailing arguments in its calls differ.
	 */
	public static void drawBorderedTextAlt(String text, boolean flush, Graphics g, FontRenderer fontRenderer, ByteSource archiveLoader) {
		if(!ProgressCalc.initialised || ScriptCommands.ensureCachesLoaded(1994312116)) {
			if(ProgressCalc.initialised) {
				final ByteSource loaderToUse = SceneBuffer.archiveLoader;
				final FontRenderer font = g.createFont(loaderToUse, BorderedTextRenderer.glyphFrames, true);
				final int textWidth = loaderToUse.getMaxWidth(text, 250, null, 1316810667);
				final int textHeight = loaderToUse.lastLineYTop(text, 250, -1959751883 * loaderToUse.lineHeight, null, -1258891721);
				
				// As in drawBorderedText, the edge width drives the padding and also where the
				// right and bottom corners and borders go.
				final int borderSize = StateFlags.stateB.getWidth();
				final int totalSize = 4 + borderSize;
				
				int boxWidth = textWidth + totalSize * 2;
				int boxHeight = textHeight + totalSize * 2;
				
				if(boxWidth < -1024824443 * minWidth) {
					boxWidth = minWidth * -1024824443;
				}
				
				if(boxHeight < 324059893 * minHeight) {
					boxHeight = 324059893 * minHeight;
				}
				
				// The box is placed after clamping, so a minimum size also moves where the scaler
				// puts it.
				int leftOffset = BorderedTextRenderer.horizontalScaler.computeChecked(boxWidth, -724022787 * client.clientX, 1906355401) + -1102813837 * BorderedTextRenderer.offsetX;
				int topOffset = BorderedTextRenderer.verticalScaler.computeExtent(boxHeight, -1300834079 * client.clientY, 1753539844) + 1685245523 * BorderedTextRenderer.offsetY;
				
				// Draw the background
				g.createSprite(BorderedTextRenderer.backgroundSprite, false).drawLineBlend(leftOffset + StateFlags.stateA.getWidth(), topOffset + StateFlags.stateA.getHeight(), boxWidth - StateFlags.stateA.getWidth() * 2, boxHeight - StateFlags.stateA.getHeight() * 2, 1, 0, 0);
				
				// Top left corner
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset);
				
				// Top right corner
				StateFlags.stateA.flipHorizontally();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset);
				
				// Bottom right corner
				StateFlags.stateA.flipVertically();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset - (borderSize - boxHeight));
				
				// Bottom left corner
				StateFlags.stateA.flipHorizontally();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset - (borderSize - boxHeight));
				
				// Flip back to the top-left corner
				StateFlags.stateA.flipVertically();
				
				// Left border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset, topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				// Same four quarter turns as in drawBorderedText, leaving stateB as it started
				// once the bottom border is drawn.
				StateFlags.stateB.rotateQuarter();
				
				// Top border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset, boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// Right border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset - (borderSize - boxWidth), topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Bottom border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset - (borderSize - boxHeight), boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// Draw the text
				font.drawText(text, totalSize + leftOffset, totalSize + topOffset, boxWidth - totalSize * 2, boxHeight - totalSize * 2, 0xFF000000 | -299403877 * CameraSmoother.lastFrame, -1, 1, 1, 0, null, null, null, 0, 0, (byte) -10);
				
				Overlay2.markRegion(leftOffset, topOffset, boxWidth, boxHeight, (byte) 73);
			} else {
				// The fallback uses 13 pixels per line rather than the archive line height used by
				// the framed branch.
				final int textWidth = archiveLoader.getMaxWidth(text, 250, null, 2045231516);
				final int textHeight = archiveLoader.countLines(text, 250, null, -1666592816) * 13;
				
				int leftOffset = 6 + 4;
				int topOffset = 6 + 4;
				
				g.fillRectRaw(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -16777216, 0);
				g.drawRect(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -1, 0);
				
				fontRenderer.drawText(text, leftOffset, topOffset, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 11);
				
				Overlay2.markRegion(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), (byte) 55);
			}
			
			// Same flush as drawBorderedText, with the exception swallowed.
			if(flush) {
				try {
					g.initialize((byte) 3);
				} catch (ModulusOpException e) {
					// Ignored
				}
			}
		}
	}

	/**
	 * Another copy of drawBorderedText that differs only in trailing arguments. A layout change
	 * has to be made in all five draw methods to keep them alike.
	 */
	public static void drawBorderedTextSecondary(String text, boolean flush, Graphics g, FontRenderer fontRenderer, ByteSource archiveLoader) {
		if(!ProgressCalc.initialised || ScriptCommands.ensureCachesLoaded(319690651)) {
			if(ProgressCalc.initialised) {
				final ByteSource loaderToUse = SceneBuffer.archiveLoader;
				final FontRenderer font = g.createFont(loaderToUse, BorderedTextRenderer.glyphFrames, true);
				final int textWidth = loaderToUse.getMaxWidth(text, 250, null, -177645549);
				final int textHeight = loaderToUse.lastLineYTop(text, 250, -1959751883 * loaderToUse.lineHeight, null, -1647538818);
				
				final int borderSize = StateFlags.stateB.getWidth();
				final int totalSize = 4 + borderSize;
				
				int boxWidth = textWidth + totalSize * 2;
				int boxHeight = textHeight + totalSize * 2;
				
				// Clamping only raises the size: a box larger than the minimum keeps its measured
				// size.
				if(boxWidth < -1024824443 * minWidth) {
					boxWidth = minWidth * -1024824443;
				}
				
				if(boxHeight < 324059893 * minHeight) {
					boxHeight = 324059893 * minHeight;
				}
				
				int leftOffset = BorderedTextRenderer.horizontalScaler.computeChecked(boxWidth, -724022787 * client.clientX, -2029047696) + -1102813837 * BorderedTextRenderer.offsetX;
				int topOffset = BorderedTextRenderer.verticalScaler.computeExtent(boxHeight, -1300834079 * client.clientY, 1689944207) + 1685245523 * BorderedTextRenderer.offsetY;
				
				// Draw the background
				g.createSprite(BorderedTextRenderer.backgroundSprite, false).drawLineBlend(leftOffset + StateFlags.stateA.getWidth(), topOffset + StateFlags.stateA.getHeight(), boxWidth - StateFlags.stateA.getWidth() * 2, boxHeight - StateFlags.stateA.getHeight() * 2, 1, 0, 0);
				
				// Top left corner
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset);
				
				// Top right corner
				StateFlags.stateA.flipHorizontally();
				// Placed with the same borderSize arithmetic as in drawBorderedText, so corners
				// and edges keep lining up.
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset);
				
				// Bottom right corner
				StateFlags.stateA.flipVertically();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset - (borderSize - boxHeight));
				
				// Bottom left corner
				StateFlags.stateA.flipHorizontally();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset - (borderSize - boxHeight));
				
				// Flip back to the top-left corner
				StateFlags.stateA.flipVertically();
				
				// Left border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset, topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Top border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset, boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// Right border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset - (borderSize - boxWidth), topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Bottom border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset - (borderSize - boxHeight), boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// Draw the text
				font.drawText(text, totalSize + leftOffset, totalSize + topOffset, boxWidth - totalSize * 2, boxHeight - totalSize * 2, 0xFF000000 | -299403877 * CameraSmoother.lastFrame, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 0);
				
				// The marked rectangle is the clamped box at its scaled position, with the offsets
				// included.
				Overlay2.markRegion(leftOffset, topOffset, boxWidth, boxHeight, (byte) 32);
			} else {
				final int textWidth = archiveLoader.getMaxWidth(text, 250, null, -61999562);
				final int textHeight = archiveLoader.countLines(text, 250, null, 94660737) * 13;
				
				// Same fixed 10,10 text origin as the other fallbacks.
				int leftOffset = 6 + 4;
				int topOffset = 6 + 4;
				
				g.fillRectRaw(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -16777216, 0);
				g.drawRect(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -1, 0);
				
				fontRenderer.drawText(text, leftOffset, topOffset, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte) -21);
				
				Overlay2.markRegion(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), (byte) 28);
			}
			
			if(flush) {
				try {
					g.initialize((byte) 3);
				} catch (ModulusOpException e) {
					// Ignored
				}
			}
		}
	}
	/**
	 * Runs the same checks as ensureResourcesLoaded and fills the same shared fields, so a
	 * resource loaded through one is seen by the other.
	 */
	static boolean ensureResourcesReady() {
		boolean loaded = true;
		
		if(null == StateFlags.stateA) {
			if(ObjectDef.archive.isFileAvailableAt(-1237029557 * BorderedTextRenderer.frameSpriteId, -785693721)) {
				StateFlags.stateA = SpriteLoader.loadSpriteFrame(ObjectDef.archive, -1237029557 * BorderedTextRenderer.frameSpriteId);
			} else {
				loaded = false;
			}
		}
		
		if(StateFlags.stateB == null) {
			if(ObjectDef.archive.isFileAvailableAt(572665875 * BorderedTextRenderer.edgeSpriteId, -541707311)) {
				StateFlags.stateB = SpriteLoader.loadSpriteFrame(ObjectDef.archive, 572665875 * BorderedTextRenderer.edgeSpriteId);
			} else {
				loaded = false;
			}
		}
		
		if(BorderedTextRenderer.backgroundSprite == null) {
			if(ObjectDef.archive.isFileAvailableAt(336995617 * BorderedTextRenderer.backgroundSpriteId, -1260990481)) {
				BorderedTextRenderer.backgroundSprite = SpriteLoader.loadSpriteFrame(ObjectDef.archive, 336995617 * BorderedTextRenderer.backgroundSpriteId);
			} else {
				loaded = false;
			}
		}
		
		// The archiveLoader field read here is the one every framed draw measures with.
		if(SceneBuffer.archiveLoader == null) {
			if(Slot.cacheKy.isFileAvailableAt(cacheId * -337184209, -629773557)) {
				SceneBuffer.archiveLoader = SceneBuffer.loadArchive(Slot.cacheKy, cacheId * -337184209, (byte) -15);
			} else {
				loaded = false;
			}
		}
		
		if(BorderedTextRenderer.glyphFrames == null) {
			if(ObjectDef.archive.isFileAvailableAt(BorderedTextRenderer.cacheId * -337184209, -1375728288)) {
				BorderedTextRenderer.glyphFrames = (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(ObjectDef.archive, BorderedTextRenderer.cacheId * -337184209);
			} else {
				loaded = false;
			}
		}
		// True only if no missing resource met an unavailable file during this call.
		return loaded;
	}
	
	/**
	 * A further copy of drawBorderedText with its own trailing arguments.
	 */
	public static void drawBorderedTextTertiary(String text, boolean flush, Graphics g, FontRenderer fontRenderer, ByteSource archiveLoader) {
		if(!ProgressCalc.initialised || ScriptCommands.ensureCachesLoaded(790220813)) {
			if(ProgressCalc.initialised) {
				final ByteSource loaderToUse = SceneBuffer.archiveLoader;
				final FontRenderer font = g.createFont(loaderToUse, BorderedTextRenderer.glyphFrames, true);
				final int textWidth = loaderToUse.getMaxWidth(text, 250, null, 958446814);
				final int textHeight = loaderToUse.lastLineYTop(text, 250, -1959751883 * loaderToUse.lineHeight, null, -1491211515);
				
				// A zero-width edge sprite leaves only the 4-pixel padding, giving totalSize 4.
				final int borderSize = StateFlags.stateB.getWidth();
				final int totalSize = 4 + borderSize;
				
				int boxWidth = textWidth + totalSize * 2;
				int boxHeight = textHeight + totalSize * 2;
				
				if(boxWidth < -1024824443 * minWidth) {
					boxWidth = minWidth * -1024824443;
				}
				
				if(boxHeight < 324059893 * minHeight) {
					boxHeight = 324059893 * minHeight;
				}
				
				int leftOffset = BorderedTextRenderer.horizontalScaler.computeChecked(boxWidth, -724022787 * client.clientX, 144229206) + -1102813837 * BorderedTextRenderer.offsetX;
				int topOffset = BorderedTextRenderer.verticalScaler.computeExtent(boxHeight, -1300834079 * client.clientY, 1591931329) + 1685245523 * BorderedTextRenderer.offsetY;
				
				// Draw the background
				g.createSprite(BorderedTextRenderer.backgroundSprite, false).drawLineBlend(leftOffset + StateFlags.stateA.getWidth(), topOffset + StateFlags.stateA.getHeight(), boxWidth - StateFlags.stateA.getWidth() * 2, boxHeight - StateFlags.stateA.getHeight() * 2, 1, 0, 0);
				
				// Top left corner
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset);
				
				// Top right corner
				StateFlags.stateA.flipHorizontally();
				// Right-hand corner x is leftOffset + boxWidth - borderSize, as in
				// drawBorderedText.
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset);
				
				// Bottom right corner
				StateFlags.stateA.flipVertically();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset - (borderSize - boxHeight));
				
				// Bottom left corner
				StateFlags.stateA.flipHorizontally();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset - (borderSize - boxHeight));
				
				// Flip back to the top-left corner
				StateFlags.stateA.flipVertically();
				
				// Left border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset, topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Top border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset, boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// Right border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset - (borderSize - boxWidth), topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Bottom border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset - (borderSize - boxHeight), boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				// Fourth quarter turn, needed so stateB starts the next call as it was loaded.
				StateFlags.stateB.rotateQuarter();
				
				// Draw the text
				font.drawText(text, totalSize + leftOffset, totalSize + topOffset, boxWidth - totalSize * 2, boxHeight - totalSize * 2, 0xFF000000 | -299403877 * CameraSmoother.lastFrame, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 0);
				
				Overlay2.markRegion(leftOffset, topOffset, boxWidth, boxHeight, (byte) 46);
			} else {
				final int textWidth = archiveLoader.getMaxWidth(text, 250, null, 749765356);
				final int textHeight = archiveLoader.countLines(text, 250, null, 793549815) * 13;
				
				int leftOffset = 6 + 4;
				int topOffset = 6 + 4;
				
				g.fillRectRaw(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -16777216, 0);
				g.drawRect(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -1, 0);
				
				fontRenderer.drawText(text, leftOffset, topOffset, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 27);
				
				Overlay2.markRegion(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), (byte) 127);
			}
			
			if(flush) {
				try {
					g.initialize((byte) 3);
				} catch (ModulusOpException e) {
					// Ignored
				}
			}
		}
	}

	/**
	 * Any attempt to construct the class ends in an Error.
	 */
	BorderedTextRenderer() throws Throwable {
		// Static helper class; instances are not allowed
		throw new Error();
	}
	
	/**
	 * The last copy of drawBorderedText, differing only in trailing arguments.
	 */
	public static void drawBorderedTextQuaternary(String text, boolean flush, Graphics g, FontRenderer fontRenderer, ByteSource archiveLoader) {
		if(!ProgressCalc.initialised || ScriptCommands.ensureCachesLoaded(520562984)) {
			if(ProgressCalc.initialised) {
				final ByteSource loaderToUse = SceneBuffer.archiveLoader;
				final FontRenderer font = g.createFont(loaderToUse, BorderedTextRenderer.glyphFrames, true);
				final int textWidth = loaderToUse.getMaxWidth(text, 250, null, 1915244180);
				final int textHeight = loaderToUse.lastLineYTop(text, 250, -1959751883 * loaderToUse.lineHeight, null, 361227532);
				
				final int borderSize = StateFlags.stateB.getWidth();
				final int totalSize = 4 + borderSize;
				
				int boxWidth = textWidth + totalSize * 2;
				int boxHeight = textHeight + totalSize * 2;
				
				if(boxWidth < -1024824443 * minWidth) {
					boxWidth = minWidth * -1024824443;
				}
				
				if(boxHeight < 324059893 * minHeight) {
					boxHeight = 324059893 * minHeight;
				}
				
				// Same placement as the other copies: scaler position plus the stored offset read
				// through its constant.
				int leftOffset = BorderedTextRenderer.horizontalScaler.computeChecked(boxWidth, -724022787 * client.clientX, 464596740) + -1102813837 * BorderedTextRenderer.offsetX;
				int topOffset = BorderedTextRenderer.verticalScaler.computeExtent(boxHeight, -1300834079 * client.clientY, 1564535195) + 1685245523 * BorderedTextRenderer.offsetY;
				
				// Draw the background
				g.createSprite(BorderedTextRenderer.backgroundSprite, false).drawLineBlend(leftOffset + StateFlags.stateA.getWidth(), topOffset + StateFlags.stateA.getHeight(), boxWidth - StateFlags.stateA.getWidth() * 2, boxHeight - StateFlags.stateA.getHeight() * 2, 1, 0, 0);
				
				// Top left corner
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset);
				
				// Top right corner
				StateFlags.stateA.flipHorizontally();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset);
				
				// Bottom right corner
				StateFlags.stateA.flipVertically();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset - (borderSize - boxWidth), topOffset - (borderSize - boxHeight));
				
				// Bottom left corner
				StateFlags.stateA.flipHorizontally();
				g.createSprite(StateFlags.stateA, true).plotPixel(leftOffset, topOffset - (borderSize - boxHeight));
				
				// Flip back to the top-left corner
				StateFlags.stateA.flipVertically();
				
				// Left border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset, topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Top border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset, boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// Right border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset - (borderSize - boxWidth), topOffset + StateFlags.stateA.getHeight(), borderSize, boxHeight - StateFlags.stateA.getHeight() * 2);
				StateFlags.stateB.rotateQuarter();
				
				// Bottom border
				g.createSprite(StateFlags.stateB, true).drawTintedRect(leftOffset + StateFlags.stateA.getWidth(), topOffset - (borderSize - boxHeight), boxWidth - StateFlags.stateA.getWidth() * 2, borderSize);
				StateFlags.stateB.rotateQuarter();
				
				// The text area is the box minus totalSize on each side. A box of 150 by 50 with
				// totalSize 10 leaves 130 by 30.
				font.drawText(text, totalSize + leftOffset, totalSize + topOffset, boxWidth - totalSize * 2, boxHeight - totalSize * 2, 0xFF000000 | -299403877 * CameraSmoother.lastFrame, -1, 1, 1, 0, null, null, null, 0, 0, (byte) 68);
				
				Overlay2.markRegion(leftOffset, topOffset, boxWidth, boxHeight, (byte) 55);
			} else {
				final int textWidth = archiveLoader.getMaxWidth(text, 250, null, 1662141411);
				final int textHeight = archiveLoader.countLines(text, 250, null, -1126545279) * 13;
				
				int leftOffset = 6 + 4;
				int topOffset = 6 + 4;
				
				g.fillRectRaw(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -16777216, 0);
				g.drawRect(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), -1, 0);
				
				// The fallback text area is exactly the measured size, with no minimum applied.
				fontRenderer.drawText(text, leftOffset, topOffset, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, (byte) -7);
				
				Overlay2.markRegion(leftOffset - 4, topOffset - 4, (4 + textWidth + 4), (4 + textHeight + 4), (byte) 101);
			}
			
			if(flush) {
				try {
					g.initialize((byte) 3);
				} catch (ModulusOpException e) {
					// Ignored
				}
			}
		}
	}

	/**
	 * Finds or creates the FlagSlot keyed by 17 and widgetId, then queues it for recycling.
	 */
	public static void refreshWidget(int widgetId, byte dummy) {
		FlagSlot.lookupOrCreate(17, widgetId).queueForRecycle(-742032000);
	}
}
