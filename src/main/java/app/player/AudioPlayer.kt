package app.player

import android.content.Context
import android.net.Uri
import app.player2.ExoRenderersFactory
import com.google.android.exoplayer2.j1_2
import com.google.android.exoplayer2.p_2
import ta.d0_2
import ta.q_2
import za.l0_2

/**
 * Plays audio from a single URI.
 */
class AudioPlayer(context: Context?, userAgentAppId: String, volume: Float) {

    private var player: p_2? = null
    private var mediaSourceFactory: d0_2.b_2? = null
    private var uri: Uri? = null
    private lateinit var mAudioSource: q_2

    init {

        // context must be non-null; null throws here.
        val factory = ExoRenderersFactory(context!!)
        player = p_2.b_2(context, factory).e()
        // Same call play() makes, so load() starts without a separate play().
        player?.n(true)

        val dataSourceFactory = com.google.android.exoplayer2.upstream.c_2.b_2()
            .c(l0_2.h0(context, userAgentAppId))
        val dataSource = com.google.android.exoplayer2.upstream.b_2.a_2(context, dataSourceFactory)
        this.mediaSourceFactory = d0_2.b_2(dataSource)

        player?.d(volume)
    }

    private fun setUri(uri: String?) {
        this.uri = Uri.parse(uri)
    }

    fun getVolume() = player?.D() ?: 0f

    /**
     * False when released; otherwise all three player checks must pass.
     */
    fun isReadyToPlay() = if (player == null) false else player?.L() == 3 && !player!!.y() && player?.t() == 0

    @Suppress("unused")
    fun isPlaying() = player?.y() ?: false

    fun pause() {
        player?.n(false)
    }

    private fun prepareSource() {
        if (uri != null && mediaSourceFactory != null) {
            // Each load builds a fresh source and starts from the beginning (true).
            mAudioSource = mediaSourceFactory!!.b(j1_2.c_2().c(uri).a())
            player?.c(mAudioSource, true)
            player?.b()
        }
    }

    fun load(uri: String?) {
        setUri(uri)
        prepareSource()
    }

    fun release() {
        // After release every call is a no-op, and prepareSource skips because the factory is
        // null.
        player?.let {
            it.release()
            player = null
            mediaSourceFactory = null
        }
    }

    fun stop() {
        player?.stop()
        player?.h()
        player?.n(false)
        // Requires a prior load(); otherwise mAudioSource is uninitialized and this throws.
        player?.c(mAudioSource, true)
        player?.b()
    }

    fun play() {
        player?.n(true)
    }

    fun setPlayWhenReady(play: Boolean) {
        player?.n(play)
    }

    fun setVolume(volume: Float) {
        player?.d(volume)
    }
}
