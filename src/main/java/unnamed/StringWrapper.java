/*
 * CommandException that carries only a message, which is passed straight to the superclass.
 */
package unnamed;

public class StringWrapper extends CommandException {

	//constructors
	StringWrapper(String message) {
		super(message);
	}
}
