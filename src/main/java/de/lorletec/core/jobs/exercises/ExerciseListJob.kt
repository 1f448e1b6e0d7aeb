/*
 * Requests exercises from the API for the user's project and returns the response data directly.
 * The selected fields are built once per run from a fixed list plus the Cloudinary selection for
 * the header media and the video. setTrainingFilter must be called before execute to take effect.
 */
package de.lorletec.core.jobs.exercises

import androidx.lifecycle.LifecycleOwner

import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.model.media.Cloudinary

import app.workout2.ExerciseInfo

import app.callback.UserSettings2

import kotlinx.coroutines.CoroutineScope

import javax.inject.Inject

/**
 * Loads the first page of exercises, optionally filtered
 */
class ExerciseListJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<List<ExerciseInfo>>(lifecycleOwner) {

    @Inject
    lateinit var api: NewsApi

    @Inject
    lateinit var settings: UserSettings2

    /**
     * Null passes no training filter to the request.
     */
    private var trainingFilter: String? = null

    fun setTrainingFilter(trainingFilter: String?): ExerciseListJob {
        this.trainingFilter = trainingFilter
        return this
    }

    override suspend fun execute(scope: CoroutineScope): List<ExerciseInfo> {
        // The user's project is sent as the last request argument.
        val commonFields = settings.getUser().getProject()

        // The field list is sent as one comma-separated string; Cloudinary.toSelect adds the
        // subfields for media.header.
        val sb = StringBuilder("_id,category,muscle.trained,title,media.header,category,equipment,exercise_settings.sets,exercise_settings.set_data,exercise_settings.keiser_device,")
                .append(Cloudinary.toSelect("media.header"))
                .append(",media.video")
        return api.getExercises(null,
                true, trainingFilter, "\$null",
                sb.toString(), null, null, 1, 12, commonFields).data
    }
}
