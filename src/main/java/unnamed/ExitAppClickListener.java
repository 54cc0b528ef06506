package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.MainActivity;

public class ExitAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    public ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click calls AppExit.exit with this activity, with no debouncing.
        AppExit.exit(activity);
    }
}
