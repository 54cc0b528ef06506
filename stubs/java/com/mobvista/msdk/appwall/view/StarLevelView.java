package com.mobvista.msdk.appwall.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Mobvista's StarLevelView, one rating star; it draws nothing.
 */
public class StarLevelView extends View {

    public StarLevelView(Context context) {
        super(context);
    }

    public void setState(boolean filled) {
    }
}
