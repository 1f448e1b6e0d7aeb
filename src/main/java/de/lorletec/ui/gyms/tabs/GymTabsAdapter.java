/*
 * Supplies the pages of a single gym's tabbed screen to a RecyclerView-based pager and labels the
 * matching tabs. The constructor builds the pages in a fixed order: studio, optional course
 * schedule, optional community feed, then reviews; an appointments web tab is kept aside and
 * inserted later. A page's view type picks its layout, and the public methods use it to find a
 * page and cast it to its class, so each type must belong to one tab class. Calls from the screen
 * go to the matching page: bookings to the schedule, ratings and menu actions to the reviews, user
 * activity to the community feed, and settings, selection and recycling to every page.
 */
package de.lorletec.ui.gyms.tabs;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.viewpager2.ItemHolder;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

import app.util2.EmptyChecks;
import app.callback.UserSettings2;
import app.paging.RecyclerAdapterHelper;
import app.feed.ServiceUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for exactly one POI - with static tabs like course schedule and community
 */
public class GymTabsAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<ItemHolder, GymTabsAdapter.ViewHolder> implements TabLayoutAuto2.TabBinder, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Last value passed to setActive; it starts false, and setting the same value again does
     * nothing.
     */
    private boolean active;
    private final FragmentActivity fragment;
    private final String gymId;
    private final ActivityGymTabMainBinding binding;
    /**
     * Handed to each new course schedule tab and, as its height, to CommunityTab.
     */
    private final int tabType;
    /**
     * Created up front but not added to items; scrollToAppointments inserts it on demand.
     */
    private final ItemHolder appointmentsTab;


    public GymTabsAdapter(FragmentActivity activity, Callback callback, UserSettings2 user, ActivityGymTabMainBinding binding,
                          View recyclerViewParent, ViewGroup tabRoot, boolean hasCommunityFeed,
                          boolean addCourses, String gymId,
                          String gymName, ServiceUrls serviceUrls, String appointmentsTabUrl, int tabType) {
        super(-1);
        this.fragment = activity;
        this.gymId = gymId;
        this.binding = binding;
        this.tabType = tabType;

        items = new ArrayList<>();
        // The studio tab is always the first page.
        items.add(new StudioTab());

        if (addCourses) {
            items.add(new CourseScheduleTab(activity, gymId, serviceUrls, tabType));
        }

        if (hasCommunityFeed) {
            items.add(new CommunityTab(activity, user, gymId, gymName, recyclerViewParent, tabRoot, tabType));
        }

        items.add(new GymReviewsTab(activity, callback, user, gymId, recyclerViewParent, tabRoot));
        appointmentsTab = new WebViewTab(R.string.appointments, appointmentsTabUrl, activity, user);
        // Stable ids are the tabs' title resource ids (see getItemId), so the pages in items must
        // have distinct titles.
        setHasStableIds(true);
    }

    @Override
    public void configureTab(TabLayoutAuto2.TabViewHolder holder, int position) {
        // A null item leaves the tab without text.
        ItemHolder item = getItemAt(position);
        if (item == null) {
            return;
        }
        holder.setText(item.position);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ItemHolder item = getItemAt(position);
        if (item == null) {
            return;
        }
        tab.setText(item.position);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Types 1 to 4 map to the courses, web view, ratings and community layouts; every other
        // type, 0 included, falls back to the main layout.
        if (viewType == 1) {
            return R.layout.activity_gym_tab_courses;
        }
        if (viewType == 2) {
            return R.layout.activity_gym_tab_webview;
        }
        if (viewType == 3) {
            return R.layout.activity_gym_tab_ratings;
        }
        if (viewType == 4) {
            return R.layout.activity_gym_tab_community;
        }
        return R.layout.activity_gym_tab_main;
    }

    @Override
    public long getItemId(int position) {
        // A page's title resource also serves as its stable id.
        return items.get(position).position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 reuses the root of the screen's existing main binding instead of inflating a
        // layout for it.
        if (viewType == 0) {
            return new ViewHolder(binding.getRoot());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Menu actions go only to the first reviews page; false when there is none.
     */
    public boolean onMenuItemSelected(MenuItem item) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder holder = items.get(i);
            if (holder.getViewType() == 3) {
                return ((GymReviewsTab) holder).onMenuItemSelected(item);
            }
        }
        return false;
    }

    public static class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<ItemHolder> {

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(ItemHolder d) {
            // Binding hands the holder's view to the page, which builds its content in setView;
            // CommunityTab, for example, builds a new stream presenter there.
            d.setView(itemView);
        }
    }

    /**
     * Returns null when no course schedule page is present.
     */
    public HashMap<String, Booking> getBookings() {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 1) {
                return ((CourseScheduleTab) c).getBookings();
            }
        }
        return null;
    }

    /**
     * The result comes from the schedule page's isBooked check; false when no schedule page
     * exists.
     */
    public boolean updateBooking(Booking booking) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 1) {
                return ((CourseScheduleTab) c).isBooked(booking);
            }
        }
        return false;
    }

    /**
     * True only when the reviews page's handleBackPress returns true; false when there is no
     * reviews page.
     */
    public boolean hasPendingReviews() {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 3) {
                return ((GymReviewsTab) c).handleBackPress();
            }
        }

        return false;
    }

    /**
     * Update booking status
     */
    public void setBookings(HashMap<String, Booking> bookings) {
        // These booking loops do not break, so every page of type 1 gets the update, not only the
        // first.
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 1) {
                ((CourseScheduleTab) c).onBookingsLoaded(bookings);
            }
        }
    }

    public void refreshBookings(HashMap<String, Booking> bookings) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 1) {
                ((CourseScheduleTab) c).onBookingsRefreshed(bookings);
            }
        }
    }

    public void filterBookings(HashMap<String, Booking> bookings, List<String> pendingCancels) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 1) {
                ((CourseScheduleTab) c).onBookingsCancelled(bookings, pendingCancels);
            }
        }
    }


    public void setRating(RatingDetailed rating) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 3) {
                ((GymReviewsTab) c).setRating(rating);
                break;
            }
        }
    }

    public void setReviewActivity(UserActivity activity) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 3) {
                ((GymReviewsTab) c).bindActivity(activity);
                break;
            }
        }
    }

    public void updateActivity(UserActivity activity, WOYM woym) {
        // Only the first community page gets the activity.
        for (ItemHolder c : items) {
            if (c.getViewType() != 4) {
                continue;
            }
            ((CommunityTab) c).setActivity(activity, woym);
            break;
        }
    }

    public void refreshTabs() {
        // Each page frees its resources in onRecycle; CommunityTab releases its stream presenter
        // there.
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (ItemHolder c : items) {
                c.onRecycle();
            }
        }
    }

    /**
     * When the view is active/inactive
     */
    public void setActive(boolean active) {
        // An unchanged value returns early so the pages are not notified twice.
        if (this.active == active) {
            return;
        }

        this.active = active;
        for (ItemHolder h : items) {
            h.onSelectionChanged(active);
        }
    }

    /**
     * Show appointments-tab
     */
    public void scrollToAppointments() {
        // i becomes the slot just after the schedule page; multimember is the index of the last
        // type-0 page.
        int i = -1, multimember = -1;
        for (int j = 0; j < items.size(); j++) {
            ItemHolder c = items.get(j);
            // The appointments page is found by its title resource, so calling this again inserts
            // nothing.
            if (c.position == R.string.appointments) {
                // already exists, get out!
                return;
            }
            if (c.getViewType() == 0) {
                multimember = j;
            }
            if (c.getViewType() == 1) {
                i = j + 1;
            }
        }

        // no schedule -> insert after the main tab
        if (i == -1) {
            // For example [studio, reviews] with studio as type 0 gives i = 1, and [studio,
            // schedule, reviews] gives i = 2 from the loop; with neither page present multimember
            // is -1 and the page goes in at index 0.
            i = multimember + 1;
        }


        // insert
        insertItem(appointmentsTab, i);
    }

    public void toggleBookingTab(boolean visible, ServiceUrls serviceUrls) {
        int multimember = -1;
        // check if tab exists
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            if (c.getViewType() == 1) {
                // Only the first schedule page found counts: if visible it stays where it is,
                // otherwise it is removed at its index.
                if (visible) {
                    return;
                }
                removeItem(i);
                return;
            }
            if (c.getViewType() == 0) {
                multimember = i;
            }
        }

        // Without a type-0 page there is nothing to place a new schedule after, so the call
        // changes nothing.
        if (multimember == -1) {
            // no multimember and no schedule... fails...
            return;
        }

        // insert
        if (visible) {
            // The new schedule page goes right after the type-0 page, for example at index 1 when
            // that page is at 0.
            insertItem(new CourseScheduleTab(fragment, gymId, serviceUrls, tabType), multimember + 1);
        }
    }

    /**
     * Set current user
     */
    public void setUser(UserSettings2 user) {
        for (ItemHolder itemHolder : items) {
            itemHolder.bindSettings(user);
        }

    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < items.size(); i++) {
            ItemHolder c = items.get(i);
            // Results go to every reviews, schedule and community page in the list.
            if (c.getViewType() == 3) {
                ((GymReviewsTab) c).onActivityResult(requestCode, resultCode, data);
            } else if (c.getViewType() == 1) {
                ((CourseScheduleTab) c).onActivityResult(requestCode, resultCode, data);
            } else if (c.getViewType() == 4) {
                ((CommunityTab) c).forwardActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Passed only to the reviews page in the constructor.
     */
    public interface Callback {
        void onDone();
    }
}
