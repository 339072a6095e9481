/*
 * Keeps a list of TileArea nodes together with origin, size, layer, label and bounding-box fields,
 * and answers point queries against those areas. Every lookup walks the list from lastNodeOrNull
 * through nextFromCursorCheck and stops at the first area whose test accepts the coordinates, in
 * some cases letting that area fill an int array the caller supplies. The bounds methods rebuild
 * minX, maxX, minY and maxY from the anchor and far corners of every area. Static helpers copy
 * renderer configuration into shared statics and run small script-state operations.
 */
package unnamed;

public class CollisionGrid extends ModelBase {

	/**
	 * Every query and every bounds rebuild reads this list. The constructor creates it empty, so
	 * each query on a new grid returns false.
	 */
	LinkedQueue nodes;
	boolean active;
	public String name;
	public int originX;
	public int originY;
	int areaSize;
	public String label;
	/**
	 * Together these fields form the bounding box of all areas. Each rebuild first resets the
	 * minimums to large values and the maximums to zero, so a grid with no areas keeps those reset
	 * values.
	 */
	public int minX;
	public int maxX;
	public int minY;
	public int maxY;
	public int layer;

	/**
	 * Returns true at the first area that contains (x, y), after that area has written its offsets
	 * into out. When no area matches, this method never writes to out, so callers must check the
	 * result before they read it.
	 */
	public boolean fetchFlags(int x, int y, int[] out) {
		TileArea area;
		// nextFromCursorCheck is given no node, so the walk position lives in the queue and not in
		// this loop. The first match wins, which means overlapping areas are resolved in list
		// order.
		for (area = (TileArea)this.nodes.lastNodeOrNull(1731987410);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsTile(x, y, 1717468998)) {
				area.computeReverseOffsets(x, y, out, -2048193322);
				return true;
			}
		}

		return false;
	}

	/**
	 * Does the same first-match scan as hasBlocker and reports only whether some area contains the
	 * tile.
	 */
	boolean hasBlockerAt(int x, int y, byte guard) {
		try {
			TileArea area;
			for (area = (TileArea)this.nodes.lastNodeOrNull(-65587377);
			     area != null;
			     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
				if (area.containsTile(x, y, -529865745)) {
					if (guard >= 0) {
						throw new IllegalStateException();
					}

					return true;
				}
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.v(").append(')').toString());
		}
	}

	/**
	 * Uses containsSpan in place of containsTile and fills out through computeOffsetsSafe, like
	 * fillWithMask.
	 */
	public boolean fillFromMaskAt(int x, int y, int[] out, byte guard) {
		try {
			TileArea area;
			for (area = (TileArea)this.nodes.lastNodeOrNull(-447962867);
			     null != area;
			     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
				if (guard != 8) {
					throw new IllegalStateException();
				}

				if (area.containsSpan(x, y, (byte)8)) {
					if (guard != 8) {
						throw new IllegalStateException();
					}

					area.computeOffsetsSafe(x, y, out, (byte)1);
					return true;
				}
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.t(").append(')').toString());
		}
	}

	/**
	 * Gives the same result as fetchFlags: true, with out filled by the first area that contains
	 * the tile.
	 */
	public boolean fillIfBlocked(int x, int y, int[] out, int guard) {
		try {
			TileArea area;
			for (area = (TileArea)this.nodes.lastNodeOrNull(1461421680);
			     null != area;
			     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
				if (guard <= -1574218003) {
					while (true) {
					}
				}

				if (area.containsTile(x, y, -49985079)) {
					if (guard <= -1574218003) {
						throw new IllegalStateException();
					}

					area.computeReverseOffsets(x, y, out, -2048193322);
					return true;
				}
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.f(").append(')').toString());
		}
	}

	/**
	 * Takes an extra plane argument. Areas are tested with containsOnPlaneSafe, but the offsets
	 * are still computed from x and y only, so the plane affects which area matches and not what
	 * is written to out.
	 */
	public boolean fillWithWalkable(int plane, int x, int y, int[] out, int guard) {
		try {
			TileArea area;
			for (area = (TileArea)this.nodes.lastNodeOrNull(306858621);
			     null != area;
			     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
				if (guard != -309025849) {
					while (true) {
					}
				}

				if (area.containsOnPlaneSafe(plane, x, y, (byte)14)) {
					area.computeReverseOffsets(x, y, out, -2048193322);
					return true;
				}
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.c(").append(')').toString());
		}
	}

	CollisionGrid(int originX, String label, String name, int originY, int areaSize, boolean active, int layer, int scaleModeIndex) {
		super();
		try {
			// Defaults are assigned first and then overwritten by the arguments below. Only the
			// bounds fields keep their defaults, because no argument replaces them.
			this.areaSize = -1853743577;
			this.layer = 390486715;
			this.minX = 469445120;
			this.maxX = 0;
			this.minY = 499614208;
			this.maxY = 0;
			this.active = true;
			this.originX = originX * -778282735;
			this.label = label;
			this.name = name;
			this.originY = originY * -1436050533;
			this.areaSize = areaSize * 1853743577;
			this.active = active;
			this.layer = layer * -390486715;
			// A layer that reads back as 255 is normalised to 0.
			if (255 == this.layer * 918103437) {
				this.layer = 0;
			}

			ScaleMode.findByIndex(scaleModeIndex, -1438521357);
			this.nodes = new LinkedQueue();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.<init>(").append(')').toString());
		}
	}

	/**
	 * True when any area contains (x, y). An empty list gives false.
	 */
	boolean hasBlocker(int x, int y) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(-295961435);
		     area != null;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsTile(x, y, 291125215)) {
				return true;
			}
		}

		return false;
	}

	public boolean fillWithMask(int x, int y, int[] out) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(1596566053);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsSpan(x, y, (byte)8)) {
				area.computeOffsetsSafe(x, y, out, (byte)1);
				return true;
			}
		}

		return false;
	}

	/**
	 * Does the same scan as hasBlocker; only the argument passed to containsTile is different.
	 */
	boolean isBlockedAt(int x, int y) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(423158951);
		     area != null;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsTile(x, y, 2022731121)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Rebuilds the bounding box from scratch. The minimums start high and the maximums start at
	 * zero, then each area can lower minX and minY through its anchor corner and raise maxX and
	 * maxY through its far corner. Example: areas anchored at (10, 20) and (5, 30) give minX 5 and
	 * minY 20. Far corners below zero leave the maximums at 0.
	 */
	void updateBounds() {
		this.minX = 469445120;
		this.maxX = 0;
		this.minY = 499614208;
		this.maxY = 0;

		for (TileArea area = (TileArea)this.nodes.lastNodeOrNull(1165684584);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.anchorX * 651382795 < this.minX * 430567285) {
				this.minX = 822858111 * area.anchorX;
			}

			if (area.farX * 944222981 > this.maxX * 722687353) {
				this.maxX = area.farX * -1713134867;
			}

			if (area.anchorY * -1191304519 < this.minY * -1818275239) {
				this.minY = area.anchorY * -362051743;
			}

			if (area.farY * -595979989 > this.maxY * -1131707757) {
				this.maxY = area.farY * -777134583;
			}
		}
	}

	/**
	 * Does the same first-match fill as fetchFlags.
	 */
	public boolean fetchIfBlocked(int x, int y, int[] out) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(1033894866);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsTile(x, y, -1793915770)) {
				area.computeReverseOffsets(x, y, out, -2048193322);
				return true;
			}
		}

		return false;
	}

	/**
	 * Does the same min/max pass as updateBounds and refreshBounds.
	 */
	void rebuildBounds(int guard) {
		try {
			this.minX = 469445120;
			this.maxX = 0;
			this.minY = 499614208;
			this.maxY = 0;

			for (TileArea area = (TileArea)this.nodes.lastNodeOrNull(243979098);
			     null != area;
			     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
				if (guard >= -1556628395) {
					while (true) {
					}
				}

				if (area.anchorX * 651382795 < this.minX * 430567285) {
					if (guard >= -1556628395) {
						return;
					}

					this.minX = 822858111 * area.anchorX;
				}

				if (area.farX * 944222981 > this.maxX * 722687353) {
					if (guard >= -1556628395) {
						while (true) {
						}
					}

					this.maxX = area.farX * -1713134867;
				}

				if (area.anchorY * -1191304519 < this.minY * -1818275239) {
					this.minY = area.anchorY * -362051743;
				}

				if (area.farY * -595979989 > this.maxY * -1131707757) {
					this.maxY = area.farY * -777134583;
				}
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.h(").append(')').toString());
		}
	}

	/**
	 * Does the same containment scan as hasBlocker and isBlockedAt.
	 */
	boolean hasWallAt(int x, int y) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(745511331);
		     area != null;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsTile(x, y, 1463832814)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Does the same first-match fill as fetchFlags.
	 */
	public boolean fetchIfFree(int x, int y, int[] out) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(362506855);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsTile(x, y, 1403571032)) {
				area.computeReverseOffsets(x, y, out, -2048193322);
				return true;
			}
		}

		return false;
	}

	/**
	 * Does the same plane-aware scan as fillWithWalkable.
	 */
	public boolean fillChecked(int plane, int x, int y, int[] out) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(-418306494);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsOnPlaneSafe(plane, x, y, (byte)14)) {
				area.computeReverseOffsets(x, y, out, -2048193322);
				return true;
			}
		}

		return false;
	}

	/**
	 * Does the same plane-aware scan as fillWithWalkable and fillChecked.
	 */
	public boolean fillWhenClear(int plane, int x, int y, int[] out) {
		TileArea area;
		for (area = (TileArea)this.nodes.lastNodeOrNull(1412402379);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.containsOnPlaneSafe(plane, x, y, (byte)14)) {
				area.computeReverseOffsets(x, y, out, -2048193322);
				return true;
			}
		}

		return false;
	}

	/**
	 * Matches updateBounds. Every bounds field is reset before the loop, so repeated calls produce
	 * the same box.
	 */
	void refreshBounds() {
		this.minX = 469445120;
		this.maxX = 0;
		this.minY = 499614208;
		this.maxY = 0;

		for (TileArea area = (TileArea)this.nodes.lastNodeOrNull(1110508547);
		     null != area;
		     area = (TileArea)this.nodes.nextFromCursorCheck(-1480309668)) {
			if (area.anchorX * 651382795 < this.minX * 430567285) {
				this.minX = 822858111 * area.anchorX;
			}

			if (area.farX * 944222981 > this.maxX * 722687353) {
				this.maxX = area.farX * -1713134867;
			}

			if (area.anchorY * -1191304519 < this.minY * -1818275239) {
				this.minY = area.anchorY * -362051743;
			}

			if (area.farY * -595979989 > this.maxY * -1131707757) {
				this.maxY = area.farY * -777134583;
			}
		}
	}

	/**
	 * Copies the scaler and sizing arguments into BorderedTextRenderer statics and sets
	 * StateFlags.stateA, StateFlags.stateB and the background sprite to null, so no object from an
	 * earlier call stays referenced there. ensureCachesLoaded runs before ProgressCalc.initialised
	 * is set, so the flag is raised only after that call returns without throwing.
	 */
	public static void configureStatics(ScaleMode horizontalScaler, LayoutMode verticalScaler, int offsetX, int offsetY, int minWidth, int minHeight, int frameSpriteId, int counter, int zoomLevel, int lastFrame, int cacheId, byte guard) {
		try {
			BorderedTextRenderer.horizontalScaler = horizontalScaler;
			BorderedTextRenderer.verticalScaler = verticalScaler;
			BorderedTextRenderer.offsetX = -1027782725 * offsetX;
			BorderedTextRenderer.offsetY = -600136229 * offsetY;
			BorderedTextRenderer.minWidth = -295119539 * minWidth;
			BorderedTextRenderer.minHeight = -820356771 * minHeight;
			BorderedTextRenderer.frameSpriteId = frameSpriteId * 712225891;
			BorderedTextRenderer.edgeSpriteId = counter * 1523653147;
			BorderedTextRenderer.backgroundSpriteId = zoomLevel * -1161847071;
			StateFlags.stateA = null;
			StateFlags.stateB = null;
			BorderedTextRenderer.backgroundSprite = null;
			CameraSmoother.lastFrame = lastFrame * 1543104659;
			BorderedTextRenderer.cacheId = cacheId * -1900639025;
			ScriptCommands.ensureCachesLoaded(1568891680);
			ProgressCalc.initialised = true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.v(").append(')').toString());
		}
	}

	/**
	 * Gets the FlagSlot keyed by 4 and mode through lookupOrCreate and queues it through
	 * queueForRecycle.
	 */
	public static void setDisplayMode(int mode, byte guard) {
		try {
			FlagSlot.lookupOrCreate(4, mode).queueForRecycle(-742032000);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.z(").append(')').toString());
		}
	}

	/**
	 * Ignores the script state and only calls ModeType.initCameraFade.
	 */
	static final void reloadUiState(ScriptState state, int guard) {
		try {
			ModeType.initCameraFade(2112682980);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.aga(").append(')').toString());
		}
	}

	/**
	 * Pops one int id from the script stack and resolves it to an entity. It then passes that
	 * entity, the script state and the spriteCache entry chosen by the id's upper 16 bits to
	 * popLocalToEntity. Example: id 0x00030005 selects spriteCache[3].
	 */
	static final void dispatchOpcode(ScriptState state, int guard) {
		try {
			int id = state.intStack[((state.stackTop -= -1447397981) * -2092276213)];
			Context entity = OperandDecoder.lookupEntity(id, (byte)1);
			StateType.popLocalToEntity(entity, Globals.spriteCache[id >> 16], state, -810712730);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajg.db(").append(')').toString());
		}
	}

}
