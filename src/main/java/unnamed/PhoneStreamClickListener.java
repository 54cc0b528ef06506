package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Type popup row: picks the ring stream for the next boost, shows its label and closes the popup.
 */
public class PhoneStreamClickListener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public PhoneStreamClickListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAutoBooster.setBoostType(fragment, FragmentAutoBooster.PHONE);
        fragment.mTypeChooseBoost.setText(R.string.phone_sound);
        FragmentAutoBooster.getPopupWindow(fragment).dismiss();
    }
}
