/*
 * Shows the member's memberships and add-ons and routes taps on their rows to payment pages, other
 * screens or commands. On view creation loadMemberships runs GetMembershipJob, whose callbacks
 * copy settings.user into the adapter and redraw either the whole list or single rows. Web views
 * and launchers opened from here pass loadMemberships as their result callback, so returning from
 * them loads the data again. The activity-scoped ProfileEditViewModel carries outgoing commands,
 * and its member_id events cause a profile reload.
 */
package de.lorletec.ui.profile.edit.membership

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.feed.ServiceUrls
import app.health.ProfileField
import app.health.ProfileItem
import app.membership.MembershipUrlLauncher
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import de.lorletec.ui.profile.multimember.MultimemberActivity
import de.lorletec.ui.webview.WebViewActivity
import javax.inject.Inject
import membership.MembershipAdapter

/**
 * Overview of memberships and add-ons. By clicking on open fees we open the payment page
 */
class MembershipFragment: ProfileEditBaseFragment() {

    companion object

    @Inject lateinit var webUtils: ServiceUrls
    /**
     * Scoped to the activity, so every fragment of that activity that uses activityViewModels
     * shares this instance.
     */
    private val viewModel: ProfileEditViewModel by activityViewModels()

    override fun getScreenName() = "Membership"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun initAdapter() {
        // The adapter starts with the current profile, and the observer below is tied to this
        // fragment's lifecycle.
        dataSource = MembershipAdapter(this, settings.style, userSession, profile)
        viewModel.secondaryEvents.observe(this) { event ->
            if (ProfileField.member_id == event.command) {
                dataSource.profile?.load()
                dataSource.notifyFieldChanged(ProfileField.member_id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes false to withDelay, while loads started by result callbacks use
        // the default true.
        loadMemberships(false)
    }

    private fun loadMemberships(reload: Boolean = true) {
        setLoading(true)
        GetMembershipJob(this)
                .setLoadMembershipUi {
                    // The user in settings must be a UserProfile, or this cast throws; the whole
                    // list is rebuilt after onReady.
                    dataSource.profile = settings.user as UserProfile
                    dataSource.onReady()
                    dataSource.notifyDataSetChanged()
                }
                .setLoadMultimemberUi { reloadMultimembers() }
                .setLoadOpenFeesUi {
                    // Open fees change only one row, so only that row is redrawn.
                    dataSource.profile = settings.user as UserProfile
                    dataSource.notifyFieldChanged(ProfileField.membership_open_fees)
                }
                .withOnFinish { setLoading(false) }
                .withDelay(reload)
                .run()
    }

    private fun openPayments() {
        // External payment is checked first, then gym-managed payment; otherwise the membership
        // launcher opens.
        if (settings.user.isExternalPayment) {
            WebViewActivity.startForResult(this, getString(R.string.payment_history), webUtils.homeUrl) { loadMemberships() }
        } else if (settings.hasGymManagedPayment()) {
            MembershipUrlLauncher.launchRenewal(this, requireContext(), webUtils, settings, userSession, null) { loadMemberships() }
        } else {
            MembershipUrlLauncher.launchMembership(this, requireContext(), webUtils, settings, userSession, null) { loadMemberships() }
        }
    }

    override fun onItemClick(item: ProfileItem<Any>, i: Int, v: View, vh: RecyclerView.ViewHolder) {
        when (item.type) {
            ProfileField.membership_manage_members -> MultimemberActivity.startForResult(this) { reloadMultimembers() }
            // When fees are open, the home page is opened directly; otherwise it goes through the
            // same choice as renewal.
            ProfileField.membership_open_fees -> if (settings.hasOpenFees()) {
                WebViewActivity.startForResult(this, getString(R.string.payment_history), webUtils.homeUrl) { loadMemberships() }
            } else {
                openPayments()
            }
            ProfileField.membership_renew -> openPayments()
            // Suspend, cancel, add-ons, contact, bank and balance rows are only forwarded as
            // commands; this fragment does not act on them.
            ProfileField.membership_suspend -> viewModel.sendCommand(ProfileField.membership_suspend)
            ProfileField.membership_cancel -> viewModel.sendCommand(ProfileField.membership_cancel)
            // No result callback is given, so nothing is reloaded after the payment history
            // closes.
            ProfileField.membership_payment_history -> WebViewActivity.startForResult(this, getString(R.string.payment_history), webUtils.appProjectUrl)
            ProfileField.membership_addons -> viewModel.sendCommand(ProfileField.membership_addons)
            ProfileField.contact_data -> viewModel.sendCommand(ProfileField.contact_data)
            ProfileField.bank_data -> viewModel.sendCommand(ProfileField.bank_data)
            ProfileField.account_balance_header -> viewModel.sendCommand(ProfileField.account_balance_header)
            else -> {}
        }
    }

    private fun reloadMultimembers() {
        // Only the multimember count row is refreshed, from the user currently in settings.
        dataSource.profile = settings.user as UserProfile
        dataSource.notifyFieldChanged(ProfileField.membership_multimember_count)
    }


}
