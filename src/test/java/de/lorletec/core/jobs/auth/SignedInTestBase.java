package de.lorletec.core.jobs.auth;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.LoginResponse;

/**
 * Base of the tests that run a job against the backend stand-in, started in this JVM for the test
 * class: a member registers there, and the sign-in answer goes through the app's LoginJob2 as a
 * web sign-in hands it over (withLoginResponse).
 */
public abstract class SignedInTestBase {
    protected static BackendServer server;
    /** The stand-in's answer to the last sign-in: its session token, the member's ids. */
    protected static LoginResponse member;

    @BeforeClass
    public static void startBackend() throws Exception {
        clearEventBus();
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
        System.clearProperty("backend.url");
        clearEventBus();
    }

    protected static void signIn(LifecycleOwner owner, String username) throws Exception {
        String account = "{\"username\":\"" + username + "\",\"email\":\"" + username + "@example.org\",\"password\":\"Secret-123\"}";
        member = null;
        post("auth/register", account).disconnect();
        HttpURLConnection login = post("auth/login", account);
        LoginResponse response = DefaultGson.build().fromJson(
                new InputStreamReader(login.getInputStream(), StandardCharsets.UTF_8), LoginResponse.class);
        member = response;
        AtomicReference<Object> result = new AtomicReference<>();
        new LoginJob2(owner).withLoginResponse(response).withErrorListener((e, message) -> {
            result.set(e);
            return null;
        }).runWithCallback(r -> {
            result.set(r);
            return null;
        });
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError("sign-in failed", (Throwable) result.get());
        }
        assertTrue(((LoginResult) result.get()).getSuccess());
    }

    /** A call to the stand-in as the signed-in member, e.g. what a device hands it; null json reads. */
    protected static HttpURLConnection post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        if (member != null) {
            c.setRequestProperty("x-access-token", member.token);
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

    /**
     * The app installs EventBus's default instance once per process, as a device creates the
     * application once; a test class that creates it again clears it before and after.
     */
    private static void clearEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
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
