package unnamed;

/**
 * The translation of AWT key codes (java.awt.event.KeyEvent VK_ values, up to 520) into the
 * client's own key codes; a code the table leaves at 0 has no client key. TileRegion.initKeyTable
 * fills the punctuation keys of one keyboard layout.
 */
public class KeyCodeTable {
	static final int[] keyCodes = new int[521];
}
