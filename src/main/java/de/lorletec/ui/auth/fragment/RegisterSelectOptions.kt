/*
 * A registration screen variant that adds buttons opening a trial-training page and a
 * membership-prices page in WebViewActivity, plus a dialog for registering an existing membership.
 * It also applies the configured button style to them. setupViews runs the shared setup, wires
 * these buttons, then tightens paddings and minimum heights according to the screen's
 * height-to-width ratio.
 */
package de.lorletec.ui.auth.fragment

import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import de.aiFitness.R
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.webview.WebViewActivity
import app.callback.UserSettings2
import app.nav.PreferenceStore
import app.util.setPaddings
import app.util2.AppUtils
import app.util2.ScreenMetrics

class RegisterSelectOptions(
    binding: FragmentRegisterSelectBinding,
    activity: FragmentActivity,
    loginSupervisor: AuthViewModel,
    resources: Resources,
    settings: UserSettings2,
    prefs: PreferenceStore,
    eventId: String,
    childFragmentManager: FragmentManager
) : RegisterSelectScreen(
    binding,
    activity,
    loginSupervisor,
    resources,
    settings,
    prefs,
    eventId,
    childFragmentManager
) {

    companion object {
        private const val BUY_URL = "https://www.studio.example/preise"
        private const val GUEST_PASS_URL = "https://www.studio.example/probetraining"
    }

    /**
     * Looked up in setupViews and null until then. Calling applyBranding before setupViews passes
     * nulls to styleButton.
     */
    private var guestPassButton: Button? = null
    private var onlineMembershipButton: Button? = null

    private fun openTrialTraining() {
        WebViewActivity.startForResult(activity, getLocalizedString(R.string.trial_training_arrange), GUEST_PASS_URL)
    }

    private fun openLink() {
        RegisterMagiclineFragment.show(childFragmentManager)
    }

    private fun openMembershipPrices() {
        WebViewActivity.startForResult(activity, getLocalizedString(R.string.complete_membership), BUY_URL)
    }

    override fun applyBranding() {
        super.applyBranding()

        // Apply the configured style to the buttons
        val style = settings.configuration()
        if (style.isThemed()) {
            style.styleButton(guestPassButton, onlineMembershipButton)
        }
    }

    override fun setupViews(rootView: View, callbacks: RegisterSelectCallbacks) {
        guestPassButton = binding.root.findViewById<Button>(R.id.guest_pass)
        onlineMembershipButton = binding.root.findViewById<Button>(R.id.online_membership)
        // Delegates to the inherited setup overload, which takes its arguments in the opposite
        // order.
        setupViews(callbacks, rootView)

        // Every lookup is nullable, so a layout without one of these ids just skips that listener
        // or sizing step.
        val registerExisting: Button? = binding.root.findViewById<Button>(R.id.initial_registration)
        val title2: View? = binding.root.findViewById<View>(R.id.title_top2)
        val title3: View? = binding.root.findViewById<View>(R.id.title_top3)
        val noLogin: TextView? = binding.root.findViewById<TextView>(R.id.login)
        val biometricLogin: TextView? = binding.root.findViewById<TextView>(R.id.login_with_biometry)

        // Set click listeners
        guestPassButton?.setOnClickListener { openTrialTraining() }
        onlineMembershipButton?.setOnClickListener { openMembershipPrices() }
        registerExisting?.setOnClickListener { openLink() }

        val displayMetrics = ScreenMetrics.getScreenMetrics(activity)
        // Height over width, e.g. 1920 by 1080 gives about 1.78 and 2340 by 1080 gives about 2.17.
        // In landscape the ratio is below 1.
        val aspectRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()


        // Below 2.0 (e.g. 1.78), top paddings are cleared and buttons get a minimum height. From
        // 2.0 to just under 2.2 (e.g. 2.17), only three top paddings are cleared. At 2.2 or more,
        // the layout is left as it is.
        if (aspectRatio < 2.0f) {

            // Minimum button height (48dp)
            val buttonHeightLen = AppUtils.dpToPixels(resources, 48)

            binding.username.setPaddings(top = 0)
            registerExisting?.setPaddings(top = 0)
            binding.forgetPassword.setPaddings(top = 0)
            binding.createAccount.setPaddings(top = 0)
            title2?.setPaddings(top = 0)
            title3?.setPaddings(top = 0)
            noLogin?.setPaddings(top = 0)

            // TextView keeps its own minHeight apart from View's minimumHeight, so both are set on
            // each button.
            noLogin?.minHeight = buttonHeightLen
            noLogin?.minimumHeight = buttonHeightLen
            biometricLogin?.minHeight = buttonHeightLen
            biometricLogin?.minimumHeight = buttonHeightLen
            binding.createAccount.minHeight = buttonHeightLen
            binding.createAccount.minimumHeight = buttonHeightLen
            onlineMembershipButton?.minHeight = buttonHeightLen
            onlineMembershipButton?.minimumHeight = buttonHeightLen
            registerExisting?.minHeight = buttonHeightLen
            registerExisting?.minimumHeight = buttonHeightLen
            guestPassButton?.minHeight = buttonHeightLen
            guestPassButton?.minimumHeight = buttonHeightLen
        } else if (aspectRatio < 2.2) {

            // Reduce top padding for tall screens
            registerExisting?.setPaddings(top = 0)
            binding.createAccount.setPaddings(top = 0)
            binding.username.setPaddings(top = 0)
        }
    }
}
