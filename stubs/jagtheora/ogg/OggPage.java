/*
 * Stand-in for the maker's native library jagtheora: an Ogg page, wrapping the page of the served
 * package org.jcraft:jorbis (com.jcraft.jogg).
 */
package jagtheora.ogg;

import com.jcraft.jogg.Page;

public class OggPage {

	final Page page = new Page();

	/** The serial number of the logical stream the page belongs to. */
	public int getSerialNumber() {
		return page.serialno();
	}

	/** Whether the page begins its logical stream. */
	public boolean isBOS() {
		return page.bos() != 0;
	}

	/** Lets the page's data go. */
	public void t() {
		page.header_base = null;
		page.body_base = null;
		page.header_len = 0;
		page.body_len = 0;
	}
}
