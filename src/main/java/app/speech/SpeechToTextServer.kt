/*
 * Records speech from the microphone into a temporary AAC file and stops by itself after about a
 * second of quiet. It then uploads the file for transcription and reports each stage through the
 * SpeechCallback. startListening starts the MediaRecorder and a 50 ms polling loop on its own
 * handler thread. On each tick, statusUpdate reads the recorder's peak amplitude to track the last
 * loud moment and whether any sound was heard. release stops recording, quits the thread, deletes
 * the audio folder and reports onRelease.
 */
package app.speech

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.api.fields.TranscriptionApi
import app.files.FileUtils
import app.util.lifecycleOwnerOf
import java.io.File

class SpeechToTextServer(private val context: Context, private val language: String, private val callback: SpeechCallback)
    :SpeechService() {

    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var lastSoundTime = 0L
    private var durationMillis = 0L
    private var handler: Handler? = null
    private var statusRunnable: Runnable? = null
    // is there data to work with?
    private var hasData = false

    private val isEnabled: Boolean
        get() = true

    /**
     * The thread and runnable are created on first use. Removing the runnable before posting keeps
     * at most one status check pending.
     */
    private fun scheduleStatusUpdate() {
        if (handler == null) {
            val thread = HandlerThread("mic-thread")
            thread.start()
            handler = Handler(thread.looper)
            statusRunnable = Runnable { statusUpdate() }
        }
        handler?.removeCallbacks(statusRunnable!!)
        handler?.postDelayed(statusRunnable!!, 50L)
    }

    private fun startMediaRecorder() {
        val folder = FileUtils.cacheDir(context, "audio");
        // Clearing the audio folder first leaves only the newest recording on disk.
        FileUtils.deleteDir(folder)
        outputFile = FileUtils.tempFile(folder,"voice", ".m4a")

        if(DEBUG) Log.d(TAG, "startMediaRecorder: file: $outputFile")

        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1)
            setAudioSamplingRate(16000)
            setAudioEncodingBitRate(48000)
            // A negative limit disables MediaRecorder's duration cap, so recording runs until
            // stopListening is called.
            setMaxDuration(-1)
            setOutputFile(outputFile?.absolutePath)
        }

        try {
            recorder?.prepare()
            recorder?.start()
            callback.onRecordingStarted()
            isListening = true
            hasData = false
            // This holds the start time; stopListening turns it into elapsed time. For example, a
            // start at 10000 and a stop at 13500 give 3500 ms.
            durationMillis = System.currentTimeMillis()
            lastSoundTime = 0L
        } catch (e: Exception) {
            // On failure the client gets onError and then onRelease, the recorder is freed, and no
            // polling is scheduled.
            if(DEBUG) Log.d(TAG, "startMediaRecorder: error: $e")
            callback.onError("Error starting recorder")
            callback.onRelease()
            recorder?.release()
            recorder = null
            return
        }
        scheduleStatusUpdate()
    }

    private fun statusUpdate() {
        // The polling loop ends here when the service is inactive or the recorder is gone, because
        // no further tick is posted.
        if (!isAvailable) {
            return
        }
        try {
            // check for emptiness - then resume
            val now = System.currentTimeMillis()
            // The first tick only sets the reference time, so silence is measured from about 50 ms
            // after the start.
            if(lastSoundTime == 0L) {
                lastSoundTime = now
                // try again in 50ms
                scheduleStatusUpdate()
                return
            }
            // A peak below 500, or no recorder at all, counts as silence. Any louder sample
            // records that there is something to transcribe.
            val empty = recorder?.maxAmplitude?.let { it < 500 } ?: true
            if (!empty) {
                lastSoundTime = now
                // if there is at least a sound, then start transcription later
                hasData = true
            }
            // no sound for a second, then stop
            if (empty && now - lastSoundTime > 1000) {
                stopListening()
                tryToTranscribe()
                return
            }
        } catch (ise: IllegalStateException) {
            // ignore on errors
            if(DEBUG) Log.e(TAG, "scheduleStatusUpdate.postDelayed: error",ise)
        }

        // try again in 50ms
        scheduleStatusUpdate()
    }


    private fun tryToTranscribe() {
        // A missing file, or a recording with no loud sample, yields an empty result instead of an
        // upload.
        if(outputFile != null && outputFile!!.exists()) {
            if (!hasData) {
                if(DEBUG) Log.d(TAG, "tryToTranscribe: NO DATA")
                // if there was no data then we publish an empty (no) result
                callback.onResult("", true)
                return
            }

            if (DEBUG) Log.d(TAG, "transcribe: file: " + outputFile?.absolutePath + " size: " + outputFile?.length())

            callback.onTranscribing()

            // handle transcription
            TranscriptionApi(lifecycleOwnerOf(context)).transcribe(outputFile!!, language)
                    .withErrorListener { _, msg -> callback.onError(msg) }
                    .run { callback.onResult(it, true); }

        } else {
            if(DEBUG) Log.d(TAG, "tryToTranscribe: file not found")
            callback.onResult("", true)
        }
    }

    override val isAvailable: Boolean
        get() = isActive && recorder != null

    override fun release() {
        if(DEBUG) Log.d(TAG, "release: ")
        stopListening()
        if (handler != null) {
            // Dropping queued ticks and quitting the looper ends the mic thread. Nulling the
            // handler lets a later scheduleStatusUpdate start a fresh thread.
            handler!!.removeCallbacksAndMessages(null)
            handler!!.looper.quit()
            handler = null
        }
        FileUtils.deleteDir(FileUtils.cacheDir(context, "audio"))
        callback.onRelease()
    }

    override fun startListening() {
        if(DEBUG) Log.d(TAG, "startListening: ")
        startMediaRecorder()
    }

    override fun stopListening() {
        if(DEBUG) Log.d(TAG, "stopListening: ")
        recorder?.stop()
        recorder?.release()
        recorder = null
        durationMillis = System.currentTimeMillis() - durationMillis
        isListening = false
    }

    companion object {
        private val DEBUG = false
        private const val TAG = "DBG.SpeechToTextServer"
        /**
         * Creates a new instance of [SpeechService].
         * @param context The context.
         */
        fun create(context: Context, language: String, callback: SpeechCallback): SpeechService? {
            val service = SpeechToTextServer(context, language, callback)
            // The service is returned when isEnabled holds. Otherwise it is released, which also
            // fires onRelease, and null is returned.
            return if (service.isEnabled) service else {
                service.release()
                null
            }
        }
    }
}
