package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Type popup row: picks the media stream for the next boost, shows its label and closes the popup.
 */
public class MediaStreamClickListener implements View.OnClickListener {
    final FragmentAutoBooster fragment;

    public MediaStreamClickListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAutoBooster.setBoostType(fragment, FragmentAutoBooster.MEDIA);
        fragment.mTypeChooseBoost.setText(R.string.media_volume);
        FragmentAutoBooster.getPopupWindow(fragment).dismiss();
    }
}
