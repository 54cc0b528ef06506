package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.MainActivity;

public class MainAdClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click calls AdLauncher.open with this activity, with no debouncing.
        AdLauncher.open(activity);
    }
}
