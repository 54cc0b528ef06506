/*
 * Turns media broadcasts into PlayerControl calls: audio becoming noisy pauses, and media keys map
 * to next, previous, play, pause or toggle. Headset-hook presses are grouped by timing into
 * single, double or triple clicks, and the matching task is posted on a shared static Handler
 * after the click interval.
 */
package com.obbevex.studio.loundbooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import unnamed.PlayerControl;
import unnamed.SingleClickTask;
import unnamed.TripleClickTask;
import unnamed.DoubleClickTask;

public class RemoteControlReceiver extends BroadcastReceiver {
    /**
     * Static, so the handler and the timing fields outlive single receiver instances; its tasks
     * run on the looper of the thread that first loaded this class.
     */
    private static Handler clickHandler = new Handler();
    /**
     * Largest gap in ms between event times for two presses to count as one gesture, and also the
     * delay before a scheduled click task runs.
     */
    static long clickIntervalMs = 400;
    static long lastEventTime = 0;
    public static int clickCount = 1;
    private Runnable pendingClickAction;

    private void scheduleSingleClick(Context context) {
        pendingClickAction = new SingleClickTask(this);
        clickHandler.postDelayed(pendingClickAction, clickIntervalMs);
    }

    private void scheduleDoubleClick(Context context) {
        pendingClickAction = new DoubleClickTask(this);
        clickHandler.postDelayed(pendingClickAction, clickIntervalMs);
    }

    private void scheduleTripleClick(Context context) {
        pendingClickAction = new TripleClickTask(this);
        clickHandler.postDelayed(pendingClickAction, clickIntervalMs);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (TextUtils.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY, intent.getAction())) {
                PlayerControl.pause();
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only key-down events count, so one physical press is handled once and not again
                // on key-up.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return;
                }
                long eventtime = event.getEventTime();
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        PlayerControl.next();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        PlayerControl.previous();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        PlayerControl.togglePlayPause();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        PlayerControl.play();
                        break;
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        // Presses within the click interval count as one multi-click gesture
                        clickHandler.removeCallbacks(pendingClickAction);
                        // Example with event times 0, 300 and 600 ms: each gap of 300 is under
                        // 400, so the count goes 1, 2, 3 and the last press schedules the
                        // triple-click task 400 ms later. A fourth press within 400 ms reaches 4,
                        // toggles play/pause at once and resets the count to 0, so the next press,
                        // near or far, starts again at 1.
                        if (eventtime - lastEventTime < clickIntervalMs) {
                            clickCount++;
                        } else {
                            clickCount = 1;
                        }
                        lastEventTime = eventtime;
                        switch (clickCount) {
                            case 1:
                                scheduleSingleClick(context);
                                break;
                            case 2:
                                scheduleDoubleClick(context);
                                break;
                            case 3:
                                scheduleTripleClick(context);
                                break;
                            default:
                                PlayerControl.togglePlayPause();
                                clickCount = 0;
                                break;
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        PlayerControl.pause();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
