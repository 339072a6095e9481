/*
 * Keeps a static list of ProgressLoader objects that the two tick methods advance and prune, and
 * adds a group of static script operations that read and write a ScriptState's int and object
 * stacks. The remaining method rasterises a filled ring into CircleRasterizer's rows. register
 * adds loaders; each tick pass then changes every listed loader's progress by a share of its
 * speed. The script operations share one pattern: move stackTop, read operands at the new
 * position, and write any result into the slot below the moved top.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Holds a static list of ProgressLoader instances that are advanced together each tick. The
 * constructor throws, so the class is used only through its static members.
 */
public class ActiveEntities {
	/**
	 * The divisor is twice the list size, taken before the loop, so removals in this pass do not
	 * change it. With 3 loaders it is 6, and a speed of 12 adds 2. An empty list never reaches the
	 * division, so a zero divisor is never used.
	 */
	public static void tickAndPrune() {
		int activeCount = 2 * entities.size();
		for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
			ProgressLoader modelLoader = (ProgressLoader) iterator.next();
			modelLoader.setProgress(modelLoader.getProgress() + modelLoader.getSpeed() / activeCount);
			// Removal comes after the progress update, so a loader that turns inactive still gets
			// this tick's increment. Removing through the iterator keeps the traversal valid.
			if (!modelLoader.isActive()) {
				iterator.remove();
			}
		}
	}

	/**
	 * Performs the same steps as tickAndPrune: the same divisor, the same increment and the same
	 * removal of inactive loaders.
	 */
	public static void tickAndPruneAll() {
		int activeCount = 2 * entities.size();
		for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
			ProgressLoader modelLoader = (ProgressLoader) iterator.next();
			modelLoader.setProgress(modelLoader.getProgress() + modelLoader.getSpeed() / activeCount);
			if (!modelLoader.isActive()) {
				iterator.remove();
			}
		}
	}

	ActiveEntities() throws Throwable {
		throw new Error();
	}

	/**
	 * contains compares with equals in a linear scan, so an equal loader is never added twice and
	 * each one advances at most once per tick.
	 */
	static void register(ProgressLoader modelLoader) {
		if (!entities.contains(modelLoader)) {
			entities.add(modelLoader);
		}

	}

	/**
	 * A raw list: the tick loops cast every element to ProgressLoader, so anything else put here
	 * fails there.
	 */
	static LinkedList entities = new LinkedList<>();

	static final void runWidgetScript(ScriptState script, int guard) {
		try {
			Location call;
			// A ready script runs from its secondaryQueue, any other from its primaryQueue. That
			// queue's currentEntry and owner go to MixerWorker.setRotation along with the script.
			if (script.ready) {
				if (guard >= -224028726) {
					return;
				}
				call = script.secondaryQueue;
			} else {
				call = script.primaryQueue;
			}
			MixerWorker.setRotation(call.currentEntry, call.owner, script, 1480583226);
		} catch (RuntimeException e) {
			// Every RuntimeException leaves through ErrorWrapper.wrap with a fixed tag, so
			// callers never see the original exception directly.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lm.fv(").append(')').toString());
		}
	}

	static final void execStackOp4(ScriptState script, int dummy) {
		try {
			// The three ints at the moved top are the operands. The first two are packed as
			// first<<16 | second, so 5 and 3 give 327683. A second value wider than 16 bits would
			// overlap the first one's bits.
			script.stackTop -= -47226647;
			SceneTables.sendComponentOp(4, script.intStack[-2092276213 * script.stackTop] << 16 | script.intStack[-2092276213 * script.stackTop + 1], script.intStack[-2092276213 * script.stackTop + 2], "", -1456672808);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lm.amv(").append(')').toString());
		}
	}

	static final void pushTransformedInt(ScriptState script, int dummy) {
		try {
			// Reads one operand, moves the top back, and replaces the slot below it with the
			// cache's evaluation of that operand.
			int q = script.intStack[-2092276213 * (script.stackTop -= -1447397981)];
			script.intStack[-2092276213 * (script.stackTop -= 1447397981) - 1] = ScaleMode.sharedCache.cache.evaluate(q, (byte) 86);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lm.aop(").append(')').toString());
		}
	}

	static final void pushHasEntry(ScriptState script, int guard) {
		try {
			int q = script.intStack[-2092276213 * (script.stackTop -= -1447397981)];
			// Writes 1 when animCache has an entry for the operand. It writes 0 when there is no
			// such entry or when animCache itself is null.
			if (null != Viewport.animCache) {
				if (guard == 225762508) {
					while (true) {
					}
				}
				LinkedNode node = Viewport.animCache.lookup(q);
				script.intStack[-2092276213 * (script.stackTop -= 1447397981) - 1] = null != node ? 1 : 0;
			} else {
				script.intStack[-2092276213 * (script.stackTop -= 1447397981) - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lm.aek(").append(')').toString());
		}
	}

	// Fills a disc of outerColour with an inner disc of innerColour (ringWidth narrower), clipped to the
	// raster bounds, using the midpoint circle algorithm.
	static final void drawTexturedLine(int centerX, int centerY, int radius, int innerColour, int outerColour, int ringWidth, int i) {
		try {
			// prepareRadius runs before scanBuffer is indexed below, because the inner half-widths
			// are stored there by row offset.
			CircleRasterizer.prepareRadius(radius, (byte) -126);
			int dy = 0;
			// A ringWidth wider than the radius is clamped to an empty inner disc. With radius 10
			// and ringWidth 15, innerRadius becomes 0, so every row gets only outerColour.
			int innerRadius = radius - ringWidth;
			if (innerRadius < 0) {
				innerRadius = 0;
			}
			int dx = radius;
			int outerError = -radius;
			int innerDx = innerRadius;
			int innerError = -innerRadius;
			int outerStep = -1;
			int innerStep = -1;
			// The centre row is drawn here on its own, because the loop raises dy before it draws
			// anything. The row index is checked against the clip rows before rows[centerY] is
			// read.
			if (centerY >= CircleRasterizer.clipMinY * -186286859) {
				if (i >= 1467298485) {
					while (true) {
					}
				}
				if (centerY <= -998384867 * CircleRasterizer.clipMaxY) {
					if (i >= 1467298485) {
						throw new IllegalStateException();
					}
					int[] row = CircleRasterizer.rows[centerY];
					int outerLeft = MathUtil.clamp(centerX - radius, -988774975 * CircleRasterizer.clipMinX, CircleRasterizer.clipMaxX * -903637235, 2019945122);
					int outerRight = MathUtil.clamp(centerX + radius, -988774975 * CircleRasterizer.clipMinX, CircleRasterizer.clipMaxX * -903637235, 1487753672);
					int innerLeft = MathUtil.clamp(centerX - innerRadius, -988774975 * CircleRasterizer.clipMinX, -903637235 * CircleRasterizer.clipMaxX, 1677154370);
					int innerRight = MathUtil.clamp(innerRadius + centerX, -988774975 * CircleRasterizer.clipMinX, CircleRasterizer.clipMaxX * -903637235, 1791552324);
					RenderUtils.fillSpan(row, outerLeft, innerLeft, outerColour, -967956170);
					RenderUtils.fillSpan(row, innerLeft, innerRight, innerColour, -967956170);
					RenderUtils.fillSpan(row, innerRight, outerRight, outerColour, -967956170);
				}
			}
			while (dx > dy) {
				if (i >= 1467298485) {
					throw new IllegalStateException();
				}
				// The steps run 1, 3, 5 and so on, so after k passes each error has grown by k
				// squared. That is the midpoint test against the squared radius without any
				// multiplication.
				outerStep += 2;
				innerStep += 2;
				outerError += outerStep;
				innerError += innerStep;
				// When the inner error turns non-negative, innerDx shrinks. scanBuffer[innerDx]
				// records the current dy as the inner half-width on the row innerDx away from the
				// centre, for later lookup.
				if (innerError >= 0 && innerDx >= 1) {
					if (i >= 1467298485) {
						while (true) {
						}
					}
					innerDx--;
					innerError -= innerDx << 1;
					CircleRasterizer.scanBuffer[innerDx] = dy;
				}
				dy++;
				// dx shrinks only here, so each row at distance dx from the centre (the steep
				// octant) is filled once, as the outer circle crosses it.
				if (outerError >= 0) {
					if (i >= 1467298485) {
						return;
					}
					dx--;
					outerError -= dx << 1;
					int rowUp = centerY - dx;
					int rowDown = dx + centerY;
					if (rowDown >= CircleRasterizer.clipMinY * -186286859) {
						if (i >= 1467298485) {
							while (true) {
							}
						}
						if (rowUp <= CircleRasterizer.clipMaxY * -998384867) {
							if (i >= 1467298485) {
								return;
							}
							// Rows at least innerRadius from the centre miss the inner disc, so
							// they take one outer span. Nearer rows look up their inner half-width
							// in scanBuffer.
							if (dx >= innerRadius) {
								int right = MathUtil.clamp(dy + centerX, -988774975 * CircleRasterizer.clipMinX, -903637235 * CircleRasterizer.clipMaxX, 1504364873);
								int left = MathUtil.clamp(centerX - dy, -988774975 * CircleRasterizer.clipMinX, -903637235 * CircleRasterizer.clipMaxX, 1704508158);
								if (rowDown <= -998384867 * CircleRasterizer.clipMaxY) {
									if (i >= 1467298485) {
										while (true) {
										}
									}
									RenderUtils.fillSpan(CircleRasterizer.rows[rowDown], left, right, outerColour, -967956170);
								}
								if (rowUp >= CircleRasterizer.clipMinY * -186286859) {
									if (i >= 1467298485) {
										while (true) {
										}
									}
									RenderUtils.fillSpan(CircleRasterizer.rows[rowUp], left, right, outerColour, -967956170);
								}
							} else {
								int innerSpan = CircleRasterizer.scanBuffer[dx];
								int right = MathUtil.clamp(centerX + dy, CircleRasterizer.clipMinX * -988774975, -903637235 * CircleRasterizer.clipMaxX, 1751002508);
								int left = MathUtil.clamp(centerX - dy, -988774975 * CircleRasterizer.clipMinX, CircleRasterizer.clipMaxX * -903637235, 1557226484);
								int innerRight = MathUtil.clamp(innerSpan + centerX, -988774975 * CircleRasterizer.clipMinX, -903637235 * CircleRasterizer.clipMaxX, 1454445616);
								int innerLeft = MathUtil.clamp(centerX - innerSpan, -988774975 * CircleRasterizer.clipMinX, CircleRasterizer.clipMaxX * -903637235, 1702526656);
								if (rowDown <= CircleRasterizer.clipMaxY * -998384867) {
									if (i >= 1467298485) {
										throw new IllegalStateException();
									}
									int[] row = CircleRasterizer.rows[rowDown];
									RenderUtils.fillSpan(row, left, innerLeft, outerColour, -967956170);
									RenderUtils.fillSpan(row, innerLeft, innerRight, innerColour, -967956170);
									RenderUtils.fillSpan(row, innerRight, right, outerColour, -967956170);
								}
								if (rowUp >= -186286859 * CircleRasterizer.clipMinY) {
									if (i >= 1467298485) {
										while (true) {
										}
									}
									int[] row = CircleRasterizer.rows[rowUp];
									RenderUtils.fillSpan(row, left, innerLeft, outerColour, -967956170);
									RenderUtils.fillSpan(row, innerLeft, innerRight, innerColour, -967956170);
									RenderUtils.fillSpan(row, innerRight, right, outerColour, -967956170);
								}
							}
						}
					}
				}
				// The rows dy above and below the centre use the outer half-width dx. Both rows
				// are filled from one computation because the circle is symmetric.
				int rowUp = centerY - dy;
				int rowDown = dy + centerY;
				if (rowDown >= CircleRasterizer.clipMinY * -186286859) {
					if (i >= 1467298485) {
						return;
					}
					if (rowUp <= CircleRasterizer.clipMaxY * -998384867) {
						if (i >= 1467298485) {
							while (true) {
							}
						}
						int right = centerX + dx;
						int left = centerX - dx;
						// Skips the row when the whole span lies left or right of the clip window,
						// before clamping would squeeze it to an edge.
						if (right >= CircleRasterizer.clipMinX * -988774975 && left <= CircleRasterizer.clipMaxX * -903637235) {
							if (i >= 1467298485) {
								while (true) {
								}
							}
							right = MathUtil.clamp(right, -988774975 * CircleRasterizer.clipMinX, -903637235 * CircleRasterizer.clipMaxX, 1563962823);
							left = MathUtil.clamp(left, CircleRasterizer.clipMinX * -988774975, CircleRasterizer.clipMaxX * -903637235, 1834395886);
							if (dy < innerRadius) {
								int innerSpan;
								// Once innerDx has dropped below dy, the inner circle's half-width
								// for this row was already recorded in scanBuffer[dy]. Until then
								// innerDx itself is the half-width.
								if (innerDx < dy) {
									if (i >= 1467298485) {
										throw new IllegalStateException();
									}
									innerSpan = CircleRasterizer.scanBuffer[dy];
								} else {
									innerSpan = innerDx;
								}
								int innerRight = MathUtil.clamp(centerX + innerSpan, CircleRasterizer.clipMinX * -988774975, CircleRasterizer.clipMaxX * -903637235, 2133315420);
								int innerLeft = MathUtil.clamp(centerX - innerSpan, -988774975 * CircleRasterizer.clipMinX, CircleRasterizer.clipMaxX * -903637235, 1481620166);
								if (rowDown <= CircleRasterizer.clipMaxY * -998384867) {
									int[] row = CircleRasterizer.rows[rowDown];
									RenderUtils.fillSpan(row, left, innerLeft, outerColour, -967956170);
									RenderUtils.fillSpan(row, innerLeft, innerRight, innerColour, -967956170);
									RenderUtils.fillSpan(row, innerRight, right, outerColour, -967956170);
								}
								if (rowUp >= -186286859 * CircleRasterizer.clipMinY) {
									if (i >= 1467298485) {
										throw new IllegalStateException();
									}
									int[] row = CircleRasterizer.rows[rowUp];
									RenderUtils.fillSpan(row, left, innerLeft, outerColour, -967956170);
									RenderUtils.fillSpan(row, innerLeft, innerRight, innerColour, -967956170);
									RenderUtils.fillSpan(row, innerRight, right, outerColour, -967956170);
								}
								// continue skips the single outer-colour fill below, because this
								// row already got its three spans.
								continue;
							}
							if (rowDown <= CircleRasterizer.clipMaxY * -998384867) {
								if (i >= 1467298485) {
									return;
								}
								RenderUtils.fillSpan(CircleRasterizer.rows[rowDown], left, right, outerColour, -967956170);
							}
							if (rowUp >= CircleRasterizer.clipMinY * -186286859) {
								RenderUtils.fillSpan(CircleRasterizer.rows[rowUp], left, right, outerColour, -967956170);
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lm.g(").append(')').toString());
		}
	}

}
