package com.mobvista.msdk.out;

/**
 * Stand-in for Mobvista's Campaign (one native ad). No load delivers one here, so the getters
 * answer empty values.
 */
public class Campaign {

    public String getAppName() {
        return null;
    }

    public String getAppDesc() {
        return null;
    }

    public String getAdCall() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public double getRating() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public Object getNativead() {
        return null;
    }
}
