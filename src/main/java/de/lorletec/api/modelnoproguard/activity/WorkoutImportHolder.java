/*
 * Gson wrapper that nests the import details under a workout_import key.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class WorkoutImportHolder {
    @SerializedName("workout_import")
    public WorkoutImport workout_import; // details on the import
}
