package de.lorletec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;


import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.BackendServer;
import de.aiFitness.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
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

    /** Signs the member in over HTTP, as another client would, and returns the stand-in's LoginResponse. */
    public static String login(String username) throws IOException {
        return login(username, PASSWORD).toString();
    }

    /** Reads a path of the stand-in as the member would (signed in over HTTP) and returns its answer. */
    public static JsonElement read(String username, String path) throws IOException {
        return call(login(username, PASSWORD).get("token").getAsString(), "GET", path, null);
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
        MainActivity home = home(member);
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
        return find(view, text, true);
    }

    private static boolean contains(View view, String text) {
        return find(view, text, false);
    }

    private static boolean find(View view, String text, boolean whole) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? text.equals(shown) : shown.contains(text)) {
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text, whole)) {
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

    /** Picks the studio found by the text on the studio picker that the host started, and hands it back to the host. */
    public static void pickStudio(Activity host, String text) throws InterruptedException {
        Intent pick = shadowOf(host).getNextStartedActivity();
        SelectPoiActivity select = Robolectric.buildActivity(SelectPoiActivity.class, pick).setup().get();
        ((EditText) select.findViewById(R.id.poi)).setText(text);
        settle(20);
        RecyclerView studios = select.findViewById(R.id.main_list);
        for (int i = 0; i < studios.getChildCount(); i++) {
            if (contains(studios.getChildAt(i), text)) {
                studios.getChildAt(i).performClick();
                break;
            }
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        settle(2);
    }

    /** The button showing the text, searched for in the group's views (a picker's OK button has no id). */
    public static Button button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup && button((ViewGroup) child, text) != null) {
                return button((ViewGroup) child, text);
            }
        }
        return null;
    }

    /** Lets the main thread and the background jobs run for rounds tenths of a second. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Signs the member in and opens the main screen with the cookie question answered; returns it shown. */
    public static MainActivity home(String member) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, signIn(member, PASSWORD)).setup().get();
        settle(10);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment"))
                .requireDialog().findViewById(R.id.allow).performClick();
        settle(10);
        return home;
    }

    /** The texts the activity shows, laid out on a tall screen. */
    public static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return org.robolectric.shadows.ShadowView.innerText(root);
    }

    /** The member's profile id on the stand-in. */
    public static String profileId(String member) throws IOException {
        return login(member, PASSWORD).get("profileId").getAsString();
    }
}
