// Stand-in for the forked uCrop's GestureCropImageView (com.yalantis.ucrop.view; the fork is served
// by no registry). It shows the image fitted into the view and keeps one crop rectangle: the
// largest centred one of the target aspect ratio, drawn as a frame over the image. No gestures.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GestureCropImageView extends AppCompatImageView {

    /** A target ratio of 0 follows the image's own ratio; a negative one the view's. */
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private float targetAspectRatio = -1f;
    private int imageWidth;
    private int imageHeight;
    // The crop rectangle in fractions of the image (0..1), or null before an image is shown.
    private RectF cropRect;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        cropRect = null;
        invalidate();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        imageWidth = bitmap == null ? 0 : bitmap.getWidth();
        imageHeight = bitmap == null ? 0 : bitmap.getHeight();
        cropRect = null;
    }

    /** The crop rectangle in fractions of the image; null while no image is shown. */
    public RectF getCropRect() {
        if (cropRect == null && imageWidth > 0 && imageHeight > 0) {
            float ratio = targetAspectRatio;
            if (ratio < 0) {
                ratio = getWidth() > 0 && getHeight() > 0 ? (float) getWidth() / getHeight() : 1f;
            }
            float imageRatio = (float) imageWidth / imageHeight;
            if (ratio == SOURCE_IMAGE_ASPECT_RATIO || Math.abs(ratio - imageRatio) < 0.01f) {
                cropRect = new RectF(0, 0, 1, 1);
            } else if (ratio < imageRatio) {
                float w = ratio / imageRatio;
                cropRect = new RectF((1 - w) / 2, 0, (1 + w) / 2, 1);
            } else {
                float h = imageRatio / ratio;
                cropRect = new RectF(0, (1 - h) / 2, 1, (1 + h) / 2);
            }
        }
        return cropRect == null ? null : new RectF(cropRect);
    }

    public void setCropRect(RectF rect) {
        cropRect = rect == null ? null : new RectF(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getCropRect();
        if (rect == null) return;
        frame.set(rect.left * imageWidth, rect.top * imageHeight, rect.right * imageWidth, rect.bottom * imageHeight);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}
