package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame laid over a map that takes the touches until it is hidden.
 */
public class TouchableFrameLayout extends FrameLayout {

    public TouchableFrameLayout(Context context) {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
