/*
 * A view-pager tab that shows a gym's community stream. When the page view is bound it finds the
 * timeline list, optionally forces its height, builds a stream presenter aimed at the gym id as a
 * POI target and loads page one. The presenter exists only after setView, so settings, activity
 * updates and activity results are ignored before that, and onRecycle releases it. Selection
 * changes set nested scrolling at once on a bound list and are also stored, so a presenter built
 * later starts with the same setting.
 */
package de.lorletec.ui.gyms.tabs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.stream.StreamLoadJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.viewpager2.ItemHolder;

import app.stream.StreamAdapter;
import app.stream.StreamItemType2;
import app.stream.StreamPresenter;
import app.callback.UserSettings2;
import app.nav.PreferenceStore;
import content.ContentType;
import layout.Box;

import java.util.ArrayList;

public class CommunityTab extends ItemHolder {

    private final FragmentActivity fragment;
    private final UserSettings2 user;
    private final String gymId;
    private final String gymName;
    private final View container;
    private final ViewGroup root;
    /**
     * Forced height for the timeline list; zero or less keeps the height from the inflated layout.
     */
    private final int height;
    private StreamPresenter timeline;
    private RecyclerView recyclerView;
    /**
     * Last value from onSelectionChanged; initTimeline passes it to the builder, so a tab selected
     * before binding starts with nested scrolling on.
     */
    private boolean nestedScrolling;

    public CommunityTab(FragmentActivity activity, UserSettings2 user, String gymId, String gymName,
                        View container, ViewGroup root, int height) {
        super(R.string.community);
        this.fragment = activity;
        this.user = user;
        this.gymId = gymId;
        this.gymName = gymName;
        this.container = container;
        this.root = root;
        this.height = height;
    }

    /**
     * Needs view to be set by super.setView first; it runs on every setView call and builds a new
     * presenter each time.
     */
    private void initTimeline() {
        // init streams
        recyclerView = view.findViewById(R.id.timeline);
        // Only a positive height overrides the layout params; for example 0 leaves the XML height
        // untouched.
        if (height > 0) {
            recyclerView.getLayoutParams().height = height;
        }

        timeline = new StreamPresenter.Builder(fragment).settings(user).
                recyclerView(recyclerView).
                rootView(root).
                container(container).
                pageSize(12).
                autoLoad(true).
                nestedScrolling(nestedScrolling).
                target(gymId, ContentType.POI).
                mode(2).
                callbacks(new StreamPresenter.StreamCallbacks() {
                    @Override
                    public StreamAdapter createAdapter(Activity activity, PreferenceStore preferences, StreamPresenter s,
                                                             StreamAdapter.StreamListener streamListener, UserProfile user) {
                        // The adapter starts out holding one footer item and no stream entries,
                        // before any page has been loaded.
                        app.home.StreamAdapter adapter = new app.home.StreamAdapter(activity, preferences,
                                streamListener, user, false, true, false);
                        ArrayList<StreamItem> d = new ArrayList<>();
                        d.add(new StreamItem(StreamItemType2.TYPE_FOOTER));
                        adapter.setItemsInternal(d, false);
                        return adapter;
                    }

                    // Maps the presenter's request arguments onto a stream load job: r goes to
                    // createParams, from becomes the profile id, box the upload listener, minLevel
                    // the page and maxLevel the limit; is and t are not used.
                    @Override
                    public AuthenticatedJob createJob(boolean is, String r, ContentType t, String from, Box box,
                                                      Integer minLevel, Integer maxLevel) {
                        return StreamLoadJob.createParams(r).setProfileId(from).setUploadListener(box).setPage(minLevel).setLimit(maxLevel).build();
                    }
                }).
                build();

        // Loads the first page; pageSize(12) above sets the page size.
        timeline.loadStreamPage(1, false);
    }

    /**
     * super.setView must store the view before initTimeline looks up R.id.timeline in it.
     */
    @Override
    public void setView(View parent) {
        super.setView(parent);
        initTimeline();
    }

    @Override
    public int getViewType() {
        // Picks the community layout in GymTabsAdapter.getLayoutResId and marks this tab for the
        // adapter's casts to CommunityTab.
        return 4;
    }

    @Override
    public void onRecycle() {
        // timeline is still null if the tab is recycled without ever having been bound.
        if (timeline != null) {
            timeline.release(false);
        }
    }

    @Override
    public void onSelectionChanged(boolean active) {
        // Stored even without a view so a presenter built later picks it up.
        this.nestedScrolling = active;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(active);
        }
    }

    @Override
    public void bindSettings(UserSettings2 user) {
        // bindSettings and setActivity do nothing until a view has been bound and the timeline built.
        if (timeline == null) {
            return;
        }
        timeline.updateSettings(user);
    }

    public void setActivity(UserActivity activity, WOYM woym) {
        if (timeline == null) {
            return;
        }
        timeline.updateActivity(activity, woym);
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (timeline != null) {
            timeline.onActivityResult(requestCode, resultCode, data);
        }
    }
}
