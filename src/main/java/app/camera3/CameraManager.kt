/*
 * Wraps a CameraX LifecycleCameraController to show a preview, take photos and record videos, and
 * reports the results to a CameraCallback. bind must run first: it attaches or inserts a
 * PreviewView at the anchor view, stores the callback and builds the controller, and
 * bindToLifecycle then starts the camera. takePicture and toggleRecording each mark the callback
 * busy, choose an output (a MediaStore entry or a file from createOutputFile) and switch the
 * controller's enabled use case before capturing. Results arrive on the main executor through the
 * image-saved callback or the record-event listener, which report a saved URI or an error and then
 * onCaptureDone. outputFile, recording and flashMode carry state between these steps.
 */
package app.camera3

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.TapToFocusInfo
import androidx.camera.view.video.AudioConfig
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.io.FileUtils
import app.util.contextFromOwner
import app.util2.AppUtils
import app.util2.PermissionUtils

import de.lorletec.view.ViewfinderView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent

/**
 * lifecycleOwner serves three roles: binding the camera, supplying the context, and owning the
 * tap-to-focus observer.
 */
class CameraManager(private val lifecycleOwner: LifecycleOwner) {
    private var anchorView: View? = null
    private var previewView: PreviewView? = null
    private var viewfinderView: ViewfinderView? = null
    /**
     * Stays null until bind, and every use goes through a safe call, so camera calls made before
     * bind do nothing.
     */
    private var cameraController: LifecycleCameraController? = null

    /**
     * Non-null only while a recording runs; toggleRecording checks it to decide between stopping
     * and starting.
     */
    private var recording: Recording? = null
    /**
     * Set before each capture and read with !! by the file-mode output builders, so it must be
     * assigned before they run.
     */
    private var outputFile: File? = null
    /**
     * Set only in bind; takePicture or toggleRecording called before bind throws, because both
     * call callback first.
     */
    private lateinit var callback: CameraCallback
    /**
     * Starts at 0, so shouldUseMediaStore is false and file output is used unless this becomes
     * CAPTURE_MODE_MEDIA_STORE.
     */
    private var captureMode: Int = 0

    /**
     * Cycled by toggleFlashMode and passed as is to setImageCaptureFlashMode; for video only the
     * value 1 turns the torch on.
     */
    private var flashMode = 2

    private var cameraSelector: CameraSelector

    /**
     * Resolved from the owner on every access rather than cached.
     */
    private val appContext: Context get() = lifecycleOwner.contextFromOwner()

    interface CameraCallback {
        fun setBusy(isBusy: Boolean = true)

        fun onRecordingStarted()

        fun onPhotoSaved(uri: Uri)

        fun onVideoSaved(uri: Uri)

        // errorCode is the ImageCaptureException code for photos, the VideoRecordEvent error for
        // videos, and 0 when file creation fails.
        fun onCaptureError(msg: String, isVideo: Boolean = false, errorCode: Int = 0)

        fun onCaptureDone(isVideo: Boolean = false)
    }

    init {
        // Start with the back camera
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    }

    /**
     * Order matters: anchorView must be set before setupPreviewView reads it, and previewView must
     * exist before initCamera attaches the controller to it.
     */
    fun bind(anchorView: View, viewfinderView: ViewfinderView?, callback: CameraCallback) {
        this.anchorView = anchorView
        setupPreviewView()
        this.viewfinderView = viewfinderView
        this.callback = callback
        initCamera()
    }

    fun bindToLifecycle() {
        cameraController?.bindToLifecycle(lifecycleOwner)
    }

    /**
     * Also called after each saved photo, so the preview stays stopped until bindToLifecycle runs
     * again.
     */
    fun stopCamera() {
        cameraController?.unbind()
    }

    /**
     * A PreviewView anchor is used directly; any other anchor gets a new PreviewView added to its
     * parent.
     */
    private fun setupPreviewView() {
        (anchorView as? PreviewView)?.let { previewV ->
            previewView = previewV
            return
        }
        val context = anchorView!!.context

        previewView = PreviewView(context).apply {
            id = View.generateViewId()
        }

        // With no parent the index is -1 and nothing is added, so the new preview is never shown.
        // For an anchor at index 2 the preview goes in at 3 and is drawn above it.
        val parent = anchorView?.parent as ViewGroup?
        // Get the index of the anchor view in the parent
        val anchorIndex = parent?.indexOfChild(anchorView) ?: -1
        // Insert the preview view right after the anchor view
        val insertIndex = anchorIndex + 1

        // In a ConstraintLayout a 0x0 size with all four edges tied to the anchor makes the
        // preview match the anchor's bounds; other parents get a full-size view.
        val layoutParams = if (parent is ConstraintLayout) {
            val anchorId = anchorView?.id ?: -1
            ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = anchorId
                bottomToBottom = anchorId
                startToStart = anchorId
                endToEnd = anchorId
            }
        } else
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        parent?.addView(previewView, insertIndex, layoutParams)
    }

    private fun initCamera() {
        cameraController = LifecycleCameraController(
            appContext
        )
        val cameraController = this.cameraController!!
        // Asks for HD video and falls back relative to SD when HD is unsupported.
        cameraController.setVideoCaptureQualitySelector(QualitySelector.from(Quality.HD, FallbackStrategy.higherQualityOrLowerThan(Quality.SD)))
        // A tap focus is cancelled after 2 seconds, which ends the pulse through the observer
        // below.
        cameraController.setTapToFocusAutoCancelDuration(2L, TimeUnit.SECONDS)
        // Observation is tied to lifecycleOwner, so updates stop when it is destroyed.
        cameraController.getTapToFocusInfoState()?.observe(lifecycleOwner, Observer { cameraState: TapToFocusInfo ->
            onCameraStateChanged(cameraState)
        })
        previewView?.controller = cameraController
    }

    private fun onCameraStateChanged(state: TapToFocusInfo) {
        // Only focus state 1 shows the pulse at the tap point; every other state hides it.
        if (state.getFocusState() == 1) {
            viewfinderView?.showPulseAt(state.getTapPoint())
        } else {
            viewfinderView?.hidePulse()
        }
    }

    fun switchCamera() {
        // Any selector other than the back camera switches back to the back camera.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
            CameraSelector.DEFAULT_FRONT_CAMERA
        else
            CameraSelector.DEFAULT_BACK_CAMERA
        // Before bind this is skipped, so only the stored selector changes.
        cameraController?.setCameraSelector(cameraSelector)
    }

    fun toggleFlashMode() {
        // Cycles 2 to 1 to 0 and back to 2; any other value resets to 2. The new mode applies to
        // the next capture, not to a running recording's torch.
        flashMode = when (flashMode) {
            2 -> 1
            1 -> 0
            else -> {
                2
            }
        }
    }

    fun getFlashMode(): Int = flashMode

    fun takePicture() {
        callback.setBusy()

        outputFile = createOutputFile()
        // If we're supposed to save to file but file creation failed, return
        if (!shouldUseMediaStore() && outputFile == null) {
            return
        }

        capturePhotoToFile()
    }

    fun toggleRecording() {
        // Busy is also set when stopping; it is cleared later by onCaptureDone in the Finalize
        // handler.
        callback.setBusy(true)

        // If already recording, stop recording
        recording?.let {
            // stop is asynchronous; the Finalize event then closes the recording and resets this
            // field again.
            it.stop()
            recording = null
            return
        }

        // Otherwise, start recording
        outputFile = createOutputFile(isVideo = true)
        // If we're supposed to save to file but file creation failed, return
        if (!shouldUseMediaStore() && outputFile == null) {
            return
        }

        startRecording()
    }

    private fun startRecording() {
        // Enabling only VIDEO_CAPTURE turns image capture off; capturePhotoToFile switches it
        // back.
        cameraController?.setEnabledUseCases(LifecycleCameraController.VIDEO_CAPTURE)
        // The torch stays on for the whole recording when flashMode is 1 and is turned off in the
        // Finalize handler.
        cameraController?.getCameraControl()?.enableTorch(flashMode == 1)

        // The cast to MediaStoreOutputOptions or FileOutputOptions holds only because createVideoOutputOptions picks its type
        // with the same shouldUseMediaStore check, so both must keep testing the same condition.
        this.recording = if (shouldUseMediaStore()) {
            cameraController?.startRecording(
                createVideoOutputOptions()as MediaStoreOutputOptions,
                createAudioConfig(),
                ContextCompat.getMainExecutor(appContext),
                createRecordListener()
            )
        } else {
            cameraController?.startRecording(
                createVideoOutputOptions()as FileOutputOptions,
                createAudioConfig(),
                ContextCompat.getMainExecutor(appContext),
                createRecordListener()
            )
        }
    }

    /**
     * Permission is checked by hasAudioPermission, so without it the video is recorded silently
     * instead of failing.
     */
    @SuppressLint("MissingPermission")
    private fun createAudioConfig(): AudioConfig {
        return if (hasAudioPermission()) AudioConfig.create(true) else AudioConfig.AUDIO_DISABLED
    }

    private fun createImageCaptureCallback() = object : ImageCapture.OnImageSavedCallback {
        override fun onError(exc: ImageCaptureException) {
            Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
            // A null message becomes an empty string so the callback always gets text.
            callback.onCaptureError(exc.message ?: "", false, exc.getImageCaptureError())
            callback.onCaptureDone()
        }

        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            Log.d(TAG, "onImageSaved " + output.getSavedUri())

            // The camera is unbound after every saved photo, but not after an error.
            stopCamera()
            callback.onPhotoSaved(output.getSavedUri())
            callback.onCaptureDone()
        }
    }

    /**
     * Only Start and Finalize events are handled; any other event is ignored.
     */
    private fun createRecordListener() = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Start) {
            callback.onRecordingStarted()
        } else if (event is VideoRecordEvent.Finalize) {
            // Recording finalized - handle the video
            val error = event.getError()
            val cause = event.getCause()
            val outputUri = event.getOutputResults().getOutputUri()
            Log.d(TAG, "Video capture ends: error: $error, $cause, outputUri: $outputUri")
            // Clearing the field lets the next toggleRecording start a new recording, even when
            // the recording ended on its own at the duration limit.
            recording?.close()
            recording = null
            cameraController?.getCameraControl()?.enableTorch(false)
            if (event.hasError()) {
                // These error codes still leave a usable video behind
                if (event.getError() == 9 ||
                    event.getError() == 2
                ) {
                    callback.onVideoSaved(event.getOutputResults().getOutputUri())
                } else {
                    callback.onCaptureError(event.getCause()?.message ?: "", true, event.getError())
                }
            } else {
                callback.onVideoSaved(event.getOutputResults().getOutputUri())
            }
            callback.onCaptureDone(isVideo = true)
        }
    }

    /**
     * Returns null in MediaStore mode without reporting anything. In file mode it creates a
     * woym_-prefixed .mp4 or .jpg in the WOYM storage directory; on failure it reports the error
     * and onCaptureDone itself, so callers only need to return.
     */
    private fun createOutputFile(isVideo: Boolean = false): File? {
        if (shouldUseMediaStore())
            return null
        val directory = FileUtils.getStorageDir(appContext, "WOYM")
        FileUtils.ensureDirectory(directory)
        val file: File? = FileUtils.createFile(
            directory, "woym_",
            if (isVideo) ".mp4" else ".jpg"
        )
        if (file == null) {
            callback.onCaptureError(
                "Error creating temporary file"
            )

            callback.onCaptureDone(isVideo = isVideo)
            return null
        }

        return file
    }

    /**
     * Returns MediaStoreOutputOptions in MediaStore mode and FileOutputOptions otherwise, and
     * startRecording casts using the same check. Both cap recordings at
     * MAX_RECORDING_DURATION_MILLIS.
     */
    private fun createVideoOutputOptions(): Any {
        if (shouldUseMediaStore()) {
            // The pattern yields year-month-day-hour-minute-second-millisecond. Locale.ROOT keeps
            // the digits the same whatever the device locale is.
            val name = SimpleDateFormat(
                DATE_TIME_PATTERN,
                Locale.ROOT
            ).format(System.currentTimeMillis())
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                // RELATIVE_PATH needs API 29 or higher, which the SDK check in shouldUseMediaStore
                // guarantees.
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/${getStoragePath(appContext)}")
            }

            val mediaStoreOutput = MediaStoreOutputOptions.Builder(
                appContext.contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ).setContentValues(contentValues)

            return mediaStoreOutput.setDurationLimitMillis(MAX_RECORDING_DURATION_MILLIS)
                .build()
        } else {
            return FileOutputOptions.Builder(outputFile!!)
                .setDurationLimitMillis(MAX_RECORDING_DURATION_MILLIS)
                .build()
        }
    }

    private fun shouldUseMediaStore(): Boolean {
        // Both conditions must hold: an SDK above P (API 29 or higher) and captureMode equal to 1.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P && captureMode == CAPTURE_MODE_MEDIA_STORE
    }

    private fun capturePhotoToFile() {
        cameraController?.setEnabledUseCases(LifecycleCameraController.IMAGE_CAPTURE)
        // flashMode is passed without mapping, so its values must be ones setImageCaptureFlashMode
        // accepts.
        cameraController?.setImageCaptureFlashMode(flashMode)
        cameraController?.takePicture(
            createPhotoOutputOptions(),
            ContextCompat.getMainExecutor(appContext), createImageCaptureCallback()
        )
    }

    private fun createPhotoOutputOptions(): ImageCapture.OutputFileOptions {
        if (shouldUseMediaStore()) {
            val name = SimpleDateFormat(
                DATE_TIME_PATTERN,
                Locale.ROOT
            ).format(System.currentTimeMillis())
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/${getStoragePath(appContext)}")
            }

            return ImageCapture.OutputFileOptions.Builder(
                appContext.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            ).build()
        } else {
            // Relies on takePicture having assigned outputFile just before.
            return ImageCapture.OutputFileOptions.Builder(outputFile!!).build()
        }
    }

    private fun getStoragePath(context: Context): String {
        // The app label becomes the subfolder under Pictures or Movies.
        return AppUtils.getAppLabel(context).toString()
    }

    private fun hasAudioPermission() = PermissionUtils.hasPermission(appContext, Manifest.permission.RECORD_AUDIO)

    companion object {
        private const val TAG = "DBG.CameraManager"
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd-HH-mm-ss-SSS"
        // 180000 ms is a 3-minute limit per recording.
        private const val MAX_RECORDING_DURATION_MILLIS = 180000L
        private const val CAPTURE_MODE_MEDIA_STORE = 1
    }
}
