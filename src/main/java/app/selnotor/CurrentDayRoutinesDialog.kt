/*
 * Shows a day's routines in a bottom sheet as a snapping list, one page per routine. Routines
 * arrive as a Parcels-wrapped argument written by show. onCreate unwraps them and builds the
 * RoutineAdapter, onViewCreated attaches it and links scrolling to pausing and playing, and
 * onDestroyView detaches it. A null or empty list dismisses the sheet before any adapter exists,
 * so both view callbacks first check that the adapter was initialized.
 */
package app.selnotor

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import org.parceler.Parcels
import app.paging.RecyclerAdapterHelper
import app.routine.RoutineDay
import app.ui.InjectedBottomSheetFragment
import app.util.ContextDimensions
import app.util.ParcelableExtras
import app.util.setVisible
import app.util.withArguments
import de.lorletec.databinding.CurrentDayRoutinesDialogBinding
import de.lorletec.ui.routine.RoutinePostDetailActivity

class CurrentDayRoutinesDialog : InjectedBottomSheetFragment<CurrentDayRoutinesDialogBinding>() {
    lateinit var settings: UserSettings2

    private var itemHeight = 0

    override fun getScreenName(): String = "Current Day Routines Dialog"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = CurrentDayRoutinesDialogBinding.inflate(inflater, container, false)
    }

    private lateinit var adapter: RoutineAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val r: List<RoutineDay>? = Parcels.unwrap(ParcelableExtras.getParcelableArgument<Parcelable>(arguments, "routines"))

        if (r.isNullOrEmpty()) {
            dismissDialog()
            return
        }

        // This is two thirds of the fragment's screen height, so 1800 px gives 1200 px. The value
        // sets the sheet's root height and is passed to the adapter for sizing media.
        itemHeight = ContextDimensions.screenHeightFragment(this) * 2 / 3

        r.forEach {
            it.updateVideoFlag()
        }

        adapter = RoutineAdapter(this, r, itemHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is created in onCreate and outlives each view, so it must release its
        // players and drop its list references here.
        if (::adapter.isInitialized) adapter.detach()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::adapter.isInitialized) return

        binding.root.layoutParams.height = itemHeight

        // A single routine gets neither the progress bar nor the scroll listener.
        if (adapter.itemCount > 1) {
            binding.progress.setVisible()

            binding.progress.setStoriesCount(adapter.itemCount)
            binding.progress.setProgress(0)

            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            adapter.pauseCurrentItem()
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Once scrolling settles, the first fully visible page becomes
                            // current: the progress bar moves to its index and the adapter plays
                            // it.
                            val lm = binding.list.layoutManager as LinearLayoutManager
                            val pos = lm.findFirstCompletelyVisibleItemPosition()
                            binding.progress.setProgress(pos)
                            adapter.playItemAt(pos)
                        }
                    }
                }
            })
        }

        // The helper builds the layout manager, and the adapter keeps it through
        // attachRecyclerView. The scroll listener above casts that layout manager to
        // LinearLayoutManager.
        val h = RecyclerAdapterHelper(binding.list, adapter, false, false)
        adapter.attachRecyclerView(binding.list, h.layoutManager)
        h.setSnapHelper(true)
        // Tapping a child view of an item opens that routine's detail screen and closes the sheet.
        h.setOnItemChildClickListener { item, _, _, _ ->
            RoutinePostDetailActivity.startFrom(this, item, null)
            dismissDialog()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, routines: List<RoutineDay>?) {
            val f = CurrentDayRoutinesDialog()
            // The list is stored under the same key that onCreate reads.
            f.withArguments("routines" to Parcels.wrap(routines))
            f.show(fragmentManager, CurrentDayRoutinesDialog::class.java.simpleName)
        }
    }
}
