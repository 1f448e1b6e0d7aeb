package ui.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A {@link Drawable} that renders the animated frames of a shimmer effect.
 */
public final class ShimmerDrawable extends Drawable {

    /**
     * One listener is shared across animator rebuilds; every animation frame invalidates the
     * drawable so draw runs again.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener =
            animation -> invalidateSelf();

    /**
     * The properties of the shimmer effect.
     */
    private ShimmerConfig config;

    /**
     * A {@link Paint} that draws the shimmer effect in each frame.
     */
    private Paint paint;

    /**
     * The bounds of the rectangle that the shimmer is drawn into.
     */
    private final Rect bounds = new Rect();

    /**
     * The {@link Matrix} used to transform the shader to produce different sized gradients.
     */
    private final Matrix matrix = new Matrix();

    /**
     * The {@link ValueAnimator} responsible for animating the drawable.
     */
    private ValueAnimator animator;

    /**
     * Whether the shimmer animation should resume when the drawable is shown.
     */
    private boolean resumeOnShow;

    /**
     * The total range swept by the tilted gradient on the x axis.
     */
    private float xRange;

    /**
     * The total range swept by the tilted gradient on the y axis.
     */
    private float yRange;

    /**
     * Constructs a {@link ShimmerDrawable}, configured from XML attributes when they are given.
     */
    public ShimmerDrawable(Context context, AttributeSet attrs, Drawable.Callback callback) {
        // Without XML attributes the default config is used.
        if (attrs == null) {
            setConfig(new ShimmerConfig.Builder().build());
            setCallback(callback);
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, ShimmerStyleable.SHIMMER_ATTRS, 0, 0);
        try {
            ShimmerConfig.Builder configBuilder;
            // Only an explicit AUTO_START of true selects the AttributeBuilder; a missing or false
            // value uses the plain Builder.
            if (array.hasValue(ShimmerStyleable.AUTO_START) &&
                    array.getBoolean(ShimmerStyleable.AUTO_START, false)) {
                configBuilder = new ShimmerConfig.AttributeBuilder();
            } else {
                configBuilder = new ShimmerConfig.Builder();
            }
            setConfig(configBuilder.fromAttributes(array).build());
        } finally {
            // Recycled in finally so the TypedArray is returned even when building the config
            // throws.
            array.recycle();
        }

        setCallback(callback);
    }

    /**
     * Returns true if the drawable is currently animating.
     */
    public boolean isAnimating() {
        return animator != null && animator.isStarted();
    }

    /**
     * Cancels the shimmer animation if it is running.
     */
    public void pause() {
        if (animator != null && isAnimating()) {
            animator.cancel();
        }
    }

    /**
     * Cancels the shimmer animation and keeps it from resuming when the drawable is shown again.
     */
    public void stop() {
        resumeOnShow = false;
        pause();
    }

    /**
     * Resumes the animator if it is not currently running and a {@link Callback} is set.
     */
    void resumeIfAttached() {
        // Starts only when an animator and config exist, it is not already started and a callback
        // is attached; otherwise nothing changes.
        if (animator == null
                || animator.isStarted()
                || config == null) {
            return;
        }

        if (getCallback() == null) {
            return;
        }

        animator.start();
    }

    /**
     * Sets the config for the Shimmer.
     *
     * @param config The config to apply to the ShimmerDrawable.
     */
    public void setConfig(ShimmerConfig config) {
        this.config = config;
        // A new paint drops the old shader; updateShader rebuilds it before setupAnimator rebuilds
        // the animator.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(
                config.translucent ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        updateShader();
        setupAnimator();
    }

    @Override
    public void setAlpha(int alpha) {
        // No-Op
    }

    /**
     * Sets the color filter to apply, if necessary. Not supported in {@link ShimmerDrawable}.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // No-Op
    }

    @Override
    public int getOpacity() {
        return config != null && config.translucent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        this.bounds.set(bounds);
        // Tilted sweep range, e.g. 200x100 bounds with intensity 0.5 gives xRange 200 + 50 = 250
        // and yRange 100 + 100 = 200.
        xRange = bounds.width() + (bounds.height() * config.intensity);
        yRange = bounds.height() + (bounds.width() * config.intensity);
        updateShader();
        // Bounds may just have become non-empty, so the shader exists only now and the animation
        // can start.
        resumeIfAttached();
    }

    @Override

    public void draw(Canvas canvas) {
        // Nothing is drawn until a config is set and updateShader has run with non-empty bounds.
        if (config == null || paint.getShader() == null) {
            return;
        }

        final float dx, dy;
        // Without an animator the gradient is drawn at fraction 0, one full range before the start
        // edge.
        final float fraction = animator != null ? (float) animator.getAnimatedValue() : 0f;
        // Directions 0 and 2 sweep along x, 1 and 3 along y in opposite senses; other values keep
        // the gradient still.
        switch (config.direction) {
            case 0:
                dx = lerp(-xRange, xRange, fraction);
                dy = 0;
                break;
            case 1:
                dx = 0;
                dy = lerp(-yRange, yRange, fraction);
                break;
            case 2:
                dx = lerp(xRange, -xRange, fraction);
                dy = 0;
                break;
            case 3:
                dx = 0;
                dy = lerp(yRange, -yRange, fraction);
                break;
            default:
                dx = 0;
                dy = 0;
                break;
        }

        matrix.reset();
        matrix.setRotate(config.tilt, bounds.width() / 2F, bounds.height() / 2F);
        // preTranslate applies the sweep offset before the rotation, so the gradient moves along
        // its tilted axis around the centre.
        matrix.preTranslate(dx, dy);
        paint.getShader().setLocalMatrix(matrix);

        canvas.drawRect(bounds, paint);
    }

    public void drawTo(Canvas canvas) {
        draw(canvas);
    }

    public void setVisibilityState(int visibility) {
        handleVisibility(visibility);
    }

    /**
     * Sizes the drawable to the given layout, anchored at {0, 0}.
     */
    public void layoutBounds(boolean changed, int left, int top, int right, int bottom) {
        // Layout edges are parent coordinates; the drawable only needs the size, so its origin
        // stays at 0,0.
        setBounds(0, 0, right - left, bottom - top);
    }

    public void handleVisibility(int visibility) {
        // Becoming visible resumes only if hiding paused a running animation; the flag is cleared
        // either way.
        if (visibility == View.VISIBLE) {
            if (resumeOnShow) resumeIfAttached();
            resumeOnShow = false;
        } else if (isAnimating()) {
            pause();
            resumeOnShow = true;
        }
    }

    /**
     * Update the shader (i.e. gradient) of this Drawable's Paint.
     * <p>
     * Skipped while the bounds have no size or no config is set.
     */
    private void updateShader() {
        Rect bounds = getBounds();
        final int boundsWidth = bounds.width();
        final int boundsHeight = bounds.height();
        // With zero width or height no gradient is built and the old shader, if any, stays.
        if (boundsWidth == 0 || boundsHeight == 0 || config == null) {
            return;
        }

        final float w, h;
        final boolean isVertical = config.direction == 1 ||
                config.direction == 3;
        // Vertical directions build the gradient over the height, horizontal ones over the width,
        // e.g. 200x100 horizontal gives 0,0 to 200,0; CLAMP extends the end colours.
        w = isVertical ? 0 : boundsWidth;
        h = isVertical ? boundsHeight : 0;

        LinearGradient shader =
                new LinearGradient(0, 0, w, h, config.startColor, config.endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    private void setupAnimator() {
        if (config == null) {
            return;
        }

        boolean started = false;

        if (animator != null) {
            // if the animator was running, we keep running it after making changes to it
            started = animator.isStarted();
            animator.cancel();
            // The cancelled animator must not keep invalidating alongside the new one.
            animator.removeAllUpdateListeners();
        }

        // Values past 1 move the gradient beyond the far edge, giving the delay; e.g. duration
        // 1000 and delay 1000 run 0 to 2 over 2000 ms.
        animator = ValueAnimator.ofFloat(0f, 1f + config.delay / config.duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(config.duration + config.delay);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(updateListener);

        if (started) {
            animator.start();
        }
    }

    private float lerp(float a, float b, float t) {
        // t 0 gives a, t 1 gives b; larger t extrapolates past b.
        return a + t * (b - a);
    }

}
