/*
 * Runnable that leaves the splash screen. It starts SplashAdActivity when showSplashAd is true and
 * MainActivity otherwise, then finishes the splash activity.
 */
package unnamed;

import android.content.Intent;

import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.SplashActivity;
import com.obbevex.studio.loundbooster.SplashAdActivity;

public class SplashNavigator implements Runnable {

    final SplashActivity splashActivity;
    final boolean showSplashAd;

    public SplashNavigator(SplashActivity splashActivity, boolean showSplashAd) {
        this.splashActivity = splashActivity;
        this.showSplashAd = showSplashAd;
    }

    @Override
    public void run() {
        if (showSplashAd) {
            splashActivity.startActivity(new Intent(splashActivity, SplashAdActivity.class));
        } else {
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        }
        // Finishing after the start removes the splash screen from the back stack, so Back does
        // not return to it.
        splashActivity.finish();
    }
}
