package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The native-library provider (FeatureAccess, the one instance ProviderRegistry holds): the load
 * stage STATE_CREATE_SCENE builds it on archive 30 (GameLoader/ExpiringCache: new
 * CursorBuffer(HashUtil.keyCache), kept in Definitions.sceneMaterial and registered through
 * ScrollState.initSequence), and every library check asks it: ProgressCalc the load progress of
 * jaclib, jaggl, jagdx, sw3d, hw3d and jagtheora, the renderers and the video player whether
 * their library is in. A library's native file is the group of archive 30 named after it; once
 * that group has come in it is written to a file and loaded. No file of the first commit held the
 * class.
 *
 * The libraries whose work this program does in Java (stubs/: jaclib's replacements, the
 * jagtheora wrapper) need no native file: they count as in at once (JAVA_LIBRARIES). Without the
 * native files (the file-server stand-in serves none) jaggl, jagdx, sw3d and hw3d are absent.
 */
public class CursorBuffer implements FeatureAccess {

    /** The libraries whose work is done in Java by this program's replacements (stubs/). */
    static final String[] JAVA_LIBRARIES = {"jaclib", "jagtheora"};

    /** Archive 30 (ConfigKind.kind30): the native libraries, one group each, named after it. */
    final StorageBackend archive;

    /** The libraries asked for so far: true once in, false once they cannot be had. */
    final Map<String, Boolean> libraries = new HashMap<String, Boolean>();

    public CursorBuffer(StorageBackend archive) {
        this.archive = archive;
    }

    static boolean isJavaLibrary(String name) {
        for (String library : JAVA_LIBRARIES) {
            if (library.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the named library unless that was done (or found impossible) before; whether it is in
     * now. A native library waits for its group of the archive: false while it is still coming.
     */
    @Override
    public synchronized boolean loadLibrary(String name, int dummy) {
        Boolean known = this.libraries.get(name);
        if (known != null) {
            return known;
        }
        if (isJavaLibrary(name)) {
            this.libraries.put(name, Boolean.TRUE);
            return true;
        }
        if (!this.archive.openIndexWith(125647880)) {
            return false;
        }
        int group = this.archive.findGroupId(name, (byte) 1);
        if (group == -1) {
            // The archive holds no native file for the library: it cannot be had.
            this.libraries.put(name, Boolean.FALSE);
            return false;
        }
        byte[] data;
        try {
            data = this.archive.readFileOrNull(group, 0);
        } catch (RuntimeException e) {
            // A group of more than one file is not a library file.
            this.libraries.put(name, Boolean.FALSE);
            return false;
        }
        if (data == null) {
            return false;
        }
        boolean loaded;
        try {
            File file = File.createTempFile(name, ".lib");
            file.deleteOnExit();
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            System.load(file.getAbsolutePath());
            loaded = true;
        } catch (IOException | UnsatisfiedLinkError | SecurityException e) {
            loaded = false;
        }
        this.libraries.put(name, loaded);
        return loaded;
    }

    /**
     * How far the named library has come in: 0 to 100 while it comes (100 once it is in), and -1
     * once it cannot be had (ProgressCalc counts any reading outside 0..100 as finished and
     * latches it).
     */
    @Override
    public synchronized int progressFor(String name, int dummy) {
        if (this.loadLibrary(name, dummy)) {
            return 100;
        }
        if (Boolean.FALSE.equals(this.libraries.get(name))) {
            return -1;
        }
        // Still coming: its group's share, short of 100 until it has been loaded.
        return Math.min(99, this.archive.getNamedFilePercent(name, 0));
    }

    /** Whether every library asked for so far is in (the console's library check reports it). */
    @Override
    public synchronized boolean hasFeature(int featureId) {
        return !this.libraries.containsValue(Boolean.FALSE);
    }

    /** Whether the named library is in, loading it when it can be (ActiveState asks for jagdx). */
    @Override
    public boolean checkAccess(String name, byte level) {
        return this.loadLibrary(name, 0);
    }

    /** Whether the named library was loaded already (nothing is loaded by asking). */
    @Override
    public synchronized boolean isAllowed(String name) {
        return Boolean.TRUE.equals(this.libraries.get(name));
    }

    /** Whether the named library was found impossible to load. */
    @Override
    public synchronized boolean isBlocked(String name) {
        return Boolean.FALSE.equals(this.libraries.get(name));
    }

    /** Whether a library of that name can be had at all: a Java one, or one the archive holds. */
    @Override
    public boolean matchesName(String name) {
        return isJavaLibrary(name) || this.archive.hasGroupName(name, 0);
    }

    /** Whether the archive's index is in, so that native libraries can be looked up. */
    @Override
    public boolean isReady() {
        return this.archive.openIndexWith(125647880);
    }

    @Override
    public boolean hasRole(String name) {
        return this.loadLibrary(name, 0);
    }

    /** Whether the archive is still in contact with its source (it can still fetch a library). */
    @Override
    public boolean isConnected() {
        return this.archive.openIndexWith(125647880);
    }

    /** Whether the named library has come in at least windowSize percent. */
    @Override
    public boolean matchesWithin(String name, int windowSize) {
        int progress = this.progressFor(name, 0);
        return progress < 0 || progress >= windowSize;
    }
}
