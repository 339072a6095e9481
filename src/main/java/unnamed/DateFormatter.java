/*
 * Formats dates with pooled SimpleDateFormat objects and caches TimeZone lookups, alongside
 * several client helpers. Zone lookups share the synchronized zones map, so each name is resolved
 * by TimeZone.getTimeZone once and then reused. Formatting takes a queue for the Language from
 * zoneCache, reuses a polled format by reapplying the pattern or builds a new one, sets the zone,
 * formats, and puts the format back. The other static methods drain and post to the AWT system
 * event queue, clear model caches, clip and draw one row, read a byte-counted int array from a
 * packet, and take script arguments from a ScriptState.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DateFormatter {

	/**
	 * Maps each Language to a queue of idle SimpleDateFormat objects built for that language.
	 * Whichever format method runs first creates it with one queue per Language value.
	 */
	static Map zoneCache;
	public static final long MILLIS_PER_SECOND = 1000;
	/**
	 * Cache from zone name to TimeZone. Every read and write holds this map's own lock.
	 */
	static final HashMap zones = new HashMap();
	static {
		// Runs at class load, so London is already cached before the first format call. The
		// Calendar built here is discarded.
		Calendar.getInstance(getZoneByName("Europe/London", 898204313));
	}
	/**
	 * The check and the put happen under one lock, so concurrent callers asking for the same name
	 * all get the same stored TimeZone. An unknown ID is cached as whatever TimeZone.getTimeZone
	 * returns for it, which is GMT.
	 */
	static TimeZone lookupZone(String name) {
		synchronized (zones) {
			TimeZone tz = (TimeZone) zones.get(name);
			if (null == tz) {
				tz = TimeZone.getTimeZone(name);
				zones.put(name, tz);
			}
			return tz;
		}
	}

	/**
	 * Formats in the London zone with the primary language only. Runtime failures are rethrown
	 * through ErrorWrapper with a method tag.
	 */
	public static String formatDate(Date date, String pattern, int dummy) {
		try {
			return formatWithPool(date, pattern, getLondonZone(-357535618), Language.primary, (byte) 91);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.v(" + ')');
		}
	}

	/**
	 * SimpleDateFormat holds mutable state, so each call removes one format from the queue, uses
	 * it alone and adds it back. Two calls that find the queue empty each build their own format,
	 * and both end up in the pool.
	 */
	static String formatWithPool(Date date, String pattern, TimeZone zone, Language locale, byte dummy) {
		try {
			if (zoneCache == null) {
				if (dummy <= 0) {
					while (true) {
					}
				}
				zoneCache = new HashMap(6);
				Language[] languages = Language.values(1982129034);
				for (int i = 0; i < languages.length; ++i) {
					if (dummy <= 0) {
						throw new IllegalStateException();
					}

					Language language = languages[i];
					zoneCache.put(language, new ConcurrentLinkedQueue());
				}
			}

			// A locale with no queue leaves q null, so the poll below throws a
			// NullPointerException that the catch wraps.
			ConcurrentLinkedQueue q = (ConcurrentLinkedQueue) zoneCache.get(locale);
			SimpleDateFormat format = (SimpleDateFormat) q.poll();
			if (format == null) {

				if (dummy <= 0) {
					throw new IllegalStateException();
				}

				// The locale is fixed when the format is built. That is why the pools are split
				// per Language and a pooled format needs only its pattern changed.
				format = new SimpleDateFormat(pattern, locale.toLocale((byte) 0));
			} else {
				format.applyPattern(pattern);
			}

			// The zone is set on every use because a pooled format keeps the zone of its previous
			// caller.
			format.setTimeZone(zone);
			String result = format.format(date);
			// The format goes back to the pool only after a successful format call. If format
			// throws, this instance is dropped and a later call builds a new one.
			q.add(format);

			return result;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.t(" + ')');
		}
	}
	
	static TimeZone getLondonZone(int dummy) {
		try {
			return getZoneByName("Europe/London", 806818975);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.f(" + ')');
		}
	}

	static TimeZone getZoneByName(String name, int dummy) {
		try {
			synchronized (zones) {
				TimeZone tz = (TimeZone) zones.get(name);
				if (null == tz) {
					
					if (dummy == -1190363671) {
						while (true) {
						}
					}
					
					tz = TimeZone.getTimeZone(name);
					zones.put(name, tz);
				}
				return tz;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.c(" + ')');
		}
	}

	/**
	 * Uses the same per-Language pooling as formatWithPool, but exceptions reach the caller
	 * unwrapped.
	 */
	static String formatUnpooled(Date date, String pattern, TimeZone zone, Language locale) {
		if (zoneCache == null) {
			zoneCache = new HashMap(6);
			Language[] languages = Language.values(687370924);
			for (int i = 0; i < languages.length; ++i) {
				Language language = languages[i];
				zoneCache.put(language, new ConcurrentLinkedQueue());
			}
		}

		ConcurrentLinkedQueue q = (ConcurrentLinkedQueue) zoneCache.get(locale);
		SimpleDateFormat format = (SimpleDateFormat) q.poll();
		if (format == null) {
			format = new SimpleDateFormat(pattern, locale.toLocale((byte) 0));
		} else {
			format.applyPattern(pattern);
		}

		format.setTimeZone(zone);
		String result = format.format(date);
		q.add(format);

		return result;
	}
	
	public static String formatDateLondon(Date date, String pattern) {
		return formatWithPool(date, pattern, getLondonZone(1072069687), Language.primary, (byte) 112);
	}

	public static String formatDateAlt(Date date, String pattern) {
		return formatWithPool(date, pattern, getLondonZone(-1951831522), Language.primary, (byte) 41);
	}

	
	static TimeZone getLondonZoneAlt() {
		return getZoneByName("Europe/London", 1568373139);
	}
	
	static TimeZone getLondonZoneSecondary() {
		return getZoneByName("Europe/London", 2124472383);
	}
	
	static TimeZone getLondonZoneTertiary() {
		return getZoneByName("Europe/London", -141293507);
	}
	
	static TimeZone lookupZoneAlt(String name) {
		synchronized (zones) {
			TimeZone tz = (TimeZone) zones.get(name);
			if (null == tz) {
				tz = TimeZone.getTimeZone(name);
				zones.put(name, tz);
			}
			return tz;
		}
	}
	
	/**
	 * Always throws an Error, which the RuntimeException catch does not intercept, so no instance
	 * can be created.
	 */
	DateFormatter() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.<init>(" + ')');
		}
	}
	

	/** The AWT event queue pumpEvents drains and posts to; null where the toolkit does not give one. */
	static java.awt.EventQueue eventQueue = systemEventQueue();

	/**
	 * Any Throwable, for example in a headless environment, yields null instead of failing class
	 * initialisation.
	 */
	static java.awt.EventQueue systemEventQueue() {
		try {
			return java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue();
		} catch (Throwable t) {
			return null;
		}
	}

	public static void pumpEvents(Object src, byte dummy) {
		try {
			if (DateFormatter.eventQueue == null) {
				
				if (dummy <= 1) {
					while (true) {
					}
				}
				return;
			}

			// Checks at most 50 times, calling ObjectDefinition6.sleepMillis(1) between checks, so
			// the wait stays bounded even if the queue never empties.
			for (int i = 0; i < 50 && DateFormatter.eventQueue.peekEvent() != null; i++) {

				if (dummy <= 1) {
					throw new IllegalStateException();
				}

				ObjectDefinition6.sleepMillis(1L);
			}

			try {
				if (src != null) {
					
					if (dummy <= 1) {
						while (true) {
						}
					}

					// An exception from posting is swallowed by the inner catch, so the caller
					// never sees it.
					DateFormatter.eventQueue.postEvent(new ActionEvent(src, ActionEvent.ACTION_PERFORMED, "dummy"));
				}
			} catch (Exception e) {
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.j(" + ')');
		}
	}

	/**
	 * Only context.actions is cleared. The list and state arguments are not read.
	 */
	static final void resetNameField(Context context, ScriptEntryList dummy, ScriptState state, int dummy2) {
		try {
			context.actions = null;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.jj(" + ')');
		}
	}

	
	/**
	 * Each cache is cleared while its own lock is held, so code that synchronizes on either cache
	 * never sees it partly cleared.
	 */
	public static void flushModelCaches(int dummy) {
		try {
			synchronized (ModelHelper.simpleModelCache) {
				ModelHelper.simpleModelCache.clearAllChecked((short) 30255);
			}

			synchronized (ModelHelper.modelCache) {
				ModelHelper.modelCache.clearAllChecked((short) 18995);
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.u(" + ')');
		}
	}

	/**
	 * Draws only when row y is inside the vertical clip bounds held by Compass, inclusive at both
	 * ends. Both x ends pass through MathUtil.clamp against the horizontal clip bounds before
	 * LineDrawer.fillRowOrdered is called.
	 */
	static final void drawIfInRange(int x1, int x2, int y, int colour, int dummy) {
		try {
			if (y >= -186286859 * Compass.clipMinY) {
				if (dummy != 609643681) {
					throw new IllegalStateException();
				}
				if (y <= Compass.clipMaxY * -998384867) {
					if (dummy != 609643681) {
						throw new IllegalStateException();
					}
					LineDrawer.fillRowOrdered(MathUtil.clamp(x1, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1847452333),
							MathUtil.clamp(x2, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1439950097), y, colour);
				}
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.g(" + ')');
		}
	}

	/**
	 * Finds a focus point for the entity and passes it, with its plane, to SoundManager.drawTerrainLine.
	 */
	static final void centerOnEntity(RouteBase entity, int option, boolean flag, int dummy1) {
		try {
			int x = 0;
			int y = 0;
			if (entity instanceof Shape2) {
				if (dummy1 >= -8703326) {
					while (true) {
					}
				}

				if (entity instanceof StateHandler) {
					if (dummy1 >= -8703326) {
						while (true) {
						}
					}
					Shape2 renderable = (Shape2) entity;
					// The shift binds after the additions, so the span is (1 + maxRow - minRow) <<
					// 9. For minRow 3 and maxRow 4, width is 1024 and x becomes (3 << 9) + 512 =
					// 2048, the middle of the span.
					int width = 1 + renderable.maxRow - renderable.minRow << 9;
					int length = renderable.maxCol - renderable.minCol + 1 << 9;
					x = (renderable.minRow << 9) + (width / 2);
					y = (renderable.minCol << 9) + (length / 2);
				} else {
					// Any other entity uses the x and z of its snapshot's stateB position,
					// truncated to int.
					Vector3 path = entity.getSnapshot().stateB;
					x = (int) path.posX;
					y = (int) path.posZ;
				}
			} else {
				Vector3 path = entity.getSnapshot().stateB;
				x = (int) path.posX;
				y = (int) path.posZ;
			}

			SoundManager.drawTerrainLine(entity.plane, x, y, 0, option, flag, 65280);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.im(" + ')');
		}
	}

	/**
	 * Reads one unsigned byte as the count, then that many unsigned bytes, so the result holds 0
	 * to 255 values, each from 0 to 255. A count of 0 gives an empty matcher.
	 */
	public static IntArrayMatcher readIntArray(PacketBuffer buffer, int dummy) {
		try {
			int size = buffer.readUnsignedByte(676939686);
			int[] values = new int[size];
			for (int i = 0; i < size; i++) {
				if (dummy >= 1426983570) {
					while (true) {
					}
				}
				values[i] = buffer.readUnsignedByte(1046239516);
			}

			return new IntArrayMatcher(values);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.f(" + ')');
		}
	}

	static final void openFileChooser(ScriptState state, int dummy) {
		try {
			// Takes the path string from the script's object stack, adjusting objectTop, and
			// stores a new FileChooserTask in state.sound.
			final String filePath = (String) state.objectStack[880789439 * (state.objectTop -= -123197377)];
			state.sound = new FileChooserTask(filePath, true);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dt.agi(" + ')');
		}
	}
}
