/*
 * Texture operation whose row, column and tile fetches all return the one shared TrigTables.lTable
 * array, whatever row is asked for. Two static helpers, unrelated to the fetches, set
 * SoundSequencer.provider and start a camera fade.
 */
package unnamed;

public class FadeOverlay extends TextureOperation {
	@Override
	int[] fetchPixels(int row, byte dummy) {
		try {
			return TrigTables.lTable;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aip.h(" + ')');
		}
	}

	@Override
	int[] fetchRow(int row) {
		return TrigTables.lTable;
	}

	public FadeOverlay() {
		super(0, true);
	}

	@Override
	int[] fetchColumn(int row) {
		return TrigTables.lTable;
	}

	@Override
	int[] fetchTiles(int row) {
		return TrigTables.lTable;
	}

	public static void setRenderer(ClientUtil renderer, int token) {
		try {
			SoundSequencer.provider = renderer;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aip.v(" + ')');
		}
	}

	public static final void startFade(int token) {
		try {
			if (client.cameraFadeActive) {
				if (token >= 807244007) {
					throw new IllegalStateException();
				}
			} else {
				// Runs only while no fade is active and moves the fade halfway toward 12, e.g. 4
				// becomes 8.
				client.cameraFade += (12.0F - client.cameraFade) / 2.0F;
				client.cameraFadeChanged = true;
				client.cameraFadeActive = true;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aip.gi(" + ')');
		}
	}
}
