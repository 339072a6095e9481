/*
 * Renders a TextSource with int arguments and a long value, in plain or rich form.
 */
package unnamed;

public interface TextFormatter2 {

	String formatPlain(TextSource source, int[] args, long value);

	String formatRich(TextSource source, int[] args, long value);
}
