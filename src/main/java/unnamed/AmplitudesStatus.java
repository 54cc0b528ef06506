package unnamed;

/**
 * How high CurveView's waves swing, as a share of half the view's height.
 */
public enum AmplitudesStatus {
    AMPLITUDES_GENTLY(0.35f);

    public final float ratio;

    AmplitudesStatus(float ratio) {
        this.ratio = ratio;
    }
}
