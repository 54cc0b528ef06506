package com.obbevex.studio.loundbooster.view.sm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text carries a white shine; the shine's place is set through setShimmerProgress,
 * 0 before the text's left edge and 1 past its right edge.
 */
public class ShimmerTextView extends TextView {
    private final Matrix gradientMatrix = new Matrix();
    private LinearGradient gradient;
    private float shimmerProgress;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShimmerProgress(float progress) {
        shimmerProgress = progress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shine is one view width wide and starts just left of the text.
        int textColor = getCurrentTextColor();
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{textColor, Color.WHITE, textColor},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            gradientMatrix.setTranslate(2 * getWidth() * shimmerProgress, 0);
            gradient.setLocalMatrix(gradientMatrix);
        }
        super.onDraw(canvas);
    }
}
