package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** Job 45: a profile's follower count opens the list of its followers. */
public class ProfilesActivityTest extends MemberTestBase {

    @Test
    public void listsTheFollowers() throws Exception {
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        String follower = MemberSession.newMember();
        MemberSession.call(MemberSession.login(follower, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + otherId + "/followers", "{}");
        ProfileActivity profile = ProfileActivityTest.open(MemberSession.newMember(), otherId);
        profile.findViewById(R.id.followersArea).performClick();
        ProfilesActivity followers = Robolectric.buildActivity(ProfilesActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        settle(20);
        assertNotNull(MemberSession.row(followers.findViewById(R.id.profiles_list), follower));
    }
}
