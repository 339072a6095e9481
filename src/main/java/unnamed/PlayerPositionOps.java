/*
 * Packs the shared store's plane and tile position into one int for the script int stack; the
 * constructor throws an Error, so no instance can be made.
 */
package unnamed;

public class PlayerPositionOps {

	static int counter;

	static final int LAYER_COUNT = 3;

	PlayerPositionOps() throws Throwable {
		super();
		throw new Error();
	}

	static final void pushPlayerPosition(ScriptState state, int flags) {
		try {
			int z;

			final byte currentLayer = ObjectDefinition5.sharedStore.plane;

			final Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
			final PackedPosition packedPosition = client.scene.getBase((byte) 1);

			// Shifting right by 9 divides by 512 before the scene base term is added; for example,
			// 5120 >> 9 = 10.
			int tileX = ((int) position.posX >> 9) + packedPosition.x * -775275395;
			int tileY = ((int) position.posZ >> 9) + packedPosition.y * 150589539;

			// Plane goes from bit 28 up, x from bit 14 and y below it: plane 1, x 3200 and y 3200
			// give 268435456 + 52428800 + 3200 = 320867456.
			z = (currentLayer << 28) + (tileX << 14) + tileY;

			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = z;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uq.tg(").append(')').toString());
		}
	}
}
