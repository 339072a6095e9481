package unnamed;

/**
 * Registry of stream-backed entries keyed by id.
 *
 * <p>Provides static methods for adding, updating, dropping, and querying
 * the registered entries.</p>
 */
public class EntryRegistry {

    /** Buffer size passed to each new {@link PagedStream}. */
    static final int bufferSize = 4096;

    /** Registered entries, keyed by entry id. */
    static HashTable entryTable = new HashTable(4);

    /** Shared argument object passed to {@link TheoraDecoder#getImage}. */
    static final ScriptHandler sharedArgs = new ScriptHandler();

    /**
     * Renders the model of the given entry and marks the entry as visible.
     *
     * @param entry  the render context
     * @param format the entry id
     * @return the rendered Sprite, or {@code null} if the entry or its model is missing
     */
    public static Sprite fetchModel(Graphics entry, int format) {
        IndexedEntry info = (IndexedEntry) entryTable.get(format);
        if (info != null) {
            TheoraDecoder spot = info.owner.getTheoraStream(223669588);
            // The entry is marked visible before the model check, so an entry whose model is not
            // available yet still survives the next clearPending.
            info.visible = true;
            if (null != spot) {
                // sharedArgs is one static object reused by every call, so its backend always
                // holds the context of the most recent call.
                sharedArgs.backend = entry;
                return (Sprite) spot.getImage(sharedArgs, (byte) -101);
            }
        }

        return null;
    }

    /**
     * Masks the entry's owner, sends the entry's command and resets the entry.
     *
     * @param entryId the entry id to flush
     */
    public static void flushEntry(int entryId) {
        // Unknown ids are ignored. index and enabled are read for the command before reset is
        // called on the entry.
        IndexedEntry flag = (IndexedEntry) entryTable.get(entryId);
        if (flag != null) {
            flag.owner.close(65280);
            QuintupleKey.sendCommand(flag.index * 1462503511, flag.enabled, 1898630287);
            flag.unlink(73106367);
        }
    }

    /**
     * Adds a new entry to the registry if it does not already exist.
     *
     * <p>If streaming is not enabled, a command is sent directly instead.</p>
     *
     * @param entryId the entry id to add
     * @param opacity the opacity value for the entry
     * @param offset  flag passed to the entry or to the command
     */
    public static void addEntry(int entryId, int opacity, boolean offset) {
        // A duplicate id is ignored entirely: no second entry is created and no command is sent.
        if (entryTable.get(entryId) == null) {
            // With streaming off nothing is stored, so later lookups for this id miss and the
            // flush, toggle and label methods do nothing for it.
            if (!client.streamingEnabled) {
                QuintupleKey.sendCommand(entryId, offset, -1302877137);
            } else {
                IndexedEntry entry = new IndexedEntry(entryId, new PagedStream(bufferSize, GameLoader.sharedLoader, entryId), opacity, offset);
                entry.owner.setTrackName(Logger.LABEL.findCode(-1725841045), (byte) -1);
                // The stream and the table key both use entryId, so the lookup methods must be
                // given the id used here.
                entryTable.put(entry, entryId);
            }

        }
    }

    /**
     * Iterates all registered entries: releases the ready ones, updates the
     * others, and attaches each newly available track once.
     */
    public static void updateEntries() {
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(1955785786); entry != null; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) 21)) {
            // Ready entries are released rather than updated and get no track attached on this
            // pass.
            if (entry.owner.isEndOfInput(151347637)) {
                ModelHelper.releaseEntry(1462503511 * entry.index, -918940932);
            } else {
                // prepareUpdate always runs before runUpdate for the same entry.
                entry.owner.prefetchBlocks((byte) 86);

                // A failure in one entry is reported and that entry released, and the pass is not
                // aborted for the remaining entries.
                try {
                    entry.owner.decodePages(-758777296);
                } catch (Exception e) {
                    // The report label is the entry's scaled index, the same value passed to
                    // releaseEntry.
                    Logger.reportError("" + 1462503511 * entry.index, e, -477713512);
                    ModelHelper.releaseEntry(entry.index * 1462503511, -860927225);
                }

                // locked keeps a track from being attached more than once per entry. While a
                // toggle has set dirty, attachment waits until dirty is toggled off.
                if (!entry.locked && !entry.dirty) {
                    VorbisDecoder ready = entry.owner.getVorbisStream(1431752806);
                    if (null != ready) {
                        SampleStream track = ready.getOutputBuffer(-1620493439);
                        if (null != track) {
                            track.setVolumes(674325943 * entry.limit, (byte) -11);
                            EffectManager.scene.addChild(track);
                            // Set only after the track is in the scene, so a missing decoder or
                            // track is tried again on the next pass.
                            entry.locked = true;
                        }
                    }
                }
            }
        }

    }

    /**
     * Toggles the dirty flag of the given entry and passes the new value
     * to the owner's pause state.
     *
     * @param entryId the entry id
     */
    public static void toggleLocked(int entryId) {
        IndexedEntry entry = (IndexedEntry) entryTable.get(entryId);
        if (null != entry) {
            // The pause state follows dirty, and while dirty is true the update methods attach no
            // new track.
            entry.dirty = !entry.dirty;
            entry.owner.setPaused(entry.dirty, (byte) 51);
        }
    }

    /**
     * Toggles the dirty flag of the given entry and passes the new value
     * to the owner's pause state.
     *
     * @param entryId the entry id
     */
    public static void toggleHidden(int entryId) {
        IndexedEntry entry = (IndexedEntry) entryTable.get(entryId);
        if (null != entry) {
            // Same toggle as toggleLocked; only the byte argument differs.
            entry.dirty = !entry.dirty;
            entry.owner.setPaused(entry.dirty, (byte) 26);
        }
    }

    /**
     * Masks the entry's owner, sends the entry's command and resets the entry.
     *
     * @param interfaceId the entry id to drop
     */
    public static void dropEntry(int interfaceId) {
        // Same sequence as flushEntry: unknown ids are ignored, and reset runs last, after index
        // and enabled have been read.
        IndexedEntry info = (IndexedEntry) entryTable.get(interfaceId);
        if (info != null) {
            info.owner.close(65280);
            QuintupleKey.sendCommand(info.index * 1462503511, info.enabled, 1958982283);
            info.unlink(-1931149823);
        }
    }

    /**
     * Construction always fails. Error is not a RuntimeException, so this catch never runs and the
     * Error reaches the caller.
     */
    EntryRegistry() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.<init>(" + ')');
        }
    }

    /**
     * Masks the entry's owner, sends the entry's command and resets the
     * entry via {@link LinkedNode#unlink}.
     *
     * @param flag1 the entry id
     */
    public static void releaseEntry(int flag1) {
        // Same sequence as flushEntry, with reset running after the command has read index and
        // enabled.
        IndexedEntry info = (IndexedEntry) entryTable.get(flag1);
        if (info != null) {
            info.owner.close(65280);
            QuintupleKey.sendCommand(info.index * 1462503511, info.enabled, 2115761122);
            info.unlink(-1574491453);
        }
    }

    /**
     * Masks the entry's owner, sends the entry's command and resets the entry.
     *
     * @param entryId the entry id
     */
    public static void discardEntry(int entryId) {
        // Same sequence as flushEntry, with reset running after the command has read index and
        // enabled.
        IndexedEntry flag = (IndexedEntry) entryTable.get(entryId);
        if (flag != null) {
            flag.owner.close(65280);
            QuintupleKey.sendCommand(flag.index * 1462503511, flag.enabled, -1818249271);
            flag.unlink(-434180555);
        }
    }

    /**
     * Releases every entry that was not marked visible since the last call
     * and clears the visible mark of the others.
     */
    public static void clearPending() {
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(2082066547); null != entry; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) -48)) {
            // Works with fetchModel as a mark and sweep. An entry survives only if fetchModel
            // marked it visible since the previous pass. The mark is cleared here, so the entry
            // must be fetched again before the next pass.
            if (!entry.visible) {
                ModelHelper.releaseEntry(entry.index * 1462503511, -709243556);
            } else {
                entry.visible = false;
            }
        }

    }

    /**
     * Sends a widget visibility packet to the server.
     *
     * <p>If {@code hidden} is {@code true}, sends a {@link NetOpcodes#type24}
     * packet with the widget id. Otherwise delegates to
     * {@link SoundManager#submitPacket}.</p>
     *
     * @param widgetId the widget identifier
     * @param hidden   whether the widget should be hidden
     */
    static void sendWidgetVisibility(int widgetId, boolean hidden) {
        if (hidden) {
            // The payload is written before the packet is sent. The false branch sends no packet
            // here and passes -1 to SoundManager instead.
            NetRequest packet = NetFactory.createWidget(NetOpcodes.type24, client.connection.handler, -267564634);
            packet.buffer.writeShortBE(widgetId, (byte) -37);
            client.connection.queuePacket(packet, 2010509191);
        } else {
            SoundManager.submitPacket(GroupType.GROUP_B, widgetId, -1, (byte) 6);
        }

    }

    /**
     * Sends a widget open/close state packet to the server.
     *
     * <p>If {@code open} is {@code true}, sends a {@link NetOpcodes#type24}
     * packet with the widget id; otherwise delegates to
     * {@link SoundManager#submitPacket}.</p>
     *
     * @param widgetId the widget identifier
     * @param open     {@code true} to send an open packet
     */
    static void sendWidgetState(int widgetId, boolean open) {
        if (open) {
            // Same branches as sendWidgetVisibility, with open in the place of hidden.
            NetRequest packet = NetFactory.createWidget(NetOpcodes.type24, client.connection.handler, 735081134);
            packet.buffer.writeShortBE(widgetId, (byte) -65);
            client.connection.queuePacket(packet, 640633621);
        } else {
            SoundManager.submitPacket(GroupType.GROUP_B, widgetId, -1, (byte) 83);
        }

    }

    public static void evictEntry(int interfaceId) {
        // Same sequence as flushEntry, with reset running after the command has read index and
        // enabled.
        IndexedEntry info = (IndexedEntry) entryTable.get(interfaceId);
        if (info != null) {
            info.owner.close(65280);
            QuintupleKey.sendCommand(info.index * 1462503511, info.enabled, 880499620);
            info.unlink(-1130334954);
        }
    }

    /**
     * Toggles the dirty flag of the given entry and passes the new value
     * to the owner's pause state.
     *
     * @param entryId the entry id
     */
    public static void toggleFrozen(int entryId) {
        IndexedEntry entry = (IndexedEntry) entryTable.get(entryId);
        // Same toggle as toggleLocked; only the byte argument differs.
        if (null != entry) {
            entry.dirty = !entry.dirty;
            entry.owner.setPaused(entry.dirty, (byte) -119);
        }
    }

    /**
     * Returns the caption of the entry's track if the owner's current
     * position lies between the track's start and end.
     *
     * @param entryId the entry id
     * @return the current caption string, or {@code null} if none available
     */
    public static String getLabel(int entryId) {
        IndexedEntry entry = (IndexedEntry) entryTable.get(entryId);
        if (entry != null) {
            KateTrack subtitle = entry.owner.getKateStream(-909312826);
            if (null != subtitle) {
                double percent = entry.owner.getPlaybackTime(48362690);
                // Both bounds are inclusive, so a position exactly at the start or end still
                // returns the caption. Outside the range, or with no entry or track, the result is
                // null.
                if (subtitle.getStartTime(-2099061568) <= percent && subtitle.getEndTime(-1003036762) >= percent) {
                    return subtitle.getCaption(945757485);
                }
            }
        }

        return null;
    }

    /**
     * Iterates all registered entries: releases the ready ones, updates the
     * others, and attaches each newly available track once.
     */
    public static void updateEntriesSecondary() {
        // Same pass as updateEntries; only the constant arguments differ.
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(-1120781688); entry != null; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) -73)) {
            if (entry.owner.isEndOfInput(151347637)) {
                ModelHelper.releaseEntry(1462503511 * entry.index, -1083851999);
            } else {
                entry.owner.prefetchBlocks((byte) 110);

                try {
                    entry.owner.decodePages(-758777296);
                } catch (Exception e) {
                    Logger.reportError("" + 1462503511 * entry.index, e, -477713512);
                    ModelHelper.releaseEntry(entry.index * 1462503511, -1992727237);
                }

                if (!entry.locked && !entry.dirty) {
                    VorbisDecoder ready = entry.owner.getVorbisStream(-123873137);
                    if (null != ready) {
                        SampleStream track = ready.getOutputBuffer(-241415628);
                        if (null != track) {
                            track.setVolumes(674325943 * entry.limit, (byte) -91);
                            EffectManager.scene.addChild(track);
                            entry.locked = true;
                        }
                    }
                }
            }
        }

    }

    /**
     * Iterates all registered entries: releases the ready ones, updates the
     * others, and attaches each newly available track once.
     */
    public static void updateEntriesTertiary() {
        // Same pass as updateEntries; only the constant arguments differ.
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(-1030005772); entry != null; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) 8)) {
            if (entry.owner.isEndOfInput(151347637)) {
                ModelHelper.releaseEntry(1462503511 * entry.index, -872054464);
            } else {
                entry.owner.prefetchBlocks((byte) 62);

                try {
                    entry.owner.decodePages(-758777296);
                } catch (Exception e) {
                    Logger.reportError("" + 1462503511 * entry.index, e, -477713512);
                    ModelHelper.releaseEntry(entry.index * 1462503511, -1798106653);
                }

                if (!entry.locked && !entry.dirty) {
                    VorbisDecoder ready = entry.owner.getVorbisStream(1160982627);
                    if (null != ready) {
                        SampleStream track = ready.getOutputBuffer(-1485157438);
                        if (null != track) {
                            track.setVolumes(674325943 * entry.limit, (byte) -127);
                            EffectManager.scene.addChild(track);
                            entry.locked = true;
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the caption of the entry's track if the owner's current
     * position lies between the track's start and end.
     *
     * @param entryId the entry id
     * @return the current caption string, or {@code null} if none
     */
    public static String getTooltip(int entryId) {
        IndexedEntry entry = (IndexedEntry) entryTable.get(entryId);
        if (entry != null) {
            KateTrack track = entry.owner.getKateStream(-1717644977);
            if (null != track) {
                double time = entry.owner.getPlaybackTime(1871852802);
                // Same inclusive range check as getLabel.
                if (track.getStartTime(-1880868987) <= time && track.getEndTime(-1243333566) >= time) {
                    return track.getCaption(1025881953);
                }
            }
        }

        return null;
    }

    /**
     * Iterates all registered entries: releases the ready ones, updates the
     * others, and attaches each newly available track once.
     */
    public static void updateEntriesQuaternary() {
        // Same pass as updateEntries; only the constant arguments differ.
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(1884160393); entry != null; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) -44)) {
            if (entry.owner.isEndOfInput(151347637)) {
                ModelHelper.releaseEntry(1462503511 * entry.index, -1768256719);
            } else {
                entry.owner.prefetchBlocks((byte) 74);

                try {
                    entry.owner.decodePages(-758777296);
                } catch (Exception e) {
                    Logger.reportError("" + 1462503511 * entry.index, e, -477713512);
                    ModelHelper.releaseEntry(entry.index * 1462503511, -1526018490);
                }

                if (!entry.locked && !entry.dirty) {
                    VorbisDecoder ready = entry.owner.getVorbisStream(1811804226);
                    if (null != ready) {
                        SampleStream track = ready.getOutputBuffer(-5102294);
                        if (null != track) {
                            track.setVolumes(674325943 * entry.limit, (byte) -63);
                            EffectManager.scene.addChild(track);
                            entry.locked = true;
                        }
                    }
                }
            }
        }

    }

    /**
     * Releases every entry that was not marked visible since the last call
     * and clears the visible mark of the others.
     */
    public static void clearPendingSecondary() {
        // Same sweep as clearPending, relying on the visible marks set by fetchModel.
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(529084726); null != entry; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) 17)) {
            if (!entry.visible) {
                ModelHelper.releaseEntry(entry.index * 1462503511, -1533063393);
            } else {
                entry.visible = false;
            }
        }

    }

    public static void addEntryWithFlag(int entryId, int opacity, boolean offset) {
        // Same as addEntry: duplicates are ignored and nothing is stored when streaming is off.
        if (entryTable.get(entryId) == null) {
            if (!client.streamingEnabled) {
                QuintupleKey.sendCommand(entryId, offset, 674128523);
            } else {
                IndexedEntry entry = new IndexedEntry(entryId, new PagedStream(bufferSize, GameLoader.sharedLoader, entryId), opacity, offset);
                entry.owner.setTrackName(Logger.LABEL.findCode(-1903658520), (byte) -1);
                entryTable.put(entry, entryId);
            }
        }
    }

    /** Releases every registered entry. */
    public static void tickEntries() {
        // Releases every entry, whatever its ready, locked or visible state.
        for (IndexedEntry entry = (IndexedEntry) entryTable.rewindNext(548965209); entry != null; entry = (IndexedEntry) entryTable.nextFromBuckets((byte) -13)) {

            ModelHelper.releaseEntry(1462503511 * entry.index, -1535750560);
        }
    }

    /**
     * Pushes the current item count onto the script stack.
     */
    static final void pushItemCount(ScriptState frame, int dummy) {
        try {
            // This is the push form used throughout these files. The pops in Base64Codec subtract
            // the negated constant and index without the -1, so the two forms must change
            // together.
            frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = frame.state.getItemCount(2047290124);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.aqh(" + ')');
        }
    }

    /**
     * Passes the active queue's entry and owner, with the frame, to
     * {@link WidgetRenderer#resetNameField}.
     */
    static final void runScriptOp(ScriptState frame, int dummy) {
        try {
            // ready selects the secondary queue, otherwise the primary one.
            Location queue = frame.ready ? frame.secondaryQueue : frame.primaryQueue;
            DateFormatter.resetNameField(queue.currentEntry, queue.owner, frame, -1186347783);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.ji(" + ')');
        }
    }

    /**
     * Sets the display name of the given {@link Context} to the string
     * popped from the script stack.
     *
     * @param actor the actor whose name is set
     * @param cache the cache instance (unused in this method)
     * @param frame the script frame containing the string to pop
     */
    static final void setItemName(Context actor, ScriptEntryList cache, ScriptState frame, byte dummy) {
        try {
            // Pops one element from the object stack; anything that is not a String fails the
            // cast, and that failure is rethrown wrapped.
            actor.name = (String) frame.objectStack[(frame.objectTop -= -123197377) * 880789439];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.jk(" + ')');
        }
    }

    /**
     * Runs a sequence of reset tasks, requests garbage collection and
     * flushes the shared buffer.
     */
    static void runShutdownTasks(int dummy1) {
        try {
            // The reset steps run before System.gc, so objects they drop can be collected.
            // System.gc is only a request to the JVM.
            client.scene.clearEntities((byte) 76);
            ScriptInvoker.resetScriptState(1458548373);
            ProfileOption.logoutAll(true, (byte) -68);
            StackState.resetStack(2019717188);
            System.gc();
            Widget3D.sharedBuffer.clear(2, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.kj(" + ')');
        }
    }

    /**
     * Reads a coordinate pair from the packet buffer.
     *
     * @param buffer the packet buffer to read from
     * @return a new {@link LocFilter2} containing the parsed coordinates
     */
    static LocFilter2 readPoint(PacketBuffer buffer, byte dummy) {
        try {
            // x is read before y, matching the byte order in the buffer.
            int x = buffer.readUnsignedByte(235837765);
            int y = buffer.readUnsignedByte(1123382195);
            return new LocFilter2(x, y);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.f(" + ')');
        }
    }

    /**
     * Replaces the session's player with the {@link Mixer} resolved from the
     * given message, sets its volume and notifies the session listener.
     *
     * @param gameContextBase the message that resolves the new mixer
     * @param volume          the master volume to set on the new mixer
     * @param dummy           check value
     */
    public static void setActiveScene(MusicRequest gameContextBase, int volume, int dummy) {
        try {
            // The current player is reset even when resolveScene returns null and no replacement
            // follows.
            MusicEngine.player.reset((byte) 13);
            MidiSynthesizer game = gameContextBase.player2((byte) -6);

            if (game == null) {
                if (dummy >= -116611615) {
                    while (true) {
                    }
                }
            } else {
                if (null != MusicEngine.listener) MusicEngine.listener.setSink(null);
                // The new player is installed before its sequence and volume are set, so onAttach
                // receives a player that is already configured.
                MusicEngine.player = game;
                MusicEngine.player.startSequenceInt(gameContextBase.track2(-367346425), false, 1849422798);
                MusicEngine.player.setMasterVolume(volume, -120314219);
                if (null != MusicEngine.listener) {
                    if (dummy >= -116611615) {
                        while (true) {
                        }
                    }

                    MusicEngine.listener.setSink(MusicEngine.player);
                }

                // Runs only on the path where the player was replaced.
                DefinitionDecoder3.resetState((byte) -7);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.e(" + ')');
        }
    }

    /**
     * Passes the active queue's entry and owner, with the frame, to
     * {@link y#ip}.
     */
    static final void runIfOp(ScriptState frame, short dummy) {
        try {
            // ready selects the secondary queue, otherwise the primary one.
            Location queue = frame.ready ? frame.secondaryQueue : frame.primaryQueue;
            AngleMover.setMapOffset(queue.currentEntry, queue.owner, frame, -664075261);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.if(" + ')');
        }
    }

    /**
     * Pushes two values for the client's active spell onto the script stack,
     * or -1 twice if none is active: the spell's mode, then a packed value
     * with one field from bit 28 up and two origin-offset fields at bits 14
     * and 0.
     */
    static final void pushActiveSpell(ScriptState frame, short dummy) {
        try {
            ConfigHolder spell = GroupType.getActiveSession(-360066613);
            if (spell == null) {
                if (dummy == 256) throw new IllegalStateException();
                // With no active spell two -1 values are pushed, so the stack grows by two in both
                // branches.
                frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = -1;
                frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = -1;
            } else {
                // The mode is pushed first, so the packed value ends up on top of the stack.
                frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = spell.mode * 1373073881;
                // Packs three fields into one int: the scaled speed from bit 28 up, originX plus
                // the scaled count in bits 14..27, and originY plus the scaled level in bits
                // 0..13. Addition binds tighter than shift, so each offset is added before
                // shifting. With scaled values 1, 3200 and 3200 the result is (1 << 28) | (3200 <<
                // 14) | 3200 = 268435456 + 52428800 + 3200 = 320867456. The two lower sums must
                // stay below 16384 or they spill into the field above.
                int directParameter = -1836706849 * spell.speed << 28 | SceneRenderer2.originX + 84213007 * spell.count << 14 | SceneRenderer2.originY + spell.level * 1599092109;
                frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = directParameter;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rn.aeb(" + ')');
        }
    }
}
