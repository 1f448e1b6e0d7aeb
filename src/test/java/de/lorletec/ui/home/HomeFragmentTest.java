package de.lorletec.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * Job 13: the home dashboard greets the member of a studio and shows its blocks, also after a page opened over it and
 * back, and a pull to refresh reloads it to the end and stays on home.
 */
public class HomeFragmentTest extends MemberTestBase {

    @Test
    public void pullToRefreshReloadsTheDashboard() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, MemberSession.STUDIO);
        assertTrue(MemberSession.shown(home).contains("Workout plan"));
        home.openNews(null);
        MemberSession.settle(10);
        home.onBackPressed();
        MemberSession.settle(10);
        assertTrue(MemberSession.shown(home).contains("Workout plan"));
        MemberSession.pullToRefresh(home);
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertTrue(home.getCurrentFragment() instanceof HomeFragment); // the refresh's new category titles keep home
        assertTrue(MemberSession.shown(home).contains(member));
    }
}
