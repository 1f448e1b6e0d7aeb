/*
 * Wraps Glide to load images by URL, either into an ImageView or into a callback. Every
 * constructor chains down to the four-flag one, which binds a RequestManager to the Context and
 * runs configure once. configure builds the RequestOptions that each later request applies. The
 * rounded flag selects a tinted rounded placeholder and a fixed square size. Otherwise a
 * gray-tinted icon is used as the error image, and tint decides the placeholder. crossFade decides
 * whether display attaches a CacheStrategyProvider transition or the options turn animation off.
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.util2.AppUtils;
import app.util2.ImageLoadListener;
import app.util2.ViewTints;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.callback.ImageLoader;
import app.callback.ValueCallback2;

import res.ids.IconResIds;
import res.ids.ImageResIds;
import res.ids.NotificationResIds;

import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {

    private final RequestManager requestManager;
    private DrawableTransitionOptions transition;
    private RequestOptions defaultOptions;

    public GlideImageLoader(Context context) {
        // All three flags default to false, so this gives the plain centerCrop path with a
        // light-gray placeholder and no animation.
        this(context, false);
    }
    
    public GlideImageLoader(Context context, boolean crossFade) {
        this(context, crossFade, false);
    }
    
    public GlideImageLoader(Context context, boolean crossFade, boolean rounded) {        
        this(context, crossFade, rounded, false);
    }
    
    public GlideImageLoader(Context context, boolean crossFade, boolean rounded, boolean tint) {
        this.requestManager = Glide.with(context);
        configure(context, crossFade, rounded, tint);
    }
    
    private void configure(Context context, boolean crossFade, boolean rounded, boolean tint) {
        RequestOptions options;
        if (rounded) {
            // tint is ignored on the rounded path, and the same drawable serves as both the
            // placeholder and the error image.
            final Drawable placeholderDrawable = ViewTints.getTintedDrawable(IconResIds.roundedPlaceholder, NotificationResIds.resId, context);
            int size = AppUtils.getPixelDimension(context.getResources(), ImageResIds.resId);
            // override with a single int asks Glide for a square of size by size pixels.
            RequestOptions requestOptions = new RequestOptions()
                    .error(placeholderDrawable)
                    .placeholder(placeholderDrawable)
                    .override(size);
            options = requestOptions;
        } else {
            final Drawable placeholderDrawable = ViewTints.getTintedDrawableById(IconResIds.placeholder, context, Color.GRAY);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .error(placeholderDrawable);
            // With tint, the gray-tinted placeholder is passed to placeholder as well. Without it, a plain
            // light-gray ColorDrawable is passed instead.
            if (tint) {
                requestOptions = requestOptions.placeholder(placeholderDrawable);
            } else {
                requestOptions = requestOptions.placeholder(new ColorDrawable(Color.LTGRAY));
            }
            options = requestOptions;
            
        }

        // With crossFade, the transition is kept for display(). Otherwise options.dontAnimate() is applied
        // instead.
        if (crossFade) {
            // This is the only place transition is set; it stays null otherwise, and display
            // checks for that null.
            transition = DrawableTransitionOptions.with(new CacheStrategyProvider());
        } else {
            // dontAnimate stops Glide from animating, including its default placeholder fade.
            options = options.dontAnimate();
        }
        // This call runs for every configuration, after the branch-specific ones.
        options = options.centerCrop();
        
        // Runs from the constructor, so the options are in place before any load through this
        // instance; they are applied per request and do not alter the shared request manager.
        defaultOptions = options;
    }
    
    @Override
    public void loadDrawable(String url, final ValueCallback2<Drawable> callback) {
        // The options are applied but the transition never is, so crossFade has no effect here.
        // The listener hands the loaded drawable to callback.onSuccess, and submit starts the load
        // without any view target.
        requestManager.load(url).apply(defaultOptions).listener(new ImageLoadListener<Drawable>() {
            @Override
            public boolean handleResult(Drawable resource, Object model) {
                callback.onSuccess(resource);
                return true;
            }
        }).submit();
    }

    public void display(String url, ImageView imageView) {
        // transition is non-null only when the loader was constructed with crossFade set to true.
        if (transition != null) {
            requestManager.load(url).apply(defaultOptions).transition(transition).into(imageView);
        } else {
            requestManager.load(url).apply(defaultOptions).into(imageView);
        }
    }
}
