/*
 * Bundles a named, keyed descriptor whose numeric settings are stored multiplied by constants, one
 * per field. A static accessor reports the priority of the entry held in MaskTables.mouseHandler.
 */
package unnamed;

public class ParamDescriptor extends ModelBase {

   String label;
   final String name;
   final int priority;
   final boolean persistent;
   final long timestamp2;
   final boolean enabled;
   final int limit;
   int count;
   final String key;
   final long expiry;
   final boolean visible;
   final int capacity;
   final int depth;


   /**
    * Stores both strings and the three flags as passed, and each number times its own constant.
    * label is not set here, so it starts as null; count, unlike the other fields, is not final and
    * can be changed later.
    */
   ParamDescriptor(String name, String key, int priority, int count, int depth, long timestamp, int capacity, int limit, boolean enabled, boolean persistent, long expiry, boolean visible) {
      try {
         this.key = key;
         this.name = name;
         this.priority = -927081443 * priority;
         this.count = count * -233341343;
         this.depth = depth * -1015862261;
         this.timestamp2 = 4142248349153338997L * timestamp;
         this.capacity = -619263329 * capacity;
         this.limit = limit * -633601593;
         this.enabled = enabled;
         this.persistent = persistent;
         this.expiry = 821763816987889187L * expiry;
         this.visible = visible;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aiu.<init>(" + ')');
      }
   }

   /**
    * The cursor of the menu entry a click runs now (MaskTables.mouseHandler, which
    * ComponentContainer picks each frame), or -1 when there is none. The int is a dummy.
    */
   static int getCursor(int dummy) {
      ParamDescriptor entry = MaskTables.mouseHandler;
      return entry == null ? -1 : entry.priority * -2117089739;
   }
}
