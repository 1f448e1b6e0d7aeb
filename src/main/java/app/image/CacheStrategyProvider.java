/*
 * Supplies Glide with a drawable cross-fade transition for each request. Images served from the
 * memory cache get the shorter fade of 150, and every other data source gets 300. Each of the two
 * transition objects is created the first time it is needed and then reused by this instance.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class CacheStrategyProvider implements TransitionFactory<Drawable> {
    private DrawableCrossFadeTransition memoryCache;
    private DrawableCrossFadeTransition diskCache;
    private static final int memoryCacheSize = 150;
    private static final int diskCacheSize = 300;

    private Transition<Drawable> getMemoryCache() {
        if (memoryCache == null) {
            // The first argument of DrawableCrossFadeTransition is its duration in milliseconds,
            // so memory-cache hits fade in over 150 ms.
            memoryCache = new DrawableCrossFadeTransition(memoryCacheSize, false);
        }
        return memoryCache;
    }

    private Transition<Drawable> getDiskCache() {
        if (diskCache == null) {
            diskCache = new DrawableCrossFadeTransition(diskCacheSize, false);
        }
        return diskCache;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is ignored, so only the data source decides which of the two transitions
        // is returned.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return getMemoryCache();
        }
        return getDiskCache();
    }
}
