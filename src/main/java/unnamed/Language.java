package unnamed;

import java.util.Locale;

/**
 * A language of the client's texts, with the Locale that its dates are formatted in (DateFormatter
 * keeps one pool of date formats for each language). The primary language is English.
 */
public final class Language {
    public static final Language primary = new Language(Locale.ENGLISH);
    /** Numbers with a point before the decimals and commas between thousands (TextUtils.formatNumber). */
    static final Language EUROPEAN = primary;
    /** Accents sort from the end of the word, thousands part with a no-break space (TextUtils). */
    static final Language REVERSE = new Language(Locale.FRENCH);
    /** The n with tilde is a letter of its own, not an accented n (TextUtils, CharTransform.foldAccent). */
    static final Language NO_ACCENT = new Language(new Locale("es"));
    final Locale locale;

    Language(Locale locale) {
        this.locale = locale;
    }

    /** Every language, the primary one first. */
    static Language[] values(int dummy) {
        return new Language[]{primary, REVERSE, NO_ACCENT};
    }

    /** The language's code, the login blocks' language byte: its place in values() (this project's choice; no file states the codes). The int is not read. */
    int getCodeFor(int dummy) {
        return java.util.Arrays.asList(values(0)).indexOf(this);
    }

    /**
     * The language of the machine's own locale (Locale.getDefault()), the primary language when
     * none of values() matches it; a script op pushes its code beside the client language's
     * (TrackPlayer.pushLookupValue). The int is not read.
     */
    static Language forSystemLocale(int dummy) {
        String code = Locale.getDefault().getLanguage();
        for (Language language : values(0)) {
            if (language.locale.getLanguage().equals(code)) {
                return language;
            }
        }
        return primary;
    }

    Locale toLocale(byte dummy) {
        return locale;
    }

    /** The language's ISO 639 code ("en"), the name of the subtitle track a video is played with (EntryRegistry). The int is not read. */
    String findCode(int dummy) {
        return locale.getLanguage();
    }
}
