/*
 * Loads Delay records by id, keeping decoded ones in a NodeCache3 and falling back to the
 * StorageBackend archive on a miss. A lookup locks the cache to check for an entry, then locks the
 * archive to read raw bytes at the group and file that IdSplitter.VARBITS gives for the id,
 * decodes them into a new Delay, and locks the cache again to store it; fetchEntry, getEntry,
 * loadEntry and obtainEntry all follow this path. The other instance methods clear, prefetch or
 * replace the cache under its lock. Static helpers act on widgets: applyBoolFlag sets isHidden
 * from the int stack, refreshModels restarts child animations, and updateChildren walks a widget
 * tree advancing animations.
 */
package unnamed;

public class ResourceCache3 implements CacheInterface {

    /**
     * The constructor creates its cache with the literal capacity 64, the same as this value.
     */
    public static final int DEFAULT_CAPACITY = 64;
    final StorageBackend archive;
    /**
     * Not final: resetCache and replaceCache put a new NodeCache3 of the requested capacity in its
     * place.
     */
    NodeCache3 cache;

    /**
     * Passes id to the cache's prefetchGroup while holding the cache lock; evictEntry does the
     * same with error wrapping.
     */
    public void removeEntry(int id) {
        synchronized (this.cache) {
            this.cache.prefetchGroup(id, 474963612);
        }
    }

    /**
     * On a miss a Delay is always created and cached, even when the archive returns null; such an
     * entry is stored without readAllFields being called, so later lookups for that id hit it
     * instead of reading the archive again.
     */
    public Delay fetchEntry(int id, int opaque) {
        try {
            Delay entry;
            synchronized (this.cache) {
                entry = (Delay) this.cache.getAndTouch(id);
            }

            if (entry != null) {
                if (opaque <= -375445524) {
                    while (true) {}
                }

                return entry;
            } else {
                byte[] data;
                // The archive lock is taken apart from the cache lock, so two threads missing on
                // the same id may both read and decode it and both call put.
                synchronized (this.archive) {
                    // IdSplitter.VARBITS maps an id to its archive group and file.
                    data = this.archive.readFileRaw(IdSplitter.VARBITS.groupOf(id, -493912824), IdSplitter.VARBITS.fileOf(id, 1755641568), -948911483);
                }

                entry = new Delay();
                if (null != data) {
                    if (opaque <= -375445524) {
                        throw new IllegalStateException();
                    }

                    entry.readAllFields(new PacketBuffer(data), 1149296958);
                }

                synchronized (this.cache) {
                    this.cache.put(entry, id);
                    return entry;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.v(" + ')');
        }
    }

    /**
     * Clears every cached entry through clearAllChecked under the cache lock, keeping the same
     * cache object.
     */
    public void flush(byte opaque) {
        try {
            synchronized (this.cache) {
                this.cache.clearAllChecked((short) 17397);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.t(" + ')');
        }
    }

    public ResourceCache3(StateConstants constants, Language source, StorageBackend archive) {
        try {
            this.cache = new NodeCache3(64);
            this.archive = archive;
            if (this.archive != null) {
                // For an archive whose file count is 5, lastGroup is 4, and that group's file
                // count is then requested.
                int lastGroup = this.archive.getFileCount(482878753) - 1;
                IdSplitter.VARBITS.filesPerGroup((byte) 53);
                this.archive.getFileCountInGroup(lastGroup, -2124395604);
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.<init>(" + ')');
        }
    }

    public void evictEntry(int id, byte opaque) {
        try {
            synchronized (this.cache) {
                this.cache.prefetchGroup(id, 215241507);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.f(" + ')');
        }
    }

    /**
     * The old cache is cleared before the new one of the given capacity takes its place, both
     * under the old cache's lock; replaceCache does the same without error wrapping.
     */
    public void resetCache(int capacity, int opaque) {
        try {
            synchronized (this.cache) {
                this.cache.clearAllChecked((short) 18258);
                this.cache = new NodeCache3(capacity);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.h(" + ')');
        }
    }

    /**
     * The same lookup as fetchEntry without the opaque checks or error wrapping, so a runtime
     * exception from the cache, archive or decoder reaches the caller as thrown.
     */
    public Delay getEntry(int id) {
        Delay entry;
        synchronized (this.cache) {
            entry = (Delay) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.readFileRaw(IdSplitter.VARBITS.groupOf(id, -493912824), IdSplitter.VARBITS.fileOf(id, 1347475390), -948911483);
            }

            entry = new Delay();
            if (null != data) {
                entry.readAllFields(new PacketBuffer(data), 1149296958);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
                return entry;
            }
        }
    }

    /**
     * The same lookup as getEntry, differing only in the constant passed to fileOf.
     */
    public Delay loadEntry(int id) {
        Delay entry;
        synchronized (this.cache) {
            entry = (Delay) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.readFileRaw(IdSplitter.VARBITS.groupOf(id, -493912824), IdSplitter.VARBITS.fileOf(id, 1338329077), -948911483);
            }

            entry = new Delay();
            if (null != data) {
                entry.readAllFields(new PacketBuffer(data), 1149296958);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
                return entry;
            }
        }
    }

    /**
     * The same lookup as getEntry, differing only in the constant passed to fileOf.
     */
    public Delay obtainEntry(int id) {
        Delay entry;
        synchronized (this.cache) {
            entry = (Delay) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.archive) {
                data = this.archive.readFileRaw(IdSplitter.VARBITS.groupOf(id, -493912824), IdSplitter.VARBITS.fileOf(id, 1318250663), -948911483);
            }

            entry = new Delay();
            if (null != data) {
                entry.readAllFields(new PacketBuffer(data), 1149296958);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
                return entry;
            }
        }
    }

    /**
     * Lets the cache drop expired entries under its lock; clearCache does the same with error
     * wrapping.
     */
    public void clearAll() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }
    }

    public void clearCache(short opaque) {
        try {
            synchronized (this.cache) {
                this.cache.removeExpired((byte) 1);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.c(" + ')');
        }
    }

    public void replaceCache(int capacity) {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 28486);
            this.cache = new NodeCache3(capacity);
        }
    }

    /**
     * Reads one int from intStack: only the value 1 sets isHidden to true, any other value sets it
     * to false, and CacheIndex.notifyChange is then told about the widget so the change is seen.
     */
    static final void applyBoolFlag(Context widget, ScriptEntryList entries,
                                    ScriptState state, int opaque) {
        try {
            boolean enabled;
            if (1 == state.intStack[(state.stackTop -= -1447397981) * -2092276213]) {
                if (opaque == 1353708845) {
                    return;
                }

                enabled = true;
            } else {
                enabled = false;
            }

            widget.isHidden = enabled;
            CacheIndex.notifyChange(widget, (byte) 68);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.fr(" + ')');
        }
    }

    /**
     * Nothing restarts when initSlot fails. On success, every non-null child of the group that has
     * a sequenceState is restarted.
     */
    static final void refreshModels(int groupId, int[] keys, int opaque) {
        try {
            if (!HostResolver.initSlot(groupId, keys, (byte) 100)) {
                if (opaque <= 909572361) {
                    while (true) {}
                }

            } else {
                // The group is read from Globals.spriteCache only after initSlot has reported
                // success for that groupId, and its originalArray holds the widgets that are
                // visited.
                ScriptEntryList group = Globals.spriteCache[groupId];
                Context[] widgets = group.originalArray;

                for (int index = 0; index < widgets.length; ++index) {
                    Context widget = widgets[index];
                    if (widget != null) {
                        if (opaque <= 909572361) {
                            while (true) {}
                        }

                        if (null != widget.sequenceState) {
                            if (opaque <= 909572361) {
                                throw new IllegalStateException();
                            }

                            widget.sequenceState.reset(-725849958);
                        }
                    }
                }

            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.ll(" + ')');
        }
    }

    /**
     * Walks only the widgets whose groupId equals parentId, recursing by widget id, so the
     * recursion depth equals the nesting depth. A hidden widget is skipped along with its
     * descendants.
     */
    static final void updateChildren(Context[] widgets, int parentId, short opaque) {
        try {
            int index = 0;

            while (true) {
                if (index < widgets.length) {
                    if (opaque != 7681) {
                        throw new IllegalStateException();
                    }

                    Context widget = widgets[index];
                    if (null != widget) {
                        // Widgets that belong to another group are passed over without being
                        // visited.
                        if (-41456705 * widget.groupId != parentId) {
                            if (opaque != 7681) {
                                break;
                            }
                        } else {
                            if (client.isHidden(widget)) {
                                if (opaque != 7681) {
                                    break;
                                }

                                ++index;
                                continue;
                            }

                            // For a type 0 widget the walk first visits widgets whose groupId is
                            // this widget's id, then its childDefs array, then the sub-interface
                            // keyed by the widget id, if there is one.
                            if (0 == -1318990269 * widget.type) {
                                if (opaque != 7681) {
                                    break;
                                }

                                updateChildren(widgets, -1357486961 * widget.id, (short) 7681);

                                if (null != widget.childDefs) {
                                    if (opaque != 7681) {
                                        break;
                                    }

                                    updateChildren(widget.childDefs, widget.id * -1357486961, (short) 7681);
                                }

                                ClientUtils node = (ClientUtils) client.subInterfaces
                                        .get(-1357486961 * widget.id);
                                if (null != node) {
                                    // The sub-interface is refreshed by its scaled originX.
                                    ClientHelpers.refreshWidget(node.originX * 564482927, 1564554392);
                                }
                            }

                            // A type 6 widget is advanced only when its stackLimit is not -1.
                            if (widget.type * -1318990269 == 6) {
                                if (opaque != 7681) {
                                    while (true) {}
                                }

                                if (-1 != widget.stackLimit * -1515844841) {
                                    if (opaque != 7681) {
                                        while (true) {}
                                    }

                                    // The animation holder is created on first use, with stackLimit
                                    // as its sequence.
                                    if (null == widget.sequenceState) {
                                        if (opaque != 7681) {
                                            while (true) {}
                                        }

                                        widget.sequenceState = new ActionSink();
                                        widget.sequenceState
                                                .startWithDelay(widget.stackLimit * -1515844841, -1787432062);
                                    }

                                    // advance is given the current client cycle; when it reports
                                    // true and the sequence has also ended, the sequence is reset.
                                    if (widget.sequenceState.advance(
                                            client.cycle * -1150763713,
                                            -104406320)) {
                                        if (opaque != 7681) {
                                            break;
                                        }

                                        if (widget.sequenceState.isEnded(222430788)) {
                                            if (opaque != 7681) {
                                                throw new IllegalStateException();
                                            }

                                            widget.sequenceState.reset(-725849958);
                                        }
                                    }
                                }
                            }

                            ++index;
                            continue;
                        }
                    }

                    ++index;
                    continue;
                }

                return;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "oo.le(" + ')');
        }
    }
}
