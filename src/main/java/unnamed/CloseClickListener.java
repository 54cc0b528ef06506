package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.DailyTipActivity;

/**
 * Close icon of the daily tips: closes them, keeping the "don't remind" choice.
 */
public class CloseClickListener implements View.OnClickListener {
    final DailyTipActivity activity;

    public CloseClickListener(DailyTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DailyTipActivity.dismiss(activity);
    }
}
