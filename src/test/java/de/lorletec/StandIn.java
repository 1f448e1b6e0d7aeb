package de.lorletec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import backend.BackendServer;
import de.lorletec.core.jobs.auth.LoginJob2;
import de.lorletec.core.jobs.auth.LoginResult;
import de.lorletec.core.model.LoginResponse;
import kotlin.Unit;

/**
 * The backend stand-in started in the tests' JVM with the app pointed at it; members register on it as
 * other devices would, and the app signs one of them in through its own login job.
 */
public final class StandIn extends ExternalResource {
    public BackendServer server;

    /** As a @ClassRule: starts before the application is created. */
    @Override
    protected void before() throws IOException {
        newProcess();
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        newProcess();
    }

    /**
     * The application installs EventBus's default instance, once a process as on a device; each test
     * class's application runs as in a new process.
     */
    private static void newProcess() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an adult member; the answer holds its token and profileId. */
    public JsonObject register(String username) throws IOException {
        return call("POST", "auth/register", null, "{\"username\":\"" + username + "\",\"email\":\"" + username
                + "@example.org\",\"password\":\"secret12\",\"first_name\":\"" + username
                + "\",\"profile\":{\"birthdate\":\"1990-05-01T00:00:00.000Z\"}}").getAsJsonObject();
    }

    /**
     * Registers a member and signs the app in with the answer, the way the app completes a web login
     * (LoginJob2 with the LoginResponse); returns the answer (token, profileId).
     */
    public JsonObject signIn(String username) throws IOException, InterruptedException {
        JsonObject answer = register(username);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<LoginResult> result = new AtomicReference<>();
        new LoginJob2(screen).withLoginResponse(new Gson().fromJson(answer, LoginResponse.class))
                .withFallbackErrorListener((t, message) -> {
                    result.set(new LoginResult(false, message));
                    return Unit.INSTANCE;
                }).runWithCallback(r -> {
                    result.set(r);
                    return Unit.INSTANCE;
                });
        if (!await(() -> result.get() != null) || !result.get().getSuccess()) {
            throw new AssertionError("sign-in failed: " + (result.get() == null ? "no answer" : result.get().getMessage(screen)));
        }
        return answer;
    }

    /** A call of another device; token may be null. */
    public JsonElement call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("x-access-token", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Lets the main thread and the background work run until the condition holds (at most 10 s). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
