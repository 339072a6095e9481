/*
 * Shows one sprite, loaded from a store at a file id derived from settings.sizeValue, scaled to
 * fit a drawing area while keeping its aspect ratio. Each of start, reset, setMode, stop and flush
 * reloads target through NumericDefinition.loadCacheEntry. isReady, isActive and isDone only ask
 * whether that file is available, so drawing depends on a load having run first. In each direction
 * the area is the larger of the client size and a shared counter. Static helpers cover a
 * login-stage setting, an RGB blend, script operations and decoding a PoolCounter as used by
 * ModelLoader3.
 */
package unnamed;

public class ViewportManager implements Drawable {
    /**
     * Null until a loading method runs; setState and setEnabled call its getWidth and getHeight,
     * so drawing first throws.
     */
    Sprite target;
    final StorageBackend store;
    final SizedValue settings;
    public static ModelLoader9 sharedRenderer;
    static int threshold;

    @Override
    public boolean isReady() {
        // Checks availability only and loads nothing, so target may still be null when this
        // returns true.
        return this.store.isFileAvailableAt(-811763381 * this.settings.sizeValue, -219445013);
    }

    ViewportManager(StorageBackend store, SizedValue settings) {
        try {
            this.store = store;
            this.settings = settings;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.<init>(" + ')');
        }
    }

    @Override
    public void setState(boolean x, int y) {
        try {
            if (x) {
                if (y >= 65280) {
                    while (true) {
                    }
                }
                int maxWidth;
                // Width is the larger of SocketProvider.retryCount and client.clientX, each
                // multiplied by its constant, so the area never gets narrower than the client
                // width. Height is chosen the same way below.
                if (SocketProvider.retryCount * -398703515 > client.clientX * -724022787) {
                    if (y >= 65280) {
                        return;
                    }
                    maxWidth = SocketProvider.retryCount * -398703515;
                } else {
                    maxWidth = client.clientX * -724022787;
                }
                int width = maxWidth;
                int maxHeight;
                if (ByteArrayHolder.sharedCount * 601409637 > client.clientY * -1300834079) {
                    if (y >= 65280) {
                        while (true) {
                        }
                    }
                    maxHeight = ByteArrayHolder.sharedCount * 601409637;
                } else {
                    maxHeight = client.clientY * -1300834079;
                }
                int height = maxHeight;
                int imageWidth = this.target.getWidth();
                int imageHeight = this.target.getHeight();
                // Scale the image to the area keeping its aspect ratio, centred on the shorter side.
                int left = 0;
                int drawWidth = width;
                // Fits to width first. For an 800 x 600 area and a 400 x 200 image: drawHeight =
                // 200 * 800 / 400 = 400 and top = 100, giving 800 x 400 at (0, 100). A 200 x 400
                // image would need drawHeight 1600, so the code fits height instead: 600 tall, 600
                // * 200 / 400 = 300 wide, left = 250. An image width of 0 makes this division
                // throw ArithmeticException.
                int drawHeight = imageHeight * width / imageWidth;
                int top = (height - drawHeight) / 2;
                if (drawHeight > height) {
                    top = 0;
                    drawHeight = height;
                    drawWidth = height * imageWidth / imageHeight;
                    left = (width - drawWidth) / 2;
                }
                this.target.fillRect(left, top, drawWidth, drawHeight);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.t(" + ')');
        }
    }

    @Override
    public boolean isActive(int y) {
        try {
            return this.store.isFileAvailableAt(-811763381 * this.settings.sizeValue, -136557089);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.f(" + ')');
        }
    }

    @Override
    public void setEnabled(boolean x) {
        // Same fit as setState without the y checks or exception wrapping, so a zero image width
        // surfaces as a plain ArithmeticException.
        if (x) {
            int maxWidth;
            if (SocketProvider.retryCount * -398703515 > client.clientX * -724022787) {
                maxWidth = SocketProvider.retryCount * -398703515;
            } else {
                maxWidth = client.clientX * -724022787;
            }
            int width = maxWidth;
            int maxHeight;
            if (ByteArrayHolder.sharedCount * 601409637 > client.clientY * -1300834079) {
                maxHeight = ByteArrayHolder.sharedCount * 601409637;
            } else {
                maxHeight = client.clientY * -1300834079;
            }
            int height = maxHeight;
            int imageWidth = this.target.getWidth();
            int imageHeight = this.target.getHeight();
            // Scale the image to the area keeping its aspect ratio, centred on the shorter side.
            int left = 0;
            int drawWidth = width;
            int drawHeight = imageHeight * width / imageWidth;
            int top = (height - drawHeight) / 2;
            if (drawHeight > height) {
                top = 0;
                drawHeight = height;
                drawWidth = height * imageWidth / imageHeight;
                left = (width - drawWidth) / 2;
            }
            this.target.fillRect(left, top, drawWidth, drawHeight);
        }
    }

    @Override
    public void start() {
        // Replaces target with a freshly loaded sprite; the other four loading methods make the
        // same call and differ only in the constant last argument.
        this.target = NumericDefinition.loadCacheEntry(this.store, -811763381 * this.settings.sizeValue, 1978608785);
    }

    @Override
    public void reset() {
        this.target = NumericDefinition.loadCacheEntry(this.store, -811763381 * this.settings.sizeValue, 2020086851);
    }

    @Override
    public void setMode(int a) {
        try {
            this.target = NumericDefinition.loadCacheEntry(this.store, -811763381 * this.settings.sizeValue, 2093216349);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.v(" + ')');
        }
    }

    @Override
    public void stop() {
        this.target = NumericDefinition.loadCacheEntry(this.store, -811763381 * this.settings.sizeValue, 2045222629);
    }

    @Override
    public boolean isDone() {
        return this.store.isFileAvailableAt(-811763381 * this.settings.sizeValue, -1317864427);
    }

    @Override
    public void flush() {
        this.target = NumericDefinition.loadCacheEntry(this.store, -811763381 * this.settings.sizeValue, 2082456792);
    }

    static void setInputState(int value, int dummy) {
        try {
            // The login stage times its constant picks the target: 109 sets
            // StateRegistry.pendingMode and 203 sets StateRegistry.displayMode, each from value
            // times its own constant. Any other stage changes nothing.
            if (LoginController.loginStage * 88017075 == 109) {
                StateRegistry.pendingMode = value * -380176339;
            } else if (203 == 88017075 * LoginController.loginStage) {
                StateRegistry.displayMode = 1851473895 * value;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.o(" + ')');
        }
    }

    // Blends two RGB colours; alpha weights the foreground, 255 - alpha the background.
    public static int blendColor(int background, int foreground, int alpha, int dummy) {
        try {
            int inv = -alpha + 255;
            // Red and blue are multiplied together in one int through the 0xff00ff mask, and green
            // on its own. Masking each product down to its high byte before >>> 8 keeps the
            // channels from spilling into each other. For foreground 0xFF0000, background 0x0000FF
            // and alpha 128, the parts are 0x7F0000 and 0x00007E, summing to 0x7F007E.
            return (((foreground & 0xff00ff) * alpha & ~0xff00ff | (foreground & 0xff00) * alpha & 0xff0000) >>> 8) + ((inv * (background & 0xff00ff) & ~0xff00ff | inv * (background & 0xff00) & 0xff0000) >>> 8);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.z(" + ')');
        }
    }

    static void opLoadField(ScriptState scriptstate, byte dummy) {
        try {
            // Replaces the id at the top of the int stack with its requirements' minStat times a
            // fixed constant; stackTop is left as it was.
            scriptstate.intStack[-2092276213 * scriptstate.stackTop - 1] = 507229365 * Definitions.requirementsTable.getRequirements(scriptstate.intStack[-2092276213 * scriptstate.stackTop - 1], (byte) 87).minStat;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.f(" + ')');
        }
    }

    static final void opShowDialog(ScriptState scriptstate, byte guard) {
        try {
            // Takes two strings from the object stack, title from the lower slot and text from the
            // one above, and an int from the int stack. Only an int of exactly 1 sets confirm, and
            // ScriptOps.sendStringTriple gets an empty third string.
            scriptstate.objectTop -= -246394754;
            String title = (String) scriptstate.objectStack[scriptstate.objectTop * 880789439];
            String text = (String) scriptstate.objectStack[1 + scriptstate.objectTop * 880789439];
            boolean confirm;
            if (scriptstate.intStack[(scriptstate.stackTop -= -1447397981) * -2092276213] == 1) {
                if (guard != 1) {
                    return;
                }
                confirm = true;
            } else {
                confirm = false;
            }
            ScriptOps.sendStringTriple(title, text, "", confirm, false, -972042445);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.afm(" + ')');
        }
    }

    static final void opSetFlag(ScriptState scriptstate, byte guard) {
        try {
            // Negative values and values above 1 both become 0, so only an input of exactly 1
            // turns the flag on. For example, 5 becomes 0, and false is passed to
            // BlockHasher.syncFlag.
            int value = scriptstate.intStack[(scriptstate.stackTop -= -1447397981) * -2092276213];
            if (value < 0) {
                value = 0;
            } else if (value > 1) {
                if (guard <= 0) {
                    return;
                }
                value = 0;
            }
            boolean active;
            if (value == 1) {
                if (guard <= 0) {
                    return;
                }
                active = true;
            } else {
                active = false;
            }
            BlockHasher.syncFlag(active, (byte) 96);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fk.ajn(" + ')');
        }
    }

    public static PoolCounter readDefinition(PacketBuffer buffer, int dummy) {
        try {
            // Fields are read in a fixed order that must match the encoded data: the name via
            // readStringTerminated, then two unsigned bytes used as indexes into the ScaleMode and
            // LayoutMode arrays. Next come two signed shorts, three unsigned bytes, two unsigned
            // shorts, one readBigSmartOrMinusOneChecked value and two readIntBE ints. An index
            // byte beyond its array throws, and the error is wrapped with this method's tag.
            String name = buffer.readStringTerminated((short) 8879);
            ScaleMode shapeType = NodeIterator2.defaultModes(-1065918263)[buffer.readUnsignedByte(-1103612214)];
            LayoutMode category = GridPosition.getTypes((byte) 12)[buffer.readUnsignedByte(-910748383)];
            int scaleValueA = buffer.readSignedShort((byte) -29);
            int scaleValueB = buffer.readSignedShort((byte) -34);
            int scaleValueC = buffer.readUnsignedByte(1315222587);
            int scaleValueD = buffer.readUnsignedByte(-1332222272);
            int scaleValueE = buffer.readUnsignedByte(-2123415333);
            int flagsValueA = buffer.readUnsignedShort(-31172347);
            int flagsValueB = buffer.readUnsignedShort(-1248194173);
            int rotationValue = buffer.readBigSmartOrMinusOneChecked(995593946);
            int offsetValueA = buffer.readIntBE(1352054444);
            int offsetValueB = buffer.readIntBE(52656994);
            return new PoolCounter(name, shapeType, category, scaleValueA, scaleValueB, scaleValueC, scaleValueD, scaleValueE, flagsValueA, flagsValueB, rotationValue, offsetValueA, offsetValueB);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("fk.v(").append(')').toString());
        }
    }
}
