// Stand-in for the TTLock door-lock SDK's client (com.ttlock.bl.sdk.api.TTLockClient), which no
// public registry serves. The lock is a device, not rebuilt: this stand-in plays the locks the app
// speaks to, one per lock MAC address, each locked until it is told otherwise. A well-formed command
// (a lock MAC address, the lock's key data, and unlock 3 or lock 6) is carried out and the lock then
// reports its new state; a command without a MAC address fails with LOCK_CONNECT_FAIL, one without
// key data or with another action with DATA_FORMAT_ERROR. Answers arrive on the main thread.
package com.ttlock.bl.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetLockStatusCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TTLockClient {
    private static final TTLockClient INSTANCE = new TTLockClient();
    private static final int UNLOCK = 3;
    private static final int LOCK = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Each lock's state by its MAC address: 0 locked, 1 unlocked. */
    private final Map<String, Integer> states = new ConcurrentHashMap<>();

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
        LockError error = check(lockData, lockMac);
        if (error == null && controlAction != UNLOCK && controlAction != LOCK) {
            error = LockError.DATA_FORMAT_ERROR;
        }
        if (error != null) {
            LockError failed = error;
            main.post(() -> callback.onFail(failed));
            return;
        }
        states.put(lockMac, controlAction == LOCK ? 0 : 1);
        main.post(() -> callback.onControlLockSuccess(new ControlLockResult()));
    }

    public void getLockStatus(String lockData, String lockMac, GetLockStatusCallback callback) {
        LockError error = check(lockData, lockMac);
        if (error != null) {
            main.post(() -> callback.onFail(error));
            return;
        }
        int state = states.getOrDefault(lockMac, 0);
        main.post(() -> callback.onGetLockStatusSuccess(state));
    }

    private static LockError check(String lockData, String lockMac) {
        if (lockMac == null || !lockMac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
            return LockError.LOCK_CONNECT_FAIL;
        }
        return lockData == null || lockData.isEmpty() ? LockError.DATA_FORMAT_ERROR : null;
    }
}
