/*
 * Opens a course's livestreams screen for a fresh member of one studio and checks listing, joining
 * with a heart-rate sensor, leaving, watched marks and favourite categories against what
 * MemberSession reads back from the server. open sends the member home to the studio and opens the
 * course by title through CourseDetailsActivityTest. It then follows the course's livestreams
 * button, picks the livestreams tab and lays the window out so that rows exist. join builds on
 * open and stores the sensor binder in a static field, which the heart-rate test then drives.
 * LivestreamFiltersTest reuses open, join and LIVESTREAM.
 */
package de.lorletec.ui.livestreams;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivityTest;

/** A course of a studio with livestreams lists them, marks videos watched and categories favourite; a member joins one and leaves it. */
public class LivestreamsListActivityTest extends MemberTestBase {
    /**
     * Id of the studio the member is homed at; its courses carry the livestreams these tests use.
     */
    static final String STUDIO = "poi::8c3d1e4f-6a2b-4b7c-9d05-1e6f3a8b2c47";
    /**
     * Server path of the livestream the Pilates course lists; it is read back for members and
     * heart rates, and LivestreamFiltersTest compares it with the first shown id.
     */
    public static final String LIVESTREAM = "api/livestream/liv::4a7e2c18-9b3f-4d61-8e0a-5c2f7b9d1e36";
    /**
     * Set by join and read afterwards by the heart-rate test; because it is static, each join
     * replaces the binder of the one before.
     */
    static BleBeaconsService.ServiceBinder sensor;

    @Test
    public void courseOpensItsLivestreams() throws Exception {
        RecyclerView list = open(MemberSession.newMember());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void memberJoinsALivestreamAndSharesHeartRate() throws Exception {
        String member = MemberSession.newMember();
        join(member);
        // The sensor reports 72 bpm, which should reach the server under this member's entry in
        // the livestream.
        sensor.updateHeartRate(72);
        settle(20);
        JsonElement profile = MemberSession.login(member, MemberSession.PASSWORD).get("profileId");
        int hr = 0;
        // Scans every member entry and keeps the hr of the entry whose profile matches; hr stays 0
        // when none matches, and the assert then fails.
        for (JsonElement joined : MemberSession.read(member, LIVESTREAM).getAsJsonObject().getAsJsonArray("members")) {
            hr = profile.equals(joined.getAsJsonObject().get("profile")) ? joined.getAsJsonObject().get("hr").getAsInt() : hr;
        }
        assertEquals(72, hr);
    }

    @Test
    public void leavingALivestreamSavesTheSession() throws Exception {
        String member = MemberSession.newMember();
        join(member).findViewById(R.id.leave).performClick();
        settle(20);
        String saved = "api/activities?activity_type=workout&target=" + MemberSession.profileId(member) + "&workout_data.sport_type=Pilates";
        assertEquals(1, MemberSession.read(member, saved).getAsJsonArray().size());
        // After leaving, the livestream lists no members.
        assertEquals(0, MemberSession.read(member, LIVESTREAM).getAsJsonObject().getAsJsonArray("members").size());
    }

    /** An on-demand video of the course ticked as watched is watched when the list loads again. */
    @Test
    public void memberMarksAVideoWatched() throws Exception {
        RecyclerView list = open(MemberSession.newMember(), "Rückenfit");
        list.getChildAt(0).findViewById(R.id.watched).performClick();
        settle(20);
        MemberSession.pullToRefresh((Activity) list.getContext());
        assertTrue(((LivestreamsListAdapter) list.getAdapter()).getItems2().get(0).isWatched);
    }

    /** A category of the course's programs starred as a favourite is one when the programs load again. */
    @Test
    public void memberStarsAFavouriteCategory() throws Exception {
        RecyclerView list = open(MemberSession.newMember(), "Rückenfit");
        Activity screen = (Activity) list.getContext();
        screen.findViewById(R.id.on_demand).performClick();
        // The on-demand tab changes the list's content, so the list is measured and laid out again
        // at 1080 by 1920 before its first child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.favorite).performClick();
        settle(20);
        MemberSession.pullToRefresh(screen);
        Livestream category = ((LivestreamsListAdapter) list.getAdapter()).getItems2().get(0);
        assertEquals("Rücken", category.title);
        assertTrue(category.isFavorite);
    }

    /** The member, with a heart-rate sensor service at hand, joins the course's livestream from its list. */
    static LivestreamDetailActivity join(String member) throws Exception {
        RecyclerView list = open(member);
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly and its binder taken from onBind(null), so the test
        // holds the same binder the app will be given.
        sensor = (BleBeaconsService.ServiceBinder) Robolectric.buildService(BleBeaconsService.class).create().get().onBind(null);
        // From here on, a bindService for BleBeaconsService in the app receives this binder
        // instead of starting a service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), sensor);
        list.getChildAt(0).findViewById(R.id.join).performClick();
        LivestreamDetailActivity live = Robolectric.buildActivity(LivestreamDetailActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        live.findViewById(R.id.leave).performClick();
        settle(20);
        return live;
    }

    /** The member of the studio opens the course's livestreams from the course and shows the livestreams tab. */
    public static RecyclerView open(String member) throws Exception {
        // Defaults to the Pilates course, whose livestream is LIVESTREAM.
        return open(member, "Pilates");
    }

    static RecyclerView open(String member, String title) throws Exception {
        CourseDetailsActivity course = CourseDetailsActivityTest.open(MemberSession.home(member, STUDIO), title);
        settle(20);
        course.findViewById(R.id.livestreams).performClick();
        LivestreamsListActivity screen = Robolectric.buildActivity(LivestreamsListActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        settle(20);
        // The list screen has tabs; this picks the livestreams tab, while the favourite test
        // switches to the on-demand one.
        screen.findViewById(R.id.livestreams).performClick();
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 1920 makes the RecyclerView create
        // its child rows, so callers can use getChildAt(0).
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return screen.findViewById(R.id.list);
    }
}
