/*
 * Walks the app's screens under Robolectric: start() builds each activity, prints it with show(),
 * then takes the intent that activity started and builds the next activity from it through
 * activityClass(). show() prints the activity's window and any showing dialog, and print()
 * descends the view tree depth first. The only state carried between steps is the current screen,
 * and the walk ends by asserting that it reached MainActivity.
 */
package com.obbevex.studio.loundbooster.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app as Android would (MyApp, then the launcher
 * SplashActivity), presses the start button and follows each screen the app opens on to
 * MainActivity, printing what each screen shows. Not a test class by name, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The manifest targets SDK 22, so Android grants the permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        screen.findViewById(R.id.btn_start).performClick();
        // At most five hops are followed; a longer chain leaves the loop early and the final
        // assertion fails.
        for (int i = 0; i < 5 && !"MainActivity".equals(screen.getClass().getSimpleName()); i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Advances the main looper one second at a time, for up to ten seconds, so posted work
            // such as the stub ads' no-fill callbacks and delayed starts can run.
            for (int s = 0; next == null && s < 10; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Screens that wait for the user: the splash ad's skip, the tips' start button.
            for (int id : new int[] {R.id.lb_skip, R.id.btn_start}) {
                // Once a click yields an intent, the remaining button is skipped.
                if (next == null && screen.findViewById(id) != null) {
                    screen.findViewById(id).performClick();
                    next = shadowOf(screen).getNextStartedActivity();
                }
            }
            assertNotNull("no screen follows " + screen.getClass().getSimpleName(), next);
            // Passing the intent gives the new activity its extras through getIntent(); setup()
            // drives it through creation to resume.
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            show(screen);
        }
        assertEquals("MainActivity", screen.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The unchecked cast rests on the intent naming its target class explicitly.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        // The latest dialog is not tied to this activity, so isShowing() filters out ones already
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println(" dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Returning here also skips every child of a hidden view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView is not a ViewGroup, so it falls to the next branch and prints its id
        // name instead.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (!(view instanceof ViewGroup) && view.getId() > 0) {
            // getId() > 0 excludes views without an id (NO_ID is -1); a leaf with id lb_skip
            // prints "[lb_skip]".
            System.out.println("  [" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
