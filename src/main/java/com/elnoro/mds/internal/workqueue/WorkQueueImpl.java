/*
 * A single background thread, started in the constructor, takes queued operations one at a time.
 * It gives each one the shared semaphore, runs it on that thread, then waits on the semaphore, so
 * the next operation starts only after the current one releases it. add appends to the deque,
 * addFirst puts the operation at the front, cancel by tag reaches only operations still waiting in
 * the deque, and onDestroy ends the loop.
 */
package com.elnoro.mds.internal.workqueue;

import android.util.Log;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

public class WorkQueueImpl implements WorkQueue {
    private static final String TAG = WorkQueueImpl.class.getSimpleName();

    private BlockingDeque<QueueOperation> queue = new LinkedBlockingDeque<>();

    /**
     * Starts with zero permits, so the acquire after each run blocks until the operation's
     * releaseQueue or onDestroy adds one.
     */
    private Semaphore semaphore = new Semaphore(0);

    private volatile boolean stopRequested;

    private final Thread blockingThread;

    public WorkQueueImpl(){
        blockingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopRequested) {
                    try {
                        QueueOperation operation = queue.take(); // won't return null
                        operation.setQueueBlockingSemaphore(semaphore);
                        runOperation(operation);
                        // Blocks here while an operation that finishes asynchronously is still in
                        // progress.
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        Log.e(TAG, "Interrupted while processing work queue", e);
                    }
                }
            }
        });
        blockingThread.start();
    }

    @Override
    public void add(QueueOperation operation) {
        if (stopRequested) {
            throw new IllegalStateException("Can not add operations, queue already destroyed");
        }
        queue.add(operation);
    }

    @Override
    public void addFirst(QueueOperation operation) {
        if (stopRequested) {
            throw new IllegalStateException("Can not add operations, queue already destroyed");
        }
        queue.addFirst(operation);
    }

    protected void runOperation(QueueOperation operation) {
        operation.run();
    }

    @Override
    public void cancel(Object tag) {
        if (tag == null)
            return;
        // An operation the thread has already taken has left the deque and is not reached here. A
        // waiting one moves to finished, so when it is taken later its run releases the semaphore
        // at once.
        for (QueueOperation operation : queue) {
            if (tag.equals(operation.getTag())) {
                operation.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The release wakes a thread blocked in acquire, and the interrupt breaks a blocked take;
        // the loop then sees stopRequested and exits.
        semaphore.release();
        stopRequested = true;
        blockingThread.interrupt();
    }
}
