package cynetec

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckinSlot
import app.paging.RecyclerAdapterHelper

/**
 * The cells of the check-in grid: a slot with check-ins shows filled, one without shows empty,
 * and the row's label cell stays blank.
 * The grid's layout manager gives the cells their height.
 */
class DropdownOption(
    private val context: Context,
    private val filled: Drawable,
    private val empty: Drawable
) : RecyclerAdapterHelper.BaseQuickAdapter<CheckinSlot, RecyclerAdapterHelper.GenericViewHolder<CheckinSlot>>() {

    inner class CellHolder(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<CheckinSlot>(itemView) {
        override fun bindData(item: CheckinSlot) {
            // The first cell of a row (month 0) is left blank for the row label.
            val shape = if (item.month == 0) null else if (item.count > 0) filled else empty
            itemView.background = shape?.let { it.constantState?.newDrawable() ?: it }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerAdapterHelper.GenericViewHolder<CheckinSlot> {
        val cell = View(context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CellHolder(cell)
    }
}
