/*
 * Gson model of a food item: category, name, total calories, a Macros block, and a Nutrition whose
 * total is another Macros. The Macros floats for protein, carbohydrate, fat and calories default
 * to 0 when absent.
 */
package app.workout2;

import com.google.gson.annotations.SerializedName;

public class FoodItem {

    /**
     * Protein, carbohydrates, fat
     */
    @SerializedName("macros")
    public Macros macros;

    @SerializedName("category")
    public String category;

    @SerializedName("name")
    public String name;

    @SerializedName("nutrition")
    public Nutrition nutrition;

    @SerializedName("total_calories")
    public float total_calories;

    public static class Macros {
        @SerializedName("proteins")
        public float proteins;
        @SerializedName("carbohydrates")
        public float carbohydrates;
        @SerializedName("fats")
        public float fats;
        @SerializedName("calories")
        public float calories;
    }

    public static class Nutrition {
        @SerializedName("total")
        public Macros total;
    }

}
