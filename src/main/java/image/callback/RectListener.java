/*
 * Receives one RectF once a rectangle result is available.
 */
package image.callback;

import android.graphics.RectF;

public interface RectListener {
    public void onRectReady(RectF rectF);
}
