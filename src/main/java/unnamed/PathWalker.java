/*
 * Drawable that loads a Sprite from a StorageBackend, using the id in its RenderConfig, and draws
 * it at a position built from the config and client dimensions. The readiness methods ask the
 * backend about that id, the loading methods replace state, and the drawing methods read it, so a
 * load must come before drawing. Static helpers push values onto a ScriptState int stack and test
 * a player or the request list. One helper runs a breadth-first search that writes into shared
 * PathBuffers arrays and records where it stopped.
 */
package unnamed;

import java.io.FileOutputStream;

public class PathWalker implements Drawable {

	PathWalker(StorageBackend source, RenderConfig owner) {
		try {
			this.source = source;
			this.owner = owner;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.<init>(" + ')');
		}
	}

	@Override
	public boolean isReady() {
		// isReady, isActive and isDone all ask source whether the file for owner.id is ready; they
		// differ only in the constant argument passed.
		return source.isFileReady(-1240762631 * owner.id, -987548580);
	}

	@Override
	public void flush() {
		// flush, start, reset, stop and setMode each reload state from the cache entry for
		// owner.id, replacing any earlier Sprite.
		state = NumericDefinition.loadCacheEntry(source, owner.id * -1240762631, 2074974166);
	}

	@Override
	public void start() {
		state = NumericDefinition.loadCacheEntry(source, owner.id * -1240762631, 2020484592);
	}

	@Override
	public void reset() {
		state = NumericDefinition.loadCacheEntry(source, owner.id * -1240762631, 2099114792);
	}

	@Override
	public boolean isActive(int code) {
		try {
			return source.isFileReady(-1240762631 * owner.id, -1860668062);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.f(" + ')');
		}
	}

	@Override
	public boolean isDone() {
		return source.isFileReady(-1240762631 * owner.id, -2074678367);
	}

	@Override
	public void stop() {
		state = NumericDefinition.loadCacheEntry(source, owner.id * -1240762631, 2009123093);
	}

	@Override
	public void setMode(int code) {
		try {
			state = NumericDefinition.loadCacheEntry(source, owner.id * -1240762631, 2068152766);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.v(" + ')');
		}
	}

	@Override
	public void setState(boolean visible, int code) {
		try {
			if(visible) {
				if(code >= 65280) while (true) {}
				// x is the scaled owner.width plus the scaleMode result for the sprite width and
				// client width; y pairs the scaled owner.height with layoutMode and the heights.
				// state must already be loaded, or getWidth throws NullPointerException.
				int x = 1884817323 * owner.width + owner.scaleMode.computeChecked(state.getWidth(), client.clientX * -724022787, 573463474);
				int y = 910654113 * owner.height + owner.layoutMode.computeExtent(state.getHeight(), -1300834079 * client.clientY, 2112321814);
				state.plotPixel(x, y);
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.t(" + ')');
		}
	}

	/**
	 * Same placement and drawing as setState without the code argument; false draws nothing.
	 */
	@Override
	public void setEnabled(boolean visible) {
		if(visible) {
			int x = 1884817323 * owner.width + owner.scaleMode.computeChecked(state.getWidth(), client.clientX * -724022787, 2138943374);
			int y = 910654113 * owner.height + owner.layoutMode.computeExtent(state.getHeight(), -1300834079 * client.clientY, 2046252830);
			state.plotPixel(x, y);
		}
	}
	/**
	 * Returns true exactly when ReflectionTable.requests yields a last node, and false when
	 * lastNodeOrNull gives null.
	 */
	public static boolean isLoggedOutFlag(int code) {
		try {
			if(null == (ReflectionTable) ReflectionTable.requests.lastNodeOrNull(1460344434)) {
				if(code >= -379322286) throw new IllegalStateException();
				return false;
			} else {
				return true;
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.t(" + ')');
		}
	}

	/**
	 * True when the settings for actor report getLevelB above zero, or isBit23, or when actor has
	 * an onDragListener; the checks run in that order and stop at the first that holds.
	 */
	static boolean isFriendOrSpecial(Context actor, byte code) {
		try {
			PackedState2 player = client.getWidgetSettings(actor);
			if(player.getLevelB((short)674) > 0) {
				if(code >= 0) throw new IllegalStateException();
				return true;
			} else if(player.isBit23(90352273)) {
				if(code >= 0) throw new IllegalStateException();
				return true;
			} else if(actor.onDragListener != null) {
				if(code >= 0) while (true) {}
				return true;
			} else {
				return false;
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.lf(" + ')');
		}
	}

	static final void pushItemAttribute(ScriptState state, int code) {
		try {
			// Pops the item id; the two opposite adjustments to stackTop cancel, so stackTop ends
			// where it started and the attribute is written at the index from that value minus
			// one.
			int itemId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] =
				ObjectSpawner.worldState.getDefinition(itemId, 532362146).tertiarySlot * -1342123393;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.abp(" + ')');
		}
	}

	static final void pushSceneIndex(ScriptState state, int code) {
		try {
			// A null privateChatMode pushes -1; otherwise the id of the mode is pushed after
			// scaling.
			if(client.privateChatMode == null) {
				if(code != 526336) while (true) {}
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] =
					-1268579363 * client.privateChatMode.id;
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.acm(" + ')');
		}
	}

	static final void pushDayOfYear(ScriptState state, byte code) {
		try {
			long time = Clock.now(46150660);
			// Whole days from Clock.now divided by 86,400,000, minus 11745. For example,
			// 1,000,000,000,000 gives 11574 - 11745 = -171; integer division truncates toward
			// zero.
			state.intStack[(state.stackTop-=1447397981)*-2092276213-1]=(int)(time/86400000L)-11745;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.alr(" + ')');
		}
	}

	// Breadth-first search over a 128x128 window centred on the start tile
	static final boolean findPath(int startX, int startY, AbstractConditionCheck callback, CollisionFlags key,
			int code) {
		// Returns true when callback accepts a dequeued tile and false when the queue empties.
		// Either way, the last dequeued tile is written in scaled form to
		// NumericDefinition.lastIndex and PathBuffers.destinationY. PathBuffers.directions must be
		// zero across the window beforehand, because only the start cell is set here and any
		// nonzero entry counts as visited.
		try {
			int curX = startX;
			int curY = startY;
			int centerX = 64;
			int centerY = 64;
			// The offset maps world tiles to window cells so the start lands at (64,64). For
			// example, start (3200,3200) gives offset 3136, and neighbour (3199,3200) becomes cell
			// (63,64).
			int offsetX = startX - centerX;
			int offsetY = startY - centerY;
			// 99 marks the start as visited; distances counts steps from it and each enqueued cell
			// gets its parent's count plus one.
			PathBuffers.directions[centerX][centerY] = 99;
			PathBuffers.distances[centerX][centerY] = 0;
			int tail = 0;
			int head = 0;
			PathBuffers.queueX[tail] = curX;
			PathBuffers.queueY[tail++] = curY;
			int[][] flags = key.flags;
			while(head != tail) {
				if(code != -1349759548) throw new IllegalStateException();
				curX = PathBuffers.queueX[head];
				curY = PathBuffers.queueY[head];
				// queueX and queueY form a ring of 4096 entries; masking with 4095 wraps head and
				// tail back to 0.
				head = 1 + head & 4095;
				int localX = curX - offsetX;
				int localY = curY - offsetY;
				// mapX and mapY index key.flags relative to its scaled base, a frame separate from
				// the window cells used for directions and distances.
				int mapX = curX - key.baseX * 1438203417;
				int mapY = curY - 1243910311 * key.baseY;
				// The target test runs when a tile is dequeued, so tiles are accepted in order of
				// step count and the start tile is tested first.
				if(callback.testPositionFlagged(2, curX, curY, key, (short)-23696)) {
					if(code != -1349759548) throw new IllegalStateException();
					NumericDefinition.lastIndex = curX * -171217355;
					PathBuffers.destinationY = curY * -444825267;
					return true;
				}
				int cost = 1 + PathBuffers.distances[localX][localY];
				// Each straight move checks the two tiles a 2x2 footprint anchored at the current
				// tile would newly cover; west, for example, tests column mapX-1 at mapY and
				// mapY+1.
				if(localX > 0) {
					if(code != -1349759548) throw new IllegalStateException();
					if(0 != PathBuffers.directions[localX - 1][localY]) {
						if(code != -1349759548) throw new IllegalStateException();
					} else if(0 != (flags[mapX - 1][mapY] & 0x43a40000)) {
						if(code != -1349759548) throw new IllegalStateException();
					} else if(0 != (flags[mapX - 1][1 + mapY] & 0x4e240000)) {
						if(code != -1349759548) throw new IllegalStateException();
					} else {
						PathBuffers.queueX[tail] = curX - 1;
						PathBuffers.queueY[tail] = curY;
						tail = 1 + tail & 4095;
						// Direction codes are 1 for y-1, 2 for x-1, 4 for y+1 and 8 for x+1;
						// diagonals store the OR of their two parts, such as 3 for x-1,y-1 and 12
						// for x+1,y+1.
						PathBuffers.directions[localX - 1][localY] = 2;
						PathBuffers.distances[localX - 1][localY] = cost;
					}
				}
				// The upper bound is 126 so that a moved anchor stays at most 126 and its
				// footprint still fits inside the 128-cell window.
				if(localX < 126) {
					if(code != -1349759548) throw new IllegalStateException();
					if(0 != PathBuffers.directions[localX + 1][localY]) {
						if(code != -1349759548) throw new IllegalStateException();
					} else if(0 != (flags[mapX + 2][mapY] & 0x60e40000)) {
						if(code != -1349759548) while (true) {}
					} else if(0 != (flags[2 + mapX][1 + mapY] & 0x78240000)) {
						if(code != -1349759548) while (true) {}
					} else {
						PathBuffers.queueX[tail] = curX + 1;
						PathBuffers.queueY[tail] = curY;
						tail = 1 + tail & 4095;
						PathBuffers.directions[1 + localX][localY] = 8;
						PathBuffers.distances[1 + localX][localY] = cost;
					}
				}
				if(localY > 0) {
					if(0 != PathBuffers.directions[localX][localY - 1]) {
						if(code != -1349759548) throw new IllegalStateException();
					} else if(0 != (flags[mapX][mapY - 1] & 0x43a40000)) {
						if(code != -1349759548) while (true) {}
					} else if(0 != (flags[1 + mapX][mapY - 1] & 0x60e40000)) {
						if(code != -1349759548) while (true) {}
					} else {
						PathBuffers.queueX[tail] = curX;
						PathBuffers.queueY[tail] = curY - 1;
						tail = 1 + tail & 4095;
						PathBuffers.directions[localX][localY - 1] = 1;
						PathBuffers.distances[localX][localY - 1] = cost;
					}
				}
				if(localY < 126) {
					if(0 != PathBuffers.directions[localX][1 + localY]) {
						if(code != -1349759548) while (true) {}
					} else if(0 != (flags[mapX][mapY + 2] & 0x4e240000)) {
						if(code != -1349759548) while (true) {}
					} else if(0 != (flags[mapX + 1][2 + mapY] & 0x78240000)) {
						if(code != -1349759548) throw new IllegalStateException();
					} else {
						PathBuffers.queueX[tail] = curX;
						PathBuffers.queueY[tail] = 1 + curY;
						tail = 1 + tail & 4095;
						PathBuffers.directions[localX][1 + localY] = 4;
						PathBuffers.distances[localX][localY + 1] = cost;
					}
				}
				// Diagonal steps also need the target cell unvisited and test flags on the tiles
				// along both sides of the step as well as the destination corner.
				if(localX > 0) {
					if(code != -1349759548) throw new IllegalStateException();
					if(localY > 0
							&& (0 == PathBuffers.directions[localX - 1][localY - 1])) {
						if(0 != (flags[mapX - 1][mapY] & 0x4fa40000)) {
							if(code != -1349759548) throw new IllegalStateException();
						} else if(0 != (flags[mapX - 1][mapY - 1] & 0x43a40000)) {
							if(code != -1349759548) throw new IllegalStateException();
						} else if(0 == (flags[mapX][mapY - 1] & 0x63e40000)) {
							PathBuffers.queueX[tail] = curX - 1;
							PathBuffers.queueY[tail] = curY - 1;
							tail = 1 + tail & 4095;
							PathBuffers.directions[localX - 1][localY - 1] = 3;
							PathBuffers.distances[localX - 1][localY - 1] = cost;
						}
					}
				}
				if(localX < 126) {
					if(code != -1349759548) throw new IllegalStateException();
					if(localY > 0) {
						if(code != -1349759548) while (true) {}
						if(0 == PathBuffers.directions[1 + localX][localY - 1]
								&& 0 == (flags[1 + mapX][mapY - 1] & 0x63e40000)) {
							if(0 != (flags[2 + mapX][mapY - 1] & 0x60e40000)) {
								if(code != -1349759548) throw new IllegalStateException();
							} else if(0 != (flags[mapX + 2][mapY] & 0x78e40000)) {
								if(code != -1349759548) while (true) {}
							} else {
								PathBuffers.queueX[tail] = 1 + curX;
								PathBuffers.queueY[tail] = curY - 1;
								tail = 1 + tail & 4095;
								PathBuffers.directions[localX + 1][localY - 1] = 9;
								PathBuffers.distances[1 + localX][localY - 1] = cost;
							}
						}
					}
				}
				if(localX > 0 && localY < 126) {
					if(code != -1349759548) while (true) {}
					if(0 != PathBuffers.directions[localX - 1][1 + localY]) {
						if(code != -1349759548) throw new IllegalStateException();
					} else if(0 == (flags[mapX - 1][mapY + 1] & 0x4fa40000)) {
						if(0 != (flags[mapX - 1][mapY + 2] & 0x4e240000)) {
							if(code != -1349759548) while (true) {}
						} else if(0 != (flags[mapX][mapY + 2] & 0x7e240000)) {
							if(code != -1349759548) throw new IllegalStateException();
						} else {
							PathBuffers.queueX[tail] = curX - 1;
							PathBuffers.queueY[tail] = curY + 1;
							tail = 1 + tail & 4095;
							PathBuffers.directions[localX - 1][localY + 1] = 6;
							PathBuffers.distances[localX - 1][1 + localY] = cost;
						}
					}
				}
				if(localX < 126) {
					if(code != -1349759548) throw new IllegalStateException();
					if(localY < 126) {
						if(code != -1349759548) throw new IllegalStateException();
						if(0 != PathBuffers.directions[localX + 1][localY + 1]) {
							if(code != -1349759548) throw new IllegalStateException();
						} else if(0 != (flags[1 + mapX][mapY + 2] & 0x7e240000)) {
							if(code != -1349759548) while (true) {}
						} else if(0 != (flags[mapX + 2][mapY + 2] & 0x78240000)) {
							if(code != -1349759548) throw new IllegalStateException();
						} else if((flags[mapX + 2][mapY + 1] & 0x78e40000) != 0) {
							if(code != -1349759548) throw new IllegalStateException();
						} else {
							PathBuffers.queueX[tail] = 1 + curX;
							PathBuffers.queueY[tail] = 1 + curY;
							tail = 1 + tail & 4095;
							PathBuffers.directions[1 + localX][1 + localY] = 12;
							PathBuffers.distances[localX + 1][1 + localY] = cost;
						}
					}
				}
			}
			// The queue is exhausted without a match: the last dequeued tile is still recorded
			// before false is returned.
			NumericDefinition.lastIndex = curX * -171217355;
			PathBuffers.destinationY = curY * -444825267;
			return false;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.f(" + ')');
		}
	}
	final StorageBackend source;
	final RenderConfig owner;
	/**
	 * Sprite replaced by each loading method; null until one of them runs, and read by setState
	 * and setEnabled for size and drawing.
	 */
	Sprite state;
	static FileOutputStream logStream;

}
