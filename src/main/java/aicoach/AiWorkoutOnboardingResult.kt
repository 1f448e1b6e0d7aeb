/*
 * Holds a workout onboarding summary: days completed and in total, the next week and day, points,
 * a muscle and an average duration. Only points can change after construction. The workout id is
 * private and is only tested for being null or empty.
 */
package aicoach

data class AiWorkoutOnboardingResult(
    private var workoutId: String?,
    private var workoutCompletedDays: Int,
    private var workoutTotalDays: Int,
    private val nextWeek: Int?,
    private val nextDay: Int?,
    private var points: Int,
    private val muscle: String?,
    private val averageDuration: String?
) {
    fun getAverageDuration(): String? = averageDuration
    fun getMuscle(): String? = muscle
    fun getNextDay(): Int? = nextDay
    fun getNextWeek(): Int? = nextWeek
    fun getPoints(): Int = points
    fun getWorkoutCompletedDays(): Int = workoutCompletedDays
    fun getWorkoutTotalDays(): Int = workoutTotalDays
    fun isWorkoutIdEmpty(): Boolean = workoutId.isNullOrEmpty()
    fun setPoints(points: Int) {
        this.points = points
    }

    companion object {
        /**
         * Result with no workout: isWorkoutIdEmpty() is true, counts and points are 0, and
         * nullable fields are null.
         */
        fun empty(): AiWorkoutOnboardingResult {
            return AiWorkoutOnboardingResult(
                workoutId = null,
                workoutCompletedDays = 0,
                workoutTotalDays = 0,
                nextWeek = null,
                nextDay = null,
                points = 0,
                muscle = null,
                averageDuration = null
            )
        }
    }
}
