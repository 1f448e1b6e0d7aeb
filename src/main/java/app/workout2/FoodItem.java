package app.workout2;

import json.JsonName;

public class FoodItem {

    /**
     * Protein, carbohydrates, fat
     */
    @JsonName("macros")
    public Macros macros;

    @JsonName("category")
    public String category;

    @JsonName("name")
    public String name;

    @JsonName("nutrition")
    public Nutrition nutrition;

    /**
     * The snake-case name mirrors the JSON key.
     */
    @JsonName("total_calories")
    public float total_calories;

    public static class Macros {
        @JsonName("proteins")
        public float proteins;
        @JsonName("carbohydrates")
        public float carbohydrates;
        @JsonName("fats")
        public float fats;
        @JsonName("calories")
        public float calories;
    }

    /**
     * Reuses Macros, so the total has the same four values as macros.
     */
    public static class Nutrition {
        @JsonName("total")
        public Macros total;
    }

}
