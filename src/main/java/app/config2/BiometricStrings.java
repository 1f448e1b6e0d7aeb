/*
 * Gives string resource ids constant names, so callers reach permission dialog, update, biometric
 * prompt, email chooser and billing-period texts through one class.
 */
package app.config2;

import de.aiFitness.R;

/**
 * String resources under the names the callers use; the period labels name a price's billing period.
 */
public final class BiometricStrings {
    public static final int dayLabel = R.string.day;
    public static final int weekLabel = R.string.week;
    public static final int monthLabel = R.string.month;
    public static final int defaultPeriodLabel = R.string.period;
    public static final int dialogTitle = R.string.permission_call_general;
    public static final int positiveLabel = R.string.button_permission_allow;
    public static final int negativeLabel = R.string.button_permission_deny;
    public static final int permissionMessage = R.string.permission_settings_message;
    public static final int microphonePermissionMessage = R.string.permission_microphone_settings_message;
    public static final int microphone = R.string.microphone;
    public static final int camera = R.string.camera;
    public static final int openSettings = R.string.settings;
    /**
     * cancel and negativeButton both point to R.string.cancel, so editing that one string changes
     * the text of both constants.
     */
    public static final int cancel = R.string.cancel;
    public static final int updateReadyMessage = R.string.update_downloaded;
    public static final int installAction = R.string.install;
    public static final int downloadStartedMessage = R.string.download_started;
    public static final int title = R.string.login_with_biometry;
    public static final int subtitle = R.string.biometry_prompt_subtitle;
    public static final int description = R.string.biometry_prompt_description;
    public static final int negativeButton = R.string.cancel;
    public static final int defaultError = R.string.error_generic;
    public static final int email_chooser_title = R.string.email_chooser_title;

    /**
     * The private constructor keeps the class from being instantiated, because it holds only
     * constants.
     */
    private BiometricStrings() {
    }
}
