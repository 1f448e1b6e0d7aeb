package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.callback.ImageRequester;
import app.callback.SuccessCallback;
import app.util2.ImageLoadListener;
import de.aiFitness.R;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import layout.Box;
import layout.Dimensions;

import java.util.List;

/**
 * Loads remote pictures into image views with Glide; avatars are cropped to a circle and show the
 * user placeholder while loading and when no picture loads. avatarSize and imageSettings are the
 * pixel sizes asked of the image server for avatars and thumbnails. The static loaders crop to
 * fill the view when asked to, and to a circle when asked to.
 */
public class GlideUtils implements ImageRequester {
    public static final RequestOptions defaultOptions = new RequestOptions();
    public int avatarSize = 200;
    public int imageSettings = 400;
    public final RequestOptions iconOptions = new RequestOptions().centerInside();
    public final Transformation<Bitmap> transformation = new CircleCrop();
    private RequestManager requestManager;

    /**
     * Binds the loader to a context, for loadAvatar(url, view).
     */
    public void attach(Context context) {
        requestManager = Glide.with(context);
    }

    public void loadImage(RequestManager glide, String url, ImageView view) {
        glide.load(url).into(view);
    }

    /**
     * Loads the image into the view; resultListener hears of a successful load only.
     */
    @Override
    public void loadImageInto(String url, ImageView target, SuccessCallback resultListener) {
        Glide.with(target).load(url).listener(new ImageLoadListener<Drawable>() {
            @Override
            public boolean handleResult(Drawable resource, Object model) {
                if (resource != null && resultListener != null) {
                    resultListener.onSuccess();
                }
                return false;
            }
        }).into(target);
    }

    public void load(RequestManager glide, String url, ImageView view) {
        loadImage(glide, url, view);
    }

    public void load(Context context, String url, ImageView view) {
        loadImage(Glide.with(context), url, view);
    }

    public void loadAvatar(Context context, String url, ImageView view) {
        loadAvatar(Glide.with(context), url, view);
    }

    public void loadAvatar(Fragment fragment, String url, ImageView view) {
        loadAvatar(Glide.with(fragment), url, view);
    }

    public void loadAvatar(String url, ImageView view) {
        loadAvatar(requestManager, url, view);
    }

    public void loadAvatar(RequestManager glide, String url, ImageView view) {
        glide.load(url).circleCrop().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(view);
    }

    public static void loadImage(RequestManager glide, String url, ImageView view, boolean centerCrop) {
        loadImage(glide, url, view, centerCrop, false);
    }

    public static void loadImage(Fragment fragment, String url, ImageView view, boolean centerCrop) {
        loadImage(Glide.with(fragment), url, view, centerCrop, false);
    }

    public static void loadImage(Context context, String url, ImageView view, boolean centerCrop, boolean circleCrop) {
        loadImage(Glide.with(context), url, view, centerCrop, circleCrop);
    }

    private static void loadImage(RequestManager glide, String url, ImageView view, boolean centerCrop, boolean circleCrop) {
        RequestBuilder<Drawable> request = glide.load(url);
        if (centerCrop) {
            request = request.centerCrop();
        }
        (circleCrop ? request.circleCrop() : request).into(view);
    }

    public static void loadIntoView(Context context, String url, ImageView view, boolean centerCrop) {
        loadImage(context, url, view, centerCrop, false);
    }

    /**
     * Shows a picked image from its local uri, file or path, the first that is set.
     */
    public static void loadImageIntoView(Context context, Image image, ImageView view) {
        Object source = image.uri != null ? image.uri : image.file != null ? image.file : image.filePath;
        Glide.with(context).load(source).into(view);
    }

    /**
     * Fetches the pictures and avatars of stream items into Glide's cache, blocking the calling
     * (background) thread, then runs onLoaded. Pictures take box.origin's size, or box.next's for
     * comments; avatars are box.level wide. A picture that fails to load is skipped.
     */
    public void loadImages(List<? extends StreamItem> items, Box box, boolean comments, Context context, Runnable onLoaded) {
        RequestManager glide = Glide.with(context.getApplicationContext());
        Dimensions size = box == null ? null : (comments ? box.next : box.origin);
        for (StreamItem item : items) {
            fetch(glide, item.getImageUrl(), size == null ? 0 : size.width, size == null ? 0 : size.height);
            int avatar = box == null ? 0 : box.level;
            fetch(glide, item.userAvatar, avatar, avatar);
        }
        onLoaded.run();
    }

    public void preloadImages(List<? extends StreamItem> items, Box box, boolean comments, Context context, Runnable onLoaded) {
        loadImages(items, box, comments, context, onLoaded);
    }

    private static void fetch(RequestManager glide, String url, int width, int height) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            if (width > 0 && height > 0) {
                glide.load(url).submit(width, height).get();
            } else {
                glide.load(url).submit().get();
            }
        } catch (Exception e) {
            // not cached; the view loads it again when shown
        }
    }
}
