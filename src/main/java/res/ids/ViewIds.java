/*
 * Gives the R.id values of the time picker dialog's title, minute and second inputs, and confirm
 * and cancel buttons under fixed names.
 */
package res.ids;

import de.aiFitness.R;

/**
 * View ids of the time picker dialog.
 */
public final class ViewIds {
    public static final int titleText = R.id.titleText;
    public static final int minutesInput = R.id.minutesInput;
    public static final int secondsInput = R.id.secondsInput;
    public static final int confirmButton = R.id.confirmButton;
    public static final int cancelButton = R.id.cancelButton;
}
