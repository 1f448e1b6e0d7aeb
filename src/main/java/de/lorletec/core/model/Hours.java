/*
 * Holds a venue's opening times as one array of time ranges per weekday plus a holiday array, and
 * turns them into display data. getSchedule builds a list indexed by day number, while
 * getTodaySchedule picks the array for the current weekday and formats it as text through
 * getScheduleStr. The weekday and holiday arrays travel through an Android Parcel via
 * writeToParcel and the Parcel constructor, which must read them in the same order they are
 * written.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model.TimeRange;

import app.util2.EmptyChecks;

public class Hours extends BaseModel implements Parcelable {
    public Hours() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TimeRange[] monday;
    public TimeRange[] tuesday;
    public TimeRange[] wednesday;
    public TimeRange[] thursday;
    public TimeRange[] friday;
    public TimeRange[] saturday;
    public TimeRange[] sunday;
    public TimeRange[] holiday;
    /**
     * customDays is not parceled, so an instance rebuilt from a Parcel has it null.
     */
    public List<TimeRange> customDays;

    /**
     * Slot 0 is a null placeholder so that each day number passed to TimeRange.merge equals its
     * list index: index 1 is Monday, 7 is Sunday and 8 the holiday entry, giving nine elements in
     * total.
     */
    public ArrayList<TimeRange> getSchedule() {
        ArrayList<TimeRange> list = new ArrayList<>();
        list.add(null);
        list.add( TimeRange.merge(1, monday, R.string.mon_long));
        list.add( TimeRange.merge(2, tuesday, R.string.tue_long));
        list.add( TimeRange.merge(3, wednesday, R.string.wed_long));
        list.add( TimeRange.merge(4, thursday, R.string.thu_long));
        list.add( TimeRange.merge(5, friday, R.string.fri_long));
        list.add( TimeRange.merge(6, saturday, R.string.sat_long));
        list.add( TimeRange.merge(7, sunday, R.string.sun_long));
        list.add( TimeRange.merge(8, holiday, R.string.hol_long));
        return list;
    }

    public boolean isEmpty() {
        return false;
    }

    private boolean isEmpty(TimeRange[] ranges) {
        if(ranges == null) {
            return true;
        }

        for (TimeRange r : ranges) {
            if(r != null && (!EmptyChecks.isEmptyString(r.start) || !EmptyChecks.isEmptyString(r.stop)))  {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the ranges one per line as "start - stop", or just "start" when stop is empty. A range
     * without a start is dropped even if it has a stop, so 08:00-12:00 plus a bare 14:00 gives
     * "08:00 - 12:00\n14:00". A null array yields an empty string; its entries must be non-null.
     */
    private String getScheduleStr(TimeRange[] schedule) {
        StringBuilder sb = new StringBuilder();

        if (schedule == null) {
            return sb.toString();
        }

        for(TimeRange r : schedule) {
            if(!EmptyChecks.isEmptyString(r.getStart())) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }

                sb.append(r.getStart());
                if (!EmptyChecks.isEmptyString(r.getStop())) {
                    sb.append(" - ").append(r.getStop());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Calendar.getInstance uses the device's default time zone and locale, so the chosen day
     * follows the device clock. The holiday array is never picked here, and the trailing null is
     * reached only if DAY_OF_WEEK falls outside the seven constants. For example, on a Wednesday
     * whose only range is 09:00 to 18:00 this yields "09:00 - 18:00".
     */
    public String getTodaySchedule() {
        Calendar c = Calendar.getInstance();
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY: return getScheduleStr(monday);
            case Calendar.TUESDAY: return getScheduleStr(tuesday);
            case Calendar.WEDNESDAY: return getScheduleStr(wednesday);
            case Calendar.THURSDAY: return getScheduleStr(thursday);
            case Calendar.FRIDAY: return getScheduleStr(friday);
            case Calendar.SATURDAY: return getScheduleStr(saturday);
            case Calendar.SUNDAY: return getScheduleStr(sunday);
        }
        return null;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each array is written with a length prefix, and a null array is recorded as absent so
        // createTypedArray in the Parcel constructor gives null back; the eight calls must stay in
        // the same order as the reads there.
        dest.writeTypedArray(this.monday, 0);
        dest.writeTypedArray(this.tuesday, 0);
        dest.writeTypedArray(this.wednesday, 0);
        dest.writeTypedArray(this.thursday, 0);
        dest.writeTypedArray(this.friday, 0);
        dest.writeTypedArray(this.saturday, 0);
        dest.writeTypedArray(this.sunday, 0);
        dest.writeTypedArray(this.holiday, 0);
    }

    /**
     * super(in) must run first because writeToParcel puts the BaseModel data ahead of the arrays.
     */
    protected Hours(Parcel in) {
        super(in);
        this.monday = in.createTypedArray(TimeRange.CREATOR);
        this.tuesday = in.createTypedArray(TimeRange.CREATOR);
        this.wednesday = in.createTypedArray(TimeRange.CREATOR);
        this.thursday = in.createTypedArray(TimeRange.CREATOR);
        this.friday = in.createTypedArray(TimeRange.CREATOR);
        this.saturday = in.createTypedArray(TimeRange.CREATOR);
        this.sunday = in.createTypedArray(TimeRange.CREATOR);
        this.holiday = in.createTypedArray(TimeRange.CREATOR);
    }

    public static final Creator<Hours> CREATOR = new Creator<Hours>() {
        @Override
        public Hours createFromParcel(Parcel source) {
            return new Hours(source);
        }

        @Override
        public Hours[] newArray(int size) {
            return new Hours[size];
        }
    };
}
