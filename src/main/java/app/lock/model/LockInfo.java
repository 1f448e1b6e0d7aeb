package app.lock.model;

import json.JsonName;

public class LockInfo {

    /**
     * Transient keeps this flag out of Java serialization, and it has no JSON name.
     */
    public transient boolean pendingSync;

    /**
     * These keys are camelCase, while LockerId and LockerRecord use snake_case keys. Keep each key
     * string exactly as written.
     */
    @JsonName("lockId")
    public String lockId;

    @JsonName("lockName")
    public String lockName;

    @JsonName("lockAlias")
    public String lockAlias;

    @JsonName("lockMac")
    public String lockMac;

    @JsonName("lockData")
    public String lockData;

    // Constructors
    public LockInfo() {
    }
}
