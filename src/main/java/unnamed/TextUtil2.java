/*
 * Groups text decoding, name search, sorting and session-reset helpers around a small instance
 * that records the file count of the texts group. decodeUtf8 turns a byte range into a String and
 * replaces each malformed or unrepresentable sequence with U+FFFD. searchByName scans
 * ObjectDefinition8 entries by name, optionally filtered by a param value looked up through
 * SocketStream.keyStore. It publishes matches through SearchResults.indices and
 * GzipInflater.bufferCount, like the name filter in PollThread. sortStrings is a recursive
 * quicksort that moves a name array and a parallel id array together. resetState clears
 * connection, social, stat and cache state on the client.
 */
package unnamed;

public class TextUtil2 {

    public int count;
    final StorageBackend store;
    public static ResourceCache6 gameProfile;

    /**
     * store must be non-null, because the texts group's file count is read from it during
     * construction and stored in count.
     */
    public TextUtil2(StateConstants constants, Language context, StorageBackend store) {
        try {
            new NodeCache3(64);
            this.store = store;
            this.count = this.store.getFileCountInGroup(2069992485 * ConfigGroups.texts.id, -2132189579) * 1117727419;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.<init>(").append(')').toString());
        }
    }

    /**
     * Decodes maxLength bytes from offset as UTF-8 into at most one char per input byte, so a char
     * buffer of maxLength always suffices. NUL, stray continuation bytes, overlong forms,
     * truncated sequences and lead bytes of 248 or more each become U+FFFD. The type argument must
     * be 10.
     */
    public static String decodeUtf8(byte[] buffer, int offset, int maxLength, byte type) {
        try {
            char[] chars = new char[maxLength];
            int charIndex = 0;

            // byteIndex advances inside the body: one step for the lead byte, plus one for each
            // continuation byte actually consumed.
            for (int byteIndex = offset; byteIndex < offset + maxLength; ) {
                if (type != 10) {
                    throw new IllegalStateException();
                }

                int b0;
                // ASCII bytes pass through unchanged, except 0, which is replaced instead of kept
                // as a NUL char.
                if ((b0 = buffer[byteIndex++] & 255) < 128) {
                    if (0 == b0) {
                        if (type != 10) {
                            while (true) {
                            }
                        }

                        b0 = '\ufffd';
                    }
                } else if (b0 < 192) {
                    if (type != 10) {
                        throw new IllegalStateException();
                    }

                    b0 = '\ufffd';
                } else if (b0 < 224) {
                    if (type != 10) {
                        while (true) {
                        }
                    }

                    if (byteIndex < offset + maxLength && 128 == (buffer[byteIndex] & 192)) {
                        if (type != 10) {
                            while (true) {
                            }
                        }

                        b0 = (b0 & 31) << 6 | buffer[byteIndex++] & 63;
                        // Results below 128 are overlong encodings, e.g. 0xC1 0x81 gives (1<<6)|1
                        // = 65, which must be written as one byte, so it is rejected.
                        if (b0 < 128) {
                            if (type != 10) {
                                while (true) {
                                }
                            }

                            b0 = '\ufffd';
                        }
                    } else {
                        // Only the lead byte is consumed here; the byte after it is decoded again
                        // on the next pass as a fresh start.
                        b0 = '\ufffd';
                    }
                } else if (b0 < 240) {
                    if (type != 10) {
                        while (true) {
                        }
                    }

                    // Three-byte lead (224..239). Both continuation bytes must lie inside the
                    // range and are checked before either is consumed, so a bad second or third
                    // byte costs only the lead.
                    if (byteIndex + 1 < offset + maxLength) {
                        if (type != 10) {
                            throw new IllegalStateException();
                        }

                        if ((buffer[byteIndex] & 192) == 128) {
                            if (type != 10) {
                                throw new IllegalStateException();
                            }

                            if ((buffer[1 + byteIndex] & 192) == 128) {
                                if (type != 10) {
                                    throw new IllegalStateException();
                                }

                                b0 = (b0 & 15) << 12 | (buffer[byteIndex++] & 63) << 6 | buffer[byteIndex++] & 63;
                                // Values below 2048 are overlong, e.g. 0xE0 0x80 0x80 decodes to 0
                                // and is replaced.
                                if (b0 < 2048) {
                                    b0 = '\ufffd';
                                }
                            } else {
                                b0 = '\ufffd';
                            }
                        } else {
                            b0 = '\ufffd';
                        }
                    } else {
                        b0 = '\ufffd';
                    }
                } else if (b0 < 248) {
                    if (type != 10) {
                        throw new IllegalStateException();
                    }

                    // Four-byte lead (240..247). All three continuation bytes are checked first
                    // and then consumed together, so a complete sequence yields a single
                    // replacement char rather than four.
                    if (byteIndex + 2 < offset + maxLength && 128 == (buffer[byteIndex] & 192)) {
                        if (type != 10) {
                            while (true) {
                            }
                        }

                        if (128 == (buffer[byteIndex + 1] & 192)) {
                            if (type != 10) {
                                while (true) {
                                }
                            }

                            if ((buffer[2 + byteIndex] & 192) == 128) {
                                if (type != 10) {
                                    while (true) {
                                    }
                                }

                                int codePoint = (b0 & 7) << 18 | (buffer[byteIndex++] & 63) << 12 | (buffer[byteIndex++] & 63) << 6 | buffer[byteIndex++] & 63;
                                // Four-byte sequences never fit in a single char and are always replaced
                                if (codePoint >= 65536) {
                                    if (type != 10) {
                                        throw new IllegalStateException();
                                    }

                                    if (codePoint <= 1114111) {
                                        b0 = '\ufffd';
                                    } else {
                                        if (type != 10) {
                                            throw new IllegalStateException();
                                        }

                                        b0 = '\ufffd';
                                    }
                                } else {
                                    b0 = '\ufffd';
                                }
                            } else {
                                b0 = '\ufffd';
                            }
                        } else {
                            b0 = '\ufffd';
                        }
                    } else {
                        b0 = '\ufffd';
                    }
                } else {
                    b0 = '\ufffd';
                }

                chars[charIndex++] = (char) b0;
            }

            // Only the chars written are kept, so multi-byte input gives a shorter string, e.g.
            // bytes C3 A9 61 give the two-char "éa".
            return new String(chars, 0, charIndex);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.f(").append(')').toString());
        }
    }

    /**
     * Case-insensitive name search over ObjectSpawner.worldState definitions. With filterHookId -1
     * no param filter applies. Otherwise the hook's ScriptValue must exist and its string or int
     * kind must equal filterStringMode, or the method returns without touching SearchResults. The
     * hook's label or index becomes the default passed to getParamString or getCountParam, and an
     * item matches only if that lookup equals filterStringValue or filterValue.
     */
    static void searchByName(String query, boolean extendedSearch, int filterHookId, int filterValue, String filterStringValue, boolean filterStringMode, int dummy) {
        try {
            query = query.toLowerCase();
            short[] matchingItems = new short[16];
            int filterIntValue = -1;
            String filterValueStr = null;
            if (filterHookId != -1) {
                if (dummy == 65280) {
                    return;
                }

                ScriptValue hookEntry = SocketStream.keyStore.loadEntry(filterHookId, (byte) -53);
                if (null == hookEntry) {
                    return;
                }

                if (dummy == 65280) {
                    while (true) {
                    }
                }

                if (hookEntry.isSpecialFlag(-1899681826) != filterStringMode) {
                    return;
                }

                if (hookEntry.isSpecialFlag(-1979700807)) {
                    if (dummy == 65280) {
                        return;
                    }

                    filterValueStr = hookEntry.label;
                } else {
                    filterIntValue = hookEntry.index * -433299065;
                }
            }

            int matchCount = 0;

            for (int i = 0; i < -772015549 * ObjectSpawner.worldState.definitionCount; ++i) {
                ObjectDefinition8 item = ObjectSpawner.worldState.getDefinition(i, 532362146);
                // extendedSearch narrows the scan to items with isHollow set.
                if (extendedSearch) {
                    if (dummy == 65280) {
                        while (true) {
                        }
                    }

                    if (!item.isHollow) {
                        continue;
                    }
                }

                // Only items whose three template fields all read as -1 and whose displayFlag
                // reads as 0 reach the name check; any other item is passed over.
                if (-1 == 2038319635 * item.foregroundTemplate) {
                    if (dummy == 65280) {
                        throw new IllegalStateException();
                    }

                    if (-1 == item.backgroundTemplate * -1214130895) {
                        if (dummy == 65280) {
                            throw new IllegalStateException();
                        }

                        if (item.altBackgroundTemplate * 1632033565 == -1) {
                            if (dummy == 65280) {
                                throw new IllegalStateException();
                            }

                            if (0 != item.displayFlag * 35730059) {
                                if (dummy == 65280) {
                                    while (true) {
                                    }
                                }
                            } else if (item.name.toLowerCase().indexOf(query) == -1) {
                                if (dummy == 65280) {
                                    return;
                                }
                            } else {
                                if (filterHookId != -1) {
                                    if (dummy == 65280) {
                                        while (true) {
                                        }
                                    }

                                    if (filterStringMode) {
                                        // In string mode filterStringValue must be non-null, since
                                        // equals is called on it for every name match.
                                        if (!filterStringValue.equals(item.getParamString(filterHookId, filterValueStr, -811414386))) {
                                            continue;
                                        }
                                    } else if (filterValue != item.getCountParam(filterHookId, filterIntValue, 281242334)) {
                                        if (dummy == 65280) {
                                            return;
                                        }
                                        continue;
                                    }
                                }

                                // Here the cap is 250. The array doubles 16, 32, 64, 128, 256, so
                                // it can reach 256 slots before the cap stops the search, and
                                // SearchResults.indices is then null.
                                if (matchCount >= 250) {
                                    GzipInflater.bufferCount = -1387431269;
                                    SearchResults.indices = null;
                                    return;
                                }

                                if (matchCount >= matchingItems.length) {
                                    if (dummy == 65280) {
                                        while (true) {
                                        }
                                    }

                                    short[] tmp = new short[matchingItems.length * 2];

                                    for (int j = 0; j < matchCount; ++j) {
                                        if (dummy == 65280) {
                                            throw new IllegalStateException();
                                        }

                                        tmp[j] = matchingItems[j];
                                    }

                                    matchingItems = tmp;
                                }

                                matchingItems[matchCount++] = (short) i;
                            }
                        }
                    }
                }
            }

            // Indices are published before names are gathered, then both go to
            // sortStringsWithShorts, so the shared array is the one that gets reordered.
            SearchResults.indices = matchingItems;
            ItemKind.lastUpdateFlag = 0;
            GzipInflater.bufferCount = matchCount * 1387431269;
            String[] matchingNames = new String[-400612243 * GzipInflater.bufferCount];

            for (int i = 0; i < -400612243 * GzipInflater.bufferCount; ++i) {
                if (dummy == 65280) {
                    while (true) {
                    }
                }

                ObjectDefinition8 item = ObjectSpawner.worldState.getDefinition(matchingItems[i], 532362146);
                matchingNames[i] = item.name;
            }

            MapState.sortStringsWithShorts(matchingNames, SearchResults.indices, -1870669792);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.mp(").append(')').toString());
        }
    }

    /**
     * Sorts names[start..end] inclusive in place, applying every swap to ids too so each id stays
     * with its name. The middle element is the pivot: it is parked at end and, after partitioning,
     * placed at p before both sides recurse. Nulls sort above every non-null name. A tie with the
     * pivot goes high for even i and low for odd i, spreading equal keys across both sides. Only
     * dummy 7681 works.
     */
    static void sortStrings(String[] names, int[] ids, int start, int end, short dummy) {
        try {
            if (start < end) {
                if (dummy != 7681) {
                    throw new IllegalStateException();
                }

                // Example: ["b","a","c"] on 0..2 takes "a" as pivot and gives ["b","c","a"].
                // Neither "b" nor "c" moves, so p stays 0 and the pivot lands there, giving
                // ["a","c","b"]. The sort then recurses on 0..-1 and 1..2.
                int nextIdx = (start + end) / 2;
                int p = start;
                String nameSwap = names[nextIdx];
                names[nextIdx] = names[end];
                names[end] = nameSwap;
                int idSwap = ids[nextIdx];
                ids[nextIdx] = ids[end];
                ids[end] = idSwap;

                for (int i = start; i < end; ++i) {
                    if (dummy != 7681) {
                        return;
                    }

                    // A null pivot skips this comparison, so every element swaps to the low side
                    // and the pivot ends up last.
                    if (null != nameSwap) {
                        if (dummy != 7681) {
                            while (true) {
                            }
                        }

                        if (names[i] == null) {
                            continue;
                        }

                        if (dummy != 7681) {
                            while (true) {
                            }
                        }

                        if (names[i].compareTo(nameSwap) >= (i & 1)) {
                            continue;
                        }

                        if (dummy != 7681) {
                            return;
                        }
                    }

                    String strSwap;
                    strSwap = names[i];
                    names[i] = names[p];
                    names[p] = strSwap;
                    int idTmp = ids[i];
                    ids[i] = ids[p];
                    ids[p++] = idTmp;
                }

                // Everything left of p now belongs before the pivot, and everything from p to
                // end-1 belongs after it.
                names[end] = names[p];
                names[p] = nameSwap;
                ids[end] = ids[p];
                ids[p] = idSwap;
                sortStrings(names, ids, start, p - 1, (short) 7681);
                sortStrings(names, ids, 1 + p, end, (short) 7681);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.c(").append(')').toString());
        }
    }

    /**
     * Returns handler.name only if Settings2.hideNames is off and handler is non-null; in either
     * other case the result is the empty string.
     */
    public static String getName(ParamDescriptor handler, int dummy) {
        try {
            if (!Settings2.hideNames) {
                if (dummy != 216142157) {
                    throw new IllegalStateException();
                }

                if (null != handler) {
                    return handler.name;
                }

                if (dummy != 216142157) {
                    while (true) {
                    }
                }
            }

            return "";
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.az(").append(')').toString());
        }
    }

    /**
     * Returns the constant 12 whatever the argument.
     */
    public static int getStaticValue(int dummy) {
        try {
            return 12;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.a(").append(')').toString());
        }
    }

    /**
     * Resets per-session client state in place. The connection object is kept while its queued
     * packets, buffer position, packet history and queue count are cleared. Friends, ignores,
     * pending entries, selection, queued player and chat state, containers, flag-slot caches and
     * all stat slots are emptied too.
     */
    static void resetState(int dummy) {
        try {
            client.connection.clearPacketsChecked(2138640529);
            client.connection.pool.position = 0;
            client.connection.pendingPacket = null;
            client.connection.lastPacket = null;
            client.connection.secondLastPacket = null;
            client.connection.queuedCount = 0;
            client.resetTimer = 0;
            ItemContainer.clearContainers();
            client.friendCount = 0;
            client.ignoreCount = 0;
            client.pendingCount = 0;
            client.pendingEntries = null;
            SelectionState.selectedCount = 0;
            LinkedQueue.pending = null;
            PlayerSync.queue = null;
            ChatState.lastMessage = null;
            FlagSlot.resetCaches();

            // client.statLevels, statBaseLevels and statExperience must each hold at least 25
            // entries, or this loop throws.
            for (int i = 0; i < 25; ++i) {
                client.statLevels[i] = 0;
                client.statBaseLevels[i] = 0;
                client.statExperience[i] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vm.ax(").append(')').toString());
        }
    }

}
