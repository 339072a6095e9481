package unnamed;

/**
 * The environment manager the environment records (ObjectDefs) are read through: it holds the
 * values a record falls back to where its flag bits leave a value out, and makes the renderer
 * volume and the skybox a record names.
 */
public class DateUtil {
	/** The value a record without its flag-0x1 int takes (white); read * -736780247. */
	static int defaultAnimId = 16777215 * 432274457;
	/** The background colour a record without its flag-0x20 int takes (black, the colour SceneRenderer clears with); read * 1035910159. */
	static int defaultRotation = 0 * 1158984431;
	/** No volume: what the software renderer makes too. */
	static SceneVolume defaultShape = null;
	/** No skybox. */
	static WorldEntity defaultMaterial = null;

	/** The volume between the two corners, as the current renderer makes it. */
	SceneVolume createShape(int x1, int y1, int z1, int x2, int y2, int z2, int unused) {
		return Widget3D.sharedBuffer.createShape(x1, y1, z1, x2, y2, z2);
	}

	/** The skybox of the definition id, turned by the three angles. */
	WorldEntity createMaterial(int id, int angleX, int angleY, int angleZ, int unused) {
		return LoaderRegistry.sharedStore.buildDefinition(id, angleX, angleY, angleZ, LightingFilter.sharedCache, -40885515);
	}

	/**
	 * Today as the date script ops count it (ClientBootstrap.opGetValue pushes it): the days of
	 * SocketProvider.millisToDays, the count LocFilter2.pushDate gives a day, month and year.
	 */
	static int getTimestamp(int unused) {
		return SocketProvider.millisToDays(PathFinder.currentTime(unused));
	}
}
