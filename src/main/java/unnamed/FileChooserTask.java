/*
 * Lets the user pick a folder, and holds several static client routines. Building a
 * FileChooserTask starts a thread that runs run(). That thread finds an owning Frame, shows a
 * directory-only JFileChooser, stores the approved folder and then sets done; callers poll done
 * and then read the file. showChooser does the same work on the calling thread. The static methods
 * place a minimap sprite, change script stacks, step a loading stage, forward a URL request, and
 * build the right-click menu for the cursor from the picked ground tile and each entity hit under
 * it.
 */
package unnamed;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.Iterator;

import javax.swing.JFileChooser;

/**
 * A Runnable whose run is started by the constructor on its own thread. That thread writes
 * selectedFile and done, and other threads read them through the accessors.
 */
public class FileChooserTask implements Runnable {

	/**
	 * Whether the ground menu offers the extra tile option above "Walk here" (action 60: ActionEntry
	 * sends the tile in packet type100). No file sets it, so the option is not offered.
	 */
	static boolean showExtraOption;

	/**
	 * Stays null until the user approves a choice; cancelling or closing the dialog leaves it null
	 * even after done becomes true.
	 */
	File selectedFile = null;
	String dialogTitle;
	/**
	 * Set once by the constructor; nothing in this class writes it again, so every pending
	 * accessor returns that constructor argument.
	 */
	boolean pending;

	/**
	 * Returns the pending flag passed to the constructor.
	 * 
	 * @return the pending flag
	 */
	boolean isPending() {
		return pending;
	}

	/**
	 * Becomes true once the dialog closes, whether approved or cancelled. If run throws before
	 * that, it stays false.
	 */
	boolean done = false;
	static Owner owner;

	@Override
	public void run() {
		try {
			Frame frame;
			Container rootComponent = GameShell.getContainer((byte) 47);
			// A frame stored on SettingsDecoder wins. Otherwise the loop climbs the parent chain
			// from the game container and stops at the first Frame.
			if (SettingsDecoder.parentFrame != null)
				frame = SettingsDecoder.parentFrame;
			else {
				for (frame = null; null != rootComponent; rootComponent = rootComponent.getParent()) {
					if (rootComponent instanceof Frame) {
						frame = (Frame) rootComponent;
						break;
					}
				}
			}
			// With no Frame found the dialog cannot be shown, so run throws here, the catch wraps
			// it, and done stays false.
			if (null == frame)
				throw new RuntimeException("");
			JFileChooser fileChooser = new JFileChooser("");
			fileChooser.setDialogTitle(dialogTitle);
			fileChooser.setFileFilter(new FolderFilter(this, this));
			// Mode 1 is JFileChooser.DIRECTORIES_ONLY, so only folders can be picked.
			fileChooser.setFileSelectionMode(1);
			// Removing the accept-all filter leaves FolderFilter as the only filter offered.
			fileChooser.setAcceptAllFileFilterUsed(false);
			// showOpenDialog blocks this thread until the dialog closes; 0 is APPROVE_OPTION, and
			// only then is the choice kept.
			if (0 == fileChooser.showOpenDialog(frame))
				selectedFile = fileChooser.getSelectedFile();
			done = true;
		} catch (RuntimeException exception) {
			// Rethrows any runtime failure through ErrorWrapper, tagged with a short label for
			// this method.
			throw ErrorWrapper.wrap(exception, "ax.run(" + ')');
		}
	}

	/**
	 * Retrieves the file selected in the chooser.
	 *
	 * @return The selected file, or null if no file was chosen.
	 */
	public File getChosenFile(byte dummy) {
		try {
			return selectedFile;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.v(" + ')');
		}
	}

	/**
	 * Initializes a new task that opens a file chooser dialog on a new thread.
	 * 
	 * @param dialogTitle the title text for the dialog window
	 *
	 * @param parent      the initial value of the pending flag
	 */
	public FileChooserTask(String dialogTitle, boolean parent) {
		// The fields are set before the thread starts, and Thread.start makes those writes visible
		// to run, so the dialog sees the title.
		try {
			selectedFile = null;
			done = false;
			this.dialogTitle = dialogTitle;
			this.pending = parent;
			// The dialog opens as soon as the object is built. Callers do not call run themselves;
			// they poll isDone or one of the other done accessors.
			Thread backgroundThread = new Thread(this);
			backgroundThread.start();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.<init>(" + ')');
		}
	}

	/**
	 * Returns the same field as isPending; the argument is ignored.
	 */
	boolean isPendingFlag(int dummy) {
		try {
			return pending;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.f(" + ')');
		}
	}

	/**
	 * Checks if the task has finished.
	 * 
	 * @param dummy unused
	 * @return {@code true} if the task has finished, {@code false} otherwise.
	 */
	public boolean isDone(int dummy) {
		try {
			return done;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.t(" + ')');
		}
	}

	/**
	 * getSelectedFile, getResult, getFileResult, getSelection and getChosenFile all return
	 * selectedFile unchanged.
	 */
	public File getSelectedFile() {
		return selectedFile;
	}

	public File getResult() {
		return selectedFile;
	}

	/**
	 * Repeats the steps of run on the calling thread, blocks until the dialog closes, and lets
	 * exceptions pass unwrapped.
	 */
	public void showChooser() {
		Frame frame;
		Container rootComponent = GameShell.getContainer((byte) 65);
		if (SettingsDecoder.parentFrame != null)
			frame = SettingsDecoder.parentFrame;
		else {
			for (frame = null; null != rootComponent; rootComponent = rootComponent.getParent()) {
				if (rootComponent instanceof Frame) {
					frame = (Frame) rootComponent;
					break;
				}
			}
		}
		if (null == frame)
			throw new RuntimeException("");
		JFileChooser fileChooser = new JFileChooser("");
		fileChooser.setDialogTitle(dialogTitle);
		fileChooser.setFileFilter(new FolderFilter(this, this));
		fileChooser.setFileSelectionMode(1);
		fileChooser.setAcceptAllFileFilterUsed(false);
		if (0 == fileChooser.showOpenDialog(frame))
			selectedFile = fileChooser.getSelectedFile();
		done = true;
	}

	public File getFileResult() {
		return selectedFile;
	}

	/**
	 * isFinished, hasFinished, isComplete, wasDone and isDone all read the done field.
	 */
	public boolean isFinished() {
		return done;
	}

	public boolean hasFinished() {
		return done;
	}

	public boolean isComplete() {
		return done;
	}

	public boolean wasDone() {
		return done;
	}

	public File getSelection() {
		return selectedFile;
	}

	boolean isPendingCheck() {
		return pending;
	}

	boolean isPendingState() {
		return pending;
	}

	/**
	 * Draws mapSprite at an offset (deltaX, deltaY) from the map centre at (xPos, yPos). The
	 * offset is rotated by the camera angle and scaled by zoom, then the sprite is centred on the
	 * result. A null sprite or an offset outside the map circle draws nothing.
	 */
	static void drawMapSprite(Context clipContext, AbstractResolver rasterProvider, int xPos, int yPos, int deltaX,
			int deltaY, Sprite mapSprite, int dummy) {
		try {
			if (mapSprite == null) {
				if (dummy == -578432511)
					while (true) {
					}
				return;
			}
			int angle;
			// In camera mode 2 the angle is the camera yaw alone; otherwise the minimap rotation
			// is added. Masking with 16383 wraps the sum into the table range, e.g. 16000 + 500 =
			// 16500 becomes 116.
			if (2 == client.cameraMode * 322058267)
				angle = (int) client.cameraYaw & 16383;
			else
				angle = ((int) client.cameraYaw + client.minimapRotation * -775388577) & 16383;
			int halfWidth = clipContext.width * 205431843 / 2;
			int halfHeight = clipContext.height * 289857179 / 2;
			// The cut-off radius is the larger half-extent plus 10. With halfWidth 60 and
			// halfHeight 40 the radius is 70, so an offset of (50, 50) gives 5000 > 4900 and is
			// skipped.
			int maxRadius = Math.max(halfWidth, halfHeight) + 10;
			if (deltaY * deltaY + deltaX * deltaX > maxRadius * maxRadius) {
				if (dummy == -578432511)
					throw new IllegalStateException();
				return;
			}
			int sin = SineTable.sine[angle];
			int cos = SineTable.cosine[angle];
			// Outside camera mode 2, both factors are scaled by 256 / (256 + zoom term), e.g. a
			// zoom term of 256 halves them and shrinks the rotated offset.
			if (322058267 * client.cameraMode != 2) {
				if (dummy == -578432511)
					throw new IllegalStateException();
				sin = 256 * sin / (256 + -1290044995 * client.minimapZoom);
				cos = 256 * cos / (256 + -1290044995 * client.minimapZoom);
			}
			// A fixed-point rotation: each product is shifted right by 14 to drop the table's
			// fractional bits.
			int rotatedX = (cos * deltaX + deltaY * sin) >> 14;
			int rotatedY = (cos * deltaY - sin * deltaX) >> 14;
			int screenX = xPos + rotatedX;
			// Subtracted because screen y grows downward while the rotated map offset grows
			// upward.
			int screenY = yPos - rotatedY;
			// Half the sprite size is taken off so the sprite's centre, not its corner, lands on
			// the computed point.
			mapSprite.drawSprite(screenX + halfWidth - mapSprite.getWidth() / 2,
					screenY + halfHeight - mapSprite.getHeight() / 2, rasterProvider, xPos, yPos);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.w(" + ')');
		}
	}

	/**
	 * Writes the canvas's secondaryCount into the int stack slot given by the updated stackTop.
	 */
	static final void pushSceneX(ScriptState state, int dummy) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.canvas.secondaryCount * 443912751;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.xx(" + ')');
		}
	}

	/**
	 * Reads two ints from the stack, bit and value, and replaces them with bit with bit number
	 * value cleared. For example, 15 with value 2 gives 15 & ~4 = 11. Java uses only the low five
	 * bits of the shift, so value 33 clears bit 1.
	 */
	static final void stackBitClear(ScriptState state, int dummy) {
		try {
			state.stackTop -= 1400171334;
			int bit = state.intStack[state.stackTop * -2092276213];
			int value = state.intStack[state.stackTop * -2092276213 + 1];
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = bit & (-1 ^ 1 << value);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.zv(" + ')');
		}
	}

	/**
	 * Adds right-click menu options for the cursor at (mouseX, mouseY). First it picks the ground
	 * tile under the cursor and adds the walk options. Then it walks the scene's hit-tester queue
	 * and adds options for players, NPCs, ground items and scene objects the cursor touches.
	 * lastMenuCycle keeps any entity from being added twice in one cycle.
	 */
	static void handleMenuClick(Graphics rasterProvider, int mouseX, int mouseY, byte dummy) {
		try {
			// Negative coordinates add nothing.
			if (mouseX >= 0 && mouseY >= 0) {
				if (dummy == 3)
					throw new IllegalStateException();
				if (null != Viewport.projection) {
					PackedPosition pos = client.scene.getBase((byte) 1);
					ViewTransform rasterProps = rasterProvider.getTransform();
					// Loads the viewport projection, view and clip into the raster and into its
					// transform, so that unproject below inverts exactly the view being drawn.
					rasterProvider.setMatrix(Viewport.projection);
					rasterProvider.applyMatrix(Viewport.view);
					rasterProvider.setClipRect(Viewport.x * 1067229319, Viewport.y * 2084591379,
							307740605 * Viewport.width + Viewport.x * 1067229319,
							Viewport.y * 2084591379 + Viewport.height * 510394721);
					rasterProvider.setViewport(Viewport.x * 1067229319, Viewport.y * 2084591379,
							307740605 * Viewport.width, Viewport.height * 510394721);
					rasterProps.setView(Viewport.view);
					rasterProps.setProjection(Viewport.projection);
					rasterProps.update();
					// Cursor position relative to the viewport's top-left corner.
					int clipDX = mouseX - Viewport.x * 1067229319;
					int clipDY = mouseY - 2084591379 * Viewport.y;
					// Pick the ground tile under the cursor by casting a ray through the view.
					groundPick: {
						if (client.scene.getLocManager(-473593340) != null) {
							if (dummy == 3)
								while (true) {
								}
							if (client.selectionActive) {
								if (dummy == 3)
									throw new IllegalStateException();
								// While a selection is active, ground-tile options appear only
								// when bit 64 of these flags is set. Otherwise the tile step is
								// skipped, but entity options still follow.
								if ((SynthVoice.instanceCount * -1397516451 & 64) == 0)
									break groundPick;
								if (dummy == 3)
									while (true) {
									}
							}
							int tileX = -1;
							int tileY = -1;
							// Maps the cursor to normalized coordinates from -1 to 1; e.g. clipDX
							// 600 in an 800-wide viewport gives 2 * 600 / 800 - 1 = 0.5.
							float normalizedX = 2.0F * clipDX / (Viewport.width * 307740605) - 1.0F;
							float normalizedY = 2.0F * clipDY / (Viewport.height * 510394721) - 1.0F;
							// Unprojecting at depths -1 and 1 gives the near and far ends of the
							// pick ray. Dividing by the fourth component turns each homogeneous
							// result into a world point.
							rasterProps.unproject(normalizedX, normalizedY, -1.0F, Viewport.unprojected);
							float worldStartX = Viewport.unprojected[0] / Viewport.unprojected[3];
							float worldStartY = Viewport.unprojected[1] / Viewport.unprojected[3];
							float worldStartZ = Viewport.unprojected[2] / Viewport.unprojected[3];
							rasterProps.unproject(normalizedX, normalizedY, 1.0F, Viewport.unprojected);
							float worldEndX = Viewport.unprojected[0] / Viewport.unprojected[3];
							float worldEndY = Viewport.unprojected[1] / Viewport.unprojected[3];
							float worldEndZ = Viewport.unprojected[2] / Viewport.unprojected[3];
							// groundT is the fraction along the ray where it meets the ground. A
							// value of zero or less means no hit, so tileX and tileY stay -1.
							float groundT = RayCaster.intersectGround(worldStartX, worldStartY, worldStartZ, worldEndX,
									worldEndY, worldEndZ, 4, (byte) 0);
							if (groundT > 0.0F) {
								float dirX = worldEndX - worldStartX;
								float dirZ = worldEndZ - worldStartZ;
								// Only x and z locate the tile; the height coordinate is not
								// needed.
								int hitWorldX = (int) (worldStartX + dirX * groundT);
								int hitWorldZ = (int) (worldStartZ + dirZ * groundT);
								// Adds (getFacing - 1) << 8 before the >> 9 tile division, e.g.
								// hitWorldX 1300 with getFacing 2 gives (1300 + 256) >> 9 = 3.
								int renderedX = hitWorldX + (ObjectDefinition5.sharedStore.getFacing((byte) 66) - 1 << 8);
								int renderedZ = hitWorldZ + (ObjectDefinition5.sharedStore.getFacing((byte) 14) - 1 << 8);
								tileX = renderedX >> 9;
								tileY = renderedZ >> 9;
								int plane = ObjectDefinition5.sharedStore.plane;
								if (plane < 3) {
									if (dummy == 3)
										throw new IllegalStateException();
									if ((client.scene.getTileSettings(952443246).flags[1][hitWorldX >> 9][hitWorldZ >> 9]
											& 2) != 0)
										++plane;
								}
							}
							// Both coordinates are set only after a ground hit, so these checks
							// skip the tile options when the ray misses.
							if (tileX != -1) {
								if (dummy == 3)
									return;
								if (tileY != -1) {
									if (dummy == 3)
										return;
									// With an active selection that allows tile targets, a "use on
									// tile" option with action 59 is added only if the selected
									// child component exists; otherwise resetClientConnection is
									// called instead.
									if (client.selectionActive && (SynthVoice.instanceCount * -1397516451 & 64) != 0) {
										if (dummy == 3)
											return;
										if (SceneTables.getChildComponent(SpriteDef.count * 749077341,
												client.selectionId * 640470281, -810854280) != null)
											MenuBuilder.addOption(client.targetVerb, " " + PacketReader.targetSeparator + " ",
													ScriptOps6.poolSize * 1040473211, 59, -1, 0L, tileX, tileY, true,
													false, tileX << 32 | tileY, true, (byte) 13);
										else
											Logger.resetClientConnection(1591760956);
									} else {
										if (FileChooserTask.showExtraOption) {
											if (dummy == 3)
												throw new IllegalStateException();
											MenuBuilder.addOption(
													Localization.current.get(Logger.LABEL, 1789187358), "", -1,
													60, -1, 0L, tileX, tileY, true, false, tileX << 32 | tileY, true,
													(byte) 13);
										}
										// The walk option with action 23 is added every time this
										// branch is reached, after the optional extra option.
										MenuBuilder.addOption(TextHelper.label, "", -625515687 * client.walkOptionColor,
												23, -1, 0L, tileX, tileY, true, false, tileX << 32 | tileY, true,
												(byte) 13);
									}
								}
							}
						}
					}
					SortedTaskList hits = client.scene.getLocManager(-473593340).eventQueue;
					int cursorX = mouseX;
					int cursorY = mouseY;
					@SuppressWarnings("unchecked")
					Iterator<PooledHitTester> iterator = hits.entries.iterator();
					while (iterator.hasNext()) {
						if (dummy == 3)
							throw new IllegalStateException();
						PooledHitTester hit = iterator.next();
						// Unless ignorePlane is set, entities on a plane other than the local one
						// are skipped.
						if (!client.ignorePlane && ObjectDefinition5.sharedStore.plane != hit.collisionMap.plane) {
							if (dummy == 3)
								throw new IllegalStateException();
							continue;
						}
						// Entities whose hit region does not contain the cursor add nothing.
						if (!hit.testRegionChecked(rasterProvider, cursorX, cursorY, 695202721)) {
							if (dummy == 3)
								return;
							continue;
						}
						// The entity's tile: Shape2 supplies minRow and minCol directly, and
						// anything else uses its position >> 9, e.g. posX 2600 gives tile 5.
						int worldX = 0;
						int worldY = 0;
						if (hit.collisionMap instanceof Shape2) {
							worldX = ((Shape2) hit.collisionMap).minRow;
							worldY = ((Shape2) hit.collisionMap).minCol;
						} else {
							Vector3 path = hit.collisionMap.getSnapshot().stateB;
							worldX = (int) path.posX >> 9;
							worldY = (int) path.posZ >> 9;
						}
						// For a player hit, nearby stacked entities are offered first, then the
						// player itself.
						if (hit.collisionMap instanceof ResourceEntry) {
							if (dummy == 3)
								while (true) {
								}
							ResourceEntry playerTarget = (ResourceEntry) hit.collisionMap;
							int targetSize = playerTarget.getFacing((byte) 46);
							Vector3 targetPath = playerTarget.getSnapshot().stateB;
							// Entities standing on the same tiles as the target get their options too.
							scanStacked: {
								// Stacked scanning runs only when the target sits squarely on
								// tiles. An even size needs both coordinates on a tile edge (& 511
								// == 0); an odd size needs both at a tile centre (& 511 == 256).
								// For example, size 1 at 1280 qualifies because 1280 & 511 = 256.
								centred: {
									if ((targetSize & 1) == 0) {
										if (dummy == 3)
											throw new IllegalStateException();
										if (((int) targetPath.posX & 511) == 0) {
											if (dummy == 3)
												return;
											if (((int) targetPath.posZ & 511) == 0)
												break centred;
										}
									}
									if (1 != (targetSize & 1) || ((int) targetPath.posX & 511) != 256
											|| ((int) targetPath.posZ & 511) != 256)
										break scanStacked;
								}
								// The origin is the centre of the target's lowest-x, lowest-z
								// tile, e.g. size 3 at 2816 gives 2816 - 512 = 2304.
								int originTileX = (int) targetPath.posX - (playerTarget.getFacing((byte) 13) - 1 << 8);
								int originTileY = (int) targetPath.posZ - (playerTarget.getFacing((byte) 32) - 1 << 8);
								// Keeps only visible NPCs not yet offered this cycle whose
								// footprint fits inside the target's. For example, a size-1 NPC
								// one tile east of a size-2 origin has 2 - (512 >> 9) = 1 tile
								// left, which admits size 1.
								for (int index = 0; index < client.npcCount * -1691754509; ++index) {
									UiHelpers worldNode = (UiHelpers) client.npcTable.get(client.npcIndices[index]);
									if (worldNode == null) {
										if (dummy == 3)
											while (true) {
											}
										continue;
									}
									NpcEntity otherNpc = (NpcEntity) worldNode.payload;
									if (555226915 * otherNpc.lastMenuCycle == client.cycle * 1892272567)
										continue;
									if (dummy == 3)
										return;
									if (!otherNpc.visible) {
										if (dummy == 3)
											return;
										continue;
									}
									Vector3 otherPath = otherNpc.getSnapshot().stateB;
									int otherTileX = (int) otherPath.posX - (-134544957 * otherNpc.definition.modelSize - 1 << 8);
									int otherTileY = (int) otherPath.posZ - (otherNpc.definition.modelSize * -134544957 - 1 << 8);
									if (otherTileX < originTileX)
										continue;
									if (dummy == 3)
										while (true) {
										}
									if (-134544957 * otherNpc.definition.modelSize > playerTarget.getFacing((byte) 41)
											- (otherTileX - originTileX >> 9))
										continue;
									if (dummy == 3)
										return;
									if (otherTileY < originTileY)
										continue;
									if (dummy == 3)
										while (true) {
										}
									if (-134544957 * otherNpc.definition.modelSize > playerTarget.getFacing((byte) 92)
											- (otherTileY - originTileY >> 9))
										continue;
									if (dummy == 3)
										while (true) {
										}
									boolean otherPlane;
									if (ObjectDefinition5.sharedStore.plane != hit.collisionMap.plane) {
										if (dummy == 3)
											throw new IllegalStateException();
										otherPlane = true;
									} else
										otherPlane = false;
									// Stamping lastMenuCycle makes the same NPC skip any later hit
									// in this pass.
									ProgressCalc.addNpcOptions(otherNpc, otherPlane, (byte) 1);
									otherNpc.lastMenuCycle = client.cycle * 1203254877;
								}
								// The same footprint test for visible players from PlayerSync's
								// active list, skipping the target so it is added only once, after
								// this loop.
								int prioritizedCount = -646435885 * PlayerSync.activeCount;
								int[] prioritizedIndices = PlayerSync.activeIndices;
								for (int indexPos = 0; indexPos < prioritizedCount; ++indexPos) {
									if (dummy == 3)
										while (true) {
										}
									ResourceEntry prioritizedPlayer = client.players[prioritizedIndices[indexPos]];
									if (null == prioritizedPlayer
											|| client.cycle * 1892272567 == 555226915 * prioritizedPlayer.lastMenuCycle)
										continue;
									if (dummy == 3)
										throw new IllegalStateException();
									if (prioritizedPlayer == playerTarget)
										continue;
									if (dummy == 3)
										throw new IllegalStateException();
									if (!prioritizedPlayer.visible) {
										if (dummy == 3)
											return;
										continue;
									}
									Vector3 prioritizedPath = prioritizedPlayer.getSnapshot().stateB;
									int otherTileX = (int) prioritizedPath.posX
											- (prioritizedPlayer.getFacing((byte) 41) - 1 << 8);
									int otherTileY = (int) prioritizedPath.posZ
											- (prioritizedPlayer.getFacing((byte) 12) - 1 << 8);
									if (otherTileX < originTileX)
										continue;
									if (dummy == 3)
										return;
									if (prioritizedPlayer.getFacing((byte) 118) > playerTarget.getFacing((byte) 124)
											- (otherTileX - originTileX >> 9) || otherTileY < originTileY)
										continue;
									if (dummy == 3)
										while (true) {
										}
									if (prioritizedPlayer.getFacing((byte) 46) > playerTarget.getFacing((byte) 127)
											- (otherTileY - originTileY >> 9))
										continue;
									if (dummy == 3)
										return;
									ResourceEntry.addMenuOptions(prioritizedPlayer,
											ObjectDefinition5.sharedStore.plane != hit.collisionMap.plane,
											2120070435);
									prioritizedPlayer.lastMenuCycle = 1203254877 * client.cycle;
								}
							}
							// A target already offered this cycle, e.g. as stacked under an
							// earlier hit, is not added again.
							if (1892272567 * client.cycle == playerTarget.lastMenuCycle * 555226915) {
								if (dummy == 3)
									return;
								continue;
							}
							boolean otherPlane;
							if (hit.collisionMap.plane != ObjectDefinition5.sharedStore.plane) {
								if (dummy == 3)
									throw new IllegalStateException();
								otherPlane = true;
							} else
								otherPlane = false;
							ResourceEntry.addMenuOptions(playerTarget, otherPlane, 1542424113);
							playerTarget.lastMenuCycle = 1203254877 * client.cycle;
						}
						// For an NPC hit the same steps run with the NPC's modelSize as its
						// footprint. The NPC loop skips the target itself; an NPC with no
						// definition gets no options.
						if (hit.collisionMap instanceof NpcEntity) {
							if (dummy == 3)
								throw new IllegalStateException();
							NpcEntity npcTarget = (NpcEntity) hit.collisionMap;
							if (null != npcTarget.definition) {
								Vector3 targetPath = npcTarget.getSnapshot().stateB;
								scanStacked: {
									centred: {
										if (0 == (-134544957 * npcTarget.definition.modelSize & 1)
												&& ((int) targetPath.posX & 511) == 0) {
											if (dummy == 3)
												return;
											if (((int) targetPath.posZ & 511) == 0)
												break centred;
											if (dummy == 3)
												while (true) {
												}
										}
										if ((npcTarget.definition.modelSize * -134544957 & 1) != 1)
											break scanStacked;
										if (dummy == 3)
											while (true) {
											}
										if (256 != ((int) targetPath.posX & 511))
											break scanStacked;
										if (dummy == 3)
											while (true) {
											}
										if (((int) targetPath.posZ & 511) != 256)
											break scanStacked;
										if (dummy == 3)
											throw new IllegalStateException();
									}
									int originTileX = (int) targetPath.posX
											- (npcTarget.definition.modelSize * -134544957 - 1 << 8);
									int originTileY = (int) targetPath.posZ
											- (-134544957 * npcTarget.definition.modelSize - 1 << 8);
									for (int index = 0; index < client.npcCount * -1691754509; ++index) {
										if (dummy == 3)
											throw new IllegalStateException();
										UiHelpers worldNode = (UiHelpers) client.npcTable.get(client.npcIndices[index]);
										if (worldNode == null) {
											if (dummy == 3)
												while (true) {
												}
											continue;
										}
										NpcEntity otherNpc = (NpcEntity) worldNode.payload;
										if (555226915 * otherNpc.lastMenuCycle == 1892272567 * client.cycle)
											continue;
										if (dummy == 3)
											while (true) {
											}
										if (otherNpc == npcTarget)
											continue;
										if (dummy == 3)
											throw new IllegalStateException();
										if (!otherNpc.visible) {
											if (dummy == 3)
												throw new IllegalStateException();
											continue;
										}
										Vector3 otherPath = otherNpc.getSnapshot().stateB;
										int otherTileX = (int) otherPath.posX
												- (-134544957 * otherNpc.definition.modelSize - 1 << 8);
										int otherTileY = (int) otherPath.posZ
												- (-134544957 * otherNpc.definition.modelSize - 1 << 8);
										if (otherTileX < originTileX)
											continue;
										if (dummy == 3)
											throw new IllegalStateException();
										if (otherNpc.definition.modelSize * -134544957 > -134544957 * npcTarget.definition.modelSize
												- (otherTileX - originTileX >> 9))
											continue;
										if (dummy == 3)
											while (true) {
											}
										if (otherTileY < originTileY)
											continue;
										if (dummy == 3)
											throw new IllegalStateException();
										if (otherNpc.definition.modelSize * -134544957 > npcTarget.definition.modelSize * -134544957
												- (otherTileY - originTileY >> 9))
											continue;
										if (dummy == 3)
											return;
										boolean otherPlane;
										if (ObjectDefinition5.sharedStore.plane != hit.collisionMap.plane) {
											if (dummy == 3)
												while (true) {
												}
											otherPlane = true;
										} else
											otherPlane = false;
										ProgressCalc.addNpcOptions(otherNpc, otherPlane, (byte) 1);
										otherNpc.lastMenuCycle = client.cycle * 1203254877;
									}
									int prioritizedCount = -646435885 * PlayerSync.activeCount;
									int[] prioritizedIndices = PlayerSync.activeIndices;
									for (int indexPos = 0; indexPos < prioritizedCount; ++indexPos) {
										if (dummy == 3)
											throw new IllegalStateException();
										ResourceEntry prioritizedPlayer = client.players[prioritizedIndices[indexPos]];
										if (prioritizedPlayer == null)
											continue;
										if (dummy == 3)
											while (true) {
											}
										if (1892272567 * client.cycle == 555226915 * prioritizedPlayer.lastMenuCycle)
											continue;
										if (dummy == 3)
											throw new IllegalStateException();
										if (!prioritizedPlayer.visible) {
											if (dummy == 3)
												while (true) {
												}
											continue;
										}
										Vector3 prioritizedPath = prioritizedPlayer.getSnapshot().stateB;
										int otherTileX = (int) prioritizedPath.posX
												- (prioritizedPlayer.getFacing((byte) 89) - 1 << 8);
										int otherTileY = (int) prioritizedPath.posZ
												- (prioritizedPlayer.getFacing((byte) 54) - 1 << 8);
										if (otherTileX < originTileX)
											continue;
										if (dummy == 3)
											return;
										if (prioritizedPlayer.getFacing((byte) 74) > npcTarget.definition.modelSize * -134544957
												- (otherTileX - originTileX >> 9))
											continue;
										if (dummy == 3)
											throw new IllegalStateException();
										if (otherTileY < originTileY)
											continue;
										if (dummy == 3)
											while (true) {
											}
										if (prioritizedPlayer.getFacing((byte) 14) > npcTarget.definition.modelSize * -134544957
												- (otherTileY - originTileY >> 9))
											continue;
										if (dummy == 3)
											return;
										boolean otherPlane;
										if (ObjectDefinition5.sharedStore.plane != hit.collisionMap.plane) {
											if (dummy == 3)
												while (true) {
												}
											otherPlane = true;
										} else
											otherPlane = false;
										ResourceEntry.addMenuOptions(prioritizedPlayer, otherPlane, 1237901919);
										prioritizedPlayer.lastMenuCycle = 1203254877 * client.cycle;
									}
								}
								if (555226915 * npcTarget.lastMenuCycle == client.cycle * 1892272567) {
									if (dummy == 3)
										while (true) {
										}
									continue;
								}
								// The plane flag tells addNpcOptions that the entity is on a
								// different plane than the local one.
								ProgressCalc.addNpcOptions(npcTarget,
										ObjectDefinition5.sharedStore.plane != hit.collisionMap.plane,
										(byte) 1);
								npcTarget.lastMenuCycle = 1203254877 * client.cycle;
							}
						}
						// Ground items are looked up by a key of plane << 28 | regionY << 14 |
						// regionX. For example, plane 1, x 100, y 200 gives 268435456 + 3276800 +
						// 100 = 271712356. Each coordinate must stay under 16384 or it runs into
						// the next field.
						if (hit.collisionMap instanceof ArchiveEntry) {
							int regionX = pos.x * -775275395 + worldX;
							int regionY = pos.y * 150589539 + worldY;
							int heightSignature = (hit.collisionMap.plane << 28 | regionY << 14 | regionX);
							WidgetHolder itemStack = (WidgetHolder) client.groundItems.get(heightSignature);
							if (null != itemStack) {
								if (dummy == 3)
									while (true) {
									}
								// count is the entry's position in the pile, passed with each
								// option so it points back to that entry.
								int count = 0;
								for (TextFormatter stackEntry = (TextFormatter) itemStack.widgets
										.firstNodeOrNull(423447082); null != stackEntry; stackEntry = (TextFormatter) itemStack.widgets
												.prevFromCursorCheck((byte) -56)) {
									if (dummy == 3)
										return;
									ObjectDefinition8 definition = ObjectSpawner.worldState
											.getDefinition(stackEntry.id * -2110062013, 532362146);
									int color;
									// Label colour: extraValue when hasExtra is set, else
									// defaultCache.sizeHint for hollow definitions, else
									// defaultCache.boost.
									if (definition.hasExtra) {
										if (dummy == 3)
											throw new IllegalStateException();
										color = definition.extraValue * -1678299161;
									} else if (definition.isHollow) {
										if (dummy == 3)
											return;
										color = ScriptHelper.defaultCache.sizeHint * -540338707;
									} else
										color = 1586870745 * ScriptHelper.defaultCache.boost;
									targetOption: {
										// A "use on item" option appears only while a selection is
										// active on the local plane with flag bit 1 set. It is
										// left out when getCountParam for the selected id returns
										// selected.index.
										if (client.selectionActive
												&& ObjectDefinition5.sharedStore.plane == hit.collisionMap.plane) {
											if (dummy == 3)
												throw new IllegalStateException();
											ScriptValue selected;
											if (client.selectedId * -1282508187 != -1) {
												if (dummy == 3)
													while (true) {
													}
												selected = SocketStream.keyStore
														.loadEntry(client.selectedId * -1282508187, (byte) 18);
											} else
												selected = null;
											if (0 != (-1397516451 * SynthVoice.instanceCount & 1)) {
												if (dummy == 3)
													while (true) {
													}
												if (null != selected) {
													if (dummy == 3)
														while (true) {
														}
													if (definition.getCountParam(-1282508187 * client.selectedId,
															selected.index * -433299065,
															-263131810) == -433299065 * selected.index)
														break targetOption;
													if (dummy == 3)
														return;
												}
												MenuBuilder.addOption(client.targetVerb,
														client.targetName + " " + PacketReader.targetSeparator + " "
																+ Widget3D.colorTag(color, (byte) 16) + definition.name,
														ScriptOps6.poolSize * 1040473211, 17, -1,
														stackEntry.id * -2110062013, worldX, worldY, true, false,
														count, false, (byte) 13);
											}
										}
									}
									// Own options only on the local plane, walked from the last
									// index down. Indices 0 to 4 get orders 18 to 22, index 5 gets
									// 1004, others 0. A non -1 colour override replaces the
									// default colour.
									if (hit.collisionMap.plane == ObjectDefinition5.sharedStore.plane) {
										String[] options = definition.options;
										for (int index = options.length - 1; index >= 0; --index) {
											if (dummy == 3)
												while (true) {
												}
											if (options[index] == null)
												continue;
											if (dummy == 3)
												throw new IllegalStateException();
											int order = 0;
											int optionColor = client.defaultOptionValue * 1871781073;
											if (index == 0) {
												if (dummy == 3)
													throw new IllegalStateException();
												order = 18;
											}
											if (1 == index) {
												if (dummy == 3)
													throw new IllegalStateException();
												order = 19;
											}
											if (index == 2)
												order = 20;
											if (3 == index) {
												if (dummy == 3)
													while (true) {
													}
												order = 21;
											}
											if (4 == index) {
												if (dummy == 3)
													throw new IllegalStateException();
												order = 22;
											}
											if (index == 5) {
												if (dummy == 3)
													throw new IllegalStateException();
												order = 1004;
											}
											int colorOverride = definition.getParamIntAChecked(index, -1357486961);
											if (colorOverride != -1) {
												if (dummy == 3)
													throw new IllegalStateException();
												optionColor = colorOverride;
											}
											MenuBuilder.addOption(options[index],
													Widget3D.colorTag(color, (byte) 16) + definition.name, optionColor,
													order, -1, stackEntry.id * -2110062013, worldX, worldY, true,
													false, count, false, (byte) 13);
										}
									}
									// Advances for every entry, including those that added no
									// options, so positions match the pile order.
									++count;
								}
							}
						}
						// For a scene object, the definition comes from the object's slot and, if
						// it has transforms, is resolved through the varps. A null result skips
						// this hit.
						if (hit.collisionMap instanceof StateHandler) {
							if (dummy == 3)
								throw new IllegalStateException();
							StateHandler stateHandler = (StateHandler) hit.collisionMap;
							LocDef stateModel = client.scene.getObjectDefinitions(2120822703)
									.get(stateHandler.getSlot((byte) 1), -1842133524);
							if (stateModel.transforms != null) {
								if (dummy == 3)
									while (true) {
									}
								stateModel = stateModel.transform(VarpStore.varps, -2105813081);
							}
							if (null == stateModel) {
								if (dummy == 3)
									throw new IllegalStateException();
								continue;
							}
							targetOption: {
								if (client.selectionActive) {
									if (dummy == 3)
										return;
									if (hit.collisionMap.plane == ObjectDefinition5.sharedStore.plane) {
										if (dummy == 3)
											throw new IllegalStateException();
										ScriptValue selected;
										if (-1 != -1282508187 * client.selectedId) {
											if (dummy == 3)
												throw new IllegalStateException();
											selected = SocketStream.keyStore
													.loadEntry(-1282508187 * client.selectedId, (byte) -50);
										} else
											selected = null;
										// The "use on object" option needs flag bit 4. It is left
										// out when getParam for the selected id returns
										// selected.index, and it is keyed by
										// SceneBuffer.computeHash.
										if (0 != (SynthVoice.instanceCount * -1397516451 & 4)) {
											if (null != selected) {
												if (dummy == 3)
													return;
												if (stateModel.getParam(-1282508187 * client.selectedId,
														-433299065 * selected.index,
														-75120032) == -433299065 * selected.index)
													break targetOption;
											}
											MenuBuilder.addOption(client.targetVerb,
													client.targetName + " " + PacketReader.targetSeparator + " "
															+ Widget3D.colorTag(65535, (byte) 16) + stateModel.name,
													ScriptOps6.poolSize * 1040473211, 2, -1,
													SceneBuffer.computeHash(stateHandler, worldX, worldY, 719560307),
													worldX, worldY, true, false, stateHandler.hashCode(), false,
													(byte) 13);
										}
									}
								}
							}
							// Indices 0 to 3 get orders 3 to 6, and indices 4 and 5 get 1001 and
							// 1002, always in the fixed 65535 colour tag. getOptionCursor can
							// override the option colour.
							if (hit.collisionMap.plane == ObjectDefinition5.sharedStore.plane) {
								if (dummy == 3)
									throw new IllegalStateException();
								String[] options = stateModel.options;
								if (options != null) {
									if (dummy == 3)
										while (true) {
										}
									for (int index = options.length - 1; index >= 0; --index) {
										if (dummy == 3)
											while (true) {
											}
										if (null == options[index])
											continue;
										if (dummy == 3)
											while (true) {
											}
										int order = 0;
										int optionColor = client.defaultOptionValue * 1871781073;
										if (index == 0) {
											if (dummy == 3)
												while (true) {
												}
											order = 3;
										}
										if (1 == index) {
											if (dummy == 3)
												throw new IllegalStateException();
											order = 4;
										}
										if (index == 2) {
											if (dummy == 3)
												while (true) {
												}
											order = 5;
										}
										if (3 == index)
											order = 6;
										if (4 == index) {
											if (dummy == 3)
												return;
											order = 1001;
										}
										if (index == 5) {
											if (dummy == 3)
												return;
											order = 1002;
										}
										int colorOverride = stateModel.getOptionCursor(index, 74020638);
										if (-1 != colorOverride) {
											if (dummy == 3)
												while (true) {
												}
											optionColor = colorOverride;
										}
										MenuBuilder.addOption(options[index],
												Widget3D.colorTag(65535, (byte) 16) + stateModel.name, optionColor,
												order, -1,
												SceneBuffer.computeHash(stateHandler, worldX, worldY, -1146165667),
												worldX, worldY, true, false, stateHandler.hashCode(), false,
												(byte) 13);
									}
								}
							}
						}
					}
					// Every hit has been handled; the projection-missing case below adds nothing.
					return;
				}
				if (dummy == 3)
					throw new IllegalStateException();
			}
		} catch (RuntimeException exception) {
			// Tags any runtime failure in menu building with this method's label.
			throw ErrorWrapper.wrap(exception, "ax.j(" + ')');
		}
	}

	/**
	 * Pops three strings from the object stack (target, menu, tooltip, in rising slot order) and
	 * one int. The int becomes blocking only when it equals 1, and all four are passed to
	 * sendStringTriple.
	 */
	static final void callWithStrings(ScriptState state, byte flag) {
		try {
			state.objectTop -= -369592131;
			String target = (String) state.objectStack[880789439 * state.objectTop];
			String menu = (String) state.objectStack[1 + state.objectTop * 880789439];
			String tooltip = (String) state.objectStack[2 + state.objectTop * 880789439];
			boolean blocking;
			if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
				if (flag <= 0)
					while (true) {
					}
				blocking = true;
			} else
				blocking = false;
			ScriptOps.sendStringTriple(target, menu, tooltip, blocking, true, -1802387882);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.agh(" + ')');
		}
	}

	/**
	 * Moves cachedState to the next entry in GameLoader.states unless it is already the last. With
	 * 5 states, index 3 moves to states[4] and index 4 stays. It returns 100 in both cases.
	 */
	static int advanceCursor(byte dummy) {
		try {
			int index = -1001608233 * ScriptOps3.cachedState.stageIndex;
			if (index < GameLoader.states.length - 1) {
				if (dummy != 0)
					while (true) {
					}
				ScriptOps3.cachedState = GameLoader.states[index + 1];
			}
			return 100;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.a(" + ')');
		}
	}

	/**
	 * Forwards every flag to ServerSync.openUrl under the "openjs" label; dummy is not used.
	 */
	public static void launchJs(String target, boolean autoPlay, boolean useProxy, boolean encrypt, boolean forceRaw,
			int dummy) {
		try {
			ServerSync.openUrl(target, autoPlay, useProxy, "openjs", encrypt, forceRaw, (byte) -61);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ax.v(" + ')');
		}
	}
}
