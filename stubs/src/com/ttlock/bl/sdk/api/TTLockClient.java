// Stand-in for the TTLock door-lock SDK's client (com.ttlock.bl.sdk.api.TTLockClient), which no
// public registry serves. The lock is a device: this stand-in reaches none, so every lock command
// fails with LockError.LOCK_CONNECT_FAIL, delivered on the main thread as the SDK does.
package com.ttlock.bl.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetLockStatusCallback;
import com.ttlock.bl.sdk.entity.LockError;

public final class TTLockClient {
    private static final TTLockClient INSTANCE = new TTLockClient();

    private final Handler main = new Handler(Looper.getMainLooper());

    private TTLockClient() {
    }

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    public void prepareBTService(Context context) {
    }

    public void stopBTService() {
    }

    public void controlLock(int controlAction, String lockData, String lockMac, ControlLockCallback callback) {
        main.post(() -> callback.onFail(LockError.LOCK_CONNECT_FAIL));
    }

    public void getLockStatus(String lockData, String lockMac, GetLockStatusCallback callback) {
        main.post(() -> callback.onFail(LockError.LOCK_CONNECT_FAIL));
    }
}
