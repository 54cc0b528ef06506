package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the Firebase Remote Config service: no network here. A fetch reads the values the
 * service would serve from the class-path file remote_config.properties (stubs/resources) and
 * fails when that file cannot be read. Fetched values answer only after activateFetched; until
 * then, and for a key the values lack, the getters answer false, 0 or "" as the real service does
 * without defaults.
 */
public class FirebaseRemoteConfig {
    private static final String VALUES_FILE = "/remote_config.properties";
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.configSettings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /**
     * The cache expiration has no effect: every fetch reads the same file.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(VALUES_FILE);
        if (in == null) {
            return new Task<>(false);
        }
        Properties values = new Properties();
        try {
            values.load(in);
            in.close();
        } catch (IOException e) {
            return new Task<>(false);
        }
        fetched = values;
        return new Task<>(true);
    }

    /**
     * Returns false when there is nothing newly fetched to activate.
     */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key));
    }

    public long getLong(String key) {
        String value = active.getProperty(key);
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
