package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** Job 44: on another member's profile the member follows them; the stand-in then lists the member as a follower. */
public class ProfileActivityTest extends MemberTestBase {

    @Test
    public void followsAnotherMember() throws Exception {
        String other = MemberSession.newMember();
        String otherId = MemberSession.login(other, MemberSession.PASSWORD).get("profileId").getAsString();
        String member = MemberSession.newMember();
        ProfileActivity profile = open(member, otherId);
        profile.findViewById(R.id.my_profile).performClick();
        settle(20);
        assertEquals(member, MemberSession.read(member, "api/profile/" + otherId + "/followers").getAsJsonArray()
                .get(0).getAsJsonObject().get("username").getAsString());
        assertEquals(profile.getString(R.string.unfollow), ((TextView) profile.findViewById(R.id.my_profile)).getText().toString());
    }

    /** Signs the member in and opens the profile as the app opens a profile by its id. */
    public static ProfileActivity open(String member, String profileId) throws Exception {
        MemberSession.signIn(member, MemberSession.PASSWORD);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileActivity.Launcher.startById(host, profileId, false);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        settle(20);
        return profile;
    }
}
