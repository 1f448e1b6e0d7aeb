package app.config;

import jf.c_2;

public class TrainingPlanProgress {

    /**
     * Primitive int, so an unset count reads as zero.
     */
    @c_2(value = "training_plan_done_daily")
    public int training_plan_done_daily;
}
