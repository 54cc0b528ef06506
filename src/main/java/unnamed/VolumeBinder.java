package unnamed;

import android.os.Binder;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Binder that VolumeService returns from onBind; it holds the service for a bound client.
 */
public class VolumeBinder extends Binder {
    final VolumeService service;

    public VolumeBinder(VolumeService service) {
        this.service = service;
    }
}
