// Stand-in for the SublimePicker view (the SublimePicker library is not served by Maven Central):
// the platform's DatePicker within the options' range, with cancel and OK buttons that report to
// the listener.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    private final DatePicker datePicker;
    private final Button cancelButton;
    private final Button okButton;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        addView(datePicker);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancelButton.setText(android.R.string.cancel);
        okButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        okButton.setText(android.R.string.ok);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        addView(buttons);
    }

    /** Colours the Cancel and OK buttons. */
    public void setAccentColor(int color) {
        cancelButton.setTextColor(color);
        okButton.setTextColor(color);
    }

    public void initializePicker(SublimeOptions options, final SublimeListenerAdapter listener) {
        Calendar initial = Calendar.getInstance();
        if (options != null) {
            if (options.getDateParams() != Long.MIN_VALUE) {
                initial.setTimeInMillis(options.getDateParams());
            }
            if (options.getMinDate() != Long.MIN_VALUE) {
                datePicker.setMinDate(options.getMinDate());
            }
            if (options.getMaxDate() != Long.MIN_VALUE) {
                datePicker.setMaxDate(options.getMaxDate());
            }
            if (options.getAccentColor() != 0) {
                setAccentColor(options.getAccentColor());
            }
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        cancelButton.setOnClickListener(v -> listener.onCancelled());
        okButton.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // Only one day can be picked, with hour and minute passed as 0; the SublimePicker
            // library can also offer a time, a date range and recurrence.
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(picked), 0, 0);
        });
    }
}
