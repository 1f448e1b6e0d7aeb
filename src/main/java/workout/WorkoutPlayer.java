/*
 * Turns a playlist's timer into a queue of TimedTask steps and plays them back: the scheduling
 * methods add steps to taskQueue and call submit on the phase views, each built with this player,
 * and start5 kicks TaskHandler on the worker thread. TaskHandler polls one task at a time, runs
 * immediate tasks on the worker thread and posts the others to the main thread, then waits out
 * each task's remaining milliseconds before polling again. Immediate tasks restart the one-second
 * TaskScheduler that counts segment and total seconds down into the labels. Pausing drops pending
 * handler messages, and resuming waits only what the current task has left.
 */
package workout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.autosize.AutoSizeText;
import app.player.AudioPlayer;
import app.util2.EmptyChecks;
import app.util2.TaskScheduler;
import app.util2.TimeFormat;
import app.util.ViewExtensionsKtKt;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.view.ClockTextView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import playlist.ui.PlaylistBaseView;
import playlist.ui.PlaylistCountdownView;
import playlist.ui.PlaylistCueView;
import playlist.ui.PlaylistExerciseView;
import playlist.ui.PlaylistHeartRateView;
import playlist.ui.PlaylistIntroView;
import playlist.ui.PlaylistNextExerciseView;
import playlist.ui.PlaylistPlayerView;
import playlist.ui.PlaylistStartView;
import playlist.ui.PlaylistStopView;
import playlist.ui.PlaylistTipsView;
import playlist.ui.PlaylistTipsView2;

import ui.fitness.VideoPlayerController;

/**
 * Expected order: construct, queue steps with startWarmup, schedulePlaylist and runThen, then call
 * start5; runThen's step releases everything, so it belongs last.
 */
public class WorkoutPlayer {

    /**
     * Invoked from runThen's step, which runs on the main thread after release.
     */
    public interface Callback {
        void onDone();
    }

    private View bpmContainer;
    private TextView bpmLabel;
    private ClockTextView clock;
    private TextView statusLabel;
    private TextView remainingLabel;
    /**
     * Seconds left in the current segment, set by startSegment and decremented by countdownTick.
     */
    private int elapsedSec;
    /**
     * Seconds left in the whole playlist, from getDurationSec, decremented on every tick of every
     * segment.
     */
    private int totalSec;
    /**
     * Cached parsed colors; 0 means not parsed yet.
     */
    private int redColor;
    private int greenColor;
    private ImageView playIcon;

    /**
     * Flips in togglePause; true while playback is paused.
     */
    private boolean running;
    /**
     * Drives the one-second countdown ticks; release destroys it and sets it to null.
     */
    private TaskScheduler scheduler = new TaskScheduler();

    private ViewGroup timerView;
    private ViewGroup container;

    private AudioPlayer soundA;
    private AudioPlayer soundB;
    private VideoPlayerController audioPlayer;

    private HandlerThread workerThread;
    /**
     * Filled by the scheduling methods and drained by TaskHandler, its single consumer on
     * workerThread.
     */
    private LinkedBlockingQueue<TimedTask> taskQueue;
    private TaskHandler taskHandler;

    private ArrayList<PlaylistBaseView> phases;
    /**
     * The phase, if any, that receives onPause and onResume from togglePause.
     */
    private PlaylistBaseView phaseListener;
    /**
     * Main-thread handler for UI work; release and TaskHandler.clear set it to null, after which
     * TaskHandler posts nothing more.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Intro video length in milliseconds, or 0 without one.
     */
    private long videoDurationMs;

    private PlaylistIntroView introPhase;
    private PlaylistExerciseView workPhase;
    private PlaylistTipsView2 restPhase;
    private PlaylistStartView countdownPhase;
    private PlaylistNextExerciseView breakPhase;
    private PlaylistTipsView finishPhase;
    private PlaylistCueView voicePhase;
    private PlaylistStopView roundPhase;
    private PlaylistHeartRateView heartRate;
    private PlaylistCountdownView beatPhase;

    private PlaylistPlayerView mainPhase;
    private PlaylistPlayerView videoPhase;
    private PlaylistTimer timer;

    private String remainingText;
    private String workText;
    private String restText;
    private String breakText;
    private String introText;

    /**
     * Resolves label texts, starts the worker thread and builds the phase views; nothing plays
     * until steps are queued and start5 is called.
     */
    public WorkoutPlayer(Context ctx, UserProfile userProfile, Playlist playlist, ImageView bg2,
                         ImageView playIcon, BlurView bg,
                         LayoutInflater inflater,
                         int introTitle,
                         ViewGroup timerView,
                         ViewGroup container,
                         ClockTextView clock, TextView remaining, TextView status,
                         TextView heartRateTextView, View bpmContainer,
                         VideoPlayerController audioPlayer,
                         AudioPlayer soundA, AudioPlayer soundB,
                         ArrayList<VideoSimple> videos,
                         VideoSimple introVideo) {
        this.playIcon = playIcon;
        this.clock = clock;
        this.remainingLabel = remaining;
        this.statusLabel = status;
        this.bpmLabel = heartRateTextView;
        this.bpmContainer = bpmContainer;
        AutoSizeText.applyWidthHeightAutoSize(clock, remaining, status, heartRateTextView);
        this.remainingText = ctx.getString(R.string.remaining);
        this.workText = ctx.getString(R.string.work_rest_work);
        this.restText = ctx.getString(R.string.work_rest_rest);
        this.breakText = ctx.getString(R.string.work_rest_break);
        this.introText = ctx.getString(R.string.work_rest_intro);

        this.container = container;

        taskQueue = new LinkedBlockingQueue<>();
        workerThread = new HandlerThread("show-main");
        workerThread.start();
        // The thread is started first because TaskHandler binds to its looper, and getLooper waits
        // until that looper exists.
        taskHandler = new TaskHandler(workerThread, taskQueue);

        timer = playlist.class_timer;
        totalSec = playlist.getDurationSec();

        this.timerView = timerView;
        this.audioPlayer = audioPlayer;
        this.soundA = soundA;
        this.soundB = soundB;

        phases = new ArrayList<>();
        phases.add(introPhase = new PlaylistIntroView(this, bg, playlist, introTitle, inflater, this.timerView));
        phases.add(workPhase = new PlaylistExerciseView(this, bg, videos, inflater, this.timerView));
        phases.add(restPhase = new PlaylistTipsView2(this, bg, videos, playlist, inflater, this.timerView));
        phases.add(countdownPhase = new PlaylistStartView(this, bg, inflater, this.timerView));
        phases.add(breakPhase = new PlaylistNextExerciseView(this, bg, videos, timer, inflater, this.timerView));
        phases.add(finishPhase = new PlaylistTipsView(this, bg, videos, playlist, inflater, this.timerView));
        phases.add(voicePhase = new PlaylistCueView(this, bg, soundB, playlist, inflater, this.timerView));
        phases.add(roundPhase = new PlaylistStopView(this, bg, soundB, playlist, inflater, this.timerView));
        // heartRate stays null unless the playlist enables heart rate; every later use checks for
        // null.
        if (playlist.enable_HR) {
            heartRate = new PlaylistHeartRateView(this, bg, ctx, userProfile, container, inflater, this.timerView);
            phases.add(heartRate);
        }
        // Built after heartRate because it receives that view, which may be null.
        phases.add(beatPhase = new PlaylistCountdownView(this, bg, ctx, soundB, inflater, this.timerView, heartRate));

        // mainPhase and videoPhase are not added to phases, so setPhasesEnabled and release's
        // onDestroy loop do not reach them.
        mainPhase = new PlaylistPlayerView(this, bg, bg2, videos, null, audioPlayer);
        // videoPhase exists only with an intro video; without one videoDurationMs is 0, which
        // keeps scheduleRest from submitting to it.
        if (introVideo != null) {
            videoPhase = new PlaylistPlayerView(this, bg, bg2, null, introVideo, audioPlayer);
            videoPhase.setCurrentIndex(0);
            videoDurationMs = introVideo.duration * 1000L;
        } else {
            videoDurationMs = 0;
        }
    }

    /**
     * Fade in the main container.
     */
    public void fadeInContainer() {
        // A default TimedTask is not immediate and has zero delay, so it runs on the main thread
        // and the queue moves on at once.
        taskQueue.add(new TimedTask() {
            @Override
            public void onExecute() {
                fadeInView(container, 350);
            }
        });
    }

    private int getGreenColor() {
        // Parsed on first use and reused afterwards.
        if (greenColor == 0) {
            greenColor = Color.parseColor("#59ff33");
        }
        return greenColor;
    }

    private int getRedColor() {
        if (redColor == 0) {
            redColor = Color.parseColor("#d13d28");
        }
        return redColor;
    }

    /**
     * Start worker and show main view.
     */
    public void start5() {
        // Nothing plays until steps are queued, so the scheduling calls must come first.
        if (EmptyChecks.isEmptyCollection(taskQueue)) {
            return;
        }

        if (soundA != null) {
            soundA.play();
        }

        timerView.setVisibility(View.VISIBLE);
        // Message 0 makes the worker poll the first task.
        taskHandler.kick();
    }

    /**
     * Start countdown
     * @param timeLeftSec length of the segment in seconds
     * @param color the status text color
     * @param state the phase type
     */
    public void enqueueRun(int timeLeftSec, int color, int state) {
        // Immediate with zero delay: it runs on the worker thread and the next task starts right
        // away, so restarting the countdown takes no playlist time.
        taskQueue.add(new TimedTask(true) {
            @Override
            public void onExecute() {
                startSegment(timeLeftSec, color, state);
            }
        });
    }

    /**
     * Toggle pause of all phases, audio tracks and the countdown.
     */
    public void togglePause() {
        // After the flip, true pauses everything and shows the play icon, false resumes and hides
        // it.
        running = !running;
        if (running) {
            ViewExtensionsKtKt.setVisible(playIcon);
        } else {
            ViewExtensionsKtKt.setGone(playIcon);
        }

        if(running) {
            if (this.phaseListener != null) {
                this.phaseListener.onPause();
            }
            if (audioPlayer != null && audioPlayer.isPaused()) {
                audioPlayer.release();
            }
            if (soundA != null && soundA.isPlaying()) {
                soundA.pause();
            }
            if (soundB != null && soundB.isPlaying()) {
                soundB.pause();
            }
            if (scheduler != null) {
                scheduler.pause();
            }
        } else {
            if (this.phaseListener != null) {
                this.phaseListener.onResume();
            }
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.reset();
            }
            if (soundA != null && soundA.isReadyToPlay()) {
                soundA.play();
            }
            if (soundB != null && soundB.isReadyToPlay()) {
                soundB.play();
            }
            if (scheduler != null) {
                scheduler.resume();
            }
        }
        // Dropping pending messages stops the current task's delay; resuming reschedules only what
        // remains of it.
        taskHandler.setPaused(running);
    }

    /**
     * Queues one work round of timeMS seconds (countdownDuration multiplies it by 1000): a volume
     * dip, the video for index, the green countdown and a run of phase steps.
     */
    public void playWorkRound(int timeMS, int index) {
        animateVolume(0.5f);
        mainPhase.playAt(index);
        enqueueRun(timeMS, getGreenColor(), 1);

        // The first arguments of the submits below add up to timeMS seconds: for 40 s with heart
        // rate, 1+4+5+5+8+5+2+5+5 = 40.
        countdownPhase.submit(1000);
        // The numbers after the colors pair seconds counted from the end with seconds counted from
        // the start: timeMS−1 and timeMS−5, then 1 and 5, the bounds of this 4 s step after the 1
        // s countdownPhase.
        beatPhase.submit(4000,
                timeMS,
                getGreenColor(),
                getGreenColor(),
                timeMS - 1, timeMS - 5,
                timeMS - (timeMS - 1), timeMS - (timeMS - 5));
        restPhase.submit(5000, index);
        workPhase.submit(5000, index);

        long countdownDuration = timeMS * 1000L;
        long visibleDuration = countdownDuration;
        // The fixed steps take 25 s, or 27 s when the 2 s voice cue is queued (timeMS ≥ 40); heart
        // rate takes 5 s more from 35 s up, and the middle beat gets what is left.
        if(timeMS >= 40) {
            visibleDuration -= (27 * 1000);
        } else {
            visibleDuration -= (25 * 1000);
        }

        if (timeMS >= 35) {
            if (heartRate != null) {
                visibleDuration -= 5000;
            }
        }
        // Skipped when the fixed steps fill the round; e.g. timeMS 20 leaves −5000.
        if (visibleDuration > 0) {
            // 15000 is the four steps already queued (1+4+5+5 s); for 40 s with heart rate the
            // numbers are 25, 17, 15 and 23.
            beatPhase.submit(visibleDuration,
                    timeMS,
                    getGreenColor(),
                    getGreenColor(),
                    (int) ((countdownDuration - 15000) / 1000), (int) ((countdownDuration - 15000 - visibleDuration) / 1000),
                    (int) ((countdownDuration - (countdownDuration - 15000)) / 1000), (int) ((countdownDuration - (countdownDuration - 15000 - visibleDuration)) / 1000)
            );
        }

        finishPhase.submit(5000, index);
        // Same thresholds as the subtractions above, so the total stays timeMS.
        if (timeMS >= 40) {
            voicePhase.submit(2000, R.string.come_on);
        }
        if (timeMS >= 35) {
            if (heartRate != null) {
                heartRate.submit((5000));
            }
        }
        // The last 5 s switch from green to red: 5 down to 0 from the end, timeMS−5 up to timeMS
        // from the start.
        beatPhase.submit((5000),
                timeMS,
                getGreenColor(),
                getRedColor(),
                (5), 0,
                (timeMS - (5)), timeMS, 3
        );
    }

    /**
     * Add element to task worker
     * @param runnable the task
     */
    public void enqueue(TimedTask runnable) {
        // When the queue has run dry the worker stops polling, so tasks added later wait for
        // another message 0, such as from start5.
        taskQueue.add(runnable);
    }

    /**
     * See {@link #scheduleRest(int, int, int, int)}
     * @param timeMS duration in seconds
     * @param roundIndex index of the current round
     * @param setIndex index of the set within the round
     */
    public void scheduleRestRound(int timeMS, int roundIndex, int setIndex) {
        // State 3 labels the countdown as rest and makes roundPhase get 0.
        scheduleRest(timeMS, roundIndex, setIndex, 3);
    }

    /**
     * See {@link #scheduleRest(int, int, int, int)}
     * @param timeMS duration in seconds
     * @param roundIndex index of the current round
     * @param setIndex index of the set within the round
     */
    public void scheduleBreak(int timeMS, int roundIndex, int setIndex) {
        // State 2 labels the countdown as break and makes roundPhase get 1.
        scheduleRest(timeMS, roundIndex, setIndex, 2);
    }

    /**
     * Schedule rest phases main, break, work, voice and beat phase visually and numerically pending on position in playlist.
     * @param timeMS duration in seconds
     * @param roundIndex index of the current round
     * @param setIndex index of the set within the round
     * @param state the phase type
     */
    private void scheduleRest(int timeMS, int roundIndex, int setIndex, int state) {
        this.animateVolume(0.3f);
        // Red countdown for the whole rest; state selects the label in updateLabels.
        enqueueRun(timeMS, getRedColor(), state);
        roundPhase.submit(1000, state == 2 ? 1 : 0);

        mainPhase.showVideoAtWithHint(setIndex + 1);
        breakPhase.submit(3000, roundIndex, setIndex + 1);

        mainPhase.submit(0, setIndex + 1);
        workPhase.submit( (4000), setIndex + 1, 1);

        // 12 s covers the fixed steps' first arguments: 1+3+0+4 before the video and 1+3 at the
        // end.
        long durationVideo = timeMS * 1000L;
        durationVideo -= (12 * 1000);
        // the intro video gets at most the available rest time
        long videoMs = videoDurationMs;
        // With a 30 s rest and a 10 s video: 18000 left, video 10000, 8000 for the beat; with a 25
        // s video, the video is cut to 18000 and no beat is queued.
        if(videoMs > 0) {
            if (videoMs > durationVideo) {
                videoMs = durationVideo;
                durationVideo = 0;
            } else {
                durationVideo -= videoMs;
            }
        } else {
            videoMs = 0;
        }
        // A rest under 12 s makes durationVideo negative, so neither the video nor the middle beat
        // is queued.
        if(videoMs > 0) {
            videoPhase.submit(videoMs);
        }
        mainPhase.playAt(setIndex + 1);

        if (durationVideo > 0) {
            // 8 s is the steps before the video; continuing 30 s with a 10 s video: elapsed 12,
            // fromSec 4, toSec 26, and the third number 14.
            int elapsed = (int) ((timeMS * 1000L) - (8 * 1000) - videoMs) / 1000;
            int fromSec = elapsed - (int) (durationVideo / 1000L);
            int toSec = (int) ((timeMS - 4L));

            beatPhase.submit(durationVideo,
                    timeMS,
                    getRedColor(),
                    getRedColor(),
                    elapsed, fromSec,
                    toSec - elapsed, toSec
            );
        }
        // The last 4 s: a 1 s get-ready cue, then a 3 s beat from red to green.
        voicePhase.submit((1000), R.string.get_ready);
        beatPhase.submit((3000),
                timeMS,
                getRedColor(),
                getGreenColor(),
                (3), 0,
                timeMS - 3, timeMS, 3
        );
    }

    /**
     * Restart the countdown for a new segment.
     * @param elapsedSec initial time left
     * @param color the status color
     * @param state the phase type
     */
    private void startSegment(int elapsedSec, int color, int state) {
        // Cancelling first keeps a single repeating tick, so two segments never both decrement
        // totalSec.
        scheduler.cancel();

        // This runs on the worker thread as an immediate task, so the color change is posted to
        // the main thread.
        WorkoutPlayer.this.uiHandler.post(() -> {
            setStatusColor(color);
        });
        // Starts one above the segment length; e.g. 30 gives 31 before the first decrement.
        this.elapsedSec = elapsedSec + 1;
        scheduler.scheduleRepeating(() -> countdownTick(state), 1000);
    }

    /**
     * @param color The status text color
     */
    private void setStatusColor(int color) {
        statusLabel.setTextColor(color);
    }

    /**
     * Update current and total time label in UI thread.
     * @param state used phase
     */
    private void updateLabels(int state) {
        // Runs on the main thread; a state outside 0 to 3 keeps the bare time.
        String value = TimeFormat.formatHmsClock(elapsedSec);
        switch (state) {
            case 0:
                value = this.introText + ": " + value;
                break;
            case 1:
                value = this.workText + ": " + value;
                break;
            case 2:
                value = this.breakText + ": " + value;
                break;
            case 3:
                value = this.restText + ": " + value;
                break;
        }
        this.remainingLabel.setText(this.remainingText + ": " + TimeFormat.formatHmsClock(totalSec));
        statusLabel.setText(value);
        if (heartRate != null) {
            heartRate.setTime(value);
        }
    }

    /**
     * Post a label update and count the segment and total time down by one second.
     * @param state the phase type
     */
    private void countdownTick(int state) {
        uiHandler.post(() -> updateLabels(state));
        // Neither counter is bounded here; they keep falling while ticks continue.
        elapsedSec--;
        totalSec--;
    }

    /**
     * Queue an animation of the player volume.
     * @param target the target volume
     */
    private void animateVolume(float target) {
        // Queued as a zero-delay UI task, so the ValueAnimator starts on the main thread, which
        // has a looper, and the change happens in queue order.
        taskQueue.add(new TimedTask() {
            @Override
            public void onExecute() {
                if (soundA != null) {
                    float current = soundA.getVolume();
                    if (current != target) {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(current, target);
                        valueAnimator.setDuration(1000);
                        valueAnimator.addUpdateListener(valueAnimator1 -> {
                            if (soundA == null) {
                                return;
                            }
                            // Rounds to tenths: an animated 0.47 becomes round(4.7) = 5, so volume
                            // 0.5.
                            float scale = 10f;
                            float movement = Math.round(((float) valueAnimator1.getAnimatedValue()) * scale);
                            soundA.setVolume(movement / scale);
                        });
                        valueAnimator.start();
                    }
                }
            }
        });
    }

    private void fadeInView(final View view, int duration) {
        if (view == null) {
            return;
        }
        // Cancelling first stops an earlier fade from overriding the reset alpha.
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(null).start();
    }

    /**
     * Marks this instance as single phase listener.
     * @param phase null to clear listener
     */
    public void setPhaseListener(PlaylistBaseView phase) {
        this.phaseListener = phase;
    }

    /**
     * No effect when the playlist has heart rate disabled.
     */
    public void setHeartRateActive(boolean active) {
        if (heartRate != null) {
            heartRate.setActive(active);
        }
    }

    /**
     * For 2 rounds of 3 sets: work, rest, work, rest, work, break, work, rest, work, rest, work;
     * the last set of the last round gets nothing after it.
     */
    public WorkoutPlayer schedulePlaylist(Playlist data) {
        PlaylistTimer phases = data.class_timer;
        if (phases != null) {
            if (phases.rounds > 0) {
                for (int round = 0; round < phases.rounds; round++) {
                    for (int set = 0; set < phases.sets; set++) {
                        playWorkRound(data.class_timer.work, set);
                        if (set == phases.sets - 1) {
                            if (round != phases.rounds - 1) {
                                scheduleBreak(data.class_timer.breakBetweenRounds, round, set);
                            }
                        } else {
                            scheduleRestRound(data.class_timer.rest, round, set);
                        }
                    }
                }
            }
        } else if (data.enable_livestream) {
            playWorkRound(30, 0);
        }
        return this;
    }

    /**
     * Its task runs on the main thread, releases the player, then calls back; the worker thread
     * quits during release.
     */
    public void runThen(final Callback callback) {
        taskQueue.add(new TimedTask() {
            @Override
            public void onExecute() {
                WorkoutPlayer.this.release();
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Returns without queuing when the constructor's playlist has no timer; the 20 s countdown
     * matches the steps' first arguments, 5+3+0+5+2+5.
     */
    public WorkoutPlayer startWarmup() {
        if (timer == null) {
            return this;
        }
        fadeInContainer();
        enqueueRun(20, -1, 0);
        introPhase.submit(5000);
        breakPhase.submit(3000, 0, 0);
        mainPhase.submit(0, 0);
        workPhase.submit(5000, 0, 1);
        voicePhase.submit(2000, R.string.get_ready);
        beatPhase.submit(5000,
                5,
                getRedColor(),
                getGreenColor(),
                (5), (0),
                (0), (5), 3
        );
        return this;
    }

    public void setPhasesEnabled(boolean enable) {
        for (PlaylistBaseView phase : phases) {
            phase.onFocus(enable);
        }
    }

    public void showBpm(float bpm) {
        // String.format uses the default locale, so the decimal separator can be a comma.
        String asString = String.format("%.1f", bpm);
        bpmContainer.setVisibility(View.VISIBLE);
        bpmLabel.setText("BPM: " + asString);
        if (heartRate != null) {
            heartRate.updateHeartRate(bpm, asString);
        }
    }

    public WorkoutPlayer resetProgress() {
        mainPhase.showVideoAt(0);
        return this;
    }

    public void release() {
        if (scheduler != null) {
            scheduler.destroy();
            scheduler = null;
        }
        if (soundA != null) {
            soundA.stop();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (workerThread != null) {
            // Quitting ends the looper; interrupting sets the flag that dispatchTick and
            // scheduleNext check before sending another message.
            workerThread.quit();
            workerThread.interrupt();
            workerThread = null;
        }
        if (uiHandler != null) {
            // Drops UI posts not yet run.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (taskHandler != null) {
            taskHandler.clear();
        }
        // phases is null afterwards.
        if (!EmptyChecks.isEmptyCollection(phases)) {
            for (PlaylistBaseView phase : phases) {
                phase.onDestroy();
            }
            phases = null;
        }
    }

    /**
     * The task handler that consumes commands in a {@link #taskQueue}
     */
    private class TaskHandler extends Handler {
        /**
         * The task started by the last message 0; null once the queue runs dry.
         */
        private TimedTask current;
        private LinkedBlockingQueue<TimedTask> queue;

        public TaskHandler(HandlerThread workerThread, LinkedBlockingQueue<TimedTask> taskQueue) {
            super(workerThread.getLooper());
            this.queue = taskQueue;
        }

        /**
         * onPrepare runs on the worker thread; an immediate task also runs there, others go to the
         * main thread through uiHandler.
         */
        private void processNext() {
            if (current != null) {
                current.onPrepare();
                if (current.immediate) {
                    current.run();
                    return;
                }
                if (uiHandler != null) {
                    uiHandler.post(current);
                }
            }
        }

        /**
         * Called when a UI task's wait ends: posts its onTick once, then moves to the next task.
         */
        private void dispatchTick() {
            if (current != null) {
                if (!current.immediate && uiHandler != null) {
                    uiHandler.post(current::onTick);
                }
                if (!Thread.currentThread().isInterrupted()) {
                    sendEmptyMessage(0);
                }
            }
        }

        private void pauseCurrent() {
            if (current != null) {
                current.pause();
            }
        }

        private void resumeCurrent() {
            if (current != null) {
                current.resume();
            }
        }

        /**
         * Waits the current task's remaining time, then sends 1 for UI tasks (tick, then advance)
         * or 0 for immediate ones (advance); after resume, takeRemaining first subtracts the time
         * run before the pause.
         */
        private void scheduleNext() {
            if (current == null || Thread.currentThread().isInterrupted()) {
                return;
            }
            if (!current.immediate && uiHandler != null) {
                sendEmptyMessageDelayed(1, current.takeRemaining());
            } else {
                sendEmptyMessageDelayed(0, current.takeRemaining());
            }
        }

        /**
         * Also clears uiHandler, so processNext and dispatchTick stop posting.
         */
        public void clear() {
            removeCallbacksAndMessages(null);
            WorkoutPlayer.this.uiHandler = null;
        }

        public void kick() {
            sendEmptyMessage(0);
        }

        /**
         * Removing everything first cancels the delayed advance; message 2 records elapsed time,
         * and message 3 resets the start time and waits only what is left.
         */
        public void setPaused(boolean paused) {
            removeCallbacksAndMessages(null);

            if (paused) {
                sendEmptyMessage(2);
            } else {
                sendEmptyMessage(3);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // 0 starts the next task, 1 ends a UI task's wait, 2 pauses, 3 resumes.
            switch (msg.what) {
                case 0: {
                    // poll returns null on an empty queue, which ends playback since nothing more
                    // is scheduled.
                    current = queue.poll();
                    processNext();
                    scheduleNext();
                    break;
                }
                case 1: {
                    dispatchTick();
                    break;
                }
                case 2: {
                    pauseCurrent();
                    break;
                }
                case 3: {
                    resumeCurrent();
                    scheduleNext();
                    break;
                }
            }
        }
    }
}
