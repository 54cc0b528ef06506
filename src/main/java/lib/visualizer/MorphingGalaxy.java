package lib.visualizer;

import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;

/**
 * A background whose colour drifts slowly with time and brightens with the music's loudness.
 */
public class MorphingGalaxy extends ThreeDVisual {

    public MorphingGalaxy(Context context) {
    }

    @Override
    public void draw(float level) {
        float t = (SystemClock.uptimeMillis() - startTime) / 1000f;
        float red = 0.2f + 0.6f * level;
        float green = 0.1f + 0.1f * (float) Math.sin(t / 3);
        float blue = 0.4f + 0.3f * (float) Math.sin(t / 2) + 0.3f * level;
        GLES20.glClearColor(red, green, blue, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
