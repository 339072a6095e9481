/*
 * Holds static definition arrays parsed from a cursorArchive file and a set of saved client view
 * values, with all state kept in static fields. The loadArchive methods are called repeatedly with
 * a file key: ModelLoader3.sharedCache records the stage, moving from StateFlags.instanceA through
 * instanceB to instanceC, and loadedKey records which key that stage belongs to. The readSettings
 * methods fill regionCount and scaleFactor, which the view-state methods then use to override the
 * client's zoom and scale after saving the originals. reset clears everything, restores saved view
 * values when a save is pending, and sets the stage to null so the next load starts over.
 * disconnect reads the parsed ops and cacheKeyB before leaving the session.
 */
package unnamed;

/**
 * Loads and holds the definitions parsed from an archive file, and saves and restores
 * the client's view zoom values.
 *
 * <p>
 * Loading runs in stages: {@link StateFlags#instanceA} (parse the file),
 * {@link StateFlags#instanceB} (wait until every parsed entry is ready) and
 * {@link StateFlags#instanceC} (done).
 * </p>
 */
public class ObjectRegistry {

    /**
     * Model definitions read from the archive.
     */
    static ModelDef[] models;

    /**
     * Texture definitions read from the archive.
     */
    public static QuadFillFast[] textures;

    /**
     * Animation definitions read from the archive.
     */
    static ModelLoader2[] animations;

    /**
     * Sprite definitions read from the archive.
     */
    static FloorTileTable[] sprites;

    /**
     * Set only by the readSettings methods from record 0; the view-state methods divide by it, and
     * reset zeroes it.
     */
    static int regionCount;
    /**
     * Also set from record 0; a zero value makes the view-state methods leave the client's zoom
     * and scale untouched.
     */
    static int scaleFactor;
    /**
     * True from a view-state save until the next reset, which restores the saved values only while
     * it is set and then clears it.
     */
    static boolean pendingRestore;

    /**
     * Written from EffectManager.targetKey by every view-state save; disconnect passes it to
     * WidgetRenderer.handleClick unless it reads as -1, and reset puts back its initial value.
     */
    static int cacheKeyB = 520660581;

    /**
     * Config entries read from the archive.
     */
    public static LinkedQueue loadState = new LinkedQueue();
    /**
     * Records the key of the file that the current load stage belongs to; the loadArchive methods
     * compare it with their key to decide whether to restart, and disconnect submits it to
     * SoundManager when it is positive.
     */
    static int loadedKey = 1809264559;
    public static final IntTransform emptyDefinitions = new ScriptOpsHandler();

    public static ResourceCache5 staticFields;

    static String loaderKey;

    public static HashTable buffer = new HashTable(32);

    static int cacheKeyA = -2142215945;

    /**
     * Clears all parsed data and resets the keys and load stage to their defaults.
     *
     * <p>
     * If the view zoom values were saved, they are written back to the client.
     * </p>
     */
    public static void reset() {
        buffer.clearChecked(1814938778);
        loadState.drain((byte) 0);
        models = null;
        textures = null;
        animations = null;
        sprites = null;
        // With ops null, disconnect must not run with isShutdown false until a load has parsed the
        // ops again, since its loop reads the array's length.
        TextFormatter.ops = null;
        cacheKeyA = -2142215945;
        regionCount = 0;
        scaleFactor = 0;
        // A null stage makes the next loadArchive call take its restart branch even for the same
        // key, so the file is parsed again.
        ModelLoader3.sharedCache = null;
        loadedKey = 1809264559;
        cacheKeyB = 520660581;
        // Restoring only while the flag is set, then clearing it, means a second reset leaves the
        // client's view values alone.
        if (pendingRestore) {
            client.viewZoom = savedZoom;
            client.viewZoomAlt = savedZoomAlt;
            client.viewScale = savedScale;
            client.viewScaleAlt = savedScaleAlt;
            pendingRestore = false;
        }
    }

    /**
     * Holds client.viewScale as of the last view-state save; reset writes it back only while
     * pendingRestore is set.
     */
    static short savedScale;

    /** The other three view values storeClientViewState saves, next to savedScale. */
    static short savedZoom;
    static short savedZoomAlt;
    static short savedScaleAlt;

    /**
     * Loads the archive file for the given key in stages.
     *
     * <p>
     * Parses the file into models, textures, animations, sprites and ops, then waits
     * until the textures, ops and animations are ready.
     * </p>
     *
     * @param key archive file key
     * @return true when fully loaded
     */
    public static boolean loadArchiveA(int key) {
        // A different key, or a stage cleared by reset, restarts at the parse stage after
        // ClientState.resetState; recording the key lets later calls with the same key resume
        // where they stopped.
        if (loadedKey * 360872113 != key || null == ModelLoader3.sharedCache) {
            ClientState.resetState((byte) 16);
            ModelLoader3.sharedCache = StateFlags.instanceA;
            loadedKey = -1809264559 * key;
        }

        if (ModelLoader3.sharedCache == StateFlags.instanceA) {
            // A null result means the file cannot be read yet; returning false keeps the parse
            // stage, so the next call retries the read.
            byte tmp[] = GameLoader.cursorArchive.readFileOrNull(key, 1143930925);
            if (tmp == null) {
                return false;
            }

            PacketBuffer buf = new PacketBuffer(tmp);

            // All reads share one buffer position, so this order is the file layout: runScript
            // consumes its part first, then an unsigned byte count of headers, then models,
            // textures, animations, sprites and ops, each preceded by a smart count. Reordering
            // any step would misread every later field.
            VarpStore.runScript(buf,  -1590282953);

            int size = buf.readUnsignedByte(1595620659);
            for (int p = 0; p < size; p++) {
                // Headers are appended to loadState, which this method never drains; reset does.
                loadState.linkLast(new PackedHeader(buf), (byte) -119);
            }


            int modelCount = buf.readSmartShift(301591427);
            models = new ModelDef[modelCount];
            for (int k = 0; k < modelCount; k++) {
                models[k] = new ModelDef(buf);
            }

            int textureCount = buf.readSmartShift(-503843246);
            textures = new QuadFillFast[textureCount];
            for (int i = 0; i < textureCount; i++) {
                // Each texture also receives its own index in the array.
                textures[i] = new QuadFillFast(buf, i);
            }

            int animationCount = buf.readSmartShift(1582461219);
            animations = new ModelLoader2[animationCount];
            for (int i = 0; i < animationCount; i++) {
                animations[i] = new ModelLoader2(buf);
            }

            int spriteCount = buf.readSmartShift(-664067072);
            sprites = new FloorTileTable[spriteCount];
            for (int i = 0; i < spriteCount; i++) {
                sprites[i] = new FloorTileTable(buf);
            }

            int count = buf.readSmartShift(-679432705);
            TextFormatter.ops = new ScriptTask[count];
            for (int idx = 0; idx < count; idx++) {
                TextFormatter.ops[idx] = ResourceCache5.decodeOperation(buf, 2004848792);
            }

            // The stage moves on only after all five arrays are built, and control falls straight
            // into the readiness check within the same call.
            ModelLoader3.sharedCache = StateFlags.instanceB;
        }


        if (ModelLoader3.sharedCache == StateFlags.instanceB) {
            boolean fullyLoaded = true;
            QuadFillFast[] textureObjects = textures;
            // The loops do not stop at the first entry that is not ready, so the check runs on
            // every texture, op and animation in each call; models and sprites are not checked.
            for (int i = 0; i < textureObjects.length; i++) {
                if (!textureObjects[i].isReady(-766013107)) {
                    fullyLoaded = false;
                }
            }
            ScriptTask[] operations = TextFormatter.ops;
            for (int i = 0; i < operations.length; i++) {
                if (!operations[i].isEnabled((byte) 36)) {
                    fullyLoaded = false;
                }
            }
            ModelLoader2[] animationObjects = animations;
            for (int i = 0; i < animationObjects.length; i++) {
                if (!animationObjects[i].allPartsReadyChecked((byte) 16)) {
                    fullyLoaded = false;
                }
            }

            // Returning false leaves the stage at instanceB, so later calls skip parsing and only
            // repeat these checks.
            if (!fullyLoaded) {
                return false;
            }

            ModelLoader3.sharedCache = StateFlags.instanceC;
        }



        // Also reached directly when the stage is already instanceC for the same key, so a
        // finished load returns true at once without any work.
        return true;
    }

    /**
     * Same staged loading as {@link #loadArchiveA(int)}.
     *
     * @param key archive file key
     * @return true when fully loaded
     */
    public static boolean loadArchiveB(int key) {
        // Same steps as loadArchiveA, sharing its stage and key fields, so switching between the
        // three loaders on one key resumes the load instead of restarting it.
        if (loadedKey * 360872113 != key || null == ModelLoader3.sharedCache) {
            ClientState.resetState((byte) 16);
            ModelLoader3.sharedCache = StateFlags.instanceA;
            loadedKey = -1809264559 * key;
        }

        if (ModelLoader3.sharedCache == StateFlags.instanceA) {
            // As in loadArchiveA, a missing file keeps the parse stage so that the read is retried
            // on the next call.
            byte tmp[] = GameLoader.cursorArchive.readFileOrNull(key, 1959600161);
            if (tmp == null) {
                return false;
            }

            PacketBuffer buf = new PacketBuffer(tmp);

            VarpStore.runScript(buf ,  -1646689408);

            int size = buf.readUnsignedByte(1639388100);
            for (int p = 0; p < size; p++) {
                loadState.linkLast(new PackedHeader(buf), (byte) -49);
            }


            // The read order matches loadArchiveA; a change to the file layout must be made in all
            // three loaders.
            int modelCount = buf.readSmartShift(-280108026);
            models = new ModelDef[modelCount];
            for (int k = 0; k < modelCount; k++) {
                models[k] = new ModelDef(buf);
            }

            int textureCount = buf.readSmartShift(-421349949);
            textures = new QuadFillFast[textureCount];
            for (int i = 0; i < textureCount; i++) {
                textures[i] = new QuadFillFast(buf, i);
            }

            int animationCount = buf.readSmartShift(-218386898);
            animations = new ModelLoader2[animationCount];
            for (int i = 0; i < animationCount; i++) {
                animations[i] = new ModelLoader2(buf);
            }

            int spriteCount = buf.readSmartShift(-455916521);
            sprites = new FloorTileTable[spriteCount];
            for (int i = 0; i < spriteCount; i++) {
                sprites[i] = new FloorTileTable(buf);
            }

            int count = buf.readSmartShift(2000929494);
            TextFormatter.ops = new ScriptTask[count];
            for (int idx = 0; idx < count; idx++) {
                TextFormatter.ops[idx] = ResourceCache5.decodeOperation(buf, 2090587963);
            }

            ModelLoader3.sharedCache = StateFlags.instanceB;
        }


        if (ModelLoader3.sharedCache == StateFlags.instanceB) {
            boolean fullyLoaded = true;
            QuadFillFast[] textureObjects = textures;
            for (int i = 0; i < textureObjects.length; i++) {
                if (!textureObjects[i].isReady(-200320783)) {
                    fullyLoaded = false;
                }
            }
            ScriptTask[] operations = TextFormatter.ops;
            for (int i = 0; i < operations.length; i++) {
                if (!operations[i].isEnabled((byte) 45)) {
                    fullyLoaded = false;
                }
            }
            ModelLoader2[] animationObjects = animations;
            for (int i = 0; i < animationObjects.length; i++) {
                if (!animationObjects[i].allPartsReadyChecked((byte) 16)) {
                    fullyLoaded = false;
                }
            }

            // Not ready leaves the stage at instanceB, as in loadArchiveA.
            if (!fullyLoaded) {
                return false;
            }

            ModelLoader3.sharedCache = StateFlags.instanceC;
        }



        return true;
    }

    /**
     * Same staged loading as {@link #loadArchiveA(int)}.
     *
     * @param key archive file key
     * @return true when fully loaded
     */
    public static boolean loadArchiveC(int key) {
        // Same steps and shared fields as loadArchiveA and loadArchiveB; only the int arguments
        // passed to the calls differ.
        if (loadedKey * 360872113 != key || null == ModelLoader3.sharedCache) {
            ClientState.resetState((byte) 16);
            ModelLoader3.sharedCache = StateFlags.instanceA;
            loadedKey = -1809264559 * key;
        }

        if (ModelLoader3.sharedCache == StateFlags.instanceA) {
            byte tmp[] = GameLoader.cursorArchive.readFileOrNull(key, 1759790926);
            if (tmp == null) {
                return false;
            }

            PacketBuffer buf = new PacketBuffer(tmp);

            VarpStore.runScript(buf ,  -1197202501);

            int size = buf.readUnsignedByte(460823763);
            for (int p = 0; p < size; p++) {
                loadState.linkLast(new PackedHeader(buf), (byte) -75);
            }

            // Same field order as the other loaders.
            int modelCount = buf.readSmartShift(-1295526568);
            models = new ModelDef[modelCount];
            for (int k = 0; k < modelCount; k++) {
                models[k] = new ModelDef(buf);
            }

            int textureCount = buf.readSmartShift(-1487561480);
            textures = new QuadFillFast[textureCount];
            for (int i = 0; i < textureCount; i++) {
                textures[i] = new QuadFillFast(buf, i);
            }

            int animationCount = buf.readSmartShift(-829642751);
            animations = new ModelLoader2[animationCount];
            for (int i = 0; i < animationCount; i++) {
                animations[i] = new ModelLoader2(buf);
            }

            int spriteCount = buf.readSmartShift(849687140);
            sprites = new FloorTileTable[spriteCount];
            for (int i = 0; i < spriteCount; i++) {
                sprites[i] = new FloorTileTable(buf);
            }

            int count = buf.readSmartShift(2095894429);
            TextFormatter.ops = new ScriptTask[count];
            for (int idx = 0; idx < count; idx++) {
                TextFormatter.ops[idx] = ResourceCache5.decodeOperation(buf, 2098791153);
            }

            ModelLoader3.sharedCache = StateFlags.instanceB;
        }


        if (ModelLoader3.sharedCache == StateFlags.instanceB) {
            boolean fullyLoaded = true;
            QuadFillFast[] textureObjects = textures;
            for (int i = 0; i < textureObjects.length; i++) {
                if (!textureObjects[i].isReady(-626381781)) {
                    fullyLoaded = false;
                }
            }
            ScriptTask[] operations = TextFormatter.ops;
            for (int i = 0; i < operations.length; i++) {
                if (!operations[i].isEnabled((byte) 83)) {
                    fullyLoaded = false;
                }
            }
            ModelLoader2[] animationObjects = animations;
            for (int i = 0; i < animationObjects.length; i++) {
                if (!animationObjects[i].allPartsReadyChecked((byte) 16)) {
                    fullyLoaded = false;
                }
            }

            // A false result keeps instanceB, so only the readiness checks repeat on later calls.
            if (!fullyLoaded) {
                return false;
            }

            ModelLoader3.sharedCache = StateFlags.instanceC;
        }



        return true;
    }

    /**
     * Saves the client's view zoom values so {@link #reset()} can restore them.
     *
     * <p>
     * When both {@code scaleFactor} and {@code regionCount} are set, the view scale values
     * are set to 334 and both zoom values to a ratio of the two.
     * </p>
     */
    public static void storeClientViewState() {
        // The originals are captured before they may be overwritten below; calling again before
        // reset saves the already overridden values, and reset then restores those.
        savedZoom = client.viewZoom;
        savedZoomAlt = client.viewZoomAlt;
        savedScale = client.viewScale;
        savedScaleAlt = client.viewScaleAlt;
        pendingRestore = true;
        // cacheKeyB is refreshed on every save, whether or not the view values change.
        cacheKeyB = EffectManager.targetKey * -757903807;

        // Both checks guard the division below, so a zero regionCount never reaches it; if either
        // is zero, the view values keep their current values, but the save still counts for reset.
        if (0 != 1554627823 * scaleFactor && regionCount * -1203322479 != 0) {
            client.viewScale = 334;
            client.viewScaleAlt = 334;
            // The quotient is cast to short, so only its low 16 bits survive; for example, a
            // numerator term of 2000 over a denominator term of 4 gives 500 for both zoom values.
            client.viewZoomAlt = (short) ((1400495616 * scaleFactor) / (-1203322479 * regionCount));
            // Copying from viewZoomAlt keeps both zoom values equal.
            client.viewZoom = client.viewZoomAlt;
        }
    }

/**
 * Throws an Error, which the RuntimeException handler does not catch, so constructing this class
 * always fails and only its static members are usable.
 */
ObjectRegistry() throws Throwable {
    try  {
        throw new Error();
    } catch (java.lang.RuntimeException e) {
throw ErrorWrapper.wrap(e, "dn.<init>(" + ')');
    }
}
  /**
   * Reads settings records until the end marker 255; record 0 holds the region count and scale factor.
   */
  static void readSettingsA(PacketBuffer packet) {
      // The loop ends only at code 255; any code other than 0 and 255 reads nothing more and moves
      // on to the next byte. For example, the byte 0, two shorts, then 255 set both fields and
      // return.
      while (true) {
          int code = packet.readUnsignedByte(-174135875);
          if (code == 0) {
              // A second record 0 overwrites both fields, so the last one read wins.
              regionCount = packet.readUnsignedShort(2138120005) * 2014584689;
              scaleFactor = packet.readUnsignedShort(5704804) * 1640821263;
              continue;
          }

          if (code == 255) {
              return;
          }
      }
  }

    /**
     * Same as {@link #storeClientViewState()}.
     */
    public static void backupClientViewState() {
        // Same steps and fields as storeClientViewState, so whichever of the four save methods
        // runs last decides what reset restores.
        savedZoom = client.viewZoom;
        savedZoomAlt = client.viewZoomAlt;
        savedScale = client.viewScale;
        savedScaleAlt = client.viewScaleAlt;
        pendingRestore = true;
        cacheKeyB = EffectManager.targetKey * -757903807;

        if (0 != 1554627823 * scaleFactor && regionCount * -1203322479 != 0) {
            client.viewScale = 334;
            client.viewScaleAlt = 334;
            // The same short cast and zero guard apply as in storeClientViewState.
            client.viewZoomAlt = (short) ((1400495616 * scaleFactor) / (-1203322479 * regionCount));
            client.viewZoom = client.viewZoomAlt;
        }
    }

  /**
   * Same as {@link #readSettingsA(PacketBuffer)}.
   */
  static void readSettingsB(PacketBuffer packet) {
      // Same record layout as readSettingsA, writing the same two fields.
      while (true) {
          int code = packet.readUnsignedByte(-848803103);
          if (code == 0) {
              regionCount = packet.readUnsignedShort(-110344815) * 2014584689;
              scaleFactor = packet.readUnsignedShort(-494305311) * 1640821263;
              continue;
          }

          if (code == 255) {
              return;
          }
      }
  }

    /**
     * Same as {@link #storeClientViewState()}.
     */
    public static void snapshotClientViewState() {
        // Same save and override steps as storeClientViewState.
        savedZoom = client.viewZoom;
        savedZoomAlt = client.viewZoomAlt;
        savedScale = client.viewScale;
        savedScaleAlt = client.viewScaleAlt;
        pendingRestore = true;
        cacheKeyB = EffectManager.targetKey * -757903807;

        if (0 != 1554627823 * scaleFactor && regionCount * -1203322479 != 0) {
            client.viewScale = 334;
            client.viewScaleAlt = 334;
            client.viewZoomAlt = (short) ((1400495616 * scaleFactor) / (-1203322479 * regionCount));
            client.viewZoom = client.viewZoomAlt;
        }
    }

  /**
   * Same as {@link #readSettingsA(PacketBuffer)}.
   */
  static void readSettingsC(PacketBuffer packet) {
      // Same record layout as readSettingsA.
      while (true) {
          int code = packet.readUnsignedByte(-1615621261);
          if (code == 0) {
              regionCount = packet.readUnsignedShort(1656355982) * 2014584689;
              scaleFactor = packet.readUnsignedShort(1579654025) * 1640821263;
              continue;
          }

          if (code == 255) {
              return;
          }
      }
  }

    /**
     * Same as {@link #storeClientViewState()}.
     */
    public static void cacheClientViewState() {
        // Same save and override steps as storeClientViewState.
        savedZoom = client.viewZoom;
        savedZoomAlt = client.viewZoomAlt;
        savedScale = client.viewScale;
        savedScaleAlt = client.viewScaleAlt;
        pendingRestore = true;
        cacheKeyB = EffectManager.targetKey * -757903807;

        if (0 != 1554627823 * scaleFactor && regionCount * -1203322479 != 0) {
            client.viewScale = 334;
            client.viewScaleAlt = 334;
            client.viewZoomAlt = (short) ((1400495616 * scaleFactor) / (-1203322479 * regionCount));
            client.viewZoom = client.viewZoomAlt;
        }
    }

    /**
     * Leaves the current session unless the session state is 3 or 4.
     *
     * <p>
     * Unless {@code isShutdown} is set, every op is prepared and, if a key was stored,
     * it is passed to the click handler. The session state is then reset and a packet
     * carrying {@code isShutdown} is sent.
     * </p>
     *
     * @param isShutdown flag sent to the server; when set, the ops are not prepared
     */
    public static void disconnect(boolean isShutdown) {
        // In scene mode 3 or 4 the call returns before anything else happens, including the
        // packet.
        if (3 == client.sceneMode * 67110805 || 67110805 * client.sceneMode == 4) {
            return;
        }

        if (!isShutdown) {

            // TextFormatter.ops must be non-null here, because reset sets it to null and this loop
            // reads its length.
            ScriptTask[] operations = TextFormatter.ops;
            for (int i = 0; i < operations.length; i++) {
                operations[i].prepare(290586697);
            }

            // A value reading as -1 means no key was saved, so handleClick is skipped.
            if (-1076534125 * cacheKeyB != -1) {
                DefinitionDecoder3.resetState((byte) 1);
                EffectManager.targetKey = 1507235621;
                WidgetRenderer.handleClick(-1076534125 * cacheKeyB, 255, 50, 1418166360);
            }
        }

        client.sceneMode = 1440817975;
        NamedEntry.grid = (int[][]) null;
        ItemIndex.dataBuffer = null;
        client.sessionFlag = false;
        // The loaded-key packet goes to SoundManager only when that key is positive.
        if (360872113 * loadedKey > 0) {
            SoundManager.submitPacket(GroupType.GROUP_I, loadedKey * 360872113, -1, (byte) 111);
        }

        // State is reset before the packet is built, and the flag is written as a single byte: 1
        // for shutdown, 0 otherwise.
        ClientState.resetState((byte) 16);
        NetRequest request = NetFactory.createWidget(NetOpcodes.type5, client.connection.handler, -2068141905);
        request.buffer.writeByteRaw(isShutdown ? 1 : 0, 1309865178);
        client.connection.queuePacket(request, -432383588);
    }

    /**
     * Returns every ConfigKind value in a fixed order.
     *
     * @return array of ConfigKind values
     */
    static ConfigKind[] buildEventTypes(int x) {
        try {
            // Each call builds a fresh array, so changes made by one caller never reach another;
            // positions are fixed by this literal.
            return new ConfigKind[]{ConfigKind.kind19, ConfigKind.kind32, ConfigKind.kind33, ConfigKind.kind36, ConfigKind.kind9, ConfigKind.kind35, ConfigKind.kind26, ConfigKind.kind13, ConfigKind.kind24, ConfigKind.kind18, ConfigKind.kind20, ConfigKind.kind11, ConfigKind.kind5, ConfigKind.kind12, ConfigKind.kind3, ConfigKind.kind8, ConfigKind.kind2, ConfigKind.kind14, ConfigKind.kind23, ConfigKind.kind28, ConfigKind.kind21, ConfigKind.kind25, ConfigKind.kind29, ConfigKind.kind27, ConfigKind.kind22, ConfigKind.kind30, ConfigKind.kind7, ConfigKind.kind34, ConfigKind.kind10, ConfigKind.kind15, ConfigKind.kind0, ConfigKind.kind16, ConfigKind.kind1, ConfigKind.kind4, ConfigKind.kind31, ConfigKind.kind17, ConfigKind.kind6};
        } catch (java.lang.RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dn.v(" + ')');
        }
    }

    /**
     * Handles the current entry of the secondary or primary queue, depending on the state's ready flag.
     */
    static final void handleOpOnSelected(final ScriptState state, int check) {
        try {
            Location queue;
            // The chosen queue must be non-null, because its currentEntry and owner are read
            // without a check.
            if (state.ready) {
                if (check <= 523446044) {
                    throw new IllegalStateException();
                }
                queue = state.secondaryQueue;
            } else {
                queue = state.primaryQueue;
            }

            Location current = queue;
            SymbolReader.handleOp(current.currentEntry, current.owner, state, (short) 4095);
        } catch (java.lang.RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dn.ec(" + ')');
        }
    }

    /**
     * Pops a param id and a string; sets the param to the string unless it equals the
     * stored name, in which case the param is removed.
     */
    final static void setComponentParam(Context context, final ScriptEntryList entries, final ScriptState state, int check) {
        try {
            // The int is popped before the string, from separate stacks with separate tops.
            int paramId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            String paramName = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            // A string equal to the entry's label, compared case-sensitively by String.equals,
            // removes the param instead of storing it, so the param never holds that exact value.
            if (!SocketStream.keyStore.loadEntry(paramId, (byte) -56).label.equals(paramName)) {
                if (check != -531502125) {
                    while (true) {}
                }
                context.setParamString(paramId, paramName, (short)255);
            } else {
                context.removeParam(paramId, -2094185919);
            }
        } catch (java.lang.RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dn.gr(" + ')');
        }
    }

    /**
     * Pushes the shared tone's current value onto the int stack.
     */
    final static void pushSharedTone(ScriptState state, byte x) {
        try {
            // The value comes from getCodeFor on whatever getSharedTone returns at call time.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SampleStream.getSharedTone(58458310).getCodeFor(913153164);
        } catch (java.lang.RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dn.aht(" + ')');
        }
    }

}
