package com.obbevex.studio.loundbooster;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Full-screen activity shown over the keyguard that the user leaves by swiping it sideways: the
 * window follows the finger and finishes once dragged past a third of its width, otherwise it
 * slides back. Subclasses set their own content view.
 */
public class BaseSlidingActivity extends Activity {
    private float downX;
    private boolean sliding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View window = getWindow().getDecorView();
        float dx = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && Math.abs(dx) > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    // From here on the gesture is a swipe: the views below get a cancel, not a click.
                    sliding = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    window.setTranslationX(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    if (Math.abs(dx) > window.getWidth() / 3f) {
                        finish();
                    } else {
                        window.animate().translationX(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
