/*
 * Countdown timer whose every tick refreshes the lock screen clock: it stores the weekday in the
 * activity, writes the 24-hour time and the date text, and picks a time-of-day image. Nothing
 * happens on finish, and any exception is only logged.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.format.DateFormat;

import com.obbevex.studio.loundbooster.LockScreenActivity;
import com.obbevex.studio.loundbooster.R;

import java.util.Calendar;
import java.util.Locale;

public class ClockTicker extends CountDownTimer {

    final LockScreenActivity activity;

    public ClockTicker(LockScreenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {}

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            Calendar c = Calendar.getInstance();
            // Stores the weekday (Calendar.SUNDAY through SATURDAY) in the activity, where the day
            // highlighter reads it.
            LockScreenActivity.setCurrentDay(activity, c.get(Calendar.DAY_OF_WEEK));
            activity.mTVTimeOfDay.setText(DateFormat.format("HH:mm", c.getTime()));
            String monthStr = LockScreenActivity.getMonthFormat(activity).format(c.getTime());
            String yearStr = LockScreenActivity.getYearFormat(activity).format(c.getTime());
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Vietnamese puts the day first, so day 3 shows as "3 month, year"; every other
            // language shows "month 3, year".
            if (Locale.getDefault().getLanguage().equals("vi")) {
                activity.mTVDay.setText(day + " " + monthStr + ", " + yearStr);
            } else {
                activity.mTVDay.setText(monthStr + " " + day + ", " + yearStr);
            }
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // Hours 6 to 11 get the morning image and 12 to 18 the afternoon one; any other hour,
            // such as 5 or 23, falls to night.
            if (5 < hour && hour < 12) {
                activity.mImageWeather.setImageResource(R.drawable.startup_morning);
            } else if (hour >= 12 && hour < 19) {
                activity.mImageWeather.setImageResource(R.drawable.startup_afternoon);
            } else {
                activity.mImageWeather.setImageResource(R.drawable.startup_night);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
