package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad request: carries nothing, since no request leaves the device.
 */
public class AdRequest {
    /** The error code AdMob gives when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /**
     * Stand-in for the AdMob request builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
