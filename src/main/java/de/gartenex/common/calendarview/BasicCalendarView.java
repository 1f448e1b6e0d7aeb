/*
 * Month calendar widget that pages through months in a ViewPager2 and labels the visible month.
 * setup must be called once after construction. It inflates the layout, builds Monday-first
 * weekday abbreviations and a threshold-to-colour map scaled by maxValue, and hands both, with the
 * listener, to CalendarPagerAdapter. A page-change callback keeps the month label in step with the
 * pager, and the previous and next buttons move it one page. setEvents and setAccentColor forward
 * to that adapter.
 */
package de.gartenex.common.calendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import calendarres.ViewIds;
import calendarres.LayoutIds;

import history.CalendarPagerAdapter;

import app.workout3.ActivitySummary;

public class BasicCalendarView extends FrameLayout {
    /**
     * The page callback uses this. "LLLL" gives the stand-alone month name, in the default locale
     * captured when the class loads.
     */
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    private CalendarPagerAdapter adapter;
    private DateSelectListener dateListener;
    private ViewPager2 pager;
    private TextView monthLabel;

    public BasicCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds no children; the layout exists only once setup has run.
     */
    public BasicCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves one page back with the default smooth scroll, and the month label follows through the
     * page callback.
     */
    private void goToPreviousMonth(View view) {
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    private void goToNextMonth(View view) {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /**
     * Sets the day of week on the shared calendar and stores that date's abbreviated weekday at
     * index dayNum. Only the weekday of the resulting date matters.
     */
    private void fillDayName(String[] dayNames, int dayNum, Calendar calendar, SimpleDateFormat sdf, int day) {
        calendar.set(Calendar.DAY_OF_WEEK, day);
        dayNames[dayNum] = sdf.format(calendar.getTime());
    }

    public void setup(Context context, int maxValue, DateSelectListener listener) {
        this.dateListener = listener;
        LayoutInflater.from(context).inflate(LayoutIds.basicCalendarView, this);

        Calendar calendar = Calendar.getInstance();
        String[] dayNames = new String[7];
        SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.getDefault());

        // Index 0 is Monday and index 6 is Sunday, whatever the locale's first day of week.
        fillDayName(dayNames, 0, calendar, sdf, Calendar.MONDAY);
        fillDayName(dayNames, 1, calendar, sdf, Calendar.TUESDAY);
        fillDayName(dayNames, 2, calendar, sdf, Calendar.WEDNESDAY);
        fillDayName(dayNames, 3, calendar, sdf, Calendar.THURSDAY);
        fillDayName(dayNames, 4, calendar, sdf, Calendar.FRIDAY);
        fillDayName(dayNames, 5, calendar, sdf, Calendar.SATURDAY);
        fillDayName(dayNames, 6, calendar, sdf, Calendar.SUNDAY);

        int green = Color.parseColor("#00FF00");
        int lightgreen = Color.parseColor("#7bff00");
        int yellow = Color.parseColor("#FBFB00");
        int orange = Color.parseColor("#ff9d00");
        int red = Color.parseColor("#FF0000");

        // Keys are fractions of maxValue: with maxValue 10 they are 6.0, 7.0, 8.0, 9.0 and 10.0. A
        // HashMap keeps no key order. With maxValue 0 every key is 0.0, so each put overwrites the
        // last and only red remains.
        Map<Float, Integer> distances = new HashMap<>();
        distances.put(0.6f * maxValue, green);
        distances.put(0.7f * maxValue, lightgreen);
        distances.put(0.8f * maxValue, yellow);
        distances.put(0.9f * maxValue, orange);
        distances.put(1.0f * maxValue, red);

        pager = findViewById(ViewIds.calendarPager);
        monthLabel = findViewById(ViewIds.monthLabel);
        adapter = new CalendarPagerAdapter(this.dateListener, pager, distances, dayNames);
        pager.setPageTransformer((page, position) -> {
        });
        // Keeps one page built on each side of the visible month.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        // Registered before the jump below, so that jump triggers onPageSelected and sets the
        // first month label.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Date d = adapter.getMonthDate(null, position);
                monthLabel.setText(monthFormat.format(d));
            }
        });
        // The jump is immediate rather than smooth, and it leaves room to page both backward and
        // forward.
        pager.setCurrentItem(Integer.MAX_VALUE / 2, false); // start at the middle page

        findViewById(ViewIds.previousButton).setOnClickListener(this::goToPreviousMonth);
        findViewById(ViewIds.nextButton).setOnClickListener(this::goToNextMonth);
    }

    /**
     * Silently ignored until setup has created the adapter.
     */
    public void setEvents(Date startDate, List<ActivitySummary> activities) {
        if (adapter != null) {
            adapter.setEvents(startDate, activities);
        }
    }

    /**
     * Valid only after setup, since the adapter is assigned there.
     */
    public void setAccentColor(ColorStateList color) {
        adapter.setAccentColor(color);
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
