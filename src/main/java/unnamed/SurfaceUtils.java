/*
 * Groups static helpers with no state of their own: factories that return a SoftwareRenderer as a
 * Graphics, a script-stack operation that uppercases a value, a per-tick camera update, a sum of
 * one stat over an item container, and a conversion of byte arrays or buffers to byte[]. The
 * camera update reads and writes fields kept in other classes, which are stored scaled: each read
 * multiplies by one constant and each write by another. Each method with a try block passes any
 * RuntimeException to ErrorWrapper.wrap with a tag naming the method, and throws what that
 * returns.
 */
package unnamed;

import java.awt.Canvas;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Used only through its static methods, because the constructor below never completes.
 */
public class SurfaceUtils {
    /**
     * All three factories build the same SoftwareRenderer from the same arguments.
     */
    public static Graphics createContext(Canvas canvas, RenderTarget target, int w, int h) {
        return new SoftwareRenderer(canvas, target, w, h);
    }

    public static Graphics createContextAlt(Canvas canvas, RenderTarget target, int w, int h) {
        return new SoftwareRenderer(canvas, target, w, h);
    }

    public static Graphics createContextAlt2(Canvas canvas, RenderTarget target, int w, int h) {
        return new SoftwareRenderer(canvas, target, w, h);
    }

    /**
     * Construction always ends in an Error, and the RuntimeException handler does not catch Error,
     * so the Error reaches the caller unwrapped.
     */
    SurfaceUtils() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "as.<init>(" + ')');
        }
    }

    static final void upperCaseStackChar(ScriptState state, int guard) {
        try {
            // The two changes to stackTop are equal and opposite, so the stack depth ends where it
            // began. The value is read at the raised index, then written back uppercased one slot
            // below the restored index. The cast to char keeps only the low 16 bits of the int.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Character.toUpperCase((char) value);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "as.aaq(" + ')');
        }
    }

    static final void updateCameraTarget(int guard) {
        try {
            // Target X and Y are scaled tile fields plus 256. Target Z is what getRouteCost
            // returns at that X and Y, less the scaled PooledHitTester.tempCounter.
            int targetX = ModeType2.timeFrame * -34969088 + 256;
            int targetY = MapRegionLoader.timer * 914957824 + 256;
            int targetZ = EntryStateTask.getRouteCost(targetX, targetY, ResourceCache.cachedCount * -1215461001, (byte) -27) - -1943945913 * PooledHitTester.tempCounter;
            // Ease the camera towards the target, or jump there directly when the delta is large
            if (-1966585015 * client.tickDelta < 100) {
                if (SpotEffect.counter * 552299519 < targetX) {
                    if (guard == -830208683) {
                        return;
                    }
                    // The move is a base step plus the gap times tickDelta over 1000. With a base
                    // step of 4, a tickDelta of 20 and a gap of 500, the move is 4 + 500*20/1000 =
                    // 14 units.
                    SpotEffect.counter += (-303689111 * client.baseStep + (targetX - 552299519 * SpotEffect.counter) * (-1966585015 * client.tickDelta) / 1000) * -1450929153;
                    // The base step can exceed the remaining gap, so an overshoot is clamped back
                    // onto the target and the value cannot oscillate around it.
                    if (552299519 * SpotEffect.counter > targetX) {
                        SpotEffect.counter = targetX * -1450929153;
                    }
                }

                if (SpotEffect.counter * 552299519 > targetX) {
                    if (guard == -830208683) {
                        return;
                    }
                    SpotEffect.counter -= (-303689111 * client.baseStep + -1966585015 * client.tickDelta * (SpotEffect.counter * 552299519 - targetX) / 1000) * -1450929153;
                    if (552299519 * SpotEffect.counter < targetX) {
                        SpotEffect.counter = targetX * -1450929153;
                    }
                }

                // Z is eased by the same rule as X, moving up or down and clamping on overshoot.
                if (-1473705817 * RenderContext2.sessionFlag < targetZ) {
                    if (guard == -830208683) {
                        while (true) {}
                    }
                    RenderContext2.sessionFlag += (-1966585015 * client.tickDelta * (targetZ - -1473705817 * RenderContext2.sessionFlag) / 1000 + -303689111 * client.baseStep) * 1981554455;
                    if (-1473705817 * RenderContext2.sessionFlag > targetZ) {
                        if (guard == -830208683) {
                            throw new IllegalStateException();
                        }
                        RenderContext2.sessionFlag = 1981554455 * targetZ;
                    }
                }

                if (-1473705817 * RenderContext2.sessionFlag > targetZ) {
                    if (guard == -830208683) {
                        return;
                    }
                    RenderContext2.sessionFlag -= (-303689111 * client.baseStep + -1966585015 * client.tickDelta * (-1473705817 * RenderContext2.sessionFlag - targetZ) / 1000) * 1981554455;
                    if (-1473705817 * RenderContext2.sessionFlag < targetZ) {
                        if (guard == -830208683) {
                            return;
                        }
                        RenderContext2.sessionFlag = targetZ * 1981554455;
                    }
                }

                // Y is eased by the same rule as X and Z.
                if (2063187569 * SceneObjectLocator.frameCounter < targetY) {
                    if (guard == -830208683) {
                        while (true) {}
                    }
                    SceneObjectLocator.frameCounter += (-303689111 * client.baseStep + (targetY - 2063187569 * SceneObjectLocator.frameCounter) * (-1966585015 * client.tickDelta) / 1000) * 1771192977;
                    if (2063187569 * SceneObjectLocator.frameCounter > targetY) {
                        if (guard == -830208683) {
                            return;
                        }
                        SceneObjectLocator.frameCounter = targetY * 1771192977;
                    }
                }

                if (2063187569 * SceneObjectLocator.frameCounter > targetY) {
                    if (guard == -830208683) {
                        return;
                    }
                    SceneObjectLocator.frameCounter -= (-303689111 * client.baseStep + -1966585015 * client.tickDelta * (2063187569 * SceneObjectLocator.frameCounter - targetY) / 1000) * 1771192977;
                    if (2063187569 * SceneObjectLocator.frameCounter < targetY) {
                        SceneObjectLocator.frameCounter = targetY * 1771192977;
                    }
                }
            } else {
                if (guard == -830208683) {
                    return;
                }
                // With a large tickDelta the three coordinates are written straight to the target
                // in their stored form, with Z read at the new X and Y.
                SpotEffect.counter = ModeType2.timeFrame * 794662400 - 2070675712;
                SceneObjectLocator.frameCounter = (-1841131264 + MapRegionLoader.timer * -344291840);
                RenderContext2.sessionFlag = (EntryStateTask.getRouteCost(SpotEffect.counter * 552299519, SceneObjectLocator.frameCounter * 2063187569, -1215461001 * ResourceCache.cachedCount, (byte) -24) - -1943945913 * PooledHitTester.tempCounter) * 1981554455;
            }

            // The look-at point is built the same way as the camera target, from other tile fields
            // and a different height offset.
            int destX = 733582848 * client.cachedTotal + 256;
            int destY = 256 + ModelBase.totalLinks * 2087946752;
            int destZ = EntryStateTask.getRouteCost(destX, destY, -1215461001 * ResourceCache.cachedCount, (byte) -73) - 1637565597 * ViewportManager.threshold;
            int delta = destX - SpotEffect.counter * 552299519;
            int deltaHeight = destZ - -1473705817 * RenderContext2.sessionFlag;
            int deltaY = destY - SceneObjectLocator.frameCounter * 2063187569;
            // Angles use 16384 units per turn, and the mask keeps them in 0..16383. A point 100
            // above at a horizontal distance of 100 gives atan2 = pi/4, which is 2048 units. A
            // point below gives a negative angle, which the mask turns into a value near 16384.
            int pitch = (int) (Math.atan2(deltaHeight, (int) Math.sqrt(delta * delta + deltaY * deltaY)) * 2607.5945876176133) & 16383;
            int yaw = (int) (Math.atan2(delta, deltaY) * -2607.5945876176133) & 16383;
            // The clamp keeps pitch in 1024..3072, so a wrapped negative angle ends at 3072.
            if (pitch < 1024) {
                if (guard == -830208683) {
                    while (true) {}
                }
                pitch = 1024;
            }

            if (pitch > 3072) {
                pitch = 3072;
            }

            if (Kind.counter * -1105540725 < pitch) {
                if (guard == -830208683) {
                    while (true) {}
                }
                // The step is (totalTime + (gap >> 3) * speedFactor / 1000) << 3, always a
                // multiple of 8. With a totalTime of 2, a gap of 800 and a speedFactor of 50, it
                // is (2 + 100*50/1000) * 8 = 56.
                Kind.counter += (1807577849 * client.totalTime + (pitch - Kind.counter * -1105540725 >> 3) * (361176119 * client.speedFactor) / 1000 << 3) * -492988893;
                if (-1105540725 * Kind.counter > pitch) {
                    if (guard == -830208683) {
                        while (true) {}
                    }
                    Kind.counter = -492988893 * pitch;
                }
            }

            if (-1105540725 * Kind.counter > pitch) {
                if (guard == -830208683) {
                    throw new IllegalStateException();
                }
                // Lowering pitch uses the same step as raising it and clamps in the same way.
                Kind.counter -= -492988893 * (1807577849 * client.totalTime + client.speedFactor * 361176119 * (Kind.counter * -1105540725 - pitch >> 3) / 1000 << 3);
                if (-1105540725 * Kind.counter < pitch) {
                    if (guard == -830208683) {
                        return;
                    }
                    Kind.counter = -492988893 * pitch;
                }
            }

            // Yaw difference wrapped into the range -8192..8192
            delta = yaw - -6418453 * NumericDefinition.sceneX;
            // Taking the short way round: with a yaw of 100 and a sceneX of 16000, the delta is
            // -15900, which is wrapped to 484.
            if (delta > 8192) {
                if (guard == -830208683) {
                    while (true) {}
                }
                delta -= 16384;
            }

            if (delta < -8192) {
                if (guard == -830208683) {
                    return;
                }
                delta += 16384;
            }

            // An eighth of the wrapped gap sets the direction. A gap below 8 units in either
            // direction gives a step of 0, and yaw is then not moved.
            int step = delta >> 3;
            if (step > 0) {
                if (guard == -830208683) {
                    while (true) {}
                }
                // The advance is built like the pitch step. The mask that follows wraps sceneX
                // back into 0..16383 after crossing a full turn.
                NumericDefinition.sceneX += (1807577849 * client.totalTime + client.speedFactor * 361176119 * step / 1000 << 3) * 1597350083;
                NumericDefinition.sceneX = 1597350083 * (-6418453 * NumericDefinition.sceneX & 16383);
            }

            if (step < 0) {
                if (guard == -830208683) {
                    while (true) {}
                }
                NumericDefinition.sceneX -= (1807577849 * client.totalTime + client.speedFactor * 361176119 * -step / 1000 << 3) * 1597350083;
                NumericDefinition.sceneX = 1597350083 * (-6418453 * NumericDefinition.sceneX & 16383);
            }

            // The gap is measured again after the move and wrapped the same way, so its sign shows
            // which side of the target sceneX now lies on.
            delta = yaw - -6418453 * NumericDefinition.sceneX;
            if (delta > 8192) {
                if (guard == -830208683) {
                    return;
                }
                delta -= 16384;
            }

            if (delta < -8192) {
                delta += 16384;
            }

            // Snap to the target yaw when the step overshot it
            if (delta < 0) {
                if (guard == -830208683) {
                    throw new IllegalStateException();
                }
                // A negative gap after a positive step means sceneX passed the target, so it is
                // set to yaw exactly.
                if (step > 0) {
                    NumericDefinition.sceneX = 1597350083 * yaw;
                    client.pendingState = 0;
                    return;
                }
                if (guard == -830208683) {
                    return;
                }
            }

            if (delta > 0) {
                if (guard == -830208683) {
                    throw new IllegalStateException();
                }
                // This is the mirror case: a positive gap after a negative step means the step
                // overshot going the other way.
                if (step < 0) {
                    NumericDefinition.sceneX = 1597350083 * yaw;
                }
            }

            // pendingState is cleared on both normal exits, here and after the forward-overshoot
            // snap.
            client.pendingState = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "as.gu(" + ')');
        }
    }

    public static int sumCosts(int containerId, int statId, boolean weighted, boolean lookupFlag, byte guard) {
        try {
            // A missing container counts as zero cost.
            ItemContainer container = ScriptEntryList.lookupCached(containerId, lookupFlag, (byte) -99);
            if (container == null) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                return 0;
            } else {
                int total = 0;

                // Slots with a negative id are skipped. So are ids at or above the definition
                // count, which keeps getDefinition within range.
                for (int slot = 0; slot < container.itemIds.length; ++slot) {
                    if (container.itemIds[slot] >= 0) {
                        if (guard <= 0) {
                            throw new IllegalStateException();
                        }
                        if (container.itemIds[slot] < -772015549 * ObjectSpawner.worldState.definitionCount) {
                            ObjectDefinition8 node = ObjectSpawner.worldState.getDefinition(container.itemIds[slot], 532362146);
                            // The second argument is taken from the keyStore entry for statId,
                            // fetched again for every slot. It is the fallback passed to
                            // getCountParam.
                            int cost = node.getCountParam(statId, SocketStream.keyStore.loadEntry(statId, (byte) -83).index * -433299065, 427086043);
                            // In weighted mode each item's cost is multiplied by its slot
                            // quantity; otherwise each stack counts once. For example, a cost of 5
                            // with a quantity of 3 adds 15 when weighted and 5 when not.
                            if (weighted) {
                                total += cost * container.quantities[slot];
                            } else {
                                total += cost;
                            }
                        }
                    }
                }

                return total;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "as.c(" + ')');
        }
    }

    public static byte[] toByteArray(Object source, boolean copy, byte guard) {
        try {
            // A null source gives null rather than an exception.
            if (null == source) {
                return null;
            } else if (source instanceof byte[]) {
                if (guard != 10) {
                    while (true) {}
                }
                byte[] bytes = (byte[]) source;
                // Without copy the caller receives the same array, so later writes affect both.
                return copy ? Arrays.copyOf(bytes, bytes.length) : bytes;
            } else if (source instanceof ByteBuffer) {
                if (guard != 10) {
                    throw new IllegalStateException();
                }
                ByteBuffer buffer = (ByteBuffer) source;
                // The array is sized by capacity, not by the remaining bytes. clear() sets the
                // position to 0 and the limit to the capacity, so get fills the whole array. The
                // buffer's earlier position and limit are lost. The copy flag is not used here,
                // and a new array is always returned.
                byte[] bytes = new byte[buffer.capacity()];
                buffer.clear();
                buffer.get(bytes);
                return bytes;
            } else {
                // Any other type is rejected. Being a RuntimeException, it is also passed through
                // ErrorWrapper.wrap.
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "as.t(" + ')');
        }
    }
}
