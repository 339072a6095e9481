/*
 * A key of five ints, each stored multiplied by its own constant, whose hash comes from the first
 * field alone. Static helpers share the class: a camera transition step driven by client cycle
 * counts, script-stack operations that pop and push ints on ScriptState, and a command sender that
 * either queues a network packet or goes through SoundManager.
 */
package unnamed;

public class QuintupleKey {
    /**
     * Only the first field feeds the hash, so keys that differ only in the other four fields land
     * in the same bucket; the constant undoes the factor applied in the constructor.
     */
    @Override
    public int hashCode() {
        try {
            return this.first * -284574265;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tl.hashCode(" + ')');
        }
    }

    public int hashField() {
        return this.first * -284574265;
    }

    /**
     * Each argument is kept multiplied by a distinct constant; any reader must apply the matching
     * factor, as hashCode does for first.
     */
    QuintupleKey(int first, int second, int third, int fourth, int fifth) {
        try {
            this.first = 1708848119 * first;
            this.second = second * -247160145;
            this.third = third * 1460044093;
            this.fourth = 247727169 * fourth;
            this.fifth = -2033987827 * fifth;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tl.<init>(" + ')');
        }
    }

    /**
     * Camera transition: progress counts cycles since the transition started and ends at 100.
     * Pitch is raised to at least minPitch >> 8, and to at least shakeAmplitude[4] + 128 when
     * shakeEnabled[4] is set.
     */
    static final void updateCamera(int value, int guard) {
        try {
            // Cycles elapsed since the transition began; at 100 or more the camera mode and two
            // counters are set to fixed values instead of being interpolated.
            int progress = 1892272567 * client.cycle - client.transitionStartCycle * -1997300191;
            if (progress >= 100) {
                if (guard > 16711680) {
                    client.cameraMode = 1360716307;
                    OffsetRenderer.tickCount = -1640599863;
                    Point3.pooledCount = -693598135;
                }

            } else {
                int pitch = (int) client.cameraPitch;
                if (-664752239 * client.minimumPitch >> 8 > pitch) {
                    if (guard <= 16711680) {
                        return;
                    }

                    pitch = client.minimumPitch * -664752239 >> 8;
                }

                if (client.shakeEnabled[4]) {
                    if (guard <= 16711680) {
                        return;
                    }

                    if (128 + client.shakeAmplitude[4] > pitch) {
                        if (guard <= 16711680) {
                            throw new IllegalStateException();
                        }

                        pitch = client.shakeAmplitude[4] + 128;
                    }
                }

                // Yaw plus wobble is masked with 16383, keeping it within one turn of 16384 units,
                // e.g. 16390 becomes 6.
                int yaw = 290183679 * client.wobbleZ + (int) client.cameraYaw & 16383;
                Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
                // The distance argument grows with pitch: pitch 256 gives ((256 >> 3) * 3 + 600)
                // << 2 = 2784. Height is the route cost at the current position minus 200.
                TrackPlayer.applyCameraAngles(client.focusX * -636303049, EntryStateTask.getRouteCost((int) position.posX, (int) position.posZ, ResourceCache.cachedCount * -1215461001, (byte) -6) - 200, NumericDefinition.sceneZ * 1946358565, pitch, yaw, (pitch >> 3) * 3 + 600 << 2, value, (byte) -118);
                // Ease-out curve: progress 0 gives 0, 50 gives 1 - 125000/1000000 = 0.875, 90
                // gives 0.999. Each field below becomes target + factor * (current - target), so
                // at first it jumps to the target and later it is pulled there less and less.
                float factor = 1.0F - (float) ((100 - progress) * (100 - progress) * (100 - progress)) / 1000000.0F;
                SpotEffect.counter = (int) (factor * (float) (SpotEffect.counter * 552299519 - 385541593 * client.sequenceCount) + (float) (385541593 * client.sequenceCount)) * -1450929153;
                RenderContext2.sessionFlag = (int) (factor * (float) (RenderContext2.sessionFlag * -1473705817 - 1748379893 * client.transitionStart) + (float) (1748379893 * client.transitionStart)) * 1981554455;
                SceneObjectLocator.frameCounter = (int) (factor * (float) (SceneObjectLocator.frameCounter * 2063187569 - 278409911 * ModelDescriptor.instanceCount) + (float) (ModelDescriptor.instanceCount * 278409911)) * 1771192977;
                Kind.counter = (int) (factor * (float) (-1105540725 * Kind.counter - ComponentFactory.counter * -779355869) + (float) (-779355869 * ComponentFactory.counter)) * -492988893;
                // Takes the short way round the 16384-unit circle: a difference of 10000 becomes
                // -6384, and -9000 becomes 7384.
                int yawDelta = NumericDefinition.sceneX * -6418453 - 2073967407 * client.startYaw;
                if (yawDelta > 8192) {
                    if (guard <= 16711680) {
                        throw new IllegalStateException();
                    }

                    yawDelta -= 16384;
                } else if (yawDelta < -8192) {
                    if (guard <= 16711680) {
                        throw new IllegalStateException();
                    }

                    yawDelta += 16384;
                }

                NumericDefinition.sceneX = 1597350083 * (int) (factor * (float) yawDelta + (float) (2073967407 * client.startYaw));
                // Wraps the interpolated yaw back into 0..16383 before storing it in encoded form.
                NumericDefinition.sceneX = (-6418453 * NumericDefinition.sceneX & 16383) * 1597350083;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tl.gg(" + ')');
        }
    }

    /**
     * Pops one int and pushes its bitwise complement into the same slot, so 5 becomes -6 and the
     * stack depth is unchanged.
     */
    static final void negateTop(ScriptState state, int guard) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ~value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tl.zr(" + ')');
        }
    }

    /**
     * When direct is true the value is written as a big-endian short into a new packet and queued
     * on the client connection; otherwise it is handed to SoundManager.submitPacket with GROUP_B
     * and -1.
     */
    static void sendCommand(int value, boolean direct, int guard) {
        try {
            if (direct) {
                if (guard == 932041874) {
                    return;
                }

                NetRequest request = NetFactory.createWidget(NetOpcodes.type24, client.connection.handler, -1423743705);
                request.buffer.writeShortBE(value, (byte) -23);
                client.connection.queuePacket(request, -85920395);
            } else {
                SoundManager.submitPacket(GroupType.GROUP_B, value, -1, (byte) 40);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tl.c(" + ')');
        }
    }

    final int first;
    final int second;
    final int third;
    final int fourth;
    final int fifth;

    /**
     * Replaces the popped index with the decoded colorId of client.headerSlots[index]; an index
     * outside the array throws, and the error is wrapped.
     */
    static final void pushEntryField(ScriptState state, int guard) {
        try {
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.headerSlots[index].colorId * -1904170931;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tl.yz(" + ')');
        }
    }
}
