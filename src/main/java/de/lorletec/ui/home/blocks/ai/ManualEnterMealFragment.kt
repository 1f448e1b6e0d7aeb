/*
 * Bottom sheet where the user types a meal description and sends it to an AiMealJob, styled with
 * an accent color passed in the arguments. show stores that color, readArguments reads it back,
 * and onViewReady applies it to the title and save button. submitMeal checks the text, hides the
 * controls, opens the progress screen and starts the job. The progress result or the job's error
 * then leads to a toast, a web view with the analysis when an id comes back, and dismissal.
 */
package de.lorletec.ui.home.blocks.ai

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import de.aiFitness.R
import de.lorletec.api.ApiException
import de.lorletec.core.jobs.ai.AiMealJob
import de.lorletec.databinding.FragmentAiEnterMealBinding
import de.lorletec.ui.webview.WebViewActivity
import app.feed.ServiceUrls
import app.util2.AppUtils
import app.util2.ViewTints
import javax.inject.Inject
import app.ui.InjectedBottomSheetFragment
import app.util.setGone
import app.util.showLongToast
import app.util.showShortToast
import app.util.withArguments

class ManualEnterMealFragment : InjectedBottomSheetFragment<FragmentAiEnterMealBinding>() {

   @Inject
   lateinit var webUtils: ServiceUrls

   /**
    * Stays 0 until readArguments runs, and also if the argument is missing, since getInt defaults
    * to 0.
    */
   private var accentColor: Int = 0

   override fun getScreenName(): String = "Manual Enter Meal Dialog"

   override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
      val binding = FragmentAiEnterMealBinding.inflate(inflater, container, false)
      this.binding = binding

      binding.save.setOnClickListener { submitMeal() }
      binding.description.addTextChangedListener(object : TextWatcher {
         override fun afterTextChanged(s: Editable?) {
            // if there is some content, hide error
            if (s?.isNotEmpty() == true) {
               // clear out error if something is entered
               this@ManualEnterMealFragment.binding?.description?.error = null
            }
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
         }

         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
         }
      })
   }

   /**
    * Depends on readArguments having run first, or the title and button get color 0.
    */
   override fun onViewReady() {
      binding?.title?.setTextColor(accentColor)
      ViewTints.setBackgroundColorTint(accentColor, binding?.save)
   }

   override fun readArguments(args: Bundle) {
      accentColor = args.getInt("EXTRA_ACCENT_COLOR")
   }

   private fun submitMeal() {
      // Only empty text is rejected; text of only whitespace is submitted as it is.
      val description = binding?.description?.text.toString()
      if (description.isEmpty()) {
         binding?.description?.error = getString(R.string.enter_food_description)
         binding?.description?.requestFocus()
      } else {
         // hide soft ewyboard
         AppUtils.hideSoftInputFromView(binding?.description)
         // hide edit controls
         binding?.editControls.setGone()
         // start wait screen
         AiProgressActivity.launch(
            this,
            R.drawable.ic_foodplan_bold,
            R.string.i_am_currently_meal,
            R.string.thanks_for_your_patience
         ) { result ->
            if (result.data != null && result.resultCode == AppCompatActivity.RESULT_OK) {
               val activityId = result.data?.getStringExtra("EXTRA_RESULT")
               if (activityId == null) {
                  showLongToast(this, getString(R.string.error_creating_meal, "unknown error"))
               } else {
                  showShortToast(this, R.string.meal_analysis_created)
                  WebViewActivity.startForResult(
                     this,
                     getString(R.string.meal_analysis),
                     webUtils.getProjectUrl(activityId),
                     true
                  )
               }
            } else {
               showLongToast(this, getString(R.string.error_creating_meal, "unknown error"))
            }
            // dismiss this modal either way
            dismiss()
         }
         // A limit-reached ApiException shows a fixed limit message; any other error shows the
         // job's message.
         AiMealJob(this)
            .setMealText(description)
            .withErrorListener { t, message ->
               if (t is ApiException && t.error.isLimitReached()) {
                  showLongToast(this, R.string.ai_error_limits_reached)
               } else {
                  showLongToast(this, message)
               }
               // dismiss this modal either way
               dismiss()
            }.run()
      }
   }

   companion object {
      fun show(fragmentManager: FragmentManager, accentColor: Int) {
         val fragment = ManualEnterMealFragment()
         // Stored under EXTRA_ACCENT_COLOR, the key readArguments reads.
         fragment.withArguments(
            "EXTRA_ACCENT_COLOR" to accentColor,
         )
         fragment.show(fragmentManager, ManualEnterMealFragment::class.java.simpleName)
      }
   }
}
