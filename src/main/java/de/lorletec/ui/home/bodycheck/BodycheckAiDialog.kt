/*
 * Bottom sheet that lets the user pick a training plan adjustment, a nutrition plan adjustment or
 * both after a bodycheck. show stores the two dates as arguments, and onViewCreated reads them
 * back, hiding each plan whose date is null. Each toggle click flips a private flag, and the
 * adjust button hands both flags to a SingleEventViewModel owned by the host activity, which acts
 * on them.
 */
package de.lorletec.ui.home.bodycheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.livedata.SingleEventViewModel
import app.profile.ProfileStore
import app.callback.UserSettings2
import app.ui.InjectedBottomSheetFragment
import app.util.setGone
import app.util.withArguments
import app.util2.TimeFormat
import de.lorletec.databinding.FragmentBodycheckAiBinding
import de.lorletec.ui.ai.AiCoachHelper
import androidx.core.os.BundleCompat
import java.util.Date
import javax.inject.Inject

class BodycheckAiDialog:InjectedBottomSheetFragment<FragmentBodycheckAiBinding>() {

    companion object {
        /**
         * Either date may be null, and a null date hides that plan's rows when the view is
         * created. The class simple name serves as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager, trainingDate: Date?, nutritionDate: Date?){
            val dialog = BodycheckAiDialog()
            dialog.withArguments(
                "EXTRA_TRAINING" to trainingDate,
                "EXTRA_NUTRITION" to nutritionDate
            )
            dialog.show(fragmentManager, BodycheckAiDialog::class.java.simpleName)
        }
    }

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefsDB: ProfileStore

    /**
     * activityViewModels resolves to the instance owned by the host activity, so the activity's
     * own viewModels() property of the same type receives what publish sends. The first flag is
     * training and the second is nutrition.
     */
    private val viewModel: SingleEventViewModel<Pair<Boolean, Boolean>> by activityViewModels()

    override fun getScreenName(): String {
        return "Bodycheck Ai Adjust Dialog"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?){
        binding = FragmentBodycheckAiBinding.inflate(inflater, container, false)
        binding?.close?.setOnClickListener { dismiss() }
        binding?.adjust?.setOnClickListener {
            submitSelection()
        }
        // Styling is applied only under a customized theme; otherwise the layout defaults stay.
        if (settings.themeConfig().isCustomized()){
            settings.themeConfig().styleViews(binding?.adjust, binding?.adjustTrainingPlan, binding?.adjustNutritionPlan, binding?.title)
        }
        binding?.adjustTrainingPlan?.setOnClickListener {
            trainingSelected = !trainingSelected
            binding?.adjustTrainingPlan?.isSelected = trainingSelected
        }
        binding?.adjustNutritionPlan?.setOnClickListener {
            nutritionSelected = !nutritionSelected
            binding?.adjustNutritionPlan?.isSelected = nutritionSelected
        }
    }

    /**
     * Both flags start false and change only through the toggle listeners above, which keep each
     * view's isSelected equal to its flag.
     */
    private var trainingSelected:Boolean = false
    private var nutritionSelected:Boolean = false
    /**
     * Nothing is published when neither plan is selected, so the activity starts no adjustment.
     * dismiss runs in both cases.
     */
    private fun submitSelection(){
       if (trainingSelected || nutritionSelected){
           viewModel.publish(Pair(trainingSelected, nutritionSelected))
       }
        dismiss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      val arguments = arguments
      // Without arguments there are no dates to show, so dismiss runs before any view is filled.
      if (arguments == null){
          dismiss()
          return
      }
        // These keys must match the ones written by show, and BundleCompat reads each value typed
        // as Date.
        val trainingDate = BundleCompat.getSerializable(arguments, "EXTRA_TRAINING", Date::class.java)
        val nutritionDate = BundleCompat.getSerializable(arguments, "EXTRA_NUTRITION", Date::class.java)

        // The toggle is hidden along with the title and date, so a plan without a date can't be
        // clicked and its flag can never be published as true.
        if (trainingDate == null){
            setGone(binding?.trainingPlanTitle)
            setGone(binding?.trainingPlanDate)
            setGone(binding?.adjustTrainingPlan)
        }else{
            binding?.trainingPlanDate?.text = TimeFormat.formatDottedDate(trainingDate)
        }

        if (nutritionDate == null){
            setGone(binding?.nutritionPlanTitle)
            setGone(binding?.nutritionPlanDate)
            setGone(binding?.adjustNutritionPlan)
        }else{
            binding?.nutritionPlanDate?.text = TimeFormat.formatDottedDate(nutritionDate)
        }
        AiCoachHelper.bindTitleAndAvatar(settings, prefsDB, binding?.avatar, null)
    }
}
