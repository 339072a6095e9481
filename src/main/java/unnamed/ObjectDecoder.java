/*
 * Turns raw bytes into sprite entries through SpriteLoader and hands them, with the byte source
 * and flag, to the shared buffer's createFont to build a font. The static script helpers work on a
 * ScriptState: one inserts a new child Context into a parent's two child arrays and points one of
 * the state's queues at it, and another pops an int operand to set up the matching entity. A small
 * helper maps a coordinate in 0..4095 through a quarter-turn rotation.
 */
package unnamed;

final class ObjectDecoder implements Decoder2 {

    static Object handle;

    @Override
    public Object decodeWith(byte[] data, ByteSource source, boolean flag) {
        // The decoded array must hold CacheEntry2 elements, or the cast throws ClassCastException.
        return Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.decodeSpritesCompat(data), flag);
    }

    @Override
    public Object decodeWithFlag(byte[] data, ByteSource source, boolean flag, byte spare) {
        try {
            return Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.decodeSpritesCompat(data), flag);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "z.v(" + ')');
        }
    }

    static void allocateChildSlot(ScriptEntryList list, int index, int flags, int childIndex, boolean useFirst, ScriptState state, int guard) {
        try {
            // A flags value of 0 never creates a child; the method leaves before any array is
            // touched.
            if (0 == flags) {
                if (guard != -130988546) {
                    return;
                }

                throw new RuntimeException();
            }

            // The parent comes from the list's originalArray, so an out-of-range index throws, and
            // the exception is wrapped below.
            Context parent = list.originalArray[index];

            if (parent.childDefs == null) {
                if (guard != -130988546) {
                    while (true) {
                    }
                }

                // A first child allocates arrays just big enough for childIndex, e.g. childIndex 3
                // gives length 4, and both fields then share one array.
                parent.childDefs = new Context[childIndex + 1];
                parent.childArray = parent.childDefs;
            }

            // Grow the child arrays, keeping them shared when they were shared before.
            if (parent.childDefs.length <= childIndex) {
                if (guard != -130988546) {
                    throw new IllegalStateException();
                }

                // When both fields point to one array, a single copy is made and assigned to both,
                // so writes through one field stay visible through the other.
                if (parent.childDefs == parent.childArray) {
                    if (guard != -130988546) {
                        return;
                    }

                    Context[] copy = new Context[1 + childIndex];

                    for (int k = 0; k < parent.childDefs.length; ++k) {
                        if (guard != -130988546) {
                            throw new IllegalStateException();
                        }

                        copy[k] = parent.childDefs[k];
                    }

                    parent.childArray = copy;
                    parent.childDefs = copy;
                } else {
                    // Distinct arrays are copied separately so each keeps its own entries; only
                    // the first childDefs.length slots carry over.
                    Context[] copy = new Context[childIndex + 1];
                    Context[] copy2 = new Context[childIndex + 1];

                    for (int k = 0; k < parent.childDefs.length; ++k) {
                        copy[k] = parent.childDefs[k];
                        copy2[k] = parent.childArray[k];
                    }

                    parent.childDefs = copy;
                    parent.childArray = copy2;
                }
            }

            // Children must be added in order: slot childIndex - 1 must already be filled, or a
            // RuntimeException names the missing index, e.g. adding child 2 while slot 1 is empty
            // fails with "1".
            if (childIndex > 0) {
                if (guard != -130988546) {
                    throw new IllegalStateException();
                }

                if (null == parent.childDefs[childIndex - 1]) {
                    if (guard != -130988546) {
                        while (true) {
                        }
                    }

                    throw new RuntimeException("" + (childIndex - 1));
                }
            }

            Context child = new Context();
            child.type = 1605004907 * flags;
            // The child takes the parent's id and group, and hashSeed is derived from its position
            // among the siblings.
            child.groupId = (child.id = parent.id * 1) * 1511684913;
            child.hashSeed = -1358652303 * childIndex;
            parent.childDefs[childIndex] = child;

            // When the two arrays are distinct, the child must be stored in both, or childArray
            // would miss it.
            if (parent.childArray != parent.childDefs) {
                if (guard != -130988546) {
                    while (true) {
                    }
                }

                parent.childArray[childIndex] = child;
            }

            Location target;

            // True picks the secondary queue and false the primary; the chosen queue then points
            // at the list and the new child.
            if (useFirst) {
                target = state.secondaryQueue;
            } else {
                target = state.primaryQueue;
            }

            target.owner = list;
            target.currentEntry = child;
            // The parent is invalidated last, once both arrays already hold the child.
            ActorUpdater.invalidate(parent, (byte) -46);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "z.y(" + ')');
        }
    }

    static final void dispatchIntOperand(ScriptState state, int spare) {
        try {
            // Pops one int off intStack; the code's upper 16 bits index Globals.spriteCache, while
            // the full code finds the entity.
            int code = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
            StateFlags.setupEntityState(OperandDecoder.lookupEntity(code, (byte) 1), Globals.spriteCache[code >> 16], state, -525417383);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "z.ig(" + ')');
        }
    }

    // Picks the coordinate for the given quarter turn, mirrored within 0..4095.
    public static int rotateByOrientation(int x, int y, int rotation, int guard) {
        try {
            // Only the low two bits of rotation count, so rotation 5 behaves as 1 and returns y,
            // and rotation -1 behaves as 3; rotation 2 with x = 100 returns 3995.
            int quadrant = rotation & 3;

            if (quadrant == 0) {
                if (guard <= -280237915) {
                    throw new IllegalStateException();
                }

                return x;
            }

            if (1 == quadrant) {
                return y;
            }

            if (quadrant == 2) {
                if (guard <= -280237915) {
                    throw new IllegalStateException();
                }

                return 4095 - x;
            }

            return 4095 - y;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "z.f(" + ')');
        }
    }
}
