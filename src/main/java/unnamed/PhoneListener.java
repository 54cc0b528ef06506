package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Pauses playback when a call rings or is taken, and resumes it when the line is idle again, but
 * only if the call was what paused it.
 */
public class PhoneListener extends PhoneStateListener {
    final VolumeService service;
    private boolean pausedByCall = false;

    public PhoneListener(VolumeService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (pausedByCall) {
                pausedByCall = false;
                service.resumePlayback();
            }
        } else if (service.isMediaPlaying()) {
            pausedByCall = true;
            service.pausePlayback();
        }
    }
}
