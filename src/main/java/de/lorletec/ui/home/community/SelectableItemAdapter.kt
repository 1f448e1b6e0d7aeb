/*
 * Recycler adapter for the timeline picker that shows each item's name and a tinted mark only on
 * items flagged as selected; the flag is set by the dialog before binding.
 */
package de.lorletec.ui.home.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.aiFitness.R
import app.paging.RecyclerAdapterHelper
import app.util2.ViewTints
import androidx.annotation.Keep
import app.util.setGone
import app.util.setVisible

class SelectableItemAdapter(
    items: List<CommunityTimelineListItem>,
    val tintColor: Int
) : RecyclerAdapterHelper.BaseQuickAdapter<CommunityTimelineListItem, SelectableItemAdapter.ItemViewHolder>(R.layout.fragment_switch_professionals_list_item) {

    init {
        this.items = items
    }


    inner class ItemViewHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<CommunityTimelineListItem>(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)!!
        private val selectedView: ImageView = itemView.findViewById(R.id.selected)!!

        init {
            // Each holder registers itself with the adapter's bindClickListener when it is
            // created.
            this@SelectableItemAdapter.bindClickListener(this)
        }

        override fun bind(item: CommunityTimelineListItem, position: Int) {
            nameView.text = item.name
            // Both branches set the mark's visibility, so a recycled row that was marked before
            // does not keep its mark.
            if (item.selected) {
                selectedView.setVisible()
                ViewTints.setImageTintColor(selectedView, tintColor)
            } else {
                selectedView.setGone()
            }
        }
    }

}
