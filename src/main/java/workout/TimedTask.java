/*
 * One queued step with a millisecond delay and hooks a consumer calls; run stamps the start time
 * before onExecute, and pause measures time since run or resume so the delay can shrink.
 */
package workout;

/*
 * A queued task that keeps the queue waiting for {@link #remainingMs} before the next one runs.
 */
public class TimedTask implements Runnable {
    private long startTime;
    private long elapsed;
    public long remainingMs;
    public boolean immediate;
    public int[] values;

    public TimedTask() {
    }

    public TimedTask(boolean immediate) {
        this.immediate = immediate;
    }

    public TimedTask(long remainingMs, int... values) {
        this.remainingMs = remainingMs;
        this.values = values;
    }

    /**
     * Subtracts the time measured by the last pause and clamps at zero: 5000 with 2000 elapsed
     * gives 3000.
     */
    public long takeRemaining() {
        long result = remainingMs - elapsed;
        remainingMs = result;
        if (result < 0) {
            return 0;
        }
        return result;
    }

    public void onPrepare() {
    }

    public void onTick() {

    }

    public void onExecute() {
    }

    public void pause() {
        // Milliseconds, since nanoseconds are divided by one million.
        this.elapsed = (System.nanoTime() - startTime) / ((long) 10e5);
    }

    public void resume() {
        this.startTime = System.nanoTime();
    }

    @Override
    public final void run() {
        this.startTime = System.nanoTime();
        onExecute();
    }
}
