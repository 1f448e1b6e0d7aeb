/*
 * Handles a broadcast by storing BLUETOOTH_ENABLED as false in the private "new_prefs" preferences
 * and then calling BluetoothStateManager.warmUp.
 */
package de.lorletec.beacons.altbeacon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth2.BluetoothStateManager;

public class StopForegroundServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("BLUETOOTH_ENABLED", false).apply();
        BluetoothStateManager.warmUp();
    }


}
