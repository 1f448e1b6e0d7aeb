/*
 * Input checks for IBAN, BIC, e-mail, password and username. isValidIban, isValidBic, isValidEmail
 * and validateIban only compute a result. validatePassword, validateUsername and validateAccount
 * also report the first failure, as a tooltip on the password field or as a short toast.
 * validateAccount runs the username, e-mail and password checks in that order and stops at the
 * first failure, so at most one message appears.
 */
package app.feed;

import android.content.Context;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.aiFitness.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.view.TooltipPopup;

import app.util2.EmptyChecks;
import iban.IbanValidator;

public class ValidationUtils {
    /**
     * The case checks compare the string with its converted form: "abc1" differs from "ABC1", so
     * it contains a lowercase letter. Digits and symbols are unchanged by either conversion.
     */
    private static boolean hasLowercase(String s) {
        return !s.equals(s.toUpperCase());
    }

    private static boolean hasDigit(String s) {
        return s.matches(".*\\d+.*");
    }

    private static boolean hasSpace(String s) {
        return s.contains(" ");
    }

    private static boolean hasUppercase(String s) {
        return !s.equals(s.toLowerCase());
    }

    public static boolean isValidIban(String value) {
        return IbanValidator.INSTANCE.isValid(value);
    }

    /**
     * A BIC is a 4-letter bank code, a 2-letter country code, a 2-character location code and an
     * optional 3-character branch code; spaces and letter case are ignored.
     */
    public static boolean isValidBic(String value) {
        // Spaces are removed and letters upper-cased before matching, so "abcd de 12" becomes
        // "ABCDDE12", eight characters with no branch code.
        return value != null && value.replace(" ", "").toUpperCase().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?");
    }


    public static boolean isValidEmail(String email) {
        return !EmptyChecks.isEmptyString(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Returns 0 when valid, 2 when the format matches but the country's checksum cannot be
     * checked, and 1 for every other failure.
     */
    public static int validateIban(String iban) {
        if (EmptyChecks.isEmptyString(iban) || iban.length() < 5) {
            return 1;
        }
        // Length is checked before spaces are removed, so "DE 1 2" passes the first check and
        // becomes "DE12". The first two characters then select the country format.
        iban = iban.replace(" ", "");
        if (iban.length() < 2) {
            return 1;
        }
        String code = iban.substring(0, 2);
        IbanValidator validator = IbanValidator.INSTANCE;
        IbanValidator.CountryFormat format = validator.getFormat(code);
        if (format == null) {
            // country not supported
            return 1;
        }
        if (!validator.matchesFormat(format, iban)) {
            return 1;
        }
        // Without a checkable checksum, the format match alone decides the outcome.
        if (!validator.isCheckable(format)) {
            return 2;
        }
        if (!validator.verify(format, iban)) {
            return 1;
        }
        return 0; // all is valid
    }

    private static boolean hasMinLength(String pwd) {
        return !EmptyChecks.isEmptyString(pwd) && pwd.length() >= 8;
    }

    public static boolean validatePassword(TextView password, int delay, int position) {
        // should have a minimum length of 8 chars
        // must contain 1 number
        // must contain 1 uppercase chars
        // must contain 1 lowercase chars
        String pwd = password.getText().toString();
        // Besides the rules listed above, a space anywhere rejects the password. "Abcdefg1"
        // passes, while "abcdefg1" fails because it has no uppercase letter. On failure a tooltip
        // appears on the field with the given delay and position.
        if (hasSpace(pwd) || !hasMinLength(pwd) || !hasDigit(pwd) || !hasUppercase(pwd) || !hasLowercase(pwd)) {
            TooltipPopup.create(R.string.invalid_password_format, password, delay, position);
            return false;
        }
        return true;
    }

    public static boolean validateUsername(Context activity, String username) {
        // Profile supplies the length limits and the character rule; each check has its own toast,
        // and the first failure ends validation.
        if (!Profile.isUsernameLongEnough(username)) {
            Toast.makeText(activity, activity.getString(R.string.invalid_username_length), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Profile.isUsernameTooLong(username)) {
            Toast.makeText(activity, activity.getString(R.string.username_too_long), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Profile.isUsernameValid(username)) {
            Toast.makeText(activity, activity.getString(R.string.invalid_username), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean validateAccount(Context ctx, String username, EditText email, EditText password) {
        if (!validateUsername(ctx, username)) {
            return false;
        }
        if (!ValidationUtils.isValidEmail(email.getText().toString())) {
            Toast.makeText(ctx, ctx.getString(R.string.invalid_mail_format), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The password tooltip is shown with a delay value of 5000 at Gravity.START.
        if (!ValidationUtils.validatePassword(password, 5000, Gravity.START)) {
            return false;
        }
        return true;
    }
}
