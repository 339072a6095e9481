/*
 * Caches int pixel rows for indexed lines. Each fetch hands back a row for an index and sets
 * missed to say whether the row may hold another index's data. Every fetch picks one of three
 * modes from the row and slot counts. When the counts are equal, each index owns a row. With a
 * single row, all indexes share it. Otherwise a bounded pool recycles rows in the order kept by
 * slotQueue. The static helpers do other work: they refresh minimap plane state, recompute state
 * codes, countdowns and bounds for TemporaryLoc entries, outline a rectangle in Compass.rows and
 * turn off AWT repaint on a canvas.
 */
package unnamed;

import java.awt.Canvas;

public class SpanFill {

	/**
	 * Recency order for the pooled mode: each fetch puts its slot at the head, and eviction takes
	 * from the tail.
	 */
	LinkedQueue2 slotQueue;
	int slotCount;
	int rowCount;
	/**
	 * Backing pixel rows, one array per row, each pixelWidth long. Fetch methods return these
	 * arrays themselves, not copies.
	 */
	int[][] data;
	/**
	 * Per-index slot table, sized by slotCount and null until an index is first fetched. In pooled
	 * mode a null entry means the index currently holds no row.
	 */
	SampleRange[] entries;
	/**
	 * Shared marker stored in entries by the direct-mapped mode and the reset methods. It only
	 * makes the entry non-null, so the next fetch reports no miss.
	 */
	static final SampleRange placeholder = new SampleRange(0, 0);
	/**
	 * Number of pool rows handed out so far. Once it reaches the row count, new indexes must evict
	 * a row.
	 */
	int usedCount;
	/**
	 * Index last served in single-row mode. It starts at the value set in the constructor.
	 */
	int lastIndex;
	/**
	 * Result flag of the last fetch. When true, the caller should refill the returned row before
	 * using it.
	 */
	public boolean missed;

	/**
	 * Only allowed in the direct-mapped mode (row count equals slot count); otherwise it throws.
	 * Marking every entry makes all later fetches report no miss, and the whole row table is
	 * returned so the caller can fill it at once.
	 */
	public final int[][] resetAllSlots() {
		if (-1843914467 * slotCount != rowCount * -2131743579) {
			throw new RuntimeException();
		}
		for (int i = 0; i < -2131743579 * rowCount; ++i) {
			entries[i] = placeholder;
		}
		return data;
	}

	/**
	 * Drops every row, the slot table and the queue. After this, any fetch or reset on the
	 * instance fails on the nulled arrays.
	 */
	final void release(byte flag) {
		try {
			for (int i = 0; i < -2131743579 * rowCount; ++i) {
				if (flag != 0) {
					while (true) {
					}
				}
				data[i] = null;
			}
			entries = null;
			data = (int[][]) null;
			// Clears the queue's nodes before dropping the reference, so slots still linked in it
			// are detached.
			slotQueue.clearNodes(-1211277906);
			slotQueue = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.v(" + ')');
		}
	}

	/**
	 * Same three-mode lookup as fetchSlot. For the mode details and the eviction example, see
	 * fetchLine.
	 */
	public final int[] lookupFlagged(int index, int flag) {
		try {
			if (rowCount * -2131743579 == -1843914467 * slotCount) {
				boolean miss;
				if (null == entries[index]) {
					if (flag != -226701169) {
						while (true) {
						}
					}
					miss = true;
				} else {
					miss = false;
				}
				missed = miss;
				entries[index] = placeholder;
				return data[index];
			}
			if (flag != -226701169) {
				throw new IllegalStateException();
			}
			if (1 == -2131743579 * rowCount) {
				boolean miss;
				if (index != 1949337993 * lastIndex) {
					if (flag != -226701169) {
						throw new IllegalStateException();
					}
					miss = true;
				} else {
					miss = false;
				}
				missed = miss;
				lastIndex = -2054374215 * index;
				return data[0];
			}
			if (flag != -226701169) {
				throw new IllegalStateException();
			}
			SampleRange slot = entries[index];
			if (slot == null) {
				if (flag != -226701169) {
					throw new IllegalStateException();
				}
				missed = true;
				if (-1944417513 * usedCount >= -2131743579 * rowCount) {
					if (flag != -226701169) {
						while (true) {
						}
					}
					SampleRange victim = (SampleRange) slotQueue
							.pollLastChecked((byte) 70);
					slot = new SampleRange(index,
							victim.sampleLength * -1581329899);
					entries[victim.sampleOffset * -1330521851] = null;
					victim.unlink(-315283796);
				} else {
					slot = new SampleRange(index, usedCount * -1944417513);
					usedCount += 952458407;
				}
				entries[index] = slot;
			} else {
				missed = false;
			}
			slotQueue.addFirst(slot, (byte) -1);
			return data[slot.sampleLength * -1581329899];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.t(" + ')');
		}
	}

	public final int[][] resetSlotsChecked(int flag) {
		try {
			if (-1843914467 * slotCount != rowCount * -2131743579) {
				if (flag >= -694471765) {
					while (true) {
					}
				}
				throw new RuntimeException();
			}
			for (int i = 0; i < -2131743579 * rowCount; ++i) {
				if (flag >= -694471765) {
					throw new IllegalStateException();
				}
				entries[i] = placeholder;
			}
			return data;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.f(" + ')');
		}
	}

	/**
	 * Allocates rowCount rows of pixelWidth ints and a slot table of slotCount entries, all
	 * starting null. The pool starts empty and missed starts false.
	 */
	SpanFill(int rowCount, int slotCount, int pixelWidth) {
		try {
			usedCount = 0;
			lastIndex = 2054374215;
			slotQueue = new LinkedQueue2();
			missed = false;
			this.slotCount = slotCount * -820940491;
			this.rowCount = 2055985965 * rowCount;
			data = new int[this.rowCount * -2131743579][pixelWidth];
			entries = new SampleRange[-1843914467 * this.slotCount];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.<init>(" + ')');
		}
	}

	/**
	 * Direct-mapped lookup: the index is the row number, and missed is set only on the first fetch
	 * since construction or since a reset did not mark it.
	 */
	public final int[] fetchSlot(int index) {
		if (rowCount * -2131743579 == -1843914467 * slotCount) {
			missed = null == entries[index];
			entries[index] = placeholder;
			return data[index];
		}
		// Single-row mode: every index shares row 0, so the row counts as missed whenever the
		// index differs from the previous call's.
		if (1 == -2131743579 * rowCount) {
			missed = index != 1949337993 * lastIndex;
			lastIndex = -2054374215 * index;
			return data[0];
		}
		SampleRange slot = entries[index];
		if (slot == null) {
			missed = true;
			// Pool full: reuse the row of the slot at the queue tail. The victim's sampleOffset
			// names the index it served, which loses its entry, and its sampleLength names the row
			// handed over.
			if (-1944417513 * usedCount >= -2131743579 * rowCount) {
				SampleRange victim = (SampleRange) slotQueue
						.pollLastChecked((byte) 42);
				slot = new SampleRange(index,
						victim.sampleLength * -1581329899);
				entries[victim.sampleOffset * -1330521851] = null;
				victim.unlink(-988560895);
			} else {
				// Pool not full: give the next unused row, numbered by usedCount, then advance the
				// count.
				slot = new SampleRange(index, usedCount * -1944417513);
				usedCount += 952458407;
			}
			entries[index] = slot;
		} else {
			missed = false;
		}
		// A hit also re-queues the slot at the head, keeping recently used indexes away from
		// eviction.
		slotQueue.addFirst(slot, (byte) -1);
		return data[slot.sampleLength * -1581329899];
	}

	/**
	 * Identical in behavior to fetchSlot, fetchColumn and fetchLine.
	 */
	public final int[] fetchRow(int index) {
		if (rowCount * -2131743579 == -1843914467 * slotCount) {
			missed = null == entries[index];
			entries[index] = placeholder;
			return data[index];
		}
		if (1 == -2131743579 * rowCount) {
			missed = index != 1949337993 * lastIndex;
			lastIndex = -2054374215 * index;
			return data[0];
		}
		SampleRange slot = entries[index];
		if (slot == null) {
			missed = true;
			if (-1944417513 * usedCount >= -2131743579 * rowCount) {
				SampleRange victim = (SampleRange) slotQueue
						.pollLastChecked((byte) -89);
				slot = new SampleRange(index,
						victim.sampleLength * -1581329899);
				entries[victim.sampleOffset * -1330521851] = null;
				victim.unlink(-782951304);
			} else {
				slot = new SampleRange(index, usedCount * -1944417513);
				usedCount += 952458407;
			}
			entries[index] = slot;
		} else {
			missed = false;
		}
		slotQueue.addFirst(slot, (byte) -1);
		return data[slot.sampleLength * -1581329899];
	}

	/**
	 * Identical in behavior to fetchSlot, fetchRow and fetchLine.
	 */
	public final int[] fetchColumn(int index) {
		if (rowCount * -2131743579 == -1843914467 * slotCount) {
			missed = null == entries[index];
			entries[index] = placeholder;
			return data[index];
		}
		if (1 == -2131743579 * rowCount) {
			missed = index != 1949337993 * lastIndex;
			lastIndex = -2054374215 * index;
			return data[0];
		}
		SampleRange slot = entries[index];
		if (slot == null) {
			missed = true;
			if (-1944417513 * usedCount >= -2131743579 * rowCount) {
				SampleRange victim = (SampleRange) slotQueue
						.pollLastChecked((byte) -64);
				slot = new SampleRange(index,
						victim.sampleLength * -1581329899);
				entries[victim.sampleOffset * -1330521851] = null;
				victim.unlink(-1681034353);
			} else {
				slot = new SampleRange(index, usedCount * -1944417513);
				usedCount += 952458407;
			}
			entries[index] = slot;
		} else {
			missed = false;
		}
		slotQueue.addFirst(slot, (byte) -1);
		return data[slot.sampleLength * -1581329899];
	}

	/**
	 * Example with 2 rows and 4 slots. Fetching 0, then 1, then 0 gives rows 0, 1, 0 with missed
	 * true, true, false. Fetching 3 then finds the pool full, evicts index 1 from the tail, hands
	 * row 1 to index 3 with missed true, and leaves entries[1] null.
	 */
	public final int[] fetchLine(int index) {
		if (rowCount * -2131743579 == -1843914467 * slotCount) {
			missed = null == entries[index];
			entries[index] = placeholder;
			return data[index];
		}
		if (1 == -2131743579 * rowCount) {
			missed = index != 1949337993 * lastIndex;
			lastIndex = -2054374215 * index;
			return data[0];
		}
		SampleRange slot = entries[index];
		if (slot == null) {
			missed = true;
			if (-1944417513 * usedCount >= -2131743579 * rowCount) {
				SampleRange victim = (SampleRange) slotQueue
						.pollLastChecked((byte) 8);
				slot = new SampleRange(index,
						victim.sampleLength * -1581329899);
				entries[victim.sampleOffset * -1330521851] = null;
				victim.unlink(-964827319);
			} else {
				slot = new SampleRange(index, usedCount * -1944417513);
				usedCount += 952458407;
			}
			entries[index] = slot;
		} else {
			missed = false;
		}
		slotQueue.addFirst(slot, (byte) -1);
		return data[slot.sampleLength * -1581329899];
	}

	/**
	 * Same as resetAllSlots: marks all entries present and returns the rows, throwing unless row
	 * and slot counts match.
	 */
	public final int[][] clearAllSlots() {
		if (-1843914467 * slotCount != rowCount * -2131743579) {
			throw new RuntimeException();
		}
		for (int i = 0; i < -2131743579 * rowCount; ++i) {
			entries[i] = placeholder;
		}
		return data;
	}

	/**
	 * Ignores both arguments and only starts the fade in FadeOverlay. Any runtime failure is
	 * rethrown wrapped with a tag naming this method.
	 */
	static final void clearCaches(ScriptState state, int flag) {
		try {
			FadeOverlay.startFade(-2097626403);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.agz(" + ')');
		}
	}

	/**
	 * Brings MapRenderer.plane up to date with the shared store's plane, doing nothing while they
	 * already match or while the scene has no loc manager.
	 */
	static void syncSelection(Graphics graphics, int flag) {
		try {
			if (-1982443359 * MapRenderer.plane == ObjectDefinition5.sharedStore.plane) {
				if (flag == -303689111) {
					throw new IllegalStateException();
				}
				return;
			}
			if (client.scene.getLocManager(-473593340) == null) {
				return;
			}
			LinkedNode3.idle(224703223);
			// The plane is recorded only when the minimap build succeeds, so a failed build is
			// retried on the next call.
			if (SessionState.buildMinimap(graphics,
					ObjectDefinition5.sharedStore.plane,
					(short) -13370)) {
				if (flag == -303689111) {
					while (true) {
					}
				}
				MapRenderer.plane = -1306553503
						* ObjectDefinition5.sharedStore.plane;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.c(" + ')');
		}
	}

	/**
	 * Walks three collections in turn: worldList entries only have their path updated. Local and
	 * cached entries first get a recomputed state, countdown and bounds, and then their path is
	 * updated.
	 */
	public static void updateEntities(int x, int y, int plane, int maxHeight,
			int flag) {
		try {
			for (TemporaryLoc loc = (TemporaryLoc) TemporaryLoc.worldList
					.lastNodeOrNull(2099502222); null != loc; loc = (TemporaryLoc) TemporaryLoc.worldList
					.nextFromCursorCheck(-1480309668)) {
				if (flag >= 539256134) {
					while (true) {
					}
				}
				MapRegionLoader
						.updateActorPath(loc, x, y, plane, maxHeight, -2103035057);
			}
			TemporaryLoc loc = (TemporaryLoc) TemporaryLoc.localList
					.lastNodeOrNull(1508778898);
			for (; loc != null; loc = (TemporaryLoc) TemporaryLoc.localList
					.nextFromCursorCheck(-1480309668)) {
				if (flag >= 539256134) {
					return;
				}
				// State codes: 0 when there is no sequence (-1) or the animation is forced, 2 when
				// it matches offsetX, offsetY, rotation or offsetZ, 3 when it matches sizeX,
				// scaleX, scaleZ or scaleY, and 1 otherwise.
				int newState = 1;
				ClientUi ui = loc.actor
						.actionState(-507435442);
				int index = loc.actor.fallbackAnim.getSequenceId(-350721727);
				if (-1 != index) {
					if (flag >= 539256134) {
						while (true) {
						}
					}
					if (!loc.actor.fallbackAnim.forced) {
						if (683180281 * ui.offsetX != index) {
							if (flag >= 539256134) {
								throw new IllegalStateException();
							}
							if (ui.offsetY * -62883063 != index) {
								if (flag >= 539256134) {
									while (true) {
									}
								}
								if (ui.rotation * 191797051 != index) {
									if (index != ui.offsetZ * -522675027) {
										if (1512055223 * ui.sizeX != index
												&& index != ui.scaleX
														* -128824959
												&& index != ui.scaleZ
														* -1011693721) {
											if (flag >= 539256134) {
												while (true) {
												}
											}
											if (index == 982374505 * ui.scaleY) {
												newState = 3;
											}
										} else {
											newState = 3;
										}
									} else {
										if (flag >= 539256134) {
											while (true) {
											}
										}
										newState = 2;
									}
								} else {
									newState = 2;
								}
							} else {
								newState = 2;
							}
						} else {
							newState = 2;
						}
					} else {
						newState = 0;
					}
				} else {
					newState = 0;
				}
				l1: {
					// Only a change of state code reloads anything, so an entry whose code is
					// unchanged keeps its model and countdown.
					if (-1424493917 * loc.state != newState) {
						if (flag >= 539256134) {
							throw new IllegalStateException();
						}
						int moveFlag = TemporaryLoc.computeActorId(
								loc.actor);
						ModelDefinition def = loc.actor.definition;
						if (null != def.frameIds) {
							if (flag >= 539256134) {
								throw new IllegalStateException();
							}
							def = def
									.resolveSubModel(VarpStore.varps,
											-1664606107);
						}
						if (def != null) {
							if (flag >= 539256134) {
								throw new IllegalStateException();
							}
							if (moveFlag != -1) {
								// Same animation and same tint as before: only the state code and
								// countdown are refreshed, and the scene object is kept.
								if (-1355891757 * loc.animId == moveFlag) {
									if (flag >= 539256134) {
										throw new IllegalStateException();
									}
									if (def.tintable == loc.swapped) {
										loc.state = newState * -349089525;
										loc.timeLeft = 2084372921
												* def.ambientShade;
										break l1;
									}
									if (flag >= 539256134) {
										return;
									}
								}
								int removed = 0;
								if (loc.sceneObject != null) {
									if (flag >= 539256134) {
										while (true) {
										}
									}
									// While a scene object is shown, the change waits for timeLeft
									// to run out. Until then the state code is not stored, so
									// later calls keep retrying the change.
									loc.timeLeft -= 1791393280;
									if (loc.timeLeft * -377746241 <= 0) {
										if (flag >= 539256134) {
											throw new IllegalStateException();
										}
										EffectManager.scene
												.detachChild(loc.sceneObject);
										loc.sceneObject = null;
										removed = 1;
									}
								} else {
									removed = 1;
								}
								if (removed != 0) {
									loc.timeLeft = 2084372921
											* def.ambientShade;
									// Clearing model and modelDef makes whatever reads this loc
									// build a new model for the new animation.
									loc.model = null;
									loc.modelDef = null;
									loc.animId = 2029409371 * moveFlag;
									loc.swapped = def.tintable;
									loc.state = newState * -349089525;
								}
							} else {
								if (flag >= 539256134) {
									throw new IllegalStateException();
								}
								// No usable movement id: the animation is cleared at once, with no
								// countdown.
								loc.animId = -2029409371;
								loc.swapped = false;
								loc.state = -349089525 * newState;
							}
						} else {
							loc.animId = -2029409371;
							loc.swapped = false;
							loc.state = -349089525 * newState;

						}
					}
				}
				Vector3 position = loc.actor
						.getSnapshot().stateB;
				// Bounds are the actor's position plus its facing shifted left 8. A posX of 1000
				// with a facing of 2 spans from 1000 to 1512.
				loc.minX = 1496808777 * (int) position.posX;
				loc.maxX = ((int) position.posX + (loc.actor
						.getFacing((byte) 42) << 8)) * 766183801;
				loc.minY = (int) position.posZ * -1312350871;
				loc.maxY = ((int) position.posZ + (loc.actor
						.getFacing((byte) 64) << 8)) * 1760946309;
				loc.plane = loc.actor.plane * 382178723;
				MapRegionLoader.updateActorPath(loc, x, y, plane,
						maxHeight, -2122191504);
			}
			loc = (TemporaryLoc) TemporaryLoc.cacheTable
					.rewindNext(-1165059701);
			for (; loc != null; loc = (TemporaryLoc) TemporaryLoc.cacheTable.nextFromBuckets((byte) 19)) {
				if (flag >= 539256134) {
					throw new IllegalStateException();
				}
				int newState = 1;
				ClientUi ui = loc.npc
						.actionState(-1588805166);
				int index = loc.npc.fallbackAnim.getSequenceId(-1934067856);
				if (index != -1) {
					if (flag >= 539256134) {
						return;
					}
					if (!loc.npc.fallbackAnim.forced) {
						if (683180281 * ui.offsetX != index) {
							if (flag >= 539256134) {
								while (true) {
								}
							}
							if (ui.offsetY * -62883063 != index) {
								if (flag >= 539256134) {
									while (true) {
									}
								}
								if (index != ui.rotation * 191797051) {
									if (flag >= 539256134) {
										while (true) {
										}
									}
									if (index != -522675027 * ui.offsetZ) {
										if (ui.sizeX * 1512055223 != index) {
											if (flag >= 539256134) {
												throw new IllegalStateException();
											}
											if (index != -128824959
													* ui.scaleX) {
												if (flag >= 539256134) {
													while (true) {
													}
												}
												if (-1011693721
														* ui.scaleZ != index) {
													if (flag >= 539256134) {
														throw new IllegalStateException();
													}
													if (index == 982374505
															* ui.scaleY) {
														newState = 3;
													}
												} else {
													newState = 3;
												}
											} else {
												newState = 3;
											}
										} else {
											newState = 3;
										}
									} else {
										if (flag >= 539256134) {
											return;
										}
										newState = 2;
									}
								} else {
									newState = 2;
								}
							} else {
								newState = 2;
							}
						} else {
							newState = 2;
						}
					} else {
						if (flag >= 539256134) {
							while (true) {
							}
						}
						newState = 0;
					}
				} else {
					newState = 0;
				}
				l2: {
					if (-1424493917 * loc.state != newState) {
						if (flag >= 539256134) {
							throw new IllegalStateException();
						}
						// NPC variant of the same state change. Here the animation comes from
						// resolveChannel, the tint from teleporting, and the countdown from
						// deathTimer.
						int resolved = NumericDefinition
								.resolveChannel(loc.npc, 1947420123);
						if (resolved == loc.animId * -1355891757) {
							if (flag >= 539256134) {
								throw new IllegalStateException();
							}
							if (loc.npc.teleporting == loc.swapped) {
								loc.timeLeft = -1021613199
										* loc.npc.deathTimer;
								loc.state = newState * -349089525;
								break l2;
							}
							if (flag >= 539256134) {
								return;
							}
						}
						int removed = 0;
						if (loc.sceneObject != null) {
							if (flag >= 539256134) {
								throw new IllegalStateException();
							}
							loc.timeLeft -= 1791393280;
							if (-377746241 * loc.timeLeft <= 0) {
								if (flag >= 539256134) {
									throw new IllegalStateException();
								}
								EffectManager.scene.detachChild(loc.sceneObject);
								loc.sceneObject = null;
								removed = 1;
							}
						} else {
							removed = 1;
						}
						if (removed != 0) {
							if (flag >= 539256134) {
								return;
							}
							loc.timeLeft = loc.npc.deathTimer
									* -1021613199;
							loc.model = null;
							loc.modelDef = null;
							loc.animId = 2029409371 * resolved;
							loc.swapped = loc.npc.teleporting;
							loc.state = -349089525 * newState;
						}
					}
				}
				Vector3 position = loc.npc
						.getSnapshot().stateB;
				loc.minX = 1496808777 * (int) position.posX;
				loc.maxX = ((int) position.posX + (loc.npc
						.getFacing((byte) 88) << 8)) * 766183801;
				loc.minY = -1312350871 * (int) position.posZ;
				loc.maxY = ((int) position.posZ + (loc.npc
						.getFacing((byte) 71) << 8)) * 1760946309;
				loc.plane = 382178723
						* loc.npc.plane;
				MapRegionLoader.updateActorPath(loc, x, y, plane,
						maxHeight, -2122292977);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.n(" + ')');
		}
	}

	/**
	 * Draws a rectangle outline: full spans on the top and bottom rows, then only the xStart and
	 * xEnd pixels on the rows between them.
	 */
	static void fillSpanPair(int xStart, int xEnd, int top, int bottom,
			int color, byte flag) {
		try {
			RenderUtils.fillSpan(Compass.rows[top++], xStart, xEnd,
					color, -967956170);
			// With top equal to bottom, the same row is filled twice and the side loop is skipped.
			// With adjacent rows, no side pixels are drawn.
			RenderUtils.fillSpan(Compass.rows[bottom--], xStart, xEnd,
					color, -967956170);
			for (int y = top; y <= bottom; ++y) {
				int[] row = Compass.rows[y];
				row[xEnd] = color;
				row[xStart] = color;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kb.o(" + ')');
		}
	}

	public static void disableCanvasRepaint(Canvas canvas, int flag) {
		try {
			try {
				// Calls setIgnoreRepaint(true) through reflection. Any failure is swallowed, so
				// the canvas keeps its default repaint behavior.
				Class
						.forName("java.awt.Canvas")
						.getMethod("setIgnoreRepaint", Boolean.TYPE)
						.invoke(canvas, Boolean.TRUE);
			} catch (Exception ignored) {
				;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kb.ae(" + ')');
		}
	}
}
