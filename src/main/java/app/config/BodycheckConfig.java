package app.config;

import jf.c_2;

/**
 * Primitive booleans, so either switch reads false unless set.
 */
public class BodycheckConfig {
    @c_2(value = "disable_matrix_for_bodycheck_results")
    public boolean disable_matrix_for_bodycheck_results;
    @c_2(value = "show_health_score_in_home")
    public boolean show_health_score_in_home;
}
