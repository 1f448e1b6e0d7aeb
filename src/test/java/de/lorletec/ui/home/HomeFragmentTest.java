package de.lorletec.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.ProfileActivity;
import ui.profile.feed.ProfileMode;

/**
 * The home dashboard greets the member of a studio and shows its blocks, also after a page opened over it and
 * back, and names the studio after the own profile and the Training tab; a pull to refresh reloads it to the end and
 * stays on home; a studio without programs shows no empty programs frame.
 */
public class HomeFragmentTest extends MemberTestBase {
    private static final String WESER = "poi::e871e364-cbb8-4f71-8480-c7b295350907";

    @Test
    public void pullToRefreshReloadsTheDashboard() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, WESER);
        assertTrue(MemberSession.shown(home).contains("Workout plan"));
        home.openNews(null);
        MemberSession.settle(10);
        home.onBackPressed();
        MemberSession.settle(10);
        assertTrue(MemberSession.shown(home).contains("Workout plan"));
        // The own profile opened from the greeting, then the Training tab and Home again: the studio line keeps its name.
        home.findViewById(R.id.username).performClick();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertTrue(MemberSession.await(() -> profile.get().findViewById(R.id.pager).findViewWithTag(ProfileMode.MODE_PROFILE) instanceof RecyclerView));
        profile.pause().stop().destroy();
        MemberSession.startAgain(home);
        home.findViewById(R.id.bottom_navigation).findViewWithTag(2).performClick();
        assertTrue(MemberSession.await(() -> home.getCurrentFragment() instanceof HomeTrainingFragment));
        home.findViewById(R.id.bottom_navigation).findViewWithTag(1).performClick();
        assertTrue(MemberSession.await(() -> home.getCurrentFragment() instanceof HomeFragment
                && ((TextView) home.findViewById(R.id.poi)).getText().toString().startsWith("Studio ")));
        assertEquals("Studio Fitness Club Weser", ((TextView) home.findViewById(R.id.poi)).getText().toString());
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
