package de.lorletec.ui.messages;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;

/**
 * A member of a studio with the shop (run on the studio software) sees the shop's support entry on the messenger of the
 * home toolbar and opens its chat with a tap, with no error on the way.
 */
public class SupportMessengerFragmentTest extends MemberTestBase {

    @Test
    public void supportChatOpens() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, "poi::b9a45dfd-c01f-401d-b928-e2c250c84ee3");
        home.findViewById(R.id.messenger).performClick();
        SingleFragmentActivityNew messenger = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        // the entry shows its title; a tap on it opens the chat
        assertTrue(MemberSession.shown(messenger).contains("Shop support"));
        int[] at = new int[2];
        messenger.findViewById(R.id.shop_support_title).getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            messenger.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        settle(1);
        Intent chat = shadowOf(messenger).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("poi::0edaf69d-87bb-4b61-9247-62a81355652b", chat.getStringExtra("EXTRA_POI"));
        assertNull("the studio software's answers read on home fit their models", ShadowToast.getTextOfLatestToast());

        // a message sent, the chat left and opened again: the earlier message shows
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        assertTrue(MemberSession.await(() -> first.get().findViewById(R.id.progress_bar).getVisibility() == View.GONE));
        // the chat opens with the studio's starting message, not an empty bubble
        MemberSession.shown(first.get());
        RecyclerView bubbles = first.get().findViewById(R.id.chat_list);
        assertEquals("Shop", ShadowView.innerText(bubbles.findViewHolderForAdapterPosition(0).itemView).trim());
        ((EditText) first.get().findViewById(R.id.message)).setText("Is the shop open on Sunday?");
        first.get().findViewById(R.id.send).performClick();
        for (int i = 0; i < 100 && !MemberSession.read(member, "api/conversations").toString().contains("last_message"); i++) {
            settle(1);
        }
        first.pause().stop().destroy();
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertTrue(MemberSession.await(() -> MemberSession.shown(again).contains("Is the shop open on Sunday?")));

        // a studio's chat (the shop's own has the entry above, not a row) opened from its messenger row is named
        // after the studio, as the row is
        JsonObject manager = MemberSession.register("marlene");
        String studio = MemberSession.call(manager.get("token").getAsString(), "POST", "api/pois", "{\"title\":\"Fitness Club West\","
                + "\"manager_profile\":\"" + manager.get("profileId").getAsString() + "\"}").getAsJsonObject().get("_id").getAsString();
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST", "api/conversations",
                "{\"poi\":\"" + studio + "\",\"conversation_type\":\"private\"}");
        home.findViewById(R.id.messenger).performClick();
        SingleFragmentActivityNew listed = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(MemberSession.await(() -> MemberSession.shown(listed).contains("Fitness Club West")));
        MemberSession.row(listed.findViewById(R.id.messages_list), "Fitness Club West").performClick();
        ChatActivity fromRow = Robolectric.buildActivity(ChatActivity.class, shadowOf(listed).getNextStartedActivity()).setup().get();
        assertEquals("Fitness Club West", String.valueOf(((Toolbar) fromRow.findViewById(R.id.toolbar)).getTitle()));
    }
}
