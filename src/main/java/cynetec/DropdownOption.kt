package cynetec

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckinSlot
import app.paging.RecyclerAdapterHelper

/**
 * The cells of the check-in grid: a slot with check-ins shows filled, one without shows empty.
 * The grid's layout manager gives the cells their height.
 */
class DropdownOption(
    private val context: Context,
    private val filled: Drawable,
    private val empty: Drawable
) : RecyclerAdapterHelper.BaseQuickAdapter<CheckinSlot, DropdownOption.CellHolder>() {

    inner class CellHolder(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<CheckinSlot>(itemView) {
        override fun bindData(item: CheckinSlot) {
            val shape = if (item.count > 0) filled else empty
            itemView.background = shape.constantState?.newDrawable() ?: shape
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val cell = View(context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CellHolder(cell)
    }
}
