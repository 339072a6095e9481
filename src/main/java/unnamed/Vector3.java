/*
 * Mutable float 3D vector with component arithmetic, matrix and quaternion transforms, and a
 * static free-list pool shared by all instances. The obtain and copy factories pop the most
 * recently recycled vector and overwrite its components, or construct a new one when the pool is
 * empty. The recycle methods push this vector back while fewer than poolCapacity - 1 slots are in
 * use. Every pop and push synchronizes on the pool array. Until one of the pool-setup methods
 * runs, the pool has capacity 0, so recycling keeps nothing. Several methods share identical
 * bodies and are interchangeable.
 */
package unnamed;

// Mutable 3D vector with a shared object pool
public class Vector3 {

    public float posZ;
    /**
     * Set by the pool-setup methods; recycling keeps at most poolCapacity - 1 vectors, so a
     * capacity of 10 holds 9.
     */
    static int poolCapacity;
    /**
     * Count of free vectors, held in pool[0] to pool[poolSize - 1]; the one at the top is handed
     * out first.
     */
    static int poolSize;
    /**
     * Starts with length 0, so every obtain call constructs a new vector and every recycle call
     * discards its vector until a setup method replaces the array.
     */
    static Vector3[] pool = new Vector3[0];
    public float posY;
    public float posX;

    static {
        // Instance created at class load and not kept
        new Vector3(0.0F, 0.0F, 0.0F);
    }

    /**
     * Comma-separated components in the same form as toString, for example 1.0, 2.5, -3.0.
     */
    public String describeA() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    /**
     * The count is decremented before indexing, so pool[poolSize] after the decrement is the
     * vector being handed out. Its slot is not cleared and is simply overwritten by the next
     * recycle.
     */
    public static Vector3 obtainA(float x, float y, float z) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    public Vector3() {
    }

    /**
     * Pushes this vector for reuse, or drops it when the pool is full. A vector recycled twice
     * takes two slots and can be handed out twice, so it must not be used after recycling.
     */
    public void recycleA() {
        synchronized (pool) {
            if(poolSize < poolCapacity - 1) {
                pool[poolSize++] = this;
            }

        }
    }

    public final void subtractInPlace(float x, float y, float z) {
        this.posX -= x;
        this.posY -= y;
        this.posZ -= z;
    }

    public Vector3(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    Vector3(Vector3 source) {
        this.posX = source.posX;
        this.posY = source.posY;
        this.posZ = source.posZ;
    }

    public void set(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Replaces the pool with an empty array of the given capacity; vectors in the old array can no
     * longer be obtained.
     */
    public static void initPool(int capacity) {
        poolCapacity = capacity;
        pool = new Vector3[capacity];
        poolSize = 0;
    }

    final void negate() {
        this.posX = -this.posX;
        this.posY = -this.posY;
        this.posZ = -this.posZ;
    }

    final void addInPlace(Vector3 other) {
        this.posX += other.posX;
        this.posY += other.posY;
        this.posZ += other.posZ;
    }

    final void subtractVector(Vector3 other) {
        this.posX -= other.posX;
        this.posY -= other.posY;
        this.posZ -= other.posZ;
    }

    public final void subtractOffset(float x, float y, float z) {
        this.posX -= x;
        this.posY -= y;
        this.posZ -= z;
    }

    /**
     * Returns a pooled or new vector holding first minus second and leaves both inputs unchanged;
     * for example, (5,2,1) minus (1,1,1) gives (4,1,0).
     */
    public static final Vector3 difference(Vector3 first, Vector3 second) {
        Vector3 result = copyOf(first);
        result.subtractVector(second);
        return result;
    }

    public void recycleB() {
        synchronized (pool) {
            if(poolSize < poolCapacity - 1) {
                pool[poolSize++] = this;
            }

        }
    }

    /**
     * Computed in double with Math.sqrt and then narrowed to float; for example, (3,4,0) gives 5.
     */
    public final float length() {
        return (float)Math.sqrt((double)(this.posX * this.posX + this.posY * this.posY + this.posZ * this.posZ));
    }

    /**
     * Square of length() without the root; for example, (3,4,0) gives 25.
     */
    public final float lengthSquared() {
        return this.posX * this.posX + this.posY * this.posY + this.posZ * this.posZ;
    }

    /**
     * x and y are saved first because posX and posY are overwritten before the later rows read
     * them, while posZ is written last and needs no copy. The translation tx, ty, tz is added, so
     * the identity with translation (1,2,3) moves (0,0,0) to (1,2,3).
     */
    public final void transformPoint(Matrix matrix) {
        float x = this.posX;
        float y = this.posY;
        this.posX = matrix.m00 * x + matrix.m01 * y + matrix.m02 * this.posZ + matrix.tx;
        this.posY = matrix.m10 * x + matrix.m11 * y + matrix.m12 * this.posZ + matrix.ty;
        this.posZ = matrix.m20 * x + matrix.m21 * y + matrix.m22 * this.posZ + matrix.tz;
    }

    /**
     * Uses the same row products as transformPoint but without the translation, so only the 3x3
     * part acts; an identity matrix with any translation leaves the vector unchanged.
     */
    public final void transformDirection(Matrix matrix) {
        float x = this.posX;
        float y = this.posY;
        this.posX = matrix.m00 * x + matrix.m01 * y + matrix.m02 * this.posZ;
        this.posY = matrix.m10 * x + matrix.m11 * y + matrix.m12 * this.posZ;
        this.posZ = matrix.m20 * x + matrix.m21 * y + matrix.m22 * this.posZ;
    }

    @Override
    public String toString() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    final void addVector(Vector3 other) {
        this.posX += other.posX;
        this.posY += other.posY;
        this.posZ += other.posZ;
    }

    /**
     * Treats the vector as a quaternion with w set to 0, forms inverse(rotation) times point, then
     * multiplies that product by rotation, and keeps the x, y, z part. The components are copied
     * out before the three temporary quaternions go back to their pool.
     */
    final void rotateByQuat(Quaternion rotation) {
        Quaternion point = Quaternion.obtainFromComponents(this.posX, this.posY, this.posZ, 0.0F);
        Quaternion inverse = Quaternion.obtainInverse(rotation);
        Quaternion product = Quaternion.obtainProduct(inverse, point);
        product.multiply(rotation);
        this.set(product.x, product.y, product.z);
        point.recycle();
        inverse.recycle();
        product.recycle();
    }

    public String describeB() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    public String describeC() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    public String describeD() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    /**
     * Same effect as initPool.
     */
    public static void resetPool(int capacity) {
        poolCapacity = capacity;
        pool = new Vector3[capacity];
        poolSize = 0;
    }

    /**
     * Copy factory: a pooled vector is overwritten with the source's components, and otherwise the
     * copy constructor builds a new one.
     */
    public static Vector3 obtainCopy(Vector3 source) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(source);
            } else {
                pool[--poolSize].setFromVector(source);
                return pool[poolSize];
            }
        }
    }

    /**
     * Identical to transformPoint.
     */
    public final void transformPointB(Matrix matrix) {
        float x = this.posX;
        float y = this.posY;
        this.posX = matrix.m00 * x + matrix.m01 * y + matrix.m02 * this.posZ + matrix.tx;
        this.posY = matrix.m10 * x + matrix.m11 * y + matrix.m12 * this.posZ + matrix.ty;
        this.posZ = matrix.m20 * x + matrix.m21 * y + matrix.m22 * this.posZ + matrix.tz;
    }

    public static Vector3 obtainB(float x, float y, float z) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    public String describeE() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    public static Vector3 obtainC(float x, float y, float z) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    /**
     * Used by difference and differenceB, so their results can also be pooled instances.
     */
    public static Vector3 copyOf(Vector3 source) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(source);
            } else {
                pool[--poolSize].setFromVector(source);
                return pool[poolSize];
            }
        }
    }

    public static Vector3 cloneVector(Vector3 source) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(source);
            } else {
                pool[--poolSize].setFromVector(source);
                return pool[poolSize];
            }
        }
    }

    final void rotateByQuatB(Quaternion rotation) {
        Quaternion point = Quaternion.obtainFromComponents(this.posX, this.posY, this.posZ, 0.0F);
        Quaternion inverse = Quaternion.obtainInverse(rotation);
        Quaternion product = Quaternion.obtainProduct(inverse, point);
        product.multiply(rotation);
        this.set(product.x, product.y, product.z);
        point.recycle();
        inverse.recycle();
        product.recycle();
    }

    public void recycleC() {
        synchronized (pool) {
            if(poolSize < poolCapacity - 1) {
                pool[poolSize++] = this;
            }

        }
    }

    public void setA(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void setB(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /**
     * Goes through set; since the arguments are read before any field is written, passing this
     * leaves the vector unchanged.
     */
    public void setFrom(Vector3 source) {
        this.set(source.posX, source.posY, source.posZ);
    }

    final void rotateByQuatC(Quaternion rotation) {
        Quaternion point = Quaternion.obtainFromComponents(this.posX, this.posY, this.posZ, 0.0F);
        Quaternion inverse = Quaternion.obtainInverse(rotation);
        Quaternion product = Quaternion.obtainProduct(inverse, point);
        product.multiply(rotation);
        this.set(product.x, product.y, product.z);
        point.recycle();
        inverse.recycle();
        product.recycle();
    }

    final void negateB() {
        this.posX = -this.posX;
        this.posY = -this.posY;
        this.posZ = -this.posZ;
    }

    final void negateC() {
        this.posX = -this.posX;
        this.posY = -this.posY;
        this.posZ = -this.posZ;
    }

    final void negateD() {
        this.posX = -this.posX;
        this.posY = -this.posY;
        this.posZ = -this.posZ;
    }

    final void addInPlaceB(Vector3 other) {
        this.posX += other.posX;
        this.posY += other.posY;
        this.posZ += other.posZ;
    }

    public void setFromVector(Vector3 source) {
        this.set(source.posX, source.posY, source.posZ);
    }

    final void subtractInPlaceB(Vector3 other) {
        this.posX -= other.posX;
        this.posY -= other.posY;
        this.posZ -= other.posZ;
    }

    /**
     * Sum of component products; for example, (1,2,3) with (4,5,6) gives 32.
     */
    public final float dot(Vector3 other) {
        return this.posX * other.posX + this.posY * other.posY + this.posZ * other.posZ;
    }

    public static final Vector3 differenceB(Vector3 first, Vector3 second) {
        Vector3 result = copyOf(first);
        result.subtractVector(second);
        return result;
    }

    public final float dotB(Vector3 other) {
        return this.posX * other.posX + this.posY * other.posY + this.posZ * other.posZ;
    }

    public final float dotC(Vector3 other) {
        return this.posX * other.posX + this.posY * other.posY + this.posZ * other.posZ;
    }

    public static Vector3 obtainD(float x, float y, float z) {
        synchronized (pool) {
            if(poolSize == 0) {
                return new Vector3(x, y, z);
            } else {
                pool[--poolSize].set(x, y, z);
                return pool[poolSize];
            }
        }
    }

    public final float lengthB() {
        return (float)Math.sqrt((double)(this.posX * this.posX + this.posY * this.posY + this.posZ * this.posZ));
    }

    final void rotateByQuatD(Quaternion rotation) {
        Quaternion point = Quaternion.obtainFromComponents(this.posX, this.posY, this.posZ, 0.0F);
        Quaternion inverse = Quaternion.obtainInverse(rotation);
        Quaternion product = Quaternion.obtainProduct(inverse, point);
        product.multiply(rotation);
        this.set(product.x, product.y, product.z);
        point.recycle();
        inverse.recycle();
        product.recycle();
    }

    /**
     * Same effect as initPool; any vectors already pooled are discarded.
     */
    public static void allocatePool(int capacity) {
        poolCapacity = capacity;
        pool = new Vector3[capacity];
        poolSize = 0;
    }

    final void negateE() {
        this.posX = -this.posX;
        this.posY = -this.posY;
        this.posZ = -this.posZ;
    }

    final void rotateByQuatE(Quaternion rotation) {
        Quaternion point = Quaternion.obtainFromComponents(this.posX, this.posY, this.posZ, 0.0F);
        Quaternion inverse = Quaternion.obtainInverse(rotation);
        Quaternion product = Quaternion.obtainProduct(inverse, point);
        product.multiply(rotation);
        this.set(product.x, product.y, product.z);
        point.recycle();
        inverse.recycle();
        product.recycle();
    }

    final void rotateByQuatF(Quaternion rotation) {
        Quaternion point = Quaternion.obtainFromComponents(this.posX, this.posY, this.posZ, 0.0F);
        Quaternion inverse = Quaternion.obtainInverse(rotation);
        Quaternion product = Quaternion.obtainProduct(inverse, point);
        product.multiply(rotation);
        this.set(product.x, product.y, product.z);
        point.recycle();
        inverse.recycle();
        product.recycle();
    }

    public final void transformPointC(Matrix matrix) {
        float x = this.posX;
        float y = this.posY;
        this.posX = matrix.m00 * x + matrix.m01 * y + matrix.m02 * this.posZ + matrix.tx;
        this.posY = matrix.m10 * x + matrix.m11 * y + matrix.m12 * this.posZ + matrix.ty;
        this.posZ = matrix.m20 * x + matrix.m21 * y + matrix.m22 * this.posZ + matrix.tz;
    }

    public static void createPool(int capacity) {
        poolCapacity = capacity;
        pool = new Vector3[capacity];
        poolSize = 0;
    }

    /**
     * Identical to transformDirection: rotation or scale only, with no translation.
     */
    public final void transformDirectionB(Matrix matrix) {
        float x = this.posX;
        float y = this.posY;
        this.posX = matrix.m00 * x + matrix.m01 * y + matrix.m02 * this.posZ;
        this.posY = matrix.m10 * x + matrix.m11 * y + matrix.m12 * this.posZ;
        this.posZ = matrix.m20 * x + matrix.m21 * y + matrix.m22 * this.posZ;
    }
}
