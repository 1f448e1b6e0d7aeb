/*
 * Fills a 42-cell GridView, six weeks starting on a Monday, for one month and marks the days that
 * have activities. setData stores the activity list, groups it by day, rebuilds the day list from
 * the given month and refreshes. getView reuses one DayHolder per cell view and shows only the
 * cells inside the displayed month. Tapping a marked day stores it as selected, sends that day's
 * activities sorted by time to the ListListener, and redraws so the selection stroke moves.
 */
package app.history2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.listener2.ListListener;
import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.util2.TimeFormat;
import app.util2.ViewTints;
import app.workout3.ActivitySummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Adapter to show calendar.
 */
public class CalendarAdapter extends ArrayAdapter<Date> {

    /**
     * Passed as the radius to ViewTints.setStrokeList when the selection marker is drawn.
     */
    private final int radius;
    private final ColorStateList selectedColors;
    private final ColorStateList defaultColors;
    /**
     * Scanned in DayHolder.bind to decide which cells get an event marker. eventsByDay serves the
     * click lookup.
     */
    private List<ActivitySummary> events;

    /**
     * Not reset by setData, so a day stays highlighted whenever its month is shown again.
     */
    private Date selectedDate;
    private ArrayList<Date> days;
    private Calendar displayedMonth;
    private final ListListener listener;
    private final LayoutInflater inflater;
    private Map<Date, List<ActivitySummary>> eventsByDay;

    public CalendarAdapter(final Context context, int radius, ColorStateList selectedColors,
                           ColorStateList defaultColors, final ListListener listener) {
        super(context, LayoutIds.calendarDay);
        this.listener = listener;
        this.selectedColors = selectedColors;
        this.defaultColors = defaultColors;
        this.radius = radius;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each dated event is keyed by its date after TimeFormat.clearHours, so activities on the same
     * day share one list; events without a date are skipped.
     */
    private Map<Date, List<ActivitySummary>> groupByDay(List<ActivitySummary> events) {
        Calendar calendar = Calendar.getInstance();
        Map<Date, List<ActivitySummary>> eventsByDay = new o1.a_2<>();
        for (ActivitySummary event : events) {
            if (event.date != null) {
                calendar.setTime(event.date);
                TimeFormat.clearHours(calendar);
                Date day = calendar.getTime();
                List<ActivitySummary> dayEvents = eventsByDay.get(day);
                if (dayEvents == null) {
                    dayEvents = new ArrayList<>();
                    eventsByDay.put(day, dayEvents);
                }
                dayEvents.add(event);
            }
        }
        return eventsByDay;
    }

    /**
     * Starts from the first of the displayed month and steps back to the Monday on or before it. A
     * month starting on a Wednesday steps back 2 days; Monday has no case and keeps the first.
     * Then 42 consecutive dates are added.
     */
    private void buildDays() {

        days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(displayedMonth.getTime());

        // clear
        TimeFormat.clearHours(calendar);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // day of week; the grid starts on the Monday before the first day of the month
        int day = calendar.get(Calendar.DAY_OF_WEEK);

        switch (day) {
            case Calendar.SUNDAY:
                calendar.add(Calendar.DATE, -6);
                break;
            case Calendar.TUESDAY:
                calendar.add(Calendar.DATE, -1);
                break;
            case Calendar.WEDNESDAY:
                calendar.add(Calendar.DATE, -2);
                break;
            case Calendar.THURSDAY:
                calendar.add(Calendar.DATE, -3);
                break;
            case Calendar.FRIDAY:
                calendar.add(Calendar.DATE, -4);
                break;
            case Calendar.SATURDAY:
                calendar.add(Calendar.DATE, -5);
                break;
        }

        // Six rows of seven days cover any month, even one that starts on a Sunday and so begins 6
        // days earlier.
        while (days.size() < 42) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Returns 0 until the first setData builds the day list.
     */
    public int getCount() {
        return days == null ? 0 : days.size();
    }

    public View getView(int position, View view, ViewGroup parent) {
        final DayHolder holder;
        if (view != null) {
            holder = (DayHolder) view.getTag();
        } else {
            view = inflater.inflate(LayoutIds.calendarDay, parent, false);
            holder = new DayHolder(view);
            view.setTag(holder);
        }

        int month = displayedMonth.get(Calendar.MONTH);
        Calendar dayCalendar = Calendar.getInstance();
        dayCalendar.setTime(days.get(position));
        // Leading and trailing days from neighbouring months are hidden, leaving blank cells.
        if (dayCalendar.get(Calendar.MONTH) == month) {
            // set day
            Calendar scratch = Calendar.getInstance();
            // The scratch Calendar is reused inside bind for its date comparisons.
            holder.bind(dayCalendar.get(Calendar.YEAR), month, dayCalendar.get(Calendar.DAY_OF_MONTH), scratch, position);
        } else {
            holder.hide();
        }

        return view;
    }

    @Override
    public Date getItem(int position) {
        return days.get(position);
    }

    /**
     * A null list sets events to null, so no cell gets a marker, and leaves eventsByDay unchanged.
     */
    public void setData(List<ActivitySummary> list, Calendar date) {
        this.events = list;
        if (list != null) {
            this.eventsByDay = groupByDay(list);
        }
        this.displayedMonth = date;
        buildDays();
        notifyDataSetChanged();
    }

    private class DayHolder {
        private final View selectedMarker;
        private final View eventMarker;
        private final TextView dayOfMonth;
        private final View dayContainer;

        public DayHolder(View view) {
            selectedMarker = view.findViewById(ViewIds.selectedMarker);
            eventMarker = view.findViewById(ViewIds.eventMarker);
            dayOfMonth = (TextView) view.findViewById(ViewIds.dayOfMonth);
            dayContainer = view.findViewById(ViewIds.dayContainer);

            // The listener is set once when a cell view is first inflated; clicks only arrive
            // while bind has made the cell clickable.
            dayContainer.setOnClickListener(this::onDayClicked);
            ViewTints.setBackgroundTintList2(selectedColors, eventMarker);
        }

        private void onDayClicked(final View view) {

            // The tag set in bind holds this cell's index into days.
            final int p = (Integer) eventMarker.getTag();
            if (listener == null) {
                return;
            }

            // Cells in days are built from a date cleared by TimeFormat.clearHours, as the
            // eventsByDay keys are, so this lookup finds the day's list.
            selectedDate = days.get(p);
            List<ActivitySummary> events = eventsByDay.get(selectedDate);
            // Sorts the stored list in place by ascending time before handing it to the listener.
            Collections.sort(events, (o1, o2) -> o1.date.compareTo(o2.date));
            listener.onItems(events);
            // change a selected date
            notifyDataSetChanged();
        }

        public void bind(int year, int month, int day, Calendar calendar, int position) {
            dayOfMonth.setText(String.valueOf(day));
            dayOfMonth.setVisibility(View.VISIBLE);
            dayContainer.setVisibility(View.VISIBLE);

            // tag is index
            eventMarker.setTag(position);

            selectedMarker.setVisibility(View.VISIBLE);
            boolean selected = false;
            if (selectedDate != null) {
                calendar.setTime(selectedDate);
                // A day counts as selected when its year, month and day of month match
                // selectedDate.
                selected = day == calendar.get(Calendar.DAY_OF_MONTH) && month == calendar.get(Calendar.MONTH)
                    && year == calendar.get(Calendar.YEAR);
            }

            boolean event = false;
            // Scans every event for each bound cell and stops at the first one on this day.
            if (CalendarAdapter.this.events != null) {
                // any event on this day?
                for (ActivitySummary event1 : CalendarAdapter.this.events) {
                    if (event1.date == null) {
                        continue;
                    }
                    calendar.setTime(event1.date);
                    if (day == calendar.get(Calendar.DAY_OF_MONTH) && month == calendar.get(Calendar.MONTH)
                        && year == calendar.get(Calendar.YEAR)) {
                        event = true;
                        break;
                    }
                }
            }

            if (selected) {
                ViewTints.setStrokeList(selectedColors, radius, selectedMarker);
            } else {
                ViewTints.setStrokeList(defaultColors, radius, selectedMarker);
            }

            // Only days with an event marker are clickable, so onDayClicked fires only for days
            // that have a dated activity.
            if (event) {
                eventMarker.setVisibility(View.VISIBLE);
                dayContainer.setClickable(true);
            } else {
                eventMarker.setVisibility(View.GONE);
                dayContainer.setClickable(false);
            }
        }

        /**
         * Hides all four views. bind makes them visible again, since the cell views are recycled.
         */
        public void hide() {
            selectedMarker.setVisibility(View.GONE);
            eventMarker.setVisibility(View.GONE);
            dayOfMonth.setVisibility(View.GONE);
            dayContainer.setVisibility(View.GONE);
        }
    }
}
