/*
 * Lists the user's bodycheck entries, deletes one on request and offers an AI plan adjustment
 * after a load. Loading uses BodycheckSyncJob mode 0 and deleting uses mode 3, and both results
 * come back on the main thread in onBodycheckJobEvent, which routes them. When the first loaded
 * entry has a usable date, BodycheckAiDialog opens, and its choice returns through the shared
 * viewModel to start AiTrainingNutritionAdjustJob. With Pusher enabled, completion events trigger
 * a reload.
 */
package de.lorletec.ui.home.bodycheck

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.profile2.ProfileHintDialog
import app.completion.CompletionEvent
import app.intents.IntentLauncher
import app.livedata.ChangeObserver
import app.livedata.SingleEventViewModel
import app.model3.BodyScale
import app.paging.RecyclerAdapterHelper
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import app.pusher.PusherManager
import app.profile.ProfileStore
import app.profile.adapter.StreamEventListener
import livestreams.ui.ToolbarHelper
import app.util.contextFromHolder
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import app.util2.TimeFormat
import com.google.gson.Gson
import de.aiFitness.R
import de.lorletec.core.api.gson.DefaultGson
import de.lorletec.core.jobs.ai.AiTrainingNutritionAdjustJob
import de.lorletec.core.jobs.profile.BodycheckSyncJob
import de.lorletec.databinding.ActivityBodycheckDetailBinding
import de.lorletec.ui.base.BaseBindingActivity
import de.lorletec.ui.profile.adapters.BodycheckListAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import javax.inject.Inject

class BodycheckDetailActivity : BaseBindingActivity<ActivityBodycheckDetailBinding>(), StreamEventListener,
    PrivateChannelEventListener {

    @Inject
    lateinit var pusherClient: PusherManager

    @Inject
    lateinit var prefsDb: ProfileStore

    /**
     * Assigned in setupList, which onCreate runs before loadBodychecks, so it is set before any
     * result reaches showBodychecks.
     */
    private lateinit var mList: RecyclerAdapterHelper<BodyScale, RecyclerAdapterHelper.BaseViewHolder>
    private var adapter: BodycheckListAdapter? = null
    private var openFromScanQr = false
    @Inject
    lateinit var gson: Gson
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityBodycheckDetailBinding {
        return ActivityBodycheckDetailBinding.inflate(layoutInflater)
    }

    override fun getScreenName(): String {
        return "fn | bodycheck"
    }

    override fun applyTheme() {
        if (getThemeStyle().isCustomized()) {
            getThemeStyle().styleToolbar(this, binding.toolbar, false)
        }
    }

    override fun onAuthenticationFailure(key: String?, exception: Exception?) {

    }

    override fun onSubscriptionSucceeded(key: String?) {

    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodycheckJobEvent(event: BodycheckSyncJob.BodycheckSyncTask) {
        // When handleResult returns true, the payload is not read and only the progress bar is
        // hidden. Otherwise an event with mode 3 and value2 listOf(entry) removes that entry, and
        // mode 0 with the same list displays it.
        if (handleResult(event, requestId)) {
            setGone(binding.progressBar)
        } else {
            // mode 3 is the delete request, every other mode delivers the loaded list
            if (event.mode == 3){
                onDeleteResult(event.value2 as List<BodyScale?>?)
            } else{
                showBodychecks(event.value2 as List<BodyScale?>?)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getUserSettingsValue().isPusherEnabled()) {
            pusherClient.bindCompletionEvents(this)
        }
        ToolbarHelper.setup(this, getThemeStyle(), R.string.fn_bodycheck)
        // This is read before loadBodychecks, which passes it to setWithAnalysis; the reloads
        // triggered by Pusher events don't set it.
        openFromScanQr = intent.getBooleanExtra("EXTRA_OPEN_FROM_SCAN_QR", false)
        binding.seeHistoryButton.setOnClickListener { enableEditMode() }
        setupList()
        loadBodychecks()
    }

    private fun setupList(){
        // setHasStableIds runs before the adapter is attached, because RecyclerView rejects that
        // change once the adapter has observers.
        adapter = BodycheckListAdapter(this, getUserSettingsValue(), prefsDb, this).also { it.setHasStableIds(true) }
        mList = RecyclerAdapterHelper(binding.bodycheckList, adapter, false, true)
        mList.setOnItemChildClickListener { item, _, _, _ ->
           binding.dateText.text = TimeFormat.formatDateTime(item.created)
        }
        binding.bodycheckList.setHasFixedSize(true)
    }

    private fun onDeleteResult(list: List<BodyScale?>?) {
        // Only the first element counts: the toast and the removal happen only when it is non-null
        // and the adapter exists. An empty or null list changes nothing.
        if (!list.isNullOrEmpty() && adapter!= null && list[0] != null) {
            showShortToast(this, R.string.bodycheck_delete_success)
            adapter?.removeItem(list[0]!!)
        }
    }

    private fun showBodychecks(list: List<BodyScale?>?) {
        setVisible(binding.seeHistoryButton)
        setGone(binding.progressBar)
        mList.setItems(list)

        // Only the first entry's dates decide the dialog, and every mode-0 result with such an
        // entry calls showAdjustDialog again, including reloads after Pusher events.
        if (!list.isNullOrEmpty()) {
            list[0]?.let { showAdjustDialog(it.analysisDate, it.updatedDate) }
        }

    }

    private fun loadBodychecks() {
        // mode 0 loads the list
        runJob(
            BodycheckSyncJob.createParams(requestId)
                .setWithAnalysis(openFromScanQr)
                .setMode(0)
                .build()
        )
    }

    private fun enableEditMode() {
        adapter?.setDetailMode(true)
    }

    override fun onDestroy() {
        if (getUserSettingsValue().isPusherEnabled()) {
            pusherClient.unbindCompletionEvents(this)
        }
        super.onDestroy()
    }

    override fun onStreamAction(title: String?, message: String?, extra: String?) {
        ProfileHintDialog.showHint(title, message, extra, supportFragmentManager)
    }

    /**
     * Confirming sends a mode-3 job tagged with the entry's _id, and its result returns through
     * onBodycheckJobEvent to onDeleteResult.
     */
    override fun onHistorySelected(item: BodyScale) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog)
            .setMessage(this.getString(R.string.bodycheck_delete_confirm))
            .setNegativeButton(this.getString(R.string.no)) { _, _ ->
            }.setPositiveButton(this.getString(R.string.yes)) { _, _ ->

                // mode 3 deletes the entry with the given id
                runJob(
                    BodycheckSyncJob.createParams(requestId)
                        .setMode(3)
                        .setTag(item._id)
                        .build()
                )
            }.show()
    }

    private fun showAdjustDialog(anaylysisDate: Date?, updatedDate: Date?) {
        // The dialog is skipped only when both dates are null or zero epoch. For example,
        // analysisDate Date(0) with updatedDate set still opens it, and the training row shows
        // Date(0) because the dialog hides a row only on null.
        if ((anaylysisDate == null || anaylysisDate.time == 0L) && (updatedDate == null || updatedDate.time == 0L)) {
            return
        }
        // The observer is registered before the dialog opens, so a choice published from the
        // dialog reaches it.
        viewModel.observe(
            this,
            object : ChangeObserver<Pair<Boolean, Boolean>> {
                override fun onChanged(value: Pair<Boolean, Boolean>): Boolean {
                    if (value == null) return true
                    if (value.first || value.second) {
                        AiTrainingNutritionAdjustJob(this@BodycheckDetailActivity)
                            .configure(value.first, value.second)
                            .runWithCallback {
                                // (true,true) shows adjustment_started, (true,false) shows the
                                // training message and (false,true) shows the nutrition message.
                                // (false,false) is already filtered out above.
                                if (value.first && value.second) {
                                    showShortToast(this@BodycheckDetailActivity, R.string.adjustment_started)
                                } else if (value.first) {
                                    showShortToast(this@BodycheckDetailActivity, R.string.training_plan_adjustment_started)
                                } else {
                                    showShortToast(this@BodycheckDetailActivity, R.string.nutrition_plan_adjustment_started)
                                }
                            }
                    }
                    return true
                }
            }
        )
        // analysisDate is passed as the training date and updatedDate as the nutrition date.
        BodycheckAiDialog.show(supportFragmentManager, anaylysisDate, updatedDate)
    }

    override fun onEvent(event: PusherEvent) {
        if (DEBUG) Log.d("DBG.BodycheckDetailActivity", "rec: '" + event.channelName + "' ev:'" + event.eventName + "' d: " + event.data)
        // A created event reloads only when the parsed CompletionEvent is a bodyscale analysis,
        // while a failed event always reloads.
        if ("client-user_completion_created" == event.eventName) {
            val completionEvent = DefaultGson.fromJson(gson, event.data, CompletionEvent::class.java)
            if (completionEvent!=null && completionEvent.is_bodyscale_analysis) {
               runJob(BodycheckSyncJob.createParams(requestId)
                   .setMode(0)
                   .build())
            }
        } else if ("client-user_completion_failed" == event.eventName) {
            runJob(BodycheckSyncJob.createParams(requestId)
                .setMode(0)
                .build())
        }
    }

    companion object {
        private const val DEBUG=false
        @JvmStatic
        fun start(
            activity: ActivityResultCaller,
            openFromScanQr: Boolean = false,
            callback: ActivityResultCallback<ActivityResult>
        ) {
            val i = Intent(activity.contextFromHolder(), BodycheckDetailActivity::class.java)
            i.putExtra("EXTRA_OPEN_FROM_SCAN_QR", openFromScanQr)
            IntentLauncher.launchIntentForResult(
                activity,
                i,
                267,
                callback
            )
        }

    }

    /**
     * This is scoped to the activity, so the dialog's activityViewModels resolves to this same
     * instance.
     */
    private val viewModel: SingleEventViewModel<Pair<Boolean, Boolean>> by viewModels()
}
