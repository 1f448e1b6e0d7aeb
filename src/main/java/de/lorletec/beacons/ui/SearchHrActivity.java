/*
 * Shows heart rate sensors found by a BLE scan and returns the one the user taps as an activity
 * result. onCreate injects dependencies, sets up the toolbar and the list, and then starts a scan.
 * Once binding finishes, streaming starts, and each scan result is parsed as a PolarDevice or an
 * ElnoroDevice and added to HrSensorAdapter. Tapping a row pauses the scanner, puts the device id
 * in EXTRA_NAME and "polar" or "elnoro" in EXTRA_TYPE, and finishes with RESULT_OK. Every other
 * listener callback is passed unchanged to ListenerHelper, and onDestroy pauses and releases the
 * scanner.
 */
package de.lorletec.beacons.ui;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth2.LayoutIds;
import app.bluetooth2.ViewIds;
import app.callback.UserProfile2;
import app.di.Injector;
import app.intents.IntentLauncher;
import app.intents.ResultListener;
import app.paging.RecyclerAdapterHelper;
import androidx.activity.result.ActivityResultCaller;
import app.ble.scan.BeaconDevice;
import app.camera2.HeartRateListener;
import app.camera2.HeartRateMonitor;
import app.camera2.ListenerHelper;

import de.lorletec.beacons.BeaconServiceManager;
import de.lorletec.beacons.ui.adapters.HrSensorAdapter;
import de.lorletec.elnoro.model.ElnoroDevice;

import polar.PolarDevice;

public class SearchHrActivity extends AppCompatActivity implements HeartRateListener {

    /**
     * Written from outside through SearchHrActivityInjector; configureToolbar reads it during
     * onCreate, so it must be set by then.
     */
    UserProfile2 scanController;
    /**
     * Stays null until startScan runs and is set back to null in onDestroy; a non-null value stops
     * startScan from creating a second scanner.
     */
    private HeartRateMonitor scanner;
    private HrSensorAdapter hrSensorAdapter;
    /**
     * Wraps recyclerView and hrSensorAdapter and carries the row-click listener that leads to
     * onDeviceSelected.
     */
    private RecyclerAdapterHelper<BeaconDevice, HrSensorAdapter.ViewHolder> clickableAdapter;

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * Passed to IntentLauncher so the result of this activity can be routed to the given
     * ResultListener.
     */
    private static final int REQUEST_CODE = 0x103;

    /**
     * Sets up with callbacks which close the activity if a device was selected
     */
    private void setUpAdapter() {
        hrSensorAdapter = new HrSensorAdapter();
        clickableAdapter = new RecyclerAdapterHelper<>(recyclerView, hrSensorAdapter);

        clickableAdapter.setOnItemChildClickListener(this::onDeviceSelected);
    }

    /**
     * Starts the scan for heart rate monitors
     */
    private void startScan() {
        if (scanner != null) {
            return;
        }
        // This activity is passed as the HeartRateListener, so every scan callback below arrives
        // here.
        scanner = BeaconServiceManager.create(this, new Intent(this, SearchHrActivity.class), this);
        // onScanFinished runs when binding completes, and only then does streaming start.
        scanner.bindAsyncWithConsumers(this::onScanFinished);
    }

    /**
     * If the user has selected an item, send back the selected device
     */
    private void onDeviceSelected(BeaconDevice mac, int position, View view, RecyclerView.ViewHolder holder) {
        // Scanning is paused before the result is set; the scanner is released later, in
        // onDestroy.
        scanner.pause();
        Intent i = new Intent();
        i.putExtra("EXTRA_NAME", mac.getDeviceId());
        // Any device that is not a PolarDevice is reported as "elnoro".
        i.putExtra("EXTRA_TYPE", mac instanceof PolarDevice ? "polar" : "elnoro");
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * The Boolean is not examined, so streaming starts whatever value is delivered.
     */
    private void onScanFinished(Boolean e) {
        scanner.startStreaming();
    }

    public static void launchForResult(ActivityResultCaller activity, ResultListener listener) {
        IntentLauncher.startActivityForResult(activity, SearchHrActivity.class, REQUEST_CODE, listener);
    }

    /**
     * Hands the toolbar to the injected style while it is scanning
     */
    private void configureToolbar() {
        // When the style is not enabled, the toolbar keeps the plain action bar setup made in
        // onCreate.
        if (scanController.getStyle().isEnabled()) {
            scanController.getStyle().applyTo(this, toolbar);
        }
    }

    @Override
    public void onStateChanged(boolean ready, boolean bluetoothSupported) {
        ListenerHelper.notifyStateChanged(this, ready, bluetoothSupported);
    }

    @Override
    public void onScanResult(@NonNull String scanner, @Nullable ScanResult sr, @NonNull BluetoothDevice device, int rssi, boolean isElnoro) {
        // Polar parsing is tried first; Elnoro parsing is by device name only, and results
        // matching neither are dropped.
        PolarDevice polarDevice = PolarDevice.fromScanResult(scanner, device, rssi, sr);
        if (polarDevice != null) {
            hrSensorAdapter.addOrUpdateDevice(polarDevice);
        } else {
            ElnoroDevice elnoroDevice = ElnoroDevice.parse(scanner, device.getName());
            if (elnoroDevice != null) {
                hrSensorAdapter.addOrUpdateDevice(elnoroDevice);
            }
        }
    }

    @Override
    public void onReady() {
        ListenerHelper.notifyStart(this);
    }

    @Override
    public void onStopped() {
        ListenerHelper.notifyStop(this);
    }

    @Override
    public void onEnabledChanged(boolean ready) {
        ListenerHelper.notifyEnabled(this, ready);
    }

    @Override
    public void onDeviceFound(@NonNull BluetoothDevice device) {
        ListenerHelper.notifyDeviceFound(this, device);
    }

    @Override
    public void onError(@NonNull String error) {
        ListenerHelper.notifyError(this, error);
    }

    @Override
    public void onWarning(@NonNull String warning) {
        ListenerHelper.notifyWarning(this, warning);
    }

    @Override
    public void onData(@NonNull Object device, Object data) {
        ListenerHelper.notifyResult(this, device, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that scanController is set before configureToolbar reads it
        // below.
        Injector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySearchHr);

        // recyclerView has to be found before setUpAdapter, which hands it to
        // RecyclerAdapterHelper.
        recyclerView = findViewById(ViewIds.recyclerView);

        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // Add back button abilities
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        configureToolbar();
        // The adapter must exist before startScan, because scan results call
        // hrSensorAdapter.addOrUpdateDevice.
        setUpAdapter();

        startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the reference is cleared, so a later startScan would build a new scanner.
        if (scanner != null) {
            scanner.pause();
            scanner.release();
            scanner = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving through the up button sets no result, so the caller gets Android's default
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
