/*
 * Runs as a sticky Android service that drives BLE scanning, a heart rate source, a GATT-connected
 * cardio machine and beacon lookups, and reports their state in one notification and through a
 * bound ServiceBinder. Commands arrive either as intent actions in onStartCommand or as calls on
 * the binder, and both paths end in the same private update methods. Those methods create the
 * BleScanner lazily and call updateServiceState when a search ends. Scanner callbacks feed
 * matchesDevice, onBeaconEvent and onDeviceEvent; a matched HR device goes through connect,
 * readValue and subscribe, and each heart rate value flows to the TrainingDataManager, the
 * subscribed sensors and the notification summary. The scanner, heartRateDevice and
 * notificationShown fields together decide when the notification is dismissed.
 */
package de.lorletec.beacons;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import app.api.ProfileApi2;
import app.ble.BeaconTrackData;
import app.ble.gatt.BleDeviceBase;
import de.aiFitness.R;
import app.fitness.CharacteristicValue;
import app.ble.gatt.ConnectionStatus;
import app.fitness.FeatureType;
import app.callback.ValueCallback2;
import app.di.Injector;
import app.ble.device.BleGattDevice;
import app.bridera.ElnoroHeartRateSource;
import app.zalbelio.ElnoroManager;
import app.ble.format.BaseParser;
import app.ble.format.KeiserParser;
import polar.PolarDevice;
import javax.inject.Provider;
import app.bluetooth2.ImageIds;
import app.ble.scan.BeaconDevice;
import app.ble.scan.BleScanner;
import app.ble.scan.ScanListener;
import app.camera2.BaseSensor;
import app.camera2.CaptureMetadataListener;
import app.camera2.Sensor;
import app.camera2.SensorReading;
import training.TrainingDataManager;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import app.ble.uuid.BleUuids;

import de.lorletec.api.model.Beacon;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.elnoro.model.ElnoroDevice;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BleBeaconsService extends Service implements ScanListener {

    /**
     * Created lazily by whichever search starts first and shared by the HR, cardio, Keiser and
     * beacon searches; it is set back to null once released, so every use either checks it or
     * recreates it.
     */
    private BleScanner scanner;
    /**
     * Used as the notification's tap intent; updateNotification posts nothing while it is null, so
     * no notification appears until ACTION_BIND_SERVICE or ACTION_START has supplied one.
     */
    private Intent launchIntent;
    /**
     * Created on the first onBind and reused afterwards; until then every forward to the listener
     * is skipped.
     */
    private ServiceBinder binder;

    /**
     * Created on demand by createPusher and dropped by shutdown or releasePusher; GATT values are
     * forwarded only while it exists.
     */
    private TrainingDataManager pusher;
    private BleGattDevice gattClient;
    /**
     * Heart rate source chosen in matchesDevice; while it is non-null, updateServiceState keeps
     * the notification up.
     */
    private BleDeviceBase heartRateDevice;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Set when a notification has been posted and cleared by dismissNotification;
     * updateServiceState only dismisses when it is true.
     */
    private boolean notificationShown;
    /**
     * Mode from the last ACTION_START; later it is read only in startHrConnection, where value 1
     * resets the scan after the HR device connects.
     */
    private int mode;

    /**
     * Last parsed object forwarded from the KeiserParser; it is compared by reference to skip
     * repeated forwards.
     */
    private BeaconTrackData elnoroSensor;
    private float heartRate;
    /**
     * Tracks whether the current builder already carries the Disconnect action;
     * createForegroundBuilder resets it.
     */
    private boolean hrDisconnectSet;
    /**
     * Refreshed on each heart rate value from binder.hasActiveSubscriber and read by
     * buildNotification to add or drop the Disconnect action.
     */
    private boolean hasHeartRateSubscribers;
    /**
     * Last raw bytes forwarded from the CSC and CPS parsers, used to skip unchanged values;
     * attachGatt clears them so the first values from a new device always pass.
     */
    private byte[] byteCsc, bytePower;
    private boolean cardioConnected;
    /**
     * MACs already handled by handleBeaconScan, backed by a ConcurrentHashMap; resetScan replaces
     * the whole set so every beacon is looked up again.
     */
    private Set<String> seenMacs = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Id handed to scanner.searchByName; null or empty means no HR search.
     */
    private String hrDeviceId;
    /**
     * MAC of the beacon whose device id was last sent to the listener, so repeated sightings of
     * that beacon are not sent again.
     */
    private String lastMac;

    /**
     * Null-checked before use, so beacon lookups are skipped while it is unset.
     */
    Provider<ProfileApi2> beaconApi;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate.
        Injector.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system recreates this START_STICKY service; it is ignored
        // and only the return value matters.
        if (intent != null) {
            String intentAction = intent.getAction();
            if (intentAction != null) {
                switch (intentAction) {
                    case "ACTION_BIND_SERVICE":
                        // Binding keeps the previous launchIntent when no extra is given, whereas
                        // ACTION_START below overwrites it even with null.
                        if (intent.hasExtra("EXTRA_INTENT")) {
                            launchIntent = intent.getParcelableExtra("EXTRA_INTENT");
                        }
                        createPusher();
                        break;
                    case "ACTION_START":
                        launchIntent = intent.getParcelableExtra("EXTRA_INTENT");
                        // A missing EXTRA_MODE defaults to 1. Modes 0 and 1 start an HR search by
                        // id, 2 initialises ElnoroManager and makes a scanner, 4 starts or stops
                        // the cardio search, and 5 sets the connected flag; any other value only
                        // creates the pusher.
                        mode = intent.getIntExtra("EXTRA_MODE", 1);
                        switch (mode) {
                            case 0:
                            case 1:
                                // A missing id makes updateHrSearch(true) stop the search and
                                // disconnect any held HR device.
                                hrDeviceId = intent.getStringExtra("EXTRA_HR_DEVICE_ID");
                                updateHrSearch(true);
                                break;
                            case 2:
                                if (!ElnoroManager.Instance.isReady())
                                    ElnoroManager.Instance.init(this);
                                if (scanner == null)
                                    scanner = new BleScanner(this, this);
                                // Unsubscribes connected Elnoro devices right after ElnoroManager
                                // is ready.
                                stopHostActivity();
                                break;
                            case 4:
                                updateCardioSearch(intent.getBooleanExtra("EXTRA_MODE_BOOL", true));
                                break;
                            case 5:
                                updateCardioConnected(intent.getBooleanExtra("EXTRA_MODE_BOOL", true));
                                break;
                        }
                        // Every start ensures a pusher exists, whatever mode was handled.
                        createPusher();
                        break;
                    case "ACTION_STOP_HOST_ACTIVITY":
                        stopHostActivity();
                        break;
                    case "ACTION_STOP_MOVEMENT_BEACON":
                        if (scanner != null) {
                            scanner.clearTargetBeacon();
                        }
                        break;
                    // Sent by the Stop action that createForegroundBuilder puts on every
                    // notification.
                    case "ACTION_STOP_FROM_USER":
                        shutdown();
                        break;
                    case "ACTION_STOP_LOCATIONS":
                        if (scanner != null)
                            scanner.stopSearchAll();
                        break;
                    // Sent by the Disconnect action that buildNotification adds while a heart rate
                    // subscriber is active.
                    case "ACTION_DISCONNECT_FROM_PUSHER":
                        disconnectFromPusher();
                        break;
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is why
        // the null-intent case above exists.
        return START_STICKY;
    }

    private void stopHostActivity() {
        // stop listening to connected Elnoro devices
        ElnoroManager.Instance.unsubscribeConnectedDevices();
    }

    /**
     * Only mode 3 forwards the device. Every event then tries releaseScanner, which frees the
     * scanner only if it reports that it has stopped scanning.
     */
    @Override
    public void onDeviceEvent(int mode, BluetoothDevice device) {
        if (mode == 3) {
            onKeiserDeviceFound(device);
        }
        releaseScanner();
    }

    /**
     * Replaces the current GATT client. It creates the pusher if needed, clears the last CSC and
     * CPS bytes and the Keiser object so the new device's first values are forwarded, closes the
     * old client, and starts the new one with a callback that routes values by service.
     */
    private void attachGatt(BleGattDevice gattClient) {
        createPusher();
        bytePower = byteCsc = null;
        elnoroSensor = null;

        if (this.gattClient != null) this.gattClient.close();
        this.gattClient = gattClient;
        gattClient.start(this, new BleGattDevice.GattCallback() {
            @Override
            public void onValueChanged(final ConnectionStatus connectionStatus, Object p) {
                if (binder != null)
                    binder.forwardEvent(connectionStatus, p);
                switch (connectionStatus) {
                    case connected: {
                        updateCardioConnected(true);
                        break;
                    }
                    case disconnected: {
                        updateCardioConnected(false);
                        break;
                    }
                }
            }


            /**
             * Callback for newly available values
             */
            @Override
            public void onCharacteristicResult(final BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor) {
                final BluetoothGattService service = characteristic.getService();
                // Values are dropped while the pusher is null, for example after releasePusher,
                // and for characteristics without a service.
                if (service != null && pusher != null) {
                    final int serviceId = BleUuids.toShortUuid(service.getUuid());
                    // FTMS
                    if (serviceId == 6182) {
                        CharacteristicValue value = BleBeaconsService.this.gattClient.getCharacteristicValue(6182, "0x2AD2");
                        if (value == null || value.isEmpty()) return;

                        pusher.onDataUpdate(FeatureType.current_speed, value);
                        pusher.onDataUpdate(FeatureType.resistance_level_gear, value);
                        pusher.onDataUpdate(FeatureType.current_power_watt, value);
                        pusher.onDataUpdate(FeatureType.instantaneous_cadence, value);

                        FeatureType type = FeatureType.total_distance;
                        float dist = value.getValue(type);
                        if (dist == 0f && gattClient.hasService(6166)) {
                            BaseParser cscFormat = BleBeaconsService.this.gattClient.getCharacteristicFormat(6166, "0x2A5B");
                            // Without a CSC parser the method returns before putValue, so no
                            // distance is pushed for this update.
                            if (cscFormat == null) return; // not parsed now
                            dist = cscFormat.getFloat(type);
                        }
                        pusher.putValue(type, dist);
                    } else {
                        // CSC
                        if (serviceId == 6166) {
                            BaseParser cscFormat = BleBeaconsService.this.gattClient.getCharacteristicFormat(6166, "0x2A5B");
                            if (cscFormat == null) return; // not parsed now

                            byte[] cscNow = cscFormat.getValue();
                            if (byteCsc == null || !AppUtils.arraysEqual(byteCsc, cscNow)) {
                                byteCsc = cscNow;
                                pusher.onParsedUpdate(FeatureType.instantaneous_cadence, cscFormat);
                                pusher.onParsedUpdate(FeatureType.total_distance, cscFormat);
                                if (!gattClient.hasService(6182))
                                    pusher.onParsedUpdate(FeatureType.current_speed, cscFormat);
                            }
                        } else {
                            // CPS
                            if (serviceId == 6168) {
                                if (!gattClient.hasService(6182)) {
                                    BaseParser parser = BleBeaconsService.this.gattClient.getCharacteristicFormat(6168, "0x2A63");
                                    if (parser == null) return; // not parsed now

                                    byte[] newValue = parser.getValue();
                                    if (bytePower == null || !AppUtils.arraysEqual(bytePower, newValue)) {
                                        bytePower = newValue;
                                        pusher.onParsedUpdate(FeatureType.current_power_watt, parser);
                                    }
                                }
                            } else {
                                // For any other service, only the characteristic with this UUID is
                                // handled, through a format looked up with service id 0; the cast
                                // requires that format to be a KeiserParser.
                                if (characteristic.getUuid().toString().equalsIgnoreCase("BEB5483E-36E1-4688-B7F5-EA07361B26A8")) {
                                    BaseParser format = BleBeaconsService.this.gattClient.getCharacteristicFormat(0, "BEB5483E-36E1-4688-B7F5-EA07361B26A8");
                                    if (format == null) return; // not parsed now
                                    // The comparison is by reference, so a new parsed object is
                                    // forwarded even when its contents equal the previous one.
                                    if (elnoroSensor == null || elnoroSensor != ((KeiserParser) format).parsed) {
                                        elnoroSensor = ((KeiserParser) format).parsed;
                                        pusher.onParsedUpdate(FeatureType.current_power_watt, format);
                                        pusher.onParsedUpdate(FeatureType.resistance_level_gear, format);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the found device to the listener and shows the searching text in the notification.
     */
    private void onKeiserDeviceFound(BluetoothDevice device) {
        if (binder != null) binder.notifyDeviceFound(device);
        updateNotification("Searching Keiser device...");
    }

    /**
     * Create a pusher that will later send our data
     */
    private void createPusher() {
        // Does nothing when a pusher exists, so its session state is kept.
        if (pusher == null) {
            pusher = new TrainingDataManager();
        }
    }

    /**
     * Reuses one builder across updates. The Disconnect action is added once while a heart rate
     * subscriber is active. When none is active any more, the builder is rebuilt by
     * createForegroundBuilder, which drops that action and resets hrDisconnectSet.
     */
    private Notification buildNotification(final String... text) {
        if (notificationBuilder == null) {
            notificationBuilder = createForegroundBuilder();
        }

        // while a heart rate subscriber is active, offer a disconnect button.
        if (hasHeartRateSubscribers) {
            if (!hrDisconnectSet) {
                hrDisconnectSet = true;
                // add Disconnect action
                NotificationCompat.Action action = new NotificationCompat.Action(0, getString(R.string.disconnect),
                        PendingIntent.getService(this, 0,
                                new Intent(this, BleBeaconsService.class).setAction("ACTION_DISCONNECT_FROM_PUSHER"), AppUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
                notificationBuilder.addAction(action);
            }
        } else if (hrDisconnectSet) {
            notificationBuilder = createForegroundBuilder();
        }

        // With several lines, text[0] becomes the collapsed content text and all lines, joined by
        // newlines, fill the big text style. A single line clears the style so no stale expanded
        // text remains. The array must be non-empty for text[0], and updateNotification checks
        // that.
        if (text.length > 1) {
            NotificationCompat.BigTextStyle st = new NotificationCompat.BigTextStyle();
            st.bigText(TextHelper.joinStrings("\n", text));
            notificationBuilder.setStyle(st);
        } else {
            notificationBuilder.setStyle(null);
        }
        notificationBuilder.setContentText(text[0]);
        return notificationBuilder.build();
    }

    /**
     * Sets the title, icon, tap intent and Stop action. It resets hrDisconnectSet because the new
     * builder has no Disconnect action. FLAG_CANCEL_CURRENT replaces any earlier pending intent,
     * so a changed launchIntent takes effect.
     */
    private NotificationCompat.Builder createForegroundBuilder() {
        hrDisconnectSet = false;
        return new NotificationCompat.Builder(this, "CHANNEL_PN_BEACONS")
                .setContentTitle(getString(R.string.notification_title))
                .setSmallIcon(ImageIds.imageId)
                .setContentIntent(PendingIntent.getActivity(this, 0, launchIntent, AppUtils.withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)))
                .addAction(new NotificationCompat.Action(0, getString(R.string.stop),
                        PendingIntent.getService(this, 0,
                                new Intent(this, BleBeaconsService.class).setAction("ACTION_STOP_FROM_USER"), AppUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))));
    }

    /**
     * Forward a status text to the binder
     */
    private void forwardStatus(String stat) {
        if (binder != null)
            binder.notifyStatus(stat);
    }

    /**
     * Disconnects instead of calling close, as attachGatt does. The field becomes null, so a later
     * attach does not touch this client again.
     */
    private void disconnectGatt() {
        if (gattClient != null) {
            gattClient.disconnect();
            gattClient = null;
        }
    }

    /**
     * A scanner that is still scanning for another search is kept, so one search ending does not
     * cut off the others.
     */
    private void releaseScanner() {
        // release the scanner once it is idle
        if (scanner != null && !scanner.isScanning()) {
            scanner.release();
            scanner = null;
        }
    }

    /**
     * Does nothing without a binder; the HR device itself stays connected.
     */
    private void disconnectFromPusher() {
        if (binder != null) {
            binder.pauseListeners();
        }
    }

    /**
     * Every bind receives the same binder instance.
     */
    private IBinder createBinder() {
        if (binder == null) {
            binder = new ServiceBinder();
        }
        return binder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return createBinder();
    }

    /**
     * Both connect and disconnect end the report-all cardio search and then rewrite the summary
     * notification.
     */
    private void updateCardioConnected(boolean connected) {
        cardioConnected = connected;
        updateCardioSearch(false);
        refreshSummary();
    }

    /**
     * Starting shows the search text, makes sure a scanner exists and enables report-all. Stopping
     * disables it and may dismiss the notification if nothing else is active.
     */
    private void updateCardioSearch(boolean start) {
        if (start) {
            updateNotification("Searching Cardio machine...");
            if (scanner == null) {
                scanner = new BleScanner(this, this);
            }
            scanner.enableReportAll();
        } else {
            if (scanner != null) {
                scanner.disableReportAll();
            }
            updateServiceState();
        }
    }

    /**
     * A non-empty MAC starts an address scan; null or empty stops it and re-checks the service
     * state.
     */
    private void updateKeiserSearch(String mac) {
        if (!EmptyChecks.isEmptyString(mac)) {
            updateNotification("Searching Keiser device...");
            if (scanner == null) {
                scanner = new BleScanner(this, this);
            }
            scanner.searchByAddress(mac);
        } else {
            if (scanner != null) {
                scanner.stopAddressScan();
            }
            updateServiceState();
        }
    }

    /**
     * A non-null beacon starts a targeted beacon search; null clears the target and re-checks the
     * service state.
     */
    private void updateBeaconSearch(BeaconJson beaconJson) {
        if (beaconJson != null) {
            updateNotification("Searching Beacons...");
            if (scanner == null) {
                scanner = new BleScanner(this, this);
            }
            scanner.setTargetBeacon(beaconJson);
        } else {
            if (scanner != null) {
                scanner.clearTargetBeacon();
            }
            updateServiceState();
        }
    }

    /**
     * Clears the flag first, so a later updateNotification again needs launchIntent before it
     * posts. It then leaves the foreground state and cancels the posted notification by its id.
     */
    private void dismissNotification() {
        notificationShown = false;
        ServiceCompat.stopForeground(this, 1);
        NotificationManagerCompat.from(this).cancel(104);
    }

    /**
     * Dismisses the notification only when the scanner is released or absent, a notification is
     * shown, and no HR device is held. Example: if the HR search stops while a beacon search still
     * scans, the scanner is kept, the method returns and the notification stays.
     */
    private void updateServiceState() {
        releaseScanner();
        if (scanner != null || !notificationShown || heartRateDevice != null) {
            return;
        }
        // we run this on the main thread
        Thread current = Thread.currentThread();
        // Dismissal runs on the main thread; calls from other threads post it to the main looper.
        if (current == Looper.getMainLooper().getThread()) {
            dismissNotification();
        } else {
            BleBeaconsService service = this;
            new Handler(Looper.getMainLooper()).post(() -> service.dismissNotification());
        }
    }

    /**
     * The order is: stop and release scanning, stop Elnoro, drop the HR device and the cardio
     * machine, tell listeners and release sensors, then release the pusher. stopSelf comes last,
     * after the notification is dismissed.
     */
    private void shutdown() {
        if (scanner != null) {
            scanner.stopScan();
            scanner.release();
            scanner = null;
        }
        stopHostActivity();

        // The HR device is disconnected and cleared before the listener is released, so no later
        // heart rate value reaches a released subscriber.
        if (heartRateDevice != null) {
            heartRateDevice.disconnect();
            heartRateDevice = null;
        }
        disconnectGatt();

        // The listener gets onReleased and each HR sensor is released before the pusher is
        // released.
        if (binder != null) {
            binder.releaseAll();
        }

        if (pusher != null) {
            pusher.release();
            pusher = null;
        }

        // Reset so a later refreshSummary does not report a cardio machine.
        cardioConnected = false;
        dismissNotification();
        stopSelf();
    }

    private void forwardScanResult(BeaconDevice device) {
        if (binder != null) {
            binder.notifyBeaconFound(device);
        }
    }

    @Override
    public void onDeviceFound(String id, final ScanResult scanResult, BluetoothDevice device, int rssi, boolean elnoroFound) {
        if (binder != null) {
            binder.notifyScanResult(id, scanResult, device, rssi, elnoroFound);
        }
    }

    /**
     * On a MAC's first sighting, if the beacon is connectable and the API is available, the server
     * is asked for playlist beacons by uuid, major and minor. The MAC is recorded before the
     * request, so a failed or empty answer is not retried until resetScan. Later sightings
     * re-notify only when the beacon holds a response and its MAC differs from lastMac. Example: A
     * and B resolve in turn, then A is seen again; lastMac is B, so A's id is re-sent and lastMac
     * becomes A.
     */
    private void handleBeaconScan(final BeaconDevice beaconDevice) {
        if (!seenMacs.contains(beaconDevice.mac)) {
            seenMacs.add(beaconDevice.mac);
            if (beaconDevice.isConnectable() && beaconApi != null) {
                ProfileApi2 api = beaconApi.get();
                if (api != null) {
                    api.getBeaconPlaylistBeacons(beaconDevice.uuid, beaconDevice.major, beaconDevice.minor)
                            .enqueue(new Callback<List<Beacon>>() {
                                @Override
                                public void onResponse(Call<List<Beacon>> call, Response<List<Beacon>> response) {
                                    // Only the first beacon in a non-empty list is used; it is
                                    // stored on the BeaconDevice as "target,device".
                                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                                        showMessage("Group Class found");
                                        Beacon beacon = response.body().get(0);
                                        beaconDevice.apiResponse = beacon.target + "," + beacon.device;
                                        lastMac = beaconDevice.mac;
                                        if (binder != null)
                                            binder.notifyDeviceId(beaconDevice.apiResponse);
                                    }
                                }

                                // Failures are ignored and the MAC stays in seenMacs.
                                @Override
                                public void onFailure(Call<List<Beacon>> call, Throwable t) {
                                }
                            });
                }
            }
        } else if (!EmptyChecks.isEmptyString(beaconDevice.apiResponse) && !beaconDevice.mac.equals(lastMac)) {
            lastMac = beaconDevice.mac;
            // found similar beacon. Just notify binder
            if (binder != null)
                binder.notifyDeviceId(beaconDevice.apiResponse);
        }
    }

    /**
     * Requires heartRateDevice to be set, which matchesDevice does just before. Progress runs in
     * stages: 25% here, 50% in startHrConnection once connect calls back, and 100% at the first HR
     * value.
     */
    private void onHrDeviceFound() {
        updateNotification("HR device found. Connecting 25%...");
        forwardStatus("HR device found. Connecting 25%...");
        heartRateDevice.connect(this, () -> startHrConnection());
    }

    private void showMessage(final String msg) {
        if (binder != null)
            binder.showMessage(msg);
    }

    /**
     * Starts the search for the selected HR device, or stops it when no device id is set.
     */
    private void updateHrSearch(boolean startIf) {
        // An empty id stops the HR search. With startIf, as from ACTION_START or clearHrDevice,
        // the held HR device is also disconnected and Elnoro subscriptions are stopped.
        // stopHrSearch passes false and keeps the device.
        if (EmptyChecks.isEmptyString(hrDeviceId)) {
            if (startIf && heartRateDevice != null) {
                heartRateDevice.disconnect();
                heartRateDevice = null;
            }
            if (scanner != null) {
                scanner.stopNameScan();
            }

            if (startIf) {
                stopHostActivity();
            }
            updateServiceState();
        } else {
            updateNotification("Searching HR device...");
            if (scanner == null)
                scanner = new BleScanner(this, this);
            // A non-empty id starts a name scan, and the scanner hands candidates to
            // matchesDevice.
            scanner.searchByName(hrDeviceId);
        }
    }

    @Override
    public boolean matchesDevice(String bleDeviceId, String rawData, String name, BluetoothDevice device, int rssi, ScanResult result, boolean isFullCbScan) {
        ElnoroDevice elnoro = ElnoroDevice.parse(rawData, name);
        // Elnoro parsing is tried first. If the data parses as Elnoro, Polar is not tried,
        // even when the ids differ. The result is true only for a device whose id matches.
        if (elnoro != null) {
            boolean same = Equality.equalNonEmpty(elnoro.getDeviceId(), bleDeviceId);
            if (same) {
                heartRateDevice = new ElnoroHeartRateSource(elnoro);
                onHrDeviceFound();
            }
            return same;
        }
        // When neither parser recognises the data, the device is not a match.
        PolarDevice polar = PolarDevice.fromScanResult(rawData, device, rssi, result);
        if (polar != null) {
            boolean same = Equality.equalNonEmpty(polar.getDeviceId(), bleDeviceId);
            if (same) {
                heartRateDevice = polar;
                onHrDeviceFound();
            }
            return same;
        }
        return false;
    }


    /**
     * Mode 1 forwards each beacon to the listener, mode 2 runs the server lookup, and any other
     * mode is ignored.
     */
    @Override
    public void onBeaconEvent(final int mode, final BeaconDevice beacon) {
        switch (mode) {
            case 1:
                forwardScanResult(beacon);
                break;
            case 2:
                handleBeaconScan(beacon);
                break;
        }
    }

    /**
     * Clears hrDeviceId but not heartRateDevice, so updateServiceState keeps the notification
     * while a device is still held.
     */
    @Override
    public void onTimeout() {
        // heart rate device disconnected.
        showMessage(getString(R.string.hr_device_disconnected, hrDeviceId));
        hrDeviceId = null;
        if (binder != null) binder.notifyStopped();
        updateServiceState();
    }

    /**
     * The error text goes both into the notification and to the listener as a message.
     */
    @Override
    public void onError(String status) {
        updateNotification(status);
        showMessage(status);
    }

    /**
     * The value read from 6159 is used only for the battery message; the subscription to 6157
     * delivers each HR update.
     */
    private void startHrConnection() {
        updateNotification("Connecting... 50%");
        forwardStatus("Connecting... 50%");
        heartRateDevice.readValue(6159, new ValueCallback2<Object>() {
            @Override
            public void onSuccess(Object value) {
                showMessage("HR battery level: " + value + "%");
            }
        });
        heartRateDevice.subscribe(6157, new ValueCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                // After shutdown or clearHrDevice the device is null, and late callbacks are
                // ignored.
                if (heartRateDevice == null)
                    return;

                // this is called for every HR update, so the first one marks the connection
                if (!heartRateDevice.isConnected()) {
                    heartRateDevice.setConnected(true);
                    updateNotification("Connected... 100%");
                    forwardStatus("Connected... 100%");
                    if (binder != null) {
                        binder.notifyHrReady();
                    }
                    // In mode 1, connecting resets the beacon scan, so beacons already seen are
                    // looked up again.
                    if (mode == 1) {
                        resetScan();
                    }
                }

                // HR-Update
                Float hr;
                // Accepts Float or Integer, so an Integer 72 becomes 72.0f. Other types return
                // only after the connection was marked, so the 100% state is still reported.
                if (result instanceof Float) {
                    hr = (Float) result;
                } else if (result instanceof Integer) {
                    hr = Float.valueOf((int) result);
                } else {
                    return;
                }
                if (binder != null) {
                    binder.updateHeartRate(hr);
                    // Recomputed on each value; the next buildNotification adds or drops the
                    // Disconnect action to match.
                    hasHeartRateSubscribers = binder.hasActiveSubscriber();
                }

                heartRate = hr;
                refreshSummary();
            }
        });
    }

    /**
     * Requires a live scanner. The set is replaced with a new one instead of being cleared.
     */
    private void resetScan() {
        seenMacs = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        // we reset the scanner to search again for BLE devices
        scanner.resetScan();
    }

    /**
     * A null or empty array is ignored. A shown notification is updated; one not yet shown is
     * posted only when launchIntent is set.
     */
    @SuppressLint("MissingPermission")
    private void updateNotification(final String... statuses) {
        if (EmptyChecks.isEmptyArray(statuses) == false) {
            if (notificationShown) {
                NotificationManagerCompat.from(this).notify(104, buildNotification(statuses));
            } else if (launchIntent != null) {
                notificationShown = true;
                NotificationManagerCompat.from(this).notify(104, buildNotification(statuses));
            }

        }
    }

    /**
     * Aggregates the status information from all the devices connected
     */
    private void refreshSummary() {
        List<String> summaryLines = new ArrayList<>();
        if (heartRateDevice != null && heartRateDevice.isConnected()) {
            summaryLines.add(String.format("Heart Rate: %.1f BPM", heartRate));
        }
        if (cardioConnected) {
            summaryLines.add("Cardio Machine connected");
        }
        if (EmptyChecks.isEmptyCollection(summaryLines)) {
            return;
        }
        updateNotification(summaryLines.toArray(new String[]{}));
    }

    /**
     * Handed to bound clients. Its methods act on the service's fields and private methods, and it
     * holds the single listener and the HR sensor subscribers.
     */
    public class ServiceBinder extends Binder {

        /**
         * Sensors that receive each heart rate value; null until the first add.
         */
        private HashSet<Sensor> hrSubscribers;
        /**
         * One listener only; setListener replaces any previous one, and each notify method checks
         * it for null.
         */
        private ServiceListener listener;

        /**
         * Sets the listener that receives the service events.
         *
         * @param listener
         */
        public void setListener(ServiceListener listener) {
            this.listener = listener;
        }

        /**
         * Releases the listener and all heart rate subscribers.
         */
        public void releaseAll() {
            // The listener is told first, then each sensor is released and the set emptied; the
            // listener reference itself is kept.
            if (listener != null) {
                listener.onReleased();
            }

            if (!EmptyChecks.isEmptyCollection(hrSubscribers)) {
                for (Sensor sensor : hrSubscribers) {
                    sensor.release();
                }
                hrSubscribers.clear();
            }
        }

        public void setKeiserSearch(String mac) {
            updateKeiserSearch(mac);
        }

        /**
         * Its flag is passed on as the start flag: true starts the report-all search, false stops
         * it.
         */
        public void setCardioSearching(boolean connected) {
            updateCardioSearch(connected);
        }

        public void requestBeaconSearch(BeaconJson beaconJson) {
            updateBeaconSearch(beaconJson);
        }

        /**
         * Enables report-all without the search text that setCardioSearching(true) shows.
         */
        public void startCardioScan() {
            if (scanner == null) {
                scanner = new BleScanner(BleBeaconsService.this, BleBeaconsService.this);
            }
            scanner.enableReportAll();
        }

        /**
         * Only BaseSensor subscribers are disabled, and onPaused is sent only when at least one
         * subscriber exists.
         */
        void pauseListeners() {
            if (!EmptyChecks.isEmptyCollection(hrSubscribers)) {
                for (Sensor sensor : hrSubscribers) {
                    if (sensor instanceof BaseSensor) {
                        ((BaseSensor) sensor).disable();
                    }
                }
                if (listener != null) {
                    listener.onPaused();
                }
            }
        }

        public void stopBeaconSearch() {
            updateBeaconSearch(null);
        }

        /**
         * A held device with a non-empty id only reports ready, even if that id differs from the
         * device's. Otherwise the id is stored and updateHrSearch(true) runs. Example:
         * clearHrDevice passes null, so hrDeviceId becomes null and the held device is
         * disconnected.
         */
        public void searchHrDevice(String identifier) {
            // if previous connection is already here we skip
            if (heartRateDevice != null && !EmptyChecks.isEmptyString(identifier)) {
                notifyHrReady();
                return;
            }
            // search for new device
            hrDeviceId = identifier;
            BleBeaconsService.this.updateHrSearch(true);
        }

        public void clearHrDevice() {
            searchHrDevice(null);
        }

        public void stopHrSearch() {
            hrDeviceId = null;
            updateHrSearch(false);
        }

        public void stopKeiserSearch() {
            updateKeiserSearch(null);
        }

        /**
         * Releases the scanner even while it scans, unlike releaseScanner. It does not call
         * updateServiceState, so the notification stays.
         */
        public void stopScanner() {
            if (scanner != null) {
                scanner.disableReportAll();
                scanner.release();
                scanner = null;
            }
        }

        public void stopCardioSession() {
            if (scanner != null) {
                scanner.stopSearchAll();
            }
        }

        public void notifyStopped() {
            if (listener != null) {
                listener.onHrDisconnected();
            }
        }

        public void notifyDeviceFound(BluetoothDevice device) {
            if (listener != null) {
                listener.onDeviceSelected(device);
            }
        }

        public void notifyDeviceId(String deviceId) {
            if (listener != null) {
                listener.onDeviceIdChanged(deviceId);
            }
        }

        public void notifyBeaconFound(BeaconDevice device) {
            if (listener != null) {
                listener.onBeaconUpdate(device);
            }
        }

        public void notifyScanResult(String deviceId, ScanResult result, BluetoothDevice device, int rssi, boolean isElnoro) {
            if (listener != null) {
                listener.onScan(deviceId, result, device, rssi, isElnoro);
            }
        }

        /**
         * The first call copies the given set into a new HashSet.
         */
        public void addHrListeners(Set<Sensor> sensors) {
            if (sensors != null) {
                if (hrSubscribers == null) {
                    hrSubscribers = new HashSet<>(sensors);
                } else {
                    for (Sensor entry : sensors) {
                        if (!hrSubscribers.contains(sensors)) {
                            hrSubscribers.add(entry);
                        }
                    }
                }
            }
        }

        public void removeHrListener(Sensor sensor) {
            if (sensor != null && !EmptyChecks.isEmptyCollection(hrSubscribers)) {
                hrSubscribers.remove(sensor);
            }
        }

        /**
         * Null sensors and sensors already present are ignored.
         */
        public void addHrListener(Sensor sensor) {
            if (sensor != null) {
                if (hrSubscribers == null) {
                    hrSubscribers = new HashSet<>();

                } else if (hrSubscribers.contains(sensor)) {
                    return;
                }
                hrSubscribers.add(sensor);
            }
        }

        /**
         * Only BaseSensor instances can count as active.
         */
        boolean hasActiveSubscriber() {
            if (EmptyChecks.isEmptyCollection(hrSubscribers)) {
                return false;
            }

            for (Sensor sensor : hrSubscribers) {
                if (sensor instanceof BaseSensor && ((BaseSensor) sensor).isActive()) {
                    return true;
                }
            }
            return false;
        }

        public void addDevice(CaptureMetadataListener device) {
            if (pusher != null && device != null) {
                pusher.unsubscribe(device);
            }
        }

        public void showStatusLine(final String status) {
            updateNotification(status);
        }

        public void sendData(CaptureMetadataListener name) {
            if (pusher != null) {
                pusher.subscribe(name);
            }
        }

        /**
         * Creates the pusher if needed, so resume or pause always has a target.
         */
        public void toggleSession(boolean start) {
            createPusher();
            if (start) {
                pusher.resume();
            } else {
                pusher.pause();
            }
        }

        public void notifyStatus(String status) {
            if (listener != null) {
                listener.onStatus(status);
            }
        }

        public void attachGatt(BleGattDevice client) {
            BleBeaconsService.this.attachGatt(client);
        }

        public void closeGatt() {
            BleBeaconsService.this.disconnectGatt();
        }

        /**
         * The pusher gets the value first, then each subscriber whose isEnabled is true.
         */
        public void updateHeartRate(float hrNow) {
            if (pusher != null) {
                pusher.onHeartRate(hrNow);
            }

            if (!EmptyChecks.isEmptyCollection(hrSubscribers)) {
                for (Sensor sensor : hrSubscribers) {
                    if (sensor.isEnabled()) {
                        sensor.onHrUpdate(hrNow);
                    }
                }
            }
        }

        public void showMessage(String status) {
            if (listener != null) {
                listener.onMessage(status);
            }
        }

        public boolean isSessionActive() {
            if (pusher != null) {
                return pusher.hasStarted();
            }
            return false;
        }

        public boolean isSessionPaused() {
            if (pusher != null) {
                return pusher.isRunning();
            }
            return false;
        }

        /**
         * After this, values are dropped until createPusher runs again through attachGatt,
         * toggleSession or a start intent.
         */
        public void releasePusher() {
            if (pusher == null) {
                return;
            }
            pusher.release();
            pusher = null;
        }

        boolean isHrConnected() {
            return heartRateDevice != null && heartRateDevice.isConnected();
        }

        /**
         * Returns null when no pusher exists.
         */
        public SensorReading getSessionData() {
            if (pusher == null) return null;
            return pusher.getSessionData();
        }

        public void forwardEvent(ConnectionStatus connectionStatus, Object param) {
            if (listener != null) {
                listener.onEvent(connectionStatus, param);
            }
        }

        public void notifyHrReady() {
            if (listener != null) {
                listener.onHrConnected();
            }
        }

    }

    /**
     * Each callback is reached only through a ServiceBinder notify or forward method, and only
     * while a listener is set.
     */
    public interface ServiceListener {

        void onHrDisconnected();

        void onBeaconUpdate(BeaconDevice beacon);

        void onDeviceSelected(BluetoothDevice device);

        /**
         * The parameter named mode receives the rssi passed by notifyScanResult.
         */
        void onScan(String deviceId, ScanResult scanResult, BluetoothDevice device, int mode, boolean elnoro);

        void onDeviceIdChanged(String searchingDeviceId);

        void onReleased();

        void onStatus(String status);

        void onMessage(String msg);

        void onPaused();

        void onHrConnected();

        void onEvent(ConnectionStatus connectionStatus, Object param);

    }
}
