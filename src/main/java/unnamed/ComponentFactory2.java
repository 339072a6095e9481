/*
 * Abstract Shape subtype that leaves five Reclaimable getters for concrete subclasses to supply
 * and adds no state or logic of its own.
 */
package unnamed;

public abstract class ComponentFactory2 extends Shape
{

    ComponentFactory2()
    {
        try
        {
        }
        catch (RuntimeException e)
        {
            throw ErrorWrapper.wrap(e, "xk.<init>(" + ')');
        }
    }

    abstract Reclaimable getPrimary();

    abstract Reclaimable getSecondary();

    abstract Reclaimable getTertiary();

    abstract Reclaimable getQuaternary();

    abstract Reclaimable getQuinary();
}
