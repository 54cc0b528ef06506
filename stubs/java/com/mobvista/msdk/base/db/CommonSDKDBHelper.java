package com.mobvista.msdk.base.db;

import android.content.Context;

/**
 * Stand-in for Mobvista's CommonSDKDBHelper, the SDK's database; only handed to CampaignDao.
 */
public class CommonSDKDBHelper {
    private static CommonSDKDBHelper instance;

    public static CommonSDKDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CommonSDKDBHelper();
        }
        return instance;
    }
}
