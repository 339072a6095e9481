/*
 * PendingRequest itself only holds a volatile label and a volatile stamp; most of the code is
 * static client helpers. openLink opens a link in one of four ways chosen by index: a Windows
 * start command, a JavaScript call through the applet, or applet showDocument into a new or the
 * top window. Other helpers write records or lookup results to a ScriptState's stacks, and
 * positionTooltip sizes and places the menu from its entries' text widths and the screen bounds.
 * addSpriteEntry builds a MovingActor whose height is adjusted by the source actor's slot offsets
 * and queues it on client.projectiles.
 */
package unnamed;

import java.net.URL;

public final class PendingRequest {
	volatile String label;
	public volatile int stamp = 1169559275;
	public static StorageBackend pendingTask;
	static int originX;

	PendingRequest(String label) {
		try {
			this.label = label;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.<init>(" + ')');
		}
	}

	/**
	 * Chooses the queue the same way as ClientTask.flushQueuedCommand, but passes the entry and
	 * owner to ObjectMatcher.updateActorState.
	 */
	static final void flushPending(ScriptState state, byte mode) {
		try {
			Location generator;
			if (state.ready) {
				if (mode == 1) {
					do {
					} while(true);
				}

				generator = state.secondaryQueue;
			} else {
				generator = state.primaryQueue;
			}

			Location location = generator;
			ObjectMatcher.updateActorState(location.currentEntry, location.owner, state, 1404752510);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.hi(" + ')');
		}
	}

	/**
	 * Always writes five ints and three strings in the same interleaved order. When currentRecord
	 * is null, the ints are -1 and then zeros and the strings are empty, so readers see the same
	 * layout either way. A null scene from getSceneOrNull gives 0 and "" for its two slots.
	 */
	static final void pushTargetState(ScriptState state, int flag) {
		try {
			SceneData world = ItemIndex.currentRecord();
			NameFormatter widget;
			if (world != null) {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = world.width * -1700419611;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = world.code * 1785476947;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = world.name;
				widget = world.getSceneOrNull((short)255);
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = widget == null ? 0 : widget.value * -1521630229;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = widget == null ? "" : widget.text;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1154182551 * world.linkedId;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = world.count * 2008591997;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = world.description;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.ale(" + ')');
		}
	}

	/**
	 * openLink for modes 0, 2 and 3, which take no script function name.
	 */
	public static boolean openLink(String cmd, int index, int check) {
		return openLink(cmd, index, null, check);
	}

	public static boolean openLink(String cmd, int index, String url, int check) {
		try {
			if (0 == index) {
				if (check <= -2092276213) {
					throw new IllegalStateException();
				}

				try {
					if (!SystemInfo.osName.startsWith("win")) {
						if (check <= -2092276213) {
							throw new IllegalStateException();
						}

						// This plain Exception, like the others below, is caught by the Throwable
						// handler and turns the rejected case into false.
						throw new Exception();
					}

					if (!cmd.startsWith("http://") && !cmd.startsWith("https://")) {
						throw new Exception();
					}

					// only characters from this set may be passed to the shell
					String allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789?&=,.%+-_#:/*";

					for(int position = 0; position < cmd.length(); ++position) {
						if (check <= -2092276213) {
							throw new IllegalStateException();
						}

						if (allowed.indexOf(cmd.charAt(position)) == -1) {
							if (check <= -2092276213) {
								throw new IllegalStateException();
							}

							throw new Exception();
						}
					}

					// The quoted "j" fills the title argument of start, so the quoted link that
					// follows is taken as the target.
					Runtime.getRuntime().exec("cmd /c start \"j\" \"" + cmd + "\"");
					return true;
				} catch (Throwable e) {
					return false;
				}
			} else {
				Object result;
				// Index 1 resolves cmd against the applet code base and calls the JavaScript
				// function named by url with that text. It returns true only when the call returns
				// non-null.
				if (index == 1) {
					if (check <= -2092276213) {
						do {
						} while(true);
					}

					try {
						result = JsBridge.callFunctionWithArgs(AppletMatcher.applet, url, new Object[]{(new URL(AppletMatcher.applet.getCodeBase(), cmd)).toString()}, (byte)21);
						return null != result;
					} catch (Throwable e) {
						return false;
					}
				} else if (index == 2) {
					try {
						AppletMatcher.applet.getAppletContext().showDocument(new URL(AppletMatcher.applet.getCodeBase(), cmd), "_blank");
						return true;
					} catch (Exception e) {
						return false;
					}
				} else if (3 == index) {
					try {
						JsBridge.callFunction(AppletMatcher.applet, "loggedout", -11806628);
					} catch (Throwable e) {
						;
					}

					try {
						AppletMatcher.applet.getAppletContext().showDocument(new URL(AppletMatcher.applet.getCodeBase(), cmd), "_top");
						return true;
					} catch (Exception e) {
						return false;
					}
				} else {
					throw new IllegalArgumentException();
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.c(" + ')');
		}
	}

	/**
	 * When sourceIndex is not 0 and slot is not -1, the source actor is looked up. A negative
	 * value is player index -sourceIndex - 1 (for example, -3 is player 2), and the local player
	 * resolves to ObjectDefinition5.sharedStore. A positive value is the npcTable key sourceIndex
	 * - 1.
	 */
	static void addSpriteEntry(int type, int sourceIndex, int targetIndex, int slot, int height, int sprite, int x, int y, int destX, int destY, int startTick, int endTick, int slope, int distance, boolean flag, int extra, int check) {
		try {
			if (0 != sourceIndex && -1 != slot) {
				if (check <= -16777216) {
					do {
					} while(true);
				}

				ActorBase actor = null;
				int actorIndex;
				if (sourceIndex < 0) {
					if (check <= -16777216) {
						return;
					}

					actorIndex = -sourceIndex - 1;
					if (1421396821 * client.localPlayerIndex == actorIndex) {
						if (check <= -16777216) {
							return;
						}

						actor = ObjectDefinition5.sharedStore;
					} else {
						actor = client.players[actorIndex];
					}
				} else {
					UiHelpers entry = (UiHelpers)client.npcTable.get(sourceIndex - 1);
					if (null != entry) {
						if (check <= -16777216) {
							throw new IllegalStateException();
						}

						actor = (ActorBase)entry.payload;
					}
				}

				if (actor != null) {
					ClientUi info = actor.actionState(1653569958);
					if (null != info.transformData) {
						if (check <= -16777216) {
							do {
							} while(true);
						}

						if (info.transformData[slot] != null) {
							if (check <= -16777216) {
								do {
								} while(true);
							}

							// height is reduced by element 1 of the slot's transformData row and,
							// separately, of its offsets row, each only when that row exists.
							height -= info.transformData[slot][1];
						}
					}

					if (null != info.offsets && info.offsets[slot] != null) {
						if (check <= -16777216) {
							return;
						}

						height -= info.offsets[slot][1];
					}
				}
			}

			// Start and end ticks are made absolute by adding the current client cycle. Both plane
			// arguments use the same zonePlane.
			MovingActor flash = new MovingActor(client.scene.getLocManager(-473593340),
				type, -428312667 * client.zonePlane, -428312667 * client.zonePlane,
				x, y, height, startTick + client.cycle * 1892272567,
				endTick + client.cycle * 1892272567, slope, distance, sourceIndex, targetIndex,
				sprite, flag, slot, extra);
			// The target height is getRouteCost at (destX, destY) minus sprite. steerTowards aims
			// the projectile there from the absolute start tick before it is queued.
			int groundHeight = EntryStateTask.getRouteCost(destX, destY, client.zonePlane * -428312667, (byte)-122) - sprite;
			flash.steerTowards(destX, destY, groundHeight, 1892272567 * client.cycle + startTick, -473206696);
			client.projectiles.push(new ToggleCommand(flash), -17);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.nr(" + ')');
		}
	}

	static final void pushDrawState(ScriptState state, int flag) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.loginRetries * -2060426235;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.ut(" + ')');
		}
	}

	/**
	 * Reads the table id and the key from two adjacent int slots, loads the ContainerDefinition,
	 * and scans keys for the first match. The matching values entry is written back; -1 is written
	 * when nothing matches, including when count is 0.
	 */
	static final void lookupIndex(ScriptState state, int check) {
		try {
			state.stackTop -= 1400171334;
			ContainerDefinition table = ImageTagNode.contextRef.loadEntry(state.intStack[-2092276213 * state.stackTop], (byte) - 46);
			int key = state.intStack[1 + state.stackTop * -2092276213];
			int result = -1;
			int index = 0;

			while(true) {
				if (index >= -969093235 * table.count) {
					break;
				}

				if (check == 2099824862) {
					do {
					} while(true);
				}

				if (table.keys[index] == key) {
					if (check == 2099824862) {
						throw new IllegalStateException();
					}

					result = table.values[index];
					break;
				}

				++index;
			}

			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.tl(" + ')');
		}
	}

	/**
	 * Returns without opening when the font store is not solid and there is one menu entry. It
	 * also returns when DefinitionDecoder.flag is set, there are two entries, and the top entry's
	 * name equals the localized label.
	 */
	static void positionTooltip(int x, int y, byte check) {
		try {
			int height;
			if (!DefinitionDecoder.defaultFontStore.solid) {
				if (check <= 93) {
					do {
					} while(true);
				}

				if (1 == client.menuEntryCount * 987782011) {
					if (check <= 93) {
						do {
						} while(true);
					}

					return;
				}

				if (DefinitionDecoder.flag) {
					if (check <= 93) {
						throw new IllegalStateException();
					}

					if (2 == client.menuEntryCount * 987782011) {
						if (check <= 93) {
							do {
							} while(true);
						}

						if (client.menuTopEntry.name.equals(Localization.labels.get(Logger.LABEL, 2126462728))) {
							if (check <= 93) {
								do {
								} while(true);
							}

							return;
						}
					}
				}
			}

			// width starts as the title's width and grows to the widest entry or group. It then
			// gains 8 and later 10 more; height is 21 plus rows times row height.
			ByteSource font = ScriptOps.getActiveWorld(1777939505);
			String title = Localization.titles.get(Logger.LABEL, 2134061906);
			int width = font.measureTextWidth(title, (byte) - 64);
			ParamDescriptor entry;
			int entryWidth;
			if (!client.menuGrouped) {
				if (check <= 93) {
					throw new IllegalStateException();
				}

				for(entry = (ParamDescriptor)client.menuEntries.lastNodeOrNull(941141214); entry != null; entry = (ParamDescriptor)client.menuEntries.nextFromCursorCheck(-1480309668)) {
					if (check <= 93) {
						do {
						} while(true);
					}

					entryWidth = ModelDescriptor.computeLength(entry, font, (byte)4);
					if (entryWidth > width) {
						if (check <= 93) {
							throw new IllegalStateException();
						}

						width = entryWidth;
					}
				}

				width += 8;
				height = client.menuEntryCount * 987782011 * (-1141910137 * client.menuRowHeight) + 21;
				int padding;
				if (client.menuCustomFont) {
					if (check <= 93) {
						throw new IllegalStateException();
					}

					padding = 26;
				} else {
					padding = 22;
				}

				// Stores the row height sum plus 26 with a custom menu font, or plus 22 otherwise.
				// For example, 3 rows of 15 give 45 + 22 = 67, which is then multiplied by its
				// constant.
				PlayerInfo.counter = 1532600829 * (padding + client.menuEntryCount * 987782011 * (client.menuRowHeight * -1141910137));
			} else {
				PendingNodeQueue group;
				for(group = (PendingNodeQueue)client.menuGroups.firstNode((byte)92); null != group; group = (PendingNodeQueue)client.menuGroups.nextNode((byte)9)) {
					// A group with one entry is measured as that single entry; larger groups are
					// measured by AbstractResolver.resolveValue.
					if (1 == group.count * 1089196705) {
						ModelBase node = group.nodeTable.head;
						entryWidth = ModelDescriptor.computeLength((ParamDescriptor)node.next4, font, (byte)4);
					} else {
						entryWidth = AbstractResolver.resolveValue(group, font, (byte)73);
					}

					if (entryWidth > width) {
						width = entryWidth;
					}
				}

				width += 8;
				height = 21 + client.menuGroupCount * 1262445789 * (client.menuRowHeight * -1141910137);
				int listHeight = client.menuGroupCount * 1262445789 * (client.menuRowHeight * -1141910137);
				int padding;
				if (client.menuCustomFont) {
					if (check <= 93) {
						throw new IllegalStateException();
					}

					padding = 26;
				} else {
					padding = 22;
				}

				PlayerInfo.counter = (listHeight + padding) * 1532600829;
			}

			width += 10;
			// The menu is centred on x and then clamped: first shifted so its right edge fits the
			// bound from SocketProvider.retryCount, then raised to 0 if negative. For example, x
			// 100 and width 120 give left 40. top is clamped the same way against the bound from
			// ByteArrayHolder.sharedCount.
			int left = x - width / 2;
			int top;
			if (left + width > SocketProvider.retryCount * -398703515) {
				left = SocketProvider.retryCount * -398703515 - width;
			}

			if (left < 0) {
				if (check <= 93) {
					return;
				}

				left = 0;
			}

			top = y;
			if (y + height > ByteArrayHolder.sharedCount * 601409637) {
				if (check <= 93) {
					return;
				}

				top = ByteArrayHolder.sharedCount * 601409637 - height;
			}

			if (top < 0) {
				if (check <= 93) {
					do {
					} while(true);
				}

				top = 0;
			}

			client.menuX = -1719713715 * left;
			client.menuY = top * -1385916827;
			NumericDefinition.lastOffset = width * -33501971;
			// fadeOffset is based on a random whole number from 0 to 23, set before the menu is
			// marked open.
			client.fadeOffset = (int)(Math.random() * 24.0) * -207651897;
			client.menuOpen = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qx.q(" + ')');
		}
	}
}
