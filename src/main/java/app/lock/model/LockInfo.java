/*
 * Gson model of one lock. Its five string fields map to JSON keys of the same names. Because
 * pendingSync is transient, Gson skips it both ways, so it stays false after parsing.
 */
package app.lock.model;

import com.google.gson.annotations.SerializedName;

public class LockInfo {

    public transient boolean pendingSync;

    @SerializedName("lockId")
    public String lockId;

    @SerializedName("lockName")
    public String lockName;

    @SerializedName("lockAlias")
    public String lockAlias;

    @SerializedName("lockMac")
    public String lockMac;

    @SerializedName("lockData")
    public String lockData;

    // Constructors
    public LockInfo() {
    }
}
