package unnamed;

import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;

/**
 * The screen sizes full screen can take (the script ops of SceneObjectDef and PropertyReader list
 * them and look one up by width and height, while full screen is supported: DebugFlags.enabled).
 * No file of the first commit holds this class. Each size is a ClientVarOps record: value is the
 * width (read * 1521796807), typeId the height (read * 1426405979).
 */
public class SceneUtil {

	/**
	 * The screen's display modes, one record for each distinct width and height in the order the
	 * device lists them; none without a screen. The byte is not read.
	 */
	static ClientVarOps[] getFilteredMapRegions(byte dummy) {
		ArrayList<ClientVarOps> sizes = new ArrayList<>();
		if (!GraphicsEnvironment.isHeadless()) {
			DisplayMode[] modes = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayModes();
			for (DisplayMode mode : modes) {
				boolean seen = false;
				for (ClientVarOps size : sizes) {
					if (size.value * 1521796807 == mode.getWidth() && size.typeId * 1426405979 == mode.getHeight()) {
						seen = true;
						break;
					}
				}
				if (!seen) {
					ClientVarOps size = new ClientVarOps();
					size.value = mode.getWidth() * 1903958775;
					size.typeId = mode.getHeight() * 1475438035;
					sizes.add(size);
				}
			}
		}
		return sizes.toArray(new ClientVarOps[0]);
	}
}
