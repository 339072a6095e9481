/*
 * Builds a drawable component from a definition by asking it for its ItemKind, then constructing
 * the matching renderer and casting the definition to the type that renderer expects; null
 * definitions and kinds without a branch yield null. The two storage backends given at
 * construction are passed on: the secondary one to every store-using renderer, and both of them to
 * the two-store renderers. WidgetRenderer instead receives a single WidgetNode that is created on
 * first request and reused afterwards. Static helpers read operands from a script frame's int
 * stack to drive a text op or move the camera, queue a projectile effect, and poll a reusable
 * FlagSlot.
 */
package unnamed;

public class ComponentFactory {

	/**
	 * Lazily created shared node, see {@link #ensureCache(byte)}
	 */
	WidgetNode cache;

	/**
	 * Passed as the second backend to the renderers that take two; the one-store renderers never
	 * receive it.
	 */
	final StorageBackend primaryStore;

	/**
	 * Given to every store-backed renderer as its first or only backend; note that the
	 * constructor's first argument lands here.
	 */
	final StorageBackend secondaryStore;

	WidgetNode ensureCache(byte guard) {
		try {
			// Created only on first request, so every WidgetRenderer built by this factory shares
			// one node.
			if (null == cache) {
				if (guard != 0) {
					throw new IllegalStateException();
				}
				/** first use - create it */
				cache = new WidgetNode();
			}

			return cache;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fz.t(" + ')');
		}
	}

	/**
	 * Create and return a component for the provided component {@link Definition} instance
	 */
	public Drawable createComponent(PartProvider widgetDef) {
		if (widgetDef == null) {
			return null;
		}

		// The kind selects both the branch and the cast; a definition whose class does not match
		// the cast for its kind fails with ClassCastException.
		ItemKind type = widgetDef.getByType((byte) -103);
		if (ItemKind.KIND_DEFAULT == type) {
			return new BackgroundFill((NumericDefinition) widgetDef);
		} else if (type == ItemKind.KIND_ONE_A) {
			return new WidgetRenderer(ensureCache((byte) 0), (Config) widgetDef);
		} else if (ItemKind.KIND_ONE_B == type) {
			return new PathWalker(secondaryStore, (RenderConfig) widgetDef);
		} else if (type == ItemKind.KIND_ONE_D) {
			return new ImageDrawable(secondaryStore, (DefinitionDecoder) widgetDef);
		} else if (ItemKind.KIND_TWO_A == type) {
			return new ColourBarWidget(secondaryStore, primaryStore, (LineOfSightEntity) widgetDef);
		} else if (type == ItemKind.KIND_TWO_B) {
			return new ProgressBarWidget(secondaryStore, primaryStore, (ExtendedDefinitionDecoder) widgetDef);
		} else if (ItemKind.KIND_TWO_C == type) {
			return new SlidingPanelWidget(secondaryStore, primaryStore, (WidgetConfig) widgetDef);
		} else if (ItemKind.KIND_TWO_D == type) {
			return new ModelLoader3(secondaryStore, primaryStore, (PoolCounter) widgetDef);
		} else if (ItemKind.KIND_ONE_C == type) {
			return new ViewportManager(secondaryStore, (SizedValue) widgetDef);
		} else if (type == ItemKind.KIND_TWO_E) {
			return new OffsetRenderer(secondaryStore, primaryStore, (ExtendedSpriteDef) widgetDef);
		} else {
			// A kind with no branch gives null rather than an error, so callers must handle a null
			// component.
			return null;
		}
	}

	static int counter;

	/**
	 * Argument order is crossed with field order: the first backend becomes secondaryStore and the
	 * second becomes primaryStore.
	 */
	public ComponentFactory(StorageBackend store, StorageBackend primaryStore) {
		try {
			this.secondaryStore = store;
			this.primaryStore = primaryStore;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fz.<init>(" + ')');
		}
	}

	/**
	 * <code>createComponent</code> variant with error wrapping
	 */
	public Drawable createComponentChecked(PartProvider widgetDef, short guard) {
		// Uses the same kind-to-renderer mapping as createComponent, but any RuntimeException,
		// including a failed cast, is rethrown through ErrorWrapper.wrap. A guard of 138 or more
		// builds nothing for most kinds; the ProgressBarWidget and OffsetRenderer branches ignore
		// guard.
		try {
			if (widgetDef == null) {
				if (guard >= 138) {
					throw new IllegalStateException();
				}
				return null;
			}

			ItemKind type = widgetDef.getByType((byte) -15);
			if (ItemKind.KIND_DEFAULT == type) {
				if (guard >= 138) {
					throw new IllegalStateException();
				}
				return new BackgroundFill((NumericDefinition) widgetDef);
			} else if (type == ItemKind.KIND_ONE_A) {
				if (guard >= 138) {
					throw new IllegalStateException();
				}
				return new WidgetRenderer(ensureCache((byte) 0), (Config) widgetDef);
			} else if (ItemKind.KIND_ONE_B == type) {
				if (guard >= 138) {
					throw new IllegalStateException();
				}
				return new PathWalker(secondaryStore, (RenderConfig) widgetDef);
			} else if (type == ItemKind.KIND_ONE_D) {
				if (guard >= 138) {
					while (true) {
					}
				}
				return new ImageDrawable(secondaryStore, (DefinitionDecoder) widgetDef);
			} else if (ItemKind.KIND_TWO_A == type) {
				if (guard >= 138) {
					while (true) {
					}
				}
				return new ColourBarWidget(secondaryStore, primaryStore, (LineOfSightEntity) widgetDef);
			} else if (type == ItemKind.KIND_TWO_B) {
				return new ProgressBarWidget(secondaryStore, primaryStore, (ExtendedDefinitionDecoder) widgetDef);
			} else if (ItemKind.KIND_TWO_C == type) {
				if (guard >= 138) {
					while (true) {
					}
				}
				return new SlidingPanelWidget(secondaryStore, primaryStore, (WidgetConfig) widgetDef);
			} else if (ItemKind.KIND_TWO_D == type) {
				if (guard >= 138) {
					while (true) {
					}
				}
				return new ModelLoader3(secondaryStore, primaryStore, (PoolCounter) widgetDef);
			} else if (ItemKind.KIND_ONE_C == type) {
				if (guard >= 138) {
					while (true) {
					}
				}
				return new ViewportManager(secondaryStore, (SizedValue) widgetDef);
			} else if (type == ItemKind.KIND_TWO_E) {
				return new OffsetRenderer(secondaryStore, primaryStore, (ExtendedSpriteDef) widgetDef);
			} else {
				return null;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fz.v(" + ')');
		}
	}

	/**
	 * <code>createComponent</code> variant
	 */
	public Drawable createComponentFast(PartProvider widgetDef) {
		// Uses the same mapping as createComponent without any wrapping, so exceptions reach the
		// caller unchanged.
		if (widgetDef == null) {
			return null;
		}

		ItemKind type = widgetDef.getByType((byte) -49);
		if (ItemKind.KIND_DEFAULT == type) {
			return new BackgroundFill((NumericDefinition) widgetDef);
		} else if (type == ItemKind.KIND_ONE_A) {
			return new WidgetRenderer(ensureCache((byte) 0), (Config) widgetDef);
		} else if (ItemKind.KIND_ONE_B == type) {
			return new PathWalker(secondaryStore, (RenderConfig) widgetDef);
		} else if (type == ItemKind.KIND_ONE_D) {
			return new ImageDrawable(secondaryStore, (DefinitionDecoder) widgetDef);
		} else if (ItemKind.KIND_TWO_A == type) {
			return new ColourBarWidget(secondaryStore, primaryStore, (LineOfSightEntity) widgetDef);
		} else if (type == ItemKind.KIND_TWO_B) {
			return new ProgressBarWidget(secondaryStore, primaryStore, (ExtendedDefinitionDecoder) widgetDef);
		} else if (ItemKind.KIND_TWO_C == type) {
			return new SlidingPanelWidget(secondaryStore, primaryStore, (WidgetConfig) widgetDef);
		} else if (ItemKind.KIND_TWO_D == type) {
			return new ModelLoader3(secondaryStore, primaryStore, (PoolCounter) widgetDef);
		} else if (ItemKind.KIND_ONE_C == type) {
			return new ViewportManager(secondaryStore, (SizedValue) widgetDef);
		} else if (type == ItemKind.KIND_TWO_E) {
			return new OffsetRenderer(secondaryStore, primaryStore, (ExtendedSpriteDef) widgetDef);
		} else {
			return null;
		}
	}

	/**
	 * <code>ensureCache</code> variant
	 */
	WidgetNode fetchCache() {
		// Shares the cache field with ensureCache and the other fetch methods, so whichever of
		// them runs first creates the node that all of them return.
		if (null == cache) {
			/** first use - create it */
			cache = new WidgetNode();
		}

		return cache;
	}

	/**
	 * <code>fetchCache</code> variant
	 */
	WidgetNode fetchCacheAlt() {
		/** lazy init - create when needed */
		if (null == cache) {
			cache = new WidgetNode();
		}

		return cache;
	}

	/**
	 * <code>fetchCache</code> variant
	 */
	WidgetNode fetchCacheLazy() {
		if (null == cache) {
			/** instance does not exist yet - create it */
			cache = new WidgetNode();
		}

		return cache;
	}

	static final void invokeFromStack(ScriptState frame, byte ignored) {
		try {
			// The one int read serves twice: the whole value is the key for
			// OperandDecoder.lookupEntity, and the value shifted right by 16 indexes
			// Globals.spriteCache, e.g. 0x00030005 uses spriteCache[3].
			int packed = frame.intStack[(frame.stackTop -= -1447397981) * -2092276213];
			ClientBootstrap.opSetText(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], frame, (byte) -86);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fz.fg(" + ')');
		}
	}

	static final void setCameraTarget(ScriptState frame, int guard) {
		try {
			int packed = frame.intStack[(frame.stackTop -= -1447397981) * -2092276213];
			// The packed int holds two 14-bit fields, with bits 14 to 27 as x and bits 0 to 13 as
			// y; e.g. (10 << 14) | 20 gives x 10 and y 20.
			int cameraTileLocalX = packed >> 14 & 0x3fff;
			int targetTileLocalY = packed & 0x3fff;
			PackedPosition player = client.scene.getBase((byte) 1);
			// The scaled scene base is subtracted to make the tile relative to the scene. Results
			// below 0 clamp to 0, and results at or past the scene width become getSizeX() itself.
			int cameraTileX = cameraTileLocalX - -775275395 * player.x;
			if (cameraTileX < 0) {
				if (guard != 22037817) {
					while (true) {
					}
				}
				cameraTileX = 0;
			} else if (cameraTileX >= client.scene.getSizeX(-1698339864)) {
				if (guard != 22037817) {
					while (true) {
					}
				}
				cameraTileX = client.scene.getSizeX(-1962843442);
			}

			int cameraTileY = targetTileLocalY - 150589539 * player.y;
			if (cameraTileY < 0) {
				cameraTileY = 0;
			} else if (cameraTileY >= client.scene.getSizeY(1810813051)) {
				if (guard != 22037817) {
					while (true) {
					}
				}
				cameraTileY = client.scene.getSizeY(1844462889);
			}

			// A tile spans 512 units (shift by 9) and adding 256 moves to the middle of the tile;
			// e.g. tile 3 gives 3*512+256 = 1792 before the field's multiplier is applied.
			client.cameraX = -1023045395 * (256 + (cameraTileX << 9));
			client.cameraZ = -568974795 * ((cameraTileY << 9) + 256);
			// Camera mode 2 with this position, and no look-at point (x and y -1), in their
			// encoded forms.
			client.cameraMode = -1573534682;
			OffsetRenderer.tickCount = -1640599863;
			Point3.pooledCount = -693598135;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fz.ahj(" + ')');
		}
	}

	/**
	 * A projectile is created only when all of these hold: the chosen toolbar index is non-zero,
	 * lifetime is non-zero, the scaled queue size is below 50, and model is not -1. Otherwise the
	 * method returns null and queues nothing.
	 */
	public static Projectile pushEntry(int model, int lifetime, int startX, int startY, int startZ, boolean isLocal, int skipTicks, int guard) {
		try {
			int pathCount;
			// isLocal selects both which toolbar is read (toolbarC or toolbarA) and the projectile
			// type (3 or 2).
			if (isLocal) {
				if (guard == 1674545615) {
					throw new IllegalStateException();
				}
				pathCount = ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16);
			} else {
				pathCount = ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
			}
			if (pathCount != 0) {
				if (guard == 1674545615) {
					throw new IllegalStateException();
				}
				if (0 != lifetime) {
					if (guard == 1674545615) {
						while (true) {
						}
					}
					if (EffectManager.queueSize * 577008311 < 50) {
						if (guard == 1674545615) {
							while (true) {
							}
						}
						if (-1 != model) {
							if (guard == 1674545615) {
								while (true) {
								}
							}
							byte type;
							if (isLocal) {
								if (guard == 1674545615) {
									throw new IllegalStateException();
								}
								type = 3;
							} else {
								type = 2;
							}
							Projectile tracer = new Projectile(type, model, lifetime, startX, startY, startZ, skipTicks, null);
							// The new projectile is stored at the slot below the updated scaled
							// queue size and is also returned, so the caller can adjust it after
							// it is queued.
							EffectManager.queue[(EffectManager.queueSize -= 985330937) * 577008311 - 1] = tracer;
							return tracer;
						}
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fz.d(" + ')');
		}
	}

	static FlagSlot pollFreeObject(int guard) {
		try {
			// A node from the ready queue is preferred; the recycle queue is scanned only when the
			// ready queue yields null.
			FlagSlot node = (FlagSlot) FlagSlot.readyQueue.poll((byte) -14);
			if (null == node) {
				if (guard == 1415841521) {
					while (true) {
					}
				}
				while (true) {
					// The scan stops with null at the first candidate whose timestamp is still
					// after Clock.now. It stops with a candidate whose scaled timestamp has its
					// sign bit set. Candidates without that bit are unlinked and dropped, and the
					// scan moves on.
					FlagSlot candidate = (FlagSlot) FlagSlot.recycleQueue.poll((byte) 67);
					if (candidate == null) {
						break;
					}

					if (candidate.getTimestampChecked((byte) -107) > Clock.now(439748097)) {
						if (guard == 1415841521) {
							throw new IllegalStateException();
						}
						node = null;
						break;
					}

					// Unlinking happens before the flag test, so a dropped candidate has already
					// gone through both unlink calls.
					candidate.unlink(-1921945982);
					candidate.unlink3(-610995416);
					if (0L != (candidate.timestamp * 4821822319797375189L & Long.MIN_VALUE)) {
						if (guard == 1415841521) {
							throw new IllegalStateException();
						}
						node = candidate;
						break;
					}
				}
			} else {
				// A node from the ready queue goes through the same two unlink calls before it is
				// returned.
				node.unlink(-1738276457);
				node.unlink3(33746052);
			}

			return node;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fz.f(" + ')');
		}
	}
}
