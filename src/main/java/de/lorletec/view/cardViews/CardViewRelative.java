package de.lorletec.view.cardViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A card whose content is laid out as a RelativeLayout.
 */
public class CardViewRelative extends RelativeLayout {

    public CardViewRelative(Context context) {
        super(context);
    }

    public CardViewRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
