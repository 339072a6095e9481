package unnamed;

/**
 * Adds one member record (key, name and the aux short) to the end of a PropertyList.
 * ComponentLoader reads it for type byte 2 of a stamped delta; the type number and the wire
 * layout are this project's choice (no file states them), laid out like the full record decode in
 * PropertyList.decode.
 */
public class MemberEntry extends WidgetHandler {
   long key = -1L;
   String name;
   int aux;
   final ComponentLoader componentLoader;

   MemberEntry(ComponentLoader loader) {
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
      this.aux = buffer.readUnsignedShort(1160947698);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      properties.putRecordChecked(this.key, this.name, this.aux, (byte) 2);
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
