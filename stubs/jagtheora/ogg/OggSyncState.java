/*
 * Stand-in for the maker's native library jagtheora: the Ogg sync state, which finds pages in the
 * bytes fed to it. The work is done by the served package org.jcraft:jorbis (com.jcraft.jogg).
 */
package jagtheora.ogg;

import com.jcraft.jogg.SyncState;

public class OggSyncState {

	final SyncState sync = new SyncState();

	public OggSyncState() {
		sync.init();
	}

	/** Feeds the first length bytes of data; false if they were refused. */
	public boolean write(byte[] data, int length) {
		int at = sync.buffer(length);
		if (at < 0)
			return false;
		System.arraycopy(data, 0, sync.data, at, length);
		return sync.wrote(length) == 0;
	}

	/**
	 * Takes the next whole page into page: 1 when one was found, 0 when more bytes are needed, -1
	 * when bytes were skipped to find the next page.
	 */
	public int pageOut(OggPage page) {
		return sync.pageout(page.page);
	}

	/** Lets the buffered bytes go. */
	public void t() {
		sync.clear();
	}
}
