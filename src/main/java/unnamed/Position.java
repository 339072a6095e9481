/*
 * Holds a plane/x/y position with several other encoded int fields, and hosts static script and
 * network handlers that never touch those fields. The instance methods compare decoded plane, x
 * and y. The static handlers pop operands from a ScriptState, call into other classes, and rethrow
 * any RuntimeException wrapped by ErrorWrapper with a short tag. loadArchive adds chunks to the
 * shared MaxState.cache over several calls and decodes them only when the complete flag arrives.
 */
package unnamed;

// Field values are stored encoded; reads multiply them by fixed decoding constants.
public class Position {

    int hash;
    int tag;
    int flags;

    int cost;
    int zone;
    int angle;

    int sizeX;
    int level;
    int bits;

    int plane;
    int x;
    int y;

    /**
     * Returns true only when plane, x and y all match. Each constant is odd, so multiplying by it
     * is one-to-one on int, and comparing the products gives the same answer as comparing the
     * stored fields.
     */
    boolean matchesExact(Position otherPos) {
        return otherPos.plane * 1760033303 == plane * 1760033303
                && -169739937 * x == otherPos.x * -169739937
                && -283610965 * otherPos.y == -283610965 * y;
    }

    /**
     * Runs the same three-field test as matchesExact. y is compared only after plane and x match,
     * and any difference falls through to false.
     */
    boolean matchesChecked(Position otherPos, int check) {
        try {
            if (otherPos.plane * 1760033303 == plane * 1760033303 && -169739937 * x == otherPos.x * -169739937) {
                if (check >= 452855705) {
                    while (true) {}
                }
                if (-283610965 * otherPos.y == -283610965 * y) {
                    if (check >= 452855705) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.v(" + ')');
        }
    }

    /**
     * Leaves every field at its default of zero.
     */
    Position() {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.<init>(" + ')');
        }
    }

    /**
     * Compares all three fields exactly as matchesExact does, so it is true only for a full
     * position match.
     */
    boolean isSamePlane(Position otherPos) {
        return otherPos.plane * 1760033303 == plane * 1760033303
                && -169739937 * x == otherPos.x * -169739937
                && -283610965 * otherPos.y == -283610965 * y;
    }

    /**
     * Also compares plane, x and y, not x alone, so it gives the same result as matchesExact.
     */
    boolean isSameX(Position otherPos) {
        return otherPos.plane * 1760033303 == plane * 1760033303
                && -169739937 * x == otherPos.x * -169739937
                && -283610965 * otherPos.y == -283610965 * y;
    }

    /**
     * Also compares plane, x and y, not y alone, so it gives the same result as matchesExact.
     */
    boolean isSameY(Position otherPos) {
        return otherPos.plane * 1760033303 == plane * 1760033303
                && -169739937 * x == otherPos.x * -169739937
                && -283610965 * otherPos.y == -283610965 * y;
    }

    /**
     * Pops a day count (as SocketProvider.daysToMillis counts days) and pushes the date it names as
     * dd/MM/yy (MapRenderer.formatDate) into the top object-stack slot.
     */
    static final void pushIntResult(ScriptState state, int check) {
        try {
            // The int operand is popped by moving stackTop down before the read. objectTop is
            // moved by one encoded step, and the string is stored at the slot just below the new
            // top.
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = MapRenderer.formatDate(
                    SocketProvider.daysToMillis(state.intStack[(state.stackTop -= -1447397981) * -2092276213], 1632910743),
                    Logger.LABEL.getCodeFor(913153164), (byte) 3);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.zj(" + ')');
        }
    }

    /**
     * Each call adds data to MaxState.cache, which is created with a 20000-byte PacketBuffer on
     * first use. An archive can therefore arrive over several calls, and it is processed only when
     * complete is true.
     */
    public static void loadArchive(boolean complete, byte[] data, byte check) {
        try {
            if (null == MaxState.cache) {
                if (check != 1) {
                    throw new IllegalStateException();
                }

                MaxState.cache = new PacketBuffer(20000);
            }

            // The whole array is appended. An empty array adds nothing but still reaches the
            // complete branch.
            MaxState.cache.writeBytesFrom(data, 0, data.length, -732941373);
            if (complete) {
                if (check != 1) {
                    return;
                }

                // The table is decoded from the whole accumulated buffer, so it must run only
                // after the last chunk has been appended.
                ModelTask.decodeArchive(MaxState.cache.buffer, 291290789);
                // The array is sized from RecycledNode.pendingFlag and filled in region-id order,
                // only with the non-null scene data. For ids 3..7 where only 4 and 6 exist,
                // records[0] and records[1] are set and the rest stay null. If there are more
                // regions than slots, the index error is rethrown wrapped.
                ItemIndex.records = new SceneData[RecycledNode.pendingFlag * -421373581];
                int count = 0;

                // Both bounds are inclusive, so minIndex equal to maxIndex still visits one
                // region.
                for (int regionId = MapRegionLoader.minIndex * -529639121; regionId <= MapRegionLoader.maxIndex * 353511013; regionId++) {
                    if (check != 1) {
                        return;
                    }

                    SceneData region = ObjectDefinition5.getSceneData(regionId, (byte) 122);
                    if (null != region) {
                        if (check != 1) {
                            while (true) {}
                        }
                        ItemIndex.records[count++] = region;
                    }
                }

                ItemIndex.loaded = false;
                // Stamps the time of this load from the current clock, stored encoded.
                CounterEntry.lastUpdate = Clock.now(1426314270) * -802039067052372423L;
                // Dropping the buffer makes the next call start a fresh archive instead of adding
                // to the one just decoded.
                MaxState.cache = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.h(" + ')');
        }
    }

    /**
     * Pops a widget id, clears its load and timer listeners, then passes it to
     * ActorUpdater.invalidate. If the lookup yields null, the NullPointerException is rethrown
     * wrapped.
     */
    static final void resetWidgetState(ScriptState state, int check) {
        try {
            Context widget = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
            widget.onLoadListener = null;
            widget.onTimerListener = null;
            ActorUpdater.invalidate(widget, (byte) 52);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.apf(" + ')');
        }
    }

    /**
     * Builds a NetOpcodes.type4 request whose only payload is the login seed as a big-endian int,
     * and queues it on the client connection.
     */
    static void sendPlayerRequest(int check) {
        try {
            NetRequest request = NetFactory.createWidget(NetOpcodes.type4, client.connection.handler, 641509256);
            request.buffer.writeIntBEE(client.loginSeed * 1862849335, 1184663311);
            client.connection.queuePacket(request, -2081607167);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.me(" + ')');
        }
    }

    /**
     * Uses secondaryQueue when state.ready is set and primaryQueue otherwise. That location's
     * current entry and owner go to ScriptOps.absentOp.
     */
    static final void runWidgetAction(ScriptState state, int check) {
        try {
            Location location;
            if (state.ready) {
                if (check != -2131743579) {
                    while (true) {}
                }
                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }
            ScriptOps.absentOp(location.currentEntry, location.owner, state, 584809510);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.er(" + ')');
        }
    }

    /**
     * Pops an int: 1 selects mode 1 and any other value selects mode 0.
     */
    static final void setDisplayMode(ScriptState state, int check) {
        try {
            ClientSession session = ScaleMode.sharedCache;
            CombatSetting combat = ScaleMode.sharedCache.combat;
            int mode;
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
                if (check <= -1212902991) {
                    return;
                }

                mode = 1;
            } else {
                mode = 0;
            }

            session.handleInput(combat, mode, 194425405);
            StringUtil.saveClientLog(-1357361472);
            // Clearing sentInit makes the next ServerSync.sendPlayerUpdates resend the saved
            // settings packet.
            client.sentInit = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pv.aim(" + ')');
        }
    }
}
