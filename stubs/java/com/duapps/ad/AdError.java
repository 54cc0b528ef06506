package com.duapps.ad;

/**
 * Stand-in for the DU ad error: the only error here is no fill.
 */
public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
