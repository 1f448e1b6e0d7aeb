package app.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Drives a fixed 100 ms tick on a background thread and hands each tick to onTick or onPhaseTick.
 * Listener callbacks are posted to the main looper.
 */
public abstract class TickTimer {
    static final SimpleDateFormat minSecFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    static final SimpleDateFormat minSecTenthsFormat = new SimpleDateFormat("mm:ss.", Locale.getDefault());
    static final SimpleDateFormat hourMinSecFormat = new SimpleDateFormat("HH:mm:ss.", Locale.getDefault());

    static {
        // UTC keeps the zone offset out of the fields when these formats print a duration given in
        // millis.
        minSecTenthsFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hourMinSecFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public volatile boolean paused = false;

    private final int limitMillis;
    private volatile long elapsedMillis = 0;

    /**
     * Ticks run on the executor thread, so anything for the listener goes through this main-looper
     * handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tickTask = this::tick;
    private ScheduledExecutorService executor;

    private TimerListener listener;

    public TickTimer(int limitMillis) {
        this.limitMillis = limitMillis;
    }

    /**
     * Timer tick
     */
    private void tick() {
        // While paused the executor keeps firing, but elapsed time stays frozen.
        if (!paused) {
            elapsedMillis += 100;
            // Ticks up to and including limitMillis go to onTick, and every later tick goes to
            // onPhaseTick with the fixed 100 ms step. With limit 300, ticks at 100, 200 and 300
            // call onTick and ticks from 400 on call onPhaseTick.
            if (elapsedMillis > limitMillis) {
                onPhaseTick(100);
            } else {
                onTick(elapsedMillis);
            }
        }
    }

    private void showText(String v) {
        listener.onText(v);
    }

    private void showProgress(int p, int round, int set) {
        listener.onProgress(p, round, set);
    }

    /**
     * post the text to the UI
     */
    public void postText(String v) {
        // listener is read when the runnable runs on the main thread, so setListener must come
        // before that.
        handler.post(() -> showText(v));
    }

    /**
     * post the progress to the UI
     */
    public void postProgress(int p, int round, int set) {
        handler.post(() -> showProgress(p, round, set));
    }

    /**
     * pause the clock
     */
    public void pause() {
        paused = true;
    }

    /**
     * stop the timer and reset everything
     */
    public void cancel() {
        stop();
    }

    /**
     * Reset the elapsed time and phases
     */
    void resetElapsed() {
        elapsedMillis = 0;
    }

    /**
     * resume the clock
     */
    public void resume() {
        paused = false;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * start the clock
     */
    public void start() {
        resetElapsed();
        // Shuts down any earlier executor so two tick loops never run at once. This also clears
        // paused.
        stop();
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // The first tick comes after 100 ms. tick() adds 100 per call, so it relies on this
        // period.
        executor.scheduleAtFixedRate(tickTask, 100, 100, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        handler.removeCallbacks(null);
        if (executor != null) {
            // A shut-down executor cannot be scheduled again, so it is dropped and start() creates
            // a new one.
            executor.shutdownNow();
            executor = null;
        }

        paused = false;
        // Subclass overrides of resetElapsed also run here.
        resetElapsed();
    }

    /**
     * received every 1/10 sec if not paused, until the elapsed time passes limitMillis
     */
    protected abstract void onTick(long elapsedMillis);

    /**
     * received every 1/10 sec with the step length (100 ms) once the elapsed time passed limitMillis
     */
    abstract void onPhaseTick(long limitMillis);


    public interface TimerListener {

        /*
            Called on UI-Thread
        */
        void onProgress(int p, int round, int set);


        /*
            Called on UI-Thread
        */
        void onText(String text);
    }
}
