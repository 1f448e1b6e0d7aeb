/*
 * Glide request listener that routes both load failure and success into one overridable
 * handleResult, passing a null resource on failure. The default returns false, so Glide carries on
 * with its normal handling of the target.
 */
package app.util2;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener<R> implements RequestListener<R> {
    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<R> target, boolean isFirstResource) {
        return handleResult(null, model);
    }

    /**
     * Override point for subclasses; a null resource means the load failed.
     */
    public boolean handleResult(R resource, Object model) {
        return false;
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return handleResult(resource, model);
    }
}
