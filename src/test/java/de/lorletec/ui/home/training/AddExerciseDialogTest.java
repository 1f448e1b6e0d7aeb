/*
 * Exercises the add-exercise dialog under Robolectric for a signed-in member: logging a picked
 * exercise, picking during a search, uploading a manual exercise's photo, and opening a machine
 * workout from a scanned code. The machine tests feed QR results back as activity results and open
 * WOActivity from the intent home started. They then fake BLE scan results, GATT connection events
 * and characteristic notifications, so the app's sensor service connects and forwards live values
 * into the workout web page. The helpers need an order: sensorService before the workout screen is
 * built, advertise after the screen has started scanning, and connect on the gatt that advertise
 * returned.
 */
package de.lorletec.ui.home.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.parceler.Parcels;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.UUID;

import app.workout2.WorkoutSummary;
import com.google.gson.JsonObject;
import de.lorletec.core.jobs.exercises.CreateWorkoutJob;
import kotlin.Unit;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.workouts.WOActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.core.jobs.auth.SignedInTestBase;
import de.lorletec.ui.importData.blocks.TimerContentBase;

/**
 * A member logs an exercise from the studio's list, and it shows in the exercise history; a
 * Keiser machine's workout opens for the scanned machine only, and its Bluetooth live data reach the workout page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class AddExerciseDialogTest extends SignedInTestBase {
    /**
     * Opens the dialog, waits until its list holds exactly three exercises, picks the first,
     * enters 42.5 as weight and saves; the toast is the sign that the save finished before the
     * history is read.
     */
    @Test
    public void aLoggedExerciseIsStoredAndShowsInTheHistory() throws Exception {
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AddExerciseDialog.Companion.show(activity.getSupportFragmentManager());
        // The dialog is looked up by its fragment tag, which can still be null right after show(),
        // so the test polls before casting.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AddExerciseDialog") != null);
        AddExerciseDialog dialog = (AddExerciseDialog) activity.getSupportFragmentManager().findFragmentByTag("AddExerciseDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.exercises_list);
        // the free-selection exercises of the data file; the circuit one is not offered
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A view holder for position 0 exists only after the RecyclerView has laid out its rows,
        // so clicking earlier would throw on null.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) dialog.requireView().findViewById(R.id.weight)).setText("42.5");
        dialog.requireView().findViewById(R.id.save).performClick();
        // Saving answers asynchronously, so the assertion waits for any toast and then compares it
        // with the success text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.exercise_success), ShadowToast.getTextOfLatestToast());

        // the training tab's history reads it back from the stand-in
        Fragment host = new Fragment();
        // commitNow attaches the empty host fragment at once, so the controller gets a fragment
        // that is already added.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // The layout is inflated with no parent and is never attached to a window, which is why
        // the list is measured and laid out by hand further down.
        View root = activity.getLayoutInflater().inflate(R.layout.fragment_home_content_timer_training, null);
        boolean[] loaded = {false};
        // The test treats onShare as the controller's signal that it is ready; only that callback
        // sets the flag it waits on.
        ExerciseHistoryController history = new ExerciseHistoryController(host, root, dialog.getSettings(), new TimerContentBase.Callbacks() {
            @Override public void onShare() { loaded[0] = true; }
            @Override public void onHide() { }
            @Override public void onShow() { }
            @Override public void onRefresh() { }
        });
        // registerBus must come before the wait, because the ready signal arrives through it;
        // loadWhenReady is only called after the flag is set.
        history.registerBus();
        await(() -> loaded[0]);
        history.loadWhenReady();
        // Runs the work posted to the main looper so the loaded history reaches the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = root.findViewById(R.id.exercises_list);
        // Measuring and laying out at 1000 by 1000 pixels makes the detached RecyclerView create
        // its child rows; without this getChildAt(0) would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Kniebeuge", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The row's value text is the entered weight, a space and the short kilogram unit, so 42.5
        // shows as "42.5 " followed by that string.
        assertEquals("42.5 " + activity.getString(R.string.kg_short), ((TextView) rows.getChildAt(0).findViewById(R.id.values)).getText().toString());
    }

    /** An exercise tapped while a typed search still loads keeps its form open when the search answers. */
    @Test
    public void anExercisePickedWhileASearchRunsStaysOpen() throws Exception {
        // Types "Knie" and clicks the first row before the filtered list replaces the three
        // entries; once the list has shrunk to one, the opened form must still be visible.
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddExerciseDialog.Companion.show(activity.getSupportFragmentManager());
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AddExerciseDialog") != null);
        AddExerciseDialog dialog = (AddExerciseDialog) activity.getSupportFragmentManager().findFragmentByTag("AddExerciseDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.exercises_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((EditText) dialog.requireView().findViewById(R.id.search)).setText("Knie");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A count of 1 means the search answer has arrived and replaced the list.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("exercise form", View.VISIBLE, dialog.requireView().findViewById(R.id.exercise_details_group).getVisibility());
    }

    /** A manual exercise's own photo is uploaded and saved as its header image. */
    @Test
    public void aManualExercisesPhotoBecomesItsHeader() throws Exception {
        // Builds the manual exercise model directly and writes a 64 by 48 PNG into the cache
        // directory as its custom file before running the create job.
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewWorkoutModel model = new NewWorkoutModel(new Date(), 1, "20", "10");
        model.title = "Rudern";
        model.customFile = new File(activity.getCacheDir(), "row.png");
        try (FileOutputStream out = new FileOutputStream(model.customFile)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array lets the callback lambda hand back the summary, since captured
        // locals must be effectively final.
        WorkoutSummary[] saved = {null};
        new CreateWorkoutJob(activity, model).runWithCallback(summary -> {
            saved[0] = summary;
            // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        await(() -> saved[0] != null);
        // Reads the first exercise of the saved workout from the server; a header width of 64
        // means the uploaded image is the 64-pixel-wide bitmap written above.
        JsonObject exercise = MemberSession.call(token, "GET", "api/exercise/" + saved[0].exercises.get(0), null).getAsJsonObject();
        assertEquals(64, exercise.getAsJsonObject("media").getAsJsonObject("header").get("width").getAsInt());
    }

    /**
     * A new member in the studio picks the leg press, enters 3 sets of 12, and scans twice: an
     * unknown code yields the error toast, the right code in lower case starts WOActivity carrying
     * the machine's MAC address.
     */
    @Test
    public void keiserWorkoutOpensForTheMachineWhoseCodeIsScanned() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.joinStudio(member);
        MainActivity home = MemberSession.home(member);
        AddExerciseDialog dialog = legPress(home);
        ((EditText) dialog.requireView().findViewById(R.id.sets)).setText("3");
        ((EditText) dialog.requireView().findViewById(R.id.repeats)).setText("12");
        dialog.requireView().findViewById(R.id.qr).performClick();
        // A code that matches no machine starts no workout and only shows the error toast.
        scan(home, "K-XX1");
        assertEquals(home.getString(R.string.keiser_qr_error), ShadowToast.getTextOfLatestToast());
        dialog.requireView().findViewById(R.id.qr).performClick();
        // The lower-case "k-lp1" is expected to match the machine, so code matching here does not
        // depend on case.
        scan(home, "k-lp1");
        Intent workout = shadowOf(home).getNextStartedActivity();
        assertEquals(WOActivity.class.getName(), workout.getComponent().getClassName());
        // The model travels as a Parceler parcel under KEY_MANUAL_EXERCISE and is unwrapped to
        // check the MAC it carries.
        NewWorkoutModel machine = Parcels.unwrap(workout.getParcelableExtra("KEY_MANUAL_EXERCISE"));
        assertEquals("00:11:22:33:44:55", machine.keiserMac);

        // the workout screen has the sensor service search the machine; its advertisement and its live data arrive
        BluetoothAdapter bluetooth = sensorService();
        // The sensor service is set up before the screen is built, so the screen's bind request is
        // answered by that service.
        WOActivity screen = Robolectric.buildActivity(WOActivity.class, workout).setup().get();
        // Gives the screen time to start its BLE scan; advertise only reaches scan callbacks that
        // are already registered.
        MemberSession.settle(5);
        BluetoothGatt gatt = advertise(bluetooth, machine.keiserMac);
        BluetoothGattCharacteristic data = connect(gatt);
        // The notification value is the text "185;12"; the test expects it on the page as
        // "power":185.0 and "resistance":12.0, the first field as power and the second as
        // resistance.
        data.setValue("185;12".getBytes());
        // Calls the GATT callback directly, as the Bluetooth stack would on a notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data);
        MemberSession.settle(5);
        // Data reach the page as a loaded javascript: URL, so the last loaded URL holds the JSON
        // checked below.
        String page = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("javascript:") && page.contains("\"power\":185.0,\"resistance\":12.0"));
    }

    /** The workout page has a second Keiser machine scanned: the app connects to it and closes the first one's connection. */
    @Test
    public void aSecondKeiserMachineClosesTheFirstConnection() throws Exception {
        // Connects to the first machine, then has the page ask for a second one through its
        // JavaScript bridge, scans that machine's code, and expects the first GATT closed and the
        // second open.
        String member = MemberSession.newMember();
        MemberSession.joinStudio(member);
        MainActivity home = MemberSession.home(member);
        AddExerciseDialog dialog = legPress(home);
        dialog.requireView().findViewById(R.id.qr).performClick();
        scan(home, "k-lp1");
        Intent workout = shadowOf(home).getNextStartedActivityForResult().intent;
        BluetoothAdapter bluetooth = sensorService();
        WOActivity screen = Robolectric.buildActivity(WOActivity.class, workout).setup().get();
        MemberSession.settle(5);
        BluetoothGatt first = advertise(bluetooth, "00:11:22:33:44:55");
        connect(first);

        // Drains earlier for-result starts such as permission requests, so the later scan()
        // answers the scanner and not one of them.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { } // what was asked for before (permissions)
        // The bridge object is reached by reflection under the name the page uses; calling
        // toMobile with "qr-scan-start" and the equipment code and id acts as the page's request
        // to scan another machine.
        Object page = shadowOf((WebView) screen.findViewById(R.id.webview)).getJavascriptInterface("ZFNMobile");
        page.getClass().getMethod("toMobile", String.class, String.class)
                .invoke(page, "qr-scan-start", "{\"equipment\":\"K-LP2\",\"id\":\"00:11:22:33:44:66\"}");
        MemberSession.settle(5);
        // A hint dialog appears before the scanner; it is dismissed and the looper idled so the
        // scanner request gets started.
        ShadowDialog.getLatestDialog().dismiss(); // the hint to scan the machine's code
        shadowOf(Looper.getMainLooper()).idle();
        // The scanned code equals the equipment the page asked for, so the app proceeds to connect
        // the MAC from that request.
        scan(screen, "K-LP2");
        MemberSession.settle(5);
        BluetoothGatt second = advertise(bluetooth, "00:11:22:33:44:66");
        assertTrue("the first machine's connection is closed", shadowOf(first).isClosed());
        assertTrue(!shadowOf(second).isClosed());
    }

    /** Opens the add-exercise dialog on home and picks the leg press, the exercise with its Keiser machine. */
    private static AddExerciseDialog legPress(MainActivity home) throws Exception {
        AddExerciseDialog.Companion.show(home.getSupportFragmentManager());
        await(() -> home.getSupportFragmentManager().findFragmentByTag("AddExerciseDialog") != null);
        AddExerciseDialog dialog = (AddExerciseDialog) home.getSupportFragmentManager().findFragmentByTag("AddExerciseDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.exercises_list);
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        return dialog;
    }

    /** Bluetooth and location on and allowed, the sensor service bound; returns the adapter. */
    private static BluetoothAdapter sensorService() {
        // Grants location and BLE permissions, enables the adapter and location, creates the
        // service and registers the binder from onBind(null) so the app's bindService call
        // receives it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        BleBeaconsService service = Robolectric.setupService(BleBeaconsService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), service.onBind(null));
        return bluetooth;
    }

    /** The machine behind gatt connects and offers its bridge service; returns the live data characteristic. */
    private static BluetoothGattCharacteristic connect(BluetoothGatt gatt) throws Exception {
        // The service and characteristic UUIDs must be the ones the app looks up after discovery;
        // the characteristic is notify-only with read permission.
        BluetoothGattService bridge = new BluetoothGattService(UUID.fromString("4fafc201-1fb5-459e-8fcc-c5c9c331914b"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.fromString("BEB5483E-36E1-4688-B7F5-EA07361B26A8"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        bridge.addCharacteristic(data);
        shadowOf(gatt).addDiscoverableService(bridge);
        // Reports the device as connected with GATT_SUCCESS; the settle lets the app discover the
        // service and subscribe before the characteristic is returned.
        shadowOf(gatt.getDevice()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        MemberSession.settle(20);
        return data;
    }

    /** The machine at mac advertises; returns the connection the app opens to it. */
    private static BluetoothGatt advertise(BluetoothAdapter bluetooth, String mac) throws Exception {
        // Hands a scan result for the device, with RSSI -60 and no scan record, to every callback
        // on the LE scanner; get(0) throws if the app opened no GATT to that device.
        BluetoothDevice machine = bluetooth.getRemoteDevice(mac);
        for (ScanCallback scan : shadowOf(bluetooth.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(machine, null, -60, 0));
        }
        MemberSession.settle(5);
        return shadowOf(machine).getBluetoothGatts().get(0);
    }

    /** Hands the scanner's answer to the screen that asked for it. */
    private static void scan(Activity host, String code) {
        // Takes the pending for-result start and answers it with RESULT_OK and the code under
        // VISION_RESULT_CODE; idling the main looper lets the screen's result handler run before
        // the caller continues.
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("VISION_RESULT_CODE", code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
