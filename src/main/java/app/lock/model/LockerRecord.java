/*
 * Gson model that pairs a record's _id and lock_id with a LockerData object nested under
 * locker_data.
 */
package app.lock.model;

import com.google.gson.annotations.SerializedName;

public class LockerRecord {

    @SerializedName("_id")
    public String _id;
    @SerializedName("lock_id")
    public String lock_id;
    @SerializedName("locker_data")
    public LockerData locker_data;
}
