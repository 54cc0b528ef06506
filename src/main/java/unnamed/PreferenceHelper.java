package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The app's key/value store over the default SharedPreferences. The preferences are looked up on
 * each call, so a helper taken before the context is attached (a field initialiser) still works.
 */
public class PreferenceHelper {
    private final Context context;

    private PreferenceHelper(Context context) {
        this.context = context;
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The cross-promoted apps. No source for them ships with the app, so the list is empty and the
     * recommendation cards stay hidden (AdViewUtils.canShowRecommendApps).
     */
    public ArrayList<RecommendApp> getRecommendApps() {
        return new ArrayList<>();
    }
}
