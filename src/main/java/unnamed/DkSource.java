/*
 * Declares four index-based Region lookups on a Reclaimable source.
 */
package unnamed;

public interface DkSource extends Reclaimable {
   Region getPrimary(int index);

   Region getSecondary(int index);

   Region getTertiary(int index);

   Region getQuaternary(int index);
}
