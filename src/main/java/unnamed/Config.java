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

   // The record of an npc that comes into view, after the moves of the known ones in the npc
   // update (TextureOperation.updateClientState): no file states it, so these widths are this
   // project's choice. Index (NPC_END ends the list), level, x and y from the local player's tile
   // (signed, wider in the large view), facing (eight directions), npc type, and a bit that says an
   // update block follows for it.
   static final int NPC_INDEX_BITS = 15;
   static final int NPC_END = 32767;
   static final int NPC_PLANE_BITS = 2;
   static final int NPC_OFFSET_BITS = 5;
   static final int NPC_OFFSET_BITS_LARGE = 8;
   static final int NPC_FACING_BITS = 3;
   static final int NPC_TYPE_BITS = 16;

   /**
    * Adds the npcs that came into view (the npc add pass between the moves and the update blocks):
    * each gets its type, size and ambient sound as the type change of the update blocks sets them
    * (SpotEffect), is placed on its tile, listed in npcIndices and npcNodes with this update's
    * stamp, and queued for an update block when its bit says so. Ends the bit access the move pass
    * began. The int is a dummy.
    */
   static final void updateNpcs(boolean large, int dummy) {
      BitBuffer stream = client.connection.pool;
      int offsetBits = large ? NPC_OFFSET_BITS_LARGE : NPC_OFFSET_BITS;
      int length = client.connection.queuedCount * 1848763153;
      ResourceEntry local = ObjectDefinition5.sharedStore;
      while (stream.bitsRemaining(length, 0) >= NPC_INDEX_BITS) {
         int index = stream.readBits(NPC_INDEX_BITS, 0);
         if (NPC_END == index) {
            break;
         }

         int plane = stream.readBits(NPC_PLANE_BITS, 0);
         int dx = stream.readBits(offsetBits, 0);
         int dy = stream.readBits(offsetBits, 0);
         // The offsets are signed: the upper half of the range stands for negative steps.
         if (dx >= 1 << offsetBits - 1) {
            dx -= 1 << offsetBits;
         }
         if (dy >= 1 << offsetBits - 1) {
            dy -= 1 << offsetBits;
         }
         int facing = stream.readBits(NPC_FACING_BITS, 0);
         int type = stream.readBits(NPC_TYPE_BITS, 0);
         boolean update = stream.readBits(1, 0) == 1;

         NpcEntity npc;
         UiHelpers node = (UiHelpers) client.npcTable.get((long) index);
         boolean added = null == node;
         if (added) {
            npc = new NpcEntity(client.scene.getLocManager(-473593340));
            npc.index = index * -1953282579;
            node = new UiHelpers(npc);
            client.npcTable.put(node, (long) index);
         } else {
            npc = (NpcEntity) node.payload;
         }

         npc.setDefinition(ModelLoader3.loader.loadEntry(type, (byte) 28), (byte) 42);
         npc.setPending(npc.definition.modelSize * -134544957, (byte) 64);
         npc.restDelay = (-1397334903 * npc.definition.scaleY << 3) * 2114392359;
         int x = (null == local ? 0 : local.pathXs[0]) + dx;
         int y = (null == local ? 0 : local.pathYs[0]) + dy;
         npc.teleportTo(plane, x, y, true, npc.definition.modelSize * -134544957, (byte) 0);
         // Facing 0 to 7 in eighths of a turn (16384 units a turn).
         npc.setTargetRotation(facing << 11, true, (byte) 0);
         if (npc.definition.hasFrames(-1496369507)) {
            Model.addLocation(npc.plane, npc.pathXs[0], npc.pathYs[0], 0, null, npc, null, 1189759783);
         }

         npc.lastUpdateCycle = client.npcCycle * 1545965377;
         client.npcIndices[(client.npcCount -= 512962245) * -1691754509 - 1] = index;
         if (added) {
            client.npcNodes[(client.npcNodeCount += 987307151) * 1961132655 - 1] = node;
         }
         if (update) {
            client.updatedNpcIndices[(client.updatedNpcCount += 1167517247) * -651294273 - 1] = index;
         }
      }

      stream.finishBitAccess(0);
   }
}
