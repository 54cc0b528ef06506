package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.fragment.DailyTipFragment;

/**
 * Button of a feature tip page: tells the host the tips are done.
 */
public class DoneClickListener implements View.OnClickListener {
    final DailyTipFragment fragment;

    public DoneClickListener(DailyTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DailyTipFragment.getListener(fragment).onComplete();
    }
}
