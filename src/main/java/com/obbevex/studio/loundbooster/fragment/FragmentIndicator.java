/*
 * Draws a row of page dots centred in the view, with one highlighted dot that can sit between
 * pages. onSizeChanged (and setPageCount) lay out the dot centres from the radius and gap, and
 * each draw paints every inactive dot into an off-screen layer. The active dot is then painted in
 * that layer with SRC_ATOP, so its colour appears only where an inactive dot already is. Density
 * is read once and cached in a static shared by every instance.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.obbevex.studio.loundbooster.R;

/**
 * Draws dots that indicate the selected page.
 */
public class FragmentIndicator extends View {

    /**
     * Zero means not read yet; the first getDensity call fills it for all instances.
     */
    private static float density = 0f;

    public static float getDensity(Context ctx) {
        if (density == 0f) {
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                density = metrics.density;
            } catch (Exception ex) {
                // If the metrics can't be read, a density of 1 is assumed, so dp equals px.
                density = 1f;
            }
        }
        return density;
    }

    public static int dpToPx(Context ctx, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: density 2.75 and 5dp give 13.75
        // + 0.5 = 14.25, which becomes 14.
        return (int) (getDensity(ctx) * dp + 0.5f);
    }

    private int pageCount;
    private PointF[] dotCenters;
    private int dotStep;
    private int totalDotsWidth;
    private int dotGap;
    private int dotRadius;
    private int activeColor;
    private int inactiveColor;

    private float indicatorPosition;
    private Paint activePaint;
    private Paint inactivePaint;
    private PorterDuffXfermode xferMode;

    private float centerY;
    private int centerX;

    private int viewWidth;
    private int viewHeight;

    private int firstDotX;

    public FragmentIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    /**
     * Example: width 200, radius 10, gap 20 and two pages give a step of 40, a total width of 40,
     * a first dot at 80, and centres at 80 and 120.
     */
    private void layoutDots(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        dotStep = dotRadius * 2 + dotGap;
        // One page gives a width of 0 and a single dot at the centre; zero pages give an empty
        // array and nothing drawn.
        totalDotsWidth = dotStep * (pageCount - 1);
        firstDotX = centerX - totalDotsWidth / 2;
        dotCenters = new PointF[pageCount];

        for (int i = 0; i < dotCenters.length; i++) {
            dotCenters[i] = new PointF(firstDotX + dotStep * i, centerY);
        }
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // The view is drawn in software, so the layer and blending below are done by the software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        readAttributes(context, attributeSet);
        initPaints(context);
    }

    private void drawIndicator(Canvas canvas) {
        // The separate layer makes SRC_ATOP blend only against the dots drawn inside it, not
        // against whatever lies behind the view.
        int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Order matters: drawn first, the active dot would find an empty destination and SRC_ATOP
        // would leave nothing.
        drawInactiveDots(canvas);
        drawActiveDot(canvas);

        canvas.restoreToCount(layer);
    }

    private void initPaints(Context context) {
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(activeColor);
        // SRC_ATOP keeps the source only where destination pixels exist, which clips the active
        // dot to the inactive dots.
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(inactiveColor);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.FragmentIndicator);
        dotGap = a.getDimensionPixelOffset(R.styleable.FragmentIndicator_fiDotGap, dpToPx(context, 10));
        dotRadius = a.getDimensionPixelOffset(R.styleable.FragmentIndicator_fiDotRadius, dpToPx(context, 5));
        activeColor = a.getColor(R.styleable.FragmentIndicator_fiSelectedColor, Color.WHITE);
        inactiveColor = a.getColor(R.styleable.FragmentIndicator_fiInactiveColor, ContextCompat.getColor(context, R.color.alpha_white));
        // Fixed at two whatever the attributes say; only setPageCount changes it.
        pageCount = 2;
        a.recycle();
    }

    private void drawInactiveDots(Canvas canvas) {
        for (PointF p : dotCenters) {
            canvas.drawCircle(p.x, p.y, dotRadius, inactivePaint);
        }
    }

    private void drawActiveDot(Canvas canvas) {
        activePaint.setXfermode(xferMode);

        // Position 0 sits on the first dot and 1 on the second. With step 40, radius 10 and first
        // dot 80, position 0.5 gives x 100, spanning 90 to 110, which only touches the dots' edges
        // at 90 and 110, so almost no highlight shows mid-swipe.
        float fixedX = firstDotX + indicatorPosition * dotStep;
        canvas.drawCircle(fixedX, centerY, dotRadius, activePaint);

        // Cleared so the shared paint doesn't carry the blend mode into later use.
        activePaint.setXfermode(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dot centres depend on the view size, so they are recomputed on every resize.
        layoutDots(w, h);
    }

    public void setIndicatorPosition(float indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Re-lays out the dots with the last known size; before the first size change that size is
        // 0 by 0.
        layoutDots(viewWidth, viewHeight);
    }
}
