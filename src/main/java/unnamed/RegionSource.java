package unnamed;

/**
 * A two-dimensional texture of a hardware renderer as the renderer holds it: its size, uploads of
 * int or byte pixels into a region, reading its pixels back, and its levels as framebuffer
 * attachments. Most methods come in several copies of the same behaviour.
 */
public interface RegionSource extends DkSource {

	void uploadIntSubImage(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength);

	float passThroughX(float f);

	int getWidth();

	void onStateChanged(boolean first, boolean second);

	float passThroughC(float f);

	float passThroughH(float f);

	void onFlagsChanged(boolean first, boolean second);

	void uploadIntRegion(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength);

	void uploadByteSubImage(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength);

	void readIntPixels(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset);

	int getHeight();

	boolean isReady();

	boolean isReadyAlt();

	void uploadByteRegion(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength);

	int getTextureWidth();

	int getTextureHeight();

	void uploadIntRegionB(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength);

	float passThroughJ(float f);

	float passThroughS(float f);

	void uploadByteRegionB(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength);

	int getTextureHeightAlt();

	boolean isComplete();

	void uploadIntRegionC(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength);

	void uploadIntRegionD(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength);

	void uploadByteRegionC(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength);

	boolean isMipmapped();

	void uploadByteRegionD(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength);

	int getHeightB();

	void readIntPixelsB(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset);
}
