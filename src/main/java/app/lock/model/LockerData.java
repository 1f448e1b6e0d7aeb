package app.lock.model;

import json.JsonName;

public class LockerData {
    /**
     * These three keys match the lockAlias, lockData and lockMac keys in LockInfo.
     */
    @JsonName("lockAlias")
    public String lockAlias;
    @JsonName("lockData")
    public String lockData;
    @JsonName("lockMac")
    public String lockMac;
}
