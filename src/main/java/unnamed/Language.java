/*
 * Lists the languages the app offers, each tying a Locale to the name shown to users. toString
 * returns that name, so anything that renders a constant through toString displays it.
 * LanguageUtils stores a constant by name() and matches the system language against
 * getLocale().getLanguage().
 */
package unnamed;

import java.util.Locale;

/**
 * Main app supported languages
 */
public enum Language {
    ENGLISH(Locale.ENGLISH, "English"),
    GERMAN(Locale.GERMAN, "Deutsch"),
    SPANISH(new Locale("es"), "Español"),
    FRENCH(Locale.FRENCH, "Français"),
    INDONESIA(new Locale("id"), "Indonesia"),
    ITALIAN(Locale.ITALIAN, "Italiano"),
    MALAY(new Locale("ms"), "Bahasa Maleayu"),
    POLISH(new Locale("pl"), "Polski"),
    PORTUGUESE(new Locale("pt"), "Português"),
    RUSSIAN(new Locale("ru"), "P\u0443\u0441\u0441\u043a\u0438\u0439"),
    THAI(new Locale("th"), "ไทย"),
    TURKISH(new Locale("tr"), "Türkçe"),
    VIETNAM(new Locale("vi"), "Tiếng Việt");

    private final String displayName;
    private final Locale locale;

    Language(Locale locale, String displayName) {
        // Stops class initialisation if a constant is given a null locale, since the language
        // lookups dereference it.
        if (locale == null) throw new IllegalStateException("locale == null");
        this.locale = locale;
        this.displayName = displayName;
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
