package app.model3;

import json.JsonName;

/**
 * Counts and flags are primitives, so absent values read as 0 or false.
 */
public class NutritionPreferences {

    /**
     * The JSON keys must stay spelled exactly as written here to match the payload.
     */
    @JsonName("intolers")
    public String intolers;
    @JsonName("pref")
    public String pref;
    @JsonName("non_prefs")
    public String non_prefs;
    @JsonName("stock")
    public String stock;
    @JsonName("vitamins")
    public String vitamins;
    @JsonName("snaks_per_day")
    public int snaks_per_day;
    @JsonName("meals_per_day")
    public int meals_per_day;
    @JsonName("heart_desease")
    public boolean heart_desease;
    @JsonName("diabetes")
    public boolean diabetes;
    @JsonName("body_specifics")
    public boolean body_specifics;
    @JsonName("social_cultural_adjust")
    public String social_cultural_adjust;

    @JsonName("office_meal")
    public boolean office_meal;
    @JsonName("training_time")
    public String training_time;
    @JsonName("easy_prepare")
    public boolean easy_prepare;
}
