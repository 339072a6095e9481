package unnamed;

/**
 * One texture's entry in the texture header (RenderTarget.getGlyphAt): ModelLoader4 reads it a
 * column at a time, so the fields are named as its columns. The int fields are stored through
 * their multipliers like the rest of the client.
 */
public class GameConstants {

	boolean hasFlagA;

	boolean hasFlagB;

	boolean hasFlagC;

	boolean hasFlagD;

	boolean hasFlagE;

	boolean hasFlagF;

	boolean hasFlagG;

	boolean hasFlagH;

	byte byteP;

	byte byteO;

	byte levelByte;

	byte stateByte;

	byte modeByte;

	byte byteAx;

	byte byteAa;

	/** The texture's average colour (HSL), the colour a flat map tile uses for it. */
	short shortI;

	int countAn;

	int countR;

	int countJ;
}
