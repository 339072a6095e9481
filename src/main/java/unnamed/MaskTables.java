/*
 * Builds square fill masks for 8 shapes in 4 orientations each, returned as a byte[8][4][] table
 * whose entries are i*i bytes in row-major order, with -1 marking a filled cell and 0 an empty
 * one. Five public builders each walk 32 blocks in the same order. In each block, the direction of
 * its row and column loops picks the orientation. Its shape comes from comparing col against row,
 * against row halved or doubled, or against i/2. Every builder call allocates new arrays and keeps
 * no state between calls. The remaining static helpers do not use the masks: one wraps a component
 * in a MouseHandler, one queues a network request carrying a string and an int, and two move int
 * values between a script's intStack and a context, wrapping any RuntimeException through
 * ErrorWrapper.wrap with a fixed call-site label.
 */
package unnamed;

import java.awt.Component;

/**
 * Builds tables of 8 shapes by 4 rotations of square size*size masks,
 * where a cell set to -1 is filled.
 */
public class MaskTables {
    static ParamDescriptor mouseHandler;
    static Sprite[] fontSheets;
    public static Sprite[] spriteSheets;
    public static PageCache sceneData;
    public static EntryTable inputState;

    /**
     * Fills all 32 masks for side length i. Each block writes its cells through a position counter
     * that advances once per visited cell in loop order, so counter k always lands on output row k
     * / i and column k % i. A descending row loop therefore flips the pattern vertically, and a
     * descending column loop mirrors it horizontally. The examples below use i = 4 and list filled
     * cells per output row, top to bottom. With i = 0 every array is empty. With a negative i no
     * loop runs, so the i*i arrays stay all 0. Above 46340, i*i overflows int and the allocation
     * fails.
     */
    public static byte[][][] createEdgeMasks(int i) {
         // Only the first two levels are allocated here; all 32 inner slots start null and each
         // block below assigns exactly one of them.
         byte[][][] masks = new byte[8][4][];

        {
            // Shape 0 is a right triangle including the diagonal. With ascending rows and columns
            // it sits in the lower-left: for i = 4 the rows hold 1, 2, 3, 4 cells from the left,
            // 10 in all, which is i*(i+1)/2.
            byte[] inset0 = masks[0][0] = new byte[i * i];
            // The counter advances for empty cells too. Skipping them would shift every later cell
            // into the wrong row and column.
            int x = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row) {
                        inset0[x] = -1;
                    }

                    x++;
                }
            }
        }

        {
            byte[] inset1 = masks[0][1] = new byte[i * i];
            int x = 0;

            // Because the outer loop starts at row i-1, the first output row is the fullest one.
            // This flips the triangle to the upper-left, with rows of 4, 3, 2, 1 cells from the
            // left for i = 4.
            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row) {
                        inset1[x] = -1;
                    }

                    x++;
                }
            }
        }

        {
            byte[] inset1 = masks[0][2] = new byte[i * i];
            int x = 0;

            // Testing col >= row keeps the cells on and above the diagonal. This gives the
            // upper-right triangle, with rows of 4, 3, 2, 1 cells counted from the right, again 10
            // cells.
            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= row) {
                        inset1[x] = -1;
                    }

                    x++;
                }
            }
        }

        {
            byte[] inset3 = masks[0][3] = new byte[i * i];
            int index = 0;

            // The same col >= row test with rows visited bottom-up puts the triangle in the
            // lower-right. For i = 4 its rows hold 1, 2, 3, 4 cells from the right.
            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row) {
                        inset3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] slope0 = masks[1][0] = new byte[i * i];
            int index = 0;

            // row >> 1 halves the row, so the bound grows by one column every two rows. For i = 4,
            // the rows visited 3, 2, 1, 0 give bounds 1, 1, 0, 0. The output rows therefore hold
            // 2, 2, 1, 1 cells from the left, 6 in all.
            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row >> 1) {
                        slope0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] slope1 = masks[1][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                     // The loops visit exactly i*i cells starting at 0, so index always stays
                     // inside the array. Both branches advance it, so the cell positions match the
                     // other blocks.
                     if (index >= 0 && index < slope1.length) {
                    // row << 1 doubles the row, so the filled run shrinks by two columns per row.
                    // For i = 4: row 0 fills all 4, row 1 fills columns 2 and 3, and rows 2 and 3
                    // fill nothing, leaving 6 cells at the top right.
                    if (col >= row << 1) {
                        slope1[index] = -1;
                    }

                    index++;
                     }else{
                         index++;
                     }
                }
            }
        }

        {
            byte[] slope2 = masks[1][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                // The descending column loop sends column c to output column i-1-c. The halved-row
                // test therefore fills from the right: for i = 4, rows of 1, 1, 2, 2 cells.
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row >> 1) {
                        slope2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] slope3 = masks[1][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    // Both loops descend, which turns the doubled-row pattern by half a turn. For
                    // i = 4 the output rows hold 0, 0, 2, 4 cells from the left.
                    if (col >= row << 1) {
                        slope3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia0 = masks[2][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    // Same test as masks[1][0] but with both loops descending. For i = 4 the rows
                    // hold 2, 2, 1, 1 cells counted from the right, 6 in all.
                    if (col <= row >> 1) {
                        dia0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia1 = masks[2][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    // Rows are visited bottom-up with columns ascending. For i = 4 the output rows
                    // hold 0, 0, 2, 4 cells aligned to the right.
                    if (col >= row << 1) {
                        dia1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia2 = masks[2][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Both loops ascend, so the halved-row test fills from the left: for i = 4,
                    // rows of 1, 1, 2, 2 cells.
                    if (col <= row >> 1) {
                        dia2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia3 = masks[2][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    // Rows ascend and columns descend. For i = 4 the output rows hold 4, 2, 0, 0
                    // cells counted from the left.
                    if (col >= row << 1) {
                        dia3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat0 = masks[3][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    // col >= row >> 1 keeps the boundary cell of each row, so this is not the
                    // exact complement of masks[1][0]: the two share one cell per row. For i = 4
                    // the rows hold 3, 3, 4, 4 cells from the right, 14 in all, and 14 + 6 = 16 +
                    // 4 overlapping cells.
                    if (col >= row >> 1) {
                        flat0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat1 = masks[3][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // The bound col <= row * 2 reaches the full width by row 2. For i = 4 the rows
                    // hold 1, 3, 4, 4 cells from the left, 12 in all.
                    if (col <= row << 1) {
                        flat1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat2 = masks[3][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    // Descending columns mirror the halved-row test. For i = 4 the rows hold 4, 4,
                    // 3, 3 cells counted from the left.
                    if (col >= row >> 1) {
                        flat2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat3 = masks[3][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    // Both loops descend. For i = 4 the output rows hold 4, 4, 3, 1 cells counted
                    // from the right.
                    if (col <= row << 1) {
                        flat3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia0 = masks[4][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    // Both loops descend with the halved-row test. For i = 4 the rows hold 3, 3,
                    // 4, 4 cells from the left.
                    if (col >= row >> 1) {
                        dia0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia1 = masks[4][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    // Rows are visited bottom-up with columns ascending. For i = 4 the rows hold
                    // 4, 4, 3, 1 cells from the left.
                    if (col <= row << 1) {
                        dia1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia2 = masks[4][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Ascending loops with col >= row >> 1. For i = 4 the rows hold 4, 4, 3, 3
                    // cells from the right.
                    if (col >= row >> 1) {
                        dia2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia3 = masks[4][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    // Rows ascend and columns descend with the doubled-row bound. For i = 4 the
                    // rows hold 1, 3, 4, 4 cells from the right.
                    if (col <= row << 1) {
                        dia3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half0 = masks[5][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Shape 5 ignores the diagonal and splits at i / 2, which rounds down. col <=
                    // i / 2 keeps columns 0 through i/2, so i = 4 fills 3 of 4 columns and i = 5
                    // fills 3 of 5.
                    if (col <= i / 2) {
                        half0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half1 = masks[5][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // This is the row counterpart of masks[5][0]: it fills rows 0 through i/2
                    // across the full width.
                    if (row <= i / 2) {
                        half1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half2 = masks[5][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // col >= i / 2 keeps columns i/2 to i-1, which is 2 of 4 columns for i = 4.
                    // Column i/2 is filled in both masks[5][0] and masks[5][2].
                    if (col >= i / 2) {
                        half2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half3 = masks[5][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Fills rows i/2 to i-1. All four shape-5 blocks loop in ascending order, so
                    // the test alone decides which side is filled.
                    if (row >= i / 2) {
                        half3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor0 = masks[6][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Subtracting i / 2 pushes the bound below zero for the early rows, which then
                    // fill nothing. For i = 4 the rows hold 0, 0, 1, 2 cells from the left, a
                    // 3-cell corner. For i = 5 they hold 0, 0, 1, 2, 3.
                    if (col <= row - ((i) / 2)) {
                        hor0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor1 = masks[6][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    // Rows visited bottom-up move the small corner to the upper-left. For i = 4
                    // the rows hold 2, 1, 0, 0 cells from the left.
                    if (col <= row - ((i) / 2)) {
                        hor1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor2 = masks[6][2] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    // Both loops descend, which puts the corner at the upper-right: rows of 2, 1,
                    // 0, 0 cells from the right for i = 4.
                    if (col <= row - ((i) / 2)) {
                        hor2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor3 = masks[6][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    // Rows ascend and columns descend, so the corner sits at the lower-right: rows
                    // of 0, 0, 1, 2 cells from the right for i = 4.
                    if (col <= row - ((i) / 2)) {
                        hor3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver0 = masks[7][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Shape 7 uses the reverse comparison with the same i / 2 shift, so it fills
                    // almost the whole square. For i = 4 only the cell at row 3, column 0 stays
                    // empty, leaving 15 filled. Shape 6 and shape 7 overlap on the cells where col
                    // == row - i/2, which is 2 cells for i = 4.
                    if (col >= row - ((i) / 2)) {
                        ver0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver1 = masks[7][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    // The bottom-up row order moves the single empty cell to the top-left corner
                    // for i = 4.
                    if (col >= row - ((i) / 2)) {
                        ver1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver2 = masks[7][2] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    // With both loops descending, the empty cell moves to the top-right for i = 4.
                    if (col >= row - ((i) / 2)) {
                        ver2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver3 = masks[7][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    // Rows ascend and columns descend, so the empty cell ends at the bottom-right
                    // for i = 4.
                    if (col >= row - ((i) / 2)) {
                        ver3[index] = -1;
                    }

                    index++;
                }
            }
        }

        // Each call returns a new table, so a caller that alters its masks does not affect the
        // result of any other call.
        return masks;
    }

    /**
     * Walks the same 32 blocks in the same order and loop directions as createEdgeMasks, but
     * writes the shape tests with the local divisor. Rows are never negative, so with divisor 1,
     * row / divisor equals row. With divisor 2, row / 2 equals row >> 1 and row * 2 equals row <<
     * 1. For any i the returned contents therefore match createEdgeMasks cell for cell. The i ≤ 0
     * and overflow cases also behave the same.
     */
    public static byte[][][] createCornerMasks(int i) {
        byte[][][] bs = new byte[8][4][];
        // divisor is shared by every block. A block that does not assign it uses the value set by
        // the nearest earlier block, so moving a block ahead of that assignment would change its
        // test.
        byte divisor;

        {
            // With divisor 1 the bound row / divisor is just row, so group 0 holds the four plain
            // triangles: 10 cells each for i = 4.
            divisor = 1;
            byte[] flat = bs[0][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[0][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[0][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[0][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            // From here on divisor is 2. Integer division rounds down, so for i = 4 the rows
            // visited 3, 2, 1, 0 give bounds 1, 1, 0, 0, exactly as with a right shift.
            divisor = 2;
            byte[] dia0 = bs[1][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        dia0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia1 = bs[1][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                     // The loops write exactly i*i cells from 0, so this test always passes. Both
                     // branches advance index, so the cell layout stays the same as in the other
                     // blocks.
                     if (index >= 0 && index < dia1.length) {
                    if (col >= row * divisor) {
                        dia1[index] = -1;
                    }

                    index++;
                     }else{
                         index++;
                     }
                    
                }
            }
        }

        {
            byte[] dia2 = bs[1][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row / divisor) {
                        dia2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia3 = bs[1][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row * divisor) {
                        dia3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            // Assigning 2 again leaves the value unchanged, but it means this group no longer
            // depends on blocks above it keeping their assignment.
            divisor = 2;
            byte[] flat = bs[2][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[2][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[2][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[2][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            // Group 3 keeps the boundary cell of each row. For i = 4 masks[3][0] fills rows of 3,
            // 3, 4, 4 cells from the right.
            divisor = 2;
            byte[] flat = bs[3][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[3][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[3][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[3][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            // Group 4 repeats group 3's tests with different loop directions. For i = 4
            // masks[4][0] fills rows of 3, 3, 4, 4 cells from the left.
            divisor = 2;
            byte[] dia0 = bs[4][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row / divisor) {
                        dia0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia1 = bs[4][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row * divisor) {
                        dia1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia2 = bs[4][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        dia2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia3 = bs[4][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row * divisor) {
                        dia3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] half0 = bs[5][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // i / divisor with divisor 2 is i / 2 rounded down, so this fills columns 0
                    // through i/2 just as masks[5][0] does in createEdgeMasks.
                    if (col <= i / divisor) {
                        half0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half1 = bs[5][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (row <= i / divisor) {
                        half1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half2 = bs[5][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= i / divisor) {
                        half2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half3 = bs[5][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (row >= i / divisor) {
                        half3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] hor0 = bs[6][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // With divisor 2, (i * (divisor - 1)) / divisor reduces to i / 2. For i = 6
                    // the shift is 3, so the rows hold 0, 0, 0, 1, 2, 3 cells from the left. Note
                    // that i * (divisor - 1) is computed before the division.
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor1 = bs[6][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor2 = bs[6][2] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor3 = bs[6][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] ver0 = bs[7][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // The mirror test of group 6 with the same shift. For i = 6 every row is full
                    // except row 5, where column 0 stays empty.
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver1 = bs[7][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver2 = bs[7][2] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver3 = bs[7][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver3[index] = -1;
                    }

                    index++;
                }
            }
        }

        // As with the other builders, the table and all its masks are newly allocated on each
        // call.
        return bs;
    }

    /**
     * Repeats createCornerMasks block for block: the same divisor assignments, loop directions and
     * tests. For the same i it therefore returns the same contents as both createCornerMasks and
     * createEdgeMasks. It has the same edge cases: empty masks for i = 0, zero-filled i*i masks
     * for a negative i, and a failed allocation once i*i overflows int.
     */
    public static byte[][][] createHalfMasks(int i) {
         byte[][][] bs = new byte[8][4][];
        byte divisor;

        {
            // divisor starts at 1, so the first four blocks test col against row itself.
            divisor = 1;
            byte[] flat = bs[0][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[0][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[0][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[0][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            // Switching to 2 here affects every later block, because all of them read the same
            // local variable.
            divisor = 2;
            byte[] dia0 = bs[1][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        dia0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia1 = bs[1][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                     // index never leaves 0..i*i-1 here, so the else branch is not reached. Both
                     // branches advance index in the same way.
                     if (index >= 0 && index < dia1.length) {
                    if (col >= row * divisor) {
                        dia1[index] = -1;
                    }

                    index++;
                     }else{
                         index++;
                     }
                    
                }
            }
        }

        {
            byte[] dia2 = bs[1][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row / divisor) {
                        dia2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia3 = bs[1][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row * divisor) {
                        dia3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] flat = bs[2][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[2][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[2][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[2][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] flat = bs[3][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[3][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col <= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[3][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row / divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] flat = bs[3][3] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row * divisor) {
                        flat[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] dia0 = bs[4][0] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row / divisor) {
                        dia0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia1 = bs[4][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row * divisor) {
                        dia1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia2 = bs[4][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= row / divisor) {
                        dia2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] dia3 = bs[4][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row * divisor) {
                        dia3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] half0 = bs[5][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Splits at i / 2. For i = 5 the bound is 2, so columns 0, 1 and 2 are filled
                    // in every row.
                    if (col <= i / divisor) {
                        half0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half1 = bs[5][1] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (row <= i / divisor) {
                        half1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half2 = bs[5][2] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (col >= i / divisor) {
                        half2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] half3 = bs[5][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    if (row >= i / divisor) {
                        half3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] hor0 = bs[6][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // The shift i / 2 empties the first i/2 rows. For i = 4 only rows 2 and 3 get
                    // cells: 1 and 2 from the left.
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor1 = bs[6][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor2 = bs[6][2] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] hor3 = bs[6][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col <= row - ((i * (divisor - 1)) / divisor)) {
                        hor3[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            divisor = 2;
            byte[] ver0 = bs[7][0] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = 0; col < i; col++) {
                    // Fills every cell except those strictly left of the shifted diagonal. For i =
                    // 4 that is every cell but row 3, column 0.
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver0[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver1 = bs[7][1] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = 0; col < i; col++) {
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver1[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver2 = bs[7][2] = new byte[i * i];
            int index = 0;

            for (int row = i - 1; row >= 0; row--) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver2[index] = -1;
                    }

                    index++;
                }
            }
        }

        {
            byte[] ver3 = bs[7][3] = new byte[i * i];
            int index = 0;

            for (int row = 0; row < i; row++) {
                for (int col = i - 1; col >= 0; col--) {
                    if (col >= row - ((i * (divisor - 1)) / divisor)) {
                        ver3[index] = -1;
                    }

                    index++;
                }
            }
        }

        // Returns the fully populated table. Every one of the 32 slots was assigned above.
        return bs;
    }

    MaskTables() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("no.<init>(").append(')').toString());
        }
    }

    /**
     * Builds the same 32 masks with the same tests and loop directions as createEdgeMasks, so its
     * result equals that method's result for any i. Unlike the other builders, it reuses one index
     * variable and reassigns the flat reference between blocks instead of scoping each block.
     */
    public static byte[][][] createRampMasks(int i) {
        byte[][][] bs = new byte[8][4][];
        // The chained assignment stores the new array in the table and keeps a local reference for
        // writing. Writes through flat therefore land directly in bs.
        byte[] flat = bs[0][0] = new byte[i * i];
        int index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col <= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        // Pointing flat at a new array leaves the previous mask in bs[0][0]. Only the local
        // reference moves.
        flat = bs[0][1] = new byte[i * i];
        // index must go back to 0 for each mask. Otherwise it would start at i*i, and the first
        // filled cell would throw ArrayIndexOutOfBoundsException.
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        flat = bs[0][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col >= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        flat = bs[0][3] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        // A separate local per mask keeps each block's target explicit. index is still shared and
        // reset per block.
        byte[] dia0 = bs[1][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row >> 1) {
                    dia0[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1 = bs[1][1] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // index is reset to 0 just above and the loops run i*i times, so this bound always
                // holds. Both branches advance index.
                if (index >= 0 && index < dia1.length) {
                if (col >= row << 1) {
                    dia1[index] = (byte) -1;
                }

                index++;
                }else{
                 index++;
                }
            }
        }

        byte[] dia2 = bs[1][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row >> 1) {
                    dia2[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3 = bs[1][3] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row << 1) {
                    dia3[index] = (byte) -1;
                }

                index++;
            }
        }

        // The underscore suffixes only keep the locals distinct. Group 2 repeats the halved and
        // doubled tests with other loop directions. For i = 4 this mask fills rows of 2, 2, 1, 1
        // cells from the right.
        byte[] dia0_ = bs[2][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row >> 1) {
                    dia0_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1_ = bs[2][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row << 1) {
                    dia1_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia2_ = bs[2][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col <= row >> 1) {
                    dia2_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3_ = bs[2][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row << 1) {
                    dia3_[index] = (byte) -1;
                }

                index++;
            }
        }

        // For i = 4 this fills rows of 3, 3, 4, 4 cells from the right, sharing the boundary cell
        // of each row with masks[1][0].
        byte[] dia0__ = bs[3][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row >> 1) {
                    dia0__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1__ = bs[3][1] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col <= row << 1) {
                    dia1__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia2__ = bs[3][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row >> 1) {
                    dia2__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3__ = bs[3][3] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row << 1) {
                    dia3__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia0___ = bs[4][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row >> 1) {
                    dia0___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1___ = bs[4][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row << 1) {
                    dia1___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia2___ = bs[4][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col >= row >> 1) {
                    dia2___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3___ = bs[4][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row << 1) {
                    dia3___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0 = bs[5][0] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // The (byte) cast does not change -1. For i = 4 this fills columns 0, 1 and 2 in
                // every row.
                if (col <= i / 2) {
                    flat0[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0_ = bs[5][1] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (row <= i / 2) {
                    flat0_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0__ = bs[5][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col >= i / 2) {
                    flat0__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0___ = bs[5][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (row >= i / 2) {
                    flat0___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1 = bs[6][0] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // For i = 4 only output rows 2 and 3 get cells, 1 and 2 from the left.
                if (col <= row - ((i) / 2)) {
                    flat1[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1_ = bs[6][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row - ((i) / 2)) {
                    flat1_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1__ = bs[6][2] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row - ((i) / 2)) {
                    flat1__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1___ = bs[6][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row - ((i) / 2)) {
                    flat1___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0____ = bs[7][0] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // For i = 4 every cell except row 3, column 0 is filled, 15 in all.
                if (col >= row - ((i) / 2)) {
                    flat0____[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0_____ = bs[7][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row - ((i) / 2)) {
                    flat0_____[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0______ = bs[7][2] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row - ((i) / 2)) {
                    flat0______[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0_______ = bs[7][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row - ((i) / 2)) {
                    flat0_______[index] = (byte) -1;
                }

                index++;
            }
        }

        // Returns a table equal in content to createEdgeMasks(i), with all 32 masks newly
        // allocated.
        return bs;
    }

    /**
     * Identical in body to createRampMasks. It uses the same shared index and the same tests and
     * loop directions, so for any i its contents equal those of the other four builders.
     */
    public static byte[][][] createWedgeMasks(int i) {
        byte[][][] bs = new byte[8][4][];
        byte[] flat = bs[0][0] = new byte[i * i];
        int index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col <= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        // Only the local reference changes; bs[0][0] keeps the first triangle. The reset of index
        // on the next line is required for the same reason as in createRampMasks.
        flat = bs[0][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        flat = bs[0][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col >= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        flat = bs[0][3] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row) {
                    flat[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia0 = bs[1][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row >> 1) {
                    dia0[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1 = bs[1][1] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // The range test always passes because index is reset to 0 and advanced once per
                // cell. Both branches move index on by one.
                if (index >= 0 && index < dia1.length) {
                if (col >= row << 1) {
                    dia1[index] = (byte) -1;
                }

                index++;
                }else{
                    index++;
                }
            }
        }

        byte[] dia2 = bs[1][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row >> 1) {
                    dia2[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3 = bs[1][3] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row << 1) {
                    dia3[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia0_ = bs[2][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row >> 1) {
                    dia0_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1_ = bs[2][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row << 1) {
                    dia1_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia2_ = bs[2][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col <= row >> 1) {
                    dia2_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3_ = bs[2][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row << 1) {
                    dia3_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia0__ = bs[3][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row >> 1) {
                    dia0__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1__ = bs[3][1] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col <= row << 1) {
                    dia1__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia2__ = bs[3][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row >> 1) {
                    dia2__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3__ = bs[3][3] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row << 1) {
                    dia3__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia0___ = bs[4][0] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row >> 1) {
                    dia0___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia1___ = bs[4][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row << 1) {
                    dia1___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia2___ = bs[4][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col >= row >> 1) {
                    dia2___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] dia3___ = bs[4][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row << 1) {
                    dia3___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0 = bs[5][0] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // col <= i / 2 fills columns 0 through i/2, which is 3 of 4 columns for i = 4 and
                // 3 of 5 for i = 5.
                if (col <= i / 2) {
                    flat0[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0_ = bs[5][1] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (row <= i / 2) {
                    flat0_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0__ = bs[5][2] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (col >= i / 2) {
                    flat0__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0___ = bs[5][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                if (row >= i / 2) {
                    flat0___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1 = bs[6][0] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // Early rows get a negative bound and stay empty. For i = 5 the rows hold 0, 0, 1,
                // 2, 3 cells from the left.
                if (col <= row - ((i) / 2)) {
                    flat1[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1_ = bs[6][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col <= row - ((i) / 2)) {
                    flat1_[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1__ = bs[6][2] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row - ((i) / 2)) {
                    flat1__[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat1___ = bs[6][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col <= row - ((i) / 2)) {
                    flat1___[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0____ = bs[7][0] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = 0; col < i; col++) {
                // For i = 5 the shift is 2, so row 3 leaves column 0 empty and row 4 leaves
                // columns 0 and 1 empty.
                if (col >= row - ((i) / 2)) {
                    flat0____[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0_____ = bs[7][1] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = 0; col < i; col++) {
                if (col >= row - ((i) / 2)) {
                    flat0_____[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0______ = bs[7][2] = new byte[i * i];
        index = 0;

        for (int row = i - 1; row >= 0; row--) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row - ((i) / 2)) {
                    flat0______[index] = (byte) -1;
                }

                index++;
            }
        }

        byte[] flat0_______ = bs[7][3] = new byte[i * i];
        index = 0;

        for (int row = 0; row < i; row++) {
            for (int col = i - 1; col >= 0; col--) {
                if (col >= row - ((i) / 2)) {
                    flat0_______[index] = (byte) -1;
                }

                index++;
            }
        }

        // Every slot of the 8 by 4 table was assigned above, so callers can index any shape and
        // orientation without a null check.
        return bs;
    }

    /**
     * Creates a new MouseHandler for the given component and flag on each call. Any
     * RuntimeException from that constructor is rethrown through ErrorWrapper.wrap with a fixed
     * label for this call site.
     */
    public static MouseHandler wrapComponent(Component component, boolean bool, int dummy) {
        try {
            return new MouseHandler(component, bool);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("no.v(").append(')').toString());
        }
    }

    public static final void sendNamedMessage(String target, int i, int dummy) {
        try {
            // The slot handler is picked first, because the request below is created against its
            // handler field and then queued on it.
            ActionHandler handler = ActionQueue.selectClientSlot((byte) -121);
            // The request type is NetOpcodes.type27. Its buffer receives three writes, and their
            // order fixes the byte layout that is sent.
            NetRequest request = NetFactory.createWidget(NetOpcodes.type27, handler.handler, 1637931711);
            // The first byte is one more than what TextFormatter.measureString reports for target.
            // For example, if target measures 5, this byte is 6.
            request.buffer.writeByteRaw(1 + TextFormatter.measureString(target, 367648299), -1027717956);
            // target is written after that byte, so changing how it is encoded must stay
            // consistent with the measured value written just before it.
            request.buffer.writeCStringChecked(target, (byte) 124);
            // i follows the string as a short written through writeShortBE. Values outside the
            // short range lose their upper bits, as a short write keeps only 16 bits.
            request.buffer.writeShortBE(i, (byte) -18770);
            // Queuing is the last step, so the buffer is complete before the handler takes the
            // request.
            handler.queuePacket(request, 2031593683);
        } catch (RuntimeException e) {
            // Every RuntimeException from the steps above, including a null target or handler,
            // leaves the method wrapped by ErrorWrapper.wrap with this method's label.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("no.lm(").append(')').toString());
        }
    }

    /**
     * Takes two ints from state.intStack and stores the first into ctx.modelHolder.intValues at
     * the second minus one. The call fails unless ctx passes the objectType check and the offset
     * fits the loaded model's modelIds. It creates the holder on first use, refreshes its hash on
     * every call that gets past the type check, and calls ActorUpdater.invalidate after a
     * successful store.
     */
    static final void popIntIntoArray(Context ctx, ScriptState state, int guard) {
        try {
            // Each read first adjusts stackTop and then indexes with the scaled result, so the
            // order of these two reads decides which entry becomes the value and which the offset.
            // Swapping them swaps the roles.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // The second entry is turned into a zero-based index: an entry of 1 selects slot 0,
            // and an entry of 3 selects slot 2.
            int offset = state.intStack[(state.stackTop -= -1447397981) * -2092276213] - 1;
            // A scaled objectType other than 6 ends the call with a RuntimeException, which the
            // catch below wraps. In that case nothing is loaded or stored.
            if (-391317435 * ctx.objectType != 6) {
                if (guard >= 1499634023) {
                    while (true) {}
                }
                throw new RuntimeException("");
            }
            // The model is loaded before the holder is checked because it is also needed for the
            // bounds test below.
            ModelDefinition model = ModelLoader3.loader.loadEntry(ctx.varpId * -808621559, (byte) 61);
            // The model holder is created lazily on first use and then reused on later
            // calls.
            if (null == ctx.modelHolder) {
                if (guard >= 1499634023) {
                    throw new IllegalStateException();
                }
                ctx.modelHolder = new ModelData(model, true);
            }
            // The hash is refreshed before the offset is checked. A call with an out-of-range
            // offset still changes it, even though no value is stored.
            ctx.modelHolder.hash = Clock2.packedTimestamp((short) 6775) * -5659545105870924595L;
            // The offset must lie in [0, model.modelIds.length). Anything outside that range ends in
            // a RuntimeException whose message is the offset.
            if (offset >= 0) {
                if (offset < model.modelIds.length) {
                    // The range check uses model.modelIds.length, not the length of intValues.
                    // With three model ids, a stack entry of 3 writes slot 2, while an entry of 4
                    // gives offset 3 and fails.
                    ctx.modelHolder.intValues[offset] = value;
                    // The invalidate call runs only after a successful store, so a failed call
                    // leaves ctx as it was apart from the holder and its hash.
                    ActorUpdater.invalidate(ctx, (byte) 90);
                    return;
                }
                if (guard >= 1499634023) {
                    while (true) {}
                }
            }
            throw new RuntimeException("" + offset);
        } catch (RuntimeException e) {
            // All failures, including the explicit throws above and any null or index error, reach
            // the caller wrapped by ErrorWrapper.wrap with this method's label.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("no.qo(").append(')').toString());
        }
    }

    /**
     * Pushes the field value of the context in the selected location onto the int stack.
     * state.ready picks secondaryQueue and otherwise primaryQueue, as everywhere else.
     */
    static final void pushActiveFieldValue(ScriptState state, int guard) {
        try {
            Location location;
            // state.ready decides which of the two queues supplies the location. The guard
            // argument is checked only on this branch.
            if (state.ready) {
				// On the secondaryQueue path, any guard other than 65280 ends in an
				// IllegalStateException, which the catch wraps. The primaryQueue path never checks
				// guard.
				if(guard != 65280)
					throw new IllegalStateException();
				location = state.secondaryQueue;
            } else
                location = state.primaryQueue;
            Location activeLocation = location;
            // The context is the location's currentEntry at the time of the call. A null location
            // or entry raises a NullPointerException, which is then wrapped like any other
            // RuntimeException.
            Context component = activeLocation.currentEntry;
            // stackTop is adjusted before the slot is computed, and the slot written is one below
            // the scaled result. The stored value is hashSeed multiplied by a constant, not the
            // raw field.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = component.hashSeed * 777757841;
        } catch (RuntimeException runtimeexception) {
            // Wrapping uses this method's own label, so a failure here can be told apart from the
            // other helpers in this class.
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("no.qn(").append(')').toString());
        }
    }

}
