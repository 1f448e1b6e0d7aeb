package app.home

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.paging.RecyclerAdapterHelper
import app.workout2.ExerciseEntry
import de.aiFitness.R
import de.lorletec.core.jobs.exercises.CompletedExercisesJob

/**
 * The completed exercises of the training block: one row per exercise with its title and the
 * heaviest weight of its newest day. That weight is shown in upColor when it is not lower than
 * the day before, in downColor when it is, and in neutralColor when there is only one day.
 */
class CompletedExercisesAdapter(
    private val downColor: ColorStateList,
    private val upColor: ColorStateList,
    private val neutralColor: ColorStateList,
    private val inflater: LayoutInflater
) : RecyclerAdapterHelper.BaseQuickAdapter<ExerciseEntry, CompletedExercisesAdapter.ExerciseViewHolder>(R.layout.view_training_history_list_item) {

    /** A null result or one without exercises empties the list. */
    fun setExercises(result: CompletedExercisesJob.CompletedExercisesResult?) {
        setItems(result?.exercises2 ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        return ExerciseViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    inner class ExerciseViewHolder(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<ExerciseEntry>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val valuesView: TextView = itemView.findViewById(R.id.values)!!

        init {
            bindClickListener(this)
        }

        override fun bindData(item: ExerciseEntry) {
            titleView.text = item.exerciseTitle
            // progressByDate is ordered newest day first.
            val days = item.progressByDate?.values?.toList().orEmpty()
            val latest = days.firstOrNull()
            if (latest == null) {
                valuesView.text = ""
                return
            }
            val kg = latest.maxKg
            valuesView.text = (if (kg % 1f == 0f) kg.toInt().toString() else kg.toString()) + " " + latest.kgStr
            valuesView.setTextColor(
                when {
                    days.size < 2 -> neutralColor
                    latest.synced -> upColor
                    else -> downColor
                }
            )
        }
    }
}
