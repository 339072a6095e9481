/*
 * Holds an immutable named entry record and two static script-runtime helpers: one pushes the
 * category count of a loaded entry onto the int stack, the other runs a view preparation with a
 * callback attached to a script state.
 */
package unnamed;

public class NamedEntry {

   public static final int NONE = 0;
   public static final int TYPE_PLAIN = 4318;
   public static final int TYPE_EXTENDED = 32902;
   public static final int INVALID = -1;
   public final int id;
   public final String name;
   public final int index;
   public final String description;
   public final long key;
   public static final int TYPE_BASIC = 4098;
   public static int count;
   public static int[][] grid;

   /**
    * The id, index and key are stored multiplied by fixed constants, so the fields do not hold the
    * raw arguments.
    */
   public NamedEntry(int id, String name, int index, String desc, long key) {
      this.id = id * -1171167483;
      this.name = name;
      this.index = index * -1197326237;
      this.description = desc;
      this.key = key * 2549241977620288467L;
   }

   static final void pushArrayLength(ScriptState fs, byte dummy) {
      try {
         int entryId = fs.intStack[(fs.stackTop -= -1447397981) * -2092276213];
         ChatCategory entry = TileOrientation.loader.fetchChecked(entryId, (byte) 9);
         // An entry with no category array pushes 0, so scripts see a missing list as length 0.
         if (null == entry.categoryIds) {
            fs.intStack[(fs.stackTop -= 1447397981) * -2092276213 - 1] = 0;
         } else {
            fs.intStack[(fs.stackTop -= 1447397981) * -2092276213 - 1] = entry.categoryIds.length;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cr.acx(").append(')').toString());
      }
   }

   public static void runWithCallback(GroupType script, int scriptArg, int localId, StateHandler callback, int dummy) {
      try {
         ScriptState state = GzipInflater.acquireStack((byte) 92);
         // The callback is set only for the duration of prepareView and cleared afterwards, so the
         // state does not carry it into later use.
         state.chat = callback;
         RenderUtil.prepareView(script, scriptArg, localId, state, (byte) 0);
         state.chat = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cr.z(").append(')').toString());
      }
   }
}
