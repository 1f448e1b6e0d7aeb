/*
 * Covers two training partner flows, each set up over the API before any screen opens. The first
 * creates eleven members seeking a partner, each with a thumbnail, plus a seeking member with a
 * birthdate. It opens the search screen, taps the first partner and clicks next until it hides,
 * expecting at least eleven distinct usernames. The partner shown then blocks the member, and
 * opening that profile must report it missing and close on OK. The second has another member send
 * a train2gether request, opens it from the inbox and waits until the server marks it accepted.
 */
package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.notifications.NotificationsActivity;
import search.SearchFragment;

/** A training partner's request, opened from my inbox, is accepted on the Train2gether screen. */
public class TrainTogetherActivityTest extends MemberTestBase {
    /**
     * Holds three opening braces but closes only two, leaving the outer object open, so each
     * caller appends more top-level fields and the final brace.
     */
    private static final String SEEKING = "{\"settings\":{\"workout\":{\"seekForTrainingPartner\":true}}";

    /** Paging through the partners the search found, the partner screen goes on into the next page it loads. */
    @Test
    public void partnersPageOnPastTheFirstPage() throws Exception {
        // Eleven seekers is the count the later shown.size() >= 11 check needs, so the partner
        // screen has to page past what it first loads.
        for (int i = 0; i < 11; i++) {
            MemberSession.patchProfile(MemberSession.newMember(), SEEKING + ",\"media\":{\"thumb\":{\"cloudinary_id\":\"p\"}}}");
        }
        String member = MemberSession.newMember();
        MemberSession.patchProfile(member, SEEKING + ",\"birthdate\":\"1990-05-01T00:00:00.000Z\"}");
        MemberSession.signIn(member, MemberSession.PASSWORD);
        // A bare FragmentActivity serves only as the launching context; the intent it starts is
        // read back and built into the search screen.
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew search = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        RecyclerView partners = search.findViewById(R.id.partners_list);
        // Each pass measures and lays out the list at 1080 wide and at most 600 high so it binds
        // rows for whatever has arrived; after 50 empty passes getChildAt(0) fails.
        for (int i = 0; i < 50 && partners.getChildCount() == 0; i++) {
            settle(1);
            partners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
            partners.layout(0, 0, 1080, 600);
        }
        partners.getChildAt(0).performClick();
        TrainTogetherActivity partner = Robolectric.buildActivity(TrainTogetherActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // A set stops a partner shown twice from counting twice toward the total.
        Set<CharSequence> shown = new HashSet<>();
        View next = partner.findViewById(R.id.right);
        // Clicking next until it is no longer visible walks to the last partner, with 15 clicks as
        // a cap; the last name is added after the loop because it shows once next disappears.
        for (int i = 0; i < 15 && next.getVisibility() == View.VISIBLE; i++) {
            shown.add(((TextView) partner.findViewById(R.id.username)).getText());
            next.performClick();
            settle(5);
        }
        shown.add(((TextView) partner.findViewById(R.id.username)).getText());
        assertTrue(shown.toString(), shown.size() >= 11);

        // The partner shown blocks me: "Open profile" tells me the profile doesn't exist, and its OK closes the profile.
        String blocker = ((TextView) partner.findViewById(R.id.username)).getText().toString();
        // The block is made on the server after the partner screen already shows the name, so only
        // the profile screen opened next can reflect it.
        JsonObject login = MemberSession.login(blocker, MemberSession.PASSWORD);
        MemberSession.call(login.get("token").getAsString(), "PUT", "api/profile/" + login.get("profileId").getAsString()
                + "/blocking/" + MemberSession.profileId(member), "{}");
        partner.findViewById(R.id.open_profile).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(partner).getNextStartedActivity()).setup().get();
        String gone = profile.getString(R.string.profile_doesnt_exist);
        // told becomes true once the latest dialog's full text contains the missing-profile
        // message; if it never does, the assertion prints everything the profile screen shows.
        boolean told = MemberSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowView.innerText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(gone));
        assertTrue(MemberSession.shown(profile), told);
        MemberSession.confirm();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void requestFromTheInboxIsAccepted() throws Exception {
        String member = MemberSession.newMember();
        // me is the member's profile id, the target of the request the partner posts below with
        // its own token.
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String partner = MemberSession.newMember();
        String token = MemberSession.login(partner, MemberSession.PASSWORD).get("token").getAsString();
        MemberSession.call(token, "POST", "api/profile/" + me + "/train2gether", "{}");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationsActivity.start(home);
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = inbox.findViewById(R.id.notifications_list);
        View row = null;
        // As with the partner list, each pass lays the inbox list out at 1080 by 1920 until its
        // first row exists, for up to 50 passes.
        for (int i = 0; i < 50 && row == null; i++) {
            settle(1);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        }
        row.findViewById(R.id.root).performClick();
        TrainTogetherActivity request = Robolectric.buildActivity(TrainTogetherActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        // On a request, this tap is what answers it; the answer is then checked from the partner's
        // side on the server.
        request.findViewById(R.id.open_profile).performClick();

        String asked = "api/profile/train2gether?target=" + me;
        // Polls the partner's view of its request while it still reads pending, for up to 50
        // passes; then the first entry's status must be accept.
        for (int i = 0; i < 50 && MemberSession.call(token, "GET", asked, null).toString().contains("pending"); i++) {
            settle(1);
        }
        JsonObject answered = MemberSession.call(token, "GET", asked, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("accept", answered.get("status").getAsString());
    }
}
