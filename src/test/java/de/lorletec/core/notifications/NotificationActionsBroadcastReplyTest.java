package de.lorletec.core.notifications;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.notifications.NotificationKind;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** A reply typed into a chat notification is posted to the conversation. */
public class NotificationActionsBroadcastReplyTest extends MemberTestBase {
    @Test
    public void replyFromTheNotificationReachesTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = MemberSession.registerAndSignIn("mia").get("profileId").getAsString();
        String ben = MemberSession.register("ben").get("token").getAsString();
        String chat = MemberSession.call(ben, "POST", "api/conversations", "{\"members\":[\"" + me + "\"]}")
                .getAsJsonObject().get("_id").getAsString();

        Intent reply = new Intent(app, NotificationActionsBroadcast.class).setAction("chat_reply")
                .putExtra("EXTRA_TARGET_ID", chat).putExtra("EXTRA_REPLY_TYPE", NotificationKind.chat).putExtra("EXTRA_ID", 7);
        Bundle typed = new Bundle();
        typed.putString("EXTRA_REPLY_TEXT", "On my way");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("EXTRA_REPLY_TEXT").build()}, reply, typed);
        new NotificationActionsBroadcast().onReceive(app, reply);

        assertTrue(MemberSession.await(() -> {
            try {
                return MemberSession.call(ben, "GET", "api/conversation/" + chat + "/messages", null).toString().contains("On my way");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }));
    }
}
