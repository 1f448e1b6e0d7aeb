/*
 * Runs the daily steps card: it shows a step count against a fixed goal of 5000 and can import
 * today's steps from Health Connect. When steps are not connected, clicks lead to profile editing
 * instead. Construction sets the bar maximum, lets setupViews choose visibility and click handlers
 * from the OS level, build type and Health Connect settings, then applies theme colors. The
 * connected flag is set in setupViews and refreshed by checkPermissionAndLoad. loadSteps puts a
 * spinner into the import button and runs a StepsLoadJob whose finish callback restores the
 * button.
 */
package de.lorletec.ui.home.blocks

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.widget.TextViewCompat
import app.callback.ViewStyler
import app.db.store.FeatureChecks
import app.eventindex.AllowedPackages
import app.eventindex.BooleanConstants
import app.nav.PreferenceStore
import app.util.showToastOnUiThread
import app.util.lifecycleOwnerOf
import app.util.getEndDrawable
import app.util.setEndDrawable
import app.util.isVisible
import app.util.enableView
import app.util.setGone
import app.util.setVisible
import app.util2.ButtonStyler
import app.util2.TextHelper
import app.util2.ViewTints
import com.google.android.material.progressindicator.IndeterminateDrawable
import de.gartenex.healthconnect.HealthConnectPermissionException
import de.gartenex.healthconnect.HealthConnectSettings
import de.lorletec.BaseApp
import de.lorletec.core.integrations.StepsLoadJob
import de.lorletec.ui.MainActivity
import de.lorletec.ui.home.training.TrainingHomeBlock
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.activity.result.ActivityResult

/**
 * Block showing the user's step count against a goal of 5000.
 * Supports Android Health Connect integration.
 */
class StepsBlock(
    private val activity: MainActivity,
    private val theme: ViewStyler,
    private val prefs: PreferenceStore,
    private val binding: TrainingHomeBlock
) {
    /**
     * When true, the goal part of the count text uses a theme color instead of white.
     */
    private val useThemeColor = AllowedPackages.isAllowedPackage("aifitness")
    /**
     * Evaluated once at construction; when false, setupViews hides the whole card.
     */
    private var healthEnabled = FeatureChecks.isAndroidPieOrLater()
    /**
     * Gates loadSteps, and decides whether clicks load or open details versus opening the profile
     * editor.
     */
    private var connected = false
    /**
     * End drawable of the import button, saved before the spinner replaces it and restored in
     * resetLoadingState.
     */
    private var previousDrawable: Drawable? = null

    init {
        // Set before setupViews, because setupViews may call showProgress and ProgressBar clamps
        // progress to the current max.
        binding.stepsProgress.max = 5000
        setupViews()
        applyThemeColors()
    }

    /**
     * Callback when steps data is loaded.
     */
    private fun onStepsLoaded(steps: Int) {
        // DEBUG is a compile-time false, so this log never runs.
        if (DEBUG) Log.d("DBG.HomeBlockSteps", "loadData res: $steps")
        showProgress(steps)
    }

    /**
     * Handle step loading errors.
     */
    private fun onLoadError(t: Throwable, errorMessage: String) {
        showToastOnUiThread(activity, errorMessage)
        // After a permission failure the steps setting is re-read. If it is still on the load is
        // retried; otherwise the bar drops to 0.
        if (t is HealthConnectPermissionException) {
            checkPermissionAndLoad()
        }
    }

    /**
     * Reset UI after loading completes or fails.
     */
    private fun resetLoadingState() {
        binding.stepsImport?.apply {
            // The spinner set in loadSteps is stopped before all compound drawables are cleared.
            compoundDrawablesRelative.forEach { d ->
                if (d is Animatable) d.stop()
            }
            TextViewCompat.setCompoundDrawablesRelative(this, null, null, null, null)
            isEnabled = true
        }
        // Reinstates the end drawable captured in loadSteps after the clear above.
        binding.stepsImport?.setEndDrawable(previousDrawable)
        if (binding.stepsImport.isVisible()) {
            binding.stepsImport.enableView()
        }
    }

    /**
     * Launch the edit profile activity.
     */
    private fun startEditProfile() {
        // The result code is ignored: any return from the profile editor re-checks the steps
        // setting and then reloads or resets the bar.
        EditProfileActivity.launch(
            activity,
            3
        ) { result -> onEditProfileResult(result) }
    }

    private fun onEditProfileResult(result: ActivityResult) {
        checkPermissionAndLoad()
    }

    /**
     * Display step count in the progress bar and text.
     */
    private fun showProgress(i: Int) {
        binding.stepsProgress.progress = i
        // The last four characters are always the goal "5000", so only that part is colored. For
        // 1234 the text is "1234 / 5000" of length 11 and the span covers 7 to 11. Counts above
        // 5000 appear in the text, but the bar stops at its max.
        val s = "$i / 5000"
        if (useThemeColor) {
            binding.stepsCount.text = TextHelper.spanRange(
                s, s.length - 4, s.length, ForegroundColorSpan(theme.maxHeight)
            )
        } else {
            binding.stepsCount.text = TextHelper.spanRange(
                s, s.length - 4, s.length, ForegroundColorSpan(Color.WHITE)
            )
        }
    }

    /**
     * Open steps detail view.
     */
    private fun openStepsDetail() {
        activity.openStepsDetails()
    }

    /**
     * Apply theme colors to UI elements.
     */
    private fun applyThemeColors() {
        if (BooleanConstants.themedBlocks) {
            ViewTints.setViewTextColor(theme.tintColor, binding.stepsFrame)
            ViewTints.setViewTextColor(
                theme.minHeight,
                binding.stepsProgress,
                binding.stepsStar,
                binding.stepsCount
            )
            binding.stepsStar1.setTextColor(theme.tintColor)
        }
    }

    /**
     * Check Health Connect permissions and load steps.
     */
    private fun checkPermissionAndLoad() {
        // Uses isStepsEnabled, a narrower test than the Health Connect check in setupViews.
        connected = HealthConnectSettings(prefs.sharedPreferences).isStepsEnabled
        if (connected) {
            loadSteps()
        } else {
            showProgress(0)
        }
    }

    /**
     * Handle steps import click.
     */
    private fun onLoadClick(view: View) {
        // Without a connection, both the import button and the frame open profile editing instead.
        if (connected) {
            loadSteps()
        } else {
            startEditProfile()
        }
    }

    /**
     * Handle steps frame click.
     */
    private fun onOpenClick(view: View) {
        if (connected) {
            openStepsDetail()
        } else {
            startEditProfile()
        }
    }

    /**
     * Load steps from Health Connect.
     */
    fun loadSteps() {
        // Returning here means the spinner is never shown when no load follows.
        if (!connected) return
        previousDrawable = binding.stepsImport?.getEndDrawable()
        binding.stepsImport?.apply {
            val indicatorSpec = ButtonStyler.loadingColor(
                context,
                textColors.defaultColor
            )
            val indicatorDrawable = IndeterminateDrawable.createCircularDrawable(context, indicatorSpec)
            val wrappedDrawable = DrawableCompat.wrap(indicatorDrawable).mutate()
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are set to
            // its intrinsic size first; setVisible(true, true) restarts the indeterminate
            // animation.
            wrappedDrawable.setBounds(0, 0, wrappedDrawable.intrinsicWidth, wrappedDrawable.intrinsicHeight)
            wrappedDrawable.setVisible(true, true)
            TextViewCompat.setCompoundDrawablesRelative(this, null, null, wrappedDrawable, null)
            // Disabled while loading so repeated taps cannot start another job; resetLoadingState
            // enables it again.
            isEnabled = false
        }
        // The job is tied to the activity's lifecycle owner. withOnFinish runs resetLoadingState,
        // which undoes the spinner setup above.
        StepsLoadJob(activity.lifecycleOwnerOf())
            .setLoadTodayUiCallback { steps -> onStepsLoaded(steps) }
            .withErrorListener { t, msg -> onLoadError(t, msg) }
            .withOnFinish { resetLoadingState() }
            .run()
    }

    /**
     * Setup view visibility based on feature availability and Health Connect status.
     */
    fun setupViews() {
        if (healthEnabled) {
            val healthConnectSettings = HealthConnectSettings(prefs.sharedPreferences)
            // Connected here means Health Connect is on and any data type is enabled, not steps
            // specifically.
            connected = healthConnectSettings.isHealthConnectEnabled &&
                        healthConnectSettings.hasAnyEnabled()
            // Hidden first; in beta builds it stays hidden, otherwise it is shown again with its
            // click handler.
            binding.stepsImport.setGone()
            if (BaseApp.isBetaBuild()) {
                binding.stepsImport.setGone()
            } else {
                binding.stepsTitle.setVisible()
                binding.stepsImport?.apply {
                    setVisible()
                    setOnClickListener { v -> onLoadClick(v) }
                }
            }
            binding.stepsFrame.apply {
                setVisible()
                setOnClickListener { v -> onOpenClick(v) }
            }
            // Shows the stored importSteps value when connected and 0 otherwise, without starting
            // a load.
            showProgress(if (connected) prefs.importSteps else 0)
        } else {
            // Without Health Connect support the frame, title and import button are all hidden, so
            // none of their click handlers can fire.
            connected = false
            binding.stepsTitle.setGone()
            binding.stepsImport.setGone()
            binding.stepsFrame.setGone()
        }
    }

    companion object {
        private const val DEBUG = false
    }
}
