package history;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util2.TimeFormat;
import app.workout3.ActivitySummary;
import de.gartenex.common.calendarview.BasicCalendarView;

/**
 * Month pages of BasicCalendarView. Page Integer.MAX_VALUE / 2 is the current month, each page
 * before or after it one month earlier or later. A page shows the weekday names, Monday first,
 * over six weeks of days; a day with activities is filled with the colour of the highest heart
 * rate reached that day, taken from the first threshold of distances at or above it (the last
 * colour above all of them).
 */
public class CalendarPagerAdapter extends RecyclerView.Adapter<CalendarPagerAdapter.MonthHolder> {

    private static final int MIDDLE = Integer.MAX_VALUE / 2;

    private final TreeMap<Float, Integer> distances;
    private final String[] dayNames;
    /**
     * First day of the current month, at midnight: the month of page MIDDLE.
     */
    private final Calendar middleMonth = Calendar.getInstance();
    private final Map<Integer, List<ActivitySummary>> eventsByPage = new HashMap<>();
    private ColorStateList accentColor;

    public CalendarPagerAdapter(final BasicCalendarView.DateSelectListener listener, ViewPager2 pager,
                                Map<Float, Integer> distances, String[] dayNames) {
        this.distances = new TreeMap<>(distances);
        this.dayNames = dayNames;
        TimeFormat.clearHours(middleMonth);
        middleMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Each month that comes into view is asked for by its first day; its activities come
        // back through setEvents.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onDateSelected(getMonthDate(null, position));
                }
            }
        });
    }

    /**
     * The first day of the page's month, at midnight. calendar is scratch; null makes a new one.
     */
    public Date getMonthDate(Calendar calendar, int position) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(middleMonth.getTime());
        calendar.add(Calendar.MONTH, position - MIDDLE);
        return calendar.getTime();
    }

    private int getPosition(Date month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        return MIDDLE + (calendar.get(Calendar.YEAR) - middleMonth.get(Calendar.YEAR)) * 12
            + calendar.get(Calendar.MONTH) - middleMonth.get(Calendar.MONTH);
    }

    /**
     * startDate names the month the activities belong to; activities may be null.
     */
    public void setEvents(Date startDate, List<ActivitySummary> activities) {
        int position = getPosition(startDate);
        eventsByPage.put(position, activities);
        notifyItemChanged(position);
    }

    /**
     * Colours today's day number.
     */
    public void setAccentColor(ColorStateList color) {
        accentColor = color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        Calendar month = Calendar.getInstance();
        getMonthDate(month, position);
        holder.bind(month, eventsByPage.get(position));
    }

    private int colorFor(float heartRate) {
        Map.Entry<Float, Integer> entry = distances.ceilingEntry(heartRate);
        return entry != null ? entry.getValue() : distances.lastEntry().getValue();
    }

    class MonthHolder extends RecyclerView.ViewHolder {
        private final TextView[] cells = new TextView[42];
        private final int defaultTextColor;

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout page = (LinearLayout) itemView;
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            // Row 0 holds the weekday names, rows 1 to 6 the weeks.
            for (int row = 0; row < 7; row++) {
                LinearLayout line = new LinearLayout(context);
                page.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                for (int column = 0; column < 7; column++) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    if (row == 0) {
                        cell.setText(dayNames[column]);
                    } else {
                        cells[(row - 1) * 7 + column] = cell;
                    }
                }
            }
            defaultTextColor = cells[0].getCurrentTextColor();
        }

        /**
         * month is the first day of the page's month.
         */
        void bind(Calendar month, List<ActivitySummary> events) {
            int year = month.get(Calendar.YEAR);
            int monthOfYear = month.get(Calendar.MONTH);
            int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Sunday is 1 and Monday 2 in Calendar, so Monday gives no offset and Sunday 6.
            int offset = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;

            // Highest heart rate per day of the month; NaN where the day has no activity.
            float[] heartRates = new float[daysInMonth + 1];
            java.util.Arrays.fill(heartRates, Float.NaN);
            if (events != null) {
                Calendar calendar = Calendar.getInstance();
                for (ActivitySummary event : events) {
                    if (event.date == null) {
                        continue;
                    }
                    calendar.setTime(event.date);
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == monthOfYear) {
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        heartRates[day] = Float.isNaN(heartRates[day]) ? event.elevation
                            : Math.max(heartRates[day], event.elevation);
                    }
                }
            }

            Calendar now = Calendar.getInstance();
            int today = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == monthOfYear
                ? now.get(Calendar.DAY_OF_MONTH) : 0;
            for (int i = 0; i < cells.length; i++) {
                TextView cell = cells[i];
                int day = i - offset + 1;
                if (day < 1 || day > daysInMonth) {
                    cell.setText(null);
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    continue;
                }
                cell.setText(String.valueOf(day));
                cell.setBackgroundColor(Float.isNaN(heartRates[day]) ? Color.TRANSPARENT : colorFor(heartRates[day]));
                if (day == today && accentColor != null) {
                    cell.setTextColor(accentColor);
                } else {
                    cell.setTextColor(defaultTextColor);
                }
            }
        }
    }
}
