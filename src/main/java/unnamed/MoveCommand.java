package unnamed;

/**
 * The step direction of an actor's movement update (SceneObjectDef reads it as 3 bits and looks it
 * up by code in ScriptOpsHandler.getMoveCommands; NpcEntity.stepMove moves one tile by it). The
 * code is the direction itself: 0 (+1,+1), 1 (-1,+1), 2 (-1,0), 3 (+1,0), 4 (+1,-1), 5 (0,+1),
 * 6 (-1,-1), 7 (0,-1); which name holds which code is this project's choice.
 */
public class MoveCommand implements Valued {

	static final MoveCommand WALK = new MoveCommand(0);
	static final MoveCommand RUN = new MoveCommand(1);
	static final MoveCommand TELEPORT = new MoveCommand(2);
	static final MoveCommand FOLLOW = new MoveCommand(3);
	static final MoveCommand STOP = new MoveCommand(4);
	static final MoveCommand TURN = new MoveCommand(5);
	static final MoveCommand JUMP = new MoveCommand(6);
	static final MoveCommand IDLE = new MoveCommand(7);
	/** The direction an npc definition holds until its record gives one (ModelDefinition's default; nothing reads it yet): this project's choice. */
	static final MoveCommand DEFAULT = IDLE;

	/** The direction, 0..7 (read * 507616431). */
	final int direction;

	MoveCommand(int direction) {
		this.direction = direction * -1039189425;
	}

	@Override
	public int getCodeFor(int dummy) {
		return this.direction * 507616431;
	}

	@Override
	public int getCode() {
		return this.direction * 507616431;
	}
}
