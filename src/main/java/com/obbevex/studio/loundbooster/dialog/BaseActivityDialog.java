/*
 * Base activity for dialog-styled screens. onCreate fetches the EventTracker, drops the title bar,
 * records the display metrics and screen size, then sets the content view the subclass names and
 * binds its @BindView fields with ButterKnife. Starting another activity plays the dialog open
 * animation, and finishing plays the close animation.
 */
package com.obbevex.studio.loundbooster.dialog;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;

import com.obbevex.studio.loundbooster.R;

import butterknife.ButterKnife;

import unnamed.EventTracker;

public abstract class BaseActivityDialog extends AppCompatActivity {
    public Point screenSize;
    public EventTracker eventTracker;
    protected DisplayMetrics displayMetrics = new DisplayMetrics();

    private void initContent() {
        Object object = getContentView();
        try {
            // getContentView may return a layout resource id as an Integer or a ready View. Any
            // other type fails the View cast, and that failure, like a failure inside
            // setContentView, is reported as UnsupportedOperationException with the subclass name.
            if (object instanceof Integer) {
                setContentView((int) object);
            } else {
                setContentView((View) object);
            }
        } catch (Exception e) {
            throw new UnsupportedOperationException("Unsupported: " + getClass().getName());
        }

        // Binding has to follow setContentView, because the views it looks up exist only once
        // content is set.
        ButterKnife.bind(this);
    }

    protected abstract Object getContentView();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_close_enter, R.anim.dialog_exit);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventTracker = EventTracker.getInstance();
        // The window feature is requested before initContent sets content, since Android rejects
        // feature requests after content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            screenSize = new Point();
            display.getSize(screenSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initContent();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.dialog_open_enter, R.anim.dialog_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.dialog_open_enter, R.anim.dialog_exit);
    }
}
