/*
 * An abstract Component2 subtype declaring slot-indexed Region operations and Bindable node
 * operations for subclasses, plus static helpers acting on script frames and client state:
 * opCallFq forwards three stack ints to WidgetRenderer.handleClick, opIsConnected pushes whether
 * the focus index equals the scene's floor count, createWorldFrame installs a cancel descriptor,
 * and login stores credentials.
 */
package unnamed;

public abstract class InputHandler extends Component2
{
	protected static final int MAX_ENTRIES = 4;

	public abstract void addEntry(int slot, Region entry);

	public abstract void addNode(Bindable linkNode);

	public abstract void insertEntry(int slot, Region entry);

	public abstract boolean isFull();

	public abstract void removeNode(Bindable linkNode);

	public abstract void removeEntry(int slot, Region entry);

	InputHandler()
	{
		try
		{
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xe.<init>(" + ')');
		}
	}

	public abstract void detachNode(Bindable linkNode);

	public abstract void updateEntry(int slot, Region entry);

	public abstract boolean isEmpty();

	static final void opCallFq(ScriptState frame, int i)
	{
		try
		{
			frame.stackTop -= -47226647;
			// The three ints come from consecutive slots starting at the adjusted stackTop and are
			// passed in that order.
			WidgetRenderer.handleClick(frame.intStack[frame.stackTop * -2092276213],
					frame.intStack[frame.stackTop * -2092276213 + 1], frame.intStack[frame.stackTop * -2092276213 + 2],
					1832386125);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xe.tq(" + ')');
		}
	}

	static final void opIsConnected(ScriptState frame, byte b)
	{
		try
		{
			int[] arr = frame.intStack;
			int idx = (frame.stackTop -= 1447397981) * -2092276213 - 1;
			boolean result;
			if (1457458531 * client.focusIndex == frame.scene.getFloorCount((byte) 88))
			{
				if (b >= 0)
				{
					while (true)
					{
					}
				}
				result = true;
			}
			else
			{
				result = false;
			}
			arr[idx] = result ? 1 : 0;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xe.aps(" + ')');
		}
	}

	static void createWorldFrame(short s)
	{
		try
		{
			// The label is the localized CANCEL text and the cursor comes from
			// client.selectedCursor; this replaces any previous ScriptHandler.descriptor.
			ScriptHandler.descriptor = new ParamDescriptor(
					LocalizedText.CANCEL.get(Logger.LABEL, 447638158), "", client.selectedCursor * -1039913463, 1006, -1,
					0L, 0, 0, true, false, 0L, true);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xe.a(" + ')');
		}
	}

	public static void login(String username, String password, short s)
	{
		try
		{
			// A username over 320 characters, or a false checkReady, leaves the stored credentials
			// untouched; a null username throws NullPointerException, rethrown wrapped.
			if (username.length() > 320)
			{
				if (s >= 255)
				{
					throw new IllegalStateException();
				}
			}
			else if (!MusicEngine.checkReady((byte) -4))
			{
				if (s >= 255)
				{
					throw new IllegalStateException();
				}
			}
			else
			{
				// Timers are reset before the credentials are stored, and updateCycleState is
				// called last with 0.
				ProgressAdapter.resetTimers((byte) -73);
				StateRegistry.username = username;
				StateRegistry.password = password;
				PoolCounter.updateCycleState(0, 1495106381);
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xe.z(" + ')');
		}
	}
}
