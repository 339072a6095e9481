package unnamed;

/**
 * A volume of the scene as a renderer makes it (createVolume from two corners), blends two of
 * (blendVolumes) and applies (setVolume). The software renderer makes none and returns null, so
 * its users must take a null volume.
 */
public class SceneVolume {
}
