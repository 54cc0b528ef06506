package com.obbevex.studio.loundbooster;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import unnamed.EventTracker;

/**
 * Base of the app's screens. onCreate sets the layout from the subclass's layout hook, binds the
 * views, records the screen size and the event tracker, then runs the subclass's init hook. The
 * subclasses name the hooks and the tracker in several ways; every name is served here.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Point screenSize;
    /**
     * One event tracker under the three names the subclasses use.
     */
    public EventTracker tracker;
    public EventTracker eventTracker;
    public EventTracker analytics;

    protected Integer getLayoutId() {
        return null;
    }

    /**
     * Subclasses override this hook or getLayoutId.
     */
    protected Integer getLayoutResId() {
        return getLayoutId();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must follow setContentView, so that the annotated views exist.
        ButterKnife.bind(this);
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        tracker = eventTracker = analytics = EventTracker.getInstance();
        initView();
        initViews();
        setupViews();
        setupToolbar();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Runs once, when the main screen first opens: it offers the one-tap boost shortcut.
     */
    protected void onFirstRun() {
        addShortcut();
    }

    /**
     * Asks the launcher to pin a home-screen shortcut that opens ShortcutActivity.
     */
    protected void addShortcut() {
        Intent intent = new Intent(this, ShortcutActivity.class).setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "boost")
                .setShortLabel(getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(this, R.drawable.ic_volumn_booster))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
