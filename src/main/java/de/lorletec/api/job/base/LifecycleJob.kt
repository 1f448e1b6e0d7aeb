/*
 * Runs a subclass's suspend execute in the background and hands its result or error back on the
 * owner's lifecycleScope, but only while the owner is still alive. Chained with* calls store
 * options and callbacks in fields. A run method then creates a lazy coroutine, stores it in job
 * and starts it. An optional 3 second wait and a preference check can stop the work before execute
 * runs. Errors that escape reach a per-launch exception handler, which turns them into a message
 * and passes it to the listeners and to onError.
 */
package de.lorletec.api.job.base

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.error.ApiResponse
import app.callback.ApiErrorHandler
import app.callback.Preferences
import app.di.Injector
import app.patch.StringRes
import de.lorletec.api.ApiException
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import layout.Dimensions

/**
 * A base class for executing web requests asynchronously associated with a lifecycle.
 * <p>
 * Coroutines are associated with a CoroutineScope and a Job. To associate these with an
 * Activity or Fragment, we use activities and fragments lifecycleScope.
 * This LifecycleJob will take care of this.
 */
abstract class LifecycleJob<RESULT>(val lifecycleOwner: LifecycleOwner) {

    companion object {
        /**
         * While false, log returns without building or writing its message.
         */
        private const val DEBUG = false
    }

    @Inject
    lateinit var prefs: Preferences
    @Inject
    lateinit var auth: ApiErrorHandler

    private var delayEnabled = false
    private var selectKey: String? = null
    private var mode = 0
    private var imageSize: Dimensions? = null

    /**
     * Holds only the most recent launch. It stays null until a run method is called, and
     * isJobCancelled treats null as cancelled.
     */
    private var job: Job? = null

    private var errorListener: ((Throwable, String) -> Unit)? = null
    private var fallbackErrorListener: ((Throwable, String) -> Unit)? = null
    private var onFinish: (()->Unit)? = null
    private var cacheEnabled: Boolean = false
    /**
     * Stays null until executeSafeNet catches its first throwable. Each later throwable is
     * appended in order.
     */
    private var errors: MutableList<Throwable>? = null
    /**
     * Defaults to 1 and is passed unchanged as the Int argument of the runWithIndex callback.
     */
    private var maxAttempts = 1

    // decides whether results are still delivered once the work is done
    private var uiActive = true

    /**
     * Because this is a SupervisorJob, a failure in one launched coroutine does not cancel the
     * others started from this object.
     */
    private val parentJob: CompletableJob = SupervisorJob()

    /**
     * Adding parentJob replaces the Job of the lifecycle scope's context, and Dispatchers.IO
     * replaces its dispatcher. Work therefore runs on IO threads, and UI delivery must go through
     * lifecycleOwner.lifecycleScope separately.
     */
    private val scope = CoroutineScope(lifecycleOwner.lifecycleScope.coroutineContext + parentJob + Dispatchers.IO)

    init {
        // Runs in the constructor, so prefs and auth must be set by this call before any run
        // method or error handler reads them.
        Injector.inject(this, lifecycleOwner)
    }

    private fun getClassName(): String = this.javaClass.simpleName

    private fun log(message: String, t: Throwable? = null) {
        if (DEBUG) {
            Log.d("DBG.CoroutineJob","[${Thread.currentThread().name}] log: job=$job ${getClassName()} $message")
        }
    }

    /**
     * Returns true at once unless withDelay was enabled. Otherwise it waits 3000 ms and then stops
     * the work if prefs.getBoolean() is false (cancelling job), if the job was cancelled, or if
     * the owner died during the wait.
     */
    private suspend fun shouldContinueAfterDelay(): Boolean {
        if (!delayEnabled) return true
        log("tryToDelay: start")

        delay(3000)

        log("tryToDelay: end")
        if(!prefs.getBoolean()) {
            log("tryToDelay: - not authenticated")
            cancel()
            return false
        }
        if(isJobCancelled() || isOwnerDead()) {
            return false
        }
        return true
    }

    /**
     * Folds job state into one answer. A null job gives true and an active job gives false. An
     * inactive job gives its isCancelled, so a job that completed normally counts as not
     * cancelled.
     */
    protected fun isJobCancelled(): Boolean {
        val isActive = job?.isActive ?: false
        val isCancelled = job?.isCancelled ?: true
        if (isActive && !isCancelled) return isCancelled
        log("isActive:$isActive isCancelled:$isCancelled")
        return isCancelled
    }

    // should be called from within the coroutine
    protected fun runOnUi(function: (() -> Unit)?) {
        // && binds tighter than ||, so this returns when both function and onFinish are null, or
        // when the job is cancelled. A completed job passes this check.
        if (function == null && onFinish == null || isJobCancelled()) {
            log("onJobEndUi : job.isCancelled")
            return
        }

        // The checks are repeated inside the lifecycle-scope block because the owner can die or
        // the job can be cancelled after the block is posted but before it runs.
        lifecycleOwner.lifecycleScope.launch {
            if (isJobCancelled()) {
                log("onJobEndUi: lifecycleOwner.lifecycleScope.launch isCancelled")
                return@launch
            }

            if (isOwnerDead()) {
                log("onJobEndUi: lifecycleOwner.lifecycleScope.launch ownerDead")
                return@launch
            }

            log("onJobEndUi: lifecycleOwner.lifecycleScope.launch function.invoke")

            // onFinish always runs before function, in the same main-scope block.
            onFinish?.invoke()
            function?.invoke()
        }
    }

    // should be called from within the coroutine
    protected fun runUi(function: (() -> Unit)?) {
        if (function == null) return
        // Wrapping the call in a lambda gives runOnUi a non-null function, so delivery happens
        // even when onFinish is null.
        runOnUi { function() }
    }

    // should be called from within the coroutine
    protected fun <T> runUi(function: ((T) -> Unit)?, t: T) {
        if (function == null) {
            log("runUi: function is null")
            return
        }
        runOnUi { function(t) }
    }

    // should be called from within the coroutine
    protected fun <T> executeSafeNet(function: () -> ApiResponse<T>): T? {
        // Returns the response's data, or null if the call throws. The throwable is kept in errors
        // and never reaches the exception handler, so no error listener fires.
        try {
            return function.invoke().data
        } catch (t: Throwable) {
            log("safeApiCall: ${t.message}", t)
            errors =
                if (errors == null) mutableListOf(t)
                else {
                    errors?.add(t)
                    errors
                }
        }
        return null
    }

    // should be called from within the coroutine
    protected fun <T> executeSafe(
        function: () -> ApiResponse<T>
    ): Boolean {
        // Reports only whether function finished without throwing. The response and the throwable
        // are both discarded.
        try {
            function.invoke()
            return true
        } catch (t: Throwable) {
            return false
        }
    }

    protected fun getContext(): Context {
        // A Fragment yields requireContext(), which throws if the fragment is not attached. An
        // owner that is neither a Fragment, an Activity nor a Context throws
        // IllegalStateException.
        return when(val h = lifecycleOwner) {
            is Fragment -> h.requireContext()
            is Activity -> return h
            is Context -> return h
            else -> throw IllegalStateException("Unknown context error 2")
        }
    }

    protected fun getLocalizedString(resId: Int): String {
        // Once the owner is dead, this returns a fixed text instead of reading resources.
        if (isOwnerDead()) return "Unknown context error"

        return when(val h = lifecycleOwner) {
            is Fragment -> h.getString(resId)
            is Activity -> h.getString(resId)
            is Context -> h.getString(resId)
            else -> throw IllegalStateException("Unknown context error 2")
        }
    }

    /**
     * Any one of three states makes the owner dead: a DESTROYED lifecycle, a Fragment that is not
     * added, or an Activity that is finishing.
     */
    protected fun isOwnerDead(): Boolean {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            log("ownerDead: State.DESTROYED")
            return true
        }
        if (lifecycleOwner is Fragment && !(lifecycleOwner as Fragment).isAdded) {
            log("ownerDead: fragment is not added")
            return true
        }
        if (lifecycleOwner is Activity && (lifecycleOwner as Activity).isFinishing) {
            log("ownerDead: activity is finishing")
            return true
        }
        return false
    }

    /**
     * Each function runs in its own child coroutine of the receiver. launchAll does not wait, but
     * the receiver's coroutine completes only after all of them finish.
     */
    protected fun CoroutineScope.launchAll(vararg jobs: () -> Unit) {
        jobs.forEach { launch { it.invoke() } }
    }

    private fun createCoroutineContext(): CoroutineContext {
        // A new handler is built for every launch. Because the parent is a SupervisorJob, an
        // uncaught exception from the launched coroutine ends up here rather than failing the
        // parent.
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                log("createExceptionHandler: ${throwable.message}", throwable)
                // Example: an ApiException with httpCode 502 becomes the serverError string. Any
                // other throwable uses its localizedMessage, and a null from either path becomes
                // "Unknown error".
                val msg = (if (throwable is ApiException) mapError(throwable) else throwable.localizedMessage) ?: "Unknown error"

                // The fallback listener is called first, directly on the handler's thread, whether
                // or not errorListener is set.
                val fle = fallbackErrorListener
                if (fle != null) {
                    fle.invoke(throwable, msg)
                }

                // If an errorListener is set, the error is delivered on the lifecycle's main scope
                // and onError gets true. Otherwise onError(false) runs on this background thread,
                // and onFinish is still called on the main scope.
                errorListener?.let { this@LifecycleJob.lifecycleOwner.lifecycleScope.launch {
                    showErrorUi(throwable, msg)
                } } ?: kotlin.run {
                    // onFinish is posted to the main scope and skipped if the owner is dead by
                    // then. onError(false, ...) runs at once on this thread, so the two are not
                    // ordered against each other.
                    onFinish?.let { this@LifecycleJob.lifecycleOwner.lifecycleScope.launch { if (!isOwnerDead()) it.invoke() } }
                    onError(false, throwable, msg)
                }
            }

            private fun showErrorUi(
                throwable: Throwable,
                msg: String
            ) {
                log("showErrorUi: ${throwable.message} $msg", throwable)

                // sanity check
                if (isOwnerDead()) return

                // After the owner check, this block runs onFinish, then errorListener, then
                // onError(true, ...).
                onFinish?.invoke()

                // only show the current error
                errorListener?.invoke(throwable, msg)

                onError(true, throwable, msg)
            }
        }
    }

    /**
     * Hook for subclasses; the default does nothing. uiAttached is true only on the main-scope
     * path taken when an errorListener is set.
     */
    protected open fun onError(uiAttached: Boolean, throwable: Throwable, msg: String) { }

    protected open fun mapError(t: ApiException): String? {
        // A 5xx code returns serverError and skips auth. Any other code first passes error.code
        // and httpCode to auth.handleApiException. It then returns the string for localCode, or
        // localizedMessage when localCode is 0. Example: httpCode 401 with localCode 0 calls the
        // handler and returns localizedMessage.
        return when(t.error.httpCode) {
            in 500..599 -> getLocalizedString(StringRes.serverError)
            else -> null
        } ?:
            kotlin.run {
                auth.handleApiException(t.error.code, t.error.httpCode)

                if(t.error.localCode != 0) getLocalizedString(t.error.localCode)
                else t.localizedMessage
            }
    }

    /**
     * On success this only runs onFinish on the main scope; the RESULT is dropped. It returns this
     * for chaining.
     */
    fun run(): LifecycleJob<RESULT> {
        log("run: start")
        // Each run method overwrites job, so cancel() and isJobCancelled() only see the most
        // recent launch. Each launch starts once job holds it, so a quick execute's result is not
        // taken as cancelled.
        job = scope.launch (createCoroutineContext(), CoroutineStart.LAZY) {
            if (!shouldContinueAfterDelay()) return@launch

            log("run: executeNet start")
            execute(this)
            log("run: executeNet end")

            // After setUiActive(false), the work still finishes but all success delivery is
            // skipped.
            if (!uiActive) return@launch

            onFinish?.let {
                // Passing null makes runOnUi invoke only onFinish. Its null check lets the call
                // through because onFinish is non-null here.
                runOnUi(null)
            }
        }
        job?.start()
        log("run: started")
        return this
    }

    fun runWithCallback(callback: ((RESULT) -> Unit)?): LifecycleJob<RESULT> {
        log("run: start")
        // Same flow as run, except that the result is passed to callback after onFinish, through
        // runUi.
        job = scope.launch (createCoroutineContext(), CoroutineStart.LAZY) {
            if (!shouldContinueAfterDelay()) return@launch

            log("run: executeNet start")
            val res = execute(this)
            log("run: executeNet end")

            if (!uiActive) return@launch

            callback?.let { runUi(it, res) }
        }
        job?.start()
        log("run: started")
        return this
    }

    /**
     * Runs [function] in background then calls [callback] on UI thread
     */
    protected fun <T> runAndDeliver(
            function: () -> T,
            callback: (T) -> Unit
    ) {
        // Unlike the public run methods, this skips the delay check and uiActive and does not call
        // execute.
        job = scope.launch(createCoroutineContext(), CoroutineStart.LAZY) {
            // call in background
            val res = function.invoke()
            // go to UI
            runUi(callback, res)
        }
        job?.start()
    }

    protected fun runThenCallback(
            function: (()->Unit),
            callback: (() -> Unit)
    ) {
        // Same as runAndDeliver without a result: function runs in the background, then onFinish
        // and callback run on the main scope.
        job = scope.launch(createCoroutineContext(), CoroutineStart.LAZY) {
            function()
            runUi(callback)
        }
        job?.start()
    }

    /**
     * Execute some work and pass the result to [callback] from within the job's coroutine
     */
    fun runWithResult(callback: ((RESULT) -> Unit)) {
        // Returns Unit, so unlike the other run methods it cannot be chained.
        job = scope.launch(createCoroutineContext(), CoroutineStart.LAZY) {
            if (!shouldContinueAfterDelay()) return@launch

            val res = execute(this)

            if (!uiActive) return@launch

            if(isJobCancelled() || isOwnerDead()) {
                return@launch
            }
            // callback runs on the background thread, not on the main scope, and this success path
            // never calls onFinish.
            callback.invoke(res)
        }
        job?.start()
    }

    /**
     * The callback gets the result together with maxAttempts, after onFinish, on the main scope.
     */
    fun runWithIndex(callback: ((RESULT, Int) -> Unit)?): LifecycleJob<RESULT> {
        job = scope.launch (createCoroutineContext(), CoroutineStart.LAZY) {
            if (!shouldContinueAfterDelay()) return@launch

            val res = execute(this)

            if (!uiActive) return@launch

            callback?.let { runOnUi { it.invoke(res, maxAttempts) } }
        }
        job?.start()
        return this
    }

    /**
     * Each with* method only stores a value and returns this. Call them before a run method,
     * because the launched coroutine reads these fields while it runs.
     */
    fun withSelectKey(selectKey: String) : LifecycleJob<RESULT> {
        this.selectKey = selectKey
        return this
    }

    fun withOnFinish(callback: () -> Unit) : LifecycleJob<RESULT> {
        onFinish = callback
        return this
    }

    /**
     * When set, errors are delivered on the main scope and onError receives true.
     */
    fun withErrorListener(callback: (Throwable, String) -> Unit) : LifecycleJob<RESULT> {
        errorListener = callback
        return this
    }

    /**
     * Called for every handled error, on the handler's thread, before the main error path.
     */
    fun withFallbackErrorListener(callback: (Throwable, String) -> Unit) : LifecycleJob<RESULT> {
        fallbackErrorListener = callback
        return this
    }

    fun withImageSize(imageSize: Dimensions) : LifecycleJob<RESULT> {
        this.imageSize = imageSize
        return this
    }

    fun withMode(mode: Int): LifecycleJob<RESULT> {
        this.mode = mode
        return this
    }

    fun withMaxAttempts(count: Int) : LifecycleJob<RESULT> {
        maxAttempts = count
        return this
    }

    /**
     * Turning this off before execute returns suppresses success delivery. Errors still go through
     * the exception handler.
     */
    protected fun setUiActive(active: Boolean) {
        uiActive = active
    }

    fun useCache(use: Boolean = true): LifecycleJob<RESULT> {
        cacheEnabled = use
        return this
    }

    /**
     * Applies the 3 second wait and the preference check to run, runWithCallback, runWithResult
     * and runWithIndex.
     */
    fun withDelay(delay: Boolean = true): LifecycleJob<RESULT> {
        delayEnabled = delay
        return this
    }

    /**
     * Awaits in array order and skips nulls. The first Deferred that failed rethrows its
     * exception, and the ones after it are not awaited.
     */
    protected suspend fun awaitAll(deferred: Array<Deferred<*>?>) {
        deferred.forEach { it?.await() }
    }

    protected suspend fun awaitAllNotNull(vararg deferred: Deferred<*>?) = awaitAll(arrayOf(*deferred))

    /**
     * Cancels only the most recent job. isJobCancelled then returns true, so pending runOnUi
     * blocks drop their callbacks.
     */
    fun cancel() {
        log("cancel: ${getClassName()}")
        job?.cancel()
    }

    /**
     * Return the result on this method to send it to the callback $runWithCallback
     */
    abstract suspend fun execute(scope: CoroutineScope): RESULT

    ////////////////////////////////////////////////////////////
    // Getters
    ////////////////////////////////////////////////////////////

    protected fun isCacheEnabled(): Boolean = cacheEnabled

    protected fun isDelayEnabled(): Boolean = delayEnabled

    protected fun getImageSize(): Dimensions? = imageSize

    protected fun getMode(): Int = mode

    protected fun getOnFinish(): (() -> Unit)? = onFinish

    protected fun getMaxAttempts(): Int = maxAttempts

    protected fun isUiActive(): Boolean = uiActive

    /**
     * Null unless withSelectKey was called.
     */
    protected fun getSelectKey() = selectKey

}
