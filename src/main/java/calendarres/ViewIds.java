package calendarres;

import de.aiFitness.R;

/**
 * View ids of the import calendar screen.
 */
public final class ViewIds {
    public static final int calendarView = R.id.calendarView;
}
