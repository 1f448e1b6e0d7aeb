package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view that other views are placed against.
 */
public class AnchorView extends View {

    public AnchorView(Context context) {
        super(context);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
