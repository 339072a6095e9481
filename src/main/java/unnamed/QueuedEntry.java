package unnamed;

/**
 * A timed text entry at a world position, queued on client.entryQueue by ItemKind.queuePacket (a
 * cut-scene text task). Each int is stored multiplied by its key, as the other nodes do; action
 * holds the cycle at which the entry ends. No file of the first commit reads the queue yet.
 */
public class QueuedEntry extends LinkedNode {
	int x;
	int y;
	int component;
	int action;
	int widget;
	int data;
	String name;
}
