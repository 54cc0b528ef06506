package com.mobvista.msdk;

import android.content.Context;

import com.mobvista.msdk.base.controller.MVSDKContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobvista SDK entry (com.mobvista.msdk.MobVistaSDK): init records the app id
 * and context in MVSDKContext; preload fetches nothing, as there is no ad network here.
 */
public class MobVistaSDK {

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        MVSDKContext.getInstance().setAppId(configuration.get("appId"));
        MVSDKContext.getInstance().setmContext(context.getApplicationContext());
    }

    public void preload(Map<String, Object> properties) {
    }
}
