/*
 * Plain holder for model header values; counter starts at zero.
 */
package unnamed;

public class ModelHeader {

	int width;

	int height;

	byte kind;

	int offsetX;

	int offsetY;

	short pitchA;

	short pitchB;

	short pitchC;

	short pitchD;

	int counter = 0;

	short mode;

	ModelHeader() {
	}
}
