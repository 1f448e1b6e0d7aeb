/*
 * Collects static helpers for picking, decoding, rotating and composing images in an Android app.
 * The picker launchers configure ImagePicker from MediaUploadParams or a style, and deliver
 * results through an Activity, a Fragment or an ActivityResult callback. handleActivityResult then
 * turns the returned Intent into a File, a Uri or a MediaItem list for ResultCallback. The decode
 * helpers read bounds first unless the Image model already carries a width, pick a power-of-two
 * sample size with calculateInSampleSize, decode, then rotate by the EXIF orientation tag.
 * prepareUploadFile uses the same EXIF and decode path to enforce a minimum upload size and write
 * an upright JPEG, updating the size stored in UploadServiceParams. Watermark holds a base bitmap,
 * an overlay, offsets and a tint paint, which composeWatermark, cropCircle and cropCircleShader
 * draw together; video helpers grab one frame with MediaMetadataRetriever.
 */
package app.feed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import de.aiFitness.R;
import de.lorletec.core.exception.PictureSizeException;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.utils.ImageCompat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultCallback;
import app.picker.ImagePicker;
import app.country.ThemeManager;
import app.callback.ViewStyler;
import app.callback.ThemeStyle;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.io.FileUtils;
import logging.Logger2;
import media.MediaItem;
import layout.Dimensions;

/**
 * All members are static; callers pass in every Context, view and parameter object they need.
 */
public class ImageUtils {
    private static AuthenticatedJob uploadJobs;

    /**
     * Builds default params (single selection, images and videos both shown), applies the theme
     * configuration to them, then hands them to startPicker.
     */
    public static void launchPicker(Fragment fragment, ThemeManager configuration) {
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();
        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = true;
        params.configuration(configuration);


        startPicker(fragment, params);
    }

    public static void startPicker(Fragment fragment, BaseImageUploadDialogFragment.MediaUploadParams params) {
        // Binds the picker to the fragment rather than to an activity or launcher; each builder
        // option copies one MediaUploadParams field.
        ImagePicker.withFragment(fragment)
            .theme(R.style.ImagePickerTheme)
            .includeImages(params.showImages)
            .includeVideo(params.showVideo)
            .multipleMode(params.allowMultipleItems)
            .primaryColor(params.primaryColor)
            .accentColor(params.accentColor)
            .start();
    }

    /**
     * The picker for an activity; the result comes back to its onActivityResult.
     */
    public static void openPicker(android.app.Activity activity, BaseImageUploadDialogFragment.MediaUploadParams params) {
        // Same options as startPicker, bound to the activity instead of a fragment.
        ImagePicker.withActivity(activity)
            .theme(R.style.ImagePickerTheme)
            .includeImages(params.showImages)
            .includeVideo(params.showVideo)
            .multipleMode(params.allowMultipleItems)
            .primaryColor(params.primaryColor)
            .accentColor(params.accentColor)
            .start();
    }

    public static void startPickerForResult(ActivityResultCaller parent, BaseImageUploadDialogFragment.MediaUploadParams params, ActivityResultCallback<ActivityResult> onSelected) {
        // The selection comes back through onSelected rather than through an onActivityResult
        // override.
        ImagePicker.withLauncher(parent, onSelected)
                .theme(R.style.ImagePickerTheme)
                .includeImages(params.showImages)
                .includeVideo(params.showVideo)
                .multipleMode(params.allowMultipleItems)
                .primaryColor(params.primaryColor)
                .accentColor(params.accentColor)
                .start();
    }

    public static void startPickerDefault(ActivityResultCaller parent, ViewStyler styler, ActivityResultCallback<ActivityResult> onSelected) {
        // Fixed options: images only, no video, single selection; the colors come from the styler
        // instead of from params.
        ImagePicker.withLauncher(parent, onSelected)
                .theme(R.style.ImagePickerTheme)
                .includeImages(true)
                .includeVideo(false)
                .multipleMode(false)
                .primaryColor(styler.getTintColor())
                .accentColor(styler.getMinHeight())
                .start();
    }

    /**
     * Returns true only when it forwarded a result to callback; a non-OK result code returns false
     * before any request code is examined.
     */
    public static boolean handleActivityResult(Context context, int requestCode, int resultCode, Intent data, String filePath, ResultCallback callback) {
        if (resultCode != Activity.RESULT_OK) return false;

        // Picker results are checked first and reported as a MediaItem list with a null file and
        // Uri; callback must be non-null for this branch.
        if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            List<MediaItem> items = ImagePicker.getImages(data);
            callback.onImageResult(null, null, items, requestCode);
            return true;
        }

        File outputFile = null;
        Uri uri = null;

        // Request code 207 takes the Uri from the Intent data, if there is any.
        if (requestCode == 207) {
            if (data != null) uri = data.getData();
        } else if (requestCode == 208) {
            // Request code 208 reads the file at filePath, so filePath must be non-null for this
            // code; the file is reported only if it exists.
            File file = new File(filePath);

            if (file.exists()) outputFile = file;

        } else if ((requestCode == 210 || requestCode == 209) && data != null && data.getData() != null && data.getClipData() == null) {
            // Codes 209 and 210 accept a single item only: a result carrying ClipData skips this
            // branch, so nothing is reported for it.
            uri = data.getData();
            // Keep access to the Uri following a system restart
            try {
                // Any failure while taking the persistable permission is swallowed, so the Uri is
                // still reported.
                context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Throwable t) {
                // ignore
            }
        }

        // Reaching this point with neither a file nor a Uri, for example code 208 with a missing
        // file, returns false.
        if ((outputFile != null || uri != null) && callback != null) {
            callback.onImageResult(outputFile, uri, null, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null bitmap; otherwise builds a new bitmap rotated by angle degrees with
     * filtering on. For 90 and 270 the width and height swap, so a 4000x3000 source becomes
     * 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated;
        try {
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            //when Bitmap was rotated
            rotated = bitmap1;
        } catch (Exception e) {
            // if rotation failed return the source image
            Logger2.error(e);
            // On failure the source itself is returned, so a returned bitmap may still be
            // unrotated.
            rotated = bitmap;
        }
        return rotated;
    }

    public static void loadUriIntoView(Context ctx, ImageView view, Uri uri, Image image) {
        // A maxDimension of 0 makes decodeUriIntoView use the view's measured size; only an
        // unmeasured view (width 0) gets the upload_image_max_height bound on both sides.
        int maxDimension = 0;
        if (view.getWidth() == 0) {
            maxDimension = ctx.getResources().getDimensionPixelSize(R.dimen.upload_image_max_height);
        }
        decodeUriIntoView(ctx, view, uri, image, maxDimension, maxDimension);
    }

    /**
     * Decodes through a file descriptor in two passes, so a large image is subsampled before its
     * full pixels are allocated; an IOException or a null decode drops through to setImageURI.
     */
    public static void decodeUriIntoView(Context ctx, ImageView view, Uri uri, Image model, int width, int height) {
        ContentResolver resolver = ctx.getContentResolver();
        InputStream is = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Known model dimensions replace the bounds pass; model.height is taken as given
                // whenever model.width is positive.
                if (model != null && model.width > 0) {
                    options.outWidth = model.width;
                    options.outHeight = model.height;
                } else {
                    // First decode with inJustDecodeBounds=true to check dimensions
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                }

                // A zero width also discards height and uses the view's current size for both.
                if (width == 0) {
                    width = view.getWidth();
                    height = view.getHeight();
                }
                options.inSampleSize = sampleSizeFor(options, width, height);
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                // The descriptor is closed after the full decode; EXIF orientation is then read
                // through a fresh input stream opened on the same Uri.
                parcelFileDescriptor.close();

                is = resolver.openInputStream(uri);
                // correctOrientation returns the decoded bitmap unchanged when no rotation
                // applies, so null here means the decode itself produced nothing.
                bitmap = correctOrientation(bitmap, is, null);

                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
        }
        // Fall back to letting the view load the Uri itself
        view.setImageURI(uri);
    }

    public static void loadImageIntoView(Context context, ImageView view, Image image) {
        // The source order is File first, then Uri, then a non-empty filePath; an Image with none
        // of these leaves the view untouched.
        if (image == null || view == null) return;

        if (image.file != null) {
            loadFileIntoView(context, view, image.file, image);
        } else if (image.uri != null) {
            loadUriIntoView(context, view, image.uri, image);
        } else if (!EmptyChecks.isEmptyString(image.filePath)) {
            loadFileIntoView(context, view, new File(image.filePath), image);
        }
    }

    public static void loadFileIntoView(Context ctx, ImageView view, File file, Image image) {
        // Mirrors loadUriIntoView for files: the upload_image_max_height bound applies only while
        // the view is unmeasured.
        int maxDimension = 0;
        if (view.getWidth() == 0) {
            maxDimension = ctx.getResources().getDimensionPixelSize(R.dimen.upload_image_max_height);
        }
        decodeFileIntoView(view, file, image, maxDimension, maxDimension);
    }

    /**
     * Uses the same two-pass decode as decodeUriIntoView but by absolute path; there is no
     * Uri-style fallback, so the view receives whatever the decode returns.
     */
    public static void decodeFileIntoView(ImageView view, File file, Image model, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        String absolutePath = file.getAbsolutePath();
        if (model != null && model.width > 0) {
            options.outWidth = model.width;
            options.outHeight = model.height;
        } else {
            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, options);
        }
        if (width == 0) {
            width = view.getWidth();
            height = view.getHeight();
        }
        options.inSampleSize = sampleSizeFor(options, width, height);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
        bitmap = correctOrientation(bitmap, null, absolutePath);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            // Null at this point means the first decode returned null; a second decode runs with
            // the same options, and its result, null or not, goes to the view.
            view.setImageBitmap(BitmapFactory.decodeFile(absolutePath, options));
        }
    }

    /**
     * Returns the rotated JPEG file, or null when nothing was rewritten or writing failed. Throws
     * PictureSizeException when validateMinImageSize is set and either side is under 500 pixels.
     */
    public static File prepareUploadFile(Context ctx, UploadServiceParams params) throws PictureSizeException {
        // This first check uses dimensions already in params; unknown sizes (0) skip it and are
        // checked after decodeForUpload fills them.
        if (params.validateMinImageSize && params.width > 0 && params.height > 0) {
            Logger2.info("Uploaded image height " + params.height + " image width " + params.width);
            if (params.height < 500 || params.width < 500) {
                throw new PictureSizeException(ctx, 500);
            }
        }

        int angle = 0;
        if (params.autoRotateImage) {
            try {
                // angle holds the raw EXIF orientation tag value, not degrees; rotateByExif turns
                // it into degrees. Read errors become unchecked RuntimeExceptions.
                angle = getExifOrientation(ctx, params.file, params.filePath, params.uri);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // decodeForUpload returns a full bitmap only when rotation is needed; a bounds-only decode
        // returns null but still fills params.width and params.height.
        Bitmap source = decodeForUpload(ctx, params.file, params.filePath, params.uri, angle, params);

        if (source == null) {
            // Size check for the path with no bitmap, using the dimensions decodeForUpload just
            // filled: 400x800 throws, while 800x600 returns null and writes no file.
            if (params.validateMinImageSize && params.width > 0 && params.height > 0
                    && (params.height < 500 || params.width < 500)) {
                throw new PictureSizeException(ctx, 500);
            }
            return null;
        }

        Bitmap rotated = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            // Repeats the size check with the decoded dimensions before any file is written.
            if (params.validateMinImageSize) {
                Logger2.info("Uploaded image height " + params.height + " image width " + params.width);
                if (params.height < 500 || params.width < 500) {
                    throw new PictureSizeException(ctx, 500);
                }
            }
            if (params.autoRotateImage) {
                // rotateByExif returns null for tags it does not map, such as normal, so file
                // stays null and null is returned.
                rotated = rotateByExif(source, angle);
                if (rotated != null) {
                    // An existing params.file is overwritten with the upright image; otherwise a
                    // new file with the Autorotated_ prefix comes from FileUtils.createFile.
                    file = params.file != null ? params.file : FileUtils.createFile(ctx, "Autorotated_", Environment.DIRECTORY_PICTURES);
                    fos = new FileOutputStream(file);
                    // Quality 100 keeps JPEG loss at its minimum. params then record the rotated
                    // size, so a 4000x3000 source turned 90 degrees stores width 3000 and height
                    // 4000.
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    params.width = rotated.getWidth();
                    params.height = rotated.getHeight();
                }
            }
        } catch (IOException io) {
            Logger2.error(io);
            return null;
        } finally {
            FileUtils.closeQuietly(fos);
            // Only the rotated copy is recycled here, after its JPEG has been written.
            if (rotated != null) {
                rotated.recycle();
            }
        }
        return file;
    }

    public static Bitmap correctOrientation(Bitmap bitmap, InputStream is, String file) {
        // applyExifOrientation returns null both when the tag needs no rotation and when reading
        // EXIF fails, so in either case the input bitmap comes back.
        Bitmap correctedBitmap = applyExifOrientation(bitmap, is, file);

        return correctedBitmap == null ? bitmap : correctedBitmap;
    }

    public static Dimensions makeScaledSize(int width) {
        // The width is 75 percent of the input via scaleDimension (1080 becomes 810); the height
        // is always 0.
        int w = scaleDimension(width);
        int h = 0;
        return new Dimensions(w, h);
    }

    public static Dimensions makeScaledSizeForResources(Resources resources) {
        // Applies the same scaling to the screen width that AppUtils reports.
        int screenWidth = AppUtils.getScreenWidthFromResources(resources);
        return makeScaledSize(screenWidth);
    }

    /**
     * Picks the smallest power of two that brings both sides within the required size. For
     * 4000x3000 into 1000x1000 it tries 1 and 2 (4000 and 2000 are too wide), then 4, where 1000
     * and 750 fit, so it returns 4. An image already within bounds returns 1.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // The loop uses integer division, so a side counts as fitting once its truncated
            // quotient is at most the required size.
            while (height / inSampleSize > reqHeight
                    || width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static int sampleSizeFor(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * Decodes from the first non-null source: file, then path, then a Uri, which also needs a
     * Context. With inJustDecodeBounds set, the call returns null and only fills opt's size
     * fields. An IOException from the Uri is logged and yields null.
     */
    public static Bitmap decodeBitmap(Context ctx, File file, String path, Uri uri, BitmapFactory.Options opt) {
        if (file != null) {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
        } else if (path != null) {
            return BitmapFactory.decodeFile(path, opt);
        } else if (uri != null && ctx != null) {
            InputStream is = null;
            try {
                is = FileUtils.openInputStream(ctx, uri);
                return BitmapFactory.decodeStream(is, null, opt);
            } catch (IOException e) {
                Logger2.logError(e, "DBG.ImageUtils.getBitmap");
            } finally {
                FileUtils.closeQuietly(is);
            }
        }
        return null;
    }

    public static int scaleDimension(int dimension) {
        // The result is truncated toward zero, so 1001 gives 750.
        return (int) (0.75f * dimension);
    }

    public static Bitmap rotateByExif(Bitmap source, int angle) {
        // Maps an EXIF tag to degrees: rotate-90 and transpose give 90, rotate-180 and
        // flip-vertical give 180, and rotate-270 and transverse give 270. Any other tag, including
        // normal and undefined, returns null, so callers keep the unrotated bitmap.
        switch (angle) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return rotateBitmap(source, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return rotateBitmap(source, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return rotateBitmap(source, 270);
        }

        return null;
    }

    public static Bitmap applyExifOrientation(Bitmap bitmap, InputStream is, String file) {
        try {
            // Reads the tag from the stream when one is given, otherwise from the path;
            // getExifOrientationFrom closes the stream.
            int angle = getExifOrientationFrom(null, is, file);
            return rotateByExif(bitmap, angle);
        } catch (IOException io) {
            Logger2.error(io);
        }
        return null;
    }

    /**
     * Decodes only when a size is still needed for validation or when EXIF gave a non-zero tag;
     * otherwise it returns null and leaves params untouched.
     */
    private static Bitmap decodeForUpload(Context ctx, File file, String filePath, Uri uri, int angle, UploadServiceParams params) {
        // if auto rotate, we also need to decode the actual bitmap
        boolean needDecode = params.validateMinImageSize && params.width == 0 && params.height == 0;
        // A non-zero tag includes normal orientation, which triggers a full decode even though
        // rotateByExif will not rotate it.
        boolean autoRotate = params.autoRotateImage && angle != 0;
        if (needDecode || autoRotate) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only a pure size request gets a bounds-only pass; a rotation needs the pixels as
            // well.
            if (needDecode && !autoRotate) {
                options.inJustDecodeBounds = true;
            }
            Bitmap source = decodeBitmap(ctx, file, filePath, uri, options);
            // The options carry the source size after both bounds-only and full decodes, so params
            // receive the unrotated dimensions here.
            params.height = options.outHeight;
            params.width = options.outWidth;
            return source;
        }
        return null;
    }

    public static void readImageSize(Context ctx, File file, String filePath, Uri uri, UploadServiceParams params) {
        // Skips the read only when both sides are already known; a single zero triggers a
        // bounds-only read through decodeBitmap.
        if (params.width != 0 && params.height != 0) return;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeBitmap(ctx, file, filePath, uri, options);
        params.height = options.outHeight;
        params.width = options.outWidth;
    }

    /**
     * Uses the same decode steps as decodeFileIntoView but returns the bitmap. scale bounds both
     * sides: 4000x3000 with scale 1000 decodes at sample size 4 to 1000x750.
     */
    public static Bitmap decodeScaledFile(int scale, File file, Image model) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        String absolutePath = file.getAbsolutePath();
        if (model != null && model.width > 0) {
            options.outWidth = model.width;
            options.outHeight = model.height;
        } else {
            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, options);
        }
        options.inSampleSize = sampleSizeFor(options, scale, scale);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
        bitmap = correctOrientation(bitmap, null, absolutePath);
        if (bitmap != null) {
            return bitmap;
        }
        // Null here means the first decode failed; the same options are used for one more decode.
        return BitmapFactory.decodeFile(absolutePath, options);
    }

    /**
     * Returns null when the descriptor cannot be opened or an IOException occurs; otherwise it
     * returns the orientation-corrected bitmap, which is null if decoding failed.
     */
    public static Bitmap decodeScaledUri(Context ctx, int scale, Uri uri, Image model) {
        ContentResolver resolver = ctx.getContentResolver();
        InputStream is = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor == null) {
                return null;
            } else {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                BitmapFactory.Options options = new BitmapFactory.Options();
                if (model != null && model.width > 0) {
                    options.outWidth = model.width;
                    options.outHeight = model.height;
                } else {
                    // First decode with inJustDecodeBounds=true to check dimensions
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                }
                options.inSampleSize = sampleSizeFor(options, scale, scale);
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                parcelFileDescriptor.close();

                is = resolver.openInputStream(uri);
                bitmap = correctOrientation(bitmap, is, null);

                return bitmap;
            }


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtils.closeQuietly(is);
        }
    }

    public static Bitmap decodeScaled(Context ctx, Image file) {
        if (file == null) {
            return null;
        }

        // Both sides are bounded by upload_image_max_height, and the source is chosen in the same
        // File, Uri, filePath order as loadImageIntoView.
        int max = ctx.getResources().getDimensionPixelSize(R.dimen.upload_image_max_height);

        if (file.file != null) {
            return decodeScaledFile(max, file.file, file);
        } else if (file.uri != null) {
            return decodeScaledUri(ctx, max, file.uri, file);
        } else if (!EmptyChecks.isEmptyString(file.filePath)) {
            return decodeScaledFile(max, new File(file.filePath), file);
        }
        return null;
    }

    /**
     * The source order is file, then filePath, then Uri; the Uri stream is closed once
     * ExifInterface has parsed it. A missing tag yields ORIENTATION_UNDEFINED.
     */
    private static int getExifOrientation(Context ctx, File file, String filePath, Uri uri) throws IOException {
        ExifInterface ei;
        if (file != null) {
            ei = new ExifInterface(file);
        } else if (filePath != null) {
            ei = new ExifInterface(filePath);
        } else {
            InputStream is = FileUtils.openInputStream(ctx, uri);
            try {
                ei = new ExifInterface(is);
            } finally {
                FileUtils.closeQuietly(is);
            }
        }

        return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
    }

    /**
     * The order differs from getExifOrientation: stream first, then file, then path. The stream is
     * closed here after parsing, so callers cannot reuse it.
     */
    public static int getExifOrientationFrom(File file, InputStream is, String path) throws IOException {
        ExifInterface ei;

        if (is != null) {
            ei = new ExifInterface(is);
            is.close();
        } else if (file != null) {
            ei = new ExifInterface(file);
        } else {
            ei = new ExifInterface(path);
        }

        return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
    }

    /**
     * Instantiate class image and fill it with the values from the media container
     *
     * @return Image
     */
    public static Image imageFromMedia(MediaContainer mc, Dimensions size) {
        // A null or empty container yields null, and so does a null result from
        // getThumbOrOtherMedia.
        if (mc == null || mc.isEmpty()) return null;
        Media media = mc.getThumbOrOtherMedia();
        if (media == null) return null;
        // An ImageCompat is returned as the Image, filled from the media with the requested size.
        ImageCompat image = new ImageCompat();
        image.fillMedia(media, size);
        return image;
    }

    /**
     * Mutable holder shared by composeWatermark, cropCircle and cropCircleShader. baseWidth and
     * baseHeight must be set before setOffset, because it derives the offsets and overlaySize from
     * them.
     */
    public static class Watermark {
        public Bitmap baseBitmap;
        public int baseWidth, baseHeight;
        public Bitmap overlayBitmap;
        public int overlaySize;
        public float offsetX, offsetY;
        public Paint paint;
        private PorterDuff.Mode tintMode;
        public int tintColor;

        /**
         * x and y are fractions of the base size; overlaySize uses only the horizontal offset.
         * With baseWidth 1000 and x 0.1, offsetX is 100 and overlaySize is 800.
         */
        public void setOffset(float x, float y) {
            offsetX = Math.round(x * baseWidth);
            offsetY = Math.round(y * baseHeight);
            overlaySize = (int) (baseWidth - offsetX * 2);
        }

        /**
         * Without a Context, tintColorId is used as a color value itself; with one, it is resolved
         * as a color resource. The new paint replaces any earlier one and tints the overlay in
         * composeWatermark and cropCircle.
         */
        public void setTint(Context context, int tintColorId, PorterDuff.Mode mode) {
            paint = new Paint();
            tintMode = mode;
            if (context == null) {
                tintColor = tintColorId;
            } else {
                tintColor = ContextCompat.getColor(context, tintColorId);
            }

            paint.setColorFilter(new PorterDuffColorFilter(tintColor, mode));
        }
    }

    public static AuthenticatedJob getUploadJobs() {
        return uploadJobs;
    }


    /**
     * Only an IllegalArgumentException from setDataSource is caught; the retriever is released
     * even when extraction fails, and a null result means no frame was obtained.
     */
    public static Bitmap videoFrameFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            Logger2.error(e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return bitmap;
    }

    public static Bitmap videoFrame(Context context, Uri uri, File file) {
        // A non-null Uri wins; otherwise file must be non-null, because videoFrameFromFile reads
        // its path.
        if (uri != null) {
            return videoFrameFromUri(context, uri);
        } else {
            return videoFrameFromFile(file);
        }
    }

    /**
     * Same steps as videoFrameFromUri, with the file's absolute path as the data source.
     */
    public static Bitmap videoFrameFromFile(File file) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            Logger2.error(e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        return bitmap;
    }

    /**
     * Requires baseBitmap, overlayBitmap and a prior setOffset. The base is stretched to baseWidth
     * x baseHeight, and the overlay is scaled into an overlaySize square at the offsets, drawn
     * with watermark.paint.
     */
    public static Bitmap composeWatermark(Watermark watermark) {
        // create a canvas to be able to work with the image
        Bitmap.Config config = watermark.baseBitmap.getConfig();
        Bitmap result = Bitmap.createBitmap(watermark.baseWidth, watermark.baseHeight, config);
        Canvas canvas = new Canvas(result);

        // add the main image to it
        Rect base = new Rect(0, 0, watermark.baseBitmap.getWidth(), watermark.baseBitmap.getHeight());
        Rect screen = new Rect(0, 0, watermark.baseWidth, watermark.baseHeight);
        canvas.drawBitmap(watermark.baseBitmap, base, screen, null);

        //add the overlay image
        Rect src = new Rect(0, 0, watermark.overlayBitmap.getWidth(), watermark.overlayBitmap.getHeight());
        Rect pos = new Rect(
                (int) (watermark.offsetX), (int) (watermark.offsetY),
                (int) (watermark.offsetX) + watermark.overlaySize,
                (int) (watermark.offsetY) + watermark.overlaySize
        );

        canvas.drawBitmap(watermark.overlayBitmap, src, pos, watermark.paint);
        return result;
    }


    /**
     * Returns null without a usable overlay. The overlay is masked to a circle whose diameter is
     * the shorter base side minus twice offsetX, so 1000x800 with offsetX 100 gives 600 and a
     * radius of 300.
     */
    public static Bitmap cropCircle(Watermark watermark) {
        if (watermark.overlayBitmap == null || watermark.overlayBitmap.isRecycled()) return null;

        int bodyImageSize = (int) (Math.min(watermark.baseWidth, watermark.baseHeight) - (watermark.offsetX * 2));
        int bodyImageRadius = bodyImageSize / 2;
        float widthToHeight = (float) watermark.overlayBitmap.getWidth() / (float) watermark.overlayBitmap.getHeight();

        Bitmap result = Bitmap.createBitmap(bodyImageSize, bodyImageSize, watermark.baseBitmap.getConfig());
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.GREEN);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawCircle(bodyImageRadius, bodyImageRadius, bodyImageRadius, paint);
        // SRC_IN keeps overlay pixels only where the circle was drawn, so the green fill itself
        // never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect src = new Rect(0, 0, watermark.overlayBitmap.getWidth(), watermark.overlayBitmap.getHeight());
        // The overlay fills the square's height and keeps its aspect ratio from the left edge; a
        // wider overlay is cut off on the right, and a narrower one leaves the right side
        // transparent.
        Rect dest = new Rect(0,0, Math.round(bodyImageSize * widthToHeight), bodyImageSize);

        canvas.drawBitmap(watermark.overlayBitmap, src, dest, paint);
        // into base image
        Bitmap combined = watermark.baseBitmap.copy(watermark.baseBitmap.getConfig(), true);
        Canvas canvas1 = new Canvas(combined);

        Rect dest2 = new Rect((int) watermark.offsetX, (int) watermark.offsetY,
                (int) (watermark.offsetX) + bodyImageSize,
                (int) (watermark.offsetY) + bodyImageSize);


        canvas1.drawBitmap(result, new Rect(0, 0, bodyImageSize, bodyImageSize), dest2, watermark.paint);

        // The intermediate circle bitmap is recycled once drawn; the returned copy belongs to the
        // caller.
        result.recycle();
        return combined;
    }

    /**
     * Shader variant: the overlay is center-cropped to a square, scaled to the circle's diameter
     * and painted directly as a circle, with no intermediate bitmap.
     */
    public static Bitmap cropCircleShader(Watermark watermark) {
        if (watermark.overlayBitmap == null || watermark.overlayBitmap.isRecycled()) return null;

        int overlayWidth = watermark.overlayBitmap.getWidth();
        int overlayHeight = watermark.overlayBitmap.getHeight();
        // into base image
        Bitmap combined = watermark.baseBitmap.copy(watermark.baseBitmap.getConfig(), true);
        Canvas canvas1 = new Canvas(combined);

        float bodyImageSize = Math.min(watermark.baseWidth, watermark.baseHeight) - (watermark.offsetX * 2);

        float minDim = Math.min(overlayWidth, overlayHeight);

        float scale = bodyImageSize / minDim;
        Matrix matrix = new Matrix();
        // The pre-translation shifts the overlay so its centered square starts at the origin; a
        // 400x300 overlay moves left by 50.
        if (overlayWidth > overlayHeight) {
            matrix.preTranslate(-(overlayWidth - overlayHeight) / 2.0f, 0);
        } else if (overlayWidth < overlayHeight) {
            matrix.preTranslate(0, -(overlayHeight - overlayWidth) / 2.0f);
        }

        // Scale first, then offset: with bodyImageSize 600 and minDim 300, scale 2 maps the
        // 300x300 square to 600x600 placed at the offsets.
        matrix.postScale(scale, scale);
        matrix.postTranslate(watermark.offsetX, watermark.offsetY);

        // CLAMP repeats the edge pixels wherever the circle reaches past the scaled overlay.
        Shader imageShader = new BitmapShader(watermark.overlayBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imageShader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(imageShader);
        paint.setColor(Color.GREEN);
        // cx centers the circle horizontally and cy is the vertical middle of the scaled square;
        // the radius shrinks by the larger offset. A 1000x1000 base with offsets of 100 gives cx
        // 500, cy 500 and radius 400, matching the 800 square.
        float cx = watermark.baseWidth / 2.0f;
        float cy = watermark.offsetY + (minDim * scale / 2);
        float radius = cx - Math.max(watermark.offsetX, watermark.offsetY);

        canvas1.drawCircle(cx, cy, radius, paint);
        return combined;
    }

    public static void startPickerActivity(Activity parent, BaseImageUploadDialogFragment.MediaUploadParams params) {
        // Same options as openPicker, only set in a different order.
        ImagePicker.withActivity(parent)
                .theme(R.style.ImagePickerTheme)
                .includeImages(params.showImages)
                .includeVideo(params.showVideo)
                .primaryColor(params.primaryColor)
                .accentColor(params.accentColor)
                .multipleMode(params.allowMultipleItems)
                .start();
    }

    public static void startPickerActivityDefault(Activity parent, ThemeStyle style) {
        // Activity counterpart of launchPicker: single selection with images and video, with the
        // style applied to the params.
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();
        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = true;
        params.configuration(style);

        startPickerActivity(parent, params);
    }

    /**
     * Receives either a File, a Uri or a picker MediaItem list, with the unused ones null;
     * returnCode is the request code.
     */
    public interface ResultCallback {
        void onImageResult(File outputFile, Uri image, List<MediaItem> items, int returnCode);
    }

}
