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

	/**
	 * The time (milliseconds since 1970) as a cookie expiry date in GMT, in the form of the epoch
	 * date FileHelper.setCookie writes to delete one: "Thu, 01-Jan-1970 00:00:00 GMT".
	 */
	static String formatDate(long time) {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", java.util.Locale.ENGLISH);
		format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
		return format.format(new java.util.Date(time));
	}
}
