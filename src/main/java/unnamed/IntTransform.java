/*
 * Declares nine int-returning operations for implementers; combineValues takes two ints and
 * mixValue an extra byte flag.
 */
package unnamed;

public interface IntTransform {

   int scaleValue(int value);

   int mixValue(int value, byte flag);

   int offsetValue(int value);

   int combineValues(int first, int second);

   int negateValue(int value);

   int shiftValue(int value);

   int wrapValue(int value);

   int clampValue(int value);

   int rotateValue(int value);
}
