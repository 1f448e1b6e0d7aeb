/*
 * Hands pushes to FCMService the way Firebase delivers them and inspects the result. For a message
 * push, the backend first gets two members, a conversation and a message from the other member.
 * After the push, an EventBus subscriber collects any job errors, and Robolectric's
 * NotificationManager shadow yields the posted notification. The notification's tap intent is
 * replayed into MainActivity, the cookies dialog is accepted, and the ChatActivity it starts is
 * built to read its toolbar title.
 */
package de.lorletec.core.notifications;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.lorletec.MemberSession;
import app.message.ApiError;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;

/**
 * A message push shows the message's text, fails no job, and its tap opens the conversation from the main screen,
 * named after the other member;
 * a push about an activity that is gone shows nothing.
 */
public class FCMServicePushTest extends MemberTestBase {

    @Test
    public void messagePushOpensTheConversation() throws Exception {
        String member = MemberSession.newMember();
        // login returns the session as JSON; only the profileId is kept, to address the
        // conversation to this member.
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        // This signs the member in on the device, so the push is handled as this member.
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String friend = MemberSession.newMember();
        // The friend's token drives the backend calls that create the conversation and send the
        // message.
        String other = MemberSession.login(friend, MemberSession.PASSWORD).get("token").getAsString();
        String chat = MemberSession.call(other, "POST", "api/conversations", "{\"members\":[\"" + me + "\"]}")
                .getAsJsonObject().get("_id").getAsString();
        String message = MemberSession.call(other, "POST", "api/conversation/" + chat + "/messages",
                "{\"body_str\":\"Gym at six?\"}").getAsJsonObject().get("_id").getAsString();

        // Granted before the push so the app may post its notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        FailedJobs jobs = new FailedJobs();
        // Registered before the push and unregistered after settling, so the subscriber catches
        // errors from the jobs this push starts.
        EventBus.getDefault().register(jobs);
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(Map.of("category", "message",
                "conversation_id", chat, "message_id", message, "notification_subject", "New message", "message", "...")));
        settle(20);
        EventBus.getDefault().unregister(jobs);
        // The list of failures is the assertion message, so a failing run names its errors.
        assertTrue(jobs.failed.toString(), jobs.failed.isEmpty());

        Notification shown = shown().get(0);
        // The push carried only "..." as its message, so the shown text must come from the message
        // looked up by its id.
        assertEquals("Gym at six?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved Intent is replayed into MainActivity to stand for the tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Settles so the cookies dialog is shown, then presses its allow button; the started
        // activity is read only after that.
        settle(5);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment"))
                .requireDialog().findViewById(de.aiFitness.R.id.allow).performClick();
        settle(5);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The conversation id reaches ChatActivity under EXTRA_TARGET_ID.
        assertEquals(chat, next.getStringExtra("EXTRA_TARGET_ID"));
        // the chat opened by the conversation's id alone is named after the other member
        Toolbar bar = Robolectric.buildActivity(ChatActivity.class, next).setup().get().findViewById(de.aiFitness.R.id.toolbar);
        // The title is polled until it equals the friend's username, since the chat starts with
        // the conversation id alone.
        assertTrue(MemberSession.await(() -> friend.equals(String.valueOf(bar.getTitle()))));
    }

    @Test
    public void pushOfADeletedActivityIsDropped() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(Map.of("category", "stream_like",
                "activity_id", "act::00000000-0000-4000-8000-000000000000", "notification_subject", "Liked")));
        // No notification may be posted for this like push.
        assertTrue(shown().isEmpty());
    }

    /** The jobs' results on the app's bus that carry an error. */
    public static class FailedJobs {
        /**
         * Holds the throwable of each ApiError result with an error, in the order they arrive.
         */
        final List<Throwable> failed = new ArrayList<>();

        @Subscribe
        public void onResult(ApiError result) {
            if (result.hasError()) failed.add(result.throwable);
        }
    }

    private static List<Notification> shown() {
        // Reads every notification posted so far from Robolectric's shadow of the
        // NotificationManager.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
