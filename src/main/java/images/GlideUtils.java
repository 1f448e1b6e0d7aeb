package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;

/**
 * Loads remote pictures into image views with Glide; avatars are cropped to a circle and show the
 * user placeholder while loading and when no picture loads. avatarSize and imageSettings are the
 * pixel sizes asked of the image server for avatars and thumbnails.
 */
public class GlideUtils {
    public int avatarSize = 200;
    public int imageSettings = 400;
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

    public void load(Context context, String url, ImageView view) {
        loadImage(Glide.with(context), url, view);
    }

    public void loadAvatar(Context context, String url, ImageView view) {
        loadAvatar(Glide.with(context), url, view);
    }

    public void loadAvatar(String url, ImageView view) {
        loadAvatar(requestManager, url, view);
    }

    public void loadAvatar(RequestManager glide, String url, ImageView view) {
        glide.load(url).circleCrop().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(view);
    }
}
