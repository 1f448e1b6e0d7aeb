/*
 * Loads the completed-exercise history through the job bus and shows it in a RecyclerView inside
 * the fragment's root view. registerBus attaches this object to the bus and queues a history job
 * tagged with the profile id. The @Subscribe handler stores the result and then calls the share
 * callback on the UI thread. loadWhenReady builds the adapter once and then, on the UI thread,
 * wraps it in a list helper and binds whatever history is stored. Writes and reads of the stored
 * result are synchronized because the handler writes it and the UI thread reads it.
 */
package de.lorletec.ui.home.training

import app.home.CompletedExercisesAdapter
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.workout.CompletedExerciseParcelable
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.exercises.CompletedExercisesJob
import de.lorletec.ui.home.HomeAction
import de.lorletec.ui.home.HomeActionViewModel
import de.lorletec.ui.importData.blocks.TimerContentBase
import app.di.Injector
import javax.inject.Inject
import app.paging.RecyclerAdapterHelper
import app.callback.UserSettings2
import app.util.runOnUiThreadIfAlive
import app.workout2.ExerciseEntry
import org.greenrobot.eventbus.Subscribe

class ExerciseHistoryController(
        private val fragment: Fragment, private val root: View, private val settings: UserSettings2, private val callback: TimerContentBase.Callbacks) {

    private lateinit var exercisesRv: RecyclerView

    @Inject
    lateinit var busManager: BusManager

    private lateinit var mAdapter: CompletedExercisesAdapter
    /**
     * Stays null until the first history event that the bus does not report as completed.
     */
    private var exerciseHistory: CompletedExercisesJob.CompletedExercisesResult? = null
    private var listAdapter: RecyclerAdapterHelper<ExerciseEntry, CompletedExercisesAdapter.ExerciseViewHolder>? = null

    /**
     * This is a lazy delegate scoped to the hosting activity and is resolved on the first
     * getViewModel call.
     */
    private val viewModel = fragment.activityViewModels<HomeActionViewModel>()


    init {
        // Injection runs in the constructor, so busManager is set before registerBus or
        // requestHistory can use it.
        Injector.inject(this, fragment)
    }

    private fun init() {
        // This guard lets init run only once, so repeated loadWhenReady calls reuse one adapter
        // and one RecyclerView lookup.
        if (::mAdapter.isInitialized) {
            // already initialized
            return
        }

        exercisesRv = root.findViewById<RecyclerView>(R.id.exercises_list)!!

        val ctx = fragment.requireContext()
        mAdapter = CompletedExercisesAdapter(
                ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.md_red_500)),
                ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.md_green_500)),
                ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.secondary_text)),
                fragment.getLayoutInflater())
        onCreateViews()
    }

    private fun getViewModel(): HomeActionViewModel {
        return viewModel.value
    }

    @Synchronized
    private fun setExerciseHistory(res: CompletedExercisesJob.CompletedExercisesResult?) {
        exerciseHistory = res
    }

    private fun invokeCallback() {
        callback.onShare()
    }

    private fun setupListAdapter() {
        // The helper is created only once; later calls skip straight to rebinding the current
        // history.
        if (listAdapter == null) {
            listAdapter = RecyclerAdapterHelper(exercisesRv, mAdapter, true, true)
            listAdapter!!.setOnItemChildClickListener({ data, _, _, _ -> onExerciseClicked(data as ExerciseEntry) })
        }

        bindAdapterData()
    }

    private fun onExerciseClicked(exercise: ExerciseEntry) {
        val parcelable = CompletedExerciseParcelable(exercise)
        // Item clicks are sent as an action through the activity-scoped view model rather than
        // handled here.
        getViewModel().post(HomeAction.ShowTrainingHistory, parcelable)
    }

    @Synchronized
    private fun bindAdapterData() {
        mAdapter.setExercises(exerciseHistory)
    }

    private fun onCreateViews() {
    }

    fun registerBus() {
        busManager.attach(fragment, this)
        requestHistory()
    }

    fun requestHistory() {
        // The job tag comes from the bus, and the profile id is set as the tag on the built
        // parameters.
        busManager.addJob(CompletedExercisesJob.createParams(busManager.getOrCreateTag())
                .setTag(settings.getProfileId())
                .build())
    }

    fun loadWhenReady() {
        init()
        val activity = fragment.getActivity()
        if (activity != null) {
            // If the fragment has no activity, no list setup takes place.
            activity.runOnUiThreadIfAlive(Runnable { setupListAdapter() })
        }
    }

    @Subscribe
    fun onGetExercisesHistoryEvent(event: CompletedExercisesJob.EventLoader) {
        // Events that the bus reports as completed are ignored and leave the stored history
        // unchanged.
        if (busManager.isEventCompleted(event)) return

        setExerciseHistory(event.value2)

        val activity = fragment.getActivity()
        if (activity != null) {
            activity.runOnUiThreadIfAlive(Runnable { invokeCallback() })
        }
    }
}
