/*
 * Holds one training session's totals and running means, and answers the SensorReading getters
 * from them. Elapsed time is kept as seconds banked by pause plus time since the start of the
 * current run. put sends distance and heart rate to their own fields and averages every other
 * feature type. Derived values such as speed, pace and distance in kilometres are computed on each
 * call.
 */
package training

import app.camera2.SensorReading
import app.fitness.FeatureType
import de.lorletec.api.modelnoproguard.activity.HeartRateSample
import java.util.Date

class TrainingSession : SensorReading {
    private val values = HashMap<FeatureType, Average>()
    /**
     * Holds the latest reported total rather than a sum. The /1000 and ×3.6 conversions below
     * treat it as metres.
     */
    private var totalDistance = 0f
    private var startTime: Date? = null
    /**
     * Seconds banked by earlier pauses.
     */
    private var accumulatedSeconds = 0L
    private val heartRateSamples = ArrayList<HeartRateSample>()

    private fun averageOf(type: FeatureType): Float {
        return values[type]?.average() ?: 0f
    }

    override fun getIntValue(): Int {
        return averageOf(FeatureType.current_power_watt).toInt()
    }

    override fun getFloatValue(): Float {
        return totalDistance / 1000
    }

    override fun getAverage(): Float {
        if (getTimestamp() == 0L) {
            return 0f
        }
        // Metres per second times 3.6 gives km/h. For example, 2000 m over 600 s gives 12.
        return (totalDistance / getTimestamp()) * 3.6f
    }

    override fun getPeak(): Int {
        // Returns the average of all instantaneous_cadence values put so far.
        return averageOf(FeatureType.instantaneous_cadence).toInt()
    }

    override fun getRate(): Float {
        val distance = getFloatValue()
        if (distance <= 0f) {
            return 0f
        }
        // The Long division by 60 truncates to whole minutes before dividing by kilometres. For
        // example, 630 s over 2 km gives 10 / 2 = 5.
        return (getTimestamp() / 60) / getFloatValue()
    }

    override fun getTimestamp(): Long {
        // While paused, startTime is null and only banked seconds count. While running, the
        // current run is added in whole seconds.
        val start = startTime ?: return accumulatedSeconds
        val now = Date().time
        return ((now - start.time) / 1000) + accumulatedSeconds
    }

    fun getLastHeartRateSample(): HeartRateSample {
        // With no samples yet, a zero-rate sample with a null time is returned.
        return heartRateSamples.lastOrNull() ?: HeartRateSample(0.0f, null)
    }

    override fun isEmpty(): Boolean {
        return totalDistance == 0f && accumulatedSeconds == 0L && values.isEmpty() && heartRateSamples.isEmpty()
    }

    override fun getObjectValue(): List<HeartRateSample> {
        return heartRateSamples
    }

    fun isStarted(): Boolean {
        return accumulatedSeconds != 0L || startTime != null
    }

    fun isStopped(): Boolean {
        // A session that has never been resumed also counts as stopped.
        return startTime == null
    }

    fun pause() {
        // The current run is banked before startTime is cleared, so a later resume continues the
        // count instead of starting over.
        accumulatedSeconds = getTimestamp()
        startTime = null
    }

    fun resume() {
        // A second resume while running keeps the original start time.
        if (startTime == null) {
            startTime = Date()
        }
    }

    fun put(type: FeatureType, value: Float) {
        // Distance is overwritten with each new total, and each heart-rate value is kept as a
        // timestamped sample instead of being averaged.
        if (type == FeatureType.total_distance) {
            totalDistance = value
            return
        }
        if (type == FeatureType.heart_rate) {
            heartRateSamples.add(HeartRateSample(value, Date()))
            return
        }
        val average = values[type]
        if (average == null) {
            values[type] = Average(value)
        } else {
            values[type] = average.add(value)
        }
    }

    companion object
}
