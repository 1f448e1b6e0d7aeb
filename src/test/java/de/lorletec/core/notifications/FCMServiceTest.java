package de.lorletec.core.notifications;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/**
 * A new push token registers the signed-in member's device, with that token and the project's topics; a
 * refreshed token finds that device again (by the member's profile) instead of adding one.
 */
public class FCMServiceTest extends MemberTestBase {

    @Test
    public void newTokenRegistersDevice() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        MemberSession.startWorkManager(RuntimeEnvironment.getApplication());
        Robolectric.setupService(FCMService.class).onNewToken(token);
        settle(30);
        Robolectric.setupService(FCMService.class).onNewToken(token);
        settle(30);
        String session = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        JsonArray devices = MemberSession.call(session, "GET", "api/device", null).getAsJsonArray();
        assertEquals(1, devices.size());
        JsonObject device = devices.get(0).getAsJsonObject();
        assertEquals(token, device.get("push_token").getAsString());
        assertTrue(device.getAsJsonArray("topics").size() > 0);
    }
}
