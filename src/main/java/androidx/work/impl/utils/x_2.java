/*
 * Runs submitted Runnables one at a time, in submission order, on a backing Executor. execute
 * wraps each task in a_2 and queues it, and starts the head through a() when nothing is active.
 * Each wrapper's finally block takes the shared lock d and calls a() to hand over the next task,
 * so a task that throws still lets the queue advance.
 */
package androidx.work.impl.utils;

import app.executor.SerialTaskExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Schedules tasks one after another using an {@link java.util.concurrent.Executor}.
 */
public class x_2 implements SerialTaskExecutor {

    private final Executor b;
    private final ArrayDeque<a_2> a;
    final Object d;
    /**
     * Task most recently handed to the executor, or null once the queue drained; guarded by d.
     */
    private Runnable c;

    public x_2(Executor executor) {
        b = executor;
        a = new ArrayDeque<>();
        d = new Object();
    }

    /**
     * Callers must hold d; poll removes the head, so c is null exactly when the queue was empty.
     */
    void a() {
        c = a.poll();
        if (c != null) {
            b.execute(c);
        }
    }

    @Override
    public void execute(Runnable r) {
        synchronized (d) {
            a_2 wrapper = new a_2(this, r);
            a.add(wrapper);
            if (c == null) {
                // There are no tasks running, we can try to run this!
                a();
            }
        }
    }

    /**
     * Counts only queued tasks; the one currently running was already polled out of the queue.
     */
    @Override
    public boolean hasPendingTasks() {
        synchronized (d) {
            return !a.isEmpty();
        }
    }

    static class a_2 implements Runnable {
        final x_2 a;
        final Runnable b;

        a_2(x_2 serialExecutor, Runnable runnable) {
            this.a = serialExecutor;
            this.b = runnable;
        }

        @Override
        public void run() {
            try {
                b.run();
            } finally {
                synchronized (a.d) {
                    a.a();
                }
            }
        }
    }
}
