package unnamed;

/**
 * Sets the keyed string value of a PropertyList, as PositionComponent and TimeComponent set the keyed int and long.
 * ComponentLoader reads it for type byte 13 of a stamped delta; the type number and the wire
 * layout are this project's choice (no file states them), laid out like the full record decode in
 * PropertyList.decode.
 */
public class KeyedStringEntry extends WidgetHandler {
   int key;
   String value;
   final ComponentLoader componentLoader;

   KeyedStringEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      this.key = buffer.readIntBE(508715811);
      this.value = buffer.readStringTerminated((short) 14292);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      properties.setStringValue(this.key, this.value, (short) 0);
   }

   @Override
   void onMessageA(PacketBuffer buffer) {
      onMessageWithFlag(buffer, (byte) 0);
   }

   @Override
   void onMessageB(PacketBuffer buffer) {
      onMessageWithFlag(buffer, (byte) 0);
   }

   @Override
   void onEventH(PropertyList properties) {
      onInvokeAt(properties, 0);
   }

   @Override
   void onEventL(PropertyList properties) {
      onInvokeAt(properties, 0);
   }

   @Override
   void onEventA(PropertyList properties) {
      onInvokeAt(properties, 0);
   }
}
