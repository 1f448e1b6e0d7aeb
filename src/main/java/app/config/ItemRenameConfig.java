/*
 * Gson-mapped replacement labels for two items. A field is null when its key is absent.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class ItemRenameConfig {
    @SerializedName("class_booking")
    public String class_booking;
    @SerializedName("my_class_schedule")
    public String my_class_schedule;
}
