/*
 * Holds one response's livestreams and an index of the regular ones grouped by month, newest month
 * first. Set the regular list through setRegular so the index is rebuilt to match it.
 */
package de.lorletec.core.model.courses;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import calendar.MonthModel;

import app.util2.EmptyChecks;

public class GetLivestreamsResult {

    public Livestream livestream;
    public List<Livestream> programs;
    public List<Livestream> onDemand;
    public List<Livestream> regular;
    // key = first date of month, value = days in month
    public TreeMap<Date, MonthModel> regularMonths;

    public GetLivestreamsResult(Livestream livestream) {
        this.livestream = livestream;
    }

    public GetLivestreamsResult() {
    }

    /**
     * The list must be an ArrayList, otherwise the cast throws ClassCastException.
     */
    public GetLivestreamsResult(List<Livestream> livestreams) {
        setRegular((ArrayList<Livestream>)livestreams);
    }

    public void setRegular(ArrayList<Livestream> regular) {
        this.regular = regular;
        fillMonths();
    }

    /**
     * The first stream of a month creates that month's MonthModel from its day, and later streams
     * add their DayModel under dateDay, so two streams on one day keep only the later one. A null
     * or empty list sets regularMonths to null, and streams without a day or month are skipped.
     */
    public void fillMonths() {
        if (EmptyChecks.isEmptyCollection(regular)) {
            regularMonths = null;
            return;
        }

        // newest month first
        regularMonths = new TreeMap<>((k1, k2) -> k2.compareTo(k1));
        for (Livestream l : regular) {
            if (l.livestream_date_day == null || l.livestream_date_day.dateMonth == null) {
                continue;
            }
            MonthModel d = regularMonths.get(l.livestream_date_day.dateMonth);
            if (d == null) {
                regularMonths.put(l.livestream_date_day.dateMonth, new MonthModel(l.livestream_date_day));
            } else {
                d.days.put(l.livestream_date_day.dateDay, l.livestream_date_day);
            }
        }
    }
}
