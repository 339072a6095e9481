package unnamed;

import java.util.Calendar;

/**
 * The one Calendar the client shares for local date arithmetic (PlayerInfo.toTimeMillis,
 * Drawable2.setCalendarTime). Callers set it and read it back at once, so it is never used by two
 * computations at the same time.
 */
public class CalendarHolder {
	public static final Calendar calendar = Calendar.getInstance();
}
