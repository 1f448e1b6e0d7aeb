package app.camera3

import a0.s_2
import a0.t0_2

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
import androidx.camera.view.o_2
import androidx.camera.view.r0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.c0_2

import app.files.FileUtils
import app.util.contextFromOwner
import app.util2.AppUtils
import app.util2.PermissionUtils

import de.lorletec.view.ViewfinderView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import y0.b0_2
import y0.e2_2
import y0.f1_2
import y0.q_2
import y0.u_2
import y0.y_2

class CameraManager(private val lifecycleOwner: androidx.lifecycle.r) {
    private var anchorView: View? = null
    private var previewView: PreviewView? = null
    private var viewfinderView: ViewfinderView? = null
    private var cameraController: o_2? = null

    private var recording: f1_2? = null
    private var outputFile: File? = null
    private lateinit var callback: CameraCallback
    private var captureMode: Int = 0

    private var flashMode = 2

    private var cameraSelector: s_2

    private val appContext: Context get() = lifecycleOwner.contextFromOwner()

    interface CameraCallback {
        fun setBusy(isBusy: Boolean = true)

        fun onRecordingStarted()

        fun onPhotoSaved(uri: Uri)

        fun onVideoSaved(uri: Uri)

        fun onCaptureError(msg: String, isVideo: Boolean = false, errorCode: Int = 0)

        fun onCaptureDone(isVideo: Boolean = false)
    }

    init {
        // Start with the back camera
        cameraSelector = s_2.d
    }

    fun bind(anchorView: View, viewfinderView: ViewfinderView?, callback: CameraCallback) {
        this.anchorView = anchorView
        // The preview view must exist before initCamera, which hands it the controller.
        setupPreviewView()
        this.viewfinderView = viewfinderView
        this.callback = callback
        initCamera()
    }

    fun bindToLifecycle() {
        cameraController?.t0(lifecycleOwner)
    }

    fun stopCamera() {
        cameraController?.u0()
    }

    private fun setupPreviewView() {
        (anchorView as? PreviewView)?.let { previewV ->
            previewView = previewV
            // This return leaves setupPreviewView, so an anchor that is itself a PreviewView is
            // used as is and nothing is inserted.
            return
        }
        val context = anchorView!!.context

        previewView = PreviewView(context).apply {
            id = View.generateViewId()
        }

        // With no parent the preview view is created but never attached.
        val parent = anchorView?.parent as ViewGroup?
        // Get the index of the anchor view in the parent
        val anchorIndex = parent?.indexOfChild(anchorView) ?: -1
        // Insert the preview view right after the anchor view
        val insertIndex = anchorIndex + 1

        val layoutParams = if (parent is ConstraintLayout) {
            val anchorId = anchorView?.id ?: -1
            // Zero width and height let the constraints tied to the anchor's id set the size.
            ConstraintLayout.b_2(0, 0).apply {
                t = anchorId
                v = anchorId
                i = anchorId
                l = anchorId
            }
        } else
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        parent?.addView(previewView, insertIndex, layoutParams)
    }

    private fun initCamera() {
        cameraController = o_2(
            appContext
        )
        val cameraController = this.cameraController!!
        cameraController.W(b0_2.d(y_2.b, q_2.a(y_2.a)))
        cameraController.V(2L, TimeUnit.SECONDS)
        cameraController.x()?.h(lifecycleOwner, c0_2 { cameraState: r0_2 ->
            onCameraStateChanged(cameraState)
        })
        previewView?.controller = cameraController
    }

    private fun onCameraStateChanged(state: r0_2) {
        if (state.a() == 1) {
            viewfinderView?.l(state.b())
        } else {
            viewfinderView?.g()
        }
    }

    fun switchCamera() {
        // Any selector other than s_2.d switches back to s_2.d.
        cameraSelector = if (cameraSelector == s_2.d)
            s_2.c
        else
            s_2.d
        cameraController?.P(cameraSelector)
    }

    fun toggleFlashMode() {
        // Cycles 2 -> 1 -> 0 -> 2; any other value resets to 2.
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
        callback.setBusy(true)

        // If already recording, stop recording
        recording?.let {
            it.i()
            recording = null
            callback.onCaptureDone(isVideo = true)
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
        cameraController?.Q(4)
        // Only flash mode 1 passes true here.
        cameraController?.r()?.h(flashMode == 1)

        // The cast to u_2 or y0.s_2 holds only because createVideoOutputOptions picks its type
        // with the same shouldUseMediaStore check, so both must keep testing the same condition.
        this.recording = if (shouldUseMediaStore()) {
            cameraController?.e0(
                createVideoOutputOptions()as u_2,
                createAudioConfig(),
                androidx.core.content.a_2.i(appContext),
                createRecordListener()
            )
        } else {
            cameraController?.d0(
                createVideoOutputOptions()as y0.s_2,
                createAudioConfig(),
                androidx.core.content.a_2.i(appContext),
                createRecordListener()
            )
        }
    }

    /**
     * The permission is checked in hasAudioPermission before audio is enabled; without it the
     * recording has no audio.
     */
    @SuppressLint("MissingPermission")
    private fun createAudioConfig(): m1.a_2 {
        return if (hasAudioPermission()) m1.a_2.a(true) else m1.a_2.b
    }

    private fun createImageCaptureCallback() = object : t0_2.g_2 {
        override fun d(exc: ImageCaptureException) {
            Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
            // A null message is reported as an empty string.
            callback.onCaptureError(exc.message ?: "", false, exc.a())
            callback.onCaptureDone()
        }

        override fun e(output: t0_2.i_2) {
            Log.d(TAG, "onImageSaved " + output.a())

            // The camera is stopped before the saved photo is reported.
            stopCamera()
            callback.onPhotoSaved(output.a())
            callback.onCaptureDone()
        }
    }

    private fun createRecordListener() = l2.a_2<e2_2> { event ->
        if (event is e2_2.d_2) {
            callback.onRecordingStarted()
        } else if (event is e2_2.a_2) {
            // Recording finalized - handle the video
            val error = event.j()
            val cause = event.i()
            val outputUri = event.k().a()
            Log.d(TAG, "Video capture ends: error: $error, $cause, outputUri: $outputUri")
            // The recording is closed and cleared on finalize, so the next toggleRecording starts
            // a new one instead of stopping.
            recording?.close()
            recording = null
            if (event.l()) {
                // These error codes still leave a usable video behind
                if (event.j() == 9 ||
                    event.j() == 2
                ) {
                    callback.onVideoSaved(event.k().a())
                } else {
                    callback.onCaptureError(event.i()?.message ?: "", true, event.j())
                }
            } else {
                callback.onVideoSaved(event.k().a())
            }
            callback.onCaptureDone(isVideo = true)
        }
    }

    private fun createOutputFile(isVideo: Boolean = false): File? {
        // A null return here is not a failure, which is why callers check shouldUseMediaStore as
        // well as the null file.
        if (shouldUseMediaStore())
            return null
        val directory = FileUtils.getDirectory(appContext, "WOYM")
        FileUtils.ensureDirectory(directory)
        val file: File? = FileUtils.createFile(
            directory, "woym_",
            if (isVideo) ".mp4" else ".jpg"
        )
        // On failure the error and onCaptureDone are reported here, so callers just return and the
        // busy state is not left set.
        if (file == null) {
            callback.onCaptureError(
                "Error creating temporary file"
            )

            callback.onCaptureDone(isVideo = isVideo)
            return null
        }

        return file
    }

    private fun createVideoOutputOptions(): Any {
        if (shouldUseMediaStore()) {
            // Locale.ROOT keeps the digits ASCII on every device. Millisecond precision keeps
            // names from captures made in quick succession apart.
            val name = SimpleDateFormat(
                DATE_TIME_PATTERN,
                Locale.ROOT
            ).format(System.currentTimeMillis())
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/${getStoragePath(appContext)}")
            }

            val mediaStoreOutput = u_2.a_2(
                appContext.contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ).c(contentValues)

            return mediaStoreOutput.a(MAX_RECORDING_DURATION_MILLIS)
                .b()
        } else {
            // outputFile is non-null here because toggleRecording returns early when file creation
            // fails.
            return y0.s_2.a_2(outputFile!!)
                .a(MAX_RECORDING_DURATION_MILLIS)
                .b()
        }
    }

    private fun shouldUseMediaStore(): Boolean {
        // The MediaStore path is used only above API 28, where the RELATIVE_PATH column exists,
        // and only when captureMode equals CAPTURE_MODE_MEDIA_STORE. Otherwise output goes to the
        // file from createOutputFile.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P && captureMode == CAPTURE_MODE_MEDIA_STORE
    }

    private fun capturePhotoToFile() {
        cameraController?.Q(1)
        cameraController?.S(flashMode)
        cameraController?.i0(
            createPhotoOutputOptions(),
            androidx.core.content.a_2.i(appContext), createImageCaptureCallback()
        )
    }

    private fun createPhotoOutputOptions(): t0_2.h_2 {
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

            return t0_2.h_2.a_2(
                appContext.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            ).a()
        } else {
            // outputFile is non-null here because takePicture returns early when file creation
            // fails.
            return t0_2.h_2.a_2(outputFile!!).a()
        }
    }

    private fun getStoragePath(context: Context): String {
        return AppUtils.getAppLabel(context).toString()
    }

    private fun hasAudioPermission() = PermissionUtils.hasPermission(appContext, Manifest.permission.RECORD_AUDIO)

    companion object {
        private const val TAG = "DBG.CameraManager"
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd-HH-mm-ss-SSS"
        // 180000 ms is 3 minutes.
        private const val MAX_RECORDING_DURATION_MILLIS = 180000L
        private const val CAPTURE_MODE_MEDIA_STORE = 1
    }
}
