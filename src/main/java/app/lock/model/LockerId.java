package app.lock.model;

import json.JsonName;

public class LockerId {

    /**
     * The id is a long here, while LockerRecord.lock_id is a String.
     */
    @JsonName("locker_id")
    public long locker_id;

    public LockerId(long id) {
        this.locker_id = id;
    }
}
