package unnamed;

/**
 * Sets the byte value (the rank) of the member record at an index.
 * ComponentLoader reads it for type byte 11 of a stamped delta; the type number and the wire
 * layout are this project's choice (no file states them), laid out like the full record decode in
 * PropertyList.decode.
 */
public class MemberRankEntry extends WidgetHandler {
   int index;
   byte value;
   final ComponentLoader componentLoader;

   MemberRankEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      this.index = buffer.readUnsignedShort(197771195);
      this.value = buffer.readSignedByte((byte) -27);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      properties.setByteValue(this.index, this.value, (byte) 0);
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
