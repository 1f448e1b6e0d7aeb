package app.workout2;

import com.google.gson.annotations.SerializedName;

/**
 * the equipments of an exercise
 */
public class Equipment {
    @SerializedName("equipment")
    public String equipment;

    /**
     * The only constructor takes the equipment name; no no-argument constructor is declared.
     */
    public Equipment(String e) {
        equipment = e;
    }
}
