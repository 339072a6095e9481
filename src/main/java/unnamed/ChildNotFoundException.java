package unnamed;

/**
 * Thrown by LayoutGroup.findChild when no enabled child has the requested name; the message is
 * that name.
 */
public class ChildNotFoundException extends Exception {

    public ChildNotFoundException(String name) {
        super(name);
    }
}
