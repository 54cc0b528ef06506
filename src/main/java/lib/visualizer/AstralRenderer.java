/*
 * Hands each GL frame to one visual, with the level read from MusicHandlerRadio's shared static
 * field. The renderer itself only sets the viewport.
 */
package lib.visualizer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one ThreeDVisual a frame, driven by MusicHandlerRadio's latest level.
 */
public class AstralRenderer implements GLSurfaceView.Renderer {
    final ThreeDVisual visual;

    public AstralRenderer(ThreeDVisual visual) {
        this.visual = visual;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Reset on every resize, so drawing covers the whole new surface.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        visual.draw(MusicHandlerRadio.getLevel());
    }
}
