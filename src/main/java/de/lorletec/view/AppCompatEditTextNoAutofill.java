/*
 * Both constructors end in the two-argument one, which marks the view
 * IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, so autofill neither fills it nor saves its text.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that the system's autofill leaves alone.
 */
public class AppCompatEditTextNoAutofill extends AppCompatEditText {

    public AppCompatEditTextNoAutofill(Context context) {
        this(context, null);
    }

    public AppCompatEditTextNoAutofill(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
