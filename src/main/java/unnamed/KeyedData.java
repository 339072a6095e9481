/*
 * Pairs key ints with a byte array, both kept by reference.
 */
package unnamed;

public class KeyedData extends LinkedNode
{
	int[] keys;

	byte[] data;

	KeyedData(int[] keys, byte[] data)
	{
		this.keys = keys;
		this.data = data;
	}
}
