package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Passes every event to a ScaleGestureDetector and tracks single-pointer drags and flings,
 * reporting them to the listener.
 */
class ScaleDragDetector {
    private VelocityTracker velocityTracker;
    private boolean isDragging;
    private float lastX;
    private float lastY;
    private int activePointerId = -1;
    private int activePointerIndex = 0;
    private final float minFlingVelocity;
    private final float touchSlop;
    private GestureListener listener;
    private final ScaleGestureDetector scaleDetector;

    /**
     * Get the active pointer's X coordinate, or the event's default X coordinate if that fails.
     *
     * @param event event to get the coordinate from
     * @return The X coordinate
     */
    private float getActiveX(MotionEvent event) {
        try {
            // activePointerIndex is -1 when the active id is not in this event, and getX then
            // throws. In that case the primary pointer is used.
            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
        }
        return event.getX();
    }

    /**
     * Get the active pointer's Y coordinate, or the event's default Y coordinate if that fails.
     *
     * @param event event to get the coordinate from
     * @return The Y coordinate
     */
    private float getActiveY(MotionEvent event) {
        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
        }
        return event.getY();
    }

    /**
     * Update the active pointer's id, coordinates and index, and the velocity tracker.
     *
     * @param event touch event that takes place
     * @return always true
     */
    private boolean handleTouchEvent(MotionEvent event) {
        // The mask keeps the action code and drops the pointer index packed into the higher bits.
        switch (event.getAction() & 0xFF) {
            case 0: // down
                this.activePointerId = event.getPointerId(0);
                // A new tracker is created for each gesture and recycled on up or cancel.
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null)
                    this.velocityTracker.addMovement(event);
                this.lastX = getActiveX(event);
                this.lastY = getActiveY(event);
                this.isDragging = false;
                break;
            case 2: { // move
                float x = getActiveX(event);
                float y = getActiveY(event);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                // Dragging starts once distance from the last point reaches touchSlop and stays on
                // until the next down. For example, slop 8 and a move of (6, 6) gives about 8.49,
                // which starts a drag.
                if (!this.isDragging)
                    this.isDragging = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
                if (this.isDragging) {
                    this.listener.onDrag(dx, dy);
                    // lastX and lastY advance only while dragging, so the first onDrag delta
                    // includes the whole slop distance.
                    this.lastX = x;
                    this.lastY = y;
                    if (this.velocityTracker != null)
                        this.velocityTracker.addMovement(event);
                }
                break;
            }
            case 1: { // up
                this.activePointerId = -1;
                if (this.isDragging)
                    if (this.velocityTracker != null) {
                        this.lastX = getActiveX(event);
                        this.lastY = getActiveY(event);
                        this.velocityTracker.addMovement(event);
                        // 1000 gives pixels per second, the unit of minFlingVelocity.
                        this.velocityTracker.computeCurrentVelocity(1000);
                        float velocityX = this.velocityTracker.getXVelocity();
                        float velocityY = this.velocityTracker.getYVelocity();
                        // A fling needs either axis at or above the minimum. Both velocities are
                        // negated before onFling.
                        if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity)
                            this.listener.onFling(this.lastX, this.lastY, -velocityX, -velocityY);
                    }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 3: { // cancel
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 6: // secondary pointer up
                int pointerIndex = event.getActionIndex();
                // When the active pointer lifts, tracking moves to the other of the first two
                // pointers. Its position becomes the new origin, so the next move causes no jump.
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex;
                    if (pointerIndex == 0)
                        newPointerIndex = 1;
                    else
                        newPointerIndex = 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                }
        }
        // Indices shift as pointers come and go, so this is recomputed after every event. With no
        // active pointer, id 0 is looked up.
        int pointerId = this.activePointerId;
        this.activePointerIndex = event.findPointerIndex(pointerId != -1 ? pointerId : 0);
        return true;
    }

    /**
     * @param context Context
     * @param listener Interface that gets notified
     * */
    ScaleDragDetector(Context context, GestureListener listener) {
        ViewConfiguration config = ViewConfiguration.get(context);
        // Both values are already scaled for screen density.
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        this.touchSlop = config.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors never reach the listener.
                if ((Float.isNaN(scaleFactor)) || (Float.isInfinite(scaleFactor)))
                    return false;
                if (scaleFactor >= 0.0F)
                    ScaleDragDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true is needed to keep receiving onScale for this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * Get whether or not the view is being dragged or not
     *
     * @return bool to tell if the view is currently being dragged
     * */
    public boolean isDragging() {
        return this.isDragging;
    }

    /**
     * Get whether the view is currently being scaled or not
     *
     * @return bool to tell if the view is currently being scaled
     * */
    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    /**
     * Manage touch events occurring on the view
     *
     * @param event Event that is currently happening
     * */
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees each event first. An IllegalArgumentException from either call
        // is swallowed, and the event still counts as handled.
        try {
            this.scaleDetector.onTouchEvent(event);
            return handleTouchEvent(event);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }
}
