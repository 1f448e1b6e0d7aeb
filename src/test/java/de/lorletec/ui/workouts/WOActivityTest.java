package de.lorletec.ui.workouts;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ble.scan.BeaconDevice;
import app.eventindex.AppNavigator;
import beacon.BeaconService;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * Jobs 86, 88 and 89: the studio's training plan web app with its group-playlist stations, the Milon circuit plan, and
 * a station beacon's invitation.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class WOActivityTest extends MemberTestBase {

    @Test
    public void stationSeatIsTakenForTheGroupPlaylist() throws Exception {
        String member = MemberSession.newMember();
        WOActivity workout = openPlan(member);
        assertTrue(planUrl(workout).startsWith("https://care.cloud-host.example"));

        // the group scanner found the class's playlist
        workout.onWarning("pls::circuit,ABC");
        settle(10);
        pick(0, "Rudern");
        settle(5);
        pick(1, "2"); // its second free seat
        settle(10);
        JsonObject seat = MemberSession.read(member, "api/playlists/pls::circuit").getAsJsonObject()
                .getAsJsonArray("taken_seats").get(0).getAsJsonObject();
        assertEquals(MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString(), seat.get("profile").getAsString());
        assertEquals(2, seat.get("seat_num").getAsInt());
    }

    @Test
    public void milonConnectOpensTheCircuitPlan() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.joinStudio(member);
        WOActivity workout = openPlan(member);
        ((Toolbar) workout.findViewById(R.id.toolbar)).getMenu().findItem(3).getActionView().findViewById(R.id.icon).performClick();
        MemberSession.confirm(); // enable Milon now
        settle(20);
        assertEquals(1, MemberSession.read(member, "api/milon/token").getAsJsonArray().size());
        assertTrue(planUrl(workout).contains("#!/wkt/wor::"));
    }

    @Test
    public void stationBeaconInvitesToTheWorkout() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        Robolectric.buildService(BeaconService.class).create().get().onBeaconEvent(2, new BeaconDevice("AA:BB:CC:DD:EE:FF"));
        settle(5);
        WorkoutInvitationFragment invitation = null;
        int invitations = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkoutInvitationFragment) {
                invitation = (WorkoutInvitationFragment) f;
                invitations++;
            }
        }
        assertEquals(1, invitations);
        invitation.requireView().findViewById(R.id.yes).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WOActivity.class.getName(), started.getComponent().getClassName());
        WOActivity workout = Robolectric.buildActivity(WOActivity.class, started).setup().get();
        settle(5);
        assertTrue(planUrl(workout).startsWith("https://care.cloud-host.example"));
    }

    /** Opens the training plan from the home screen, as its workout button does. */
    private static WOActivity openPlan(String member) throws Exception {
        MainActivity home = MemberSession.home(member);
        AppNavigator.openWorkout(home);
        WOActivity workout = Robolectric.buildActivity(WOActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(5);
        return workout;
    }

    private static String planUrl(WOActivity workout) {
        WebView web = workout.findViewById(R.id.webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Picks the dialog's item at position, after checking the text it shows. */
    private static void pick(int position, String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(text, ((TextView) list.getAdapter().getView(position, null, list)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        shadowOf(list).performItemClick(position);
    }
}
