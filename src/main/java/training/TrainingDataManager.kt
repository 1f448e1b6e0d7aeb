/*
 * Collects live training sensor values into a TrainingSession and sends listeners a snapshot about
 * once a second on the main thread. Values come in through putValue and its wrappers. storeValue
 * stores them in the session and in two-slot arrays (latest, previous) that are used for
 * smoothing. subscribe, unsubscribe, pause and resume each call updateUiTickState, which starts or
 * stops a self-reposting Runnable. That Runnable calls notifyConsumers. Shared state is guarded by
 * the instance lock.
 */
package training

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ble.format.BaseParser
import app.camera2.CaptureMetadataListener
import app.camera2.SensorReading
import app.fitness.CharacteristicValue
import app.fitness.FeatureType
import kotlin.math.roundToInt

/**
 * Aggregates training session data (distance, speed, power, heart rate)
 * and emits UI updates once per second while the session runs and has consumers.
 *
 * Consumers are notified via CaptureMetadataListener.
 */
@SuppressLint("LongLogTag")
class TrainingDataManager {
    private val sessionData = TrainingSession()
    /**
     * Slot 0 holds the latest accepted value and slot 1 the previous one. Zero in slot 1 means
     * there is no previous value, because storeValue never stores values at or below zero.
     */
    private val latestValues = HashMap<FeatureType, FloatArray>()
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    /**
     * Null until the first subscribe.
     */
    private var consumers: MutableSet<CaptureMetadataListener>? = null

    /**
     * The handler is created lazily on the main looper. Removing the callback before posting
     * restarts the chain at once and keeps two ticking chains from running together.
     */
    private fun ensureUiNotifier() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        if (tickRunnable == null) {
            tickRunnable = object : Runnable {
                override fun run() {
                    // release sets the handler to null, so a tick that is already queued does no
                    // work and does not repost itself.
                    if (handler != null) {
                        if (isDebugEnabled()) {
                            Log.d(TAG, "run: tick UI")
                        }
                        notifyConsumers()
                        handler?.postDelayed(this, 1000L)
                    }
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "ensureInitUiNotifier")
        }
        tickRunnable?.let {
            handler?.removeCallbacks(it)
            handler?.post(it)
        }
    }

    /**
     * Averages the latest and the previous sample, then replaces the previous sample with the latest.
     */
    @Synchronized
    private fun getSmoothedValue(type: FeatureType): Float {
        val samples = latestValues[type] ?: return 0f
        val previous = samples[1]
        // With only one sample so far, the latest value is returned unchanged.
        if (previous == 0f) {
            return samples[0]
        }
        val latest = samples[0]
        // Overwriting slot 1 means that, if no new value arrives before the next tick, that tick
        // returns the latest value exactly. For example, storing 10 then 20 gives 15, and the
        // following tick gives 20.
        samples[1] = latest
        return (previous + latest) / 2
    }

    @Synchronized
    private fun storeValue(type: FeatureType, value: Float) {
        // Zero and negative readings are dropped before they reach the session or the smoothing
        // arrays.
        if (value <= 0f) {
            return
        }
        if (DEBUG) {
            Log.d(TAG, "putValueSync: type $type: value $value")
        }
        sessionData.put(type, value)
        val samples = latestValues[type]
        if (samples == null) {
            latestValues[type] = floatArrayOf(value, 0f)
        } else {
            samples[1] = samples[0]
            samples[0] = value
        }
    }

    /**
     * Each session read takes the lock separately, so the values in one snapshot can come from
     * slightly different moments.
     */
    private fun notifyConsumers() {
        val speed = getSmoothedValue(FeatureType.current_speed)
        val power = getSmoothedValue(FeatureType.current_power_watt).toInt()
        val gear = getSmoothedValue(FeatureType.resistance_level_gear)
        val timestamp = synchronized(this) { sessionData.getTimestamp() }
        val floatValue = synchronized(this) { sessionData.getFloatValue() }
        val rate = synchronized(this) { sessionData.getRate() }
        val peak = synchronized(this) { sessionData.getPeak() }
        val hr = synchronized(this) { sessionData.getLastHeartRateSample().hr }
        consumers?.forEach { listener ->
            listener.onFrameMetadata(
                timestamp,
                speed,
                power,
                gear,
                floatValue,
                rate,
                peak,
                hr
            )
        }
    }

    private fun updateUiTickState() {
        // A paused session, or one with no listeners, only removes the pending tick. The handler
        // and runnable are kept for a later restart.
        if (sessionData.isStopped() || consumers.isNullOrEmpty()) {
            if (DEBUG) {
                Log.d(
                    TAG,
                    "updateUiTickState: -> paused ${sessionData.isStopped()}|| consumers:empty() -> removeCallbacks"
                )
            }
            tickRunnable?.let {
                handler?.removeCallbacks(it)
            }
            return
        }
        if (DEBUG) {
            Log.d(TAG, "updateUiTickState: -> resumed -> ensureInitUiNotifier")
        }
        ensureUiNotifier()
    }

    fun getSessionData(): SensorReading {
        return sessionData
    }

    fun hasStarted(): Boolean {
        return sessionData.isStarted()
    }

    fun isRunning(): Boolean {
        return !sessionData.isStopped()
    }

    fun onHeartRate(hr: Float) {
        if (DEBUG) {
            Log.d(TAG, "onHrUpdate: $hr")
        }
        // Heart rate is rounded to a whole number first. For example, 72.6 is stored as 73.
        putValue(FeatureType.heart_rate, hr.roundToInt().toFloat())
    }

    fun pause() {
        if (DEBUG) {
            Log.d(TAG, "pause: ")
        }
        sessionData.pause()
        updateUiTickState()
    }

    /**
     * Listeners are kept, so a later resume or subscribe builds a new handler and runnable through
     * ensureUiNotifier.
     */
    fun release() {
        val h = handler
        if (h != null) {
            tickRunnable?.let {
                h.removeCallbacks(it)
                tickRunnable = null
            }
            handler = null
        }
    }

    fun resume() {
        if (DEBUG) {
            Log.d(TAG, "resume: ")
        }
        sessionData.resume()
        updateUiTickState()
    }

    fun putValue(type: FeatureType, value: Float) {
        storeValue(type, value)
    }

    fun onDataUpdate(featureType: FeatureType, data: CharacteristicValue) {
        putValue(featureType, data.getValue(featureType))
    }

    fun onParsedUpdate(featureType: FeatureType, parser: BaseParser) {
        putValue(featureType, parser.getFloat(featureType))
    }

    fun subscribe(dataUpdater: CaptureMetadataListener) {
        val set = consumers
        // The first subscriber creates the set. A duplicate returns early without changing the
        // tick state.
        if (set == null) {
            consumers = HashSet()
        } else if (set.contains(dataUpdater)) {
            return
        }
        if (DEBUG) {
            Log.d(TAG, "subscribe: mUiDataConsumers.add")
        }
        consumers?.add(dataUpdater)
        updateUiTickState()
    }

    fun unsubscribe(dataUpdater: CaptureMetadataListener) {
        // Does nothing if nobody ever subscribed.
        val set = consumers ?: return
        set.remove(dataUpdater)
        updateUiTickState()
    }

    companion object {
        private const val TAG = "DBG.TrainingConnDM"
        private const val DEBUG = false
        fun isDebugEnabled(): Boolean {
            return DEBUG
        }
    }
}
