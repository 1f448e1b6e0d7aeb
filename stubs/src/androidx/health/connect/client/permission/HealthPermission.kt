// Stand-in for Health Connect's permission names (see HealthConnectClient.kt): the read
// permission of a record type, e.g. android.permission.health.READ_STEPS.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        private val NAMES = mapOf(
            "ExerciseSessionRecord" to "EXERCISE",
            "StepsRecord" to "STEPS",
            "HeartRateRecord" to "HEART_RATE",
            "DistanceRecord" to "DISTANCE",
            "SpeedRecord" to "SPEED",
            "TotalCaloriesBurnedRecord" to "TOTAL_CALORIES_BURNED"
        )

        @JvmStatic
        fun getReadPermission(recordType: KClass<out Record>): String =
            "android.permission.health.READ_" + (NAMES[recordType.simpleName] ?: recordType.simpleName)
    }
}
