/*
 * Holds a Runnable that runs PingService.instance once and then clears it, plus several static
 * helpers used by script and UI code. The script helpers read or write a ScriptState's int stack,
 * and flushQueuedCommand passes one of the state's two queues on to StateFlags. compareRows orders
 * two SceneData records by a numbered column, and smoothZoom moves client.cameraFade toward 24 and
 * sets a flag. Every method except runOnce rethrows any RuntimeException through ErrorWrapper with
 * a short tag string.
 */
package unnamed;

final class ClientTask implements Runnable {
	/**
	 * Any Throwable from the service's run is swallowed. If instance is already null, the call
	 * throws a NullPointerException inside the try, and that is swallowed the same way.
	 */
	public void runOnce() {
		try {
			PingService.instance.run();
		} catch (Throwable e) {
			;
		}

		// The instance is cleared after the try, so the shared reference is released whether run
		// returned normally or threw.
		PingService.instance = null;
	}

	@Override
	public void run() {
		try {
			this.runOnce();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qz.run(" + ')');
		}
	}

	/**
	 * Uses secondaryQueue when state.ready is set and primaryQueue otherwise, then passes that
	 * Location's currentEntry and owner, with the state, to StateFlags.setupEntityState.
	 */
	static final void flushQueuedCommand(ScriptState state, int check) {
		try {
			Location target;
			if (state.ready) {
				if (check == 1130637805) {
					do {
					} while(true);
				}

				target = state.secondaryQueue;
			} else {
				target = state.primaryQueue;
			}

			Location location = target;
			StateFlags.setupEntityState(location.currentEntry, location.owner, state, -525417383);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qz.ix(" + ')');
		}
	}

	/**
	 * While cameraFadeActive stays true, further calls do nothing.
	 */
	public static final void smoothZoom(int check) {
		try {
			if (client.cameraFadeActive) {
				if (check <= -2111166974) {
					do {
					} while(true);
				}

				;
			} else {
				// Moves cameraFade halfway toward 24. For example, 10 becomes 10 + (24 - 10) / 2 =
				// 17. Both flags are set in the same step as the move.
				client.cameraFade += (24.0F - client.cameraFade) / 2.0F;
				client.cameraFadeChanged = true;
				client.cameraFadeActive = true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qz.gf(" + ')');
		}
	}

	/**
	 * Writes 1 when the shared cache settings report isSet, else 0. The slot is one below the
	 * index derived from stackTop after it is updated.
	 */
	static final void pushSelectedFlag(ScriptState state, byte check) {
		try {
			int[] stack = state.intStack;
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			if (ScaleMode.sharedCache.settings.isSet(-1602689595)) {
				if (check != 3) {
					return;
				}

				value = 1;
			} else {
				value = 0;
			}

			stack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qz.aob(" + ')');
		}
	}

	/**
	 * Returns a negative, zero or positive result in the manner of a Comparator. sortColumn picks
	 * the field: 1 linkedId, 2 the scene text, 3 name, 4 hidden, 5 locked, 6 visible, 7 pinned, 8
	 * count, and any other value width.
	 */
	static int compareRows(SceneData first, SceneData second, int sortColumn, boolean reversed, int check) {
		try {
			if (1 == sortColumn) {
				if (check != -767877379) {
					throw new IllegalStateException();
				}

				int firstValue = first.linkedId * -1154182551;
				int secondValue = second.linkedId * -1154182551;
				if (!reversed) {
					if (check != -767877379) {
						throw new IllegalStateException();
					}

					// When not reversed, a linkedId of -1 is treated as 2001, so it compares above
					// ordinary ids. For example, -1 against 5 gives 2001 - 5 = 1996. When
					// reversed, the raw -1 is kept and compares low.
					if (firstValue == -1) {
						firstValue = 2001;
					}

					if (-1 == secondValue) {
						if (check != -767877379) {
							throw new IllegalStateException();
						}

						secondValue = 2001;
					}
				}

				return firstValue - secondValue;
			} else if (2 == sortColumn) {
				if (check != -767877379) {
					throw new IllegalStateException();
				}

				return SoundIds2.compareStrings(first.getSceneOrNull((short)255).text,
					second.getSceneOrNull((short)255).text, Logger.LABEL, -875902830);
			} else if (3 == sortColumn) {
				// A name of "-" compares after real names when not reversed and before them when
				// reversed. Two "-" names compare equal, and other names go to
				// SoundIds2.compareStrings.
				if (first.name.equals("-")) {
					if (check != -767877379) {
						do {
						} while(true);
					}

					if (second.name.equals("-")) {
						return 0;
					} else {
						return reversed ? -1 : 1;
					}
				} else if (second.name.equals("-")) {
					if (check != -767877379) {
						throw new IllegalStateException();
					} else {
						return reversed ? 1 : -1;
					}
				} else {
					return SoundIds2.compareStrings(first.name, second.name, Logger.LABEL, 839800952);
				}
			} else {
				int result;
				// Columns 4 to 7 share one rule: a row whose flag is set compares as 1 against a
				// row whose flag is clear, the opposite case gives -1, and equal flags give 0.
				// reversed is not consulted for these columns.
				if (4 == sortColumn) {
					result = 0;
					if (first.isHidden(662178584)) {
						if (second.isHidden(1728282259)) {
							if (check != -767877379) {
								throw new IllegalStateException();
							}

							result = 0;
						} else {
							result = 1;
						}
					} else if (second.isHidden(1963481723)) {
						if (check != -767877379) {
							do {
							} while(true);
						}

						result = -1;
					}

					return result;
				} else if (5 == sortColumn) {
					if (check != -767877379) {
						throw new IllegalStateException();
					} else {
						result = 0;
						if (first.isLocked(964587797)) {
							if (check != -767877379) {
								throw new IllegalStateException();
							}

							if (second.isLocked(600798765)) {
								if (check != -767877379) {
									throw new IllegalStateException();
								}

								result = 0;
							} else {
								result = 1;
							}
						} else if (second.isLocked(-1498880989)) {
							if (check != -767877379) {
								do {
								} while(true);
							}

							result = -1;
						}

						return result;
					}
				} else if (sortColumn == 6) {
					if (check != -767877379) {
						do {
						} while(true);
					}

					result = 0;
					if (first.isVisible((byte)-1)) {
						if (check != -767877379) {
							do {
							} while(true);
						}

						if (second.isVisible((byte)-1)) {
							if (check != -767877379) {
								do {
								} while(true);
							}

							result = 0;
						} else {
							result = 1;
						}
					} else if (second.isVisible((byte)-1)) {
						if (check != -767877379) {
							throw new IllegalStateException();
						}

						result = -1;
					}

					return result;
				} else if (sortColumn == 7) {
					if (check != -767877379) {
						throw new IllegalStateException();
					} else {
						result = 0;
						if (first.isPinned(1437225151)) {
							if (check != -767877379) {
								throw new IllegalStateException();
							}

							if (second.isPinned(-1262562840)) {
								if (check != -767877379) {
									throw new IllegalStateException();
								}

								result = 0;
							} else {
								result = 1;
							}
						} else if (second.isPinned(-1684038441)) {
							if (check != -767877379) {
								throw new IllegalStateException();
							}

							result = -1;
						}

						return result;
					}
				} else if (sortColumn == 8) {
					if (check != -767877379) {
						do {
						} while(true);
					}

					// For count, -1 becomes 1000 when not reversed, and 1000 becomes -1 when
					// reversed. For example, not reversed, -1 against 3 gives 1000 - 3 = 997.
					int firstValue = 2008591997 * first.count;
					int secondValue = second.count * 2008591997;
					if (reversed) {
						if (check != -767877379) {
							throw new IllegalStateException();
						}

						if (firstValue == 1000) {
							firstValue = -1;
						}

						if (1000 == secondValue) {
							if (check != -767877379) {
								throw new IllegalStateException();
							}

							secondValue = -1;
						}
					} else {
						if (-1 == firstValue) {
							if (check != -767877379) {
								do {
								} while(true);
							}

							firstValue = 1000;
						}

						if (-1 == secondValue) {
							if (check != -767877379) {
								throw new IllegalStateException();
							}

							secondValue = 1000;
						}
					}

					return firstValue - secondValue;
				} else {
					return first.width * -1700419611 - second.width * -1700419611;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qz.u(" + ')');
		}
	}

	/**
	 * Writes state.camera.count into the int stack slot derived from the updated stackTop.
	 */
	static final void pushGroupCount(ScriptState state, int flag) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.camera.count * 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qz.yl(" + ')');
		}
	}
}
