package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A picture or video the picker lists, the camera captures or the user picks: where it is (file,
 * path or content uri), its MediaStore type (1 image, 3 video, -1 the placeholder tile), size,
 * duration in seconds and selection state. Handed back to the caller as a Parcelable list.
 */
public class MediaItem implements Parcelable {

    public String path;
    public Uri uri;
    public File file;
    public String filePath;
    public int type;
    public boolean isVideo;
    public int width;
    public int height;
    public int dateModified;
    public float duration;
    public boolean selected;
    public boolean kept;
    public boolean edited;
    public boolean deleteFileAfterUpload;
    // A fixed crop aspect (aspectX:aspectY); 0 for none.
    public int aspectX;
    public int aspectY;
    // The crop rectangle in fractions of the picture (the crop view's state, or the video
    // preview's visible part); null while the item was never shown for cropping.
    private RectF cropState;

    public MediaItem() {
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        String fileName = in.readString();
        file = fileName == null ? null : new File(fileName);
        filePath = in.readString();
        type = in.readInt();
        isVideo = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        dateModified = in.readInt();
        duration = in.readFloat();
        selected = in.readByte() != 0;
        kept = in.readByte() != 0;
        edited = in.readByte() != 0;
        deleteFileAfterUpload = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isVideo() {
        return isVideo || type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The store and the metadata give milliseconds. */
    public void setDuration(long millis) {
        this.duration = millis / 1000f;
    }

    public void setCropState(RectF cropState) {
        this.cropState = cropState;
    }

    public RectF getCropState() {
        return cropState;
    }

    /** Where the picture to crop is read from. */
    public Uri getCropUri() {
        if (uri != null) return uri;
        if (file != null) return Uri.fromFile(file);
        return path == null ? null : Uri.fromFile(new File(path));
    }

    /** True when the crop state keeps the whole picture, at its own aspect ratio. */
    public boolean getOriginalAspect() {
        return cropState != null && cropState.left <= 0f && cropState.top <= 0f
                && cropState.right >= 1f && cropState.bottom >= 1f;
    }

    public boolean getCropRatio() {
        return getOriginalAspect();
    }

    /**
     * Crops the picture to the crop state and writes it as a JPEG next to the original (in the
     * cache folder for a picked uri); the item then points at the cropped file.
     */
    public void applyCrop(Context context) {
        Uri source = getCropUri();
        if (cropState == null || source == null || getOriginalAspect()) return;
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / sample > 4096 || options.outHeight / sample > 4096) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return;
        }
        if (bitmap == null) return;
        int left = Math.max(0, Math.round(cropState.left * bitmap.getWidth()));
        int top = Math.max(0, Math.round(cropState.top * bitmap.getHeight()));
        int w = Math.min(bitmap.getWidth() - left, Math.round(cropState.width() * bitmap.getWidth()));
        int h = Math.min(bitmap.getHeight() - top, Math.round(cropState.height() * bitmap.getHeight()));
        if (w <= 0 || h <= 0) return;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, w, h);
        File out = file != null
                ? new File(file.getParentFile(), file.getName().replaceFirst("\\.[^.]*$", "") + "_crop.jpg")
                : new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (IOException e) {
            if (file == null) return;
            out.delete();
            out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, os);
            } catch (IOException e2) {
                return;
            }
        }
        file = out;
        uri = Uri.fromFile(out);
        filePath = out.getAbsolutePath();
        path = filePath;
        width = w;
        height = h;
        edited = true;
        cropState = null;
    }

    /** Applies the crop and fills in the picture size where it is still unknown. */
    public void resolveMetadata(Context context) {
        applyCrop(context);
        Uri source = getCropUri();
        if ((width > 0 && height > 0) || source == null) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return;
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(file == null ? null : file.getAbsolutePath());
        dest.writeString(filePath);
        dest.writeInt(type);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(dateModified);
        dest.writeFloat(duration);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (kept ? 1 : 0));
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeByte((byte) (deleteFileAfterUpload ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
