/*
 * Hosts an import flow chosen by the DataSource passed under "EXTRA_DATA". Runtastic and health
 * connect start on the select-data fragment, and import_steps starts directly on the auth
 * fragment. When a fragment reports done, the next one is stacked: select leads to auth, and auth
 * leads to process for health connect only. Each fragment is added on top of the content container
 * rather than replacing it. updateSharingOptions ends the flow by returning the chosen timelines
 * as an int list. launch builds the intent for an activity or fragment caller.
 */
package de.lorletec.ui.importData

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.ActionBar
import bundle.BundleExtras
import androidx.fragment.app.Fragment
import de.aiFitness.R
import de.lorletec.databinding.ActivityRuntasticImportBinding
import de.lorletec.ui.base.BaseBindingActivity
import app.importui.ImportAuthFragment
import app.importui.ImportHost
import app.importui.ImportProcessFragment
import app.importui.ImportSelectDataFragment
import app.intents.IntentLauncher
import javax.inject.Inject
import app.workout.DataSource
import app.country.ThemeManager

class ImportActivity : BaseBindingActivity<ActivityRuntasticImportBinding>(), ImportHost {

    @Inject
    lateinit var configuration: ThemeManager

    /**
     * This is null only until onCreate reads the extras; if the extra is missing, the activity
     * finishes.
     */
    private var importType: DataSource? = null
    private var actionBar: ActionBar? = null

    /**
     * Keeps the auth fragment's result so it can be handed to the process fragment.
     */
    private var pendingResult: Any? = null

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityRuntasticImportBinding.inflate(layoutInflater)

    override fun applyTheme() {
        if (configuration.isThemed()) {
            configuration.applyToActivity(this, binding.toolbar)
        }
    }

    override fun hasScreenArguments(): Boolean {
        return true
    }

    override fun getImportSource(): DataSource? {
        return importType
    }

    /**
     * Pops the top entry, which shows the fragment added beneath it again.
     */
    override fun onFragmentResult(currentFragment: Fragment) {
        supportFragmentManager.popBackStack()
    }

    override fun onFragmentDone(currentFragment: Fragment, result: Any?) {
        when (currentFragment) {
            is ImportAuthFragment -> {
                if (DEBUG) Log.d("DBG.ImportActivity", "onContinue: ImportAuthFragment $result")
                pendingResult = result

                // For health connect, a Boolean result from auth ends the import with a toast and
                // no result. Any other value, null included, opens the process fragment. For other
                // sources the result is only stored.
                if (importType == DataSource.health_connect) {
                    if (result is Boolean) {
                        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                        finish()
                        return
                    } else {
                        showFragment(ImportProcessFragment.newInstance(pendingResult), true)
                    }
                }
            }
            is ImportSelectDataFragment -> {
                if (DEBUG) Log.d("DBG.ImportActivity", "onContinue: ImportSelectDataFragment $result")
                showFragment(ImportAuthFragment(), true)
            }
        }
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val t = supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment)
        if (addToBackStack) {
            t.addToBackStack(fragment.javaClass.simpleName)
        }
        t.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        actionBar = supportActionBar
        (actionBar?.setDisplayHomeAsUpEnabled(true))
        backEnabled = true

        importType =
            BundleExtras.getSerializable(intent.extras, "EXTRA_DATA", DataSource::class.java)
        if (importType == null) {
            finish()
            return
        }
        when (importType) {
            // Start fragments are not put on the back stack, so the stack is empty while the first
            // screen is shown.
            DataSource.import_steps -> showFragment(ImportAuthFragment(), false)
            DataSource.runtastic -> {
                actionBar?.setTitle(R.string.runtastics_import)
                showFragment(ImportSelectDataFragment(), false)
            }
            DataSource.health_connect -> {
                actionBar?.setTitle(R.string.health_connect)
                showFragment(ImportSelectDataFragment(), false)
            }
            else -> {}
        }

        // Refresh the select screen once the back stack is empty again
        supportFragmentManager.addOnBackStackChangedListener { handleBackPress(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The toolbar up arrow acts the same as back.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updateSharingOptions(shareWorkouts: Boolean, shareSteps: Boolean, shareFiles: Boolean, shareDetails: Boolean) {
        // Flags map to fixed codes in argument order; for example, workouts and files give [0, 2].
        val result = Intent()
        ArrayList<Int>().let { list ->
            if (shareWorkouts) list.add(0)

            if (shareSteps) list.add(11)

            if (shareFiles) list.add(2)

            if (shareDetails) list.add(3)

            result.putExtra("EXTRA_TIMELINES_SHARED", list)
        }

        // RESULT_OK is set even when no flag is set and the list is empty.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private const val DEBUG = false

        @JvmStatic
        fun handleBackPress(activity: ImportActivity) {
            val sfm = activity.supportFragmentManager
            // The refresh runs only when the stack is empty, which means the start screen is
            // showing, and only if that screen is the select-data fragment.
            if (sfm.backStackEntryCount == 0) {
                val contentFragment = sfm.findFragmentById(R.id.content)
                if (contentFragment is ImportSelectDataFragment) {
                    contentFragment.refreshData()
                }
            }
        }

        fun launch(resultCaller: ActivityResultCaller, importType: DataSource, callback: ActivityResultCallback<ActivityResult>?) {
            // A caller that is neither an Activity nor a Fragment gets no intent, and launch
            // returns without doing anything.
            val intent = when (resultCaller) {
                is Activity -> Intent(resultCaller, ImportActivity::class.java)
                is Fragment -> Intent(resultCaller.context, ImportActivity::class.java)
                else -> null
            } ?: return

            intent.putExtra("EXTRA_DATA", importType)
            // The analytics screen name is added only for runtastic and health connect.
            when (importType) {
                DataSource.runtastic -> intent.putExtra(
                    "analytics_screen",
                    "Runtastic Import settings"
                )
                DataSource.health_connect -> intent.putExtra(
                    "analytics_screen",
                    "Health Connect Import settings"
                )
                else -> {}
            }

            // The intent is launched for a result with request code 257, and the result goes to
            // the given callback.
            IntentLauncher.launchIntentForResult(resultCaller, intent, 257, callback)
        }

    }

}
