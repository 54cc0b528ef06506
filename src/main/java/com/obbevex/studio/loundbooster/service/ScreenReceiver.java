/*
 * Reacts to screen and boot broadcasts. Screen off opens LockScreenActivity when both the
 * lock-screen config and the stored setting allow it. Screen on does nothing, and boot completion
 * starts MyHandlerService with its start action.
 */
package com.obbevex.studio.loundbooster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbevex.studio.loundbooster.LockScreenActivity;
import com.obbevex.studio.loundbooster.MyHandlerService;

import unnamed.LockScreenConfig;
import unnamed.PreferenceHelper;

public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action must be non-null, because switching on a null String throws a
        // NullPointerException.
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                LockScreenConfig config = LockScreenConfig.getInstance(context);
                // The preference defaults to true, so a setting that was never stored counts as
                // enabled.
                if (config.isLockScreenEnabled() && PreferenceHelper.getInstance(context).getBoolean("setting_func_lock_screen_enable", true))
                    context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case Intent.ACTION_SCREEN_ON:
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                Intent serviceIntent = new Intent(context, MyHandlerService.class);
                serviceIntent.setAction("com.obbevex.studio.loundbooster.service.ACTION_START");
                context.startService(serviceIntent);
                break;
        }
    }
}
