/*
 * Self-repeating task that marks today's weekday label on the lock screen. It reads the weekday
 * that the clock ticker last stored in the activity, dims the previous day's label and highlights
 * today's, then posts itself again on the activity's handler one second later. Only the previous
 * day gets dimmed, which is enough when days advance one at a time.
 */
package unnamed;

import com.obbevex.studio.loundbooster.LockScreenActivity;

import java.util.Calendar;

public class DayHighlighter implements Runnable {
    final LockScreenActivity activity;

    public DayHighlighter(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (LockScreenActivity.getCurrentDay(activity)) {

            // Sunday wraps round and dims Saturday's label, the end of the week.
            case Calendar.SUNDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextSat);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextSun);
                break;

            case Calendar.MONDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextSun);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextMon);
                break;

            case Calendar.TUESDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextMon);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextTue);
                break;

            case Calendar.WEDNESDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextTue);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextWed);
                break;

            case Calendar.THURSDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextWed);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextThu);
                break;

            case Calendar.FRIDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextThu);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextFri);
                break;

            case Calendar.SATURDAY:
                LockScreenActivity.applyDimStyle(activity, activity.mTextFri);
                LockScreenActivity.applyHighlightStyle(activity, activity.mTextSat);
                break;
        }
        // Reposted every 1000 ms, including when the stored day matched no case, so the loop keeps
        // running until something removes this task from the handler.
        LockScreenActivity.getHandler(activity).postDelayed(this, 1000);
    }
}
