/*
 * A script task whose four hooks each activate the ObjectRegistry.textures entry at the slot read
 * from the packet. A static reset, when its flag is set, releases the root interface, walks and
 * updates the sub-interfaces, then rebuilds the interface table and root and applies the display
 * mode. Whether or not the flag is set, it resets names, cursor, a shared ResourceEntry placed at
 * the map centre and the camera counters. Two string setters pop a string from the script object
 * stack, drop its last character when Globals.readIntArray returns non-null, and store the parsed
 * arguments on a Context.
 */
package unnamed;

public class WorldSwitchTask extends ScriptTask {

    /**
     * Unsigned short index into ObjectRegistry.textures; an index past the array's end makes every
     * hook throw.
     */
    final int slot;

    public static String pendingName;

    @Override
    public void onUpdate() {
        ObjectRegistry.textures[slot * 1404636937].activate(1169820993);
    }

    @Override
    public void onEvent(byte event) {
        try {
            ObjectRegistry.textures[1404636937 * slot].activate(703916247);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yw.t(" + ')');
        }
    }

    @Override
    public void onStop() {
        ObjectRegistry.textures[1404636937 * slot].activate(134811040);
    }

    WorldSwitchTask(PacketBuffer buffer) {
        super(buffer);
        try {
            slot = buffer.readUnsignedShort(1693222179) * 2063675193;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yw.<init>(" + ')');
        }
    }

    @Override
    public void onRender() {
        ObjectRegistry.textures[slot * 1404636937].activate(1493885613);
    }

    public static void resetWorldState(boolean flag, int guard) {
        try {
            if (flag) {
                if (guard != 475802538) {
                    while (true) {
                    }
                }

                // The root interface's slot is released only when it is not -1, and this happens
                // before the sub-interfaces are walked.
                if (-1 != -1198399587 * client.rootInterface) {
                    if (guard != 475802538) {
                        return;
                    }

                    ResourceCache6.releaseSlot(client.rootInterface * -1198399587, (byte) -71);
                }

                // Each sub-interface goes to updateLinkedChildren; an invalid entry restarts the
                // walk from the first entry, and the loop ends if that restart finds none.
                for (ClientUtils entry = (ClientUtils) client.subInterfaces.rewindNext(719165945); null != entry; entry = (ClientUtils) client.subInterfaces.nextFromBuckets((byte) -30)) {
                    if (!entry.isValid((short) -17487)) {
                        if (guard != 475802538) {
                            return;
                        }

                        entry = (ClientUtils) client.subInterfaces.rewindNext(1448859808);
                        if (null == entry) {
                            if (guard != 475802538) {
                                return;
                            }
                            break;
                        }
                    }

                    NodeList.updateLinkedChildren(entry, true, false, -1322860160);
                }

                // The root is written twice: first with a fixed value before the fresh
                // eight-bucket table and arrays are made, then with the default font store's
                // minLevel.
                client.rootInterface = 31285579;
                client.subInterfaces = new HashTable(8);
                SceneEntityController.initArrays(-1476116278);

                client.rootInterface = DefinitionDecoder.defaultFontStore.minLevel * -234425731;
                ConfigDecoder2.applyDisplayMode(false, (byte) 85);
                Overlay2.markAll(-1343540594);
                // The event for the new root is sent only after the display mode and overlays are
                // updated.
                GridPosition.sendEventIfMatches(-1198399587 * client.rootInterface, null, 732154650);
            }

            ObjectDefinition6.resetNames(-282332432);
            StateRegistry.awaitingReply = false;
            InputHandler.createWorldFrame((short) 15346);
            client.selectedCursor = -955498553;
            Delay.setCursor(client.defaultCursor * -1070351011, -1048473611);
            ObjectDefinition5.sharedStore = new ResourceEntry(null);

            // Place the entry at the centre of the current map.
            ObjectDefinition5.sharedStore.setPosition(512 * client.scene.getSizeX(-2139818447) / 2, 0.0f, 512 * client.scene.getSizeY(1063958009) / 2);
            // setPosition uses 512 times the values stored in pathXs and pathYs, e.g. sizeX 104
            // gives position 26624 and path start 52.
            ObjectDefinition5.sharedStore.pathXs[0] = client.scene.getSizeX(-1582077351) / 2;
            ObjectDefinition5.sharedStore.pathYs[0] = client.scene.getSizeY(1871909616) / 2;
            // Both counters are zeroed first; only in camera mode 4 are they replaced by the
            // timers shifted left by nine (times 512), while other modes refresh through
            // updateCamera.
            SceneObjectLocator.frameCounter = 0;
            SpotEffect.counter = 0;

            if (client.cameraMode * 322058267 == 4) {
                if (guard != 475802538) {
                    throw new IllegalStateException();
                }

                SpotEffect.counter = (ModeType2.timeFrame * -604048075 << 9) * -1450929153;
                SceneObjectLocator.frameCounter = 1771192977 * (119227539 * MapRegionLoader.timer << 9);
            } else {
                ModeSelector.updateCamera((byte) 2);
            }

            // The scene's tile settings are cleared on every call, whether or not flag is set.
            client.scene.getTileSettings(-2125971637).clear(-760216466);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yw.fm(" + ')');
        }
    }

    static final void setPrimaryString(Context context, ScriptEntryList list, ScriptState state, int guard) {
        try {
            // Pops one entry off the object stack; the cast fails if the top entry is not a
            // String.
            String text = (String) state.objectStack[880789439 * (state.objectTop -= -123197377)];

            // When readIntArray returns non-null, the last character is dropped before the args
            // are built, e.g. a 4-character text keeps its first 3.
            if (Globals.readIntArray(text, state, 1036507542) != null) {
                if (guard != 1232933295) {
                    return;
                }

                text = text.substring(0, text.length() - 1);
            }

            // Stores the parsed args in extraG and sets hasAnimFlag alongside them.
            context.extraG = ScaleMode.buildArgs(text, state, 37739513);
            context.hasAnimFlag = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yw.ng(" + ')');
        }
    }

    static final void setSecondaryString(Context context, ScriptEntryList list, ScriptState state, int guard) {
        try {
            String text = (String) state.objectStack[880789439 * (state.objectTop -= -123197377)];

            if (Globals.readIntArray(text, state, 1957704204) != null) {
                if (guard == 1988434915) {
                    while (true) {
                    }
                }

                text = text.substring(0, text.length() - 1);
            }

            // Only the target field differs from setPrimaryString; this setter also sets
            // hasAnimFlag.
            context.extraObjects = ScaleMode.buildArgs(text, state, 1570307778);
            context.hasAnimFlag = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yw.od(" + ')');
        }
    }
}
