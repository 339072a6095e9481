/*
 * Resets the bounds of one entry of ObjectRegistry.animations, chosen by an unsigned short read
 * from the packet. The update, event, render and stop hooks all run the same call. The class also
 * holds static helpers. One reads quad shapes and one tests type codes. One updates a sprite
 * group, one projects a world point to the screen, and others push or pop values on a script's int
 * stack.
 */
package unnamed;

public class SoundManager extends ScriptTask {

    final int index;
    static int counter = 0;

    @Override
    public void onStop() {
        // An index past the animations array throws an ArrayIndexOutOfBoundsException. Here it is
        // not wrapped, while onEvent wraps the same failure.
        ObjectRegistry.animations[-792421517 * this.index].resetBounds(1993211073);
    }

    @Override
    public void onEvent(byte check) {
        try {
            ObjectRegistry.animations[-792421517 * this.index].resetBounds(889887215);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.t(" + ')');
        }
    }

    @Override
    public void onUpdate() {
        ObjectRegistry.animations[-792421517 * this.index].resetBounds(-129756852);
    }

    SoundManager(PacketBuffer buffer) {
        super(buffer);
        try {
            this.index = buffer.readUnsignedShort(-892381592) * -245562949;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.<init>(" + ')');
        }
    }

    @Override
    public void onRender() {
        ObjectRegistry.animations[-792421517 * this.index].resetBounds(85577795);
    }

    /**
     * Reads four x, y pairs as signed shorts, then a three-byte colour and a one-byte alpha,
     * nineteen bytes in all. The points are passed to QuadDrawable in read order.
     */
    static QuadDrawable readConfig(PacketBuffer buffer, int check) {
        try {
            int x1 = buffer.readSignedShort((byte) -90);
            int y1 = buffer.readSignedShort((byte) -128);
            int x2 = buffer.readSignedShort((byte) -66);
            int y2 = buffer.readSignedShort((byte) -22);
            int x3 = buffer.readSignedShort((byte) -73);
            int y3 = buffer.readSignedShort((byte) -68);
            int x4 = buffer.readSignedShort((byte) -98);
            int y4 = buffer.readSignedShort((byte) -94);
            int color = buffer.readMedium(265202720);
            int alpha = buffer.readUnsignedByte(-1055368862);
            return new QuadDrawable(x1, y1, x2, y2, x3, y3, x4, y4, color, alpha);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.b(" + ')');
        }
    }

    /**
     * True only for types 15, 12, 19 and 14. The nested tests fall through to the final return
     * true as soon as one matches, and any other value returns false.
     */
    static boolean isSpecialType(int type, int check) {
        try {
            if (15 != type) {
                if (check != -2067025267) {
                    while (true) {
                    }
                }

                if (type != 12) {
                    if (check != -2067025267) {
                        throw new IllegalStateException();
                    }

                    if (19 != type) {
                        if (check != -2067025267) {
                            throw new IllegalStateException();
                        }

                        if (type != 14) {
                            return false;
                        }
                    }
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.er(" + ')');
        }
    }

    /**
     * Does nothing when HostResolver.initSlot reports the group is not available. Otherwise it
     * applies value to the original array of that group's cached sprite.
     */
    static final void applyGroup(int groupId, int value, byte check) {
        try {
            if (!HostResolver.initSlot(groupId, null, (byte) 113)) {
                if (check == 2) {
                    return;
                }

                return;
            }

            WallDecorLoc.applyDecor(Globals.spriteCache[groupId].originalArray, value, -1159795487);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.ke(" + ')');
        }
    }

    /**
     * Projects the ground point at x, y on plane into client.screenPosition and shifts it by the
     * viewport origin. When alternate is false, a point outside the scene's inner area is instead
     * reported as -1, -1 and the camera is not touched.
     */
    static final void drawTerrainLine(int plane, int x, int y, int offset, int heightOffset, boolean alternate, int check) {
        try {
            if (!alternate) {
                if (check != 65280) {
                    while (true) {
                    }
                }

                float[] offsets;
                // Bounds are in units of 512 per tile, leaving one tile at the low edge and two at
                // the high edge. Example: a scene 104 tiles wide accepts x from 512 up to 102 *
                // 512 = 52224.
                if (x < 512) {
                    offsets = client.screenPosition;
                    client.screenPosition[1] = -1.0F;
                    offsets[0] = -1.0F;
                    return;
                }

                if (check != 65280) {
                    throw new IllegalStateException();
                }

                if (y < 512) {
                    offsets = client.screenPosition;
                    client.screenPosition[1] = -1.0F;
                    offsets[0] = -1.0F;
                    return;
                }

                if (check != 65280) {
                    while (true) {
                    }
                }

                if (x > (client.scene.getSizeX(-1718171440) - 2) * 512) {
                    offsets = client.screenPosition;
                    client.screenPosition[1] = -1.0F;
                    offsets[0] = -1.0F;
                    return;
                }

                if (y > (client.scene.getSizeY(69738453) - 2) * 512) {
                    if (check != 65280) {
                        return;
                    }

                    offsets = client.screenPosition;
                    client.screenPosition[1] = -1.0F;
                    offsets[0] = -1.0F;
                    return;
                }
            }

            // The point's height is the looked-up terrain value minus heightOffset, so a positive
            // offset raises the point.
            int height = EntryStateTask.getRouteCost(x, y, plane, (byte) -118) - heightOffset;
            // The shared matrix is copied, moved by offset along x and applied for this one
            // projection. It is then moved back by the same amount and applied again, so later
            // drawing sees the original camera.
            client.cameraTransform.copyFrom(Widget3D.sharedBuffer.getMatrix());
            client.cameraTransform.translate(offset, 0.0F, 0.0F);
            Widget3D.sharedBuffer.applyMatrix(client.cameraTransform);
            if (alternate) {
                if (check != 65280) {
                    while (true) {
                    }
                }

                Widget3D.sharedBuffer.projectPoint(x, height, y, client.screenPosition);
            } else {
                Widget3D.sharedBuffer.transformPoint(x, height, y, client.screenPosition);
            }

            client.cameraTransform.translate(-offset, 0.0F, 0.0F);
            Widget3D.sharedBuffer.applyMatrix(client.cameraTransform);
            // Subtracting the viewport origin makes the result relative to the viewport rather
            // than the whole canvas.
            float screenX = client.screenPosition[0] - (float) (client.viewportX * -1780154583);
            float screenY = client.screenPosition[1] - (float) (client.viewportY * -340411289);
            client.screenPosition[0] = screenX;
            client.screenPosition[1] = screenY;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.jd(" + ')');
        }
    }

    public static void submitPacket(GroupType type, int x, int y, byte check) {
        try {
            ScriptState stack = GzipInflater.acquireStack((byte) 52);
            // A fresh script state is acquired for each call and handed to prepareView along with
            // the type and position.
            RenderUtil.prepareView(type, x, y, stack, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.q(" + ')');
        }
    }

    static final void pushSetting(ScriptState state, byte check) {
        try {
            // Grows the int stack by one and writes FontRenderer.okFlag into the new top slot.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = FontRenderer.okFlag * -1675074885;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.ano(" + ')');
        }
    }

    static final void pushDefault(ScriptState state, short check) {
        try {
            // Same push as pushSetting, with the value taken from SampleSynth.getConfigValue
            // instead.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SampleSynth.getConfigValue((byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.akk(" + ')');
        }
    }

    static final void invokeCallback(ScriptState state, byte check) {
        try {
            // Takes the top two ints off the stack, with the deeper one as first. They stay
            // consumed even when the method returns early below.
            state.stackTop -= 1400171334;
            int first = state.intStack[state.stackTop * -2092276213];
            int second = state.intStack[1 + state.stackTop * -2092276213];
            // Without an appearance in the shared store there is nothing to update, and both
            // values are simply dropped.
            if (null == ObjectDefinition5.sharedStore.appearance) {
                if (check != 2) {
                    return;
                }

                return;
            }

            // Sets the model for slot first to second on the shared appearance, using the current
            // world state.
            ObjectDefinition5.sharedStore.appearance.setSlotModel(first, second, ObjectSpawner.worldState, -1181189456);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yt.cw(" + ')');
        }
    }

}
