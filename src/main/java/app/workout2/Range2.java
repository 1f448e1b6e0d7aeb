/*
 * Gson holder for a float min and max; nothing here checks their order.
 */
package app.workout2;

import com.google.gson.annotations.SerializedName;

public class Range2 {
    @SerializedName("min")
    public float min;
    @SerializedName("max")
    public float max;
}
