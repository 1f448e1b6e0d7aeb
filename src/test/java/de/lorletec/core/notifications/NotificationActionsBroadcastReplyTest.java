package de.lorletec.core.notifications;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.notifications.NotificationKind;
import de.lorletec.LorleTecApp;
import de.lorletec.StandIn;

/** A reply typed into a chat notification is posted to the conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class NotificationActionsBroadcastReplyTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void replyFromTheNotificationReachesTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = standIn.signIn("mia").get("profileId").getAsString();
        String ben = standIn.register("ben").get("token").getAsString();
        String chat = standIn.call("POST", "api/conversations", ben, "{\"members\":[\"" + me + "\"]}")
                .getAsJsonObject().get("_id").getAsString();

        Intent reply = new Intent(app, NotificationActionsBroadcast.class).setAction("chat_reply")
                .putExtra("EXTRA_TARGET_ID", chat).putExtra("EXTRA_REPLY_TYPE", NotificationKind.chat).putExtra("EXTRA_ID", 7);
        Bundle typed = new Bundle();
        typed.putString("EXTRA_REPLY_TEXT", "On my way");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("EXTRA_REPLY_TEXT").build()}, reply, typed);
        new NotificationActionsBroadcast().onReceive(app, reply);

        assertTrue(StandIn.await(() -> {
            try {
                return standIn.call("GET", "api/conversation/" + chat + "/messages", ben, null).toString().contains("On my way");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }));
    }
}
