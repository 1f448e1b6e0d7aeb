/*
 * One static setter stores a JobStore in TrainTogetherActivity's resultCache field.
 */
package de.lorletec.ui.profile;

import app.jobcache.JobStore;

public final class TrainTogetherActivityInjector {
    public static void setTrainer(TrainTogetherActivity target, JobStore value) {
        target.resultCache = value;
    }
}
