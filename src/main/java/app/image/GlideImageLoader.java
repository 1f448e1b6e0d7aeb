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

import s6.f_2;

import app.callback.ImageLoader;
import app.callback.ValueCallback2;

import res.ids.IconResIds;
import res.ids.ImageResIds;
import res.ids.NotificationResIds;

import z6.i_2;

/**
 * Request options and the optional transition are fixed once in the constructor and shared by
 * every later load.
 */
public class GlideImageLoader implements ImageLoader {

    private final RequestManager requestManager;
    private f_2 transition;

    public GlideImageLoader(Context context) {
        this(context, false);
    }
    
    public GlideImageLoader(Context context, boolean crossFade) {
        this(context, crossFade, false);
    }
    
    public GlideImageLoader(Context context, boolean crossFade, boolean rounded) {        
        this(context, crossFade, rounded, false);
    }
    
    public GlideImageLoader(Context context, boolean crossFade, boolean rounded, boolean tint) {
        // Requests follow the lifecycle of the context passed here.
        this.requestManager = Glide.with(context);
        configure(context, crossFade, rounded, tint);
    }
    
    /**
     * When rounded is set, tint is ignored, because it is read only in the non-rounded branch.
     */
    private void configure(Context context, boolean crossFade, boolean rounded, boolean tint) {
        i_2 options;
        if (rounded) {
            final Drawable placeholderDrawable = ViewTints.getTintedDrawable(IconResIds.roundedPlaceholder, NotificationResIds.placeholderTint, context);
            int size = AppUtils.getPixelDimension(context.getResources(), ImageResIds.imageSize);
            i_2 requestOptions = new i_2()
                    .o(placeholderDrawable)
                    .n0(placeholderDrawable)
                    .j0(size);
            options = requestOptions;
        } else {
            final Drawable placeholderDrawable = ViewTints.getTintedDrawableById(IconResIds.placeholder, context, Color.GRAY);
            i_2 requestOptions = new i_2()
                    .k()
                    .o(placeholderDrawable);
            // With tint, the gray-tinted placeholder is passed to n0 as well. Without it, a plain
            // light-gray ColorDrawable is passed instead.
            if (tint) {
                requestOptions = requestOptions.n0(placeholderDrawable);
            } else {
                requestOptions = requestOptions.n0(new ColorDrawable(Color.LTGRAY));
            }
            options = requestOptions;
            
        }

        // With crossFade, the transition is kept for display(). Otherwise options.j() is applied
        // instead.
        if (crossFade) {
            transition = f_2.j(new CacheStrategyProvider());
        } else {
            options = options.j();
        }
        // These calls run for every configuration, after the branch-specific ones.
        options = options.k()
                         .j0(-1);
        
        // Runs from the constructor, so the options are in place before any load through this
        // instance.
        requestManager.a(options);
    }
    
    @Override
    public void loadDrawable(String url, final ValueCallback2<Drawable> callback) {
        requestManager.load(url).F0(new ImageLoadListener<Drawable>() {
            @Override
            public boolean handleResult(Drawable resource, Object model) {
                callback.onSuccess(resource);
                return true;
            }
        }).b1();
    }

    public void display(String url, ImageView imageView) {
        // The transition is non-null only when this loader was built with crossFade.
        if (transition != null) {
            requestManager.load(url).g1(transition).into(imageView);
        } else {
            requestManager.load(url).into(imageView);
        }
    }
}
