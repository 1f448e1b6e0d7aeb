package de.lorletec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.location.LocationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;


import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import de.aiFitness.R;
import de.lorletec.core.jobs.auth.LoginJob2;
import de.lorletec.core.jobs.auth.LoginResult;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel;
import app.health.ProfileField;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Unit;
import okhttp3.Response;

/**
 * The tests' host side: one backend stand-in for the test JVM, the app pointed at it through the setting
 * backend.url, members created on it, and a member signed in through the app's own sign-in screen.
 */
public final class MemberSession {
    public static final String PROJECT = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
    public static final String PASSWORD = "secret12";
    /** The home studio of the members that SignedInMember signs in (in the stand-in's data). */
    public static final String STUDIO = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";
    /** The studio of the shipped data whose own project runs fit points and Milon. */
    public static final String TRAINING_STUDIO = "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60";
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
        org.robolectric.android.controller.ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        Activity register = screen.get();
        settle(5);
        ((EditText) register.findViewById(R.id.username)).setText(username);
        ((EditText) register.findViewById(R.id.password)).setText(password);
        register.findViewById(R.id.login).performClick();
        for (int i = 0; i < 100 && !register.isFinishing(); i++) {
            settle(1);
        }
        Intent home = shadowOf(register).getNextStartedActivity();
        if (register.isFinishing()) {
            // Android ends the finished sign-in screen
            screen.pause().stop().destroy();
        }
        return home;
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the type-ahead waits for typing to pause
        settle(20);
        RecyclerView studios = select.findViewById(R.id.main_list);
        for (int i = 0; i < studios.getChildCount(); i++) {
            if (contains(studios.getChildAt(i), text)) {
                studios.getChildAt(i).performClick();
                break;
            }
        }
        for (int i = 0; i < 50 && !select.isFinishing(); i++) {
            settle(1); // a picker that saves the studio first finishes when the profile is saved
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        settle(2);
    }

    /** A screen over the activity closed: Android starts the activity again (a covered one was stopped). */
    public static void startAgain(Activity activity) throws Exception {
        Field controller = ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        ((ActivityController<?>) controller.get(shadowOf(activity))).pause().stop().restart().resume();
        settle(10);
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

    /** Turns Bluetooth and location on, with the app's scan permissions granted, as a member's phone has them. */
    public static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
    }

    /**
     * Hands a device's advertisement (its raw bytes, in hex) to each scan the app runs whose filters let it through,
     * as the phone's Bluetooth does.
     */
    public static void advertise(String mac, int rssi, String advertising) throws ReflectiveOperationException {
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) HexFormat.of().parseHex(advertising));
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        ScanResult result = new ScanResult(bluetooth.getRemoteDevice(mac), record, rssi, 0L);
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(bluetooth.getBluetoothLeScanner()).getActiveScans())) {
            List<ScanFilter> filters = scan.scanFilters();
            if (filters == null || filters.isEmpty() || filters.stream().anyMatch(filter -> filter.matches(result))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** Registers an adult member named after the given name (made unique); the answer holds its token and profileId. */
    public static JsonObject register(String name) throws IOException {
        String username = name + (++members);
        return call(null, "POST", "auth/register", "{\"username\":\"" + username + "\",\"email\":\"" + username
                + "@example.org\",\"password\":\"" + PASSWORD + "\",\"first_name\":\"" + name
                + "\",\"profile\":{\"birthdate\":\"1990-05-01T00:00:00.000Z\"}}").getAsJsonObject();
    }

    /**
     * Registers a member and signs the app in with the answer, the way the app completes a web login
     * (LoginJob2 with the LoginResponse); returns the answer (token, profileId).
     */
    public static JsonObject registerAndSignIn(String name) throws IOException, InterruptedException {
        JsonObject answer = register(name);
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

    /** Lets the main thread and the background work run until the condition holds (at most 20 s: a loaded machine is slow). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Starts WorkManager for the test's application, as the app's first enqueue would, with the device's network
     * validated (the work's network constraint asks for it).
     */
    public static void startWorkManager(Context context) throws ReflectiveOperationException {
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        Field made = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        made.setAccessible(true);
        made.set(null, null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
    }

    /** Makes the studio the member's own (an adult member), signs the member in and opens home as the start does. */
    public static MainActivity home(String member, String studio) throws Exception {
        com.google.gson.JsonObject session = login(member, PASSWORD);
        call(session.get("token").getAsString(), "PATCH", "api/profile/" + session.get("profileId").getAsString(),
                "{\"poi\":\"" + studio + "\",\"birthdate\":\"1990-05-01T00:00:00.000Z\"}");
        return home(member);
    }

    /** Signs the member in and returns the main screen, its cookie question (asked once on the device) answered with "allow". */
    public static MainActivity home(String member) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, signIn(member, PASSWORD)).setup().get();
        settle(10);
        DialogFragment cookies = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment");
        if (cookies != null) {
            cookies.requireDialog().findViewById(R.id.allow).performClick();
        }
        settle(10);
        return home;
    }

    /** A new member who bought AI coaching (as the backend records a purchase) and allowed AI profiling. */
    public static String aiCoachedMember() throws IOException {
        String member = newMember();
        com.google.gson.JsonObject login = login(member, PASSWORD);
        call(login.get("token").getAsString(), "PATCH", "api/profile/" + login.get("profileId").getAsString(),
                "{\"has_professional_subscription_access\":true,\"has_ai_profiling\":true}");
        return member;
    }

    /** Opens the member's account hub and sends it the command that the row of one of its pages sends for the field. */
    public static EditProfileActivity hubCommand(String member, ProfileField field, boolean flag) throws Exception {
        EditProfileActivity hub = accountHub(member);
        new ViewModelProvider(hub).get(ProfileEditViewModel.class).sendCommand(field, flag, null);
        settle(10);
        return hub;
    }

    /** Changes the member's profile on the stand-in, as the studio or another device would; returns its path. */
    public static String patchProfile(String member, String json) throws IOException {
        com.google.gson.JsonObject session = login(member, PASSWORD);
        String profile = "api/profile/" + session.get("profileId").getAsString();
        call(session.get("token").getAsString(), "PATCH", profile, json);
        return profile;
    }

    /** Makes the member one of TRAINING_STUDIO's, as the studio's front desk would. */
    public static void joinStudio(String member) throws IOException {
        patchProfile(member, "{\"poi\":\"" + TRAINING_STUDIO + "\"}");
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

    /** Pulls the screen's list down to refresh it, as the member does, and lets the reload run. */
    public static void pullToRefresh(Activity screen) throws Exception {
        pullToRefresh(screen.getWindow().getDecorView());
    }

    /** Pulls the list of the screen's part (a tab's fragment) down to refresh it, and lets the reload run. */
    public static void pullToRefresh(View screen) throws Exception {
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle(20);
    }
}
