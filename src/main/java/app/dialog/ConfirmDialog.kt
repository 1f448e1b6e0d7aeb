/*
 * Shows a two-button confirmation dialog whose title and button labels come from BiometricStrings.
 * The static show entry point builds a new instance that holds only the activity and forwards to
 * showDialog.
 */
package app.dialog

import androidx.activity.ComponentActivity
import app.config2.BiometricStrings
import app.ui.widget.DialogBuilder
import app.util2.TextHelper

class ConfirmDialog(private val activity: ComponentActivity) {

    /**
     * The titleId string is used as a format pattern for the message, filled with the activity's
     * name and the messageId text styled as medium; the dialog title itself stays fixed whatever
     * titleId is.
     */
    private fun showDialog(titleId: Int, messageId: Int, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
        DialogBuilder(activity)
            .setTitle(BiometricStrings.dialogTitle)
            .setMessage(TextHelper.formatLocale(activity.getString(titleId), TextHelper.activityName(activity), TextHelper.mediumText(activity.getString(messageId))))
            .setPositiveButton(BiometricStrings.positiveLabel, onPositiveClick)
            .setNegativeButton(BiometricStrings.negativeLabel, onNegativeClick)
            .show()
    }

    companion object Factory {
        fun show(activity: ComponentActivity, titleId: Int, messageId: Int, positiveButtonClick: () -> Unit, negativeButtonClick: () -> Unit) {
            ConfirmDialog(activity).showDialog(titleId, messageId, positiveButtonClick, negativeButtonClick)
        }
    }
}
