package com.obbevex.studio.loundbooster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the equalizer curve: one point per band, evenly spaced left to right, with gains from
 * -MAX_GAIN dB at the bottom to +MAX_GAIN dB at the top and a line at 0 dB.
 */
public class LineChart extends View {
    private static final float MAX_GAIN = 15f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint zeroPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float[] data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setColor(Color.WHITE);
        zeroPaint.setStrokeWidth(density);
        zeroPaint.setColor(0x66FFFFFF);
    }

    public void setChartData(float[] data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float middle = getPaddingTop() + height / 2f;
        canvas.drawLine(getPaddingLeft(), middle, getPaddingLeft() + width, middle, zeroPaint);
        if (data == null || data.length == 0) {
            return;
        }
        float step = width / (float) data.length;
        path.reset();
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < data.length; i++) {
            // Each band sits in the middle of its own column, as the sliders below it do.
            float x = getPaddingLeft() + step * (i + 0.5f);
            float y = middle - data[i] / MAX_GAIN * height / 2f;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                float midX = (lastX + x) / 2f;
                path.cubicTo(midX, lastY, midX, y, x, y);
            }
            lastX = x;
            lastY = y;
        }
        canvas.drawPath(path, linePaint);
    }
}
