package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.obbevex.studio.loundbooster.MyApp;
import com.obbevex.studio.loundbooster.R;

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
     * The cross-promoted apps from the recommend_app_* arrays. They are read through the
     * application, as a screen may ask from a field initialiser, before its own context is set.
     */
    public ArrayList<RecommendApp> getRecommendApps() {
        Resources res = MyApp.instance.getResources();
        String[] titles = res.getStringArray(R.array.recommend_app_titles);
        String[] summaries = res.getStringArray(R.array.recommend_app_summaries);
        String[] icons = res.getStringArray(R.array.recommend_app_icons);
        String[] packages = res.getStringArray(R.array.recommend_app_packages);
        ArrayList<RecommendApp> apps = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            apps.add(new RecommendApp(titles[i], summaries[i], icons[i], packages[i]));
        }
        return apps;
    }
}
