package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbevex.studio.loundbooster.LockScreenActivity;

/**
 * Starts the loading of a lock screen opened while the screen was off (shimmer, ad, clock) once
 * the screen turns on; screen-off needs nothing here.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    final LockScreenActivity activity;

    public ScreenStateReceiver(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            LockScreenActivity.startLoading(activity);
        }
    }
}
