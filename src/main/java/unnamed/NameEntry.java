/*
 * Keeps one text value read from a packet buffer and copies it into a property list's name field.
 * Each onMessage variant reads a terminated string and then a big-endian int that is thrown away.
 * Each onEvent or onInvokeAt variant assigns the text to properties.name. setBusyFlag ignores its
 * script state and only calls PooledHitTester.closeInterfaces with true.
 */
package unnamed;

public class NameEntry extends WidgetHandler {
   String text;
   final ComponentLoader componentLoader;

   NameEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      try {
         this.text = buffer.readStringTerminated((short) 14292);
         // The int is unused, but reading it moves the buffer past it; without this read the next
         // reader would start on those bytes.
         buffer.readIntBE(1564141326);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agy.v(" + ')');
      }
   }

   @Override
   void onEventH(PropertyList properties) {
      properties.name = this.text;
   }

   @Override
   void onMessageA(PacketBuffer buffer) {
      this.text = buffer.readStringTerminated((short) 4381);
      buffer.readIntBE(-797647589);
   }

   @Override
   void onMessageB(PacketBuffer buffer) {
      this.text = buffer.readStringTerminated((short) 21875);
      buffer.readIntBE(-302859490);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      try {
         properties.name = this.text;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agy.t(" + ')');
      }
   }

   @Override
   void onEventA(PropertyList properties) {
      properties.name = this.text;
   }

   @Override
   void onEventL(PropertyList properties) {
      properties.name = this.text;
   }

   static final void setBusyFlag(ScriptState state, byte guard) {
      try {
         PooledHitTester.closeInterfaces(true, -1659044033);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agy.sm(" + ')');
      }
   }
}
