/*
 * Mimics a user replying from a notification. A push goes through FCMService, and the first action
 * of the posted notification is taken. Its remote input is filled with typed text, and the
 * action's intent is handed to NotificationActionsBroadcast. The cases are a chat message from ben
 * to mia and a comment by ben on mia's status post. Each test then polls ben's view of the
 * conversation or the comments until the reply text shows.
 */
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
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** A reply typed into a chat message's or a comment's notification is posted to the conversation or the post. */
public class NotificationActionsBroadcastReplyTest extends MemberTestBase {
    @Test
    public void replyFromTheNotificationReachesTheChat() throws Exception {
        // mia is signed in on the device; for ben, only the token is kept, for his backend calls.
        String me = MemberSession.registerAndSignIn("mia").get("profileId").getAsString();
        String ben = MemberSession.register("ben").get("token").getAsString();
        String chat = MemberSession.call(ben, "POST", "api/conversations", "{\"members\":[\"" + me + "\"]}")
                .getAsJsonObject().get("_id").getAsString();
        String message = MemberSession.call(ben, "POST", "api/conversation/" + chat + "/messages",
                "{\"body_str\":\"Gym at six?\"}").getAsJsonObject().get("_id").getAsString();

        reply(Map.of("category", "message", "conversation_id", chat, "message_id", message,
                "notification_subject", "New message", "message", "..."), "On my way");
        // await polls the backend through read until ben's view of the messages holds the reply.
        assertTrue(MemberSession.await(() -> read(ben, "api/conversation/" + chat + "/messages").contains("On my way")));
    }

    @Test
    public void replyFromACommentsNotificationIsPostedOnThePost() throws Exception {
        JsonObject mia = MemberSession.registerAndSignIn("mia");
        // mia posts a global status on her own profile; its id is the activity the comment push
        // refers to.
        String post = MemberSession.call(mia.get("token").getAsString(), "POST", "api/profile/" + mia.get("profileId").getAsString()
                + "/global-status", "{\"body_str\":\"Leg day\"}").getAsJsonObject().get("_id").getAsString();
        String ben = MemberSession.register("ben").get("token").getAsString();
        // ben's comment is the one the stream_comment push announces.
        MemberSession.call(ben, "POST", "api/activity/" + post + "/comment", "{\"body_str\":\"Strong!\"}");

        reply(Map.of("category", "stream_comment", "activity_id", post, "notification_subject", "ben commented",
                "message", "Strong!"), "Thanks");
        // The reply must appear among the post's comments as ben reads them.
        assertTrue(MemberSession.await(() -> read(ben, "api/activity/" + post + "/comment").contains("Thanks")));
    }

    /** Hands the push to the app as Firebase would, and types the text into its notification's reply action. */
    private static void reply(Map<String, String> push, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the push so the notification can be posted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(push));
        // Lets the service's work finish before the notifications are read.
        MemberSession.settle(5);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // actions[0] is taken as the reply action; the saved Intent of its pending intent is what
        // the receiver gets.
        Intent reply = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        typed.putString("EXTRA_REPLY_TEXT", text);
        // The bundle key must equal the result key of the action's remote input, or the typed text
        // is not added to the intent.
        RemoteInput.addResultsToIntent(shown.actions[0].getRemoteInputs(), reply, typed);
        // The receiver is called directly, with the application as context.
        new NotificationActionsBroadcast().onReceive(app, reply);
    }

    /**
     * Wraps the backend call for use inside await's lambda, which cannot throw IOException; any
     * failure becomes an AssertionError.
     */
    private static String read(String token, String path) {
        try {
            return MemberSession.call(token, "GET", path, null).toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
