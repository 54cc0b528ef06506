/*
 * Dialog button handler that swaps the main screen for the grant-permission panel: the panel
 * becomes visible, the main content is set GONE so it takes no layout space, then the dialog
 * closes.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obbevex.studio.loundbooster.MainActivity;

public class ShowGrantPermissionListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    public ShowGrantPermissionListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.mMainGrantPer.setVisibility(View.VISIBLE);
        activity.mContentMain.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
