package app.lock.model;

import json.JsonName;

public class LockerRecord {

    @JsonName("_id")
    public String _id;
    @JsonName("lock_id")
    public String lock_id;
    /**
     * A nested object whose fields have the same keys as the matching LockInfo fields.
     */
    @JsonName("locker_data")
    public LockerData locker_data;
}
