/*
 * Gson model of a lock's alias, data and MAC. Keys missing from the JSON leave their fields null.
 */
package app.lock.model;

import com.google.gson.annotations.SerializedName;

public class LockerData {
    @SerializedName("lockAlias")
    public String lockAlias;
    @SerializedName("lockData")
    public String lockData;
    @SerializedName("lockMac")
    public String lockMac;
}
