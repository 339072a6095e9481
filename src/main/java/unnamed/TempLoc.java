/*
 * Keeps two queues of pending changes to scene locs, each keyed by locId, tile and type. locList
 * entries respawn a loc with a new id, meta and orientation. modelLocList entries put a model on
 * the existing loc. The add methods reuse or append entries and set them dirty. The flush methods
 * pass every entry to updateLoc, which applies the change and unlinks entries that are finished or
 * have returned to what was there before. updateAll marks live entries dirty again and drops
 * removed ones. The file also holds a script op that pushes a stored value and a pooled-record
 * factory.
 */
package unnamed;

public final class TempLoc extends LinkedNode {
	// field values are stored scaled by fixed multipliers and decoded on every read
	Model model;
	/**
	 * Selects which manager lookup refreshLocState uses (0 to 3) and is passed as the type to
	 * spawnLoc and applyLocModel.
	 */
	int locType;
	/**
	 * When set, updateLoc restores the old state and then unlinks the entry.
	 */
	boolean removed;
	public int tileY;
	public int tileX;
	/**
	 * oldOrient, oldMeta and oldLocId hold what stood at the tile when the entry was first
	 * created; an old id decoding to -1 means nothing was there.
	 */
	int oldOrient;
	int oldMeta;
	int oldLocId;
	/**
	 * newOrient, newMeta and newLocId are the requested replacement, overwritten on each add for
	 * the same key.
	 */
	int newOrient;
	int newMeta;
	int newLocId;
	/**
	 * Despite the name, updateLoc passes this value as the first argument of spawnLoc and of
	 * applyLocModel, which uses it as the plane.
	 */
	int locId;
	/**
	 * Entries here are applied through LocSpawner.spawnLoc; modelLocList entries are applied
	 * through applyLocModel.
	 */
	public static LinkedQueue locList = new LinkedQueue();
	/**
	 * Set on every add and by updateAll; updateLoc clears it only after it has applied the change.
	 */
	boolean dirty;
	public static LinkedQueue modelLocList = new LinkedQueue();
	static long key = -5015780152334935921L;

	TempLoc() {
		this.dirty = true;
		this.removed = false;
	}

	/**
	 * A repeat call for the same id, tile and type only replaces the new values, so the old state
	 * captured on first creation stays the baseline for later comparisons.
	 */
	public static void addTempLoc(int id, int x, int y, int type, int newId, int newMeta, int newOrient) {
		TempLoc loc = null;

		for (TempLoc cur = (TempLoc) locList.lastNodeOrNull(-460095524); cur != null; cur = (TempLoc) locList.nextFromCursorCheck(-1480309668)) {
			if (cur.locId * 23824097 == id && cur.tileX * 1507937941 == x && 1182416269 * cur.tileY == y && type == cur.locType * -269216115) {
				loc = cur;
				break;
			}
		}

		if (null == loc) {
			loc = new TempLoc();
			loc.locId = id * 1912618273;
			loc.locType = 1767414853 * type;
			loc.tileX = x * 881986749;
			loc.tileY = -751678139 * y;
			// The capture runs only for tiles inside 0..size-1; entries outside keep default old
			// fields.
			if (x >= 0 && y >= 0 && x < client.scene.getSizeX(-1921553994) && y < client.scene.getSizeY(100561130)) {
				LocLinker.refreshWidgetState(loc, (byte) 43);
			}

			locList.linkLast(loc, (byte) -48);
		}

		loc.newLocId = newId * -1871602961;
		loc.newMeta = 1530932013 * newMeta;
		loc.newOrient = -2064134637 * newOrient;
		loc.dirty = true;
		loc.removed = false;
	}

	/**
	 * locList is applied before modelLocList, so models land on locs already respawned in the same
	 * pass.
	 */
	static final void flushLocs() {
		for (TempLoc loc = (TempLoc) locList.lastNodeOrNull(1649070679); null != loc; loc = (TempLoc) locList.nextFromCursorCheck(-1480309668)) {
			updateLoc(loc, false);
		}

		for (TempLoc loc = (TempLoc) modelLocList.lastNodeOrNull(65269161); loc != null; loc = (TempLoc) modelLocList.nextFromCursorCheck(-1480309668)) {
			updateLoc(loc, true);
		}

	}

	/**
	 * Removed entries are unlinked here without being restored, unlike the removed path in
	 * updateLoc.
	 */
	public static final void updateAll() {
		TempLoc loc;
		for (loc = (TempLoc) locList.lastNodeOrNull(32340207); null != loc; loc = (TempLoc) locList.nextFromCursorCheck(-1480309668)) {
			if (!loc.removed) {
				loc.dirty = true;
				// Live locList entries in bounds have their old state re-captured, which moves the
				// restore baseline to the scene as it is now.
				if (1507937941 * loc.tileX >= 0 && 1182416269 * loc.tileY >= 0 && loc.tileX * 1507937941 < client.scene.getSizeX(-1737199494) && loc.tileY * 1182416269 < client.scene.getSizeY(298017996)) {
					LocLinker.refreshWidgetState(loc, (byte) -56);
				}
			} else {
				loc.unlink(-915426032);
			}
		}

		for (loc = (TempLoc) modelLocList.lastNodeOrNull(759568622); null != loc; loc = (TempLoc) modelLocList.nextFromCursorCheck(-1480309668)) {
			if (!loc.removed) {
				loc.dirty = true;
			} else {
				loc.unlink(-1674403956);
			}
		}

	}

	/**
	 * Unlike addTempLoc, no old state is captured and newOrient is left untouched; only the model
	 * is replaced.
	 */
	static void addModelLoc(int id, int x, int y, int type, int newId, int newMeta, Model model) {
		TempLoc loc = null;

		for (TempLoc cur = (TempLoc) modelLocList.lastNodeOrNull(-530111); null != cur; cur = (TempLoc) modelLocList.nextFromCursorCheck(-1480309668)) {
			if (23824097 * cur.locId == id && 1507937941 * cur.tileX == x && y == cur.tileY * 1182416269 && -269216115 * cur.locType == type) {
				loc = cur;
				break;
			}
		}

		if (null == loc) {
			loc = new TempLoc();
			loc.locId = id * 1912618273;
			loc.locType = 1767414853 * type;
			loc.tileX = 881986749 * x;
			loc.tileY = y * -751678139;
			modelLocList.linkLast(loc, (byte) -61);
		}

		loc.newLocId = -1871602961 * newId;
		loc.newMeta = 1530932013 * newMeta;
		loc.model = model;
		loc.dirty = true;
		loc.removed = false;
	}

	static void replaceModelLoc(int id, int x, int y, int type, int newId, int newMeta, Model model) {
		TempLoc loc = null;

		for (TempLoc cur = (TempLoc) modelLocList.lastNodeOrNull(1675335642); null != cur; cur = (TempLoc) modelLocList.nextFromCursorCheck(-1480309668)) {
			if (23824097 * cur.locId == id && 1507937941 * cur.tileX == x && y == cur.tileY * 1182416269 && -269216115 * cur.locType == type) {
				loc = cur;
				break;
			}
		}

		if (null == loc) {
			loc = new TempLoc();
			loc.locId = id * 1912618273;
			loc.locType = 1767414853 * type;
			loc.tileX = 881986749 * x;
			loc.tileY = y * -751678139;
			modelLocList.linkLast(loc, (byte) -52);
		}

		loc.newLocId = -1871602961 * newId;
		loc.newMeta = 1530932013 * newMeta;
		loc.model = model;
		loc.dirty = true;
		loc.removed = false;
	}

	public static void addTempLocAt(int id, int x, int y, int type, int newId, int newMeta, int newOrient) {
		TempLoc loc = null;

		for (TempLoc cur = (TempLoc) locList.lastNodeOrNull(530909550); cur != null; cur = (TempLoc) locList.nextFromCursorCheck(-1480309668)) {
			if (cur.locId * 23824097 == id && cur.tileX * 1507937941 == x && 1182416269 * cur.tileY == y && type == cur.locType * -269216115) {
				loc = cur;
				break;
			}
		}

		if (null == loc) {
			loc = new TempLoc();
			loc.locId = id * 1912618273;
			loc.locType = 1767414853 * type;
			loc.tileX = x * 881986749;
			loc.tileY = -751678139 * y;
			if (x >= 0 && y >= 0 && x < client.scene.getSizeX(-1572897941) && y < client.scene.getSizeY(461459207)) {
				LocLinker.refreshWidgetState(loc, (byte) 95);
			}

			locList.linkLast(loc, (byte) -84);
		}

		loc.newLocId = newId * -1871602961;
		loc.newMeta = 1530932013 * newMeta;
		loc.newOrient = -2064134637 * newOrient;
		loc.dirty = true;
		loc.removed = false;
	}

	/**
	 * Records what the scene currently holds at the entry's tile as the old state; the type picks
	 * the lookup, and any type outside 0 to 3 leaves state null.
	 */
	static final void refreshLocState(TempLoc loc) {
		LocManager manager = client.scene.getLocManager(-473593340);
		if (manager == null) {
			// With no manager the old fields are left unchanged rather than reset.
			return;
		}

		StateHandler state = null;
		if (-269216115 * loc.locType == 0) {
			state = (StateHandler) manager.getFloorDecor(23824097 * loc.locId, 1507937941 * loc.tileX, loc.tileY * 1182416269, (byte) 19);
		}

		if (-269216115 * loc.locType == 1) {
			state = (StateHandler) manager.getPrimaryDecor(loc.locId * 23824097, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (byte) -36);
		}

		if (2 == loc.locType * -269216115) {
			state = (StateHandler) manager.findLocAt(loc.locId * 23824097, 1507937941 * loc.tileX, loc.tileY * 1182416269, client.layerFilter, (byte) -32);
		}

		if (loc.locType * -269216115 == 3) {
			state = (StateHandler) manager.getFloorDecoration(23824097 * loc.locId, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (short) 613);
		}

		if (state != null) {
			loc.oldLocId = state.getSlot((byte) 1) * 1034462063;
			loc.oldMeta = state.getCode((byte) 44) * -1515068783;
			loc.oldOrient = state.getShortValue((short) -30313) * -543655379;
		} else {
			// This stores -1 in encoded form, which updateLoc's negative-id check treats as "no
			// loc" and allows without a definition check.
			loc.oldLocId = -1034462063;
			loc.oldMeta = 0;
			loc.oldOrient = 0;
		}
	}

	static final void refreshLocStateAlt(TempLoc loc) {
		LocManager manager = client.scene.getLocManager(-473593340);
		if (manager == null) {
			return;
		}

		StateHandler state = null;
		if (-269216115 * loc.locType == 0) {
			state = (StateHandler) manager.getFloorDecor(23824097 * loc.locId, 1507937941 * loc.tileX, loc.tileY * 1182416269, (byte) 19);
		}

		if (-269216115 * loc.locType == 1) {
			state = (StateHandler) manager.getPrimaryDecor(loc.locId * 23824097, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (byte) 20);
		}

		if (2 == loc.locType * -269216115) {
			state = (StateHandler) manager.findLocAt(loc.locId * 23824097, 1507937941 * loc.tileX, loc.tileY * 1182416269, client.layerFilter, (byte) 94);
		}

		if (loc.locType * -269216115 == 3) {
			state = (StateHandler) manager.getFloorDecoration(23824097 * loc.locId, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (short) 613);
		}

		if (state != null) {
			loc.oldLocId = state.getSlot((byte) 1) * 1034462063;
			loc.oldMeta = state.getCode((byte) 59) * -1515068783;
			loc.oldOrient = state.getShortValue((short) -27726) * -543655379;
		} else {
			loc.oldLocId = -1034462063;
			loc.oldMeta = 0;
			loc.oldOrient = 0;
		}
	}

	public static void addTempLocOrient(int locId, int tileX, int tileY, int locType, int newLocId, int newMeta, int newOrient) {
		TempLoc loc = null;

		for (TempLoc cur = (TempLoc) locList.lastNodeOrNull(1898851371); cur != null; cur = (TempLoc) locList.nextFromCursorCheck(-1480309668)) {
			if (cur.locId * 23824097 == locId && cur.tileX * 1507937941 == tileX && 1182416269 * cur.tileY == tileY && locType == cur.locType * -269216115) {
				loc = cur;
				break;
			}
		}

		if (null == loc) {
			loc = new TempLoc();
			loc.locId = locId * 1912618273;
			loc.locType = 1767414853 * locType;
			loc.tileX = tileX * 881986749;
			loc.tileY = -751678139 * tileY;
			if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(-2041712832) && tileY < client.scene.getSizeY(1941903630)) {
				LocLinker.refreshWidgetState(loc, (byte) 43);
			}

			locList.linkLast(loc, (byte) -10);
		}

		loc.newLocId = newLocId * -1871602961;
		loc.newMeta = 1530932013 * newMeta;
		loc.newOrient = -2064134637 * newOrient;
		loc.dirty = true;
		loc.removed = false;
	}

	static void addModelLocAlt(int locId, int tileX, int tileY, int locType, int newLocId, int newMeta, Model model) {
		TempLoc loc = null;

		for (TempLoc cur = (TempLoc) modelLocList.lastNodeOrNull(570862415); null != cur; cur = (TempLoc) modelLocList.nextFromCursorCheck(-1480309668)) {
			if (23824097 * cur.locId == locId && 1507937941 * cur.tileX == tileX && tileY == cur.tileY * 1182416269 && -269216115 * cur.locType == locType) {
				loc = cur;
				break;
			}
		}

		if (null == loc) {
			loc = new TempLoc();
			loc.locId = locId * 1912618273;
			loc.locType = 1767414853 * locType;
			loc.tileX = 881986749 * tileX;
			loc.tileY = tileY * -751678139;
			modelLocList.linkLast(loc, (byte) -45);
		}

		loc.newLocId = -1871602961 * newLocId;
		loc.newMeta = 1530932013 * newMeta;
		loc.model = model;
		loc.dirty = true;
		loc.removed = false;
	}

	static final void flushModelLocs() {
		for (TempLoc loc = (TempLoc) locList.lastNodeOrNull(-710459652); null != loc; loc = (TempLoc) locList.nextFromCursorCheck(-1480309668)) {
			updateLoc(loc, false);
		}

		for (TempLoc loc = (TempLoc) modelLocList.lastNodeOrNull(474307335); loc != null; loc = (TempLoc) modelLocList.nextFromCursorCheck(-1480309668)) {
			updateLoc(loc, true);
		}

	}

	/**
	 * Example: sizeX 104 allows tileX from 1 to 102, because the one-tile border is never applied.
	 * An entry that fails the bounds or definition check stays dirty and is retried on the next
	 * flush.
	 */
	static final void updateLoc(TempLoc loc, boolean modelLoc) {
		if (loc.removed) {
			// A removed entry is unlinked only once its old loc can be restored: either its id is
			// negative or LocFilter accepts the old id and meta. Otherwise it stays queued.
			if (loc.oldLocId * -1955587185 < 0 || LocFilter.checkLocType(client.scene.getObjectDefinitions(1885996281), loc.oldLocId * -1955587185, -1609687439 * loc.oldMeta, -1194214771)) {
				if (!modelLoc) {
					LocSpawner.spawnLoc(23824097 * loc.locId, loc.locType * -269216115, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.oldLocId * -1955587185, 596370853 * loc.oldOrient, loc.oldMeta * -1609687439, -1, (byte) -53);
				} else {
					// For model entries, removal clears the override by passing a null model.
					applyLocModel(23824097 * loc.locId, -269216115 * loc.locType, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (Model) null);
				}

				loc.unlink(-815083336);
			}
		} else if (loc.dirty && loc.tileX * 1507937941 >= 1 && loc.tileY * 1182416269 >= 1 && 1507937941 * loc.tileX <= client.scene.getSizeX(-1691640189) - 2 && 1182416269 * loc.tileY <= client.scene.getSizeY(1483863168) - 2 && (loc.newLocId * 597087247 < 0 || LocFilter.checkLocType(client.scene.getObjectDefinitions(2047480890), 597087247 * loc.newLocId, loc.newMeta * 882924709, -814811229))) {
			if (!modelLoc) {
				LocSpawner.spawnLoc(loc.locId * 23824097, loc.locType * -269216115, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.newLocId * 597087247, -100258789 * loc.newOrient, 882924709 * loc.newMeta, -1, (byte) -65);
			} else {
				applyLocModel(loc.locId * 23824097, -269216115 * loc.locType, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.model);
			}

			loc.dirty = false;
			// The entry is finished when the scene had nothing before and nothing is requested
			// now, both ids being -1.
			if (!modelLoc && loc.newLocId * 597087247 == loc.oldLocId * -1955587185 && -1 == -1955587185 * loc.oldLocId) {
				loc.unlink(-1291029533);
			} else if (!modelLoc && -1955587185 * loc.oldLocId == loc.newLocId * 597087247 && -100258789 * loc.newOrient == loc.oldOrient * 596370853 && 882924709 * loc.newMeta == loc.oldMeta * -1609687439) {
				loc.unlink(-951870912);
			}
		}

	}

	static final void updateLocFast(TempLoc loc, boolean modelLoc) {
		if (loc.removed) {
			if (loc.oldLocId * -1955587185 < 0 || LocFilter.checkLocType(client.scene.getObjectDefinitions(2001320687), loc.oldLocId * -1955587185, -1609687439 * loc.oldMeta, -364561868)) {
				if (!modelLoc) {
					LocSpawner.spawnLoc(23824097 * loc.locId, loc.locType * -269216115, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.oldLocId * -1955587185, 596370853 * loc.oldOrient, loc.oldMeta * -1609687439, -1, (byte) -47);
				} else {
					applyLocModel(23824097 * loc.locId, -269216115 * loc.locType, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (Model) null);
				}

				loc.unlink(-1547172686);
			}
		} else if (loc.dirty && loc.tileX * 1507937941 >= 1 && loc.tileY * 1182416269 >= 1 && 1507937941 * loc.tileX <= client.scene.getSizeX(-1939328413) - 2 && 1182416269 * loc.tileY <= client.scene.getSizeY(1622163877) - 2 && (loc.newLocId * 597087247 < 0 || LocFilter.checkLocType(client.scene.getObjectDefinitions(1995477808), 597087247 * loc.newLocId, loc.newMeta * 882924709, -1413030754))) {
			if (!modelLoc) {
				LocSpawner.spawnLoc(loc.locId * 23824097, loc.locType * -269216115, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.newLocId * 597087247, -100258789 * loc.newOrient, 882924709 * loc.newMeta, -1, (byte) -34);
			} else {
				applyLocModel(loc.locId * 23824097, -269216115 * loc.locType, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.model);
			}

			loc.dirty = false;
			if (!modelLoc && loc.newLocId * 597087247 == loc.oldLocId * -1955587185 && -1 == -1955587185 * loc.oldLocId) {
				loc.unlink(-2128739204);
			} else if (!modelLoc && -1955587185 * loc.oldLocId == loc.newLocId * 597087247 && -100258789 * loc.newOrient == loc.oldOrient * 596370853 && 882924709 * loc.newMeta == loc.oldMeta * -1609687439) {
				loc.unlink(-1438646494);
			}
		}

	}

	static final void updateLocSlow(TempLoc loc, boolean modelLoc) {
		if (loc.removed) {
			if (loc.oldLocId * -1955587185 < 0 || LocFilter.checkLocType(client.scene.getObjectDefinitions(2119134267), loc.oldLocId * -1955587185, -1609687439 * loc.oldMeta, -924950262)) {
				if (!modelLoc) {
					LocSpawner.spawnLoc(23824097 * loc.locId, loc.locType * -269216115, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.oldLocId * -1955587185, 596370853 * loc.oldOrient, loc.oldMeta * -1609687439, -1, (byte) -114);
				} else {
					applyLocModel(23824097 * loc.locId, -269216115 * loc.locType, 1507937941 * loc.tileX, 1182416269 * loc.tileY, (Model) null);
				}

				loc.unlink(-562200906);
			}
		} else if (loc.dirty && loc.tileX * 1507937941 >= 1 && loc.tileY * 1182416269 >= 1 && 1507937941 * loc.tileX <= client.scene.getSizeX(-1677342973) - 2 && 1182416269 * loc.tileY <= client.scene.getSizeY(745411207) - 2 && (loc.newLocId * 597087247 < 0 || LocFilter.checkLocType(client.scene.getObjectDefinitions(1987712076), 597087247 * loc.newLocId, loc.newMeta * 882924709, -1559063303))) {
			if (!modelLoc) {
				LocSpawner.spawnLoc(loc.locId * 23824097, loc.locType * -269216115, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.newLocId * 597087247, -100258789 * loc.newOrient, 882924709 * loc.newMeta, -1, (byte) -20);
			} else {
				applyLocModel(loc.locId * 23824097, -269216115 * loc.locType, 1507937941 * loc.tileX, loc.tileY * 1182416269, loc.model);
			}

			loc.dirty = false;
			if (!modelLoc && loc.newLocId * 597087247 == loc.oldLocId * -1955587185 && -1 == -1955587185 * loc.oldLocId) {
				loc.unlink(-1724959957);
			} else if (!modelLoc && -1955587185 * loc.oldLocId == loc.newLocId * 597087247 && -100258789 * loc.newOrient == loc.oldOrient * 596370853 && 882924709 * loc.newMeta == loc.oldMeta * -1609687439) {
				loc.unlink(-1955732048);
			}
		}

	}

	/**
	 * drawLoc runs with the unadjusted plane; only the new loc's draw uses adjPlane, which is one
	 * higher on bridge tiles below plane 3.
	 */
	static final void placeLoc(int plane, int type, int tileX, int tileY, int locId, int newMeta, int newOrient, int extra) {
		if (tileX >= 1 && tileY >= 1 && tileX <= client.scene.getSizeX(-2026744107) - 2 && tileY <= client.scene.getSizeY(1096570983) - 2) {
			int adjPlane = plane;
			if (adjPlane < 3 && client.scene.getTileSettings(952443246).isBridge(tileX, tileY, (byte) 0)) {
				++adjPlane;
			}

			// Returns after the bounds check but before any drawing when the scene has no loc
			// manager.
			if (client.scene.getLocManager(-473593340) == null) {
				return;
			}

			client.scene.getRenderer(443671428).drawLoc(Widget3D.sharedBuffer, plane, type, tileX, tileY, client.scene.getCollisionFlags(plane, (byte) 37), 1450498983);
			// A negative locId only runs the first draw, so nothing new is placed.
			if (locId >= 0) {
				// temporarily switch the setting to 1 while the new loc is drawn
				int saved = ScaleMode.sharedCache.skills.getIndex((byte) -61);
				ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.skills, 1, -1438935955);
				client.scene.getRenderer(-1274369942).drawLocAlt(Widget3D.sharedBuffer, adjPlane, plane, tileX, tileY, locId, newMeta, newOrient, client.scene.getCollisionFlags(plane, (byte) -72), extra, (byte) 1);
				// Restoring the saved index afterwards keeps the temporary value from leaking into
				// later draws.
				ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.skills, saved, 2065116569);
			}
		}

	}

	/**
	 * Only the four listed state types take the model; a null state or any other type leaves the
	 * scene unchanged. A null model is also passed on, which is how updateLoc clears an override.
	 */
	static final void applyLocModel(int plane, int type, int tileX, int tileY, Model model) {
		if (tileX >= 1 && tileY >= 1 && tileX <= client.scene.getSizeX(-1942298108) - 2 && tileY <= client.scene.getSizeY(1363791328) - 2) {
			if (client.scene.getLocManager(-473593340) == null) {
				return;
			}

			StateHandler state = client.scene.getRenderer(190656355).getStateAt(plane, type, tileX, tileY, (short) 382);
			if (state != null) {
				if (state instanceof WallLoc) {
					((WallLoc) state).applyConfigAt(model, 1602979107);
				} else if (state instanceof WallDecorLoc) {
					((WallDecorLoc) state).applyModelAlt(model, 1594484381);
				} else if (state instanceof PlayerMarker) {
					((PlayerMarker) state).applyConfig(model, -631755824);
				} else if (state instanceof FloorDecorLoc) {
					((FloorDecorLoc) state).setFrameListener(model, -482900684);
				}
			}
		}

	}

	static final void applyLocModelAlt(int plane, int type, int tileX, int tileY, Model model) {
		if (tileX >= 1 && tileY >= 1 && tileX <= client.scene.getSizeX(-1745944339) - 2 && tileY <= client.scene.getSizeY(389462413) - 2) {
			if (client.scene.getLocManager(-473593340) == null) {
				return;
			}

			StateHandler state = client.scene.getRenderer(-1102640881).getStateAt(plane, type, tileX, tileY, (short) 382);
			if (state != null) {
				if (state instanceof WallLoc) {
					((WallLoc) state).applyConfigAt(model, 1611537186);
				} else if (state instanceof WallDecorLoc) {
					((WallDecorLoc) state).applyModelAlt(model, 1337263187);
				} else if (state instanceof PlayerMarker) {
					((PlayerMarker) state).applyConfig(model, 722573549);
				} else if (state instanceof FloorDecorLoc) {
					((FloorDecorLoc) state).setFrameListener(model, -482900684);
				}
			}
		}

	}

	// looks up the value for the operand's entry and pushes it, or 0 when none is stored
	static final void pushVarValue(ScriptState script, byte guard) {
		try {
			int id = script.indexes[script.seed * 1416161949];
			ObjectDef entry = ObjectDefs.sharedDefaults.loadDefinition(id, (byte) -2);
			if (null == entry) {
				throw new RuntimeException();
			}

			// The key packs the decoded gameInfo into the high bits above sizeX: gameInfo 2 and
			// sizeX 5 give (2<<16)|5 = 131077.
			Integer stored = script.canvas.getBitFieldChecked(client.gameInfo * -903047117 << 16 | -297861741 * entry.sizeX, 1204750059 * entry.sizeY, entry.sizeZ * -327946025, (byte) -69);
			int value;
			if (null == stored) {
				if (guard == -1) {
					// IllegalStateException is a RuntimeException, so it is caught below and
					// rethrown through ErrorWrapper like the missing-definition case.
					throw new IllegalStateException();
				}

				value = 0;
			} else {
				value = stored;
			}

			script.intStack[(script.stackTop -= 1447397981) * -2092276213 - 1] = value;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("aao.bm(").append(')').toString());
		}
	}

	// reuses a pooled record when one is available, otherwise creates a new one
	static PoolItem obtainRecord(int code, int first, int second, long stamp, int third, byte guard) {
		try {
			PoolItem record;
			// Taking the slot and filling the fields under the pool lock keeps two threads from
			// claiming the same pooled record.
			synchronized (PoolItem.pool) {
				PoolItem pooled;
				if (PoolItem.poolUsed * 844176769 == 0) {
					if (guard <= 0) {
						throw new IllegalStateException();
					}

					pooled = new PoolItem();
				} else {
					// The used count is decreased first and the record at the new count is taken,
					// so the pool is used as a stack.
					pooled = PoolItem.pool[(PoolItem.poolUsed -= -2085281151) * 844176769];
				}

				pooled.type = 94882837 * code;
				pooled.x = first * -615982247;
				pooled.y = -1111373307 * second;
				pooled.time = -1385360817782107517L * stamp;
				pooled.clickCount = third * 665416541;
				record = pooled;
			}

			return record;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("aao.aa(").append(')').toString());
		}
	}
}
