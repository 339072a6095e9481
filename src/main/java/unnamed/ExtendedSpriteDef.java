/*
 * Builds sprite widget configs that carry one value more than the shared header: a signed short
 * slot. Each static decoder reads the header with TrigTables.readSpriteHeader and then reads the
 * slot from the bytes that follow. It then constructs a new instance from the header fields, each
 * multiplied by a fixed constant, plus the slot. The five decoders do the same work and differ
 * only in the guard values passed to the reads. The ItemKind accessors all answer KIND_TWO_E,
 * whatever the instance holds.
 */
package unnamed;

public class ExtendedSpriteDef extends WidgetConfig {
   /**
    * Stored as the slot argument times a constant, rather than the value passed in.
    */
   public final int slot;

   ExtendedSpriteDef(ScaleMode scaleMode, LayoutMode layoutMode, int offsetX, int offsetY, int width, int height, int minX, int minY, int maxX, int maxY, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int depth, int slot) {
      // The fifteen layout values go to WidgetConfig unchanged; only slot is kept by this class.
      super(scaleMode, layoutMode, offsetX, offsetY, width, height, minX, minY, maxX, maxY, paddingLeft, paddingTop, paddingRight, paddingBottom, depth);
      this.slot = slot * -880959827;
   }

   public static DefinitionStore decodeSprite(PacketBuffer buffer) {
      WidgetConfig header = (WidgetConfig) TrigTables.readSpriteHeader(buffer, 1900326128);
      // The slot follows the header in the stream, so it has to be read after readSpriteHeader has
      // consumed the header bytes.
      int slot = buffer.readSignedShort((byte) -51);
      // Arguments follow the constructor's order, not the header's field names: offsetZ, extra,
      // data and backgroundId feed minX, minY, maxX and maxY, the next four ids feed the paddings,
      // and trackId feeds depth.
      return new ExtendedSpriteDef(header.scaleMode, header.layoutMode, 1236653657 * header.offsetX, 723078293 * header.offsetY, header.width * -1326609849, header.height * -1070008439, header.offsetZ * 1402514451, header.extra * -758996663, header.data * -1165127875, header.backgroundId * -1551185745, header.thumbId * 501650025, header.leftId * -828418113, header.rightId * -1620528385, header.bottomId * -1113500521, header.trackId * -384956229, slot);
   }

   public static DefinitionStore decodeSpriteLegacy(PacketBuffer buffer) {
      // Identical to decodeSprite apart from the guard values passed to the reads.
      WidgetConfig header = (WidgetConfig) TrigTables.readSpriteHeader(buffer, 1943929634);
      int slot = buffer.readSignedShort((byte) -51);
      return new ExtendedSpriteDef(header.scaleMode, header.layoutMode, 1236653657 * header.offsetX, 723078293 * header.offsetY, header.width * -1326609849, header.height * -1070008439, header.offsetZ * 1402514451, header.extra * -758996663, header.data * -1165127875, header.backgroundId * -1551185745, header.thumbId * 501650025, header.leftId * -828418113, header.rightId * -1620528385, header.bottomId * -1113500521, header.trackId * -384956229, slot);
   }

   public static DefinitionStore decodeSpriteV2(PacketBuffer buffer) {
      WidgetConfig header = (WidgetConfig) TrigTables.readSpriteHeader(buffer, 1990023563);
      int slot = buffer.readSignedShort((byte) -31);
      return new ExtendedSpriteDef(header.scaleMode, header.layoutMode, 1236653657 * header.offsetX, 723078293 * header.offsetY, header.width * -1326609849, header.height * -1070008439, header.offsetZ * 1402514451, header.extra * -758996663, header.data * -1165127875, header.backgroundId * -1551185745, header.thumbId * 501650025, header.leftId * -828418113, header.rightId * -1620528385, header.bottomId * -1113500521, header.trackId * -384956229, slot);
   }

   public static DefinitionStore decodeSpriteV3(PacketBuffer buffer) {
      WidgetConfig header = (WidgetConfig) TrigTables.readSpriteHeader(buffer, 2068927779);
      int slot = buffer.readSignedShort((byte) -10);
      return new ExtendedSpriteDef(header.scaleMode, header.layoutMode, 1236653657 * header.offsetX, 723078293 * header.offsetY, header.width * -1326609849, header.height * -1070008439, header.offsetZ * 1402514451, header.extra * -758996663, header.data * -1165127875, header.backgroundId * -1551185745, header.thumbId * 501650025, header.leftId * -828418113, header.rightId * -1620528385, header.bottomId * -1113500521, header.trackId * -384956229, slot);
   }

   public static DefinitionStore decodeSpriteV4(PacketBuffer buffer) {
      WidgetConfig header = (WidgetConfig) TrigTables.readSpriteHeader(buffer, 2038664281);
      int slot = buffer.readSignedShort((byte) -99);
      return new ExtendedSpriteDef(header.scaleMode, header.layoutMode, 1236653657 * header.offsetX, 723078293 * header.offsetY, header.width * -1326609849, header.height * -1070008439, header.offsetZ * 1402514451, header.extra * -758996663, header.data * -1165127875, header.backgroundId * -1551185745, header.thumbId * 501650025, header.leftId * -828418113, header.rightId * -1620528385, header.bottomId * -1113500521, header.trackId * -384956229, slot);
   }

   @Override
   public ItemKind getByType(byte guard) {
      try {
         return ItemKind.KIND_TWO_E;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agw.t(" + ')');
      }
   }

   @Override
   public ItemKind getPrimary() {
      return ItemKind.KIND_TWO_E;
   }

   @Override
   public ItemKind getSecondary() {
      return ItemKind.KIND_TWO_E;
   }

   @Override
   public ItemKind getTertiary() {
      return ItemKind.KIND_TWO_E;
   }

   @Override
   public ItemKind getQuaternary() {
      return ItemKind.KIND_TWO_E;
   }
}
