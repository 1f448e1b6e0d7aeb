package de.lorletec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.callback.UserSettings2;
import backend.BackendServer;
import de.lorletec.core.jobs.auth.LoginJob2;
import user.model.LoginRequest;

/**
 * Test support: the backend stand-in in this JVM with the app pointed at it (started before the
 * application is made), and a member who registered there with a home studio and signed in through
 * the app's AuthService, which leaves the session (token, profile) as the app's login does, and
 * who made the cookie choice the start asks for.
 */
public final class SignedInMember {
    private static int members;

    public final BackendServer server;
    public final AppCompatActivity activity;
    public final UserSettings2 settings;
    public final String profileId;
    private final String token;

    public static BackendServer startBackend() throws Exception {
        releaseApp();
        BackendServer server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        return server;
    }

    public SignedInMember(BackendServer server, String poiId) throws IOException {
        this.server = server;
        String name = "anna" + (++members);
        call("POST", "auth/register", "{\"username\":\"" + name + "\",\"email\":\"" + name + "@example.org\",\"password\":\"geheim12\","
                + "\"profile\":{\"poi\":\"" + poiId + "\"}}", null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginJob2 login = new LoginJob2(activity);
        AtomicReference<de.lorletec.core.model.LoginResponse> signedIn = new AtomicReference<>();
        Thread network = new Thread(() -> signedIn.set(login.getAuthServiceMain()
                .login(new LoginRequest(name, "geheim12", null, false), false)));
        network.start();
        try {
            network.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        de.lorletec.core.model.LoginResponse session = signedIn.get();
        app.nav.PreferenceStore preferences = ((LorleTecApp) activity.getApplication()).getPreferences();
        preferences.applyEditor(false, null);
        preferences.setCookiesEnabled(true);
        settings = login.getSettings();
        settings.updateUserProfile(session.user, session.profile);
        settings.getWorkoutData().setPoiId(poiId);
        profileId = session.profileId;
        token = session.token;
    }

    /**
     * Lets the next test's application install EventBus's default instance again, as a new process
     * would (the test JVM keeps the one BaseApp installed).
     */
    public static void releaseApp() throws ReflectiveOperationException {
        Field installed = EventBus.class.getDeclaredField("defaultInstance");
        installed.setAccessible(true);
        installed.set(null, null);
    }

    /**
     * Starts WorkManager for this test's application and its queued work (the device's network
     * reports itself validated, as the work's network constraint asks).
     */
    public void startWorkManager() throws ReflectiveOperationException {
        MemberSession.startWorkManager(activity);
    }

    /** What the stand-in answers the member for the call (to read back what it holds). */
    public String call(String method, String path, String body) {
        try {
            return call(method, path, body, token);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String call(String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("x-access-token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the app's work, done on other threads, has come to the condition. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
