package com.mobvista.msdk.base.controller;

import android.content.Context;

/**
 * Stand-in for Mobvista's MVSDKContext: the app id and context the SDK was started with; the
 * package name is the one the wall looks its resources up in.
 */
public class MVSDKContext {
    private static final MVSDKContext INSTANCE = new MVSDKContext();
    private String appId;
    private Context context;

    public static MVSDKContext getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }

    public void setmContext(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
