package app.util2;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

public class ImageLoadListener<R> implements z6.h_2<R> {
    @Override
    public boolean a(@Nullable GlideException exception, Object model, a7.j_2<R> target, boolean isFirstResource) {
        // Failure passes a null resource, so a subclass can tell failure from success by null.
        return handleResult(null, model);
    }

    public boolean handleResult(R resource, Object model) {
        // Returns false unless a subclass overrides it.
        return false;
    }

    @Override
    public boolean e(R resource, Object model, a7.j_2<R> target, i6.a_2 dataSource, boolean isFirstResource) {
        return handleResult(resource, model);
    }
}
