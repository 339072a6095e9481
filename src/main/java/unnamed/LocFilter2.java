/*
 * Matches location entries against a fixed pair of values, and also holds static helpers for a
 * script int stack, component sizing, filled regions and scene tile marks. A filter is built from
 * two ints, either passed directly or read in turn from a PacketBuffer. hasMatch and hasMatchFlag
 * then scan an entry array for one whose id and tile y equal the stored pair. The static helpers
 * share nothing with the filter or with each other beyond the classes they call. Most methods send
 * any RuntimeException through ErrorWrapper with a short tag and rethrow what it returns.
 */
package unnamed;

public class LocFilter2 implements LocMatcher {

  /**
   * Both fields hold products set in the constructor and are only compared after a second
   * multiplication, so the raw field value is never compared as is.
   */
  final int tileY;
  final int tileX;
  static String tag = "";

  /**
   * Arguments come in x then y order, which is the reverse of the field declarations.
   */
  LocFilter2(int parX, int parY) {
    try {
      this.tileX = parX * -1884964497;
      this.tileY = -2052016431 * parY;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.<init>(" + ')');
    }
  }

  /**
   * Runs the same scan as hasMatch but takes a check argument. When check differs from the
   * expected value and count is above zero, the first pass breaks out to the throw below instead
   * of answering, even for an empty array. With count 0 it returns false whatever the check is.
   */
  @Override
  public boolean hasMatchFlag(Renderable renderable, LocEntry[] entries, int count, RenderContext2 context, int check) {
    try {
      int index = 0;

      while (true) {
        if (index < count) {
          // leaving the loop through a break means the check value was wrong
          if (check != 1380816680) {
            break;
          }

          if (index < entries.length) {
            if (check != 1380816680) {
              break;
            }

            LocEntry entry = entries[index];
            // getId is compared with the value read from tileX, so the filter's x value is matched
            // against the entry's id. A null slot or a mismatch on either side moves on to the
            // next index.
            if (null == entry || entry.getId(-548762654) != tileX * -1250572913 || entry.getTileY(-1457251107) != 509698609 * tileY) {
              ++index;
              continue;
            }

            if (check != 1380816680) {
              break;
            }

            return true;
          }
        }

        // Reached once index reaches count or passes entries.length. For example, count 5 with a
        // 3-element array tests only indices 0 to 2.
        return false;
      }

      // A break lands here; the IllegalStateException is caught just below and rethrown as
      // whatever ErrorWrapper.wrap returns.
      throw new IllegalStateException();
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.v(" + ')');
    }
  }

  /**
   * Tests at most min(count, entries.length) slots and returns true at the first non-null entry
   * equal on both id and tile y. There is no wrapping here, so with count above zero a null
   * entries array fails with a plain NullPointerException.
   */
  @Override
  public boolean hasMatch(Renderable renderable, LocEntry[] entries, int count, RenderContext2 context) {
    for (int index = 0; index < count && index < entries.length; ++index) {
      LocEntry entry = entries[index];
      if (null != entry && entry.getId(-548762654) == tileX * -1250572913 && entry.getTileY(-190291407) == 509698609 * tileY) {
        return true;
      }
    }

    return false;
  }

  /**
   * Reads x first and then y, and passes them to the constructor in that order.
   */
  static LocFilter2 fromBuffer(PacketBuffer buffer) {
    int x = buffer.readIntBE(-625154023);
    int y = buffer.readIntBE(1026939648);
    return new LocFilter2(x, y);
  }

  /**
   * Reads the same two-int layout as fromBuffer.
   */
  static LocFilter2 fromBufferAlt(PacketBuffer buffer) {
    int x = buffer.readIntBE(-472311154);
    int y = buffer.readIntBE(280254803);
    return new LocFilter2(x, y);
  }

  /**
   * Writes 1 when client.activeFlag is set and 0 otherwise. stackTop is moved before the check, so
   * when activeFlag is set and check differs, the method returns with the counter already moved
   * and the slot unwritten.
   */
  static final void pushBoolFlag(ScriptState state, int check) {
    try {
      int[] intStack = state.intStack;
      // The target slot is the adjusted counter read through its multiplier, minus one.
      int top = (state.stackTop -= 1447397981) * -2092276213 - 1;
      int flag;
      if (client.activeFlag) {
        if (check != -1704833634) {
          return;
        }

        flag = 1;
      } else {
        flag = 0;
      }

      intStack[top] = flag;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.agv(" + ')');
    }
  }

  static final void pushDate(ScriptState state, byte check) {
    try {
      // pops three values and pushes one result
      state.stackTop -= -47226647;
      // The three inputs sit in consecutive slots from the adjusted counter: day at the base,
      // month one above and year two above.
      int day = state.intStack[state.stackTop * -2092276213];
      int month = state.intStack[1 + state.stackTop * -2092276213];
      int year = state.intStack[2 + state.stackTop * -2092276213];
      int result = SocketProvider.millisToDays(PlayerInfo.toTimeMillis(0, 0, 12, day, month, year, (byte) 22));
      // The correction depends only on the year argument and not on the computed milliseconds, so
      // any input year before 1970 lowers the day count by one.
      if (year < 1970) {
        --result;
      }

      // A second counter move picks the slot for the single result, one below the adjusted
      // counter.
      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.aln(" + ')');
    }
  }

  /**
   * Recomputes a component's width and height from its modes and the parent size, optionally
   * clamps them, then queues its onResizeListener if the size changed. Mode 0 uses the stored
   * value, mode 1 subtracts it from the parent size, mode 2 scales the parent size by value/16384,
   * and mode 4 derives one side from the other.
   */
  static void updateLayout(Context component, int parentWidth, int parentHeight, boolean queueUpdate, byte check) {
    try {
      // Despite their names, these hold the previous width and height, which are compared at the
      // end to decide whether to queue the listener.
      int oldX = 205431843 * component.width;
      int oldY = component.height * 289857179;
      if (component.widthMode == 0) {
        // Several branches in this method stop on check 1 by throwing, returning early or looping
        // forever, so a call with check 1 never finishes the layout.
        if (check == 1) {
          throw new IllegalStateException();
        }

        component.width = component.headerFlags * -1718451741;
      } else if (component.widthMode == 1) {
        component.width = (parentWidth - component.headerFlags * -214487543) * 1327049611;
      } else if (2 == component.widthMode) {
        if (check == 1) {
          throw new IllegalStateException();
        }

        // Mode 2 is a fraction with 14 fractional bits. For example, parent width 400 and a value
        // of 8192 give 400 * 8192 >> 14 = 200.
        component.width = 1327049611 * (parentWidth * (component.headerFlags * -214487543) >> 14);
      }

      if (0 == component.heightMode) {
        if (check == 1) {
          throw new IllegalStateException();
        }

        component.height = 133998779 * component.soundSize;
      } else if (1 == component.heightMode) {
        if (check == 1) {
          while (true) {
          }
        }

        component.height = -424749165 * (parentHeight - 2121159481 * component.soundSize);
      } else if (2 == component.heightMode) {
        if (check == 1) {
          throw new IllegalStateException();
        }

        component.height = -424749165 * (component.soundSize * 2121159481 * parentHeight >> 14);
      }

      // Width mode 4 runs after the height is final and sets width to height * shadeSeed /
      // zoomValue in integer math. For example, height 100, shadeSeed 4 and zoomValue 3 give 133.
      // A zero divisor raises ArithmeticException, which is wrapped below.
      if (4 == component.widthMode) {
        if (check == 1) {
          throw new IllegalStateException();
        }

        component.width = 1327049611 * (component.height * 289857179 * (890629241 * component.shadeSeed) / (-1900843493 * component.zoomValue));
      }

      // Height mode 4 runs after width mode 4, so when both are 4 the height comes from the width
      // that was just derived from the old height.
      if (4 == component.heightMode) {
        component.height = -1900843493 * component.zoomValue * (component.width * 205431843) / (component.shadeSeed * 890629241) * -424749165;
      }

      // keep both coordinates at a minimum when the layout requires it
      adjust:
      {
        if (client.clampLayoutEnabled) {
          if (check == 1) {
            while (true) {
            }
          }

          // Zero packed settings bits together with a nonzero type skip the clamp entirely. Every
          // other combination runs the checks below.
          if (client.getWidgetSettings(component).packedBits * 1849495449 == 0) {
            if (check == 1) {
              return;
            }

            if (component.type * -1318990269 != 0) {
              break adjust;
            }
          }

          // When both sides are under 5, both get fixed stored values and the single-side checks
          // are skipped. Otherwise only a side that is zero or negative is replaced.
          if (289857179 * component.height < 5) {
            if (check == 1) {
              throw new IllegalStateException();
            }

            if (component.width * 205431843 < 5) {
              if (check == 1) {
                throw new IllegalStateException();
              }

              component.height = -2123745825;
              component.width = -1954686537;
              break adjust;
            }
          }

          if (289857179 * component.height <= 0) {
            if (check == 1) {
              while (true) {
              }
            }

            component.height = -2123745825;
          }

          if (component.width * 205431843 <= 0) {
            if (check == 1) {
              return;
            }

            component.width = -1954686537;
          }
        }
      }

      // A component whose horizontalSize matches Context.contentViewport becomes
      // client.activeContext, whether or not its size changed.
      if (-42203643 * component.horizontalSize == 1249816303 * Context.contentViewport) {
        if (check == 1) {
          while (true) {
          }
        }

        client.activeContext = component;
      }

      // queue an update only when the position actually changed
      if (queueUpdate && component.onResizeListener != null) {
        if (check == 1) {
          throw new IllegalStateException();
        }

        // The early return needs width and height both unchanged. A change in either queues a
        // ScriptState2 carrying the component and its listener at the end of client.scriptQueueA.
        if (oldX == component.width * 205431843) {
          if (check == 1) {
            throw new IllegalStateException();
          }

          if (oldY == 289857179 * component.height) {
            return;
          }
        }

        ScriptState2 request = new ScriptState2();
        request.scriptA = component;
        request.args = component.onResizeListener;
        client.scriptQueueA.linkLast(request, (byte) -76);
      }

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.kx(" + ')');
    }
  }

  /**
   * Fills the rectangle bounded by the four edges with one color, after passing each edge through
   * MathUtil.clamp with the Compass clip bounds. Rows run from the clamped top to the clamped
   * bottom inclusive, and RenderUtils.fillSpan draws each row on Compass.rows. If the clamped top
   * exceeds the clamped bottom, nothing is drawn.
   */
  static void drawRegion(int left, int right, int top, int bottom, int color, byte check) {
    try {
      int clampedTop = MathUtil.clamp(top, Compass.clipMinY * -186286859, Compass.clipMaxY * -998384867, 1725375034);
      int clampedBottom = MathUtil.clamp(bottom, -186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1440992409);
      int clampedLeft = MathUtil.clamp(left, -988774975 * Compass.clipMinX, Compass.clipMaxX * -903637235, 2113572162);
      int clampedRight = MathUtil.clamp(right, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1589241143);

      for (int row = clampedTop; row <= clampedBottom; ++row) {
        // Any check other than 2 loops forever as soon as one row is to be drawn, so the method
        // finishes only with check 2 or with no rows.
        if (check != 2) {
          while (true) {
          }
        }

        RenderUtils.fillSpan(Compass.rows[row], clampedLeft, clampedRight, color, -967956170);
      }

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.j(" + ')');
    }
  }

  static final void setBoolFromStack(Context component, ScriptEntryList cache, ScriptState state, int check) {
    try {
      boolean selected;
      // Pops one int: only 1 selects the component, and 0, 2 or any other value clears the
      // selection. The counter moves opposite to pushBoolFlag's adjustment, and the slot read here
      // has no minus one.
      if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
        // A check at or above this bound combined with a popped 1 returns after the pop, without
        // setting selected or calling invalidate.
        if (check >= 662131983) {
          return;
        }

        selected = true;
      } else {
        selected = false;
      }

      component.selected = selected;
      // invalidate runs after every completed assignment, whether or not selected actually
      // changed.
      ActorUpdater.invalidate(component, (byte) 1);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.fz(" + ')');
    }
  }

  /**
   * Sets every tile mark on all four levels of client.scene to value. If the scene has no marks
   * yet, a 4 by sizeX by sizeY array is created first.
   */
  static final void fillTiles(byte value, int check) {
    try {
      byte[][][] tiles = client.scene.getTileMarks(1927346320);
      // The new array is handed to setTileMarks before filling, so the scene keeps it even if the
      // method stops early.
      if (tiles == null) {
        tiles = new byte[4][client.scene.getSizeX(-1879042261)][client.scene.getSizeY(2034250682)];
        client.scene.setTileMarks(tiles, -50797282);
      }

      for (int level = 0; level < 4; ++level) {
        // The loops reread the scene size on each pass, so an existing marks array must be at
        // least as large as the current size.
        for (int x = 0; x < client.scene.getSizeX(-1975422663); ++x) {
          // This check value leaves at the first column, after any array creation but before any
          // mark is written. With a zero sizeX the check is never reached.
          if (check == -1235682017) {
            return;
          }

          for (int y = 0; y < client.scene.getSizeY(1016571260); ++y) {
            if (check == -1235682017) {
              return;
            }

            tiles[level][x][y] = value;
          }
        }
      }

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "os.hd(" + ')');
    }
  }
}
