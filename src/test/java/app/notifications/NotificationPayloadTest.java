/*
 * Builds NotificationPayload objects from push data maps and checks the category, the target and
 * the action type on the intent that buildIntent makes. The second test round-trips that intent
 * through a Parcel to read the NotificationGroup it carries.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationPayloadTest {

    /**
     * Turns alternating key and value arguments into a map; an odd count throws on the last key.
     */
    private static Map<String, String> data(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static ActionType actionOf(NotificationPayload p) {
        // The action travels as a Serializable extra under EXTRA_NOTIFICATION_ACTION.
        return (ActionType) p.buildIntent().getSerializableExtra("EXTRA_NOTIFICATION_ACTION");
    }

    @Test
    public void aTapOpensTheScreenOfThePushCategory() {
        // The second argument names the push kind; checkout with a topic_target_id must give the
        // checkout dialog action.
        NotificationPayload checkout = NotificationPayload.fromPayload(
                data("target_type", "checkout", "topic_target_id", "gym-7"), "direct");
        assertEquals(NotificationCategory.checkout, checkout.type);
        assertEquals("gym-7", checkout.targetId);
        assertEquals(ActionType.checkout_dialog, actionOf(checkout));

        NotificationPayload message = NotificationPayload.fromPayload(
                data("conversation_id", "c-1", "message", "Hi"), "message");
        assertEquals(ActionType.open_conversation, actionOf(message));

        NotificationPayload waiting = NotificationPayload.fromPayload(data("target", "course-3"), "waiting_list");
        assertEquals(ActionType.open_waiting_list, actionOf(waiting));

        // A payload made with the two-string constructor, without push data, opens the
        // notifications list.
        assertEquals(ActionType.open_notifications, actionOf(new NotificationPayload("t", "b")));
    }

    @Test
    public void theTappedGroupCarriesItsPayloadThroughTheIntent() {
        NotificationPayload message = NotificationPayload.fromPayload(
                data("conversation_id", "c-1", "notification_subject", "Anna", "message", "Hi"), "message");
        Intent intent = message.buildIntent();
        // Writing the intent to a Parcel and reading it back copies it as the system passes it on,
        // so the group must survive marshalling.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Unparcelling a custom Parcelable extra needs the app's class loader to find
        // NotificationGroup.
        copy.setExtrasClassLoader(NotificationGroup.class.getClassLoader());
        NotificationGroup group = copy.getParcelableExtra("EXTRA_NOTIFICATION");
        assertEquals("c-1", group.targetId);
        // One push makes a group of one payload.
        assertEquals(1, group.payloads.size());
        assertEquals("Hi", group.payloads.get(0).body);
        assertEquals(NotificationCategory.message, group.payloads.get(0).type);
    }
}
