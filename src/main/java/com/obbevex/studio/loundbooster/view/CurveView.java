/*
 * startAnimation runs a repeating animator whose values become phase through onAnimationUpdate.
 * Each update triggers a redraw, in which onDraw traces waveCount sine paths around the vertical
 * middle. The setters also invalidate, so a new wave count or amplitude shows at the next frame
 * even while the animation is stopped.
 */
package com.obbevex.studio.loundbooster.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.AmplitudesStatus;

/**
 * Moving sound waves on the boost screen: waveCount is the number of waves, each one lower and
 * fainter than the one before, all shifting sideways while the animation runs.
 */
public class CurveView extends View implements ValueAnimator.AnimatorUpdateListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Zero or below draws nothing, because the onDraw loop never runs.
     */
    private int waveCount = 1;
    /**
     * Its ratio scales every wave's height against half the view height.
     */
    private AmplitudesStatus amplitudesStatus = AmplitudesStatus.AMPLITUDES_GENTLY;
    /**
     * Runs from 0 to 2π, one full sine period of sideways shift.
     */
    private float phase;
    private ValueAnimator animator;

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, turned into pixels for the screen's density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setWaveCount(int waveCount) {
        this.waveCount = waveCount;
        invalidate();
    }

    public void setAmplitudesStatus(AmplitudesStatus amplitudesStatus) {
        this.amplitudesStatus = amplitudesStatus;
        invalidate();
    }

    /**
     * One full wave shift every 1.5 s, repeated until the view leaves the window.
     */
    public void startAnimation() {
        // The animator is built once; later calls reuse it.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this);
        }
        // start restarts from phase 0 even if the animator is already running.
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        phase = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is still null if startAnimation was never called.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        int width = getWidth();
        for (int i = 0; i < waveCount; i++) {
            // With 3 waves and a height of 200, mid is 100, so the amplitudes are 100, 66.7 and
            // 33.3 times the ratio. The integer alpha below gives 255, 170 and 85.
            float amplitude = mid * amplitudesStatus.ratio * (waveCount - i) / waveCount;
            paint.setAlpha(255 * (waveCount - i) / waveCount);
            path.reset();
            // Points every 4 px. The last point lands on width only when width is a multiple of 4.
            for (int x = 0; x <= width; x += 4) {
                // 3π across the width gives one and a half sine periods. Each wave is offset by a
                // further 0.8 rad, so the waves do not overlap.
                float y = mid + amplitude * (float) Math.sin(3 * Math.PI * x / width + phase + i * 0.8f);
                // moveTo starts a new subpath, so the first point is not joined to the last point
                // of the previous wave.
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
