package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Launcher icon badge. The count goes out in the badge broadcast that launchers with badges
 * listen for, naming the app's launcher activity.
 */
public class ShortcutHelper {
    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.sendBroadcast(new Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.getPackageName())
                .putExtra("badge_count_class_name", launch.getComponent().getClassName()));
    }

    public static void removeCountShortcut(Context context) {
        setBadgeCount(context, 0);
    }
}
