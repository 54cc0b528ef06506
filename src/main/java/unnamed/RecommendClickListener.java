package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.fragment.DailyTipFragment;

/**
 * Button of a recommended-app tip page: opens that app's store page.
 */
public class RecommendClickListener implements View.OnClickListener {
    final DailyTipFragment fragment;
    final RecommendApp app;

    public RecommendClickListener(DailyTipFragment fragment, RecommendApp app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        AdViewUtils.openStorePage(fragment.getContext(), app.getPackageName());
    }
}
