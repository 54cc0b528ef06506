package com.mobvista.msdk.base.db;

/**
 * Stand-in for Mobvista's CampaignDao, the cached campaigns: no campaign is ever loaded here, so
 * the store is empty and there is nothing to delete.
 */
public class CampaignDao {
    private static CampaignDao instance;

    public static CampaignDao getInstance(CommonSDKDBHelper helper) {
        if (instance == null) {
            instance = new CampaignDao();
        }
        return instance;
    }

    public void deleteTab(String category, String unitId) {
    }
}
