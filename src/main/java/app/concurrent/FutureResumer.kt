/*
 * Runs as a future's completion listener and passes its outcome to a suspended coroutine. A
 * cancelled future cancels the coroutine, a value resumes it, and a failure resumes it with the
 * unwrapped cause.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class FutureResumer<T : Any>(private val future: ListenableFuture<T>, private val continuation: CancellableContinuation<T>) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }

        try {
            // When this runs as a listener, the future has already finished, so this get does not
            // block.
            continuation.resume(Uninterruptibles.getUninterruptibly(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(unwrapExecutionException(e))
        }
    }
}
