package unnamed;

public class SceneTables {
	
	public static final int[] blockSizes = new int[] { 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 120 };
	
	public static final int ROW_COUNT = 25;
			
    public static int[] expTable = new int[120];
    public static DefinitionGroup sceneData;
    /** The main clan channel (TileData2 clan channel packets; sceneData is the guest one). Location2 clears it at logout as ConfigGroupTable.sharedGroup. */
    public static DefinitionGroup clanChannel;
    
    static {
        int total = 0;
        for (int level = 0; level < 120; level++) {
            int n = level + 1;
            int increment = (int) (n + 300.0 * Math.pow(2.0, n / 7.0));
            total += increment;
            expTable[level] = total / 4;
        }
    }

	/**
	 * Always throws an Error, which the RuntimeException catch does not intercept, so the class is
	 * used only through its static members.
	 */
	SceneTables() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.<init>(" + ')');
		}
	}

	static final void processFrame(ScriptState state, int guard) {
		try {
			Location location;
			// A ready state pops into the secondary queue's entry, otherwise into the primary
			// queue's.
			if (state.ready) {
				if (guard == 16711935) {
					throw new IllegalStateException();
				}

				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}

			ScriptOpsHandler.popPairIntoField(location.currentEntry, location.owner, state, -1552899276);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.iy(" + ')');
		}
	}

	public static WidgetMode findByTypeId(int typeId, int guard) {
		try {
			WidgetMode[] enums = ActionQueue.widgetModes((short) -7036);

			// The first mode whose key matches wins. No match gives null.
			for(int idx = 0; idx < enums.length; ++idx) {
				if (guard != 1848763153) {
					while (true) {}
				}

				WidgetMode entry = enums[idx];
				if (typeId == 1090622215 * entry.orderKey) {
					return entry;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.t(" + ')');
		}
	}

	public static Context getChildComponent(int id, int childIndex, int guard) {
		try {
			Context component = OperandDecoder.lookupEntity(id, (byte) 1);
			// childIndex -1 means the component itself. A missing component, missing childDefs or
			// an index past their length gives null.
			if (childIndex == -1) {
				if (guard >= -364761088) {
					while (true) {}
				}
				return component;
			}
			if (component != null) {
				if (guard >= -364761088) {
					while (true) {}
				}
				if (null != component.childDefs) {
					if (guard >= -364761088) {
						throw new IllegalStateException();
					}

					if (childIndex < component.childDefs.length) {
						return component.childDefs[childIndex];
					}

					if (guard >= -364761088) {
						throw new IllegalStateException();
					}
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.c(" + ')');
		}
	}

	/**
	 * Option op (1 to 10) of the component hash/slot names, from a menu click (ActionEntry actions
	 * 57 and 1007, label = the menu target) or a script op (label ""). The component's
	 * onOpListener runs first with the op as event_opindex and the label as event_opbase; the
	 * packet goes only when the component's settings enable the option, on the state's connection
	 * (the lobby's in the lobby: ActionQueue.selectClientSlot). A missing component does nothing.
	 */
	static void sendComponentOp(int op, int hash, int slot, String label, int dummy) {
		Context component = getChildComponent(hash, slot, -761433565);
		if (component == null) {
			return;
		}
		if (component.onOpListener != null) {
			ScriptState2 event = new ScriptState2();
			event.scriptA = component;
			event.counterB = op * -989813511;
			event.label = label;
			event.args = component.onOpListener;
			ScriptOpcodeTable.execute(event, -1636647181);
		}
		if (client.getWidgetSettings(component).testShiftedBit(op - 1, -2143154067)) {
			ActionHandler session = ActionQueue.selectClientSlot((byte) -29);
			NetRequest request = NetFactory.createWidget(NetOpcodes.COMPONENT_OPS[op - 1], session.handler, -1174707660);
			request.buffer.writeIntBE(hash, (byte) 57);
			request.buffer.writeShortBE(slot, (byte) -76);
			request.buffer.writeShortBE(1734665643 * component.textEffect, (byte) -76);
			session.queuePacket(request, -1890715860);
		}
	}
}
