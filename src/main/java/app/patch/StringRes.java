package app.patch;

import de.aiFitness.R;

/**
 * String resources of the API layer's messages, by the names its callers use.
 */
public final class StringRes {
    public static final int GENERIC_ERROR = R.string.error_generic;
    public static final int INVALID_FIELDS = R.string.invalid_fields;
    public static final int serverError = R.string.server_error;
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
    public static final int advanced = R.string.advanced;
    public static final int performer = R.string.performer;
    public static final int high_performer = R.string.high_performer;
    public static final int assisting = R.string.assisting;
    public static final int beginner = R.string.beginner;
    public static final int amateur = R.string.amateur;
    public static final int professional = R.string.professional;

    private StringRes() {
    }
}
