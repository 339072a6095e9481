package unnamed;

/**
 * Holds the archive that interface components load their models from. PacketBuffer.initArchives
 * sets it together with the interface archive; Context reads it when it builds a component's
 * model.
 */
public class SecondaryArchiveHolder {

    static StorageBackend archive;
}
