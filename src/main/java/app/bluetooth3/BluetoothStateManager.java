/*
 * Walks an activity through what Bluetooth work needs before it can start: a Bluetooth adapter,
 * the fine location permission, location services switched on, the Bluetooth permissions on API 31
 * and up, and an enabled adapter. start runs these checks in that order with prompting on and
 * stops at the first one that isn't satisfied. The launcher handlers, and below API 33 a state
 * broadcast receiver, take over after each prompt, rerun the location and Bluetooth checks, and
 * report to the callback saved by start. That callback gets 0 when everything is ready, or one of
 * the STATE_ codes otherwise. release has to be called when done, because the result launchers are
 * registered without a lifecycle owner.
 */
package app.bluetooth3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Map;

import app.bluetooth.BluetoothController;
import app.bluetooth.BooleanConstants;

import app.util2.EmptyChecks;
import app.util2.PermissionUtils;

import app.callback.ValueCallback2;

public class BluetoothStateManager {

    /**
     * Codes passed to the callback; the whole flow succeeding is reported as 0, which is outside
     * 1..12. The Bluetooth, permission and location groups each have four values: satisfied,
     * error, needed (prompting was off or the user declined) and in progress (a prompt or screen
     * is still open).
     */
    private static final int STATE_BLUETOOTH_ON = 1;
    private static final int STATE_BLUETOOTH_ERROR = 2;
    private static final int STATE_BLUETOOTH_NEEDED = 3;
    private static final int STATE_BLUETOOTH_REQUESTING = 4;
    private static final int STATE_PERMISSION_ALLOWED = 5;
    private static final int STATE_PERMISSION_ERROR = 6;
    private static final int STATE_PERMISSION_NEEDED = 7;
    private static final int STATE_PERMISSION_REQUESTING = 8;
    private static final int STATE_LOCATION_ON = 9;
    private static final int STATE_LOCATION_ERROR = 10;
    private static final int STATE_LOCATION_NEEDED = 11;
    private static final int STATE_LOCATION_ENABLING = 12;

    /**
     * Shared by the location permission request and the API 31+ BLUETOOTH_CONNECT/BLUETOOTH_SCAN
     * request; onPermissionsResult tells the two apart by whether ACCESS_FINE_LOCATION is a key of
     * the result map.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Opens the system location settings screen; the return lands in onLocationResult.
     */
    private ActivityResultLauncher<Intent> locationLauncher;
    /**
     * Registered only on API 33 and up, so it is null on older versions; checkBluetooth uses it
     * only under the same version check.
     */
    private ActivityResultLauncher<Intent> blePermissionLauncher33;
    /**
     * Non-null while a Bluetooth state receiver is registered, which happens only below API 33;
     * unregisterReceiver clears it.
     */
    private BroadcastReceiver stateReceiver;
    /**
     * Set by start; the result handlers report through it and skip the report when it is null.
     */
    private ValueCallback2<Integer> pendingCallback;
    /**
     * When true, checkLocationServices reports location as on without reading any setting or
     * provider.
     */
    private boolean skipLocationCheck = BooleanConstants.FALSE;
    /**
     * After release clears it, start returns at once and the checks fall back to their error
     * codes.
     */
    private ComponentActivity activity;

    /**
     * Registers the launchers immediately, so the activity passed in must not be null; getClass is
     * called on it.
     */
    public BluetoothStateManager(ComponentActivity activity) {
        this.activity = activity;
        registerLaunchers();
    }

    /**
     * Only ACCESS_FINE_LOCATION decides the state, but a prompt asks for fine and coarse together,
     * and the answer arrives in onPermissionsResult. Without an activity this returns the
     * permission error code.
     */
    private int checkLocationPermissionState(boolean requestPermission) {
        if (activity == null) return STATE_PERMISSION_ERROR;

        if (!PermissionUtils.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (requestPermission) {
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                return STATE_PERMISSION_REQUESTING;
            } else {
                return STATE_PERMISSION_NEEDED;
            }
        }
        return STATE_PERMISSION_ALLOWED;
    }

    private int checkLocationServices(boolean enableService) {
        if (skipLocationCheck) return STATE_LOCATION_ON;
        if (activity == null) return STATE_LOCATION_ERROR;

        try {
            final int mode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Only the OFF mode decides here; any other mode, or a missing setting caught below,
            // still goes on to the provider check.
            if (mode == Settings.Secure.LOCATION_MODE_OFF) {
                if (enableService) {
                    locationLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    return STATE_LOCATION_ENABLING;
                } else {
                    return STATE_LOCATION_NEEDED;
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            // Fall through to the provider check.
        }

        final LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        final boolean networkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        final boolean gpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Location counts as on when at least one provider is enabled; for example, GPS off and
        // network on gives STATE_LOCATION_ON.
        if (!networkProviderEnabled && !gpsProviderEnabled) {
            if (enableService) {
                locationLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return STATE_LOCATION_ENABLING;
            } else {
                return STATE_LOCATION_NEEDED;
            }
        }
        return STATE_LOCATION_ON;
    }

    /**
     * With enableBluetooth set, any missing step starts a prompt and the result is REQUESTING;
     * with it clear, the result is NEEDED. API 33 and up asks for the adapter to be enabled
     * through the system dialog and blePermissionLauncher33. Lower versions call enableBluetooth
     * on the controller and wait for a state broadcast.
     */
    @SuppressLint("MissingPermission")
    private int checkBluetooth(boolean enableBluetooth) {
        if (activity == null) return STATE_BLUETOOTH_ERROR;
    
        // Permission & adapter checks...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be held. The request
            // goes through the shared permissionLauncher, so its answer reaches
            // onPermissionsResult, which reruns this check.
            if (!PermissionUtils.hasPermissions(activity, Manifest.permission.BLUETOOTH_CONNECT, 
                                     Manifest.permission.BLUETOOTH_SCAN)) {
                if (enableBluetooth) {
                    permissionLauncher.launch(
                        new String[]{Manifest.permission.BLUETOOTH_CONNECT, 
                                     Manifest.permission.BLUETOOTH_SCAN});
                    return STATE_BLUETOOTH_REQUESTING;
                }
                return STATE_BLUETOOTH_NEEDED;
            }
        }
    
        final BluetoothController br = BluetoothController.create(activity);
        final boolean bluetoothEnabled = br.isEnabled();
        if (!bluetoothEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (enableBluetooth) {
                    final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    blePermissionLauncher33.launch(enableIntent);
                    return STATE_BLUETOOTH_REQUESTING;
                }
                return STATE_BLUETOOTH_NEEDED;
            } else {
                if (enableBluetooth) {
                    // The receiver is created and registered only once; a repeat call while it is
                    // still registered reuses it and only repeats the enable step.
                    if (stateReceiver == null) {
                        stateReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, android.content.Intent intent) {
                                final String action = intent.getAction();
                                if (!EmptyChecks.isEmptyString(action) && 
                                    action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 
                                        BluetoothAdapter.ERROR);
                                    // Only the switch to STATE_ON acts; other states are ignored
                                    // and the receiver stays registered.
                                    if (state == BluetoothAdapter.STATE_ON) {
                                        // Unregistering first stops later state broadcasts from
                                        // rerunning the chain or reporting a second time.
                                        unregisterReceiverOf(BluetoothStateManager.this);
                                        
                                        // Chain checks: location permission → location services
                                        final int permState = 
                                            checkLocationPermission(BluetoothStateManager.this, false);
                                        if (permState == STATE_PERMISSION_NEEDED || 
                                            permState == STATE_PERMISSION_ERROR) {
                                            if (getCallback(BluetoothStateManager.this) != null) {
                                                getCallback(BluetoothStateManager.this)
                                                    .onSuccess(permState);
                                            }
                                            return;
                                        }
                                        if (permState == STATE_PERMISSION_REQUESTING) return;
        
                                        final int locState = 
                                            checkLocationSettings(BluetoothStateManager.this, false);
                                        if (locState == STATE_LOCATION_NEEDED || 
                                            locState == STATE_LOCATION_ERROR) {
                                            if (getCallback(BluetoothStateManager.this) != null) {
                                                getCallback(BluetoothStateManager.this)
                                                    .onSuccess(locState);
                                            }
                                            return;
                                        }
                                        if (locState == STATE_LOCATION_ENABLING) return;
        
                                        // Every check passed, so the success code 0 is reported,
                                        // the same code start and the result handlers use.
                                        if (getCallback(BluetoothStateManager.this) != null) {
                                            getCallback(BluetoothStateManager.this).onSuccess(0);
                                        }
                                    }
                                }
                            }
                        };
        
                        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                        try {
                            // RECEIVER_NOT_EXPORTED limits delivery to system broadcasts and this
                            // app's own. If registration throws, the method returns
                            // STATE_BLUETOOTH_ERROR without enabling anything.
                            activity.registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                        } catch (Exception e) {
                            return STATE_BLUETOOTH_ERROR;
                        }
                    }
    
                    // The enable call is skipped while the adapter is already turning on, so a
                    // repeated start only waits; either way, the outcome is reported later by the
                    // receiver.
                    if (br.getState() != BluetoothAdapter.STATE_TURNING_ON) br.enableBluetooth();
                    return STATE_BLUETOOTH_REQUESTING;
                }
                return STATE_BLUETOOTH_NEEDED;
            }
        }
        return STATE_BLUETOOTH_ON;
    }

    /**
     * Each key is the activity's simple class name plus a fixed suffix. register is called on the
     * registry without a LifecycleOwner, so these launchers stay registered until release
     * unregisters them.
     */
    private void registerLaunchers() {
        final String signature = activity.getClass().getSimpleName();

        permissionLauncher = activity.getActivityResultRegistry().register(signature + "ble", new RequestMultiplePermissions(), permissions -> onPermissionsResult(permissions));
        locationLauncher = activity.getActivityResultRegistry().register(signature + "loc", new StartActivityForResult(), result -> onLocationResult(result));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            blePermissionLauncher33 = activity.getActivityResultRegistry().register(signature + "ble33", new StartActivityForResult(), result -> onBluetoothResult(result));
        }
    }

    /**
     * Returns false when there is no activity, no BluetoothManager service or no adapter. The last
     * two cases also call release and report STATE_BLUETOOTH_ERROR to any pending callback, even
     * when reached from isReady, so the manager can't be used again afterwards.
     */
    private boolean isBluetoothAvailable() {
        if(activity == null) return false;

        final BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if(manager == null) {
            release();
            if(pendingCallback != null) pendingCallback.onSuccess(STATE_BLUETOOTH_ERROR);
            return false;
        }

        final BluetoothAdapter adapter = manager.getAdapter();
        if(adapter == null) {
            release();
            if(pendingCallback != null) pendingCallback.onSuccess(STATE_BLUETOOTH_ERROR);
            return false;
        }

        return true;
    }

    /**
     * Handles both permission requests. An empty map, or any denied entry, counts as refusal: the
     * reply is STATE_PERMISSION_NEEDED if the request included ACCESS_FINE_LOCATION, otherwise
     * STATE_BLUETOOTH_NEEDED. For example, {FINE=true, COARSE=false} gives 7 because coarse was
     * part of the location request, and {CONNECT=true, SCAN=false} gives 3.
     */
    private void onPermissionsResult(Map result) {
        if (EmptyChecks.isEmptyMap(result) || result.containsValue(Boolean.FALSE)) {
            unregisterReceiver();
            if (result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if(pendingCallback != null) pendingCallback.onSuccess(STATE_PERMISSION_NEEDED);
            } else {
                if(pendingCallback != null) pendingCallback.onSuccess(STATE_BLUETOOTH_NEEDED);
            }
        } else {
            //Check for Location ON/Off
            int locCheck = checkLocationServices(true);
            // After a grant, the location check above runs with prompting on. If it opened the
            // settings screen (ENABLING), this handler stops and onLocationResult continues the
            // chain.
            if (locCheck == STATE_LOCATION_NEEDED || locCheck == STATE_LOCATION_ERROR) {
                if(pendingCallback != null) pendingCallback.onSuccess(locCheck);
                return;
            } else if (locCheck != STATE_LOCATION_ON) return;

            //Check Location permission
            int permCheck = checkLocationPermissionState(false);
            // Prompting is off here, so a missing location permission is reported rather than
            // asked for again.
            if(permCheck == STATE_PERMISSION_NEEDED || permCheck == STATE_PERMISSION_ERROR) {
                unregisterReceiver();
                if(pendingCallback != null) pendingCallback.onSuccess(permCheck);
                return;
            } else if (permCheck != STATE_PERMISSION_ALLOWED) return;

            // With prompting on, this may launch the Bluetooth permission request when this grant
            // was for location, or start enabling the adapter. Any result other than ON, including
            // REQUESTING, goes to the callback, and the final answer comes later from that handler
            // or the receiver.
            int res = checkBluetooth(true);
            if(res == STATE_BLUETOOTH_ON) {
                unregisterReceiver();
                if(pendingCallback != null) pendingCallback.onSuccess(0);
            } else {
                if(pendingCallback != null) pendingCallback.onSuccess(res);
            }
        }
    }

    /**
     * Runs when the user returns from the location settings screen; the result code is ignored and
     * the real state is read again. Both checks run with prompting off, so a user who left
     * location off gets STATE_LOCATION_NEEDED instead of the screen reopening.
     */
    private void onLocationResult(ActivityResult activityResult) {
        //Check Location permission
        int permCheck = checkLocationPermissionState(false);
        if(permCheck == STATE_PERMISSION_NEEDED || permCheck == STATE_PERMISSION_ERROR) {
            unregisterReceiver();
            if(pendingCallback != null) pendingCallback.onSuccess(permCheck);
            return;
        } else if (permCheck != STATE_PERMISSION_ALLOWED) return;

        //Check for Location ON/Off
        int locCheck = checkLocationServices(false);
        if(locCheck == STATE_LOCATION_NEEDED || locCheck == STATE_LOCATION_ERROR) {
            unregisterReceiver();
            if(pendingCallback != null) pendingCallback.onSuccess(locCheck);
            return;
        } else if (locCheck != STATE_LOCATION_ON) return;

        int resCheck = checkBluetooth(true);
        if(resCheck == STATE_BLUETOOTH_ON) {
            unregisterReceiver();
            if(pendingCallback != null) pendingCallback.onSuccess(0);
        } else {
            if(pendingCallback != null) pendingCallback.onSuccess(resCheck);
        }
    }

    /**
     * Handles the API 33+ enable dialog. Cancelling reports STATE_BLUETOOTH_NEEDED (3). Any other
     * result rechecks location without prompting, then runs checkBluetooth with prompting on,
     * which reports 0 once the adapter is enabled.
     */
    private void onBluetoothResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
            if(pendingCallback != null) pendingCallback.onSuccess(STATE_BLUETOOTH_NEEDED);
            return;
        }

        //Check for Location permission
        final int permCheck = checkLocationPermissionState(false);
        if (permCheck == STATE_PERMISSION_NEEDED || permCheck == STATE_PERMISSION_ERROR) {
            if (pendingCallback != null) pendingCallback.onSuccess(permCheck);
        } else if (permCheck != STATE_PERMISSION_ALLOWED) {
            return;
        } else {
            //Check for Location ON/Off
            final int locCheck = checkLocationServices(false);
            if (locCheck == STATE_LOCATION_NEEDED || locCheck == STATE_LOCATION_ERROR) {
                if (pendingCallback != null) pendingCallback.onSuccess(locCheck);
                return;
            } else if (locCheck != STATE_LOCATION_ON) {
                return;
            }  else {
                final int resCheck = checkBluetooth(true);
                if (resCheck == STATE_BLUETOOTH_ON) {
                    unregisterReceiver();
                    if (pendingCallback != null) pendingCallback.onSuccess(0);
                } else {
                    if (pendingCallback != null) pendingCallback.onSuccess(resCheck);
                }
            }
        }
    }

    /**
     * Does nothing when no receiver is registered. Unregister failures are printed and swallowed,
     * and the field is cleared either way, so a later enable request registers a fresh receiver.
     */
    private void unregisterReceiver() {
        if(stateReceiver != null) {
            try{
                activity.unregisterReceiver(stateReceiver);
            } catch (Exception ex){
                ex.printStackTrace();
            }
            stateReceiver = null;
        }
    }

    /**
     * Answers without prompting, since every check runs with its request flag off.
     * isBluetoothAvailable can still call release and the pending callback when no adapter exists.
     */
    public boolean isReady() {
        if(!isBluetoothAvailable()) return false;

        if(checkLocationPermissionState(false) != STATE_PERMISSION_ALLOWED) return false;

        if(checkLocationServices(false) != STATE_LOCATION_ON) return false;

        if(checkBluetooth(false) != STATE_BLUETOOTH_ON) return false;

        return true;
    }

    public void release() {
        // This must run before the activity is cleared, because unregistering goes through the
        // activity.
        unregisterReceiver();

        activity = null;
        if(permissionLauncher != null) {
            permissionLauncher.unregister();
            permissionLauncher = null;
        }

        if(locationLauncher != null) {
            locationLauncher.unregister();
            locationLauncher = null;
        }

        if(blePermissionLauncher33 != null) {
            blePermissionLauncher33.unregister();
            blePermissionLauncher33 = null;
        }
    }

    /**
     * If release has already run, this returns without saving the callback. Otherwise it saves the
     * callback and runs the checks with prompting on, returning at the first that isn't satisfied;
     * the prompt that check opened finishes the flow through its handler. The callback is called
     * here only for success (0), or through isBluetoothAvailable for a missing adapter, and a
     * repeat call replaces the saved callback.
     */
    public void start(ValueCallback2<Integer> callback) {
        if(activity == null) return;

        this.pendingCallback = callback;
        if(!isBluetoothAvailable()) {
            return;
        }

        if(checkLocationPermissionState(true) != STATE_PERMISSION_ALLOWED) return;

        //Check for Location ON/Off
        int locCheck = checkLocationServices(true);
        if(locCheck != STATE_LOCATION_ON) return;

        int res = checkBluetooth(true);
        if(res == STATE_BLUETOOTH_ON) {
            unregisterReceiver();
            pendingCallback.onSuccess(0);
        }
    }

    /**
     * The anonymous state receiver uses these four static helpers to reach this instance's
     * callback, checks and receiver cleanup.
     */
    static ValueCallback2<Integer> getCallback(BluetoothStateManager bsm){
        return bsm.pendingCallback;
    }

    static int checkLocationPermission(BluetoothStateManager bsm, boolean check){
        return bsm.checkLocationPermissionState(check);
    }

    static int checkLocationSettings(BluetoothStateManager bsm, boolean check){
        return bsm.checkLocationServices(check);
    }

    static void unregisterReceiverOf(BluetoothStateManager bsm){
        bsm.unregisterReceiver();
    }

}
