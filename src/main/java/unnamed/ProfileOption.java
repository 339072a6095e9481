/*
 * Holds one decoded record made of a nullable label, a count and a kind byte, read from a
 * PacketBuffer and later copied into a new TextHelper that is added to a DefinitionGroup.
 * removeEntry and applyUpdate read the same layout: a leading unsigned byte, an optional extra
 * long when that byte is not 255, then the string, an unsigned short, a signed byte and a trailing
 * long. processInput, processEntry and processBatch build identical TextHelper entries from the
 * decoded fields. Two static helpers sit alongside: logoutAll resets a long run of shared caches,
 * and sendOptionAction takes an int from a script stack and queues it in an outgoing packet.
 */
package unnamed;

public class ProfileOption extends Logger {

   /**
    * Kept in scaled form: the decoders store the unsigned short times 1491307041, and every reader
    * multiplies by -469610079 before use, so both constants must change together.
    */
   int count;
   byte kind;
   final SceneLoader sceneLoader;
   String label;

   @Override
   void removeEntry(PacketBuffer packet) {
      // The leading byte is always consumed. When it is not 255, the position is shifted by a
      // fixed constant and a long is read and discarded, so the label is read from a different
      // offset than in the 255 case.
      if(packet.readUnsignedByte(2035464994) != 255) {
         packet.position -= -1469312437;
         packet.readLongBE(1938104108);
      }

      this.label = packet.readNullableString(-553225202);
      this.count = packet.readUnsignedShort(365453854) * 1491307041;
      this.kind = packet.readSignedByte((byte) -110);
      // The trailing long is read and dropped so that the buffer position ends past this record
      // for whatever reads next.
      packet.readLongBE(1261347005);
   }

   @Override
   void applyUpdate(PacketBuffer packet, int check) {
      try {
         if(packet.readUnsignedByte(-1259434432) != 255) {
            if(check <= -829292044) {
               return;
            }

            // Same shift-and-skip as in removeEntry, so both decoders consume the same bytes for
            // the same input.
            packet.position -= -1469312437;
            packet.readLongBE(1293516554);
         }

         this.label = packet.readNullableString(-1849497853);
         this.count = packet.readUnsignedShort(-984733230) * 1491307041;
         this.kind = packet.readSignedByte((byte) 58);
         packet.readLongBE(1560160044);
      } catch (RuntimeException e) {
         // Any RuntimeException is wrapped with a short location tag and rethrown, so the caller
         // still sees the failure.
         throw ErrorWrapper.wrap(e, "ahh.v(" + ')');
      }
   }

   @Override
   void processInput(DefinitionGroup group, byte check) {
      try {
         // Each call creates a fresh TextHelper, so calling any of the three output methods twice
         // adds two separate entries to the group; the stored count is scaled back before it
         // becomes the index.
         TextHelper entry = new TextHelper();
         entry.text = this.label;
         entry.index = this.count * -469610079;
         entry.flags = this.kind;
         group.add(entry, 1033288946);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahh.t(" + ')');
      }
   }

   /**
    * label starts null, and count and kind keep their zero defaults until a decode method runs.
    */
   ProfileOption(SceneLoader sceneLoader) {
      this.sceneLoader = sceneLoader;
      this.label = null;
   }

   @Override
   void processEntry(DefinitionGroup group) {
      TextHelper entry = new TextHelper();
      entry.text = this.label;
      entry.index = this.count * -469610079;
      entry.flags = this.kind;
      // Builds the same entry as processInput and differs only in the argument passed to add.
      group.add(entry, -641298239);
   }

   @Override
   void processBatch(DefinitionGroup group) {
      TextHelper entry = new TextHelper();
      entry.text = this.label;
      entry.index = this.count * -469610079;
      entry.flags = this.kind;
      group.add(entry, -1369015660);
   }

   // Resets shared caches and state; only the final two resets run when retainCaches is set.
   public static final void logoutAll(boolean retainCaches, byte check) {
      try {
         if(!retainCaches) {
            if(check >= 1) {
               while(true);
            }

            // This whole reset list runs only when retainCaches is false, and it runs in order, so
            // a failure partway through leaves the later caches untouched and is rethrown wrapped.
            MaskTables.sceneData.reset(-1656527031);
            ScriptHandler.ambient.clear((short) 11904);
            OverlayWidget2.mainFont.clear((byte) 45);
            client.scene.getObjectDefinitions(2083950198).clearCache(-215748573);
            ModelLoader3.loader.clearAllCaches(634980355);
            ObjectSpawner.worldState.purge(189629408);
            NodeCache3.renderer.reset(-942291702);
            ObjectRegistry.staticFields.trimCaches(1793036425);
            CacheRequest.sharedHandle.flush((byte) 17);
            ParticleShaderRenderer.sharedState.evict(2003448215);
            NodeIterator2.sharedTable.trim(827564642);
            ConnectionHelper.bitFields.clear(2067258716);
            Globals.overlay.clear((byte) 23);
            ObjectDefs.sharedDefaults.clearCache((byte) 1);
            SystemInfo.gameLog.evict(1922108265);
            TextUtil2.gameProfile.clearTables((byte) 0);
            ObjectDef.opDefinitions.trimTables(-1074228599);
            SocketStream.keyStore.reset((byte) 69);
            LoaderRegistry.sharedStore.hardReset(2073192776);
            LightingFilter.sharedCache.clearCache(1780147502);
            Session.cacheHandle.clear((byte) 124);
            ViewportManager.sharedRenderer.flush((short) -11856);
            ResourceCache2.activeContext.clear(1952141821);
            DialogHandler.sharedNode.clearAll(1445001599);
            DateFormatter.flushModelCaches(-511281620);
            ModelDefinition.clearDefaults(-175724702);
            GameLoader.fontCache.flushCache(48664645);
            TextUtil.resetAll(1826433620);
            // The chat messages are cleared and their count reset only when the world type is not
            // the live one.
            if(ParticleEmitter.worldType != WorldType.live) {
               if(check >= 1) {
                  return;
               }

               // Every slot is set to null in place rather than replacing the array, so any other
               // reference to Console.entries sees the cleared slots.
               for(int index = 0; index < Console.entries.length; ++index) {
                  if(check >= 1) {
                     throw new IllegalStateException();
                  }

                  Console.entries[index] = null;
               }

               // The offset goes back to 0 together with the cleared slots, so new messages start
               // filling from the first slot.
               Console.offset = 0;
            }

            CollisionFlags.mapLoader.getFactors(-2127088417).getLoader(-2127088417).flush(-192618447);
            VarpStore.flushQueue(-1700884979);
            Requirements.flushSync(-1028555468);
            ItemContainer.clearModels();
            HeightLayer.setup(697211405);
            Compass.imageCache.clearAllChecked((short) 25515);
            client.iconCache.clearAllChecked((short) 20535);
            SpriteDef.cache.clearAllChecked((short) 32741);
         }

         // These two session calls run on both paths, so retaining the caches still closes and
         // clears the session.
         StateFlags.closeSession(1865325108);
         MaxState.clearSession(1355508905);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahh.gr(" + ')');
      }
   }

   static final void sendOptionAction(ScriptState state, int check) {
      try {
         // The compound assignment updates stackTop before the index is computed, so the slot that
         // is read comes from the new top value, and stackTop stays changed after the call.
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         NetRequest request = NetFactory.createWidget(NetOpcodes.type95, client.connection.handler, 1201268037);
         // The popped value is written with writeShortBE into the request's buffer before the
         // request is queued on the client connection.
         request.buffer.writeShortBE(value, (byte) -39);
         client.connection.queuePacket(request, 677004864);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahh.tr(" + ')');
      }
   }
}
