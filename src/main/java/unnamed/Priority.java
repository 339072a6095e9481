/*
 * Six Priority constants with values 0 to 5. The names do not follow value order, so go by the
 * value field: HIGH holds 3, but MEDIUM holds 4.
 */
package unnamed;

public class Priority {

    static final Priority MEDIUM_LOW = new Priority(1);
    public static final Priority MEDIUM_HIGH = new Priority(2);
    public static final Priority HIGH = new Priority(3);
    public static final Priority MEDIUM = new Priority(4);
    public static final Priority URGENT = new Priority(5);
    public static final Priority LOW = new Priority(0);
    public final int value;

    Priority(int level) {
        try {
            value = level;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hh.<init>(").append(')').toString());
        }
    }
}
