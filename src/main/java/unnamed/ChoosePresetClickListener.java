/*
 * One object is both the row's click handler and the dialog's item handler. The row click builds
 * the names from the manager's presets and shows the dialog with itself as listener. The pick is
 * then mapped back by index.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;

import java.util.List;

/**
 * Preset row: lists the presets in a dialog and hands the one picked to the fragment.
 */
public class ChoosePresetClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final FragmentEqualizer fragment;

    public ChoosePresetClickListener(FragmentEqualizer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        List<Preset> presets = FragmentEqualizer.getPresetManager(fragment).getPresets();
        String[] names = new String[presets.size()];
        // Names keep the manager's order, so dialog index i is preset i.
        for (int i = 0; i < names.length; i++) {
            names[i] = presets.get(i).getName();
        }
        new AlertDialog.Builder(fragment.getActivity()).setItems(names, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list is fetched again here, so which names the right preset only while the manager's
        // list keeps its order and size.
        fragment.onPresetChanged(FragmentEqualizer.getPresetManager(fragment).getPresets().get(which));
    }
}
