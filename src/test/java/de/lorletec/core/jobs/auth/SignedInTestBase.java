package de.lorletec.core.jobs.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/**
 * Base of the tests that run a job against the backend stand-in (MemberSession's): a new member
 * signs in on the app's sign-in screen; a session of its own at the stand-in hands over what a
 * device would.
 */
public abstract class SignedInTestBase extends MemberTestBase {
    /** The member's session token at the stand-in, for what a device hands it, and its profile. */
    protected static String token;
    protected static String profileId;

    protected static void signIn() throws Exception {
        String member = MemberSession.newMember();
        assertNotNull(MemberSession.signIn(member, MemberSession.PASSWORD));
        token = null;
        HttpURLConnection login = post("auth/login", "{\"username\":\"" + member + "\",\"password\":\"" + MemberSession.PASSWORD + "\"}");
        JSONObject session = new JSONObject(new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        token = session.getString("token");
        profileId = session.getString("profileId");
    }

    /** A call to the stand-in as the member; null json reads. */
    protected static HttpURLConnection post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(MemberSession.backend().url() + "/" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("x-access-token", token);
        }
        if (json == null) {
            return c;
        }
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() < 300);
        return c;
    }

    /** Runs the main looper until the condition holds (the jobs answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
