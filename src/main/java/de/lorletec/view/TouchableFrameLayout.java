package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame laid over a map that takes the touches until it is hidden or made active.
 */
public class TouchableFrameLayout extends FrameLayout {

    /**
     * While inactive the frame keeps every touch from the map below.
     */
    private boolean active;

    public TouchableFrameLayout(Context context) {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !active || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !active || super.onTouchEvent(event);
    }
}
