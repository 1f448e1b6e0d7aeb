package de.lorletec.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.ui.base.SingleFragmentActivityNew;

/** The toolbar's messenger lists my conversations with their last message; an empty list says so; a row's menu mutes one, then offers to unmute it; a tap opens the chat, named after the other member. */
public class MessengerFragmentTest extends MemberTestBase {
    @Test
    public void listsMyConversationsAndOpensOne() throws Exception {
        JsonObject mia = MemberSession.registerAndSignIn("mia");
        String me = mia.get("profileId").getAsString();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(home, SupportMessengerFragment.class);
        SingleFragmentActivityNew messenger = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // with no conversation yet the list says so; a pull then lists the one that came since
        assertTrue(MemberSession.await(() -> MemberSession.shown(messenger).contains("No conversations")));

        String benToken = MemberSession.register("ben").get("token").getAsString();
        String chat = MemberSession.call(benToken, "POST", "api/conversations", "{\"members\":[\"" + me + "\"]}")
                .getAsJsonObject().get("_id").getAsString();
        MemberSession.call(benToken, "POST", "api/conversation/" + chat + "/messages", "{\"body_str\":\"Hi Mia\"}");
        MemberSession.call(benToken, "POST", "api/conversations", "{\"members\":[\"prf::5b0e7c2a-1f4d-4e8b-9a6c-3d2e1f0a9b81\"]}");
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(messenger.findViewById(de.aiFitness.R.id.messages_srl))).onRefresh();
        RecyclerView list = messenger.findViewById(de.aiFitness.R.id.messages_list);
        assertTrue(MemberSession.await(() -> laidOut(list).getAdapter().getItemCount() > 0
                && ShadowView.innerText(list).contains("Hi Mia")));
        assertEquals(1, list.getAdapter().getItemCount());

        // the row's menu offers mute first; the stand-in keeps the conversation muted for me
        list.getChildAt(0).findViewById(de.aiFitness.R.id.more).performClick();
        MemberSession.settle(2);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(menu).performItemClick(0);
        MemberSession.settle(20);
        assertTrue(MemberSession.call(mia.get("token").getAsString(), "GET", "api/cfo?conversation=" + chat, null)
                .getAsJsonArray().get(0).getAsJsonObject().get("muted").getAsBoolean());
        // right after the mute the menu offers unmute, which the stand-in then keeps
        list.getChildAt(0).findViewById(de.aiFitness.R.id.more).performClick();
        MemberSession.settle(2);
        menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(de.aiFitness.R.string.unmute, ((TitleValue) menu.getAdapter().getItem(0)).getValue());
        shadowOf(menu).performItemClick(0);
        MemberSession.settle(20);
        assertFalse(MemberSession.call(mia.get("token").getAsString(), "GET", "api/cfo?conversation=" + chat, null)
                .getAsJsonArray().get(0).getAsJsonObject().get("muted").getAsBoolean());

        MemberSession.call(mia.get("token").getAsString(), "POST", "api/conversation/" + chat + "/messages", "{\"body_str\":\"Hi Ben\"}");
        list.getChildAt(0).performClick();
        Intent chatIntent = shadowOf(messenger).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(chat, ((Conversation) chatIntent.getParcelableExtra("EXTRA_CONVERSATION")).getId());
        // the one-to-one chat is named after the other member, as its row is
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        Toolbar bar = chatScreen.findViewById(de.aiFitness.R.id.toolbar);
        assertTrue(String.valueOf(bar.getTitle()).startsWith("ben"));
        // loaded from the server, my own earlier message sits on my side as an own bubble, ben's on his
        RecyclerView bubbles = chatScreen.findViewById(de.aiFitness.R.id.chat_list);
        assertTrue(MemberSession.await(() -> ShadowView.innerText(laidOut(bubbles)).contains("Hi Ben")));
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            String text = ShadowView.innerText(bubbles.getChildAt(i));
            if (text.contains("Hi ")) {
                assertEquals(text, text.contains("Hi Ben"), bubbles.getChildViewHolder(bubbles.getChildAt(i)) instanceof app.chat2.ConversationAdapter2.OwnViewHolder);
            }
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
