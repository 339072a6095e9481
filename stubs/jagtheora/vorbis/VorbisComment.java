/*
 * Stand-in for the maker's native library jagtheora: the Vorbis comment header, read by the
 * served pure-Java package org.jcraft:jorbis (com.jcraft.jorbis).
 */
package jagtheora.vorbis;

import com.jcraft.jorbis.Comment;

public class VorbisComment {

	Comment comment = new Comment();

	public VorbisComment() {
		comment.init();
	}

	/** Lets the comments go. */
	public void t() {
		comment = null;
	}
}
