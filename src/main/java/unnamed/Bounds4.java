/*
 * Holds an integer rectangle as minimum and maximum X and Y, with a copy constructor that
 * duplicates all four edges.
 */
package unnamed;

public class Bounds4 {
    // Rectangle bounds.
    int maxY;
    int minX;
    int maxX;
    int minY;

    Bounds4(Bounds4 other) {
        this.minX = other.minX;
        this.minY = other.minY;
        this.maxX = other.maxX;
        this.maxY = other.maxY;
    }

    Bounds4() {
    }
}
