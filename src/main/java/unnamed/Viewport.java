/*
 * Runs a world map view kept wholly in static state. A load sequence, runLoadStepsA, runs one step
 * per call: it waits for the area archive, fixes bounds, camera and zoom, decodes the map, loads
 * static elements and builds the label fonts, and gameState records the step. From step 100 on,
 * drawViewport renders the scene for the camera rectangle and drawSelectionsA walks the placed
 * elements: isUsableOpAt draws those on screen and drawNameTag draws edge markers for the rest,
 * and both refill the hit-area queue in ScriptAction.sharedLoader. beginTravelDrag, run per frame,
 * eases zoom and camera toward their targets and tests the mouse against that queue to add menu
 * options and send enter, hover and exit events. beginTravel starts an area and resetWorld tears
 * it down; many methods come in groups with identical bodies.
 */
package unnamed;

/**
 * World map view: area loading, camera movement, drawing of map elements
 * with their labels and off-screen markers, and hover/menu handling.
 *
 * Many int fields hold encoded values; they are read back by multiplying
 * with the matching constant (for example gameState * -1209229765 is the
 * current load step).
 */
public class Viewport extends SceneRenderer2 {

	/**
	 * When true, every drawSelections method empties the hit-area queue and returns before its
	 * loop, so no element or edge marker is drawn there and beginTravelDrag finds nothing to
	 * hover.
	 */
	public static boolean hideWorld = false;

	/** Encoded load step; 100 or more means the map is ready to draw. */
	public static int gameState = 0;

	/** Element ids that are currently hidden. */
	public static HashTable modelCache;

	/** Element categories that are currently hidden. */
	public static HashTable animCache;

	/**
	 * Camera tween target in area units, read back with 505464171 (targetY with 1466863817);
	 * beginTravelDrag steers the camera toward it only while both read back to something other
	 * than -1. The value stored here is the one written whenever a move or clamp cancels the tween
	 * or the tween finishes.
	 */
	static int targetX = -1162166083;

	/**
	 * Vertical half of the tween target; setZoomLevel and the setCameraY methods reset only this
	 * one, which already stops the tween.
	 */
	static int targetY = -1781696889;

	/**
	 * Destination the next area load centres on, stored by beginTravel as y * 295267887 and read
	 * back with 264018127; step 10 uses it when the player is not placed inside the map or
	 * snapToTarget is set, then resets it, pendingDestY and the flag.
	 */
	static int pendingDestX = -295267887;

	/**
	 * Vertical part of the pending destination, stored as z * 128725215 and read back with
	 * 520325919.
	 */
	static int pendingDestY = -128725215;

	/** The homogeneous point (x, y, z, w) that FileChooserTask.handleMenuClick unprojects a click into. */
	static float[] unprojected = new float[4];

	/** The screen position of the world view drawn this frame, -1 before it is drawn (ResourceCache6.setViewport). */
	static int x;
	static int y;

	/**
	 * The size of the world view drawn this frame, beside x and y (FileChooserTask.handleMenuClick
	 * reads width * 307740605 and height * 510394721, so a writer stores width * -1812860011 and
	 * height * -1794350431), and the view and projection it was drawn with. The ground pick under
	 * the mouse runs only once projection is set.
	 */
	static int width;
	static int height;
	static Matrix view;
	static Matrix4 projection;

	/**
	 * Records the view, projection and size the world view is drawn with this frame
	 * (SceneRenderer.renderScene, after ResourceCache6.setViewport recorded its position), for
	 * the ground pick of FileChooserTask.handleMenuClick. The int is a dummy.
	 */
	static void updateView(Matrix view, Matrix4 projection, int width, int height, int dummy) {
		Viewport.view = view;
		Viewport.projection = projection;
		Viewport.width = width * -1812860011;
		Viewport.height = height * -1794350431;
	}

	/**
	 * The size-26 label font, built at load step 88 and dropped by resetWorld; getZoomPanel
	 * returns it for size level 2 at zoom 6.
	 */
	static GameFont menuPanel;

	/**
	 * The label fonts of sizes 11, 12, 14, 17, 19, 22 and 30, made by the load steps and dropped
	 * by resetWorld.
	 */
	static GameFont font11;

	static GameFont font12;

	static GameFont font14;

	static GameFont font17;

	static GameFont font19;

	static GameFont font22;

	static GameFont font30;

	/** Line buffer filled when a label text is split into lines. */
	static String[] menuOptionTexts = new String[5];

	/**
	 * Category whose elements flash, read back with -1539368953; drawMinimap and isUsableOpAt
	 * compare it with a definition's ambientFactor, and beginTravelDrag clears it once flashesLeft
	 * runs out.
	 */
	static int hoverObjId = -517526967;

	/**
	 * Frame id saved by beginTravel when the viewport height was non-zero, read back with
	 * -990194393; clearPendingTeleport reopens that frame when the id is above zero and then
	 * stores the start value again.
	 */
	static int pendingTeleportId = -1501121175;

	/**
	 * Set by beginTravel; when true, step 10 ignores the player's position and centres on the
	 * pending destination, or on the area default when there is none.
	 */
	static boolean snapToTarget = false;

	/**
	 * Iterator over sprites shared by the target search methods; its position carries
	 * over between calls.
	 */
	static NodeIterator pendingSceneList;

	/**
	 * Element id, matched against a ConfigHolder's mode, whose elements flash; read back with
	 * -412446241. setHoverActorId sets it and clears hoverObjId, and setHoverObjId does the
	 * reverse, so one selector is active at a time.
	 */
	static int hoverActorId = -277768735;

	/**
	 * Gates the hover pass of beginTravelDrag; while false, no menu options and no enter, hover or
	 * exit events are produced.
	 */
	static boolean showOverlays = false;

	/** The overview of the whole area that drawMinimap renders once and then reuses. */
	static Sprite overviewSprite;
	/**
	 * Dropped with the area whenever the world map is torn down (resetWorld and its copies, after
	 * gameState goes back to 0). No file sets or reads it, so what it held is not told: an Object.
	 */
	static Object current;

	static {
		// Stores the same start values as the declarations, then builds the two hidden-element
		// tables and the shared iterator, which walks a new queue until findTargetNear binds it to
		// sprites.
		gameState = 0;
		targetX = -1162166083;
		targetY = -1781696889;
		showOverlays = false;
		pendingDestX = -295267887;
		pendingDestY = -128725215;
		snapToTarget = false;
		menuOptionTexts = new String[5];
		hoverActorId = -277768735;
		hoverObjId = -517526967;
		hideWorld = false;
		modelCache = new HashTable(8);
		animCache = new HashTable(8);
		pendingSceneList = new NodeIterator(new LinkedQueue());
	}

	/** Continues the element iteration and returns the next selectable element, or null. */
	public static ConfigHolder findNextTarget() {
		// Continues from the position findTargetNear or an earlier call left in pendingSceneList.
		// Selectable means the definition exists, is interactable and matches the current varps;
		// unlike isDisplayableOp, hidden ids, hidden categories and solid are not checked.
		if (sprites != null && pendingSceneList != null) {
			for (ConfigHolder config = (ConfigHolder) pendingSceneList.next(); null != config;
					config = (ConfigHolder) pendingSceneList.next()) {
				ObjectDefinition2 definition = npcDefs.getOrLoadOp(1373073881 * config.mode, -1790290237);
				if (null != definition && definition.interactable && definition.matchesRegionChecked(varps, 2111037195)) {
					return config;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Decides whether an element is shown: it needs a definition that is solid and matches the
	 * current varps, its priority value must be absent from modelCache (hidden ids) and its
	 * ambientFactor absent from animCache (hidden categories). isWalkableOp and isTargetableOp
	 * apply the same tests.
	 */
	static boolean isDisplayableOp(ObjectDefinition2 definition, byte dummy) {
		if (null == definition) {
			return false;
		}
		if (!definition.solid) {
			return false;
		}
		if (!definition.matchesRegionChecked(varps, -196303765)) {
			return false;
		}
		if (modelCache.get(definition.priority * 1787942287) != null) {
			return false;
		}
		if (animCache.get(-1594778473 * definition.ambientFactor) != null) {
			return false;
		}
		return true;
	}

	/**
	 * Runs one step of the area load. Step 10 sets up the bounds, camera
	 * and zoom; later steps render the camera frame, load the static
	 * elements and create the fonts, ending with step 100.
	 */
	static final void runLoadStepsA(Graphics graphics, RenderTarget target) {
		// Without a selected area nothing runs and gameState keeps its value.
		if (null == currentArea) {
			return;
		}
		LinkedNode3.idle(879544998);
		LinkedNode3.idle(69114655);
		// Below step 10 the area's archive group is still arriving; gameState is stored from the
		// download percentage divided by 10 (57 percent gives 5), so the loading bar moves, and
		// the call ends there.
		if (gameState * -1209229765 < 10) {
			if (!archive.isNamedGroupLoaded(currentArea.name, 1530072041)) {
				gameState = archive.getNamedFilePercent(currentArea.name, 1367967568) / 10 * -475100429;
				return;
			}
			// Once the group is present, the shutdown tasks run and a new step value is stored
			// before the step-10 test below is reached in this same call.
			EntryRegistry.runShutdownTasks(-1705931775);
			gameState = -456036994;
		}
		if (10 == -1209229765 * gameState) {
			// Bounds are rounded down to whole 64-unit blocks and the size includes the last
			// block: minX 3210 and maxX 3300 give originX 3200 and mapWidth 3264 - 3200 + 64 =
			// 128.
			originX = currentArea.minX * 430567285 >> 6 << 6;
			originY = -1818275239 * currentArea.minY >> 6 << 6;
			mapWidth = (currentArea.maxX * 722687353 >> 6 << 6) - originX + 64;
			mapHeight = (-1131707757 * currentArea.maxY >> 6 << 6) - originY + 64;
			int[] coords = new int[3];

			int x = -1;
			int z = -1;
			// The player position is turned into area coordinates: posX >> 9 gives whole tiles
			// (1024 becomes 2) and the scene base is added. fillWithWalkable returns whether it
			// placed the point, and entries 1 and 2 of coords are then read as x and y.
			Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
			PackedPosition base = client.scene.getBase((byte) 1);
			if (currentArea.fillWithWalkable(ObjectDefinition5.sharedStore.plane, ((int) position.posX >> 9) + base.x * -775275395, base.y * 150589539 + ((int) position.posZ >> 9), coords, -309025849)) {
				x = coords[1] - Viewport.originX;
				z = coords[2] - Viewport.originY;
			}
			// The camera starts on the player with a jitter of -5 to 4 units per axis, the range
			// of (int) (Math.random() * 10) - 5; the bounds test uses the point before jitter.
			if (false == snapToTarget && x >= 0 && x < mapWidth && z >= 0 && z < mapHeight) {
				int jx = x + ((int) (Math.random() * 10.0D) - 5);
				int jz = z + ((int) (Math.random() * 10.0D) - 5);
				client.centerX = jx * 345765989;
				client.centerY = jz * -1840834593;
				
			} else if (pendingDestX * 264018127 != -1 && -1 != pendingDestY * 520325919) {
				currentArea.fillIfBlocked(pendingDestX * 264018127, pendingDestY * 520325919, coords, 1197808751);
				if (null != coords) {
					client.centerX = 345765989 * (coords[1] - Viewport.originX);
					client.centerY = -1840834593 * (coords[2] - Viewport.originY);
				}
				pendingDestY = -128725215;
				pendingDestX = -295267887;
				snapToTarget = false;
			} else {
				// With neither a player position nor a destination, the area's own packed default
				// is used: bits above 14 hold x and the low 14 bits y, so 3200 << 14 | 3210
				// unpacks to 3200 and 3210.
				currentArea.fillIfBlocked(396251795 * currentArea.originY >> 14 & 0x3fff, 396251795 * currentArea.originY & 0x3fff, coords, 1602270233);
				client.centerX = 345765989 * (coords[1] - Viewport.originX);
				client.centerY = -1840834593 * (coords[2] - Viewport.originY);
			}
			
			// The zoom follows the area's layer read as a percent: 37, 50, 75, 100 and 200 give 3,
			// 4, 6, 8 and 16, anything else 8. Setting zoomX and zoomY to the same value means
			// beginTravelDrag has no zoom easing to do right after the load.
			if (37 == 918103437 * currentArea.layer) {
				zoomX = 3.0F;
				zoomY = 3.0F;
			} else if (50 == 918103437 * currentArea.layer) {
				zoomX = 4.0F;
				zoomY = 4.0F;
			} else if (75 == 918103437 * currentArea.layer) {
				zoomX = 6.0F;
				zoomY = 6.0F;
			} else if (918103437 * currentArea.layer == 100) {
				zoomX = 8.0F;
				zoomY = 8.0F;
			} else if (918103437 * currentArea.layer == 200) {
				zoomX = 16.0F;
				zoomY = 16.0F;
			} else {
				zoomX = 8.0F;
				zoomY = 8.0F;
			}
			
			// shadeLevel is half the whole zoom (zoom 6 gives 3) and picks the matching tile flag
			// table; beginTravelDrag recomputes both on each zoom change.
			shadeLevel = (int) zoomX >> 1;
			tileFlags = ZoomTables.forHalfZoom(shadeLevel, (byte) 12);
			OperandDecoder.clampScrollPosition(-1091967489);
			allocateTileArrays();
			ScriptAction.sharedLoader = new LinkedQueue();

			// The tile colour offsets drift by -2 to 2 per load and are clamped to -8..8 and
			// -16..16. fillTileColors gets randomOffsetX >> 2 << 10 (7 gives 1024, -8 gives -2048)
			// and randomOffsetY >> 1 (-16 gives -8).
			randomOffsetX += (int) (Math.random() * 5.0D) - 2;
			if (randomOffsetX < -8) {
				randomOffsetX = -8;
			}
			if (randomOffsetX > 8) {
				randomOffsetX = 8;
			}
			randomOffsetY += (int) (Math.random() * 5.0D) - 2;
			if (randomOffsetY < -16) {
				randomOffsetY = -16;
			}
			if (randomOffsetY > 16) {
				randomOffsetY = 16;
			}
			fillTileColors(target, randomOffsetX >> 2 << 10, randomOffsetY >> 1);
			// The definition and model tables grow to their working sizes here; resetWorld shrinks
			// them back to 128/64, 64/64, 256 and 64.
			npcDefs.resizeTables(1024, 256, -1682658417);
			modelLoader.initTables(256, 256, (byte) -113);
			Viewport.locDefs.resize(4096, (byte) 0);
			CacheRequest.sharedHandle.resetCache(256, -1588225974);
			gameState = -912073988;
			return;
		}
		// Step 20 decodes the map with the same random offsets the tile colours used. This and
		// each later step end by pinging the connections and resetting the frame timer's baseline.
		if (gameState * -1209229765 == 20) {
			BufferedFile.pingConnections(true, 208704717);
			decodeArea(graphics, randomOffsetX, randomOffsetY);
			gameState = 1558745332;
			BufferedFile.pingConnections(true, -247505292);
			GameShell.frameTimer.resetBaseline(-1889135482);
			return;
		}
		// Step 60 loads the area's group named with the _staticelements suffix when the archive
		// has one, returning without advancing until it has arrived; otherwise a ModelTable built
		// with 0 is used. addLocationSprites runs in both cases.
		if (gameState * -1209229765 == 60) {
			if (archive.hasGroupName(currentArea.name + "_staticelements", -2092276213)) {
				if (!archive.isNamedGroupLoaded(currentArea.name + "_staticelements", 1623884480)) {
					return;
				}
				locations = ModelTable.load(archive, currentArea.name + "_staticelements", client.membersWorld, 983842658);
			} else {
				locations = new ModelTable(0);
			}
			addLocationSprites();
			gameState = 1102708338;
			BufferedFile.pingConnections(true, -1685577751);
			GameShell.frameTimer.resetBaseline(-2117392746);
			return;
		}
		// Steps 70 to 88 each build one label font and return, so the fonts are made over
		// successive calls; step 88 builds the size-26 font kept in menuPanel.
		if (70 == -1209229765 * gameState) {
			font11 = new GameFont(graphics, 11, true, TextUtil3.canvas);
			gameState = -322592949;
			BufferedFile.pingConnections(true, -1722129057);
			GameShell.frameTimer.resetBaseline(-2112234497);
			return;
		}
		if (73 == gameState * -1209229765) {
			font12 = new GameFont(graphics, 12, true, TextUtil3.canvas);
			gameState = -1747894236;
			BufferedFile.pingConnections(true, -243764053);
			GameShell.frameTimer.resetBaseline(-2031613307);
			return;
		}
		if (76 == -1209229765 * gameState) {
			font14 = new GameFont(graphics, 14, true, TextUtil3.canvas);
			gameState = 1121771773;
			BufferedFile.pingConnections(true, 47776081);
			GameShell.frameTimer.resetBaseline(-2042520557);
			return;
		}
		if (gameState * -1209229765 == 79) {
			font17 = new GameFont(graphics, 17, true, TextUtil3.canvas);
			gameState = -303529514;
			BufferedFile.pingConnections(true, -112027784);
			GameShell.frameTimer.resetBaseline(-1857774333);
			return;
		}
		if (82 == -1209229765 * gameState) {
			font19 = new GameFont(graphics, 19, true, TextUtil3.canvas);
			gameState = -1728830801;
			BufferedFile.pingConnections(true, -150474145);
			GameShell.frameTimer.resetBaseline(-1988900183);
			return;
		}
		if (85 == gameState * -1209229765) {
			font22 = new GameFont(graphics, 22, true, TextUtil3.canvas);
			gameState = 1140835208;
			BufferedFile.pingConnections(true, 195564535);
			GameShell.frameTimer.resetBaseline(-2081480949);
			return;
		}
		if (88 == gameState * -1209229765) {
			menuPanel = new GameFont(graphics, 26, true, TextUtil3.canvas);
			gameState = -284466079;
			BufferedFile.pingConnections(true, -1701577660);
			GameShell.frameTimer.resetBaseline(-2074630783);
			return;
		}
		// Any other step builds the size-30 font, stores the last step value and asks for garbage
		// collection.
		font30 = new GameFont(graphics, 30, true, TextUtil3.canvas);
		gameState = -265402644;
		BufferedFile.pingConnections(true, -286224353);
		GameShell.frameTimer.resetBaseline(-1893363958);
		System.gc();
	}

	/**
	 * Performs the same steps in the same order as runLoadStepsA and advances the same gameState,
	 * so a change to the load sequence has to be made in both.
	 */
	static final void runLoadStepsB(Graphics graphics, RenderTarget target) {
		if (null == currentArea) {
			return;
		}
		LinkedNode3.idle(18705977);
		LinkedNode3.idle(1363844773);
		if (gameState * -1209229765 < 10) {
			if (!archive.isNamedGroupLoaded(currentArea.name, 1533319269)) {
				gameState = archive.getNamedFilePercent(currentArea.name, -1110764190) / 10 * -475100429;
				return;
			}
			EntryRegistry.runShutdownTasks(-1574007249);
			gameState = -456036994;
		}
		if (10 == -1209229765 * gameState) {
			originX = currentArea.minX * 430567285 >> 6 << 6;
			originY = -1818275239 * currentArea.minY >> 6 << 6;
			mapWidth = (currentArea.maxX * 722687353 >> 6 << 6) - originX + 64;
			mapHeight = (-1131707757 * currentArea.maxY >> 6 << 6) - originY + 64;
			int[] coords = new int[3];

			int x = -1;
			int z = -1;
			Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
			PackedPosition base = client.scene.getBase((byte) 1);
			if (currentArea.fillWithWalkable(ObjectDefinition5.sharedStore.plane, ((int) position.posX >> 9) + base.x * -775275395, base.y * 150589539 + ((int) position.posZ >> 9), coords, -309025849)) {
				x = coords[1] - Viewport.originX;
				z = coords[2] - Viewport.originY;
			}
			if (false == snapToTarget && x >= 0 && x < mapWidth && z >= 0 && z < mapHeight) {
				int jx = x + ((int) (Math.random() * 10.0D) - 5);
				int jz = z + ((int) (Math.random() * 10.0D) - 5);
				client.centerX = jx * 345765989;
				client.centerY = jz * -1840834593;
				
			} else if (pendingDestX * 264018127 != -1 && -1 != pendingDestY * 520325919) {
				currentArea.fillIfBlocked(pendingDestX * 264018127, pendingDestY * 520325919, coords, -78302361);
				if (null != coords) {
					client.centerX = 345765989 * (coords[1] - Viewport.originX);
					client.centerY = -1840834593 * (coords[2] - Viewport.originY);
				}
				pendingDestY = -128725215;
				pendingDestX = -295267887;
				snapToTarget = false;
			} else {
				currentArea.fillIfBlocked(396251795 * currentArea.originY >> 14 & 0x3fff, 396251795 * currentArea.originY & 0x3fff, coords, -558790428);
				client.centerX = 345765989 * (coords[1] - Viewport.originX);
				client.centerY = -1840834593 * (coords[2] - Viewport.originY);
			}
			
			if (37 == 918103437 * currentArea.layer) {
				zoomX = 3.0F;
				zoomY = 3.0F;
			} else if (50 == 918103437 * currentArea.layer) {
				zoomX = 4.0F;
				zoomY = 4.0F;
			} else if (75 == 918103437 * currentArea.layer) {
				zoomX = 6.0F;
				zoomY = 6.0F;
			} else if (918103437 * currentArea.layer == 100) {
				zoomX = 8.0F;
				zoomY = 8.0F;
			} else if (918103437 * currentArea.layer == 200) {
				zoomX = 16.0F;
				zoomY = 16.0F;
			} else {
				zoomX = 8.0F;
				zoomY = 8.0F;
			}
			
			shadeLevel = (int) zoomX >> 1;
			tileFlags = ZoomTables.forHalfZoom(shadeLevel, (byte) 12);
			OperandDecoder.clampScrollPosition(-1337664743);
			allocateTileArrays();
			ScriptAction.sharedLoader = new LinkedQueue();

			randomOffsetX += (int) (Math.random() * 5.0D) - 2;
			if (randomOffsetX < -8) {
				randomOffsetX = -8;
			}
			if (randomOffsetX > 8) {
				randomOffsetX = 8;
			}
			randomOffsetY += (int) (Math.random() * 5.0D) - 2;
			if (randomOffsetY < -16) {
				randomOffsetY = -16;
			}
			if (randomOffsetY > 16) {
				randomOffsetY = 16;
			}
			fillTileColors(target, randomOffsetX >> 2 << 10, randomOffsetY >> 1);
			npcDefs.resizeTables(1024, 256, -1682658417);
			modelLoader.initTables(256, 256, (byte) -14);
			Viewport.locDefs.resize(4096, (byte) 0);
			CacheRequest.sharedHandle.resetCache(256, -1872610873);
			gameState = -912073988;
			return;
		}
		if (gameState * -1209229765 == 20) {
			BufferedFile.pingConnections(true, -185477128);
			decodeArea(graphics, randomOffsetX, randomOffsetY);
			gameState = 1558745332;
			BufferedFile.pingConnections(true, 1184596038);
			GameShell.frameTimer.resetBaseline(-1920807752);
			return;
		}
		if (gameState * -1209229765 == 60) {
			if (archive.hasGroupName(currentArea.name + "_staticelements", -2092276213)) {
				if (!archive.isNamedGroupLoaded(currentArea.name + "_staticelements", 1812757770)) {
					return;
				}
				locations = ModelTable.load(archive, currentArea.name + "_staticelements", client.membersWorld, 2080146555);
			} else {
				locations = new ModelTable(0);
			}
			addLocationSprites();
			gameState = 1102708338;
			BufferedFile.pingConnections(true, -173429194);
			GameShell.frameTimer.resetBaseline(-1855229145);
			return;
		}
		if (70 == -1209229765 * gameState) {
			font11 = new GameFont(graphics, 11, true, TextUtil3.canvas);
			gameState = -322592949;
			BufferedFile.pingConnections(true, -405861320);
			GameShell.frameTimer.resetBaseline(-1953074807);
			return;
		}
		if (73 == gameState * -1209229765) {
			font12 = new GameFont(graphics, 12, true, TextUtil3.canvas);
			gameState = -1747894236;
			BufferedFile.pingConnections(true, -778720487);
			GameShell.frameTimer.resetBaseline(-1859177300);
			return;
		}
		if (76 == -1209229765 * gameState) {
			font14 = new GameFont(graphics, 14, true, TextUtil3.canvas);
			gameState = 1121771773;
			BufferedFile.pingConnections(true, 534132029);
			GameShell.frameTimer.resetBaseline(-2006334716);
			return;
		}
		if (gameState * -1209229765 == 79) {
			font17 = new GameFont(graphics, 17, true, TextUtil3.canvas);
			gameState = -303529514;
			BufferedFile.pingConnections(true, -1181992288);
			GameShell.frameTimer.resetBaseline(-2029653658);
			return;
		}
		if (82 == -1209229765 * gameState) {
			font19 = new GameFont(graphics, 19, true, TextUtil3.canvas);
			gameState = -1728830801;
			BufferedFile.pingConnections(true, 1011961138);
			GameShell.frameTimer.resetBaseline(-1957622616);
			return;
		}
		if (85 == gameState * -1209229765) {
			font22 = new GameFont(graphics, 22, true, TextUtil3.canvas);
			gameState = 1140835208;
			BufferedFile.pingConnections(true, -2132312508);
			GameShell.frameTimer.resetBaseline(-1938372002);
			return;
		}
		if (88 == gameState * -1209229765) {
			menuPanel = new GameFont(graphics, 26, true, TextUtil3.canvas);
			gameState = -284466079;
			BufferedFile.pingConnections(true, 2036125329);
			GameShell.frameTimer.resetBaseline(-2093777278);
			return;
		}
		font30 = new GameFont(graphics, 30, true, TextUtil3.canvas);
		gameState = -265402644;
		BufferedFile.pingConnections(true, 367299465);
		GameShell.frameTimer.resetBaseline(-1924595145);
		System.gc();
	}

	/** Clamp the camera so it stays inside the loaded map bounds. */
	static void clampViewport() {
		// Each edge that pushes the camera back also cancels the tween, so beginTravelDrag stops
		// steering toward a point outside. The allowed range is 0..mapWidth and 0..mapHeight
		// inclusive: centerX 140 with mapWidth 128 becomes 128.
		if (client.centerX * -1262880403 < 0) {
			client.centerX = 0;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		
		if (client.centerX * -1262880403 > mapWidth) {
			client.centerX = mapWidth * 345765989;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		
		if (client.centerY * -1576049633 < 0) {
			client.centerY = 0;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		
		if (-1576049633 * client.centerY > mapHeight) {
			client.centerY = -1840834593 * mapHeight;
			targetX = -1162166083;
			targetY = -1781696889;
		}
	}

	static void clampViewportAlt() {
		// Same bounds and tween cancel as clampViewport.
		if (client.centerX * -1262880403 < 0) {
			client.centerX = 0;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		if (client.centerX * -1262880403 > mapWidth) {
			client.centerX = mapWidth * 345765989;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		if (client.centerY * -1576049633 < 0) {
			client.centerY = 0;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		if (-1576049633 * client.centerY > mapHeight) {
			client.centerY = -1840834593 * mapHeight;
			targetX = -1162166083;
			targetY = -1781696889;
		}
	}

	/** Draws the rotated edge arrow and label for an element that lies outside the view. */
	static void drawNameTag(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition, short dummy) {
		// The arrow sprite comes from the definition; without one nothing is drawn and no hit area
		// is queued.
		Sprite sprite = definition.getModelByIndex(graphics, -1476538264);
		if (sprite == null) {
			return;
		}
		// size is the larger sprite side and also the edge band: a point closer than size to an
		// edge is pinned to that edge.
		int size = sprite.getWidth();
		if (sprite.getHeight() > size) {
			size = sprite.getHeight();
		}
		int margin = 10;

		int x1 = config.priority * 336487747;
		int y1 = -483343817 * config.delay;
		int lineCount = 0;
		int maxLineWidth = 0;
		int textHeight = 0;
		// Label lines are measured with font14 whatever the zoom; every line but the last loses
		// its last four characters before measuring and drawing, and textHeight is the line
		// heights plus half the ascent.
		if (null != definition.label) {
			lineCount = TimeoutInputStream.source.wrapText(definition.label, null, menuOptionTexts, null, 357901031);
			for (int index = 0; index < lineCount; index++) {
				String line = menuOptionTexts[index];
				if (index < lineCount - 1) {
					line = line.substring(0, line.length() - 4);
				}
				int width = font14.stringWidth(line);
				if (width > maxLineWidth) {
					maxLineWidth = width;
				}
			}
			textHeight = font14.lineHeight() * lineCount + font14.ascent() / 2;
		}

		int labelX = size / 2 + 336487747 * config.priority;
		int labelY = config.delay * -483343817;
		// The arrow is pinned to the edge and the label moved inward. On the left, the box's left
		// edge lands at viewScreenX0 + size/2 + margin, e.g. viewScreenX0 + 18 for a 16-pixel sprite.
		if (x1 < viewScreenX0 + size) {
			x1 = viewScreenX0;
			labelX = viewScreenX0 + size / 2 + margin + maxLineWidth / 2 + 5;
		} else if (x1 > viewScreenX1 - size) {
			x1 = viewScreenX1 - size;
			labelX = viewScreenX1 - size / 2 - margin - maxLineWidth / 2 - 5;
		}
		if (y1 < size + viewScreenY0) {
			y1 = viewScreenY0;
			labelY = size / 2 + (viewScreenY0 + margin);
		} else if (y1 > viewScreenY1 - size) {
			y1 = viewScreenY1 - size;
			labelY = viewScreenY1 - size / 2 - margin - textHeight;
		}

		// The arrow turns along the offset from the element to the pinned point, with π mapped to
		// 32767 on a 16-bit circle. Pinned to the left edge at the same height gives
		// atan2(negative, 0) = -π/2, so -16383 & 0xffff = 49153.
		sprite.drawRotatedCentered(x1 + size / 2.0F, size / 2.0F + y1, 4096, (int) (Math.atan2(x1 - 336487747 * config.priority, y1 - -483343817 * config.delay) / 3.141592653589793D * 32767.0D) & 0xffff);

		// Without a label these stay -2, so the hit area's label rectangle is the single point
		// (-2, -2).
		int boxLeft = -2;
		int boxTop = -2;
		int boxRight = -2;
		int boxBottom = -2;
		if (definition.label != null) {
			boxLeft = labelX - maxLineWidth / 2 - 5;
			boxTop = labelY;
			boxRight = boxLeft + maxLineWidth + 10;
			boxBottom = boxTop + font14.lineHeight() * lineCount + 3;

			// A zero fill or border colour leaves that part of the box undrawn.
			if (0 != 1786300713 * definition.ambientLight) {
				graphics.fillRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop, 1786300713 * definition.ambientLight, (byte) 38);
			}
			if (0 != definition.mapIcon * -1061179829) {
				graphics.drawRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop, definition.mapIcon * -1061179829, -2092276213);
			}
			for (int index = 0; index < lineCount; index++) {
				String line = menuOptionTexts[index];
				if (index < lineCount - 1) {
					line = line.substring(0, line.length() - 4);
				}
				font14.drawCentered(graphics, line, labelX, labelY, 372611705 * definition.offsetX, true);
				labelY += font14.lineHeight();
			}
		}
		// A hit area is queued only for elements with an icon or a label; it holds a square of
		// half = size >> 1 around (x1, y1) and the label box, and beginTravelDrag tests the mouse
		// against both.
		if (-1 != -1117725873 * definition.primaryId || null != definition.label) {
			ElementHitArea hitArea = new ElementHitArea(config);
			int half = size >> 1;
			hitArea.iconMinX = -621909441 * (x1 - half);
			hitArea.iconMaxX = (half + x1) * 701910023;
			hitArea.iconMinY = 308083349 * (y1 - half);
			hitArea.iconMaxY = (half + y1) * -740034691;
			hitArea.labelMinX = 1494580343 * boxLeft;
			hitArea.labelMaxX = boxRight * 1576265215;
			hitArea.labelMinY = boxTop * 860053837;
			hitArea.labelMaxY = 175717613 * boxBottom;
			ScriptAction.sharedLoader.linkLast(hitArea, (byte) -103);
		}
	}

	public static void setHoverObjId(int x) {
		// Flashes every element whose category (ambientFactor) equals x and clears the id flash;
		// flashesLeft and ticks restart with the same values setHoverActorId uses, and
		// drawViewport and beginTravelDrag count them down.
		hoverActorId = -277768735;
		hoverObjId = x * 517526967;
		client.flashesLeft = 1050454909;
		client.ticks = -1877227620;
	}

	/** Returns the packed map position of the element with the given id nearest to (x, y), or -2. */
	public static int findNearestObjAt(int id, int x, int y) {
		// Before step 100 the element list is not ready, so -2 is returned, the same as when
		// nothing matches.
		if (-1209229765 * gameState < 100) {
			return -2;
		}
		int best = -2;
		int bestDist = Integer.MAX_VALUE;
		// (x, y) are absolute; subtracting the origin puts them in the same area-relative space as
		// the element positions.
		int dx = x - originX;
		int dy = y - originY;
		for (ConfigHolder config = ((ConfigHolder) sprites.firstNodeOrNull(1080741411)); config != null;
				config = ((ConfigHolder) sprites.nextFromCursorCheck(-1480309668))) {
			if (id == 1373073881 * config.mode) {
				int cx = 84213007 * config.count;
				int cy = 1599092109 * config.level;
				// The result packs absolute coordinates as x << 14 | y, the layout runLoadStepsA
				// unpacks for the area default: origin (3200, 3200) and element (10, 20) give 3210
				// << 14 | 3220. Distances are squared, and on a tie the first match is kept
				// because the test is strict.
				int packed = cx + originX << 14 | cy + originY;
				int dist = (dx - cx) * (dx - cx) + (dy - cy) * (dy - cy);
				if (best < 0 || dist < bestDist) {
					best = packed;
					bestDist = dist;
				}
			}
		}
		return best;
	}

	/** Tears down the current area and releases its fonts and caches. */
	public static void resetWorld(boolean b) {
		// With b set and an area open, its id is remembered so flushPendingRequest can reopen it;
		// otherwise the remembered id gets the value flushPendingRequest itself writes after using
		// it.
		if (b && null != currentArea) {
			client.lastAreaId = currentArea.originX * -1022378011;
		} else {
			client.lastAreaId = -1380866869;
		}
		// Clearing the area and the hit-area queue leaves the load and draw paths nothing to work
		// on, and gameState 0 makes the next load start at the download check.
		currentArea = null;
		ScriptAction.sharedLoader = null;
		gameState = 0;
		Viewport.current = null;
		clearTileStorage();
		sprites.drain((byte) 0);
		locations = null;
		overviewSprite = null;
		targetX = -1162166083;
		targetY = -1781696889;
		font11 = null;
		font12 = null;
		font14 = null;
		font17 = null;
		font19 = null;
		font22 = null;
		menuPanel = null;
		font30 = null;
		// Tables are shrunk only when present: 128/64, 64/64 and 256, against 1024/256, 256/256
		// and 4096 during a load.
		if (npcDefs != null) {
			npcDefs.trimTables(515398859);
			npcDefs.resizeTables(128, 64, -1682658417);
		}
		if (modelLoader != null) {
			modelLoader.initTables(64, 64, (byte) -97);
		}
		if (Viewport.locDefs != null) {
			Viewport.locDefs.resize(256, (byte) 0);
		}
		CacheRequest.sharedHandle.resetCache(64, -2069059537);
	}

	public static void resetWorldB(boolean b) {
		// Same steps as resetWorld.
		if (b && null != currentArea) {
			client.lastAreaId = currentArea.originX * -1022378011;
		} else {
			client.lastAreaId = -1380866869;
		}
		currentArea = null;
		ScriptAction.sharedLoader = null;
		gameState = 0;
		Viewport.current = null;
		clearTileStorage();
		sprites.drain((byte) 0);
		locations = null;
		overviewSprite = null;
		targetX = -1162166083;
		targetY = -1781696889;
		font11 = null;
		font12 = null;
		font14 = null;
		font17 = null;
		font19 = null;
		font22 = null;
		menuPanel = null;
		font30 = null;
		if (npcDefs != null) {
			npcDefs.trimTables(136541087);
			npcDefs.resizeTables(128, 64, -1682658417);
		}
		if (modelLoader != null) {
			modelLoader.initTables(64, 64, (byte) -64);
		}
		if (Viewport.locDefs != null) {
			Viewport.locDefs.resize(256, (byte) 0);
		}
		CacheRequest.sharedHandle.resetCache(64, -1941299362);
	}

	static void clearPendingTeleport() {
		// Pings the connections, then reopens the frame saved by beginTravel when its id is above
		// zero and resets the saved id.
		BufferedFile.pingConnections(false, 538591110);
		if (pendingTeleportId * -990194393 >= 0 && 0 != pendingTeleportId * -990194393) {
			RenderMode.openFrame(pendingTeleportId * -990194393, false, -734737224);
			pendingTeleportId = -1501121175;
		}
	}

	/** Draws the split label lines of an element centred at x, starting at y. */
	static void drawOpLabel(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition, int lineCount, int x, int y, int textWidth, GameFont panel, byte dummy) {
		// The box starts 2 pixels below y and is lineCount * lineHeight - 1 high, so 2 lines of
		// height 14 give 27. It is 10 pixels wider than textWidth and centred on x.
		int boxX = x - textWidth / 2 - 5;
		int boxY = 2 + y;
		if (0 != 1786300713 * definition.ambientLight) {
			graphics.fillRect(boxX, boxY, 10 + textWidth, y + lineCount * panel.lineHeight() - boxY + 1, definition.ambientLight * 1786300713, (byte) 17);
		}
		if (0 != -1061179829 * definition.mapIcon) {
			graphics.drawRect(boxX, boxY, 10 + textWidth, y + lineCount * panel.lineHeight() - boxY + 1, -1061179829 * definition.mapIcon, -2092276213);
		}
		// The text colour switches to scaleX while the element is hovered (active), unless scaleX
		// is -1.
		int color = definition.offsetX * 372611705;
		if (config.active && -1 != definition.scaleX * -1098100707) {
			color = definition.scaleX * -1098100707;
		}
		for (int index = 0; index < lineCount; index++) {
			String line = menuOptionTexts[index];
			if (index < lineCount - 1) {
				line = line.substring(0, line.length() - 4);
			}
			panel.drawCentered(graphics, line, x, y, color, true);
			y += panel.lineHeight();
		}
	}

	/** Draws the map view, or the loading bar while the area is still loading. */
	static void drawViewport(Graphics graphics, RenderTarget target, int x, int y, int width, int h) {
		// While loading, the next load step runs and a progress frame is drawn instead of the map.
		if (-1209229765 * gameState < 100) {
			ModelHelper.stepSceneState(graphics, target, -2117217150);
		}
		graphics.setClipRect(x, y, width + x, y + h);
		if (gameState * -1209229765 < 100) {
			// The bar is centred: its 304 by 34 border starts at cx - 152 and the fill starts 2
			// pixels inside with a width taken from gameState. With y 0 and h 500, barTop is 250 -
			// 38 = 212 and the text is drawn at 232.
			int textOffset = 20;
			int cx = width / 2 + x;
			int barTop = y + h / 2 - 18 - textOffset;
			graphics.fillRectRaw(x, y, width, h, -16777216, 0);
			graphics.drawRectRaw(cx - 152, barTop, 304, 34, client.loadingBorderColors[client.themeIndex * -883494201].getRGB(), 0);
			graphics.fillRectRaw(cx - 150, barTop + 2, gameState * 667278001, 30, client.loadingBarColors[-883494201 * client.themeIndex].getRGB(), 0);
			client.defaultFont.drawCentered(LocalizedText.LOADING.get(Logger.LABEL, 482085955), cx, textOffset + barTop, client.loadingTextColors[client.themeIndex * -883494201].getRGB(), -1, (byte) 107);
			return;
		}
		// Half the viewport in map units is the screen size divided by zoomX. width 800 at zoom 8
		// gives 100, so the view spans centerX - 100..centerX + 100. zoomX also sets the vertical
		// extent.
		int minX = client.centerX * -1262880403 - (int) (width / zoomX);
		int maxY = client.centerY * -1576049633 + (int) (h / zoomX);
		int maxX = (int) (width / zoomX) + client.centerX * -1262880403;
		int minY = client.centerY * -1576049633 - (int) (h / zoomX);
		// The visible rectangle in area units is published on client for drawMinimap: viewX and
		// viewY are its lower-left corner and viewWidth is twice the half-width, 200 for width 800
		// at zoom 8.
		client.viewX = -1925218127 * (client.centerX * -1262880403 - (int) (width / zoomX));
		client.viewY = -1442931609 * (client.centerY * -1576049633 - (int) (h / zoomX));
		client.viewWidth = (int) (2 * width / zoomX) * 2061407785;
		client.viewHeight = (int) (h * 2 / zoomX) * 358738623;
		// setViewBoundsAlt2 gets absolute map bounds with y running upward (maxY before minY) and
		// the screen rectangle, one pixel taller than h.
		setViewBoundsAlt2(minX + originX, maxY + originY, maxX + originX, minY + originY, x, y, width + x, (h + y) + 1);
		renderSceneFast(graphics);
		// Scene first, then elements, so icons, labels and markers are drawn on top;
		// positionSpritesForView supplies the elements placed for this view, and offsets 0, 0 are
		// passed.
		drawSelectionsA(graphics, positionSpritesForView(graphics), 0, 0, (byte) 0);
		// The flash timer also counts down here; when a cycle ends, ticks restart with a value
		// other than the one beginTravelDrag uses.
		if (client.flashesLeft * 1401172351 > 0) {
			client.ticks -= 1913963007;
			if (0 == client.ticks * -1561903617) {
				client.flashesLeft -= -1081504129;
				client.ticks = -375445524;
			}
		}
		// Debug readout: fps, then used heap in KB 15 pixels above; the memory text turns from
		// yellow 0xFFFF00 to red 0xFF0000 above 65536 KB, that is 64 MB.
		if (client.displayFps) {
			int textX = width + x - 5;
			int textY = h + y - 8;
			client.defaultFont.drawRightAligned("Fps:" + (client.fps * -239578523), textX, textY, 16776960, -1, (byte) 84);
			textY -= 15;
			Runtime runtime = Runtime.getRuntime();
			int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
			int memColor = 16776960;
			if (mem > 65536) {
				memColor = 16711680;
			}
			client.defaultFont.drawRightAligned("Mem:" + mem + "k", textX, textY, memColor, -1, (byte) 41);
			textY -= 15;
		}
	}

	/** Clears the hit areas and draws edge markers for shown elements that are outside the view. */
	static void drawSelectionsA(Graphics graphics, LinkedQueue list, int x, int y, byte dummy) {
		// Hit areas are rebuilt each frame: the queue is emptied first and refilled by
		// isUsableOpAt for drawn elements and by drawNameTag for edge markers, so beginTravelDrag
		// only tests what this draw produced.
		ScriptAction.sharedLoader.drain((byte) 0);
		if (hideWorld) {
			return;
		}
		for (ConfigHolder config = (ConfigHolder) list.firstNodeOrNull(56332343); null != config; config = (ConfigHolder) list
				.nextFromCursorCheck(-1480309668)) {
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			// isUsableOpAt draws the element when it overlaps the view and returns true only when
			// it lies wholly outside, and only then is an edge marker drawn; elements failing
			// isDisplayableOp get neither.
			if (isDisplayableOp(definition, (byte) -89) && isUsableOpAt(graphics, config, definition, x, y, (byte) 4)) {
				drawNameTag(graphics, config, definition, (short) -4203);
			}
		}
	}

	static void drawSelectionsB(Graphics graphics, LinkedQueue list, int x, int y) {
		// Same steps as drawSelectionsA.
		ScriptAction.sharedLoader.drain((byte) 0);
		if (hideWorld) {
			return;
		}
		for (ConfigHolder config = (ConfigHolder) list.firstNodeOrNull(-362159136); null != config; config = (ConfigHolder) list
				.nextFromCursorCheck(-1480309668)) {
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			if (isDisplayableOp(definition, (byte) 37) && isUsableOpAt(graphics, config, definition, x, y, (byte) 4)) {
				drawNameTag(graphics, config, definition, (short) -22);
			}
		}
	}

	static boolean isWalkableOp(ObjectDefinition2 definition) {
		// Same tests as isDisplayableOp.
		if (null == definition) {
			return false;
		}
		if (!definition.solid) {
			return false;
		}
		if (!definition.matchesRegionChecked(varps, 127873607)) {
			return false;
		}
		if (modelCache.get(1787942287 * definition.priority) != null) {
			return false;
		}
		if (animCache.get(-1594778473 * definition.ambientFactor) != null) {
			return false;
		}
		return true;
	}

	/** Moves the camera to the given x and cancels the camera tween. */
	static void setCameraXA(int x) {
		// Cancelling the tween keeps beginTravelDrag from pulling the camera away again;
		// clampScrollPosition then runs on the new position.
		client.centerX = x * 345765989;
		targetX = -1162166083;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-1074609910);
	}

	/** Starts flashing the elements with the given id. */
	public static void setHoverActorId(int x) {
		// Flashes elements whose mode equals x and clears the category flash, restarting
		// flashesLeft and ticks.
		hoverActorId = 277768735 * x;
		hoverObjId = -517526967;
		client.flashesLeft = 1050454909;
		client.ticks = -1877227620;
	}

	static void clampViewportThird() {
		// Same bounds and tween cancel as clampViewport.
		if (client.centerX * -1262880403 < 0) {
			client.centerX = 0;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		
		if (client.centerX * -1262880403 > mapWidth) {
			client.centerX = mapWidth * 345765989;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		
		if (client.centerY * -1576049633 < 0) {
			client.centerY = 0;
			targetX = -1162166083;
			targetY = -1781696889;
		}
		
		if (-1576049633 * client.centerY > mapHeight) {
			client.centerY = -1840834593 * mapHeight;
			targetX = -1162166083;
			targetY = -1781696889;
		}
	}

	static boolean isTargetableOp(ObjectDefinition2 definition) {
		// Same tests as isDisplayableOp.
		if (null == definition) {
			return false;
		}
		if (!definition.solid) {
			return false;
		}
		if (!definition.matchesRegionChecked(varps, 304695336)) {
			return false;
		}
		if (modelCache.get(1787942287 * definition.priority) != null) {
			return false;
		}
		if (animCache.get(-1594778473 * definition.ambientFactor) != null) {
			return false;
		}
		return true;
	}

	static void clearPendingTeleportB() {
		// Same steps as clearPendingTeleport.
		BufferedFile.pingConnections(false, 522603243);
		if (pendingTeleportId * -990194393 >= 0 && 0 != pendingTeleportId * -990194393) {
			RenderMode.openFrame(pendingTeleportId * -990194393, false, 172427611);
			pendingTeleportId = -1501121175;
		}
	}

	static void drawSelectionsC(Graphics graphics, LinkedQueue list, int x, int y) {
		// Same steps as drawSelectionsA.
		ScriptAction.sharedLoader.drain((byte) 0);
		if (hideWorld) {
			return;
		}
		for (ConfigHolder config = (ConfigHolder) list.firstNodeOrNull(420209390); null != config; config = (ConfigHolder) list
				.nextFromCursorCheck(-1480309668)) {
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(1373073881 * config.mode, -1790290237);
			if (isDisplayableOp(definition, (byte) -44) && isUsableOpAt(graphics, config, definition, x, y, (byte) 4)) {
				drawNameTag(graphics, config, definition, (short) -12431);
			}
		}
	}

	public static void resetWorldC(boolean b) {
		// Same steps as resetWorld.
		if (b && null != currentArea) {
			client.lastAreaId = currentArea.originX * -1022378011;
		} else {
			client.lastAreaId = -1380866869;
		}
		currentArea = null;
		ScriptAction.sharedLoader = null;
		gameState = 0;
		Viewport.current = null;
		clearTileStorage();
		sprites.drain((byte) 0);
		locations = null;
		overviewSprite = null;
		targetX = -1162166083;
		targetY = -1781696889;
		font11 = null;
		font12 = null;
		font14 = null;
		font17 = null;
		font19 = null;
		font22 = null;
		menuPanel = null;
		font30 = null;
		if (npcDefs != null) {
			npcDefs.trimTables(-1915107420);
			npcDefs.resizeTables(128, 64, -1682658417);
		}
		if (modelLoader != null) {
			modelLoader.initTables(64, 64, (byte) -78);
		}
		if (Viewport.locDefs != null) {
			Viewport.locDefs.resize(256, (byte) 0);
		}
		CacheRequest.sharedHandle.resetCache(64, -1523087392);
	}

	static void drawViewportB(Graphics graphics, RenderTarget target, int x, int y, int width, int h) {
		// Same steps as drawViewport: load step, loading bar, scene and elements, flash countdown
		// and debug readout.
		if (-1209229765 * gameState < 100) {
			ModelHelper.stepSceneState(graphics, target, -1882292574);
		}
		graphics.setClipRect(x, y, width + x, y + h);
		if (gameState * -1209229765 < 100) {
			int textOffset = 20;
			int cx = width / 2 + x;
			int barTop = y + h / 2 - 18 - textOffset;
			graphics.fillRectRaw(x, y, width, h, -16777216, 0);
			graphics.drawRectRaw(cx - 152, barTop, 304, 34, client.loadingBorderColors[client.themeIndex * -883494201].getRGB(), 0);
			graphics.fillRectRaw(cx - 150, barTop + 2, gameState * 667278001, 30, client.loadingBarColors[-883494201 * client.themeIndex].getRGB(), 0);
			client.defaultFont.drawCentered(LocalizedText.LOADING.get(Logger.LABEL, 45010369), cx, textOffset + barTop, client.loadingTextColors[client.themeIndex * -883494201].getRGB(), -1, (byte) 85);
			return;
		}
		int minX = client.centerX * -1262880403 - (int) (width / zoomX);
		int maxY = client.centerY * -1576049633 + (int) (h / zoomX);
		int maxX = (int) (width / zoomX) + client.centerX * -1262880403;
		int minY = client.centerY * -1576049633 - (int) (h / zoomX);
		client.viewX = -1925218127 * (client.centerX * -1262880403 - (int) (width / zoomX));
		client.viewY = -1442931609 * (client.centerY * -1576049633 - (int) (h / zoomX));
		client.viewWidth = (int) (2 * width / zoomX) * 2061407785;
		client.viewHeight = (int) (h * 2 / zoomX) * 358738623;
		setViewBoundsAlt2(minX + originX, maxY + originY, maxX + originX, minY + originY, x, y, width + x, (h + y) + 1);
		renderSceneFast(graphics);
		drawSelectionsA(graphics, positionSpritesForView(graphics), 0, 0, (byte) 0);
		if (client.flashesLeft * 1401172351 > 0) {
			client.ticks -= 1913963007;
			if (0 == client.ticks * -1561903617) {
				client.flashesLeft -= -1081504129;
				client.ticks = -375445524;
			}
		}
		if (client.displayFps) {
			int textX = width + x - 5;
			int textY = h + y - 8;
			client.defaultFont.drawRightAligned("Fps:" + (client.fps * -239578523), textX, textY, 16776960, -1, (byte) 71);
			textY -= 15;
			Runtime runtime = Runtime.getRuntime();
			int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
			int memColor = 16776960;
			if (mem > 65536) {
				memColor = 16711680;
			}
			client.defaultFont.drawRightAligned("Mem:" + mem + "k", textX, textY, memColor, -1, (byte) 28);
			textY -= 15;
		}
	}

	/** Returns the font for the given size step at the current zoom, or null. */
	static GameFont getZoomPanel(int level, int dummy) {
		// level is a definition's size level, 0 to 2, and the zoom picks the font within it; zoom
		// 16 falls in the 8-and-above case. Zooms between 3, 4, 6 and 8, which occur while
		// beginTravelDrag eases, give null, so isUsableOpAt skips labels for those frames. Any
		// other level also gives null.
		if (level == 0) {
			if (3.0D == zoomX) {
				return font11;
			}
			if (4.0D == zoomX) {
				return font12;
			}
			if (6.0D == zoomX) {
				return font14;
			}
			if (zoomX >= 8.0D) {
				return font17;
			}
		} else if (1 == level) {
			if (zoomX == 3.0D) {
				return font14;
			}
			if (zoomX == 4.0D) {
				return font17;
			}
			if (zoomX == 6.0D) {
				return font19;
			}
			if (zoomX >= 8.0D) {
				return font22;
			}
		} else if (2 == level) {
			if (zoomX == 3.0D) {
				return font19;
			}
			if (zoomX == 4.0D) {
				return font22;
			}
			if (zoomX == 6.0D) {
				return menuPanel;
			}
			if (zoomX >= 8.0D) {
				return font30;
			}
		}
		return null;
	}

	static void drawOpLabelB(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition, int lineCount, int x, int y, int w2, GameFont panel) {
		// Same drawing as drawOpLabel.
		int boxX = x - w2 / 2 - 5;
		int boxY = 2 + y;
		if (0 != 1786300713 * definition.ambientLight) {
			graphics.fillRect(boxX, boxY, 10 + w2, y + lineCount * panel.lineHeight() - boxY + 1, definition.ambientLight * 1786300713, (byte) -13);
		}
		if (0 != -1061179829 * definition.mapIcon) {
			graphics.drawRect(boxX, boxY, 10 + w2, y + lineCount * panel.lineHeight() - boxY + 1, -1061179829 * definition.mapIcon, -2092276213);
		}
		int color = definition.offsetX * 372611705;
		if (config.active && -1 != definition.scaleX * -1098100707) {
			color = definition.scaleX * -1098100707;
		}
		for (int index = 0; index < lineCount; index++) {
			String line = menuOptionTexts[index];
			if (index < lineCount - 1) {
				line = line.substring(0, line.length() - 4);
			}
			panel.drawCentered(graphics, line, x, y, color, true);
			y += panel.lineHeight();
		}
	}

	static void drawSelectionsD(Graphics graphics, LinkedQueue list, int x, int y) {
		// Same steps as drawSelectionsA.
		ScriptAction.sharedLoader.drain((byte) 0);
		if (hideWorld) {
			return;
		}
		for (ConfigHolder config = (ConfigHolder) list.firstNodeOrNull(1874912987); null != config; config = (ConfigHolder) list
				.nextFromCursorCheck(-1480309668)) {
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			if (isDisplayableOp(definition, (byte) -118) && isUsableOpAt(graphics, config, definition, x, y, (byte) 4)) {
				drawNameTag(graphics, config, definition, (short) -24506);
			}
		}
	}

	/** Draws the whole-area overview with the current view rectangle and flashing element markers. */
	static final void drawMinimap(Graphics graphics, int x, int y, int w2, int h) {
		// The overview rectangle is filled opaque black before the load check, so an unready map
		// shows an empty box.
		graphics.setClipRect(x, y, w2 + x, y + h);
		graphics.fillRect(x, y, w2, h, -16777216, (byte) -17);
		if (-1209229765 * gameState < 100) {
			return;
		}
		// The map keeps its aspect ratio inside w2 by h and is centred with bars on the short
		// side: a 1000 by 500 map in 200 by 200 gives aspect 0.5, a 200 by 100 image with drawY =
		// y + 50.
		float aspect = mapHeight / (float) mapWidth;
		int drawWidth = w2;
		int drawHeight = h;
		if (aspect < 1.0F) {
			drawHeight = (int) (w2 * aspect);
		} else {
			drawWidth = (int) (h / aspect);
		}
		int drawX = x + (w2 - drawWidth) / 2;
		int drawY = y + (h - drawHeight) / 2;
		// The whole-area render is kept in overviewSprite and redone only when it is missing or
		// its size differs from w2 by h; resetWorld drops it with the area.
		if (null == overviewSprite || overviewSprite.getWidth() != w2 || overviewSprite.getHeight() != h) {
			setViewBoundsAlt2(originX, originY + mapHeight, mapWidth + originX, originY, drawX, drawY, drawX + drawWidth, drawY + drawHeight);
			renderSceneFast(graphics);
			overviewSprite = graphics.createTextureAlt2(drawX, drawY, drawWidth, drawHeight, false);
		}
		overviewSprite.plotPixel(drawX, drawY);
		
		// The view rectangle recorded by drawViewport is scaled into the overview; y is flipped
		// because map y grows upward, so rectY is measured from the bottom of the image.
		int rectWidth = 349660697 * client.viewWidth * drawWidth / mapWidth;
		int rectHeight = drawHeight * (1485735231 * client.viewHeight) / mapHeight;
		int rectX = -541145007 * client.viewX * drawWidth / mapWidth + drawX;
		int rectY = drawY + drawHeight - 1090043735 * client.viewY * drawHeight / mapHeight - rectHeight;
		
		int rectColor = -1996554240;
		if (StateConstants.ALTERNATE_MODE == client.gameMode) {
			rectColor = -1996488705;
		}
		
		graphics.fillRectRaw(rectX, rectY, rectWidth, rectHeight, rectColor, 1);
		graphics.drawRectRaw(rectX, rectY, rectWidth, rectHeight, rectColor, 0);
		
		// During a flash, matching elements get 4 by 4 yellow squares centred on their scaled
		// point; alpha follows ticks, with one formula above 50 and another at or below.
		if (1401172351 * client.flashesLeft > 0) {
			int alpha;
			if (-1561903617 * client.ticks > 50) {
				alpha = 500 - 780416507 * client.ticks;
			} else {
				alpha = 780416507 * client.ticks;
			}
			for (ConfigHolder config = ((ConfigHolder) sprites.firstNodeOrNull(1206154215)); null != config;
					config = (ConfigHolder) sprites.nextFromCursorCheck(-1480309668)) {
				ObjectDefinition2 definition = npcDefs.getOrLoadOp(1373073881 * config.mode, -1790290237);
				if (isDisplayableOp(definition, (byte) -64)) {
					if (hoverActorId * -412446241 == 1373073881 * config.mode) {
						graphics.fillRect(drawWidth * (84213007 * config.count) / mapWidth + drawX - 2, drawY + drawHeight * (mapHeight - 1599092109 * config.level) / mapHeight - 2, 4, 4, alpha << 24 | 0xffff00, (byte) 5);
					} else if (-1539368953 * hoverObjId != -1 && -1539368953 * hoverObjId == definition.ambientFactor * -1594778473) {
						graphics.fillRect(84213007 * config.count * drawWidth / mapWidth + drawX - 2, (mapHeight - 1599092109 * config.level) * drawHeight / mapHeight + drawY - 2, 4, 4, alpha << 24 | 0xffff00, (byte) 69);
					}
				}
			}
		}
	}

	/**
	 * Per-frame update: eases the zoom and camera toward their targets,
	 * advances the flash timer and handles hovering over element hit areas
	 * at (x, y), adding their menu options.
	 */
	static final void beginTravelDrag(int x, int y) {
		// zoomX moves toward zoomY by a thirtieth of itself per call and is clamped at the target:
		// from 8 toward 16 it goes 8, 8.27, 8.54 and on. Shade level and tile flags follow each
		// change.
		if (zoomX < zoomY) {
			zoomX = (float) (zoomX + zoomX / 30.0D);
			if (zoomX > zoomY) {
				zoomX = zoomY;
			}
			OperandDecoder.clampScrollPosition(-1926876278);
			shadeLevel = (int) zoomX >> 1;
			tileFlags = ZoomTables.forHalfZoom(shadeLevel, (byte) 12);
		} else if (zoomX > zoomY) {
			zoomX = (float) (zoomX - zoomX / 30.0D);
			if (zoomX < zoomY) {
				zoomX = zoomY;
			}
			OperandDecoder.clampScrollPosition(-1116267785);
			shadeLevel = (int) zoomX >> 1;
			tileFlags = ZoomTables.forHalfZoom(shadeLevel, (byte) 12);
		}
		// The camera moves an eighth of the remaining distance per call, truncated toward zero: a
		// remaining 80 moves 10. A distance of exactly 2 is taken whole, other distances from -7
		// to 7 give 0, and the tween ends once both steps are 0, which can leave the camera a few
		// units short.
		if (targetX * 505464171 != -1 && -1 != targetY * 1466863817) {
			int stepX = targetX * 505464171 - client.centerX * -1262880403;
			if (stepX < 2 || stepX > 2) {
				stepX /= 8;
			}
			int stepY = targetY * 1466863817 - client.centerY * -1576049633;
			if (stepY < 2 || stepY > 2) {
				stepY /= 8;
			}
			client.centerX = 345765989 * (client.centerX * -1262880403 + stepX);
			client.centerY = -1840834593 * (stepY + client.centerY * -1576049633);
			if (stepX == 0 && stepY == 0) {
				targetX = -1162166083;
				targetY = -1781696889;
			}
			OperandDecoder.clampScrollPosition(-1298203494);
		}
		// When ticks reach zero one flash is used up and ticks restart; once no flashes are left,
		// both flash selectors are cleared.
		if (client.flashesLeft * 1401172351 > 0) {
			client.ticks -= 1913963007;
			if (-1561903617 * client.ticks == 0) {
				client.flashesLeft -= -1081504129;
				client.ticks = -1877227620;
			}
		} else {
			hoverActorId = -277768735;
			hoverObjId = -517526967;
		}
		// Hover uses the hit areas queued by the last draw; after resetWorld the queue is null and
		// this pass is skipped.
		if (showOverlays && null != ScriptAction.sharedLoader) {
			for (ElementHitArea hitArea = ((ElementHitArea) ScriptAction.sharedLoader.firstNodeOrNull(1604828200)); null != hitArea;
					hitArea = ((ElementHitArea) ScriptAction.sharedLoader.nextFromCursorCheck(-1480309668))) {
				ObjectDefinition2 definition = npcDefs.getOrLoadOp(hitArea.element.mode * 1373073881, -1790290237);
				if (hitArea.contains(x, y, (byte) 106)) {
					// Options are added for actions 4 down to 0 with menu types 1012 down to 1008,
					// the types queueMarkerA maps to FIFTH down to FIRST; null actions add
					// nothing.
					if (definition.actions != null) {
						if (null != definition.actions[4]) {
							MenuBuilder.addOption(definition.actions[4], definition.displayName, -1, 1012, -1, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, 0, true, false, 1373073881 * hitArea.element.mode, false, (byte) 13);
						}
						if (definition.actions[3] != null) {
							MenuBuilder.addOption(definition.actions[3], definition.displayName, -1, 1011, -1, 1373073881 * hitArea.element.mode, -1594778473 * definition.ambientFactor, 0, true, false, hitArea.element.mode * 1373073881, false, (byte) 13);
						}
						if (definition.actions[2] != null) {
							MenuBuilder.addOption(definition.actions[2], definition.displayName, -1, 1010, -1, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, 0, true, false, hitArea.element.mode * 1373073881, false, (byte) 13);
						}
						if (definition.actions[1] != null) {
							MenuBuilder.addOption(definition.actions[1], definition.displayName, -1, 1009, -1, 1373073881 * hitArea.element.mode, definition.ambientFactor * -1594778473, 0, true, false, 1373073881 * hitArea.element.mode, false, (byte) 13);
						}
						if (null != definition.actions[0]) {
							MenuBuilder.addOption(definition.actions[0], definition.displayName, -1, 1008, -1, 1373073881 * hitArea.element.mode, definition.ambientFactor * -1594778473, 0, true, false, 1373073881 * hitArea.element.mode, false, (byte) 13);
						}
					}
					// ENTER is sent on the first frame over the area, HOVER on every frame
					// including that one, and EXIT when the mouse leaves; active carries the state
					// between frames and also switches the label colour in drawOpLabel.
					if (!hitArea.element.active) {
						hitArea.element.active = true;
						SoundManager.submitPacket(GroupType.ENTER, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, (byte) 125);
					}
					if (hitArea.element.active) {
						SoundManager.submitPacket(GroupType.HOVER, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, (byte) 75);
					}
				} else if (hitArea.element.active) {
					hitArea.element.active = false;
					SoundManager.submitPacket(GroupType.EXIT, 1373073881 * hitArea.element.mode, -1594778473 * definition.ambientFactor, (byte) 9);
				}
			}
		}
	}

	static final void updateCameraMotionB(int x, int y) {
		// Same steps as beginTravelDrag.
		if (zoomX < zoomY) {
			zoomX = (float) (zoomX + zoomX / 30.0D);
			if (zoomX > zoomY) {
				zoomX = zoomY;
			}
			OperandDecoder.clampScrollPosition(-1676663274);
			shadeLevel = (int) zoomX >> 1;
			tileFlags = ZoomTables.forHalfZoom(shadeLevel, (byte) 12);
		} else if (zoomX > zoomY) {
			zoomX = (float) (zoomX - zoomX / 30.0D);
			if (zoomX < zoomY) {
				zoomX = zoomY;
			}
			OperandDecoder.clampScrollPosition(-966385284);
			shadeLevel = (int) zoomX >> 1;
			tileFlags = ZoomTables.forHalfZoom(shadeLevel, (byte) 12);
		}
		if (targetX * 505464171 != -1 && -1 != targetY * 1466863817) {
			int stepX = targetX * 505464171 - client.centerX * -1262880403;
			if (stepX < 2 || stepX > 2) {
				stepX /= 8;
			}
			int stepY = targetY * 1466863817 - client.centerY * -1576049633;
			if (stepY < 2 || stepY > 2) {
				stepY /= 8;
			}
			client.centerX = 345765989 * (client.centerX * -1262880403 + stepX);
			client.centerY = -1840834593 * (stepY + client.centerY * -1576049633);
			if (stepX == 0 && stepY == 0) {
				targetX = -1162166083;
				targetY = -1781696889;
			}
			OperandDecoder.clampScrollPosition(-1179507315);
		}
		if (client.flashesLeft * 1401172351 > 0) {
			client.ticks -= 1913963007;
			if (-1561903617 * client.ticks == 0) {
				client.flashesLeft -= -1081504129;
				client.ticks = -1877227620;
			}
		} else {
			hoverActorId = -277768735;
			hoverObjId = -517526967;
		}
		if (showOverlays && null != ScriptAction.sharedLoader) {
			for (ElementHitArea hitArea = ((ElementHitArea) ScriptAction.sharedLoader.firstNodeOrNull(1846001888)); null != hitArea;
					hitArea = ((ElementHitArea) ScriptAction.sharedLoader.nextFromCursorCheck(-1480309668))) {
				ObjectDefinition2 definition = npcDefs.getOrLoadOp(hitArea.element.mode * 1373073881, -1790290237);
				if (hitArea.contains(x, y, (byte) 124)) {
					if (definition.actions != null) {
						if (null != definition.actions[4]) {
							MenuBuilder.addOption(definition.actions[4], definition.displayName, -1, 1012, -1, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, 0, true, false, 1373073881 * hitArea.element.mode, false, (byte) 13);
						}
						if (definition.actions[3] != null) {
							MenuBuilder.addOption(definition.actions[3], definition.displayName, -1, 1011, -1, 1373073881 * hitArea.element.mode, -1594778473 * definition.ambientFactor, 0, true, false, hitArea.element.mode * 1373073881, false, (byte) 13);
						}
						if (definition.actions[2] != null) {
							MenuBuilder.addOption(definition.actions[2], definition.displayName, -1, 1010, -1, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, 0, true, false, hitArea.element.mode * 1373073881, false, (byte) 13);
						}
						if (definition.actions[1] != null) {
							MenuBuilder.addOption(definition.actions[1], definition.displayName, -1, 1009, -1, 1373073881 * hitArea.element.mode, definition.ambientFactor * -1594778473, 0, true, false, 1373073881 * hitArea.element.mode, false, (byte) 13);
						}
						if (null != definition.actions[0]) {
							MenuBuilder.addOption(definition.actions[0], definition.displayName, -1, 1008, -1, 1373073881 * hitArea.element.mode, definition.ambientFactor * -1594778473, 0, true, false, 1373073881 * hitArea.element.mode, false, (byte) 13);
						}
					}
					if (!hitArea.element.active) {
						hitArea.element.active = true;
						SoundManager.submitPacket(GroupType.ENTER, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, (byte) 12);
					}
					if (hitArea.element.active) {
						SoundManager.submitPacket(GroupType.HOVER, hitArea.element.mode * 1373073881, definition.ambientFactor * -1594778473, (byte) 37);
					}
				} else if (hitArea.element.active) {
					hitArea.element.active = false;
					SoundManager.submitPacket(GroupType.EXIT, 1373073881 * hitArea.element.mode, -1594778473 * definition.ambientFactor, (byte) 17);
				}
			}
		}
	}

	/** Fires the option event matching a menu action type (1008..1012). */
	static void queueMarkerA(int type, int x, int y) {
		// x and y pass through unchanged; a type outside 1008..1012 sends nothing.
		if (type == 1008) {
			SoundManager.submitPacket(GroupType.FIRST, x, y, (byte) 57);
		} else if (type == 1009) {
			SoundManager.submitPacket(GroupType.SECOND, x, y, (byte) 85);
		} else if (type == 1010) {
			SoundManager.submitPacket(GroupType.THIRD, x, y, (byte) 29);
		} else if (1011 == type) {
			SoundManager.submitPacket(GroupType.FOURTH, x, y, (byte) 110);
		} else if (1012 == type) {
			SoundManager.submitPacket(GroupType.FIFTH, x, y, (byte) 100);
		}
	}

	static void queueMarkerB(int type, int x, int y) {
		// Same mapping as queueMarkerA.
		if (type == 1008) {
			SoundManager.submitPacket(GroupType.FIRST, x, y, (byte) 12);
		} else if (type == 1009) {
			SoundManager.submitPacket(GroupType.SECOND, x, y, (byte) 26);
		} else if (type == 1010) {
			SoundManager.submitPacket(GroupType.THIRD, x, y, (byte) 99);
		} else if (1011 == type) {
			SoundManager.submitPacket(GroupType.FOURTH, x, y, (byte) 40);
		} else if (1012 == type) {
			SoundManager.submitPacket(GroupType.FIFTH, x, y, (byte) 39);
		}
	}

	/** Starts loading area x, optionally centred on (y, z). */
	public static void beginTravel(int x, int y, int z, boolean snap, byte dummy) {
		// A non-zero viewport height is saved in pendingTeleportId and frame 0 is opened, for
		// clearPendingTeleport to reopen later; otherwise only the connections are pinged.
		if (0 != ScaleMode.sharedCache.viewport.getHeight(-1180345983)) {
			pendingTeleportId = ScaleMode.sharedCache.viewport.getHeight(-1765470130) * 1501121175;
			RenderMode.openFrame(0, true, 1391990683);
		} else {
			BufferedFile.pingConnections(false, -146528989);
		}
		
		// y and z become the pending destination read at load step 10; -1 for both, as
		// flushPendingRequest passes, leaves the camera to the player or the area default.
		pendingDestX = y * 295267887;
		pendingDestY = z * 128725215;
		snapToTarget = snap;
		// The destination and flag are set before selectArea, so they are in place when the load
		// reaches step 10.
		selectArea(x);
	}

	public static void beginTravelB(int x, int y, int z, boolean snap) {
		// Same steps as beginTravel.
		if (0 != ScaleMode.sharedCache.viewport.getHeight(62765961)) {
			pendingTeleportId = ScaleMode.sharedCache.viewport.getHeight(-486583727) * 1501121175;
			RenderMode.openFrame(0, true, 963183485);
		} else {
			BufferedFile.pingConnections(false, 1296560308);
		}
		
		pendingDestX = y * 295267887;
		pendingDestY = z * 128725215;
		snapToTarget = snap;
		selectArea(x);
	}

	public static void beginTravelC(int x, int y, int z, boolean snap) {
		// Same steps as beginTravel.
		if (0 != ScaleMode.sharedCache.viewport.getHeight(95495212)) {
			pendingTeleportId = ScaleMode.sharedCache.viewport.getHeight(958906138) * 1501121175;
			RenderMode.openFrame(0, true, 392302008);
		} else {
			BufferedFile.pingConnections(false, 1280330345);
		}
		
		pendingDestX = y * 295267887;
		pendingDestY = z * 128725215;
		snapToTarget = snap;
		selectArea(x);
	}

	static void clearPendingTeleportC() {
		// Same steps as clearPendingTeleport.
		BufferedFile.pingConnections(false, 243723268);
		if (pendingTeleportId * -990194393 >= 0 && 0 != pendingTeleportId * -990194393) {
			RenderMode.openFrame(pendingTeleportId * -990194393, false, -386323698);
			pendingTeleportId = -1501121175;
		}
	}

	public static void beginTravelD(int x, int y, int z, boolean snap) {
		// Same steps as beginTravel.
		if (0 != ScaleMode.sharedCache.viewport.getHeight(905227565)) {
			pendingTeleportId = ScaleMode.sharedCache.viewport.getHeight(-1805799719) * 1501121175;
			RenderMode.openFrame(0, true, -71243631);
		} else {
			BufferedFile.pingConnections(false, 141779127);
		}
		
		pendingDestX = y * 295267887;
		pendingDestY = z * 128725215;
		snapToTarget = snap;
		selectArea(x);
	}

	/** Sets the target zoom from a percentage (37, 50, 75, 100 or 200). */
	public static void setZoomLevel(int level) {
		// Only the target changes; beginTravelDrag eases zoomX toward it. A level other than the
		// five listed leaves the target as it was.
		if (37 == level) {
			zoomY = 3.0F;
		} else if (50 == level) {
			zoomY = 4.0F;
		} else if (75 == level) {
			zoomY = 6.0F;
		} else if (level == 100) {
			zoomY = 8.0F;
		} else if (level == 200) {
			zoomY = 16.0F;
		}
		// Resetting targetY stops any camera tween, as beginTravelDrag tweens only while both
		// targets are set.
		targetY = -1781696889;
		targetY = -1781696889;
	}

	/** Reopens the area remembered by the last reset, if any. */
	public static void flushPendingRequest() {
		// The remembered id is overwritten after reopening, so one reset is reopened once;
		// beginTravel gets -1, -1 and no snap, so the player or the area default places the
		// camera.
		if (-1 != client.lastAreaId * -1240768739) {
			beginTravel(-1240768739 * client.lastAreaId, -1, -1, false, (byte) 113);
			client.lastAreaId = -1380866869;
		}
	}

	/**
	 * Returns the open area; null after resetWorld and before any area is selected.
	 */
	public static CollisionGrid getCurrentScene() {
		return currentArea;
	}

	/**
	 * Same as getCurrentScene.
	 */
	public static CollisionGrid getCurrentSceneB() {
		return currentArea;
	}

	/**
	 * Same as getCurrentScene.
	 */
	public static CollisionGrid getCurrentSceneC() {
		return currentArea;
	}

	static void setCameraXB(int x) {
		// Same steps as setCameraXA.
		client.centerX = x * 345765989;
		targetX = -1162166083;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-1359477783);
	}

	static void drawNameTagB(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition) {
		// Same drawing as drawNameTag.
		Sprite sprite = definition.getModelByIndex(graphics, -1476538264);
		if (sprite == null) {
			return;
		}
		int size = sprite.getWidth();
		if (sprite.getHeight() > size) {
			size = sprite.getHeight();
		}
		int margin = 10;

		int x1 = config.priority * 336487747;
		int y1 = -483343817 * config.delay;
		int lineCount = 0;
		int maxLineWidth = 0;
		int textHeight = 0;
		if (null != definition.label) {
			lineCount = TimeoutInputStream.source.wrapText(definition.label, null, menuOptionTexts, null, 1358275996);
			for (int index = 0; index < lineCount; index++) {
				String line = menuOptionTexts[index];
				if (index < lineCount - 1) {
					line = line.substring(0, line.length() - 4);
				}
				int width = font14.stringWidth(line);
				if (width > maxLineWidth) {
					maxLineWidth = width;
				}
			}
			textHeight = font14.lineHeight() * lineCount + font14.ascent() / 2;
		}

		int labelX = size / 2 + 336487747 * config.priority;
		int labelY = config.delay * -483343817;
		if (x1 < viewScreenX0 + size) {
			x1 = viewScreenX0;
			labelX = viewScreenX0 + size / 2 + margin + maxLineWidth / 2 + 5;
		} else if (x1 > viewScreenX1 - size) {
			x1 = viewScreenX1 - size;
			labelX = viewScreenX1 - size / 2 - margin - maxLineWidth / 2 - 5;
		}
		if (y1 < size + viewScreenY0) {
			y1 = viewScreenY0;
			labelY = size / 2 + (viewScreenY0 + margin);
		} else if (y1 > viewScreenY1 - size) {
			y1 = viewScreenY1 - size;
			labelY = viewScreenY1 - size / 2 - margin - textHeight;
		}

		sprite.drawRotatedCentered(x1 + size / 2.0F, size / 2.0F + y1, 4096, (int) (Math.atan2(x1 - 336487747 * config.priority, y1 - -483343817 * config.delay) / 3.141592653589793D * 32767.0D) & 0xffff);

		int boxLeft = -2;
		int boxTop = -2;
		int boxRight = -2;
		int boxBottom = -2;
		if (definition.label != null) {
			boxLeft = labelX - maxLineWidth / 2 - 5;
			boxTop = labelY;
			boxRight = boxLeft + maxLineWidth + 10;
			boxBottom = boxTop + font14.lineHeight() * lineCount + 3;

			if (0 != 1786300713 * definition.ambientLight) {
				graphics.fillRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop, 1786300713 * definition.ambientLight, (byte) 95);
			}
			if (0 != definition.mapIcon * -1061179829) {
				graphics.drawRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop, definition.mapIcon * -1061179829, -2092276213);
			}
			for (int index = 0; index < lineCount; index++) {
				String line = menuOptionTexts[index];
				if (index < lineCount - 1) {
					line = line.substring(0, line.length() - 4);
				}
				font14.drawCentered(graphics, line, labelX, labelY, 372611705 * definition.offsetX, true);
				labelY += font14.lineHeight();
			}
		}
		if (-1 != -1117725873 * definition.primaryId || null != definition.label) {
			ElementHitArea hitArea = new ElementHitArea(config);
			int half = size >> 1;
			hitArea.iconMinX = -621909441 * (x1 - half);
			hitArea.iconMaxX = (half + x1) * 701910023;
			hitArea.iconMinY = 308083349 * (y1 - half);
			hitArea.iconMaxY = (half + y1) * -740034691;
			hitArea.labelMinX = 1494580343 * boxLeft;
			hitArea.labelMaxX = boxRight * 1576265215;
			hitArea.labelMinY = boxTop * 860053837;
			hitArea.labelMaxY = 175717613 * boxBottom;
			ScriptAction.sharedLoader.linkLast(hitArea, (byte) -67);
		}
	}

	/** Restarts the element iteration and returns the first selectable element, or null. */
	public static ConfigHolder findTargetNear() {
		if (null != sprites && null != pendingSceneList) {
			// Rebinds the iterator to the start of sprites; findNextTarget continues
			// from this position.
			pendingSceneList.init(sprites, -1320392884);
			// rewindThenNext gives the first element; when it is not selectable,
			// findSelectableTarget continues from the next one, so the result is the first
			// selectable element or null.
			ConfigHolder config = ((ConfigHolder) pendingSceneList.rewindThenNext((byte) -51));
			if (null == config) {
				return null;
			}
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			if (definition != null && definition.interactable && definition.matchesRegionChecked(varps, 1315452359)) {
				return config;
			}
			return findSelectableTarget(-529836827);
		} else {
			return null;
		}
	}

	static void setCameraYA(int y) {
		// Sets the camera's y, stops the tween by resetting targetY, then clamps the scroll
		// position.
		client.centerY = -1840834593 * y;
		targetY = -1781696889;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-1736560996);
	}

	static void setCameraYB(int y) {
		// Same steps as setCameraYA.
		client.centerY = -1840834593 * y;
		targetY = -1781696889;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-974533115);
	}

	/** Returns the target zoom as a percentage. */
	public static int getZoomLevel() {
		// Inverse of setZoomLevel, read from the target zoom rather than the eased zoomX; any
		// other value, 16 included, gives 200.
		if (zoomY == 3.0D) {
			return 37;
		}
		if (zoomY == 4.0D) {
			return 50;
		}
		if (6.0D == zoomY) {
			return 75;
		}
		if (zoomY == 8.0D) {
			return 100;
		}
		return 200;
	}

	/**
	 * Code 14 gives true whatever kind is. For other codes, a kind at or below -2092276213 raises
	 * IllegalStateException, rethrown wrapped by ErrorWrapper; otherwise 18 and 5 give true and
	 * the rest false.
	 */
	public static boolean isTerminalCode(int code, int kind) {
		try {
			if (code != 14) {
				if (kind <= -2092276213) {
					throw new IllegalStateException();
				} else if (code != 18 && 5 != code) {
					return false;
				} else {
					return true;
				}
			} else {
				return true;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "adz.fc(" + ')');
		}
	}

	public static int findNearestObjAtC(int id, int x, int y) {
		// Same search as findNearestObjAt.
		if (-1209229765 * gameState < 100) {
			return -2;
		}
		int best = -2;
		int bestDist = Integer.MAX_VALUE;
		int dx = x - originX;
		int dy = y - originY;
		for (ConfigHolder config = ((ConfigHolder) sprites.firstNodeOrNull(1161796352)); config != null;
				config = ((ConfigHolder) sprites.nextFromCursorCheck(-1480309668))) {
			if (id == 1373073881 * config.mode) {
				int cx = 84213007 * config.count;
				int cy = 1599092109 * config.level;
				int packed = cx + originX << 14 | cy + originY;
				int dist = (dx - cx) * (dx - cx) + (dy - cy) * (dy - cy);
				if (best < 0 || dist < bestDist) {
					best = packed;
					bestDist = dist;
				}
			}
		}
		return best;
	}

	public static void setZoomLevelB(int level) {
		// Same steps as setZoomLevel.
		if (37 == level) {
			zoomY = 3.0F;
		} else if (50 == level) {
			zoomY = 4.0F;
		} else if (75 == level) {
			zoomY = 6.0F;
		} else if (level == 100) {
			zoomY = 8.0F;
		} else if (level == 200) {
			zoomY = 16.0F;
		}
		targetY = -1781696889;
		targetY = -1781696889;
	}

	/** Moves the camera to the map point under (x, y) inside an overview of the given size. */
	static void centerViewOn(int x, int y, int w2, int h) {
		// Reverses drawMinimap's letterbox mapping, with (x, y) relative to the overview's corner.
		// A 1000 by 500 map in 200 by 200 and a click at (100, 100) give local (100, 50), so
		// centerX is 100 * 1000 / 200 = 500 and centerY is 500 - 500 * 50 / 100 = 250, flipped
		// because map y grows upward.
		float aspect = (float) mapHeight / (float) mapWidth;
		int drawWidth = w2;
		int drawHeight = h;
		if (aspect < 1.0F) {
			drawHeight = (int) (aspect * w2);
		} else {
			drawWidth = (int) (h / aspect);
		}
		int localX = x - (w2 - drawWidth) / 2;
		int localY = y - (h - drawHeight) / 2;
		client.centerX = localX * mapWidth / drawWidth * 345765989;
		client.centerY = -1840834593 * (mapHeight - mapHeight * localY / drawHeight);
		targetX = -1162166083;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-2024282859);
	}

	public static int getZoomLevelB() {
		// Same mapping as getZoomLevel.
		if (zoomY == 3.0D) {
			return 37;
		}
		if (zoomY == 4.0D) {
			return 50;
		}
		if (6.0D == zoomY) {
			return 75;
		}
		if (zoomY == 8.0D) {
			return 100;
		}
		return 200;
	}

	public static int getZoomLevelC() {
		// Same mapping as getZoomLevel.
		if (zoomY == 3.0D) {
			return 37;
		}
		if (zoomY == 4.0D) {
			return 50;
		}
		if (6.0D == zoomY) {
			return 75;
		}
		if (zoomY == 8.0D) {
			return 100;
		}
		return 200;
	}

	static void drawSelectionsE(Graphics graphics, LinkedQueue list, int x, int y) {
		// Same steps as drawSelectionsA.
		ScriptAction.sharedLoader.drain((byte) 0);
		if (hideWorld) {
			return;
		}
		for (ConfigHolder config = (ConfigHolder) list.firstNodeOrNull(1697816181); null != config; config = (ConfigHolder) list
				.nextFromCursorCheck(-1480309668)) {
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			if (isDisplayableOp(definition, (byte) -37) && isUsableOpAt(graphics, config, definition, x, y, (byte) 4)) {
				drawNameTag(graphics, config, definition, (short) -28953);
			}
		}
	}

	public static void setHoverActorIdC(int x) {
		// Same steps as setHoverActorId.
		hoverActorId = 277768735 * x;
		hoverObjId = -517526967;
		client.flashesLeft = 1050454909;
		client.ticks = -1877227620;
	}

	/** Static holder; never instantiated. */
	Viewport() throws Throwable {
		super();
		throw new Error();
	}

	public static void setHoverActorIdB(int x) {
		// Same steps as setHoverActorId.
		hoverActorId = 277768735 * x;
		hoverObjId = -517526967;
		client.flashesLeft = 1050454909;
		client.ticks = -1877227620;
	}

	public static ConfigHolder findTargetAfterCurrent() {
		// Same search as findNextTarget, continuing from the shared iterator position.
		if (null != sprites && null != pendingSceneList) {
			for (ConfigHolder config = ((ConfigHolder) pendingSceneList.next()); null != config;
					config = ((ConfigHolder) pendingSceneList.next())) {
				ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
				if (null != definition && definition.interactable && definition.matchesRegionChecked(varps, 1754920625)) {
					return config;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/** Starts flashing the elements of the given category. */
	public static void setHoverObjIdB(int x) {
		// Same steps as setHoverObjId.
		hoverActorId = -277768735;
		hoverObjId = x * 517526967;
		client.flashesLeft = 1050454909;
		client.ticks = -1877227620;
	}

	public static int findNearestObjAtB(int id, int x, int y) {
		// Same search as findNearestObjAt.
		if (-1209229765 * gameState < 100) {
			return -2;
		}
		int best = -2;
		int bestDist = Integer.MAX_VALUE;
		int dx = x - originX;
		int dy = y - originY;
		for (ConfigHolder config = ((ConfigHolder) sprites.firstNodeOrNull(-362306929)); config != null;
				config = ((ConfigHolder) sprites.nextFromCursorCheck(-1480309668))) {
			if (id == 1373073881 * config.mode) {
				int cx = 84213007 * config.count;
				int cy = 1599092109 * config.level;
				int packed = cx + originX << 14 | cy + originY;
				int dist = (dx - cx) * (dx - cx) + (dy - cy) * (dy - cy);
				if (best < 0 || dist < bestDist) {
					best = packed;
					bestDist = dist;
				}
			}
		}
		return best;
	}

	public static void resetWorldD(boolean b) {
		// Same steps as resetWorld.
		if (b && null != currentArea) {
			client.lastAreaId = currentArea.originX * -1022378011;
		} else {
			client.lastAreaId = -1380866869;
		}
		currentArea = null;
		ScriptAction.sharedLoader = null;
		gameState = 0;
		Viewport.current = null;
		clearTileStorage();
		sprites.drain((byte) 0);
		locations = null;
		overviewSprite = null;
		targetX = -1162166083;
		targetY = -1781696889;
		font11 = null;
		font12 = null;
		font14 = null;
		font17 = null;
		font19 = null;
		font22 = null;
		menuPanel = null;
		font30 = null;
		if (npcDefs != null) {
			npcDefs.trimTables(-1769703259);
			npcDefs.resizeTables(128, 64, -1682658417);
		}
		if (modelLoader != null) {
			modelLoader.initTables(64, 64, (byte) -96);
		}
		if (Viewport.locDefs != null) {
			Viewport.locDefs.resize(256, (byte) 0);
		}
		CacheRequest.sharedHandle.resetCache(64, -1819683891);
	}

	static void setCameraYC(int y) {
		// Same steps as setCameraYA.
		client.centerY = -1840834593 * y;
		targetY = -1781696889;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-1503940356);
	}

	public static ConfigHolder findTargetOnPath() {
		// Same steps as findTargetNear: rebinds the iterator and returns the first selectable
		// element or null.
		if (null != sprites && null != pendingSceneList) {
			pendingSceneList.init(sprites, 1033564095);
			ConfigHolder config = ((ConfigHolder) pendingSceneList.rewindThenNext((byte) -51));
			if (null == config) {
				return null;
			}
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			if (definition != null && definition.interactable && definition.matchesRegionChecked(varps, 354535025)) {
				return config;
			}
			return findSelectableTarget(-717631468);
		} else {
			return null;
		}
	}

	public static ConfigHolder findTargetByChain() {
		// Same steps as findTargetNear.
		if (null != sprites && null != pendingSceneList) {
			pendingSceneList.init(sprites, -549178005);
			ConfigHolder config = ((ConfigHolder) pendingSceneList.rewindThenNext((byte) -59));
			if (null == config) {
				return null;
			}
			ObjectDefinition2 definition = npcDefs.getOrLoadOp(config.mode * 1373073881, -1790290237);
			if (definition != null && definition.interactable && definition.matchesRegionChecked(varps, 357843579)) {
				return config;
			}
			return findSelectableTarget(-480346517);
		} else {
			return null;
		}
	}

	static void setCameraYD(int y) {
		// Same steps as setCameraYA.
		client.centerY = -1840834593 * y;
		targetY = -1781696889;
		targetY = -1781696889;
		OperandDecoder.clampScrollPosition(-1493166665);
	}

	/**
	 * Draws an element (polygon, icon, flash rings and label) when its
	 * bounds overlap the view and registers its hit area. Returns true
	 * when the element lies completely outside the view.
	 */
	static boolean isUsableOpAt(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition, int cx, int cy, byte dummy) {
		// The bounds start inverted, so an element with no polygon, no icon and no label keeps
		// minX above every screen x and is reported as outside.
		int minX = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxY = Integer.MIN_VALUE;

		// Polygon bounds map area units to pixels: with view 100..300 on screen 0..800, an x of
		// 150 lands at 200. Screen y is flipped, so the definition's minY gives maxY.
		if (null != definition.boundsPairs) {
			minX = viewScreenX0 + (config.count * 84213007 + definition.minX * -1285788757 - viewMinX) * (viewScreenX1 - viewScreenX0) / (viewMaxX - viewMinX);
			maxX = viewScreenX0 + (viewScreenX1 - viewScreenX0) * (config.count * 84213007 + definition.maxX * 1662217133 - viewMinX) / (viewMaxX - viewMinX);
			maxY = viewScreenY1 - (config.level * 1599092109 + -669974501 * definition.minY - viewMinY) * (viewScreenY1 - viewScreenY0) / (viewMaxY - viewMinY);
			minY = viewScreenY1 - (config.level * 1599092109 + definition.maxY * 1473839647 - viewMinY) * (viewScreenY1 - viewScreenY0) / (viewMaxY - viewMinY);
		}

		Sprite sprite = null;
		int iconMinX = 0;
		int iconMaxX = 0;
		int iconMinY = 0;
		int iconMaxY = 0;
		// A hovered (active) element uses its alternate icon when one is set. The icon spans half
		// its clip size, rounded up, on each side of the element's screen point: clip width 15
		// gives 8.
		if (-1 != -1117725873 * definition.primaryId) {
			if (config.active && -2111061085 * definition.alternateId != -1) {
				sprite = definition.getModelCached(graphics, true, (byte) -6);
			} else {
				sprite = definition.getModelCached(graphics, false, (byte) -22);
			}
			if (sprite != null) {
				iconMinX = 336487747 * config.priority - (sprite.getClipWidth() + 1 >> 1);
				if (iconMinX < minX) {
					minX = iconMinX;
				}
				iconMaxX = 336487747 * config.priority + (sprite.getClipWidth() + 1 >> 1);
				if (iconMaxX > maxX) {
					maxX = iconMaxX;
				}
				iconMinY = -483343817 * config.delay - (sprite.getClipHeight() + 1 >> 1);
				if (iconMinY < minY) {
					minY = iconMinY;
				}
				iconMaxY = -483343817 * config.delay + (sprite.getClipHeight() + 1 >> 1);
				if (iconMaxY > maxY) {
					maxY = iconMaxY;
				}
			}
		}

		GameFont panel = null;
		int lineCount = 0;
		int textX = 0;
		int textY = 0;
		int maxLineWidth = 0;
		int labelMinX = 0;
		int labelMaxX = 0;
		int labelMinY = 0;
		int labelMaxY = 0;
		// With no font for this size level and zoom, the label is skipped and its bounds stay 0
		// and out of the overlap test.
		if (definition.label != null) {
			panel = getZoomPanel(1411419811 * definition.height, -381871063);
			if (panel != null) {
				lineCount = TimeoutInputStream.source.wrapText(definition.label, null, menuOptionTexts, null, 865330972);
				// The label is shifted by shiftX and shiftY scaled to pixels. Without an icon it
				// is centred on the anchor by half the ascent times the line count; with one it
				// sits above the icon, its top a full text height plus half the clip height above
				// the anchor.
				textX = definition.shiftX * -148281417 * (viewScreenX1 - viewScreenX0) / (viewMaxX - viewMinX) + config.priority * 336487747;
				int labelAnchorY = config.delay * -483343817 - (viewScreenY1 - viewScreenY0) * (-386079965 * definition.shiftY) / (viewMaxY - viewMinY);
				if (sprite == null) {
					textY = labelAnchorY - panel.ascent() * lineCount / 2;
				} else {
					textY = labelAnchorY - ((sprite.getClipHeight() >> 1) + panel.lineHeight() * lineCount);
				}
				for (int index = 0; index < lineCount; index++) {
					String line = menuOptionTexts[index];
					if (index < lineCount - 1) {
						line = line.substring(0, line.length() - 4);
					}
					int width = panel.stringWidth(line);
					if (width > maxLineWidth) {
						maxLineWidth = width;
					}
				}
				// cx and cy offset only the label's recorded bounds, not where drawOpLabel draws
				// it; drawViewport passes 0 for both through drawSelectionsA.
				labelMinX = textX - maxLineWidth / 2 + cx;
				if (labelMinX < minX) {
					minX = labelMinX;
				}
				labelMaxX = textX + maxLineWidth / 2 + cx;
				if (labelMaxX > maxX) {
					maxX = labelMaxX;
				}
				labelMinY = cy + textY;
				if (labelMinY < minY) {
					minY = labelMinY;
				}
				labelMaxY = textY + lineCount * panel.lineHeight() + cy;
				if (labelMaxY > maxY) {
					maxY = labelMaxY;
				}
			}
		}
		// Overlap test of the combined bounds against the view rectangle, edges included.
		if (maxX >= viewScreenX0 && minX <= viewScreenX1 && maxY >= viewScreenY0 && minY <= viewScreenY1) {
			drawPolygonOverlay(graphics, config, definition);
			if (null != sprite) {
				// Flash rings are drawn when a flash is running and the element matches the
				// flashed id or category: five outlines at half the sprite width plus 7, 5, 3, 1
				// and 0, with alpha from ticks.
				if (1401172351 * client.flashesLeft > 0 && (-1 != hoverActorId * -412446241 && hoverActorId * -412446241 == 1373073881 * config.mode || -1 != hoverObjId * -1539368953 && definition.ambientFactor * -1594778473 == -1539368953 * hoverObjId)) {
					int alpha;
					if (-1561903617 * client.ticks > 50) {
						alpha = 200 - 1171160062 * client.ticks;
					} else {
						alpha = 1171160062 * client.ticks;
					}
					int flashColor = alpha << 24 | 0xffff00;
					graphics.drawTriangle(336487747 * config.priority, -483343817 * config.delay, sprite.getWidth() / 2 + 7, flashColor, -108658763);
					graphics.drawTriangle(336487747 * config.priority, -483343817 * config.delay, sprite.getWidth() / 2 + 5, flashColor, 133792734);
					graphics.drawTriangle(336487747 * config.priority, -483343817 * config.delay, sprite.getWidth() / 2 + 3, flashColor, 1360907880);
					graphics.drawTriangle(336487747 * config.priority, -483343817 * config.delay, sprite.getWidth() / 2 + 1, flashColor, -726194085);
					graphics.drawTriangle(336487747 * config.priority, -483343817 * config.delay, sprite.getWidth() / 2, flashColor, 599593036);
				}

				// The icon is drawn after the rings so it lies on top, its top-left corner half
				// its clip size up and left of the element point.
				sprite.plotPixel(336487747 * config.priority - (sprite.getClipWidth() >> 1), -483343817 * config.delay - (sprite.getClipHeight() >> 1));
			}
			if (null != definition.label && null != panel) {
				drawOpLabel(graphics, config, definition, lineCount, textX, textY, maxLineWidth, panel, (byte) 7);
			}
			// As in drawNameTag, a hit area is queued only for elements with an icon or a label; a
			// missing sprite or font leaves that rectangle at zero.
			if (-1 != definition.primaryId * -1117725873 || null != definition.label) {
				ElementHitArea hitArea = new ElementHitArea(config);
				hitArea.iconMinX = -621909441 * iconMinX;
				hitArea.iconMaxX = iconMaxX * 701910023;
				hitArea.iconMinY = 308083349 * iconMinY;
				hitArea.iconMaxY = -740034691 * iconMaxY;
				hitArea.labelMinX = labelMinX * 1494580343;
				hitArea.labelMaxX = labelMaxX * 1576265215;
				hitArea.labelMinY = 860053837 * labelMinY;
				hitArea.labelMaxY = labelMaxY * 175717613;
				ScriptAction.sharedLoader.linkLast(hitArea, (byte) -49);
			}
			return false;
		} else {
			return true;
		}
	}

	public static ConfigHolder findSelectableTarget(int dummy) {
		// Same search as findNextTarget; findTargetNear calls it to continue after a first element
		// that is not selectable.
		if (sprites != null && pendingSceneList != null) {
			for (ConfigHolder config = ((ConfigHolder) pendingSceneList.next()); null != config;
					config = ((ConfigHolder) pendingSceneList.next())) {
				ObjectDefinition2 definition = npcDefs.getOrLoadOp(1373073881 * config.mode, -1790290237);
				if (null != definition && definition.interactable && definition.matchesRegionChecked(varps, 420254791)) {
					return config;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/** Clears the hidden element ids and categories. */
	static void clearCaches() {
		// Emptying both tables shows hidden elements again on the next draw, since isDisplayableOp
		// then finds no hidden id or category.
		modelCache.clearChecked(956349261);
		animCache.clearChecked(1684997117);
	}

	/** Script switch: pops a value and jumps by the offset stored for it in the switch table. */
	static final void runScriptOp(ScriptState frame, int ignored) {
		try {
			// The switch table is picked by frame.indexes at the current seed and the key is the
			// int popped from frame.intStack; a found entry adds its stored offset to seed, and a
			// missing key makes no jump.
			ClientHelpers host = (ClientHelpers) frame.worldState.entries[frame.indexes[1416161949 * frame.seed]].get(frame.intStack[(frame.stackTop -= -1447397981) * -2092276213]);
			if (host != null) {
				frame.seed += host.seed * 1939033753;
			}

		} catch (RuntimeException ex) {
			// Runtime exceptions leave wrapped by ErrorWrapper with a method tag.
			throw ErrorWrapper.wrap(ex, "adz.bs(" + ')');
		}
	}
}
