/*
 * Shows the routine block of the home screen. It inflates its stub on the first refresh and reuses
 * that binding and adapter afterwards. refreshRoutines cancels any running load, hides the block
 * when routines are off, and otherwise starts one RoutineJob whose result goes to bindRoutines.
 */
package routines

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.UserSettings2
import app.routine.RoutineDay
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import de.aiFitness.R
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.jobs.routines.RoutineJob
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.databinding.FrameRoutinesBinding
import de.lorletec.ui.home.adapters.RoutinesHomeAdapter
import de.lorletec.ui.routine.RoutinePostDetailActivity

/**
 * The routine block of the home screen: the member's last routine days (RoutineJob) in a
 * horizontal list inflated into the routines_frame stub. A row opens the routine post, its
 * button marks the day done.
 */
class DayRoutineManager(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val parentBinding: FragmentHomeBinding
) {
    private var binding: FrameRoutinesBinding? = null
    private var adapter: RoutinesHomeAdapter? = null
    private var job: LifecycleJob<*>? = null

    fun refreshRoutines() {
        // Only one load is held; cancelling first keeps an older result from landing after a newer
        // one.
        job?.cancel()
        if (!settings.isRoutinesEnabled()) {
            binding?.root?.setGone()
            return
        }
        // A ViewStub inflates only once and then leaves the hierarchy, so the binding from the
        // first call is kept and reused.
        val frame = binding ?: inflateFrame()
        frame.root.setVisible()
        // adapter is set together with binding in inflateFrame, so it is non-null here. The
        // shimmer shows only while no routines are listed yet.
        frame.routinesShimmer.setVisibleOrGone(adapter!!.isItemsEmpty)
        job = RoutineJob(fragment).runWithCallback { days -> bindRoutines(days) }
    }

    /** Stops a pending load; the block is hidden once routines are switched off. */
    fun cancel() {
        job?.cancel()
        job = null
        if (!settings.isRoutinesEnabled()) {
            binding?.root?.setGone()
        }
    }

    private fun inflateFrame(): FrameRoutinesBinding {
        val stub = parentBinding.routinesFrame
        stub.layoutResource = R.layout.frame_routines
        val frame = FrameRoutinesBinding.bind(stub.inflate())
        val routinesAdapter = RoutinesHomeAdapter(fragment, settings.getThemeStyle())
        frame.routinesList.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        frame.routinesList.adapter = routinesAdapter
        // A negative position opens the routine post and refreshes the block once that screen
        // returns; any other position marks that day done.
        routinesAdapter.setOnItemChildClickListener { item, position, _, _ ->
            if (position < 0) {
                RoutinePostDetailActivity.startFrom(fragment, item) { _, _ -> refreshRoutines() }
            } else {
                markDone(item)
            }
        }
        binding = frame
        adapter = routinesAdapter
        return frame
    }

    private fun markDone(item: RoutineDay) {
        // A null or empty result leaves the list as it is; otherwise the first returned day is
        // marked done in the adapter.
        RoutineJob(fragment).setRoutine(item.id, item.day).runWithCallback { done ->
            done?.firstOrNull()?.let { adapter?.markDone(it.id, it.day) }
        }
    }

    private fun bindRoutines(days: List<RoutineDay>?) {
        val frame = binding ?: return
        frame.routinesShimmer.setGone()
        adapter?.setItems(days ?: emptyList())
        // A null result counts as empty, and an empty list hides the whole block.
        frame.root.setVisibleOrGone(!days.isNullOrEmpty())
    }
}
