/*
 * Gson-mapped calorie figures (eaten, target, BMR and exercise) and macronutrient amounts. Each is
 * a primitive float, so a key absent from the JSON leaves that field at 0.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class CaloriesData {

    @SerializedName(value = "calories")
    public float calories;
    @SerializedName(value = "target_calories")
    public float target_calories;
    @SerializedName(value = "bmr")
    public float bmr;
    @SerializedName(value = "exercise_calories")
    public float exercise_calories;

    @SerializedName(value = "protein")
    public float protein;
    @SerializedName(value = "carbohydrate")
    public float carbohydrate;
    @SerializedName(value = "fat")
    public float fat;
    @SerializedName(value = "fiber")
    public float fiber;
}
