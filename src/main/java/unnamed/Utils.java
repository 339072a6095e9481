/*
 * Holds static helpers. They convert a 24-bit RGB value into a packed 16-bit HSL value, and build
 * a packet carrying four fresh random ints that are also kept in StateRegistry.seedValues. Two
 * more are script handlers on a ScriptState's int stack. The class cannot be instantiated because
 * its constructor always throws.
 */
package unnamed;

import java.security.SecureRandom;

public class Utils {
    /** The sibling array of the component being dragged, kept by SceneEntityRenderer.drawEntities so that MapRenderer.reloadRegions draws it last, on top. */
    static Context[] draggedGroup;

    public static final int KEY_ONE = 1;
    public static final int KEY_TWO = 2;
    public static final int KEY_THREE = 3;
    public static final int KEY_FOUR = 4;
    public static final int KEY_FIVE = 5;
    static Context[] sceneTable;
    static long lastTime;
    static int counter;

    /**
     * Error is not a RuntimeException, so it leaves the catch unwrapped.
     */
    Utils() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kk.<init>()");
        }
    }

    public static int rgbToHsl(int rgb, int guard) {
        try {
            // Dividing by 256 keeps each channel in 0 to 255/256.
            double red = (double) (rgb >> 16 & 255) / 256.0D;
            double green = (double) (rgb >> 8 & 255) / 256.0D;
            double blue = (double) (rgb & 255) / 256.0D;
            double min = red;
            if (green < red) {
                if (guard == -213339066) {
                    while (true) {
                    }
                }
                min = green;
            }

            if (blue < min) {
                if (guard == -213339066) {
                    while (true) {
                    }
                }
                min = blue;
            }

            double max = red;
            if (green > red) {
                if (guard == -213339066) {
                    throw new IllegalStateException();
                }
                max = green;
            }

            if (blue > max) {
                if (guard == -213339066) {
                    throw new IllegalStateException();
                }
                max = blue;
            }

            double h = 0.0D;
            double s = 0.0D;
            // Lightness is the midpoint of min and max; a grey input skips the branch and keeps
            // hue and saturation at 0.
            double l = (min + max) / 2.0D;
            if (min != max) {
                if (guard == -213339066) {
                    while (true) {
                    }
                }
                // Saturation divides the spread by max + min when dark and by 2 - max - min when
                // light.
                if (l < 0.5D) {
                    if (guard == -213339066) {
                        while (true) {
                        }
                    }
                    s = (max - min) / (max + min);
                }

                if (l >= 0.5D) {
                    s = (max - min) / (2.0D - max - min);
                }

                // Hue is counted in sixths of a turn. With red at max and blue above green it is
                // negative, and the hue & 255 below wraps it, so -21 becomes 235.
                if (red == max) {
                    if (guard == -213339066) {
                        throw new IllegalStateException();
                    }
                    h = (green - blue) / (max - min);
                } else if (max == green) {
                    if (guard == -213339066) {
                        throw new IllegalStateException();
                    }
                    h = 2.0D + (blue - red) / (max - min);
                } else if (blue == max) {
                    if (guard == -213339066) {
                        throw new IllegalStateException();
                    }
                    h = 4.0D + (red - green) / (max - min);
                }
            }

            h /= 6.0D;
            // Pure red gives s = 1 and saturation 256, which the clamp below cuts to 255.
            int hue = (int) (256.0D * h);
            int saturation = (int) (256.0D * s);
            int lightness = (int) (256.0D * l);
            if (saturation < 0) {
                if (guard == -213339066) {
                    while (true) {
                    }
                }
                saturation = 0;
            } else if (saturation > 255) {
                if (guard == -213339066) {
                    throw new IllegalStateException();
                }
                saturation = 255;
            }

            if (lightness < 0) {
                if (guard == -213339066) {
                    throw new IllegalStateException();
                }
                lightness = 0;
            } else if (lightness > 255) {
                if (guard == -213339066) {
                    throw new IllegalStateException();
                }
                lightness = 255;
            }

            // Bright colours lose saturation: above 243 it is shifted right by 4, above 217 by 3,
            // above 192 by 2, and above 179 by 1.
            if (lightness > 243) {
                if (guard == -213339066) {
                    while (true) {
                    }
                }
                saturation >>= 4;
            } else if (lightness > 217) {
                saturation >>= 3;
            } else if (lightness > 192) {
                saturation >>= 2;
            } else if (lightness > 179) {
                saturation >>= 1;
            }

            // Packs 6 bits of hue at bit 10, 3 bits of saturation at bit 7 and 7 bits of lightness
            // at bit 0. Pure red 0xFF0000 gives hue 0, saturation 255 and lightness 127, so 7 << 7
            // = 896, plus 63, is 959.
            int hsl = (saturation >> 5 << 7) + ((hue & 255) >> 2 << 10) + (lightness >> 1);
            return hsl;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kk.q()");
        }
    }

    /**
     * 随机Key
     */
    static PacketBuffer createKeyedPacket(byte guard) {
        try {
            // The buffer has capacity 518; this method writes the byte 10 followed by the four
            // seed ints.
            PacketBuffer buffer = new PacketBuffer(518);
            SecureRandom random = new SecureRandom();
            // A new array replaces earlier seeds, so after the call seedValues matches what was
            // written; each value lies in 0 to 99999998.
            StateRegistry.seedValues = new int[4];
            StateRegistry.seedValues[0] = random.nextInt(99999999);
            StateRegistry.seedValues[1] = random.nextInt(99999999);
            StateRegistry.seedValues[2] = random.nextInt(99999999);
            StateRegistry.seedValues[3] = random.nextInt(99999999);
            buffer.writeByteRaw(10, -792484833);
            buffer.writeIntBEE(StateRegistry.seedValues[0], 1184663311);
            buffer.writeIntBEE(StateRegistry.seedValues[1], 1184663311);
            buffer.writeIntBEE(StateRegistry.seedValues[2], 1184663311);
            buffer.writeIntBEE(StateRegistry.seedValues[3], 1184663311);
            return buffer;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kk.r()");
        }
    }

    static final void pushInterfaceCall(ScriptState state, byte guard) {
        try {
            // The popped slot selects an entity directly and a spriteCache entry by its high 16
            // bits, so slot 0x50003 uses spriteCache[5].
            int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];

            ReferenceCache.dispatchIfType5(OperandDecoder.lookupEntity(slot, (byte) 1), Globals.spriteCache[slot >> 16], state, 875763767);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kk.ga()");
        }
    }


    static final void pushStatValue(ScriptState state, int guard) {
        try {
            // Pushes the shared store's stat, read through its scale factor.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ObjectDefinition5.sharedStore.stat * 617490461;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kk.uj()");
        }
    }
}
