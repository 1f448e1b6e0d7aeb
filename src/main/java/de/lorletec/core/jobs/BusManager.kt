package de.lorletec.core.jobs

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callback.ValueCallback2
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.TagConstraint
import org.greenrobot.eventbus.EventBus
import app.message.ResultGuard
import java.util.UUID

/**
 * Helper class to manage jobs and event bus consumers.
 */
class BusManager(private val bus: EventBus, private val jobManager: JobManager) {

    private var tag: String? = null
    private var subscriber: Any? = null
    private var activity: Activity? = null
    /**
     * Starts released, so jobs and events are ignored until attach runs.
     */
    private var released = true

    private fun bindLifecycle(subscriber: Any, lifecycleOwner: LifecycleOwner) {
        // Only the first call binds; a later attach keeps the first subscriber and observer but
        // still clears released.
        if (activity != null) return
        this.subscriber = subscriber
        // either we got an activity or a fragment in tow
        this.activity = if (lifecycleOwner is Activity) {
            lifecycleOwner
        } else if (lifecycleOwner is Fragment) {
            lifecycleOwner.requireActivity()
        } else {
            // Any other owner is rejected, after the subscriber has already been stored.
            throw IllegalArgumentException("lifecycleOwner must be either Activity or Fragment")
        }

        // Create and start register, stop unregisters, and destroy releases, so the subscriber
        // follows the owner's visible lifetime.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (isDebug()) Log.d("DBG.BusManager", "onCreate: $owner")
                registerIfNeeded()
            }

            override fun onStart(owner: LifecycleOwner) {
                if (isDebug()) Log.d("DBG.BusManager", "onStart: $owner")
                registerIfNeeded()
            }

            override fun onStop(owner: LifecycleOwner) {
                if (isDebug()) Log.d("DBG.BusManager", "onStop: $owner")
                unregisterIfNeeded()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (isDebug()) Log.d("DBG.BusManager", "onDestroy: $owner")
                release()
            }
        })
    }

    private fun registerIfNeeded() {
        // Once released, later lifecycle callbacks such as a new onStart do not register again.
        if (released) {
            return
        }
        val subscriber = subscriber
        if (subscriber == null) {
            return
        }
        if (!bus.isRegistered(subscriber)) {
            bus.register(this.subscriber)
        }
    }

    private fun unregisterIfNeeded() {
        val subscriber = subscriber
        if (subscriber == null) {
            return
        }
        // This does not check released, so release can still unregister after the flag is set.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(this.subscriber)
        }
    }

    /**
     * Will add [job] to job-manager unless released
     */
    fun addJob(job: Job?) {
        // Jobs added after release are dropped silently, and a null job is ignored.
        if (this.released) return
        job?.let {
            jobManager.addJobInBackground(it)
        }
    }

    /**
     * Attach [lifecycleOwner] to listen to state changes and register/unregister [subscriber]
     */
    fun attach(lifecycleOwner: LifecycleOwner, subscriber: Any) {
        if (isDebug()) Log.d("DBG.BusManager", "attach: $lifecycleOwner")
        bindLifecycle(subscriber, lifecycleOwner)
        // Cleared before registering, because registerIfNeeded returns early while released.
        released = false
        registerIfNeeded()
    }

    /**
     * Cancel all jobs tagged with the tag from [getOrCreateTag]
     */
    fun cancelJobs() {
        // Does nothing until getOrCreateTag has created a tag.
        tag?.let {
            jobManager.cancelJobsInBackground(null, TagConstraint.ANY, it)
        }
    }

    /**
     * Event bus. Either register/unregister [subscriber] manually or via [attach]
     */
    fun getBus(): EventBus {
        return bus
    }

    /**
     * Job tag. Will generate one if there isn't one set until now
     */
    fun getOrCreateTag(): String {
        if (tag == null) {
            // Created lazily and kept for the manager's lifetime, so every job tagged with it can
            // be cancelled together.
            tag = UUID.randomUUID().toString()
        }
        return tag!!
    }

    /**
     * Job manager.
     */
    fun getJobManager(): JobManager {
        return jobManager
    }

    /**
     * Calls [postEventWithCallback] without callback.
     * @return `true` if bus is already released or [ResultGuard.hasAnyPermission] returns `false`, else the result of [ResultGuard.reportError]
     */
    fun <T> postEvent(event: ResultGuard<T>): Boolean {
        return postEventWithCallback(event, null)
    }

    /**
     * Calls [ResultGuard.reportError] if [ResultGuard.hasAnyPermission] returns `true`
     * @return `true` if bus is already released or [ResultGuard.hasAnyPermission] returns `false`, else the result of [ResultGuard.reportError]
     */
    fun <T> postEventWithCallback(event: ResultGuard<T>, cb: ValueCallback2<Boolean>?): Boolean {
        // When released, hasAnyPermission and reportError are not called, the callback is skipped and true is returned.
        return if (!this.released && event.hasAnyPermission(activity, tag)) {
            val success = event.reportError(activity)
            cb?.onSuccess(success)
            success
        } else {
            true
        }
    }

    /**
     * Wraps [ResultGuard.checkActivity]; `true` if already released.
     */
    fun <T> isEventCompleted(event: ResultGuard<T>): Boolean {
        return if (released) {
            true
        } else {
            event.checkActivity(activity, tag)
        }
    }

    /**
     * Cancel all jobs, set internal state to "released" and unregister [subscriber] if registered.
     * Called when the lifecycle owner gets destroyed but may also be called manually.
     */
    fun release() {
        if (isDebug()) Log.d("DBG.BusManager", "release: ")
        // Jobs are cancelled first, then posting and job adding are blocked, then the subscriber
        // is unregistered.
        cancelJobs()
        released = true
        unregisterIfNeeded()
    }

    /**
     * Just wraps [EventBus.removeStickyEvent].
     */
    fun <T> removeStickyEventsOfType(eventType: Class<T>) {
        bus.removeStickyEvent(eventType)
    }

    /**
     * Just wraps [EventBus.removeStickyEvent].
     */
    fun removeStickyEvent(event: Any) {
        bus.removeStickyEvent(event)
    }

    companion object {
        private val debug = false
        /**
         * Set to true to debug bus-register events
         */
        fun isDebug() = debug
    }
}
