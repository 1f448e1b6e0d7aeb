package de.lorletec.core.notifications;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** A reply typed into a chat message's notification is posted to the conversation. */
public class NotificationActionsBroadcastReplyTest extends MemberTestBase {
    @Test
    public void replyFromTheNotificationReachesTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = MemberSession.registerAndSignIn("mia").get("profileId").getAsString();
        String ben = MemberSession.register("ben").get("token").getAsString();
        String chat = MemberSession.call(ben, "POST", "api/conversations", "{\"members\":[\"" + me + "\"]}")
                .getAsJsonObject().get("_id").getAsString();
        String message = MemberSession.call(ben, "POST", "api/conversation/" + chat + "/messages",
                "{\"body_str\":\"Gym at six?\"}").getAsJsonObject().get("_id").getAsString();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(Map.of("category", "message",
                "conversation_id", chat, "message_id", message, "notification_subject", "New message", "message", "...")));
        MemberSession.settle(5);

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        Intent reply = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        typed.putString("EXTRA_REPLY_TEXT", "On my way");
        RemoteInput.addResultsToIntent(shown.actions[0].getRemoteInputs(), reply, typed);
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
