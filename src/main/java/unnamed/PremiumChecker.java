package unnamed;

import android.content.Context;

/**
 * The app sells nothing, so no user is premium.
 */
public class PremiumChecker {

    public static boolean isPremium(Context context) {
        return false;
    }
}
