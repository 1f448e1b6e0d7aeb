/*
 * Checks that PusherManager derives its websocket endpoint from the backend.url system property.
 * With a backend URL that has no port, so the scheme default of 80 applies, the built URL must use
 * ws on port 81. The private pusher and pusherOptions fields are read by reflection because
 * neither is exposed, and buildUrl then shows the resulting address.
 */
package app.pusher;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.PreferenceStore;

/** The realtime connection follows the backend setting to the port after the backend's own. */
@RunWith(RobolectricTestRunner.class)
public class PusherManagerTest {

    @Test
    public void backendWithoutPortGetsRealtimeAfterSchemeDefault() throws Exception {
        // The previous value is kept so the finally block can restore it for other tests in the
        // same JVM. When no value existed before, the property is cleared rather than set.
        String before = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1");
        try {
            PusherManager manager = new PusherManager(new PreferenceStore(RuntimeEnvironment.getApplication()), null, null, new Gson());
            java.lang.reflect.Field pusher = PusherManager.class.getDeclaredField("pusher");
            pusher.setAccessible(true);
            java.lang.reflect.Field options = Pusher.class.getDeclaredField("pusherOptions");
            options.setAccessible(true);
            String url = ((PusherOptions) options.get(pusher.get(manager))).buildUrl("key");
            assertTrue(url, url.startsWith("ws://127.0.0.1:81/"));
        } finally {
            if (before == null) System.clearProperty("backend.url"); else System.setProperty("backend.url", before);
        }
    }
}
