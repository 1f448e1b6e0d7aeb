package com.elnoro.mds.internal.workqueue;

import android.os.Handler;
import android.os.Looper;
import android.os.OperationCanceledException;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Operation executed by the work queue. The queue stays blocked until the operation
 * stops and releases the queue's blocking semaphore.
 */
public abstract class QueueOperation<T> implements Runnable {

    /**
     * Zero is read as "no timeout": run only arms the timer when the timeout is above zero.
     */
    private static final long DEFAULT_TIMEOUT_MS = 0;

    /**
     * States go WAITING -> RUNNING_BUSY while protectedRun is on the stack. They then go to
     * RUNNING if it returned with work still pending, or to STOP_PENDING if it finished inside
     * protectedRun. FINISHED comes once onStop has run or the operation finished before it
     * started, and nothing moves out of FINISHED.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_RUNNING_BUSY = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_STOP_PENDING = 3;
    public static final int STATE_FINISHED = 4;

    /** Semaphore that must be released when client operation is finished */
    private AtomicReference<Semaphore> queueBlockingSemaphore = new AtomicReference<>();

    /** Current state */
    private AtomicInteger state = new AtomicInteger(STATE_WAITING);

    /** User specified timeout period. Default is "infinite" */
    private long timeout = DEFAULT_TIMEOUT_MS;

    /** Posts the timeout cancellation on the main looper while the operation runs */
    private Handler timeoutHandler;

    /** See {@link #getTag()} */
    private Object tag;

    /**
     * Override to perform the operation. Called from {@link #run()}; a thrown exception
     * is passed to {@link #onError(Throwable)}.
     */
    protected void protectedRun() {
    }

    /**
     * When operation is finished successfully.
     */
    protected void onCompleted(T data) {
        // Finishing inside protectedRun only marks STOP_PENDING, and run calls onStop once
        // protectedRun returns. A second onCompleted or onError after FINISHED matches no state
        // and does nothing, so completion is handled at most once.
        if (this.state.compareAndSet(STATE_RUNNING_BUSY, STATE_STOP_PENDING)) {
            // Do nothing. onStop is called at the end of the run method
        } else if (this.state.compareAndSet(STATE_RUNNING, STATE_FINISHED)) {
            onStop();
        } else {
            // An operation finished while still queued becomes FINISHED, so run skips it when
            // taken.
            this.state.compareAndSet(STATE_WAITING, STATE_FINISHED);
        }
    }

    protected void onStop() {
        releaseQueue();
        // The handler exists only when a timeout was armed. Removing its callbacks keeps the
        // timeout from firing after the stop.
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
    }

    protected void releaseQueue() {
        // Clearing the reference lets protectedRun release the queue early; a later onStop then
        // finds null and releases nothing more.
        Semaphore sem = queueBlockingSemaphore.getAndSet(null);
        if (sem != null) {
            sem.release(); // released at most once
        }
    }

    /**
     * @return state of the operation
     */
    public int getState() {
        return this.state.get();
    }

    /**
     * @return Tag, can be null
     */
    public Object getTag() {
        return tag;
    }

    /**
     * @return Timeout in milliseconds (zero or negative means no timeout)
     */
    public long getTimeout() {
        return timeout;
    }

    public void setQueueBlockingSemaphore(Semaphore semaphore) {
        queueBlockingSemaphore.set(semaphore);
    }

    /**
     * Internal use. The runnable is executed in a working thread/queue
     */
    @Override
    public final void run() {
        // A cancelled operation is already FINISHED when taken. The queue must still be released,
        // or the worker waits on its semaphore for good.
        if (!this.state.compareAndSet(STATE_WAITING, STATE_RUNNING_BUSY)) {
            releaseQueue();
            return;
        }
        if (timeout > 0) {
            // The timeout fires on the main looper, not the worker thread, so cancel can race
            // protectedRun; the atomic state decides which one stops the operation.
            timeoutHandler = new Handler(Looper.getMainLooper());
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancel(new TimeoutException("Queue operation timed out"));
                }
            }, timeout);
        }

        try {
            // calls onCompleted or releaseQueue when finished
            protectedRun();
        } catch (Throwable t) {
            onError(t);
        }

        // RUNNING means protectedRun returned while the work goes on asynchronously, and a later
        // onCompleted or onError calls onStop itself.
        if (!this.state.compareAndSet(STATE_RUNNING_BUSY, STATE_RUNNING)) {
            if (this.state.compareAndSet(STATE_STOP_PENDING, STATE_FINISHED)) {
                onStop();
            }
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * @param timeout Timeout in milliseconds; zero or negative disables the timeout.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Cancel the queue operation and release semaphore
     */
    public void cancel() {
        cancel(new OperationCanceledException("Queue operation cancelled"));
    }

    /**
     * Cancel the queue operation, notify exception to caller and release semaphore
     */
    public void cancel(Throwable e) {
        onError(e);
    }

    /**
     * When operation is finished unsuccessful; an exception is provided to caller.
     */
    protected void onError(Throwable e) {
        // Same transitions as onCompleted(T). Both cancel paths and the timeout arrive here.
        if (this.state.compareAndSet(STATE_RUNNING_BUSY, STATE_STOP_PENDING)) {
            // Do nothing. onStop is called at the end of the run method
        } else if (this.state.compareAndSet(STATE_RUNNING, STATE_FINISHED)) {
            onStop();
        } else {
            this.state.compareAndSet(STATE_WAITING, STATE_FINISHED);
        }
    }

    /**
     * When operation is finished successfully; onCompleted is called with null data
     */
    protected void onCompleted() {
        onCompleted(null);
    }
}
