/*
 * A seek bar drawn and measured rotated by -90 degrees, so its track runs from the bottom up.
 * Measuring and size changes hand the superclass swapped dimensions, and onDraw rotates the canvas
 * to match. Touches are mapped from their Y position to progress, with the top giving max. The
 * listener is kept here, so only setProgressFromUser reports changes.
 */
package de.lorletec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    private OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures a horizontal bar whose length comes from the height spec; the
        // result is then swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void refreshDrawableState() {}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass sees the swapped size, so its track layout uses the height as its length.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onDraw(Canvas c) {
        // A point (x, y) of the horizontal bar lands at (y, height - x). With a height of 300, the
        // bar's start is drawn at the bottom edge and its end at the top.
        c.rotate(-90.0f);
        c.translate(-getHeight(), 0.0f);
        super.onDraw(c);
    }

    private void requestParentDisallowTouch(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void updateProgressFromTouch(MotionEvent event, boolean fromUser) {
        int max = getMax();
        // For example, max 100, height 400 and touch y 100 give 100 - 25 = 75. Touches above or
        // below the view fall outside 0 to max and are clamped below.
        setProgressFromUser(max - (int) ((event.getY() * max) / getHeight()), fromUser);
    }

    public void setProgressFromUser(int progress, boolean fromUser) {
        if (progress > getMax()) progress = getMax();
        if (progress < 0) progress = 0;

        setProgress(progress);
        // Repeats the superclass size handling with the current size after the progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);

        // Calls with fromUser false, and calls made before a listener is set, report nothing.
        if (fromUser && changeListener != null) {
            changeListener.onProgressChanged(this, progress, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the touch unconsumed while the bar is disabled.
            return false;
        }

        // The superclass handles the touch first; its progress is then replaced by the Y-based
        // value below.
        boolean handled = super.onTouchEvent(event);
        if (handled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow Container's ScrollView to intercept Touch events.
                    requestParentDisallowTouch(true);

                    updateProgressFromTouch(event, true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateProgressFromTouch(event, true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Allow Container's ScrollView to intercept Touch events.
                    requestParentDisallowTouch(false);

                    // The release position is applied with fromUser false, so lifting the finger
                    // sets progress without notifying the listener.
                    updateProgressFromTouch(event, false);
                    break;
            }
        }

        return handled;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // The listener is not passed to the superclass, so only setProgressFromUser ever calls it,
        // and only with fromUser true.
        this.changeListener = listener;
    }
}
