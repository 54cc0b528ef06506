/*
 * Forwards a tap on the update prompt's Update button to the dialog's update method. ButterKnife's
 * base class runs doClick only while its shared enabled flag is set, and ignores further taps
 * until it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.dialog.UpdateDialog;
import com.obbevex.studio.loundbooster.dialog.UpdateDialog_ViewBinding;

/**
 * Debounced click on the update prompt's Update button.
 */
public class UpdateClickListener extends DebouncingOnClickListener {
    final UpdateDialog_ViewBinding binding;
    final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.update();
    }
}
