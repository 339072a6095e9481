/*
 * Plain holder for several short, byte and int arrays and scalars that other code fills in. The
 * constructor sets nothing and rethrows any runtime error wrapped with a tag.
 */
package unnamed;

public class ArrayHolder {

	//vars
	short[] primaryShorts;
	short[] secondaryShorts;
	byte flagByte;
	int[] intValues;
	short primaryShort;
	short[] tertiaryShorts;
	short[] quaternaryShorts;
	int[] secondaryInts;
	short secondaryShort;
	short[] quinaryShorts;
	short[] senaryShorts;

	//constructors
	ArrayHolder() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "al.<init>(" + ')');
		}
	}
}
