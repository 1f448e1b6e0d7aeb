/*
 * Creates, shows and hides the AI blocks on the home screen (professionals, training, nutrition
 * and a coming-soon frame) depending on whether the user has subscription access. Construction
 * runs updateVisibility at once. With access, it builds and binds the three AI blocks lazily;
 * without access, it hides their frames. It then updates the coming-soon block, which is shown
 * only without access. loadData runs an AiTrainingJob and passes its onboarding state to the
 * training and nutrition blocks before each loads its own data. onStart and onStop resume and
 * pause the coming-soon block.
 */
package de.lorletec.ui.home.blocks.ai

import android.util.Log
import androidx.fragment.app.Fragment
import app.callback.UserSettings2
import de.lorletec.core.jobs.ai.AiTrainingJob
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.professionals.AiNutritionBlock
import de.lorletec.ui.professionals.AiProfsBlock
import de.lorletec.ui.professionals.AiTrainingBlock
import com.birbit.android.jobqueue.JobManager
import app.profile.ProfileStore
import app.util.setGone

class AiHomeBlocksController(
    private val fragment: Fragment,
    private val prefsDb: ProfileStore,
    private val settings: UserSettings2,
    private val bindingParent: FragmentHomeBinding,
    private val jobManager: JobManager,
    private val eventId: String,
) {
    companion object {
        /**
         * Switch for the debug log lines; while false, none of them log.
         */
        private val DEBUG = false
    }
    private var comingSoonBlock: AiComingSoonBlock? = null
    private var professionalsBlock: AiProfsBlock? = null
    private var trainingBlock: AiTrainingBlock? = null
    private var nutritionBlock: AiNutritionBlock? = null

    init {
        updateVisibility()
    }

    private fun onDataLoaded(force: Boolean, result: AiTrainingJob.OnboardingState) {
        if (DEBUG) Log.d("DBG.AiHomeBlocks", "loadData: result. cached = ${result.loaded}. TrainingCompleted ${result.trainingCompleted} NutritionCompleted ${result.nutritionCompleted}")
        // The state reaches both blocks before either loads data; blocks that were never created
        // are skipped by the safe calls.
        trainingBlock?.updateOnboardingState(result)
        nutritionBlock?.onOnboardingUpdated(result)
        trainingBlock?.loadData(force = force)
        nutritionBlock?.loadData()
    }

    fun loadData(force: Boolean) {
        if (DEBUG) Log.d("DBG.AiHomeBlocks", "loadData: force=${force}")
        val job = AiTrainingJob(fragment)
            .loadWithCallback { onDataLoaded(force, it) }
            .useCache(!force)
        job.run()
    }

    fun onStart() {
        comingSoonBlock?.resume()
    }

    fun onStop() {
        comingSoonBlock?.pause()
    }

    fun updateAiComingSoon() {
        if (settings.hasSubscriptionAccess()) {
            if (DEBUG) Log.d("DBG.AiHomeBlocks", "updateAiComingSoon: hasSubscriptionAccess -> hide")
            setGone(bindingParent.aiComingSoonFrame)
            comingSoonBlock?.hide()

        } else {
            if (DEBUG) Log.d("DBG.AiHomeBlocks", "updateAiComingSoon: no SubscriptionAccess-> show")
            // Created lazily on the first call without access and reused afterwards.
            if (comingSoonBlock == null) comingSoonBlock = AiComingSoonBlock(fragment, bindingParent.aiComingSoonFrame)
            comingSoonBlock?.show()

        }
    }

    fun refreshProfessionals() {
        professionalsBlock?.refresh()
    }

    fun updateVisibility() {
        if (DEBUG) Log.d("DBG.AiHomeBlocks", "updateVisibility: hasSubscriptionAccess=${settings.hasSubscriptionAccess()}")
        if (settings.hasSubscriptionAccess()) {
            if (professionalsBlock == null) professionalsBlock = AiProfsBlock(fragment, settings, prefsDb, bindingParent)
            professionalsBlock?.bind()

            if (trainingBlock == null) trainingBlock = AiTrainingBlock(fragment, settings, prefsDb, bindingParent)
            trainingBlock?.bindView()

            if (nutritionBlock == null) nutritionBlock = AiNutritionBlock(fragment, settings, prefsDb, bindingParent)
            nutritionBlock?.setup()
        } else {

            // The elvis operator calls setGone only when the left side is null, that is, when the
            // block was never created or if its call itself returns null.
            professionalsBlock?.refresh() ?: setGone(bindingParent.frameAiProfessionalTop)

            trainingBlock?.hide() ?: setGone(bindingParent.frameAiTraining)

            nutritionBlock?.releaseViews() ?: setGone(bindingParent.frameAiNutrition)
        }
        // Runs after both branches, so the coming-soon frame follows the current access state on
        // every visibility update.
        updateAiComingSoon()
    }

}
