/*
 * Request body that Gson writes under the JSON keys in each field's SerializedName annotation. The
 * constructor fills owner, target and activity_type; callers set the remaining fields, which stay
 * null until then.
 */
package de.lorletec.api.modelnoproguard.activity;

import content.ItemType;
import com.google.gson.annotations.SerializedName;

public class ActivityRequest {
    public ActivityRequest(String ownerId) {
        this.owner = ownerId;
        // target starts out equal to the owner id, so a fresh request points at its own owner.
        // activity_type is fixed to the name of ItemType.calories.
        this.target = this.owner;
        this.activity_type = ItemType.calories.getName();
    }

    @SerializedName(value = "meal_template")
    public String meal_template;
    @SerializedName(value = "calories_data")
    public CaloriesData calories_data;
    @SerializedName(value = "sub_type")
    public String sub_type;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "target")
    public String target;
    @SerializedName(value = "activity_type")
    public String activity_type;
    @SerializedName(value = "owner")
    public String owner;
    @SerializedName(value = "_id")
    public String _id;
}
