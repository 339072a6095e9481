/*
 * Combines an abstract Runnable base, which holds a running flag, a stop flag and an AudioMixer
 * pair, with static helpers that act on shared client state. The script handlers read an int from
 * ScriptState.intStack and either store it on a Context component and invalidate it, or use it as
 * a lookup id. runDebugCommand turns a numeric command into one client action and reports results
 * as text through SocketStream.logLine. allocateStatArrays resizes the five client stat arrays
 * together.
 */
package unnamed;

/**
 * Runnable base whose state fields are volatile, so writes from one thread are seen by others
 * without locking. mixers holds two AudioMixer slots.
 */
public abstract class MixerWorker implements Runnable {

    volatile boolean running;

    volatile AudioMixer[] mixers = new AudioMixer[2];

    volatile boolean stopRequested = false;

    public static Object[] sharedBuffers;

    static int counter;

    /**
     * Every method in this class rethrows a RuntimeException through ErrorWrapper.wrap, with a
     * label string naming the method, so a failure carries where it arose.
     */
    MixerWorker() {
        try {
            this.running = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.<init>(" + ')');
        }
    }

    /**
     * Reads one int from the script stack at an index derived from the adjusted stackTop,
     * multiplies it by a fixed constant into component.blendLevel, then hands the component to
     * ActorUpdater.invalidate. entryList is not read.
     */
    static final void setBuildTarget(Context component, ScriptEntryList entryList, ScriptState state, int guard) {
        try {
            component.blendLevel = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * -1866318233;
            ActorUpdater.invalidate(component, (byte) -38);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.dk(" + ')');
        }
    }

    /**
     * Performs the one action tied to command, and a value that matches no branch does nothing.
     * Results come out as text lines through SocketStream.logLine, not as a return value.
     */
    static void runDebugCommand(int command, byte guard) {
        try {
            // Commands 14 and 4 sit outside the inner try. The Error and OutOfMemoryError they
            // throw are not Exceptions or RuntimeExceptions, so neither handler catches them and
            // they reach the caller.
            if (command == 14) {
                if (guard == 0) {
                    return;
                }

                throw new Error();
            } else {
                if (command == 4) {
                    if (guard == 0) {
                        while (true) {
                        }
                    }

                    throw new OutOfMemoryError();
                }

                // From here on, any Exception raised by a command becomes one logged localized
                // error line and an early return, not a failure passed to the caller.
                try {
                    if (20 == command) {
                        if (guard == 0) {
                            while (true) {
                            }
                        }

                        TextUtil3.resetFlags(1173580161);
                    } else if (3 == command) {
                        SocketStream.logLine("" + client.fps * -239578523, 1268068366);
                    } else if (command == 11) {
                        if (guard == 0) {
                            return;
                        }

                        RegionState pathState = client.scene.getLocManager(-473593340).pathState;
                        // Command 11 flips the path state's enabled flag, so sending it twice
                        // restores the original value.
                        pathState.enabled = !pathState.enabled;
                    } else if (command == 26) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        client.debugEnabled = true;
                    } else if (command == 1) {
                        if (guard == 0) {
                            return;
                        }

                        client.debugEnabled = false;
                    } else if (command == 25) {
                        if (guard == 0) {
                            return;
                        }

                        ScriptOps.absentOp(724699396);
                    } else if (command == 2) {
                        // Command 2 resets the WallLoc counters and makes ten System.gc requests
                        // before it samples memory, so the logged figure is taken after those
                        // requests.
                        WallLoc.resetAllCounters(223035569);

                        for (int i = 0; i < 10; ++i) {
                            if (guard == 0) {
                                return;
                            }

                            System.gc();
                        }

                        Runtime runtime = Runtime.getRuntime();
                        // Used memory is totalMemory minus freeMemory in bytes, divided by 1024 to
                        // give kilobytes. For example, 64 MiB total with 16 MiB free logs 49152.
                        int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
                        SocketStream.logLine("" + usedKb, 1268068366);
                    } else if (command == 5) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        // Command 5 logs two figures: one before and one after
                        // MapLoader.clearCaches. Each is preceded by resetAllCounters and ten
                        // GC requests.
                        WallLoc.resetAllCounters(223035569);

                        for (int i = 0; i < 10; ++i) {
                            if (guard == 0) {
                                while (true) {
                                }
                            }

                            System.gc();
                        }

                        Runtime runtime = Runtime.getRuntime();
                        int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
                        SocketStream.logLine("" + usedKb, 1268068366);
                        MapLoader.clearCaches((byte) -100);
                        WallLoc.resetAllCounters(223035569);

                        for (int i = 0; i < 10; ++i) {
                            if (guard == 0) {
                                while (true) {
                                }
                            }

                            System.gc();
                        }

                        // This reuses the same Runtime. Comparing the two logged numbers gives the
                        // change across clearCaches and the second round of GC requests.
                        int usedKbAfter = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
                        SocketStream.logLine("" + usedKbAfter, 1268068366);
                    } else if (10 == command) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        String outcome;
                        if (ProviderRegistry.provider.hasFeature(1378843667)) {
                            if (guard == 0) {
                                return;
                            }

                            outcome = "Success";
                        } else {
                            outcome = "Failure";
                        }

                        String message = outcome;
                        SocketStream.logLine(message, 1268068366);
                    } else if (command == 27) {
                        ItemIndex.currentEntry.cycleState((byte) 110);
                    } else if (command == 29) {
                        if (guard == 0) {
                            while (true) {
                            }
                        }

                        PlayerInfo.sharedCalendar.adjustCapacity(155679103);
                    } else if (command == 24) {
                        PlayerInfo.sharedCalendar.onQuery(-531654894);
                    } else if (16 == command) {
                        // Command 16 moves the canvas to the fixed point 50,50. Command 13 moves
                        // it to positions derived from client.leftMargin and client.topMargin.
                        TextUtil3.canvas.setLocation(50, 50);
                    } else if (command == 13) {
                        if (guard == 0) {
                            return;
                        }

                        TextUtil3.canvas.setLocation(-449192255 * client.leftMargin, client.topMargin * 2083495737);
                    } else if (command == 19) {
                        SynthVoice.refreshSession(-2101786644);
                    } else if (6 == command) {
                        // Command 6 stores the current Clock time, times a fixed long constant, as
                        // lastResetTime and marks a reset pending before it refreshes the session.
                        // Command 19 only refreshes the session.
                        client.scene.lastResetTime = Clock.now(810979862) * -3612734213164068731L;
                        client.scene.resetPending = true;
                        SynthVoice.refreshSession(-2115172407);
                    } else {
                        Vector3 position;
                        if (command == 22) {
                            position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
                            // Shifting posX and posZ right by 9 divides them by 512 and drops the
                            // fraction, so posX 3200 logs 6.
                            SocketStream.logLine(((int) position.posX >> 9) + " " + ((int) position.posZ >> 9), 1268068366);
                        } else if (command == 17) {
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }

                            position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
                            // Command 17 takes the same shifted coordinates to the active entry
                            // for the store's current plane and logs the height it returns.
                            SocketStream.logLine("" + client.scene.getLocManager(-473593340).activeEntries[ObjectDefinition5.sharedStore.plane].heightAt((int) position.posX >> 9, (int) position.posZ >> 9, -147308546), 1268068366);
                        } else if (command == 28) {
                            if (guard == 0) {
                                while (true) {
                                }
                            }

                            // Command 28 logs used size and capacity, separated by a space, for
                            // the model, scene and world-state cache stores.
                            SocketStream.logLine(Context.modelCacheStore.getUsedSize(2024989837) + " " + Context.modelCacheStore.getCapacity((byte) -83), 1268068366);
                            SocketStream.logLine(Context.sceneCacheStore.getUsedSize(2055587461) + " " + Context.sceneCacheStore.getCapacity((byte) -30), 1268068366);
                            SocketStream.logLine(ObjectSpawner.worldState.cacheStore.getUsedSize(0) + " " + ObjectSpawner.worldState.cacheStore.getCapacity((byte) 0), 1268068366);
                        } else if (command == 9) {
                            if (guard == 0) {
                                while (true) {
                                }
                            }

                            ProfileOption.logoutAll(false, (byte) -104);
                        } else if (15 != command) {
                            if (7 == command) {
                                if (guard == 0) {
                                    return;
                                }

                                client.drawMode = 0;
                                client.scene.refresh(633435181);
                            } else if (command == 21) {
                                if (guard == 0) {
                                    return;
                                }

                                client.drawMode = 666316311;
                                client.scene.refresh(-1620079314);
                            } else if (command == 23) {
                                client.drawMode = 1332632622;
                                client.scene.refresh(1697062773);
                            }
                        } else {
                            if (guard == 0) {
                                return;
                            }

                            client.overlayEnabled = !client.overlayEnabled;
                            ScriptOps.absentOp(client.overlayEnabled);
                            LinkedNode3.idle(1201008340);
                        }
                    }
                } catch (Exception e) {
                    // Only the localized error text is logged; the caught exception itself is not
                    // logged.
                    SocketStream.logLine(Localization.errorText.get(Logger.LABEL, 1728818758), 1268068366);
                    return;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.e(" + ')');
        }
    }

    /**
     * Uses the id twice. The whole id goes to OperandDecoder.lookupEntity, and id >> 16 indexes
     * Globals.spriteCache, so id 0x00030005 selects slot 3. A negative id gives a negative index,
     * and the ArrayIndexOutOfBoundsException is wrapped by the catch.
     */
    static final void pushGroupInfo(ScriptState state, int guard) {
        try {
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            EffectManager.executeCameraOp(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], state, (short) -8691);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.cd(" + ')');
        }
    }

    /**
     * Writes the found entry's count, times a fixed constant, or -1 when RequestQueue.lookupEntry
     * finds nothing. The write index comes from a second stackTop adjustment of the opposite sign
     * to the first, less one.
     */
    static final void pushVarbitIndex(ScriptState state, byte guard) {
        try {
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            StringEntry entry = RequestQueue.lookupEntry(id, (short) 256);
            int result = -1;
            if (entry != null) {
                if (guard != 2) {
                    return;
                }
                result = entry.count * -1376707013;
            }
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.aca(" + ')');
        }
    }

    /**
     * Replaces all five stat arrays with new zero-filled arrays of one length, so that they stay
     * index-aligned and earlier contents are dropped. A negative size throws on the first
     * allocation, before any array is replaced.
     */
    static final void allocateStatArrays(int size, byte guard) {
        try {
            client.statIds = new int[size];
            client.statLevels = new int[size];
            client.statBaseLevels = new int[size];
            client.statExperience = new int[size];
            client.statBoosts = new int[size];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.is(" + ')');
        }
    }

    /**
     * Stores a scaled stack int in component.adjOffset and invalidates the component. The buffer
     * for the component's scaled id is flushed only when hashSeed times a fixed constant equals -1
     * and the entry list is not read-only.
     */
    static final void setRotation(Context component, ScriptEntryList entryList, ScriptState state, int guard) {
        try {
            component.adjOffset = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * -1051441959;
            ActorUpdater.invalidate(component, (byte) 17);
            if (-1 == 777757841 * component.hashSeed) {
                if (guard <= -1327191123) {
                    return;
                }
                if (!entryList.readOnly) {
                    if (guard <= -1327191123) {
                        while (true) {
                        }
                    }
                    ScriptTask.flushBuffer(component.id * -1357486961, -1234093353);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ly.fn(" + ')');
        }
    }
}
