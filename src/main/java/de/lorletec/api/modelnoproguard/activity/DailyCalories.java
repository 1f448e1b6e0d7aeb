package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

import jf.c_2;

/**
 * calories_data is a CaloriesHistory, so each day also carries its history entries.
 */
public class DailyCalories {

    @c_2(value = "_id")
    public String _id;
    @c_2(value = "calories_data")
    public CaloriesHistory calories_data;
    @c_2(value = "created")
    public Date created;
}
