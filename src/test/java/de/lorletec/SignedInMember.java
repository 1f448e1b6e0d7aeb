package de.lorletec;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.UserSettings2;
import de.lorletec.core.jobs.auth.LoginJob2;
import user.model.LoginRequest;

/**
 * Test support: a member who registered on the backend stand-in (MemberSession) with a home studio and signed in
 * through the app's AuthService, which leaves the session (token, profile) as the app's login does, and who made the
 * cookie choice the start asks for.
 */
public final class SignedInMember {
    private static int members;

    public final AppCompatActivity activity;
    public final UserSettings2 settings;
    public final String profileId;
    private final String token;

    public SignedInMember(String poiId) throws IOException {
        String name = "anna" + (++members);
        MemberSession.call(null, "POST", "auth/register", "{\"username\":\"" + name + "\",\"email\":\"" + name
                + "@example.org\",\"password\":\"geheim12\",\"profile\":{\"poi\":\"" + poiId + "\"}}");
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
     * Starts WorkManager for this test's application and its queued work (the device's network
     * reports itself validated, as the work's network constraint asks).
     */
    public void startWorkManager() throws ReflectiveOperationException {
        MemberSession.startWorkManager(activity);
    }

    /** What the stand-in answers the member for the call (to read back what it holds). */
    public String call(String method, String path, String body) {
        try {
            return String.valueOf(MemberSession.call(token, method, path, body));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many members the stand-in counts as checked in at the studio now (its popular times). */
    public int checkedIn(String poi) {
        return com.google.gson.JsonParser.parseString(call("GET", "api/poi-populartimes?poi=" + poi, null))
                .getAsJsonArray().get(0).getAsJsonObject().get("current_checkins_number").getAsInt();
    }
}
