package unnamed;

/**
 * A batch of particles handed to the renderer in one call (Graphics.addRenderHook and its twins).
 * Nothing builds one yet: the particle system that fills it is still missing, so the members the
 * software renderer reads (its entry list) are left to that system.
 */
public class RenderHook {
}
