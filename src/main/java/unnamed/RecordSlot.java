/*
 * Plain record of fields; selectedIndex starts at -1, not 0.
 */
package unnamed;

public class RecordSlot {
	short originX;
	short originY;
	short widthValue;
	short extraValue;
	short heightValue;
	byte flags;
	int selectedIndex;
	
	RecordSlot() {
		this.selectedIndex = -1;
	}
}
