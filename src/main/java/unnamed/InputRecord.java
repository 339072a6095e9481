package unnamed;

/**
 * One key press the keyboard (ComponentRenderer) recorded: the client's key code (KeyCodeTable; 0
 * for a key the table leaves out), the character the key gives (0 for none) and the time of the
 * press. A tick's presses are handed on as client.locs: ServerSync sends their codes and times,
 * and the key-binding filters (LocFilter2) match them by code and character.
 */
public class InputRecord extends LinkedNode implements LocEntry {

	final int code;

	final char character;

	final long time;

	InputRecord(int code, char character, long time) {
		this.code = code;
		this.character = character;
		this.time = time;
	}

	@Override
	public int getId(int check) {
		return this.code;
	}

	@Override
	public int getTileY(int check) {
		return this.character;
	}

	@Override
	public long getTimestamp(int check) {
		return this.time;
	}
}
