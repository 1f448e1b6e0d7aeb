/*
 * Shows course schedules in a RecyclerView and layers booking data on top. The constructor injects
 * dependencies and attaches to the job bus. bindView supplies the layout, after which refreshList
 * creates or refreshes the CourseScheduleAdapter, sizes the list to the container height minus a
 * bottom bar and queues a BookingJob. Results come back on the main thread through
 * onGetBookingsEvent, matched by request id. Bookings that setBookings receives before the adapter
 * exists are held and applied when refreshList creates it.
 */
package de.lorletec.ui.gyms.courses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.course.BookingJob;
import de.lorletec.databinding.FragmentCoursesBinding;
import de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog;
import de.lorletec.view.viewpager2.ItemHolder;

import app.di.Injector;

import app.feed.ServiceUrls;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.paging.RecyclerAdapterHelper;
import app.nav.PreferenceStore;
import app.schedule.CourseScheduleAdapter;
import app.callback.UserSettings2;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;

/**
 * List of course schedules.
 */

public class CoursesFragment extends ItemHolder implements CourseScheduleAdapter.OnScheduleClickListener {

    /**
     * Height in dp kept free below the list. It is converted once in the constructor into
     * offsetPx, which is subtracted from the container height.
     */
    private static final int BOTTOM_LAYOUT_HEIGHT_DP = 76;
    PreferenceStore dataSource;
    BusManager jobManager;
    public String source;
    private List<CourseSchedule> schedules;
    private FragmentActivity activity;
    private FragmentCoursesBinding binding;
    UserSettings2 sessionManager;
    ServiceUrls preferences;
    private boolean withBookings;
    public boolean bookable;
    private RecyclerAdapterHelper<CourseSchedule, CourseScheduleAdapter.CourseScheduleViewHolder> recyclerHelper;
    /**
     * Random id for this fragment, passed to checkActivity to decide whether a booking update
     * event belongs here.
     */
    private String bookingRequestId = UUID.randomUUID().toString();
    /**
     * Tags the BookingJob queued by loadBookings, so an event carrying this id is treated as this
     * fragment's schedule result.
     */
    private String scheduleRequestId = UUID.randomUUID().toString();
    private View container;
    private CourseScheduleAdapter scheduleAdapter;
    private int offsetPx;
    /**
     * Bookings from setBookings held until refreshList has created the adapter, together with
     * pendingLoggedIn.
     */
    private Map<String, List<Booking>> pendingBookings;
    private boolean pendingLoggedIn;

    /**
     * jobManager is set only through injection, so Injector.inject must run before
     * jobManager.attach.
     */
    public CoursesFragment(FragmentActivity activity, View container, List<CourseSchedule> schedules, boolean withBookings, boolean bookable, String source) {
        super(-1);
        Injector.inject(this, activity);
        this.jobManager.attach(activity, this);
        this.source = source;
        this.schedules = schedules;
        this.activity = activity;
        this.withBookings = withBookings;
        this.bookable = bookable;
        this.container = container;
        this.offsetPx = AppUtils.dpToPixelsFromContext(activity, BOTTOM_LAYOUT_HEIGHT_DP);
    }

    /**
     * Merges the disabled slot ids of the schedule's own course into all, keyed by course id.
     * Example: course c1 with disabledSlots {c1:[x,y], c2:[z]} and all holding c1:[w] gives
     * c1:[w,x,y]; the c2 entry is ignored here. The sets remove duplicates.
     */
    private void addDisabledSlots(Map<String, Set<String>> all, CourseSchedule s) {
        if (s.disabledSlots == null) {
            // nothing set
            return;
        }
        String courseId = s.getCourseId();
        Set<String> ids = s.disabledSlots.get(courseId);
        if (EmptyChecks.isEmptyCollection(ids)) {
            // no disabled slots for this course
            return;
        }
        Set<String> courseSlots = all.get(courseId);
        if (courseSlots == null) {
            courseSlots = new HashSet<>();
            all.put(courseId, courseSlots);
        }
        courseSlots.addAll(ids);
    }

    /**
     * Sets the list height to the container height minus offsetPx and skips the layout request
     * when the height already matches. Example: a 1000px container with a 152px offset gives
     * 848px.
     */
    private void adjustListHeight() {
        if (activity.isFinishing()) {
            return;
        }
        int ground = container.getHeight();
        ViewGroup.LayoutParams params = binding.scheduleList.getLayoutParams();
        if (params.height == ground - offsetPx) {
            // already done
            return;
        }
        params.height = ground - offsetPx;
        binding.scheduleList.setLayoutParams(params);
    }

    /**
     * An unmeasured container reports height 0, so one later attempt is posted to adjustListHeight
     * instead of applying a wrong height now.
     */
    private void adjustListHeightWhenLaidOut() {
        if (activity.isFinishing()) {
            return;
        }
        int ground = container.getHeight();
        if (ground == 0) {
            // wait for complete layouting
            binding.container.post(this::adjustListHeight);
            return;
        }
        ViewGroup.LayoutParams params = binding.scheduleList.getLayoutParams();
        if (params.height == ground - offsetPx) {
            // already done
            return;
        }
        params.height = ground - offsetPx;
        binding.scheduleList.setLayoutParams(params);
    }

    /**
     * Requests booking data only when both withBookings and bookable are set and there are
     * schedules. It builds a per-course filter of disabled slots and queues a job tagged with
     * scheduleRequestId, asking for the comma-separated list of fields.
     */
    private void loadBookings() {
        if (!withBookings || !bookable) {
            return;
        }
        if (EmptyChecks.isEmptyCollection(schedules)) {
            return;
        }
        HashMap<String, Set<String>> disabledSlots = null;
        if (!EmptyChecks.isEmptyCollection(schedules)) {
            disabledSlots = new HashMap<>();
            for (CourseSchedule s : schedules) {
                addDisabledSlots(disabledSlots, s);
            }
        }
        jobManager.addJob(BookingJob.newParams(scheduleRequestId)
                .setSchedules(schedules)
                .setSubTargetFilter(disabledSlots)
                .setProvider("date,target,sub_target,available_from,available_to,reserved_tickets,sold_tickets,total_tickets,waiting_list_count,magicline_class_slot_id,poi_id")
                .build());
    }

    /**
     * Shows the date in UTC as day/month/year with 24-hour time in the default locale. The
     * dialog's only button, OK, has no action.
     */
    public static void showAvailableFromDialog(Context c, Date date) {
        DateFormat dfl = new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault());
        dfl.setTimeZone(TimeZone.getTimeZone("UTC"));

        new AlertDialog.Builder(c, R.style.DefaultAlertDialogTheme)
                .setTitle(c.getString(R.string.bookings_available_from, dfl.format(date)))
                .setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void onInfoClick(CourseSchedule courseSchedule) {
        // bookings stays null when the host activity is not a CourseBookingsListener; the details
        // screen is launched either way.
        HashMap<String, Booking> bookings = null;
        if (activity instanceof CourseBookingsListener) {
            bookings = ((CourseBookingsListener) activity).getBookings();
        }
        CourseDetailsActivity.launch(activity, courseSchedule, bookings, source, bookable);
    }

    private void updateEmptyState() {
        // The progress view is styled only when the theme style is active.
        if (sessionManager.getThemeStyle().isActive()) {
            sessionManager.getThemeStyle().applyTo(binding.progress);
        }
    }

    /**
     * Does nothing until bindView has supplied the binding. The first call creates the adapter and
     * its helper; later calls replace the adapter's items and swap the same adapter back in. Each
     * call then schedules a height adjustment if there is a container and requests bookings again.
     */
    private void refreshList() {
        if (binding == null) {
            // not yet created (bind view)
            return;
        }

        binding.progress.setVisibility(View.GONE);

        if (recyclerHelper == null) {
            scheduleAdapter = new CourseScheduleAdapter(activity, sessionManager.getThemeStyle(), this, schedules, bookable);
            recyclerHelper = new RecyclerAdapterHelper<>(binding.scheduleList, scheduleAdapter);

            // Bookings delivered by setBookings before the adapter existed are applied now, after
            // the adapter has been given the schedules.
            if (pendingBookings != null) {
                scheduleAdapter.updateSchedulesWithBookings(pendingBookings, pendingLoggedIn, false);
            }
        } else {
            scheduleAdapter.setItemsInternal(schedules, false);
            binding.scheduleList.swapAdapter(scheduleAdapter, false);
        }
        if (container != null) {
            binding.container.post(this::adjustListHeightWhenLaidOut);
        }
        loadBookings();
    }

    @Override
    public void onItemClick(int position, CourseSchedule item) {
        BookingsListDialog.showCourseBookings(activity.getSupportFragmentManager(), item, item.bookings);
    }

    /**
     * The list appears only once this has been called, because refreshList returns early while
     * binding is null.
     */
    public void bindView(FragmentCoursesBinding binding) {
        super.setView(binding.getRoot());
        this.binding = binding;
        updateEmptyState();
        refreshList();
    }

    /**
     * Replacing the schedules also requests their bookings again through refreshList.
     */
    public void updateSchedules(List<CourseSchedule> schedules, boolean withBookings) {
        this.withBookings = withBookings;
        this.schedules = schedules;
        refreshList();
    }

    /**
     * Runs on the main thread. An event tagged with scheduleRequestId carries the bookings for all
     * schedules; any other event passes checkActivity with bookingRequestId and then updates
     * bookings from startMinute onward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(BookingJob.BookingSetupJob event) {
        if (Equality.equalStrings(event.eventId, scheduleRequestId)) {
            // Returns early when showErrorToast returns true or the event has no value.
            if (event.showErrorToast(activity) || event.value2 == null) {
                return;
            }
            scheduleAdapter.updateSchedulesWithBookings(event.value2.bookingsByKey, event.skipDate, true);
        } else {
            if (event.checkActivity(activity, bookingRequestId)) {
                return;
            }
            // A negative startMinute or a missing value means there is nothing to apply.
            if (event.startMinute < 0 || event.value2 == null) {
                return;
            }
            scheduleAdapter.updateBookings(event.startMinute, event.value2.bookings);
        }
    }

    public void setBookings(Map<String, List<Booking>> bookings, boolean isLoggedIn) {
        // Only the latest bookings are kept until the adapter exists. isLoggedIn is stored
        // with them.
        if (scheduleAdapter == null) {
            // pending set
            pendingBookings = bookings;
            pendingLoggedIn = isLoggedIn;
        } else {
            // The adapter already exists, so the bookings are applied at once with the same false
            // third argument as the pending path.
            scheduleAdapter.updateSchedulesWithBookings(bookings, isLoggedIn, false);
        }
    }
}
