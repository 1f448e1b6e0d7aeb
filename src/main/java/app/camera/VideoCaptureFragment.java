/*
 * Press-and-hold video capture screen built on a camera fragment base. A long press grows the
 * shutter over 200 ms, then starts the recorder on a single background thread, writing to a new or
 * reused mp4 with a 180000 ms limit. Camera callbacks then start a once-per-second timer, posted
 * back to the main thread, and a circular progress fill. Lifting the finger plays a shrink
 * animation whose end stops the recorder. The recorded callback extracts the first frame off the
 * main thread and shows it as a frozen preview backed by a MediaItem. The state field lets each
 * animation end act only if no opposite gesture began meanwhile.
 */
package app.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.CameraController;

import com.google.android.cameraview.CameraView;

import de.lorletec.view.CircularProgressBar;

import app.res.DrawableLoader;

import app.util2.PermissionUtils;

import app.io.FileUtils;

import de.aiFitness.R;

import media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class VideoCaptureFragment extends CameraFragment {
    /**
     * Set when a result for request code 114 arrives and cleared in resumeCamera; while true,
     * restorePreviewUi does not ask for the record permission again.
     */
    protected boolean permissionRequested;

    private CameraController controller;

    // 0 idle, 1 starting, 2 stopping
    private int state;
    /**
     * Main-looper handler, created lazily on the first recording start; background tasks use it to
     * return to the UI thread.
     */
    private Handler handler;
    /**
     * Single-thread executor, created lazily and set to remove cancelled tasks from its queue so
     * stopped timers do not pile up; shut down and nulled in onDestroy.
     */
    private ScheduledThreadPoolExecutor executor;
    /**
     * Created lazily on the executor thread and reused for every recording.
     */
    private MediaMetadataRetriever retriever;
    public Drawable recordIcon;
    private TextView timerText;
    /**
     * Next time value to display, not the elapsed time: the start sets seconds to 1 because "0:00"
     * is already shown, so the first tick prints "0:01".
     */
    private long seconds, minutes;
    /**
     * Microphone permission flag, passed as the last argument when recording starts.
     */
    private boolean hasPermission;
    /**
     * One 0→1, 200 ms animator reused for every stop.
     */
    private ValueAnimator resetAnimator;
    private ScheduledFuture<?> timerTask;
    protected ImageView preview;
    /**
     * recording is the gesture-level flag, cleared by stopRecording or onPause; recordStarted
     * stays true until the recorder is told to stop or reports a finished file.
     */
    private boolean recording, recordStarted;

    private void updateTimerIcon(boolean enabled) {
        // Clearing the listener before cancelling keeps a pending hint fade-out from hiding the
        // text after recording has taken it over.
        timerText.animate().setListener(null).cancel();

        if (timerText.getVisibility() == View.INVISIBLE)
            timerText.setVisibility(View.VISIBLE);

        if (enabled)
            timerText.setCompoundDrawablesRelativeWithIntrinsicBounds(recordIcon, null, null, null);
        else
            timerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        // Only a fully transparent timer is reset, since a tap hint may have left it at alpha 0.
        if (timerText.getAlpha() == 0f)
            timerText.setAlpha(1f);
    }

    /**
     * Returns from a frozen frame to the live camera and clears the media the controller shows.
     */
    private void resetPreviewState() {
        preview.setVisibility(View.INVISIBLE);
        mCameraView.setVisibility(View.VISIBLE);
        controller.showMedia(null, false);
        showPlaceholder();
    }

    /**
     * Maps the fraction 0..1 to a shutter scale of 1.3..1.0; for example, 0.5 gives 1.3 - 0.15 =
     * 1.15. For a finger release, the timer fades in step, so 0.5 gives alpha 0.5.
     */
    private void onResetAnimationUpdate(boolean fromLongPress, ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        float scale = 1.3f - animatedValue * 0.3f;
        mShutterView.setScaleX(scale);
        mShutterView.setScaleY(scale);

        if (fromLongPress && timerText.getVisibility() == View.VISIBLE)
            timerText.setAlpha(1f - animatedValue);
    }

    private void handleRecordingFinished(final File file, int reason) {
        recordStarted = false;

        // For reasons 3 and 2, stopRecording gets false so the reset animation neither fades nor
        // hides the timer, and the limit message set here stays visible. If recording was already
        // false, stopRecording does nothing and only the text changes.
        if (reason == 3) {
            stopRecording(false);
            updateTimerIcon(false);
            timerText.setText(R.string.max_file_size_reached);

        } else if (reason == 2) {
            stopRecording(false);
            updateTimerIcon(false);
            timerText.setText(R.string.max_duration_reached);

        } else
            stopRecording(true);

        // Frame extraction runs on the executor to keep file I/O off the main thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // With no usable file, cancelCapture runs on the main thread, which hides the
                // timer and returns to the live camera.
                if (file == null || !file.exists()) {
                    handler.post(() -> cancelCapture());
                    return;
                }

                if (retriever == null)
                    retriever = new MediaMetadataRetriever();

                retriever.setDataSource(file.getAbsolutePath());
                // Takes the sync frame closest to time 0 as the thumbnail.
                final Bitmap frameAtTime = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Matches the preview scale to the controller, as enterCropMode does.
                        if (controller.fitCenter)
                            preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        else
                            preview.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        preview.setImageBitmap(frameAtTime);
                        mCameraView.setVisibility(View.INVISIBLE);
                        mSwitchCameraButton.setVisibility(View.INVISIBLE);
                        mFlashButton.setVisibility(View.INVISIBLE);

                        // The captured item is marked selected with type 3; a later recording
                        // reuses its file while it still exists.
                        mCapturedMedia = new MediaItem();
                        mCapturedMedia.isVideo = true;
                        mCapturedMedia.setSelected(true);
                        mCapturedMedia.file = file;
                        mCapturedMedia.uri = Uri.fromFile(mCapturedMedia.file);
                        mCapturedMedia.type = 3;
                        controller.showMedia(mCapturedMedia, false);
                    }
                });
            }
        });
    }

    private void showPlaceholder() {
        mFlashButton.setVisibility(View.VISIBLE);
        // While live, the switch button shows the picker icon.
        mSwitchCameraButton.setImageResource(R.drawable.ic_timeline_photo_picker);
        mSwitchCameraButton.setVisibility(View.VISIBLE);
    }

    private void startRecording() {
        // Ignores a second long press until the current recording has finished or been stopped.
        if (recordStarted)
            return;

        // State 1 marks a start in progress; the grow animation's end only proceeds while it is
        // still 1.
        state = 1;
        recordStarted = true;
        recording = true;
        mIsPreviewMode = false;

        resetPreviewState();

        // Cancels any running shutter animation so two listeners cannot both start a recording.
        mShutterView.animate().cancel();
        mShutterView.animate().setDuration(200).scaleX(1.3f).scaleY(1.3f)
                .setListener(new AnimatorListenerAdapter() {
                    private void beginRecording() {
                        final File file;

                        // Reuses the previous capture's file if it still exists, otherwise creates
                        // a new .mp4 file.
                        if (mCapturedMedia == null || mCapturedMedia.file == null || !mCapturedMedia.file.exists())
                            file = FileUtils.createFile(getActivity(), "Camera", ".mp4", "Video");
                        else
                            file = mCapturedMedia.file;

                        // 180000 ms matches the 180000 ms progress fill started once recording
                        // begins.
                        mCameraView.startRecordingVideo(file, 180000, -1, hasPermission);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (state != 1)
                            return;

                        state = 0;
                        minutes = 0;
                        // See the seconds field: "0:00" is set just below, so counting continues
                        // from 1.
                        seconds = 1;
                        updateTimerIcon(true);
                        timerText.setText("0:00");

                        if (executor == null) {
                            if (handler == null)
                                handler = new Handler(Looper.getMainLooper());

                            executor = new ScheduledThreadPoolExecutor(1, new CameraUiThreadFactory());
                            executor.setRemoveOnCancelPolicy(true);
                        }

                        // Recorder start runs on the executor, the same thread later used for the
                        // timer and frame work.
                        executor.execute(() -> beginRecording());
                    }
                })
                .start();
    }

    /**
     * fromLongPress is true for a finger release, which fades and hides the timer; false keeps the
     * timer text for a limit message.
     */
    private void stopRecording(boolean fromLongPress) {
        if (!recording)
            return;

        recording = false;
        // State 2 lets the shrink animation's end stop the recorder only if no new start has
        // replaced it.
        state = 2;

        if (timerTask != null)
            timerTask.cancel(true);

        // Listeners are removed before cancelling so the grow animation's end callback cannot
        // start a recording after this stop.
        timerText.animate().setListener(null).cancel();
        mShutterView.animate().setListener(null).cancel();
        ((CircularProgressBar) mShutterView).resetProgress();
        ((CircularProgressBar) mShutterView).setProgress(0f);

        if (resetAnimator == null) {
            resetAnimator = ValueAnimator.ofFloat(0, 1);
            resetAnimator.setDuration(200);
        } else {
            // Old listeners are removed on reuse; otherwise each stop would add another pair and
            // every end would run them all.
            resetAnimator.removeAllUpdateListeners();
            resetAnimator.removeAllListeners();
            resetAnimator.cancel();
        }

        resetAnimator.addUpdateListener(animation -> onResetAnimationUpdate(fromLongPress, animation));

        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fromLongPress) {
                    timerText.setVisibility(View.INVISIBLE);
                    timerText.setAlpha(1f);
                }

                // A long press during the shrink sets state to 1, so the recorder is then left
                // running.
                if (state != 2)
                    return;

                state = 0;

                // The recorder is stopped only if it was asked to start and has not already
                // reported a file.
                if (recordStarted) {
                    recordStarted = false;
                    mCameraView.stopRecordingVideo();
                }
            }
        });

        resetAnimator.start();
    }

    @Override
    protected CameraView.Callback createCameraListener() {
        return new CameraView.Callback() {
            // Fades the switch, flash and shutter controls in over 1 s once the camera is open.
            private void showControls() {
                mSwitchCameraButton.animate().cancel();
                mSwitchCameraButton.animate().alpha(1f).setDuration(1000).start();

                mFlashButton.animate().cancel();
                mFlashButton.animate().alpha(1f).setDuration(1000).start();

                mShutterView.animate().cancel();
                mShutterView.animate().alpha(1f).setDuration(1000).setListener(null).start();
            }

            // Ticks after a stop are ignored. For example, minutes 1 and seconds 5 print "1:05";
            // seconds then become 6, and at 60 wrap to 0 with minutes +1.
            private void tickTimer() {
                if (recording) {
                    updateTimerIcon(true);
                    timerText.setText(String.format("%d:%02d", minutes, seconds));
                    seconds += 1;

                    if (seconds >= 60) {
                        seconds = 0;
                        minutes += 1;
                    }
                }
            }

            private void postTick() {
                // Ticks fire on the executor thread, so view work is posted to the main thread.
                handler.post(() -> tickTimer());
            }

            private void animateProgress() {
                ((CircularProgressBar) mShutterView).startProgress(100, 180000);
            }

            @Override
            public void onCameraOpened(CameraView cameraView) {
                getMainHandler().post(() -> showControls());
            }

            @Override
            public void onVideoRecordingStarted() {
                // First tick one second after start, then every second; the future is kept so
                // stop, pause and destroy can cancel it.
                timerTask = executor.scheduleAtFixedRate(() -> postTick(), 1, 1, TimeUnit.SECONDS);
                handler.post(() -> animateProgress());
            }

            @Override
            public void onVideoRecorded(CameraView cameraView, File file, int reason) {
                handleRecordingFinished(file, reason);
            }
        };
    }

    @Override
    protected String getPhotoDirName() {
        return "Video";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.camera_2_video_fragment;
    }

    @Override
    protected int getPermissionRequestCode() {
        return R.string.permission_camera_text;
    }

    /**
     * Returns false when nothing was captured; otherwise deletes the file if present and returns
     * to live preview mode.
     */
    @Override
    public boolean cancelCapture() {
        timerText.setVisibility(View.INVISIBLE);

        if (mCapturedMedia == null)
            return false;

        if (mCapturedMedia.file == null || !mCapturedMedia.file.exists()) {
            mIsPreviewMode = true;
            mCapturedMedia = null;

        } else {
            mCapturedMedia.file.delete();
            mIsPreviewMode = true;
            mCapturedMedia = null;
        }

        resetPreviewState();
        restorePreviewUi();
        return true;
    }

    @Override
    protected void restorePreviewUi() {
        // Does nothing without camera permission; with it, the camera is started or stopped and
        // the microphone flag is set or asked for once per resume.
        if (!PermissionUtils.hasCameraPermission(requireContext()))
            return;

        startOrStopCamera();

        if (PermissionUtils.hasMicrophonePermission(requireContext())) {
            hasPermission = true;
        } else if (!permissionRequested)
            PermissionUtils.requestRecordPermission(this);
    }

    @Override
    public void resumeCamera() {
        super.resumeCamera();
        // Allows the next restorePreviewUi to ask for the record permission again.
        permissionRequested = false;

        if (controller != null)
            controller.update();
    }

    @Override
    protected void enterCropMode() {
        if (controller != null) {
            controller.refreshDisplay();

            if (controller.fitCenter)
                preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            else
                preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void toggleFlash() {
        // Flips between modes 0 and 2 and passes the matching icon index: current 0 sets 2 with
        // icon 1, anything else sets 0 with icon 0.
        final int flash = mCameraView.getFlash();
        // Toggle between flash mode 2 and mode 0
        mCameraView.setFlash(flash == 0 ? 2 : 0);
        updateFlashIcon(flash == 0 ? 1 : 0);
    }

    @Override
    public ArrayList<MediaItem> getResultItems() {
        final ArrayList<MediaItem> res = new ArrayList<>();

        if (mCapturedMedia != null) {
            mCapturedMedia.selected = true;
            res.add(mCapturedMedia);

            deleteStaleFiles(mCapturedMedia.file);

            return res;
        }

        deleteStaleFiles(null);
        return res;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onViewCreated binds it to the layout.
        controller = new CameraController(requireContext(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.release();

        if (timerTask != null)
            timerTask.cancel(true);

        if (executor != null) {
            // Drops queued work such as pending ticks or frame extraction; shutdown still runs the
            // release task queued below.
            executor.getQueue().clear();
            // The retriever is released on the executor's thread, after a frame it may be reading.
            final MediaMetadataRetriever used = retriever;
            if (used != null)
                executor.execute(() -> {
                    try {
                        used.release();
                    } catch (Exception ignored) {
                    }
                });
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.update();

        if (timerTask != null)
            timerTask.cancel(true);

        if (recordStarted) {
            recordStarted = false;
            recording = false;

            if (timerTask != null)
                timerTask.cancel(true);

            timerText.setVisibility(View.INVISIBLE);
            mIsPreviewMode = true;

            mCameraView.stopRecordingVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Marks that the record permission was asked for, so restorePreviewUi won't ask again
        // until the next resume.
        if (requestCode == 114) {
            permissionRequested = true;
            if (PermissionUtils.allGranted(grantResults))
                hasPermission = true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preview = view.findViewById(R.id.preview);
        timerText = view.findViewById(R.id.instructions_text);

        controller.bindView(view, null);

        recordIcon = DrawableLoader.getDrawable(getContext(), R.drawable.ic_sendbird_record);

        mShutterView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startRecording();
                return true;
            }
        });

        // Returns false so long-click and click detection still receive the events; stopRecording
        // ignores a release when no recording is active.
        mShutterView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopRecording(true);
                }

                return false;
            }
        });

        // A tap shows a hint that fades in, then fades out after 1.5 s; the end resets alpha to 1
        // so the timer shows later. Pressing to record during this clears the listener, so the
        // hide never runs.
        mShutterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerText.setCompoundDrawables(null, null, null, null);
                timerText.setText("Press and hold to record");
                timerText.setAlpha(0f);
                timerText.setVisibility(View.VISIBLE);

                timerText.animate().cancel();
                timerText.animate().alpha(1f).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        timerText.animate().alpha(0f).setStartDelay(1500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                timerText.setVisibility(View.INVISIBLE);
                                timerText.setAlpha(1f);
                            }
                        }).start();
                    }
                }).start();
            }
        });
    }

    @Override
    public String getTitle() {
        return "Video";
    }

    /**
     * Executor threads are named, non-daemon and of normal priority.
     */
    private static class CameraUiThreadFactory implements ThreadFactory {
        @NonNull
        @Override
        public Thread newThread(@NonNull Runnable r) {
            final Thread th = new Thread(r, "camera-ui-helper");

            if (th.isDaemon())
                th.setDaemon(false);

            if (th.getPriority() != Thread.NORM_PRIORITY)
                th.setPriority(Thread.NORM_PRIORITY);

            return th;
        }
    }
}
