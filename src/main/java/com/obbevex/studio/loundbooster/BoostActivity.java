package com.obbevex.studio.loundbooster;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

import unnamed.BoostMode;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;

/**
 * Boost progress: the image spins while the percent counts up. At 100 % the "mode" extra is
 * applied, or without one the stream type saved under "is_boost" is raised to its maximum; then
 * ResultActivity opens with "mode", or with "is_boost" true.
 */
public class BoostActivity extends BaseActivity implements Runnable {

    /**
     * The stream of each single boost type, indexed by FragmentAutoBooster.SYSTEM (1) to
     * NOTIFICATION (5). ALL raises every stream, as the MAX mode does.
     */
    private static final int[] TYPE_STREAMS = {-1, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING,
            AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION};

    @BindView(R.id.message)
    TextView mTextMessage;

    @BindView(R.id.textPercent)
    TextView mTextPercent;

    @BindView(R.id.rotation_image)
    ImageView mRotationImage;

    private final Handler handler = new Handler();
    private ObjectAnimator rotation;
    private String mode;
    private int percent;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_boost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getStringExtra("mode");
        rotation = ObjectAnimator.ofFloat(mRotationImage, "rotation", 0f, 360f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
        handler.post(this);
    }

    /**
     * One percent every 30 ms. At 100 the boost is done and shown for half a second before the
     * result opens.
     */
    @Override
    public void run() {
        if (percent > 100) {
            openResult();
            return;
        }
        mTextPercent.setText(percent + "%");
        if (percent == 100) {
            boost();
            rotation.cancel();
            mTextMessage.setText(R.string.boost_success);
        }
        percent++;
        handler.postDelayed(this, percent > 100 ? 500 : 30);
    }

    /**
     * A mode chosen in the notification becomes the saved mode; the notification is rebuilt so
     * that its checked button follows the mode now on.
     */
    private void boost() {
        if (TextUtils.isEmpty(mode)) {
            int type = PreferenceHelper.getInstance(this).getInt("is_boost", FragmentAutoBooster.ALL);
            if (type == FragmentAutoBooster.ALL) {
                NetworkUtils.applyBoostMode(this, BoostMode.MAX);
            } else {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                int stream = TYPE_STREAMS[type];
                audioManager.setStreamVolume(stream, audioManager.getStreamMaxVolume(stream), 0);
            }
            return;
        }
        NetworkUtils.applyBoostMode(this, BoostMode.valueOf(mode));
        if (getIntent().getBooleanExtra("is_from_nofify", false)) {
            PreferenceHelper.getInstance(this).putString("mode_sound_selected", mode);
        }
        startService(new Intent(this, MyHandlerService.class)
                .setAction("com.obbevex.studio.loundbooster.service.ACTION_ENABLE_MODE_NOTIFY"));
    }

    private void openResult() {
        Intent intent = new Intent(this, ResultActivity.class);
        if (TextUtils.isEmpty(mode)) {
            intent.putExtra("is_boost", true);
        } else {
            intent.putExtra("mode", mode);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(this);
        rotation.cancel();
        super.onDestroy();
    }
}
