/*
 * Wraps one numeric ID, which Gson writes under the key locker_id.
 */
package app.lock.model;

import com.google.gson.annotations.SerializedName;

public class LockerId {

    @SerializedName("locker_id")
    public long locker_id;

    public LockerId(long id) {
        this.locker_id = id;
    }
}
