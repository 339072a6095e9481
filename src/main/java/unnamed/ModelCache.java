/*
 * Loads ParamTable records by id from a StorageBackend and keeps them in a NodeCache3 created with
 * size 128; each load method checks that cache first, under a lock on the cache. On a miss the id
 * is split into an archive group and file with IdSplitter.ENUMS, the raw bytes are decoded into a
 * new ParamTable through readParams, and the result is put in the cache even when no bytes were
 * found. The class also holds static client helpers. One removes a menu entry from its group and
 * re-sorts the group in client.menuGroups through placeMenuGroup. Another advances an actor's
 * animations and effects by one tick, and a third fills the shared HSL-to-RGB colour tables once.
 */
package unnamed;

public class ModelCache {

	/**
	 * Source of the raw record bytes, addressed by group and file number.
	 */
	final StorageBackend archive;
	/**
	 * Shared by every load method; each read and write is wrapped in synchronized(cache), so
	 * lookups and inserts from different threads go through this object's lock.
	 */
	final NodeCache3 cache;

	/**
	 * Returns the cached table for id when present; otherwise it reads, decodes and caches it. Two
	 * threads that miss on the same id at once may each decode the record and put it.
	 */
	public ParamTable loadModelPrimary(int id) {

		ParamTable cached;
		// Only the lookup is done under the lock; the lock is released before the archive read, so
		// a slow read does not hold up other callers.
		synchronized (cache) {
			cached = (ParamTable) cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] bytes = archive.readFileRaw(IdSplitter.ENUMS.groupOf(id, -493912824), IdSplitter.ENUMS.fileOf(id, 1757613499), -948911483);
		ParamTable model = new ParamTable();
		// When the archive has no bytes for this id, the table stays as constructed and is still
		// cached and returned, so a later cache hit for that id gives the empty table without
		// reading the archive again.
		if (null != bytes) {
			model.readParams(new PacketBuffer(bytes), (byte) -5);
		}

		synchronized (cache) {
			cache.put(model, id);
		}
		return model;
	}

	/**
	 * Same cache-then-archive path as loadModelPrimary; any RuntimeException from the cache,
	 * archive or decoder is rethrown through ErrorWrapper.wrap with this method's label.
	 */
	public ParamTable loadModelChecked(int id, int guard) {
		try {

			ParamTable cached;
			synchronized (cache) {
				cached = (ParamTable) cache.getAndTouch(id);
			}
			if (null != cached) {
				if (guard >= 1672978772) {
					while (true) {
						;
					}
				}
				return cached;
			}
			byte[] bytes = archive.readFileRaw(IdSplitter.ENUMS.groupOf(id, -493912824), IdSplitter.ENUMS.fileOf(id, 1689075363), -948911483);
			ParamTable model = new ParamTable();
			if (null != bytes) {
				model.readParams(new PacketBuffer(bytes), (byte) -64);
			}

			synchronized (cache) {
				cache.put(model, id);
			}
			return model;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.v(" + ')');
		}
	}

	/**
	 * Same path as loadModelPrimary; only the constant given to fileOf and the byte given to
	 * readParams differ, and the other load methods below follow the same pattern.
	 */
	public ParamTable loadModelSecondary(int id) {

		ParamTable cached;
		synchronized (cache) {
			cached = (ParamTable) cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] bytes = archive.readFileRaw(IdSplitter.ENUMS.groupOf(id, -493912824), IdSplitter.ENUMS.fileOf(id, 1854875285), -948911483);

		ParamTable model = new ParamTable();
		if (null != bytes) {
			model.readParams(new PacketBuffer(bytes), (byte) -98);
		}

		synchronized (cache) {
			cache.put(model, id);
		}
		return model;
	}

	public ParamTable loadModelTertiary(int id) {

		ParamTable cached;
		synchronized (cache) {
			cached = (ParamTable) cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] bytes = archive.readFileRaw(IdSplitter.ENUMS.groupOf(id, -493912824), IdSplitter.ENUMS.fileOf(id, 1990295181), -948911483);
		ParamTable model = new ParamTable();
		if (null != bytes) {
			model.readParams(new PacketBuffer(bytes), (byte) -100);
		}

		synchronized (cache) {
			cache.put(model, id);
		}
		return model;
	}

	public ParamTable loadModelQuaternary(int id) {

		ParamTable cached;
		synchronized (cache) {
			cached = (ParamTable) cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] bytes = archive.readFileRaw(IdSplitter.ENUMS.groupOf(id, -493912824), IdSplitter.ENUMS.fileOf(id, 1547227925), -948911483);

		ParamTable model = new ParamTable();
		if (null != bytes) {
			model.readParams(new PacketBuffer(bytes), (byte) -122);
		}

		synchronized (cache) {
			cache.put(model, id);
		}
		return model;
	}

	public ParamTable loadModelQuinary(int id) {
		ParamTable cached;
		synchronized (cache) {
			cached = (ParamTable) cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] bytes = archive.readFileRaw(IdSplitter.ENUMS.groupOf(id, -493912824), IdSplitter.ENUMS.fileOf(id, 1505855671), -948911483);
		ParamTable model = new ParamTable();

		if (null != bytes) {
			model.readParams(new PacketBuffer(bytes), (byte) -78);
		}

		synchronized (cache) {
			cache.put(model, id);
		}
		return model;
	}

	/**
	 * Creates the cache and keeps the archive, which may be null; when it is present, the value
	 * from getFileCount minus one is passed to getFileCountInGroup as a group index, so a count of
	 * 10 queries group 9.
	 */
	public ModelCache(StateConstants stateConstants, Language archiveSource, StorageBackend _archive) {
		try {
			this.cache = new NodeCache3(128);
			this.archive = _archive;
			if (this.archive != null) {
				int i = this.archive.getFileCount(399222562) - 1;
				IdSplitter.ENUMS.filesPerGroup((byte) 7);
				this.archive.getFileCountInGroup(i, -2125780074);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.<init>(" + ')');
		}
	}

	/**
	 * Does nothing while the menu is open (client.menuOpen). Otherwise it detaches the param and removes
	 * it from the pending queue whose label equals param.key.
	 */
	static void removeParam(ParamDescriptor param, int guard) {
		try {
			if (client.menuOpen) {
				if (guard <= 403715020) {
					return;
				}

				return;
			}

			// param is unlinked before either search below, so it stays unlinked even when no
			// matching group is found.
			param.unlink(-1291430198);
			client.menuEntryCount -= -1190573133;
			PendingNodeQueue queue;
			// An entry that is not visible is found through menuGroupTable by a key derived from
			// its expiry. A visible one is found by walking every group in client.menuGroups.
			if (!param.visible) {
				if (guard <= 403715020) {
					while (true) {
						;
					}
				}

				// The lookup key is param.expiry multiplied by a fixed constant, computed in long
				// arithmetic.
				long key = param.expiry * -4793601458091388533L;
				queue = (PendingNodeQueue) client.menuGroupTable.get(key);

				// Each candidate group under the key is checked by label. getIfMatching supplies
				// the next candidate, and the loop ends on a label match or on null.
				while (null != queue) {
					if (guard <= 403715020) {
						while (true) {
							;
						}
					}

					if (!queue.label.equals(param.key)) {
						queue = (PendingNodeQueue) client.menuGroupTable.getIfMatching(-1808158460);
						continue;
					}

					if (guard <= 403715020) {
						throw new IllegalStateException();
					}
					break;
				}

				// With no matching group the method returns here, leaving param unlinked and no
				// group re-sorted.
				if (null != queue) {
					if (guard <= 403715020) {
						return;
					}

					// When removeNode reports true (the first entry changed), the queue is put back
					// in its place among the menu groups.
					if (queue.removeNode(param, 2039445908)) {
						placeMenuGroup(queue, (byte) -37);
						return;
					}
				}

				return;
			}

			// A matching label alone is not enough on this path: the group's nodeTable is scanned
			// for param by identity, and if param is absent the walk moves on to the next group.
			queue = (PendingNodeQueue) client.menuGroups.firstNode((byte) -34);

			while (true) {
				while (null != queue) {
					if (queue.label.equals(param.key)) {
						int found = 0;
						ParamDescriptor entry = (ParamDescriptor) queue.nodeTable.firstNode((byte) 19);

						while (true) {
							if (entry == null) {
								break;
							}

							if (guard <= 403715020) {
								throw new IllegalStateException();
							}

							if (entry != param) {
								entry = (ParamDescriptor) queue.nodeTable.nextNode((byte) 9);
								continue;
							}

							if (guard <= 403715020) {
								throw new IllegalStateException();
							}

							// Same re-sort as on the hidden path when removeNode reports that the
							// group's first entry changed.
							if (queue.removeNode(param, 1019277943)) {
								if (guard <= 403715020) {
									return;
								}

								placeMenuGroup(queue, (byte) -96);
							}

							// found ends the outer walk, so only the first group that held param
							// is changed.
							found = 1;
							break;
						}

						if (found != 0) {
							break;
						}
					}

					queue = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9);
				}

				return;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.s(" + ')');
		}
	}

	/**
	 * Advances an actor's animations by one tick. The order is: the fallback animation, each slot
	 * sequencer, the action animation, then each part effect, dropping effects that have finished.
	 */
	static final void updateLocation(ActorBase location, int guard) {
		try {
			// When the fallback animation has a current clip, advances, and has ended, it is
			// reset. If it is forced, it first starts a weighted pick from the actor's action
			// state and stays forced only if that start produced a current clip.
			FallbackAnimation animation = location.fallbackAnim;
			if (animation.hasCurrent(1499298303)) {
				if (guard >= 16711680) {
					throw new IllegalStateException();
				}

				if (animation.advance(1, -38684018)) {
					if (guard >= 16711680) {
						throw new IllegalStateException();
					}

					if (animation.isEnded(-761385435)) {
						if (animation.forced) {
							if (guard >= 16711680) {
								while (true) {
									;
								}
							}

							animation.playWithOptions(location.actionState(-979106045)
									.pickWeightedId((byte) 1), false, true, (byte) -45);
							animation.forced = animation.hasCurrent(412614389);
						}

						animation.reset(-725849958);
					}
				}
			}

			int index;
			// Slots whose scaled counter is -1 are skipped and not advanced.
			for (index = 0; index < location.slots.length; ++index) {
				if (guard >= 16711680) {
					throw new IllegalStateException();
				}

				if (location.slots[index].counter * 1942102039 != -1) {
					if (guard >= 16711680) {
						throw new IllegalStateException();
					}

					SoundSequencer sequencer = location.slots[index].handler;
					// A delayed sequencer with a clipped definition is tested against the actor's
					// force window. The scaled pendingSteps must be positive, forceStartCycle must
					// have been reached, and forceEndCycle must be passed by client.cycle.
					if (sequencer.hasDelay((byte) -14)) {
						ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(location.slots[index].counter * 1942102039, -1240093971);
						ObjectDefinition7 current = sequencer.getCurrent(-2141458319);
						if (definition.clipped) {
							if (guard >= 16711680) {
								return;
							}

							// For ambientIndex 3 with the window over, the sequencer is restarted
							// with -1 and the slot counter is reset without advancing. For
							// ambientIndex 1 in the same state, the slot just skips this tick's
							// advance.
							if (-548645055 * current.ambientIndex == 3) {
								if (guard >= 16711680) {
									return;
								}

								if (-1081993497 * location.pendingSteps > 0 && 1169004589 * location.forceStartCycle <= 1892272567 * client.cycle) {
									if (guard >= 16711680) {
										while (true) {
											;
										}
									}

									if (location.forceEndCycle * 1513336337 < client.cycle * 1892272567) {
										if (guard >= 16711680) {
											throw new IllegalStateException();
										}

										sequencer.startWithDelay(-1, -1984871091);
										location.slots[index].counter = 1975707737;
										continue;
									}
								}
							} else if (1 == -548645055 * current.ambientIndex) {
								if (guard >= 16711680) {
									while (true) {
										;
									}
								}

								if (-1081993497 * location.pendingSteps > 0) {
									if (guard >= 16711680) {
										while (true) {
											;
										}
									}

									if (1169004589 * location.forceStartCycle <= 1892272567 * client.cycle && location.forceEndCycle * 1513336337 < client.cycle * 1892272567) {
										if (guard >= 16711680) {
											while (true) {
												;
											}
										}
										continue;
									}
								}
							}
						}
					}

					// Otherwise the sequencer advances one step. Once it has ended, it is
					// restarted with -1 and its slot counter gets the same reset value as above.
					if (sequencer.advance(1, -1838975238) && sequencer.isEnded(2072364829)) {
						if (guard >= 16711680) {
							throw new IllegalStateException();
						}

						sequencer.startWithDelay(-1, -2029487709);
						location.slots[index].counter = 1975707737;
					}
				}
			}

			// The action animation uses the same force window. With ambientIndex 3 and the window
			// over, pendingTarget is cleared and the clip is stopped without advancing. With
			// ambientIndex 1, the delay is set to 1 and the advance is skipped while the window is
			// over; otherwise the delay is set to 0 before advancing.
			SoundSequencer primary = location.actionAnim;
			done:
			{
				if (primary.hasCurrent(1300778970)) {
					if (guard >= 16711680) {
						return;
					}

					ObjectDefinition7 current = primary.getCurrent(-2132722325);
					if (3 == current.ambientIndex * -548645055) {
						if (location.pendingSteps * -1081993497 > 0) {
							if (guard >= 16711680) {
								return;
							}

							if (1169004589 * location.forceStartCycle <= 1892272567 * client.cycle) {
								if (guard >= 16711680) {
									throw new IllegalStateException();
								}

								if (1513336337 * location.forceEndCycle < client.cycle * 1892272567) {
									if (guard >= 16711680) {
										return;
									}

									location.pendingTarget = null;
									primary.startWithDelay(-1, -2072372577);
									break done;
								}
							}
						}
					} else if (current.ambientIndex * -548645055 == 1) {
						if (guard >= 16711680) {
							throw new IllegalStateException();
						}

						if (location.pendingSteps * -1081993497 > 0 && location.forceStartCycle * 1169004589 <= client.cycle * 1892272567) {
							if (guard >= 16711680) {
								while (true) {
									;
								}
							}

							if (location.forceEndCycle * 1513336337 < client.cycle * 1892272567) {
								if (guard >= 16711680) {
									while (true) {
										;
									}
								}

								primary.setDelay(1, -842520227);
								break done;
							}
						}

						primary.setDelay(0, -1613826318);
					}

					// Ending after a normal advance also clears pendingTarget and restarts the
					// animation with -1.
					if (primary.advance(1, -1102747994) && primary.isEnded(864474171)) {
						if (guard >= 16711680) {
							throw new IllegalStateException();
						}

						location.pendingTarget = null;
						primary.startWithDelay(-1, -1054742771);
					}
				}
			}

			// A part effect with a positive scaled level is counted down by a fixed step instead
			// of advancing. Only at zero or below does it advance, and its slot is set to null
			// once it has ended.
			for (index = 0; index < location.partEffects.length; ++index) {
				if (guard >= 16711680) {
					throw new IllegalStateException();
				}

				TileRenderer tile = location.partEffects[index];
				if (tile != null) {
					if (tile.level * -1693934913 > 0) {
						tile.level -= -853551809;
					} else if (tile.advance(1, 205357146)) {
						if (guard >= 16711680) {
							while (true) {
								;
							}
						}

						if (tile.isEnded(-1474458328)) {
							if (guard >= 16711680) {
								return;
							}

							location.partEffects[index] = null;
						}
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.hz(" + ')');
		}
	}

	// Builds the HSL-to-RGB lookup tables with a slightly randomised gamma.
	static void initColourTables(int guard) {
		try {
			// The tables are built once; a call that finds ToneTable.colors already set changes
			// nothing.
			if (ToneTable.colors != null) {
				if (guard == 1462258398) {
					return;
				}

			} else {
				// Each table holds 512 hue/saturation pairs times 128 lightness steps, which is
				// 65536 entries. The running index equals (hueSaturation << 7) | lightnessStep.
				ToneTable.colors = new int[65536];
				StateType.scratch = new int[65536];
				// Math.random() is in [0, 1), so gamma falls in [0.685, 0.715).
				double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);
				int index = 0;

				for (int hueSaturation = 0; hueSaturation < 512; hueSaturation++) {
					if (guard == 1462258398) {
						throw new IllegalStateException();
					}

					// The top six bits pick one of 64 hues and the low three bits pick one of 8
					// saturations, each offset by half a step. For example, hueSaturation 9 gives
					// hue 1/64 + 1/128 = 0.0234375 and saturation 1/8 + 1/16 = 0.1875.
					double hue = ((double) (hueSaturation >> 3)) / 64.0D + 0.0078125D;
					double saturation = ((double) (hueSaturation & 7)) / 8.0D + 0.0625D;

					for (int lightnessStep = 0; lightnessStep < 128; ++lightnessStep) {
						double lightness = (double) lightnessStep / 128.0D;
						double red = lightness;
						double green = lightness;
						double blue = lightness;
						// Saturation is at least 0.0625 because of its offset, so this branch runs
						// for every entry.
						if (0.0D != saturation) {
							if (guard == 1462258398) {
								throw new IllegalStateException();
							}

							// q is the upper bound and p the lower bound of the channel values.
							// Each channel's hue is shifted by a third and wrapped into [0, 1],
							// then mapped through a piecewise ramp: rising from p, flat at q,
							// falling, then flat at p.
							double q;
							if (lightness < 0.5D) {
								q = lightness * (1.0D + saturation);
							} else {
								q = lightness + saturation - saturation * lightness;
							}

							double p = 2.0D * lightness - q;
							double redHue = hue + 0.3333333333333333D;
							if (redHue > 1.0D) {
								redHue -= 1.0D;
							}

							double greenHue = hue;
							double blueHue = hue - 0.3333333333333333D;
							if (blueHue < 0.0D) {
								if (guard == 1462258398) {
									return;
								}

								blueHue += 1.0D;
							}

							if (6.0D * redHue < 1.0D) {
								if (guard == 1462258398) {
									return;
								}

								red = p + redHue * ((q - p) * 6.0D);
							} else if (2.0D * redHue < 1.0D) {
								if (guard == 1462258398) {
									throw new IllegalStateException();
								}

								red = q;
							} else if (3.0D * redHue < 2.0D) {
								if (guard == 1462258398) {
									throw new IllegalStateException();
								}

								red = p + (q - p) * (2.0D / 3.0D - redHue) * 6.0D;
							} else {
								red = p;
							}

							if (6.0D * greenHue < 1.0D) {
								if (guard == 1462258398) {
									throw new IllegalStateException();
								}

								green = p + greenHue * ((q - p) * 6.0D);
							} else if (2.0D * greenHue < 1.0D) {
								green = q;
							} else if (greenHue * 3.0D < 2.0D) {
								green = p + (2.0D / 3.0D - greenHue) * (q - p) * 6.0D;
							} else {
								green = p;
							}

							if (6.0D * blueHue < 1.0D) {
								blue = 6.0D * (q - p) * blueHue + p;
							} else if (blueHue * 2.0D < 1.0D) {
								if (guard == 1462258398) {
									return;
								}

								blue = q;
							} else if (3.0D * blueHue < 2.0D) {
								if (guard == 1462258398) {
									throw new IllegalStateException();
								}

								blue = p + (2.0D / 3.0D - blueHue) * (q - p) * 6.0D;
							} else {
								blue = p;
							}
						}

						// Lightness tops out at 127/128 and saturation below 1, so every channel
						// stays in [0, 1) through the gamma power and lands in 0..255 after
						// scaling by 256.
						red = Math.pow(red, gamma);
						green = Math.pow(green, gamma);
						blue = Math.pow(blue, gamma);
						int r = (int) (red * 256.0D);
						int g = (int) (green * 256.0D);
						int b = (int) (blue * 256.0D);
						int rgb = (r << 16) + (g << 8) + b;
						rgb &= 16777215;

						// colors packs the channels with red in the high byte, while scratch holds
						// the same channels in reverse order, with blue high and red low.
						ToneTable.colors[index] = rgb;
						StateType.scratch[index] = (g << 8) + (b << 16) + r;
						++index;
					}
				}

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.c(" + ')');
		}
	}


	/**
	 * Puts a menu group back in its place in client.menuGroups after its first entry changed (or
	 * it got its first entry): the groups stay ordered by their first entries the way
	 * PendingNodeQueue.offerNode orders the entries of one group, so the group goes before the
	 * first group its first entry ranks ahead of, else at the end. The byte is a dummy.
	 */
	static void placeMenuGroup(PendingNodeQueue group, byte dummy) {
		// The group is unlinked first, so the walk below never compares it with itself.
		group.unlink3(0);
		int key = group.headKey((short) 0);
		for (PendingNodeQueue other = (PendingNodeQueue) client.menuGroups.firstNode((byte) 0); null != other; other = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9)) {
			if (ObjectDefinition7.compareMemberIds(key, other.headKey((short) 0), 1142226488)) {
				MapState.linkNode(group, other, (byte) 1);
				return;
			}
		}
		client.menuGroups.push(group, 0);
	}
}
