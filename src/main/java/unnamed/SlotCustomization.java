package unnamed;

/**
 * One worn item's customisation in an appearance (ModelHelper.parts, one per slot): model ids that
 * replace the item's own worn and head models (the alt sets for the alternate body), and the
 * colours and textures that replace the item's recolour and retexture destinations. Any array may
 * be null, and the item's own values are used.
 */
public class SlotCustomization {
   int[] wornModels;
   int[] altWornModels;
   int[] headModels;
   int[] altHeadModels;
   short[] recolorTo;
   short[] retextureTo;
}
