package com.mobvista.msdk.setting;

/**
 * Stand-in for Mobvista's SettingManager: settings come from the Mobvista server, which is not
 * reached here, so no app has a Setting.
 */
public class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public Setting getSettingByAppId(String appId) {
        return null;
    }
}
