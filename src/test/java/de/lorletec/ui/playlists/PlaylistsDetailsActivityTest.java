/*
 * Tests open a class playlist through the app's search screen, press play and check what the
 * details screen shows. Each test goes through open: it signs a member in, launches SearchFragment
 * in SingleFragmentActivityNew, scrolls until the named row is bound, clicks it and builds the
 * details activity from the started intent. The controller is kept in a field, and the @After
 * method uses it to finish and destroy the screen. Heart-rate tests bind the beacon service's
 * binder to the shadow application, so the screen's bindService receives it, and then feed
 * readings through updateHeartRate.
 */
package de.lorletec.ui.playlists;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.android.controller.ActivityController;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import search.SearchFragment;

/**
 * A class playlist found in the app search is loaded whole and played, by hand with its class timer or
 * automatically; a class with stations asks for the member's station, and one with heart rate shows the sensor's.
 */
public class PlaylistsDetailsActivityTest extends MemberTestBase {
    private ActivityController<PlaylistsDetailsActivity> controller;

    /** Ends the class, so that its timers post nothing into the next test. */
    @After
    public void leave() {
        // One test calls leave itself before JUnit does, so the second call must do nothing once
        // the activity is destroyed.
        if (controller.get().isDestroyed()) return;
        // Calling finish before the lifecycle is driven down means the screen reports isFinishing
        // while it pauses, stops and is destroyed.
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    @Test
    public void manualClassPlaysItsVideoListWithTheClassTimer() throws Exception {
        // The name must match a row in the search list, because open keeps scrolling until it
        // finds one.
        PlaylistsDetailsActivity screen = open("Zirkeltraining");
        screen.findViewById(R.id.play).performClick();
        settle(10);
        String shown = MemberSession.shown(screen);
        // the first entry is a text step; the class timer starts with its intro, in round 1 of 3
        assertTrue(shown, shown.contains("Aufwärmen") && shown.contains(" 1/3 ")
                && shown.contains(screen.getString(R.string.work_rest_intro)));
    }

    @Test
    public void manualClassWithAStationWithoutVideosOpensAndPlays() throws Exception {
        String member = MemberSession.newMember();
        // The test creates its own manual class, whose single item has an empty video list, under
        // the new member's token.
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST", "api/playlists",
                "{\"name\": \"Ohne Videos\", \"playlist_type\": \"class\", \"is_wod\": true, \"class_type\": \"manual\","
                        + " \"media\": {\"thumb\": {\"cloudinary_name\": \"club\", \"cloudinary_id\": \"circuit\"}},"
                        + " \"class_timer\": {\"rounds\": 1, \"intervals\": 1, \"sets\": 1, \"work\": 40, \"rest\": 20, \"intro\": 10, \"break\": 60},"
                        + " \"class_items\": [{\"title\": \"Station 1\", \"videos\": []}]}");
        // The playlist is opened as the member who created it.
        PlaylistsDetailsActivity screen = open("Ohne Videos", member);
        screen.findViewById(R.id.play).performClick();
        settle(10);
        // with nothing to play the class ends at once, offers play again and leaves its video stopped
        TextView play = screen.findViewById(R.id.play);
        assertTrue(play.isEnabled() && play.getText().toString().equals(screen.getString(R.string.play)));
        // The player must not have been left buffering or playing anything.
        assertTrue(((ExoPlayerView) screen.findViewById(R.id.player)).isPlayerIdle());
    }

    @Test
    public void automaticClassRunsTheWorkoutPlayer() throws Exception {
        PlaylistsDetailsActivity screen = open("Intervall automatisch");
        screen.findViewById(R.id.play).performClick();
        settle(10);
        String shown = MemberSession.shown(screen);
        // The automatic class shows the station title, an intro timer starting with "00:" and a
        // remaining time starting with "3:".
        assertTrue(shown, shown.contains("Station 1") && shown.contains(screen.getString(R.string.work_rest_intro) + ": 00:")
                && shown.contains(screen.getString(R.string.remaining) + ": 3:"));
    }

    @Test
    public void classWithStationsPlaysThePickedStationAndShowsTheHeartRate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Calling onBind(null) on a service built through Robolectric yields the binder directly.
        // Registering it under the service's component makes the screen's bindService connect to
        // this instance.
        BleBeaconsService.ServiceBinder sensor = (BleBeaconsService.ServiceBinder)
                Robolectric.buildService(BleBeaconsService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), sensor);
        PlaylistsDetailsActivity screen = open("Stationen mit Puls");
        // The dialog that asks for the member's station is the latest dialog; item index 1 is
        // picked.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // Station 2
        settle(5);
        screen.findViewById(R.id.play).performClick();
        settle(10);
        sensor.updateHeartRate(72);
        settle(2);
        String shown = MemberSession.shown(screen);
        // Only the picked station's exercise may show. The reading of 72 appears as "72.0" on
        // screen.
        assertTrue(shown, shown.contains("Seilspringen") && !shown.contains("Rudern") && shown.contains("72.0"));
    }

    @Test
    public void leftClassGetsNoMoreHeartRate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BleBeaconsService.ServiceBinder sensor = (BleBeaconsService.ServiceBinder)
                Robolectric.buildService(BleBeaconsService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), sensor);
        PlaylistsDetailsActivity screen = open("Stationen mit Puls");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle(5);
        screen.findViewById(R.id.play).performClick();
        settle(10);
        // The screen is destroyed before the reading arrives, so a later update must not reach its
        // views.
        leave();
        sensor.updateHeartRate(150);
        String shown = MemberSession.shown(screen);
        assertFalse(shown, shown.contains("150.0"));
    }

    @Test
    public void heartRateClassCountsAWomansCaloriesWithTheWeightLowering() throws Exception {
        String member = MemberSession.newMember();
        // The profile patch sets the gender and weight that the expected calorie value below is
        // worked from.
        MemberSession.patchProfile(member, "{\"settings\":{\"gender\":\"f\"},\"community_data\":{\"weight\":80}}");
        Application app = RuntimeEnvironment.getApplication();
        BleBeaconsService.ServiceBinder sensor = (BleBeaconsService.ServiceBinder)
                Robolectric.buildService(BleBeaconsService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), sensor);
        PlaylistsDetailsActivity screen = open("Stationen mit Puls", member);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle(5);
        screen.findViewById(R.id.play).performClick();
        settle(10);
        sensor.updateHeartRate(120);
        settle(2);
        // Two equal readings exactly one clock-minute apart give the one-minute span used in the
        // worked calorie formula. The expected "6" is that 6.07 shown as a whole number.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        sensor.updateHeartRate(120);
        settle(2);
        // age 30, 80 kg, 120 bpm for a minute: (30 * 0.074 - 80 * 0.1263 - 20.4022 + 120 * 0.4472) / 4.184 = 6.07
        assertEquals("6", ((TextView) screen.findViewById(R.id.calories)).getText().toString());
    }

    /** The member opens the app search and taps the playlist of that name among the classes listed. */
    PlaylistsDetailsActivity open(String name) throws Exception {
        // Each call without a member uses a fresh one.
        return open(name, MemberSession.newMember());
    }

    PlaylistsDetailsActivity open(String name, String member) throws Exception {
        // Signing in comes first, so search and details both load under this member's session.
        MemberSession.signIn(member, MemberSession.PASSWORD);
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew search = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        settle(30);
        RecyclerView list = search.findViewById(R.id.wod_list);
        // Each pass scrolls one position further and lays the list out again at a fixed size,
        // until row() finds a bound row with the name.
        for (int i = 0; MemberSession.row(list, name) == null; i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        MemberSession.row(list, name).performClick();
        // The controller is kept so that leave can finish the screen after the test.
        controller = Robolectric.buildActivity(PlaylistsDetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        settle(30);
        return controller.get();
    }
}
