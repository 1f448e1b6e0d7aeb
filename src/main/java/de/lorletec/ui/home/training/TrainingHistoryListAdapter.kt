/*
 * An adapter that turns one completed exercise into rows of text pairs. The first row holds the
 * title plus the caption suffix, and each following row holds one setData entry as a formatted
 * date key and its value string. The list is built once in the constructor, and each ViewHolder
 * writes the pair's first and second items into its two text views.
 */
package de.lorletec.ui.home.training

import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.paging.RecyclerAdapterHelper.GenericViewHolder
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.workout.CompletedExerciseParcelable
import java.text.SimpleDateFormat
import java.util.Locale

class TrainingHistoryListAdapter(private val data: CompletedExerciseParcelable, repsStr: String) :
    BaseQuickAdapter<Pair<String, String>, TrainingHistoryListAdapter.ViewHolder>(R.layout.view_training_history_list_item) {

    /**
     * Formats each setData key as day.month.year with two-digit day and month, using the default
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    init {
        // The first row holds the exercise title with the column captions
        val list = ArrayList<Pair<String, String>>(data.setData.size + 1)
        val header = Pair(data.title + repsStr, "")
        list.add(header)

        data.setData.forEach {
            list.add(Pair(dateFormat.format(it.key), it.value))
        }

        items = list
    }

    override fun createViewHolderWithView(itemView: View, viewType: Int) = ViewHolder(itemView)

    inner class ViewHolder @Keep constructor(itemView: View) : GenericViewHolder<Pair<String, String>>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val valuesView: TextView = itemView.findViewById(R.id.values)!!

        override fun bindData(item: Pair<String, String>) {
            titleView.text = item.first
            valuesView.text = item.second
        }
    }
}
