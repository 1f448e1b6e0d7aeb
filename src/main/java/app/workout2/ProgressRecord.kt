/*
 * Gson model of a plan's progress: the list of completed sessions plus the status property, from
 * which it derives the latest session and whether the plan is finished.
 */
package app.workout2

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel
import com.google.gson.annotations.SerializedName
import java.util.Date

class ProgressRecord : BaseStatusStrModel() {

    @SerializedName("completed")
    private var completed: List<WorkoutCompleted>? = null

    val latestCompleted: WorkoutCompleted?
        get() {
            if(completed == null) {
                return null
            }
            // A session without a date counts as the epoch, so any dated one beats it. Ties keep
            // the earliest in the list, and an empty list gives null.
            return completed!!.maxByOrNull { it.getDate() ?: Date(0) }
        }


    fun getCompleted(): List<WorkoutCompleted>? {
        return completed
    }

    /**
     * Whether the workout is completed.
     */
    val isCompleted: Boolean
        get() = "completed" == status

}
