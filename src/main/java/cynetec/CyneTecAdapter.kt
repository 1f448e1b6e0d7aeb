/*
 * Shows one month's check-in entries beneath a title row that carries the month name and the
 * number of entries. setDetails stores the full list, and showMonth filters it by a 1-based month
 * and replaces the adapter items. setDetails must run first; otherwise every month shows only a
 * title with a count of zero.
 */
package cynetec

import android.view.View
import android.widget.TextView
import app.paging.RecyclerAdapterHelper
import de.aiFitness.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.checkin.CheckinSlot

class CyneTecAdapter : RecyclerAdapterHelper.BaseQuickAdapter<CheckinSlot, CyneTecAdapter.HistoryViewHolder>(R.layout.item_checkin_history_detail) {

    private var details: List<CheckinSlot>? = null
    private val calendar = Calendar.getInstance()
    private val titleFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    inner class HistoryViewHolder(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<CheckinSlot>(itemView) {
        private val dateView = itemView.findViewById<TextView>(R.id.date)!!
        private val valueView = itemView.findViewById<TextView>(R.id.value)!!

        override fun bind(item: CheckinSlot, position: Int) {
            dateView.text = item.date
            valueView.text = item.value
        }
    }

    override fun createViewHolderWithView(itemView: View, viewType: Int) = HistoryViewHolder(itemView)

    fun setDetails(details: List<CheckinSlot>) {
        this.details = details
    }

    fun showMonth(month: Int) {
        val title = CheckinSlot()
        // The day is set to 1 before the month so that, on the 31st for example, moving to a
        // 30-day month does not roll over into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Calendar months are zero-based, so month 3 becomes Calendar.MARCH before the title is
        // formatted.
        calendar.set(Calendar.MONTH, month - 1)
        title.date = titleFormat.format(calendar.time)
        // The list is copied into a mutable list so the title row can be inserted without changing
        // the stored details.
        val details = details?.filter { it.month == month }?.toMutableList()
        if (details.isNullOrEmpty()) {
            title.value = "0"
            items = listOf(title)
        } else {
            title.value = "${details.size}"
            // The title goes first. Three matching entries give four rows, with the title value
            // "3".
            details.add(0, title)
            items = details
        }
    }

    companion object {}
}
