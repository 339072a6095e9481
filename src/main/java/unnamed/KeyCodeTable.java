package unnamed;

/**
 * The translation of AWT key codes (java.awt.event.KeyEvent VK_ values, up to 520) into the
 * client's own key codes; a code the table leaves at 0 has no client key. TileRegion.initKeyTable
 * fills the punctuation keys of one keyboard layout.
 */
public class KeyCodeTable {
	static final int[] keyCodes = new int[521];

	/**
	 * The keys no file of the first commit states, numbered in the scheme the layout's punctuation
	 * codes show (rows of 16: the digit row from 16, the letter rows from 32, 48 and 64, each
	 * followed by its punctuation); the function keys, the modifiers and the other keys are this
	 * project's choice: F1 to F12 are 1 to 12 and escape 13, then tab 80, shift 81, control 82,
	 * space 83, enter 84, backspace 85, alt 86, and the arrows left, right, up and down 96 to 99,
	 * insert 100, delete 101, home 102, end 103, page up 104 and page down 105.
	 */
	static {
		for (int i = 0; i < 12; i++) {
			keyCodes[112 + i] = 1 + i;
		}
		keyCodes[27] = 13;
		for (int i = 1; i <= 9; i++) {
			keyCodes[48 + i] = 15 + i;
		}
		keyCodes[48] = 25;
		String[] rows = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
		for (int row = 0; row < rows.length; row++) {
			for (int i = 0; i < rows[row].length(); i++) {
				keyCodes[rows[row].charAt(i)] = 32 + 16 * row + i;
			}
		}
		keyCodes[9] = 80;
		keyCodes[16] = 81;
		keyCodes[17] = 82;
		keyCodes[32] = 83;
		keyCodes[10] = 84;
		keyCodes[8] = 85;
		keyCodes[18] = 86;
		keyCodes[37] = 96;
		keyCodes[39] = 97;
		keyCodes[38] = 98;
		keyCodes[40] = 99;
		keyCodes[155] = 100;
		keyCodes[127] = 101;
		keyCodes[36] = 102;
		keyCodes[35] = 103;
		keyCodes[33] = 104;
		keyCodes[34] = 105;
	}
}
