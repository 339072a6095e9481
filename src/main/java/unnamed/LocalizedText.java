package unnamed;

/**
 * A text of the client in each of its languages (Language.values order); a language without a
 * text of its own gets the primary language's.
 */
public class LocalizedText {
    final String[] texts;

    /** The text the loading screens show under their bar (Viewport). The code's own text is hidden and held by no file: left blank. */
    static final LocalizedText LOADING = new LocalizedText("");

    /** The text of the menu's cancel entry (InputHandler.createWorldFrame, action 1006). The code's own text is hidden and held by no file: left blank. */
    static final LocalizedText CANCEL = new LocalizedText("");

    LocalizedText(String... texts) {
        this.texts = texts;
    }

    String get(Language language, int guard) {
        Language[] all = Language.values(0);
        for (int i = 0; i < all.length && i < texts.length; i++) {
            if (all[i] == language && texts[i] != null) {
                return texts[i];
            }
        }
        return texts[0];
    }
}
