/*
 * Public static setters for an ExerciseListJob's NewsApi and UserSettings2 fields; each sets one
 * field, and the private constructor prevents instances.
 */
package de.lorletec.core.jobs.exercises;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.NewsApi;

/**
 * Sets ExerciseListJob's injected fields.
 */
public final class ExerciseJobInjector {

    private ExerciseJobInjector() {
    }

    public static void setApi(ExerciseListJob instance, NewsApi value) {
        instance.api = value;
    }

    public static void setSettings(ExerciseListJob instance, UserSettings2 value) {
        instance.settings = value;
    }
}
