package unnamed;

/**
 * A screen rectangle that stands for an actor drawn this frame (PlayerInfo adds one for each
 * inventory-slot icon it draws, to client's list of regions). Used regions are recycled: at most
 * 20 wait in the pool for SceneEntityController.acquireBuffer to hand out again.
 */
public class HitRegion extends LinkedNode {

	/** The recycled regions (ClientStateTask.resetCacheNode adds, acquireBuffer takes). */
	static LinkedQueue2 pool = new LinkedQueue2();

	/** How many regions wait in pool (pair 1365657925 / 1567941005). */
	static int count;

	/** The actor the region stands for; null once recycled. */
	ActorBase target;

	/** The rectangle, left/top inclusive (pairs 997141727, -206400847, 182571597, 1419424541). */
	int left;
	int top;
	int right;
	int bottom;
}
