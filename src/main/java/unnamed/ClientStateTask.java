/*
 * A packet-built ScriptTask with no fields of its own, plus static helpers used by script ops and
 * a node pool. The helpers work on the shared ScriptState stacks: readBooleanFlag pops an int into
 * ItemIndex.enabled, fileExists pops a path and pushes 1 or 0, and resetCacheNode returns a
 * HitRegion to a size-capped pool.
 */
package unnamed;

import java.io.File;

/**
 * Every callback ends the cut-scene the same way: ObjectRegistry.disconnect(true).
 */
public class ClientStateTask extends ScriptTask {

	@Override
	public void onEvent(byte ignored) {
		try {
		ObjectRegistry.disconnect(true);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yk.t(").append(')').toString());
		}
	}

	@Override
	public void onUpdate() {
		ObjectRegistry.disconnect(true);
	}

	@Override
	public void onStop() {
		ObjectRegistry.disconnect(true);
	}

	@Override
	public void onRender() {
		ObjectRegistry.disconnect(true);
	}

	/**
	 * Only hands the buffer to ScriptTask and reads nothing more, so the task keeps no state of
	 * its own.
	 */
	ClientStateTask(PacketBuffer buf) {
		super(buf);
	}

	static final void sendFrame(ScriptState state, int ignored) {
		try {
			ResourceCache6.pushSceneValues(ScriptHandler.getDescriptor(-35425611), state, 486326744);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yk.vc(").append(')').toString());
		}
	}

	static void resetCacheNode(HitRegion node, int ignored) {
		try {
		// Clearing target first means a pooled node keeps no old reference; once the scaled count
		// reaches 20 the node is not pooled at all.
		node.target = null;
		if (1567941005 * HitRegion.count < 20) {
			HitRegion.pool.addLast(node, (byte) -82);
			HitRegion.count += 1365657925;
		}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yk.h(").append(')').toString());
		}
	}

	static final void readBooleanFlag(ScriptState state, int ignored) {
		try {
		// In any game state other than 12 it returns before popping, so the int stack is left
		// untouched.
		if (12 != 1628550475 * client.gameState) {
			if (ignored >= -1608561987) {
				throw new IllegalStateException();
			}
			return;
		}
		boolean enabled;
		// Pops one int, and only the value 1 turns the flag on.
		if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
			if (ignored >= -1608561987) {
				throw new IllegalStateException();
			}
			enabled = true;
		} else {
			enabled = false;
		}
		ItemIndex.enabled = enabled;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yk.alt(").append(')').toString());
		}
	}

	static final void fileExists(ScriptState state, int ignored) {
		try {
		String filePath = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
		boolean exists = (SortedTaskList.clientRef.exists(new File(filePath), 1120345503));
		// Advances stackTop and writes just below the new top, which pushes 1 when the file exists
		// and 0 otherwise.
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = exists ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yk.agu(").append(')').toString());
		}
	}
}
