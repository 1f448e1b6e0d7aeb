/*
 * Each test signs a member in and opens another member's profile through open, which starts
 * ProfileActivity by id from a plain host activity. Following is checked against the backend's
 * follower list and the button text, and reporting against the profile's act_report_count. After a
 * report, the reported member blocks the reporter and posts; tapping that post's avatar must bring
 * the doesn't-exist message. Other tests check the chat menu item and a trainer's hours for today.
 * The post helper lays out the home's community stream to find a row by text.
 */
package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeCommunityFragmentTest;
import de.lorletec.ui.messages.ChatActivity;
import ui.profile.feed.ProfileMode;

/** On another member's profile the member follows and unfollows them, reports them (the stand-in keeps
 * either), or opens a chat with them; a member whom the other blocks is told the profile doesn't exist. */
public class ProfileActivityTest extends MemberTestBase {

    @Test
    public void followsAnotherMember() throws Exception {
        // newMember returns the username; the follower check compares it with a username field.
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        String member = MemberSession.newMember();
        ProfileActivity profile = open(member, otherId);
        // On another member's profile, this button toggles following, and its label changes
        // between follow and unfollow.
        profile.findViewById(R.id.my_profile).performClick();
        settle(20);
        // After one follow, the first follower listed for the other profile must be this member.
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
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        String member = MemberSession.newMember();
        ProfileActivity profile = open(member, otherId);
        shadowOf(profile).clickMenuItem(R.id.report);
        settle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Spam");
        dialog.findViewById(R.id.ok).performClick();
        settle(20);
        // A single report must raise the count to exactly 1.
        assertEquals(1, MemberSession.read(member, "api/profile/" + otherId).getAsJsonObject().get("act_report_count").getAsInt());
        // the reported member blocks the member and posts: the post's avatar in the community stream opens no profile
        String token = MemberSession.login(other, MemberSession.PASSWORD).get("token").getAsString();
        // The block targets the member who reported, who then signs in on the home below.
        MemberSession.call(token, "PUT", "api/profile/" + otherId + "/blocking/" + MemberSession.profileId(member), "{}");
        MemberSession.call(token, "POST", "api/profile/" + otherId + "/status", "{\"body_str\": \"Leg day, " + other + "\"}");
        MainActivity home = MemberSession.home(member, MemberSession.STUDIO);
        home.findViewById(R.id.button5).performClick();
        // await polls, since post returns null until the stream exists and has a row with the
        // text.
        assertTrue(MemberSession.await(() -> post(home, "Leg day, " + other) != null));
        post(home, "Leg day, " + other).findViewById(R.id.avatar).performClick();
        ProfileActivity blocker = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String told = blocker.getString(R.string.profile_doesnt_exist);
        // The message is read from the latest dialog's decor view, not from the activity's own
        // views.
        assertTrue(told, MemberSession.await(() -> ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(told)));
        String shown = MemberSession.shown(blocker);
        // The blocked profile must offer no report action and must not show the blocker's post.
        assertFalse(shown, shown.contains(blocker.getString(R.string.report)) || shown.contains("Leg day, " + other));
    }

    @Test
    public void messageOpensTheChatWithTheMember() throws Exception {
        String other = MemberSession.newMember();
        String member = MemberSession.newMember();
        // the other member wrote earlier: the chat opens with that message
        String token = MemberSession.login(other, MemberSession.PASSWORD).get("token").getAsString();
        // The other member creates the conversation, with the opening member as a participant, and
        // writes the first message.
        String chat = MemberSession.call(token, "POST", "api/conversations", "{\"members\":[\"" + MemberSession.profileId(member)
                + "\"]}").getAsJsonObject().get("_id").getAsString();
        MemberSession.call(token, "POST", "api/conversation/" + chat + "/messages", "{\"body_str\":\"Deadlift form check later?\"}");
        ProfileActivity profile = open(member, MemberSession.profileId(other));
        shadowOf(profile).clickMenuItem(R.id.chat);
        // The recorded intent's component is checked before the chat is built from it.
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        assertTrue(MemberSession.await(() -> MemberSession.shown(opened).contains("Deadlift form check later?")));
    }

    /** A trainer's infos page shows a dash for today's hours when the trainer keeps hours on the other days only. */
    @Test
    public void trainersInfosShowADashForADayWithoutHours() throws Exception {
        String trainer = MemberSession.newMember();
        // Array indexes line up with Calendar.DAY_OF_WEEK, which starts at 1 for Sunday, hence day
        // + 1. On a Wednesday the value is 4, so index 3 is skipped and the other six days get
        // 08:00 to 12:00.
        String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        StringBuilder hours = new StringBuilder();
        for (int day = 0; day < days.length; day++) {
            if (day + 1 != Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                // A comma goes before every entry after the first, so the entries form the body of
                // a JSON object.
                hours.append(hours.length() == 0 ? "" : ",").append('"').append(days[day]).append("\":[{\"start\":\"08:00\",\"stop\":\"12:00\"}]");
            }
        }
        MemberSession.patchProfile(trainer, "{\"is_professional\":true,\"profession_hours_schedule\":{" + hours + "}}");
        ProfileActivity profile = open(MemberSession.newMember(), MemberSession.profileId(trainer));
        // The trainer's info page is found by its tag inside the pager and laid out at an exact
        // 1080 by 3000 size before it is read.
        View page = profile.findViewById(R.id.pager).findViewWithTag(ProfileMode.MODE_PRO_INFO);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 3000);
        assertEquals("-", ((TextView) page.findViewById(R.id.hours_today)).getText().toString());
    }

    /** The community stream's row of the post that shows the text, once the stream is laid out, or null. */
    private static View post(MainActivity home, String text) {
        // streamList returns null until the stream is in the decor view; post passes that null on
        // to its caller.
        RecyclerView stream = HomeCommunityFragmentTest.streamList(home.getWindow().getDecorView());
        if (stream == null) {
            return null;
        }
        // The 8000-pixel height binds many rows at once, so row() can find the post without
        // scrolling.
        stream.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        stream.layout(0, 0, 1080, 8000);
        return MemberSession.row(stream, text);
    }

    /** Signs the member in and opens the profile as the app opens a profile by its id. */
    public static ProfileActivity open(String member, String profileId) throws Exception {
        // Signing in before launching makes the profile load under this member.
        MemberSession.signIn(member, MemberSession.PASSWORD);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileActivity.Launcher.startById(host, profileId, false);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        settle(20);
        return profile;
    }
}
