/*
 * Confirm button of a permission dialog: closes the dialog, stores is_ask_permission as true in
 * the activity's preferences, then opens the main screen, in that order.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obbevex.studio.loundbooster.MainActivity;

public class AskPermissionConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    public AskPermissionConfirmListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MainActivity.getPrefs(activity).putBoolean("is_ask_permission", true);
        MainActivity.startMainScreen(activity);
    }
}
