package de.lorletec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.BackendServer;
import de.aiFitness.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The tests' host side: one backend stand-in for the test JVM, the app pointed at it through the setting
 * backend.url, members created on it, and a member signed in through the app's own sign-in screen.
 */
public final class MemberSession {
    public static final String PROJECT = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
    public static final String PASSWORD = "secret12";
    private static BackendServer backend;
    private static int members;

    private MemberSession() {
    }

    /** Starts the stand-in once per JVM and points the app at it: call it from @BeforeClass, before the app starts. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    /** Creates a new member on the stand-in (as another device would) and returns its username. */
    public static String newMember() throws IOException {
        String name = "member" + (++members);
        String body = "{\"username\":\"" + name + "\",\"email\":\"" + name + "@example.org\",\"password\":\"" + PASSWORD
                + "\",\"first_name\":\"Member\",\"last_name\":\"" + members + "\"}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(backend().url() + "/auth/register?project=" + PROJECT)
                .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute()) {
            if (!r.isSuccessful()) {
                throw new IOException("register " + name + ": " + r.code());
            }
        }
        return name;
    }

    /** Signs the member in on the app's sign-in screen and returns the main screen's intent it asks for. */
    public static Intent signIn(String username, String password) throws Exception {
        backend();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(5);
        ((EditText) register.findViewById(R.id.username)).setText(username);
        ((EditText) register.findViewById(R.id.password)).setText(password);
        register.findViewById(R.id.login).performClick();
        for (int i = 0; i < 100 && !register.isFinishing(); i++) {
            settle(1);
        }
        return shadowOf(register).getNextStartedActivity();
    }

    /** Signs the member in, and opens the account hub the way the home screen does: by the toolbar's avatar. */
    public static EditProfileActivity accountHub(String member) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, signIn(member, PASSWORD)).setup().get();
        settle(10);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment"))
                .requireDialog().findViewById(R.id.allow).performClick();
        settle(10);
        home.findViewById(R.id.profile).performClick();
        EditProfileActivity hub = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(5);
        return hub;
    }

    /** The shown row of the list that holds the text, or null. */
    public static View row(RecyclerView list, CharSequence text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text.toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Answers the last dialog shown with its positive button ("yes"). */
    public static void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        settle(1);
    }

    /**
     * Calls the stand-in as another device of the member would, with the token of its own sign-in
     * (null: none); returns the answer, or null for an error.
     */
    public static JsonElement call(String token, String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(backend().url() + "/" + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) {
            request.header("x-access-token", token);
        }
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return r.isSuccessful() ? JsonParser.parseString(r.body().string()) : null;
        }
    }

    /** The stand-in's answer to the member's sign-in (token, profileId, profile), or null when refused. */
    public static com.google.gson.JsonObject login(String username, String password) throws IOException {
        JsonElement answer = call(null, "POST", "auth/login?project=" + PROJECT,
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
        return answer == null ? null : answer.getAsJsonObject();
    }

    /**
     * Ends a test's application: BaseApp installs EventBus's default instance, which a process may do once, and
     * each test here starts the app anew in the same JVM.
     */
    public static void endApp() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets the main thread and the background jobs run for rounds tenths of a second. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
