/*
 * Bottom sheet that lists purchasable add-ons for one professional and opens a web checkout for
 * the chosen one. show() stores four strings as arguments and readArguments reads them back.
 * inflateBinding uses them for the title, the adapter for the avatar, loadData for the project,
 * and the click handler for the URL. Once the view is created, the list is set up and the plans
 * are fetched by PlanCasesJob. The result then replaces the progress indicator. Clicking an item
 * opens a customer URL in a web view sheet and dismisses this one.
 */
package de.lorletec.ui.professionals

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.ui.InjectedBottomSheetFragment
import de.aiFitness.R
import de.lorletec.databinding.FragmentBuyProSubscriptionBinding
import de.lorletec.ui.ai.AiCoachHelper
import de.lorletec.ui.webview.WebViewBottomDialogFragment
import javax.inject.Inject
import app.membership2.AddonDto
import app.paging.RecyclerAdapterHelper
import app.plans.PlanCasesJob
import app.callback.UserSettings2
import app.profile.ProfileStore
import app.util.screenHeightFragment
import app.util.setGone
import app.util.withArguments
import app.feed.ServiceUrls

class BuyProSubscriptionDialog : InjectedBottomSheetFragment<FragmentBuyProSubscriptionBinding>() {
    private var listController: RecyclerAdapterHelper<AddonDto, ProMembershipListAdapter.ProMembershipViewHolder>? = null
    private var professionalsAdapter: ProMembershipListAdapter? = null

    @Inject
    lateinit var webUtils: ServiceUrls

    @JvmField
    @Inject
    var settings: UserSettings2? = null

    @JvmField
    @Inject
    var repository: ProfileStore? = null

    private lateinit var professionalProject: String
    private lateinit var avatarUrl: String
    private lateinit var professionalName: String
    private lateinit var professionalProfileId: String

    override fun getScreenName() = "Buy Professional Subscription Dialog"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) {
        binding = FragmentBuyProSubscriptionBinding.inflate(inflater, container, false)
        // Depends on readArguments having run first, because professionalProfileId and
        // professionalName are lateinit and throw if read while unset.
        binding.title2.text = AiCoachHelper.buildCoachTitle(resources, professionalProfileId, professionalName)
    }

    override fun onViewReady() {}

    override fun readArguments(arguments: Bundle) {
        // Missing extras fall back to empty strings, so every lateinit field is initialized once
        // this method runs.
        professionalProject = arguments.getString("EXTRA_PROJECT", "")
        avatarUrl = arguments.getString("EXTRA_AVATAR", "")
        professionalName = arguments.getString("EXTRA_NAME", "")
        professionalProfileId = arguments.getString("EXTRA_PROFILE_ID", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.plans.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = screenHeightFragment(this) * 2 / 3
        val c = requireContext()
        professionalsAdapter = ProMembershipListAdapter(c, avatarUrl)
        // The adapter is kept in its own field and passed here as non-null. Child clicks are
        // routed to onItemClicked, and only the item argument is used.
        listController = RecyclerAdapterHelper(binding.plans, professionalsAdapter!!, true).apply {
            removeAllDecorations()
            addItemDecoration(RecyclerAdapterHelper.DividerItemDecoration(c, R.color.white))
            setFixedSize(false)
            setOnItemChildClickListener { item, _, _, _ ->
                onItemClicked(item)
            }
        }
        loadData()
    }

    private fun loadData() {
        if (DEBUG) Log.d(TAG, "loadData: professionalProject='$professionalProject'")
        PlanCasesJob(this@BuyProSubscriptionDialog, professionalProject).runWithCallback { data ->
            onDataLoaded(data)
        }
    }

    private fun onDataLoaded(data: List<AddonDto>?) {
        binding.progress.setGone()
        // A null result is passed on to setItems unchanged, and the progress view is hidden either
        // way.
        listController?.setItems(data)
    }

    private fun onItemClicked(item: AddonDto) =
        webUtils.getCustomerUrl(item._id, item.caseId, avatarUrl, professionalName).let { url ->
            WebViewBottomDialogFragment.show("Buy subscription dialog", url, parentFragmentManager)
            dismiss()
        }

    companion object {
        private const val DEBUG = false
        private const val TAG = "DBG.BuyProSubDialog"

        fun show(fragmentManager: FragmentManager, avatarUrl: String, professionalProject: String, professionalProfileId: String, professionalName: String) {
            // The argument keys match the names readArguments reads, and the class's simple name
            // serves as the fragment tag.
            BuyProSubscriptionDialog().also {
                it.withArguments(
                    "EXTRA_PROJECT" to professionalProject,
                    "EXTRA_PROFILE_ID" to professionalProfileId,
                    "EXTRA_AVATAR" to avatarUrl,
                    "EXTRA_NAME" to professionalName
                )
            }.show(fragmentManager, BuyProSubscriptionDialog::class.java.simpleName)
        }
    }
}
