/*
 * Constants that give the generated R.id values of the calendar view, pager, month label and
 * paging buttons names in this package.
 */
package calendarres;

import de.aiFitness.R;

/**
 * View ids of the import calendar screen.
 */
public final class ViewIds {
    public static final int calendarView = R.id.calendarView;
    public static final int calendarPager = R.id.calendar_pager;
    public static final int monthLabel = R.id.month_label;
    public static final int previousButton = R.id.previous_button;
    public static final int nextButton = R.id.next_button;
}
