/*
 * Hosts WoymCameraFragment and turns its capture into an editor launch. Once the enter animation
 * completes, it reads the post type and timeline from its intent, shows the fragment with them,
 * and observes WoymCameraViewModel results. A WoymResult opens WOYM2Activity with a WOYM built
 * from it. The editor's result is then passed back to this screen's own caller, and the screen
 * finishes. start is the entry point and supplies the extras that loadIntentData reads.
 */
package de.lorletec.ui.woym

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import de.aiFitness.R
import de.lorletec.databinding.ActivityWoym2CameraBinding
import de.lorletec.ui.base.BaseActivity
import de.lorletec.ui.home.HomeToolbar
import de.lorletec.ui.woym.model.WOYM
import app.intents.IntentLauncher
import app.eventindex.AllowedPackages
import app.livedata.ChangeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultCallback
import app.util.contextFromHolder
import app.util.withArguments

/**
 * Receives a photo/video from the camera (bottom sheet)
 * and then shows it in the woy editor screen
 */
class WOYMCameraActivity : BaseActivity<ActivityWoym2CameraBinding>() {

    companion object Launcher {
        private val debug = false

        /**
         * The timeline may be null; loadIntentData then falls back to timeline 1, because
         * getIntExtra returns its default for a missing or null value.
         */
        fun start(target: ActivityResultCaller, woymType: Int, timeline: Int?, callback: ActivityResultCallback<ActivityResult>?) {
            val intent = Intent(target.contextFromHolder(), WOYMCameraActivity::class.java)
                .putExtra("EXTRA_WOYM_TYPE", woymType)
                .putExtra("EXTRA_WOYM_TIMELINE", timeline)
            IntentLauncher.launchIntentForResult(target, intent, 242, callback)
        }

        /**
         * Only a successful result with data is forwarded, as RESULT_OK carrying the same
         * EXTRA_WOYM parcelable; otherwise no result is set here. The screen finishes in every
         * case.
         */
        private fun handleResult(activity: WOYMCameraActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data

                val woy: Parcelable? = data?.getParcelableExtra<Parcelable>("EXTRA_WOYM")
                val resultIntent = Intent().apply {
                    putExtra("EXTRA_WOYM", woy)
                }

                activity.setResult(Activity.RESULT_OK, resultIntent)

            }
            // finish screen if
            // - result ok and woym data available
            // - cancelled (result not ok) or if the woym editor info not shown (no intent data)
            activity.finish()
        }
    }

    /**
     * Limits the setup in onEnterAnimationComplete to one run per instance.
     */
    private var entered = false
    private val viewModel: WoymCameraViewModel by viewModels()

    private var woymType: Int = 0
    private var timeline: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (debug) Log.d("DBG.WOYM2Activity", "onCreate: ")

        setupToolbar()
    }

    /**
     * Setup waits for the enter animation, so the fragment and the result observer do not exist
     * before it ends.
     */
    override fun onEnterAnimationComplete() {
        if (entered) return
        entered = true

        loadIntentData()

        showFragment()

        observeResult()
    }

    private fun loadIntentData() {
        // The defaults match the field initialisers, so a launch without extras keeps type 0 and
        // timeline 1.
        woymType = intent.getIntExtra("EXTRA_WOYM_TYPE", 0)
        timeline = intent.getIntExtra("EXTRA_WOYM_TIMELINE", 1)

        if (debug) Log.d("DBG.WOYM2Activity", "loadIntentData: type=$woymType, timeline=$timeline")
    }

    private fun observeResult() {
        // Each value carries what WoymCameraViewModel.postResult received, and it is passed
        // unchanged to launchWoym.
        viewModel.results.observeOnce(this, object : ChangeObserver<WoymResult> {
            override fun onChanged(value: WoymResult): Boolean {
                // case camera: woym editor is opened automatically
                launchWoym(
                    value.uri,
                    value.isVideo,
                    value.woymType,
                    value.timeline,
                )
                return true
            }
        })
    }

    private fun setupToolbar() {
        // Sets the Toolbar
        HomeToolbar(
            binding.toolbar,
            this,
            layoutInflater,
            AllowedPackages.isAllowedPackage("aifitness"),
            settings.get(),
            prefs,
            null,
            false,
            false,
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showFragment() {
        // Replaces whatever is in R.id.content, and passes the type and timeline under the same
        // keys the intent used.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content,
                WoymCameraFragment().withArguments("EXTRA_WOYM_TYPE" to woymType, "EXTRA_WOYM_TIMELINE" to timeline)
            )
            .commit()
    }

    private fun launchWoym(uri: Uri?, isVideo: Boolean, woymType: Int, timeline: Int) {
        val activity = this

        // The profile id comes from the current settings. The editor's result goes through
        // handleResult, which also closes this screen.
        val intent = WOYM.create(uri, isVideo, woymType, timeline, settings.get().profileId)
        WOYM2Activity.launch(this, intent) {
            handleResult(activity, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button first asks the camera fragment; if the fragment consumes it, the default
        // handling is skipped.
        if (item.itemId == android.R.id.home) {
            // look for back handler in fragments
            val f = supportFragmentManager.findFragmentById(R.id.content)
            if (f is WoymCameraFragment) {
                if (f.handleBackPressed()) {
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
