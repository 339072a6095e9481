/*
 * Holds two scaled origin values in a linked node whose status predicates all return true, plus
 * static helpers on shared client state. refreshSlots reconciles an actor's stateValues with a new
 * slot array, the stack helpers write into a ScriptState, and two more route a value or id to
 * MusicEngine or FlagSlot.
 */
package unnamed;

public class ClientUtils extends LinkedNode
{
	public final int originY;

	public final int originX;

	public boolean isVisible()
	{
		return true;
	}

	public boolean isValid(int index)
	{
		try {
		return true;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.v(" + ')');
		}
	}

	public boolean isReady()
	{
		return true;
	}

	public boolean isActive()
	{
		return true;
	}

	public ClientUtils(int x, int y)
	{
		super();
		try {
		this.originX = x * 573139855;
		this.originY = y * 266900433;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.<init>(" + ')');
		}
	}

	public boolean isOpen()
	{
		return true;
	}

	/**
	 * If the stored slots match newSlots over the stored length and the animation has a sequence,
	 * only the animation changes; otherwise the second pass decides whether newSlots replaces
	 * stateValues.
	 */
	public static void refreshSlots(ActorBase locState, int[] newSlots, int index, boolean update, int token)
	{
		try {
		if (null != locState.stateValues) {
			if (token != -1165992799)
				return;

			int same = 1;

			for (int k = 0; k < locState.stateValues.length; ++k) {
				if (token != -1165992799)
					while (true)
						;

				if (locState.stateValues[k] != newSlots[k]) {
					if (token != -1165992799)
						throw new IllegalStateException();

					same = 0;
					break;
				}
			}

			SoundSequencer animation = locState.actionAnim;

			if (same != 0 && animation.hasSequence()) {
				if (token != -1165992799)
					return;

				// Mode 1 resets the animation with index, mode 2 clears its cycles, and any other
				// mode leaves it untouched before returning.
				int mode = locState.actionAnim.getCurrent(-2123470255).rotationOffset * 85421851;

				if (mode == 1) {
					if (token != -1165992799)
						return;

					animation.resetState(index, 2112700569);
				}

				if (mode == 2) {
					if (token != -1165992799)
						return;

					animation.clearCycles(-176638340);
				}

				return;
			}
		}

		// In this pass same stays 1 only when every entry of newSlots is -1.
		int same = 1;

		for (int k = 0; k < newSlots.length; ++k) {
			if (newSlots[k] != -1) {
				if (token != -1165992799)
					return;

				same = 0;
			}

			if (null != locState.stateValues) {
				if (token != -1165992799)
					return;

				if (-1 != locState.stateValues[k]) {
					if (token != -1165992799)
						return;

					// A new slot whose clipType is lower than the stored slot's keeps the stored
					// array at this position; for example, new 3 against stored 5 skips.
					if (NodeCache3.renderer.lookup(newSlots[k], -1824849135).clipType * 2058554681 < NodeCache3.renderer.lookup(locState.stateValues[k], 776144181).clipType * 2058554681)
						continue;

					if (token != -1165992799)
						return;
				}
			}

			// After this assignment locState.stateValues is newSlots, so later positions compare each
			// slot with itself and are never skipped.
			locState.stateValues = newSlots;

			// Runs once for each position that is not skipped, so the delay and pendingSteps can
			// be set several times in one call.
			locState.actionAnim.setDelay(index, 1641648504);

			if (update) {
				if (token != -1165992799)
					return;

				locState.pendingSteps = locState.pathLength * -1410725913;
			}
		}

		if (same != 0) {
			if (token != -1165992799)
				while (true)
					;

			locState.stateValues = newSlots;

			locState.actionAnim.setDelay(index, -826823198);

			if (update) {
				locState.pendingSteps = -1410725913 * locState.pathLength;
			}
		}
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.jt(" + ')');
		}
	}

	static final void pushOverlayValue(ScriptState state, int index)
	{
		try {
		// The popped value indexes client.statExperience and must be in range, or the access
		// throws.
		int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];

		// The two adjustments to stackTop cancel, so it ends where it began.
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.statExperience[slot];
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.tx(" + ')');
		}
	}

	public static void setFlagOrDefer(int value, int token)
	{
		try {
		// A nonzero state stores the value scaled into MusicEngine.limit. A zero state sends it to
		// the player as a message.
		if (-1536979885 * MusicEngine.state != 0) {
			if (token == 997146072)
				return;

			MusicEngine.limit = 1031781949 * value;
		} else
			MusicEngine.player.setMasterVolume(value, -120314219);
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.a(" + ')');
		}
	}

	/**
	 * token is not read; the FlagSlot entry looked up by 20 and id is created if absent and queued
	 * for recycling.
	 */
	public static void sendMessage(int id, int token)
	{
		try {
		FlagSlot.lookupOrCreate(20, id).queueForRecycle(-742032000);
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.p(" + ')');
		}
	}

	static final void pushElapsedMinutes(ScriptState state, byte tag)
	{
		try {
		long now = Clock.now(1002133179);
		// Integer division truncates, so 125000 gives 2; the cast keeps the low 32 bits of the
		// quotient.
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) (now / 60000L);
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acx.alc(" + ')');
		}
	}
}
