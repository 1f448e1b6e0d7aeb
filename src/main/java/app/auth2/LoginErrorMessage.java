package app.auth2;

import android.content.Context;

import de.aiFitness.R;

import app.api.error.ErrorMessages;

import app.message.ResultGuard;

public class LoginErrorMessage extends ResultGuard<String> {

    public boolean wrongPassword;

    public LoginErrorMessage(boolean wrongPassword, String reason) {
        super(reason);
        this.wrongPassword = wrongPassword;
    }

    @Override
    public String getErrorText(Context context) {
        // The error code, field and message are those the job's error event carries, as in
        // ApiError.getErrorText; only wrongPassword is set in this class.
        return buildErrorMessage(context, this.wrongPassword, this.errorResId, this.prefix, this.errorMessage);
    }

    /**
     * Build error message to be shown to user
     *
     * @param context for resources
     * @param errorCode error code
     * @param messageArg1 first message argument - used for building error messages
     * @param messageArg2 second message argument - used for building error messages
     */
    public static String buildErrorMessage(Context context, boolean wrongPassword, int errorCode, String messageArg1, String messageArg2) {
        // Only codes 4002, 4202 and 4406 get login-specific texts. Every other code falls through
        // to the shared ErrorMessages lookup.
        switch (errorCode) {
            case 4002:
                return context.getString(R.string.no_valid_mail_supplied);
            case 4202:
                return context.getString(R.string.incorrect_username_mail);
            case 4406:
                // For 4406, wrongPassword picks incorrect_username_mail, and otherwise
                // wrong_user_or_password.
                return context.getString(wrongPassword ? R.string.incorrect_username_mail : R.string.wrong_user_or_password);
        }
        return ErrorMessages.resolveMessage(context, errorCode, messageArg1, messageArg2, true);
    }
}
