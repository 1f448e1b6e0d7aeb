/*
 * Builds the rows for a training history list. The first row is a header holding the exercise
 * title with the reps text appended. It is followed by one row per set entry, whose key is
 * formatted as day.month.year and whose value appears beside it. The ViewHolder puts each pair's
 * first element in the title view and its second in the value view.
 */
package de.lorletec.ui.home.blocks.training

import tuples.ValuePair

import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import de.lorletec.R
import de.lorletec.api.modelnoproguard.workout.CompletedExerciseParcelable

import lists.RecyclerHelper

import java.text.SimpleDateFormat
import java.util.Locale

class TrainingHistoryListAdapter(
    data: CompletedExerciseParcelable,
    repsStr: String
) : RecyclerHelper.ItemAdapter<ValuePair<String, String>, TrainingHistoryListAdapter.ViewHolder>(R.layout.list_item_training_history) {

    private val exercise: CompletedExerciseParcelable
    private val dateFormat: SimpleDateFormat

    init {
        exercise = data
        dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        // Capacity is the entry count plus one for the header, whose empty second element leaves
        // its value view blank.
        items = ArrayList<ValuePair<String, String>>(data.setData.size + 1).apply {
            add(ValuePair("${data.title}$repsStr", ""))
            // Rows follow setData's iteration order, and SimpleDateFormat.format throws unless
            // each key is a Date or Number.
            data.setData.forEach { entry ->
                add(ValuePair(dateFormat.format(entry.key), entry.value))
            }
        }
    }

    override fun createHolder(itemView: View, viewType: Int): ViewHolder {
        return ViewHolder(itemView)
    }

    inner class ViewHolder @Keep constructor(itemView: View) :
        RecyclerHelper.ItemHolder<ValuePair<String, String>>(itemView) {
        private lateinit var titleView: TextView
        private lateinit var valueView: TextView

        init {
            titleView = itemView.findViewById(R.id.title)
            valueView = itemView.findViewById(R.id.value)
        }

        override fun bind(item: ValuePair<String, String>) {
            titleView.text = item.first()
            valueView.text = item.second()
        }
    }
}
