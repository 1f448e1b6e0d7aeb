package de.lorletec.ui.home;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import java.lang.reflect.Field;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** Job 13: the home dashboard greets the member, and a pull to refresh reloads it to the end. */
public class HomeFragmentTest extends MemberTestBase {

    @Test
    public void pullToRefreshReloadsTheDashboard() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        assertTrue(MemberSession.shown(home).contains(member));
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipe_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle(20);
        assertFalse(refresh.isRefreshing());
        assertTrue(MemberSession.shown(home).contains(member));
    }
}
