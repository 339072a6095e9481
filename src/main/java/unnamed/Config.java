package unnamed;

/**
 * A loading-screen text element (kind KIND_ONE_A; ModelDescriptor.readDescriptor reads it,
 * WidgetRenderer draws it): the text entry shown, how it is aligned across and down the canvas,
 * its offset and size, the text and shadow colours, and an optional background fill. The ints are
 * stored multiplied by a key, each read back through its pair.
 */
public class Config implements PartProvider {

   final int entryId;
   final ScaleMode horizontalAlign;
   final LayoutMode verticalAlign;
   final int xOffset;
   final int yOffset;
   final int width;
   final int height;
   final int textColor;
   final int shadowColor;
   final int backgroundColor;
   final boolean drawBackground;

   Config(int entryId, ScaleMode horizontalAlign, LayoutMode verticalAlign, int xOffset, int yOffset, int width, int height, int textColor, int shadowColor, int backgroundColor, boolean drawBackground) {
      this.entryId = entryId * 1117861239;
      this.horizontalAlign = horizontalAlign;
      this.verticalAlign = verticalAlign;
      this.xOffset = xOffset * 1831925899;
      this.yOffset = yOffset * -722573977;
      this.width = width * -1833847123;
      this.height = height * 1830056961;
      this.textColor = textColor * -848792869;
      this.shadowColor = shadowColor * -1770878229;
      this.backgroundColor = backgroundColor * -1706262791;
      this.drawBackground = drawBackground;
   }

   @Override
   public ItemKind getPrimary() {
      return ItemKind.KIND_ONE_A;
   }

   @Override
   public ItemKind getByType(byte interfaceId) {
      return ItemKind.KIND_ONE_A;
   }

   @Override
   public ItemKind getSecondary() {
      return ItemKind.KIND_ONE_A;
   }

   @Override
   public ItemKind getTertiary() {
      return ItemKind.KIND_ONE_A;
   }

   @Override
   public ItemKind getQuaternary() {
      return ItemKind.KIND_ONE_A;
   }
}
