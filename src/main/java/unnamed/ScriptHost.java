package unnamed;

/**
 * The right-click menu's row of one entry (Console draws the open menu with it): the twin of
 * ExpiringCache.drawOverlay, which draws the row of a group of entries.
 */
public class ScriptHost {

	/**
	 * Draws the entry's text (its option, target and name icons, as the hover text of
	 * ObjectDefs.drawHoverTooltip builds it) 3 pixels right of x on the baseline y, in hoverColor
	 * while the pointer is inside the row (strict edges, the row's height from the layout's
	 * ascent and descent), else in color.
	 */
	static void drawMenuEntry(int mouseX, int mouseY, int x, int top, int width, int height, int y,
			ParamDescriptor entry, FontRenderer font, ByteSource layout, int color, int hoverColor, int dummy) {
		if (mouseX > x && mouseX < width + x && mouseY > y - -2049707293 * layout.topOffset - 1
				&& mouseY < y + layout.leftOffset * 1738465393) {
			color = hoverColor;
		}
		String text = NameFormatter.formatChatName(entry, -854089454);
		int[] icons = SampleStream.resolveSamples(entry, -1447397981);
		if (icons != null) {
			text = text + Compass.buildImageTags(icons, -1250371663);
		}
		font.drawString(text, x + 3, y, color, 0, MaskTables.spriteSheets, null, (byte) 1);
	}
}
