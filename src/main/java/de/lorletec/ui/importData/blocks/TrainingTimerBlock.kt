/*
 * Shows a training timer block whose exercise-history list is loaded by an
 * ExerciseHistoryController. The controller gets wrapped callbacks: on share, the progress view is
 * swapped for the list before the outer callback is called. A shared activity view model asks for
 * history again on each observed change. showLoading reverses the swap and registers the
 * controller's bus, so bindViews must have run first for the views to exist.
 */
package de.lorletec.ui.importData.blocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import de.aiFitness.R
import de.lorletec.ui.home.training.AddExerciseDialog
import de.lorletec.ui.home.training.BooleanLiveDataViewModel
import de.lorletec.ui.home.training.ExerciseHistoryController
import app.nav.PreferenceStore
import app.callback.UserSettings2
import app.util.setGone
import app.util.setVisible

class TrainingTimerBlock constructor(
    private val fragment: Fragment,
    prefs: PreferenceStore,
    settings: UserSettings2,
    parent: ViewGroup?, layoutInflater: LayoutInflater?,
    callback: TimerContentBase.Callbacks,
    titleView: TextView?, iconView: ImageView?
) : TimerContentBase(
        fragment.resources, prefs, settings, parent, layoutInflater, R.layout.fragment_home_content_timer_training, R.id.exercises_list, null,
        titleView, iconView
) {



    private var progressView: View? = null
    private var exercisesView: View? = null

    private val viewModel: BooleanLiveDataViewModel by fragment.activityViewModels()
    /**
     * This initializer runs after the superclass constructor, so container is already set here.
     */
    private val timerController = ExerciseHistoryController(fragment, container, settings, object : TimerContentBase.Callbacks {

        // Sharing ends the loading state by hiding progress and showing the list.
        override fun onShare() {
            setGone(progressView)
            setVisible(exercisesView)
            callback.onShare()
        }

        override fun onHide() {
            callback.onHide()
        }

        override fun onShow() = callback.onShow()

        override fun onRefresh() = callback.onRefresh()
    })

    init {
        // Reading the view model here needs the fragment's activity, so the block must be built
        // while the fragment is attached.
        viewModel.observe(fragment) {
            timerController.requestHistory()
        }
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)

        progressView = view?.findViewById(R.id.progress)
        exercisesView = view?.findViewById(R.id.exercises)
    }

    override fun refreshContent() {
        timerController.loadWhenReady()
    }

    fun showTimerDialog() {
        AddExerciseDialog.show(fragment.childFragmentManager)
    }

    fun showLoading() {
        setVisible(progressView)
        setGone(exercisesView)
        // Bus registration follows the view swap; onShare later restores the list.
        timerController.registerBus()
    }
}
