/*
 * Gson-mapped daily record that pairs an id and a creation date with that day's calorie totals and
 * their history.
 */
package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class DailyCalories {

    @SerializedName(value = "_id")
    public String _id;
    @SerializedName(value = "calories_data")
    public CaloriesHistory calories_data;
    @SerializedName(value = "created")
    public Date created;
}
