/*
 * Adds nothing to AppCompatTextView: both constructors only forward to the parent, so it behaves
 * exactly like its base class.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of a workout clock.
 */
public class ClockTextView extends AppCompatTextView {

    public ClockTextView(Context context) {
        super(context);
    }

    public ClockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
