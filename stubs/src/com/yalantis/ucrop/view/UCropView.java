// Stand-in for the forked uCrop's UCropView (com.yalantis.ucrop.view; the fork is served by no
// registry): a frame around a GestureCropImageView that shows a bitmap or an image uri and keeps
// its crop rectangle as the crop state (fractions of the image, see GestureCropImageView).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

public class UCropView extends FrameLayout {

    private static final int MAX_SIZE = 2048;

    private final GestureCropImageView cropImageView;
    private RectF pendingState;
    private Uri imageUri;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    /** The uri of the image shown, or null for a bitmap. */
    public Uri getImageUri() {
        return imageUri;
    }

    /** The crop rectangle, in fractions of the image. */
    public RectF getState() {
        return cropImageView.getCropRect();
    }

    /** The crop rectangle the next image starts with; null for the target ratio's own. */
    public void setState(RectF state) {
        pendingState = state;
    }

    /** True when the crop follows the image's own aspect ratio. */
    public boolean isOriginalAspect() {
        return cropImageView.getTargetAspectRatio() == GestureCropImageView.SOURCE_IMAGE_ASPECT_RATIO;
    }

    public void showBitmap(Bitmap bitmap, LoadCallback callback) {
        imageUri = null;
        cropImageView.setTargetAspectRatio(-1f);
        show(bitmap, callback);
    }

    /**
     * Decodes the image off the main thread and shows it with the original aspect, the given
     * aspectX:aspectY, or else the view's own.
     */
    public void loadImage(Uri uri, boolean originalAspect, int aspectX, int aspectY, LoadCallback callback) {
        imageUri = uri;
        final float ratio = originalAspect ? GestureCropImageView.SOURCE_IMAGE_ASPECT_RATIO
                : aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : -1f;
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Bitmap bitmap = decode(context, uri);
            main.post(() -> {
                if (bitmap == null || !uri.equals(imageUri)) return;
                cropImageView.setTargetAspectRatio(ratio);
                show(bitmap, callback);
            });
        }, "ucrop-decode").start();
    }

    private void show(Bitmap bitmap, LoadCallback callback) {
        cropImageView.setImageBitmap(bitmap);
        if (pendingState != null) {
            cropImageView.setCropRect(pendingState);
            pendingState = null;
        }
        if (callback != null) {
            callback.onImageShown();
            callback.onCropReady();
        }
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public interface LoadCallback {
        /** The crop rectangle is set and its aspect known. */
        void onCropReady();

        /** The image is on screen. */
        void onImageShown();
    }
}
