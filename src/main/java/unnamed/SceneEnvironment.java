package unnamed;

/**
 * The light and sky the world is drawn with (WorldView.getEnvironment): the current environment
 * record (ObjectDefs: the sun colour, three light intensities, the light direction, the
 * background colour the scene is cleared with and the skybox), which SceneRenderer reads each
 * frame, and the step that hands its light to the renderer. Nothing changes the record yet (the
 * area environments are held by no file), so the world is lit by the record's defaults. No file of
 * the first commit held this class; it is written from SceneRenderer's calls.
 */
public class SceneEnvironment {

	/** The environment record in use. */
	ObjectDefs current = new ObjectDefs();

	/** The environment record in use; the int is a dummy. */
	public ObjectDefs getCurrent(int dummy) {
		return this.current;
	}

	/**
	 * Puts the default record back (MidiSynthesizer.resetGameState, the reset of each world login),
	 * so no environment of the world left is kept. The int is a dummy.
	 */
	public void reset(int dummy) {
		this.current = new ObjectDefs();
	}

	/**
	 * Lights the world's scene by the current record, as the model views light theirs
	 * (ObjectDefinition8, Compass): the ambient intensity first, then the sun colour with its two
	 * intensities and its direction, in the record's own order. The byte is a dummy.
	 */
	public void apply(WorldView world, byte dummy) {
		ObjectDefs record = this.current;
		Graphics graphics = Widget3D.sharedBuffer;
		graphics.setAmbientIntensity(record.scaleX);
		graphics.setColorRawAlt(record.animId * 1918043837, record.scaleY, record.scaleZ, record.offset.posX, record.offset.posY, record.offset.posZ);
	}
}
