/*
 * Public static setters for two fields of a CreateWorkoutJob; each setter sets one field
 * independently.
 */
package de.lorletec.core.jobs.exercises;

import de.lorletec.core.api.interfaces.NewsApi;

/**
 * Sets CreateWorkoutJob's injected fields.
 */
public final class ExerciseFieldInjector {

    private ExerciseFieldInjector() {
    }

    public static void setApi(CreateWorkoutJob instance, NewsApi value) {
        instance.api = value;
    }

    /**
     * Despite the method name, this stores an AuthInterceptor in the job's authInt field.
     */
    public static void setPreferences(CreateWorkoutJob instance, app.patch.AuthInterceptor value) {
        instance.authInt = value;
    }
}
