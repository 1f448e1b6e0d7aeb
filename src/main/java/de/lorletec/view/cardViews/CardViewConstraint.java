package de.lorletec.view.cardViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A card whose content is laid out as a ConstraintLayout.
 */
public class CardViewConstraint extends ConstraintLayout {

    public CardViewConstraint(Context context) {
        super(context);
    }

    public CardViewConstraint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
