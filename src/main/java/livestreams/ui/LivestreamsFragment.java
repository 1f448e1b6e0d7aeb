/*
 * Shows livestreams, on-demand items and programs in switchable tabs, plus a course schedule tab
 * when the session allows it. Content comes either from a list passed in the fragment arguments or
 * from background jobs built from session filter flags. Each job carries one of several random
 * request ids. The EventBus handlers match replies by id, clear the matching pending flag, and
 * either replace or merge into the shared result on the main thread. updateContent then renders
 * the selected tab: months, then days, then one day's list for livestreams, or a flat list for
 * programs.
 */
package livestreams.ui;

import app.country.ThemeManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.query.SettingsFlagsRequest;

import de.aiFitness.R;
import de.lorletec.core.jobs.category.CategoryJob;
import de.lorletec.core.jobs.course.CourseScheduleJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.SetWatchedJob;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.databinding.ActivityCoursesScheduleInlineBinding;
import de.lorletec.databinding.FragmentLivestreamsBinding;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsDaysAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsMonthsAdapter;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.lorletec.view.recyclerView.AutoWidthLayoutManager;

import app.paging.RecyclerAdapterHelper.DividerItemDecoration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.ScheduleIndex;
import calendar.MonthModel;
import org.parceler.Parcels;
import app.request3.IdKeyedRequest;
import app.util2.EmptyChecks;
import app.util2.ReflectUtils;
import app.util2.TimeFormat;
import app.util2.ViewTints;
import app.callback.UserSettings2;
import app.schedule.CourseAdapter;
import app.schedule.WeekDayPager;
import com.birbit.android.jobqueue.TagConstraint;
import org.greenrobot.eventbus.Subscribe;
import app.paging.RecyclerAdapterHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Most boolean fields are snapshots of session flags taken by updateFilterFlags. They are
 * refreshed only when a sticky settings event arrives, so the rest of the class reads these fields
 * rather than asking the session again.
 */
public class LivestreamsFragment extends BaseBindingFragment<FragmentLivestreamsBinding> {
    ThemeManager prefs;
    /**
     * session must already be set when onCreate runs, because updateFilterFlags reads it there
     * unless the arguments carry a ready list.
     */
    UserSettings2 session;

    private OnBackPressedCallback backCallback;

    private LivestreamsListAdapter listAdapter;
    /**
     * Each load kind has its own random id. Jobs get it through setLocation, and
     * onGetLivestreamsEvent tells their replies apart with matchesRequest. mainRequestId is also
     * the tag passed to cancelJobsInBackground before every new load.
     */
    private String mainRequestId = UUID.randomUUID().toString();
    private String onDemandRequestId = UUID.randomUUID().toString();
    private String livestreamsRequestId = UUID.randomUUID().toString();
    /**
     * Passed to CourseScheduleJob.newParams and matched by matchesId in onGetCoursesListEvent.
     */
    private String scheduleRequestId = UUID.randomUUID().toString();
    private RecyclerAdapterHelper<MonthModel, LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder> monthsList;
    private RecyclerAdapterHelper<DayModel, LivestreamsDaysAdapter.LivestreamsDaysViewHolder> daysList;
    private RecyclerAdapterHelper<Livestream, RecyclerAdapterHelper.GenericViewHolder<Livestream>> livestreamsList;

    /**
     * Either 0 or 1. toggleHolidaysSchedule flips it and hands it to both the schedule adapter and
     * the week pager.
     */
    private int scheduleMode = 0;
    private String courseId;
    private String categoryId;
    private CourseAdapter scheduleAdapter;
    private WeekDayPager scheduleHelper;

    /**
     * Guards merging in mergeResult, which moves GetLivestreamsJob results posted from other
     * threads onto the main thread before merging.
     */
    private final Object lock = new Object();
    private boolean hasPrograms;
    /**
     * Data rendered by every list tab. It is seeded from the arguments in onCreate, replaced
     * wholesale by replies without watched data, or built up reply by reply in mergeResult.
     */
    private GetLivestreamsResult result;
    /**
     * Set by each load without a category, so that the first merged reply discards the previous
     * result instead of appending to it.
     */
    private boolean resetPending;
    /**
     * Holds one of the TAB_ID_* constants. The default 0 is the schedule tab.
     */
    private int selectedTab;
    /**
     * These flags are atomic because loadLivestreams sets them on the main thread, while
     * onGetLivestreamsEvent clears them on whatever thread posts the event. Its Subscribe has no
     * threadMode, so it uses the EventBus default of the posting thread.
     */
    private AtomicBoolean pendingLivestreams = new AtomicBoolean();
    private AtomicBoolean pendingOnDemand = new AtomicBoolean();
    private AtomicBoolean pendingPrograms = new AtomicBoolean();
    /**
     * True when the arguments carried EXTRA_LIVESTREAMS. onCreate then returns before
     * updateFilterFlags, so every filter flag stays false and reload loads nothing unless a
     * category id is set.
     */
    private boolean fromExtras;
    /**
     * Set when the target tab argument is 3. It makes showResults list result.onDemand instead of
     * the month view.
     */
    private boolean onDemandTab;
    /**
     * Defaults to -1 when the argument is absent. A value of 2 forces the programs-only path in
     * loading and layout.
     */
    private int targetTab;
    /**
     * List position of the item last opened in the detail screen, used to rebind that row when the
     * detail screen returns without watched data.
     */
    private int selectedPosition;

    private boolean showSchedule;
    private boolean scheduleTabVisible;

    private boolean hasPoiFilter;
    private boolean hasLivestreamsFilter;
    private boolean hasProgramFilter;
    private boolean hasOnDemandFilter;
    private boolean hasWatchedFilter;
    private boolean hasAccessFilter;
    /**
     * Comma-joined tag list passed to CourseScheduleJob. An empty value hides the schedule tab.
     */
    private String filterIds;
    private LivestreamsFilterModel filterModel;
    /**
     * True when only content filters are on and none of schedule, POI or access filtering applies.
     */
    private boolean programsOnly;
    private ActivityCoursesScheduleInlineBinding scheduleBinding;

    @Override
    public String getScreenName() {
        return "Livestreams";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 241) {
            if (data != null && data.hasExtra("EXTRA_WATCHED")) {
                boolean watched = data.getBooleanExtra("EXTRA_WATCHED", false);
                String id = data.getStringExtra("EXTRA_ID");
                listAdapter.updateWatched(id, watched);
            } else if (selectedPosition >= 0) {
                listAdapter.notifyItemChanged(selectedPosition);
            }
        } else if (requestCode == 246) {
            if (data != null) {
                LivestreamsFilterModel resultExtra = (LivestreamsFilterModel) Parcels.unwrap(data.getParcelableExtra("EXTRA_FILTER"));
                // A null filter always passes this test, even when filterModel was already null,
                // so clearing the filter always triggers a reload.
                if (resultExtra == null || !resultExtra.equals(filterModel)) {
                    filterModel = resultExtra;
                    if (resultExtra != null) {
                        // With a filter set, only one of the two list tab buttons stays visible:
                        // the livestreams button for a livestream or on-demand filter, the
                        // programs button otherwise.
                        binding.div1.setVisibility(View.GONE);
                        if (filterModel.loadLivestreams || filterModel.loadOnDemand) {
                            binding.livestreams.setVisibility(View.VISIBLE);
                            binding.onDemand.setVisibility(View.GONE);
                        } else {
                            binding.livestreams.setVisibility(View.GONE);
                            binding.onDemand.setVisibility(View.VISIBLE);
                        }
                    }
                    if (filterModel != null) {
                        if (filterModel.loadLivestreams) {
                            setTab(TAB_ID_LIVESTREAMS);
                            // Back handling for an opened category only applies without a filter
                            // (see onCategoryOpened), so it is switched off here.
                            disableBackCallback();
                        } else if (filterModel.loadOnDemand) {
                            setTab(TAB_ID_LIVESTREAMS);
                            disableBackCallback();
                        } else if (filterModel.loadPrograms) {
                            setTab(TAB_ID_DEMAND);
                        }
                    }

                    // Loading first sets the pending flags, so the render that follows shows no
                    // empty message while the jobs run.
                    loadLivestreams();
                    updateContent();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            courseId = args.getString("EXTRA_COURSE_ID");
            categoryId = args.getString("EXTRA_CATEGORY_ID");
            targetTab = args.getInt("EXTRA_TARGET_TAB", -1);
            if (targetTab == 3) {
                onDemandTab = true;
            }
            if (args.containsKey("EXTRA_LIVESTREAMS")) {
                fromExtras = true;
                ArrayList<Livestream> livestreams = (ArrayList<Livestream>) Parcels.unwrap(args.getParcelable("EXTRA_LIVESTREAMS"));
                result = new GetLivestreamsResult();
                if (onDemandTab) {
                    if (!EmptyChecks.isEmptyCollection(livestreams)) {
                        // Sorts by livestream_date, oldest first. Null items and null dates
                        // are placed last.
                        Collections.sort(livestreams, (o1, o2) -> {
                            boolean n1 = o1 == null || o1.livestream_date == null;
                            boolean n2 = o2 == null || o2.livestream_date == null;
                            if (n1 || n2) {
                                // Boolean.compare(false, true) is -1, so a dated item sorts before
                                // a null or undated one, and two such entries compare as 0.
                                return Boolean.compare(n1, n2);
                            }
                            return o1.livestream_date.compareTo(o2.livestream_date);
                        });
                    }
                    result.onDemand = livestreams;
                } else {
                    // Outside the on-demand case the list is handed to setRegular, leaving the
                    // sorting to that method.
                    result.setRegular(livestreams);
                }
                return;
            }
        }

        registerBackCallback();
        updateFilterFlags();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCategory(CategoryJob.CategoryJobRequest event) {
        if (!event.checkContext(getContext(), requestId)) {
            if (listAdapter != null) {
                listAdapter.updateFavorite(event.categoryId, event.mode == 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(IdKeyedRequest courseScheduleEvent) {
        if (!courseScheduleEvent.matchesId(scheduleRequestId)) {
            return;
        }
        updateLoadingIndicator();
        if (courseScheduleEvent.isFailed(getContext())) {
            return;
        }
        ScheduleIndex schedule = courseScheduleEvent.getPayload();
        // A non-empty schedule drives the pager's dates and shows the holidays toggle. A null or
        // empty one is still passed to the adapter, then the pager refreshes and the toggle is
        // hidden.
        if (schedule != null && !EmptyChecks.isEmptyMap(schedule.schedulesByDate)) {
            scheduleAdapter.setSchedule(schedule, false);
            scheduleHelper.setDates(schedule.schedulesByDate.keySet());
            scheduleBinding.holidays.setVisibility(View.VISIBLE);
        } else {
            scheduleAdapter.setSchedule(schedule, false);
            scheduleHelper.refresh();
            scheduleBinding.holidays.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGetLivestreamsEvent(GetLivestreamsJob.Result2 event) {
        if (event.matchesRequest(mainRequestId)) {
            pendingPrograms.set(false);
        } else if (event.matchesRequest(livestreamsRequestId)) {
            pendingLivestreams.set(false);
        } else if (event.matchesRequest(onDemandRequestId)) {
            pendingOnDemand.set(false);
        } else {
            // Replies for any other request id are ignored.
            return;
        }
        if (event.isFailed(getActivity())) {
            getActivity().runOnUiThread(this::updateLoadingIndicator);
            return;
        }
        GetLivestreamsJob.Params params = event.params;
        // Replies with watched data come from the split loads and are merged piece by piece. Only
        // the programs reply merges with programs set to true. Other replies replace result as a
        // whole.
        if (params.withWatched) {
            if (params.loadLivestreams) {
                mergeResult(event.result, false);
            } else if (params.loadOnDemand) {
                mergeResult(event.result, false);
            } else if (params.loadPrograms) {
                mergeResult(event.result, true);
            }
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    result = event.result;
                    updateContent();
                    updateLoadingIndicator();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(SetWatchedJob.SetWatchedJobParams event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        if (listAdapter == null) {
            return;
        }
        listAdapter.updateWatched(event.livestreamId, event.watched);
        Activity activity = getActivity();
        Intent intent = new Intent();
        // The adapter's current items go back under the same EXTRA_LIVESTREAMS key that onCreate
        // reads, as the hosting activity's OK result.
        intent.putExtra("EXTRA_LIVESTREAMS", Parcels.wrap(listAdapter.getItems2()));
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProfileUpdatedOnServerEvent(SettingsFlagsRequest settingsBookingsUpdateEvent) {
        eventBus.removeStickyEvent(settingsBookingsUpdateEvent);

        if (settingsBookingsUpdateEvent.isHandled) {
            return;
        }
        if (settingsBookingsUpdateEvent.approvalChanged || settingsBookingsUpdateEvent.livestreamsChanged) {
            // Flags must be re-read first: setupListViews returns early without active filters,
            // and reload depends on the same flags.
            updateFilterFlags();
            updateVisibility();
            setupListViews();
            updateTabSelection();
            reload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateVisibility();
        boolean hasCategory = !EmptyChecks.isEmptyString(categoryId);
        if (fromExtras || hasActiveFilters()) {
            setupListViews();
            // The programs tab wins when programs exist and either target tab 2 was requested or
            // only content filters are on.
            if (hasPrograms && (targetTab == 2 || programsOnly)) {
                setTab(TAB_ID_DEMAND);
                return;
            }
            if (fromExtras) {
                setTab(TAB_ID_LIVESTREAMS);
                updateContent();
            } else if (hasCategory) {
                setTab(TAB_ID_DEMAND);
            }
        }
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLivestreamsBinding.inflate(inflater, container, false);

        // The schedule views are bound from the same root, so they live inside this fragment's own
        // layout.
        scheduleBinding = ActivityCoursesScheduleInlineBinding.bind(binding.getRoot());

        binding.searchButton.setOnClickListener(this::onFilterClick);
        binding.livestreams.setOnClickListener(this::onLivestreamsTabClick);
        binding.onDemand.setOnClickListener(this::onProgramsTabClick);
        binding.schedule.setOnClickListener(this::onScheduleTabClick);
    }

    @Override
    protected void applyTheme() {
        if (prefs.isThemed()) {
            prefs.applyPrimaryTint(binding.progress);

            ViewTints.setPressedTint(binding.livestreams, -1, prefs.getPrimaryColor());
            ViewTints.setPressedTint(binding.onDemand, -1, prefs.getPrimaryColor());
            if (scheduleTabVisible) {
                ViewTints.setPressedTint(binding.schedule, -1, prefs.getPrimaryColor());
            }
        }
        prefs.applyRefreshStyle(binding.swipeRefresh);
    }

    @Override
    protected void reload() {
        if (EmptyChecks.isEmptyString(categoryId)) {
            if (!hasActiveFilters() || fromExtras) {
                return;
            }
            loadCourses();
        }
        loadLivestreams();
    }

    /**
     * Rebuilds every filter field from the session and derives filterIds, programsOnly and
     * scheduleTabVisible from them.
     */
    private void updateFilterFlags() {
        hasPrograms = session.hasPrograms();
        showSchedule = EmptyChecks.isEmptyString(courseId) && session.isAgreed();
        hasPoiFilter = session.hasPoiFilter();
        hasLivestreamsFilter = session.hasLivestreamsFilter();
        hasProgramFilter = session.hasProgramFilter();
        hasOnDemandFilter = session.hasOnDemandFilter();
        hasWatchedFilter = session.hasWatchedFilter();
        hasAccessFilter = session.hasAccessFilter();
        filterIds = "";
        if (hasAccessFilter) {
            filterIds = !session.isCourseLocked() ? session.getCourseSettings().getCourseCategory() : "";
        }
        if (showSchedule) {
            // Tags are prepended. For example, an access category C with the schedule shown gives
            // the schedule tag followed by ",C". Adding the POI filter puts the POI tag in front
            // of both.
            filterIds = "poi::64df97ad-a7b1-4c67-84f6-b66fddc8187d" + (!EmptyChecks.isEmptyString(filterIds) ? "," + filterIds : "");

        }
        if (hasPoiFilter) {
            filterIds = "poi::c2f249dc-cb12-434f-84e7-4e91fdef5504" + (!EmptyChecks.isEmptyString(filterIds) ? "," + filterIds : "");
        }
        // For example, only the watched filter on gives true; turning on the POI filter as well
        // gives false.
        programsOnly = (hasOnDemandFilter || hasWatchedFilter || hasProgramFilter || hasLivestreamsFilter) &&
                !(showSchedule || hasPoiFilter || hasAccessFilter);
        if (targetTab == 2 || programsOnly) {
            scheduleTabVisible = false;
        } else {
            scheduleTabVisible = !EmptyChecks.isEmptyString(filterIds);
        }
    }

    private void mergeResult(GetLivestreamsResult bts, boolean programs) {
        // Off the main thread the call re-posts itself to the UI thread, so every merge runs on
        // the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getActivity().runOnUiThread(() -> mergeResult(bts, programs));
            return;
        }
        synchronized (lock) {
            // the first response after a new load replaces the old result
            if (resetPending) {
                resetPending = false;
                result = null;
            }
            // The first reply is taken as is. A programs reply refreshes at once and does not wait
            // for the other pending loads.
            if (result == null) {
                result = bts;
                if (programs) {
                    result.programs = bts.programs;
                    getActivity().runOnUiThread(this::refreshAfterLoad);
                    return;
                }
            } else {
                if (programs) {
                    result.programs = bts.programs;
                    getActivity().runOnUiThread(this::refreshAfterMerge);
                    return;
                }
                // Regular items are appended. The first non-null list is adopted by reference, so
                // later appends also grow that reply's list.
                if (bts.regular != null) {
                    if (result.regular == null) {
                        result.regular = bts.regular;
                    } else {
                        result.regular.addAll(bts.regular);
                    }
                }
                if (bts.regularMonths != null) {
                    if (result.regularMonths == null) {
                        result.regularMonths = bts.regularMonths;
                    } else {
                        MonthModel mm;
                        // Months merge by key. A month already present takes the reply's days into
                        // its own day map, where a day with the same key is overwritten. An
                        // unknown month is added whole.
                        for (Map.Entry<Date, MonthModel> e : bts.regularMonths.entrySet()) {
                            Date key = e.getKey();
                            MonthModel value = e.getValue();
                            mm = result.regularMonths.get(key);
                            if (mm == null) {
                                result.regularMonths.put(key, value);
                            } else {
                                mm.days.putAll(value.days);
                            }
                        }
                    }
                }
            }
            // Refreshing waits until the livestream, on-demand and programs loads have all
            // answered.
            if (pendingLivestreams.get() || pendingOnDemand.get() || pendingPrograms.get()) {
                return;
            }
            getActivity().runOnUiThread(this::refreshAfterUpdate);
        }
    }

    /**
     * Builds the adapters and listeners once, guarded by listAdapter being null. It still calls
     * setupSchedule on every call, which resets the selected tab.
     */
    private void setupListViews() {
        if (!fromExtras && !hasActiveFilters()) {
            return;
        }
        if (listAdapter == null) {
            listAdapter = new LivestreamsListAdapter(getResources(), getContext(), prefs, new LivestreamsListAdapter.LivestreamsListListener() {
                @Override
                public void onCategoryOpened() {
                    // Enabling the back callback lets back return from an opened category to the
                    // full programs list. This only happens when no filter is set.
                    if (backCallback != null && filterModel == null) {
                        backCallback.setEnabled(true);
                    }
                }

                @Override
                public void onFavoriteChanged(Livestream livestream, boolean favorite) {
                    // The job mode follows livestream.isFavorite rather than the favorite
                    // argument: 1 when it is set, 0 otherwise.
                    if (livestream.isFavorite) {
                        jobManager.addJobInBackground(new CategoryJob(livestream._id, 1, null, requestId));
                    } else {
                        jobManager.addJobInBackground(new CategoryJob(livestream._id, 0, null, requestId));
                    }
                }

                @Override
                public void onPreviewClicked(Livestream livestream, int position, View sender) {
                    selectedPosition = position;
                    // Preview and join open the same detail screen and differ only in the last
                    // flag, false here and true for join.
                    LivestreamDetailActivity.launchFromFragment(LivestreamsFragment.this, livestream, false);
                }

                @Override
                public void onJoinClicked(Livestream livestream, int position, View sender) {
                    selectedPosition = position;
                    LivestreamDetailActivity.launchFromFragment(LivestreamsFragment.this, livestream, true);
                }

                @Override
                public void onWatchedChanged(Livestream livestream, boolean watched) {
                    jobManager.addJobInBackground(new SetWatchedJob(livestream._id, watched, requestId));
                }
            });
            AutoWidthLayoutManager mlm = new AutoWidthLayoutManager(getContext(), 2);
            monthsList = new RecyclerAdapterHelper<>(binding.months,
                    new LivestreamsMonthsAdapter(getContext(), prefs), false, false, mlm);
            // The divider takes the theme's primary color when themed, and the app's primary color
            // resource otherwise.
            if (prefs.isThemed()) {
                binding.months.addItemDecoration(new DividerItemDecoration(getContext(), prefs.getPrimaryColor()));
            } else {
                binding.months.addItemDecoration(new DividerItemDecoration(getContext(), ContextCompat.getColor(getContext(), R.color.primary)));
            }
            monthsList.setOnItemChildClickListener(this::onMonthClick);

            daysList = new RecyclerAdapterHelper<>(binding.days,
                    new LivestreamsDaysAdapter(prefs), false, false);
            daysList.setOnItemChildClickListener(this::onDayClick);

            livestreamsList = new RecyclerAdapterHelper<>(binding.list, listAdapter, false);
            livestreamsList.setOnItemChildClickListener(this::onLivestreamClick);

            binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh spinner is hidden at once; the tab's own progress view shows
                    // loading instead. The schedule tab reloads courses, both list tabs reload
                    // livestreams, and the categories tab does nothing.
                    binding.swipeRefresh.setRefreshing(false);
                    switch (selectedTab) {
                        case TAB_ID_SCHEDULE: {
                            loadCourses();
                            break;
                        }
                        case TAB_ID_LIVESTREAMS:
                        case TAB_ID_DEMAND: {
                            loadLivestreams();
                            break;
                        }
                    }
                }
            });
        }
        setupSchedule();
    }

    /**
     * Registered only without a category, and disabled at first. onCategoryOpened enables it.
     */
    private void registerBackCallback() {
        if (EmptyChecks.isEmptyString(categoryId)) {
            backCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    // The callback disables itself before re-rendering, so the next back press
                    // goes to the default handling.
                    disableBackCallback();
                    if (selectedTab == TAB_ID_DEMAND) {
                        showResults(true);
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    private void disableBackCallback() {
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    /**
     * Returns null for a null or empty list, and listAdapter.setItems receives that null. Each
     * item and its livestream_date_day must be non-null, because the comparison dereferences both.
     */
    private List<Livestream> filterByDay(List<Livestream> all, DayModel day) {
        if (EmptyChecks.isEmptyCollection(all)) {
            return null;
        }
        ArrayList<Livestream> list = new ArrayList<>();
        for (Livestream l : all) {
            if (l.livestream_date_day.equals(day)) {
                list.add(l);
            }
        }
        return list;
    }

    /**
     * True if any of the seven session filters is on.
     */
    private boolean hasActiveFilters() {
        return showSchedule || hasAccessFilter || hasPoiFilter ||
                hasLivestreamsFilter || hasProgramFilter || hasOnDemandFilter || hasWatchedFilter;
    }

    /**
     * refreshAfterLoad, refreshAfterMerge and refreshAfterUpdate all do the same work. mergeResult
     * uses them for a first programs reply, a later programs reply, and the end of a merge.
     */
    private void refreshAfterLoad() {
        updateContent();
        updateLoadingIndicator();
    }

    private void refreshAfterMerge() {
        updateContent();
        updateLoadingIndicator();
    }

    private void refreshAfterUpdate() {
        updateContent();
        updateLoadingIndicator();
    }

    private void onMonthClick(MonthModel m, int position, View sender, RecyclerView.ViewHolder holder) {
        showDays(m.days);
    }

    private void onDayClick(DayModel d, int position, View sender, RecyclerView.ViewHolder holder) {
        // Passing -1 skips loadMoreAtPosition in showDay, which only runs for positions above 0.
        showDay(d, -1);
    }

    private void onLivestreamClick(Livestream l, int position, View sender, RecyclerView.ViewHolder holder) {
        selectedPosition = position;
        LivestreamDetailActivity.launchFromFragment(this, l, false);
    }

    private void onFilterClick(View sender) {
        openFilterActivity();
    }

    private void onLivestreamsTabClick(View sender) {
        showLivestreamsTab();
    }

    private void onProgramsTabClick(View sender) {
        showProgramsTab();
    }

    private void onScheduleTabClick(View sender) {
        showScheduleTab();
    }

    /**
     * Wired to the nextPage button in setupSchedule.
     */
    private void onPreviousWeekClick(View sender) {
        scheduleHelper.next();
    }

    private void onToggleClick(View v) {
        toggleHolidaysSchedule();
    }

    /**
     * Wired to the prevPage button in setupSchedule.
     */
    private void onNextWeekClick(View sender) {
        scheduleHelper.previous();
    }

    private void loadCourses() {
        // Nothing loads while the schedule tab is hidden. filterIds goes to the job as its tag.
        if (!scheduleTabVisible) {
            return;
        }
        jobManager.addJobInBackground(
                CourseScheduleJob.newParams(scheduleRequestId)
                        .setByPoi(true)
                        .setHiddenFilter(false)
                        .setTag(filterIds)
                        .createJob());
    }

    /**
     * Issues the livestream jobs that fit the current category, filter and tab mode, and sets a
     * pending flag for each job before queueing it.
     */
    private void loadLivestreams() {
        if (!hasActiveFilters()) {
            return;
        }
        GetLivestreamsJob.Params stemPoiParams = GetLivestreamsJob.newParams(requestId)
                .setFullLoad(true);

        stemPoiParams.setMessageAndNotify("parent", true)
                .enableRetry()
                .setProvider("project,status,parent.title,parent.desc,parent.desc_short," +
                        "parent.media,parent.media.thumb.cloudinary_id,parent.media.thumb.cloudinary_name," +
                        "parent.media.thumb.width,parent.media.thumb.height," +
                        "refId,livestream_date,pusher_channels," +
                        "media.videos.cloudinary_id,media.videos.cloudinary_name,media.videos.width,media.videos.height,media.videos.duration")
                .setGroupId("livestream_date")
                .setLimit(0);

        boolean nothingSelected = true;
        // With a category, at most one job runs: that category's programs, and only if programs
        // exist. Its pending flag stays false otherwise.
        if (!EmptyChecks.isEmptyString(categoryId)) {
            stemPoiParams.setCategoryIds(categoryId)
                    .setLoadLivestreams(false)
                    .setLoadOnDemand(false)
                    .setGroupByCategory(false)
                    .setLoadPrograms(hasPrograms)
                    .setLocation(mainRequestId);
            nothingSelected = false;
        } else {
            // Set before the jobs are queued, so the first reply of this load replaces the old
            // result.
            resetPending = true;
            stemPoiParams.setLoadPrograms(hasPrograms)
                    .setMergeRegular()
                    .applyFilter(filterModel)
                    .setQuery2(courseId);
        }
        // Jobs still tagged with mainRequestId from an earlier load are cancelled before the new
        // ones are queued.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, mainRequestId);
        if (nothingSelected) {
            // Programs-only mode sends a single programs job without watched data, so its reply
            // replaces result in onGetLivestreamsEvent.
            if (targetTab == 2 || programsOnly) {
                if (hasPrograms) {
                    pendingPrograms.set(true);
                    jobManager.addJobInBackground(stemPoiParams
                            .setLoadLivestreams(false)
                            .setLoadOnDemand(false)
                            .setLocation(mainRequestId)
                            .createJob());
                }
            } else {
                // The split loads carry watched data, so their replies are merged. With no filter
                // all three run, the programs job only if programs exist. A filter with only
                // loadOnDemand set starts just the on-demand job.
                stemPoiParams.setWithWatched(true);
                if (filterModel == null || filterModel.loadLivestreams) {
                    pendingLivestreams.set(true);
                    jobManager.addJobInBackground(stemPoiParams.setLoadLivestreams(true)
                            .setLoadOnDemand(false)
                            .setLoadPrograms(false)
                            .setLocation(livestreamsRequestId)
                            .createJob());
                }
                if (filterModel == null || filterModel.loadOnDemand) {
                    pendingOnDemand.set(true);
                    // Clones are taken after the first job has already set its own flags on
                    // stemPoiParams. Each clone sets all three load flags again.
                    jobManager.addJobInBackground(stemPoiParams.clone()
                            .setLoadLivestreams(false)
                            .setLoadOnDemand(true)
                            .setLoadPrograms(false)
                            .setLocation(onDemandRequestId)
                            .createJob());
                }
                if (hasPrograms && (filterModel == null || filterModel.loadPrograms)) {
                    pendingPrograms.set(true);
                    jobManager.addJobInBackground(stemPoiParams.clone()
                            .setLoadLivestreams(false)
                            .setLoadOnDemand(false)
                            .setLoadPrograms(true)
                            .setLocation(mainRequestId)
                            .createJob());
                }
            }
        } else if (hasPrograms) {
            pendingPrograms.set(true);
            jobManager.addJobInBackground(stemPoiParams
                    .setLocation(mainRequestId)
                    .createJob());
        }
        // The indicator is updated here so that the pending flags just set show as loading.
        updateLoadingIndicator();
    }

    private void showEmptyState() {
        // The empty message appears only when no load is pending, so it does not show while jobs
        // are still running. The list views are hidden in either case.
        if (!pendingPrograms.get() && !pendingOnDemand.get() && !pendingLivestreams.get()) {
            binding.noLivestreams.setText(R.string.no_livestreams);
            binding.noLivestreams.setVisibility(View.VISIBLE);
        }
        binding.months.setVisibility(View.GONE);
        binding.days.setVisibility(View.GONE);
        binding.list.setVisibility(View.GONE);
    }

    private void showLivestreamsTab() {
        if (selectedTab == TAB_ID_LIVESTREAMS) {
            return;
        }
        setTab(TAB_ID_LIVESTREAMS);
        updateContent();
    }

    private void toggleHolidaysSchedule() {
        // The icon always shows the mode a tap would switch to.
        if (scheduleMode == 1) {
            scheduleMode = 0;
            scheduleBinding.holidays.setImageResource(R.drawable.ic_holidays);
        } else {
            scheduleMode = 1;
            scheduleBinding.holidays.setImageResource(R.drawable.ic_schedule);
        }
        scheduleAdapter.setDisplayMode(scheduleMode);
        scheduleHelper.setMode(scheduleMode);
    }

    private void showScheduleTab() {
        if (selectedTab == TAB_ID_SCHEDULE) {
            return;
        }
        setTab(TAB_ID_SCHEDULE);
        updateContent();
    }

    private void showProgramsTab() {
        if (selectedTab == TAB_ID_DEMAND) {
            return;
        }
        setTab(TAB_ID_DEMAND);
        updateContent();
    }

    private void openFilterActivity() {
        // The filter screen is looked up by name through reflection. If the lookup returns null,
        // the click does nothing.
        Method m = ReflectUtils.getMethodByName("de.lorletec.ui.livestreams.LivestreamsFilterActivity", "start",
                Fragment.class, LivestreamsFilterModel.class, boolean.class, boolean.class);
        if (m != null) {
            ReflectUtils.invokeStatic(m, this, filterModel, hasAccessFilter, showSchedule);
        }
    }

    private static final int TAB_ID_SCHEDULE = 0;
    private static final int TAB_ID_LIVESTREAMS = 1;
    private static final int TAB_ID_DEMAND = 2;
    private static final int TAB_ID_CATEGORIES = 3;

    private void showDay(DayModel dayModel, int position) {
        // result must be non-null here. The schedule and categories tabs have no day list.
        switch (selectedTab) {
            case TAB_ID_LIVESTREAMS: {
                if (position > 0) {
                    daysList.loadMoreAtPosition(position);
                }
                listAdapter.setItems(filterByDay(result.regular, dayModel));
                break;
            }
            case TAB_ID_DEMAND: {
                listAdapter.setItems(filterByDay(result.programs, dayModel));
                break;
            }
        }
    }

    private void showDays(TreeMap<Date, DayModel> days) {
        showDays(days.values());
    }

    /**
     * Chooses a day to show. A day already marked selected wins; otherwise today; otherwise the
     * last day before today in list order; otherwise the first day. For example, with days 3, 5
     * and 9 and today the 7th, day 5 is chosen and marked selected.
     */
    private void showDays(Collection<DayModel> days) {
        if (EmptyChecks.isEmptyCollection(days)) {
            showEmptyState();
            return;
        }
        binding.noLivestreams.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);
        binding.days.setVisibility(View.VISIBLE);
        daysList.setItems(new ArrayList<>(days));
        Calendar calendar = Calendar.getInstance();
        TimeFormat.clearHours(calendar);
        Date now = calendar.getTime();

        List<DayModel> items = daysList.getItems();

        DayModel today = null;
        int todayPosition = -1;
        boolean todayFound = false;
        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            DayModel d = items.get(i);
            if (d.selected) {
                showDay(d, i);
                return;
            }
            if (!todayFound) {
                // Once an exact match is found, todayFound stops later earlier-dated days from
                // replacing it.
                if (d.dateDay.equals(now)) {
                    todayFound = true;
                    today = d;
                    todayPosition = i;
                } else if (d.dateDay.before(now)) {
                    today = d;
                    todayPosition = i;
                }
            }
        }
        if (today != null) {
            today.selected = true;
            showDay(today, todayPosition);
            return;
        }
        DayModel firstItem = daysList.getItems().get(0);
        firstItem.selected = true;
        showDay(firstItem, -1);
    }

    /**
     * force chooses the flat programs list. Otherwise the on-demand list is shown when the target
     * tab was 3, and the month, day and item view in every other case. A null result shows the
     * empty state.
     */
    private void showResults(boolean force) {
        binding.coursesFrame.setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);
        binding.noLivestreams.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);
        if (selectedTab == TAB_ID_DEMAND) {
            binding.months.setVisibility(View.GONE);
            binding.days.setVisibility(View.GONE);
        } else {
            binding.months.setVisibility(View.VISIBLE);
            binding.days.setVisibility(View.VISIBLE);
        }
        if (result == null) {
            showMonths(null);
            return;
        }
        if (force) {
            if (EmptyChecks.isEmptyCollection(result.programs)) {
                showEmptyState();
            } else {
                binding.noLivestreams.setVisibility(View.GONE);
                binding.list.setVisibility(View.VISIBLE);
                listAdapter.setItems(result.programs);
            }
        } else {
            if (onDemandTab) {
                binding.noLivestreams.setVisibility(View.GONE);
                binding.months.setVisibility(View.GONE);
                binding.days.setVisibility(View.GONE);
                listAdapter.setItems(result.onDemand);
            } else {
                showMonths(result.regularMonths);
            }
        }
    }

    /**
     * Uses the same selection rule as showDays, applied to month starts. With months January,
     * March and June and the current month April, March is chosen.
     */
    private void showMonths(TreeMap<Date, MonthModel> months) {
        if (EmptyChecks.isEmptyMap(months)) {
            showEmptyState();
            return;
        }
        binding.months.setVisibility(View.VISIBLE);
        binding.months.removeAllViews();
        ((LivestreamsMonthsAdapter) monthsList.adapter).setMonths(months);

        Calendar calendar = Calendar.getInstance();
        TimeFormat.truncateToMonthStart(calendar);
        Date now = calendar.getTime();

        MonthModel currentMonth = null;

        boolean todayFound = false;
        for (MonthModel m : months.values()) {
            if (m.selected) {
                showDays(m.days);
                return;
            }
            if (!todayFound) {
                if (m.date.equals(now)) {
                    todayFound = true;
                    currentMonth = m;
                } else if (m.date.before(now)) {
                    currentMonth = m;
                }
            }
        }
        if (currentMonth != null) {
            currentMonth.selected = true;
            showDays(currentMonth.days);
            return;
        }
        MonthModel firstItem = monthsList.getItems().get(0);
        firstItem.selected = true;
        showDays(firstItem.days);
    }

    /**
     * Every tab switch goes through here, so the button states and the progress view always follow
     * selectedTab.
     */
    private void setTab(int tab) {
        selectedTab = tab;
        updateTabSelection();
        updateLoadingIndicator();
    }

    private void showSchedule2() {
        disableBackCallback();
        binding.noLivestreams.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);
        binding.coursesFrame.setVisibility(View.VISIBLE);
        binding.months.setVisibility(View.GONE);
        binding.days.setVisibility(View.GONE);
        // Hiding the refresh layout also removes pull-to-refresh while the schedule is shown.
        binding.swipeRefresh.setVisibility(View.GONE);
    }

    /**
     * Needs a created view, because it looks up the schedule frame with getView(). The adapter and
     * pager are built once and reused.
     */
    private void setupSchedule() {
        if (!EmptyChecks.isEmptyString(categoryId)) {
            return;
        }
        if (!scheduleTabVisible) {
            setTab(TAB_ID_LIVESTREAMS);
            return;
        }
        setTab(TAB_ID_SCHEDULE);

        if (scheduleAdapter == null) {
            scheduleBinding.holidays.setOnClickListener(this::onToggleClick);

            scheduleAdapter = new CourseAdapter(requireActivity(), getView().findViewById(R.id.parent_schedule_frame),
                    session.getPoiId(), session.getBookingSettings().isBookingAllowed());
            scheduleBinding.kursplanPager.setAdapter(scheduleAdapter);

            scheduleHelper = new WeekDayPager(getResources(), scheduleBinding.kursplanTabs, scheduleBinding.kursplanPager);
            // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives
            // page indexes 0 to 6.
            scheduleHelper.moveToPage(DateTime.now().getDayOfWeek() - 1);

            scheduleBinding.prevPage.setOnClickListener(this::onNextWeekClick);
            scheduleBinding.nextPage.setOnClickListener(this::onPreviousWeekClick);
        }

        int currentDay = DateTime.now().getDayOfWeek() - 1;
        scheduleBinding.kursplanPager.setCurrentItem(currentDay);

        updateContent();
    }

    /**
     * The categories tab has no case, so selecting it renders nothing.
     */
    private void updateContent() {
        switch (selectedTab) {
            case TAB_ID_SCHEDULE:
                showSchedule2();
                break;
            case TAB_ID_LIVESTREAMS:
                showResults(false);
                break;
            case TAB_ID_DEMAND:
                showResults(true);
                break;
        }
    }

    private void updateLoadingIndicator() {
        switch (selectedTab) {
            case TAB_ID_SCHEDULE:
                binding.progress.setVisibility(View.GONE);
                break;
            case TAB_ID_LIVESTREAMS:
            case TAB_ID_CATEGORIES:
                // The livestream tab's progress tracks both the livestream and on-demand loads;
                // the programs tab tracks only the programs load.
                binding.progress.setVisibility(pendingLivestreams.get() || pendingOnDemand.get() ? View.VISIBLE : View.GONE);
                break;
            case TAB_ID_DEMAND:
                binding.progress.setVisibility(pendingPrograms.get() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void updateTabSelection() {
        switch (selectedTab) {
            case TAB_ID_SCHEDULE:
                binding.schedule.setSelected(true);
                binding.livestreams.setSelected(false);
                binding.onDemand.setSelected(false);
                break;
            case TAB_ID_LIVESTREAMS:
                binding.schedule.setSelected(false);
                binding.livestreams.setSelected(true);
                binding.onDemand.setSelected(false);
                break;
            case TAB_ID_DEMAND:
                binding.schedule.setSelected(false);
                binding.livestreams.setSelected(false);
                binding.onDemand.setSelected(true);
                break;
        }
    }

    private void updateVisibility() {
        // In category mode all tabs, dividers and navigation are hidden and only the list remains.
        // The method returns before the schedule layout below is applied.
        boolean noCategory = EmptyChecks.isEmptyString(categoryId);
        if (!noCategory) {
            binding.noLivestreams.setVisibility(View.GONE);
            binding.livestreams.setVisibility(View.GONE);
            binding.searchButton.setVisibility(View.GONE);
            binding.onDemand.setVisibility(View.GONE);
            binding.schedule.setVisibility(View.GONE);
            binding.div1.setVisibility(View.GONE);
            binding.div2.setVisibility(View.GONE);
            binding.div3.setVisibility(View.GONE);
            binding.months.setVisibility(View.GONE);
            binding.days.setVisibility(View.GONE);
            binding.coursesFrame.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            return;
        }
        if (hasActiveFilters()) {
            binding.noLivestreams.setVisibility(View.GONE);
            binding.livestreams.setVisibility(View.VISIBLE);
            binding.onDemand.setVisibility(View.VISIBLE);
            binding.schedule.setVisibility(View.VISIBLE);
            binding.div1.setVisibility(View.VISIBLE);
            binding.div2.setVisibility(View.VISIBLE);
            binding.months.setVisibility(View.VISIBLE);
            binding.days.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.VISIBLE);
        } else {
            if (fromExtras) {
                binding.noLivestreams.setVisibility(View.GONE);
                binding.list.setVisibility(View.VISIBLE);
                binding.div3.setVisibility(View.GONE);
                binding.searchButton.setVisibility(View.GONE);
                if (!onDemandTab) {
                    ConstraintLayout.LayoutParams monthsParams = (ConstraintLayout.LayoutParams) binding.months.getLayoutParams();
                    monthsParams.goneTopMargin = 0;
                    binding.months.setLayoutParams(monthsParams);
                }
            } else {
                // Without filters or supplied data, the empty message waits until the livestream
                // and program loads are no longer pending.
                if (!pendingLivestreams.get() && !pendingPrograms.get()) {
                    binding.noLivestreams.setVisibility(View.VISIBLE);
                }
                binding.list.setVisibility(View.GONE);
            }
            binding.div1.setVisibility(View.GONE);
            binding.livestreams.setVisibility(View.GONE);
            binding.onDemand.setVisibility(View.GONE);
            binding.schedule.setVisibility(View.GONE);
            binding.div2.setVisibility(View.GONE);
            binding.months.setVisibility(View.GONE);
            binding.days.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(false);
        }
        boolean update = false;
        // The livestreams button starts at the parent edge when the schedule tab is hidden, and
        // after div1 when it is shown.
        ConstraintLayout.LayoutParams cls = (ConstraintLayout.LayoutParams) binding.livestreams.getLayoutParams();
        if (!scheduleTabVisible) {
            binding.coursesFrame.setVisibility(View.GONE);
            binding.schedule.setVisibility(View.GONE);
            binding.div1.setVisibility(View.GONE);
            if (hasPrograms && (targetTab == 2 || programsOnly)) {
                binding.livestreams.setVisibility(View.GONE);
                binding.searchButton.setVisibility(View.GONE);
            }
            if (cls.startToEnd != ConstraintLayout.LayoutParams.UNSET) {
                update = true;
                cls.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            }
            if (cls.startToStart != ConstraintLayout.LayoutParams.PARENT_ID) {
                update = true;
                cls.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
        } else {
            binding.coursesFrame.setVisibility(View.VISIBLE);
            binding.schedule.setVisibility(View.VISIBLE);
            binding.div1.setVisibility(View.VISIBLE);
            if (cls.startToEnd != R.id.div1) {
                update = true;
                cls.startToEnd = R.id.div1;
            }
            if (cls.startToStart != ConstraintLayout.LayoutParams.UNSET) {
                update = true;
                cls.startToStart = ConstraintLayout.LayoutParams.UNSET;
            }
        }
        // setLayoutParams is called only when a constraint actually changed.
        if (update) {
            binding.livestreams.setLayoutParams(cls);
        }
    }
}
