package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the numbers of a range, spread evenly, such as the levels under a score bar.
 */
public class NumbersBar extends LinearLayout {

    public NumbersBar(Context context) {
        this(context, null);
    }

    public NumbersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRange(int min, int max) {
        removeAllViews();
        for (int i = min; i <= max; i++) {
            TextView number = new TextView(getContext());
            number.setText(String.valueOf(i));
            number.setGravity(Gravity.CENTER);
            addView(number, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
