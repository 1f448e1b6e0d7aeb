/*
 * Shows the user's referral code in a dialog and lets them copy it to the clipboard. The code
 * shown first comes from settings.user, then a load job started in onViewCreated replaces it. If
 * the job returns no code, an error is shown and the dialog closes. Copying an empty field only
 * shows a toast, while a successful copy confirms and closes the dialog.
 */
package de.lorletec.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.databinding.DialogMagiclineReferralBinding
import de.lorletec.ui.base.BaseBindingDialogFragment
import app.inject.MagiclineLoadJob
import app.util.showShortToast
import app.util2.AppUtils

class MagiclineReferralFragment : BaseBindingDialogFragment<DialogMagiclineReferralBinding>() {

    lateinit var settings: UserSettings2

    override fun getTitle() = "Magicline Referral"

    override fun getThemeResId() = R.style.MaterialThemeDialog

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?) {
        binding = DialogMagiclineReferralBinding.inflate(inflater, root, false)
        binding.copy.setOnClickListener { copyReferralCode() }
        // Stored value shown at once, so the field is not blank while the load job runs.
        binding.code.setText(settings.user.referralCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MagiclineLoadJob(this).setReferralCallback { code ->
            if (code.isNullOrEmpty()) {
                showShortToast(this@MagiclineReferralFragment, R.string.error_loading_referral)
                dismiss()
            } else {
                binding.code.setText(code)
            }
        }.run()
    }

    private fun copyReferralCode() {
        val code = binding.code.text.toString()
        if(code.isNotEmpty()){
            hideKeyboard()

            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            // Without a clipboard service nothing happens: no toast, and the dialog stays open.
            if (clipboard != null) {
                val clip = ClipData.newPlainText("Magicline referral code", code)
                clipboard.setPrimaryClip(clip)

                showShortToast(this@MagiclineReferralFragment, R.string.code_copied)
                dismiss()
            }
        } else {
            showShortToast(this@MagiclineReferralFragment, R.string.referral_incorrect)
        }
    }

    private fun hideKeyboard() {
        if (!AppUtils.hideSoftInput(activity, binding.copy)) {
            AppUtils.hideSoftInput(activity, binding.code)
        }
    }

    companion object
}
