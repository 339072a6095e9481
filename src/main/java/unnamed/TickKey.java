/*
 * Holds a key, a value and a tick count used for ordering: instances compare by ticks and test
 * equal by key. Static helpers alongside it act on shared client state. They queue a request
 * packet and start a music request, build a pixel buffer, and step a music volume fade. They also
 * dispatch a script string op, derive a rate from frame time, clear queues and size a shape pool.
 * Every try block rethrows a RuntimeException through ErrorWrapper.wrap with a fixed label.
 */
package unnamed;

public final class TickKey implements Comparable {

	long sequence;

	/**
	 * Equality methods compare only this field, so two instances with different values or ticks
	 * still match on the same key.
	 */
	Object key;

	Object value;

	/**
	 * Ordering key: compareTo and the compare helpers read only this field.
	 */
	long ticks;

	public boolean matchesKey(Object obj) {
		if (obj instanceof TickKey) {
			TickKey other = (TickKey) obj;
			return key.equals(other.key);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both sides are multiplied by the same constant before comparing, giving -1, 1 or 0. Every
	 * caller shown passes a guard other than the one tested here.
	 */
	int compareByTicks(TickKey other, int guard) {
		try {
			if (ticks * 8219709877438559073L < other.ticks * 8219709877438559073L) {
				if (guard == -1918076206) {
					while (true) {}
				}
				return -1;
			} else if (ticks * 8219709877438559073L > other.ticks * 8219709877438559073L) {
				if (guard == -1918076206) {
					while (true) {}
				}
				return 1;
			} else {
				return 0;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "kr.v(" + ')');
		}
	}

	int compareTicks(TickKey other) {
		if (ticks * 8219709877438559073L < other.ticks * 8219709877438559073L) {
			return -1;
		} else if (ticks * 8219709877438559073L > other.ticks * 8219709877438559073L) {
			return 1;
		} else {
			return 0;
		}
	}

	public int compareTo(Object obj) {
		try {
			return compareByTicks((TickKey) obj, -405972790);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "kr.compareTo("
					+ ')');
		}
	}

	/**
	 * Any argument that is not a TickKey, null included, raises IllegalArgumentException, which is
	 * then wrapped.
	 */
	public boolean equals(Object obj) {
		try {
			if (obj instanceof TickKey) {
				TickKey other = (TickKey) obj;
				return key.equals(other.key);
			} else {
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "kr.equals("
					+ ')');
		}
	}

	int compareTicksFallback(TickKey other) {
		if (ticks * 8219709877438559073L < other.ticks * 8219709877438559073L) {
			return -1;
		} else if (ticks * 8219709877438559073L > other.ticks * 8219709877438559073L) {
			return 1;
		} else {
			return 0;
		}
	}

	int compareTicksAlt(TickKey other) {
		if (ticks * 8219709877438559073L < other.ticks * 8219709877438559073L) {
			return -1;
		} else if (ticks * 8219709877438559073L > other.ticks * 8219709877438559073L) {
			return 1;
		} else {
			return 0;
		}
	}

	public boolean hasSameKey(Object obj) {
		if (obj instanceof TickKey) {
			TickKey other = (TickKey) obj;
			return key.equals(other.key);
		} else {
			throw new IllegalArgumentException();
		}
	}

	int compareTicksRaw(TickKey other) {
		if (ticks * 8219709877438559073L < other.ticks * 8219709877438559073L) {
			return -1;
		} else if (ticks * 8219709877438559073L > other.ticks * 8219709877438559073L) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Sets value and key only; ticks and sequence keep their default of zero until assigned
	 * elsewhere.
	 */
	TickKey(Object value, Object key) {
		try {
			this.value = value;
			this.key = key;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "kr.<init>("
					+ ')');
		}
	}

	public int compareWith(Object obj) {
		return compareByTicks((TickKey) obj, 1439201113);
	}

	public int compareWithLoose(Object obj) {
		return compareByTicks((TickKey) obj, 227727683);
	}

	/**
	 * Writes a single int of -1 into the request and queues it; the id goes only into the new
	 * MusicRequest stored in activeMessage.
	 */
	public static void showPanel(int id, int guard) {
		try {
			NetRequest request = NetFactory.createWidget(
					NetOpcodes.type15, client.connection.handler, -273350679);
			request.buffer.writeIntBEE(-1, 1184663311);
			client.connection.queuePacket(request, -1780449015);
			EffectManager.activeMessage = new MusicRequest(
					ResourceStreamer.cacheHolder, id);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.af(" + ')');
		}
	}

	static void initBuffer(int guard) {
		try {
			SynthVoice.values = ClientSession
					.createPixelBuffer(2048, 35, 8, 8, 4, 0.4F, true, 322058267);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.h(" + ')');
		}
	}

	public static void updateLoadState(int guard) {
		try {
			try {
				// State 1 fades out: while volume is positive and the player queue reports ready,
				// volume drops by the scaled load count each call. Otherwise the player is reset
				// and the state moves on.
				if (MusicEngine.state * -1536979885 == 1) {
					int volume = MusicEngine.player.getMasterVolume((short) -23809);
					if (volume > 0) {
						if (guard != -2092276213) {
							throw new IllegalStateException();
						}
						if (!MusicEngine.player.isQueueReady(-660047431)) {
							MusicEngine.player.reset((byte) 75);
							MusicEngine.player.releasePatches(1541391916);
							// With a pending track the state switches to another phase rather than
							// idle, so playback can continue; sequence and loader cache are
							// cleared either way.
							if (null != MusicEngine.pendingTrack) {
								if (guard != -2092276213) {
									return;
								}
								MusicEngine.state = 348991414;
							} else {
								MusicEngine.state = 0;
							}

							MusicEngine.sequence = null;
							ResourceTask.loaderCache = null;
						} else {
							if (guard != -2092276213) {
								return;
							}
							// For example, volume 100 with a scaled step of 30 gives 70; a step of
							// 150 gives -50, which is clamped to 0.
							int lowered = volume
									- ConfigCache.loadCount * 2005078145;
							if (lowered < 0) {
								if (guard != -2092276213) {
									while (true) {}
								}
								lowered = 0;
							}

							MusicEngine.player
									.setMasterVolume(lowered, -120314219);
							return;
						}
					} else {
						MusicEngine.player.reset((byte) 75);
						MusicEngine.player.releasePatches(1541391916);
						if (null != MusicEngine.pendingTrack) {
							if (guard != -2092276213) {
								return;
							}
							MusicEngine.state = 348991414;
						} else {
							MusicEngine.state = 0;
						}

						MusicEngine.sequence = null;
						ResourceTask.loaderCache = null;
					}
				}

				// State 3 fades in: volume rises by the scaled progress up to the scaled limit
				// while the queue is ready. When the limit is reached or the queue is not ready,
				// progress and state return to zero.
				if (3 == -1536979885 * MusicEngine.state) {
					int volume = MusicEngine.player.getMasterVolume((short) -29961);
					if (volume < 247351573 * MusicEngine.limit) {
						if (guard != -2092276213) {
							return;
						}
						if (MusicEngine.player.isQueueReady(1622104336)) {
							if (guard != -2092276213) {
								throw new IllegalStateException();
							}
							int raised = volume
									+ MusicEngine.progress * 509173855;
							if (raised > 247351573 * MusicEngine.limit) {
								if (guard != -2092276213) {
									while (true) {}
								}
								raised = 247351573 * MusicEngine.limit;
							}

							MusicEngine.player.setMasterVolume(raised, -120314219);
							return;
						}
					}

					MusicEngine.progress = 0;
					MusicEngine.state = 0;
				}

			} catch (Exception e) {
				// Any exception here is only printed, then the player and clock are reset. The
				// outer handler therefore sees only failures raised inside this block.
				e.printStackTrace();
				MusicEngine.player.reset((byte) 62);
				NanoClock.resetState((byte) -8);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.d(" + ')');
		}
	}

	static final void renderWidget(ScriptState frame, int guard) {
		try {
			Location location;
			// A ready frame reads its secondary queue, otherwise its primary; the chosen queue's
			// current entry and owner drive the string op.
			if (frame.ready) {
				location = frame.secondaryQueue;
			} else {
				location = frame.primaryQueue;
			}

			EffectManager.executeStringOp(location.currentEntry,
					location.owner, frame, (byte) 40);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.ln(" + ')');
		}
	}

	public static final int getFrameMillis(int guard) {
		try {
			// Divides one billion by the scaled frame time; for example 20,000,000 gives 50. A
			// zero scaled value throws ArithmeticException, which is wrapped.
			return (int) (1000000000L / (-7805200493670459807L * GameShell.frameNanos));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.o(" + ')');
		}
	}

	static void resetStreams(int guard) {
		try {
			FlagSlot.cacheTable.clearChecked(1463983953);
			FlagSlot.recycleQueue.clear((short) 18903);
			FlagSlot.readyQueue.clear((short) 11558);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.t(" + ')');
		}
	}

	public static void allocateSlots(int size, byte guard) {
		try {
			PoolConfig.counter = -224559605 * size;
			// A negative size throws NegativeArraySizeException before MixerWorker.counter is
			// reset.
			Shape.pool = new Shape[size];
			MixerWorker.counter = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kr.ae(" + ')');
		}
	}
}
