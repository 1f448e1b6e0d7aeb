/*
 * Represents one calendar day. The display strings and two truncated dates are taken from a Date.
 * equals, hashCode and compareTo all look only at dateDay, so the labels, dateMonth and selected
 * never affect identity or sort order.
 */
package de.lorletec.ui.livestreams.model;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

import app.util2.EmptyChecks;
import app.util2.TimeFormat;

@Parcel
public class DayModel implements Comparable<DayModel> {
    public String dayOfWeek;
    public String dayOfMonth;
    //first day of month for this day
    public Date dateMonth;
    public Date dateDay;

    public boolean selected;

    public DayModel() {

    }

    public DayModel(Date date) {
        this.dateDay = date;
    }

    /**
     * If no names are given, the constructor returns with every field unset. The names array is
     * indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7, so the array
     * needs at least eight entries. For example, a Monday reads index 2.
     */
    public DayModel(Date date, String[] daysOfWeekNames) {
        if (EmptyChecks.isEmptyArray(daysOfWeekNames)) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH) + "";
        dayOfWeek = daysOfWeekNames[cal.get(Calendar.DAY_OF_WEEK)];
        // dateDay is read between the two calls on cal, so it reflects only the first adjustment,
        // while dateMonth reflects both.
        TimeFormat.clearHours(cal);
        dateDay = cal.getTime();
        TimeFormat.truncateToMonthStart(cal);
        dateMonth = cal.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayModel)) return false;

        DayModel dayModel = (DayModel) o;

        // Only dateDay decides equality, in step with hashCode, so two models for the same day are
        // equal whatever their labels or selection.
        if (dateDay != null ? !dateDay.equals(dayModel.dateDay) : dayModel.dateDay != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return dateDay != null ? dateDay.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "" + dateDay;
    }

    @Override
    public int compareTo(@NonNull DayModel another) {
        // A null date on either side compares as 0 instead of throwing, so such a model counts as
        // equal to any other.
        if (dateDay == null || another == null || another.dateDay == null) {
            return 0;
        }
        return dateDay.compareTo(another.dateDay);
    }
}
