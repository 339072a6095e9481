package unnamed;

public class VolumeGenerator {

	/** Accumulate octaves into the volume */
	static void accumulateOctaves(int index, int widthMinusOne, int width, int depthMinusOne, int startZoom, ShapeRasteriser rasteriser, float heightLimit, float terrainQuality, float fogNear, float valueRange, float yOffset, byte[] map, int j) {
		// One slice holds width * widthMinusOne cells, so 4 by 3 gives 12 entries. fillSlices
		// advances j by the same amount, so consecutive slices never overlap.
		int depth = width * widthMinusOne;
		float[] buffer = new float[depth];
		// With startZoom 0 the slice is left untouched here, and every cell of a fresh volume ends
		// as 127 after the shift below.
		for (int zoom = 0; zoom < startZoom; zoom++) {

			// loop over slice
			int indexIn = j;
			// Each scale is divided by its own slice dimension. The amplitude is 127 times
			// valueRange, so valueRange 1 gives 127.
			rasteriser.drawFlatTriangle(index, widthMinusOne, width, depthMinusOne, heightLimit / widthMinusOne, terrainQuality / width, fogNear / depthMinusOne, +127.0f * valueRange, buffer, 0);
			for (int i = 0; i < depth; i++) {
				// The float sum is narrowed to int and then to byte, so totals outside -128..127
				// wrap modulo 256.
				map[indexIn] = (byte) (map[indexIn] + buffer[i]);
				indexIn++;
			}

			// Every octave doubles all three frequencies, and scales the amplitude by yOffset.
			// With valueRange 1 and yOffset 0.5 the amplitudes are 127, 63.5 and 31.75.
			heightLimit *= 2;
			terrainQuality *= 2;
			fogNear *= 2;
			valueRange *= yOffset;
		}

		// shift values up by 127
		int indexIn = j;
		for (int i = 0; i < depth; i++) {
			// This runs once, after all octaves, and wraps like the sum above. A signed 0 becomes
			// 127 and -127 becomes 0, so the slice reads centred on 127.
			map[indexIn] += 127;
			indexIn++;
		}
	}
	
	
	// not instantiable
	VolumeGenerator() throws Throwable {
		// Only the static methods are meant for use; construction always throws.
		throw new Error();
	}

	/** Generate scalar volume as octave noise.
	 * @param width first dimension of each slice
	 * @param widthMinusOne second dimension of each slice
	 * @param width2 number of slices
	 * @param startZoom number of octaves
	 * @param rasteriser source of the values for each octave
	 * @param heightLimit scale along the first axis, doubled each octave
	 * @param terrainQuality scale along the second axis, doubled each octave
	 * @param fogNear scale along the third axis, doubled each octave
	 * @param valueRange amplitude of the first octave
	 * @param yOffset factor applied to the amplitude each octave
	 * @return the volume as a byte array
	 */
	public static byte[] generateVolume(int width, int widthMinusOne, int width2, 
			int startZoom, ShapeRasteriser rasteriser, 
			float heightLimit, float terrainQuality, float fogNear, float valueRange, float yOffset) {
		
		// allocate a 3D volume
		byte map[] = new byte[width * widthMinusOne * width2];

		// The first slice starts at offset 0 of map.
		int j = 0;
		fillSlices(width, widthMinusOne, width2, startZoom, rasteriser, heightLimit, terrainQuality, fogNear, valueRange, yOffset, map, j);
		
		return map;
	}

	public static byte[] createVolume(int width, int widthMinusOne, int width2, 
			int startZoom, ShapeRasteriser rasteriser, 
			float heightLimit, float terrainQuality, float fogNear, float valueRange, float yOffset) {
		
		// Same result as generateVolume. The int product of the three sizes must stay below
		// Integer.MAX_VALUE.
		byte map[] = new byte[width * widthMinusOne * width2];

		int j = 0;
		fillSlices(width, widthMinusOne, width2, startZoom, rasteriser, heightLimit, terrainQuality, fogNear, valueRange, yOffset, map, j);
		
		return map;
	}

	/** Fill all slices using accumulateOctaves. */
	static void fillSlices(int width, int widthMinusOne, int width2, 
			int startZoom, ShapeRasteriser rasteriser, float heightLimit, 
			float terrainQuality, float fogNear, float valueRange,
			float yOffset, byte[] map, int j) {
		
		// Loop over Z
		for (int index = 0; index < width2; index++) {
			// width2, the slice count, is passed as depthMinusOne. width and widthMinusOne change
			// places here, but their product is the same.
			accumulateOctaves(index, width, widthMinusOne, width2, startZoom, rasteriser, heightLimit, terrainQuality, fogNear, valueRange, yOffset, map, j);
			// Advance exactly one slice so that the next index writes after this one.
			j += width * widthMinusOne;
		}
	}
	
	/** Accumulate octaves into the volume */
	static void accumulateOctavesAlt(int index, int widthMinusOne, int width, int depthMinusOne, int startZoom, ShapeRasteriser rasteriser, float heightLimit, float terrainQuality, float fogNear, float valueRange, float yOffset, byte[] map, int j) {
		int depth = width * widthMinusOne;
		float[] buffer = new float[depth];
		for (int zoom = 0; zoom < startZoom; zoom++) {

			// loop over slice
			int indexIn = j;
			rasteriser.drawFlatTriangle(index, widthMinusOne, width, depthMinusOne, heightLimit / widthMinusOne, terrainQuality / width, fogNear / depthMinusOne, +127.0f * valueRange, buffer, 0);
			for (int i = 0; i < depth; i++) {
				map[indexIn] = (byte) (map[indexIn] + buffer[i]);
				indexIn++;
			}

			heightLimit *= 2;
			terrainQuality *= 2;
			fogNear *= 2;
			valueRange *= yOffset;
		}

		// shift values up by 127
		int indexIn = j;
		for (int i = 0; i < depth; i++) {
			map[indexIn] += 127;
			indexIn++;
		}
	}
	
	public static byte[] generateVolumeAlt(int width, int widthMinusOne, int width2, 
			int startZoom, ShapeRasteriser rasteriser, 
			float heightLimit, float terrainQuality, float fogNear, float valueRange, float yOffset) {
		
		// Same result as generateVolume.
		byte map[] = new byte[width * widthMinusOne * width2];

		int j = 0;
		fillSlices(width, widthMinusOne, width2, startZoom, rasteriser, heightLimit, terrainQuality, fogNear, valueRange, yOffset, map, j);
		
		return map;
	}

	
	/** Accumulate octaves into the volume */
	static void accumulateOctavesCopy(int index, int widthMinusOne, int width, int depthMinusOne, int startZoom, ShapeRasteriser rasteriser, float heightLimit, float terrainQuality, float fogNear, float valueRange, float yOffset, byte[] map, int j) {
		int depth = width * widthMinusOne;
		float[] buffer = new float[depth];
		for (int zoom = 0; zoom < startZoom; zoom++) {

			// loop over slice
			int indexIn = j;
			rasteriser.drawFlatTriangle(index, widthMinusOne, width, depthMinusOne, heightLimit / widthMinusOne, terrainQuality / width, fogNear / depthMinusOne, +127.0f * valueRange, buffer, 0);
			for (int i = 0; i < depth; i++) {
				map[indexIn] = (byte) (map[indexIn] + buffer[i]);
				indexIn++;
			}

			heightLimit *= 2;
			terrainQuality *= 2;
			fogNear *= 2;
			valueRange *= yOffset;
		}

		// shift values up by 127
		int indexIn = j;
		for (int i = 0; i < depth; i++) {
			map[indexIn] += 127;
			indexIn++;
		}
	}
	
	
	public static byte[]
	generateVolumeAlt2(int width, int widthMinusOne, int width2, 
			int startZoom, ShapeRasteriser rasteriser,
			float heightLimit, float terrainQuality,
			float fogNear, float valueRange, float yOffset) {
		// Same result as generateVolume.
		byte map[] = new byte[width * widthMinusOne * width2];

		int j = 0;
		fillSlices(width, widthMinusOne, width2, startZoom, rasteriser,
				heightLimit, terrainQuality, fogNear, valueRange, yOffset, map, j);
		
		return map;
	}
	
	/** Fill all slices using accumulateOctaves. */
	static void fillSlicesAlt(int width, int widthMinusOne, int width2,
			int startZoom, ShapeRasteriser rasteriser, float heightLimit,
			float terrainQuality, float fogNear, float valueRange,
			float yOffset, byte[] map, int j) {
		// Loop over Z
		for (int index = 0; index < width2; index++) {
			accumulateOctaves(index, width, widthMinusOne, width2, startZoom,
					rasteriser, heightLimit, terrainQuality, fogNear, valueRange,
					yOffset, map, j);
			// Advance one slice, as in fillSlices.
			j += width * widthMinusOne;
		}
	}
	
}
