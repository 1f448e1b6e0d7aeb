/*
 * Builds and drives one feed timeline inside a host view. The constructor captures the session's
 * user and theme and resolves the title. attachTo then inflates the layout, builds a
 * StreamPresenter whose callbacks pick the load job by timelineType, adds the view to its parent
 * and requests page 1. Later calls such as refreshStream, notifyActivityUpdated and setSession act
 * through that presenter and do nothing while it is null. release drops the presenter, detaches
 * the view and clears the context references.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.profile.ProfileStreamJob;
import de.lorletec.core.jobs.profile.ProfileStreamJob2;
import de.lorletec.core.jobs.profile.stream.StreamLoadJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;

import app.callback.ThemeStyle;
import app.callback.UserData;
import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.media3.FeedActionType;
import app.nav.PreferenceStore;
import app.player3.RecyclerExoPlayer;
import app.stream.StreamAdapter;
import app.stream.StreamItemType2;
import app.stream.StreamPresenter;
import app.util2.EmptyChecks;
import content.ContentType;
import layout.Box;

public class TimelineController {
    private TimelineCallbacks listener;
    private RecyclerView recyclerView;
    /**
     * This is null until setupStreamFragment runs and again after release, so each public method
     * that uses it checks it or isReady first.
     */
    private StreamPresenter streamFragment;
    private UserData userSettings;
    /**
     * The builder uses this as the POI target for type 2; the job factories instead get the
     * sourceId that the presenter passes to createJob.
     */
    private String sourceId;
    private ThemeStyle userManager;
    private UserSettings2 session;
    /**
     * Resolved once in the constructor; it does not follow later session changes or a changed
     * timelineType.
     */
    public CharSequence title;
    // 0 main, 1 own timeline, 2 POI, 3 app, 6 coupons, 11 session
    public int timelineType;
    private boolean nestedScrollEnabled;

    /**
     * Set by showCommentInput and cleared by release; while it is true, an unforced scrollToTop
     * animates instead of jumping.
     */
    private boolean commentPending;
    public ViewGroup rootView;
    private Context context;
    private FragmentManager fragmentManager;
    private Resources resources;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The user's header name, used as the presenter title and as the first argument of the type 1
     * relations job.
     */
    private String headerTitle;

    /**
     * session must be non-null because its user and theme are read at once. The title is resolved
     * last, since resolveTitle reads timelineType, userManager, session and resources, all
     * assigned above it.
     */
    public TimelineController(int type, Context context, FragmentManager fragmentManager, UserSettings2 session, String sourceId, boolean nestedEnabled, TimelineCallbacks listener) {
        super();
        this.sourceId = sourceId;
        this.nestedScrollEnabled = nestedEnabled;
        this.timelineType = type;
        this.listener = listener;

        this.session = session;
        this.userSettings = session.getUser();
        this.userManager = session.getThemeStyle();
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.resources = context.getResources();
        this.headerTitle = userSettings.getHeaderName();
        this.title = resolveTitle(context);
    }

    private AuthenticatedJob createProfileJob(String sourceId, Integer pageIndex, Integer optLimit) {
        return ProfileStreamJob.create(sourceId)
                .setPage(pageIndex)
                .setLimit(optLimit)
                .build();
    }

    private AuthenticatedJob createStreamJob(String sourceId, Box fetchSize, Integer pageIndex, Integer optLimit) {
        return StreamLoadJob.createParams(sourceId)
                .setCached(true)
                .setUploadListener(fetchSize)
                .setPage(pageIndex)
                .setLimit(optLimit)
                .build();
    }

    /**
     * Shared by types 0, 2 and 3, which differ only in the last two arguments: type 0 passes false
     * and null, type 2 passes false and the presenter's filter, and type 3 passes true and null.
     */
    private AuthenticatedJob createFilteredStreamJob(String sourceId, Box fetchSize, Integer pageIndex, Integer optLimit, boolean optIgnoreCache, String optFilter) {
        return StreamLoadJob.createParams(sourceId)
                .setRefresh(optIgnoreCache)
                .setFilter(optFilter)
                .setUploadListener(fetchSize)
                .setPage(pageIndex)
                .setLimit(optLimit)
                .build();
    }

    /**
     * Needs recyclerView, swipeRefresh and rootView assigned first, because the builder takes
     * them. The page size is fixed at 12. The context is cast to ComponentActivity, so any other context type
     * throws ClassCastException.
     */
    private void setupStreamFragment(RecyclerExoPlayer player, Box pageSize) {

        // The callbacks below read timelineType and headerTitle when they run, not when they are
        // built. Changing the public timelineType later therefore changes which job and share
        // handling apply, while the builder's mode keeps the old value.
        final StreamPresenter.Builder b = new StreamPresenter.Builder((ComponentActivity) context)
                .box(pageSize)
                .fragmentManager(fragmentManager)
                .settings(session)
                .title(headerTitle)
                .recyclerView(recyclerView).swipeRefresh(swipeRefresh)
                .rootView(rootView)
                .pageSize(12)
                .mode(timelineType)
                .nestedScrolling(nestedScrollEnabled)
                .videoPlayer(player, true)
                .callbacks(new StreamPresenter.StreamCallbacks() {
                    @Override
                    public void onScrollUp() {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).setBottomBarVisible(true);
                        }
                    }


                    // Scrolling in either direction shows the bottom bar, and only onScrollStarted
                    // hides it; all three act only when the context is a MainActivity.
                    @Override
                    public void onScrollDown() {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).setBottomBarVisible(true);
                        }
                    }


                    @Override
                    public void onRefreshStarted() {
                        // Presenter events reach the listener under other names: refresh start as
                        // showRefreshing, load start as onLoadMoreRequested, and load finish as
                        // onInitialLoad.
                        listener.showRefreshing();
                    }

                    @Override
                    public void onLoadStarted() {
                        listener.onLoadMoreRequested();
                    }

                    @Override
                    public void onLoadFinished() {
                        listener.onInitialLoad();
                    }

                    @Override
                    public void onScrollStarted() {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).setBottomBarVisible(false);
                        }
                    }

                    @Override
                    public StreamAdapter createAdapter(Activity act, PreferenceStore ts, StreamPresenter fragment, StreamAdapter.StreamListener listener, UserProfile mLoggedProfile) {
                        final app.home.StreamAdapter streamAdapter = new app.home.StreamAdapter(act, ts, listener, mLoggedProfile, false, true, true);
                        streamAdapter.setTimelineType(timelineType);

                        // pageSize is the Box that attachTo passes as adSize. The height is its
                        // mode divided by its south weight, truncated to int, so mode 600 and
                        // weight 2 give 300.
                        streamAdapter.newsImageHeight = (int) (pageSize.mode / pageSize.south.weight);

                        final ArrayList<StreamItem> objects = new ArrayList<>();

                        if (streamAdapter.showsHeader()) {
                            objects.add(new StreamItem(StreamItemType2.TYPE_HEADER));
                        }

                        objects.add(new StreamItem(StreamItemType2.TYPE_FOOTER));

                        streamAdapter.setItemsInternal(objects, false);
                        return streamAdapter;
                    }

                    @Override
                    public AuthenticatedJob createJob(boolean localStream, String sourceId,
                                                      ContentType countryFromForm, String filter, Box fetchSize, Integer pageIndex, Integer optLimit) {
                        switch (timelineType) {
                            case 0: {
                                return createFilteredStreamJob(sourceId, fetchSize, pageIndex, optLimit, false, null);
                            }
                            case 1: {
                                return ProfileStreamJob2.createRelationsStream(headerTitle,
                                        fetchSize,
                                        pageIndex,
                                        optLimit,
                                        sourceId);
                            }
                            case 2: {
                                return createFilteredStreamJob(sourceId, fetchSize, pageIndex, optLimit, false, filter);
                            }
                            case 3: {
                                return createFilteredStreamJob(sourceId, fetchSize, pageIndex, optLimit, true, null);
                            }
                            case 6:
                                return createProfileJob(sourceId, pageIndex, optLimit);
                            case 11: {
                                return createStreamJob(sourceId, fetchSize, pageIndex, optLimit);
                            }
                        }
                        return super.createJob(false, sourceId, countryFromForm, filter, fetchSize, pageIndex, optLimit);
                    }

                    @Override
                    public boolean onItemShared(StreamItem item, String text) {
                        if (timelineType == 1 && item.type != null && item.type.equals(ActivityType.SHARE)) {
                            final ActivityItem target = item.mTarget;
                            if (target instanceof UserActivity) {
                                final UserActivity ua = (UserActivity) target;
                                if (ua.getActivityType().equals(ActivityType.WORKOUT) && ua.is_imported) {
                                    streamFragment.enqueueJob(
                                            (AuthenticatedJob) ActivityJob.submitActivity(ua.getId(), "is_shared_to_timeline", Boolean.FALSE, streamFragment.getUserId()));
                                }
                            }
                        }
                        return super.onItemShared(item, text);
                    }

                    @Override
                    public boolean onBackPressed(ComponentActivity activity) {
                        listener.onTypeSelected(timelineType);
                        return true;
                    }

                    @Override
                    public boolean onRefreshRequested() {
                        // Only the main timeline (type 0) tells the listener, but every type still
                        // gets the default refresh result.
                        if (timelineType == 0) {
                            listener.onRefresh();
                        }
                        return super.onRefreshRequested();
                    }
                });


        // Types 0, 1 and 3 get a comment action type, type 2 is instead targeted at sourceId as a
        // POI, and types 6, 11 and any other value get neither.
        switch (timelineType) {
            case 1: {
                b.actionType(FeedActionType.PROFILE_STATUS_COMMENT);
                break;
            }
            case 0:
            case 3:
                b.actionType(FeedActionType.GLOBAL_STREAM_COMMENT);
                break;
            case 2: {
                b.target(sourceId, ContentType.POI);
                break;
            }
        }
        streamFragment = b.build();
    }

    public void attachTo(ViewGroup parentView, LayoutInflater inflater, RecyclerExoPlayer player, Box adSize) {
        // Returns early when already attached, so calling attachTo twice inflates and loads only
        // once.
        if (isReady()) {
            return;
        }

        // get and show the mainView
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home_timeline, parentView, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
        if (userManager.isThemed()) {
            userManager.applyBaseTint(swipeRefresh);
        }
        setupStreamFragment(player, adSize);

        parentView.addView(rootView);

        // Loads page 1 with the flag false, whereas refreshStream asks for page 1 with true.
        streamFragment.loadStreamPage(1, false);
    }

    public String resolveTitle(Context context) {
        // Maps timelineType to a label: a string resource for 1, ThemeManager for 2 and 3, the
        // session for 11, a literal for 6, and "??" for any other value such as 4.
        switch (timelineType) {
            case 0: {
                if (!EmptyChecks.isEmptyString("")) {
                    return "";
                }
                return context.getString(R.string.timeline_main_name);
            }
            case 2: {
                return ThemeManager.getTimelineTitle(userManager, session, resources);
            }
            case 6: {
                return "Coupons";
            }
            case 1: {
                return context.getString(R.string.my_timeline);
            }
            case 3: {
                return ThemeManager.getAppName(userManager, resources);
            }
            case 11: {
                return session.getSessionTitle(resources);
            }
        }
        return "??";
    }

    public boolean isReady() {
        // True only between a completed attachTo and release, when the layout, list and presenter
        // all exist.
        return rootView != null && recyclerView != null && streamFragment != null;
    }

    public boolean forwardActivityResult(int requestCode, int resultCode, Intent data) {
        return streamFragment != null && streamFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A second call only re-nulls fields, because the presenter and view steps are null-guarded
     * and the rest just overwrite. The presenter is released before its view leaves the parent.
     */
    public void release() {
        if (streamFragment != null) {
            streamFragment.release(false);
            streamFragment = null;
        }
        if (rootView != null) {
            // Removes the view from whichever parent now holds it, which need not be the one given
            // to attachTo.
            final ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            rootView = null;
        }
        context = null;
        fragmentManager = null;
        resources = null;
        recyclerView = null;
        userManager = null;
        commentPending = false;
    }

    public void notifyActivityUpdated(UserActivity jsonNode, WOYM woym) {
        if (streamFragment != null) {
            streamFragment.updateActivity(jsonNode, woym);
        }
    }

    public void refreshStream() {
        if (!isReady()) {
            return;
        }
        streamFragment.loadStreamPage(1, true);
    }

    /**
     * Returns true if the list was scrolled towards the top, false if it already is at the top.
     */
    public boolean scrollToTop(boolean force) {
        if (recyclerView == null) {
            return false;
        }
        // A layout manager that is not a LinearLayoutManager makes this cast throw
        // ClassCastException.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        final int first = layoutManager.findFirstVisibleItemPosition();

        final View child = layoutManager.findViewByPosition(first);
        if (child == null) {
            return false;
        }
        // The first child counts as settled when its top is positive and at least the list's top
        // padding plus its top margin. For example, padding 16 and margin 8 make a top of 30
        // return false, while a top of 10 or 0 goes on to scroll.
        if (child.getTop() > 0) {
            final int padding = recyclerView.getPaddingTop()
                    + ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;

            if (child.getTop() >= padding) {
                return false;
            }
        }
        // With a comment pending and no force, the scroll is animated; otherwise it jumps straight
        // to item 0.
        if (!force && commentPending) {

            // Far down (first visible index above 3, more than 3 items), it jumps to position 3
            // and starts the smooth scroll on the next layout pass, so the animation covers only a
            // few rows. For example, index 20 jumps to 3, then glides to 0.
            if (first > 3 && recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().getItemCount() > 3) {
                recyclerView
                        .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top,
                                                       int right, int bottom,
                                                       int oldLeft, int oldTop,
                                                       int oldRight,
                                                       int oldBottom) {
                                recyclerView.removeOnLayoutChangeListener(this);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        });

                recyclerView.scrollToPosition(3);
                return true;
            }
            // Otherwise, with a valid index, it glides straight to 0.
            if (first >= 0) {
                recyclerView.smoothScrollToPosition(0);
                return true;
            }
            return false;
        }

        recyclerView.scrollToPosition(0);
        return true;
    }

    public void setLoadingState(boolean show) {
        if (streamFragment == null) {
            return;
        }
        streamFragment.setLoading(show);
    }

    public void setNestedScrolling(boolean nested) {
        // Stored even before attachTo so the builder picks it up at setup; an existing list is
        // updated at once.
        nestedScrollEnabled = nested;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(nested);
        }
    }

    public void showCommentInput(ViewGroup containerView, ImageButton thumbView, TextView likeView, CommentAndImageEditText commentEdit) {
        // Set even when no presenter exists yet, so scrollToTop changes its behaviour regardless.
        commentPending = true;

        if (streamFragment != null) {
            streamFragment.bindCommentInput(commentEdit);
            streamFragment.updateScrollListener(true);
        }
    }

    public void setSession(UserSettings2 session) {
        // Only the presenter gets the new session; the session field, title and headerTitle
        // captured in the constructor keep their old values.
        if (streamFragment != null) {
            streamFragment.updateSettings(session);
        }
    }

}
