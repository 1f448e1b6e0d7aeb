// Stand-in for the TTLock SDK's lock status callback (see TTLockClient).
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface GetLockStatusCallback {
    void onGetLockStatusSuccess(int status);

    void onGetDoorSensorStatusSuccess(int status);

    void onFail(LockError error);
}
