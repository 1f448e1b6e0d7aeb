package de.lorletec.api.modelnoproguard.activity;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import jf.c_2;

public class NutritionActivity extends BaseIdModel {

    /**
     * transient keeps dirty out of Java serialization. It starts false.
     */
    public transient boolean dirty;

    @c_2(value = "title")
    public String title;
    @c_2(value = "owner")
    public String owner;
    @c_2(value = "activity")
    public String activity;
    /**
     * Nutrient values are ints here, unlike CaloriesData's floats, so fractions cannot be held.
     */
    @c_2(value = "calories")
    public int calories;
    @c_2(value = "fat")
    public int fat;
    @c_2(value = "protein")
    public int protein;
    @c_2(value = "carbohydrate")
    public int carbohydrate;
    @c_2(value = "fiber")
    public int fiber;
}
