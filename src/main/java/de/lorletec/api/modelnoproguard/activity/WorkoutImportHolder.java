package de.lorletec.api.modelnoproguard.activity;

/**
 * Holds only the import details; workout_import may be null.
 */
public class WorkoutImportHolder {
    @jf.c_2("workout_import")
    public WorkoutImport workout_import; // details on the import
}
