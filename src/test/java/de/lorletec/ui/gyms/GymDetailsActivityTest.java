package de.lorletec.ui.gyms;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.rate.RateDetailActivity;

/** Jobs 14, 26-28: home names the member's studio; its link opens the details with the studio's feed and reviews. */
public class GymDetailsActivityTest extends MemberTestBase {
    private static final String STUDIO = "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60";

    @Test
    public void homesStudioLinkOpensTheStudiosDetailsAndCallsIt() throws Exception {
        GymDetailsActivity gym = openFromHome(MemberSession.newMember());
        assertEquals("Fitness Club Mitte", ((TextView) gym.findViewById(R.id.title)).getText().toString());
        shadowOf(gym.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        gym.findViewById(R.id.call).performClick();
        assertEquals("tel:+49 30 1234567", shadowOf(gym).getNextStartedActivity().getDataString());
    }

    @Test
    public void communityTabShowsThePostsToTheStudio() throws Exception {
        RecyclerView feed = openFromHome(MemberSession.newMember()).findViewById(R.id.timeline);
        assertNotNull(MemberSession.row(feed, "Sauna closed on Monday"));
        assertNull(MemberSession.row(feed, "Morning run done #running"));
    }

    @Test
    public void aRatingIsCountedAndListedOnTheStudio() throws Exception {
        String member = MemberSession.newMember();
        GymDetailsActivity gym = openFromHome(member);
        gym.findViewById(R.id.rate_title).performClick();
        RateDetailActivity rate = Robolectric.buildActivity(RateDetailActivity.class, shadowOf(gym).getNextStartedActivity()).setup().get();
        settle(10);
        ((com.google.android.material.tabs.TabLayout) rate.findViewById(R.id.tabs)).getTabAt(0).select();
        ((RatingBar) rate.findViewById(R.id.give_rate)).setRating(4);
        ((EditText) rate.findViewById(R.id.comment)).setText("Friendly staff and clean rooms");
        rate.findViewById(R.id.submit).performClick();
        settle(20);
        JsonObject stat = MemberSession.read(member, "api/poi/" + STUDIO).getAsJsonObject().getAsJsonObject("act_rte_stat");
        assertEquals(4.0, stat.get("avg").getAsDouble(), 0.01);
        RecyclerView reviews = openFromHome(MemberSession.newMember()).findViewById(R.id.comments_list);
        assertNotNull(MemberSession.row(reviews, "Friendly staff and clean rooms"));
    }

    /** Follows the studio link of the member's home. */
    private static GymDetailsActivity openFromHome(String member) throws Exception {
        MainActivity home = MemberSession.home(member, STUDIO);
        TextView poi = home.findViewById(R.id.poi);
        ((Spanned) poi.getText()).getSpans(0, poi.length(), ClickableSpan.class)[0].onClick(poi);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        return gym;
    }
}
