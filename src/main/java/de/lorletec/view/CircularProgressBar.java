/*
 * Each setter stores a value and invalidates. onDraw then fills the inner oval, draws the full
 * background ring and draws the foreground arc for progress divided by maximum. startProgress runs
 * one ValueAnimator at a time, which feeds setProgress on every frame, and resetProgress cancels
 * it before returning to 0.
 */
package de.lorletec.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, from the top; the inside of the ring may be filled.
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maximum = 100f;
    private float progress;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts six density-independent pixels to real pixels: on a density of 2, the stroke is
        // 12 pixels wide.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(stroke);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(Color.DKGRAY);
        // Transparent by default, so no inner fill shows until a colour is set.
        innerPaint.setColor(Color.TRANSPARENT);
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
        invalidate();
    }

    /**
     * Does not stop a running animation, whose next frame overwrites this value.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setForegroundStrokeColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundStrokeColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setInnerCircleColor(int color) {
        innerPaint.setColor(color);
        invalidate();
    }

    /** Fills the ring from its current progress up to the given one over the given time. */
    public void startProgress(int target, long durationMs) {
        resetAnimation();
        // Starts from the current progress, so a new call continues from wherever a stopped
        // animation left the ring.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    public void resetProgress() {
        resetAnimation();
        setProgress(0);
    }

    private void resetAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the view.
        float inset = foregroundPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, innerPaint);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // The fraction is clamped to 0..1 and is 0 when maximum is not positive. Progress 25 of
        // 100 sweeps 90 degrees from the top round to the right side; 150 of 100 draws the full
        // ring.
        float fraction = maximum > 0 ? Math.max(0f, Math.min(1f, progress / maximum)) : 0f;
        canvas.drawArc(oval, -90, 360 * fraction, false, foregroundPaint);
    }
}
