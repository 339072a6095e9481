/*
 * Declares three boolean tests on a Shape2 entity, one of them taking a short flag.
 */
package unnamed;

public interface TargetPredicate {

    boolean matchesType(Shape2 entity, short flag);

    boolean isCqType(Shape2 entity);

    boolean isCqInstance(Shape2 entity);
}
