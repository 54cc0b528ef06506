package com.mobvista.msdk.shell;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.mobvista.msdk.appwall.ShuffleFragment;

/**
 * Stand-in for Mobvista's app-wall activity: shows the app's ShuffleFragment for the "unit_id"
 * extra, with the intent's extras as the fragment's arguments.
 */
public class MVActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ShuffleFragment has no empty constructor, so it is never restored from saved state; a
        // new one is added each time.
        super.onCreate(null);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        ShuffleFragment fragment = new ShuffleFragment(getIntent().getStringExtra("unit_id"));
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }
}
