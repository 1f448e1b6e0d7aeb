package calendar;

import de.lorletec.ui.livestreams.model.DayModel;

import java.util.Date;
import java.util.TreeMap;

/**
 * One month of the livestream calendar: the month, its days that have streams (by date), and
 * whether the month is selected in the month list.
 */
public class MonthModel {

    public Date date;

    public TreeMap<Date, DayModel> days = new TreeMap<>();

    public boolean selected;

    public MonthModel(DayModel day) {
        date = day.dateMonth;
        days.put(day.dateDay, day);
    }
}
