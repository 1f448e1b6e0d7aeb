/*
 * Runs one command at a time on a single-thread scheduled executor, either once after a delay or
 * at a fixed rate, and lets callers pause and resume it. pause records how long the current task
 * still had to wait and cancels it; resume schedules the stored command again with that wait, at a
 * fixed rate when period is above zero. destroy and shutdown stop the executor for good, after
 * which resume does nothing, so the schedule methods must run before them.
 */
package app.util2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> task;
    private long delay;
    private int period;
    private Runnable command;

    public void cancel() {
        if (task != null) {
            // Passing false lets a run already in progress finish.
            task.cancel(false);
        }
    }

    public boolean hasRemainingDelay() {
        return delay > 0;
    }

    public void pause() {
        // With no task there is nothing to resume early, so the next resume starts at once.
        if (task == null) {
            delay = 0;
        } else if (task.isDone() && !task.isCancelled()) {
            // The command has already finished, so there is nothing left to resume.
            delay = 0;
            command = null;
        } else {
            // Remaining wait in milliseconds; for a repeating task this is the time until its next
            // run.
            delay = task.getDelay(TimeUnit.MILLISECONDS);
            task.cancel(false);
        }
    }

    public void destroy() {
        if (task != null) {
            // Passing true interrupts a run in progress, unlike cancel and pause.
            task.cancel(true);
            task = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        command = null;
    }

    public void resume() {
        if (executor == null) return;
        if (command == null) return;
        if (period > 0) {
            // Repeating commands restart after the saved wait and then run every period
            // milliseconds.
            task = executor.scheduleAtFixedRate(command, delay, period, TimeUnit.MILLISECONDS);
        } else {
            // scheduleOnce() resets period, so a one-shot command resumes as one-shot.
            task = executor.schedule(command, delay, TimeUnit.MILLISECONDS);
        }
    }

    public void scheduleOnce(final Runnable command, final int delay, final TimeUnit unit) {
        this.command = command;
        // A zero period marks the command as one-shot for resume.
        period = 0;
        task = executor.schedule(command, delay, unit);
    }

    public void scheduleRepeating(final Runnable command, final int milliSeconds) {
        this.command = command;
        period = milliSeconds;
        // The first run starts without delay.
        task = executor.scheduleAtFixedRate(command, 0, milliSeconds, TimeUnit.MILLISECONDS);
    }

    public void scheduleRepeatingWithDelay(final Runnable command, final int milliSeconds, final int period) {
        this.command = command;
        this.period = period;
        task = executor.scheduleAtFixedRate(command, milliSeconds, period, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
