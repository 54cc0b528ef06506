package com.duapps.ad.offerwall.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the DU offer wall screen: no network here, so the wall holds no offers. It shows
 * the title and colours the caller passes and is left with Back.
 */
public class OfferWallAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(intent.getIntExtra("KEY_TITLE_ID", 0));
        view.setBackgroundColor(Color.parseColor(intent.getStringExtra("KEY_TAB_BACKGROUND_COLOR")));
        view.setTextColor(Color.parseColor(intent.getStringExtra("KEY_TAB_TEXT_COLOR")));
        setContentView(view);
    }
}
