package de.lorletec.api.modelnoproguard.activity;

import jf.c_2;

/**
 * All fields are primitive floats, so any value never set reads as 0, never null.
 */
public class CaloriesData {

    @c_2(value = "calories")
    public float calories;
    @c_2(value = "target_calories")
    public float target_calories;
    @c_2(value = "bmr")
    public float bmr;
    @c_2(value = "exercise_calories")
    public float exercise_calories;

    @c_2(value = "protein")
    public float protein;
    @c_2(value = "carbohydrate")
    public float carbohydrate;
    @c_2(value = "fat")
    public float fat;
    @c_2(value = "fiber")
    public float fiber;
}
