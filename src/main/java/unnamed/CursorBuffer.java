package unnamed;

/**
 * What the load stage STATE_CREATE_SCENE builds on archive 30 (GameLoader/ExpiringCache: new
 * CursorBuffer(HashUtil.keyCache), kept in Definitions.sceneMaterial and handed to
 * ScrollState.initSequence). No file of the first commit holds the class and no file reads from
 * it, so it only keeps the archive it is built on.
 */
public class CursorBuffer {

    /** Archive 30 (ConfigKind.kind30). */
    final StorageBackend archive;

    public CursorBuffer(StorageBackend archive) {
        this.archive = archive;
    }
}
