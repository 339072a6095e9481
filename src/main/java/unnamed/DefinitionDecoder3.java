/*
 * Decodes a definition record from a PacketBuffer into width, a list of model ids, a group id, a
 * render mode and a height. Each reading loop takes one unsigned byte opcode at a time, stops at
 * opcode 0, and passes every other opcode to readOpcode, which reads that opcode's payload. Static
 * helpers sit alongside: a cached lookup of DefinitionDecoder2 records through three archive keys,
 * several script operations on a ScriptState's int stack, and a reset of music playback state.
 */
package unnamed;

public class DefinitionDecoder3 {

	int groupId;

	RenderMode modelKind;

	int[] modelIds;

	int width;

	int height;

	static boolean[] visibleFlags;

	public static ConfigTemplate defaultTemplate;

	/**
	 * Reads opcode and payload pairs until a zero opcode, so the record must end with a 0 byte or
	 * reading runs past it.
	 */
	void readFields(PacketBuffer buffer) {
		int flag;
		do {
			flag = buffer.readUnsignedByte(-1649300596);
			if (0 == flag) {
				return;
			}
			this.readOpcode(buffer, flag, (byte) 4);
		} while (true);
	}

	/**
	 * Opcode 1 reads width from an unsigned short, 2 reads a count byte and that many unsigned
	 * shorts, 3 reads groupId from one byte, 4 reads a render mode key byte and 5 reads height;
	 * any other opcode reads no bytes and leaves every field as it was.
	 */
	void readField(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.width = buffer.readUnsignedShort(-1792417115) * 565723039;
		} else if (opcode == 2) {
			// The array is replaced, not appended to; a count of 0 gives an empty array rather
			// than null.
			this.modelIds = new int[buffer.readUnsignedByte(-699625483)];
			for (int i = 0; i < this.modelIds.length; i++) {
				this.modelIds[i] = buffer.readUnsignedShort(730519355);
			}
		} else if (3 == opcode) {
			this.groupId = buffer.readUnsignedByte(419164534) * -761644135;
		} else if (4 == opcode) {
			// The result is cast to RenderMode, so the mode table passed in must hold RenderMode
			// entries or a ClassCastException follows.
			this.modelKind = (RenderMode) ViewMode.findByKey(TileDrawer.defaultModes((byte) 69),
					buffer.readUnsignedByte(821339627), -2111934980);
		} else if (opcode == 5) {
			this.height = buffer.readBigSmartOrMinusOneChecked(-625372492) * 473678973;
		}
	}

	/**
	 * Decodes the same five opcodes as readField, and wraps any RuntimeException with a tag that
	 * ErrorWrapper attaches.
	 */
	void readOpcode(PacketBuffer buffer, int opcode, byte check) {
		try {
			if (1 == opcode) {
				this.width = buffer.readUnsignedShort(-1570066235) * 565723039;
			} else if (opcode == 2) {
				if (check == 24) {
					return;
				}

				this.modelIds = new int[buffer.readUnsignedByte(1866951266)];
				for (int i = 0; i < this.modelIds.length; ++i) {
					this.modelIds[i] = buffer.readUnsignedShort(475445801);
				}
			} else if (3 == opcode) {
				if (check == 24) {
					throw new IllegalStateException();
				}

				this.groupId = buffer.readUnsignedByte(-912777291) * -761644135;
			} else if (4 == opcode) {
				if (check == 24) {
					while (true) {
					}
				}

				this.modelKind = (RenderMode) ViewMode.findByKey(TileDrawer.defaultModes((byte) 1),
						buffer.readUnsignedByte(-1091113808), -2052696885);
			} else if (opcode == 5) {
				if (check == 24) {
					return;
				}

				this.height = buffer.readBigSmartOrMinusOneChecked(-701437539) * 473678973;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.t(" + ')');
		}
	}

	/**
	 * Sets the defaults that a record keeps for every opcode it leaves out; modelIds stays null
	 * unless opcode 2 appears.
	 */
	DefinitionDecoder3() {
		try {
			this.width = -565723039;
			this.groupId = 761644135;
			this.modelKind = RenderMode.NORMAL;
			this.height = -473678973;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.<init>(" + ')');
		}
	}

	/**
	 * Same terminator loop as readFields.
	 */
	void readFieldsUntilEnd(PacketBuffer buffer) {
		int flag;
		do {
			flag = buffer.readUnsignedByte(-1774012369);
			if (0 == flag) {
				return;
			}
			this.readOpcode(buffer, flag, (byte) -15);
		} while (true);
	}

	/**
	 * Same loop again, with decode failures rewrapped by ErrorWrapper.
	 */
	void readFieldsSafe(PacketBuffer buffer, int check) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(-1008538664);
				if (0 == opcode) {
					if (check >= -574860448) {
						throw new IllegalStateException();
					}

					return;
				}

				this.readOpcode(buffer, opcode, (byte) -72);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.v(" + ')');
		}
	}

	// Tries the definition's own key, then the variant key, then the group-wide key.
	static DefinitionDecoder2 loadDefinition(GroupType context, int defId, int variant, byte natural) {
		try {
			// defId sits from bit 10 upward and is ORed with the scaled context code; the key is
			// shifted a further 16 bits before it is used in the cache.
			int cacheKey = 1979509325 * context.code | defId << 10;
			DefinitionDecoder2 cached = (DefinitionDecoder2) ModelLoader7.cache.getCached((long) cacheKey << 16);
			if (cached != null) {
				return cached;
			} else {
				// A null payload means the archive has no file for this key, and the lookup falls
				// through to the variant key.
				byte[] payload = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(cacheKey, -1231788661), -879835590);
				DefinitionDecoder2 def;
				if (null != payload) {
					// A payload of at most one byte is treated as an empty record: null is
					// returned and nothing is cached, so the archive is read again on the next
					// call.
					if (payload.length <= 1) {
						if (natural != 16) {
							throw new IllegalStateException();
						}

						return null;
					}

					try {
						def = ModelLoader7.decodeModel(payload, -1846345108);
					} catch (Exception e) {
						// The key is appended to the message so that a failed decode can be traced
						// to its archive entry.
						throw new RuntimeException(e.getMessage() + " " + cacheKey);
					}

					// context is set before the cache store, so every later cache hit already
					// carries it.
					def.context = context;
					ModelLoader7.cache.store(def, (long) cacheKey << 16);
					return def;
				} else {
					// Addition binds tighter than the shift, so the key is (65536 + variant) <<
					// 10; for variant 2 that is 65538 * 1024 = 67110912.
					cacheKey = 1979509325 * context.code | 65536 + variant << 10;
					cached = (DefinitionDecoder2) ModelLoader7.cache.getCached((long) cacheKey << 16);
					if (null != cached) {
						if (natural != 16) {
							while (true) {
							}
						}

						return cached;
					} else {
						payload = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(cacheKey, -464632919), 292890955);
						DefinitionDecoder2 loaded;
						if (payload != null) {
							if (natural != 16) {
								throw new IllegalStateException();
							}

							if (payload.length <= 1) {
								return null;
							}

							try {
								loaded = ModelLoader7.decodeModel(payload, 558551117);
							} catch (Exception e) {
								throw new RuntimeException(e.getMessage() + " " + cacheKey);
							}

							loaded.context = context;
							ModelLoader7.cache.store(loaded, (long) cacheKey << 16);
							return loaded;
						} else {
							// 67107840 equals 65535 << 10, which is the variant key formula with
							// variant -1, shared by every defId in the group.
							cacheKey = 1979509325 * context.code | 67107840;
							cached = (DefinitionDecoder2) ModelLoader7.cache.getCached((long) cacheKey << 16);
							if (cached != null) {
								return cached;
							} else {
								payload = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(cacheKey, 1889587824), -771216553);
								if (null != payload) {
									if (natural != 16) {
										while (true) {
										}
									}

									if (payload.length <= 1) {
										if (natural != 16) {
											throw new IllegalStateException();
										}

										return null;
									}

									try {
										loaded = ModelLoader7.decodeModel(payload, 1709930246);
									} catch (Exception e) {
										throw new RuntimeException(e.getMessage() + " " + cacheKey);
									}

									loaded.context = context;
									ModelLoader7.cache.store(loaded, (long) cacheKey << 16);
									return loaded;
								} else {
									// When all three keys miss, null is returned and the miss is
									// not cached.
									return null;
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.f(" + ')');
		}
	}

	/**
	 * Reads one int operand from the script stack and starts travel to it, passing -1, -1 and
	 * false as the other arguments.
	 */
	static final void runRenderOp(ScriptState state, int check) {
		try {
			Viewport.beginTravel(
					state.intStack[(state.stackTop -= -1447397981) * -2092276213], -1, -1, false,
					(byte) 36);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.aet(" + ')');
		}
	}

	/**
	 * Resets the music player, then clears the pending track and the file request host cache.
	 */
	public static void resetState(byte check) {
		try {
			MusicEngine.player.reset((byte) 63);
			MusicEngine.state = -1972987941;
			MusicEngine.pendingTrack = null;
			FileRequestTask.hostCache = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.b(" + ')');
		}
	}

	static final void loadVarValue(ScriptState state, int check) {
		try {
			// The operand is used directly as an index into state.frame.indices; an index out of
			// range throws, and the catch below wraps it.
			int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.frame.indices[index];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.yr(" + ')');
		}
	}

	/**
	 * Uses the secondary queue while state.ready is set and the primary queue otherwise, and
	 * passes that queue's current entry on.
	 */
	static final void runLocalCall(ScriptState state, byte check) {
		try {
			ScriptDispatcher2.runSetSlotLength(
					(state.ready ? state.secondaryQueue : state.primaryQueue).currentEntry, state,
					-1478462229);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "np.ko(" + ')');
		}
	}
}
