/*
 * Presence states for a user, each serialized by Gson as the lowercase string equal to the
 * constant's name.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * Presence status
 */
public enum PresenceStatus {
    @SerializedName("online")
    online,
    @SerializedName("offline")
    offline,
    @SerializedName("away")
    away,
    @SerializedName("dnd")
    dnd,
    @SerializedName("invisible")
    invisible
}
