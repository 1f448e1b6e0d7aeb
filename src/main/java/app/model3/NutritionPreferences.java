/*
 * Gson-mapped nutrition preferences made of free strings, per-day counts and yes/no flags; absent
 * keys leave strings null, counts 0 and flags false.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class NutritionPreferences {

    @SerializedName("intolers")
    public String intolers;
    @SerializedName("pref")
    public String pref;
    @SerializedName("non_prefs")
    public String non_prefs;
    @SerializedName("stock")
    public String stock;
    @SerializedName("vitamins")
    public String vitamins;
    /**
     * The JSON key spellings here must match the incoming keys exactly; renaming a Java field is
     * harmless as long as its annotation stays unchanged.
     */
    @SerializedName("snaks_per_day")
    public int snaks_per_day;
    @SerializedName("meals_per_day")
    public int meals_per_day;
    @SerializedName("heart_desease")
    public boolean heart_desease;
    @SerializedName("diabetes")
    public boolean diabetes;
    @SerializedName("body_specifics")
    public boolean body_specifics;
    @SerializedName("social_cultural_adjust")
    public String social_cultural_adjust;

    @SerializedName("office_meal")
    public boolean office_meal;
    @SerializedName("training_time")
    public String training_time;
    @SerializedName("easy_prepare")
    public boolean easy_prepare;
}
