package com.mobvista.msdk.appwall.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Mobvista's StarLevelView, one rating star; it keeps its state and draws nothing.
 */
public class StarLevelView extends View {
    private boolean filled;

    public StarLevelView(Context context) {
        super(context);
    }

    public void setState(boolean filled) {
        this.filled = filled;
    }
}
