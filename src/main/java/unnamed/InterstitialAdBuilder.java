/*
 * Fluent setup for InterstitialLoader: the setters write straight into the loader's fields, and
 * build creates both ads and starts loading them. The two ids are read only inside build, so they
 * must be set before it.
 */
package unnamed;

import android.content.Context;

public class InterstitialAdBuilder {

    private InterstitialLoader loader;

    public InterstitialAdBuilder(Context context) {
        loader = new InterstitialLoader(context);
    }

    public InterstitialLoader build() {
        loader.initAds();
        return loader;
    }

    public InterstitialAdBuilder setFacebookPlacementId(String facebookPlacementId) {
        loader.facebookPlacementId = facebookPlacementId;
        return this;
    }

    public InterstitialAdBuilder setCloseListener(AdClosedListener closeListener) {
        loader.closeListener = closeListener;
        return this;
    }

    public InterstitialAdBuilder setAdmobUnitId(String admobUnitId) {
        loader.admobUnitId = admobUnitId;
        return this;
    }

}
