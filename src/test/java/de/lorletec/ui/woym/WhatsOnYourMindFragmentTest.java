package de.lorletec.ui.woym;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;
import ui.profile.feed.ProfileMode;

/**
 * On the own profile page the compose row opens the composer; a text post with a studio and a member picked
 * from the suggestions is stored whole and listed back in the member's stream with the studio and the member linked.
 */
public class WhatsOnYourMindFragmentTest extends MemberTestBase {

    @Test
    public void textPostWithMentionFromTheOwnProfileIsListed() throws Exception {
        String mention = MemberSession.newMember();
        String member = MemberSession.newMember();
        String profileId = MemberSession.profileId(member);
        MemberSession.patchProfile(member, "{\"birthdate\":\"1990-05-01T00:00:00.000Z\"}"); // an adult opens profiles
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + MemberSession.profileId(mention) + "/followers", "{}");
        ProfileActivity profile = ProfileActivityTest.open(member, profileId);
        RecyclerView info = profile.findViewById(R.id.pager).findViewWithTag(ProfileMode.MODE_PROFILE);
        layOut(info);
        info.findViewById(R.id.whats_on_your_mind).performClick();
        settle(5);
        EditText field = profile.findViewById(R.id.woym_text);
        RecyclerView suggestions = profile.findViewById(R.id.suggestionList);
        for (String[] typed : new String[][] {{"Morning stretch at @Mitt", "Fitness Club Mitte"}, {" with @memb", mention}}) {
            field.append(typed[0]); // each pick completes the name
            assertTrue(MemberSession.await(() -> {
                layOut(suggestions);
                return MemberSession.row(suggestions, typed[1]) != null;
            }));
            MemberSession.row(suggestions, typed[1]).performClick();
        }
        shadowOf(profile).clickMenuItem(R.id.action_send);
        settle(20);
        String[] names = {"@FitnessClubMitte", "@" + mention};
        String posted = "Morning stretch at " + names[0] + " with " + names[1];
        String stream = MemberSession.read(member, "api/profile/" + profileId + "/stream").toString();
        assertTrue(stream, stream.contains(posted) && stream.contains(MemberSession.profileId(mention)));
        // the own stream (My profile) shows the post with the studio and the member as links to their pages
        profile.findViewById(R.id.my_profile).performClick();
        RecyclerView own = profile.findViewById(R.id.content).findViewWithTag(ProfileMode.MODE_MY_FEED).findViewById(R.id.list);
        assertTrue(MemberSession.await(() -> {
            layOut(own);
            return MemberSession.row(own, posted) != null;
        }));
        TextView text = MemberSession.row(own, posted).findViewById(R.id.text);
        Class<?>[] pages = {GymDetailsActivity.class, ProfileActivity.class};
        Intent opened = null;
        for (int i = 0; i < names.length; i++) {
            int at = posted.indexOf(names[i]);
            ClickableSpan[] links = ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class);
            assertEquals(names[i] + " in " + text.getText(), 1, links.length);
            links[0].onClick(text);
            opened = shadowOf(profile).getNextStartedActivity();
            assertEquals(pages[i].getName(), opened.getComponent().getClassName());
        }
        assertEquals(MemberSession.profileId(mention), ((Profile) opened.getParcelableExtra("EXTRA_PROFILE")).getId());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
    }
}
