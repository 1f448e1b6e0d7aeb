package de.lorletec.api.modelnoproguard.activity;

import content.ItemType;
import jf.c_2;

public class ActivityRequest {
    /**
     * target starts equal to owner, and activity_type starts as ItemType.calories' name. All other
     * fields stay null until assigned.
     */
    public ActivityRequest(String ownerId) {
        this.owner = ownerId;
        this.target = this.owner;
        this.activity_type = ItemType.calories.getName();
    }

    @c_2(value = "meal_template")
    public String meal_template;
    @c_2(value = "calories_data")
    public CaloriesData calories_data;
    @c_2(value = "sub_type")
    public String sub_type;
    @c_2(value = "name")
    public String name;
    @c_2(value = "target")
    public String target;
    @c_2(value = "activity_type")
    public String activity_type;
    @c_2(value = "owner")
    public String owner;
    @c_2(value = "_id")
    public String _id;
}
