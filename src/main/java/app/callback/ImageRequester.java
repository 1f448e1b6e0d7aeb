/*
 * Loads an image URL into an ImageView, reporting success through a SuccessCallback.
 */
package app.callback;

import android.widget.ImageView;

public interface ImageRequester {
    void loadImageInto(String url, ImageView target, SuccessCallback resultListener);
}
