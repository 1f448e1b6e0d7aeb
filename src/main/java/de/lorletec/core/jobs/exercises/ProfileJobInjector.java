/*
 * Public static setter that puts a ProfileApi into CompletedExercisesJob's api field; the class
 * cannot be instantiated.
 */
package de.lorletec.core.jobs.exercises;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Sets CompletedExercisesJob's injected fields.
 */
public final class ProfileJobInjector {

    private ProfileJobInjector() {
    }

    public static void setApi(CompletedExercisesJob instance, ProfileApi value) {
        instance.api = value;
    }
}
