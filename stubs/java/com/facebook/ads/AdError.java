package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network error: the only error here is no fill.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
