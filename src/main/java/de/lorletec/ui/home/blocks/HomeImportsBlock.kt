/*
 * Runs the import block on the home screen. It inflates a stub layout and builds up to four
 * switchable sections: training timer, cardio, Polar and Health Connect. The selectedSource id and
 * activeSection track which section is current, and at most one section is marked active. Data
 * comes from ActivitySyncJob runs queued in the background, whose results return as EventBus
 * events on the main thread. Each result goes either to the Polar/Health Connect sections or into
 * a per-month cache that feeds the shared calendar view model. Sections call back through
 * TimerContentBase.Callbacks to open the max heart rate dialog, save cardio data or share an
 * activity. Profile edits lead to reloadImports, and the owner must call unregisterEventBus
 * because the constructor registers this object.
 */
package de.lorletec.ui.home.blocks

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.work.Data
import app.workout3.ActivitySummary
import app.workout3.CalendarViewModel
import app.history.SocialStats
import de.aiFitness.R
import de.lorletec.api.job.SportActivityJob
import de.lorletec.api.modelnoproguard.activity.HeartRateSample
import de.lorletec.core.integrations.ActivitySyncJob
import de.lorletec.core.integrations.ObjectImportedPusherEvent
import de.lorletec.core.jobs.profile.EditProfileJob
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.MainActivity
import de.lorletec.ui.importData.ImportActivity
import de.lorletec.ui.importData.blocks.ActivityTypeRow
import de.lorletec.ui.importData.blocks.AddCardioDialog
import de.lorletec.ui.importData.blocks.CardioChartBlock
import de.lorletec.ui.importData.blocks.GfitHomeContent
import de.lorletec.ui.importData.blocks.SleepHomeContent as PolarHomeContent
import de.lorletec.ui.importData.blocks.TimerContentBase
import de.lorletec.ui.importData.blocks.TrainingTimerBlock
import de.lorletec.ui.importData.work.ImportDataScheduler
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.woym.model.WOYM
import app.livedata.ChangeObserver as EventObserver
import app.livedata.SingleEventViewModel
import app.util.dpToPxIntContext
import app.util.isVisible
import app.util.setGone
import app.util.setMargins
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showShortToast
import app.db.store.FeatureChecks
import app.workout.DataSource
import java.util.Date
import java.util.HashMap
import java.util.UUID
import com.birbit.android.jobqueue.JobManager
import app.keyboard.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.eventindex.AllowedPackages
import app.nav.PreferenceStore
import app.health.ProfileField
import app.camera2.SensorReading
import app.callback.UserSettings2 as UserSettings
import app.importui.ImportShareWorkoutsDialog
import app.profile.ProfileStore
import app.util2.Equality
import app.feed.ServiceUrls
import app.catalog.WorkScheduler

class HomeImportsBlock : TimerContentBase.Callbacks {
    private var fragment: Fragment
    private var settings: UserSettings
    private var webUtils: ServiceUrls
    private var prefs: PreferenceStore
    private var prefsDb: ProfileStore
    /**
     * Nullable: registering and unregistering are skipped when it is null, and it is passed as is
     * to WOYM.startCreating.
     */
    private val eventBus: EventBus?

    private var jobManager: JobManager
    /**
     * Its setupViews runs after every profile edit made through openProfileSettings; null skips
     * that step.
     */
    private var completionCallback: StepsBlock?

    private var selectedSource = 0

    /**
     * Sections are built lazily by createSection and then reused. reloadImports sets polarSection
     * and gfitSection back to null when both integrations are off.
     */
    private var polarSection: PolarHomeContent? = null
    private var gfitSection: GfitHomeContent? = null
    private var trainingSection: TrainingTimerBlock? = null
    private var cardioSection: ActivityTypeRow? = null
    /**
     * The section whose userActivity onHide shares and whose activity WOYM.Callback.onCreated
     * updates. selectSection copies the matching field, so it becomes null when ids 5 or 6 are
     * picked before that section exists.
     */
    private var activeSection: TimerContentBase? = null

    private var context: Context
    /**
     * Resolved on first access through the getter below, so the view model is requested from the
     * activity scope only when first used and is shared with other fragments of that activity.
     */
    private val importViewModelLazy: Lazy<CalendarViewModel>
    private val importViewModel: CalendarViewModel
        get() = importViewModelLazy.value

    /**
     * Cache from month to exercises, filled by sync events that carry a month. showMonth answers
     * from it without a new job, and reloadImports clears it.
     */
    private var entriesByMonth: HashMap<Date, List<ActivitySummary>>
    private val summaryViewModelLazy: Lazy<SingleEventViewModel<SocialStats>>
    private val summaryViewModel: SingleEventViewModel<SocialStats>
        get() = summaryViewModelLazy.value

    /**
     * Inflated once by inflateContentIfNeeded; every view field below stays null until bindViews
     * runs on the result.
     */
    private var importStub: ViewStub
    private var contentView: View? = null
    private var resultContainer: ViewGroup? = null
    private var gfitTitle: TextView? = null
    private var trainingTitle: TextView? = null
    private var cardioTitle: TextView? = null
    private var polarTitle: TextView? = null
    private var importTitle: TextView? = null
    private var importButton: View? = null
    private var gfitIcon: ImageView? = null
    private var trainingIcon: ImageView? = null
    private var cardioIcon: ImageView? = null
    private var polarIcon: ImageView? = null

    /**
     * Set by loadImportSettings: polarEnabled from prefsDb.isReady() and gfitImportEnabled from
     * prefs.isHealthConnectEnabled(). androidOK is set in updateSectionVisibility.
     */
    private var polarEnabled = false
    private var gfitImportEnabled = false
    private var androidOK = false
    private var inflater: LayoutInflater
    private var childFragmentManager: FragmentManager

    /**
     * The two ids tell sync results apart: onGetImportedActivityEvent sends events whose eventId
     * equals importSessionId to the sections, and treats all others as month results.
     */
    private var importSessionId: String
    private var activitySessionId: String
    /**
     * Decides which cardio layout createSection inflates.
     */
    private var aiFitnessMode = false

    /**
     * The fragment's view must already exist, because requireView and findViewById run here.
     * loadImportSettings comes before updateSectionVisibility so the enabled flags are known when
     * sections are built and selected.
     */
    constructor(fragment: Fragment, settings: UserSettings, webUtils: ServiceUrls, prefs: PreferenceStore, prefsDb: ProfileStore, eventBus: EventBus?, jobManager: JobManager, completionCallback: StepsBlock?) {
        this.fragment = fragment
        this.settings = settings
        this.webUtils = webUtils
        this.prefs = prefs
        this.prefsDb = prefsDb
        this.eventBus = eventBus
        this.jobManager = jobManager
        this.completionCallback = completionCallback

        this.aiFitnessMode = AllowedPackages.isAllowedPackage("aifitness")
        this.importViewModelLazy = fragment.activityViewModels<CalendarViewModel>()
        entriesByMonth = HashMap<Date, List<ActivitySummary>>()
        this.summaryViewModelLazy = fragment.activityViewModels<SingleEventViewModel<SocialStats>>()
        // The !! throws when the fragment layout has no view with this id.
        this.importStub = fragment.requireView().findViewById<ViewStub>(R.id.import_frame)!!
        this.context = fragment.requireContext()
        this.inflater = fragment.layoutInflater
        this.childFragmentManager = fragment.childFragmentManager
        // Random per instance, so each block's sync jobs can be matched to this block's events.
        importSessionId = UUID.randomUUID().toString()
        activitySessionId = UUID.randomUUID().toString()

        loadImportSettings()
        registerEventBus()
        updateSectionVisibility()
        // Only a state of type 0 whose data is a Date is handled; it returns true after showMonth,
        // and every other state returns false.
        importViewModel.observeState(
            fragment,
            object : EventObserver<CalendarViewModel.CalendarState> {
                override fun onChanged(value: CalendarViewModel.CalendarState): Boolean {
                    if (value.type == 0) {
                        if (value.data !is Date) {
                            return false
                        }
                        showMonth(value.data as Date)
                        return true
                    }
                    return false
                }
            })
    }

    /**
     * The view must not be null, because the !! throws. Icon clicks select their section, and the
     * import button opens profile settings without a preselected field.
     */
    private fun bindViews(view: View?) {
        view!!
        resultContainer = view.findViewById<ViewGroup?>(R.id.training_result_content)
        gfitTitle = view.findViewById<TextView?>(R.id.gfit_title)
        trainingTitle = view.findViewById<TextView?>(R.id.training_title)
        cardioTitle = view.findViewById<TextView?>(R.id.cardio_title)
        polarTitle = view.findViewById<TextView?>(R.id.polar_title)
        importTitle = view.findViewById<TextView?>(R.id.import_title)
        importButton = view.findViewById<View?>(R.id.import_data)
        gfitIcon = view.findViewById<ImageView?>(R.id.gfit_icon)
        trainingIcon = view.findViewById<ImageView?>(R.id.training_icon)
        cardioIcon = view.findViewById<ImageView?>(R.id.cardio_icon)
        polarIcon = view.findViewById<ImageView?>(R.id.polar_icon)

        trainingIcon?.setOnClickListener { v: View? ->
            this.selectTrainingSection()
        }
        cardioIcon?.setOnClickListener { v: View? ->
            this.selectCardioSection()
        }
        polarIcon?.setOnClickListener { v: View? ->
            this.selectPolarSection()
        }
        gfitIcon?.setOnClickListener { v: View? ->
            this.selectGFit()
        }
        importButton?.setOnClickListener { v: View? ->
            this.openProfileSettings(null)
        }
    }

    /**
     * On a cache hit the cached list is posted from a coroutine on the main dispatcher. On a miss
     * a month sync is queued, and its event later fills entriesByMonth, so a second request for
     * the same month is served from the cache.
     */
    private fun showMonth(month: Date) {
        if (entriesByMonth.containsKey(month)) {
            CoroutineScope(Dispatchers.Main).launch {
                importViewModel.showMonthData(month, entriesByMonth.get(month))
            }
        } else {
            importActivities(activitySessionId, month)
        }
    }

    /**
     * With no date it queues a full import that uses the enabled flags, selectedSource as type and
     * mode 1. With a date it queues mode 0 starting at that date, with the date also set as extra
     * value. Both variants request the same field list, and addJobInBackground queues the job
     * without blocking the caller.
     */
    private fun importActivities(sessionId: String, date: Date? = null) {
        val job = if (date == null) {
            ActivitySyncJob.newParams(sessionId)
                .setGfitEnabled(this.gfitImportEnabled)
                .setSleepEnabled(this.polarEnabled)
                .setType(this.selectedSource)
                .setMode(1)
                .setProvider("occurred_at,duration,workout_data,exclude_from_timeline,show_target,workout_import,sleep_data")
        } else {
            ActivitySyncJob.newParams(sessionId)
                .setSince(date)
                .setMode(0)
                .setExtraValue(date)
                .setProvider("occurred_at,duration,workout_data,exclude_from_timeline,show_target,workout_import,sleep_data")
        }
        jobManager.addJobInBackground(job.createJob())
    }

    /**
     * Creates the section if needed and points activeSection at it. Ids other than 2, 4, 5 and 6
     * leave activeSection as it was. With refresh false the active markers are not updated, as
     * updateSectionVisibility requires.
     */
    private fun selectSection(section: Int, refresh: Boolean) {
        this.selectedSource = section
        createSection(section)
        if (section == 2) {
            this.activeSection = trainingSection
        } else if (section == 4) {
            this.activeSection = cardioSection
        } else if (section == 5) {
            this.activeSection = polarSection
        } else if (section == 6) {
            this.activeSection = gfitSection
        }
        if (refresh) updateSectionStates()
    }

    /**
     * A tap on an icon already in the selected state opens the timer dialog before selecting
     * again; a tap on an unselected icon only selects.
     */
    private fun selectTrainingSection() {
        if (this.trainingIcon?.isSelected == true) {
            trainingSection?.showTimerDialog()
        }
        selectSection(2, true)
    }

    /**
     * When the icon is already selected, an observer on the shared summary model is registered
     * before AddCardioDialog opens. State two is ignored. State one publishes state 2 and resets
     * the section. State zero saves the data with goToMainStream true, so state 2 is published
     * after a successful save.
     */
    private fun selectCardioSection() {
        if (this.cardioIcon?.isSelected == true) {
            summaryViewModel.observe(
                fragment,
                object : EventObserver<SocialStats> {
                    override fun onChanged(value: SocialStats): Boolean {
                        if (value != null) {
                            if (value.isStateTwo()) {
                                return false
                            }
                            val section = cardioSection
                            if (section != null) {
                                if (value.isStateOne()) {
                                    // Publishing state 2 sets the shared model to the value this
                                    // observer skips.
                                    summaryViewModel.publish(SocialStats(2))
                                    cardioSection?.reset()
                                    return true
                                }
                                if (value.isStateZero()) {
                                    saveSportData(
                                        section.getMessageKey(),
                                        value.getPeak(),
                                        value, true
                                    )
                                    return true
                                }
                            }
                        }
                        return false
                    }
                })
            AddCardioDialog.show(fragment.childFragmentManager)
        }
        selectSection(4, true)
    }

    /**
     * While Polar is off, the tap opens profile settings at the Polar field instead of selecting
     * the section.
     */
    private fun selectPolarSection() {
        if (!polarEnabled) {
            openProfileSettings(ProfileField.polar_integration)
            return
        }
        selectSection(5, true)
    }

    /**
     * While Health Connect import is off, the tap opens the matching settings field. Once on, the
     * first tap selects the section and a tap while it is selected launches ImportActivity.
     */
    private fun selectGFit() {
        if (!gfitImportEnabled) {
            openProfileSettings(ProfileField.app_settings_health_connect_enable)
            return
        }
        if (this.gfitIcon?.isSelected == true) {
            ImportActivity.launch(fragment, DataSource.health_connect, null)
        }
        selectSection(6, true)
    }

    /**
     * The stored work id is cleared before the share dialog opens. A null data value throws at the
     * !!. A missing or empty EXTRA_RESULT array makes startWoymShare return without showing
     * anything.
     */
    private fun onImportResultReceived(data: Data?) {
        prefs.clearImportWorkId()

        startWoymShare(data!!.getStringArray("EXTRA_RESULT"), false, false, false, false, false, false)
    }

    /**
     * Observes the work id saved in prefs; its result is handled by onImportResultReceived.
     */
    private fun fetchImportWorkStatus() {
        val importWorkId: String? = prefs.getImportWorkId()
        WorkScheduler.observeWork(
            fragment,
            importWorkId,
            { data: Data? -> this.onImportResultReceived(data) })
    }

    /**
     * Passes 2 and the optional field to EditProfileActivity; the callback reloads the block after
     * the edit.
     */
    private fun openProfileSettings(field: ProfileField?) {
        EditProfileActivity.launch(
            fragment,
            2,
            field,
            { this.onProfileEdited() })
    }

    private fun onProfileEdited() {
        reloadImports()

        completionCallback?.setupViews()
    }

    /**
     * The isRegistered check keeps a second call from registering twice, which EventBus rejects
     * with an exception.
     */
    private fun registerEventBus() {
        val bus = this.eventBus
        if (bus != null && !bus.isRegistered(this)) {
            bus.register(this)
        }
    }

    /**
     * The import button shows only on Android Pie or later while Health Connect is off. The Health
     * Connect widgets and section exist only on Pie or later, and the timer section is always
     * built. The previous section type is then selected again without refreshing. For example, an
     * active Polar section with Polar now off moves to Health Connect if that is enabled, and
     * otherwise keeps the current selection.
     */
    private fun updateSectionVisibility() {
        inflateContentIfNeeded()

        androidOK = FeatureChecks.isAndroidPieOrLater()
        if (androidOK && !gfitImportEnabled) {
            setVisible(importButton)
        } else {
            setGone(importButton)
        }

        createSection(5)// Polar
        setVisibleOrGone(gfitTitle, androidOK)
        setVisibleOrGone(gfitIcon, androidOK)
        if (androidOK) createSection(6) //gFit
        createSection(2) //Timer

        val section = activeSection
        if (section == null) {
            selectSection(2, false)
        } else if (section is TrainingTimerBlock) {
            selectSection(2, false)
        } else if (section is CardioChartBlock) {
            selectSection(4, false)
        } else if (section is PolarHomeContent && polarEnabled) {
            selectSection(5, false)
        } else if (gfitImportEnabled) {
            selectSection(6, false)
        }
    }

    /**
     * Inflates only when contentView is not visible, so the stub is not inflated a second time
     * while its content is showing.
     */
    private fun inflateContentIfNeeded() {
        if (isVisible(this.contentView)) {
            return
        }
        this.contentView = importStub.inflate()
        bindViews(this.contentView)
    }

    // Section ids: 2 training timer, 4 cardio, 5 Polar, 6 Health Connect
    private fun createSection(section: Int) {
        // Each branch builds its section only once. Every section gets the shared result
        // container, this block as callbacks, and its own title and icon.
        if (2 == section) {
            if (this.trainingSection == null) {
                this.trainingSection = TrainingTimerBlock(
                    fragment,
                    prefs,
                    settings,
                    resultContainer,
                    inflater,
                    this,
                    trainingTitle,
                    trainingIcon
                )
            }
        } else if (4 == section) {
            if (this.cardioSection == null) {
                // The layout id passed here depends on aiFitnessMode.
                this.cardioSection = ActivityTypeRow(
                    fragment,
                    prefs,
                    settings,
                    (if (aiFitnessMode) R.layout.fragment_home_content_timer_cardio_new else R.layout.fragment_home_content_timer_cardio),
                    resultContainer,
                    inflater,
                    this,
                    cardioTitle,
                    cardioIcon
                )
            }
        } else if (5 == section) {
            // No Polar section is built while Polar is off, so polarSection stays null.
            if (polarEnabled && this.polarSection == null) {
                this.polarSection = PolarHomeContent(
                    fragment.getResources(),
                    settings,
                    resultContainer,
                    inflater,
                    prefs,
                    this,
                    polarTitle,
                    polarIcon
                )
            }
        } else if (6 == section && this.gfitSection == null) {
            // Built without checking the Health Connect flag; the callers in this class decide
            // whether to request id 6.
            this.gfitSection = GfitHomeContent(
                fragment.getResources(),
                settings,
                resultContainer,
                inflater,
                prefs,
                this,
                gfitTitle,
                gfitIcon
            )
        }
    }

    /**
     * Queues a full import when either integration is on. With Health Connect on, it also
     * reschedules the periodic import and observes the stored work. isRefresh is passed on as the
     * pull-to-reload flag.
     */
    fun refreshImports(isRefresh: Boolean, refreshTraining: Boolean) {
        if (this.gfitImportEnabled || this.polarEnabled) {
            importActivities(importSessionId)
        }
        if (this.gfitImportEnabled) {
            reschedulePeriodicJob(isRefresh)
            fetchImportWorkStatus()
        }
        if (refreshTraining) {
            trainingSection?.showLoading()
        }
    }

    /**
     * Only request codes 202, 220 and 257 cause a reload; every other code is ignored.
     */
    fun onRequestResult(requestCode: Int) {
        if (requestCode != 202 && requestCode != 220 && requestCode != 257) {
            return
        }
        reloadImports()
    }

    override fun onShare() {
        updateSectionStates()
    }

    /**
     * Builds a numeric input filled with the current max heart rate. The keyboard Done action and
     * the Save button both parse and save the value, and Cancel does nothing. Margins and the
     * keyboard are applied in the show listener, after the input has been placed in the dialog.
     */
    override fun onCalendar() {
        val heartRateInput = EditText(context)
        heartRateInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        heartRateInput.imeOptions = EditorInfo.IME_ACTION_DONE
        heartRateInput.setHint(R.string.hearth_rate)
        val margin = context.dpToPxIntContext(16)
        heartRateInput.setText(settings.getSettings().getMaxHeartRate().toString())
        heartRateInput.setOnEditorActionListener({ v: TextView?, actionId: Int, event: KeyEvent? ->
            this.onHeartRateEditorAction(
                v,
                actionId,
                event
            )
        })
        val alert = AlertDialog.Builder(
            fragment.requireContext(),
            R.style.RoundedCorners10Dialog
        )
            .setMessage(R.string.save_max_heartrate)
            .setView(heartRateInput)
            .setPositiveButton(R.string.save, { dialog: DialogInterface, which: Int ->
                this.onHeartRateSaved(
                    heartRateInput,
                    dialog,
                    which
                )
            })
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface?, which: Int -> }
            .create()
        alert.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface ->
            this.onHeartRateDialogShown(
                heartRateInput,
                margin,
                dialog
            )
        })
        alert.show()
    }

    /**
     * Handles only submit actions and returns false for all others so they pass on. Empty or
     * non-numeric text gives 0, which saveMaxHeartRate ignores. For example, "abc" saves nothing
     * and "185" is saved if it differs from the stored value.
     */
    private fun onHeartRateEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (KeyboardUtils.isSubmitAction(actionId, event)) {
            val text = v?.text.toString()
            var maxHeartRate = 0
            if (text.length != 0) {
                try {
                    maxHeartRate = Integer.parseInt(text)
                } catch (e: Exception) {
                }
            }
            saveMaxHeartRate(maxHeartRate)
            return true
        }
        return false
    }

    /**
     * Parses like the editor action: empty or invalid text becomes 0 and is ignored by
     * saveMaxHeartRate.
     */
    private fun onHeartRateSaved(heartRateInput: EditText, dialog: DialogInterface, which: Int) {
        val text = heartRateInput.text.toString()
        var maxHeartRate = 0
        if (text.length != 0) {
            try {
                maxHeartRate = Integer.parseInt(text)
            } catch (e: Exception) {
            }
        }
        saveMaxHeartRate(maxHeartRate)
    }

    private fun onHeartRateDialogShown(heartRateInput: EditText, margin: Int, dialog: DialogInterface) {
        heartRateInput.setMargins(start = margin, end = margin)
        KeyboardUtils.showKeyboard(heartRateInput)
    }

    /**
     * The import calendar can only be opened when hosted by MainActivity. Other hosts ignore this.
     */
    override fun onShow() {
        val activity = fragment.activity
        if (activity !is MainActivity) {
            return
        }
        // The calendar receives the highlight colour of the current theme style.
        activity.openImportCalendar(settings.getThemeStyle().getHighlightColor())
    }

    /**
     * Shares the active section's activity as one id of the form "<_id>,<occurredAt millis>". For
     * example, _id "a1" at time 1000 gives "a1,1000". Without an active section nothing happens.
     */
    override fun onHide() {
        val section = activeSection
        if (section != null) {
            val ids = arrayOf(section.userActivity._id + "," + section.userActivity.getOccurredAt().getTime())

            val activity = section.userActivity
            // The inverse of the activity's flag is passed on.
            val exclude = !activity.exclude_from_timeline
            val showTarget = activity.show_target
            var global: Boolean
            var professional: Boolean
            var project: Boolean
            var poi: Boolean
            // poi and project are true when their stream text is non-empty. global is true only
            // when global_stream is true, and a null value counts as false. professional is true
            // when professional_stream is true or professional_project is non-empty. Without a
            // show target all four are false.
            if (showTarget != null) {
                val poiStream: CharSequence? = showTarget.poi_stream
                poi = poiStream != null && poiStream.length > 0
                global = (true == section.userActivity.show_target.global_stream)
                if (true != section.userActivity.show_target.professional_stream) {
                    val professionalProject: CharSequence? = section.userActivity.show_target.professional_project
                    professional = professionalProject != null && professionalProject.length > 0
                } else {
                    professional = true
                }
                val projectStream: CharSequence? = section.userActivity.show_target.project_stream
                project = projectStream != null && projectStream.length > 0
            } else {
                global = false
                professional = false
                project = false
                poi = false
            }

            // The flags are passed in the order global, professional, project, exclude, poi,
            // followed by true.
            startWoymShare(ids, global, professional, project, exclude, poi, true)
        }
    }

    override fun onRefresh() {
        // Opens a web view titled with the training timer detail string, loading the contact URL
        // from ServiceUrls.
        WebViewActivity.start(fragment.requireContext(), fragment.getString(R.string.training_timer_detail), webUtils.getContactUrl())
    }

    override fun onMessage(sport: String, heartRate: Int, averageData: SensorReading) {
        // Both answers reset the cardio section, and only "yes" saves. goToMainStream is false
        // here, so no summary state is published.
        AlertDialog.Builder(fragment.requireContext(), R.style.CardioDefaultAlertDialogTheme)
            .setMessage(R.string.save_exercise_data)
            .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                cardioSection?.reset()
                saveSportData(sport, heartRate, averageData, false)
            }
            .setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int ->
                cardioSection?.reset()
            }
            .show()
    }

    private fun startWoymShare(
        socialActivityId: Array<String>?,
        challenge: Boolean,
        coachVet: Boolean,
        friendsVet: Boolean,
        exclude_from_timeline: Boolean,
        isCreateNewPost: Boolean,
        updateProfileImage: Boolean
    ) {
        // A null or empty id array shows no dialog.
        if (socialActivityId == null || socialActivityId.size == 0) {
            return
        }

        ImportShareWorkoutsDialog.show(
            childFragmentManager,
            socialActivityId,
            challenge,
            coachVet,
            friendsVet,
            exclude_from_timeline,
            isCreateNewPost,
            updateProfileImage
        ) { result: WOYM? ->
            if (result != null) {
                // Creation starts only when the dialog returns a WOYM; a null result does nothing.
                result.startCreating(
                    context,
                    settings,
                    jobManager,
                    eventBus,
                    object : WOYM.Callback {
                        override fun onCreated(woym: WOYM) {
                            // activeSection is read when the callback runs, so the update applies
                            // to whichever section is active then, not necessarily the one that
                            // started the share.
                            val section = activeSection
                            if (section != null && section.userActivity != null) {
                                // The activity stays out of the timeline when the WOYM has no
                                // profile.
                                section.userActivity.exclude_from_timeline = !woym.hasProfile
                            }

                            val updatedSection = activeSection
                            if (updatedSection != null && updatedSection.userActivity != null) {
                                updatedSection.userActivity.show_target = woym.createShowTarget()
                            }

                            showShortToast(context, R.string.sharing_completed)
                        }

                        // Target updates are received but not acted on.
                        override fun onTargetUpdated(
                            activity: UserActivity,
                            woym: WOYM,
                            target: String
                        ) {
                        }
                    })
            }
        }
    }

    /**
     * With Health Connect off it cancels all scheduled imports. Otherwise, a call that is not a
     * pull-to-reload returns early unless the "G_FIT" interval has elapsed. Before enqueuing, it
     * calls putString2 with that same key. A pull-to-reload enqueues the three-day Health Connect
     * source, and other calls enqueue the normal one.
     */
    private fun reschedulePeriodicJob(isPullToReload: Boolean) {
        if (DEBUG) Log.d("DBG.IntegrationsHome", "reschedulePeriodicJob: ")
        if (!gfitImportEnabled) {
            if (DEBUG) Log.d(
                "DBG.IntegrationsHome",
                "resetPeriodicData: !gfitImportEnabled"
            )
            ImportDataScheduler.cancelAll(context)
            return
        }

        if (!isPullToReload && !prefs.isElapsedSince("G_FIT", 3600000L)) {
            if (DEBUG) Log.d(
                "DBG.IntegrationsHome",
                "resetPeriodicData: isLastLoadedTimePassed = false"
            )
            return
        }
        prefs.putString2("G_FIT")

        val dataPeriod = if (isPullToReload) DataSource.health_connect_3days else DataSource.health_connect
        ImportDataScheduler.enqueueImport(context, dataPeriod, prefs, null, true)
    }

    /**
     * Falls back to the training timer when Polar is selected but now off. In the constructor
     * selectedSource is still 0, so this fallback cannot fire there.
     */
    private fun loadImportSettings() {
        polarEnabled = prefsDb.isReady()
        gfitImportEnabled = prefs.isHealthConnectEnabled()

        if (!polarEnabled && selectedSource == 5) {
            selectSection(2, true)
        }
    }

    private fun saveSportData(
        socialActivityId: String,
        heartRate: Int,
        reading: SensorReading,
        goToMainStream: Boolean
    ) {
        // When the heart rate is zero and the reading is empty there is nothing to store, so no
        // job is created.
        if (heartRate == 0 && reading.isEmpty()) {
            // Nothing to save
            return
        }
        // The job gets the profile id, the activity id and each reading value. The object value is
        // cast unchecked to a list of heart rate samples.
        SportActivityJob(
            fragment, settings.myProfileId(), socialActivityId,
            heartRate, reading.getTimestamp(),
            reading.getAverage(), reading.getFloatValue(),
            reading.getRate(), reading.getIntValue(),
            reading.getPeak(),
            reading.getObjectValue() as List<HeartRateSample>?
        ).runWithCallback(
            {
                fragment.showShortToast(R.string.success)
                // Only the cardio dialog path sets goToMainStream, which publishes state 2 after
                // the save succeeds.
                if (goToMainStream) {
                    summaryViewModel.publish(SocialStats(2))
                }
            })
    }

    private fun saveMaxHeartRate(maxHeartRate: Int) {
        // Skips 0, which is what empty or invalid input produces, and a value equal to the stored
        // one. For example, with 190 stored, entering 190 sends no job.
        if (maxHeartRate == 0 || maxHeartRate == this.settings.getSettings().getMaxHeartRate()) return
        EditProfileJob(fragment).setTrainingHeartRate(maxHeartRate)
            .runWithCallback(
                {
                    fragment.showShortToast(R.string.success)
                    // The cardio section is refreshed so it uses the new maximum.
                    cardioSection?.refreshView()
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetImportedActivityEvent(event: ActivitySyncJob.ActivitySyncEvent) {
        // Events for which checkContext returns true are dropped.
        if (event.checkContext(context, importSessionId, activitySessionId)) {
            return
        }

        if (Equality.equalStrings(importSessionId, event.eventId)) {
            // Full import results fill the Health Connect section with workouts and the Polar
            // section with sleep, without the flag that reloadImports passes as true.
            gfitSection?.setUserActivity(event.value2?.workouts, false)
            polarSection?.setUserActivity(event.value2?.sleep, false)
            updateSectionStates()
        } else {
            // Month events must carry a Date in data, because this cast throws otherwise. A null
            // value2 leaves both the cache and the calendar unchanged.
            val month = event.data as Date
            val result = event.value2
            if (result != null) {
                entriesByMonth.put(month, result.exercises)
                importViewModel.showMonthData(month, result.exercises)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectImportedPusherEvent(e: ObjectImportedPusherEvent<UserActivity>) {
        // Only new Polar activities are handled. createSection(5) builds nothing while Polar is
        // off, and setUserActivity is then skipped by the null check.
        if (!e.isNewPolarActivity()) {
            return
        }
        createSection(5)
        polarSection?.setUserActivity(e.data, false)
        updateSectionStates()
    }

    /**
     * Counterpart to registerEventBus; calling it again after unregistering does nothing.
     */
    fun unregisterEventBus() {
        val bus = this.eventBus
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    fun reloadImports() {
        loadImportSettings()
        updateSectionVisibility()

        // With both integrations off, the Polar and Health Connect sections and activeSection are
        // dropped, and only timer and cardio can still be marked active. Otherwise section data
        // and the month cache are cleared, and a full import without pull-to-reload or training
        // loading follows.
        if (!gfitImportEnabled && !polarEnabled) {
            polarSection = null
            gfitSection = null
            activeSection = null
            updateSectionStates()
        } else {
            polarSection?.setUserActivity(null, true)
            gfitSection?.setUserActivity(null, true)
            entriesByMonth.clear()
            refreshImports(false, false)
        }
    }

    // Marks only the currently selected section as active
    private fun updateSectionStates() {
        // Polar and Health Connect also need their enabled flag, so a stale selectedSource of 5
        // with Polar off marks no section active.
        polarSection?.setActive(selectedSource == 5 && polarEnabled)
        gfitSection?.setActive(selectedSource == 6 && gfitImportEnabled)
        trainingSection?.setActive(selectedSource == 2)
        cardioSection?.setActive(selectedSource == 4)
    }

    companion object {
        /**
         * While false, the log calls in reschedulePeriodicJob are skipped.
         */
        private const val DEBUG: Boolean = false
    }
}
