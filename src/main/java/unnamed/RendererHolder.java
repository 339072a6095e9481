package unnamed;

/**
 * A definition loader over the config archive that the load stages build beside the other
 * loaders (GameLoader/ExpiringCache: new RendererHolder(game, language, configArchive, true),
 * kept in LoaderSlots.defaultLoader). No file of the first commit holds the class, and no file
 * reads a definition from it, so it only keeps the archive it is built on.
 */
public class RendererHolder {

    /** The config archive the definitions would be read from. */
    final StorageBackend archive;

    public RendererHolder(StateConstants game, Language language, StorageBackend archive, boolean prefill) {
        this.archive = archive;
    }
}
