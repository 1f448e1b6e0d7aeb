/*
 * Lets a coroutine await a Guava ListenableFuture. A finished future is read at once; otherwise
 * the coroutine suspends until FutureResumer runs. ExecutionException is replaced by its cause in
 * both cases.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

fun unwrapExecutionException(e: ExecutionException): Throwable {
    return extractCause(e)
}

suspend fun <T : Any> ListenableFuture<T>.await(): T {
    try {
        if (isDone) return Uninterruptibles.getUninterruptibly(this)
    } catch (e: ExecutionException) {
        throw extractCause(e)
    }

    return suspendCancellableCoroutine { cont ->
        this.addListener(FutureResumer(this, cont), MoreExecutors.directExecutor())

        // Cancelling the coroutine cancels the future without interrupting a task that is already
        // running.
        cont.invokeOnCancellation { cancel(false) }
    }
}

private fun extractCause(e: ExecutionException): Throwable {
    // The !! throws NullPointerException if the exception carries no cause.
    return e.cause!!
}
