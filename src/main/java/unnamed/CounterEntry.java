/*
 * Keeps one counter value that is filled from a packet buffer and copied out to a property list.
 * Every onMessage variant reads an unsigned short and stores it multiplied by a constant. Every
 * onEvent or onInvokeAt variant multiplies the field by another constant and passes the product to
 * shiftOut, so the field is only ever read and written through these factors.
 */
package unnamed;

public class CounterEntry extends WidgetHandler {
   int count;
   final ComponentLoader componentLoader;
   public static long lastUpdate;
   public static RenderTarget cachedConfig;

   CounterEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
      this.count = 1913512455;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      try {
         this.count = buffer.readUnsignedShort(197771195) * -1913512455;
      } catch (RuntimeException error) {
         // Any RuntimeException leaves as the ErrorWrapper result tagged with a fixed string, not
         // as the raw exception.
         throw ErrorWrapper.wrap(error, "agz.v(" + ')');
      }
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      try {
         properties.shiftOut(-1207036855 * this.count, -1457072260);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agz.t(" + ')');
      }
   }

   @Override
   void onEventL(PropertyList properties) {
      properties.shiftOut(this.count * -1207036855, 370235569);
   }

   @Override
   void onMessageB(PacketBuffer buffer) {
      this.count = buffer.readUnsignedShort(1167038802) * -1913512455;
   }

   @Override
   void onEventH(PropertyList properties) {
      properties.shiftOut(this.count * -1207036855, 925023238);
   }

   @Override
   void onEventA(PropertyList properties) {
      properties.shiftOut(this.count * -1207036855, -1761796785);
   }

   @Override
   void onMessageA(PacketBuffer buffer) {
      this.count = buffer.readUnsignedShort(-1780199507) * -1913512455;
   }
}
