/*
 * Each call to show builds and shows a new one-button alert; nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.obbevex.studio.loundbooster.R;

/**
 * Tells the user that the app wall needs a network connection.
 */
public class NoNetworkDialog {
    private final Context context;

    public NoNetworkDialog(Context context) {
        this.context = context;
    }

    public void show(boolean cancelOnTouchOutside) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.no_network_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // Outside-touch cancelling is set on the dialog, not the builder, so it comes after
        // create.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
