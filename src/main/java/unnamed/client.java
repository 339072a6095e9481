package unnamed;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's main class: it starts the program and holds the game's shared state in its static
 * fields.
 */
public final class client extends GameShell {

    /**
     * The start. Each argument is a setting, name=value; the applet parameters that the code reads
     * by their labels (Symbol) are given the same way. The settings of the start itself:
     * server (the host of the game and file servers, this machine unless set), world (the world
     * id, 1 unless set), cachedir (the cache directory, made if missing), width and height (the
     * canvas size, 1024 by 768 unless set).
     */
    public static void main(String[] args) {
        final Map<String, String> settings = new HashMap<String, String>();
        settings.put("server", InetAddress.getLoopbackAddress().getHostName());
        settings.put("world", "1");
        settings.put("cachedir", new File(System.getProperty("user.home"), ".unnamed-cache").getPath());
        settings.put("width", "1024");
        settings.put("height", "768");
        for (String arg : args) {
            int split = arg.indexOf('=');
            if (split > 0) {
                settings.put(arg.substring(0, split), arg.substring(split + 1));
            }
        }
        URL base;
        try {
            base = new URL("http", settings.get("server"), "/");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("server=" + settings.get("server"), e);
        }
        final URL codeBase = base;
        client applet = new client();
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return codeBase;
            }

            public URL getCodeBase() {
                return codeBase;
            }

            public String getParameter(String name) {
                return settings.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        // The canvas goes straight into this frame, below its insets (see GameShell.getContainer).
        Frame frame = new Frame("unnamed");
        frame.setLayout(null);
        frame.setBackground(Color.black);
        frame.addNotify();
        Insets insets = frame.getInsets();
        frame.setSize(Integer.parseInt(settings.get("width")) + insets.left + insets.right, Integer.parseInt(settings.get("height")) + insets.top + insets.bottom);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        SettingsDecoder.parentFrame = frame;
        applet.init();
        applet.start();
    }

    /**
     * Points the code at the settings of the start: the cache directory and the world server.
     */
    @Override
    void mainInit() {
        File cacheDir = new File(getParameter("cachedir"));
        cacheDir.mkdirs();
        FileCache.setCacheDir(cacheDir);
        ItemIndex.openTarget(Integer.parseInt(getParameter("world")), getParameter("server"));
    }

    /**
     * One tick: the cycle count, the mouse, then the staged loading until it has finished (its
     * last stage drops the loader thread), after it the login and game logic; the audio outputs
     * every tick.
     */
    @Override
    void mainLoop() {
        cycle += 1708155911;
        mouse.update(0);
        if (GameLoader.states == null || GameLoader.loaderThread != null) {
            GameLoader.updateLoader();
        } else {
            TextUtil3.updateGameState(0);
            LoginController.tickLogin();
            ModelLoader9.tickGame((byte) 0);
        }
        EffectManager.closeAudioStreams();
        MusicEngine.tick();
    }

    /**
     * One frame. While loading, the loader's own thread draws the loading screen; after it the
     * interfaces are drawn and the renderer's buffer is submitted, once the renderer exists.
     */
    @Override
    void mainRedraw() {
        if (GameLoader.states == null || GameLoader.loaderThread != null) {
            return;
        }
        if (Widget3D.sharedBuffer != null) {
            ObjectSpawner.resetFrame(0);
        }
    }

    /**
     * Stops the loader thread, the pinger and the log stream.
     */
    @Override
    void mainQuit() {
        GameLoader.waitForLoader();
        NameEncoder.shutdownApplet((byte) 0);
        ResourceCache6.closeStream((byte) 0);
    }

    /** The tick count: one more each logic tick. */
    static int cycle;

    /** Frames drawn in the last second. */
    static int fps;

    /** The inner width of the canvas's container; the layout sets it from the container. */
    static int canvasWidth;

    /** The connection to the game server: its packet queue, ciphers and inbound buffer. */
    static ActionHandler connection;
}
