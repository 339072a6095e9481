package unnamed;

/**
 * Writes a value into bits start..end of the int of the member record at an index.
 * ComponentLoader reads it for type byte 12 of a stamped delta; the type number and the wire
 * layout are this project's choice (no file states them), laid out like the full record decode in
 * PropertyList.decode.
 */
public class MemberBitsEntry extends WidgetHandler {
   int index;
   int value;
   int start;
   int end;
   final ComponentLoader componentLoader;

   MemberBitsEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      this.index = buffer.readUnsignedShort(197771195);
      this.value = buffer.readIntBE(1624002459);
      this.start = buffer.readUnsignedByte(-304483008);
      this.end = buffer.readUnsignedByte(-1440551810);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      properties.setIntBits(this.index, this.value, this.start, this.end, (byte) -1);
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
