package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import de.aiFitness.R;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * A copy of the bitmap scaled down to fit within maxWidth by maxHeight, keeping its aspect
     * ratio.
     */
    public static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The drawable drawn on a square bitmap of side maxSize, inset by padding on every side.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int maxSize, int padding) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, maxSize), Math.max(1, maxSize), Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(padding, padding, bitmap.getWidth() - padding, bitmap.getHeight() - padding);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * The longest side an image is decoded to before upload, the same size ImageUtils caps
     * unmeasured views at.
     */
    public static int maxDimension(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.upload_image_max_height);
    }
}
