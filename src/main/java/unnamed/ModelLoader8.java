/*
 * Reads bytes from group 1 of one of two stores, chosen by id range, and decodes them into a new
 * phrase whenever the cache misses. Long values become text through an optional formatter, falling
 * back to decimal. The static helpers are separate routines: one draws a boxed, centred list of
 * menu texts, one maps a zoom percentage to a scale, one measures how far two byte profiles
 * overlap, and one replays two pending location lists.
 */
package unnamed;

/**
 * Loads quick-chat phrases (ChatPhrase) by id from two stores and caches each one under its full id.
 */
public class ModelLoader8 {
   /**
    * File count of group 1 in the secondary store, held scaled; stays 0 when that store is null.
    */
   public int secondaryCount;
   final StorageBackend secondaryStore;
   public int primaryCount;
   static final int ARCHIVE_INDEX = 1;
   final NodeCache3 modelCache;
   /**
    * Optional; when null every long is formatted as plain decimal.
    */
   TextFormatter2 formatter;
   static final int LARGE_ID_THRESHOLD = 32768;
   final StorageBackend primaryStore;

   /**
    * Uses the formatter's text when it gives one, else the decimal form, so 1500 becomes "1500"
    * with no formatter or a null result.
    */
   String formatLong(TextSource source, int[] args, long value) {
      if(null != this.formatter) {
         String text = this.formatter.formatPlain(source, args, value);
         if(text != null) {
            return text;
         }
      }

      return Long.toString(value);
   }

   public ChatPhrase loadModel(int id, byte check) {
      try {
         // The cache key is the whole id, so ids 5 and 32773 are cached apart even though both
         // read file 5.
         ChatPhrase model = (ChatPhrase)this.modelCache.getAndTouch((long)id);
         if(model != null) {
            if(check == 0) {
               throw new IllegalStateException();
            } else {
               return model;
            }
         } else {
            byte[] data;
            // ids from 32768 upwards are read from the secondary store
            if(id >= 32768) {
               if(check == 0) {
                  throw new IllegalStateException();
               }

               // Masking keeps the low 15 bits, so id 32770 reads file 2 of group 1 in the
               // secondary store.
               data = this.secondaryStore.readFileRaw(1, id & 32767, -948911483);
            } else {
               data = this.primaryStore.readFileRaw(1, id, -948911483);
            }

            model = new ChatPhrase();
            model.loader = this;
            // Missing data still yields a phrase, left undecoded and cached like any other, so
            // that id does not go back to the store.
            if(null != data) {
               if(check == 0) {
                  while(true) {
                  }
               }

               model.decodeBody(new PacketBuffer(data), (short) -9762);
            }

            if(id >= 32768) {
               if(check == 0) {
                  throw new IllegalStateException();
               }

               // Only phrases read from the secondary store get this finishing step.
               model.finish((byte) 1);
            }

            this.modelCache.put(model, (long)id);
            return model;
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.v(" + ')');
      }
   }

   /**
    * Same result as formatLong, with failures wrapped.
    */
   String formatLongChecked(TextSource source, int[] args, long value) {
      try {
         if(null != this.formatter) {
            String text = this.formatter.formatPlain(source, args, value);
            if(text != null) {
               return text;
            }
         }

         return Long.toString(value);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.t(" + ')');
      }
   }

   public ModelLoader8(Language archive, StorageBackend primaryStore, StorageBackend secondaryStore, TextFormatter2 formatter) {
      try {
         this.primaryCount = 0;
         this.secondaryCount = 0;
         // The cache is built with a size of 64.
         this.modelCache = new NodeCache3(64);
         this.formatter = null;
         this.primaryStore = primaryStore;
         this.secondaryStore = secondaryStore;
         this.formatter = formatter;
         if(this.primaryStore != null) {
            // Counts are read only for stores that are present; a null store keeps its count at 0.
            this.primaryCount = this.primaryStore.getFileCountInGroup(1, -2125785808) * -1862684447;
         }

         if(null != this.secondaryStore) {
            this.secondaryCount = this.secondaryStore.getFileCountInGroup(1, -2131433787) * 963940275;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.<init>(" + ')');
      }
   }

   String formatLongOrNull(TextSource source, int[] args, long value) {
      if(null != this.formatter) {
         String text = this.formatter.formatPlain(source, args, value);
         if(text != null) {
            return text;
         }
      }

      return Long.toString(value);
   }

   String formatLongSafe(TextSource source, int[] args, long value) {
      if(null != this.formatter) {
         String text = this.formatter.formatPlain(source, args, value);
         if(text != null) {
            return text;
         }
      }

      return Long.toString(value);
   }

   static void drawMenuItems(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition, int lineCount, int x, int y, int width, GameFont font, byte check) {
      try {
         // The box reaches five pixels beyond half the width on each side, centring it on x: x 100
         // and width 60 give left 65 and right edge 135.
         int left = x - width / 2 - 5;
         int top = 2 + y;
         int height;
         if(0 != definition.ambientLight * 1786300713) {
            if(check != 7) {
               return;
            }

            // Height runs from two below y to one below the last line: y 20 with three lines of 12
            // gives top 22 and height 35.
            height = lineCount * font.lineHeight() + y + 1 - top;
            // The fill comes before the outline so the outline is drawn on top.
            graphics.fillRect(left, top, width + 10, height, 1786300713 * definition.ambientLight, (byte) -86);
         }

         if(0 != definition.mapIcon * -1061179829) {
            if(check != 7) {
               return;
            }

            height = y + lineCount * font.lineHeight() + 1 - top;
            graphics.drawRect(left, top, width + 10, height, -1061179829 * definition.mapIcon, -2092276213);
         }

         // Text colour defaults to offsetX; an active config switches to scaleX unless that reads
         // -1.
         int color = definition.offsetX * 372611705;
         if(config.active) {
            if(check != 7) {
               return;
            }

            if(-1 != definition.scaleX * -1098100707) {
               if(check != 7) {
                  return;
               }

               color = definition.scaleX * -1098100707;
            }
         }

         for(int line = 0; line < lineCount; ++line) {
            if(check != 7) {
               while(true) {
               }
            }

            String text = Viewport.menuOptionTexts[line];
            // every line but the last drops its four trailing characters
            if(line < lineCount - 1) {
               if(check != 7) {
                  return;
               }

               text = text.substring(0, text.length() - 4);
            }

            // Each line is centred on x, and the next one moves down by the font's line height.
            font.drawCentered(graphics, text, x, y, color, true);
            y += font.lineHeight();
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.bj(" + ')');
      }
   }

   public static void setZoomLevel(int percent, byte check) {
      try {
         // Each preset gives eight hundredths of the percentage, 37 rounding to 3; any other
         // percentage leaves zoomY unchanged while targetY is still reset.
         if(37 == percent) {
            Viewport.zoomY = 3.0F;
         } else if(50 == percent) {
            if(check != 0) {
               return;
            }

            Viewport.zoomY = 4.0F;
         } else if(75 == percent) {
            if(check != 0) {
               while(true) {
               }
            }

            Viewport.zoomY = 6.0F;
         } else if(percent == 100) {
            if(check != 0) {
               return;
            }

            Viewport.zoomY = 8.0F;
         } else if(percent == 200) {
            Viewport.zoomY = 16.0F;
         }

         Viewport.targetY = -1781696889;
         Viewport.targetY = -1781696889;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.cw(" + ')');
      }
   }

   static int findMinOverlap(byte[][] leftProfiles, byte[][] rightProfiles, int[] offsets, byte[] limits, int[] lengths, int first, int second, int check) {
      try {
         // Each span is offset up to offset plus length, and only their overlap is scanned: spans
         // at 0 and 4, both of length 10, overlap from 4 to 10, reading first from index 4 and
         // second from index 0.
         int firstStart = offsets[first];
         int firstEnd = lengths[first] + firstStart;
         int secondStart = offsets[second];
         int secondEnd = secondStart + lengths[second];
         int start = firstStart;
         if(secondStart > firstStart) {
            start = secondStart;
         }

         int end = firstEnd;
         if(secondEnd < firstEnd) {
            end = secondEnd;
         }

         // Limits are read as unsigned bytes and the smaller one is the starting minimum; profile
         // bytes are signed, so sums can fall below it.
         int min = 255 & limits[first];
         if((255 & limits[second]) < min) {
            if(check == -1113727003) {
               throw new IllegalStateException();
            }

            min = 255 & limits[second];
         }

         byte[] firstProfile = rightProfiles[first];
         byte[] secondProfile = leftProfiles[second];
         int firstPos = start - firstStart;
         int secondPos = start - secondStart;

         for(int pos = start; pos < end; ++pos) {
            if(check == -1113727003) {
               while(true) {
               }
            }

            int sum = firstProfile[firstPos++] + secondProfile[secondPos++];
            if(sum < min) {
               min = sum;
            }
         }

         // With no overlap the loop never runs, and the negated smaller limit comes back.
         return -min;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.f(" + ')');
      }
   }

   static final void flushPendingLists(int check) {
      try {
         TempLoc loc;
         // The first list's entries are applied with false, then the second list's with true, each
         // list walked through its own cursor calls.
         for(loc = (TempLoc)TempLoc.locList.lastNodeOrNull(-432121725); null != loc; loc = (TempLoc)TempLoc.locList.nextFromCursorCheck(-1480309668)) {
            if(check == 1197215872) {
               throw new IllegalStateException();
            }

            AngleMover.applySpawn(loc, false, -1481993977);
         }

         for(loc = (TempLoc)TempLoc.modelLocList.lastNodeOrNull(1191577300); loc != null; loc = (TempLoc)TempLoc.modelLocList.nextFromCursorCheck(-1480309668)) {
            if(check == 1197215872) {
               throw new IllegalStateException();
            }

            AngleMover.applySpawn(loc, true, -1481993977);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "tx.h(" + ')');
      }
   }
}
