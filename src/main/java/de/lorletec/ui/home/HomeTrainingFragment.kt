/*
 * Runs a training home tab built on the binding holder from TrainingHomeBlock.create, which
 * onCreateView must assign before onViewCreated styles the refresh control and creates the steps
 * and imports blocks. Each resume registers the fragment on the event bus and runs refreshAll,
 * which refreshes the blocks, may preload a calculate link and always requests a MibenixJob. Job
 * results come back as main-thread event bus callbacks, and those for another requestId are
 * ignored or only reset the button. Tapping the calculate button fetches a link that opens a web
 * view or CalculateActivity, and several activity results reload the tab.
 */
package de.lorletec.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.callback.UserSettings2
import app.config2.ProjectSettingsCallback
import app.analytics.AnalyticsTracker
import app.analytics.ScreenEvent
import app.eventindex.BooleanConstants
import app.feed.ServiceUrls
import app.nav.PreferenceStore
import app.profile.ProfileStore
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import images.GlideUtils
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.api.job.GetCalculateLinkJob
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.profile.MibenixJob
import de.lorletec.databinding.FragmentHomeTrainingBinding
import de.lorletec.databinding.FrameCalculateBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.home.blocks.HomeImportsBlock
import de.lorletec.ui.home.blocks.StepsBlock
import de.lorletec.ui.home.training.TrainingHomeBlock
import de.lorletec.ui.subscriptions.CalculateActivity
import de.lorletec.ui.webview.WebViewActivity
import org.greenrobot.eventbus.ThreadMode

class HomeTrainingFragment : BaseBindingFragment<FragmentHomeTrainingBinding>(), ProjectSettingsCallback {

	/**
	 * Stays null until the calculate stub is first inflated, and is cleared in onDestroyView so
	 * that a new view inflates and binds again.
	 */
	private var _calculateBinding: FrameCalculateBinding? = null
	/**
	 * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
	 */
	private lateinit var mBinding: TrainingHomeBlock
	private var blocksController: HomeImportsBlock? = null
	private var blockHelper: StepsBlock? = null
	/**
	 * Keeps the inflated stub view, because a ViewStub can be inflated only once; later calls only
	 * toggle its visibility.
	 */
	private var stubView: View? = null

	/**
	 * Written by updateCalculateLayout and read by enqueueCalculateJob, so no preload happens
	 * before the layout has been evaluated.
	 */
	private var calculateEnabled: Boolean = false

	@Inject
	lateinit var prefs: PreferenceStore
	@Inject
	lateinit var prefsDb: ProfileStore

	@Inject
	lateinit var settings: UserSettings2
	@Inject
	lateinit var webUtils: ServiceUrls

	/**
	 * StepsBlock is built first because HomeImportsBlock takes it as an argument; the cast throws
	 * if the host activity is not a MainActivity.
	 */
	private fun initBlocks() {
		val activity = requireActivity() as MainActivity
		val theme = settings.styler
		val steps = StepsBlock(activity, theme, prefs, mBinding)
		blockHelper = steps
		blocksController = HomeImportsBlock(this, settings, webUtils, prefs, prefsDb, eventBus, jobManager, steps)

		updateStubVisibility()
		updateCalculateLayout()
		hideSpinner()
	}

	private fun hideSpinner() {
		mBinding.trackerButton.setGone()
	}

	private fun onStubClick(v: View) {
		openDrawer()
	}

	fun updateStubVisibility() {
		// With requireProfileForStub false, premium or trial is enough; otherwise isReady must
		// also hold, so a trial user who is not ready sees the stub only when the flag is false.
		val showStub = if (!BooleanConstants.requireProfileForStub) {
			val premium = settings.isPremium() || settings.isTrial()
			premium
		} else {
			(settings.isPremium() || settings.isTrial()) && settings.isReady()
		}

		if (showStub) {
			// First display inflates one of the two stubs and wires the click; later displays just
			// make the cached view visible again.
			stubView.let {
				if (it == null) {
					(if (BaseApp.isBetaBuild()) mBinding.functionStub else mBinding.allStub).inflate().let { stub ->
						stubView = stub
						stub.setOnClickListener { v -> onStubClick(v) }
					}
				} else {
					it.setVisible()
				}
			}
		} else {
			stubView?.setGone()
		}
	}

	private fun openDrawer() {
		(activity as? MainActivity)?.let {
			if (!it.isFinishing) {
				it.openRalveVex()
			}
		}
	}

	override fun onProjectSettingsLoaded(changes: ProjectSettingsLoadResult) {
		// Only a change to the enableCalculate key rebuilds the calculate block; other settings
		// changes are ignored here.
		if (changes.hasChanges("enableCalculate")) {
			updateCalculateLayout()
		}
	}

	//region CALCULATE
	fun setupCalculateLayout() {
		if (settings.configuration().isCustomized) {
			settings.configuration().applyRefreshStyle(mBinding.swipeRefresh, _calculateBinding?.aiAdButton)
		}
	}

	private fun updateCalculateLayout() {
		// Both the config switch and a non-empty key are required; the result also gates
		// enqueueCalculateJob.
		calculateEnabled = settings.calculateConfig.enableCalculate() && CALCULATE_TIME.isNotEmpty()
		if (calculateEnabled) {
			// The first enable inflates the stub and binds it; a later enable after a disable only
			// shows the existing container.
			if (_calculateBinding == null) {
				_calculateBinding = FrameCalculateBinding.bind(mBinding.calculateStub.inflate())
			} else {
				_calculateBinding?.container?.setVisible()
			}
			if (settings.configuration().isCustomized) {
				settings.configuration().applyButtonStyle(_calculateBinding?.aiAdButton)
			}
			updateCalculateButtonText()

			// Setting the listener on each update replaces the previous one, so repeated updates
			// do not stack handlers.
			_calculateBinding?.aiAdButton?.setOnClickListener { v -> onCalculateClicked(v) }
		} else {
			// Hides the stub before inflation and the container after it, covering both states.
			mBinding.calculateStub.setGone()
			_calculateBinding?.container?.setGone()
		}
	}

	private fun updateCalculateButtonText() {
		val button = _calculateBinding?.aiAdButton ?: return

		// The label depends only on whether the preference store already holds the calculate key.
		val hasCalculateFeature = prefs.hasKey(CALCULATE_TIME)
		button.setText(if (hasCalculateFeature) R.string.to_nutritionist else R.string.start_now_free)
	}

	private fun onCalculateClicked(v: View) {
		val button = _calculateBinding?.aiAdButton
		if (button != null) {
			// Progress is shown and the button disabled until onGetCalculateLinkEvent resets it,
			// which blocks repeated taps.
			settings.configuration().showButtonProgress(button)
			button.isEnabled = false
		}
		dispatchJob(GetCalculateLinkJob(CALCULATE_TIME, ProjectManager.APP_PROJECT, requestId, true, false))
	}

	private fun enqueueCalculateJob(force: Boolean) {
		// Preload needs the calculate block enabled and force true. refreshAll passes force ||
		// forceCalculate, so onResumeView never preloads, while pull-to-refresh and
		// reloadTrainings do.
		if (!BooleanConstants.disableCalculatePreload && calculateEnabled && force) {
			dispatchJob(GetCalculateLinkJob(CALCULATE_TIME, ProjectManager.APP_PROJECT, requestId, false, true))
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onGetCalculateLinkEvent(event: GetCalculateLinkJob.GetCalculateLinkRequest) {
		// UI-only events return before the requestId check, so the label is refreshed even for
		// events from other requests.
		if (event.updateUiStateOnly) {
			updateCalculateButtonText()
			return
		}
		// Another request's result only clears the progress icon and re-enables the button,
		// without navigating.
		if (isForeignEvent(event, requestId)) {
			_calculateBinding?.aiAdButton?.let {
				(it.icon as? Animatable)?.stop()
				it.icon = null
				it.isEnabled = true
			}
			return
		}
		updateCalculateButtonText()
		// A non-empty url opens the web view; without one, CalculateActivity starts only if
		// acknowledgePurchases is set. The button is reset in both cases.
		if (event.value2?.url?.isNotEmpty() == true) {
			event.value2?.url?.let { openCalculateWebView(it) }
		} else {
			if (event.acknowledgePurchases) CalculateActivity.start(this)
		}

		_calculateBinding?.aiAdButton?.let {
			(it.icon as? Animatable)?.stop()
			it.icon = null
			it.isEnabled = true
		}
	}

	private fun openCalculateWebView(url: String) {
		val params = Bundle()
		// The web view receives a flag to show the page title, with the screen title taken from
		// R.string.cal_culate.
		params.putBoolean("KEY_SHOW_PAGETITLE", true)
		WebViewActivity.start(requireActivity(), getString(R.string.cal_culate), url, params)
	}
	//endregion

	private fun refreshAll(force: Boolean, forceCalculate: Boolean) {
		// The blocks are null-safe, so a refresh that runs before initBlocks only dispatches the
		// jobs.
		blocksController?.refreshImports(force, true)
		blockHelper?.loadSteps()
		enqueueCalculateJob(force || forceCalculate)
		// The challenge job runs on every refresh, regardless of force.
		enqueuePhotoChallengeJob()
	}

	fun reloadTrainings() {
		refreshAll(force = false, forceCalculate = true)
	}

	//region PHOTO / WOD
	private var photoChallengeImage: Image? = null

	private fun enqueuePhotoChallengeJob() {
		runJob(MibenixJob(requestId))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onGetPhotoChallengeAndWodEvent(event: MibenixJob.MibenixCallback) {
		if (isForeignEvent(event, requestId)) {
			return
		}

		// Replaced on each own callback and becomes null when value2 or its image is missing,
		// which hides the frame below.
		photoChallengeImage = event.value2?.image

		val url = photoChallengeImage?.url
		// The image loads only for a non-empty url, yet the frame stays visible for a non-null
		// image without a url.
		if (!url.isNullOrEmpty()) {
			GlideUtils.loadImage(this, url, mBinding.photoChallengeImage, false)
		}

		// Logs a screen event on every own callback, even when the id is null.
		AnalyticsTracker.logScreen(ScreenEvent("main_challenge_view", null, bundleOf("id" to photoChallengeImage?.targetId)))

		bindChallengeViews()
	}

	private fun bindChallengeViews() {
		// Click listeners are attached only while an image is present; each one opens a
		// MainActivity challenge screen through the extensions below.
		mBinding.photoChallengeFrame.setVisibleOrGone(photoChallengeImage != null)

		if (photoChallengeImage != null) {
			mBinding.photoChallengeImage?.setOnClickListener { v -> onChallengeImageClick(v) }
			mBinding.category1Image?.setOnClickListener { v -> onChallengeVideoClick(v) }
			mBinding.category2Image?.setOnClickListener { v -> onFirstEventClick(v) }
			mBinding.seeAllButton?.setOnClickListener { v -> onSecondEventClick(v) }
		}
	}

	private fun onChallengeImageClick(v: View) {
		withMainActivity {
			it.openMainChallenge(photoChallengeImage)
		}
	}

	private fun onChallengeVideoClick(v: View) {
		withMainActivity {
			it.openFirstEvent()
		}
	}

	private fun onFirstEventClick(v: View) {
		withMainActivity {
			it.openSecondEvent()
		}
	}

	private fun onSecondEventClick(v: View) {
		withMainActivity {
			it.openDefaultScreen()
		}
	}

	/**
	 * Does nothing when the host is not a MainActivity or is finishing, so clicks during teardown
	 * are dropped.
	 */
	private inline fun withMainActivity(action: (MainActivity) -> Unit) {
		when (val activity = this.activity) {
			is MainActivity -> {
				if (!activity.isFinishing) {
					action(activity)
				}
			}
		}
	}

	private fun MainActivity.openDefaultScreen() {
		// Calls openMainChallenge with no image argument.
		openMainChallenge()
	}

	private fun MainActivity.openFirstEvent() {
		// Builds an Image that carries only a fixed targetId and passes it to openMainChallenge.
		val image = Image().apply {
			targetId = "evt::9a7b3c80-e307-4d55-b0b1-5a71029022c2"
		}
		openMainChallenge(image)
	}
	private fun MainActivity.openSecondEvent() {
		val image = Image().apply {
			targetId = "evt::2fd605e3-4756-4b04-8e30-068704edda15"
		}
		openMainChallenge(image)
	}
//endregion

	override fun getScreenTitle(): String = "Training"

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The calculate styling runs before initBlocks, which inflates the stubs and evaluates the
		// calculate block.
		setupCalculateLayout()
		initBlocks()
	}

	/** The base's resume hook: the tab loads its blocks each time it shows. */
	override fun reload() = onResumeView()

	fun onResumeView() {
		// The guard prevents double registration, because reload runs every time the tab is shown.
		if (!eventBus.isRegistered(this)) {
			eventBus.register(this)
		}

		refreshAll(force = false, forceCalculate = false)
		blockHelper?.setupViews()

		blocksController?.reloadImports()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// The imports block receives every result first; request 257 ends there, but only when
		// that block exists.
		blocksController?.let {
			it.onRequestResult(requestCode)
			if (requestCode == 257) {
				return
			}
		}

		when (requestCode) {
			// Codes 202, 214 and 220 all reload the tab in the same way.
			202 -> {
				onResumeView()
			}
			214 -> {
				onResumeView()
			}
			220 -> {
				onResumeView()
			}
			// Only a successful result is handled: a missing or empty EXTRA_URL fetches the link
			// again with both flags false, and a url opens the web view directly.
			261 -> if (resultCode == Activity.RESULT_OK) {
				val url = data?.takeIf { it.hasExtra("EXTRA_URL") }
					?.getStringExtra("EXTRA_URL")
				if (url.isNullOrEmpty()) {
					dispatchJob(GetCalculateLinkJob(CALCULATE_TIME, ProjectManager.APP_PROJECT, requestId, false, false))
				} else {
					updateCalculateButtonText()
					openCalculateWebView(url)
				}
			}
		}
	}

	override fun stopRefreshing() {
		mBinding.swipeRefresh.isRefreshing = false
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = TrainingHomeBlock.create(settings, inflater, container)
		// Pull-to-refresh forces the refresh; stopRefreshing clears the indicator afterwards.
		mBinding.swipeRefresh.setOnRefreshListener { onPullRefresh() }
		return mBinding.getRoot2()
	}

	private fun onPullRefresh() {
		refreshAll(force = true, forceCalculate = false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the stub and calculate references makes the next view inflate fresh stubs
		// instead of reusing views from the destroyed hierarchy.
		blocksController?.unregisterEventBus()
		stubView = null
		_calculateBinding = null
	}

	companion object {
		/**
		 * The same key serves as the preference key checked for the button label and as the first
		 * argument of every GetCalculateLinkJob.
		 */
		private const val CALCULATE_TIME = "calculateaifitness"
	}
}
