/*
 * Decodes a colour style from a PacketBuffer as a stream of one-byte field ids ended by 0, storing
 * colour, rotation, scale and two flags, and turns the three-byte colour into hue, saturation,
 * lightness and chroma. readFields, readUntilEnd and decodeStream run the same loop into
 * readField, and only field 1 starts the HSL step, through setColorRgbChecked. Numeric fields are
 * stored multiplied by one constant and compared after multiplying by a second, so every range
 * check and clamp below works on that product, not on the stored int.
 */
package unnamed;

public class ColorStyle {
    int colour = 0;
    public int rotation;
    public int scale;
    public int hue;
    public boolean visible;
    public int lightness;
    public int saturation;
    public boolean enabled;
    public int chroma;
    static RenderTarget mapStore;

    /**
     * Reads field ids until the 0 terminator, leaving the buffer just past that 0 so the caller
     * can read what follows.
     */
    void readFields(PacketBuffer buf, int guard) {
        try {
            while (true) {
                int field = buf.readUnsignedByte(376586105);
                if (field == 0) {
                    if (guard >= 205773513) {
                        while (true) {
                        }
                    }
                    return;
                }

                // readField consumes the payload for a known id, so the next byte read here is the
                // next id.
                this.readField(buf, field, 325813295);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tb.v(" + ')');
        }
    }

    /**
     * Converts a packed 0xRRGGBB value to HSL, with each channel divided by 256 so 255 becomes
     * 0.996 and never 1. For 0xFF0000: min 0, max 0.996, l 0.498, s 1 and c 0, giving saturation
     * 256 (then clamped), lightness 127, chroma 255 and hue 0.
     */
    void setColorRgb(int rgb) {
        double r = (double)(rgb >> 16 & 255) / (double)256.0F;
        double g = (double)(rgb >> 8 & 255) / (double)256.0F;
        double b = (double)(rgb & 255) / (double)256.0F;
        double min = r;
        if (g < r) {
            min = g;
        }

        if (b < min) {
            min = b;
        }

        double max = r;
        if (g > r) {
            max = g;
        }

        if (b > max) {
            max = b;
        }

        double c = (double)0.0F;
        double s = (double)0.0F;
        double l = (max + min) / (double)2.0F;
        // A grey input, where max equals min, keeps s and c at 0, so only lightness carries
        // information.
        if (max != min) {
            if (l < 0.5) {
                s = (max - min) / (max + min);
            }

            if (l >= 0.5) {
                s = (max - min) / (2.0 - max - min);
            }

            // c is the hue sector in the range -1 to 5. It is negative when red is largest and
            // blue exceeds green. When two channels tie for max, the first matching branch wins.
            if (r == max) {
                c = (g - b) / (max - min);
            } else if (max == g) {
                c = (double)2.0F + (b - r) / (max - min);
            } else if (b == max) {
                c = (double)4.0F + (r - g) / (max - min);
            }
        }

        double h = c / (double)6.0F;
        // Saturation and lightness are scaled to 0..256 before the clamp, so s of 1 gives 256,
        // which the check below brings back into range.
        this.saturation = 350944677 * (int)(s * (double)256.0F);
        this.lightness = (int)(l * (double)256.0F) * 523023619;
        // Values below 0 become 0, and values above 255 are replaced by a fixed stored constant.
        if (this.saturation * -1941724627 < 0) {
            this.saturation = 0;
        } else if (this.saturation * -1941724627 > 255) {
            this.saturation = -703420581;
        }

        if (this.lightness * 583753131 < 0) {
            this.lightness = 0;
        } else if (this.lightness * 583753131 > 255) {
            this.lightness = 227036669;
        }

        // Chroma is 512·s·min(l, 1-l), the HSL chroma times 256: l 0.25 with s 1 gives 128.
        if (l > 0.5) {
            this.chroma = 1215989789 * (int)(((double)1.0F - l) * s * (double)512.0F);
        } else {
            this.chroma = 1215989789 * (int)(l * s * (double)512.0F);
        }

        // A chroma below 1 is set to 1215989789, which is 1 times the chroma multiplier, so hue is
        // scaled by at least 1.
        if (this.chroma * 1033140789 < 1) {
            this.chroma = 1215989789;
        }

        // Hue is the sector fraction h times chroma, truncated toward zero: chroma 255 with h 0.5
        // gives 127.
        this.hue = -35781785 * (int)(this.chroma * 1033140789 * h);
    }

    /**
     * Applies one field by id. 1 is a three-byte colour, 2 a rotation short, 3 a scale short, and
     * 4 and 5 clear enabled and visible. Any other id is ignored and reads no payload.
     */
    void readField(PacketBuffer buf, int field, int guard) {
        try {
            if (1 == field) {
                if (guard >= 1580810914) {
                    while (true) {
                    }
                }

                // The colour is stored scaled, then read back and passed with mode 122, which runs
                // the full HSL conversion.
                this.colour = buf.readMedium(265202720) * 230113061;
                this.setColorRgbChecked(this.colour * -1410677587, (byte) 122);
            } else if (2 == field) {
                if (guard >= 1580810914) {
                    while (true) {
                    }
                }

                this.rotation = buf.readUnsignedShort(1598550739) * -1320675677;
                // A short of 65535 means no rotation. rotation is reset to 1320675677, the
                // constructor's value, which is what a read of -1 would store.
                if (65535 == -368554741 * this.rotation) {
                    if (guard >= 1580810914) {
                        throw new IllegalStateException();
                    }

                    this.rotation = 1320675677;
                }
            } else if (3 == field) {
                if (guard >= 1580810914) {
                    while (true) {
                    }
                }

                // Scale is the short times 4, so 0..65535 becomes 0..262140.
                this.scale = (buf.readUnsignedShort(-605275939) << 2) * -1304529577;
            } else if (field == 4) {
                this.enabled = false;
            } else if (5 == field) {
                if (guard >= 1580810914) {
                    while (true) {
                    }
                }

                this.visible = false;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tb.t(" + ')');
        }
    }

    /**
     * Same conversion as setColorRgb and called from readField. With mode above 2 every extra
     * check is skipped, and the results equal setColorRgb's for the same input.
     */
    void setColorRgbChecked(int rgb, byte mode) {
        try {
            double r = (double)(rgb >> 16 & 255) / (double)256.0F;
            double g = (double)(rgb >> 8 & 255) / (double)256.0F;
            double b = (double)(rgb & 255) / (double)256.0F;
            double min = r;
            if (g < r) {
                if (mode <= 2) {
                    return;
                }

                min = g;
            }

            if (b < min) {
                min = b;
            }

            double max = r;
            if (g > r) {
                if (mode <= 2) {
                    throw new IllegalStateException();
                }

                max = g;
            }

            if (b > max) {
                if (mode <= 2) {
                    return;
                }

                max = b;
            }

            double c = (double)0.0F;
            double s = (double)0.0F;
            double l = (max + min) / (double)2.0F;
            if (max != min) {
                if (mode <= 2) {
                    while (true) {
                    }
                }

                if (l < 0.5) {
                    s = (max - min) / (max + min);
                }

                if (l >= 0.5) {
                    if (mode <= 2) {
                        throw new IllegalStateException();
                    }

                    s = (max - min) / (2.0 - max - min);
                }

                if (r == max) {
                    if (mode <= 2) {
                        throw new IllegalStateException();
                    }

                    c = (g - b) / (max - min);
                } else if (max == g) {
                    if (mode <= 2) {
                        throw new IllegalStateException();
                    }

                    c = (double)2.0F + (b - r) / (max - min);
                } else if (b == max) {
                    if (mode <= 2) {
                        return;
                    }

                    c = (double)4.0F + (r - g) / (max - min);
                }
            }

            double h = c / (double)6.0F;
            this.saturation = 350944677 * (int)(s * (double)256.0F);
            this.lightness = 523023619 * (int)(l * (double)256.0F);
            if (this.saturation * -1941724627 < 0) {
                this.saturation = 0;
            } else if (this.saturation * -1941724627 > 255) {
                if (mode <= 2) {
                    while (true) {
                    }
                }

                this.saturation = -703420581;
            }

            if (this.lightness * 583753131 < 0) {
                this.lightness = 0;
            } else if (this.lightness * 583753131 > 255) {
                if (mode <= 2) {
                    throw new IllegalStateException();
                }

                this.lightness = 227036669;
            }

            if (l > 0.5) {
                this.chroma = 1215989789 * (int)(((double)1.0F - l) * s * (double)512.0F);
            } else {
                this.chroma = 1215989789 * (int)(l * s * (double)512.0F);
            }

            if (this.chroma * 1033140789 < 1) {
                this.chroma = 1215989789;
            }

            this.hue = -35781785 * (int)(this.chroma * 1033140789 * h);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tb.f(" + ')');
        }
    }

    /**
     * Same 0-terminated field loop as readFields, with no extra check on its argument.
     */
    void readUntilEnd(PacketBuffer buf) {
        while (true) {
            int field = buf.readUnsignedByte(578224232);
            if (field == 0) {
                return;
            }

            this.readField(buf, field, -2043927234);
        }
    }

    /**
     * Defaults for a style with no fields: colour 0, rotation as for a 65535 read, and both flags
     * true. The HSL fields stay 0 until field 1 arrives.
     */
    ColorStyle() {
        try {
            this.colour = 0;
            this.rotation = 1320675677;
            this.scale = 2095754752;
            this.enabled = true;
            this.visible = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tb.<init>(" + ')');
        }
    }

    /**
     * Another copy of the field loop. It returns with the buffer just past the 0 id.
     */
    void decodeStream(PacketBuffer buf) {
        while (true) {
            int field = buf.readUnsignedByte(719353125);
            if (field == 0) {
                return;
            }

            this.readField(buf, field, -1663637245);
        }
    }

    /**
     * Shifts the base coordinates left by 9, so baseX 3 becomes 1536, and schedules a new
     * CameraPath: the music area, whose gain the audio tick sets (NetOpcodes.updateCameraFade).
     * No file calls it, nor EffectManager.setCameraPath or setCameraPathAlt, and no server packet
     * or script op reads the area's fields (level, centre, radius, fade, song, volume), so the
     * area is never set (README, "Left out").
     */
    public static void createMap(int level, int baseX, int baseY, int centerX, int centerY, int cameraHeight, int zoom, int ignored) {
        try {
            WidgetRenderer.handleClick(cameraHeight, zoom, 100, -2009268739);
            // centerX is shifted by 8 (2 becomes 512) and centerY multiplied by 8 (2 becomes 16).
            // The new path replaces any earlier activeCameraPath.
            EffectManager.activeCameraPath = new CameraPath(level, baseX << 9, baseY << 9, centerX << 8, centerY * 8);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tb.w(" + ')');
        }
    }
}
