package unnamed;

/**
 * Adds one member record without the aux short (the layout before record version 5), so its aux is 0.
 * ComponentLoader reads it for type byte 4 of a stamped delta; the type number and the wire
 * layout are this project's choice (no file states them), laid out like the full record decode in
 * PropertyList.decode.
 */
public class LegacyMemberEntry extends WidgetHandler {
   long key = -1L;
   String name;
   final ComponentLoader componentLoader;

   LegacyMemberEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      // A first byte of 255 means the record has no key; any other byte is the first of the long.
      if (buffer.readUnsignedByte(-1578668091) != 255) {
         buffer.position -= -1469312437;
         this.key = buffer.readLongBE(1771497101);
      }
      this.name = buffer.readNullableString(-2075958236);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      properties.putRecordChecked(this.key, this.name, 0, (byte) 2);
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
