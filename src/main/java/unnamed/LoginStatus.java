package unnamed;

/**
 * The world-map loader the load stages build (GameLoader/ExpiringCache: new LoginStatus(language,
 * primaryArchive, globalLog), kept in TileOrientation.loader; the first commit's ExpiringCache
 * names it the world map loader, beside the map area loader ModelLoader8 that is built on the same
 * two archives). No file of the first commit holds the class and no file reads a map from it
 * through that holder, so it only keeps the two archives.
 */
public class LoginStatus {

    /** The map data archive. */
    final StorageBackend dataArchive;
    /** The second archive (the geography data ModelLoader8 takes as its second store). */
    final StorageBackend detailArchive;

    public LoginStatus(Language language, StorageBackend dataArchive, StorageBackend detailArchive) {
        this.dataArchive = dataArchive;
        this.detailArchive = detailArchive;
    }
}
