/*
 * Runs the membership cancellation screen. It loads the membership when the view is created, lets
 * the user open the cancellation web page or confirm a period item, and refreshes
 * MembershipCancelAdapter from the results. GetMembershipJob turns the loading state on before it
 * starts and off in its finish callback, and pushes settings.user into the adapter. Confirming a
 * period runs a MembershipStatusJob under requestId. Its response comes back on the main thread
 * through the EventBus subscriber.
 */
package de.lorletec.ui.profile.edit.membership

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.ServiceUrls
import app.health.ProfileField
import app.health.ProfileItem
import app.ui.widget.DialogBuilder
import app.util.showShortToast
import de.aiFitness.R
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.core.jobs.profile.MembershipStatusJob
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import de.lorletec.ui.webview.WebViewActivity
import androidx.activity.result.ActivityResult
import membership.MembershipCancelAdapter
import de.lorletec.core.db.model.UserProfile
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import javax.inject.Inject

class MembershipCancelFragment : ProfileEditBaseFragment() {

    override fun getScreenName() = "Membership Cancellation"

    /**
     * dataSource must stay a MembershipCancelAdapter, because the event handler casts it.
     */
    override fun initAdapter() {
        dataSource = MembershipCancelAdapter(this, settings.themeStyle, userSession, profile)
    }

    @Inject
    lateinit var webUtils: ServiceUrls

    /**
     * A new value for each fragment instance. It is checked together with requestId when a status
     * response arrives.
     */
    private var sessionId = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onItemClick(
        item: ProfileItem<Any>,
        position: Int,
        v: View,
        vh: RecyclerView.ViewHolder
    ) {

        when (item.type) {
            // When the web page closes, the membership is loaded again with forceLoad set to true.
            ProfileField.membership_cancel -> WebViewActivity.startForResult(
                this,
                getString(R.string.membership_cancel),
                webUtils.getContentUrl(settings.user.membershipId)
            ) { r -> onWebViewClosed(r) }
            ProfileField.membership_cancel_period_item -> {
                // Period items react only when the clicked view is a TextView; other click targets
                // are ignored.
                if (v is TextView) {
                    showCancelConfirm(item)
                }
            }
            else -> {}
        }
    }

    private fun onWebViewClosed(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
        loadMembership(true)
    }

    private fun showCancelConfirm(item: ProfileItem<Any>) {
        DialogBuilder(this).setIcon(R.string.cancellation_withdraw_are_you_sure)
            .setPositiveButton(R.string.yes) { cancelMembership(item) }
            .setNegativeButton(R.string.no)
            .show()
    }

    /**
     * Sends action type 1 with the item's tag, which must be a String or the cast throws.
     */
    private fun cancelMembership(item: ProfileItem<Any>) {
        runJob(
            MembershipStatusJob.createParams(requestId)
                .setActionType(1)
                .setTag(item.tag as String)
                .createJob()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipRequestCancelEvent(event: MembershipStatusJob.MembershipStatusRequest) {
        // A response that fails the requestId and sessionId check returns early, leaving the
        // progress indicator and the list untouched.
        if (!event.hasAnyPermission(activity, requestId, sessionId)) return
        hideProgress()

        // Only when reportError returns false does the screen show a success toast and select the
        // period from event.value2.
        if (!event.reportError(activity)) {
            showShortToast(this, R.string.success)
            (dataSource as MembershipCancelAdapter).selectPeriod(event.value2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load does not force a reload; only the return from the web view does.
        loadMembership(false)
    }

    private fun loadMembership(forceLoad: Boolean) {
        setLoading(true)
        GetMembershipJob(this)
            .setLoadMembershipUi { applyProfileUpdate() }
            .withOnFinish { onLoadFinished() }
            .withDelay(forceLoad)
            .run()
    }

    /**
     * Runs as GetMembershipJob's UI callback. settings.user must be a UserProfile or the cast
     * throws.
     */
    private fun applyProfileUpdate() {
        dataSource.profile = settings.user as UserProfile
        dataSource.onContextReady(requireContext())
        dataSource.notifyDataSetChanged()
    }

    private fun onLoadFinished() {
        setLoading(false)
    }
}
