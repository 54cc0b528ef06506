package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.DailyTipActivity;

/**
 * The "don't remind" text ticks or unticks the box beside it.
 */
public class DoNotRemindClickListener implements View.OnClickListener {
    final DailyTipActivity activity;

    public DoNotRemindClickListener(DailyTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ckbDoNotRemind.toggle();
    }
}
