package unnamed;

import com.pridefen.ads.vo.AdCacheModel;

import java.util.Comparator;

/**
 * Orders cached ad models by expiry, soonest first, so the cache shows the model that would lapse
 * next before the others.
 */
public class ModelComparator implements Comparator<AdCacheModel> {
    @Override
    public int compare(AdCacheModel first, AdCacheModel second) {
        return Long.compare(first.expireTime, second.expireTime);
    }
}
