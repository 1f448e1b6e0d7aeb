package calendarres;

import de.aiFitness.R;

/**
 * Layouts of the import calendar screen.
 */
public final class LayoutIds {
    public static final int calendarFragment = R.layout.fragment_calendar;
    public static final int basicCalendarView = R.layout.view_basic_calendar;
}
