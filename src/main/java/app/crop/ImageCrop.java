/*
 * Mutable holder for crop state: crop and image rectangles, a Region, stroke width, and optional
 * rotation and zoom. An unset rotation reads as 0, but an unset zoom reads as null.
 */
package app.crop;

import android.graphics.RectF;

public class ImageCrop {

    public RectF cropBounds;

    public RectF bounds;

    public Region settings;

    public float strokeWidth;

    public Float rotation;

    public Float zoom;

    public RectF getCropBounds() {
        return cropBounds;
    }

    public float getRotation() {
        return rotation == null ? 0 : rotation;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Float getZoom() {
        return zoom;
    }
}
