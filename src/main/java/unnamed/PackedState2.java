package unnamed;

/**
 * Holds two ints in multiplied form. Queries read packedBits only after multiplying by 1849495449,
 * so that multiplier and the one in the constructor must change together.
 */
public final class PackedState2 extends LinkedNode {

	public final int packedBits;

	public final int packedSecond;

	/*
	 * Flag constants (bitmask values).
	 */

	public static final int FLAG_2 = 0x2;

	public static final int FLAG_32 = 0x20;

	public static final int FLAG_16 = 0x10;

	public static final int FLAG_8 = 0x8;

	public static final int FLAG_1 = 0x1;

	public static final int FLAG_4 = 0x4;

	public static final int FLAG_64 = 0x40;

	/*
	 * Static cached/canonical instances.
	 */

	static final PackedState2 EMPTY = new PackedState2(0, -1);

	/*
	 * Flag queries — the packed value is stored encoded and decoded by
	 * multiplying with 1849495449 before a bit is tested.
	 */

	/** Checks bit 0 of the packed value. */
	public final boolean isEnabled() {
		return (1849495449 * this.packedBits & 0x1) != 0;
	}

	/** Same check as {@link #isEnabled()}. */
	public final boolean isBit0Set() {
		return (1849495449 * this.packedBits & 0x1) != 0;
	}

	/** Same check as {@link #isEnabled()}. */
	public final boolean isBit0Value() {
		return (1849495449 * this.packedBits & 0x1) != 0;
	}

	/** Same check as {@link #isEnabled()}. */
	public final boolean isBit0() {
		return (1849495449 * this.packedBits & 0x1) != 0;
	}

	/** Checks bit 21 of the packed value. */
	public final boolean isBit21Set() {
		int v = 1849495449 * this.packedBits;
		// The shift is arithmetic, but masking with 1 keeps a single bit, so a negative decoded
		// value still tests correctly.
		return 0 != (v >> 21 & 0x1);
	}

	/** Same check as {@link #isBit21Set()}. */
	public final boolean isBit21(byte dummy) {
		try {
			if (0 != (1849495449 * this.packedBits >> 21 & 0x1)) {
				if (dummy == 1) {
					while (true) {
					}
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.a()");
		}
	}

	/** Checks bit 22 of the packed value. */
	public final boolean isBit22Set() {
		return (1849495449 * this.packedBits >> 22 & 0x1) != 0;
	}

	/** Same check as {@link #isBit22Set()}. */
	public final boolean isBit22(int dummy) {
		try {
			if ((1849495449 * this.packedBits >> 22 & 0x1) != 0) {
				if (dummy != -1986662632) {
					while (true) {
					}
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.l()");
		}
	}

	/** Checks bit 23 of the packed value. */
	public final boolean isBit23Set() {
		return 0 != (1849495449 * this.packedBits >> 23 & 0x1);
	}

	/** Same check as {@link #isBit23Set()}. */
	public final boolean isBit23(int dummy) {
		try {
			return 0 != ((1849495449 * this.packedBits) >> 23 & 0x1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.z()");
		}
	}

	/** Checks bit (shift + 1) of the packed value for a dynamic shift amount. */
	public final boolean hasShiftedBit(int shift) {
		int v = 1849495449 * this.packedBits;
		// Tests bit shift + 1: shift 20 tests bit 21. Java takes int shift counts mod 32, so shift
		// 31 shifts by 0 and tests bit 0.
		return 0 != (v >> shift + 1 & 0x1);
	}

	/** Same check as {@link #hasShiftedBit(int)}. */
	public final boolean testShiftedBit(int shift, int dummy) {
		try {
			return 0 != ((1849495449 * this.packedBits) >> shift + 1 & 0x1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.t()");
		}
	}

	/** Checks bit 0 of the packed value. */
	public final boolean checkFlagBit(int key) {
		try {
			if ((1849495449 * this.packedBits & 0x1) != 0) {
				if (key == -796325839) {
					while (true) {
					}
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.v()");
		}
	}

	/*
	 * Level extraction — all share the same pattern:
	 * ((multiply_by_1849495449 >> 18) & 7)
	 * Extracts 3 bits (values 0–7).
	 */

	/** Extract 3-bit level field. */
	public final int getLevelA() {
		// Bits 18 to 20 of the decoded value, always 0 to 7. Decoded 0x001C0000 gives 7 and
		// 0x00040000 gives 1.
		return 1849495449 * this.packedBits >> 18 & 7;
	}

	/** Identical logic to {@link #getLevelE()} — duplicate. */
	public final int getLevelB(short dummy) {
		try {
			return 1849495449 * this.packedBits >> 18 & 7;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.h()");
		}
	}

	/** Identical logic to {@link #getLevelE()} — duplicate. */
	public final int getLevelC() {
		return getLevelE();
	}

	/** Identical logic to {@link #getLevelE()} — duplicate. */
	public final int getLevelD() {
		return getLevelE();
	}

	/** Main level extraction — extracts 3-bit level field after multiply by 1849495449. */
	public final int getLevelE() {
		return 1849495449 * this.packedBits >> 18 & 7;
	}

	/** Identical logic to {@link #getLevelE()} — duplicate. */
	public final int getLevelF() {
		return 1849495449 * this.packedBits >> 18 & 7;
	}

	/** Bits 11 to 17 of the decoded packed value (extractIndexA). */
	public final int computeHash(byte dummy) {
		try {
			return PackedState2.extractIndexA(1849495449 * this.packedBits);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.f()");
		}
	}

	/**
	 * Updates a component drag: clamps the mouse position to the drag area,
	 * runs the drag handler while the mouse is held and the release handling
	 * once it is let go, then clears the drag.
	 */
	static final void updateClientPlacement(byte mode) {
		try {
			ActorUpdater.invalidate(client.draggedComponent, (byte) -91);
			SoundManager.counter -= 1283579669;
			if (client.componentDragActive) {
				if (client.componentDragReady) {
					// Mouse position minus the grab offset, so the component keeps the spot where
					// it was grabbed under the cursor.
					int dx = client.mouse.readX(401011890) - client.dragOffsetX * 185497269;
					int dz = client.mouse.readY(1457627099) - client.dragOffsetY * -522140241;

					// The left clamp runs before the right clamp. When the component is wider than
					// the drag area, the right clamp wins and dx ends left of the area.
					if (dx < client.dragAreaX * 1922567357) {
						if (mode >= 6) {
							return;
						}
						dx = client.dragAreaX * 1922567357;
					}

					// Example: area x 10, area width 50, component width 80 gives dx = 10 + 50 -
					// 80 = -20.
					if (dx + 205431843 * client.draggedComponent.width > client.dragAreaX * 1922567357 + -2081586049 * client.dragAreaWidth) {
						if (mode >= 6) {
							throw new IllegalStateException();
						}
						dx = client.dragAreaX * 1922567357 + -2081586049 * client.dragAreaWidth - 205431843 * client.draggedComponent.width;
					}

					// Same two clamps on the vertical axis, top first and bottom second.
					if (dz < 1695366425 * client.dragAreaY) {
						dz = client.dragAreaY * 1695366425;
					}

					if (dz + 289857179 * client.draggedComponent.height > 1695366425 * client.dragAreaY + -1154351049 * client.dragAreaHeight) {
						if (mode >= 6) {
							while (true) {
							}
						}
						dz = 1695366425 * client.dragAreaY + -1154351049 * client.dragAreaHeight - 289857179 * client.draggedComponent.height;
					}

					int rx;
					int rz;
					// Scripts get a position relative to the parent's content, including its
					// scroll, except under OverlayWidget2.menuStyle, which gets the clamped position as
					// is. Example: dx 120, area x 100, scrollX 30 gives rx 50.
					if (OverlayWidget2.menuStyle == client.dragParent) {
						rx = dx;
						rz = dz;
					} else {
						rx = client.dragParent.scrollX * -692212795 + (dx - client.dragAreaX * 1922567357);
						rz = dz - 1695366425 * client.dragAreaY + 1045183175 * client.dragParent.scrollY;
					}

					// The button was released: finish the drag or treat it as a click, then clear
					// the drag.
					if (!client.mouse.leftDown((byte) -102)) {
						if (mode >= 6) {
							while (true) {
							}
						}
						releaseHandled: {
							if (client.dragThresholdReached) {
								if (mode >= 6) {
									throw new IllegalStateException();
								}

								// The current selection is cleared first, so the release script
								// and the item swap run with no component selected.
								Logger.resetClientConnection(1350440129);

								if (client.draggedComponent.onDragCompleteListener != null) {
									if (mode >= 6) {
										return;
									}

									ScriptState2 state = new ScriptState2();
									state.scriptA = client.draggedComponent;
									state.counterL = -512530539 * rx;
									state.counterZ = 547407591 * rz;
									state.scriptQ = client.dragTarget;
									state.args = client.draggedComponent.onDragCompleteListener;
									ScriptOpcodeTable.execute(state, -506302109);
								}

								if (client.dragTarget != null) {
									if (mode >= 6) {
										return;
									}

									// Items are swapped only when there is a drop target and the
									// dragged component has component info.
									if (client.getWidgetSettings(client.draggedComponent) != null) {
										if (mode >= 6) {
											return;
										}

										InventorySwapHandler.swapItems(client.draggedComponent, client.dragTarget, 16711935);
									}
								}
							} else {
								// The threshold was never passed, so the release counts as a click
								// at the original press point. Returning through the labelled
								// blocks still clears the drag.
								clickCheck: {
									if (client.menuMode * -177698415 != 1) {
										if (mode >= 6) {
											return;
										}
										if (!InvertFilter.isEnabled((byte) -23)) {
											break clickCheck;
										}
										if (mode >= 6) {
											throw new IllegalStateException();
										}
									}
									if (987782011 * client.menuEntryCount > 2) {
										if (mode >= 6) {
											throw new IllegalStateException();
										}

										ParticleShaderRenderer.submitCommand(client.dragOffsetX * 185497269 + -1277448749 * client.dragStartX,
												-522140241 * client.dragOffsetY + client.dragStartY * 1565988815, -2088308365);
										break releaseHandled;
									}
								}

								if (NormalShadeFilter.isEnabled((byte) -51)) {
									if (mode >= 6) {
										return;
									}

									ParticleShaderRenderer.submitCommand(-1277448749 * client.dragStartX + 185497269 * client.dragOffsetX,
											client.dragStartY * 1565988815 + -522140241 * client.dragOffsetY, -2072349173);
								}
							}
						}

						// Clearing these ends the drag. dragThresholdReached is not reset here.
						client.draggedComponent = null;
						client.dragParent = null;

						return;
					}

					// Movement is checked only after the counter passes the component's drag
					// delay, so a short hold with some jitter stays a click.
					if (SoundManager.counter * 1853065155 > client.draggedComponent.mapSizeY * 1391457889) {
						if (mode >= 6) {
							throw new IllegalStateException();
						}

						int distX = dx - client.dragStartX * -1277448749;
						int distZ = dz - 1565988815 * client.dragStartY;
						// The threshold is reached once either axis moves more than dragThreshold
						// from the start. With threshold 5, a move of 6 counts and a move of 5
						// does not. Once set, the flag is never cleared in this method.
						if (distX <= -649257785 * client.draggedComponent.mapSizeX) {
							if (mode >= 6) {
								while (true) {
								}
							}
							if (distX >= -(-649257785 * client.draggedComponent.mapSizeX)) {
								if (mode >= 6) {
									throw new IllegalStateException();
								}
								if (distZ <= client.draggedComponent.mapSizeX * -649257785) {
									if (mode >= 6) {
										while (true) {
										}
									}
									if (distZ < -(-649257785 * client.draggedComponent.mapSizeX)) {
										if (mode >= 6) {
											while (true) {
											}
										}
										client.dragThresholdReached = true;
									}
								} else {
									client.dragThresholdReached = true;
								}
							} else {
								client.dragThresholdReached = true;
							}
						} else {
							client.dragThresholdReached = true;
						}
					}

					// Once the threshold is reached, the drag script runs on every call while the
					// button is held, with the same relative coordinates as on release.
					if (null != client.draggedComponent.onDragListener) {
						if (mode >= 6) {
							throw new IllegalStateException();
						}

						if (client.dragThresholdReached) {
							if (mode >= 6) {
								throw new IllegalStateException();
							}

							ScriptState2 state = new ScriptState2();
							state.scriptA = client.draggedComponent;
							state.counterL = -512530539 * rx;
							state.counterZ = 547407591 * rz;
							state.args = client.draggedComponent.onDragListener;
							ScriptOpcodeTable.execute(state, -710868768);
						}
					}

					return;
				}
				if (mode >= 6) {
					return;
				}
			}

			// With no drag in progress, the drag is dropped once the counter exceeds 1.
			if (1853065155 * SoundManager.counter > 1) {
				if (mode >= 6) {
					throw new IllegalStateException();
				}
				client.draggedComponent = null;
				client.dragParent = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.lp()");
		}
	}

	/** Sets up the full-screen display (a new {@code ZoomState}) when the screen supports full screen. */
	public static void pak1(byte dummy) {
		try {
			if (ZoomState.isSupported(379322698)) {
				if (dummy != 1) {
					return;
				}
				ZoomState.install(new ZoomState(), 1218938678);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.v()");
		}
	}

	/*
	 * Constructor — stores the packed fields in encoded form.
	 */

	public PackedState2(int id, int category) {
		try {
			// Both fields are stored multiplied. With id 0 the stored bits are 0, so every flag
			// and level query on EMPTY gives false or 0.
			this.packedBits = id * 1656149161;
			this.packedSecond = -774890783 * category;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abe.<init>()");
		}
	}

	/*
	 * Packed-value extractors (static utility methods).
	 */

	/** Extracts ((value >> 11) & 127). */
	static final int extractIndexA(int value) {
		// Bits 11 to 17, always 0 to 127. 0x3F800 gives 127 and 0x800 gives 1. The mask also
		// removes sign bits from negative input.
		return value >> 11 & 127;
	}

	/** Identical logic to {@link #extractIndexB(int)} — duplicate. */
	static final int extractIndexC(int value) {
		return value >> 11 & 127;
	}

	/** Identical logic to {@link #extractIndexC(int)} — duplicate. */
	static final int extractIndexB(int value) {
		return value >> 11 & 127;
	}
}
