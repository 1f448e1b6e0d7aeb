/*
 * Has a second member follow the signed-in member, opens the chat chooser on a plain
 * FragmentActivity, picks the follower's row and presses next. It then checks the opened chat's
 * title and, from the follower's side, that a conversation with the member now exists on the
 * server. Because the chooser's rows and the server both answer later, both the row lookup and the
 * server check poll up to 50 times, settling one unit between tries.
 */
package de.lorletec.ui.messages;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** A follower picked in the new-chat chooser gets a chat with me, named after the follower. */
public class ChatChooserDialogFragmentTest extends MemberTestBase {

    @Test
    public void pickedFollowerGetsAChat() throws Exception {
        String member = MemberSession.newMember();
        // login returns the member's profile id; signIn follows so the app runs as this member.
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String follower = MemberSession.newMember();
        String token = MemberSession.login(follower, MemberSession.PASSWORD).get("token").getAsString();
        // The follower follows me, which is what places it among the profiles the chooser offers.
        MemberSession.call(token, "POST", "api/profile/" + me + "/follow", "{}");

        FragmentActivity messenger = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatChooserDialogFragment.showChatChooserForOwner(messenger.getSupportFragmentManager(), me, false, "New Group Chat");
        settle(2);
        // The chooser is found by its tag; its dialog's root view holds both the profile list and
        // the next button.
        View chooser = ((DialogFragment) messenger.getSupportFragmentManager().findFragmentByTag("chat_chooser_tag"))
                .requireDialog().findViewById(R.id.profiles).getRootView();
        RecyclerView profiles = chooser.findViewById(R.id.profiles);
        View row = null;
        // Retries until the follower's row shows; row stays null if it never does, and the click
        // below then throws.
        for (int i = 0; i < 50 && row == null; i++) {
            settle(1);
            profiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            profiles.layout(0, 0, 1080, 1920);
            row = MemberSession.row(profiles, follower);
        }
        row.performClick();
        chooser.findViewById(R.id.next).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(messenger).getNextStartedActivity()).setup().get();
        // A chat with one picked member takes that member's name as its title, here the follower's
        // name from newMember.
        assertEquals(follower, ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle());

        String chats = "api/conversations";
        // Polls the follower's conversations until they name my profile id, for at most 50 tries;
        // the assert after the loop fails if they never do.
        for (int i = 0; i < 50 && !MemberSession.call(token, "GET", chats, null).toString().contains(me); i++) {
            settle(1);
        }
        assertTrue(MemberSession.call(token, "GET", chats, null).toString().contains(me));
    }
}
