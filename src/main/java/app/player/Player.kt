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
import com.google.android.exoplayer2.f2_2
import com.google.android.exoplayer2.p2_2
import com.google.android.exoplayer2.p_2
import javax.inject.Inject
import ta.q_2

/**
 * Builds one player at construction. audioEnabled picks the renderers factory and whether the
 * remembered volume starts from player.D() or at 0.
 */
open class Player(context: Context, audioEnabled: Boolean, focusGain: Int) {

    companion object {
        private const val DEBUG = false
    }

    val player: p_2

    @Inject
    lateinit var mDataSource: CachingMediaSourceFactory

    private val tracker: AudioFocusManager
    private var mediaId: String? = null
    private var mediaSource: q_2? = null
    private var volume: Float = 0.toFloat()

    init {
        // Must run first: mDataSource is lateinit, and setSource throws if it is read before
        // injection.
        Injector.inject(this, context)
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "NEW INSTANCE")

        player = p_2.b_2(context, createRenderersFactory(context, audioEnabled))
            .f(false)
            .e()
        // Same value that setRepeatEnabled(true) passes, so a new player starts in that mode.
        player.O(2)
        tracker = AudioFocusManager(context, focusGain)

        // With audio off the remembered volume is 0, and setAudioEnabled(true) will reapply 0
        // until a positive value is saved.
        volume = if (audioEnabled) player.D() else 0f
    }

    private fun createRenderersFactory(context: Context, audioEnabled: Boolean): p2_2 {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "getRenderersFactory audioEnabled: $audioEnabled")
        return if (audioEnabled) AudioRenderersFactory(context) else SilentRenderersFactory(context)
    }

    private fun resetTracker() {
        // Re-enabling always uses gain 2, not the focusGain given to the constructor.
        tracker.setFocusGain(2)
        tracker.requestFocus()
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "setPlayWhenReady: $playWhenReady $mediaId")
        // The tracker sees the new flag before the player gets it.
        tracker.updateFocus(playWhenReady, player.L(), player.D())
        player.n(playWhenReady)
    }

    private fun setSource(uri: Uri) {
        mediaId = MediaUtils.stripUrlPrefixes(uri.toString())
        mediaSource = mDataSource.createMediaSource2(uri)
    }

    private fun setVolume(level: Float) {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "setVolume: $level $mediaId")
        // Stored so setAudioEnabled(true) can reapply this level after a mute.
        volume = level
        tracker.updateFocus(player.y(), player.L(), level)
        player.d(level)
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
        // Tracker gets 1 here where prepare passes 2. Pause, if requested, runs first.
        tracker.updateFocus(player.y(), 1, player.D())
        player.stop()
        if (reset)
            player.h()
    }

    fun addListener(eventListener: f2_2.d_2) {
        player.J(eventListener)
    }

    fun seekToDefaultPosition() {
        player.G()
    }

    fun setAudioEnabled(audioEnabled: Boolean) {
        if (audioEnabled) {
            resetTracker()
            setVolume(volume)
        } else {
            // Only a positive value is kept, so muting twice does not overwrite the saved level
            // with 0.
            if (player.D() > 0) {
                volume = player.D()
            }
            tracker.abandonFocus()
            mute()
        }
    }

    val isPaused: Boolean get() = !player.y()

    val isLoading: Boolean get() = player.M()

    fun mute() {
        // Logs only when the level is about to change.
        if (DEBUG && player.D() != 0f)
            Log.d("DBG.ExoPlayerBasic", "mute: $mediaId")
        player.d(0f)
    }

    fun pause() {
        // No-op if already not playing, so the tracker is not updated again.
        if (!player.y()) return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "pause: $mediaId")
        setPlayWhenReady(false)
    }

    fun play(uri: Uri?, autoStart: Boolean = true, prepareFirst: Boolean = true) {
        if (uri == null) return
        // same media already loaded: only update the play state
        if (mediaSource?.a()?.b?.a == uri) {
            play(autoStart, false)
        } else {
            setSource(uri)
            play(autoStart, prepareFirst)
        }
    }

    fun play(autoStart: Boolean = true, prepareFirst: Boolean = true) {
        // Without a source nothing changes, not even the play flag.
        if (mediaSource == null) return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "play: $mediaId autostart $autoStart")
        setPlayWhenReady(autoStart)
        prepare(prepareFirst)
    }

    fun prepare(resetPosition: Boolean) {
        // Local copy keeps the source non-null for the call below.
        val mediaSource = this.mediaSource ?: return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "prepare: $mediaId")
        tracker.updateFocus(player.y(), 2, player.D())
        player.c(mediaSource, resetPosition)
        player.b()
    }

    fun release() {
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "release: $mediaId")
        // Focus is given up before release, so it is released even if release throws.
        tracker.abandonFocus()
        try {
            player.release()
        } catch (e: Exception) {
            // failures on release are ignored
        }

    }

    fun removeListener(eventListener: f2_2.d_2) {
        player.i(eventListener)
    }

    fun resume() {
        if (player.y()) return
        if (DEBUG)
            Log.d("DBG.ExoPlayerBasic", "resume: $mediaId")
        setPlayWhenReady(true)
    }

    fun setRepeatEnabled(enabled: Boolean) {
        // On passes 2, the value set in init; off passes 0.
        player.O(if (enabled) 2 else 0)
    }

    fun setRepeatMode(repeatMode: Int) {
        player.O(repeatMode)
    }

    fun setUrl(url: String) {
        // Only sets the source; play or prepare is needed to load it.
        setSource(Uri.parse(url))
    }

    fun setVideoSurface(surfaceView: SurfaceView?) {
        player.j(surfaceView)
    }
}
