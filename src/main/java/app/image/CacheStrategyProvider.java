package app.image;

import android.graphics.drawable.Drawable;

import b7.d_2;
import b7.e_2;

/**
 * Returns one of two lazily built instances: MEMORY_CACHE gets the one sized 150, every other
 * source gets the one sized 300.
 */
public class CacheStrategyProvider implements e_2<Drawable> {
    private b7.b_2 memoryCache;
    private b7.b_2 diskCache;
    private static final int memoryCacheSize = 150;
    private static final int diskCacheSize = 300;

    private d_2<Drawable> getMemoryCache() {
        if (memoryCache == null) {
            memoryCache = new b7.b_2(memoryCacheSize, false);
        }
        return memoryCache;
    }

    private d_2<Drawable> getDiskCache() {
        if (diskCache == null) {
            diskCache = new b7.b_2(diskCacheSize, false);
        }
        return diskCache;
    }

    @Override
    public d_2<Drawable> a(i6.a_2 dataSource, boolean isFirstResource) {
        // Any other source, including null, falls through to the disk instance.
        if (dataSource == i6.a_2.MEMORY_CACHE) {
            return getMemoryCache();
        }
        return getDiskCache();
    }
}
