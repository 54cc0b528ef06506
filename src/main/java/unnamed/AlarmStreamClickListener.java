package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Type popup row: picks the alarm stream for the next boost, shows its label and closes the popup.
 */
public class AlarmStreamClickListener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public AlarmStreamClickListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAutoBooster.setBoostType(fragment, FragmentAutoBooster.ALARM);
        fragment.mTypeChooseBoost.setText(R.string.alarm_sound);
        FragmentAutoBooster.getPopupWindow(fragment).dismiss();
    }
}
