/*
 * Holds static constants and shared fields; its only constructor always throws an Error, which the
 * RuntimeException handler does not catch, so no instance is ever created.
 */
package unnamed;

public class PoolConfig {
  public static final int MASK_HIGH = 15;
  public static final int SIZE_LIMIT = 32768;
  public static final int MASK_LOW = 15;
  static int counter;
  public static ObjectDefinition4 sharedBuffer;

  PoolConfig() throws Throwable {
    try {
      throw new Error();
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("in.<init>(").append(')').toString());
    }
  }
}
