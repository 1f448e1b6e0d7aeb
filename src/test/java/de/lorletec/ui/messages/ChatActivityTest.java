/*
 * Registers members on the backend through MemberSession and has one of them act through REST
 * calls. It then waits for the effect to show, through the realtime connection, on the other
 * member's open ChatActivity or home screen. Each check polls with MemberSession.await, and shown
 * lays a view out at a fixed size before reading its visible text.
 */
package de.lorletec.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import app.pusher.PusherManager;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.ui.MainActivity;

/**
 * What another member does reaches my open screen through the realtime connection: a message my chat,
 * a call its invitation banner.
 */
public class ChatActivityTest extends MemberTestBase {
    @Test
    public void messageOfTheOtherMemberShowsInMyOpenChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = MemberSession.registerAndSignIn("mia").get("profileId").getAsString();
        String benToken = MemberSession.register("ben").get("token").getAsString();
        // ben opens a conversation with mia's profile; the returned JSON is parsed into the
        // Conversation that the chat screen takes as its extra.
        JsonObject chat = MemberSession.call(benToken, "POST", "api/conversations", "{\"members\":[\"" + me + "\"]}").getAsJsonObject();

        Intent intent = new Intent(app, ChatActivity.class)
                .putExtra("EXTRA_CONVERSATION", new Gson().fromJson(chat, Conversation.class));
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // a chat between members has no starting message: it opens with no bubble at all
        assertTrue(MemberSession.await(() -> activity.findViewById(de.aiFitness.R.id.progress_bar).getVisibility() == View.GONE));
        assertEquals(0, ((RecyclerView) activity.findViewById(de.aiFitness.R.id.chat_list)).getAdapter().getItemCount());
        activity.realtimeService.connect();
        // Messages arrive on mia's private channel; waiting until it is subscribed keeps the
        // message below from being sent before the screen listens.
        assertTrue(MemberSession.await(() -> {
            com.pusher.client.channel.PrivateChannel mine =
                    activity.realtimeService.getPrivateChannel(PusherManager.privateChannelName(me));
            return mine != null && mine.isSubscribed();
        }));

        // Posted with ben's token, so it can reach mia's open screen only by the realtime push.
        MemberSession.call(benToken, "POST", "api/conversation/" + chat.get("_id").getAsString() + "/messages",
                "{\"body_str\":\"See you at the gym\"}");

        assertTrue(MemberSession.await(() -> shown(activity.findViewById(de.aiFitness.R.id.chat_list), "See you at the gym")));

        // a call the other member starts shows its invitation banner
        MemberSession.call(benToken, "POST", "api/conversations", "{\"members\":[\"" + me + "\"],\"is_video_call\":true,\"title\":\"Evening HIIT\"}");
        assertTrue(MemberSession.await(() -> shown(activity.getWindow().getDecorView(), "Evening HIIT")));
    }

    /** A call another member starts shows its invitation on the home screen the member signed in to. */
    @Test
    public void callInvitationShowsOnHome() throws Exception {
        String mia = MemberSession.newMember();
        MainActivity home = MemberSession.home(mia);
        // A second fresh member logs in only to get a token; the call is then addressed to mia's
        // profile id.
        String benToken = MemberSession.login(MemberSession.newMember(), MemberSession.PASSWORD).get("token").getAsString();
        MemberSession.call(benToken, "POST", "api/conversations", "{\"members\":[\"" + MemberSession.profileId(mia)
                + "\"],\"is_video_call\":true,\"title\":\"Lunch HIIT\"}");
        assertTrue(MemberSession.await(() -> shown(home.getWindow().getDecorView(), "Lunch HIIT")));
    }

    /**
     * Rows and banners have no text to read until laid out, so the view is measured and placed at
     * 1080 by 1920 first; innerText then gathers the text of its descendants.
     */
    private static boolean shown(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ShadowView.innerText(list).contains(text);
    }
}
