package unnamed;

/**
 * Thrown by the LayoutGroup lookups when no shape or mesh entry has the requested name; the message
 * is that name.
 */
public class EntryNotFoundException extends Exception {

    public EntryNotFoundException(String name) {
        super(name);
    }
}
