// Stand-in for SublimePicker's options (the SublimePicker library is not served by Maven
// Central): which picker to show, the initial date and the allowed range.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class SublimeOptions implements Parcelable {

    public enum Picker {DATE_PICKER}

    private final Picker picker;
    private int displayOptions;
    private long dateParams = Long.MIN_VALUE;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MIN_VALUE;
    private int accentColor;

    public SublimeOptions(Picker picker) {
        this.picker = picker;
    }

    /** Picker, display options and initial date (null: today); only single dates are picked. */
    public SublimeOptions(Picker picker, int displayOptions, boolean canPickDateRange, Date date) {
        this(picker);
        this.displayOptions = displayOptions;
        if (date != null) this.dateParams = date.getTime();
    }

    /** The colour of the picker's buttons; 0 keeps the default. */
    public SublimeOptions setAccentColor(int color) {
        this.accentColor = color;
        return this;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setDateParams(Calendar date) {
        this.dateParams = date.getTimeInMillis();
        return this;
    }

    /** Long.MIN_VALUE leaves that side of the range open. */
    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public Picker getPickerToShow() {
        return picker;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    /** The initial date in milliseconds, or Long.MIN_VALUE for today. */
    public long getDateParams() {
        return dateParams;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    protected SublimeOptions(Parcel in) {
        picker = Picker.values()[in.readInt()];
        displayOptions = in.readInt();
        dateParams = in.readLong();
        minDate = in.readLong();
        maxDate = in.readLong();
        accentColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picker.ordinal());
        dest.writeInt(displayOptions);
        dest.writeLong(dateParams);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeInt(accentColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
