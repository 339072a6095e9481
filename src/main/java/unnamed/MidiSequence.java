package unnamed;

/**
 * A piece of music: the bytes of a standard MIDI file. rewind lists the patches that the music
 * plays, each with the notes it plays, so that the synthesizer can load them before it starts.
 */
public class MidiSequence {

	/**
	 * The MIDI file.
	 */
	byte[] length;

	/**
	 * Keyed by patch id (bank bits plus program, as the synthesizer forms them); each payload is a
	 * byte[128] with 1 for every note the patch plays.
	 */
	HashTable tracks;

	MidiSequence(byte[] midi) {
		this.length = midi;
	}

	/**
	 * The music in file file of group group, or null while the archive does not hold it.
	 */
	static MidiSequence load(StorageBackend archive, int group, int file) {
		byte[] data = archive.readFileRaw(group, file, 0);
		return data == null ? null : new MidiSequence(data);
	}

	/**
	 * Builds tracks from the note-on events, following bank select (controllers 0 and 32) and
	 * program change on each channel.
	 */
	void rewind() {
		this.tracks = new HashTable(16);
		int[] banks = new int[16];
		int[] patches = new int[16];
		NoteQueue reader = new NoteQueue();
		reader.load(this.length);

		for (int track = 0; track < reader.count(); track++) {
			reader.fetch(track);
			reader.consume(track);
			while (true) {
				int message = reader.status(track);
				if (message == 1) {
					break;
				}

				int channel = message & 15;
				int status = message & 240;
				int value = message >> 8 & 127;
				if (status == 176) {
					int data = message >> 16 & 127;
					if (value == 0) {
						banks[channel] = (banks[channel] & -2080769) + (data << 14);
					} else if (value == 32) {
						banks[channel] = (banks[channel] & -16257) + (data << 7);
					}
				} else if (status == 192) {
					patches[channel] = banks[channel] + value;
				} else if (status == 144 && (message >> 16 & 127) > 0) {
					UiHelpers notes = (UiHelpers) this.tracks.get((long) patches[channel]);
					if (notes == null) {
						notes = new UiHelpers(new byte[128]);
						this.tracks.put(notes, (long) patches[channel]);
					}

					((byte[]) notes.payload)[value] = 1;
				}

				reader.consume(track);
			}
		}
	}

	/**
	 * Drops the patch list once the patches are loaded.
	 */
	void finish() {
		this.tracks = null;
	}
}
