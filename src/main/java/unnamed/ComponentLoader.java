/*
 * Builds a list of WidgetHandler components from a PacketBuffer: a long stamp and an int bitfield
 * come first, then type bytes ending with 0. Each type byte creates a handler that reads its own
 * payload and is appended to components. render, update, execute and apply run the list against a
 * PropertyList, but only after its cachedLong and groupId match the stored stamp and bitfield, and
 * they advance groupId afterwards. decode and read repeat the parse without error wrapping. Static
 * helpers clamp packed step values and push a label or a flag onto a ScriptState stack.
 */
package unnamed;

public class ComponentLoader {

	// Component type codes read from the buffer
	static final int	TYPE_TEXT = 5;
	/**
	 * Header long, read first from the buffer and kept multiplied by a constant; render, update,
	 * execute and apply compare it with a cursor's cachedLong.
	 */
	long	stamp;
	/**
	 * Header int, read right after stamp; the constructor's preset is overwritten by the parse,
	 * and the value is compared with a cursor's groupId before any component runs.
	 */
	int	bitfield;
	/**
	 * Components in the order their type bytes appeared; the list is created before parsing, so a
	 * parse that throws midway leaves the entries already linked.
	 */
	LinkedQueue	components;
	static final int	TYPE_LAYER = 1;
	static final int	TYPE_IMAGE = 2;
	static final int	TYPE_SKIP = 3;
	static final int	TYPE_REGION = 10;
	static final int	TYPE_FONT = 4;
	static final int	TYPE_ZONE = 6;
	static final int	TYPE_COLOR = 7;
	static final int	TYPE_ANIM = 8;
	static final int	TYPE_DELAY = 9;
	static final int	TYPE_PANEL = 11;
	static final int	TYPE_WIDGET = 12;
	static final int	TYPE_SCROLL = 13;
	static int	counter;

	/**
	 * Reads stamp, then bitfield, then unsigned type bytes until a 0. Byte mapping: 1
	 * KeyedNameEntry, 2 MemberEntry, 3 CounterEntry, 4 LegacyMemberEntry, 5 NameEntry, 6
	 * PositionComponent, 7 FlagComponent, 8 MemberRemoval, 9 TimeComponent, 10 RectComponent, 11
	 * MemberRankEntry, 12 MemberBitsEntry, 13 KeyedStringEntry.
	 */
	void readComponents(PacketBuffer buffer, int code) {
		try {
			this.stamp = buffer.readLongBE(2144244685) * -5597969411779505431L;
			this.bitfield = buffer.readIntBE(-636384701) * 1923066425;
			for (int i=buffer.readUnsignedByte(1065244411);0!=i;i=buffer.readUnsignedByte(299951046)) {
				WidgetHandler comp;
				if (3 == i) {
					comp = new CounterEntry(this);
				} else if (1 == i) {
					if (code <= -1629999409) return;
					comp = new KeyedNameEntry(this);
				} else if (13 == i) {
					comp = new KeyedStringEntry(this);
				} else if (4 == i) {
					comp = new LegacyMemberEntry(this);
				} else if (6 == i) {
					if (code <= -1629999409) while (true) {}
					comp = new PositionComponent(this);
				} else if (5 == i) {
					if (code <= -1629999409) throw new IllegalStateException();
					comp = new NameEntry(this);
				} else if (2 == i) {
					comp = new MemberEntry(this);
				} else if (7 == i) {
					if (code <= -1629999409) return;
					comp = new FlagComponent(this);
				} else if (8 == i) {
					if (code <= -1629999409) throw new IllegalStateException();
					comp = new MemberRemoval(this);
				} else if (9 == i) {
					if (code <= -1629999409) while (true) {}
					comp = new TimeComponent(this);
				} else if (10 == i) {
					comp = new RectComponent(this);
				} else if (11 == i) {
					comp = new MemberRankEntry(this);
				} else {
					// Bytes outside 1..13 reach here; the RuntimeException is wrapped by the catch
					// below, and components read before it stay in the list.
					if (12 != i) throw new RuntimeException("");
					if (code <= -1629999409) while (true) {}
					comp = new MemberBitsEntry(this);
				}
				// The handler consumes its own payload before the next type byte is read, so the
				// length of each entry is decided by its class and the reads must stay in this
				// order.
				comp.onMessageWithFlag(buffer, (byte)0);
				components.linkLast(comp, (byte)-44);
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.v(" + ')');
		}
	}

	public ComponentLoader(PacketBuffer buffer) {
		try {
			// Preset before parsing; readComponents replaces it with the value from the buffer.
			bitfield = -1923066425;
			components = new LinkedQueue();
			readComponents(buffer, -244989715);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.<init>(" + ')');
		}
	}

	/**
	 * Same contract as update, except that a stamp or groupId mismatch falls through to the
	 * RuntimeException at the end and is wrapped.
	 */
	public void render(PropertyList cursor, int code) {
		try {
			if (6811308068024837081L * cursor.cachedLong == stamp * -2500898408690440871L) {
				if (code >= -269216115) return;
				if (436797711 * cursor.groupId == -737467383 * bitfield) {
					for (WidgetHandler comp=(WidgetHandler)components.firstNodeOrNull(-39202154);null != comp;comp=(WidgetHandler)components.nextFromCursorCheck(-1480309668)) {
						if (code >= -269216115) return;
						comp.onInvokeAt(cursor, 1757009761);
					}
					// groupId advances only after every component ran without throwing, since an
					// exception skips this line.
					cursor.groupId += 2052181487;
					return;
				}
				if (code >= -269216115) while (true) {}
			}
			throw new RuntimeException("");
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.t(" + ')');
		}
	}

	/**
	 * Runs every component on cursor in list order, but first requires both cachedLong and groupId
	 * to equal the stored header after each side is multiplied by its constant; a mismatch throws
	 * before any component is touched. execute and apply do the same.
	 */
	public void update(PropertyList cursor) {
		if (6811308068024837081L * cursor.cachedLong != stamp * -2500898408690440871L || 436797711 * cursor.groupId != -737467383 * bitfield) throw new RuntimeException("");
		for (WidgetHandler comp=(WidgetHandler)components.firstNodeOrNull(1785355300);null != comp;comp=(WidgetHandler)components.nextFromCursorCheck(-1480309668)) {
			comp.onInvokeAt(cursor, -968992321);
		}
		cursor.groupId += 2052181487;
	}

	public void execute(PropertyList cursor) {
		if (6811308068024837081L * cursor.cachedLong != stamp * -2500898408690440871L || 436797711 * cursor.groupId != -737467383 * bitfield) throw new RuntimeException("");
		for (WidgetHandler comp = (WidgetHandler)components.firstNodeOrNull(38338054); null != comp; comp=(WidgetHandler)components.nextFromCursorCheck(-1480309668)) {
			comp.onInvokeAt(cursor, 540655498);
		}
		cursor.groupId += 2052181487;
	}

	public void apply(PropertyList context) {
		if (6811308068024837081L * context.cachedLong != stamp * -2500898408690440871L || 436797711 * context.groupId != -737467383 * bitfield) throw new RuntimeException("");
		for (WidgetHandler comp=(WidgetHandler)components.firstNodeOrNull(34379205);null!=comp;comp=(WidgetHandler)components.nextFromCursorCheck(-1480309668)) {
			comp.onInvokeAt(context, -2030842431);
		}
		context.groupId += 2052181487;
	}

	/**
	 * Same wire layout as readComponents without its exception wrapping, so a bad type byte
	 * surfaces as a bare RuntimeException; new components are appended after any already in the
	 * list.
	 */
	void decode(PacketBuffer buffer) {
		this.stamp = buffer.readLongBE(1384377704) * -5597969411779505431L;
		this.bitfield = buffer.readIntBE(-1272491478) * 1923066425;
		for (int i=buffer.readUnsignedByte(1150395945);0!=i;i=buffer.readUnsignedByte(-631877529)) {
			WidgetHandler comp;
			if (3 == i) {
				comp = new CounterEntry(this);
			} else if (1 == i) {
				comp = new KeyedNameEntry(this);
			} else if (13 == i) {
				comp = new KeyedStringEntry(this);
			} else if (4 == i) {
				comp = new LegacyMemberEntry(this);
			} else if (6 == i) {
				comp = new PositionComponent(this);
			} else if (5 == i) {
				comp = new NameEntry(this);
			} else if (2 == i) {
				comp = new MemberEntry(this);
			} else if (7 == i) {
				comp = new FlagComponent(this);
			} else if (8 == i) {
				comp = new MemberRemoval(this);
			} else if (9 == i) {
				comp = new TimeComponent(this);
			} else if (10 == i) {
				comp = new RectComponent(this);
			} else if (11 == i) {
				comp = new MemberRankEntry(this);
			} else {
				if (12 != i) throw new RuntimeException("");
				comp = new MemberBitsEntry(this);
			}
			comp.onMessageWithFlag(buffer, (byte)0);
			components.linkLast(comp, (byte)-76);
		}
	}

	/**
	 * Identical to decode: calling it on a loaded object replaces stamp and bitfield and appends a
	 * second component set.
	 */
	void read(PacketBuffer buffer) {
		this.stamp = buffer.readLongBE(1158548686) * -5597969411779505431L;
		this.bitfield = buffer.readIntBE(-562296857) * 1923066425;
		for (int i=buffer.readUnsignedByte(-1813868127);0!=i;i=buffer.readUnsignedByte(179062646)) {
			WidgetHandler comp;
			if (3 == i) {
				comp = new CounterEntry(this);
			} else if (1 == i) {
				comp = new KeyedNameEntry(this);
			} else if (13 == i) {
				comp = new KeyedStringEntry(this);
			} else if (4 == i) {
				comp = new LegacyMemberEntry(this);
			} else if (6 == i) {
				comp = new PositionComponent(this);
			} else if (5 == i) {
				comp = new NameEntry(this);
			} else if (2 == i) {
				comp = new MemberEntry(this);
			} else if (7 == i) {
				comp = new FlagComponent(this);
			} else if (8 == i) {
				comp = new MemberRemoval(this);
			} else if (9 == i) {
				comp = new TimeComponent(this);
			} else if (10 == i) {
				comp = new RectComponent(this);
			} else if (11 == i) {
				comp = new MemberRankEntry(this);
			} else {
				if (12 != i) throw new RuntimeException("");
				comp = new MemberBitsEntry(this);
			}
			comp.onMessageWithFlag(buffer, (byte)0);
			components.linkLast(comp, (byte)-49);
		}
	}

	/**
	 * Keeps bits 7 to 15 of value and replaces its low 7 bits with a scaled step clamped to
	 * 2..126; -1 returns a fixed value instead. Example: value 0x1234 with scale 64 gives low7 52
	 * and step 3328 >> 7 = 26. The result is 0x1200 + 26 = 4634; bits above 15 are dropped.
	 */
	public static final int clampStep(int value, int scale, int code)
	{
		try
		{
			if ((value == -1))
			{
				return 12345678;
			}
			// Multiplication binds tighter than the shift, so this is (scale * low7) >> 7; scale
			// 128 leaves low7 unchanged before clamping, and scale 0 gives 0, clamped up to 2.
			int step = (scale * (value & 127) >> 7);
			if (step < 2) {
				if (code != 1603365095) throw new IllegalStateException();
				step = 2;
			} else if (step > 126) {
				if (code != 1603365095) throw new IllegalStateException();
				step = 126;
			}
			return (value & ('\uff80')) + step;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "ft.n(" + ')');
		}
	}

	/**
	 * Pushes the formatted name of ObjectDefinition5.sharedStore onto the object stack. An empty
	 * string is pushed when the store or its name is null, so formatName is only called with a
	 * name present.
	 */
	static final void pushFocusedLabel(ScriptState state, byte code)
	{
		try
		{
			java.lang.String text;
			if (null != ObjectDefinition5.sharedStore)
			{
				if (code <= 0) while (true) {}
				if (ObjectDefinition5.sharedStore.name != null)
				{
					text = ObjectDefinition5.sharedStore.formatName(true, (byte) -81);
				}
				else
				{
					text = "";
				}
			}
			else
			{
				text = "";
			}
			// objectTop is moved first, then the text is stored at the slot derived from its new
			// value minus one.
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "ft.act(" + ')');
		}
	}

	/**
	 * Pushes 1 or 0 to the int stack. The flag starts true and changes only when javascriptEnabled
	 * is set and invokeNoArgs returns a non-null value. Any Throwable from that call or from the
	 * Boolean cast is swallowed, leaving true.
	 */
	static final void pushScriptBool(ScriptState state, int code)
	{
		try
		{
			boolean enabled = true;
			if (client.javascriptEnabled)
			{
				try
				{
					Object value = OperationCode.TYPE_6.invokeNoArgs(1532184322);
					if (value != null)
					{
						if (code != 2004017090) while (true) {}
						enabled = (Boolean) value;
					}
				}
				catch (java.lang.Throwable throwable)
				{
				}
			}
			int[] values = state.intStack;
			// stackTop is moved before the index is computed, so the result lands one below its
			// new value.
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int result;
			if (enabled)
			{
				if (code != 2004017090) return;
				result = 1;
			}
			else
			{
				result = 0;
			}
			values[index] = result;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "ft.aoe(" + ')');
		}
	}

}
