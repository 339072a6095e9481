package unnamed;

/**
 * The visual model an actor hands out through ActorBase.getAnimated and getVisualModel (NpcEntity
 * keeps it as calc). No file of the first commit held this class; its callers only tell that it
 * is built from a model (source) and counts as no model while that is missing. Nothing builds one
 * yet, so both getters answer null.
 */
public class VisualModel {

	/** The model this visual model was built from; null when it has none. */
	Model2 source;
}
