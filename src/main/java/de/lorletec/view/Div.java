package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin divider line of the add-cardio sheet (FragmentAddCardioBinding looks it up as a Div).
 */
public class Div extends View {

    public Div(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
