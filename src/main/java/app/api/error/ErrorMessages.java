/*
 * Turns an API error (code, optional field name and server message) into text to show, using
 * Android string resources. resolveMessage first deals with a null message and two known messages,
 * then hands any remaining coded error to lookupMessage. lookupMessage maps known codes to
 * resources and passes the server message through for the others.
 */
package app.api.error;

import android.content.Context;

import app.patch.StringRes;

public class ErrorMessages {

    /**
     * The caller must pass a non-null code because the switch unboxes it. Codes 4406 and 4409 give
     * the same text, and any code without a case returns the server message unchanged.
     */
    private static String lookupMessage(Context ctx, Integer code, String field, String message) {
        switch (code) {
            case 500: {
                return ctx.getString(StringRes.error_generic);
            }

            case 4004: {
                return ctx.getString(StringRes.error_code_4004);
            }

            case 4016: {
                return ctx.getString(StringRes.error_verification);
            }

            case 4406: {
                return ctx.getString(StringRes.error_invalid_password);
            }

            // The result depends on the field: with no field it is the server message, body_str
            // gives the invalid-field text with Comment as its argument, and any other field gives
            // the generic text.
            case 4805: {
                if (field == null) {
                    return message;
                }
                if ("body_str".equals(field)) {
                    return ctx.getString(StringRes.error_invalid_field, "Comment");
                }
                return ctx.getString(StringRes.error_generic);
            }

            case 994410: {
                return ctx.getString(StringRes.error_user_restricted);
            }

            case 4001: {
                return ctx.getString(StringRes.error_missing_param);
            }

            case 4002: {
                return ctx.getString(StringRes.error_invalid_param);
            }

            case 4101: {
                return ctx.getString(StringRes.error_user_taken);
            }

            case 4102: {
                return ctx.getString(StringRes.error_email_taken);
            }

            case 4408: {
                return ctx.getString(StringRes.error_username_short);
            }

            case 4409: {
                return ctx.getString(StringRes.error_invalid_password);
            }

            case 4410: {
                return ctx.getString(StringRes.error_user_exists);
            }

            case 4411: {
                return ctx.getString(StringRes.error_invalid_confirm_password);
            }

            default: {
                return message;
            }
        }
    }

    public static String resolveMessage(Context ctx, Integer code, String field, String message, boolean fallbackToUnknown) {
        // The two message checks run before the code is looked at. A message equal, ignoring case,
        // to the localized invalid-security-key text gives the generic text whatever the code is.
        if (message != null) {
            if (message.equalsIgnoreCase(ctx.getString(StringRes.error_invalid_security_key))) {
                return ctx.getString(StringRes.error_generic);

            } else if (message.equalsIgnoreCase("Email already exists")) {
                // email is already taken
                return ctx.getString(StringRes.error_email_taken);

            } else {
                if (code != null) {
                    // map the API error code to a message
                    return lookupMessage(ctx, code, field, message);

                } else {
                    return message;
                }
            }
        } else if (fallbackToUnknown) {
            // With no message the code is ignored, and fallbackToUnknown chooses between this
            // generic text and an empty string.
            return ctx.getString(StringRes.error_generic);
        } else {
            return "";
        }
    }

    /**
     * Passes no field, so a 4805 error resolves to the server message.
     */
    public static String resolveMessageOrDefault(Context ctx, Integer code, String message, boolean fallbackToUnknown) {
        return resolveMessage(ctx, code, null, message, fallbackToUnknown);
    }
}
