package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Type popup row: picks the system stream for the next boost, shows its label and closes the popup.
 */
public class SystemStreamClickListener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public SystemStreamClickListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAutoBooster.setBoostType(fragment, FragmentAutoBooster.SYSTEM);
        fragment.mTypeChooseBoost.setText(R.string.system_sound);
        FragmentAutoBooster.getPopupWindow(fragment).dismiss();
    }
}
