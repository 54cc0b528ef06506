package lib.visualizer;

import android.os.SystemClock;

/**
 * A scene drawn by AstralRenderer on the GL thread, once a frame, from the latest audio level.
 */
public abstract class ThreeDVisual {
    public boolean inited = false;
    protected long startTime;

    /**
     * Restarts the scene's clock. The name only tells who asked for it.
     */
    public void initialize(String name) {
        startTime = SystemClock.uptimeMillis();
        inited = true;
    }

    public abstract void draw(float level);
}
