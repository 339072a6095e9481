package unnamed;

import java.awt.Canvas;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// file reading helpers and assorted static routines
public final class FileHelper {

    // reads up to `length` bytes from a file into the supplied buffer; an early EOF is ignored
    static void readInto(File file, byte[] buffer, int length, int guard) throws IOException {
        // If the file is shorter than length, the remaining buffer bytes keep their old contents.
        // A length larger than the buffer throws IndexOutOfBoundsException.
        DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try { stream.readFully(buffer, 0, length); } catch (EOFException e) {}
        stream.close();
    }

    // returns a freshly-allocated byte[] holding the full contents of a file
    public static byte[] readFileBytes(File file) {
        // File.length() returns 0 for a missing file. The long is narrowed to int before it is
        // passed on.
        return MapRegionData.readFile(file, (int) file.length(), 2133946762);
    }

    FileHelper() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tn.<init>(" + ')');
        }
    }

    // same as readFileBytes
    public static byte[] readAllBytes(File file) {
        return MapRegionData.readFile(file, (int) file.length(), 2067214072);
    }

    // same as readInto
    static void readFullyInto(File file, byte[] buffer, int length) throws IOException {
        DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try { stream.readFully(buffer, 0, length); } catch (EOFException e) {}
        stream.close();
    }

    // same as readFileBytes
    public static byte[] loadFile(File file) {
        return MapRegionData.readFile(file, (int) file.length(), 2075693883);
    }

    // same as readFileBytes
    public static byte[] readFile(File file) {
        return MapRegionData.readFile(file, (int) file.length(), 2112461286);
    }

    // picks the renderer implementation for the given kind
    static synchronized Graphics createRenderer(int kind, Canvas canvas, RenderTarget target, StorageBackend storage, int variant, int width, int height, int guard) {
        // The method is synchronized on FileHelper.class, so only one renderer is created at a
        // time. Kind 4 and any unlisted kind throw IllegalArgumentException, which is wrapped.
        try {
            if (kind == 0) {
                if (guard <= -2113641337) {
                    while (true) {
                    }
                }
                return ModeSwitch.createRenderer(canvas, target, width, height, (byte) -50);
            }
            if (kind == 2) {
                return SurfaceUtils.createContext(canvas, target, width, height);
            }
            if (kind == 1) {
                if (guard <= -2113641337) {
                    throw new IllegalStateException();
                }
                return RendererFactory.createRendererFor(canvas, target, variant);
            }
            if (kind == 5) {
                if (guard <= -2113641337) {
                    while (true) {
                    }
                }
                return GlRenderer.createBackend(canvas, target, storage, variant);
            }
            if (kind == 3) {
                if (guard <= -2113641337) {
                    while (true) {
                    }
                }
                return RendererFactory2.createRendererB(canvas, target, storage, variant);
            }
            throw new IllegalArgumentException("");
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tn.t(" + ')');
        }
    }

    // stores the settings value and writes it to the browser cookie
    static void setCookie(String value, int guard) {
        // client.settingsToken is assigned first, so it changes even in cookieless mode or when the
        // script call fails.
        try {
            client.settingsToken = value;
            if (StateFlags.getCurrentMode(166798348) == ClientMode.DEFAULT) {
                if (guard <= 1466475722) {
                    while (true) {
                    }
                }
                return;
            }

            try {
                String cookiePrefix = AppletMatcher.applet.getParameter(Symbol.ID_15.label);
                String domain = AppletMatcher.applet.getParameter(Symbol.ID_24.label);
                String cookie = cookiePrefix + "settings=" + value + "; version=1; path=/; domain=" + domain;

                // An empty value deletes the cookie, using an epoch expiry and Max-Age=0.
                if (value.length() == 0) {
                    if (guard <= 1466475722) {
                        return;
                    }
                    cookie = cookie + "; Expires=Thu, 01-Jan-1970 00:00:00 GMT; Max-Age=0";
                } else {
                    // Both expiry forms describe the same span: 94608000000 ms and 94608000 s are
                    // each 1095 days.
                    cookie = cookie + "; Expires=" + SoundIds2.formatDate(Clock.now(1388993747) + 94608000000L) + "; Max-Age=" + 94608000L;
                }

                // escaped so the value cannot break out of the script string literal
                String escaped = cookie.replace("\\", "\\\\").replace("\"", "\\\"");
                // Any failure of the script call is swallowed, so the cookie write is best effort.
                JsBridge.evalScriptChecked(AppletMatcher.applet, "document.cookie=\"" + escaped + "\"", (byte) 33);
            } catch (Throwable e) {
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tn.no(" + ')');
        }
    }

    // takes a NetRequest and resets it with an empty 5000-byte buffer
    public static NetRequest createPacket(int guard) {
        // tag and position are cleared because the request comes from a pool and would otherwise
        // carry state from its last use.
        try {
            NetRequest request = Point3.obtainFromPool(1295161087);
            request.opcode = null;
            request.sizeCode = 0;
            request.buffer = new BitBuffer(5000);
            return request;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tn.f(" + ')');
        }
    }

    // returns the id stored at the given slot of a looked-up container, or -1
    public static int getEntryValue(int id, int slot, boolean flag, int guard) {
        // Returns -1 when no container is found or the slot is outside 0..itemIds.length - 1.
        try {
            ItemContainer container = ScriptEntryList.lookupCached(id, flag, (byte) -1);
            if (container == null) {
                if (guard == -1749588099) {
                    throw new IllegalStateException();
                }

                return -1;
            }

            if (slot >= 0) {
                if (guard == -1749588099) {
                    throw new IllegalStateException();
                }
                if (slot < container.itemIds.length) {
                    return container.itemIds[slot];
                }
            }

            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tn.v(" + ')');
        }
    }

    // passes the head of the script state's active queue on to Location2.spawnPendingLoc
    static final void dispatchOp(ScriptState state, int guard) {
        try {
            // ready selects secondaryQueue, otherwise primaryQueue.
            Location2.spawnPendingLoc((state.ready ? state.secondaryQueue : state.primaryQueue).currentEntry, state, -1651452301);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tn.cy(" + ')');
        }
    }
}
