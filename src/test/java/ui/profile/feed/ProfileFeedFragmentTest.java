package ui.profile.feed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;

/** Job 44: the own profile's posts tab lists the relations stream: what others posted to the member, the own posts left out. */
public class ProfileFeedFragmentTest extends MemberTestBase {

    @Test
    public void ownPostsTabLeavesOutTheOwnPosts() throws Exception {
        String other = MemberSession.newMember();
        String member = MemberSession.newMember();
        String profileId = MemberSession.profileId(member);
        post(member, profileId, "Own note of " + member);
        post(other, profileId, "Good luck, " + member);
        ProfileActivity profile = ProfileActivityTest.open(member, profileId);
        View feed = profile.findViewById(R.id.pager).findViewWithTag(ProfileMode.MODE_FEED);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 3000);
        String shown = ShadowView.innerText(feed);
        assertTrue(shown, shown.contains("Good luck, " + member) && !shown.contains("Own note of " + member));
    }

    private static void post(String author, String profileId, String text) throws Exception {
        MemberSession.call(MemberSession.login(author, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + profileId + "/status", "{\"body_str\": \"" + text + "\"}");
    }
}
