/*
 * Edits the user's bank details inside the profile editor. When the view is created, a bank data
 * sync job runs while a loading state is shown, and the list is refreshed if the job succeeds.
 * Before saving, the base checks run first, then the IBAN and an optional BIC are checked, and any
 * failure blocks the save. The bank account update job is built from the original and edited
 * profile and bank data held by the adapter.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import de.aiFitness.R
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.BankDataSyncJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.databinding.ActivityEditProfileBasicBinding
import de.lorletec.ui.base.BaseActivity
import app.eventindex.AppNavigator
import app.profile.edit.BankEditFragment
import app.health.ProfileField
import app.feed.ValidationUtils

class BankDataFragment: ProfileEditBaseFragment() {
    override fun getScreenTitle(): String? = "Bank data"

    override fun initAdapter() {
        dataSource = BankEditFragment(activity, (binding as ActivityEditProfileBasicBinding).mainList, settings.themeStyle, userSession, profile)
    }

    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        // The factory can return null, and a null result adds nothing to the job list.
        ProfileUpdateJob.createBankAccountChanges(
            originalProfile,
            profile,
            (dataSource as BankEditFragment).originalBankData,
            (dataSource as BankEditFragment).bankData,
            requestId
        )?.run {
            patchJobs.add(this)
        }
    }

    override fun validateInput(): Boolean {
        // If the base validation fails, it returns at once and the IBAN and BIC checks never run.
        if (!super.validateInput()) return false

        // 1: invalid IBAN format, 2: invalid IBAN country
        when (ValidationUtils.validateIban(dataSource.getStringValue(ProfileField.bank_iban))) {
            1 -> {
                showErrorDialog(R.string.invalid_iban_format)
                return false
            }
            2 -> {
                showErrorDialog(R.string.invalid_iban_country)
                return false
            }
        }

        val bic = dataSource.getStringValue(ProfileField.bank_bic)
        // A null or empty BIC is accepted, and only a non-empty one must pass the format check. A
        // bad BIC is reported with a short toast, while IBAN errors use a dialog.
        if (!bic.isNullOrEmpty() && !ValidationUtils.isValidBic(bic)) {
            Toast.makeText(context, getString(R.string.invalid_bic_format), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    private fun showErrorDialog(@StringRes txt: Int) {
        val activity = activity
        // The dialog is only shown when the host is a BaseActivity that is not finishing. In any
        // other case validation still returns false, but the user sees no message.
        if (activity is BaseActivity<*> && !activity.isFinishing) {
            AppNavigator.showMessageDialog(activity, getString(txt))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(true)

        // The loading state is cleared in the finish handler whatever the result. The adapter is
        // only made ready and refreshed when the callback reports true.
        BankDataSyncJob(this).withOnFinish {
            setLoading(false)
        }.runWithCallback {
            if (it) {
                dataSource.onReady()
                dataSource.notifyDataSetChanged()
            }
        }
    }
}
