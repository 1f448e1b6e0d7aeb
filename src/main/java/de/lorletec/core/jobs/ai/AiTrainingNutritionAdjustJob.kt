/*
 * Asks the activity API to adjust the user's AI profiling for the training plan, the nutrition
 * plan, or both, within the app's project. configure selects which plans to adjust, and both start
 * disabled, so an unconfigured job sends nothing.
 */
package de.lorletec.core.jobs.ai

import chatbot.AiAdjustType
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.ActivityApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class AiTrainingNutritionAdjustJob(lifecycleOwner: LifecycleOwner):
        LifecycleJob2<Unit>(lifecycleOwner) {

    @Inject
    lateinit var api: ActivityApi

    private var trainingPlanEnabled = false
    private var nutritionPlanEnabled = false

    /**
     * Sends one request per enabled plan, training before nutrition; the two checks are
     * independent, so enabling only nutrition sends just that request.
     */
    override suspend fun execute(scope: CoroutineScope) {
        if (trainingPlanEnabled) {
            if (DEBUG5) Log.d(TAG, "executeNet: adjustTrainingPlan")
            api.adjustAiProfiling(ProjectManager.getAppProject(prefs), AiAdjustType.training())
        }
        if (nutritionPlanEnabled) {
            if (DEBUG5) Log.d(TAG, "executeNet: adjustNutritionPlan")
            api.adjustAiProfiling(ProjectManager.getAppProject(prefs), AiAdjustType.nutrition())
        }
    }

    /**
     * Call before the job runs; returns this for chaining.
     */
    fun configure(trainingPlanEnabled: Boolean, nutritionPlanEnabled: Boolean): AiTrainingNutritionAdjustJob {
        this.trainingPlanEnabled = trainingPlanEnabled
        this.nutritionPlanEnabled = nutritionPlanEnabled
        return this
    }

    companion object {
        private const val TAG = "DBG.AiTrainingNutritionAdjustJob"
        private const val DEBUG5 = false
    }
}
