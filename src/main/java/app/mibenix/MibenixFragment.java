/*
 * Shows photo challenges split into an Active and a Past tab, with one page per challenge in a
 * swipeable pager. On view creation it resets paging state and starts two kinds of job: one
 * fetches the tab counts and one fetches challenge lists ten at a time. Results arrive as EventBus
 * events on the main thread and are ignored unless they match this fragment's requestId. List
 * results go into MibenixPagerAdapter, which keeps a separate page list per tab and shows the
 * selected one. activePage and hasMoreActive always describe the visible tab, while the tab
 * listener swaps the hidden tab's values in and out of the other fields.
 */
package app.mibenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.databinding.FragmentMibenixBinding;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.view.viewpager2.TabSelectedListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.feed.ListSizes;
import app.pagination.TabPagerAdapter;
import app.request4.MibenixListRequest;
import search.DayTab;
import app.util2.AppUtils;
import app.util2.ViewTints;

public class MibenixFragment extends BaseBindingFragment<FragmentMibenixBinding> {

    /**
     * Read only in onViewReady, to tint the tab indicator.
     */
    ThemeManager permissions;
    /**
     * Read in onCreate to build requestParams, so it must be assigned before onCreate runs.
     */
    UserSettings2 session;

    /**
     * Built from session in onCreate and passed to every job.
     */
    private RequestParams requestParams;

    /**
     * activePage and hasMoreActive belong to the visible tab; pastPage and hasMorePast hold the
     * Active tab's values while Past is shown, and selectedPage and hasMoreDeferred hold the Past
     * tab's values while Active is shown.
     */
    private int activePage;
    private int pastPage;
    private int selectedPage;
    private boolean hasMoreActive;
    private boolean hasMorePast;
    private boolean hasMoreDeferred;

    private boolean activeTabSelected = true;

    private ViewPager viewPager;
    private MibenixPagerAdapter pagerAdapter;

    private TabPagerAdapter tabAdapter;

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMibenixBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onViewReady() {
        if (permissions.isThemed()) {
            ViewTints.setTabIndicatorColor(
                    binding.tabs, permissions.getPrimaryColor());
        }
    }

    @Override
    public String getScreenName() {
        return "Photochallenge detail";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        requestParams = RequestParams.photomissions(session);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventListEvent(MibenixListRequest pl) {
        if (isForeignEvent(pl, requestId)) return;

        // A full page of 10, the same as the limit in buildEventListJob, means another page may
        // exist.
        boolean more = ListSizes.hasAtLeastItems(pl, 10);
        // flag true marks the active list: a response for the visible tab updates hasMoreActive,
        // otherwise the value goes into the field currently holding that hidden tab's state, where
        // onTabSelected will look for it.
        if (pl.flag == activeTabSelected) {
            hasMoreActive = more;
        } else if (activeTabSelected) {
            hasMoreDeferred = more;
        } else {
            hasMorePast = more;
        }

        if (!pl.flag) {
            pagerAdapter.addPastItems(pl.value2);
        } else {
            pagerAdapter.addActiveItems(pl.value2);

            // Keeps the pager on the first page when active items arrive while the Active tab is
            // shown.
            if (activeTabSelected) {
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMibenixCountEvent(GetPhotomissionsJob.PhotomissionsTask pt) {
        if (isForeignEvent(pt, requestId)) return;
        if (pt.value2 == null) return;

        // The assignment stores the counted title in the tab page and also passes it to setText,
        // e.g. the active label followed by " (3)"; activityCount goes to the first tab and
        // photoCount to the second.
        binding.tabs.getTabAt(0).setText(tabAdapter.getPage(0).title = getString(R.string.active) + " (" + pt.value2.activityCount + ")");
        binding.tabs.getTabAt(1).setText(tabAdapter.getPage(1).title = getString(R.string.past) + " (" + pt.value2.photoCount + ")");
    }

    private void loadPhotomissionsList() {
        runJob(GetPhotomissionsJob.newParams(requestId).enable().setRequestParams(requestParams).createJob());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        // Reset on each view creation, since setupViews has just made a new, empty pager adapter.
        activeTabSelected = true;
        activePage = 1;
        pastPage = 1;
        selectedPage = 1;
        hasMoreActive = true;
        hasMorePast = true;
        hasMoreDeferred = true;
        loadAll();
    }

    private void loadAll() {
        loadPhotomissionsList();
        loadEventList();
    }

    private GetMibenixEventListJob.MibenixEventListJobParams buildEventListJob() {
        // The builder result is cast back to MibenixEventListJobParams so loadEventList can chain
        // withPhotochallenge.
        return (GetMibenixEventListJob.MibenixEventListJobParams)
                GetMibenixEventListJob
                        .newParams(requestId)
                        .setLimit(10)
                        .setPage(activePage)
                        .setGroupId("-start")
                        .setRequestParams(requestParams);

    }

    private void loadEventList() {
        // Stops requesting for the visible tab once a short page was received.
        if (!hasMoreActive) {
            return;
        }

        GetMibenixEventListJob.MibenixEventListJobParams params = buildEventListJob();
        // the first page is requested for both the past and the active list
        if (activePage == 1) {
            runJob(params.withPhotochallenge(Boolean.FALSE).createJob());
            // The first params object was spent on the past request, so a fresh one is built for
            // the active request.
            params = buildEventListJob().withPhotochallenge(Boolean.TRUE);
        } else {
            // After the first page only the visible tab's list is requested: true for Active,
            // false for Past.
            params.withPhotochallenge(activeTabSelected);
        }

        runJob(params.createJob());
    }

    private void setupViews() {

        ArrayList<DayTab> tabs = new ArrayList<>();
        tabs.add(new DayTab(getString(R.string.active)));
        tabs.add(new DayTab(getString(R.string.past)));
        // Holds the tab titles; onGetMibenixCountEvent later rewrites them with counts.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);

        // The tab strip is bound to this ViewPager, built in code around tabAdapter, while the
        // challenge pages live in binding.pager and follow tab changes through the listener below.
        viewPager = new ViewPager(getContext());
        viewPager.setAdapter(tabAdapter);

        binding.tabs.setupWithViewPager(viewPager);
        binding.tabs.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // swap the paging state of the two tabs
                if (tab.getPosition() == 0) {
                    // Going to Past saves the Active tab's page into pastPage and restores the
                    // Past tab's from selectedPage; going to Active saves into selectedPage and
                    // restores from pastPage, and the hasMore flags move the same way.
                    activeTabSelected = true;
                    selectedPage = activePage;
                    activePage = pastPage;
                    hasMoreDeferred = hasMoreActive;
                    hasMoreActive = hasMorePast;
                } else {
                    activeTabSelected = false;
                    pastPage = activePage;
                    activePage = selectedPage;
                    hasMorePast = hasMoreActive;
                    hasMoreActive = hasMoreDeferred;
                }
                // Switches binding.pager to the page list of the chosen tab.
                pagerAdapter.setShowActive(activeTabSelected);
            }
        });

        binding.pager.setOffscreenPageLimit(4);
        pagerAdapter = new MibenixPagerAdapter(getChildFragmentManager());
        // A negative margin of 16dp makes neighbouring pages overlap.
        binding.pager.setPageMargin(AppUtils.dpToPixelsFromContext(getContext(), -16));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // load the next page when the user gets close to the end
                if (position + 10 > activePage * 10) {
                    // The condition means position > (activePage - 1) * 10: on page 1 any position
                    // past 0 requests page 2, and on page 2 position 11 requests page 3.
                    activePage++;
                    loadEventList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.pager.setAdapter(pagerAdapter);
    }
}
