package unnamed;

public class LocManager {
   /**
    * Public and unguarded, so any caller can read or replace this array.
    */
   public HeightMap[] heightLayers;
   public nh_placeholder_guard_never_used[] __unused;
}
