/*
 * Plain holder for four int edges, left, top, right and bottom, all starting at zero.
 */
package unnamed;

public class Bounds {
    int left;
    int top;
    int right;
    int bottom;

    Bounds() {
    }
}
