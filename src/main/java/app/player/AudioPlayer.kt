/*
 * Wraps one ExoPlayer that plays a single URI through a progressive media source, with HTTP
 * requests carrying a user agent built from userAgentAppId. load() parses the URI and prepares it.
 * play, pause and setPlayWhenReady only toggle playWhenReady, and since it starts true, a loaded
 * source plays once ready. stop() clears the player and re-prepares the same source, paused at its
 * start. release() drops the player, after which every call is a no-op through the null-safe
 * access.
 */
package app.player

import android.content.Context
import android.net.Uri
import app.player2.ExoRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

/**
 * Plays audio from a single URI.
 */
class AudioPlayer(context: Context?, userAgentAppId: String, volume: Float) {

    private var player: ExoPlayer? = null
    private var mediaSourceFactory: ProgressiveMediaSource.Factory? = null
    private var uri: Uri? = null
    private lateinit var mAudioSource: MediaSource

    init {

        // A null context throws here, so one must be supplied.
        val factory = ExoRenderersFactory(context!!)
        player = ExoPlayer.Builder(context, factory).build()
        player?.playWhenReady = true

        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, userAgentAppId))
        // DefaultDataSource serves local and content URIs itself and hands HTTP(S) requests to the
        // user-agent factory above.
        val dataSource = DefaultDataSource.Factory(context, dataSourceFactory)
        this.mediaSourceFactory = ProgressiveMediaSource.Factory(dataSource)

        player?.volume = volume
    }

    private fun setUri(uri: String?) {
        this.uri = uri?.let { Uri.parse(it) }
    }

    fun getVolume() = player?.volume ?: 0f

    /**
     * True only when the player is ready, paused and not suppressed. For example, a ready player
     * with playWhenReady true gives false.
     */
    fun isReadyToPlay() = if (player == null) false else player?.playbackState == Player.STATE_READY && !player!!.playWhenReady && player?.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE

    @Suppress("unused")
    fun isPlaying() = player?.playWhenReady ?: false

    fun pause() {
        player?.playWhenReady = false
    }

    /**
     * Does nothing when no URI was set or after release(). Otherwise it resets the position to the
     * start and prepares.
     */
    private fun prepareSource() {
        if (uri != null && mediaSourceFactory != null) {
            mAudioSource = mediaSourceFactory!!.createMediaSource(MediaItem.Builder().setUri(uri).build())
            player?.setMediaSource(mAudioSource, true)
            player?.prepare()
        }
    }

    fun load(uri: String?) {
        setUri(uri)
        prepareSource()
    }

    /**
     * A second call finds player null and does nothing.
     */
    fun release() {
        player?.let {
            it.release()
            player = null
            mediaSourceFactory = null
        }
    }

    /**
     * Requires an earlier successful load(), because mAudioSource is read here. The source is
     * re-prepared from the start with playback paused, so play() restarts from the beginning.
     */
    fun stop() {
        player?.stop()
        player?.clearMediaItems()
        player?.playWhenReady = false
        player?.setMediaSource(mAudioSource, true)
        player?.prepare()
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun setPlayWhenReady(play: Boolean) {
        player?.playWhenReady = play
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }
}
