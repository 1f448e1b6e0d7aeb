/*
 * A no-op ResourceTransformation shared as one instance: transform returns the given handle
 * unchanged, and nothing is added to the disk cache key.
 */
package app.resource;

import android.content.Context;

import engine.ResourceHandle;
import transform.ResourceTransformation;

import java.security.MessageDigest;

public final class EmptyTransformation<T> implements ResourceTransformation<T> {
    private static final ResourceTransformation<?> EMPTY = new EmptyTransformation<>();

    private EmptyTransformation() {
    }

        public static <T> EmptyTransformation<T> get() {
            // One instance serves every T because transform never reads or builds a T.
            return (EmptyTransformation<T>) EMPTY;
    }

    @Override
    public ResourceHandle<T> transform(Context context, ResourceHandle<T> resource, int width, int height) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
