package app.catalog

import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.callback.ValueCallback2
import app.util.contextFromOwner
import java.util.UUID

object WorkScheduler {

    /**
     * Enqueue Worker as unique work named after the worker class, requiring a network connection
     * @param context Context
     * @param workerClass WorkClass to run as work
     * @param input Input data for work
     * @param tag Work tag
     * @param existingWorkPolicy tells work manager how to deal with existing work of the same name
     * @return uuid of the request, or null without a context
     */
    @JvmStatic
    fun enqueueWork(context: Context?,
                    workerClass: Class<out ListenableWorker>,
                    input: Data?,
                    tag: String?,
                    existingWorkPolicy: ExistingWorkPolicy): UUID? {
        return if (context == null) {
            null
        } else {
            val request = OneTimeWorkRequest.Builder(workerClass)
                    .setConstraints(connectedConstraints())
                    .apply {
                        // From Android 12 the work is expedited. When the expedited quota is used
                        // up it runs as regular work instead of failing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .apply { input?.let { setInputData(it) } }
                    .apply { tag?.let { addTag(it) } }
                    .build()

            // The unique name is the class's simple name, so all requests for one worker class
            // share a slot whatever their input or tag. When the policy keeps existing work, this
            // request is dropped but its id is still returned.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workerClass.simpleName, existingWorkPolicy, request)

            return request.id
        }
    }

    /** Cancels the worker's queued or running unique work, named after its class as enqueueWork names it. */
    @JvmStatic
    fun cancel(context: Context?, workerClass: Class<out ListenableWorker>) {
        if (context != null) {
            WorkManager.getInstance(context).cancelUniqueWork(workerClass.simpleName)
        }
    }

    @JvmStatic
    fun enqueueReplacing(context: Context?, workerClass: Class<out ListenableWorker>) {
        enqueueWork(context, workerClass, null, null, ExistingWorkPolicy.REPLACE)
    }

    @JvmStatic
    fun enqueueReplacingWithConstraints(context: Context?, workerClass: Class<out ListenableWorker>, input: Data?) {
        enqueueWork(context, workerClass, input, null, ExistingWorkPolicy.REPLACE)
    }

    @JvmStatic
    fun findUnfinishedOutput(context: Context, tag: String): Data? {
        val future = WorkManager.getInstance(context).getWorkInfosByTag(tag)
        try {
            // Blocks the calling thread until WorkManager answers.
            val info = future.get()
            return if (info.isNullOrEmpty()) {
                null
            } else info.firstOrNull { !it.state.isFinished }?.progress
        } catch (e: Exception) {
            // Any failure, including interruption, is reported as no output.
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun connectedConstraints(): Constraints {
        // Any connected network type satisfies this.
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    fun observeWork(activity: LifecycleOwner, tag: String?, callback: ValueCallback2<Data>?) {
        tag?.run {
            if (this.isNotEmpty()) {
                // Despite its name, tag must hold a work id string such as enqueueWork returns. A
                // non-UUID string throws IllegalArgumentException here.
                val live = WorkManager.getInstance(activity.contextFromOwner()).getWorkInfoByIdLiveData(UUID.fromString(this))

                // Stops observing once the work has finished and hands its data to the callback
                val observer = Observer<WorkInfo?> { workInfo ->
                    if (workInfo != null && workInfo.state.isFinished) {
                        // Removes every observer this owner has on this LiveData, so the callback
                        // fires once. Work already finished is delivered as soon as the owner
                        // becomes active.
                        live.removeObservers(activity)
                        callback?.onSuccess(workInfo.outputData)
                    }
                }

                live.observe(activity, observer)
            }
        }
    }
}
