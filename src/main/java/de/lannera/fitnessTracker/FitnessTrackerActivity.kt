/*
 * Hosts one presenter at a time, either a scan screen or a data screen, inside contentFrame.
 * onCreate inflates the binding and enters SCAN; the onReady callback moves to SHOW_DATA. Each
 * real state change builds a new presenter, swaps its inflated view into the frame and calls
 * onResume. Events and onDestroy go to whichever presenter is current.
 */
package de.lannera.fitnessTracker

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import bindings.ScreenBinding
import app.layoutids.ActivityCallbacks
import app.layoutids.Presenter
import app.beacon.SyviFenDataFragment
import app.beacon.SyviFenScanFragment
import de.lannera.databinding.ActivityFitnessTrackerBinding

class FitnessTrackerActivity : AppCompatActivity(), ActivityCallbacks {
    private lateinit var binding: ActivityFitnessTrackerBinding
    private var presenter: Presenter? = null
    private var state = State.UNSET

    private fun showScreen(presenter: Presenter?) {
        if (presenter == null) {
            return
        }
        val layoutInflater = getLayoutInflater()
        val v: ScreenBinding = presenter.inflate(layoutInflater)
        // Clearing the frame first leaves only the new screen visible.
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(v.root)
        presenter.onResume()
    }

    private fun updateState(newState: State) {
        // Asking for the current state again returns early, so the presenter is not rebuilt.
        if (state == newState) {
            return
        }
        state = newState
        if (debug) {
            Log.d("DBG.SyviFenActivity", "updateState: " + newState)
        }
        this.presenter = when (state) {
            State.SCAN -> SyviFenScanFragment(this)
            State.SHOW_DATA -> SyviFenDataFragment(this)
            // Reached only when moving from SCAN or SHOW_DATA back to UNSET.
            State.UNSET -> throw IllegalStateException("unhandled state " + state)
        }
        showScreen(presenter)
    }

    override fun onReady() {
        updateState(State.SHOW_DATA)
    }

    override fun onEvent(event: Any?) {
        // Events that arrive while no presenter exists are dropped.
        presenter?.onEvent(event)
    }

    private enum class State {
        UNSET, SCAN, SHOW_DATA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = de.lannera.databinding.ActivityFitnessTrackerBinding.inflate(getLayoutInflater())
        setContentView(binding.root)

        // Runs after setContentView because showScreen needs binding.contentFrame.
        updateState(State.SCAN)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    companion object {
        private val debug = false
    }
}
