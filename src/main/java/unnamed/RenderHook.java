package unnamed;

/**
 * A batch of particles handed to the renderer in one call (Graphics.addRenderHook and its twins).
 * Nothing builds one yet: the particle system that fills it is still missing. The software
 * renderer walks its list of particles (RenderPipeline) with getFirst/getNext.
 */
public class RenderHook {

	final NodeList list = new NodeList();
}
