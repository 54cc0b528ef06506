/*
 * Completion callback for a remote config fetch: a successful fetch is activated first, then the
 * splash_ad_enable flag and the splash_ad_type_str string are copied into the activity's
 * preferences.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.obbevex.studio.loundbooster.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ConfigFetchListener implements OnCompleteListener<Void> {

    final MainActivity activity;

    public ConfigFetchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                MainActivity.getRemoteConfig(activity).activateFetched();
            }
            // Runs whether or not the fetch succeeded, so after a failure the preferences still
            // get whatever values are active at that moment.
            MainActivity.getPrefs(activity).putBoolean("splash_ad_enable", MainActivity.getRemoteConfig(activity).getBoolean("splash_ad_enable"));
            MainActivity.getPrefs(activity).putString("splash_ad_type_str", MainActivity.getRemoteConfig(activity).getString("splash_ad_type_str"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
