/*
 * Shows a SublimePicker in a no-title dialog fragment and hands the chosen date back to the
 * caller. The Builder collects the picker type, dates, display options, theme and colour, and
 * turns them into SublimeOptions in show. It then creates the fragment with the theme and colour
 * copied in. The fragment's show stores the options in its arguments and applies the style before
 * showing. onCreateView inflates the picker, reads the options back and starts it with
 * internalListener, whose set callback feeds the listener field before dismissing.
 */
package app.picker2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;
import java.util.Date;

public class SublimeDatePickerFragment extends DialogFragment {
    /**
     * Both callbacks end in dismiss. The selection path calls the listener first, then dismiss.
     */
    SublimeListenerAdapter internalListener =
            new SublimeListenerAdapter() {
                @Override
                public void onCancelled() {
                    SublimeDatePickerFragment.this.dismiss();
                }

                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimePicker,
                                 SelectedDate selectedDate,
                                 int hourOfDay,
                                 int minute) {
                    // The listener may be unset. dismiss still runs either way.
                    if (SublimeDatePickerFragment.this.listener != null) {
                        SublimeDatePickerFragment.this.listener.onDateChanged(selectedDate, hourOfDay, minute);
                    }
                    SublimeDatePickerFragment.this.dismiss();
                }
            };
    /**
     * Set through setOnDateChangedListener before the dialog is shown; it may stay null.
     */
    OnDateChangedListener listener;
    /**
     * Assigned in onCreateView from the inflated layout.
     */
    SublimePicker picker;
    /**
     * Read by setStyle in show, so it has to be set before show is called; it is 0 if never set.
     */
    int theme;
    /**
     * Applied as the accent colour in onCreateView only when it is not 0.
     */
    int color;

    /**
     * Receives the whole selection together with the hour and minute reported by the picker.
     */
    public interface OnDateChangedListener {
        void onDateChanged(SelectedDate selectedDate, int hourOfDay,
                           int minute);
    }

    public static class Builder {
        /**
         * Passed to the options even when unset, as 0.
         */
        private int displayOptions;
        private Calendar maxDate;
        private Calendar minDate;
        private FragmentManager fragmentManager;
        private SublimeOptions.Picker pickerType;
        private Calendar selectedDate;
        private int theme;
        private int color;

        /** The dialog's theme; 0 keeps the default. */
        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /** The accent colour of the picker's buttons; 0 keeps the default. */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSelectedDate(Calendar _selectedDate) {
            this.selectedDate = _selectedDate;
            return this;
        }

        /**
         * A null Date keeps the calendar from Calendar.getInstance, so the picker starts at the
         * current time.
         */
        public Builder setSelectedDate(Date _selectedDate) {
            Calendar calendar = Calendar.getInstance();
            if (_selectedDate != null)
                calendar.setTime(_selectedDate);
            this.selectedDate = calendar;
            return this;
        }

        public Builder setMaxDate(Calendar maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setMinDate(Calendar minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setDisplayOptions(int displayOptions) {
            this.displayOptions = displayOptions;
            return this;
        }

        public Builder(FragmentManager fragmentManager, SublimeOptions.Picker pickerType) {
            this.pickerType = pickerType;
            this.fragmentManager = fragmentManager;
        }

        public void show(final OnDateSelectedListener listener) {
            SublimeOptions options = new SublimeOptions(this.pickerType);
            long minDate = Long.MIN_VALUE;

            // Sets the range with an unbounded lower end; the call after the date parameters sets
            // the range again from both bounds.
            if (this.maxDate != null)
                options.setDateRange(minDate, maxDate.getTimeInMillis());

            options.setDisplayOptions(this.displayOptions);

            // The start date is clamped to maxDate: a selected date later than maxDate opens the
            // picker on maxDate. With no selected date but a maxDate, it opens on maxDate, and
            // with neither, no start date is set.
            if (this.selectedDate != null) {
                if (this.maxDate != null && this.selectedDate.after(this.maxDate))
                    options.setDateParams(this.maxDate);
                else
                    options.setDateParams(this.selectedDate);

            } else if (this.maxDate != null) {
                options.setDateParams(this.maxDate);
            }
            // A missing bound at either end is passed as Long.MIN_VALUE.
            options.setDateRange(this.minDate != null ? this.minDate.getTimeInMillis() : Long.MIN_VALUE,
                    this.maxDate != null ? this.maxDate.getTimeInMillis() : Long.MIN_VALUE);

            SublimeDatePickerFragment frag = new SublimeDatePickerFragment();
            frag.theme = this.theme;
            frag.color = this.color;
            // The wrapper drops hour and minute and calls the caller's listener only when the
            // selection and its first date are non-null, so the caller always receives a Calendar.
            frag.setOnDateChangedListener(new OnDateChangedListener() {
                        @Override
                        public void onDateChanged(SelectedDate selectedDate,
                                                  int hourOfDay,
                                                  int minute) {
                            if (selectedDate != null && selectedDate.getFirstDate() != null)
                                listener.onDateSelected(selectedDate.getFirstDate());
                        }
                    });
            frag.show(this.fragmentManager, options);

        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    /**
     * Takes ready-made options directly; theme and colour stay 0, so the default style and the
     * picker's own accent are used.
     */
    public static void showPicker(FragmentManager fragmentManager,
                                  SublimeOptions options,
                                  OnDateChangedListener l) {
        SublimeDatePickerFragment frag = new SublimeDatePickerFragment();
        frag.setOnDateChangedListener(l);
        frag.show(fragmentManager, options);
    }

    /**
     * Returns a Builder preset to the date-only picker type.
     */
    public static Builder newBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager, SublimeOptions.Picker.DATE_PICKER);
    }

    public void setOnDateChangedListener(OnDateChangedListener l) {
        this.listener = l;
    }

    /**
     * Options travel in the arguments bundle under SUBLIME_OPTIONS, which onCreateView reads back
     * with the same key.
     */
    public void show(FragmentManager fragmentManager, SublimeOptions options) {
        Bundle args = new Bundle();
        args.putParcelable("SUBLIME_OPTIONS", options);
        setArguments(args);
        // The Builder's theme (0 for the default) is used for the no-title style.
        setStyle(STYLE_NO_TITLE, theme);
        show(fragmentManager, "SUBLIME_PICKER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cast to SublimePicker, so the layout must produce one.
        this.picker = (SublimePicker) inflater.inflate(PickerLayouts.picker, container);

        Bundle args = getArguments();
        SublimeOptions options = null;
        // Without arguments, options stay null and are passed to initializePicker as null.
        if (args != null)
            options = (SublimeOptions) args.getParcelable("SUBLIME_OPTIONS");
        this.picker.initializePicker(options, this.internalListener);
        if (color != 0) {
            this.picker.setAccentColor(color);
        }
        return this.picker;
    }
}
