/*
 * Lists a membership's suspension periods and lets the member withdraw one after confirming.
 * GetMembershipJob loads the profile into MembershipSuspendSection when the view is created. A
 * confirmed tap runs a MembershipStatusJob for the contract, tagged with the period's membership
 * request. The outcome comes back on the main thread through onMembershipRequestCancelEvent, which
 * removes the period from the adapter on success instead of loading again.
 */
package de.lorletec.ui.profile.edit.membership

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.ServiceUrls
import app.health.ProfileField
import app.health.ProfileItem
import app.util.showShortToast
import app.ui.widget.DialogBuilder
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.profile.GetMembershipJob
import de.lorletec.core.jobs.profile.MembershipStatusJob
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import membership.MembershipSuspendSection
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import javax.inject.Inject
import app.model4.DateRange

/**
 * Shows all suspensions for membership. By clicking on one we show a confirm dialog to withdraw it
 */
class MembershipSuspensionsFragment: ProfileEditBaseFragment() {

    @Inject lateinit var webUtils: ServiceUrls

    override fun getScreenName(): String = "Membership Suspensions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    /**
     * Unique id of this fragment's suspension withdraw requests
     */
    private val requestId: String = UUID.randomUUID().toString()

    override fun initAdapter() {
        dataSource = MembershipSuspendSection(this, webUtils, settings.style, userSession, profile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipRequestCancelEvent(event: MembershipStatusJob.MembershipStatusRequest) {
        // Events are only handled when this check passes for the activity, this profile's contract
        // id and requestId.
        if (event.hasAnyPermission(activity, profile.contractId, requestId)) {
            hideProgress()
            // A false return from reportError counts as success.
            if (!event.reportError(activity)) {
                showShortToast(this, R.string.success)
                val s = dataSource as MembershipSuspendSection
                // event.value2 names the period to drop, so the list updates without another
                // network load.
                s.removeSuspendPeriod(event.value2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes false to withDelay.
        loadSuspensions(false)
    }

    private fun loadSuspensions(reload: Boolean) {
        setLoading(true)
        GetMembershipJob(this)
                .setLoadMembershipUi {
                    dataSource.profile = settings.user as UserProfile
                    // Unlike the membership overview, the adapter gets the context here before the
                    // full redraw.
                    dataSource.onContextReady(requireContext())
                    dataSource.notifyDataSetChanged()
                }
                .withOnFinish { setLoading(false) }
                .withDelay(reload)
                .run()
    }

    override fun onItemClick(item: ProfileItem<Any>, i: Int, v: View, vh: RecyclerView.ViewHolder) {
        // a suspension period item can be withdrawn
        if (ProfileField.membership_suspend_period_item == item.type && v is TextView) {
            confirmWithdraw(item)
        }
    }

    private fun confirmWithdraw(item: ProfileItem<Any>) {
        DialogBuilder(this)
                .setIcon(R.string.suspension_withdraw_are_you_sure)
                .setPositiveButton(R.string.yes) {
                    // Limit 0 and the request taken from the item's tag, which must be a DateRange
                    // or the cast throws.
                    val job = MembershipStatusJob.createParams(profile.contractId)
                            .setLimit(0)
                            .setTag((item.tag as DateRange).membership_request)
                            .createJob()
                    // The result is delivered to onMembershipRequestCancelEvent.
                    runJob(job)
                }
                .setNegativeButton(R.string.no)
                .show()
    }


}
