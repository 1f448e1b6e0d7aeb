/*
 * Loads a drawable from a path and delivers it through a ValueCallback2.
 */
package app.callback;

import android.graphics.drawable.Drawable;

public interface ImageLoader {
    void loadDrawable(String path, ValueCallback2<Drawable> resultListener);
}
