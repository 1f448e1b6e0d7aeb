/*
 * Drives Bluetooth LE scanning, or classic discovery when BooleanConstants.CLASSIC_DISCOVERY is
 * set, for several goals that can be active together: picking the strongest nearby beacon,
 * matching a device by name through the listener, spotting a target beacon, finding one address,
 * and reporting every device. The goal flags are shared state: setting a goal starts the scan, and
 * stopIfIdle stops it once none remain. Every result, from the ScanCallback or the discovery
 * receiver, goes through handleScanResult, which updates the flags and calls the ScanListener.
 * Delayed work runs as messages on a private HandlerThread, and release must be called to stop
 * scanning and quit that thread.
 */
package app.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import de.lorletec.common.model.BeaconJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.ble.uuid.BleUuids;
import app.bluetooth.BluetoothController;
import app.bluetooth.BooleanConstants;
import app.util2.EmptyChecks;

public class BleScanner {

    // Handler message codes
    private static final int REQUEST_SCAN_ALL = 1;
    private static final int REQUEST_SCAN = 2;
    private static final int CYCLE_ADAPTER = 3;
    private static final int TIMEOUT = 4;

    // Listener event codes
    private static final int LISTENER_BEACON_NEARBY = 1;
    private static final int LISTENER_BEACON_FOUND = 2;
    private static final int LISTENER_EVENT_ADDRESS_FOUND = 3;

    /**
     * Length in milliseconds of one RSSI collection round in pickStrongestBeacon, measured with
     * SystemClock.elapsedRealtime.
     */
    private static final int SIGNAL_COLLECTION_TIME = 5000;

    // Apple's Bluetooth company identifier, used for iBeacon manufacturer data
    private static final int APPLE_COMPANY_ID = 76;

    private final Context context;
    private ScanListener listener;
    private BluetoothController adapter;

    private ScanCallback scanCallback;

    private BeaconDevice targetBeacon;
    private String targetName;
    private boolean pendingNameScan;
    private boolean searchAll;
    private boolean reportAll;
    private String addressFilter;
    private boolean filterByAddress;
    private boolean adapterStarted;

    /**
     * Scan mode picked by the last startScan; restartIfNeeded and disableReportAll compare against
     * it to decide whether the running scan must be restarted with other settings.
     */
    private int mode;
    private int retryCount;
    /**
     * Settings and filters are kept because the CYCLE_ADAPTER message restarts the scan with the
     * same ones after Bluetooth is turned back on.
     */
    private ScanSettings scanSettings;
    private List<ScanFilter> scanFilters;

    private PowerManager powerManager;
    private BroadcastReceiver foundReceiver;
    private boolean receiverRegistered;
    private HandlerThread scanThread;
    private Handler handler;

    public BleScanner(Context context, ScanListener listener) {
        this.adapter = BluetoothController.create(context);
        this.listener = listener;
        this.context = context;
        seenDevices = new HashMap<>();
        firstSeenTime = 0;

        // The power manager is only fetched on Android 14 and later or on Samsung devices; when it
        // is null, startScan always uses the BleUuids filters rather than the screen-off
        // manufacturer filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE || Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }

        if (BooleanConstants.CLASSIC_DISCOVERY) {
            BroadcastReceiver foundReceiver = this.foundReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device != null && !EmptyChecks.isEmptyString(device.getAddress())) {
                            String name = BleScanner.this.adapter.getDeviceName(device);
                            // Falls back to the name carried in the broadcast; devices with no
                            // name either way are ignored, and a missing RSSI extra reads as 0.
                            name = EmptyChecks.isEmptyString(name) ? intent.getStringExtra(BluetoothDevice.EXTRA_NAME) : name;
                            if (!EmptyChecks.isEmptyString(name)) {
                                int rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", (short) 0);
                                // Classic discovery has no ScanResult, so null is passed and the
                                // last argument marks the source.
                                handleScanResult(null, device, rssi, true);
                            }
                        }
                    }
                }
            };
            context.registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND), 4);
            receiverRegistered = true;
        }
        scanThread = new HandlerThread("ble-scan");
        scanThread.start();
        handler = new ScanHandler(scanThread.getLooper());
        // All goal flags start false, so this returns without scanning until a goal is set.
        startScanIfNeeded();
    }

    /**
     * True when no goal needs the scanner; it is checked around every result, so scanning stops as
     * soon as the last goal is met or cleared.
     */
    private boolean isIdle() {
        return !searchAll && !pendingNameScan && targetBeacon == null &&
                !filterByAddress && !reportAll;
    }

    private boolean stopIfIdle() {
        if (isIdle()) {
            stopScan();
            return true;
        }
        return false;
    }

    /**
     * Removing any pending TIMEOUT first means each searchByName call restarts the 5000 ms window
     * instead of adding a second timeout.
     */
    private void scheduleTimeout() {
        if (BooleanConstants.CLASSIC_DISCOVERY) {
            return;
        }
        handler.removeMessages(TIMEOUT);
        handler.sendEmptyMessageDelayed(TIMEOUT, 5000);
    }

    /**
     * Turns Bluetooth off; 2000 ms later the CYCLE_ADAPTER message turns it back on and restarts
     * the scan, and a newer request within that time replaces the pending one.
     */
    private void cycleAdapter() {
        if (adapter != null) {
            adapter.disableBluetooth();
            handler.removeMessages(CYCLE_ADAPTER);
            handler.sendEmptyMessageDelayed(CYCLE_ADAPTER, 2000);
        } else {
            logError("Error cycling", 0);
        }
    }

    // No-op log hook
    private void logError(String message, int code) {
    }

    /**
     * In LE mode a non-null scanCallback is the running flag, so each path that fails to start or
     * stops a scan sets it back to null to let startScanIfNeeded try again.
     */
    public boolean isScanning() {
        return BooleanConstants.CLASSIC_DISCOVERY ? adapterStarted : scanCallback != null;
    }

    private void startScanIfNeeded() {
        if (isScanning() || isIdle()) {
            return;
        }
        if (BooleanConstants.CLASSIC_DISCOVERY) {
            // stopScan unregisters the receiver in classic mode, so it is registered again before
            // discovery restarts.
            if (foundReceiver != null && !receiverRegistered) {
                context.registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND), 4);
                receiverRegistered = true;
            }
            adapter.startDiscovery();
            adapterStarted = true;
        } else {
            startScan();
        }
    }

    private void startScan() {
        BluetoothLeScanner scanner = adapter.getScanner();
        // scanCallback is still null at this point, so the scanner keeps counting as stopped.
        if (scanner == null) {
            listener.onError("Bluetooth is unavailable or disabled");
            return;
        }
        scanCallback = new ScanCallback() {
            public void onScanResult(int callbackType, ScanResult result) {
                handleScanResult(result, result.getDevice(), result.getRssi(), false);
            }
            public void onBatchScanResults(List<ScanResult> results) {
                Iterator<ScanResult> iterator = results.iterator();
                while (iterator.hasNext()) {
                    ScanResult result = iterator.next();
                    handleScanResult(result, result.getDevice(), result.getRssi(), false);
                }
            }
            @Override
            public void onScanFailed(int errorCode) {
                // A registration failure during a name search is handled by cycling the adapter,
                // and scanCallback is kept so the cycled scan reuses it. Any other failure marks
                // the scanner stopped and reports the error.
                if (pendingNameScan && errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                    cycleAdapter();
                } else {
                    scanCallback = null;
                    listener.onError("Scan failed: " + errorCode + " retry: " + retryCount);
                }
            }
        };

        ScanSettings.Builder builder = new ScanSettings.Builder();
        scanFilters = null;
        // Search-all without a name, address or report-all goal uses a balanced, filtered scan;
        // otherwise an unfiltered low-latency scan is used. The chosen mode is kept so
        // restartIfNeeded can tell which kind is running.
        if (searchAll && !pendingNameScan && !filterByAddress && !reportAll) {
            mode = ScanSettings.SCAN_MODE_BALANCED;
            // With the screen off, the only filter requires Apple manufacturer data whose first
            // two bytes are exactly 2 and 21, since each mask byte of -1 demands an exact match.
            if (powerManager != null && !powerManager.isInteractive()) {
                ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                filterBuilder.setServiceUuid(null);
                byte[] data = new byte[]{(byte) 2, (byte) 21};
                byte[] mask = new byte[]{(byte) -1, (byte) -1};
                filterBuilder.setManufacturerData(APPLE_COMPANY_ID, data, mask);
                scanFilters = new ArrayList<>();
                scanFilters.add(filterBuilder.build());
            } else {
                scanFilters = BleUuids.createFilters();
            }
        } else {
            // Low latency runs with no filters, so every advertising device reaches
            // handleScanResult.
            mode = ScanSettings.SCAN_MODE_LOW_LATENCY;
        }
        
        // retryCount is only read in the onScanFailed error message.
        retryCount = 0;
        scanSettings = builder.setScanMode(mode).build();
        boolean scanStarted = adapter.startScanWithScanner(scanner, scanFilters, scanSettings, scanCallback);
        if (!scanStarted) {
            scanCallback = null;
            listener.onError("Bluetooth scan start failed");
        }
    }

    private void handleScanResult(ScanResult result, BluetoothDevice device,
                                  int receivedDbm, boolean isDiscovered) {
        // Results that arrive after the last goal was cleared stop the scan and are dropped.
        if (stopIfIdle()) {
            return;
        }
        String address = device.getAddress();
        if (EmptyChecks.isEmptyString(address)) {
            return;
        }
        // Reporting does not end processing; the same result can still serve the goals below.
        if (reportAll) {
            listener.onDeviceFound(address, result, device, receivedDbm, isDiscovered);
        }
        if (filterByAddress) {
            // Colons are stripped on both sides, so "AA:BB:CC:DD:EE:FF" matches a filter given
            // with or without colons; the comparison stays case-sensitive.
            String deviceAddr = address.replace(":", "");
            logError(address, receivedDbm);
            // A match ends the address goal and skips name and beacon handling for this result.
            if (deviceAddr.equals(addressFilter)) {
                filterByAddress = false;
                listener.onDeviceEvent(LISTENER_EVENT_ADDRESS_FOUND, device);
                stopIfIdle();
                return;
            } else if (!searchAll && !pendingNameScan && targetBeacon == null) {
                return;
            }
        }

        String name = adapter.getDeviceName(device);
        // Unnamed devices are only kept for search-all, where they get the empty name and so can
        // never take the "ZFN" branch.
        if (EmptyChecks.isEmptyString(name)) {
            if (!searchAll) {
                return;
            }
            name = "";
        }

        // Branches are tried in order: a pending name search the listener accepts ends that
        // search; otherwise a name starting with "ZFN" is checked against the target beacon;
        // otherwise search-all feeds the sample to pickStrongestBeacon. A "ZFN" device therefore
        // never counts toward search-all.
        if (pendingNameScan && listener.matchesDevice(targetName, address, name, device, receivedDbm, result, isDiscovered)) {
            pendingNameScan = false;
        } else if (name.startsWith("ZFN")) {
            ScanRecord2 record = ScanRecord2.parse(result);
            if (targetBeacon != null && matchesBeacon(record)) {
                // The target is cleared before the event, so each setTargetBeacon call yields at
                // most one nearby event.
                targetBeacon = null;
                listener.onBeaconEvent(LISTENER_BEACON_NEARBY, new BeaconDevice(address));
            }
        } else if (searchAll) {
            BeaconDevice beacon = pickStrongestBeacon(address,
                    receivedDbm, ScanRecord2.parse(result), SIGNAL_COLLECTION_TIME);
            if (beacon != null) {
                // The collection is reset but searchAll stays set, so a new round starts with the
                // next result.
                firstSeenTime = 0;
                seenDevices = new HashMap<>();
                listener.onBeaconEvent(LISTENER_BEACON_FOUND, beacon);
            }
        }
        stopIfIdle();
    }

    /**
     * Zero means no collection round has started.
     */
    private long firstSeenTime;
    /**
     * Samples per device; keys are equal by MAC, so one entry is kept per address.
     */
    private HashMap<BeaconDevice, ArrayList<Integer>> seenDevices;

    /**
     * Collects RSSI samples per device; once the scanning period has elapsed, returns the device
     * with the smallest trimmed average signal magnitude, otherwise records the sample and returns null.
     */
    private BeaconDevice pickStrongestBeacon(String address,
                                             int receivedDbm,
                                             ScanRecord2 scanRecord,
                                             int scanningPeriod) {
        // The first sample of a round only starts the clock and is then stored below.
        if (firstSeenTime == 0) {
            firstSeenTime = SystemClock.elapsedRealtime();
        } else {
            long now = SystemClock.elapsedRealtime();
            // Once the period is over, the sample that triggered the check is not stored and a
            // winner is chosen from what was collected.
            if (now - firstSeenTime >= scanningPeriod) {
                HashMap<BeaconDevice, Integer> synthesizedRssi = new HashMap<>(seenDevices.size());
                for (Map.Entry<BeaconDevice, ArrayList<Integer>> entry : seenDevices.entrySet()) {
                    ArrayList<Integer> rssis = entry.getValue();
                    int size = rssis.size();
                    // Samples are sorted ascending, so the lowest 20 percent and the highest 10
                    // percent are dropped before averaging. For 10 samples trimStart is 2 and
                    // trimEnd is 9, so indices 2 to 8 are averaged; for 1 or 2 samples nothing is
                    // dropped, so the range is never empty.
                    int trimStart = Math.round(size * 0.2f);
                    int trimEnd = size - Math.round(size * 0.1f);
                    Collections.sort(rssis);
                    int rssiSum = 0;
                    for (int i = trimStart; i < trimEnd; i++) {
                        rssiSum += rssis.get(i);
                    }
                    // Integer division truncates toward zero: samples -60 and -61 sum to -121 and
                    // average to -60. The sign is then dropped, so a smaller value means a
                    // stronger signal.
                    int avgRssi = rssiSum / (trimEnd - trimStart);
                    BeaconDevice beacon = entry.getKey();
                    synthesizedRssi.put(beacon, avgRssi <= 0 ? -avgRssi : avgRssi);
                }
                BeaconDevice selectedBeacon = null;
                int rssiMin = Integer.MAX_VALUE;
                // The winner's rssi field is overwritten with that positive magnitude; on ties the
                // entry met first in HashMap order stays selected.
                for (Map.Entry<BeaconDevice, Integer> e : synthesizedRssi.entrySet()) {
                    if (selectedBeacon == null) {
                        selectedBeacon = e.getKey();
                        selectedBeacon.rssi = e.getValue();
                    }
                    if (e.getValue() < rssiMin) {
                        rssiMin = e.getValue();
                        selectedBeacon = e.getKey();
                        selectedBeacon.rssi = rssiMin;
                    }
                }
                return selectedBeacon;
            }
        }
        // A linear search by MAC adds the sample to an existing entry; a new address gets a
        // BeaconDevice parsed from the scan record of its first sighting.
        for (Map.Entry<BeaconDevice, ArrayList<Integer>> entry : seenDevices.entrySet()) {
            if (entry.getKey().mac.equals(address)) {
                entry.getValue().add(receivedDbm);
                return null;
            }
        }
        ArrayList<Integer> rssis = new ArrayList<>();
        rssis.add(receivedDbm);
        BeaconDevice device = new BeaconDevice(address, receivedDbm, scanRecord);
        seenDevices.put(device, rssis);
        return null;
    }

    /**
     * Both pending start messages are removed so only one restart runs, 500 ms after the current
     * scan is stopped.
     */
    private void restartScan(boolean all) {
        handler.removeMessages(REQUEST_SCAN_ALL);
        handler.removeMessages(REQUEST_SCAN);
        stopScan();
        if (all) {
            handler.sendEmptyMessageDelayed(REQUEST_SCAN_ALL, 500);
        } else {
            handler.sendEmptyMessageDelayed(REQUEST_SCAN, 500);
        }
    }

    /**
     * A goal set while the balanced, filtered search-all scan runs needs the unfiltered
     * low-latency scan, so that scan is restarted; otherwise the scan is only started if it is not
     * running.
     */
    private void restartIfNeeded() {
        if (isScanning() && mode != ScanSettings.SCAN_MODE_LOW_LATENCY) {
            restartScan(false);
        } else {
            startScanIfNeeded();
        }
    }

    public void setTargetBeacon(BeaconJson beacon) {
        // The UUID is lowercased to match the lowercased string matchesBeacon builds from the
        // advertisement. The running scan is not restarted, so a filtered search-all scan keeps
        // its filters.
        targetBeacon = new BeaconDevice(beacon.uuid.toLowerCase(), beacon.major, beacon.minor);
        startScanIfNeeded();
    }

    public void searchByName(String name) {
        targetName = name;
        pendingNameScan = true;
        restartIfNeeded();
        // Only name searches get a timeout; the TIMEOUT message ends the search and calls
        // onTimeout if no device matched first.
        scheduleTimeout();
    }

    public void enableReportAll() {
        reportAll = true;
        restartIfNeeded();
    }

    public void stopScan() {
        if (isScanning()) {
            if (BooleanConstants.CLASSIC_DISCOVERY) {
                adapterStarted = false;
                adapter.cancelDiscovery();
                if (receiverRegistered) {
                    try {
                        context.unregisterReceiver(foundReceiver);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    receiverRegistered = false;
                }
            } else if (adapter.stopScan(scanCallback)) {
                scanCallback = null;
            } else {
                logError("Error stopping", 0);
            }
        }
    }

    public void stopNameScan() {
        pendingNameScan = false;
        targetName = null;
        stopIfIdle();
    }

    public void stopAddressScan() {
        filterByAddress = false;
        addressFilter = null;
        stopIfIdle();
    }

    public void stopSearchAll() {
        searchAll = false;
        stopIfIdle();
    }

    public void clearTargetBeacon() {
        targetBeacon = null;
        stopIfIdle();
    }

    public void disableReportAll() {
        reportAll = false;
        stopIfIdle();
        // Once report-all ends, a search-all scan left in low-latency mode is restarted, so
        // startScan can choose the balanced mode again if no other goal is set.
        if (isScanning() && searchAll && mode != ScanSettings.SCAN_MODE_BALANCED) {
            restartScan(false);
        }
    }

    public void release() {
        stopScan();
        // Covers the receiver registered in the constructor while no discovery runs, since
        // stopScan only unregisters it while scanning.
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(foundReceiver);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            receiverRegistered = false;
        }
        if (scanThread != null) {
            // Quitting the looper drops any pending timeout, restart and cycle messages.
            scanThread.quit();
            scanThread = null;
        }
    }

    /**
     * Reads the Apple manufacturer data at the same offsets BeaconDevice uses: major at 18, minor
     * at 20 and the 16-byte UUID from offset 2. The caller checks that targetBeacon is non-null.
     */
    private boolean matchesBeacon(ScanRecord2 record) {
        if (record == null) {
            return false;
        }
        SparseArray<byte[]> manufacturerData = record.getManufacturerData();
        if (manufacturerData == null) {
            return false;
        }
        byte[] data = manufacturerData.get(APPLE_COMPANY_ID);
        if (data == null) {
            return false;
        }
        int major = BleUuids.readUint16(data, 18);
        if (major != this.targetBeacon.major) {
            return false;
        }
        int minor = BleUuids.readUint16(data, 20);
        if (minor != this.targetBeacon.minor) {
            return false;
        }
        UUID uuid = BleUuids.readUuid(data, 2, 16);
        if (uuid == null) {
            return false;
        }
        if (!uuid.toString().toLowerCase().equals(this.targetBeacon.uuid)) {
            return false;
        }
        return true;
    }

    public void searchByAddress(String address) {
        addressFilter = address.replace(":", "");
        filterByAddress = true;
        restartIfNeeded();
    }

    /**
     * Starts a fresh search-all round: samples are cleared and REQUEST_SCAN_ALL, the only message
     * that sets searchAll, is sent after the 500 ms restart delay.
     */
    public void resetScan() {
        firstSeenTime = 0;
        seenDevices = new HashMap<>();
        restartScan(true);
    }

    private class ScanHandler extends Handler {
        public ScanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMEOUT:
                    // The flag check skips the timeout when the name search already matched or was
                    // stopped.
                    if (pendingNameScan) {
                        stopNameScan();
                        listener.onTimeout();
                    }
                    break;
                case REQUEST_SCAN_ALL:
                    searchAll = true;
                    /** FALLTHROUGH */
                case REQUEST_SCAN:
                    startScanIfNeeded();
                    break;
                case CYCLE_ADAPTER:
                    if (adapter == null) {
                        logError("Error cycling", 1);
                    } else {
                        adapter.enableBluetooth();
                        // Restarts the LE scan with the settings, filters and callback kept from
                        // startScan.
                        boolean started = adapter.startScan(scanFilters, scanSettings, scanCallback);
                        if (!started) {
                            listener.onError("Bluetooth is unavailable or disabled");
                        }
                    }
                    break;
            }
        }
    }
}
