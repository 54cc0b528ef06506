package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Type popup row: picks all five streams for the next boost, shows its label and closes the popup.
 */
public class AllStreamClickListener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AllStreamClickListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAutoBooster.setBoostType(fragment, FragmentAutoBooster.ALL);
        fragment.mTypeChooseBoost.setText(R.string.all_sound);
        FragmentAutoBooster.getPopupWindow(fragment).dismiss();
    }
}
