/*
 * Holds a rotation quaternion as four floats and keeps a shared stack of spare instances, so
 * callers can borrow and return temporaries instead of allocating. The obtain methods pop an
 * instance from POOL and overwrite it, or allocate one when the pool is empty; recycle pushes an
 * instance back. All products go through preMultiply, which replaces this with other ⊗ this. The
 * Euler setters build their rotation from three axis-angle factors using a borrowed temporary. An
 * instance passed to recycle may be handed out again by a later obtain, so the caller must stop
 * using it.
 */
package unnamed;

public final class Quaternion {
   Quaternion(Quaternion other) {
      this.assignFrom(other);
   }

   public Quaternion() {
      this.resetToIdentity();
   }

   /**
    * Pops the top pooled instance and resets it to identity, or allocates a fresh identity when
    * the pool is empty. The caller owns the result until it calls recycle.
    */
   public static Quaternion obtain() {
      synchronized (POOL) {
         if (poolCount == 0) {
            return new Quaternion();
         } else {
            POOL[--poolCount].resetToIdentity();
            return POOL[poolCount];
         }
      }
   }

   public static void reservePool(int capacity) {
      initPool(capacity);
   }

   // Returns this instance to the shared pool while there is room.
   public void recycle() {
      synchronized (POOL) {
         // A capacity of N keeps at most N-1 instances; for example, capacity 4 holds three.
         // Beyond that, the instance is simply left to the garbage collector.
         if (poolCount < poolCapacity - 1) {
            POOL[poolCount++] = this;
         }
      }
   }

   static Quaternion obtainFromQuatParts(float x, float y, float z, float w) {
      synchronized (POOL) {
         if (poolCount == 0) {
            return new Quaternion(x, y, z, w);
         } else {
            // poolCount is decremented first, so the same index is returned after its components
            // are overwritten.
            POOL[--poolCount].setComponents(x, y, z, w);
            return POOL[poolCount];
         }
      }
   }

   Quaternion(float x, float y, float z, float w) {
      this.setComponents(x, y, z, w);
   }

   void setComponents(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   /**
    * (0,0,0,1) is the identity rotation, the state that obtain hands out.
    */
   final void resetToIdentity() {
      this.setComponents(0.0F, 0.0F, 0.0F, 1.0F);
   }

   public void copyFrom(Quaternion other) {
      this.assignFrom(other);
   }

   public void assignFrom(Quaternion other) {
      this.setComponents(other.x, other.y, other.z, other.w);
   }

   public void setAxisAngleRadians(float ax, float ay, float az, float angle) {
      // Uses the half-angle form, so the result is unit length only when (ax, ay, az) is. For
      // example, axis (0,1,0) with angle π gives about (0,1,0,0).
      float s = (float)Math.sin(0.5F * angle);
      float c = (float)Math.cos(0.5F * angle);
      this.setComponents(s * ax, s * ay, s * az, c);
   }

   public void setEulerAngles(float yaw, float pitch, float roll) {
      // Starts from the yaw factor about the y axis, and each multiply puts the next factor in
      // front. The result is roll ⊗ pitch ⊗ yaw, and any earlier value of this is discarded.
      this.setAxisAngleRadians(0.0F, 1.0F, 0.0F, yaw);
      // The temporary is borrowed from the pool and returned at the end.
      Quaternion q2 = obtain();
      q2.setAxisAngleRadians(1.0F, 0.0F, 0.0F, pitch);
      this.multiply(q2);
      q2.setAxisAngleRadians(0.0F, 0.0F, 1.0F, roll);
      this.multiply(q2);
      q2.recycle();
   }

   public void rotateEuler(float yaw, float pitch, float roll) {
      // Performs the same steps as setEulerAngles, so it overwrites this rather than composing
      // with it.
      this.setAxisAngleRadians(0.0F, 1.0F, 0.0F, yaw);
      Quaternion q2 = obtain();
      q2.setAxisAngleRadians(1.0F, 0.0F, 0.0F, pitch);
      this.multiply(q2);
      q2.setAxisAngleRadians(0.0F, 0.0F, 1.0F, roll);
      this.multiply(q2);
      q2.recycle();
   }

   public void setFromAxisAngleRad(float whichAxisX, float whichAxisY, float whichAxisZ, float radAngle) {
      this.setAxisAngleRadians(whichAxisX, whichAxisY, whichAxisZ, radAngle);
   }

   public void rotateEulerAlt(float yaw, float pitch, float roll) {
      this.setAxisAngleRadians(0.0F, 1.0F, 0.0F, yaw);
      Quaternion q2 = obtain();
      q2.setAxisAngleRadians(1.0F, 0.0F, 0.0F, pitch);
      this.multiply(q2);
      q2.setAxisAngleRadians(0.0F, 0.0F, 1.0F, roll);
      this.multiply(q2);
      q2.recycle();
   }

   final void negate() {
      // Flips only the vector part, giving the conjugate. For a unit quaternion, that is also the
      // inverse rotation.
      this.setComponents(-this.x, -this.y, -this.z, this.w);
   }

   final void negateValues() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
   }

   final void conjugate() {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
   }

   static final Quaternion obtainNegated(Quaternion q1) {
      Quaternion result = obtainCopy(q1);
      result.negate();
      return result;
   }

   /**
    * Returns a pooled conjugate of q1, which inverts the rotation only when q1 has unit length.
    */
   static final Quaternion obtainInverse(Quaternion q1) {
      Quaternion result = obtainCopy(q1);
      result.negate();
      return result;
   }

   static final Quaternion obtainProduct(Quaternion quatA, Quaternion quatB) {
      // The copy of quatA is premultiplied by quatB, so the result is quatB ⊗ quatA and neither
      // argument changes.
      Quaternion result = obtainCopy(quatA);
      result.preMultiply(quatB);
      return result;
   }

   public final void preMultiply(Quaternion other) {
      // Computes the Hamilton product other ⊗ this. All four values are computed before
      // setComponents, so each formula reads the old components. For example, other = (0,0,0,1)
      // leaves this unchanged.
      float newX = other.w * this.x + other.x * this.w + other.y * this.z - other.z * this.y;
      float newY = other.w * this.y - other.x * this.z + other.y * this.w + other.z * this.x;
      float newZ = other.w * this.z + other.x * this.y - other.y * this.x + other.z * this.w;
      float newW = other.w * this.w - other.x * this.x - other.y * this.y - other.z * this.z;
      this.setComponents(newX, newY, newZ, newW);
   }

   public final void preMultiplyInPlace(Quaternion other) {
      this.preMultiply(other);
   }

   public final void preMultiplyValues(Quaternion other) {
      this.preMultiply(other);
   }

   public final void multiply(Quaternion other) {
      this.preMultiply(other);
   }

   static final Quaternion obtainNegatedCopy(Quaternion q1) {
      return obtainNegated(q1);
   }

   static final Quaternion obtainNegatedAlt(Quaternion q1) {
      return obtainNegated(q1);
   }

   static final Quaternion obtainNegatedFlip(Quaternion q1) {
      return obtainNegated(q1);
   }

   public static void initPool(int newCapacity) {
      // Installs a new, empty array, so anything pooled before is dropped and poolCount restarts
      // at 0.
      poolCapacity = newCapacity;
      POOL = new Quaternion[poolCapacity];
      poolCount = 0;
   }

   public static void setPoolCapacity(int capacity) {
      initPool(capacity);
   }

   public static void resizePool(int capacity) {
      initPool(capacity);
   }

   public static Quaternion obtainIdentity() {
      return obtain();
   }

   public static Quaternion obtainIdentityFresh() {
      return obtain();
   }

   public static Quaternion obtainIdentityPooled() {
      return obtain();
   }

   static Quaternion obtainFromValues(float x, float y, float z, float w) {
      return obtainFromQuatParts(x, y, z, w);
   }

   public void recycleAlt() {
      this.recycle();
   }

   public void copyValues(Quaternion other) {
      this.assignFrom(other);
   }

   void assignComponents(float x, float y, float z, float w) {
      this.setComponents(x, y, z, w);
   }

   public void copyAssign(Quaternion other) {
      this.assignFrom(other);
   }

   static Quaternion obtainCopyAlt(Quaternion other) {
      return obtainCopy(other);
   }

   static Quaternion obtainFromComponents(float x, float y, float z, float w) {
      return obtainFromQuatParts(x, y, z, w);
   }

   public void setFromAxisAngle(float whichAxisX, float whichAxisY, float whichAxisZ, float radAngle) {
      this.setAxisAngleRadians(whichAxisX, whichAxisY, whichAxisZ, radAngle);
   }

   static Quaternion obtainFromRotation(float x, float y, float z, float w) {
      return obtainFromQuatParts(x, y, z, w);
   }

   static final Quaternion obtainProductAlt(Quaternion quatA, Quaternion quatB) {
      return obtainProduct(quatA, quatB);
   }

   static final Quaternion obtainProductCopy(Quaternion quatA, Quaternion quatB) {
      return obtainProduct(quatA, quatB);
   }

   public void setFromAxisAngleRadians(float whichAxisX, float whichAxisY, float whichAxisZ, float radAngle) {
      this.setAxisAngleRadians(whichAxisX, whichAxisY, whichAxisZ, radAngle);
   }

   static Quaternion obtainCopy(Quaternion other) {
      // Follows the same pop-or-allocate pattern as obtain, but the instance takes other's
      // components instead of identity.
      synchronized (POOL) {
         if (poolCount == 0) {
            return new Quaternion(other);
         } else {
            POOL[--poolCount].assignFrom(other);
            return POOL[poolCount];
         }
      }
   }

   @Override
   public String toString() {
      // Prints comma-separated x,y,z,w with no spaces; for example, the identity prints as
      // 0.0,0.0,0.0,1.0.
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String asString() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String formatComponents() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String toDebugString() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String describe() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   public String dump() {
      return this.x + "," + this.y + "," + this.z + "," + this.w;
   }

   float x;
   float y;
   float z;
   float w;
   static int poolCapacity;
   /**
    * Counts the instances held in POOL[0..poolCount-1]; obtain pops from that top and recycle
    * pushes onto it.
    */
   static int poolCount;
   /**
    * Starts with length 0 and poolCapacity 0, so recycle keeps nothing until initPool runs.
    */
   static Quaternion[] POOL = new Quaternion[0];

   static {
      new Quaternion();
   }
}
