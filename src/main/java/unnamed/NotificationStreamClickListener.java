package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Type popup row: picks the notification stream for the next boost, shows its label and closes the popup.
 */
public class NotificationStreamClickListener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public NotificationStreamClickListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAutoBooster.setBoostType(fragment, FragmentAutoBooster.NOTIFICATION);
        fragment.mTypeChooseBoost.setText(R.string.notification_sound);
        FragmentAutoBooster.getPopupWindow(fragment).dismiss();
    }
}
