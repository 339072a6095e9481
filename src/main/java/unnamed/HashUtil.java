/*
 * Holds script operations that push flags or forward stack operands, a fixed list of definition
 * kinds, and a power-of-two helper. drawSpriteSlot is the longest path. It takes one slot of an
 * object definition, unpacks its model, orientation and render type, and derives an offset and an
 * opacity. It then either starts a render-type-0 effect at once or appends a Projectile to
 * EffectManager's shared queue, tagged with a packed position id.
 */
package unnamed;

public class HashUtil {
	static final void pushClientPresent(ScriptState script, int guard) {
		try {
			// Pushes 1 when PropertyReader.cache exists and 0 otherwise. It touches no other
			// state.
			if (PropertyReader.cache != null) {
				if (guard >= -1215461001) {
					while (true) {
					}
				}
				script.intStack[-2092276213 * (script.stackTop -= 1447397981) - 1] = 1;
			} else {
				script.intStack[-2092276213 * (script.stackTop -= 1447397981) - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.ahw(").append(')').toString());
		}
	}

	static final void invokeHandlerOp(ScriptState script, byte dummy) {
		try {
			// The popped operand goes to handleInput together with the cache's current tierLevel.
			// The client log is saved after each input.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, script.intStack[-2092276213 * (script.stackTop -= -1447397981)], 1933684251);
			StringUtil.saveClientLog(-1357361472);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.ajg(").append(')').toString());
		}
	}

	HashUtil() throws Throwable {
		throw new Error();
	}

	static DefinitionKind[] defaultOrder(int dummy) {
		try {
			// Each call builds a new array in this fixed order, so a caller may change its copy
			// without affecting other callers.
			return new DefinitionKind[] { DefinitionKind.base, DefinitionKind.second, DefinitionKind.third, DefinitionKind.fourth, DefinitionKind.fifth };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.v(").append(')').toString());
		}
	}

	public static void drawSpriteSlot(ObjectDefinition7 def, int slot, RouteBase route, int guard) {
		try {
			// Once the queue holds 50 entries, the call does nothing, so a full queue drops new
			// effects.
			if (577008311 * EffectManager.queueSize >= 50) {
				if (guard <= -2085727361) {
					return;
				}
				return;
			}
			if (null != def) {
				if (guard <= -2085727361) {
					return;
				}
				if (null != def.modelGroups) {
					if (guard <= -2085727361) {
						while (true) {
						}
					}
					if (slot < def.modelGroups.length) {
						if (guard <= -2085727361) {
							throw new IllegalStateException();
						}
						if (def.modelGroups[slot] != null) {
							if (route.plane != ObjectDefinition5.sharedStore.plane) {
								return;
							}
							// The first entry packs the fields: bits 8 and up are the model, bits
							// 5 to 7 the orientation, and the low 5 bits the render type. 0x1234
							// gives model 18, orientation 1, type 20.
							int packed = def.modelGroups[slot][0];
							int model = packed >> 8;
							int orientation = packed >> 5 & 7;
							int renderType = packed & 0x1f;
							if (def.modelGroups[slot].length > 1) {
								// Picking index 0 keeps the model unpacked above. Any other index
								// uses that whole entry as the model, unshifted.
								int selection = (int) (Math.random() * (double) def.modelGroups[slot].length);
								if (selection > 0) {
									if (guard <= -2085727361) {
										return;
									}
									model = def.modelGroups[slot][selection];
								}
							}
							int offset = 256;
							if (def.offsetX != null) {
								if (guard <= -2085727361) {
									throw new IllegalStateException();
								}
								if (null != def.offsetY) {
									if (guard <= -2085727361) {
										return;
									}
									// The offset is random in [offsetX, offsetY) for this slot and
									// needs both arrays. Without them it stays 256.
									offset = (int) (Math.random() * (double) (def.offsetY[slot] - def.offsetX[slot])) + def.offsetX[slot];
								}
							}
							int alphaOpacity;
							if (null == def.alphaValues) {
								if (guard <= -2085727361) {
									while (true) {
									}
								}
								alphaOpacity = 255;
							} else {
								alphaOpacity = def.alphaValues[slot];
							}
							// Render type 0 acts only when the route is the shared store and
							// always returns here. The hasShadow flag decides between a temporary
							// object and a queued projectile.
							if (0 == renderType) {
								if (guard <= -2085727361) {
									while (true) {
									}
								}
								if (route == ObjectDefinition5.sharedStore) {
									if (def.hasShadow) {
										if (guard <= -2085727361) {
											throw new IllegalStateException();
										}
										OperandDecoder.createTemporaryObject(model, orientation, 0, alphaOpacity, false, offset, 365424756);
									} else {
										EffectManager.queueProjectile(model, orientation, 0, alphaOpacity, offset);
									}
								}
								return;
							}
							if (ObjectDefinition5.sharedStore == route) {
								if (guard <= -2085727361) {
									return;
								}
								// toolbarA gates effects for the shared-store route and toolbarD
								// gates them for all others. An index of 0 suppresses the effect.
								if (ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16) == 0) {
									if (guard <= -2085727361) {
										throw new IllegalStateException();
									}
									return;
								}
							} else if (ScaleMode.sharedCache.toolbarD.getIndexTagged((byte) 16) == 0) {
								if (guard <= -2085727361) {
									return;
								}
								return;
							}
							if (-1112148207 * def.ambientSoundId != -1) {
								if (guard <= -2085727361) {
									throw new IllegalStateException();
								}
								int senderIndex = 0;
								if (route instanceof ActorBase) {
									if (guard <= -2085727361) {
										return;
									}
									senderIndex = ((ActorBase) route).getFloorCount((byte) 97);
								} else if (route instanceof MovementPath) {
									senderIndex = ((MovementPath) route).getMoveSpeed(-153771176);
								} else if (route instanceof MovingActor) {
									if (guard <= -2085727361) {
										throw new IllegalStateException();
									}
									senderIndex = ((MovingActor) route).getOwnerIndex(-2087377127);
								}
								// Only a nonzero sender that is neither the shared store's floor
								// count nor the focus index has its opacity scaled by the ambient
								// percentage. A value of 50 turns 200 into 100, then clamps it to
								// 0 to 255.
								if (senderIndex != 0) {
									if (guard <= -2085727361) {
										throw new IllegalStateException();
									}
									if (senderIndex != ObjectDefinition5.sharedStore.getFloorCount((byte) 23)) {
										if (guard <= -2085727361) {
											throw new IllegalStateException();
										}
										if (senderIndex != client.focusIndex * 1457458531) {
											alphaOpacity = def.ambientSoundId * -1112148207 * alphaOpacity / 100;
											if (alphaOpacity < 0) {
												alphaOpacity = 0;
											} else if (alphaOpacity > 255) {
												if (guard <= -2085727361) {
													throw new IllegalStateException();
												}
												alphaOpacity = 255;
											}
										}
									}
								}
							}
							Vector3 loc = route.getSnapshot().stateB;
							// The cast applies before the subtraction and shift, so a posX of 1280
							// gives (1280 - 256) >> 9 = 2.
							int x = (int) loc.posX - 256 >> 9;
							int y = (int) loc.posZ - 256 >> 9;
							int objectId = renderType;
							if (ObjectDefinition5.sharedStore == route) {
								if (guard <= -2085727361) {
									throw new IllegalStateException();
								}
								objectId = 0;
							} else {
								// Other routes pack plane<<24 | x<<16 | y<<8 | renderType into the
								// id. The shared store always gets id 0.
								objectId += (y << 8) + ((x << 16) + (route.plane << 24));
							}
							Projectile[] queue = EffectManager.queue;
							// queueSize is moved first, and the slot below its new value is used,
							// so the projectile goes at the end of the queue.
							int index = (EffectManager.queueSize -= 985330937) * 577008311 - 1;
							byte attachType;
							if (def.hasShadow) {
								if (guard <= -2085727361) {
									return;
								}
								attachType = 2;
							} else {
								attachType = 1;
							}
							queue[index] = new Projectile(attachType, model, orientation, 0, alphaOpacity, objectId, offset, route);
							return;
						}
						if (guard <= -2085727361) {
							throw new IllegalStateException();
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.q(").append(')').toString());
		}
	}

	public static int nextPowerOfTwo(int n, int dummy) {
		try {
			// Subtracting first keeps exact powers unchanged, so 64 stays 64. The shifts copy the
			// top set bit into every lower bit, so 37 becomes 36, then 63, then 64. An input of 0
			// gives 0, and inputs above 2^30 wrap to Integer.MIN_VALUE.
			--n;
			n |= n >>> 1;
			n |= n >>> 2;
			n |= n >>> 4;
			n |= n >>> 8;
			n |= n >>> 16;
			return n + 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("lp.c(").append(')').toString());
		}
	}

	public static final int modeNone = 0;
	public static final int modeOne = 1;
	public static final int modeTwo = 2;

	public static final int modeFive = 5;
	public static final int modeSix = 6;

	public static StorageBackend keyCache;
}
