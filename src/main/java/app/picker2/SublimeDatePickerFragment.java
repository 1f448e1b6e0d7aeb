package app.picker2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.i0_2;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog hosting a SublimePicker. Its options travel in the arguments bundle, so they are still
 * there when the fragment is re-created.
 */
public class SublimeDatePickerFragment extends DialogFragment {
    /**
     * Both callbacks end in r0. The selection path calls the listener first, then r0.
     */
    com.appeaser.sublimepickerlibrary.helpers.c_2 internalListener =
            new com.appeaser.sublimepickerlibrary.helpers.c_2() {
                @Override
                public void c() {
                    SublimeDatePickerFragment.this.r0();
                }

                @Override
                public void d(SublimePicker sublimePicker,
                                 com.appeaser.sublimepickerlibrary.datepicker.c_2 selectedDate,
                                 int hourOfDay,
                                 int minute) {
                    // The listener may be unset. r0 still runs either way.
                    if (SublimeDatePickerFragment.this.listener != null) {
                        SublimeDatePickerFragment.this.listener.onDateChanged(selectedDate, hourOfDay, minute);
                    }
                    SublimeDatePickerFragment.this.r0();
                }
            };
    OnDateChangedListener listener;
    SublimePicker picker;

    public interface OnDateChangedListener {
        void onDateChanged(com.appeaser.sublimepickerlibrary.datepicker.c_2 selectedDate, int hourOfDay,
                           int minute);
    }

    public static class Builder {
        private int displayOptions;
        private Calendar maxDate;
        private Calendar minDate;
        private i0_2 fragmentManager;
        private com.appeaser.sublimepickerlibrary.helpers.b_2 pickerType;
        private Calendar selectedDate;

        public Builder setSelectedDate(Calendar _selectedDate) {
            this.selectedDate = _selectedDate;
            return this;
        }

        /**
         * A null Date keeps the current time instead of leaving the selection unset.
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

        public Builder(i0_2 fragmentManager, com.appeaser.sublimepickerlibrary.helpers.b_2 pickerType) {
            this.pickerType = pickerType;
            this.fragmentManager = fragmentManager;
        }

        public void show(final OnDateSelectedListener listener) {
            SublimeOptions options = new SublimeOptions(this.pickerType);
            long minDate = Long.MIN_VALUE;

            if (this.maxDate != null)
                options.p(minDate, maxDate.getTimeInMillis());

            options.a(this.displayOptions);

            // A selected date later than maxDate is replaced by maxDate. With no selection,
            // maxDate (if set) becomes the initial value.
            if (this.selectedDate != null) {
                if (this.maxDate != null && this.selectedDate.after(this.maxDate))
                    options.s(this.maxDate);
                else
                    options.s(this.selectedDate);

            } else if (this.maxDate != null) {
                options.s(this.maxDate);
            }
            // This second p call passes both bounds, with Long.MIN_VALUE in place of any bound
            // that is null.
            options.p(this.minDate != null ? this.minDate.getTimeInMillis() : Long.MIN_VALUE,
                    this.maxDate != null ? this.maxDate.getTimeInMillis() : Long.MIN_VALUE);

            SublimeDatePickerFragment.showPicker(this.fragmentManager,
                    options, new OnDateChangedListener() {
                        @Override
                        public void onDateChanged(com.appeaser.sublimepickerlibrary.datepicker.c_2 selectedDate,
                                                  int hourOfDay,
                                                  int minute) {
                            // Results without a date are dropped, so onDateSelected never receives
                            // null.
                            if (selectedDate != null && selectedDate.e() != null)
                                listener.onDateSelected(selectedDate.e());
                        }
                    });

        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    public static void showPicker(i0_2 fragmentManager,
                                  SublimeOptions options,
                                  OnDateChangedListener l) {
        SublimeDatePickerFragment frag = new SublimeDatePickerFragment();
        // The listener is set before show, so it is in place before the dialog's views are
        // created.
        frag.setOnDateChangedListener(l);
        frag.show(fragmentManager, options);
    }

    public static Builder newBuilder(i0_2 fragmentManager) {
        return new Builder(fragmentManager, com.appeaser.sublimepickerlibrary.helpers.b_2.DATE_PICKER);
    }

    public void setOnDateChangedListener(OnDateChangedListener l) {
        this.listener = l;
    }

    public void show(i0_2 fragmentManager, SublimeOptions options) {
        Bundle args = new Bundle();
        // The key must match the one onCreateView reads back.
        args.putParcelable("SUBLIME_OPTIONS", options);
        setArguments(args);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; a theme of 0 selects the default for that
        // style.
        setStyle(1, 0);
        I0(fragmentManager, "SUBLIME_PICKER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.picker = (SublimePicker) inflater.inflate(PickerLayouts.picker, container);

        Bundle args = getArguments();
        SublimeOptions options = null;
        // Missing arguments leave options null, and that null is passed on to o unchanged.
        if (args != null)
            options = (SublimeOptions) args.getParcelable("SUBLIME_OPTIONS");
        this.picker.o(options, this.internalListener);
        return this.picker;
    }
}
