/*
 * Holds a single int read from a PacketBuffer and reports KIND_DEFAULT from every PartProvider
 * getter, and also gathers static helpers for the client. These cover a sprite cache keyed by file
 * id, packed colour arithmetic, two sorts that keep a second array aligned with the keys, and
 * script ops that pop operands from a ScriptState stack and push results back. Script ops push by
 * subtracting 1447397981 from stackTop and writing at the scaled index minus one, and pop by
 * subtracting the negated step and reading at the new scaled index. Most methods rethrow any
 * RuntimeException through ErrorWrapper.wrap with a short tag string.
 */
package unnamed;

public class NumericDefinition implements PartProvider {

	public final int value;

	@Override
	public ItemKind getSecondary() {
		return ItemKind.KIND_DEFAULT;
	}

    @Override
    public ItemKind getByType(byte dummy) {
        try {
            return ItemKind.KIND_DEFAULT;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.t(" + ')');
        }
    }

	static int lastIndex;
	static int lastOffset;
	public static ModelLoader8 cacheHolder;
	public static int sceneX;
	public static int sceneZ;

	/**
	 * Reads one big-endian int and hands it to the constructor; readIntValueAlt below reads the
	 * same layout and differs only in the int passed to readIntBE.
	 */
	public static NumericDefinition readIntValue(PacketBuffer buffer) {
		int value = buffer.readIntBE(521093395);

        return new NumericDefinition(value);
	}

	public static NumericDefinition readIntValueAlt(PacketBuffer buffer) {
		int value = buffer.readIntBE(-1100454590);

        return new NumericDefinition(value);
	}

	@Override
	public ItemKind getTertiary() {
		return ItemKind.KIND_DEFAULT;
	}

	@Override
	public ItemKind getPrimary() {
		return ItemKind.KIND_DEFAULT;
	}

	NumericDefinition(int value) {
		try {
			// The field holds the read int multiplied by this constant, wrapping on overflow, so
			// it never equals the raw value; any reader of value must undo the same scaling.
			this.value = 348097985 * value;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"hc.<init>(" + ')');
		}
	}

	@Override
	public ItemKind getQuaternary() {
		return ItemKind.KIND_DEFAULT;
	}

	/**
	 * The sprites loadCacheEntry made, by file id (the loading-screen widgets load theirs each
	 * time they start or flush; a sprite is made once while it stays in the cache).
	 */
	static NodeCache3 slotCache = new NodeCache3(32);

	/**
	 * Drops the loading-screen sprites (slotCache) once the load is over and its screens are gone
	 * (the last load stage, after the references used only while loading are dropped). The int is
	 * a dummy.
	 */
	static void clearLoadingSprites(int dummy) {
		NumericDefinition.slotCache.clearAllChecked((short) 0);
	}

	/**
	 * Returns the cached sprite for entryId when slotCache still holds it, otherwise builds one
	 * and caches it under the same id, so repeated calls return the same object until
	 * clearLoadingSprites runs. With TimerBase.useCanvas the sprite comes from a decoded frame
	 * turned into a sprite by the shared buffer; without it the raw file bytes are decoded
	 * directly. The last int is not used.
	 */
	public static Sprite loadCacheEntry(StorageBackend storageBackend, int entryId, int i) {
        try {
			Sprite cacheEntry = (Sprite) NumericDefinition.slotCache.getAndTouch(
					entryId);
			if (cacheEntry == null) {
				if (TimerBase.useCanvas) {
					ModelRequest data = SpriteLoader.loadSpriteFrame(storageBackend, entryId);
                    cacheEntry = Widget3D.sharedBuffer.createSprite(data, true);
				} else {
					byte[] data = storageBackend.readFileOrNull(entryId, 153993085);
					cacheEntry = ConnectionHelper.decodeSlot(data, (byte) 0);
				}
				NumericDefinition.slotCache.put(cacheEntry, entryId);
			}
			return cacheEntry;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "hc.t(" + ')');
        }
    }

	/**
	 * The value -2 maps to the fixed result 12345678, and -1 returns intensity clamped to 2..126.
	 * Any other value has its low 7 bits scaled by intensity/128 and clamped to 2..126, while bits
	 * 7..15 are kept. For example, component 4660 has low bits 52, and with intensity 64 that
	 * gives 52*64>>7 = 26, so the result is 4608 + 26 = 4634. The last int is not used.
	 */
	public static final int scaleColorComponent(int component, int intensity, int i) {
        try {
            if (component == -2) {
                return 12345678;
            }
            if (-1 == component) {
                if (intensity < 2) {
                    intensity = 2;
                } else if (intensity > 126) {
                    intensity = 126;
                }
                return intensity;
            }
            int scaled = ((component & 0x7f) * intensity) >> 7;
            if (scaled < 2) {
                scaled = 2;
            } else if (scaled > 126) {
                scaled = 126;
            }
            return (component & 0xff80) + scaled;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.u(" + ')');
        }
    }

    /**
     * Only the exact value 16711935 maps to -1; every other rgb value goes through Utils.rgbToHsl.
     */
    static int toRgbOrDefault(int rgb, int dummy) {
        try {
            if (rgb == 16711935) {
                return -1;
            }
            return Utils.rgbToHsl(rgb, -881330607);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.c(" + ')');
        }
    }

	/**
	 * Pops one id and passes the entity looked up for it to setComponentParam, together with the
	 * spriteCache entry indexed by the id's upper 16 bits. For example, id 0x00030007 uses
	 * spriteCache[3].
	 */
	static final void dispatchByRegion(ScriptState scriptState, int i) {
		try {
			scriptState.stackTop -= -1447397981;
			int id = scriptState.intStack[scriptState.stackTop * -2092276213];
			ObjectRegistry.setComponentParam(
					OperandDecoder.lookupEntity(id,
							(byte) 1),
					Globals.spriteCache[id >> 16]
                            , scriptState, -531502125);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.gk(" + ')');
        }
    }

	/**
	 * Pushes 1 when Viewport.isTerminalCode holds for the current game state, otherwise 0; nothing
	 * is popped.
	 */
	static final void pushIsFlagged(ScriptState scriptState, int dummy) {
        try {
            scriptState.stackTop -= 1447397981;
            scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = (Viewport.isTerminalCode(1628550475 * client.gameState, -750967333) ? 1 : 0);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.agn(" + ')');
        }
    }

	/**
	 * Sorts keys[low..high] (both inclusive) ascending and moves values[low..high] with them, so
	 * each value stays beside its key (the script array op moveRange: the source array is the key,
	 * the target array follows it). The last argument is not used.
	 */
	static void sortPaired(int[] keys, int[] values, int low, int high, int unused) {
		if (low >= high) {
			return;
		}
		int pivot = keys[(low + high) >>> 1];
		int left = low;
		int right = high;
		// Hoare-style partition: both scans stop on keys equal to the pivot, so equal keys are
		// swapped and the scans stay inside the range. For keys {3,1,2}, the pivot is 1 and
		// positions 0 and 1 swap, giving {1,3,2}. The loop ends with left=1 and right=0, so it
		// then recurses on 0..0 and 1..2.
		while (left <= right) {
			while (keys[left] < pivot) {
				left++;
			}
			while (keys[right] > pivot) {
				right--;
			}
			if (left <= right) {
				int key = keys[left];
				keys[left] = keys[right];
				keys[right] = key;
				int value = values[left];
				values[left] = values[right];
				values[right] = value;
				left++;
				right--;
			}
		}
		sortPaired(keys, values, low, right, unused);
		sortPaired(keys, values, left, high, unused);
	}

	/**
	 * Reads count, source and target from the top three stack slots and pops all three;
	 * subtracting -47226647 equals three pop steps of -1447397981 each under int wraparound.
	 */
	static void moveRange(ScriptState script, int i) {
		try {
			int count = script.intStack[-2092276213 * script.stackTop - 3];
			int source = script.intStack[script.stackTop * -2092276213 - 2];
			int target = script.intStack[-2092276213 * script.stackTop - 1];
			script.stackTop -= -47226647;
			// Rejects a count larger than either array's size, and rejects sorting an array
			// against itself, since the paired swaps would then scramble one array twice.
			if (count > script.sizes[source]) {
				throw new RuntimeException();
			}
			if (count > script.sizes[target]) {
				throw new RuntimeException();
			}
			if (target == source) {
				throw new RuntimeException();
			}
            // A count of 0 or less gives high below low, so sortPaired returns at once and nothing
            // moves.
            NumericDefinition.sortPaired(script.grid[source], script.grid[target], 0,
                    count - 1, -257921381);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.aqf(" + ')');
        }
    }

	/**
	 * When the state is ready, the secondary queue is used only if i is 1, and any other i throws;
	 * when not ready, the primary queue is used. The current entry's textValue is then pushed onto
	 * the object stack.
	 */
	static final void pushStackValue(ScriptState scriptState, byte i) {
		try {
			Location location;
			if (scriptState.ready)
				if (i == 1)
					location = scriptState.secondaryQueue;
				else
					throw new IllegalStateException();
			else
				location = scriptState.primaryQueue;
			Location activeLocation = location;
			Context context = activeLocation.currentEntry;
			scriptState.objectTop -= 123197377;
			scriptState.objectStack[880789439 * scriptState.objectTop - 1] = context.textValue;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hc.ps(" + ')');
		}
	}

	/**
	 * Starts from defaultSoundId. When the fallback animation has a sequence (not -1) and is not
	 * forced, a match with one of offsetX, offsetY, rotation or offsetZ picks equipSlotD.
	 * Otherwise a match with sizeX, scaleX, scaleZ or scaleY picks equipSlotB, and no match keeps
	 * the default. When there is no sequence, or the animation is forced, wanderRange is used. The
	 * first group is checked first, so it wins when an id appears in both groups.
	 */
	static int resolveChannel(ResourceEntry entry, int dummy) {
		try {
			int channel = (entry.defaultSoundId * 1802076335);
			ClientUi items = entry.actionState(-1892895968);
			int actionId = entry.fallbackAnim.getSequenceId(534539754);
			if (-1 != actionId && !entry.fallbackAnim.forced) {
				if (items.offsetX * 683180281 == actionId || actionId == -62883063 * items.offsetY
						|| items.rotation * 191797051 == actionId
						|| items.offsetZ * -522675027 == actionId)
					channel = (-1867216419 * entry.equipSlotD);
				else if (1512055223 * items.sizeX == actionId
						|| items.scaleX * -128824959 == actionId
						|| -1011693721 * items.scaleZ == actionId
						|| actionId == 982374505 * items.scaleY)
					channel = (1335824361 * entry.equipSlotB);
			} else
				channel = (1961862753 * entry.wanderRange);
			return channel;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hc.q(" + ')');
		}
	}

    /**
     * Sets ten shared static references to null; code reading them later sees null until something
     * assigns them again. The int is not used.
     */
    public static void clearCachedRefs(int i) {
		try {
			ScriptOps7.sharedDataSource = null;
			ItemStackUtil.sharedInstance = null;
			ModeSelector.cameraSettings = null;
			ModelHeader2.leftEdge = null;
			HostResolver.cacheManager = null;
			ModelHeader2.bottomEdge = null;
			ModelHeader2.bottomLeftCorner = null;
			Requirements.sharedCache = null;
			WidgetMode.menuFont = null;
			WidgetMode.menuFontMetrics = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"hc.aq(" + ')');
		}
	}

	/**
	 * Pushes the current value of the extra setting from ScaleMode.sharedCache; nothing is popped.
	 */
	static final void pushExtraSettingValue(ScriptState scriptState, int dummy) {
		try {
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop
					- 1] = (ScaleMode.sharedCache
					.extraSetting.getValue((byte) 16));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"hc.akh(" + ')');
		}
	}

	/**
	 * Lomuto quicksort over keys[lo..hi] that moves values alongside the keys. The middle element
	 * is parked at hi as the pivot, smaller keys are gathered below store, and the pivot is then
	 * placed at store. For keys {5,5,5}, only j=1 counts as smaller because of the odd-index rule,
	 * so the pivot lands at index 1 and both recursive calls get one element, instead of leaving
	 * every equal key on one side.
	 */
	public static void quickSortPair(int[] keys, Object[] values, int lo, int hi, byte dummy) {
		try {
			if (lo < hi) {
				int pivotIndex = (hi + lo) / 2;
				int store = lo;
				int pivotKey = keys[pivotIndex];
				keys[pivotIndex] = keys[hi];
				keys[hi] = pivotKey;
				Object pivotValue = values[pivotIndex];
				values[pivotIndex] = values[hi];
				values[hi] = pivotValue;
				// Odd indices treat keys equal to the pivot as smaller
				int tieBreak = 0x7fffffff == pivotKey ? 0 : 1;
				for (int j = lo; j < hi; j++) {
					if (keys[j] < pivotKey + (j & tieBreak)) {
						int swap = keys[j];
						keys[j] = keys[store];
						keys[store] = swap;
						Object value = values[j];
						values[j] = values[store];
						values[store++] = value;
					}
				}
				keys[hi] = keys[store];
				keys[store] = pivotKey;
				values[hi] = values[store];
				values[store] = pivotValue;
				quickSortPair(keys, values, lo, store - 1, (byte) 16);
				quickSortPair(keys, values, store + 1, hi, (byte) 32);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"hc.b(" + ')');
		}
	}

	/**
	 * Returns client.consoleOpen; the int is not used.
	 */
	static boolean isFlagSet(int dummy) {
		try {
			return client.consoleOpen;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"hc.a(" + ')');
		}
	}

	/**
	 * Packs targetId into the high 32 bits and typeId into the low bits. For example, typeId 5 and
	 * targetId 2 give 8589934597. The packed key then looks up or creates the slot under type 19
	 * and queues it for recycling.
	 */
	public static void queueRequest(int typeId, int targetId, int i) {
        try {
			long combinedId = (long) targetId << 32 | typeId;


			FlagSlot.lookupOrCreate(19,
					combinedId).queueForRecycle(-742032000);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hc.ap(" + ')');
        }
    }

	/**
	 * Pushes five ints in this order: found (1 or 0), minX, minY, maxX and maxY, so maxY ends on
	 * top. The bounds cover every enabled tile's segment widened by z on each side. For example,
	 * x=10, endX=4, y=0, endY=6 and z=2 give x from 2 to 12 and y from -2 to 8. With null tiles or
	 * no enabled tile, 0 and four zeros are pushed.
	 */
	static final void computeBounds(RouteBase model, ScriptState scriptState, int dummy) {
        try {
			boolean found = false;
			int minX = 0;
			int minY = 0;
			int maxX = 0;
			int maxY = 0;
			if (model.tiles != null)
				for (int index = 0; index < model.tiles.length; index++) {
					PickArea entry = model.tiles[index];
					if (entry.enabled) {
						int x0;
						int x1;
						if (entry.x < entry.endX) {
							x0 = entry.x - entry.z;
							x1 = entry.endX + entry.z;
						} else {
							x0 = entry.endX - entry.z;
							x1 = entry.x + entry.z;
						}
						int y0;
						int y1;
						if (entry.y < entry.endY) {
							y0 = entry.y - entry.z;
							y1 = entry.endY + entry.z;
						} else {
							y0 = entry.endY - entry.z;
							y1 = entry.y + entry.z;
						}
						// The first enabled tile sets all four bounds directly; later tiles only
						// widen them.
						if (found) {
							if (x0 < minX)
								minX = x0;
						} else {
							minX = x0;
						}
						if (found) {
							if (y0 < minY)
								minY = y0;
						} else {
							minY = y0;
						}
						if (!found || x1 > maxX)
							maxX = x1;
						if (found) {
							if (y1 > maxY)
								maxY = y1;
						} else {
							maxY = y1;
						}
						found = true;
					}
				}
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop
					- 1] = found ? 1 : 0;
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = minX;
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = minY;
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = maxX;
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = maxY;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"hc.aqt(" + ')');
		}
	}
}
