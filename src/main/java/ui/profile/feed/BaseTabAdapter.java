/*
 * Supplies ViewPager pages built from a list of DayTab entries, each backed by a BaseFeedFragment
 * whose mode identifies the tab. The constructor creates one page per tab through the overridable
 * createPage and gives every page the same profile data and listeners; pages added later copy
 * those values from the first page. Most lookups scan the list and act only on the first page
 * whose mode matches. The pager receives each page's root view as its key, and getItemPosition
 * maps that view back through its ProfileMode tag. Modes passed to hidePage are remembered so that
 * removeModes drops them later.
 */
package ui.profile.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.profile.adapter.HomeStreamAdapter.StreamListener;
import app.profile.adapter.StreamActions;
import app.message.ResultGuard;
import app.player3.RecyclerExoPlayer;
import app.util2.EmptyChecks;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivity.ProfileActionListener;
import de.lorletec.ui.woym.model.WOYM;

import search.DayTab;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BaseTabAdapter extends PagerAdapter {

    private Context context;
    private RecyclerExoPlayer host;
    protected ViewGroup container;
    private ArrayList<BaseFeedFragment> pages;
    /**
     * Modes removed through hidePage; removeModes treats a page with any of these modes as
     * unwanted even when its mode is listed.
     */
    private Set<ProfileMode> hiddenModes;

    public BaseTabAdapter(Context c, ArrayList<DayTab> tabs, String profileId, UserProfile profile, Profile userProfile
            , boolean compactFeed
            , StreamActions streamActions, ProfileActionListener actionListener, StreamListener headerListener
            , BaseFeedFragment.ModeListener modeListener
            , ArrayList<View> indicators
            , ViewGroup root,
                          RecyclerExoPlayer player) {
        this.context = c;
        this.host = player;
        // Assigned before the pages are created because a subclass's createPage may read container
        // while it builds a page.
        container = root;
        pages = new ArrayList<>(tabs.size());
        hiddenModes = new HashSet<>();
        for (int i = 0; i < tabs.size(); i++) {
            DayTab tab = tabs.get(i);
            BaseFeedFragment page = createPage(tab);
            // profileUserId comes from the UserProfile, while userType takes the profileId string
            // argument.
            page.profileUserId = profile.getProfileId();
            page.userType = profileId;
            page.userProfile = profile;
            page.profile = userProfile;
            page.useCompactFeed = compactFeed;
            page.headerInfo = streamActions;
            page.sectionListener = actionListener;
            page.headerAdapter = headerListener;
            page.modeListener = modeListener;
            page.tabViews = indicators;

            pages.add(page);
        }
    }

    /**
     * Copies the tab's title, which getPageTitle later returns, and its mode, which every mode
     * lookup in this adapter compares against.
     */
    protected BaseFeedFragment initPage(DayTab tab, BaseFeedFragment page) {
        page.profileId = tab.title;
        page.mode = tab.mode;
        return page;
    }

    /**
     * Returns the index of the first page with the mode, or -1 for an empty list or no match; for
     * pages with modes PROFILE and FEED, MODE_FEED gives 1.
     */
    public int indexOfMode(ProfileMode mode) {
        if (EmptyChecks.isEmptyCollection(pages)) {
            return -1;
        }
        for (int i = 0; i < pages.size(); i++) {
            BaseFeedFragment page = pages.get(i);
            if (page.mode == mode) {
                return i;
            }
        }
        return -1;
    }

    public BaseFeedFragment getPage(int index) {
        return pages.get(index);
    }

    /**
     * Same scan as indexOfMode, but returns the page itself, or null.
     */
    public BaseFeedFragment findPage(ProfileMode mode) {
        if (EmptyChecks.isEmptyCollection(pages)) {
            return null;
        }
        for (int i = 0; i < pages.size(); i++) {
            BaseFeedFragment page = pages.get(i);
            if (page.mode == mode) {
                return page;
            }
        }
        return null;
    }

    /**
     * Requires at least one page, since the profile data and listeners are copied from page 0 and
     * get(0) throws on an empty list.
     */
    public BaseFeedFragment createPageLike(DayTab dayTab) {
        BaseFeedFragment baseFeedFragment = createPage(dayTab);
        BaseFeedFragment pattern = pages.get(0);

        baseFeedFragment.profileUserId = pattern.profileUserId;
        baseFeedFragment.userType = pattern.userType;
        baseFeedFragment.userProfile = pattern.userProfile;
        baseFeedFragment.profile = pattern.profile;
        baseFeedFragment.useCompactFeed = pattern.useCompactFeed;
        baseFeedFragment.headerInfo = pattern.headerInfo;
        baseFeedFragment.sectionListener = pattern.sectionListener;
        baseFeedFragment.headerAdapter = pattern.headerAdapter;
        baseFeedFragment.modeListener = pattern.modeListener;
        baseFeedFragment.tabViews = pattern.tabViews;
        return baseFeedFragment;
    }

    public BaseFeedFragment createPage(DayTab tab) {
        return initPage(tab, new BaseFeedFragment());
    }

    /**
     * Forwards the result to every page, not only the one currently shown.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseFeedFragment page : pages) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Answers from the first page with the mode; false when no page has it.
     */
    public boolean canPageGoBack(ProfileMode mode) {
        for (BaseFeedFragment page : pages) {
            if (page.mode == mode) {
                return page.isReadyToRefresh();
            }
        }
        return false;
    }

    /**
     * Shows only the page at position and hides all others, so a position outside the list hides
     * every page.
     */
    public void selectPage(int position) {

        for (int i = 0; i < pages.size(); i++) {
            BaseFeedFragment page = pages.get(i);
            if (i == position) {
                page.showPage();
            } else {
                page.hidePage();
            }
        }
    }

    public void hidePage(ProfileMode mode) {
        for (BaseFeedFragment page : pages) {
            if (page.mode != mode) {
                continue;
            }
            // The view is released before the page leaves the list and the pager is notified.
            page.releaseView();
            hiddenModes.add(mode);
            // Breaking right after the removal is required, because continuing the for-each loop
            // over the changed list would throw ConcurrentModificationException.
            pages.remove(page);
            notifyDataSetChanged();
            break;
        }
    }

    /**
     * Refreshes every page on resume, while onPause releases every page's view.
     */
    public void onResume() {
        for (BaseFeedFragment page : pages) {
            page.onRefresh();
        }
    }

    public boolean handlePageBack(ProfileMode mode) {
        for (BaseFeedFragment page : pages) {
            if (page.mode == mode) {
                return page.reloadOnBack();
            }
        }
        return false;
    }

    public void onPause() {
        for (BaseFeedFragment page : pages) {
            page.releaseView();
        }
    }

    /**
     * Only an index above 0 is removed, so the page at index 0 and an absent mode both return
     * false; this path does not record the mode or notify the pager.
     */
    public boolean removePage(ProfileMode mode) {
        int index = indexOfMode(mode);
        if (index > 0) {
            BaseFeedFragment page = pages.remove(index);
            page.releaseView();
            return true;
        }
        return false;
    }

    /**
     * Removes every page whose mode is not in the given list or was hidden before.
     */
    public boolean removeModes(ArrayList<ProfileMode> modes) {
        // Returns false without changing anything when either list is empty.
        if (EmptyChecks.isEmptyCollection(modes) || EmptyChecks.isEmptyCollection(pages)) {
            return false;
        }

        boolean removed = false;
        // Iterator.remove lets pages drop during the scan; their views are not released and the
        // pager is not notified here. For pages FEED and POSTS with modes [FEED], only FEED stays
        // and the result is true.
        Iterator<BaseFeedFragment> it = pages.iterator();
        while (it.hasNext()) {
            BaseFeedFragment page = it.next();
            if (modes.contains(page.mode) && !hiddenModes.contains(page.mode)) {
                continue;
            }
            it.remove();
            removed = true;
        }
        return removed;
    }

    /**
     * For MODE_MY_FEED, appends a new untitled page through addPage, which notifies the pager; any
     * other mode only notifies. Either way the result is the last index, for example 3 after
     * appending to three pages.
     */
    public int ensurePage(ProfileMode mode) {
        if (mode == ProfileMode.MODE_MY_FEED) {
            DayTab tab = new DayTab("", ProfileMode.MODE_MY_FEED);
            addPage(tab, null);
        } else {
            notifyDataSetChanged();
        }
        return pages.size() - 1;
    }

    /**
     * Replaces the profile data on every page, which also keeps page 0 current as the template
     * used by createPageLike.
     */
    public void updateProfile(UserProfile up, Profile p) {
        for (BaseFeedFragment page : pages) {
            page.userProfile = up;
            page.profile = p;
        }
    }

    /**
     * Inserts the item into the first page with the mode only.
     */
    public void setStreamItem(StreamItem item, ProfileMode mode) {
        for (BaseFeedFragment page : pages) {
            if (page.mode != mode) {
                continue;
            }
            page.insertItem(item);
            break;
        }
    }

    public void refreshFeedPage() {
        for (BaseFeedFragment page : pages) {
            if (page.mode != ProfileMode.MODE_FEED) {
                continue;
            }
            page.onRefresh();
            break;
        }
    }

    public void setHours(Hours hours) {

        for (BaseFeedFragment page : pages) {
            // The instanceof test guards the cast, since a MODE_PRO_INFO page made by the base
            // createPage is a plain BaseFeedFragment.
            if (page.mode != ProfileMode.MODE_PRO_INFO || !(page instanceof ProfileInfoFragment)) {
                continue;
            }
            ((ProfileInfoFragment) page).updateHours(hours);
            break;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup group) {
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return POSITION_NONE;
        }
        // Reads the page's mode from the view's tag, so each root view must carry its ProfileMode
        // as its tag. A mode no longer in the list yields POSITION_NONE, which lets the pager drop
        // that view.
        ProfileMode mode = (ProfileMode) ((View) object).getTag();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).mode == mode) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).profileId;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position past the end yields null instead of throwing.
        if (position < pages.size()) {
            BaseFeedFragment frag = pages.get(position);

            // The page is attached with the adapter's context and player, and its root view
            // becomes the key object for this position.
            frag.attachPage(context, container, host);
            return frag.rootView;
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the root views themselves, so identity is the test.
        return object == view;
    }

    /**
     * Unlike the other mode lookups, this reaches every page with the mode, not just the first.
     */
    public void updateUserActivity(ProfileMode mode, UserActivity activity, WOYM woym) {
        for (BaseFeedFragment page : pages) {
            if (page.mode != mode) {
                continue;
            }
            page.onActivityClicked(activity, woym);
        }
    }

    public void insertPage(int position, DayTab tab, ResultGuard r) {
        BaseFeedFragment page = createPageLike(tab);

        // A null ResultGuard leaves initialData as the new page already has it.
        if (r != null) {
            page.initialData = r;
        }
        pages.add(position, page);
        notifyDataSetChanged();
    }

    public void addPage(DayTab tab, ResultGuard r) {
        insertPage(pages.size(), tab, r);
    }

    /**
     * Adds the page without initial data and without notifying the pager; the caller must call
     * notifyDataSetChanged before the pager can see it.
     */
    public void insertPageSilently(int position, DayTab tab) {
        BaseFeedFragment page = createPageLike(tab);
        pages.add(position, page);
    }

    public void addPageSilently(DayTab tab) {
        insertPageSilently(pages.size(), tab);
    }
}
