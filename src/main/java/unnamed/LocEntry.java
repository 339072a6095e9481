package unnamed;

/**
 * One held key as the client records it (client.locs, client.locCount): the key's code, its
 * second code (the one the key-binding filters compare with their tileY) and the time it was
 * recorded, which ServerSync sends as deltas.
 */
public interface LocEntry {

  int getId(int check);

  int getTileY(int check);

  long getTimestamp(int check);
}
