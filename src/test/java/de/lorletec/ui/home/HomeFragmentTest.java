package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * Job 13: the home dashboard greets the member of a studio and shows its blocks, also after a page opened over it and
 * back, and a pull to refresh reloads it to the end and stays on home; a studio without programs shows no empty
 * programs frame.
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

        // The studio has no programs: a new start shows no empty programs frame before that block has loaded.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, MemberSession.signIn(member, MemberSession.PASSWORD));
        AtomicInteger programs = new AtomicInteger(-1);
        start.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (fragment instanceof HomeFragment) {
                    programs.set(view.findViewById(R.id.fitnessprogram_frame).getVisibility());
                }
            }
        }, true);
        start.setup();
        assertEquals(View.GONE, programs.get());
    }
}
