// Stand-in for the TTLock SDK's error values (see TTLockClient).
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_CONNECT_FAIL("The lock could not be reached."),
    DATA_FORMAT_ERROR("The lock did not accept the command.");

    private final String description;

    LockError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
