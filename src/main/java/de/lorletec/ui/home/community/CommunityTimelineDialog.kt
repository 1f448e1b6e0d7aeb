/*
 * Bottom-sheet dialog that lists the timeline names passed in, marks the selected one and reports
 * a different choice to the activity-scoped CommunityViewModel by its index. The launcher packs
 * the names and the selected index into the fragment arguments. readArguments turns them into list
 * items and marks the selected one, and onViewCreated then binds those items to a
 * SelectableItemAdapter.
 */
package de.lorletec.ui.home.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import de.lorletec.databinding.FragmentChangeCommunityTimelineBinding
import javax.inject.Inject
import app.paging.RecyclerAdapterHelper
import app.callback.UserSettings2
import app.ui.InjectedBottomSheetFragment
import app.util.withArguments

class CommunityTimelineDialog : InjectedBottomSheetFragment<FragmentChangeCommunityTimelineBinding>() {

    companion object TimelineDialogLauncher {
        fun show(fragmentManager: FragmentManager, list: List<String>, selectedTimelineIndex: Int) {
            // The names and the index go into the arguments under EXTRA_LIST and EXTRA_SELECTED,
            // the same keys readArguments reads back.
            CommunityTimelineDialog().withArguments("EXTRA_LIST" to list, "EXTRA_SELECTED" to selectedTimelineIndex)
                .show(fragmentManager, CommunityTimelineDialog::class.java.simpleName)
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    private val viewModel: CommunityViewModel by activityViewModels()
    private var adapter: RecyclerAdapterHelper<CommunityTimelineListItem, SelectableItemAdapter.ItemViewHolder>? = null
    /**
     * Name of the preselected item, used to ignore taps on the current timeline; it stays null
     * when the index is out of range.
     */
    private var selectedName: String? = null
    private var accentColor = 0
    private lateinit var currentList: List<CommunityTimelineListItem>
    private var selectedIndex = 0


    override fun getScreenName(): String = "Switch Community Timeline Dialog"

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = FragmentChangeCommunityTimelineBinding.inflate(inflater, parent, false)
    }

    override fun readArguments(args: Bundle) {
        val list = args.getStringArrayList("EXTRA_LIST")
        // A missing list becomes an empty one, and each name gets its own item.
        this.currentList = (list ?: emptyList()).map { CommunityTimelineListItem(it!!) }

        selectedIndex = args.getInt("EXTRA_SELECTED", 0)
        // An index out of range, such as 3 for three names or -1, marks nothing and leaves
        // selectedName null.
        if (currentList.size > selectedIndex && selectedIndex >= 0) {
            currentList[selectedIndex].selected = true
            selectedName = currentList[selectedIndex].name
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accentColor = settings.styler.accentColor
        val rv = binding.list
        RecyclerAdapterHelper(rv, SelectableItemAdapter(currentList, accentColor))
            .also { adapter = it }
            .setOnItemChildClickListener { item, position, _, _ ->
                if (item.name == selectedName) return@setOnItemChildClickListener
                // The tapped position goes out as the new timeline index, which lines up because
                // items keep the order of the names passed in.
                viewModel.selectTimeline(position)
                dismiss()
            }
    }


}
