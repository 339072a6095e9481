package unnamed;

/**
 * Holds the window-mode query the console and the login block use.
 */
public class SoundIds2 {
	/**
	 * The window mode the client shows in now: 3 with a full-screen frame, 2 when the last layout
	 * was resizable (client.fullscreen: modes 2 and above), else 1 (fixed).
	 */
	static int getWindowMode(int unused) {
		if (GameShell.fullScreenFrame != null) {
			return 3;
		}
		return client.fullscreen ? 2 : 1;
	}

	/**
	 * Compares two texts in the order the language sorts them (java.text.Collator of its locale),
	 * as the world list sorts its activity and host columns (ClientTask). The int is a dummy.
	 */
	static int compareStrings(String first, String second, Language language, int dummy) {
		return java.text.Collator.getInstance(language.locale).compare(first, second);
	}
}
