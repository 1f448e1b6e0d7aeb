package app.workout2;

import json.JsonName;

/**
 * the equipments of an exercise
 */
public class Equipment {
    @JsonName("equipment")
    public String equipment;

    /**
     * The only constructor takes the equipment name; no no-argument constructor is declared.
     */
    public Equipment(String e) {
        equipment = e;
    }
}
