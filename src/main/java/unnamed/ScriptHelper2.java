/*
 * Script helpers. setStringValue pops a string key and builds a Context's argument data from it.
 * drawTile maps tile shapes onto a table of pixel data. findIndex delegates integer parsing to
 * TextUtil3. findClientIndex looks up a name in the client friends list.
 */
package unnamed;

public class ScriptHelper2 {

    public static final int NONE = -1;
    public static final int ALIGN_LEFT = -4;
    public static final int ALIGN_RIGHT = -5;
    public static final int ALIGN_CENTER = -6;
    
    public static final int PAGE_SIZE = 20;
    
    static final void setStringValue(Context context, ScriptEntryList entries, ScriptState state, byte dummy) {
		try {
			// The popped object must be a String, or the cast fails and the error is wrapped.
			String key = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			boolean append = Globals.readIntArray(key, state, 554970958) != null;
			if (append) {
				if (dummy <= 102) {
					return;
				}
				// When Globals.readIntArray finds data for the key, the last character is dropped
				// before the args are built. With dummy 102 or less, the method returns first and
				// leaves context unchanged.
				key = key.substring(0, key.length() - 1);
			}

			context.paramsF = ScaleMode.buildArgs(key, state, 1151134081);
			context.hasAnimFlag = true;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rt.mp(").append(')').toString());
		}
	}

    // Shapes 9, 10 and 11 are drawn as rotated variants of shapes 1 and 8.
    static void drawTile(Graphics graphics, byte[][][] tiles, int color, int x, int y, int centerX, int centerY, int width, int height, int shape, int rotation, int flags, int dummy) {
		try {
			// Shape 0 or colour 0 draws nothing.
			if (0 != shape) {
				if (dummy >= -1407126443) {
					while (true) {}
				}
				if (0 != color) {
					if (9 == shape) {
						if (dummy >= -1407126443) {
							while (true) {}
						}
						shape = 1;
						// Rotation stays in 0..3; e.g. 3 + 1 & 3 is 0, and adding 3 steps back by
						// one, so 0 becomes 3.
						rotation = rotation + 1 & 3;
					}

					if (shape == 10) {
						if (dummy >= -1407126443) {
							while (true) {}
						}
						shape = 1;
						rotation = rotation + 3 & 3;
					}

					if (11 == shape) {
						if (dummy >= -1407126443) {
							return;
						}
						shape = 8;
						rotation = 3 + rotation & 3;
					}
					
					// Tiles are indexed by shape minus 1, so shape 1 uses tiles[0].
					graphics.drawPixelData(x, y, width, height, centerX, centerY, tiles[shape - 1][rotation], color, flags);
					return;
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rt.v(").append(')').toString());
		}
	}
	
    public static int findIndex(CharSequence sequence, int offset, int dummy) {
		try {
			return TextUtil3.parseInt(sequence, offset, true);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rt.a(").append(')').toString());
		}
	}
	
	public static final int findClientIndex(String name, byte dummy) {
		try {
			if (null == name) {
				if (dummy <= 1) {
					throw new IllegalStateException();
				}
				return -1;
			}

			// A case-insensitive linear scan over the first friendCount entries: the first match
			// wins, and no match returns -1.
			for (int index = 0; index < client.friendCount * -1608795093; ++index) {
				if (dummy <= 1) {
					while (true) {}
				}
				if (name.equalsIgnoreCase(client.friends[index].name)) {
					if (dummy <= 1) {
						throw new IllegalStateException();
					}
					return index;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rt.lx(").append(')').toString());
		}
	}

    ScriptHelper2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rt.<init>(").append(')').toString());
		}
	}
	
}
