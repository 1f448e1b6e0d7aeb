/*
 * Shows profile sync errors as a header followed by one red row per validation section that has an
 * error. onContextReady resets the list to the header alone. Each showErrors call appends to that
 * list, so repeated calls add rows again unless the context is reset in between.
 */
package app.profile.edit

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import app.api.error.FieldError
import app.callback.UserSettings2
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.PreferenceStore
import app.magicline.ProfileValidation
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter

class ProfileErrorsAdapter(
    context: Context?,
    private val settings: UserSettings2,
    profile: UserProfile?,
    prefs: PreferenceStore?,
) : EditProfileAdapter(context, profile, settings.style, prefs) {

    /**
     * Shows the error text in the label, aligned to the start edge and colored red.
     */
    internal class ErrorItem(private val error: FieldError?, type: ProfileField) : ProfileItem<String>(type) {
        override fun bindHint(holder: EditProfileAdapter.BaseViewHolder?): Boolean {
            holder?.labelView?.text = error?.error
            holder?.labelView?.gravity = Gravity.START
            holder?.labelView?.setTextColor(Color.RED)
            return true
        }
    }

    fun showErrors(validation: ProfileValidation?) {
        if (validation == null) return

        // Errors are appended in this order: contact, address, master and payment.
        addError(validation.contact)
        addError(validation.address)
        addError(validation.master)
        addError(validation.payment)

        notifyDataSetChanged()
    }

    private fun addError(error: FieldError?) {
        // Comparing to false passes only when both error and its text are non-null and the text is
        // non-empty; a null anywhere in the chain yields null, not false.
        if (error?.error?.isNullOrEmpty() == false) {
            items.add(ErrorItem(error, ProfileField.text_centered))
        }
    }

    override fun onContextReady(context: Context?) {
        items = mutableListOf()
        addFieldOfType(ProfileField.header, de.aiFitness.R.string.sync_profile_errors)
    }
}
