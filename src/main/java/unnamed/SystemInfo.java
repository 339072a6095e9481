/*
 * The static initializer reads JVM and OS system properties once and lowercases each. Each keeps a
 * default of "Unknown" (or "~/" for the home directory) when the property is missing or cannot be
 * read. Only osName and osArch are stored. applyConfig pops an item id and quantity and sets up a
 * component to show that item's model, and dispatchWidgetOp passes the current entry to
 * setInteractionPoint.
 */
package unnamed;

import java.io.File;

public class SystemInfo {

	public static final String osName;

	public static final String osArch;

	public static ArchiveStore2 gameLog;

	static {
		String vendor = "Unknown";
		try {
			// System.getProperty returns null for an absent key, and calling toLowerCase on null
			// throws NullPointerException. That exception, like a SecurityException, is caught, so
			// the default stays.
			vendor = System.getProperty("java.vendor").toLowerCase();
		} catch (Exception e) {

		}

		vendor.toLowerCase();
		String javaVersion = "Unknown";
		try {
			javaVersion = System.getProperty("java.version").toLowerCase();
		} catch (Exception e) {

		}

		javaVersion.toLowerCase();
		String osNameValue = "Unknown";
		try {
			osNameValue = System.getProperty("os.name").toLowerCase();
		} catch (Exception e) {

		}

		osName = osNameValue.toLowerCase();
		String arch = "Unknown";
		try {
			arch = System.getProperty("os.arch").toLowerCase();
		} catch (Exception e) {

		}

		osArch = arch.toLowerCase();
		String osVersion = "Unknown";
		try {
			osVersion = System.getProperty("os.version").toLowerCase();
		} catch (Exception e) {

		}

		osVersion.toLowerCase();
		String home = "~/";
		try {
			home = System.getProperty("user.home").toLowerCase();
		} catch (Exception e) {

		}

		new File(home);
	}

	SystemInfo() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vx.<init>(" + ')');
		}
	}

	static final void applyConfig(Context context, ScriptEntryList cache, boolean itemFlag, int cosmeticId, ScriptState state, int check) {
		try {
			// pops two ints
			state.stackTop -= 1400171334;
			// The item id sits in the lower slot and the quantity in the slot above it, so the
			// quantity was pushed last.
			int itemId = state.intStack[-2092276213 * state.stackTop];
			int quantity = state.intStack[-2092276213 * state.stackTop + 1];
			if (-1 == context.hashSeed * 777757841) {
				if (check != -2092276213) {
					return;
				}

				// For a context whose hashSeed is -1, the widget is opened, flushed and signalled
				// before its model is set, unless the cache is read-only.
				if (!cache.readOnly) {
					if (check != -2092276213) {
						throw new IllegalStateException();
					}

					TileDrawer.openWidget(context.id * -1357486961, 820092001);
					ScriptTask.flushBuffer(-1357486961 * context.id, -201435790);
					ItemKind.sendOpcode(context.id * -1357486961, (byte) 91);
				}
			}

			// An id of -1 means no item: objectType, modelId and textEffect are reset and the
			// definition is not looked up.
			if (itemId == -1) {
				if (check != -2092276213) {
					throw new IllegalStateException();
				}

				context.objectType = -1571333491;
				context.modelId = -1016153145;
				context.textEffect = -1838607619;
			} else {
				context.textEffect = 1838607619 * itemId;
				context.itemQuantity = -309617155 * quantity;
				context.usePlayerAppearance = itemFlag;
				// Size, rotation, offsets and zoom are copied from the item's definition into the
				// component.
				ObjectDefinition8 def = ObjectSpawner.worldState.getDefinition(itemId, 532362146);
				context.rotationX = 1986489279 * def.sizeX;
				context.rotationY = 1309673305 * def.sizeY;
				context.contourLevel = def.rotation * -473157737;
				context.modelOffsetX = def.offsetX * -1162225491;
				context.modelOffsetY = def.offsetY * 2039579929;
				context.adjOffset = def.zoom * 923663209;
				context.hoverColor = 1291706995 * cosmeticId;
				// scale the zoom by the component's width, or its height if it has none
				if (-1601218703 * context.shadowStrength > 0) {
					context.adjOffset = 1627352352 * context.adjOffset / (context.shadowStrength * -1601218703) * -1051441959;
				} else if (-214487543 * context.headerFlags > 0) {
					if (check != -2092276213) {
						while (true) {

						}
					}

					context.adjOffset = context.adjOffset * 1627352352 / (context.headerFlags * -214487543) * -1051441959;
				}

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vx.ht(" + ')');
		}
	}

	static final void dispatchWidgetOp(ScriptState stack, int check) {
		try {
			// Picks the queue the same way moveToken does: secondaryQueue when ready, otherwise
			// primaryQueue.
			Location location = stack.ready ? stack.secondaryQueue : stack.primaryQueue;
			PooledHitTester.setInteractionPoint(location.currentEntry, location.owner, stack, -889502384);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vx.iw(" + ')');
		}
	}

}
