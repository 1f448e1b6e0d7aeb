/*
 * Gson-mapped nutrition entry with a title, an owner, an activity reference and whole-number
 * nutrient amounts. It gets its id handling from BaseIdModel.
 */
package de.lorletec.api.modelnoproguard.activity;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import com.google.gson.annotations.SerializedName;

public class NutritionActivity extends BaseIdModel {

    /**
     * Marked transient, so Gson neither writes nor reads it; the flag lives only on the in-memory
     * object.
     */
    public transient boolean dirty;

    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "owner")
    public String owner;
    @SerializedName(value = "activity")
    public String activity;
    @SerializedName(value = "calories")
    public int calories;
    @SerializedName(value = "fat")
    public int fat;
    @SerializedName(value = "protein")
    public int protein;
    @SerializedName(value = "carbohydrate")
    public int carbohydrate;
    @SerializedName(value = "fiber")
    public int fiber;
}
