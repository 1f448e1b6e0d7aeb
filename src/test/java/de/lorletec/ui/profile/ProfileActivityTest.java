package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.messages.ChatActivity;

/** Job 44: on another member's profile the member follows and unfollows them, reports them (the stand-in keeps
 * either), or opens a chat with them. */
public class ProfileActivityTest extends MemberTestBase {

    @Test
    public void followsAnotherMember() throws Exception {
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        String member = MemberSession.newMember();
        ProfileActivity profile = open(member, otherId);
        profile.findViewById(R.id.my_profile).performClick();
        settle(20);
        assertEquals(member, MemberSession.read(member, "api/profile/" + otherId + "/followers").getAsJsonArray()
                .get(0).getAsJsonObject().get("username").getAsString());
        assertEquals(profile.getString(R.string.unfollow), ((TextView) profile.findViewById(R.id.my_profile)).getText().toString());
        profile.findViewById(R.id.my_profile).performClick();
        settle(20);
        assertEquals(0, MemberSession.read(member, "api/profile/" + otherId + "/followers").getAsJsonArray().size());
        assertEquals(profile.getString(R.string.follow), ((TextView) profile.findViewById(R.id.my_profile)).getText().toString());
    }

    @Test
    public void reportsAnotherMember() throws Exception {
        String otherId = MemberSession.profileId(MemberSession.newMember());
        String member = MemberSession.newMember();
        ProfileActivity profile = open(member, otherId);
        shadowOf(profile).clickMenuItem(R.id.report);
        settle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Spam");
        dialog.findViewById(R.id.ok).performClick();
        settle(20);
        assertEquals(1, MemberSession.read(member, "api/profile/" + otherId).getAsJsonObject().get("act_report_count").getAsInt());
    }

    @Test
    public void messageOpensTheChatWithTheMember() throws Exception {
        String other = MemberSession.newMember();
        String member = MemberSession.newMember();
        // the other member wrote earlier: the chat opens with that message
        String token = MemberSession.login(other, MemberSession.PASSWORD).get("token").getAsString();
        String chat = MemberSession.call(token, "POST", "api/conversations", "{\"members\":[\"" + MemberSession.profileId(member)
                + "\"]}").getAsJsonObject().get("_id").getAsString();
        MemberSession.call(token, "POST", "api/conversation/" + chat + "/messages", "{\"body_str\":\"Deadlift form check later?\"}");
        ProfileActivity profile = open(member, MemberSession.profileId(other));
        shadowOf(profile).clickMenuItem(R.id.chat);
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        assertTrue(MemberSession.await(() -> MemberSession.shown(opened).contains("Deadlift form check later?")));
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
