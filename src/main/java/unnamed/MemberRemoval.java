package unnamed;

/**
 * Removes the member record at an index from a PropertyList.
 * ComponentLoader reads it for type byte 8 of a stamped delta; the type number and the wire
 * layout are this project's choice (no file states them), laid out like the full record decode in
 * PropertyList.decode.
 */
public class MemberRemoval extends WidgetHandler {
   int index;
   final ComponentLoader componentLoader;

   MemberRemoval(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      this.index = buffer.readUnsignedShort(197771195);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      properties.removeAt(this.index, -1010755497);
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
