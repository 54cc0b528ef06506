/*
 * A process-wide holder for lock-screen settings kept in a private shared-preferences file and
 * refreshed from Firebase Remote Config. Creating the singleton starts a fetch whose completion
 * listener copies three remote values into the preferences, so until that fetch completes the
 * getters return stored values or their defaults. Every getter and setter reads or writes the
 * preferences directly, and no setting is cached in a field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class LockScreenConfig {
    private static LockScreenConfig instance;
    private SharedPreferences prefs;
    private Context context;
    FirebaseRemoteConfig remoteConfig;

    private LockScreenConfig(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("yeah_mobi_config", Context.MODE_PRIVATE);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        // Fetched values younger than 7200 seconds, two hours, may be served from the local cache
        // instead of the server.
        long cacheExpiration = 7200;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new LockScreenConfigFetchListener(this));
    }



    /**
     * The context from the first call is kept by the singleton, and contexts passed on later calls
     * are ignored.
     */
    public static LockScreenConfig getInstance(Context context) {
        if (instance == null) {
            instance = new LockScreenConfig(context);
        }
        return instance;
    }

    /**
     * The limit defaults to 3 when neither a setter nor a fetch has stored one.
     */
    public int getLimitPerDay() {
        return prefs.getInt("lock_screen_yeah_mobi_limit_of_day", 3);
    }

    public void setLimitPerDay(int limit) {
        prefs.edit().putInt("lock_screen_yeah_mobi_limit_of_day", limit).apply();
    }

    public void setLockScreenEnabled(boolean isEnabled) {
        prefs.edit().putBoolean("lock_screen_func_enable", isEnabled).apply();
    }

    public void setShowCount(int showCount) {
        prefs.edit().putInt("lock_screen_yeah_mobi_count_show", showCount).apply();
    }

    public void setDuEnabled(boolean isEnabled) {
        prefs.edit().putBoolean("enable_du", isEnabled).apply();
    }

    public boolean isLockScreenEnabled() {
        return prefs.getBoolean("lock_screen_func_enable", true);
    }

    public int getShowCount() {
        return prefs.getInt("lock_screen_yeah_mobi_count_show", 0);
    }

    public void setLastOpenDay(int day) {
        prefs.edit().putInt("lock_ad_last_open_day", day).apply();
    }

    /**
     * -1 means no open day has been stored yet.
     */
    public int getLastOpenDay() {
        return prefs.getInt("lock_ad_last_open_day", -1);
    }

    public boolean isDuEnabled() {
        return prefs.getBoolean("enable_du", true);
    }
}
