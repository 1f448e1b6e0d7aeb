package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bounds of a range under a bar, the lower at its start and the upper at its end, such as the
 * points of a level under a score bar.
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
        for (int bound : new int[] {min, max}) {
            TextView number = new TextView(getContext());
            number.setText(String.valueOf(bound));
            number.setGravity(bound == max ? Gravity.END : Gravity.START);
            addView(number, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
