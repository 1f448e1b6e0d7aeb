/*
 * A fragment that lists the history of one completed exercise. On first access the exercise is
 * read from the fragment arguments under KEY_EXERCISE and unwrapped with Parceler. onViewCreated
 * passes it, with a caption suffix, to TrainingHistoryListAdapter, and RecyclerAdapterHelper
 * attaches that adapter to the binding's list.
 */
package de.lorletec.ui.home.training

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paging.RecyclerAdapterHelper
import app.ui.BindingFragment
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.workout.CompletedExerciseParcelable
import de.lorletec.databinding.FragmentTrainingHistoryBinding
import androidx.core.os.BundleCompat
import org.parceler.Parcels

class TrainingHistoryFragment : BindingFragment<FragmentTrainingHistoryBinding>() {

    private lateinit var listHelper: RecyclerAdapterHelper<Pair<String, String>, TrainingHistoryListAdapter.ViewHolder>

    override fun getScreenName() = "Training History List"

    companion object {
        private fun loadExercise(f: TrainingHistoryFragment): CompletedExerciseParcelable {
            val bundle: Bundle? = f.requireArguments()
            // The Parcelable stored under KEY_EXERCISE is unwrapped with Parceler. Arguments must
            // be set, because requireArguments throws when they are missing.
            return Parcels.unwrap(if (bundle == null) null else BundleCompat.getParcelable(bundle, "KEY_EXERCISE", Parcelable::class.java))
        }
    }

    /**
     * The value is lazy, so the arguments are read and unwrapped once, on the first getExercise
     * call from onViewCreated.
     */
    private val exerciseLazy: Lazy<CompletedExerciseParcelable> = lazy { loadExercise(this) }
    private fun getExercise(): CompletedExerciseParcelable = exerciseLazy.value



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the header suffix; for example, with the strings Reps and Weight it gives " (Reps
        // | Weight)", which the adapter appends to the exercise title.
        val detail = " (".plus(getString(R.string.repeats))
            .plus(" | ").plus(getString(R.string.weight)).plus(')')
        val listAdapter = TrainingHistoryListAdapter(getExercise(), detail)
        listHelper = RecyclerAdapterHelper(binding.list, listAdapter)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentTrainingHistoryBinding.inflate(inflater, container, false)
    }
}
