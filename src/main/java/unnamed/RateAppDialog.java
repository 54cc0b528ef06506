package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.obbevex.studio.loundbooster.R;

/**
 * Asks the user to rate the app. "Rate us" marks the app as rated, which stops the automatic prompt,
 * and opens its store page; "Later" only closes the dialog.
 */
public class RateAppDialog implements DialogInterface.OnClickListener {
    private final Context context;

    public RateAppDialog(Context context) {
        this.context = context;
    }

    public void show(boolean cancelOnTouchOutside) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.rate_us_msg)
                .setPositiveButton(R.string.rate_us, this)
                .setNegativeButton(R.string.later, null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceHelper.getInstance(context).putBoolean("is_rate_app", true);
        AdViewUtils.openStorePage(context, context.getPackageName());
    }
}
