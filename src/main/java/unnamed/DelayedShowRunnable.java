/*
 * Posted by InterstitialManager's loading dialog with a 4000 ms delay, this makes the dialog's
 * close icon visible.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

class DelayedShowRunnable implements Runnable {
    final InterstitialManager manager;
    final ImageView imageView;

    DelayedShowRunnable(InterstitialManager interstitialManager, ImageView imageView) {
        this.manager = interstitialManager;
        this.imageView = imageView;
    }

    public void run() {
        this.imageView.setVisibility(View.VISIBLE);
    }
}
