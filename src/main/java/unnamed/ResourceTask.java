/*
 * A script task tied to one projectile: each of its four hooks asks EffectManager to queue a
 * projectile from the origin and size read from the packet and keeps it in model, while prepare,
 * clearBuffer and reset remove a kept projectile and clear the field. Static helpers in the file
 * open a page in the browser with a URL chosen from a stored key or a built one, drop a matching
 * name from the client's friends array and send the server a packet naming it, and set the scene's
 * centre row before clamping the scroll position.
 */
package unnamed;

public class ResourceTask extends ScriptTask {

    /**
     * The loader of the music track's patches, made when a track starts loading and dropped when it
     * stops (MusicEngine).
     */
    static ModelLoader5 loaderCache;


    /**
     * The projectile queued by the latest hook, or null after prepare, clearBuffer or reset has
     * removed it.
     */
    Projectile model;
    final int originX;
    final int originY;
    final int sizeX;
    final int sizeY;
    static Object cache;
    public static Object sharedHandle;

    @Override
    void prepare(int guard) {
        try {
            if (null != model) {
                if (guard != 290586697) {
                    while (true) {
                    }
                }

                // The projectile is handed to removeProjectile before the field is cleared, since
                // the reference is needed for the call.
                EffectManager.removeProjectile(model);
                model = null;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yx.f(" + ')');
        }
    }

    @Override
    public void onEvent(byte event) {
        try {
            // Arguments go as origin X, size X, a constant 0, origin Y, size Y, which differs from
            // the order the fields are read in.
            model = EffectManager.queueProjectile(originX * -453073411, -1237245971 * sizeX, 0, originY * -603572467, sizeY * -1631562417);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yx.t(" + ')');
        }
    }

    @Override
    public void onUpdate() {
        model = EffectManager.queueProjectile(originX * -453073411, -1237245971 * sizeX, 0, originY * -603572467, sizeY * -1631562417);
    }

    ResourceTask(PacketBuffer buffer) {
        super(buffer);

        try {
            // Packet order is originX as a short, then originY, sizeY and sizeX as single unsigned
            // bytes, so each of those three lies in 0..255.
            originX = buffer.readUnsignedShort(-1920828360) * -1318953131;
            originY = buffer.readUnsignedByte(1563215203) * -1937936443;
            sizeY = buffer.readUnsignedByte(-832551788) * 326214063;
            sizeX = buffer.readUnsignedByte(-1589906244) * -593488411;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yx.<init>(" + ')');
        }
    }

    @Override
    public void onStop() {
        model = EffectManager.queueProjectile(originX * -453073411, -1237245971 * sizeX, 0, originY * -603572467, sizeY * -1631562417);
    }

    @Override
    public void onRender() {
        model = EffectManager.queueProjectile(originX * -453073411, -1237245971 * sizeX, 0, originY * -603572467, sizeY * -1631562417);
    }

    @Override
    void clearBuffer() {
        if (null != model) {
            EffectManager.removeProjectile(model);
            model = null;
        }
    }

    @Override
    void reset() {
        if (null != model) {
            EffectManager.removeProjectile(model);
            model = null;
        }
    }

    public static final void openLoginScreen(int guard) {
        try {
            String name;

            // A non-null loaderKey is used as the URL; otherwise ParticleEmitter.buildUrl supplies
            // one.
            if (null != ObjectRegistry.loaderKey) {
                if (guard == -308938133) {
                    throw new IllegalStateException();
                }

                name = ObjectRegistry.loaderKey;
            } else {
                name = ParticleEmitter.buildUrl(424569299);
            }

            String url = name;
            boolean flag;

            // The third launch flag is true only when the viewport's height call returns 5.
            if (ScaleMode.sharedCache.viewport.getHeight(1888576948) == 5) {
                if (guard == -308938133) {
                    while (true) {
                    }
                }

                flag = true;
            } else {
                flag = false;
            }

            // Launches with false as the second flag and the client's stored browser host and
            // options.
            FileChooserTask.launchJs(url, false, flag, client.browserHost, client.browserOptions, 1754343256);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yx.ez(" + ')');
        }
    }

    public static final void removeIgnore(String name, int guard) {
        try {
            // A null name does nothing, and a name whose converted form is null also returns
            // before any search.
            if (name == null) {
                return;
            }

            String converted = StringUtil.toText(name, 1924854555);

            if (converted == null) {
                if (guard == -1225136700) {
                    throw new IllegalStateException();
                }

                return;
            }

            int index = 0;

            // Scans the first friendCount entries, matching through namesMatch on both the raw and
            // the converted form of each name.
            while (index < -1608795093 * client.friendCount) {
                if (guard == -1225136700) {
                    return;
                }

                String entryName = client.friends[index].name;
                if (!BufferedFile.namesMatch(name, converted, entryName, StringUtil.toText(entryName, -1531183561), 2128874292)) {
                    ++index;
                    continue;
                }

                // The count drops by one before the shift, so entries move down up to the new last
                // index, e.g. with 4 entries and a match at index 1, entries 2 and 3 move to 1 and
                // 2.
                client.friendCount -= 1391665795;

                // Close the gap left by the removed entry.
                for (int j = index; j < client.friendCount * -1608795093; j++) {
                    client.friends[j] = client.friends[j + 1];
                }

                client.friendListCycle = client.cycle * -1856075029;

                // The packet holds the name's measured length as one byte, then the name as a C
                // string; the loop breaks after sending, so only the first match is removed.
                ActionHandler handler = ActionQueue.selectClientSlot((byte) -72);
                NetRequest packet = NetFactory.createWidget(NetOpcodes.type83, handler.handler, 1926938760);
                packet.buffer.writeByteRaw(TextFormatter.measureString(name, 603424420), 263745550);
                packet.buffer.writeCStringChecked(name, (byte) 52);
                handler.queuePacket(packet, -239240648);
                break;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yx.mu(" + ')');
        }
    }

    static void setSceneIndex(int index, byte spare) {
        try {
            // Sets the centre row from index and sets Viewport.targetY before clamping the scroll
            // position.
            client.centerY = index * -1840834593;
            Viewport.targetY = -1781696889;
            Viewport.targetY = -1781696889;
            OperandDecoder.clampScrollPosition(-1847085859);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yx.cm(" + ')');
        }
    }
}
