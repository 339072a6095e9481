package unnamed;

/**
 * The number formatter GameLoader hands the npc definition loader (ModelLoader8): asked for the
 * text of a value of a TextSource, it may give its own form; null means none, and ModelLoader8
 * then writes the plain decimal. No file of the first commit holds the class or states a form for
 * any source, so it gives none.
 */
public class LoaderHelper implements TextFormatter2 {

	@Override
	public String formatPlain(TextSource source, int[] args, long value) {
		return null;
	}

	@Override
	public String formatRich(TextSource source, int[] args, long value) {
		return null;
	}
}
