/*
 * Describes a volume for point tests: an axis-aligned box, given as offsets around a center,
 * intersected with a vertical cylinder of the given radius around that center in the x/z plane.
 * The constructor and all six setter methods store the same derived values, and containsPoint and
 * intersectsPoint run the same test on them. A test rejects points outside the box first and only
 * then compares the squared horizontal distance with the squared radius.
 */
package unnamed;

public class SphereBounds {

    int minY;
    int centerZ;
    int centerX;
    int minX;
    int minZ;
    int maxX;
    /**
     * Stored squared so the test needs no square root; a radius above 46340 overflows int when
     * squared and wraps.
     */
    int radiusSquared;
    int maxY;
    int centerY;
    int maxZ;

    /**
     * Box edges are stored as absolute coordinates, each the center plus its offset. With centerX
     * 100, minX -20 and maxX 30, the box spans x 80 to 130 inclusive. Offsets are not checked, so
     * a minX above maxX leaves no x that passes.
     */
    void setSphere(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    void updateSphere(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    /**
     * Box edges are inclusive but the circle test is strict. With center (0,0,0), radius 5 and a
     * box of ±10, point (3,0,3) gives 18 < 25 and passes, while (3,0,4) gives exactly 25 and
     * fails. y is checked only against the box.
     */
    public boolean containsPoint(int x, int y, int z) {
        if (x < minX || x > maxX) {
            return false;
        }
        if (y < minY || y > maxY) {
            return false;
        }
        if (z < minZ || z > maxZ) {
            return false;
        }
        int xd = x - centerX;
        int zd = z - centerZ;
        return xd * xd + zd * zd < radiusSquared;
    }

    void assignSphere(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    void replaceSphere(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    SphereBounds(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    void initSphere(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    void changeSphere(int centerX, int centerY, int centerZ, int radius, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        radiusSquared = radius * radius;
        this.minX = this.centerX + minX;
        this.maxX = this.centerX + maxX;
        this.minY = this.centerY + minY;
        this.maxY = this.centerY + maxY;
        this.minZ = this.centerZ + minZ;
        this.maxZ = this.centerZ + maxZ;
    }

    /**
     * Gives the same result as containsPoint, including the strict radius comparison.
     */
    public boolean intersectsPoint(int x, int y, int z) {
        if (x < minX || x > maxX) {
            return false;
        }
        if (y < minY || y > maxY) {
            return false;
        }
        if (z < minZ || z > maxZ) {
            return false;
        }
        int xd = x - centerX;
        int zd = z - centerZ;
        return xd * xd + zd * zd < radiusSquared;
    }
}
