/*
 * Looks a stored slot id up in client.npcTable and, when an entry is found, queues a
 * GroupType.GROUP_D message and returns true; with no entry it queues nothing and returns false.
 * The message carries the inherited originX, -1, the entry's payload cast to ActorBase, and the
 * id. All five overridden checks run this same sequence and differ in the trailing byte argument,
 * and isValid also takes a guard and wraps runtime exceptions.
 */
package unnamed;

public class PendingLoadTask extends ClientUtils {
	/**
	 * Holds the constructor's id multiplied by a constant; each use multiplies it by 873874383,
	 * and that one product is both the table key and the id sent in the message.
	 */
	final int slotId;

	@Override
	public boolean isVisible() {
		UiHelpers wrapper = ((UiHelpers)
				     client.npcTable.lookup(873874383 * slotId));
		if (wrapper != null) {
			TileOrientation.queueMessage
				(GroupType.GROUP_D, 564482927 * originX, -1,
				 (ActorBase) wrapper.payload, 873874383 * slotId,
				 (byte) -57);
			return true;
		}
		return false;
	}

	@Override
	public boolean isValid(int guard) {
		try {
			UiHelpers wrapper
				= ((UiHelpers)
				   client.npcTable.lookup(873874383 * slotId));
			if (wrapper != null) {
				// A guard of 841055087 throws once an entry is found, before anything is queued;
				// the exception is then rethrown through ErrorWrapper.wrap.
				if (guard == 841055087)
					throw new IllegalStateException();
				TileOrientation.queueMessage
					(GroupType.GROUP_D, 564482927 * originX, -1,
					 (ActorBase) wrapper.payload,
					 873874383 * slotId, (byte) 70);
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajy.v(" + ')');
		}
	}

	public PendingLoadTask(int x, int y, int slotId) {
		super(x, y);
		try {
			this.slotId = slotId * -555228369;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajy.<init>(" + ')');
		}
	}

	@Override
	public boolean isReady() {
		UiHelpers wrapper = ((UiHelpers)
				     client.npcTable.lookup(873874383 * slotId));
		if (wrapper != null) {
			TileOrientation.queueMessage
				(GroupType.GROUP_D, 564482927 * originX, -1,
				 (ActorBase) wrapper.payload, 873874383 * slotId,
				 (byte) 88);
			return true;
		}
		return false;
	}

	@Override
	public boolean isActive() {
		UiHelpers wrapper = ((UiHelpers)
				     client.npcTable.lookup(873874383 * slotId));
		if (wrapper != null) {
			TileOrientation.queueMessage
				(GroupType.GROUP_D, 564482927 * originX, -1,
				 (ActorBase) wrapper.payload, 873874383 * slotId,
				 (byte) 28);
			return true;
		}
		return false;
	}

	@Override
	public boolean isOpen() {
		UiHelpers wrapper = ((UiHelpers)
				     client.npcTable.lookup(873874383 * slotId));
		if (wrapper != null) {
			TileOrientation.queueMessage
				(GroupType.GROUP_D, 564482927 * originX, -1,
				 (ActorBase) wrapper.payload, 873874383 * slotId,
				 (byte) -65);
			return true;
		}
		return false;
	}
}
