package unnamed;

import android.content.Context;

/**
 * Set up once at app start; it then serves the stored settings (the chosen language) to code
 * that has no context of its own.
 */
public enum AppSettings {
    INSTANCE;

    private PreferenceHelper preferences;

    public void init(Context context) {
        preferences = PreferenceHelper.getInstance(context.getApplicationContext());
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        preferences.putString(key, value);
    }
}
