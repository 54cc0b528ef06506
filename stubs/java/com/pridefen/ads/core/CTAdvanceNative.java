package com.pridefen.ads.core;

import android.view.View;

/**
 * Stand-in for the PrideFen advanced native ad. No ad is ever served here, so there is no content
 * to give.
 */
public class CTAdvanceNative extends CTNative {
    public String getTitle() {
        return null;
    }

    public String getButtonStr() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    /** Spelled as the PrideFen SDK spells it. */
    public void registeADClickArea(View view) {
    }
}
