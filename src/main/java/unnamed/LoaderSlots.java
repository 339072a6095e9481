package unnamed;

/** Holds the loader the load stages build as new RendererHolder (GameLoader, ExpiringCache). */
public class LoaderSlots {

    static RendererHolder defaultLoader;
}
