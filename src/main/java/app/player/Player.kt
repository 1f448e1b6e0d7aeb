/*
 * Wraps one ExoPlayer whose sources come from the injected CachingMediaSourceFactory. Every
 * play-state or volume change is reported to an AudioFocusManager before it is applied. play(uri)
 * reuses the loaded source when the URI matches and otherwise builds a new one; prepare() then
 * hands that source to ExoPlayer. The last nonzero volume is remembered, so setAudioEnabled can
 * mute and later restore it. Injection runs first in init, which makes mDataSource available
 * before any source is set.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.SurfaceView
import app.di.Injector
import app.media2.CachingMediaSourceFactory
import app.player2.AudioRenderersFactory
import app.player2.SilentRenderersFactory
import audiofocus.AudioFocusManager
import audiofocus.MediaUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.source.MediaSource
import javax.inject.Inject

/**
 * Builds one player at construction. audioEnabled picks the renderers factory and whether the
 * remembered volume starts from player.volume or at 0.
 */
open class Player(context: Context, audioEnabled: Boolean, focusGain: Int) {

    companion object {
        /**
         * Compile-time switch for all the debug logging below.
         */
        private const val DEBUG = false
    }

    val player: ExoPlayer

    @Inject
    lateinit var mDataSource: CachingMediaSourceFactory

    private val tracker: AudioFocusManager
    private var mediaId: String? = null
    private var mediaSource: MediaSource? = null
    /**
     * Level restored by setAudioEnabled(true). It starts at 0 when audio was disabled at
     * construction.
     */
    private var volume: Float = 0.toFloat()

    /** false: sources set from now on bypass the player cache. */
    var cacheEnabled = true

    init {
        // Must run before setSource can use the lateinit mDataSource.
        Injector.inject(this, context)
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "NEW INSTANCE")

        // Lazy preparation is turned off, so sources start loading as soon as they are prepared
        // rather than on demand.
        player = ExoPlayer.Builder(context, createRenderersFactory(context, audioEnabled))
            .setUseLazyPreparation(false)
            .build()
        // 2 is ExoPlayer's REPEAT_MODE_ALL, so playback loops by default.
        player.repeatMode = 2
        tracker = AudioFocusManager(context, focusGain)

        volume = if (audioEnabled) player.volume else 0f
    }

    private fun createRenderersFactory(context: Context, audioEnabled: Boolean): RenderersFactory {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "getRenderersFactory audioEnabled: $audioEnabled")
        return if (audioEnabled) AudioRenderersFactory(context) else SilentRenderersFactory(context)
    }

    /**
     * Always requests focus with gain 2, whatever focusGain the constructor was given.
     */
    private fun resetTracker() {
        tracker.setFocusGain(2)
        tracker.requestFocus()
    }

    /**
     * The tracker sees the new play state with the current playback state and volume before the
     * player changes.
     */
    private fun setPlayWhenReady(playWhenReady: Boolean) {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "setPlayWhenReady: $playWhenReady $mediaId")
        tracker.updateFocus(playWhenReady, player.playbackState, player.volume)
        player.playWhenReady = playWhenReady
    }

    private fun setSource(uri: Uri) {
        mediaId = MediaUtils.stripUrlPrefixes(uri.toString())
        // cacheEnabled is read only here, so changing it later leaves an existing source as it
        // was.
        mediaSource = mDataSource.createMediaSource2(uri, cacheEnabled)
    }

    /**
     * Also stores the level as the remembered volume.
     */
    private fun setVolume(level: Float) {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "setVolume: $level $mediaId")
        volume = level
        tracker.updateFocus(player.playWhenReady, player.playbackState, level)
        player.volume = level
    }

    fun start() {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "start: $mediaId")
        prepare(true)
    }

    fun stop(pause: Boolean, reset: Boolean) {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "stop: (pause = $pause) (reset = $reset) $mediaId")
        if (pause)
            pause()
        // 1 is ExoPlayer's STATE_IDLE, the state the player enters on stop(), reported before
        // stopping.
        tracker.updateFocus(player.playWhenReady, 1, player.volume)
        player.stop()
        // Only the player's items are cleared. The mediaSource field is kept, so prepare() or
        // play() can load it again.
        if (reset)
            player.clearMediaItems()
    }

    fun addListener(eventListener: com.google.android.exoplayer2.Player.Listener) {
        player.addListener(eventListener)
    }

    fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    /**
     * Disabling saves the volume only when it is above 0. For example, at 0.8, disabling saves 0.8
     * and mutes; a second disable sees 0 and keeps 0.8; enabling restores 0.8.
     */
    fun setAudioEnabled(audioEnabled: Boolean) {
        if (audioEnabled) {
            resetTracker()
            setVolume(volume)
        } else {
            if (player.volume > 0) {
                volume = player.volume
            }
            tracker.abandonFocus()
            mute()
        }
    }

    val isPaused: Boolean get() = !player.playWhenReady

    val isLoading: Boolean get() = player.isLoading

    /**
     * Changes neither the remembered volume nor the focus tracker.
     */
    fun mute() {
        if (DEBUG && player.volume != 0f)
            Log.d("DBG.ExoPlayerBasic", "mute: $mediaId")
        player.volume = 0f
    }

    /**
     * Does nothing when already paused, so focus isn't updated twice.
     */
    fun pause() {
        if (!player.playWhenReady) return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "pause: $mediaId")
        setPlayWhenReady(false)
    }

    fun play(uri: Uri?, autoStart: Boolean = true, prepareFirst: Boolean = true) {
        if (uri == null) return
        // same media already loaded: only update the play state
        if (mediaSource?.mediaItem?.localConfiguration?.uri == uri) {
            play(autoStart, false)
        } else {
            setSource(uri)
            play(autoStart, prepareFirst)
        }
    }

    /**
     * Does nothing until a source has been set through play(uri) or setUrl.
     */
    fun play(autoStart: Boolean = true, prepareFirst: Boolean = true) {
        if (mediaSource == null) return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "play: $mediaId autostart $autoStart")
        setPlayWhenReady(autoStart)
        prepare(prepareFirst)
    }

    /**
     * With resetPosition true, playback restarts from the source's default position; with false,
     * the current position is kept.
     */
    fun prepare(resetPosition: Boolean) {
        val mediaSource = this.mediaSource ?: return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "prepare: $mediaId")
        // 2 is ExoPlayer's STATE_BUFFERING, reported because preparing starts a load.
        tracker.updateFocus(player.playWhenReady, 2, player.volume)
        player.setMediaSource(mediaSource, resetPosition)
        player.prepare()
    }

    fun release() {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "release: $mediaId")
        // Focus is given up before the release attempt, so it is dropped even if release throws.
        tracker.abandonFocus()
        try {
            player.release()
        } catch (e: Exception) {
            // failures on release are ignored
        }

    }

    fun removeListener(eventListener: com.google.android.exoplayer2.Player.Listener) {
        player.removeListener(eventListener)
    }

    fun resume() {
        // Does nothing when playback is already requested.
        if (player.playWhenReady) return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "resume: $mediaId")
        setPlayWhenReady(true)
    }

    fun setRepeatEnabled(enabled: Boolean) {
        // Maps true to REPEAT_MODE_ALL (2) and false to REPEAT_MODE_OFF (0).
        player.repeatMode = if (enabled) 2 else 0
    }

    fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    /**
     * Only builds the source. Call start(), play() or prepare() to load it.
     */
    fun setUrl(url: String) {
        setSource(Uri.parse(url))
    }

    fun setVideoSurface(surfaceView: SurfaceView?) {
        player.setVideoSurfaceView(surfaceView)
    }
}
