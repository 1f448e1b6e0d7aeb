/*
 * Either creates a one-exercise manual workout from a NewWorkoutModel or deletes the workout it
 * previously created. Calling setCallback before execute selects deletion. Without it, saveWorkout
 * first resolves header media, uploading a custom image if needed, then sends the workout and
 * optionally removes the local image. Both requests pass the project from the AuthInterceptor.
 */
package de.lorletec.core.jobs.exercises

import androidx.lifecycle.LifecycleOwner

import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.api.modelnoproguard.base.MediaSimple
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.model.common.Image
import de.lorletec.ui.home.training.NewWorkoutModel

import app.workout2.ExerciseInfo
import app.workout2.WorkoutSummary
import app.workout2.ExerciseSet
import app.workout2.ExerciseSets
import app.workout2.Equipment
import app.workout2.ExerciseList

import kotlinx.coroutines.CoroutineScope

import app.patch.AuthInterceptor

import app.vision.ImageUploader

import javax.inject.Inject

/**
 * Creates a manual workout, or deletes the created one when a callback is set
 */
class CreateWorkoutJob(lifecycleOwner: LifecycleOwner, manualWorkout: NewWorkoutModel) : LifecycleJob<WorkoutSummary?>(lifecycleOwner) {

    @Inject
    lateinit var api: NewsApi

    @Inject
    lateinit var authInt: AuthInterceptor

    private val workout: NewWorkoutModel = manualWorkout
    /**
     * When this is non-null, execute deletes instead of creating, and the callback is run on the
     * UI after the delete call returns.
     */
    private var callback: (() -> Unit)? = null

    private fun createWorkoutRequest(simple: MediaSimple?): WorkoutSummary {
        // The exercise is sent already completed, with the model's date as its completion date.
        val exerciseInfo = ExerciseInfo().apply {
            completed = true
            completion_date = workout.date

            val set = ExerciseSet(workout.weight, workout.repeats)
            // The same ExerciseSet, built from weight and repeats, is added workout.sets times.
            // For example, sets 3 with 20 kg and 10 repeats gives three 20/10 entries. Zero sets
            // gives an empty list.
            val setList = ArrayList<ExerciseSet>(workout.sets)
            for (i in 0 until workout.sets) {
                setList.add(set)
            }
            exercise_settings = ExerciseSets(workout.sets, setList).apply {
                set_type = "repetition"
                keiser_device = workout.keiserMac
            }
            title = workout.title
            parent = workout.parentExerciseId
            equipment = Equipment(workout.keiserEquipment)
            // simple is null when no media could be resolved, and that null is passed to setHeader
            // as it is.
            setHeader(simple)
        }

        val el = ExerciseList().apply {
            exercises = listOf(exerciseInfo)
        }
        // The request holds exactly one exercise, and the returned summary is the job's result.
        return api.createManualWorkout(el, authInt.project).data
    }




    private fun deleteCreatedWorkout() {
        // The response data is discarded. The callback only runs if the delete call returns
        // without throwing.
        api.deleteWorkout(workout.createdWorkoutId, authInt.project).data
        runUi(callback)
    }

    private fun saveWorkout(): WorkoutSummary {
        val w = createWorkoutRequest(resolveMedia())
        // The local custom image is removed only after the create request has returned. If that
        // request throws, the image is kept.
        if (workout.customDeleteFileAfterUpload) {
            workout.deleteCustomImage(getContext())
        }
        return w
    }

    private fun resolveMedia(): MediaSimple? {
        val id = workout.templateCloudinaryId
        // A template image takes priority: when it has a Cloudinary id, no upload happens even if
        // a custom image is also set.
        if (!id.isNullOrEmpty()) {
            val simple = MediaSimple()
            simple.cloudinary_name = workout.templateCloudinaryName
            simple.cloudinary_id = workout.templateCloudinaryId
            simple.width = workout.templateWidth
            simple.height = workout.templateHeight
            return simple
        }
        // Any one of a URI, a file or a non-empty path is enough to trigger an upload.
        if (workout.customUri != null || workout.customFile != null || !workout.customFilePath.isNullOrEmpty()) {
            val image = Image().apply { uri = workout.customUri; file = workout.customFile; filePath = workout.customFilePath }
            val result = ImageUploader(getContext()).upload(image)
            // A failed upload does not stop the workout; it is created without a header image.
            return if (result.hasError()) {
                null
            } else {
                val simple = MediaSimple()
                simple.cloudinary_name = result.cloudinaryName
                simple.cloudinary_id = result.cloudinaryId
                // The uploader's width and height are converted to Float to match the template
                // fields.
                simple.width = result.width.toFloat()
                simple.height = result.height.toFloat()
                simple
            }
        }
        return null
    }

    fun setCallback(function: () -> Unit): CreateWorkoutJob {
        this.callback = function
        return this
    }

    override suspend fun execute(scope: CoroutineScope): WorkoutSummary? {
        return if (callback != null) {
            deleteCreatedWorkout()
            null
        } else saveWorkout()
    }
}
