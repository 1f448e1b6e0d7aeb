/*
 * Collects the string resource ids of the API layer's error messages and of the fitness profile's
 * level and answer titles under fixed constant names. Each constant equals the R.string id it
 * aliases, and several names may point to the same resource.
 */
package app.patch;

import de.aiFitness.R;

/**
 * String resources of the API layer's messages, by the names its callers use.
 */
public final class StringRes {
    /**
     * Each constant holds a resource id, not text; turning it into a message needs a Context or
     * Resources.
     */
    public static final int GENERIC_ERROR = R.string.error_generic;
    public static final int INVALID_FIELDS = R.string.invalid_fields;
    public static final int serverError = R.string.server_error;
    /**
     * Same id as GENERIC_ERROR, so either name yields the same message.
     */
    public static final int error_generic = R.string.error_generic;
    public static final int error_fallback = R.string.error_fallback;
    public static final int error_code_4004 = R.string.error_code_4004;
    public static final int error_verification = R.string.error_verification;
    public static final int error_invalid_password = R.string.error_invalid_password;
    public static final int error_invalid_field = R.string.error_invalid_field;
    public static final int error_user_restricted = R.string.error_user_restricted;
    public static final int error_missing_param = R.string.error_missing_param;
    public static final int error_invalid_param = R.string.error_invalid_param;
    public static final int error_user_taken = R.string.error_user_taken;
    public static final int error_email_taken = R.string.error_email_taken;
    public static final int error_username_short = R.string.error_username_short;
    public static final int error_user_exists = R.string.error_user_exists;
    public static final int error_invalid_confirm_password = R.string.error_invalid_confirm_password;
    public static final int error_invalid_security_key = R.string.error_invalid_security_key;

    // the experience levels' titles (fitness.profile.ExperienceLevel)
    public static final int starter = R.string.starter;
    /**
     * The eight experience titles are grouped together but not sorted, unlike the answer titles
     * below.
     */
    public static final int advanced = R.string.advanced;
    public static final int performer = R.string.performer;
    public static final int high_performer = R.string.high_performer;
    public static final int assisting = R.string.assisting;
    public static final int beginner = R.string.beginner;
    public static final int amateur = R.string.amateur;
    public static final int professional = R.string.professional;

    /**
     * Declared between the field groups, where its position has no effect on them; being private,
     * it keeps the class from being instantiated.
     */
    private StringRes() {
    }

    // the fitness profile answers' titles (fitness.profile enums)
    public static final int almost = R.string.almost;
    /**
     * The 32 answer titles are listed alphabetically from almost to very, and each constant keeps
     * its resource's name unchanged.
     */
    public static final int ankles = R.string.ankles;
    public static final int back_health = R.string.back_health;
    public static final int barely = R.string.barely;
    public static final int bodyweight = R.string.bodyweight;
    public static final int classes = R.string.classes;
    public static final int deep_stable = R.string.deep_stable;
    public static final int endurance = R.string.endurance;
    public static final int extremely = R.string.extremely;
    public static final int floor = R.string.floor;
    public static final int free_weights = R.string.free_weights;
    public static final int gap_gt5cm = R.string.gap_gt5cm;
    public static final int general_fitness = R.string.general_fitness;
    public static final int half = R.string.half;
    public static final int health_maintain = R.string.health_maintain;
    public static final int heels_lift = R.string.heels_lift;
    public static final int improve_sport_perf = R.string.improve_sport_perf;
    public static final int lightly = R.string.lightly;
    public static final int lose_weight = R.string.lose_weight;
    public static final int machines = R.string.machines;
    public static final int mobility = R.string.mobility;
    public static final int moderately = R.string.moderately;
    public static final int muscle_building = R.string.muscle_building;
    public static final int not_possible = R.string.not_possible;
    public static final int other = R.string.other;
    public static final int posture = R.string.posture;
    public static final int sedentary = R.string.sedentary;
    public static final int shins = R.string.shins;
    public static final int strength = R.string.strength;
    public static final int toes = R.string.toes;
    public static final int touch = R.string.touch;
    /**
     * Every constant here is static final, so all of them are set when the class is initialised.
     */
    public static final int very = R.string.very;
}
