/*
 * Holds an optional text with a level byte and a mode byte, decoded from a PacketBuffer and copied
 * straight onto a DefinitionGroup's text, flags and kind. Both decode overrides read a nullable
 * string and, only when it is present, skip one unsigned byte and read two signed bytes. The three
 * output overrides always set the group's text, possibly to null, and set flags and kind only when
 * the text is non-null. A static that installs a fresh request queue and a row-range fill helper
 * also live here.
 */
package unnamed;

public class RectFillFast extends Logger {

   final SceneLoader sceneLoader;
   byte mode;
   String text;
   byte level;

   RectFillFast(SceneLoader sceneLoader) {
      this.sceneLoader = sceneLoader;
   }

   @Override
   void processBatch(DefinitionGroup group) {
      group.text = this.text;
      // When the text is null, the group's text is cleared but its flags and kind keep whatever
      // values they held before.
      if(null != this.text) {
         group.flags = this.level;
         group.kind = this.mode;
      }

   }

   @Override
   void applyUpdate(PacketBuffer packet, int check) {
      try {
         this.text = packet.readNullableString(1307888425);
         // A null string ends the record. The three extra bytes are present only after a non-null
         // string, so reading them unconditionally would misalign the buffer.
         if(null != this.text) {
            // The byte between the string and the level is read and discarded to keep the position
            // aligned.
            packet.readUnsignedByte(654597878);
            this.level = packet.readSignedByte((byte) -28);
            this.mode = packet.readSignedByte((byte) 38);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahj.v(" + ')');
      }
   }

   @Override
   void removeEntry(PacketBuffer packet) {
      this.text = packet.readNullableString(-750867115);
      if(null != this.text) {
         packet.readUnsignedByte(1051051906);
         this.level = packet.readSignedByte((byte) 0);
         this.mode = packet.readSignedByte((byte) 31);
      }

   }

   @Override
   void processEntry(DefinitionGroup group) {
      group.text = this.text;
      if(null != this.text) {
         group.flags = this.level;
         group.kind = this.mode;
      }

   }

   @Override
   void processInput(DefinitionGroup group, byte check) {
      try {
         group.text = this.text;
         if(null != this.text) {
            group.flags = this.level;
            group.kind = this.mode;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahj.t(" + ')');
      }
   }

   public static void initSharedState(byte check) {
      try {
         // Replaces any existing queue outright, so any requests still held in the old one are
         // dropped from ReflectionTable.requests.
         ReflectionTable.requests = new LinkedQueue();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahj.v(" + ')');
      }
   }

   static void fillRange(int fromX, int toX, int firstRow, int lastRow, int color, int check) {
      try {
         // Rows are inclusive at both ends: firstRow 3 and lastRow 5 fill rows 3, 4 and 5, and a
         // firstRow above lastRow fills nothing. Each row's span from fromX to toX is filled
         // through RasterDraw.rows.
         for(int row = firstRow; row <= lastRow; ++row) {
            if(check >= 289857179) {
               while(true);
            }

            RenderUtils.fillSpan(RasterDraw.rows[row], fromX, toX, color, -967956170);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahj.x(" + ')');
      }
   }
}
