/*
 * A packet-built ScriptTask whose callbacks set a texture entry's target rotation, alongside
 * static helpers for rendering and actors. loadRegion creates the shared Graphics renderer for a
 * mode, falls back to the session's stored mode if that fails, and then resets the scene.
 * recenterEntity moves an actor through a forced move or path walking and snaps it back when it
 * strays outside the scene. getRouteCost reads an interpolated height under a point.
 * computeWalkPath traces tiles from a fixed origin toward a destination and flood-fills the first
 * tile flagged 0x4.
 */
package unnamed;

public class EntryStateTask extends ScriptTask {

	final int tableIndex;

	final int slot;

	public static StorageBackend archiveStore;

	/**
	 * All four callbacks make the same call, so the rotation is applied whichever lifecycle event
	 * reaches this task.
	 */
	@Override
	public void onRender() {
		ObjectRegistry.textures[this.tableIndex * 1059529877].select(-2086157476).setTargetRotation(2003360391 * this.slot, true, (byte) -82);
	}

	/**
	 * Reads two unsigned shorts after what ScriptTask consumes: first the texture table index,
	 * then the rotation value kept in slot. The packet must carry them in that order.
	 */
	EntryStateTask(PacketBuffer buf) {
		super(buf);
		try {
		this.tableIndex = buf.readUnsignedShort(1098104623) * 1176798909;
		this.slot = 256953143 * buf.readUnsignedShort(690859079);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.<init>(").append(')').toString());
		}
	}

	@Override
	public void onUpdate() {
		ObjectRegistry.textures[this.tableIndex * 1059529877].select(410960871).setTargetRotation(2003360391 * this.slot, true, (byte) -23);
	}

	@Override
	public void onEvent(byte ignored) {
		try {
			ObjectRegistry.textures[this.tableIndex * 1059529877].select(493939631).setTargetRotation(2003360391 * this.slot, true, (byte) -115);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.t(").append(')').toString());
		}
	}

	@Override
	public void onStop() {
		ObjectRegistry.textures[this.tableIndex * 1059529877].select(-482717206).setTargetRotation(2003360391 * this.slot, true, (byte) -22);
	}

	/**
	 * With a nonzero mode, statusText is drawn through a temporary mode-0 Graphics while the real
	 * renderer is created. That temporary buffer is disposed on the success, fallback and failure
	 * paths. Mode 0 skips the temporary and draws straight into the new shared renderer.
	 */
	public static void loadRegion(int mode, String statusText, boolean resetCamera, int ignored) {
		try {
		loaded: {
		if (0 != mode) {
			Graphics buffer = null;
			if (statusText != null) {
				if (ignored == -1049119730) {
					throw new IllegalStateException();
				}

				buffer = Graphics.create(0, TextUtil3.canvas,
						client.textureSource, client.rendererArchive, 0, 1589837522);
				buffer.clear(1, 0);
				ByteSource loader = ByteEnum.loadArchive(Slot.cacheKy,
						891874955 * client.statusFontId, 0, -2070566609);
				FontRenderer font = buffer.createFont(loader,
						(CacheEntry2[]) SpriteLoader.loadSpriteFrames(ObjectDef.archive, 891874955 * client.statusFontId, 0), true);
				OverlayWidget2.drawLetterbox((byte) 84);
				InputPoller.drawLabel(statusText, true, buffer, font, loader, 285064264);
			}

			recovered: {
			try {
				try {
					Widget3D.sharedBuffer = Graphics.create(mode, TextUtil3.canvas,
							client.textureSource, client.rendererArchive,
							ScaleMode.sharedCache.skills.getIndex((byte) -3) * 2, 1029391643);
					if (statusText != null) {
						if (ignored == -1049119730) {
							while (true) {
							}
						}

						// buffer is non-null here, because it was created above whenever
						// statusText is not null.
						buffer.clear(1, 0);
						ByteSource loader = ByteEnum.loadArchive(Slot.cacheKy,
								client.statusFontId * 891874955, 0, -1570415772);
						FontRenderer font = buffer.createFont(loader,
								(CacheEntry2[]) SpriteLoader.loadSpriteFrames(ObjectDef.archive, 891874955 * client.statusFontId, 0), true);
						OverlayWidget2.drawLetterbox((byte) 120);
						InputPoller.drawLabel(statusText, true, buffer, font, loader, 676454806);
					}

					// For accelerated renderers, heapLimit above 256 selects the larger
					// getTextureSource argument. If reading the limit throws, largeTarget stays 1
					// and the larger one is still used.
					if (Widget3D.sharedBuffer.isAccelerated()) {
						if (ignored == -1049119730) {
							return;
						}

						int largeTarget = 1;
						try {
							int large;
							if (CacheKey.sharedHandle.heapLimit * -853545933 > 256) {
								if (ignored == -1049119730) {
									return;
								}

								large = 1;
							} else {
								large = 0;
							}

							largeTarget = large;
						} catch (Throwable error) {
						}

						StringUtil ids;
						if (largeTarget != 0) {
							if (ignored == -1049119730) {
								return;
							}

							ids = Widget3D.sharedBuffer.getTextureSource(146800640);
						} else {
							ids =
							Widget3D.sharedBuffer.getTextureSource(104857600);
						}

						Widget3D.sharedBuffer.setTextureSource(ids);
					}
				} catch (Throwable request) {
					// retry with the mode stored in the session
					int targetMode = ScaleMode.sharedCache.viewport.getHeight(1649294090);
					if (2 == targetMode) {
						if (ignored == -1049119730) {
							throw new IllegalStateException();
						}

						client.toolkitFallback = true;
					}

					ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.viewport, 0, -1567292836);
					// The recursive call runs the whole setup itself; this call then only disposes
					// buffer and returns. If the recursive call throws, the outer catch disposes
					// buffer and rethrows.
					loadRegion(targetMode, statusText, resetCamera, -1706709427);
					break recovered;
				}
			} catch (Throwable failure) {
				if (null != buffer) {
					if (ignored == -1049119730) {
						while (true) {
						}
					}

					try {
						buffer.dispose(634956569);
					} catch (Throwable closeError) {
					}
				}
				throw failure;
			}

			if (null != buffer) {
				if (ignored == -1049119730) {
					throw new IllegalStateException();
				}

				try {
					buffer.dispose(227506090);
				} catch (Throwable closeError) {
				}
			}
			// Only the success path leaves the labelled block and goes on to the scene setup
			// below.
			break loaded;
			}

			if (null != buffer) {
				if (ignored == -1049119730) {
					throw new IllegalStateException();
				}

				try {
					buffer.dispose(-513093433);
				} catch (Throwable closeError) {
				}
			}
			return;
		} else {
			// Mode 0 has no fallback: a RuntimeException from creating the renderer is only
			// wrapped and rethrown.
			Widget3D.sharedBuffer = Graphics.create(0, TextUtil3.canvas,
					client.textureSource, client.rendererArchive,
					ScaleMode.sharedCache.skills.getIndex((byte) -18) * 2, -1466816894);
			if (statusText != null) {
				if (ignored == -1049119730) {
					return;
				}

				Widget3D.sharedBuffer.clear(1, 0);
				ByteSource loader = ByteEnum.loadArchive(Slot.cacheKy,
						client.statusFontId * 891874955, 0, -528301227);
				FontRenderer font = Widget3D.sharedBuffer.createFont(loader,
						(CacheEntry2[]) SpriteLoader.loadSpriteFrames(ObjectDef.archive, client.statusFontId * 891874955, 0), true);
				OverlayWidget2.drawLetterbox((byte) 25);
				InputPoller.drawLabel(statusText, true, Widget3D.sharedBuffer, font, loader, 200894778);
			}
		}
		}

		// Both this branch and the one after handleInput end in updateState(viewport,
		// !resetCamera). Here enable always comes out false, and below true is passed.
		if (resetCamera) {
			if (ignored == -1049119730) {
				while (true) {
				}
			}

			ClientSession settings = ScaleMode.sharedCache;
			ActiveState state = ScaleMode.sharedCache.viewport;
			boolean enable;
			if (!resetCamera) {
				if (ignored == -1049119730) {
					while (true) {
					}
				}

				enable = true;
			} else {
				enable = false;
			}
			settings.updateState(state, enable, 1473482487);
		}
		ScaleMode.sharedCache.handleInput
		(ScaleMode.sharedCache.viewport, mode, 21603053);
		if (!resetCamera) {
			if (ignored == -1049119730) {
				throw new IllegalStateException();
			}

			ScaleMode
			.sharedCache.updateState(ScaleMode.sharedCache.viewport, !resetCamera,
					-1913992262);
		}
		// Reached only after a renderer was created for the requested mode or for mode 0. The
		// fallback path returned earlier, because its recursive call already ran this part.
		MaxState.clearSession(-2041850012);
		Widget3D.sharedBuffer.setRenderMode(10000);
		Widget3D.sharedBuffer.setMode(32);
		client.scene.prepare(1729578668);
		((BooleanStateListener) Widget3D.sharedBuffer).ma(false);
		if (Widget3D.sharedBuffer.supportsOption()) {
			if (ignored == -1049119730) {
				while (true) {
				}
			}

			boolean optionEnabled;
			// The option passed to ScriptOps.absentOp is on only when secondaryOption's value is
			// exactly 1.
			if (ScaleMode.sharedCache.secondaryOption.getValue(876115590) == 1) {
				if (ignored == -1049119730) {
					throw new IllegalStateException();
				}

				optionEnabled = true;
			} else {
				optionEnabled = false;
			}
			ScriptOps.absentOp(optionEnabled, (byte) 106);
		}
		client.scene.reset(-944916106);
		client.scene.clearEntities((byte) -76);
		client.initialized = false;
		client.dirtyFlag = true;
		HostResolver.bufferPool = null;
		Widget3D.sharedBuffer.setPointSize(0.0F, 1.0F);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.fu(").append(')').toString());
		}
	}

	/**
	 * The first leg of a forced move, before its forceStartCycle (recenterEntity): the actor goes
	 * from where it is toward the start tile, the rest of the way shared out over the cycles left,
	 * and turns to forceDirection, as WorldEntity.moveActor does on the second leg. The int is a
	 * dummy.
	 */
	static final void startForcedMove(ActorBase actor, int dummy) {
		// recenterEntity calls this only while forceStartCycle is still ahead of client.cycle, so
		// this count and the divisor below are positive.
		int cyclesLeft = actor.forceStartCycle * 1169004589 - client.cycle * 1892272567;
		int startX = actor.forceStartX * 1947807232 + actor.getFacing((byte) 115) * 256;
		int startY = actor.forceStartY * 685022720 + actor.getFacing((byte) 125) * 256;
		Vector3 position = actor.getSnapshot().stateB;
		int x = (int) position.posX;
		int z = (int) position.posZ;
		// Each call covers 1/cyclesLeft of the remaining distance, so, called once per cycle, the
		// last call (divisor 1) takes up whatever truncation left over. E.g. 601 units with 3
		// cycles left moves 200, then 401/2 = 200, then 201.
		actor.setPosition(x + (startX - x) / cyclesLeft, (int) position.posY, z + (startY - z) / cyclesLeft);
		actor.forceStep = 0;
		actor.setTargetRotation(actor.forceDirection * 1760139007, false, (byte) -91);
	}

	static final void recenterEntity(ActorBase entity, boolean flag, int ignored) {
		try {
		int x = ByteEnum.NONE.code;
		int y = 0;
		// Picks one movement phase per call. Before forceStartCycle the first leg runs; up to and
		// including forceEndCycle the second leg runs; after that normal path walking runs.
		if (entity.forceStartCycle * 1169004589 > client.cycle * 1892272567) {
			EntryStateTask.startForcedMove(entity, -1129083253);
		} else if (1513336337 * entity.forceEndCycle >= 1892272567 * client.cycle) {
			WorldEntity.moveActor(entity, -2138928989);
		} else {
			RouteWalker.updateMovement(entity, flag, (byte) -14);
			// Only path walking supplies x and y from these counters; both forced-move phases pass
			// ByteEnum.NONE.code and 0 to processInteraction and updateSlotVariable.
			x = NameFormatter.counter * 1930672561;
			y = PlayerPositionOps.counter * 128634675;
		}
		Vector3 position = entity.getSnapshot().stateB;
		inBounds: {
			// An actor must stay at least one tile (512 units) inside every scene edge: posX and
			// posZ need to be >= 512 and < (size - 1) * 512. E.g. in a 104-tile scene, posX must
			// lie in [512, 52736).
			if ((int) position.posX >= 512) {
				if (ignored == 1807160070) {
					return;
				}
				if ((int) position.posZ >= 512) {
					if (ignored == 1807160070) {
						throw new IllegalStateException();
					}
					if ((int) position.posX < (client.scene.getSizeX(-1584875212) - 1) * 512) {
						if (ignored == 1807160070) {
							while (true) {
							}
						}
						if ((int) position.posZ < (client.scene.getSizeY(581679561) - 1) * 512) {
							break inBounds;
						}
						if (ignored == 1807160070) {
							while (true) {
							}
						}
					}
				}
			}
			// Out of bounds, the animations, slots, pendingTarget and forced-move cycles are
			// cleared, and the actor is put back at its first path entry. E.g. pathXs[0] = 10 with
			// getFacing() = 1 gives x = 10 * 512 + 256 = 5376.
			entity.actionAnim.startWithDelay(-1, -1756740612);
			for (int i = 0; i < entity.slots.length; i++) {
				if (ignored == 1807160070) {
					return;
				}
				entity.slots[i].counter = 1975707737;
				entity.slots[i].handler.startWithDelay(-1, -1144339089);
			}
			entity.pendingTarget = null;
			entity.forceStartCycle = 0;
			entity.forceEndCycle = 0;
			x = ByteEnum.NONE.code;
			y = 0;
			entity.setPosition((entity.pathXs[0] * 512 + entity.getFacing((byte) 96) * 256), position.posY,
					(entity.pathYs[0] * 512 + entity.getFacing((byte) 3) * 256));
			entity.idle((byte) -34);
		}
		nearEdge: {
			// The actor held in ObjectDefinition5.sharedStore gets a stricter margin of 12 tiles
			// (6144 units) from each edge. E.g. in a 104-tile scene, posX must lie in [6144,
			// 47104). Crossing that margin triggers the same reset.
			if (entity == ObjectDefinition5.sharedStore) {
				if (ignored == 1807160070) {
					return;
				}
				if ((int) position.posX >= 6144) {
					if (ignored == 1807160070) {
						while (true) {
						}
					}
					if ((int) position.posZ >= 6144
							&& (int) position.posX < (client.scene.getSizeX(-1776321493) - 12) * 512) {
						if (ignored == 1807160070) {
							throw new IllegalStateException();
						}
						if ((int) position.posZ < (client.scene.getSizeY(1678303366) - 12) * 512) {
							break nearEdge;
						}
						if (ignored == 1807160070) {
							throw new IllegalStateException();
						}
					}
				}
				entity.actionAnim.startWithDelay(-1, -1938880241);
				for (int i = 0; i < entity.slots.length; i++) {
					if (ignored == 1807160070) {
						throw new IllegalStateException();
					}
					entity.slots[i].counter = 1975707737;
					entity.slots[i].handler.startWithDelay(-1, -1017819247);
				}
				entity.pendingTarget = null;
				entity.forceStartCycle = 0;
				entity.forceEndCycle = 0;
				x = ByteEnum.NONE.code;
				y = 0;
				entity.setPosition((entity.pathXs[0] * 512 + entity.getFacing((byte) 30) * 256), position.posY,
						(512 * entity.pathYs[0] + entity.getFacing((byte) 59) * 256));
				entity.idle((byte) -24);
			}
		}
		// turnTowardTarget's result goes to processInteraction together with the x and y chosen by
		// the movement phase above.
		int turnResult = Transform.turnTowardTarget(entity, (byte) -24);
		ParticleEmitter.faceTargets(entity, (short) -27295);
		WorldEntity.processInteraction(entity, x, y, turnResult, 906530592);
		EffectManager.updateSlotVariable(entity, x, (byte) -18);
		ModelCache.updateLocation(entity, -299492238);
		// Rotation is rebuilt each call from the three helpers' wrapped positions in radians, and
		// the pooled quaternion is recycled after setRotation.
		Quaternion rotation = Quaternion.obtainIdentity();
		rotation.setEulerAngles
			(SineTable.toRadians(entity.mover.wrappedPos(827548680)),
				SineTable.toRadians(entity.pitchHelper.wrappedPos(-379689300)),
				SineTable.toRadians(entity.rotationHelper.wrappedPos(1458912090)));
		entity.setRotation(rotation);
		rotation.recycle();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.hl(").append(')').toString());
		}
	}

	/**
	 * Returns interpolateHeight at fine coordinates x, y (512 per tile) on the given level. It
	 * returns 0 when there is no LocManager or the tile is outside the scene. E.g. x = 1300 gives
	 * tile 1300 >> 9 = 2.
	 */
	public static final int getRouteCost
			(int x, int y, int level, byte INVALID) {
		try {
		if (client.scene.getLocManager(-473593340) == null) {
			return 0;
		}
		int dest_x = x >> 9
		;
		int dest_y = y >> 9;
		if (dest_x < 0 || dest_y < 0) {
			return 0;
		}
		if (INVALID >= 1) {
			throw new IllegalStateException();
		}
		if (dest_x > client.scene.getSizeX(-1871924532) - 1) {
			return 0;
		}
		if (INVALID >= 1) {
			throw new IllegalStateException();
		}
		if (dest_y > client.scene.getSizeY(323423022) - 1) {
			if (INVALID >= 1) {
				throw new IllegalStateException();
			}
			return 0;
		}
		// Below level 3, a tile whose level-1 flags have bit 0x2 reads from the next level up, so
		// this step can raise the level to at most 3.
		int adjustedLevel = level;
		if (adjustedLevel < 3) {
			if (INVALID >= 1) {
				throw new IllegalStateException();
			}
			if (0 != (client.scene.getTileSettings
				(952443246).flags[1][dest_x][dest_y] & 0x2)) {
				adjustedLevel++;
			}
		}
		return client.scene.getLocManager
			(-473593340).activeEntries[adjustedLevel].interpolateHeight
			(x, y
				, (byte) 10);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.je(").append(')').toString());
		}
	}

	/**
	 * Returns null when the archive has no file for modelId; otherwise it wraps the bytes in a new
	 * SoundPatch.
	 */
	static SoundPatch loadModel(StorageBackend archive, int modelId, int noResource) {
		try {
		byte[] data = archive.readFileOrNull(modelId
			, 1422578929);
		if (data == null) {
			if (noResource >= 368659424) {
				while (true) {
				}
			}
			return null;
		}
		return new SoundPatch(data);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.v(").append(')').toString());
		}
	}

	static final void computeWalkPath(byte noInteraction) {
		try {
		// Does nothing unless groundOption's value is 2.
		if (ScaleMode.sharedCache.groundOption
			.getValue(40064635) != 2) {
			if (noInteraction != 0) {
				while (true) {
				}
			}
			return;
		}
		byte[][][] walkPath = client.scene.getTileMarks
			(1638005821);
		// Stamps one column, at frameCycle modulo the scene width, on all four planes with the low
		// byte of frameCycle - 4. E.g. frameCycle 7 in a 104-wide scene writes value 3 into column
		// 7.
		byte previousWalkDirection = (byte) (client.frameCycle
			* 1298886541 - 4 & 0xff);
		int offset = client.frameCycle
			* 1298886541 % client.scene.getSizeX
			(-1892439873);
		for (int plane = 0; plane < 4; plane++) {
			if (noInteraction != 0) {
				throw new IllegalStateException();
			}
			for (int y = 0;
					 y < client.scene.getSizeY(582562904); y++) {
				if (noInteraction != 0) {
					while (true) {
					}
				}
				walkPath[plane][offset][y] = previousWalkDirection;
			}
		}

		// When cachedCount is 3, the method stops after the stamp and before the region bounds are
		// reset.
		if (3 == -1215461001 * ResourceCache.cachedCount) {
			return;
		}
		for (int index = 0; index < 2; index++) {
			if (noInteraction != 0) {
				while (true) {
				}
			}

			// Sets sentinel starting values for both index entries of the region bounds.
			client.regionMaxHeight[index] = -1000000;
			client.regionMinX[index] = 1000000;
			client.regionMaxX[index] = 0;
			client.regionMinY[index] = 1000000;
			client.regionMaxY[index] = 0;
		}
		// By default the traced line ends at the position of the actor in
		// ObjectDefinition5.sharedStore. When cameraMode is not 1, it ends at (Point3.pooledCount,
		// OffsetRenderer.tickCount) instead.
		Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
		int destX = (int) position.posX;
		int destY = (int) position.posZ;
		CollisionMap collisionMap = client.scene.getTileSettings(952443246);
		LocManager colliderSet = client.scene.getLocManager
			(-473593340);
		if (322058267 * client.cameraMode != 1) {
			if (noInteraction != 0) {
				throw new IllegalStateException();
			}
			// If pooledCount is -1, no line is traced. The origin tile is flood-filled with 1 only
			// when its height minus RenderContext2.sessionFlag is under 3200 and its flags have
			// 0x4. Either way the method returns.
			if (-1 == -2076305913 * Point3.pooledCount) {
				if (getRouteCost(SpotEffect.counter * 552299519, SceneObjectLocator.frameCounter * 2063187569, ResourceCache.cachedCount * -1215461001,
						(byte) -10)
						- -1473705817 * RenderContext2.sessionFlag < 3200) {
					if (noInteraction != 0) {
						throw new IllegalStateException();
					}
					if (0 != (collisionMap.flags[ResourceCache.cachedCount * -1215461001][552299519 * SpotEffect.counter >> 9][2063187569 * SceneObjectLocator.frameCounter >> 9] & 0x4)
						) {
						if (noInteraction != 0) {
							throw new IllegalStateException();
						}
						OperandDecoder.floodFillTiles(colliderSet.tiles, 1,
								552299519 * SpotEffect.counter >> 9,
								SceneObjectLocator.frameCounter * 2063187569 >> 9, false, 1096242975);
						return;
					}
				}
				return;
			}
			if (noInteraction != 0) {
				return;
			}
		}
		if (1 != client.cameraMode * 322058267) {
			if (noInteraction != 0) {
				throw new IllegalStateException();
			}
			destX = -2076305913 * Point3.pooledCount;
			destY = OffsetRenderer.tickCount * -938150777;
		}
		// A flagged destination tile is flood-filled with 0 and nothing is traced; otherwise
		// tracing happens only while Kind.counter is under 2560.
		if (0 != (collisionMap.flags[ResourceCache.cachedCount
			* -1215461001][destX >> 9][destY >> 9] & 0x4)) {
			OperandDecoder.floodFillTiles(colliderSet.tiles, 0, destX >> 9, destY >> 9, false, 437772213);
		} else if (-1105540725 * Kind.counter < 2560) {
			if (noInteraction != 0) {
				return;
			}
			int originX = SpotEffect.counter * 552299519 >> 9;
			int originY = SceneObjectLocator.frameCounter * 2063187569 >> 9;
			// deltaX and deltaY hold the destination tile, not a difference; ix and iy are the
			// absolute tile distances along each axis.
			int deltaX = destX >> 9;
			int deltaY = destY >> 9;
			int ix;
			if (deltaX > originX) {
				ix = deltaX - originX;
			} else {
				ix = originX - deltaX;
			}
			int iy;
			if (deltaY > originY) {
				if (noInteraction != 0) {
					throw new IllegalStateException();
				}
				iy = deltaY - originY;
			} else {
				iy = originY - deltaY;
			}
			// When origin and destination are the same tile, or a distance reaches the scene size,
			// the trace is skipped and the coordinates go to Logger.reportError.
			traced: {
				if (0 == ix) {
					if (noInteraction != 0) {
						throw new IllegalStateException();
					}
					if (iy == 0) {
						break traced;
					}
					if (noInteraction != 0) {
						while (true) {
						}
					}
				}
				if (ix > -client.scene.getSizeX(-1594693806)) {
					if (noInteraction != 0) {
						throw new IllegalStateException();
					}
					if (ix < client.scene.getSizeX(-1815524454) && iy > -client.scene.getSizeY(1729690630)) {
						if (noInteraction != 0) {
							return;
						}
						if (iy < client.scene.getSizeY(596842622)) {
							// steps tile by tile along the line and stops at the first flagged tile
							if (ix > iy) {
								if (noInteraction != 0) {
									while (true) {
									}
								}
								// A 16.16 fixed-point walk along the longer axis: fraction starts
								// at half a unit (32768), and the shorter axis moves each time
								// fraction reaches 65536. E.g. (10,10) to (14,12) has step 32768
								// and checks (11,10), (11,11), (12,11), (13,11), (13,12), (14,12).
								int step = iy * 65536 / ix;
								int fraction = 32768;
								while (deltaX != originX) {
									if (noInteraction != 0) {
										throw new IllegalStateException();
									}
									if (originX < deltaX) {
										if (noInteraction != 0) {
											throw new IllegalStateException();
										}
										originX++;
									} else if (originX > deltaX) {
										originX--;
									}
									if (0 != (collisionMap.flags[ResourceCache.cachedCount
										* -1215461001][originX][originY] & 0x4)
										) {
										OperandDecoder.floodFillTiles(colliderSet.tiles, 1, originX,
												originY, false, -1657010936);
										break;
									}
									fraction += step;
									if (fraction >= 65536) {
										if (noInteraction != 0) {
											return;
										}
										fraction -= 65536;
										if (originY < deltaY) {
											if (noInteraction != 0) {
												throw new IllegalStateException();
											}
											originY++;
										} else if (originY > deltaY) {
											if (noInteraction != 0) {
												while (true) {
												}
											}
											originY--;
										}
										if (0 != (collisionMap.flags[ResourceCache.cachedCount
											* -1215461001][originX][originY]
											& 0x4)) {
											if (noInteraction != 0) {
												while (true) {
												}
											}
											OperandDecoder.floodFillTiles(colliderSet.tiles, 1,
													originX, originY, false, -1491476800);
											break;
										}
									}
								}
							} else {
								// The same walk with the axes swapped when iy >= ix. iy is at
								// least 1 here because both-zero was excluded, and ix = iy gives
								// step 65536, a diagonal move every step.
								int step = ix * 65536 / iy;
								int fraction = 32768;
								while (originY != deltaY) {
									if (noInteraction != 0) {
										while (true) {
										}
									}
									if (originY < deltaY) {
										if (noInteraction != 0) {
											throw new IllegalStateException();
										}
										originY++;
									} else if (originY > deltaY) {
										originY--;
									}
									if (0 != (collisionMap.flags[ResourceCache.cachedCount
										* -1215461001][originX][originY] & 0x4)
										) {
										if (noInteraction != 0) {
											while (true) {
											}
										}
										OperandDecoder.floodFillTiles(colliderSet.tiles, 1, originX,
												originY, false, 1444309991);
										break;
									}
									fraction += step;
									if (fraction >= 65536) {
										if (noInteraction != 0) {
											while (true) {
											}
										}
										fraction -= 65536;
										if (originX < deltaX) {
											if (noInteraction != 0) {
												while (true) {
												}
											}
											originX++;
										} else if (originX > deltaX) {
											if (noInteraction != 0) {
												throw new IllegalStateException();
											}
											originX--;
										}
										if (0 != (collisionMap.flags[ResourceCache.cachedCount
											* -1215461001][originX][originY]
											& 0x4)) {
											OperandDecoder.floodFillTiles(colliderSet.tiles, 1,
													originX, originY, false, -421045400);
											break;
										}
									}
								}
							}
							// After a trace the method returns, whether or not a flagged tile was
							// found.
							return;
						}
					}
				}
			}
			PackedPosition basePosition = client.scene.getBase
				((byte) 1);
			// The message holds the origin tile, the destination tile, then the scene base x and
			// y, with PacketReader.separator inside each pair.
			Logger.reportError
					(new StringBuilder().append(originX).append
									(PacketReader.separator
									).append
									(originY).append(" ")
							.append(destX >> 9).append
									(PacketReader.separator
									).append
									(destY >> 9).append
									(" ")
							.append
									(-775275395
											* basePosition.x).append
									(PacketReader.separator
									).append
									(150589539
											* basePosition.y).toString(),
							new RuntimeException(), -477713512);
		}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yj.ib(").append(')').toString());
		}
	}
}
