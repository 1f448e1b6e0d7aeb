/*
 * Every load applies the options given at construction. load and loadDrawable go through the
 * manager made from the context or fragment, while loadAvatar uses the caller's manager, so those
 * requests follow that caller's lifecycle.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.callback.ImageLoader;
import app.callback.ValueCallback2;

/**
 * Loads images with Glide under one set of request options: into image views, avatars through a
 * list's own request manager, and as drawables for the video player's thumbnail.
 */
public class AvatarLoader implements ImageLoader {

    private final RequestManager requestManager;
    private final RequestOptions options;

    public AvatarLoader(Context context, RequestOptions options) {
        // Glide.with ties the requests to the given context's or fragment's lifecycle.
        this(Glide.with(context), options);
    }

    public AvatarLoader(Fragment fragment, RequestOptions options) {
        this(Glide.with(fragment), options);
    }

    private AvatarLoader(RequestManager requestManager, RequestOptions options) {
        this.requestManager = requestManager;
        this.options = options;
    }

    public void load(String url, ImageView imageView) {
        requestManager.load(url).apply(options).into(imageView);
    }

    /**
     * Uses the same options as the other loads; only the manager differs.
     */
    public void loadAvatar(RequestManager manager, String url, ImageView imageView) {
        manager.load(url).apply(options).into(imageView);
    }

    @Override
    public void loadDrawable(String path, final ValueCallback2<Drawable> resultListener) {
        // resultListener only ever receives onSuccess, so a failed or cleared load reports
        // nothing.
        requestManager.load(path).apply(options).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resultListener.onSuccess(resource);
            }

            // No drawable is held here, so there is nothing to release when the load is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
