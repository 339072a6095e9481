/*
 * Plain holder for a packed byte array and per-axis short coordinate arrays.
 */
package unnamed;

public class MeshBuffers {
    byte[] packedData;

    short[] vertexX;

    short[] vertexY;

    short[] vertexZ;

    MeshBuffers() {
        /* empty */
    }
}
