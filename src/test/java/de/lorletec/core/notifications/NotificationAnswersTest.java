/*
 * Each test creates, at the backend, the thing a push would announce and runs that push through
 * FCMService via push(). It picks one button of the posted notification and hands that button's
 * saved intent to NotificationActionsBroadcast. It then polls the backend up to 50 times, settling
 * between tries, and checks the final status. The waiting-list case presses the second button and
 * the training-partner case the first.
 */
package de.lorletec.core.notifications;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** Answers given on a push notification's own buttons reach the stand-in. */
public class NotificationAnswersTest extends MemberTestBase {

    /** The "decline" answer on a waiting-list place's notification leaves the waiting list. */
    @Test
    public void declineOnTheWaitingListPushLeavesTheList() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // Fetches the member's first course booking for the given course, sorted by date, to have
        // a booking for the waiting list.
        String booking = MemberSession.call(token, "GET", "api/booking?booking_type=course&sort=date&limit=1"
                + "&target=cou::c41f8b27-9e3d-4a60-b5d2-8e7a1f0c3b64", null).getAsJsonArray().get(0)
                .getAsJsonObject().get("_id").getAsString();
        // The id of the new waiting-list entry is what the push names as its target.
        String entry = MemberSession.call(token, "POST", "api/waiting-list", "{\"booking\":\"" + booking + "\"}")
                .getAsJsonObject().get("_id").getAsString();

        Notification.Action decline = push(Map.of("category", "waiting_list", "target", entry,
                "notification_subject", "Spinning", "message", "A place is free")).actions[1];
        new NotificationActionsBroadcast().onReceive(RuntimeEnvironment.getApplication(),
                shadowOf(decline.actionIntent).getSavedIntent());
        JsonObject answered = null;
        // Loops until the status leaves "open" or 50 tries pass; the first pass always fetches
        // because answered starts null.
        for (int i = 0; i < 50 && (answered == null || "open".equals(answered.get("status").getAsString())); i++) {
            settle(1);
            answered = MemberSession.call(token, "GET", "api/waiting-list/" + entry, null).getAsJsonObject();
        }
        // If the loop ran out, answered holds the last status read, so an entry still open fails
        // here.
        assertEquals("rejected", answered.get("status").getAsString());
    }

    /** The "accept" answer on a training partner's request notification accepts the request. */
    @Test
    public void acceptOnTheTrainingPartnerPushAcceptsTheRequest() throws Exception {
        String member = MemberSession.newMember();
        // The member's profile id is read before the device sign-in; the partner later addresses
        // the request to it.
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        JsonObject partner = MemberSession.login(MemberSession.newMember(), MemberSession.PASSWORD);
        String token = partner.get("token").getAsString();
        String other = partner.get("profileId").getAsString();
        // The partner sends a train-together request to the member's profile.
        MemberSession.call(token, "POST", "api/profile/" + me + "/train2gether", "{}");

        // actions[0] is taken as accept; profile_id names the partner who asked.
        Notification.Action accept = push(Map.of("category", "invite_to_train2gether", "profile_id", other,
                "status", "pending", "username", "partner", "notification_subject", "Train together?")).actions[0];
        new NotificationActionsBroadcast().onReceive(RuntimeEnvironment.getApplication(),
                shadowOf(accept.actionIntent).getSavedIntent());
        String request = "api/profile/train2gether?target=" + me;
        // Polls the partner's view of requests to the member until its JSON text no longer
        // contains "pending", for at most 50 tries.
        for (int i = 0; i < 50 && MemberSession.call(token, "GET", request, null).toString().contains("pending"); i++) {
            settle(1);
        }
        // The first request's status must read "accept".
        assertEquals("accept", MemberSession.call(token, "GET", request, null).getAsJsonArray().get(0)
                .getAsJsonObject().get("status").getAsString());
    }

    /** Hands the data to the app's messaging service as Firebase would, and returns the notification it posts. */
    private static Notification push(Map<String, String> data) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the push so the notification can be posted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(data));
        // The first posted notification is returned; each test sends one push.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }
}
