/*
 * Forwards each of four sequencer callbacks to LinkedNode3.drawModelPart, passing the object and
 * value straight through with a different constant per callback. It also adds two static script
 * operations that read an id from the integer stack and write a looked-up result back. Every
 * method here that catches a RuntimeException wraps it through ErrorWrapper.wrap with a short tag
 * and rethrows it.
 */
package unnamed;

public class ActionSink extends SoundSequencer {

	@Override
	void onSequenceStart(ObjectDefinition7 object, int value) {
		LinkedNode3.drawModelPart(object, value, 967496903);
	}

	@Override
	void onFrameAdvance(ObjectDefinition7 object, int value) {
		LinkedNode3.drawModelPart(object, value, 155087301);
	}

	@Override
	void onSequenceEnd(ObjectDefinition7 object, int value) {
		LinkedNode3.drawModelPart(object, value, 1738659223);
	}

	@Override
	void onFrameEnter(ObjectDefinition7 object, int value, int dummy) {
		try {
			LinkedNode3.drawModelPart(object, value, 1720898538);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aek.p(").append(')').toString());
		}
	}

	public ActionSink() {
		super(true);
	}

	static void pushNpcField(ScriptState ops, byte dummy) {
		try {
			// The id is the entry just below stackTop, and the result overwrites that same slot,
			// so the stack depth is unchanged.
			int id = ops.intStack[-2092276213 * ops.stackTop - 1];
			Requirements obj = Definitions.requirementsTable.getRequirements(id, (byte) 126);

			int value = obj.requiredLevel;
			ops.intStack[-2092276213 * ops.stackTop - 1] = value * 1845631479;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aek.q(").append(')').toString());
		}
	}

	static final void pushChatNameOrEmpty(ScriptState ops, byte dummy) {
		try {
			// stackTop is moved one step before the read, and the area id is taken at the new
			// position.
			CollisionGrid area = SceneRenderer2.getArea(ops.intStack[(ops.stackTop -= -1447397981) * -2092276213]);

			if (null != area) {
				if (null != area.name) {
					ops.objectStack[(ops.objectTop -= 123197377) * 880789439 - 1] = area.name;
					return;
				}

				if (dummy <= 0) {
					throw new IllegalStateException();
				}
			}
			// A missing area, or an area without a name, still writes a slot, so the object stack
			// moves the same way in every case.
			ops.objectStack[(ops.objectTop -= 123197377) * 880789439 - 1] = "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aek.aef(").append(')').toString());
		}
	}

}
