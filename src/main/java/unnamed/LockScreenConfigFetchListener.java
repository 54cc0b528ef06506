/*
 * Completion handler for LockScreenConfig's remote fetch: on success it activates the fetched
 * values, then copies three of them into the preferences.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LockScreenConfigFetchListener implements OnCompleteListener<Void> {
    final LockScreenConfig config;

    LockScreenConfigFetchListener(LockScreenConfig lockScreenConfig) {
        this.config = lockScreenConfig;
    }

    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.config.remoteConfig.activateFetched();
        }
        // This runs even after a failed fetch, so the copied values are whatever Remote Config
        // currently holds as active.
        this.config.setLimitPerDay((int) this.config.remoteConfig.getLong("lock_screen_yeah_mobi_limit_of_day"));
        this.config.setLockScreenEnabled(this.config.remoteConfig.getBoolean("lock_screen_func_enable"));
        this.config.setDuEnabled(this.config.remoteConfig.getBoolean("enable_du"));
    }
}
