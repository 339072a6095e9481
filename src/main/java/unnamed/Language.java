package unnamed;

import java.util.Locale;

/**
 * A language of the client's texts, with the Locale that its dates are formatted in (DateFormatter
 * keeps one pool of date formats for each language). The primary language is English.
 */
public final class Language {
    public static final Language primary = new Language(Locale.ENGLISH);
    final Locale locale;

    Language(Locale locale) {
        this.locale = locale;
    }

    /** Every language, the primary one first. */
    static Language[] values(int dummy) {
        return new Language[]{primary};
    }

    Locale toLocale(byte dummy) {
        return locale;
    }
}
