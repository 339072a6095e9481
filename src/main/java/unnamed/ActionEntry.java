/*
 * Holds five values (base x, base y, level, flags and a label) along with static handlers for
 * script and menu input. The int fields are stored scaled by constants and read back through
 * getters that apply their own constants, so callers should use the getters, not the fields. The
 * script handlers each take one packed value off ScriptState's int stack and pass the entity it
 * names, plus a sprite-cache slot, to another handler. processAction turns a chosen menu action
 * into an outgoing packet, crosshair state, and a walk or highlight. Every method rethrows a
 * RuntimeException wrapped by ErrorWrapper with a short tag.
 */
package unnamed;

public class ActionEntry {
	/**
	 * Each of the four int fields holds its constructor argument multiplied by a constant, and
	 * each getter multiplies by its own constant, so a direct field read gives the stored product,
	 * not the value passed in.
	 */
	int	flags;
	int	baseY;
	int	level;
	int	baseX;
	String label;
	static int[]	sharedValues;
	static int	sharedValue;
	
	/**
	 * Returns the same value as getBaseY(); the guard argument is not read, and the same holds for
	 * the other guarded getters.
	 */
	int getBaseY(byte guard) {
		try {
			return baseY * -294208793;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.t(" + ')');
		}
	}
	
	int getLevel(int guard) {
		try {
			return -829450923 * level;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.f(" + ')');
		}
	}
	
	/**
	 * The ground argument is stored in level, and label keeps the given reference as is, null
	 * included.
	 */
	public ActionEntry(int baseX, int baseY, int ground, int flags, String label) {
		try {
			this.baseX = 2011742445 * baseX;
			this.baseY = baseY * -1726629673;
			this.level = ground * 217300989;
			this.flags = flags * 1059060505;
			this.label = label;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.<init>(" + ')');
		}
	}
	
	String getLabel(byte guard) {
		try {
			return label;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.h(" + ')');
		}
	}
	
	int getBaseX(int guard) {
		try {
			return baseX * -876110619;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.v(" + ')');
		}
	}
	
	int getFlags(int guard) {
		try {
			return flags * -2038877911;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.c(" + ')');
		}
	}
	
	static final void executeComponentOp(ScriptState script, byte guard) {
		try {
			// Takes the top int off the script stack and splits it: the whole value names the
			// entity through OperandDecoder.lookupEntity, and its upper 16 bits pick the
			// Globals.spriteCache slot, so 0x00030007 uses slot 3. The shift is arithmetic, so a
			// negative value gives a negative index and the array access throws.
			int packed = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
			CameraSmoother.updateTargetIndex(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], script, -874882789);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.el(" + ')');
		}
	}
	
	static final void dispatchComponentOp(ScriptState script, int guard) {
		try {
			int packed = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
			// Same pop and split as executeComponentOp; this variant passes false and 0 to
			// SystemInfo.applyConfig, where dispatchComponentOpAlt passes true and 2.
			SystemInfo.applyConfig(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], false, 0, script, -2092276213);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.hr(" + ')');
		}
	}
	
	public static boolean isAsciiLetter(char c, int guard) {
		try {
			// True only for A–Z and a–z: '_' (95) falls below 'a' and returns false, while '{'
			// (123) passes the 'a' test but fails c <= 'z'.
			if ((c >= 'A') && (c <= 'Z')) {
				return true;
			} else if (c >= 'a') {
				if (guard == 1078688376) {
					throw new IllegalStateException();
				} else {
					return c <= 'z';
				}
			} else {
				return false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.m(" + ')');
		}
	}
	
	static final void resetInterfaceState(ScriptState script, int guard) {
		try {
			// Runs in a fixed order (preset, scene reset, client log save), then clears sentInit;
			// the script argument is not read.
			ClientSetup.applyPresetOne((byte) -3);
			client.scene.reset(451388230);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.anu(" + ')');
		}
	}
	
	/**
	 * The no-argument getters apply the same constants as the guarded ones above, so both forms
	 * return the same value for the same entry.
	 */
	int getFlags() {
		return flags * -2038877911;
	}
	
	int getLevel() {
		return -829450923 * level;
	}
	
	int getBaseX2() {
		return baseX * -876110619;
	}
	
	int getBaseY() {
		return baseY * -294208793;
	}
	
	String getLabel2() {
		return label;
	}
	
	String getLabel3() {
		return label;
	}
	
	String getLabel() {
		return label;
	}
	
	int getBaseX() {
		return baseX * -876110619;
	}
	
	static void processAction(ParamDescriptor param, int baseX, int baseY, int guard) {
		
		try {
			
			// A null param, or the one already held in ScriptHandler.descriptor, is ignored before
			// any of its fields are read.
			if (param == null) {
				return;
			}
			if (guard <= -611941489) {
				throw new IllegalStateException();
			}
			if (ScriptHandler.descriptor == param) {
				return;
			}
			
			// Values decoded from param: capacity and limit give x and y relative to the scene
			// base, count gives the action id, and timestamp2 gives a 64-bit key whose low 32 bits
			// become id.
			final int callerX = param.capacity * -478031521;
			final int callerY = 1778610167 * param.limit;
			int action = 1323672993 * param.count; // actionId
			// The cast keeps only the low 32 bits; bID keeps the whole value, whose upper half is
			// what actions 2, 3–6, 1001 and 1002 send.
			int id = (int) (param.timestamp2 * -4925253384928986659l);
			long bID = param.timestamp2 * -4925253384928986659l;
			// ids from 2000 upwards are handled like their base action
			if (action >= 2000) {
				action -= 2000;
			}
			
			// Base offset of the loaded scene; packets add its decoded x and y to callerX and
			// callerY, so callerX 10 with a base x of 3200 is sent as 3210.
			final PackedPosition pack = client.scene.getBase((byte) 1);
			
			// The action checks below are separate ifs, but no two of them match the same value,
			// so at most one block runs before the shared steps at the end.
			if (57 == action || 1007 == action) {
				SceneTables.sendComponentOp(id, callerY, callerX, param.key, 294531275);
			}
			
			// Uses the selected component on an NPC: the packet carries the NPC id plus the
			// selection stored by selectComponent (SpriteDef.count, selectionIndex, selectionId),
			// then a walk is routed toward the NPC's first path tile. Nothing happens if id is not
			// in npcTable.
			if (action == 8) {
				final UiHelpers entityNode = (UiHelpers) client.npcTable.get(id);
				if (entityNode != null) {
					final NpcEntity npc = (NpcEntity) entityNode.payload;
					client.crosshairX = baseX * 698811665;
					client.crosshairY = baseY * -783522513;
					// The walk-style actions 59, 60 and 23 set crosshairState to a different value
					// than the entity and object actions, and crosshairCycle restarts at 0
					// whenever a crosshair is set.
					client.crosshairState = 913500486;
					client.crosshairCycle = 0;
					final NetRequest req = NetFactory.createWidget(NetOpcodes.type59, client.connection.handler, -1555072035);
					req.buffer.writeShortBE(id, (byte) -89);
					req.buffer.writeIntBEE(SpriteDef.count * 749077341, 1184663311);
					req.buffer.writeShortBE(client.selectionIndex * 20132791, (byte) -53);
					req.buffer.writeByteOffset128(ItemOpcode.isEnabled((byte) 115) ? 1 : 0, 1076923248);
					req.buffer.writeShortLittleB(640470281 * client.selectionId, (byte) 1);
					client.connection.queuePacket(req, -1212184095);
					ConfigValues2.tryPickUp(npc.pathXs[0], npc.pathYs[0], true, RectRegion.routeTo(npc.pathXs[0], npc.pathYs[0], npc.getFacing((byte) 9), npc.getFacing((byte) 52), 0, (byte) 109), -743177465);
				}
			}
			
			// Uses the selection on a ground tile: the tile is sent in absolute form, then
			// AppletMatcher.routeTo plans a walk to callerX, callerY.
			if (59 == action) {
				client.crosshairX = baseX * 698811665;
				client.crosshairY = baseY * -783522513;
				client.crosshairState = 456750243;
				client.crosshairCycle = 0;
				NetRequest req = NetFactory.createWidget(NetOpcodes.type77, client.connection.handler, 1627288255);
				req.buffer.writeShortBE(client.selectionIndex * 20132791, (byte) -116);
				req.buffer.writeShortBE(callerY + 150589539 * pack.y, (byte) -88);
				req.buffer.writeShortLittleB(640470281 * client.selectionId, (byte) 1);
				req.buffer.writeIntMixedB(SpriteDef.count * 749077341, -2147220178);
				req.buffer.writeShortBE(callerX + pack.x * -775275395, (byte) -19);
				client.connection.queuePacket(req, 155055981);
				ConfigValues2.tryPickUp(callerX, callerY, true, AppletMatcher.routeTo(callerX, callerY, (byte) -105), -904308723);
			}
			
			// Actions 18–22 and 1004 share one packet layout and differ only in opcode; the move
			// uses ObjectSpawner.tryMove instead of a routed pick-up.
			NetOpcodes tileOpcode = null;
			if (18 == action) {
				tileOpcode = NetOpcodes.type3;
			} else if (action == 19) {
				tileOpcode = NetOpcodes.type8;
			} else if (action == 20) {
				tileOpcode = NetOpcodes.type17;
			} else if (21 == action) {
				tileOpcode = NetOpcodes.type33;
			} else if (22 == action) {
				tileOpcode = NetOpcodes.type36;
			} else if (1004 == action) {
				tileOpcode = NetOpcodes.type70;
			}
			
			if (null != tileOpcode) {
				client.crosshairX = baseX * 698811665;
				client.crosshairY = baseY * -783522513;
				client.crosshairState = 913500486;
				client.crosshairCycle = 0;
				NetRequest req = NetFactory.createWidget(tileOpcode, client.connection.handler, 2087971431);
				req.buffer.writeShortBE(callerY + 150589539 * pack.y, (byte) -13);
				req.buffer.writeNegByteB(ItemOpcode.isEnabled((byte) -98) ? 1 : 0, 1717293789);
				req.buffer.writeShortLittleB(id, (byte) 1);
				req.buffer.writeShortBE(callerX + pack.x * -775275395, (byte) -71);
				client.connection.queuePacket(req, 1290116250);
				ObjectSpawner.tryMove(callerX, callerY, -1867619346);
			}
			
			if (58 == action) {
				// Action 58 looks up the child component at callerX, callerY and sends its
				// details; nothing happens if none is found.
				Context context = SceneTables.getChildComponent(callerY, callerX, -520499376);
				if (null != context) {
					ConfigTaskOp.sendPlayerDetails(context, 314352164);
				}
			}
			
			// Actions 44–53 target another player by index in client.players: the packet holds
			// only the id and the isEnabled flag, and a walk is routed toward the player's first
			// path tile.
			NetOpcodes entryOpcode = null;
			if (action == 44) {
				entryOpcode = NetOpcodes.type42;
			} else if (45 == action) {
				entryOpcode = NetOpcodes.type47;
			} else if (action == 46) {
				entryOpcode = NetOpcodes.type48;
			} else if (47 == action) {
				entryOpcode = NetOpcodes.type51;
			} else if (action == 48) {
				entryOpcode = NetOpcodes.type65;
			} else if (action == 49) {
				entryOpcode = NetOpcodes.type68;
			} else if (action == 50) {
				entryOpcode = NetOpcodes.type71;
			} else if (51 == action) {
				entryOpcode = NetOpcodes.type90;
			} else if (action == 52) {
				entryOpcode = NetOpcodes.type101;
			} else if (53 == action) {
				entryOpcode = NetOpcodes.type102;
			}
			
			if (entryOpcode != null) {
				ResourceEntry entry = client.players[id];
				if (null != entry) {
					client.crosshairX = baseX * 698811665;
					client.crosshairY = baseY * -783522513;
					client.crosshairState = 913500486;
					client.crosshairCycle = 0;
					NetRequest request = NetFactory.createWidget(entryOpcode, client.connection.handler, 584303642);
					request.buffer.writeShortMixed(id, 1859414719);
					request.buffer.writeNegByteB(ItemOpcode.isEnabled((byte) -13) ? 1 : 0, 1355642067);
					client.connection.queuePacket(request, 2047823243);
					ConfigValues2.tryPickUp(entry.pathXs[0], entry.pathYs[0], true, RectRegion.routeTo(entry.pathXs[0], entry.pathYs[0], entry.getFacing((byte) 45), entry.getFacing((byte) 109), 0, (byte) 94), -1306295258);
				}
			}
			
			if (action == 60) {
				
				// With a positive staff level and the debug flag set, the tile's absolute
				// coordinates are printed for a teleport and no walk packet is sent; action 23
				// makes the same check.
				if (client.staffLevel * -172929445 > 0 && DebugFlags.isActive(1935411550)) {
					LoginController.printTeleport(ObjectDefinition5.sharedStore.plane, callerX + -775275395 * pack.x, pack.y * 150589539 + callerY, 163581048);
				} else {
					client.crosshairX = baseX * 698811665;
					client.crosshairY = baseY * -783522513;
					client.crosshairState = 456750243;
					client.crosshairCycle = 0;
					NetRequest request = NetFactory.createWidget(NetOpcodes.type100, client.connection.handler, -708711659);
					request.buffer.writeShortMixedB(150589539 * pack.y + callerY, (byte) 57);
					request.buffer.writeShortMixed(pack.x * -775275395 + callerX, 383963409);
					client.connection.queuePacket(request, -2066730036);
				}
			}
			
			if (23 == action) {
				if (-172929445 * client.staffLevel > 0 && DebugFlags.isActive(1716255366)) {
					LoginController.printTeleport(ObjectDefinition5.sharedStore.plane, pack.x * -775275395 + callerX, 150589539 * pack.y + callerY, 163581048);
				} else {
					// TextUtil.createPacketAt builds the packet from the tile and id, and the
					// route below starts whether or not the id-1 fields were added.
					NetRequest request = TextUtil.createPacketAt(callerX, callerY, id, -574644208);
					// For id 1 the packet gets extra trailing fields: the camera yaw, minimap rotation
					// and zoom, and the stored transform position. No click position is recorded in
					// that case.
					if (1 == id) {
						request.buffer.writeByteRaw(-1, 526982849);
						request.buffer.writeByteRaw(-1, -484444828);
						request.buffer.writeShortBE((int) client.cameraYaw, (byte) -76);
						request.buffer.writeByteRaw(57, 282973206);
						request.buffer.writeByteRaw(-775388577 * client.minimapRotation, 647401837);
						request.buffer.writeByteRaw(client.minimapZoom * -1290044995, 345753217);
						request.buffer.writeByteRaw(89, -50660707);
						Vector3 pss = ObjectDefinition5.sharedStore.getSnapshot().stateB;
						request.buffer.writeShortBE((int) pss.posX, (byte) -21);// Position X
						request.buffer.writeShortBE((int) pss.posZ, (byte) -70);// Position Z
						request.buffer.writeByteRaw(63, 159533563);
					} else {
						client.crosshairX = baseX * 698811665;
						client.crosshairY = baseY * -783522513;
						client.crosshairState = 456750243;
						client.crosshairCycle = 0;
					}
					client.connection.queuePacket(request, 1795198620);
					ConfigValues2.tryPickUp(callerX, callerY, true, AppletMatcher.routeTo(callerX, callerY, (byte) -101), -997642838);
				}
			}
			
			// Actions 9–13 and 1003 are NPC options without a selection, so only the isEnabled
			// flag and the NPC id are sent.
			NetOpcodes opcode = null;
			if (action == 9) {
				opcode = NetOpcodes.type12;
			} else if (10 == action) {
				opcode = NetOpcodes.type16;
			} else if (11 == action) {
				opcode = NetOpcodes.type25;
			} else if (action == 12) {
				opcode = NetOpcodes.type30;
			} else if (13 == action) {
				opcode = NetOpcodes.type31;
			} else if (action == 1003) {
				opcode = NetOpcodes.type32;
			}
			if (opcode != null) {
				UiHelpers entityNode = (UiHelpers) client.npcTable.get(id);
				if (null != entityNode) {
					NpcEntity npc = (NpcEntity) entityNode.payload;
					client.crosshairX = baseX * 698811665;
					client.crosshairY = baseY * -783522513;
					client.crosshairState = 913500486;
					client.crosshairCycle = 0;
					NetRequest request = NetFactory.createWidget(opcode, client.connection.handler, 1647304161);
					request.buffer.writeNegByteB(ItemOpcode.isEnabled((byte) 67) ? 1 : 0, 6696203);
					request.buffer.writeShortLittleB(id, (byte) 1);
					client.connection.queuePacket(request, -1238134958);
					ConfigValues2.tryPickUp(npc.pathXs[0], npc.pathYs[0], true, RectRegion.routeTo(npc.pathXs[0], npc.pathYs[0], npc.getFacing((byte) 25), npc.getFacing((byte) 98), 0, (byte) 116), -2041715308);
				}
			}
			
			// Action 25 first ends any current selection, then selects this component with its
			// settings' target mask and param and fills in the target verb and name.
			if (25 == action) {
				Context context = SceneTables.getChildComponent(callerY, callerX, -572471253);
				if (context != null) {
					Logger.resetClientConnection(1836715707);
					PackedState2 state = client.getWidgetSettings(context);
					ActionEntry.selectComponent(context, state.computeHash((byte) -127), state.packedSecond * 2116987169, 1569421618);
					client.targetVerb = GridPosition.getDisplayName(context, 34168);
					// A missing display name is replaced with the literal "Null", so targetVerb
					// is never null after this block.
					if (null == client.targetVerb) {
						client.targetVerb = "Null";
					}
					client.targetName = context.name + Widget3D.colorTag(16777215, (byte) 16);
				}
				// Returning here skips the shared end steps, whose selectionActive check would
				// call Logger.resetClientConnection and undo the selection just made.
				return;
			}
			
			if (action == 30) {
				// Action 30 runs only while no context is active; the new activeContext comes from
				// the child component at the tile and is redrawn if found.
				if (null == client.activeContext) {
					PackedState.sendPacket(callerY, callerX, 422620801);
					client.activeContext = SceneTables.getChildComponent(callerY, callerX, -831477482);
					if (client.activeContext != null) {
						ActorUpdater.invalidate(client.activeContext, (byte) -57);
					}
				}
			}
			
			// Action 16 sends the selection with ObjectDefinition5.sharedStore.index under the
			// same opcode as action 15, which puts a player id in that slot instead; only action
			// 15 routes a walk.
			if (action == 16) {
				client.crosshairX = baseX * 698811665;
				client.crosshairY = baseY * -783522513;
				client.crosshairState = 913500486;
				client.crosshairCycle = 0;
				NetRequest request = NetFactory.createWidget(NetOpcodes.type55, client.connection.handler, 393721631);
				request.buffer.writeByteRaw(ItemOpcode.isEnabled((byte) 5) ? 1 : 0, 1146900409);
				request.buffer.writeIntBEE(SpriteDef.count * 749077341, 1184663311);
				request.buffer.writeShortLittleB(ObjectDefinition5.sharedStore.index * -1113727003, (byte) 1);
				request.buffer.writeShortBE(640470281 * client.selectionId, (byte) -44);
				request.buffer.writeShortMixedB(client.selectionIndex * 20132791, (byte) 57);
				client.connection.queuePacket(request, -148078102);
			}
			
			if (action == 15) {
				ResourceEntry entry = client.players[id];
				if (null != entry) {
					client.crosshairX = baseX * 698811665;
					client.crosshairY = baseY * -783522513;
					client.crosshairState = 913500486;
					client.crosshairCycle = 0;
					NetRequest request = NetFactory.createWidget(NetOpcodes.type55, client.connection.handler, 2059034185);
					request.buffer.writeByteRaw(ItemOpcode.isEnabled((byte) 3) ? 1 : 0, 752265254);
					request.buffer.writeIntBEE(749077341 * SpriteDef.count, 1184663311);
					request.buffer.writeShortLittleB(id, (byte) 1);
					request.buffer.writeShortBE(640470281 * client.selectionId, (byte) -17);
					request.buffer.writeShortMixedB(20132791 * client.selectionIndex, (byte) 57);
					client.connection.queuePacket(request, -1640874251);
					ConfigValues2.tryPickUp(entry.pathXs[0], entry.pathYs[0], true, RectRegion.routeTo(entry.pathXs[0], entry.pathYs[0], entry.getFacing((byte) 39), entry.getFacing((byte) 33), 0, (byte) 17), -1209904705);
				}
			}
			
			// Uses the selection on a scene object: the upper half of bID is sent with its sign
			// bit cleared, so bID 0x0000002A00000005 sends 42 while id is 5. Opcode.highlightLoc
			// then marks the object.
			if (2 == action) {
				client.crosshairX = baseX * 698811665;
				client.crosshairY = baseY * -783522513;
				client.crosshairState = 913500486;
				client.crosshairCycle = 0;
				NetRequest request = NetFactory.createWidget(NetOpcodes.type50, client.connection.handler, 1658407454);
				request.buffer.writeIntMixedB((int) (bID >>> 32) & 0x7fffffff, -2137377245);
				request.buffer.writeShortMixed(20132791 * client.selectionIndex, 1009490388);
				request.buffer.writeIntLEShort(749077341 * SpriteDef.count, (short) 179);
				request.buffer.writeShortMixed(pack.y * 150589539 + callerY, 887742287);
				request.buffer.writeShortBE(640470281 * client.selectionId, (byte) -93);
				request.buffer.writeNegByteC(ItemOpcode.isEnabled((byte) 21) ? 1 : 0, (short) -3022);
				request.buffer.writeShortMixedB(pack.x * -775275395 + callerX, (byte) 57);
				client.connection.queuePacket(request, 686553328);
				Opcode.highlightLoc(callerX, callerY, bID);
			}
			
			opcode = null;
			// Object options 3–6, 1001 and 1002 send the same upper half of bID and the absolute
			// tile, without any selection fields.
			if (3 == action) {
				opcode = NetOpcodes.type38;
			} else if (4 == action) {
				opcode = NetOpcodes.type41;
			} else if (5 == action) {
				opcode = NetOpcodes.type52;
			} else if (action == 6) {
				opcode = NetOpcodes.type62;
			} else if (1001 == action) {
				opcode = NetOpcodes.type74;
			} else if (1002 == action) {
				opcode = NetOpcodes.type81;
			}
			
			if (null != opcode) {
				client.crosshairX = baseX * 698811665;
				client.crosshairY = baseY * -783522513;
				client.crosshairState = 913500486;
				client.crosshairCycle = 0;
				NetRequest request = NetFactory.createWidget(opcode, client.connection.handler, -43030703);
				request.buffer.writeNegByteC(ItemOpcode.isEnabled((byte) -77) ? 1 : 0, (short) -6766);
				request.buffer.writeShortLittleB(callerX + pack.x * -775275395, (byte) 1);
				request.buffer.writeIntBEE((int) (bID >>> 32) & 0x7fffffff, 1184663311);
				request.buffer.writeShortMixed(pack.y * 150589539 + callerY, 2136534674);
				client.connection.queuePacket(request, -1633217478);
				Opcode.highlightLoc(callerX, callerY, bID);
			}
			
			// Actions 1008–1012 are passed on to SocketProvider.dispatch along with id and
			// callerX.
			if (1008 == action || 1009 == action || 1010 == action || 1011 == action || 1012 == action) {
				SocketProvider.dispatch(action, id, callerX, -1535081289);
			}
			
			// Action 17 sends the selection together with id and the absolute tile, then moves
			// with ObjectSpawner.tryMove like the tile actions.
			if (17 == action) {
				client.crosshairX = baseX * 698811665;
				client.crosshairY = baseY * -783522513;
				client.crosshairState = 913500486;
				client.crosshairCycle = 0;
				NetRequest request = NetFactory.createWidget(NetOpcodes.type103, client.connection.handler, -983922917);
				request.buffer.writeNegByteC(ItemOpcode.isEnabled((byte) 36) ? 1 : 0, (short) 11188);
				request.buffer.writeIntMixed(SpriteDef.count * 749077341, (byte) 14);
				request.buffer.writeShortLittleB(client.selectionIndex * 20132791, (byte) 1);
				request.buffer.writeShortMixed(pack.x * -775275395 + callerX, 627375762);
				request.buffer.writeShortMixedB(640470281 * client.selectionId, (byte) 57);
				request.buffer.writeShortLittleB(id, (byte) 1);
				request.buffer.writeShortBE(150589539 * pack.y + callerY, (byte) -110);
				client.connection.queuePacket(request, 1469849011);
				ObjectSpawner.tryMove(callerX, callerY, 270742593);
			}
			
			// Shared end step: any selection still active is ended, so a selection lasts only
			// until the next processed action other than 25.
			if (client.selectionActive) {
				Logger.resetClientConnection(1700875156);
			}
			
			// SceneLoader.cachedDef is redrawn only when effectTimerB decodes to 0.
			if (SceneLoader.cachedDef != null && 0 == 1055003265 * client.effectTimerB) {
				ActorUpdater.invalidate(SceneLoader.cachedDef, (byte) -40);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.bl(" + ')');
		}
	}
	
	final static void dispatchComponentOpAlt(ScriptState script, int guard) {
		try {
			int packed = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
			// Same pop and split as executeComponentOp, passing true and 2 where
			// dispatchComponentOp passes false and 0.
			SystemInfo.applyConfig(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], true, 2, script, -2092276213);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.he(" + ')');
		}
	}
	
	/**
	 * Replaces the top stack value in place with 1 if its loader entry passes the test against
	 * VarpStore.varps, otherwise with 0. The stack size is unchanged. On an empty stack
	 * the index is -1 and the write throws.
	 */
	static void testTopOfStack(ScriptState script, int guard) {
		try {
			int[] stack = script.intStack;
			int index = -2092276213 * script.stackTop - 1;
			int result;
			if (Definitions.requirementsTable.getRequirements(script.intStack[-2092276213 * script.stackTop - 1], (byte) 38).anyVarpOrVarbitMet(VarpStore.varps, -631969404)) {
				if (guard == -1491438064) {
					while (true) {
					}
				}
				result = 1;
			} else
				result = 0;
			stack[index] = result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.r(" + ')');
		}
	}
	
	static final void runOverlayOp(ScriptState script, int guard) {
		try {
			int packed = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
			// Same pop and split as executeComponentOp, handing the entity, sprite slot and script
			// to ProgressOverlay.popMapSize.
			ProgressOverlay.popMapSize(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], script, (byte) -97);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.jw(" + ')');
		}
	}
	
	public static void openHost(int i, int dummy) {
		try {
			// Finds or creates the FlagSlot for arguments 3 and i and queues it for recycling;
			// dummy is not read.
			FlagSlot.lookupOrCreate(3, i).queueForRecycle(-742032000);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mw.a(" + ')');
		}
	}

	/**
	 * Selects component as the thing to use on a target ("Use x ->"), the counterpart of
	 * Logger.resetClientConnection, which ends the selection. It keeps what the use packets and
	 * the target menu options read: the component (its packed id, its child slot, -1 for the
	 * component itself, and its item, -1 for none), the target mask of its settings (which kinds
	 * of target get an option), the param the targets are tested with, and the cursor of the
	 * target options (the component's first target cursor). The component is redrawn.
	 */
	static void selectComponent(Context component, int targetMask, int targetParam, int guard) {
		SpriteDef.count = component.id * -1357486961 * 263547125;
		client.selectionId = component.hashSeed * 777757841 * -233647815;
		client.selectionIndex = component.textEffect * 1734665643 * 1752111623;
		SynthVoice.instanceCount = targetMask * 1326609653;
		client.selectedId = targetParam * -106518675;
		ScriptOps6.poolSize = component.mapSizeScaledX * -2088569673 * -141483341;
		// processAction's end step reads this flag and ends the selection on the next action other
		// than 25.
		client.selectionActive = true;
		ActorUpdater.invalidate(component, (byte) -4);
	}
}
