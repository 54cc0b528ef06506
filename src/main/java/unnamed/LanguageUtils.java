/*
 * Reads, stores and applies the app language. getSavedLanguage looks up the stored constant name
 * in AppSettings. If nothing is stored or the name matches no constant, it falls back to the
 * system language and saves it, so later calls find a value. applyLocale changes only the live
 * Resources configuration; saving is a separate saveLanguage call.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguageUtils {
    public static Language getSavedLanguage() {
        Language language;
        // Check if already have language saved
        try {
            String oldLanguageName = AppSettings.INSTANCE.getString("supported_language", null);
            language = Language.valueOf(oldLanguageName);
        } catch (IllegalArgumentException | NullPointerException e) {
            language = detectSystemLanguage();
            saveLanguage(language);
        }
        return language;
    }

    /**
     * Apply new locale to current app configuration (not save yet)
     */
    public static void applyLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        // setLocale exists from API 17; older releases assign the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        resources.updateConfiguration(config, null);
    }

    /**
     * Save language name
     */
    public static void saveLanguage(Language language) {

      AppSettings.INSTANCE.putString("supported_language", language.name());
    }

    private static Language detectSystemLanguage() {
        String languageCode = Locale.getDefault().getLanguage();
        for (Language language : Language.values()) {
            // Compares only language codes, so a system locale of de-AT yields "de" and matches
            // GERMAN. Codes with no match fall back to ENGLISH.
            if (languageCode.equals(language.getLocale().getLanguage())) return language;
        }
        return Language.ENGLISH;
    }
}
