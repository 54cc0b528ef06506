package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A dialog shell around the view the subclass builds in createView. Back closes it; show's flag
 * tells whether a touch outside closes it too.
 */
public abstract class BasePopup {
    private final Context context;
    private AlertDialog dialog;

    public BasePopup(Context context) {
        this.context = context;
    }

    protected abstract View createView();

    protected Context getHostContext() {
        return context;
    }

    public void show(boolean cancelOnTouchOutside) {
        dialog = new AlertDialog.Builder(context).setView(createView()).create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public void dismissPopup() {
        dialog.dismiss();
    }
}
