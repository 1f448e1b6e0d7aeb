/*
 * Tracks whether this player holds audio focus and asks the AudioManager for it or gives it up as
 * playback changes. updateFocus uses the playback flags to choose between requestFocus and
 * abandonFocus. Each of these picks either the API 26 request-object path or the legacy stream
 * path by SDK level. focusState only ever holds AUDIOFOCUS_GAIN or AUDIOFOCUS_NONE and changes
 * only through these calls, because no focus-change listener is registered. setFocusGain marks the
 * cached API 26 request as stale, so the next request rebuilds it.
 */
package audiofocus

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.annotation.RequiresApi
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util as ExoUtil

/** Manages requesting and abandoning audio focus.  */
class AudioFocusManager(
    context: Context,
    focusGain: Int
) {
    companion object

    private val audioManager: AudioManager
    private var audioAttributes: AudioAttributes? = AudioAttributes.Builder().setContentType(3).setUsage(1).build()

    private var focusGain = 0
    private var focusState = 0
    private var audioFocusRequest: AudioFocusRequest? = null
    private var focusRequestStale = false

    init {
        // The application context is used so the manager does not keep an Activity alive.
        this.audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.focusState = AudioManager.AUDIOFOCUS_NONE;
        this.focusGain = focusGain
    }

    /** Sets the audio focus gain type.  */
    fun setFocusGain(focusGain: Int) {
        this.focusGain = focusGain
        this.focusRequestStale = true
    }

    /** Requests or abandons focus depending on the playback state.  */
    fun updateFocus(playWhenReady: Boolean, playbackState: Int, volume: Float) {
        // Example: playWhenReady true, STATE_READY, volume 0.5 and gain AUDIOFOCUS_GAIN pass this
        // check and lead to a focus request. The same call with volume 0 abandons focus instead.
        if (shouldSkipFocus(playWhenReady, playbackState, volume)) {
            abandonFocus()
        } else if (playWhenReady && volume > 0) {
            requestFocus()
        }
    }

    /** Requests focus based on the current configuration.  */
    fun requestFocus() {
        // Focus is already held, so no second request is sent.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return
        }
        val focusResult = if (ExoUtil.SDK_INT >= 26) requestFocusOreo() else requestFocusLegacy()
        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setFocusState(AudioManager.AUDIOFOCUS_GAIN)
        } else {
            // Any result other than granted counts as not holding focus.
            setFocusState(AudioManager.AUDIOFOCUS_NONE)
        }
    }

    /** Abandons focus if it is held.  */
    fun abandonFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_NONE) {
            return
        }
        if (ExoUtil.SDK_INT >= 26) {
            abandonFocusRequest()
        } else {
            abandonFocusLegacy()
        }
        setFocusState(AudioManager.AUDIOFOCUS_NONE)
    }

    /**
     * Any gain other than the three GAIN kinds, such as AUDIOFOCUS_NONE, means focus is never
     * requested.
     */
    private fun shouldSkipFocus(
        playWhenReady: Boolean, playbackState: Int, volume: Float
    ): Boolean {
        return !playWhenReady || playbackState == Player.STATE_IDLE || volume == 0f ||
            (focusGain != AudioManager.AUDIOFOCUS_GAIN
                && focusGain != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                && focusGain != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
    }

    @Suppress("DEPRECATION")
    private fun requestFocusLegacy(): Int {
        // The listener is null, so focus changes are not reported here. The stream type comes from
        // the usage of audioAttributes.
        return audioManager!!.requestAudioFocus(
            /* focusChangeListener= */ null,
            ExoUtil.getStreamTypeForAudioUsage(Assertions.checkNotNull(audioAttributes).usage),
            focusGain
        )
    }

    @Suppress("DEPRECATION")
    private fun abandonFocusLegacy() {
        audioManager!!.abandonAudioFocus( /* l= */null)
    }

    @RequiresApi(26)
    private fun requestFocusOreo(): Int {
        // The request is built once and reused. Copying the previous request keeps its settings
        // and only replaces gain, attributes and pause behaviour.
        if (audioFocusRequest == null || focusRequestStale) {
            val audioFocusRequestBuilder =
                if (audioFocusRequest == null)
                AudioFocusRequest.Builder(focusGain)
            else
                AudioFocusRequest.Builder(audioFocusRequest!!)

            // Playback pauses instead of ducking when the content type is 1.
            val willPauseWhenDucked = isDuckable()
            audioFocusRequest = audioFocusRequestBuilder
                .setFocusGain(focusGain)
                .setAudioAttributes(Assertions.checkNotNull(audioAttributes).audioAttributesV21.audioAttributes)
                .setWillPauseWhenDucked(willPauseWhenDucked)
                .build()

            // The request is up to date now.
            focusRequestStale = false
        }
        // Every call sends the cached request again, whether or not it was just rebuilt.
        return audioManager!!.requestAudioFocus(audioFocusRequest!!)
    }

    private fun isDuckable(): Boolean {
        return if (this.audioAttributes != null) {
            this.audioAttributes!!.contentType == 1
        } else false
    }

    @RequiresApi(26)
    private fun abandonFocusRequest() {
        // If no request has been built yet there is nothing to abandon, but abandonFocus still
        // resets focusState to NONE.
        if (audioFocusRequest != null) {
            audioManager!!.abandonAudioFocusRequest(audioFocusRequest!!)
        }
    }

    private fun setFocusState(focusState: Int) {
        if (this.focusState == focusState) {
            return
        }
        this.focusState = focusState
    }
}
