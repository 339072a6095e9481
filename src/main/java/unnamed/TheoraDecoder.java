/*
 * Decodes a Theora stream one Ogg packet at a time through jagtheora. Until SetupInfo.decodeHeader
 * returns 0, every packet is fed to it to fill info and comment. Then the decoder context, the
 * granule position and one reusable Frame sized from the header are built, and the stored
 * post-processing level is clamped and applied. After that, each packet is submitted, the granule
 * time is updated and, unless key-frame rules skip it, a frame is decoded and marked stale. The
 * image getters convert that frame through a PixelSource and cache the result until the next
 * decoded frame, and reset, close and setMode release the native objects.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;
import jagtheora.theora.DecoderContext;
import jagtheora.theora.Frame;
import jagtheora.theora.GranulePos;
import jagtheora.theora.SetupInfo;
import jagtheora.theora.TheoraComment;
import jagtheora.theora.TheoraInfo;

public class TheoraDecoder extends OggPacketHandler {
	/**
	 * Requested post-processing level, kept multiplied by a constant; it can be set before the
	 * header is decoded and is pushed to the decoder once the header completes.
	 */
	int postProcessingLevel;
	static final int MAX_FRAME_WIDTH = 2048;
	final SetupInfo setupInfo;
	final TheoraInfo info;
	final TheoraComment comment;
	DecoderContext decoder;
	GranulePos granulePos;
	Frame currentFrame;
	/**
	 * Granule time of the latest data packet, updated even when that packet's frame is skipped;
	 * all five time getters return this value.
	 */
	double currentTime;
	static final int MAX_FRAME_HEIGHT = 1024;
	/**
	 * Becomes true when decodeHeader first returns 0; until then every incoming packet is treated
	 * as a header packet.
	 */
	boolean headerDecoded;
	/**
	 * When true, only packets whose isKeyFrame() is 1 are decoded into currentFrame; the others
	 * still advance currentTime.
	 */
	boolean keyFramesOnly;
	long frameTimestamp;
	/**
	 * When true, frame decoding waits for a key frame; that key frame clears the flag and is
	 * itself decoded.
	 */
	boolean awaitingKeyFrame;
	int maxPostProcessingLevel;
	Object cachedImage;
	/**
	 * Set by each decoded frame and cleared when an image getter rebuilds cachedImage, so calls
	 * between frames reuse cachedImage while it is non-null.
	 */
	boolean imageStale;

	/**
	 * Once the header is decoded, clamps the level into 0..maximum before sending it: with a
	 * maximum of 6, a request of 9 becomes 6 and -2 becomes 0. Before that, the level is only
	 * stored, and header decoding later applies it.
	 */
	void setPostProcessingLevel(int level) {
		postProcessingLevel = level * -1073220739;
		if (headerDecoded) {
			if (-184132139 * this.postProcessingLevel
					> -189616171 * maxPostProcessingLevel)
				postProcessingLevel = -1493562879 * maxPostProcessingLevel;
			if (postProcessingLevel * -184132139 < 0)
				postProcessingLevel = 0;
			decoder.setPostProcessingLevel(postProcessingLevel * -184132139);
		}
	}

	/**
	 * Uses float division, so 30000/1001 gives about 29.97 and a zero denominator yields Infinity
	 * or NaN rather than an exception. Returns 0 before the header or while info.v() is true.
	 * After the header, a guard at or below -289565462 throws.
	 */
	float getFrameRate(int guard) {
		try {
			if (headerDecoded) {
				if (guard <= -289565462) {
					throw new IllegalStateException();
				}
				if (!info.v())
					return (float) info.fpsNumerator / info.fpsDenominator;
				if (guard <= -289565462)
					throw new IllegalStateException();
			}
			return 0.0F;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.u(" + ')');
		}
	}

	/**
	 * Clamps and sends the level the same way as setPostProcessingLevel; once the header is
	 * decoded it needs a guard above 16384, and the three packet handlers pass 31675, 21676 and
	 * 28885.
	 */
	void applyClampedPostProcessingLevel(int level, short guard) {
		try {
			postProcessingLevel = level * -1073220739;
			if (headerDecoded) {
				if (guard <= 16384)
					for (;;) {
						/* empty */
					}
				if (-184132139 * postProcessingLevel
						> -189616171 * maxPostProcessingLevel) {
					if (guard <= 16384)
						return;
					postProcessingLevel = -1493562879 * maxPostProcessingLevel;
				}
				if (postProcessingLevel * -184132139 < 0) {
					if (guard <= 16384) {
						for (;;) {
							/* empty */
						}
					}
					postProcessingLevel = 0;
				}
				decoder.setPostProcessingLevel(postProcessingLevel
						* -184132139);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.n(" + ')');
		}
	}

	/**
	 * The first branch handles header packets, the second handles data packets.
	 */
	@Override
	void handlePacket(OggPacket oggpacket) {
		if (!headerDecoded) {
			// A result of 0 ends the header phase, a negative result throws with the code as its
			// message, and a positive result changes nothing, so the next packet is also treated
			// as a header.
			int result = setupInfo.decodeHeader(info, comment, oggpacket);
			if (0 == result) {
				headerDecoded = true;
				// headerDecoded is already true here, so an oversized frame throws after the
				// header phase has ended but before any decoder objects exist.
				if (info.frameWidth > 2048 || info.frameHeight > 1024)
					throw new IllegalStateException();
				decoder = new DecoderContext(info, setupInfo);
				granulePos = new GranulePos();
				currentFrame = new Frame(info.frameWidth, info.frameHeight);
				// The maximum must be read before the stored level is applied, because the clamp
				// compares against it.
				maxPostProcessingLevel
					= decoder.getMaxPostProcessingLevel() * -683208323;
				applyClampedPostProcessingLevel
					(postProcessingLevel * -184132139, (short) 31675);
			} else if (result < 0)
				throw new IllegalStateException(result + "");
		} else {
			// The value is taken before decoding and stored scaled; getTimestamp multiplies it
			// back out.
			frameTimestamp
				= Clock.now(-201230421) * 2440335098940546585L;
			// Every data packet is submitted and its granule time recorded before the key-frame
			// checks, so the position keeps moving through skipped packets.
			int result = decoder.decodePacketIn(oggpacket, granulePos);
			if (result < 0)
				throw new IllegalStateException(result + "");
			decoder.granuleFrame(granulePos);
			currentTime = decoder.granuleTime(granulePos);
			if (awaitingKeyFrame) {
				if (oggpacket.isKeyFrame() == 1)
					awaitingKeyFrame = false;
				else
					return;
			}
			// Decodes into the single shared currentFrame, overwriting the previous picture;
			// setting imageStale makes the next image request convert it again.
			if (!keyFramesOnly || oggpacket.isKeyFrame() == 1) {
				if (decoder.decodeFrame(currentFrame) != 0)
					throw new IllegalStateException(result + "");
				imageStale = true;
			}
		}
	}

	double getGranuleTime(int guard) {
		try {
			return currentTime;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.m(" + ')');
		}
	}

	long getTimestamp(int guard) {
		try {
			return -1059905052054020567L * frameTimestamp;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.y(" + ')');
		}
	}

	/**
	 * Same header and data sequence as handlePacket, with only the guard passed to the clamp
	 * differing.
	 */
	@Override
	void readPacket(OggPacket oggpacket) {
		if (!headerDecoded) {
			int result = setupInfo.decodeHeader(info, comment, oggpacket);
			if (0 == result) {
				headerDecoded = true;
				if (info.frameWidth > 2048 || info.frameHeight > 1024)
					throw new IllegalStateException();
				decoder = new DecoderContext(info, setupInfo);
				granulePos = new GranulePos();
				currentFrame = new Frame(info.frameWidth, info.frameHeight);
				maxPostProcessingLevel
					= decoder.getMaxPostProcessingLevel() * -683208323;
				applyClampedPostProcessingLevel
					(postProcessingLevel * -184132139, (short) 21676);
			} else if (result < 0)
				throw new IllegalStateException(result + "");
		} else {
			frameTimestamp
				= Clock.now(859082479) * 2440335098940546585L;
			int result = decoder.decodePacketIn(oggpacket, granulePos);
			if (result < 0)
				throw new IllegalStateException(result + "");
			decoder.granuleFrame(granulePos);
			currentTime = decoder.granuleTime(granulePos);
			if (awaitingKeyFrame) {
				if (oggpacket.isKeyFrame() == 1)
					awaitingKeyFrame = false;
				else
					return;
			}
			if (!keyFramesOnly || oggpacket.isKeyFrame() == 1) {
				if (decoder.decodeFrame(currentFrame) != 0)
					throw new IllegalStateException(result + "");
				imageStale = true;
			}
		}
	}

	/**
	 * Releases the frame, decoder and granule position, then info, comment and setupInfo. With a
	 * guard of 8 or less it never returns while a frame exists, and it returns before the header
	 * objects are released while a granule position exists.
	 */
	@Override
	void setMode(byte guard) {
		try {
			if (null != currentFrame) {
				if (guard <= 8) {
					for (;;) {
						/* empty */
					}
				}
				currentFrame.t();
			}
			if (null != decoder) {
				decoder.t();
				decoder = null;
			}
			if (granulePos != null) {
				if (guard <= 8)
					return;
				granulePos.t();
				granulePos = null;
			}
			info.t();
			comment.t();
			setupInfo.t();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.f(" + ')');
		}
	}

	/**
	 * Returns null until the header creates currentFrame. It rebuilds cachedImage only when a new
	 * frame was decoded or nothing is cached yet. A guard of 1 throws unless imageStale is set.
	 */
	public Object getImage(PixelSource pixelsource, byte guard) {
		try {
			if (currentFrame == null) {
				if (guard == 1)
					throw new IllegalStateException();
				return null;
			}
			if (!imageStale) {
				if (guard == 1)
					throw new IllegalStateException();
				if (cachedImage != null) {
					if (guard == 1)
						throw new IllegalStateException();
					return cachedImage;
				}
			}
			cachedImage
				= (pixelsource.getPixelsV
				   (currentFrame.pixels, 0,
				    currentFrame.v * -1901565473,
				    currentFrame.v * -1901565473,
				    2030759507 * currentFrame.t, false, (byte) -53));
			imageStale = false;
			return cachedImage;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.s(" + ')');
		}
	}

	/**
	 * Runs the same header and data steps as handlePacket only when given a guard of 10; other
	 * guards loop, return early or throw at various steps.
	 */
	@Override
	void dispatchPacket(OggPacket oggpacket, byte guard) {
		try {
			if (!headerDecoded) {
				if (guard != 10) {
					for (;;) {
						/* empty */
					}
				}
				int headerResult = setupInfo.decodeHeader(info, comment, oggpacket);
				if (0 == headerResult) {
					headerDecoded = true;
					if (info.frameWidth <= 2048) {
						if (guard != 10)
							return;
						if (info.frameHeight <= 1024) {
							decoder = new DecoderContext(info, setupInfo);
							granulePos = new GranulePos();
							currentFrame = new Frame(info.frameWidth,
										 info.frameHeight);
							maxPostProcessingLevel
								= (decoder.getMaxPostProcessingLevel()
								   * -683208323);
							applyClampedPostProcessingLevel
								(postProcessingLevel * -184132139,
								 (short) 28885);
							return;
						}
					}
					// Reached when the width exceeds 2048 or the height exceeds 1024, with
					// headerDecoded already set.
					throw new IllegalStateException();
				} else if (headerResult < 0) {
					if (guard != 10)
						throw new IllegalStateException();
					throw new IllegalStateException(headerResult + "");
				}
			} else {
				frameTimestamp = (Clock.now(1208753387)
						  * 2440335098940546585L);
				int packetResult = decoder.decodePacketIn(oggpacket, granulePos);
				if (packetResult < 0) {
					if (guard != 10)
						return;
					throw new IllegalStateException(packetResult + "");
				}
				decoder.granuleFrame(granulePos);
				currentTime = decoder.granuleTime(granulePos);
				if (awaitingKeyFrame) {
					if (guard != 10) {
						for (;;) {
							/* empty */
						}
					}
					if (oggpacket.isKeyFrame() == 1) {
						if (guard != 10) {
							for (;;) {
								/* empty */
							}
						}
						awaitingKeyFrame = false;
					} else
						return;
				}
				if (keyFramesOnly) {
					if (guard != 10)
						throw new IllegalStateException();
					if (oggpacket.isKeyFrame() != 1)
						return;
					if (guard != 10)
						throw new IllegalStateException();
				}
				if (decoder.decodeFrame(currentFrame) != 0) {
					if (guard != 10) {
						for (;;) {
							/* empty */
						}
					}
					throw new IllegalStateException(packetResult + "");
				}
				imageStale = true;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.t(" + ')');
		}
	}

	/**
	 * Same caching as getImage but with no guard; getFrameImage and getPixelImage behave the same
	 * way.
	 */
	public Object getImageCached(PixelSource pixelsource) {
		if (currentFrame == null)
			return null;
		if (!imageStale && cachedImage != null)
			return cachedImage;
		cachedImage = pixelsource.getPixelsV
				  (currentFrame.pixels, 0,
				   currentFrame.v * -1901565473,
				   currentFrame.v * -1901565473,
				   2030759507 * currentFrame.t, false, (byte) -23);
		imageStale = false;
		return cachedImage;
	}

	/**
	 * decoder and granulePos are nulled after release so later calls skip them, while the other
	 * objects are released on each call.
	 */
	@Override
	void reset() {
		if (null != currentFrame)
			currentFrame.t();
		if (null != decoder) {
			decoder.t();
			decoder = null;
		}
		if (granulePos != null) {
			granulePos.t();
			granulePos = null;
		}
		info.t();
		comment.t();
		setupInfo.t();
	}

	/**
	 * Same release sequence as reset.
	 */
	@Override
	void close() {
		if (null != currentFrame)
			currentFrame.t();
		if (null != decoder) {
			decoder.t();
			decoder = null;
		}
		if (granulePos != null) {
			granulePos.t();
			granulePos = null;
		}
		info.t();
		comment.t();
		setupInfo.t();
	}

	/**
	 * getGranuleTime, getPosition, getElapsedTime and getTimeOffset return this same field.
	 */
	double getCurrentTime() {
		return currentTime;
	}

	/**
	 * Same clamp-and-send logic as setPostProcessingLevel; updatePostProcessingLevel below is
	 * identical.
	 */
	void applyPostProcessingLevel(int level) {
		postProcessingLevel = level * -1073220739;
		if (headerDecoded) {
			if (-184132139 * postProcessingLevel
					> -189616171 * maxPostProcessingLevel)
				postProcessingLevel = -1493562879 * maxPostProcessingLevel;
			if (postProcessingLevel * -184132139 < 0)
				postProcessingLevel = 0;
			decoder.setPostProcessingLevel(postProcessingLevel * -184132139);
		}
	}

	void updatePostProcessingLevel(int level) {
		postProcessingLevel = level * -1073220739;
		if (headerDecoded) {
			if (-184132139 * postProcessingLevel
					> -189616171 * maxPostProcessingLevel)
				postProcessingLevel = -1493562879 * maxPostProcessingLevel;
			if (postProcessingLevel * -184132139 < 0)
				postProcessingLevel = 0;
			decoder.setPostProcessingLevel(postProcessingLevel * -184132139);
		}
	}

	/**
	 * Same result as getFrameRate without the guard check; getFramesPerSecond matches it.
	 */
	float getFps() {
		if (headerDecoded && !info.v())
			return (float) info.fpsNumerator / info.fpsDenominator;
		return 0.0F;
	}

	float getFramesPerSecond() {
		if (headerDecoded && !info.v())
			return (float) info.fpsNumerator / info.fpsDenominator;
		return 0.0F;
	}

	/**
	 * Only the header-side objects are created here; the decoder, granule position and frame wait
	 * until decodeHeader returns 0.
	 */
	TheoraDecoder(OggStreamState oggstreamstate) {
		super(oggstreamstate);
		try {
			setupInfo = new SetupInfo();
			info = new TheoraInfo();
			comment = new TheoraComment();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.<init>(" + ')');
		}
	}

	double getPosition() {
		return currentTime;
	}

	double getElapsedTime() {
		return currentTime;
	}

	double getTimeOffset() {
		return currentTime;
	}

	/**
	 * isReady and isInitialized report the same flag.
	 */
	boolean isHeaderDecoded() {
		return headerDecoded;
	}

	boolean isReady() {
		return headerDecoded;
	}

	public Object getFrameImage(PixelSource pixelsource) {
		if (currentFrame == null)
			return null;
		if (!imageStale && cachedImage != null)
			return cachedImage;
		cachedImage = pixelsource.getPixelsV
				  (currentFrame.pixels, 0,
				   currentFrame.v * -1901565473,
				   currentFrame.v * -1901565473,
				   2030759507 * currentFrame.t, false, (byte) -3);
		imageStale = false;
		return cachedImage;
	}

	public Object getPixelImage(PixelSource pixelsource) {
		if (currentFrame == null)
			return null;
		if (!imageStale && cachedImage != null)
			return cachedImage;
		cachedImage = pixelsource.getPixelsV
				  (currentFrame.pixels, 0,
				   currentFrame.v * -1901565473,
				   currentFrame.v * -1901565473,
				   2030759507 * currentFrame.t, false, (byte) -74);
		imageStale = false;
		return cachedImage;
	}

	boolean isInitialized(byte guard) {
		try {
			return headerDecoded;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.x(" + ')');
		}
	}

	/*
	 * Writes the chars from start to end as Windows-1252 bytes; chars with
	 * no mapping (and NUL) become '?'. Returns the number of bytes written.
	 */
	public static int encodeWindows1252(CharSequence charsequence, int start,
					    int end, byte[] bytes, int offset,
					    int guard) {
		try {
			// Returns end - start. An empty range returns 0 and writes nothing, and end below
			// start gives a negative count with no loop.
			int length = end - start;
			for (int index = 0; index < length; index++) {
				// The guard is checked per character, so a guard at or below 279980477 throws on
				// the first character but not on an empty range.
				if (guard <= 279980477)
					throw new IllegalStateException();
				char c = charsequence.charAt(index + start);
			ascii:
				{
					// Each char writes exactly one byte at offset plus its position in the range,
					// so bytes needs end - start free slots from offset. Chars 1..127 break out to
					// the direct copy below.
					if (c > 0) {
						if (c < 128)
							break ascii;
						if (guard <= 279980477)
							throw new IllegalStateException();
					}
					// Chars 160..255 skip this branch and are copied as the same byte, e.g. 233
					// becomes (byte) 233, which is -23. NUL, 128..159 and values above 255 go
					// through the chain.
					if (c < 160 || c > 255) {
						if (c == 8364)
							bytes[index + offset] = (byte) -128;
						else if (8218 == c) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -126;
						} else if (402 == c) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -125;
						} else if (c == 8222)
							bytes[index + offset] = (byte) -124;
						else if (c == 8230) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -123;
						} else if (c == 8224) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -122;
						} else if (c == 8225) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -121;
						} else if (710 == c)
							bytes[index + offset] = (byte) -120;
						else if (8240 == c) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -119;
						} else if (352 == c)
							bytes[index + offset] = (byte) -118;
						else if (c == 8249) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -117;
						} else if (c == 338) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -116;
						} else if (c == 381) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -114;
						} else if (c == 8216) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -111;
						} else if (c == 8217) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -110;
						} else if (8220 == c)
							bytes[index + offset] = (byte) -109;
						else if (c == 8221) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -108;
						} else if (c == 8226) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -107;
						} else if (8211 == c) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -106;
						} else if (8212 == c) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -105;
						} else if (732 == c)
							bytes[index + offset] = (byte) -104;
						else if (8482 == c) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -103;
						} else if (353 == c) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -102;
						} else if (c == 8250) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -101;
						} else if (c == 339) {
							if (guard <= 279980477) {
								for (;;) {
									/* empty */
								}
							}
							bytes[index + offset] = (byte) -100;
						} else if (c == 382)
							bytes[index + offset] = (byte) -98;
						else if (c == 376) {
							if (guard <= 279980477)
								throw new IllegalStateException();
							bytes[index + offset] = (byte) -97;
						} else
							bytes[index + offset] = (byte) 63;
						// Surrogate halves match nothing, so a character outside the BMP becomes
						// two '?' bytes. The continue keeps the direct copy from overwriting the
						// mapped byte with the low bits of c.
						continue;
					}
				}
				bytes[index + offset] = (byte) c;
			}
			return length;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajw.a(" + ')');
		}
	}
}
