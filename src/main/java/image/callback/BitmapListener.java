/*
 * Receives either a finished bitmap with its region and file details, or an error.
 */
package image.callback;

import android.graphics.Bitmap;

import app.crop.Region;

public interface BitmapListener {
    void onBitmapReady(Bitmap crop, Region region, String imagePath, String fileName);

    void onError(Exception e);
}
