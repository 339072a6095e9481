package unnamed;

/**
 * An affine transform of 3D points: a 3x3 rotation part and a translation. A point p is mapped to
 * rotation * p + translation. It starts as the identity; each rotate applies a further rotation
 * after the transform built so far, and translate moves the result.
 */
public class Matrix {
    float m00 = 1.0F;
    float m01;
    float m02;
    float m10;
    float m11 = 1.0F;
    float m12;
    float m20;
    float m21;
    float m22 = 1.0F;
    float tx;
    float ty;
    float tz;

    /**
     * Rotates by angle radians about the axis (x, y, z), which must have unit length, after the
     * transform built so far (translation included).
     */
    public void rotate(float x, float y, float z, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float t = 1.0F - cos;
        float r00 = t * x * x + cos;
        float r01 = t * x * y - sin * z;
        float r02 = t * x * z + sin * y;
        float r10 = t * x * y + sin * z;
        float r11 = t * y * y + cos;
        float r12 = t * y * z - sin * x;
        float r20 = t * x * z - sin * y;
        float r21 = t * y * z + sin * x;
        float r22 = t * z * z + cos;
        float a00 = r00 * m00 + r01 * m10 + r02 * m20;
        float a01 = r00 * m01 + r01 * m11 + r02 * m21;
        float a02 = r00 * m02 + r01 * m12 + r02 * m22;
        float a10 = r10 * m00 + r11 * m10 + r12 * m20;
        float a11 = r10 * m01 + r11 * m11 + r12 * m21;
        float a12 = r10 * m02 + r11 * m12 + r12 * m22;
        float a20 = r20 * m00 + r21 * m10 + r22 * m20;
        float a21 = r20 * m01 + r21 * m11 + r22 * m21;
        float a22 = r20 * m02 + r21 * m12 + r22 * m22;
        float nx = r00 * tx + r01 * ty + r02 * tz;
        float ny = r10 * tx + r11 * ty + r12 * tz;
        float nz = r20 * tx + r21 * ty + r22 * tz;
        m00 = a00;
        m01 = a01;
        m02 = a02;
        m10 = a10;
        m11 = a11;
        m12 = a12;
        m20 = a20;
        m21 = a21;
        m22 = a22;
        tx = nx;
        ty = ny;
        tz = nz;
    }

    /** Makes this the pure rotation by angle radians about the unit axis (x, y, z). */
    public void setRotation(float x, float y, float z, float angle) {
        m00 = 1.0F;
        m01 = 0.0F;
        m02 = 0.0F;
        m10 = 0.0F;
        m11 = 1.0F;
        m12 = 0.0F;
        m20 = 0.0F;
        m21 = 0.0F;
        m22 = 1.0F;
        tx = 0.0F;
        ty = 0.0F;
        tz = 0.0F;
        rotate(x, y, z, angle);
    }

    /** Makes this the pure translation by (x, y, z): the rotation part becomes the identity. */
    public void setTranslation(float x, float y, float z) {
        m00 = 1.0F;
        m01 = 0.0F;
        m02 = 0.0F;
        m10 = 0.0F;
        m11 = 1.0F;
        m12 = 0.0F;
        m20 = 0.0F;
        m21 = 0.0F;
        m22 = 1.0F;
        tx = x;
        ty = y;
        tz = z;
    }

    /** Makes this the same transform as other. */
    public void copyFrom(Matrix other) {
        m00 = other.m00;
        m01 = other.m01;
        m02 = other.m02;
        m10 = other.m10;
        m11 = other.m11;
        m12 = other.m12;
        m20 = other.m20;
        m21 = other.m21;
        m22 = other.m22;
        tx = other.tx;
        ty = other.ty;
        tz = other.tz;
    }

    /**
     * Moves the transformed points by (x, y, z).
     */
    public void translate(float x, float y, float z) {
        tx += x;
        ty += y;
        tz += z;
    }

    /**
     * Sets this to the snapshot's transform: its rotation (stateA, applied as
     * Vector3.rotateByQuat applies it) and then its translation (stateB).
     */
    public void setFromSnapshot(Snapshot snapshot) {
        Quaternion q = snapshot.stateA;
        float x = q.x, y = q.y, z = q.z, w = q.w;
        m00 = 1.0F - 2.0F * (y * y + z * z);
        m01 = 2.0F * (x * y + z * w);
        m02 = 2.0F * (x * z - y * w);
        m10 = 2.0F * (x * y - z * w);
        m11 = 1.0F - 2.0F * (x * x + z * z);
        m12 = 2.0F * (y * z + x * w);
        m20 = 2.0F * (x * z + y * w);
        m21 = 2.0F * (y * z - x * w);
        m22 = 1.0F - 2.0F * (x * x + y * y);
        tx = snapshot.stateB.posX;
        ty = snapshot.stateB.posY;
        tz = snapshot.stateB.posZ;
    }
}
