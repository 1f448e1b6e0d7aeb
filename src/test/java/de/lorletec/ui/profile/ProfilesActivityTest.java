/*
 * Drives a member through another profile's followers list. A third member follows that profile
 * over the API before any screen opens. The member then opens the profile, taps its follower
 * count, follows the listed follower from its row's button, and taps the same button again to
 * unfollow. Each tap is checked against the follower's own followers list on the server, not only
 * on the screen.
 */
package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** A profile's follower count opens the list of its followers, where the member follows one and unfollows it again. */
public class ProfilesActivityTest extends MemberTestBase {

    @Test
    public void listsTheFollowers() throws Exception {
        // other is the profile whose followers are listed; follower must follow it before the
        // screen opens so the list has a row to find.
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        String follower = MemberSession.newMember();
        MemberSession.call(MemberSession.login(follower, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + otherId + "/followers", "{}");
        String member = MemberSession.newMember();
        ProfileActivity profile = ProfileActivityTest.open(member, otherId);
        profile.findViewById(R.id.followersArea).performClick();
        // The follower count's click only starts an intent; that intent is built into a real
        // activity so the list screen gets the same profile id.
        ProfilesActivity followers = Robolectric.buildActivity(ProfilesActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        settle(20);
        View row = MemberSession.row(followers.findViewById(R.id.profiles_list), follower);
        assertNotNull(row);
        // The row's member icon toggles following; after this tap the member should head the
        // follower's own followers list.
        row.findViewById(R.id.adapter_profile_activities_iv_member).performClick();
        settle(20);
        assertEquals(member, MemberSession.read(member, "api/profile/" + MemberSession.profileId(follower) + "/followers")
                .getAsJsonArray().get(0).getAsJsonObject().get("username").getAsString());
        // The button is found again in the current list before the second tap, and it must now
        // carry the unfollow label.
        View button = MemberSession.row(followers.findViewById(R.id.profiles_list), follower)
                .findViewById(R.id.adapter_profile_activities_iv_member);
        assertEquals(followers.getString(R.string.unfollow), button.getContentDescription());
        button.performClick();
        settle(20);
        // An empty followers array shows that the second tap removed the follow rather than adding
        // another.
        assertEquals(0, MemberSession.read(member, "api/profile/" + MemberSession.profileId(follower) + "/followers")
                .getAsJsonArray().size());
    }
}
