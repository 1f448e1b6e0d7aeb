/*
 * Opens the livestream list with LivestreamsListActivityTest.open and runs it through the filter
 * screen and back. It also joins and leaves a livestream with LivestreamsListActivityTest.join,
 * then checks the workout that MemberSession reads from the server. shownId gives the id of the
 * list's first item, and both list checks compare against it.
 */
package de.lorletec.ui.livestreams;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;

import de.aiFitness.R;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** The livestreams list narrowed by the filter screen; a left livestream saved as a workout from its join. */
public class LivestreamFiltersTest extends MemberTestBase {

    @Test
    public void nameFilterNarrowsTheLivestreams() throws Exception {
        RecyclerView list = LivestreamsListActivityTest.open(MemberSession.newMember());
        Activity screen = (Activity) list.getContext();
        // Before filtering, the first row is the course's default livestream, so a different id
        // afterwards shows that the filter took effect.
        assertEquals(LivestreamsListActivityTest.LIVESTREAM, "api/livestream/" + shownId(list));
        screen.findViewById(R.id.search_button).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        LivestreamsFilterActivity filter = Robolectric.buildActivity(LivestreamsFilterActivity.class, asked).setup().get();
        settle(10);
        ((EditText) filter.findViewById(R.id.name)).setText("Abend");
        filter.findViewById(R.id.apply).performClick();
        // Robolectric does not pass results between separately built activities, so the filter's
        // result code and intent are handed to the list screen by hand.
        shadowOf(screen).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        settle(20);
        // With the name "Abend" applied, exactly one livestream is left, and it is a different
        // one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("liv::9d2f6a41-3c7e-4b85-a0d1-6e8b2f4c7a19", shownId(list));
    }

    @Test
    public void leavingSavesTheSessionFromItsJoin() throws Exception {
        String member = MemberSession.newMember();
        // Taken before joining, so the saved workout's start must lie between this time and the
        // time of the check below.
        long joined = System.currentTimeMillis();
        LivestreamsListActivityTest.join(member).findViewById(R.id.leave).performClick();
        settle(20);
        String saved = "api/activities?activity_type=workout&target=" + MemberSession.profileId(member) + "&workout_data.sport_type=Pilates";
        JsonObject workout = MemberSession.read(member, saved).getAsJsonArray().get(0).getAsJsonObject();
        // occurred_at is an ISO-8601 instant; Instant.parse turns it into epoch milliseconds so it
        // can be compared with System.currentTimeMillis.
        long start = Instant.parse(workout.get("occurred_at").getAsString()).toEpochMilli();
        assertTrue(start >= joined && start <= System.currentTimeMillis());
    }

    static String shownId(RecyclerView list) {
        // Assumes the adapter holds at least one item; get(0) throws on an empty list.
        return ((LivestreamsListAdapter) list.getAdapter()).getItems2().get(0)._id;
    }
}
