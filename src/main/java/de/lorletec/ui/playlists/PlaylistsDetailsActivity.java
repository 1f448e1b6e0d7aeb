/*
 * Runs the detail and playback screen for one workout playlist in one of two modes chosen from the
 * launch intent. In automatic mode a WorkoutPlayer drives the warmup, the scheduled items and the
 * audio. In manual mode this class plays one station's video list through VideoPlayerController,
 * runs an interval class timer, ends the session with a work timer set to the summed video
 * duration, and can show heart-rate data. Setup waits on two flags: dataLoaded, set when the
 * GetPlaylistsJob result reaches onGetPlaylistListEvent, and itemSelected, set at once for zero or
 * one station and otherwise by the station dialog. Both paths call setupVideoPlayer and
 * setupPlayer, so whichever finishes last completes the setup. timerRunning and timerActive are
 * kept in step with the players by startTimerSession, pauseTimers, resumeTimers and stopWorkout,
 * while applyLayout rewires the constraints for each orientation and fades overlays through
 * hideRunnable in landscape.
 */
package de.lorletec.ui.playlists;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.alsavio.ui.ExoPlayerView;
import com.google.android.exoplayer2.PlaybackException;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.playlists.GetPlaylistsJob;
import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.ds.DsPlaylistClassItem;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.playlists.PlaylistClassItem;
import de.lorletec.core.model.playlists.PlaylistMedia;
import de.lorletec.core.model.playlists.PlaylistTimer;
import de.lorletec.ui.dialog.ItemListDialogFragment;

import app.camera2.HeartRateMonitor;
import app.camera2.Sensor;
import app.layoutids.ActivityCallbacks;
import app.details.BaseDetailsActivity;
import app.feed.ServiceUrls;
import app.eventindex.AppNavigator;
import app.pusher.PusherManager;
import app.timer.IntervalTimer;
import app.timer.TickTimer;
import app.player.AudioPlayer;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TaskScheduler;
import app.util2.TimeFormat;
import app.util2.ViewTints;

import androidx.appcompat.content.res.AppCompatResources;
import layout.Dimensions;
import org.parceler.Parcels;
import ui.fitness.CalorieEstimator;
import ui.fitness.StationSelectDialog;
import ui.fitness.VideoPlayerController;
import workout.WorkoutPlayer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * The orientation is requested from code: fullscreen player mode switches to sensor landscape, and
 * back in landscape switches to sensor portrait.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class PlaylistsDetailsActivity extends BaseDetailsActivity implements ActivityCallbacks, Sensor {
    /**
     * Unwrapped from the intent in onPreCreate, then updated in place by updateFromFullModel once
     * the job result arrives; computeDuration also writes class_duration back into it.
     */
    private Playlist playlist;
    /**
     * Read from EXTRA_AUTOMATIC before super.onCreate; it picks the layout and binding and decides
     * which of the two playback paths runs.
     */
    private boolean automatic;
    /**
     * The raw launch flag; the screen's actual full-screen heart-rate mode is hrFullScreen,
     * derived from this and other conditions in onPreCreate.
     */
    private boolean hrFullScreenExtra;
    /**
     * Becomes true only at the end of setupHeartRate, which is reached only when the playlist
     * enables heart rate; until then heart-rate updates are dropped, isEnabled reports false and
     * resumeTimers starts no elapsed counter.
     */
    private boolean ready;
    /**
     * Set by enable and onHrUpdate, cleared by release.
     */
    private boolean hrInUse;
    //indicates the phase when the player is running
    private boolean timerRunning;
    //indicate if player or audio is running
    private boolean timerActive;
    /**
     * Built only in automatic mode by setupPlayer; while it exists, heart-rate values go to it
     * instead of this screen's views.
     */
    private WorkoutPlayer playerController;
    /**
     * Created in onCreate around playerView; in manual mode it holds the video list and the
     * current index, and it is also handed to WorkoutPlayer.
     */
    private VideoPlayerController mediaController;
    /**
     * True only when the playlist enables a livestream and has a non-empty stream URL; a
     * livestream session gets a single-entry video list and no work timer.
     */
    private boolean livestream;
    /**
     * Derived in onPreCreate; only true for a manual, non-livestream playlist with heart rate
     * enabled and the full-screen launch flag set.
     */
    private boolean hrFullScreen;
    /**
     * Refreshed by applyLayout on every configuration; overlay fading and the hide delay only act
     * while this is true.
     */
    private boolean landscape;
    protected PusherManager helper;
    /**
     * Built by loadVideoList; null station media become null entries so indices stay aligned with
     * the station's video list.
     */
    private ArrayList<VideoSimple> videos;
    private VideoSimple presentationVideo;
    private float density;
    /**
     * Portrait height of the header frame in pixels, read from a dimension resource in onPreCreate
     * and restored on the header frame by applyLayout in portrait.
     */
    private int headerHeight;
    /**
     * Bound to the main looper so hideRunnable runs on the UI thread.
     */
    private Handler handler;
    private int inverseTextColor;
    private int textColor;
    /**
     * Eight density-scaled units in pixels, recomputed by applyLayout and used as the end margin
     * of the header and details areas.
     */
    private int margin;
    
    /**
     * Background track, created by setupAudio only when the playlist has a non-empty audio URL; it
     * is played and paused together with the timers.
     */
    private AudioPlayer audioPlayer;
    /**
     * Created only in automatic mode and passed to WorkoutPlayer; released on a player error or in
     * onDestroy.
     */
    private AudioPlayer introPlayer;
    /**
     * Set in onGetPlaylistListEvent; setupVideoPlayer and setupPlayer do nothing until it and
     * itemSelected are both true.
     */
    private boolean dataLoaded;
    private boolean itemSelected;
    /**
     * Manual-mode round and interval timer, created by setupClassTimer only when the playlist
     * carries a non-empty class timer.
     */
    private IntervalTimer classTimer;

    private int workColor;
    private int restColor;

    /**
     * Exists only in manual mode with heart rate enabled; it turns each heart-rate value into a
     * running calorie total and a zone number.
     */
    private CalorieEstimator hrZoneCalculator;
    private HeartRateMonitor heartRateSensor;
    /**
     * Zone colors are loaded in setupHeartRate for manual mode only and stay 0 until then.
     */
    private int zoneGreen;
    private int zoneBlue;
    private int zoneYellow;
    private int zoneRed;
    private int zoneNone;
    /**
     * Incremented once per tick of the scheduler task; ticks stop while paused because pauseTimers
     * clears the task.
     */
    private int elapsedSeconds;
    /**
     * Single-thread executor created only in manual mode with heart rate enabled; it runs the
     * one-second elapsed-time tick, and pausing clears its queue.
     */
    private ScheduledThreadPoolExecutor scheduler;

    /**
     * Ensures the progress bar tint is applied only on the first showHeaderBar call.
     */
    private boolean gradientApplied;
    /**
     * Holds setupAudio's result; setupVideoPlayer stops the media controller only when this is
     * false.
     */
    private boolean playerPrepared;
    //stops the workout after it is finished
    private TaskScheduler workTimer;
    //hides the overlays if play state
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Running fade animations are cancelled first so this fade-out starts from the current
            // state.
            hideOverlays();
            if (getBinding().headerContainer != null) {
                // Fades out over 1000 ms and ends as INVISIBLE rather than GONE, so the layout
                // keeps its space; showOverlays clears this end listener before fading back in.
                getBinding().headerContainer.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getBinding().headerContainer.setVisibility(View.INVISIBLE);
                    }
                }).start();
            }
            // A layout with a webView uses it for the description, and infoPanel is only touched
            // when there is no webView; a description view already GONE (no text) is left alone.
            if (getBinding().webView != null) {
                if (getBinding().webView.getVisibility() != View.GONE) {
                    getBinding().webView.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getBinding().webView.setVisibility(View.INVISIBLE);
                        }
                    }).start();
                }
            } else if (getBinding().infoPanel != null) {
                if (getBinding().infoPanel.getVisibility() != View.GONE) {
                    getBinding().infoPanel.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getBinding().infoPanel.setVisibility(View.INVISIBLE);
                        }
                    }).start();
                }
            }
            getBinding().titleText.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getBinding().titleText.setVisibility(View.INVISIBLE);
                }
            }).start();
            // Also hides the system bars so the landscape video fills the screen while the
            // overlays are away.
            AppUtils.hideSystemUi(PlaylistsDetailsActivity.this);
        }
    };
    /**
     * Non-null while a text-only hint entry counts down to the next item; startOrPause treats a
     * non-null value as a hint being shown and pauses or resumes the countdown instead of the
     * video.
     */
    private TaskScheduler hintTimer;
    /**
     * Index of the chosen station in playlist.class_items, set by the station dialog; it stays 0
     * when there is one station or none.
     */
    private int itemIndex = 0;

    /**
     * Launch details activity
     */
    public static void launch(Activity activity, Playlist item, String title) {
        // A null playlist starts nothing, since the screen cannot work without it.
        if (item == null) {
            return;
        }

        Intent intent = new Intent(activity, PlaylistsDetailsActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_ITEM", Parcels.wrap(item));

        //extra information, so we do not need to parse the JSON before starting the activity
        intent.putExtra("EXTRA_AUTOMATIC", item.isClassAutomatic());
        intent.putExtra("EXTRA_HR_FULLSCREEN", item.isClassHrFullScreen());

        // The flags travel as plain booleans so onCreate can read them before the base class
        // creates the binding.
        activity.startActivity(intent);
    }

    /**
     * The base class holds the binding as its own type; this cast is valid because inflateBinding
     * always stores a PlaylistDetailsActivityBinding.
     */
    private PlaylistDetailsActivityBinding getBinding() {
        return (PlaylistDetailsActivityBinding) binding;
    }

    private void releaseAudio() {
        // Only stops playback and keeps the player; the player itself is released in onDestroy.
        audioPlayer.stop();
    }

    /**
     * Restores the start screen after stopWorkout. The stats group only applies to automatic mode,
     * and the play button is shown in portrait only because landscape hides it.
     */
    private void showPlayControls() {
        if (automatic) {
            getBinding().statsGroup.setVisibility(View.VISIBLE);
        }

        getBinding().coverImage.setVisibility(View.VISIBLE);
        if (!landscape) {
            getBinding().playButton.setVisibility(View.VISIBLE);
        }
        getBinding().playButton.setText(R.string.play);
        getBinding().playButton.setEnabled(true);
        getBinding().headerImage.setClickable(true);
        getBinding().headerImage.setVisibility(View.VISIBLE);
        showOverlays();
    }

    private void showItemAt(int heroIndex) {
        // Called from the hint countdown after a delay, so the activity may already be finishing
        // by then; returning avoids touching views that are going away.
        if (isFinishing()) {
            return;
        }

        //play new video
        loadItem(heroIndex, true);
    }

    private void showItemOnUiThread(final int heroIndex) {
        // The hint countdown fires on the TaskScheduler's task, so view work is moved to the UI
        // thread here.
        runOnUiThread(() -> showItemAt(heroIndex));
    }

    private void updateElapsedText() {
        if (isFinishing()) {
            return;
        }

        // Counts ticks rather than reading a clock, so the shown time only advances while the tick
        // task is scheduled.
        elapsedSeconds++;
        getBinding().distanceText.setText(" " + TimeFormat.formatHmsClock(elapsedSeconds) + " ");
    }

    private void pauseTimers() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        if (classTimer != null) {
            classTimer.pause();
        }
        // Clearing the queue removes the repeating elapsed tick so nothing counts while paused;
        // resumeTimers schedules a fresh tick.
        if (scheduler != null && scheduler.getQueue() != null) {
            scheduler.getQueue().clear();
        }
        if (workTimer != null) {
            workTimer.pause();
        }

        timerActive = false;
    }

    private void resumeTimers() {
        // When no session is running, either because none was started or because stopWorkout reset
        // it, resuming starts a new session instead of resuming paused timers.
        if (!timerRunning) {
            getBinding().playerView.setVisibility(View.VISIBLE);
            startTimerSession();
        } else {
            if (classTimer != null) {
                classTimer.resume();
            }
            workTimer.resume();
        }

        // The elapsed tick only runs in manual mode after heart-rate setup has created the
        // scheduler; the first tick comes one second after resuming.
        if (!automatic && ready && scheduler != null) {
            scheduler.scheduleAtFixedRate(() -> updateElapsedOnUiThread(), 1, 1,
                            TimeUnit.SECONDS);
        }
        if (audioPlayer != null) {
            audioPlayer.play();
        }

        timerActive = true;

        // Overlays fade two seconds after resuming, but only in landscape with the timer active,
        // as scheduleOverlayHideDelay checks.
        scheduleOverlayHideDelay(2000L);
    }

    private void startTimerSession() {
        // timerRunning marks the session as started until stopWorkout clears it; timerActive also
        // drops to false on every pause.
        timerRunning = true;

        timerActive = true;

        // Hides the still header image so the video area shows.
        getBinding().headerImage.setVisibility(View.GONE);

        if (classTimer != null) {
            classTimer.start();
        }

        if (audioPlayer != null) {
            audioPlayer.play();
        }

        // A work timer left from an earlier session is shut down first so its stopWorkout cannot
        // end the new session.
        if (workTimer != null) {
            workTimer.shutdown();
        }

        //the workout ends after a fixed amount of time
        if (!livestream) {
            // Stops the workout after computeDuration seconds, the summed length of the station's
            // entries; livestreams have no fixed end, so they get no timer.
            workTimer = new TaskScheduler();
            workTimer.scheduleOnce(() -> stopWorkout(), computeDuration(), TimeUnit.SECONDS);
        }
    }

    private boolean setupAudio() {
        if (automatic) {
            // The intro player is only needed by WorkoutPlayer, so it is built only in automatic
            // mode and set to play as soon as it is ready.
            introPlayer = new AudioPlayer(this, "de.aiFitness", 1f);
            introPlayer.setPlayWhenReady(true);
        }

        // Background audio is optional; with no audio object or an empty URL, no player is created
        // and audioPlayer stays null, which every later call checks.
        if (playlist.media.audio != null) {
            String audioUrl = playlist.media.audio.getAudioUrl();

            if (!EmptyChecks.isEmptyString(audioUrl)) {
                audioPlayer = new AudioPlayer(this, "de.aiFitness", 0.5f);
                // Loaded but not started; startTimerSession or resumeTimers starts playback.
                audioPlayer.setPlayWhenReady(false);

                audioPlayer.load(audioUrl);
                // The result is stored in playerPrepared by onGetPlaylistListEvent.
                return true;
            }
        }
        return false;
    }

    private void setupPlayer() {
        // Called both from the station dialog and from onGetPlaylistListEvent; the player is only
        // built once the station is chosen and the full model has arrived, and only in automatic
        // mode.
        if (itemSelected && dataLoaded && automatic) {
            playerController = new WorkoutPlayer(this, (UserProfile) getUserSettingsValue().getUser(), playlist,
                    getBinding().headerImage, getBinding().coverImage, getBinding().blurView, getLayoutInflater(),
                    itemIndex, getBinding().timerContainer, getBinding().extraContainer, getBinding().clockText,
                    getBinding().subtitleText2, getBinding().descriptionText2, getBinding().infoText,
                    getBinding().separator, mediaController, audioPlayer,
                    introPlayer, videos, presentationVideo);
            // Resets progress, queues the warmup and the playlist's steps, then runs them; onDone
            // fires once the sequence is finished.
            playerController.resetProgress().startWarmup().schedulePlaylist(playlist).runThen(new WorkoutPlayer.Callback() {
                @Override
                public void onDone() {
                    timerActive = false;
                    if (!landscape) {
                        getBinding().playButton.setVisibility(View.VISIBLE);
                    }
                    getBinding().statsGroup.setVisibility(View.VISIBLE);
                    getBinding().coverImage.setVisibility(View.VISIBLE);
                    getBinding().headerImage.setVisibility(View.VISIBLE);
                    getBinding().headerImage.setAlpha(1);
                    getBinding().timerContainer.setVisibility(View.GONE);
                    getBinding().extraContainer.setVisibility(View.GONE);
                    getBinding().playerView.setVisibility(View.GONE);
                    // Restores the start screen and builds a new WorkoutPlayer at once, so the
                    // next start runs from the beginning.
                    setupPlayer();
                    showOverlays();
                }
            });
            // Allows starting once the player exists; startOrPause returns early in automatic mode
            // while playerController is null.
            getBinding().playButton.setEnabled(true);
            getBinding().headerImage.setClickable(true);
        }
    }

    private void setupHeartRate() {
        // With heart rate off, the tag container is hidden and ready stays false, so all
        // heart-rate callbacks are ignored.
        if (!playlist.enable_HR) {
            if (getBinding().tagContainer != null) {
                getBinding().tagContainer.setVisibility(View.GONE);
            }
            return;
        } else {
            placeholder();
        }
        // Automatic mode shows heart rate through WorkoutPlayer, so the elapsed scheduler, calorie
        // calculator, user header and zone colors are set up for manual mode only.
        if (!automatic) {
            scheduler = new ScheduledThreadPoolExecutor(1);
            hrZoneCalculator = new CalorieEstimator((UserProfile) getUserSettingsValue().getUser());
            getBinding().timeText.setText(getUserSettingsValue().getUser().getDisplayName());
            Glide.with(this).load(getUserSettingsValue().getUser().getAvatarUrl())
                            .into(getBinding().leftIcon);
            getBinding().rightIcon.setImageDrawable(AppCompatResources.getDrawable(this,
                            R.drawable.ic_heart_pulse));
            getBinding().shareIcon.setImageDrawable(AppCompatResources.getDrawable(this,
                            R.drawable.ic_fire));
            zoneGreen = ContextCompat.getColor(this, R.color.hr_zone_green);
            zoneBlue = ContextCompat.getColor(this, R.color.hr_zone_blue);
            zoneYellow = ContextCompat.getColor(this, R.color.hr_zone_yellow);
            zoneRed = ContextCompat.getColor(this, R.color.hr_zone_red);
            zoneNone = ContextCompat.getColor(this, R.color.hr_zone_none);
        }
        // The sensor handler may be null; every use below and in onDestroy checks for that.
        heartRateSensor = AppNavigator.createBeaconHandler(this, null);
        if (heartRateSensor != null) {
            heartRateSensor.reset();
            // Clears earlier state and registration on the handler before ready is set.
            heartRateSensor.removeSensor(this);
        }
        // From here on onHrUpdate accepts values, once the timer is active too.
        ready = true;
    }

    private void setupClassTimer() {
        // Automatic playlists are timed by WorkoutPlayer, so no class timer is built.
        if (automatic) {
            return;
        }

        final PlaylistTimer timer = playlist.class_timer;
        // Without a usable timer, the panel that would show work and rest is hidden and classTimer
        // stays null, which every timer call checks.
        if (timer == null || timer.isEmpty()) {
            getBinding().actionContainer.setVisibility(View.GONE);
            return;
        }

        workColor = Color.GREEN;
        restColor = Color.RED;

        // set up the background frame per time
        classTimer = new IntervalTimer(timer.rounds, timer.intervals, timer.work,
                timer.rest, timer.intro * 1000, timer.breakBetweenRounds);
        classTimer.setListener(new TickTimer.TimerListener() {
            @Override
            public void onProgress(int state, int round, int interval) {
                // States 0 to 3 are work, rest, break and intro; only work turns the panel green,
                // and the other three turn it red.
                switch (state) {
                    case 0:
                        ViewTints.setBackgroundTint(getBinding().actionContainer, workColor);
                        getBinding().authorText.setText(R.string.work_rest_work);
                        break;
                    case 1:
                        ViewTints.setBackgroundTint(getBinding().actionContainer, restColor);
                        getBinding().authorText.setText(R.string.work_rest_rest);
                        break;
                    case 2:
                        ViewTints.setBackgroundTint(getBinding().actionContainer, restColor);
                        getBinding().authorText.setText(R.string.work_rest_break);
                        break;
                    case 3:
                        ViewTints.setBackgroundTint(getBinding().actionContainer, restColor);
                        getBinding().authorText.setText(R.string.work_rest_intro);
                        break;
                }

                // Shows progress against the configured totals, for example round 2 of 5 rounds as
                // "2/5"; the third line shows the work and rest settings, such as "40/20".
                getBinding().levelText.setText(String.format("%d/%d", round, playlist.class_timer.rounds));
                getBinding().countText.setText(String.format("%d/%d", interval, playlist.class_timer.intervals));
                getBinding().categoryText.setText(String.format("%d/%d", playlist.class_timer.work, playlist.class_timer.rest));
            }

            @Override
            public void onText(String text) {
                getBinding().durationText.setText(text);
            }
        });
    }

    private void setupVideoPlayer() {
        // Reached from the station dialog and from onGetPlaylistListEvent; it continues only once
        // both have happened.
        if (!itemSelected || !dataLoaded) {
            return;
        }

        // With background audio prepared, the video player is not stopped here.
        if (!playerPrepared) {
            mediaController.stop();
        }
        getBinding().playerView.addPlayerControlListener(new ExoPlayerView.PlayerControlListener() {
            @Override
            public void onFullScreenModeChanged(boolean onFullscreen) {
                // Entering the player's fullscreen mode rotates to landscape and leaving it
                // rotates back, which triggers onConfigurationChanged and so applyLayout.
                if (onFullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // A livestream shows a fixed connection message, while other videos show the
                // player's own error text.
                if (livestream) {
                    getBinding().titleText2.setText(R.string.ls_connect_error);
                } else {
                    getBinding().titleText2.setText(error.getLocalizedMessage());
                }
                getBinding().titleText2.setVisibility(View.VISIBLE);

                getBinding().playButton.setEnabled(false);
                getBinding().headerImage.setClickable(false);
                getBinding().playButton.setText(R.string.play);
                // On an error the audio players are released and nulled, so later calls skip them
                // through their null checks.
                if (audioPlayer != null) {
                    audioPlayer.release();
                    audioPlayer = null;
                }
                if (introPlayer != null) {
                    introPlayer.release();
                    introPlayer = null;
                }
                getBinding().playerView.release();
                getBinding().playerView.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Livestreams leave the button text as it is, since their state changes do not
                // change it.
                if (!livestream) {
                    if (playbackState == com.google.android.exoplayer2.Player.STATE_READY) {
                        getBinding().playButton.setEnabled(true);
                        getBinding().headerImage.setClickable(true);
                        if (playWhenReady) {
                            getBinding().playButton.setText(R.string.pause);
                        } else if (getBinding().playerView.isPlayerPlaying()) {
                            getBinding().playButton.setText(R.string.resume);
                        } else {
                            getBinding().playButton.setText(R.string.play);
                        }
                    } else if (!automatic && playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) {
                        loadItem(mediaController.getNextIndex(), true);
                    }
                }
            }

            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }


            @Override
            public void onProgress(long currentWindowTimeBarMs, long bufferedWindowTimeBarMs) {
            }

            @Override
            public void onVisibilityChanged(int visibility) {
                // Showing the player controls also shows the overlays, and hiding them fades the
                // overlays with no delay.
                if (visibility == View.VISIBLE) {
                    showOverlays();
                } else {
                    scheduleOverlayHideDelay(0);
                }
            }
        });

        getBinding().playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video routes through togglePlayback, which acts only in certain mode
                // and orientation combinations.
                togglePlayback();
            }
        });

        // The list must be built before setVideos below hands it to the controller.
        loadVideoList();
        getBinding().playerView.setRepeatMode(com.google.android.exoplayer2.Player.REPEAT_MODE_OFF);

        if (!automatic) {
            //just setup video list
            mediaController.setVideos(videos);
            // load first
            VideoSimple item = videos != null ? videos.get(0) : null;
            // If the first entry is a titled hint without a URL, only the start controls are
            // enabled; otherwise entry 0 is selected as a still image without playing.
            if (item != null && EmptyChecks.isEmptyString(item.url) && !EmptyChecks.isEmptyString(item.title)) {
                getBinding().playButton.setEnabled(true);
                getBinding().headerImage.setClickable(true);
            } else {
                loadItem(0, false);
            }
        }
    }

    private void showOverlays() {
        // In portrait the overlays are laid out statically by applyLayout, so there is nothing to
        // fade in.
        if (!landscape) {
            return;
        }

        // Cancelling stops a pending fade-out, and setListener(null) removes its end listener;
        // otherwise that listener would still set the view INVISIBLE when the fade-in ends.
        getBinding().headerContainer.animate().cancel();
        getBinding().headerContainer.setAlpha(0);
        getBinding().headerContainer.setVisibility(View.VISIBLE);
        getBinding().headerContainer.animate().alpha(1).setListener(null).setDuration(300);

        if (getBinding().webView != null) {
            if (getBinding().webView.getVisibility() != View.GONE) {
                getBinding().webView.animate().cancel();
                getBinding().webView.setAlpha(0);
                getBinding().webView.setVisibility(View.VISIBLE);
                getBinding().webView.animate().alpha(1).setListener(null).setDuration(300);
            }
        } else if (getBinding().infoPanel != null) {
            if (getBinding().infoPanel.getVisibility() != View.GONE) {
                getBinding().infoPanel.animate().cancel();
                getBinding().infoPanel.setAlpha(0);
                getBinding().infoPanel.setVisibility(View.VISIBLE);
                getBinding().infoPanel.animate().alpha(1).setListener(null).setDuration(300);
            }
        }

        getBinding().titleText.animate().cancel();
        getBinding().titleText.setAlpha(0);
        getBinding().titleText.setVisibility(View.VISIBLE);
        getBinding().titleText.animate().alpha(1).setListener(null).setDuration(300);

        // Lays the window out full screen under the system bars while the overlays are visible.
        AppUtils.setLayoutFullscreen(this);
    }

    private void showHeaderBar() {
        // The progress bar is tinted with the inverse text color once, then only its visibility
        // changes; hideTitleBar hides it again when data arrives.
        if (!gradientApplied) {
            gradientApplied = true;
            ViewTints.setProgressIndeterminateTint(getBinding().progressBar,
                    ContextCompat.getColor(this, R.color.primary_text_inverse));
        }
        getBinding().progressBar.setVisibility(View.VISIBLE);
    }

    private void setHeaderColor(int color) {
        // With the full-screen heart-rate flag the container gets a flat color; otherwise its
        // background is tinted, which keeps the drawable's shape.
        if (hrFullScreenExtra) {
            getBinding().tagContainer.setBackgroundColor(color);
        } else {
            ViewTints.setBackgroundTint(getBinding().tagContainer, color);
        }
    }

    private void applyLayout(Configuration newConfig) {
        // Every orientation-dependent decision in this screen reads this flag, so it is set before
        // anything else.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        density = AppUtils.scaleDensity(getResources().getDisplayMetrics(), 1);
        // For example, a density of 2.625 gives 8 × 2.625 = 21.0, so the margin is 21 px.
        margin = (int) (8 * density);

        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) getBinding().titleText.getLayoutParams();
        ConstraintLayout.LayoutParams descriptionLayout = null;
        if (getBinding().webView != null) {
            descriptionLayout = (ConstraintLayout.LayoutParams) getBinding().webView.getLayoutParams();
        } else if (getBinding().infoPanel != null) {
            descriptionLayout = (ConstraintLayout.LayoutParams) getBinding().infoPanel.getLayoutParams();
        }
        ConstraintLayout.LayoutParams detailsLayout = null;
        if (getBinding().actionContainer != null) {
            detailsLayout = (ConstraintLayout.LayoutParams) getBinding().actionContainer.getLayoutParams();
        }

        ConstraintLayout.LayoutParams infoLayout = null;
        if (getBinding().tagContainer != null) {
            infoLayout = (ConstraintLayout.LayoutParams) getBinding().tagContainer.getLayoutParams();
        }

        ConstraintLayout.LayoutParams hrLayout = (ConstraintLayout.LayoutParams) getBinding().headerFrame.getLayoutParams();
        ConstraintLayout.LayoutParams actionLayout = (ConstraintLayout.LayoutParams) getBinding().coverImage.getLayoutParams();

        // Pending fades are removed and running ones cancelled before the views are rewired, so an
        // old hide cannot finish against the new layout.
        handler.removeCallbacks(hideRunnable);
        hideOverlays();

        // show control even if live stream has already started
        boolean showControls = automatic || livestream;

        if (landscape) {
            AppUtils.setEdgeToEdge(this);
            //hide after a short time frame
            scheduleOverlayHideDelay(2000L);

            getBinding().playButton.setVisibility(View.GONE);
            getBinding().toolbar.setVisibility(View.GONE);

            //video area based on player background
            getBinding().playerView.setBackgroundColor(Color.BLACK);

            // The header stays visible unless this is a manual playlist with the full-screen
            // heart-rate flag that did not get the full-screen heart-rate layout.
            if (automatic || !hrFullScreenExtra || hrFullScreen) {
                getBinding().headerContainer.setAlpha(1);
                getBinding().headerContainer.setVisibility(View.VISIBLE);
            } //else: invisible

            getBinding().rootView.setBackgroundColor(Color.BLACK);

            getBinding().titleText.setTextColor(inverseTextColor);
            if (getBinding().infoPanel != null) {
                getBinding().infoPanel.setTextColor(inverseTextColor);
            }

            //video area

            layout.topToTop = ConstraintSet.PARENT_ID;
            // In landscape the title is pinned to the top of the parent; clearing topToBottom
            // removes the portrait anchor below header_frame.
            layout.topToBottom = ConstraintSet.UNSET;

            // The details panel moves to the top-right corner, spanning the full width percent and
            // a quarter of the height.
            if (detailsLayout != null) {
                detailsLayout.setMarginEnd(margin);
                detailsLayout.topToTop = ConstraintSet.PARENT_ID;
                detailsLayout.endToEnd = ConstraintSet.PARENT_ID;
                detailsLayout.topToBottom = ConstraintSet.UNSET;
                detailsLayout.startToStart = ConstraintSet.UNSET;
                detailsLayout.endToStart = ConstraintSet.UNSET;
                detailsLayout.matchConstraintPercentWidth = 1f;
                detailsLayout.matchConstraintPercentHeight = 0.25f;
            }

            if (automatic) {
                getBinding().divider.setVisibility(View.VISIBLE);
            }

            //heart rate overview
            if (infoLayout != null) {
                if (playlist.enable_HR) {
                    // Three heart-rate layouts follow: in full-screen heart-rate mode the tag
                    // container covers header_frame, in livestream-with-flag or automatic mode it
                    // covers the whole parent, and otherwise it sits under timer_frame at a
                    // quarter of the height.
                    if (hrFullScreen) {
                        getBinding().divider.setVisibility(View.VISIBLE);

                        infoLayout.startToEnd = ConstraintSet.UNSET;
                        infoLayout.topToBottom = ConstraintSet.UNSET;
                        infoLayout.matchConstraintPercentWidth = 1f;
                        infoLayout.matchConstraintPercentHeight = 1f;
                        infoLayout.endToEnd = R.id.header_frame;
                        infoLayout.topToTop = R.id.header_frame;
                        infoLayout.startToStart = R.id.header_frame;
                        infoLayout.bottomToBottom = R.id.header_frame;
                        infoLayout.topMargin = 0;
                        infoLayout.dimensionRatio = "";

                        hrLayout.setMarginEnd(margin);
                    } else if ((hrFullScreenExtra && livestream) || automatic) {
                        infoLayout.startToEnd = ConstraintSet.UNSET;
                        infoLayout.topToBottom = ConstraintSet.UNSET;
                        infoLayout.matchConstraintPercentWidth = 1f;
                        infoLayout.matchConstraintPercentHeight = 1f;
                        infoLayout.endToEnd = ConstraintSet.PARENT_ID;
                        infoLayout.topToTop = ConstraintSet.PARENT_ID;
                        infoLayout.startToStart = ConstraintSet.PARENT_ID;
                        infoLayout.bottomToBottom = ConstraintSet.PARENT_ID;
                        infoLayout.topMargin = 0;
                        infoLayout.dimensionRatio = "";
                    } else {
                        infoLayout.startToEnd = ConstraintSet.UNSET;
                        infoLayout.topToBottom = R.id.timer_frame;
                        infoLayout.matchConstraintPercentWidth = 1f;
                        infoLayout.matchConstraintPercentHeight = 0.25f;
                        infoLayout.endToEnd = R.id.timer_frame;

                        hrLayout.setMarginEnd(margin);
                    }
                } else {
                    hrLayout.setMarginEnd(margin);
                }
            }

            // Automatic mode lets the header frame run to the parent's end and narrows the four
            // stat labels; portrait sets wider values for the same labels.
            if (automatic) {
                hrLayout.endToEnd = ConstraintSet.PARENT_ID;
                hrLayout.endToStart = ConstraintSet.UNSET;
                getBinding().ratingOne.setPercentWidth(0.056f);
                getBinding().ratingThree.setPercentWidth(0.120000005f);
                getBinding().ratingFour.setPercentWidth(0.048f);
                getBinding().ratingTwo.setPercentWidth(0.060000002f);
            } else {
                if (hrFullScreen) {
                    hrLayout.endToEnd = ConstraintSet.UNSET;
                    // In full-screen heart-rate mode the header frame ends at the timer frame;
                    // otherwise it ends at the start of the heart-rate and timer frames area.
                    hrLayout.endToStart = R.id.timer_frame;
                } else {
                    hrLayout.endToEnd = ConstraintSet.UNSET;
                    hrLayout.endToStart = R.id.hr_timer_frames_start;
                }
            }

            // PARENT_ID is 0, and a height of 0 in ConstraintLayout means match-constraint, so the
            // frame stretches between the parent top and bottom set next.
            hrLayout.height = ConstraintSet.PARENT_ID;
            hrLayout.bottomToBottom = ConstraintSet.PARENT_ID;
            hrLayout.topToTop = ConstraintSet.PARENT_ID;
            hrLayout.topToBottom = ConstraintSet.UNSET;

            // The cover image takes a fifth of the height in landscape and a tenth in portrait.
            actionLayout.matchConstraintPercentHeight = 0.2f;
        } else {
            // Leaving landscape undoes the edge-to-edge window setup.
            AppUtils.clearTranslucentFlags(this);

            //START button
            //if livestream has already started, the button may be invisible
            if (!timerActive || !showControls) {
                getBinding().playButton.setVisibility(View.VISIBLE);
            }

            //Video
            getBinding().playerView.setBackgroundColor(Color.WHITE);
            getBinding().toolbar.setVisibility(View.VISIBLE);
            // This uses the same condition as landscape, so the header that landscape shows is
            // removed again in portrait.
            if (automatic || !hrFullScreenExtra || hrFullScreen) {
                getBinding().headerContainer.setVisibility(View.GONE);
            }
            if (automatic) {
                getBinding().divider.setVisibility(View.GONE);
                getBinding().ratingOne.setPercentWidth(0.07f);
                getBinding().ratingThree.setPercentWidth(0.15f);
                getBinding().ratingFour.setPercentWidth(0.06f);
                getBinding().ratingTwo.setPercentWidth(0.075f);
            }
            getBinding().rootView.setBackgroundColor(Color.WHITE);

            getBinding().titleText.setTextColor(textColor);
            getBinding().titleText.setAlpha(1);
            getBinding().titleText.setVisibility(View.VISIBLE);

            if (getBinding().webView != null) {
                if (getBinding().webView.getVisibility() != View.GONE) {
                    getBinding().webView.setAlpha(1);
                    getBinding().webView.setVisibility(View.VISIBLE);
                }
            } else if (getBinding().infoPanel != null) {
                if (getBinding().infoPanel.getVisibility() != View.GONE) {
                    getBinding().infoPanel.setTextColor(textColor);
                    getBinding().infoPanel.setAlpha(1);
                    getBinding().infoPanel.setVisibility(View.VISIBLE);
                }
            }

            //video area

            layout.topToTop = ConstraintSet.UNSET;
            // In portrait the title sits directly below header_frame.
            layout.topToBottom = R.id.header_frame;

            if (detailsLayout != null) {
                detailsLayout.setMarginEnd(0);
                detailsLayout.topToTop = ConstraintSet.UNSET;
                detailsLayout.endToEnd = ConstraintSet.UNSET;
                // The details panel sits under whichever description view the layout has, takes 45
                // percent of the width and ends at hr_frame.
                if (getBinding().webView != null) {
                    detailsLayout.topToBottom = R.id.description_web;
                } else if (getBinding().infoPanel != null) {
                    detailsLayout.topToBottom = R.id.description;
                }
                detailsLayout.startToStart = ConstraintSet.PARENT_ID;
                detailsLayout.endToStart = R.id.hr_frame;

                detailsLayout.matchConstraintPercentWidth = 0.45f;
                detailsLayout.matchConstraintPercentHeight = 1f;
            }

            // In portrait the heart-rate branches are the same as in landscape, except that the
            // non-full-screen case becomes a 3:2 box to the right of timer_frame under the
            // description.
            if (infoLayout != null && playlist.enable_HR) {
                if (hrFullScreen) {
                    getBinding().divider.setVisibility(View.VISIBLE);

                    detailsLayout.endToStart = ConstraintSet.UNSET;
                    detailsLayout.endToEnd = ConstraintSet.PARENT_ID;
                    infoLayout.startToEnd = ConstraintSet.UNSET;
                    infoLayout.topToBottom = ConstraintSet.UNSET;
                    infoLayout.matchConstraintPercentWidth = 1f;
                    infoLayout.matchConstraintPercentHeight = 1f;
                    infoLayout.endToEnd = R.id.header_frame;
                    infoLayout.topToTop = R.id.header_frame;
                    infoLayout.startToStart = R.id.header_frame;
                    infoLayout.bottomToBottom = R.id.header_frame;
                    infoLayout.topMargin = 0;
                    infoLayout.dimensionRatio = "";
                } else if ((hrFullScreenExtra && livestream) || automatic) {
                    infoLayout.startToEnd = ConstraintSet.UNSET;
                    infoLayout.topToBottom = ConstraintSet.UNSET;
                    infoLayout.matchConstraintPercentWidth = 1f;
                    infoLayout.matchConstraintPercentHeight = 1f;
                    infoLayout.endToEnd = R.id.header_frame;
                    infoLayout.topToTop = R.id.header_frame;
                    infoLayout.startToStart = R.id.header_frame;
                    infoLayout.bottomToBottom = R.id.header_frame;
                    infoLayout.topMargin = 0;
                    infoLayout.dimensionRatio = "";
                } else {
                    infoLayout.dimensionRatio = "3:2";
                    infoLayout.topMargin = margin;
                    infoLayout.startToEnd = R.id.timer_frame;
                    if (getBinding().webView != null) {
                        infoLayout.topToBottom = R.id.description_web;
                    } else if (getBinding().infoPanel != null) {
                        infoLayout.topToBottom = R.id.description;
                    }
                    infoLayout.matchConstraintPercentWidth = 0.45f;
                    infoLayout.matchConstraintPercentHeight = 1f;
                    infoLayout.endToEnd = ConstraintSet.PARENT_ID;
                }
            }

            // The header frame goes back to its fixed portrait height below the toolbar, spanning
            // to the parent's end with no margin.
            hrLayout.setMarginEnd(0);
            hrLayout.endToEnd = ConstraintSet.PARENT_ID;
            hrLayout.endToStart = ConstraintSet.UNSET;
            hrLayout.height = headerHeight;
            hrLayout.bottomToBottom = ConstraintSet.UNSET;
            hrLayout.topToTop = ConstraintSet.UNSET;
            hrLayout.topToBottom = R.id.toolbar;
            getBinding().divider.setVisibility(View.GONE);

            actionLayout.matchConstraintPercentHeight = 0.1f;
        }

        // custom layout depending on configuration
        getBinding().coverImage.setLayoutParams(actionLayout);
        // The edited params are set back on each view so the new constraints take effect.
        getBinding().titleText.setLayoutParams(layout);
        if (getBinding().webView != null) {
            getBinding().webView.setLayoutParams(descriptionLayout);
        } else if (getBinding().infoPanel != null) {
            getBinding().infoPanel.setLayoutParams(descriptionLayout);
        }
        if (detailsLayout != null) {
            getBinding().actionContainer.setLayoutParams(detailsLayout);
        }
        if (infoLayout != null) {
            getBinding().tagContainer.setLayoutParams(infoLayout);
        }
        getBinding().headerFrame.setLayoutParams(hrLayout);
    }

    @Override
    protected void onLayoutReady() {
        // Shows the loading indicator, then queues the job for the full playlist, keyed by its id;
        // the result arrives in onGetPlaylistListEvent.
        showHeaderBar();
        busManager.addJob(GetPlaylistsJob.newParams(busManager.getOrCreateTag())
                .setTag(playlist._id).build());
    }

    /**
     * The layout of this screen's mode; PlaylistDetailsActivityBinding inflates the same choice.
     */
    protected int getLayoutId() {
        // Automatic playlists use their own layout; PlaylistDetailsActivityBinding is built with
        // the same flag.
        if (automatic) {
            return R.layout.activity_playlist_auto;
        }

        return R.layout.activity_playlist;
    }

    private void loadVideoList() {
        // With neither station items nor a livestream URL, videos stays null, and later code
        // checks for null before indexing it.
        if (EmptyChecks.isEmptyCollection(playlist.class_items)
                        && EmptyChecks.isEmptyString(playlist.class_livestream)) {
            return;
        }

        //check if there is a livestream
        if (livestream) {
            // A livestream is played as a one-entry list holding the stream URL, and station items
            // are ignored.
            videos = new ArrayList<>(1);
            videos.add(new VideoSimple(playlist.class_livestream));
            return;
        }

        // use selected list item
        PlaylistClassItem selected = null;
        // itemIndex comes from the station dialog or stays 0.
        if (!EmptyChecks.isEmptyCollection(playlist.class_items)) {
            selected = playlist.class_items.get(itemIndex);
        }

        // A station without videos leaves the list unset.
        if (selected == null || EmptyChecks.isEmptyCollection(selected.videos)) {
            return;
        }
        if (playlist.class_presentation_video != null) {
            presentationVideo = new VideoSimple(playlist.class_presentation_video);
        }

        // Null media become null entries instead of being skipped, so position i here matches
        // position i in selected.videos.
        videos = new ArrayList<>(selected.videos.size());
        for (PlaylistMedia video : selected.videos) {
            if (video != null) {
                videos.add(new VideoSimple(video));
            } else {
                videos.add(null);
            }
        }
    }

    private void loadItem(int heroIndex, boolean autoStart) {
        // A null list yields no hero and falls through to the player branch.
        VideoSimple hero = videos != null ? videos.get(heroIndex) : null;
        // An entry with a title but no URL is a text hint: its title is shown in place of the
        // video, and after 10 seconds the next index from the media controller is shown, which may
        // start the next video or another hint.
        if (hero != null && EmptyChecks.isEmptyString(hero.url) && !EmptyChecks.isEmptyString(hero.title)) {
            getBinding().nameText.setText(hero.title);
            getBinding().nameText.setVisibility(View.VISIBLE);
            getBinding().playerView.setVisibility(View.GONE);
            getBinding().headerImage.setVisibility(View.GONE);
            mediaController.setCurrentIndex(heroIndex);
            int nextIndex = mediaController.getNextIndex();

            // Only one hint countdown may run at a time, so any earlier one is destroyed before
            // the new one starts.
            if (hintTimer != null) {
                hintTimer.destroy();
                hintTimer = null;
            }
            hintTimer = new TaskScheduler();
            hintTimer.scheduleOnce(() -> showItemOnUiThread(nextIndex), 10, TimeUnit.SECONDS);
        } else {
            getBinding().nameText.setVisibility(View.GONE);

            // Clearing hintTimer also tells startOrPause that no hint is showing, so pausing then
            // acts on the video player.
            if (hintTimer != null) {
                hintTimer.destroy();
                hintTimer = null;
            }
            // autoStart plays the entry at once and shows the player; otherwise the entry is only
            // selected and shown as a still image.
            if (autoStart) {
                mediaController.playItem(heroIndex, false);
                getBinding().playerView.setVisibility(View.VISIBLE);
                getBinding().headerImage.setVisibility(View.GONE);
            } else {
                //show still image
                mediaController.selectItem(heroIndex);
            }
        }
    }

    /**
     * Only cancels the animations in progress; views keep their current alpha and visibility.
     */
    private void hideOverlays() {
        if (getBinding().headerContainer != null) {
            getBinding().headerContainer.animate().cancel();
        }
        if (getBinding().webView != null) {
            if (getBinding().webView.getVisibility() != View.GONE) {
                getBinding().webView.animate().cancel();
            }
        } else if (getBinding().infoPanel != null) {
            if (getBinding().infoPanel.getVisibility() != View.GONE) {
                getBinding().infoPanel.animate().cancel();
            }
        }
        getBinding().titleText.animate().cancel();
    }

    private void updateElapsedOnUiThread() {
        // The scheduler runs this tick on its own thread, so the text update is posted to the UI
        // thread.
        runOnUiThread(() -> updateElapsedText());
    }

    @Override
    public String getScreenName() {
        return "WOD Details";
    }

    @Override
    protected de.lorletec.ui.gyms.BaseDetailsActivityBinding inflateBinding(LayoutInflater inflater) {
        // Depends on automatic already being set, which onCreate does before calling
        // super.onCreate.
        binding = new PlaylistDetailsActivityBinding(automatic, inflater);
        return binding;
    }

    @Override
    protected void applyTheme() {
        getWindow().setStatusBarColor(getStatusBarColor());

        // Custom theme styles also color the toolbar, the play button and the heart-rate tag
        // container.
        if (getThemeStyle().isCustomStyle()) {
            getThemeStyle().applyTo(getBinding().toolbar, getBinding().playButton, getBinding().tagContainer);
        }
    }

    @Override
    protected void onPreCreate() {
        // The intent carries the playlist as a Parceler parcel created by launch; the casts assume
        // that.
        playlist = (Playlist) Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_ITEM"));

        //only if an actual video present or a livestream
        livestream = playlist.enable_livestream && !EmptyChecks.isEmptyString(playlist.class_livestream);
        // For example, a manual playlist with heart rate on and the full-screen flag set gets the
        // full-screen heart-rate mode, but the same playlist running as a livestream does not.
        hrFullScreen = playlist.enable_HR && hrFullScreenExtra && !livestream && !automatic;
        headerHeight = AppUtils.getPixelDimension(getResources(), R.dimen.flexible_space_image_height);

        int sw = AppUtils.getActivityScreenWidth(this);
        Dimensions dimens = new Dimensions(sw, headerHeight);
        // The thumbnail is requested at the screen width and the header height.
        Glide.with(this).load(playlist.getThumb(dimens)).into(getBinding().headerImage);
        // Livestream and automatic playlists do not use the manual class timer panel, so it is
        // hidden from the start.
        if (livestream || (automatic && getBinding().actionContainer != null)) {
            getBinding().actionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both flags must be read before super.onCreate, since the binding, the layout choice and
        // onPreCreate depend on them.
        automatic = intent.getBooleanExtra("EXTRA_AUTOMATIC", false);
        hrFullScreenExtra = intent.getBooleanExtra("EXTRA_HR_FULLSCREEN", false);
        super.onCreate(savedInstanceState);

        String title = intent.getStringExtra("EXTRA_TITLE");
        if (!EmptyChecks.isEmptyString(title) && actionBar != null) {
            actionBar.setTitle(title);
        }

        inverseTextColor = ContextCompat.getColor(this, R.color.primary_text_inverse);
        textColor = ContextCompat.getColor(this, R.color.primary_text);
        // Created before applyLayout, which calls handler.removeCallbacks on it.
        handler = new Handler(Looper.getMainLooper());
        // Applies the layout for the starting orientation; later changes arrive through
        // onConfigurationChanged.
        applyLayout(getResources().getConfiguration());
        // Created after the binding exists, because it wraps playerView.
        mediaController = new VideoPlayerController(this, getBinding().playerView);
    }

    @Override
    protected void setupAppBar() {
    }

    @Override
    protected void setupViews() {
        AppUtils.keepScreenOn(this);

        // The header image starts out unclickable and becomes a start button once the playlist
        // data arrives.
        getBinding().headerImage.setClickable(false);
        getBinding().titleText.setText(playlist.name);
        setupHeartRate();

        // With no stations or a single one, nothing needs choosing, so itemIndex stays 0.
        if (playlist.class_items == null || playlist.class_items.size() <= 1) {
            itemSelected = true;
        } else {
            // Each dialog entry carries its list index as its value, so the selection maps
            // straight back to itemIndex.
            ArrayList<DsPlaylistClassItem> items = new ArrayList<>(playlist.class_items.size());
            for (int index = 0; index < playlist.class_items.size(); index++) {
                PlaylistClassItem classItem = playlist.class_items.get(index);
                items.add(new DsPlaylistClassItem(classItem.title, index));
            }
            StationSelectDialog.show(getSupportFragmentManager(), new ArrayList<TitleValue>(items),
                    new ItemListDialogFragment.ItemClickListener() {
                        @Override
                        public void onItemSelected(TitleValue item) {
                            // Selecting a station sets itemIndex and then runs both setups; they
                            // complete only if the job result has already arrived, and otherwise
                            // onGetPlaylistListEvent runs them later.
                            itemIndex = item.getValue();
                            itemSelected = true;
                            setupVideoPlayer();
                            setupPlayer();
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dismissing the dialog without a choice closes the screen, since
                            // nothing can play without a station.
                            finish();
                        }
                    });
        }

        if (getBinding().blurView != null) {
            getBinding().blurView.setupWith(getBinding().rootView).setBlurRadius(6f);
        }
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // The divider, play button and header image all route into the same start and pause logic,
        // the divider through togglePlayback's mode checks.
        getBinding().divider.setOnClickListener(v -> onFrameClick(v));
        getBinding().playButton.setOnClickListener(v -> onPlayButtonClick(v));
        getBinding().headerImage.setOnClickListener(v -> onRootClick(v));
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        // Reports whether heart-rate setup has finished, so the sensor side only gets true when
        // the playlist enables heart rate.
        return ready;
    }

    private void startHrUpdates() {
        // Only manual sessions that are running show the tag container and start the elapsed tick
        // here.
        if (automatic || !timerActive) {
            return;
        }
        if (playlist.enable_HR) {
            getBinding().tagContainer.setVisibility(View.VISIBLE);
            if (scheduler != null) {
                scheduler.scheduleAtFixedRate(() -> updateElapsedOnUiThread(), 1, 1, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public void enable() {
        // With a WorkoutPlayer present the sensor state is passed to it; otherwise this screen
        // starts its own updates.
        hrInUse = true;
        if (playerController != null) {
            playerController.setHeartRateActive(true);
        } else {
            startHrUpdates();
        }
    }

    /**
     * Called from the workTimer task, so view changes and audio are posted to the UI thread while
     * the timers are stopped here.
     */
    private void stopWorkout() {
        if (getBinding().playerView != null) {
            runOnUiThread(() -> stopVideo());
        }
        if (audioPlayer != null) {
            runOnUiThread(() -> releaseAudio());
        }

        // Cancelling, clearing and destroying the timers ends this session's class timer, elapsed
        // tick and work timer.
        if (classTimer != null) {
            classTimer.cancel();
        }
        if (scheduler != null && scheduler.getQueue() != null) {
            scheduler.getQueue().clear();
        }
        if (workTimer != null) {
            workTimer.destroy();
        }

        timerActive = false;
        // With both flags reset, the next play press starts a fresh session through
        // startTimerSession.
        timerRunning = false;
        runOnUiThread(() -> showPlayControls());
    }

    private void stopVideo() {
        getBinding().playerView.stopPlayerInternal(false, false);
        getBinding().playerView.setVisibility(View.GONE);
    }

    private int computeDuration() {
        // No stations gives a duration of 0.
        if (EmptyChecks.isEmptyCollection(playlist.class_items)) {
            return 0;
        }

        // The stored duration is reset first, so the value kept reflects only the selected
        // station.
        playlist.class_duration = 0;
        // get entries of selected station (if station has been selected)
        PlaylistClassItem classVideo = playlist.class_items.get(itemIndex);
        if (EmptyChecks.isEmptyCollection(classVideo.videos)) {
            return 0;
        }

        // Null entries are skipped; for example entries of 30 s, one without a cloudinary id and
        // 45.5 s sum to 30 + 10 + 45.5 = 85.5.
        float overall = 0;
        for (PlaylistMedia item : classVideo.videos) {
            if (item == null) {
                continue;
            }

            // entries without a video count as 10 seconds
            if (EmptyChecks.isEmptyString(item.cloudinary_id)) {
                overall += 10f;
            } else {
                overall += item.duration;
            }
        }
        // Because class_duration was just reset to 0, this keeps any positive total.
        if (overall > playlist.class_duration) {
            playlist.class_duration = overall;
        }

        // The float is truncated to whole seconds, so 85.5 becomes 85.
        return (int) playlist.class_duration;
    }

    private void placeholder() {
    }

    @Override
    protected void onDestroy() {
        // Releases the player view, both audio players, the timers, the WorkoutPlayer, the
        // scheduler and the sensor handler; fields are nulled where later code null-checks them.
        if (getBinding().playerView != null) {
            getBinding().playerView.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (introPlayer != null) {
            introPlayer.release();
        }
        if (classTimer != null) {
            classTimer.stop();
            classTimer = null;
        }
        if (playerController != null) {
            playerController.release();
            playerController = null;
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        if (heartRateSensor != null) {
            // The screen is detached from the sensor handler before the handler is released.
            heartRateSensor.removeConsumers(this);
            heartRateSensor.release();
            heartRateSensor = null;
        }
        if (workTimer != null) {
            workTimer.destroy();
            workTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is redone for the new orientation.
        applyLayout(newConfig);
        if (playerController != null) {
            // The WorkoutPlayer gets phases enabled only while in landscape.
            playerController.setPhasesEnabled(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlaylistListEvent(GetPlaylistsJob.PlaylistsPage event) {
        // When postEvent reports true the event is not processed further here.
        if (busManager.postEvent(event)) {
            return;
        }

        if (EmptyChecks.isEmptyCollection(event.value2)) {
            return;
        }

        // Only the first playlist of the page is used, merged into the existing object so the
        // fields read below are complete.
        playlist.updateFromFullModel(event.value2.get(0));
        if (automatic) {
            Resources resources = getResources();
            // Locale.ROOT keeps plain digits; for example work 40 and rest 20 give "40:20".
            getBinding().ratingThree.setText(String.format(Locale.ROOT, "%d:%d", playlist.class_timer.work, 
                            playlist.class_timer.rest));
            // For example, 3 rounds, 2 sets and a 60-second break produce "3 <rounds plural> | 2
            // <sets plural> | 60 sec <break text>".
            getBinding().ratingFour.setText(String.format(Locale.ROOT, "%d %s | %d %s | %d sec %s",
                            playlist.class_timer.rounds, 
                            resources.getQuantityString(R.plurals.rounds_plurals, playlist.class_timer.rounds),
                            playlist.class_timer.sets, 
                            resources.getQuantityString(R.plurals.set_plurals, playlist.class_timer.sets),
                            playlist.class_timer.breakBetweenRounds, 
                            getString(R.string.work_rest_break)));
            String duration = TimeFormat.formatDurationMinutes(playlist.getDurationMin(),
                    getString(R.string.hour_short2),
                    getString(R.string.min_short));
            getBinding().ratingTwo.setText( duration);
        }
        // A missing description hides whichever description view exists; the orientation code
        // later skips views that are GONE.
        if (getBinding().webView != null) {
            if (!EmptyChecks.isEmptyString(playlist.desc_str)) {
                ServiceUrls.loadHtml(getBinding().webView, playlist.desc_str, true, 0);
            } else {
                getBinding().webView.setVisibility(View.GONE);
            }
        } else if (getBinding().infoPanel != null) {
            if (!EmptyChecks.isEmptyString(playlist.desc_str)) {
                getBinding().infoPanel.setText(playlist.desc_str);
            } else {
                getBinding().infoPanel.setVisibility(View.GONE);
            }
        }

        getBinding().playButton.setEnabled(true);
        getBinding().headerImage.setClickable(true);
        hideTitleBar();

        // Audio comes first because setupVideoPlayer reads playerPrepared and setupPlayer passes
        // the audio players to WorkoutPlayer; dataLoaded must be set before those setups, since
        // both check it.
        playerPrepared = setupAudio();
        dataLoaded = true;
        setupVideoPlayer();
        setupClassTimer();
        setupPlayer();
    }

    private void hideTitleBar() {
        getBinding().progressBar.setVisibility(View.GONE);
    }

    private void onFrameClick(View view) {
        togglePlayback();
    }

    void togglePlayback() {
        // In automatic mode a tap shows the overlays and pauses or resumes the WorkoutPlayer while
        // a session is active, or starts a session otherwise.
        if (automatic) {
            if (landscape) {
                if (timerActive) {
                    if (playerController != null) {
                        playerController.togglePause();
                    }

                    //always show overlays as feedback
                    showOverlays();

                    if (hrFullScreen) {
                        startOrPause();
                    } else {
                        scheduleOverlayHideDelay(2000L);
                    }
                } else {
                    startOrPause();
                }
                return;
            }
            if (!timerActive) {
                startOrPause();
            } else if (playerController != null) {
                playerController.togglePause();
            }
        } else if ((hrFullScreen || livestream) && landscape) {
            if (timerActive) {
                showOverlays();
                if (hrFullScreen) {
                    startOrPause();
                } else {
                    scheduleOverlayHideDelay(2000L);
                }
            } else {
                startOrPause();
            }
        }
    }

    private void onPlayButtonClick(View view) {
        startOrPause();
    }

    private void onRootClick(View view) {
        startOrPause();
    }

    void startOrPause() {
        boolean firstClick = false;
        // A manual, non-livestream press with no hint running locks the controls; the play branch
        // unlocks them at once, and otherwise onPlayerStateChanged unlocks them when the player
        // reports STATE_READY.
        if (!automatic && !livestream && hintTimer == null) {
            firstClick = true;
        }
        if (firstClick) {
            getBinding().playButton.setEnabled(false);
            getBinding().headerImage.setClickable(false);
        }

        // Automatic mode does nothing until setupPlayer has built the WorkoutPlayer; then the
        // start UI is hidden and the player takes over.
        if (automatic) {
            if (playerController == null) {
                return;
            }

            getBinding().playButton.setVisibility(View.GONE);
            getBinding().statsGroup.setVisibility(View.GONE);
            getBinding().coverImage.setVisibility(View.GONE);
            getBinding().playerView.setVisibility(View.VISIBLE);

            playerController.start5();
            timerActive = true;
        } else {
            if (livestream) {
                getBinding().playButton.setVisibility(View.GONE);
            }
            getBinding().coverImage.setVisibility(View.GONE);

            // The first press loads entry 0 with autostart and opens the session; later presses
            // pause or resume.
            if (!timerRunning) {
                //Play
                loadItem(0, true);
                startTimerSession();

                getBinding().playButton.setEnabled(true);
                getBinding().headerImage.setClickable(true);
                getBinding().playButton.setText(R.string.pause);

            } else {
                //Pause
                if (hintTimer != null) {
                    // While a hint is showing, a remaining delay resumes the hint countdown
                    // together with the timers; otherwise the countdown and timers are paused.
                    if (hintTimer.hasRemainingDelay()) {
                        hintTimer.resume();
                        resumeTimers();
                        getBinding().playButton.setText(R.string.play);
                    } else {
                        hintTimer.pause();
                        pauseTimers();
                    }
                } else if (getBinding().playerView.isPlayerPlaying()) {
                    getBinding().playerView.pausePlayer();
                    getBinding().coverImage.setVisibility(View.VISIBLE);
                } else {
                    getBinding().playerView.suspendPlayer();
                    getBinding().coverImage.setVisibility(View.GONE);
                }
            }
        }
        // Every press schedules the overlay fade after one second; scheduleOverlayHideDelay only
        // posts it in landscape with the timer active.
        scheduleOverlayHideDelay(1000L);
    }

    private void scheduleOverlayHideDelay(long delay) {
        // Each call posts another run of hideRunnable; applyLayout is where pending runs are
        // removed.
        if (landscape && timerActive) {
            handler.postDelayed(hideRunnable, delay);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving the screen.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void release() {
        // Mirrors enable: the flag is cleared and a WorkoutPlayer, if present, stops its
        // heart-rate display.
        hrInUse = false;
        if (playerController != null) {
            playerController.setHeartRateActive(false);
        }
    }

    @Override
    public void onHrUpdate(float heartRate) {
        // Values are ignored until heart-rate setup is done and a session is running.
        if (!ready || !timerActive) {
            return;
        }

        hrInUse = true;

        // this may be the player
        if (playerController != null) {
            // In automatic mode the WorkoutPlayer shows the value, and this screen's views are not
            // touched.
            playerController.showBpm(heartRate);
            return;
        }

        // Formatted with the default locale, so 72.456 shows as "72.5", or with a comma in locales
        // that use one.
        getBinding().priceText2.setText(String.format("%.1f", heartRate));

        if (hrZoneCalculator != null) {
            // Each value adds to the calculator's calorie total, which is shown rounded to a whole
            // number.
            getBinding().ownerText.setText(String.format("%.0f", hrZoneCalculator.accumulateCalories
                            (heartRate)));

            //update heart rate zone
            int zone = hrZoneCalculator.zoneFor(heartRate);
            // The zone number from the calculator picks the header color; any value outside 0 to 3
            // falls back to the no-zone color.
            switch (zone) {
                case 0://green
                    setHeaderColor(zoneGreen);
                    break;
                case 1://red
                    setHeaderColor(zoneRed);
                    break;
                case 2://yellow
                    setHeaderColor(zoneYellow);
                    break;
                case 3://blue
                    setHeaderColor(zoneBlue);
                    break;
                default://gray
                    setHeaderColor(zoneNone);
            }
        }
    }
}
